/*
 * Binds SpotInOutFragment's views from the inflated layout and wires three click targets to
 * no-argument handlers: the coin button to onCoin, the time button to onTime and the netflow icon
 * to onNetflow. Most views are required, so the constructor throws if one is missing or has the
 * wrong type. The chart view is optional and may be left null. unbind nulls all fields, detaches
 * the three listeners and throws if it is called again.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SpotInOutFragment_ViewBinding implements Unbinder {
  private SpotInOutFragment target;

  /**
   * Kept only so unbind can remove its listener; timeButtonView and netflowIconView serve the same
   * purpose.
   */
  private View coinButtonView;

  private View timeButtonView;

  private View netflowIconView;

  @UiThread
  public SpotInOutFragment_ViewBinding(final SpotInOutFragment target, View source) {
    this.target = target;

    View view;
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up once and used both as the field and as the click source; the handler ignores which
    // view was clicked, since onCoin takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_coin, "method 'onCoin'");
    target.tv_coin = Utils.castView(view, R.id.tv_coin, "field 'tv_coin'", TimeSelectButton.class);
    coinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onTime'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TimeSelectButton.class);
    timeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime();
      }
    });
    // Optional lookup: a layout without aaChartView sets the field to null instead of throwing, so
    // code that reads aaChartView can get null.
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tv_chartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tv_chartTitle'", TextView.class);
    // The checkbox only gets a field here; this class attaches no listener to it.
    target.cb_Netflow = Utils.findRequiredViewAsType(source, R.id.cb_Netflow, "field 'cb_Netflow'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_Netflow, "field 'iv_Netflow' and method 'onNetflow'");
    target.iv_Netflow = Utils.castView(view, R.id.iv_Netflow, "field 'iv_Netflow'", ImageView.class);
    netflowIconView = view;
    // Debounced like the other two, so a rapid double tap calls onNetflow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetflow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotInOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_market = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.refreshLayout = null;
    target.tv_coin = null;
    target.tv_time = null;
    target.aaChartView = null;
    target.tv_chartTitle = null;
    target.cb_Netflow = null;
    target.iv_Netflow = null;

    // No null checks are needed, because the constructor required all three views.
    coinButtonView.setOnClickListener(null);
    coinButtonView = null;
    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    netflowIconView.setOnClickListener(null);
    netflowIconView = null;
  }
}
