/*
 * Binds the asset-proportion screen's views into AssetProportionActivity's fields and releases
 * them again. The constructor looks up each view by id under the given root and stores it on the
 * target. unbind() later nulls the same fields so the activity no longer holds the view tree
 * through them. The two calls pair up: one binding instance supports exactly one unbind(), and the
 * fields are set only between the two calls.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class AssetProportionActivity_ViewBinding implements Unbinder {
  /**
   * Kept only to know what to clear. It also works as the bound/unbound flag, because unbind()
   * sets it to null.
   */
  private AssetProportionActivity target;

  @UiThread
  public AssetProportionActivity_ViewBinding(AssetProportionActivity target, View source) {
    this.target = target;

    // Optional lookups store null when the layout has no such id, so code that uses
    // recyclerViewTime or container must handle null.
    target.recyclerViewTime = Utils.findOptionalViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Required lookups throw when the id is missing or the view has another type, and name the
    // field in the message. A throw here leaves every field after this one unset.
    target.tv_asset = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'tv_asset'", TextView.class);
    target.tv_PNL = Utils.findRequiredViewAsType(source, R.id.tv_PNL, "field 'tv_PNL'", TextView.class);
    target.tv_asset_usdt = Utils.findRequiredViewAsType(source, R.id.tv_asset_usdt, "field 'tv_asset_usdt'", TextView.class);
    target.tv_1D = Utils.findRequiredViewAsType(source, R.id.tv_1D, "field 'tv_1D'", TextView.class);
    target.tv_30D = Utils.findRequiredViewAsType(source, R.id.tv_30D, "field 'tv_30D'", TextView.class);
    target.tv_allD = Utils.findRequiredViewAsType(source, R.id.tv_allD, "field 'tv_allD'", TextView.class);
    target.tv_1D_value = Utils.findRequiredViewAsType(source, R.id.tv_1D_value, "field 'tv_1D_value'", TextView.class);
    target.tv_30D_value = Utils.findRequiredViewAsType(source, R.id.tv_30D_value, "field 'tv_30D_value'", TextView.class);
    target.tv_allD_value = Utils.findRequiredViewAsType(source, R.id.tv_allD_value, "field 'tv_allD_value'", TextView.class);
    target.tv_average = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tv_average'", TextView.class);
    target.tv_Breakeven = Utils.findRequiredViewAsType(source, R.id.tv_Breakeven, "field 'tv_Breakeven'", TextView.class);
    target.tv_hight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'tv_hight'", TextView.class);
    target.tv_Cumulative = Utils.findRequiredViewAsType(source, R.id.tv_Cumulative, "field 'tv_Cumulative'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_low = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tv_low'", TextView.class);
    // The four chart views must be AAChartView instances in the layout, or the typed lookup fails.
    target.aaChartView1 = Utils.findRequiredViewAsType(source, R.id.aaChartView1, "field 'aaChartView1'", AAChartView.class);
    target.aaChartView2 = Utils.findRequiredViewAsType(source, R.id.aaChartView2, "field 'aaChartView2'", AAChartView.class);
    target.aaChartView3 = Utils.findRequiredViewAsType(source, R.id.aaChartView3, "field 'aaChartView3'", AAChartView.class);
    target.aaChartView4 = Utils.findRequiredViewAsType(source, R.id.aaChartView4, "field 'aaChartView4'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetProportionActivity target = this.target;
    // A second unbind() lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any repeat call.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so these fields no
    // longer keep the view tree alive after unbinding.
    target.recyclerViewTime = null;
    target.container = null;
    target.tv_asset = null;
    target.tv_PNL = null;
    target.tv_asset_usdt = null;
    target.tv_1D = null;
    target.tv_30D = null;
    target.tv_allD = null;
    target.tv_1D_value = null;
    target.tv_30D_value = null;
    target.tv_allD_value = null;
    target.tv_average = null;
    target.tv_Breakeven = null;
    target.tv_hight = null;
    target.tv_Cumulative = null;
    target.tv_today = null;
    target.tv_low = null;
    target.aaChartView1 = null;
    target.aaChartView2 = null;
    target.aaChartView3 = null;
    target.aaChartView4 = null;
  }
}
