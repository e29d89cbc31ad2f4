/*
 * Finds the search fragment's three views in the inflated root and assigns them to its fields. It
 * also routes clicks on the close view to onViewClicked through a debouncing listener. unbind
 * reverses this and may run only once.
 */
package com.fenlezo.androidapp.app.kline.fragment;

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

public class LiqMapSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the check that rejects a second unbind.
   */
  private LiqMapSearchFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View ivCloseView;

  @UiThread
  public LiqMapSearchFragment_ViewBinding(final LiqMapSearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, instead of leaving the field null.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeated clicks, so onViewClicked does not run twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiqMapSearchFragment target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.ivClose = null;
    target.hotRecyclerView = null;

    // Removing the listener drops its reference to the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
