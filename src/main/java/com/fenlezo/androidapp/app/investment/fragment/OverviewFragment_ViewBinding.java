/*
 * Connects OverviewFragment's annotated fields to views under source and wires the settings
 * button's clicks to the fragment's onViewClicked. Most views are optional and stay null when
 * absent, while btn_setting is looked up as required. unbind nulls every field and detaches the
 * settings listener, and may run only once.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  /**
   * Holds the settings button so unbind can detach its listener.
   */
  private View viewSetting;

  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    View view;
    target.tv_chg = Utils.findOptionalViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);
    target.rb_asset = Utils.findOptionalViewAsType(source, R.id.rb_asset, "field 'rb_asset'", RadioButton.class);
    target.rb_profit = Utils.findOptionalViewAsType(source, R.id.rb_profit, "field 'rb_profit'", RadioButton.class);
    target.rb_proportion = Utils.findOptionalViewAsType(source, R.id.rb_proportion, "field 'rb_proportion'", RadioButton.class);
    target.RadioGroup2 = Utils.findOptionalViewAsType(source, R.id.RadioGroup2, "field 'RadioGroup2'", RadioGroup.class);
    target.recyclerViewTime = Utils.findOptionalViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.chartRecyclerView = Utils.findOptionalViewAsType(source, R.id.chartRecyclerView, "field 'chartRecyclerView'", RecyclerView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.pieAaChartView = Utils.findOptionalViewAsType(source, R.id.pieAaChartView, "field 'pieAaChartView'", AAChartView.class);
    target.ll_pie = Utils.findOptionalViewAsType(source, R.id.ll_pie, "field 'll_pie'", LinearLayout.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A required lookup, so a layout without btn_setting fails here instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    viewSetting = view;
    // Clicks pass through the debouncing wrapper before reaching the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chg = null;
    target.rb_asset = null;
    target.rb_profit = null;
    target.rb_proportion = null;
    target.RadioGroup2 = null;
    target.recyclerViewTime = null;
    target.recyclerView = null;
    target.chartRecyclerView = null;
    target.aaChartView = null;
    target.pieAaChartView = null;
    target.ll_pie = null;
    target.refreshLayout = null;
    target.btnSetting = null;

    // Needs no null check because the constructor always sets this reference from a required
    // lookup.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
