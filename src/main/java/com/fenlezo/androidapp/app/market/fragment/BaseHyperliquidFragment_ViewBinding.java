/*
 * Wires a BaseHyperliquidFragment to its views. The constructor looks up each view by id in the
 * given root and stores it in the fragment's fields, and unbind later clears those fields and the
 * cancel button's listener. The three radio buttons, the radio group and the pager are optional
 * and stay null when the layout lacks them. The search bar, cancel button and text field must
 * exist. unbind may run only once per binding.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.view.NoScrollViewPager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseHyperliquidFragment_ViewBinding implements Unbinder {
  private BaseHyperliquidFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View btnCancelView;

  @UiThread
  public BaseHyperliquidFragment_ViewBinding(final BaseHyperliquidFragment target, View source) {
    this.target = target;

    View view;
    target.rb_whaleTracker = Utils.findOptionalViewAsType(source, R.id.rb_whaleTracker, "field 'rb_whaleTracker'", RadioButton.class);
    target.rb_latestWhale = Utils.findOptionalViewAsType(source, R.id.rb_latestWhale, "field 'rb_latestWhale'", RadioButton.class);
    target.rb_oi = Utils.findOptionalViewAsType(source, R.id.rb_oi, "field 'rb_oi'", RadioButton.class);
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // Required lookup, so a layout without btn_Cancel fails here instead of leaving btnCancel
    // null.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // Passes the tapped view through so onViewClicked can tell its sources apart by id; the
    // debouncing base class drops repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHyperliquidFragment target = this.target;
    // A second unbind hits this check because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_whaleTracker = null;
    target.rb_latestWhale = null;
    target.rb_oi = null;
    target.radioGroup = null;
    target.viewpager = null;
    target.ll_search = null;
    target.btnCancel = null;
    target.etText = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
