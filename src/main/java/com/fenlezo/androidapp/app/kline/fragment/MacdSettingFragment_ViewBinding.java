/*
 * Connects MacdSettingFragment's BindView fields and OnClick methods to views in the inflated
 * layout, and is created by ButterKnife.bind in onCreateView. The constructor looks up each view
 * by id and stops with an exception when a required view is missing or has the wrong type. It also
 * keeps the nine clickable views so unbind can detach their listeners. Eight of them send clicks
 * to onViewClicked(View), which switches on the view id, and the back image sends clicks to
 * onViewClicked(). unbind nulls every bound field and listener, and throws if called a second
 * time.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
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
 * The fragment stores this object through the Unbinder interface in its unbinder field.
 */
public class MacdSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null target as a sign it has already run.
   */
  private MacdSettingFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its click listener.
   */
  private View viewReset;

  private View viewConfirm;

  private View viewIvIndex1;

  private View viewRlWidth1;

  private View viewIvIndex2;

  private View viewRlWidth2;

  private View viewIvIndex3;

  private View viewRlWidth3;

  private View viewIvReturn;

  @UiThread
  public MacdSettingFragment_ViewBinding(final MacdSettingFragment target, View source) {
    this.target = target;

    // This temporary is reused for each view that is both a field and a click target.
    View view;
    // findRequiredViewAsType looks up the view and checks its class. The quoted text names the
    // field in the error message if that check fails.
    target.tvIndicators1 = Utils.findRequiredViewAsType(source, R.id.tv_indicators1, "field 'tvIndicators1'", TextView.class);
    target.etvalue1 = Utils.findRequiredViewAsType(source, R.id.et_value1, "field 'etvalue1'", EditText.class);
    target.tvIndicators2 = Utils.findRequiredViewAsType(source, R.id.tv_indicators2, "field 'tvIndicators2'", TextView.class);
    target.etvalue2 = Utils.findRequiredViewAsType(source, R.id.et_value2, "field 'etvalue2'", EditText.class);
    target.tvIndicators3 = Utils.findRequiredViewAsType(source, R.id.tv_indicators3, "field 'tvIndicators3'", TextView.class);
    target.etvalue3 = Utils.findRequiredViewAsType(source, R.id.et_value3, "field 'etvalue3'", EditText.class);
    // The view is looked up first and then cast, because the same view is both stored in a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.Reset, "field 'Reset' and method 'onViewClicked'");
    target.Reset = Utils.castView(view, R.id.Reset, "field 'Reset'", TextView.class);
    viewReset = view;
    // DebouncingOnClickListener blocks rapid repeat clicks, so a quick double tap does not run a
    // handler such as Confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked can tell which button it was from its
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "field 'Confirm' and method 'onViewClicked'");
    target.Confirm = Utils.castView(view, R.id.Confirm, "field 'Confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index1, "field 'ivIndex1' and method 'onViewClicked'");
    target.ivIndex1 = Utils.castView(view, R.id.iv_index1, "field 'ivIndex1'", ImageView.class);
    viewIvIndex1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWidth1 = Utils.findRequiredViewAsType(source, R.id.iv_width1, "field 'ivWidth1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width1, "field 'rlWidth1' and method 'onViewClicked'");
    target.rlWidth1 = Utils.castView(view, R.id.rl_width1, "field 'rlWidth1'", RelativeLayout.class);
    viewRlWidth1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index2, "field 'ivIndex2' and method 'onViewClicked'");
    target.ivIndex2 = Utils.castView(view, R.id.iv_index2, "field 'ivIndex2'", ImageView.class);
    viewIvIndex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWidth2 = Utils.findRequiredViewAsType(source, R.id.iv_width2, "field 'ivWidth2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width2, "field 'rlWidth2' and method 'onViewClicked'");
    target.rlWidth2 = Utils.castView(view, R.id.rl_width2, "field 'rlWidth2'", RelativeLayout.class);
    viewRlWidth2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index3, "field 'ivIndex3' and method 'onViewClicked'");
    target.ivIndex3 = Utils.castView(view, R.id.iv_index3, "field 'ivIndex3'", ImageView.class);
    viewIvIndex3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWidth3 = Utils.findRequiredViewAsType(source, R.id.iv_width3, "field 'ivWidth3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_width3, "field 'rlWidth3' and method 'onViewClicked'");
    target.rlWidth3 = Utils.castView(view, R.id.rl_width3, "field 'rlWidth3'", RelativeLayout.class);
    viewRlWidth3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back image uses the method with no parameters, which only finishes the activity.
        target.onViewClicked();
      }
    });
    // These views are only read or set by the fragment and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacdSettingFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call is caught by the check above.
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that runs later must not
    // use them.
    target.tvIndicators1 = null;
    target.etvalue1 = null;
    target.tvIndicators2 = null;
    target.etvalue2 = null;
    target.tvIndicators3 = null;
    target.etvalue3 = null;
    target.Reset = null;
    target.Confirm = null;
    target.ivIndex1 = null;
    target.ivWidth1 = null;
    target.rlWidth1 = null;
    target.ivIndex2 = null;
    target.ivWidth2 = null;
    target.rlWidth2 = null;
    target.ivIndex3 = null;
    target.ivWidth3 = null;
    target.rlWidth3 = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;

    // Removing the listeners matters because each one captures target, and so would keep the
    // fragment reachable from its views.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewIvIndex1.setOnClickListener(null);
    viewIvIndex1 = null;
    viewRlWidth1.setOnClickListener(null);
    viewRlWidth1 = null;
    viewIvIndex2.setOnClickListener(null);
    viewIvIndex2 = null;
    viewRlWidth2.setOnClickListener(null);
    viewRlWidth2 = null;
    viewIvIndex3.setOnClickListener(null);
    viewIvIndex3 = null;
    viewRlWidth3.setOnClickListener(null);
    viewRlWidth3 = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
