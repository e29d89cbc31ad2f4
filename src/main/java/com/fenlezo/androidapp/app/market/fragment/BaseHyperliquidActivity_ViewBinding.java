/*
 * Binds the view fields of BaseHyperliquidActivity from its layout and routes clicks on four views
 * to the activity's onViewClicked. Required lookups throw if the id is absent from the layout,
 * while the optional ones (the radio group and its buttons, the chart and the pager) leave their
 * field null. The clickable views are also kept in this object's own fields, so unbind can remove
 * their listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.view.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseHyperliquidActivity_ViewBinding implements Unbinder {
  private BaseHyperliquidActivity target;

  /**
   * Held separately from target.tv_selet so its click listener can still be detached after the
   * activity field is cleared; the same holds for the three view fields below.
   */
  private View tvSelectView;

  private View ivEditView;

  private View ivCopyView;

  private View ivCollectView;

  @UiThread
  public BaseHyperliquidActivity_ViewBinding(BaseHyperliquidActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found as a plain View and then cast to the
    // field's type, with the same id carried into the error message.
    View view;
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.RadioGroup1 = Utils.findOptionalViewAsType(source, R.id.RadioGroup1, "field 'RadioGroup1'", RadioGroup.class);
    target.rb_Transactions = Utils.findOptionalViewAsType(source, R.id.rb_Transactions, "field 'rb_Transactions'", RadioButton.class);
    target.rb_Position = Utils.findOptionalViewAsType(source, R.id.rb_Position, "field 'rb_Position'", RadioButton.class);
    target.rb_DepositWithdraw = Utils.findOptionalViewAsType(source, R.id.rb_DepositWithdraw, "field 'rb_DepositWithdraw'", RadioButton.class);
    target.rb_OpenOrders = Utils.findOptionalViewAsType(source, R.id.rb_OpenOrders, "field 'rb_OpenOrders'", RadioButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_PerpsPositionValue = Utils.findRequiredViewAsType(source, R.id.tv_PerpsPositionValue, "field 'tv_PerpsPositionValue'", TextView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_selet, "field 'tv_selet' and method 'onViewClicked'");
    target.tv_selet = Utils.castView(view, R.id.tv_selet, "field 'tv_selet'", TimeSelectButton.class);
    tvSelectView = view;
    // The debouncing listener suppresses rapid repeated taps before calling doClick; all four
    // clickable views forward to the same onViewClicked, which receives the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_Total1 = Utils.findRequiredViewAsType(source, R.id.tv_Total1, "field 'tv_Total1'", TextView.class);
    target.tv_Total2 = Utils.findRequiredViewAsType(source, R.id.tv_Total2, "field 'tv_Total2'", TextView.class);
    target.tv_Total3 = Utils.findRequiredViewAsType(source, R.id.tv_Total3, "field 'tv_Total3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClicked'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'iv_copy' and method 'onViewClicked'");
    target.iv_copy = Utils.castView(view, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHyperliquidActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.RadioGroup1 = null;
    target.rb_Transactions = null;
    target.rb_Position = null;
    target.rb_DepositWithdraw = null;
    target.rb_OpenOrders = null;
    target.refreshLayout = null;
    target.tv_address = null;
    target.tv_PerpsPositionValue = null;
    target.aaChartView = null;
    target.tv_selet = null;
    target.tv_Total1 = null;
    target.tv_Total2 = null;
    target.tv_Total3 = null;
    target.iv_edit = null;
    target.iv_copy = null;
    target.iv_collect = null;
    target.viewpager = null;

    // Listeners are removed through the views kept here, because the activity's references are
    // already null at this point; removing them also stops the anonymous listeners, which capture
    // target, from keeping the activity reachable through these views.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
  }
}
