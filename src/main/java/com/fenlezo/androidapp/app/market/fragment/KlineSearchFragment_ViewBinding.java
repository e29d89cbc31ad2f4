/*
 * Sets up the views of KlineSearchFragment. Each view is looked up as optional, so a missing id
 * leaves the matching field null instead of failing. The cancel label, when present, is wired to
 * onRightCancel through a debouncing click listener. unbind may be called only once: it nulls the
 * fields and detaches that listener, and a second call throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class KlineSearchFragment_ViewBinding implements Unbinder {
  private KlineSearchFragment target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View tvRightCancelView;

  @UiThread
  public KlineSearchFragment_ViewBinding(final KlineSearchFragment target, View source) {
    this.target = target;

    View view;
    target.klineTab = Utils.findOptionalViewAsType(source, R.id.kline_Tab, "field 'klineTab'", SlidingTabLayout.class);
    target.klinePager = Utils.findOptionalViewAsType(source, R.id.klinePager, "field 'klinePager'", NoScrollViewPager.class);
    target.etText = Utils.findOptionalViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
    target.tvText = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // Looked up directly, so the listener is attached only when the view exists.
    view = source.findViewById(R.id.tv_right_Cancel);
    target.tvRightCancel = Utils.castView(view, R.id.tv_right_Cancel, "field 'tvRightCancel'", TextView.class);
    if (view != null) {
      tvRightCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onRightCancel();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineSearchFragment target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.klineTab = null;
    target.klinePager = null;
    target.etText = null;
    target.tvText = null;
    target.tvRightCancel = null;

    // Null when the layout had no cancel view, so no listener was attached.
    if (tvRightCancelView != null) {
      tvRightCancelView.setOnClickListener(null);
      tvRightCancelView = null;
    }
  }
}
