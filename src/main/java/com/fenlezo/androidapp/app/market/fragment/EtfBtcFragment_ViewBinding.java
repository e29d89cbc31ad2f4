/*
 * Binds an EtfBtcFragment's views to its fields and wires five of them to its click handlers;
 * unbind undoes both. The constructor looks up each view by resource ID inside the given source
 * view and writes it straight into the target's fields. It must therefore run after the layout is
 * inflated and before the fragment reads those fields. The five clickable views are also kept in
 * this object's own fields, because unbind detaches their listeners after the target's references
 * are cleared.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class EtfBtcFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  private EtfBtcFragment target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners.
   * Each anonymous listener captures the fragment, so a listener left attached would keep the
   * fragment reachable from its view.
   */
  private View viewTvBitcoinEtf;

  private View viewTvTicker;

  private View viewTvTime;

  private View viewTvFlow;

  private View viewTvOther;

  @UiThread
  public EtfBtcFragment_ViewBinding(final EtfBtcFragment target, View source) {
    this.target = target;

    View view;
    // tv_other is both a field and a click target. It is fetched untyped, then cast into the
    // field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClicked'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    viewTvOther = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is pending
    // re-enable on the next main-thread pass. That gate is shared by every such listener, so rapid
    // taps across these buttons may run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    target.tv_market2 = Utils.findRequiredViewAsType(source, R.id.tv_market2, "field 'tv_market2'", TextView.class);
    target.tv_market3 = Utils.findRequiredViewAsType(source, R.id.tv_market3, "field 'tv_market3'", TextView.class);
    target.tv_UpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_UpdateTime, "field 'tv_UpdateTime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.totalRecyclerView = Utils.findRequiredViewAsType(source, R.id.totalRecyclerView, "field 'totalRecyclerView'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.leftRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView2, "field 'leftRecyclerView2'", RecyclerView.class);
    target.rightRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView2, "field 'rightRecyclerView2'", RecyclerView.class);
    target.topRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.topRecyclerView2, "field 'topRecyclerView2'", RecyclerView.class);
    target.tv_Vol = Utils.findRequiredViewAsType(source, R.id.tv_Vol, "field 'tv_Vol'", TextView.class);
    target.heat_title = Utils.findRequiredViewAsType(source, R.id.heat_title, "field 'heat_title'", TextView.class);
    target.tv_MarketCap = Utils.findRequiredViewAsType(source, R.id.tv_MarketCap, "field 'tv_MarketCap'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // recyclerView, vgContent and aaChartView use the optional lookup. An absent ID leaves the
    // field null instead of throwing, so fragment code that uses them has to null-check.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.vgContent = Utils.findOptionalViewAsType(source, R.id.vgContent, "field 'vgContent'", FrameLayout.class);
    // views is read with a plain findViewById, with no presence check. It is null when the ID is
    // missing. A view of another class fails at this assignment with ClassCastException, not the
    // descriptive IllegalStateException.
    target.views = source.findViewById(R.id.views);
    // The ID is tv_time but the field is tvTime, so a rename has to follow both.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewSelect'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_BitcoinETF, "method 'onBitcoinETF'");
    target.tv_BitcoinETF = Utils.castView(view, R.id.tv_BitcoinETF, "field 'tv_BitcoinETF'", TimeSelectButton.class);
    viewTvBitcoinEtf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBitcoinETF();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flow, "method 'onFlow'");
    target.tv_flow = Utils.castView(view, R.id.tv_flow, "field 'tv_flow'", TimeSelectButton.class);
    viewTvFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticker, "method 'onTicker'");
    target.tv_ticker = Utils.castView(view, R.id.tv_ticker, "field 'tv_ticker'", TimeSelectButton.class);
    viewTvTicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicker();
      }
    });
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tv_chartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tv_chartTitle'", TextView.class);
    target.tv_TotalBitcoinSpot = Utils.findRequiredViewAsType(source, R.id.tv_TotalBitcoinSpot, "field 'tv_TotalBitcoinSpot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtfBtcFragment target = this.target;
    // this.target is cleared right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment stops referencing views of a layout that is
    // going away. Fragment code that runs after unbind sees nulls here.
    target.tv_other = null;
    target.tv_title = null;
    target.tv_market = null;
    target.tv_market2 = null;
    target.tv_market3 = null;
    target.tv_UpdateTime = null;
    target.tv_state = null;
    target.totalRecyclerView = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.leftRecyclerView2 = null;
    target.rightRecyclerView2 = null;
    target.topRecyclerView2 = null;
    target.tv_Vol = null;
    target.heat_title = null;
    target.tv_MarketCap = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.vgContent = null;
    target.views = null;
    target.tvTime = null;
    target.tv_BitcoinETF = null;
    target.tv_flow = null;
    target.tv_ticker = null;
    target.aaChartView = null;
    target.tv_chartTitle = null;
    target.tv_TotalBitcoinSpot = null;

    // Listeners are removed through the retained View fields because the target's fields were just
    // nulled above.
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvBitcoinEtf.setOnClickListener(null);
    viewTvBitcoinEtf = null;
    viewTvFlow.setOnClickListener(null);
    viewTvFlow = null;
    viewTvTicker.setOnClickListener(null);
    viewTvTicker = null;
  }
}
