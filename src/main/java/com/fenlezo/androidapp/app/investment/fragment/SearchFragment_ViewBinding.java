/*
 * Connects SearchFragment's view fields and its close-button handler to a layout, and undoes that
 * connection on unbind. The constructor looks up each view by id, casts it to the field's type and
 * attaches a debounced click listener to the close button that calls onViewClicked. unbind clears
 * the fields and that listener, and it may run only once.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View clearView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) {
      // A second unbind fails here, which is why the fragment nulls its unbinder after the first
      // call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etText = null;
    target.ivClose = null;
    target.hotRecyclerView = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
