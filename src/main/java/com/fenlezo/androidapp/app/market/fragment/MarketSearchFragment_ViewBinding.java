/*
 * Binds the search fragment's text field, close button and list to its fields with ButterKnife,
 * and sends a click on the close button to the fragment's no-argument onViewClicked. The close
 * view is kept so unbind can remove its listener. unbind clears the fields and throws if it runs
 * twice.
 */
package com.fenlezo.androidapp.app.market.fragment;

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

public class MarketSearchFragment_ViewBinding implements Unbinder {
  private MarketSearchFragment target;

  private View closeView;

  @UiThread
  public MarketSearchFragment_ViewBinding(MarketSearchFragment target, View source) {
    this.target = target;

    View view;
    // All three views are required: a missing id throws instead of leaving a null field.
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", TextView.class);
    closeView = view;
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
    MarketSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.ivClose = null;
    target.hotRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
