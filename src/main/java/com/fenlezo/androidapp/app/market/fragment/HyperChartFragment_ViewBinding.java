/*
 * Binds the views of a HyperChartFragment layout to that fragment's fields and sends clicks on
 * three of those views to its onViewClicked method. Construction does the lookups and attaches the
 * click listeners. The views that carry listeners are kept here so that unbind can detach them.
 * Unbind clears the fragment's fields and the kept views, and it may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HyperChartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HyperChartFragment target;

  /**
   * Each kept view holds one click listener so unbind can remove it later.
   */
  private View coinSelectView;

  private View remindView;

  /**
   * The iv_refresh1 view has no field on the fragment, so this is the only reference kept to it.
   */
  private View refreshView;

  @UiThread
  public HyperChartFragment_ViewBinding(final HyperChartFragment target, View source) {
    this.target = target;

    target.latestRecyclerView = Utils.findRequiredViewAsType(source, R.id.latestRecyclerView, "field 'latestRecyclerView'", RecyclerView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    View view;
    // The lookup message names both a field and a method because this view fills tv_coin_selet and
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_coin_selet, "field 'tv_coin_selet' and method 'onViewClicked'");
    target.tv_coin_selet = Utils.castView(view, R.id.tv_coin_selet, "field 'tv_coin_selet'", TimeSelectButton.class);
    coinSelectView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onViewClicked'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a listener is bound for this view; no fragment field is set.
    view = Utils.findRequiredView(source, R.id.iv_refresh1, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HyperChartFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latestRecyclerView = null;
    target.aaChartView = null;
    target.tv_coin_selet = null;
    target.ivRemind = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment.
    coinSelectView.setOnClickListener(null);
    coinSelectView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
