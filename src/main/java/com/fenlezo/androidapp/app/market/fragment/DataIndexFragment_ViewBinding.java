/*
 * Attaches the views of a DataIndexFragment layout to the fragment's fields, sends clicks on nine
 * of those views to the fragment's onViewClicked, and undoes all of this in unbind. The
 * constructor looks up each resource id under the given source view, casts the view to the field's
 * declared type and assigns it to the target; a required view that is missing or of the wrong type
 * makes the ButterKnife Utils helpers throw, and their message includes the quoted description
 * string. The nine clickable views are also kept in the viewSource fields so that unbind can
 * detach their listeners later. Call unbind only once per binding, because a second call throws.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Unbinder whose constructor does all the binding work; it holds the fragment only until unbind
 * releases it.
 */
public class DataIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private DataIndexFragment target;

  /**
   * Holds rl_CryptoFear, the first clickable view, so unbind can remove its listener; viewSource2
   * to viewSource9 hold the other clickable views in the order they are bound below.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  /**
   * Must run on the main thread; source is the root of the inflated layout that every id is
   * searched under. Lookups stop at the first failure, so a layout missing several ids reports
   * only the first one in this order.
   */
  @UiThread
  public DataIndexFragment_ViewBinding(final DataIndexFragment target, View source) {
    this.target = target;

    View view;
    // For the clickable views, the description names both the field and the method, so a failed
    // lookup tells which click handler could not be attached.
    view = Utils.findRequiredView(source, R.id.rl_CryptoFear, "field 'rl_CryptoFear' and method 'onViewClicked'");
    // castView is separate from the lookup here because the same untyped view is also needed for
    // the listener and the viewSource field.
    target.rl_CryptoFear = Utils.castView(view, R.id.rl_CryptoFear, "field 'rl_CryptoFear'", RelativeLayout.class);
    viewSource = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Each of the nine listeners forwards the clicked view to the same fragment method, so
        // onViewClicked has to tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.tv_vs_name1 = Utils.findRequiredViewAsType(source, R.id.tv_vs_name1, "field 'tv_vs_name1'", TextView.class);
    target.tv_vs_oi1 = Utils.findRequiredViewAsType(source, R.id.tv_vs_oi1, "field 'tv_vs_oi1'", TextView.class);
    target.tv_vs_price1 = Utils.findRequiredViewAsType(source, R.id.tv_vs_price1, "field 'tv_vs_price1'", TextView.class);
    target.tv_vs_status1 = Utils.findRequiredViewAsType(source, R.id.tv_vs_status1, "field 'tv_vs_status1'", TextView.class);
    target.tv_vs_name2 = Utils.findRequiredViewAsType(source, R.id.tv_vs_name2, "field 'tv_vs_name2'", TextView.class);
    target.tv_vs_oi2 = Utils.findRequiredViewAsType(source, R.id.tv_vs_oi2, "field 'tv_vs_oi2'", TextView.class);
    target.tv_vs_price2 = Utils.findRequiredViewAsType(source, R.id.tv_vs_price2, "field 'tv_vs_price2'", TextView.class);
    target.tv_vs_status2 = Utils.findRequiredViewAsType(source, R.id.tv_vs_status2, "field 'tv_vs_status2'", TextView.class);
    target.tvBtc1d = Utils.findRequiredViewAsType(source, R.id.tv_btc_1d, "field 'tvBtc1d'", TextView.class);
    target.tvBtc7d = Utils.findRequiredViewAsType(source, R.id.tv_btc_7d, "field 'tvBtc7d'", TextView.class);
    target.tvBtc30d = Utils.findRequiredViewAsType(source, R.id.tv_btc_30d, "field 'tvBtc30d'", TextView.class);
    target.tvGrayscale1d = Utils.findRequiredViewAsType(source, R.id.tv_Grayscale_1d, "field 'tvGrayscale1d'", TextView.class);
    target.tvGrayscale7d = Utils.findRequiredViewAsType(source, R.id.tv_Grayscale_7d, "field 'tvGrayscale7d'", TextView.class);
    target.tvGrayscale30d = Utils.findRequiredViewAsType(source, R.id.tv_Grayscale_30d, "field 'tvGrayscale30d'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next_Grayscale, "field 'ivNextGrayscale' and method 'onViewClicked'");
    // The cast type is LinearLayout, so the layout must declare a LinearLayout or a subclass at
    // this id or binding fails.
    target.ivNextGrayscale = Utils.castView(view, R.id.iv_next_Grayscale, "field 'ivNextGrayscale'", LinearLayout.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Three AAChartView fields are bound from this layout: iHChartView and mvrvChartView here and
    // aaChartView at the end.
    target.iHChartView = Utils.findRequiredViewAsType(source, R.id.iHChartView, "field 'iHChartView'", AAChartView.class);
    target.mvrvChartView = Utils.findRequiredViewAsType(source, R.id.mvrvChartView, "field 'mvrvChartView'", AAChartView.class);
    target.tvIhIndex = Utils.findRequiredViewAsType(source, R.id.tv_ih_index, "field 'tvIhIndex'", TextView.class);
    target.tvGreedyText = Utils.findRequiredViewAsType(source, R.id.tv_greedy_text, "field 'tvGreedyText'", TextView.class);
    target.tv_crypto = Utils.findRequiredViewAsType(source, R.id.tv_crypto, "field 'tv_crypto'", TextView.class);
    target.tv_volatility = Utils.findRequiredViewAsType(source, R.id.tv_volatility, "field 'tv_volatility'", TextView.class);
    target.iv_logo3 = Utils.findRequiredViewAsType(source, R.id.iv_logo3, "field 'iv_logo3'", ImageView.class);
    target.iv_logo4 = Utils.findRequiredViewAsType(source, R.id.iv_logo4, "field 'iv_logo4'", ImageView.class);
    target.iv_logo5 = Utils.findRequiredViewAsType(source, R.id.iv_logo5, "field 'iv_logo5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ahr, "field 'll_ahr' and method 'onViewClicked'");
    target.ll_ahr = Utils.castView(view, R.id.ll_ahr, "field 'll_ahr'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.balanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.BalanceRecyclerView, "field 'balanceRecyclerView'", RecyclerView.class);
    // recyclerViewLeft uses the only optional lookup in this binding: if the layout has no
    // returnsRecyclerView id, the field is set to null instead of throwing, so fragment code must
    // null-check it.
    target.recyclerViewLeft = Utils.findOptionalViewAsType(source, R.id.returnsRecyclerView, "field 'recyclerViewLeft'", RecyclerView.class);
    target.ivExchangeRate = Utils.findRequiredViewAsType(source, R.id.iv_exchange_rate, "field 'ivExchangeRate'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_Balance, "field 'tvBalance'", TextView.class);
    target.tv_ahr = Utils.findRequiredViewAsType(source, R.id.tv_ahr, "field 'tv_ahr'", TextView.class);
    target.tv_MVRV_index = Utils.findRequiredViewAsType(source, R.id.tv_MVRV_index, "field 'tv_MVRV_index'", TextView.class);
    target.tv_rsi_name = Utils.findRequiredViewAsType(source, R.id.tv_rsi_name, "field 'tv_rsi_name'", TextView.class);
    target.tvReturns = Utils.findRequiredViewAsType(source, R.id.tv_Returns, "field 'tvReturns'", TextView.class);
    // Of the three clickable views in a row, the clickable ones are kept in viewSource4,
    // viewSource5 and so on in the order they are bound.
    view = Utils.findRequiredView(source, R.id.ll_next_balance, "field 'llNextBalance' and method 'onViewClicked'");
    target.llNextBalance = Utils.castView(view, R.id.ll_next_balance, "field 'llNextBalance'", LinearLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_rsi, "field 'iv_next_rsi' and method 'onViewClicked'");
    target.iv_next_rsi = Utils.castView(view, R.id.iv_next_rsi, "field 'iv_next_rsi'", LinearLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_fr_heatmap, "field 'iv_next_fr_heatmap' and method 'onViewClicked'");
    target.iv_next_fr_heatmap = Utils.castView(view, R.id.iv_next_fr_heatmap, "field 'iv_next_fr_heatmap'", LinearLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_VisualScreener, "field 'iv_next_VisualScreener' and method 'onViewClicked'");
    target.iv_next_VisualScreener = Utils.castView(view, R.id.iv_next_VisualScreener, "field 'iv_next_VisualScreener'", LinearLayout.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_Returns, "field 'llNextReturns' and method 'onViewClicked'");
    target.llNextReturns = Utils.castView(view, R.id.ll_next_Returns, "field 'llNextReturns'", LinearLayout.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llNextCrypto and ll_next_volatility are bound without listeners, unlike the nearby next
    // buttons, so this binding never routes their clicks to onViewClicked.
    target.llNextCrypto = Utils.findRequiredViewAsType(source, R.id.ll_next_Crypto, "field 'llNextCrypto'", LinearLayout.class);
    target.ll_next_volatility = Utils.findRequiredViewAsType(source, R.id.ll_next_volatility, "field 'll_next_volatility'", LinearLayout.class);
    // ll_next_MVRV is the ninth and last clickable view; viewSource9 is the highest-numbered
    // listener field.
    view = Utils.findRequiredView(source, R.id.ll_next_MVRV, "field 'll_next_MVRV' and method 'onViewClicked'");
    target.ll_next_MVRV = Utils.castView(view, R.id.ll_next_MVRV, "field 'll_next_MVRV'", LinearLayout.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_ih_volatility = Utils.findRequiredViewAsType(source, R.id.tv_ih_volatility, "field 'tv_ih_volatility'", TextView.class);
    target.tvRsi = Utils.findRequiredViewAsType(source, R.id.tv_rsi, "field 'tvRsi'", TextView.class);
    target.tv_h1_rsi = Utils.findRequiredViewAsType(source, R.id.tv_h1_rsi, "field 'tv_h1_rsi'", TextView.class);
    target.tv_h4_rsi = Utils.findRequiredViewAsType(source, R.id.tv_h4_rsi, "field 'tv_h4_rsi'", TextView.class);
    target.tv_h24_rsi = Utils.findRequiredViewAsType(source, R.id.tv_h24_rsi, "field 'tv_h24_rsi'", TextView.class);
    target.tvVisualScreener = Utils.findRequiredViewAsType(source, R.id.tv_VisualScreener, "field 'tvVisualScreener'", TextView.class);
    target.tvGrayscale = Utils.findRequiredViewAsType(source, R.id.tv_Grayscale, "field 'tvGrayscale'", TextView.class);
    target.tvBtcGrayscale = Utils.findRequiredViewAsType(source, R.id.tv_btcGrayscale, "field 'tvBtcGrayscale'", TextView.class);
    target.tv_MVRV = Utils.findRequiredViewAsType(source, R.id.tv_MVRV, "field 'tv_MVRV'", TextView.class);
    target.tvBtcPrice = Utils.findRequiredViewAsType(source, R.id.tv_btcPrice, "field 'tvBtcPrice'", TextView.class);
    target.ahr_1 = Utils.findRequiredViewAsType(source, R.id.ahr_1, "field 'ahr_1'", TextView.class);
    target.ahr_7 = Utils.findRequiredViewAsType(source, R.id.ahr_7, "field 'ahr_7'", TextView.class);
    target.ahr_30 = Utils.findRequiredViewAsType(source, R.id.ahr_30, "field 'ahr_30'", TextView.class);
    target.btc_1 = Utils.findRequiredViewAsType(source, R.id.btc_1, "field 'btc_1'", TextView.class);
    target.btc_7 = Utils.findRequiredViewAsType(source, R.id.btc_7, "field 'btc_7'", TextView.class);
    target.btc_30 = Utils.findRequiredViewAsType(source, R.id.btc_30, "field 'btc_30'", TextView.class);
    // refreshLayout is a SmartRefreshLayout field; this binding only assigns it and adds no
    // listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_arp = Utils.findRequiredViewAsType(source, R.id.tv_arp, "field 'tv_arp'", TextView.class);
    target.tv_arp1 = Utils.findRequiredViewAsType(source, R.id.tv_arp1, "field 'tv_arp1'", TextView.class);
    target.tv_arp2 = Utils.findRequiredViewAsType(source, R.id.tv_arp2, "field 'tv_arp2'", TextView.class);
    target.tv_arp3 = Utils.findRequiredViewAsType(source, R.id.tv_arp3, "field 'tv_arp3'", TextView.class);
    target.tv_fr_heatmap = Utils.findRequiredViewAsType(source, R.id.tv_fr_heatmap, "field 'tv_fr_heatmap'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataIndexFragment target = this.target;
    // The null target marks an unbind that has already run, so a second call fails fast instead of
    // setting fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, and the local copy is used for the rest of
    // the method.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, including views that have
    // no listener. recyclerViewLeft is nulled even when the optional lookup already returned null,
    // which has no effect.
    target.rl_CryptoFear = null;
    target.tv_vs_name1 = null;
    target.tv_vs_oi1 = null;
    target.tv_vs_price1 = null;
    target.tv_vs_status1 = null;
    target.tv_vs_name2 = null;
    target.tv_vs_oi2 = null;
    target.tv_vs_price2 = null;
    target.tv_vs_status2 = null;
    target.tvBtc1d = null;
    target.tvBtc7d = null;
    target.tvBtc30d = null;
    target.tvGrayscale1d = null;
    target.tvGrayscale7d = null;
    target.tvGrayscale30d = null;
    target.ivNextGrayscale = null;
    target.iHChartView = null;
    target.mvrvChartView = null;
    target.tvIhIndex = null;
    target.tvGreedyText = null;
    target.tv_crypto = null;
    target.tv_volatility = null;
    target.iv_logo3 = null;
    target.iv_logo4 = null;
    target.iv_logo5 = null;
    target.ll_ahr = null;
    target.balanceRecyclerView = null;
    target.recyclerViewLeft = null;
    target.ivExchangeRate = null;
    target.tvBalance = null;
    target.tv_ahr = null;
    target.tv_MVRV_index = null;
    target.tv_rsi_name = null;
    target.tvReturns = null;
    target.llNextBalance = null;
    target.iv_next_rsi = null;
    target.iv_next_fr_heatmap = null;
    target.iv_next_VisualScreener = null;
    target.llNextReturns = null;
    target.llNextCrypto = null;
    target.ll_next_volatility = null;
    target.ll_next_MVRV = null;
    target.tv_ih_volatility = null;
    target.tvRsi = null;
    target.tv_h1_rsi = null;
    target.tv_h4_rsi = null;
    target.tv_h24_rsi = null;
    target.tvVisualScreener = null;
    target.tvGrayscale = null;
    target.tvBtcGrayscale = null;
    target.tv_MVRV = null;
    target.tvBtcPrice = null;
    target.ahr_1 = null;
    target.ahr_7 = null;
    target.ahr_30 = null;
    target.btc_1 = null;
    target.btc_7 = null;
    target.btc_30 = null;
    target.refreshLayout = null;
    target.tv_arp = null;
    target.tv_arp1 = null;
    target.tv_arp2 = null;
    target.tv_arp3 = null;
    target.tv_fr_heatmap = null;
    target.aaChartView = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captured the
    // fragment. Without it the views would keep referring to the fragment through their click
    // listeners.
    viewSource.setOnClickListener(null);
    // Each viewSource field is nulled after its listener is removed, so the binding itself no
    // longer holds views either.
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    // After this the binding keeps no references, and any later call to unbind hits the
    // IllegalStateException above.
    viewSource9 = null;
  }
}
