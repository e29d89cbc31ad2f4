/*
 * Binds an EtfEthFragment's views to its fields and attaches debounced click handlers to four of
 * them. Construction looks each ID up in the inflated source view. Every lookup except aaChartView
 * is required, and a required lookup throws if its ID is absent or has the wrong widget class.
 * unbind nulls the fragment's fields, then detaches the four listeners through references this
 * object keeps for that purpose, and it throws if called twice.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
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

public class EtfEthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the null check there detects a repeated call.
   */
  private EtfEthFragment target;

  /**
   * This and the next three fields keep the clickable views so unbind can detach their listeners
   * after the fragment's fields are cleared. Each listener's closure holds the fragment.
   */
  private View viewTvBitcoinEtf;

  private View viewTvFlow;

  private View viewTvTicker;

  private View viewTvOther;

  @UiThread
  public EtfEthFragment_ViewBinding(final EtfEthFragment target, View source) {
    this.target = target;

    View view;
    target.tv_market2 = Utils.findRequiredViewAsType(source, R.id.tv_market2, "field 'tv_market2'", TextView.class);
    target.tv_market3 = Utils.findRequiredViewAsType(source, R.id.tv_market3, "field 'tv_market3'", TextView.class);
    target.leftRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView2, "field 'leftRecyclerView2'", RecyclerView.class);
    target.rightRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView2, "field 'rightRecyclerView2'", RecyclerView.class);
    target.topRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.topRecyclerView2, "field 'topRecyclerView2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is cast to TimeSelectButton and stored in tv_BitcoinETF, and the untyped reference
    // is kept for unbind. A wrong class in the layout throws IllegalStateException here.
    view = Utils.findRequiredView(source, R.id.tv_BitcoinETF, "method 'onBitcoinETF'");
    target.tv_BitcoinETF = Utils.castView(view, R.id.tv_BitcoinETF, "field 'tv_BitcoinETF'", TimeSelectButton.class);
    viewTvBitcoinEtf = view;
    // Taps run onBitcoinETF through a debounced listener. A tap is dropped while any debounced
    // click is still pending re-enable on the main thread.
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
    // The only optional lookup in this binding: the field is null when the layout lacks
    // aaChartView, so fragment code must check it before drawing a chart.
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tv_chartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tv_chartTitle'", TextView.class);
    // tv_TotalEthereum is this fragment's own total label. Every other TextView here is required
    // and throws on absence.
    target.tv_TotalEthereum = Utils.findRequiredViewAsType(source, R.id.tv_TotalEthereum, "field 'tv_TotalEthereum'", TextView.class);
    target.totalRecyclerView = Utils.findRequiredViewAsType(source, R.id.totalRecyclerView, "field 'totalRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ticker, "method 'onTicker'");
    target.tv_ticker = Utils.castView(view, R.id.tv_ticker, "field 'tv_ticker'", TimeSelectButton.class);
    viewTvTicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTicker();
      }
    });
    target.tv_Vol = Utils.findRequiredViewAsType(source, R.id.tv_Vol, "field 'tv_Vol'", TextView.class);
    target.tv_MarketCap = Utils.findRequiredViewAsType(source, R.id.tv_MarketCap, "field 'tv_MarketCap'", TextView.class);
    target.tv_UpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_UpdateTime, "field 'tv_UpdateTime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // tv_other is both a field and the trigger for onViewClicked, so its reference is kept for
    // unbind like the three buttons above.
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other' and method 'onViewClicked'");
    target.tv_other = Utils.castView(view, R.id.tv_other, "field 'tv_other'", TextView.class);
    viewTvOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtfEthFragment target = this.target;
    // target is nulled right after this check, which makes a repeated unbind fail here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including the optional aaChartView, so the fragment holds no views
    // once its layout is released.
    target.tv_market2 = null;
    target.tv_market3 = null;
    target.leftRecyclerView2 = null;
    target.rightRecyclerView2 = null;
    target.topRecyclerView2 = null;
    target.refreshLayout = null;
    target.tv_BitcoinETF = null;
    target.tv_flow = null;
    target.aaChartView = null;
    target.tv_chartTitle = null;
    target.tv_TotalEthereum = null;
    target.totalRecyclerView = null;
    target.tv_ticker = null;
    target.tv_Vol = null;
    target.tv_MarketCap = null;
    target.tv_UpdateTime = null;
    target.tv_state = null;
    target.tv_other = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.leftRecyclerView = null;
    target.tv_market = null;

    // Detaches listeners through the retained references because the fragment's own fields were
    // nulled above.
    viewTvBitcoinEtf.setOnClickListener(null);
    viewTvBitcoinEtf = null;
    viewTvFlow.setOnClickListener(null);
    viewTvFlow = null;
    viewTvTicker.setOnClickListener(null);
    viewTvTicker = null;
    viewTvOther.setOnClickListener(null);
    viewTvOther = null;
  }
}
