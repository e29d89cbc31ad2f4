/*
 * Binds a HyperMonitorFragment to its layout. The constructor fills 27 fragment fields with views
 * found by resource ID: four LinearLayouts, two CustomColorBars, a SmartRefreshLayout, three
 * RecyclerViews, four TimeSelectButtons and thirteen TextViews. It then hooks the four tv_selet
 * buttons to the fragment's single onViewClicked method through debounced listeners. unbind may be
 * called once; it nulls those same 27 fields and strips the four listeners, so the fragment no
 * longer references these views afterwards.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.CustomColorBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HyperMonitorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null as its already-cleared
   * marker.
   */
  private HyperMonitorFragment target;

  /**
   * Own references to the four clickable views, needed because unbind nulls the matching fragment
   * fields before detaching their listeners.
   */
  private View selet1View;

  private View selet2View;

  private View selet3View;

  private View selet4View;

  @UiThread
  public HyperMonitorFragment_ViewBinding(final HyperMonitorFragment target, View source) {
    this.target = target;

    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", CustomColorBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", CustomColorBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_long_oi = Utils.findRequiredViewAsType(source, R.id.tv_long_oi, "field 'tv_long_oi'", TextView.class);
    target.tv_short_oi = Utils.findRequiredViewAsType(source, R.id.tv_short_oi, "field 'tv_short_oi'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_long_bond = Utils.findRequiredViewAsType(source, R.id.tv_long_bond, "field 'tv_long_bond'", TextView.class);
    target.tv_short_bond = Utils.findRequiredViewAsType(source, R.id.tv_short_bond, "field 'tv_short_bond'", TextView.class);
    target.tv_pnl = Utils.findRequiredViewAsType(source, R.id.tv_pnl, "field 'tv_pnl'", TextView.class);
    target.tv_long_pnl = Utils.findRequiredViewAsType(source, R.id.tv_long_pnl, "field 'tv_long_pnl'", TextView.class);
    target.tv_short_pnl = Utils.findRequiredViewAsType(source, R.id.tv_short_pnl, "field 'tv_short_pnl'", TextView.class);
    target.tv_fr = Utils.findRequiredViewAsType(source, R.id.tv_fr, "field 'tv_fr'", TextView.class);
    target.tv_long_fr = Utils.findRequiredViewAsType(source, R.id.tv_long_fr, "field 'tv_long_fr'", TextView.class);
    target.tv_short_fr = Utils.findRequiredViewAsType(source, R.id.tv_short_fr, "field 'tv_short_fr'", TextView.class);
    View view;
    // findRequiredView followed by castView is used instead of a single typed lookup because the
    // untyped View is also needed for selet1View and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_selet1, "field 'tv_selet1' and method 'onViewClicked'");
    target.tv_selet1 = Utils.castView(view, R.id.tv_selet1, "field 'tv_selet1'", TimeSelectButton.class);
    selet1View = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid repeated taps do not reach onViewClicked over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        // Receives the tapped view itself; the same call is made from all four buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet2, "field 'tv_selet2' and method 'onViewClicked'");
    target.tv_selet2 = Utils.castView(view, R.id.tv_selet2, "field 'tv_selet2'", TimeSelectButton.class);
    selet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet3, "field 'tv_selet3' and method 'onViewClicked'");
    target.tv_selet3 = Utils.castView(view, R.id.tv_selet3, "field 'tv_selet3'", TimeSelectButton.class);
    selet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet4, "field 'tv_selet4' and method 'onViewClicked'");
    target.tv_selet4 = Utils.castView(view, R.id.tv_selet4, "field 'tv_selet4'", TimeSelectButton.class);
    selet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener, so unbind only has to null this field.
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HyperMonitorFragment target = this.target;
    // Reads target into a local first so that this.target can be cleared before any other work;
    // repeat calls then throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 27 fields the constructor set, in the same order. A field added to the constructor
    // needs a matching line here, or the fragment keeps that view after unbind.
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.refreshLayout = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_position = null;
    target.tv_long_oi = null;
    target.tv_short_oi = null;
    target.tv_bond = null;
    target.tv_long_bond = null;
    target.tv_short_bond = null;
    target.tv_pnl = null;
    target.tv_long_pnl = null;
    target.tv_short_pnl = null;
    target.tv_fr = null;
    target.tv_long_fr = null;
    target.tv_short_fr = null;
    target.tv_selet1 = null;
    target.tv_selet2 = null;
    target.tv_selet3 = null;
    target.tv_selet4 = null;
    target.tv_market = null;

    // Listeners are removed from the views held by this binding, not from fragment fields, which
    // are already null at this point.
    selet1View.setOnClickListener(null);
    selet1View = null;
    selet2View.setOnClickListener(null);
    selet2View = null;
    selet3View.setOnClickListener(null);
    selet3View = null;
    selet4View.setOnClickListener(null);
    selet4View = null;
  }
}
