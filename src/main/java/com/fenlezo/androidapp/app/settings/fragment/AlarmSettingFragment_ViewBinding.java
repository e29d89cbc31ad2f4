/*
 * Binds AlarmSettingFragment's seven view fields to views found by id in the given root. It wires
 * the back row to onReturn and the set button to onViewClicked through debouncing click listeners.
 * unbind nulls the fields and removes both listeners, and it throws IllegalStateException on a
 * second call.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 设置单个报价提醒
 */
public class AlarmSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private AlarmSettingFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View rlReturnView;

  private View btnSettingView;

  @UiThread
  public AlarmSettingFragment_ViewBinding(final AlarmSettingFragment target, View source) {
    this.target = target;

    // Shared holder for views that get both a field and a listener: each is found untyped, cast
    // for the field, and kept for unbind.
    View view;
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvTitleCoin = Utils.findRequiredViewAsType(source, R.id.tv_title_coin, "field 'tvTitleCoin'", TextView.class);
    // The description names both the field and the method and appears in the error thrown when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onReturn'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession before the
    // fragment's own ClickThrottle check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturn();
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", Button.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoin = null;
    target.tvTitleCoin = null;
    target.rlReturn = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.btnSetting = null;
    target.ivReturn = null;

    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
  }
}
