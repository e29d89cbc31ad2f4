/*
 * Fills a market-indicator dashboard fragment with several cards: Grayscale trust changes,
 * quarterly returns, fear-and-greed history, BTC volatility, MVRV, AHR999, RSI averages, an
 * open-interest screener and funding-rate projections. The first time the page becomes visible to
 * the user, setUserVisibleHint sets the theme colors and then loadAllData, which asks
 * ChartDataPresenter for every data set. Each result comes back through one of the implemented
 * view callbacks, which formats text and colors or builds an AAChart. The price-axis bounds are
 * shared fields that each chart callback sets just before it calls drawChart. Three flags (parent
 * visibility, resumed state and user visibility) decide when the "market_indic" page view is
 * reported.
 */
package com.fenlezo.androidapp.app.market.fragment;




import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAZonesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.app.data.fragment.GrayscaleActivity;
import com.fenlezo.androidapp.app.data.fragment.PriceChangeHistoryActivity;
import com.fenlezo.androidapp.app.data.model.BtcHistoryModel;
import com.fenlezo.androidapp.app.data.model.EtfGbtcModel;
import com.fenlezo.androidapp.app.data.model.PriceChangeHistoryModel;
import com.fenlezo.androidapp.app.home.adapter.HomeBalancesAdapter;
import com.fenlezo.androidapp.app.home.fragment.BalancesActivity;
import com.fenlezo.androidapp.app.home.fragment.GreedFearActivity;
import com.fenlezo.androidapp.app.home.fragment.MarvActivity;
import com.fenlezo.androidapp.app.home.model.BalanceListModel;
import com.fenlezo.androidapp.app.home.model.ChainVBalanceModel;
import com.fenlezo.androidapp.app.home.model.IndexAhrModel;
import com.fenlezo.androidapp.app.home.model.IndexHistoryModel;
import com.fenlezo.androidapp.app.kline.fragment.FrHeatmapActivity;
import com.fenlezo.androidapp.app.kline.fragment.RsiActivity;
import com.fenlezo.androidapp.app.kline.fragment.VisualScreeneActivity;
import com.fenlezo.androidapp.app.kline.model.RsiModel;
import com.fenlezo.androidapp.app.kline.model.VisalModel;
import com.fenlezo.androidapp.app.market.adapter.ReturnsAdapter;
import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;
import com.fenlezo.androidapp.app.market.model.MarvListModel;
import com.fenlezo.androidapp.app.market.model.ReturnModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import app.chart.script.ChartScripts;

import app.home.view.BalanceListView;
import contract.ChangeHistoryView;
import com.fenlezo.androidapp.app.market.view.MarketVolatilityView;

import app.market.listener.GbtcView;

import app.market.listener.IndexHistoryView;

import app.market.listener.BtcVolatilityView;
import app.home.view.IndexAhrView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback.ParentVisibilityListener;
import com.fenlezo.androidapp.app.market.view.RsiView;

import app.data.presenter.ChartDataPresenter;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.MapUtils;
import app.util.NumberFormatUtils;

/**
 * 市场指标
 */
public class DataIndexFragment extends BaseFragment<ChartDataPresenter> implements ChangeHistoryView, BalanceListView , IndexHistoryView, IndexAhrView, MarketVolatilityView,  BtcVolatilityView, ParentVisibilityListener, RsiView, GbtcView {
    @BindView(R.id.BalanceRecyclerView)
    RecyclerView balanceRecyclerView;
    @BindView(R.id.returnsRecyclerView)
    @Nullable
    RecyclerView recyclerViewLeft;

    @BindView(R.id.aaChartView)
    AAChartView aaChartView;
    @BindView(R.id.mvrvChartView)
    AAChartView mvrvChartView;
    @BindView(R.id.iHChartView)
    AAChartView iHChartView;
    @BindView(R.id.tv_Balance)
    TextView tvBalance;
    @BindView(R.id.tv_Returns)
    TextView tvReturns;
    @BindView(R.id.tv_crypto)TextView tv_crypto;
    @BindView(R.id.tv_volatility)
    TextView tv_volatility;
    @BindView(R.id.tv_MVRV)
    TextView tv_MVRV;
    @BindView(R.id.tv_Grayscale)TextView tvGrayscale;
    @BindView(R.id.tv_ahr)TextView tv_ahr;
    @BindView(R.id.tv_btcPrice)
    TextView tvBtcPrice;
    @BindView(R.id.tv_btcGrayscale)TextView tvBtcGrayscale;
    @BindView(R.id.tv_rsi)
    TextView tvRsi;
    @BindView(R.id.tv_ih_index)
    TextView tvIhIndex;
    @BindView(R.id.tv_Grayscale_1d)
    TextView tvGrayscale1d;
    @BindView(R.id.tv_Grayscale_30d)
    TextView tvGrayscale30d;
    @BindView(R.id.tv_Grayscale_7d)
    TextView tvGrayscale7d;
    @BindView(R.id.tv_btc_1d)
    TextView tvBtc1d;
    @BindView(R.id.tv_btc_7d)
    TextView tvBtc7d;
    @BindView(R.id.tv_btc_30d)
    TextView tvBtc30d;
    @BindView(R.id.tv_greedy_text)
    TextView tvGreedyText;
    @BindView(R.id.ll_next_balance)
    LinearLayout llNextBalance;
    @BindView(R.id.ll_next_Returns)
    LinearLayout llNextReturns;
    @BindView(R.id.ll_next_Crypto)LinearLayout llNextCrypto;
    @BindView(R.id.ll_next_volatility)
    LinearLayout ll_next_volatility;
    @BindView(R.id.ll_next_MVRV)
    LinearLayout ll_next_MVRV;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_ahr)LinearLayout ll_ahr;
    @BindView(R.id.ahr_1)TextView ahr_1;
    @BindView(R.id.ahr_7)TextView ahr_7;
    @BindView(R.id.ahr_30)TextView ahr_30;
    @BindView(R.id.btc_1)TextView btc_1;
    @BindView(R.id.btc_7)TextView btc_7;
    @BindView(R.id.btc_30)TextView btc_30;
    @BindView(R.id.iv_logo3)ImageView iv_logo3;
    @BindView(R.id.iv_logo4)ImageView iv_logo4;
    @BindView(R.id.iv_logo5)ImageView iv_logo5;
    @BindView(R.id.iv_exchange_rate)ImageView ivExchangeRate;
    @BindView(R.id.rl_CryptoFear)
    RelativeLayout rl_CryptoFear;
    @BindView(R.id.iv_next_rsi)
    LinearLayout iv_next_rsi;
    @BindView(R.id.iv_next_VisualScreener)
    LinearLayout iv_next_VisualScreener;

    @BindView(R.id.tv_rsi_name)
    TextView tv_rsi_name;
    @BindView(R.id.tv_VisualScreener)
    TextView tvVisualScreener;

    @BindView(R.id.tv_MVRV_index)
    TextView tv_MVRV_index;
    @BindView(R.id.tv_h1_rsi)
    TextView tv_h1_rsi;
    @BindView(R.id.tv_h4_rsi)
    TextView tv_h4_rsi;
    @BindView(R.id.tv_h24_rsi)
    TextView tv_h24_rsi;

    @BindView(R.id.tv_vs_name1)
    TextView tv_vs_name1;
    @BindView(R.id.tv_vs_name2)
    TextView tv_vs_name2;

    @BindView(R.id.tv_vs_oi1)
    TextView tv_vs_oi1;
    @BindView(R.id.tv_vs_oi2)
    TextView tv_vs_oi2;

    @BindView(R.id.tv_vs_price1)
    TextView tv_vs_price1;
    @BindView(R.id.tv_vs_price2)
    TextView tv_vs_price2;

    @BindView(R.id.tv_vs_status1)
    TextView tv_vs_status1;
    @BindView(R.id.tv_vs_status2)
    TextView tv_vs_status2;
    @BindView(R.id.tv_ih_volatility)
    TextView tv_ih_volatility;

    @BindView(R.id.iv_next_Grayscale)LinearLayout ivNextGrayscale;
    @BindView(R.id.iv_next_fr_heatmap)LinearLayout iv_next_fr_heatmap;
    @BindView(R.id.tv_fr_heatmap)TextView tv_fr_heatmap;

    @BindView(R.id.tv_arp)TextView tv_arp;
    @BindView(R.id.tv_arp1)TextView tv_arp1;
    @BindView(R.id.tv_arp2)TextView tv_arp2;
    @BindView(R.id.tv_arp3)TextView tv_arp3;

    private HomeBalancesAdapter balancesAdapter;
    private ReturnsAdapter returnsAdapter;
    /**
     * Localized strings read once in initData. The first names the fear-greed series and the
     * second is joined with "BTC " to name the price series in the volatility and MVRV charts.
     */
    private String cryptoFearGreedTitle, priceLabel;
    /**
     * Zero margins on all four sides for the fear-greed chart, passed to AAChartModel.margin.
     */
    private Float[] chartMargin = new Float[]{0f, 0f, 0f, 0f};
    /**
     * Used as colorsTheme in drawChart, so series are colored in the order they are added: the
     * indicator series gets the first color and the price series the second.
     */
    private Object[] zoneColors = new String[]{"#10C985", "#ECA66B"};
    /**
     * neutralTextColor and itemBackgroundRes depend on night mode and are set in initData.
     * greenColor and redColor depend on themeMode and are set in updateThemeColors. Both colors
     * stay 0 until updateThemeColors has run.
     */
    private int neutralTextColor, itemBackgroundRes, greenColor, redColor;
    private String chartTextColor, extremeGreedLabel, greedLabel, neutralLabel, fearLabel, extremeFearLabel;
    /**
     * Cap on chart points. setBtcVolatility and setMarvList keep only the last 400 entries of each
     * list, for example entries 600 to 999 of a 1000-entry list.
     */
    private int maxPoints = 400;
    /**
     * Axis bounds handed to drawChart through fields instead of parameters. volatilityMin comes
     * only from setBtcVolatility, while priceMin and priceMax are overwritten by both
     * setBtcVolatility and setMarvList right before each one draws.
     */
    private float volatilityMin, priceMin, priceMax;

    /**
     * 是否为页面首次加载数据
     */
    private boolean firstLoad = true;


    /**
     * 切换到主 tab 1，并广播目标位置
     */
    private void selectMainTab(int index) {
        ((com.fenlezo.androidapp.MainActivity) getActivity()).switchToTab(1);
        // The activity must be a MainActivity or the cast throws. The tab switch happens first,
        // then the index is broadcast through the PositionBroadcaster singleton.
        com.fenlezo.androidapp.view.PositionBroadcaster.getInstance().notifyPositionChanged(index);
    }
    /**
     * 用户是否可见
     */
    private boolean userVisible = false;
    /**
     * True between onResume and onPause. It is one of the three conditions for reporting the
     * "market_indic" page.
     */
    private boolean resumed = false;
    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads those
     * arguments.
     */
    public static DataIndexFragment newInstance() {
        Bundle args = new Bundle();
        DataIndexFragment fragment = new DataIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores the presenter it receives and always builds a new ChartDataPresenter.
     */
    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dataindex;
    }

    /**
     * Registers for parent visibility, applies the day or night styling, caches strings, prepares
     * both lists and wires pull-to-refresh and chart touch handling. It does not load data itself;
     * the first load happens in setUserVisibleHint.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Registering only when the parent is a BaseMarketFragment lets the parent call
        // onVisibilityChanged. onDestroyView removes the same listener.
        try {
            if (getParentFragment() instanceof BaseMarketFragment) {
                ((BaseMarketFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // MyApplication.isNightMode picks the exchange-rate icon, the chart logo for all three
        // charts, the neutral text color, the card background and the chart text color. The chart
        // color is kept as a hex string because AAChart styles take strings.
        Resources resources = getResources();
        if (MyApplication.isNightMode) {
            ivExchangeRate.setImageResource(R.mipmap.exchange_rate);
            neutralTextColor = resources.getColor(R.color.fff);
            itemBackgroundRes = R.drawable.liq_item_bg_n;
            iv_logo3.setImageResource(R.mipmap.chartlogonight);
            iv_logo4.setImageResource(R.mipmap.chartlogonight);
            iv_logo5.setImageResource(R.mipmap.chartlogonight);
            chartTextColor  = "#ffffff";
        } else {
            ivExchangeRate.setImageResource(R.mipmap.exchange_rate_w);
            neutralTextColor = resources.getColor(R.color.OOO);
            itemBackgroundRes = R.drawable.liq_item_bg_w;
            iv_logo3.setImageResource(R.mipmap.chartlogoday);
            iv_logo4.setImageResource(R.mipmap.chartlogoday);
            iv_logo5.setImageResource(R.mipmap.chartlogoday);
            chartTextColor  = "#000000";
        }

        // Cached so setBtcVolatility and setMarvList can name their price series "BTC " plus this
        // label.
        priceLabel = getResources().getString(R.string.Price);
        llNextBalance.setBackgroundResource(itemBackgroundRes);
        llNextReturns.setBackgroundResource(itemBackgroundRes);
        llNextCrypto.setBackgroundResource(itemBackgroundRes);
        ll_next_volatility.setBackgroundResource(itemBackgroundRes);
        // The volatility card's "next" opens its full history.
        ll_next_volatility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BtcVolatilityHistoryActivity.class);
            }
        });
        ll_next_MVRV.setBackgroundResource(itemBackgroundRes);
        iv_next_rsi.setBackgroundResource(itemBackgroundRes);
        iv_next_VisualScreener.setBackgroundResource(itemBackgroundRes);
        iv_next_fr_heatmap.setBackgroundResource(itemBackgroundRes);
        ivNextGrayscale.setBackgroundResource(itemBackgroundRes);
        ll_ahr.setBackgroundResource(itemBackgroundRes);

        tvBalance.setTextColor(neutralTextColor);
        tvReturns.setTextColor(neutralTextColor);
        tv_crypto.setTextColor(neutralTextColor);
        tv_volatility.setTextColor(neutralTextColor);
        tvGrayscale.setTextColor(neutralTextColor);
        tvIhIndex.setTextColor(neutralTextColor);
        tvBtcGrayscale.setTextColor(neutralTextColor);
        tv_MVRV.setTextColor(neutralTextColor);
        tvBtcPrice.setTextColor(neutralTextColor);
        tv_ahr.setTextColor(neutralTextColor);
        tvRsi.setTextColor(neutralTextColor);
        tv_ih_volatility.setTextColor(neutralTextColor);
        tv_rsi_name.setTextColor(neutralTextColor);
        tvVisualScreener.setTextColor(neutralTextColor);
        tv_vs_name1.setTextColor(neutralTextColor);
        tv_vs_name2.setTextColor(neutralTextColor);
        tv_arp.setTextColor(neutralTextColor);
        tv_fr_heatmap.setTextColor(neutralTextColor);

        tv_MVRV_index.setTextColor(neutralTextColor);

        cryptoFearGreedTitle = resources.getString(R.string.CryptoFearGreedIndex);
        extremeGreedLabel = resources.getString(R.string.ExtremeGreed);
        greedLabel = resources.getString(R.string.Greed);
        neutralLabel = resources.getString(R.string.Neutral);
        fearLabel = resources.getString(R.string.Fear);
        extremeFearLabel = resources.getString(R.string.ExtremeFear);

        setupBalanceList();
        setupReturnsList();

        // A pull reloads every data set and ends the refresh animation after 2000 ms on a timer,
        // whether or not any response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAllData();
                DataIndexFragment.this.refreshLayout.finishRefresh(2000);

            }
        });
        // All three charts get the same horizontal-drag handling so that sideways gestures stay
        // with the chart.
        installTouchInterceptor(aaChartView);
        installTouchInterceptor(iHChartView);
        installTouchInterceptor(mvrvChartView);
    }

    /**
     * Shows a signed change in whole bitcoins with a " ₿" suffix, for example 12.6 becomes "+13 ₿"
     * in green.
     */
    private void showBtcChange(TextView tvBtc, double beforenum, int greenColor, int redColor, int neutralTextColor) {
        showSignedValue(tvBtc, beforenum, " ₿", greenColor, redColor, neutralTextColor);
    }

    private void showPercentChange(TextView tvBtc, double beforenum, int greenColor, int redColor, int neutralTextColor) {
        showSignedValue(tvBtc, beforenum, "%", greenColor, redColor, neutralTextColor);
    }

    /** 正数 +N{unit}、负数 N{unit}、0 显示 "0{unit}"，按符号着色 */
    private void showSignedValue(TextView tvBtc, double beforenum, String unit, int greenColor, int redColor, int neutralTextColor) {
        // The sign is tested before rounding. So 0.4 shows "+0%" in green, -0.4 shows "0%" in red
        // (Math.round(-0.4) is 0), and only an exact zero gets the neutral color.
        if (beforenum > 0) {
            tvBtc.setText("+" + Math.round(beforenum) + unit);
            tvBtc.setTextColor(greenColor);
        } else if (beforenum < 0) {
            tvBtc.setText(Math.round(beforenum) + unit);
            tvBtc.setTextColor(redColor);
        } else {
            tvBtc.setText("0" + unit);
            tvBtc.setTextColor(neutralTextColor);
        }
    }

    /**
     * Prints the raw Double with its sign, so 12.5 gives "+12.5%" in green and -3.0 gives "-3.0%"
     * in red. A null value throws on unboxing.
     */
    private void showSignedPercent(TextView tv, Double value) {
        tv.setText((value > 0 ? "+" + value : String.valueOf(value)) + "%");
        tv.setTextColor(value > 0 ? greenColor : value < 0 ? redColor : neutralTextColor);
    }

    /**
     * Colors a 0 to 100 reading: 60 and above is green, 40 up to but not including 60 is neutral,
     * and anything lower is red. For example, 59.99 is neutral and 39.99 is red.
     */
    private void showFearGreedValue(TextView tv, Double v) {
        tv.setText(NumberFormatUtils.formatUpTo2(v));
        if (v >= 60) {
            tv.setTextColor(greenColor);
        } else if (v >= 40 && v < 60) {
            tv.setTextColor(neutralTextColor);
        } else {
            tv.setTextColor(redColor);
        }
    }

    /**
     * Maps the signs of open-interest change and price change to one of four labels. Rising price
     * gives green and falling price gives red. If either value is exactly zero, no branch matches
     * and the view keeps its earlier text and color.
     */
    private void showLongShortStatus(TextView tv, Double oi, Double price) {
        if (oi > 0 && price > 0) {
            tv.setText(getResources().getString(R.string.LONGSENTERING_HOME));
            tv.setTextColor(greenColor);
        } else if (oi < 0 && price > 0) {
            tv.setText(getResources().getString(R.string.SHORTSCLOSING_HOME));
            tv.setTextColor(greenColor);
        } else if (oi < 0 && price < 0) {
            tv.setText(getResources().getString(R.string.LONGSCLOSING_HOME));
            tv.setTextColor(redColor);
        } else if (oi > 0 && price < 0) {
            tv.setText(getResources().getString(R.string.SHORTSENTERING_HOME));
            tv.setTextColor(redColor);
        }
    }

    /**
     * Builds a y-axis band from "from" to "to" with a bold label drawn 10 px in from the left and
     * centered vertically. drawFearGreedChart uses it for the five sentiment bands.
     */
    private AAPlotBandsElement createPlotBand(int from, int to, String label, String color, String fontColor) {
        return new AAPlotBandsElement()
                .from(from)
                .to(to)
                .label(new AALabel()
                        .text(label)
                        .style(new AAStyle().color(fontColor).fontWeight("bold"))
                        .align("left")
                        .x(10)
                        .verticalAlign("middle")
                        .rotation(0)
                )
                .color(color);
    }

    /**
     * Lets a chart keep horizontal drags instead of losing them to a scrolling parent.
     */
    private void installTouchInterceptor(final AAChartView chart) {
        chart.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN records the start point. Each ACTION_MOVE compares the total
                // horizontal and vertical travel from that point.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endX = event.getX();
                        float endY = event.getY();

                        // If the gesture is more horizontal than vertical (for example dx 30, dy
                        // 10), the immediate parent is told not to intercept. Android clears that
                        // request when the next gesture begins.
                        if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the chart view still handles its
                // own touch events.
                return false;
            }
        });
    }

    /**
     * Fires all data requests at once without waiting for any of them. Each result arrives later
     * through its own view callback, in whatever order the presenter delivers it.
     */
    private void loadAllData() {
        loadBalanceData();
        presenter.loadBalanceList();
        presenter.loadIndexHistory();
        presenter.loadIndexAhrData();
        presenter.loadPriceChangeHistory("BTC", "18", "");

        presenter.loadRsiMap();
        presenter.loadMarketVolatility();
        presenter.loadFrRateIndex();
        presenter.loadBtcVolatility60();
        presenter.loadMarvList();

    }

    /**
     * Requests only the Grayscale ETF data through loadGrayscaleEtfGbtc.
     */
    private void loadBalanceData() {
        presenter.loadGrayscaleEtfGbtc();

    }

    /**
     * Sets up the balance list in a one-column grid. It starts with three references to the same
     * empty model so the card shows three rows before real data arrives.
     */
    private void setupBalanceList() {
        try {
            balancesAdapter = new HomeBalancesAdapter(getActivity());
            MyGridLayoutManager balanceLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            balanceRecyclerView.setLayoutManager(balanceLayoutManager);
            balanceRecyclerView.setAdapter(balancesAdapter);
            BalanceListModel crateModel = new BalanceListModel();
            List<BalanceListModel> balanceData = new ArrayList<>();
            balanceData.add(crateModel);
            balanceData.add(crateModel);
            balanceData.add(crateModel);
            balancesAdapter.setList(balanceData);
            balancesAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Clicks repeated within ClickThrottle's time window for the same view id are
                    // dropped. Otherwise the item opens the same screen and reports the same tag
                    // as the ll_next_balance card in onViewClicked.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    openActivity(BalancesActivity.class);
                    if (null != appHelper) {
                        appHelper.trackPage("market_indic_balance", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws an area chart with two y-axes: the indicator on axis 0 and the BTC price on axis 1.
     * type "marv" selects the MVRV axis, tooltip and chart view; any other type draws the
     * volatility chart. The volatility axis min comes from volatilityMin and both price bounds
     * from priceMin and priceMax, so the caller must set those fields first.
     */
    private void drawChart(final String[] dates, Object[] data, int step, String type) {
        AAChartModel chartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor("#00000000")
                .categories(dates)
                .xAxisVisible(false)
                .colorsTheme(zoneColors)
                .axesTextColor(chartTextColor)
                .series(data);

        AAYAxis yAxis;
        // The MVRV axis has no min, so the chart picks its own range, which may include negative
        // z-scores.
        if (type.equals("marv")) {
            yAxis = new AAYAxis()
                    .lineWidth(0.5f)
                    .visible(false)
                    .labels(new AALabels()
                            .align("left")
                            .x(5f)
                            .formatter(ChartScripts.valueFormatScript(userInfo.getLanguage()))
                            .style(new AAStyle().color(chartTextColor))
                    )
                    .tickPosition("inside")
                    .title(new AATitle().text(""));

        } else {
            // The volatility axis starts at volatilityMin, 90% of the lowest value in view. For
            // example, a minimum of 40 gives an axis floor of 36, which keeps the area from being
            // squashed against zero.
            yAxis = new AAYAxis()
                    .gridLineWidth(0f)
                    .lineWidth(0.5f)
                    .tickWidth(0f)
                    .visible(false)
                    .min(volatilityMin)
                    .tickLength(5f)
                    .labels(new AALabels()
                            .align("left")
                            .x(5f)
                            .formatter(ChartScripts.unitValueSuffixFormatScript(userInfo.getLanguage(),"%"))
                            .style(new AAStyle().color(chartTextColor))
                    )
                    .tickPosition("inside")
                    .title(new AATitle().text(""));

        }

        // The price axis is drawn on the opposite side, bounded by priceMin and priceMax (90% and
        // 110% of the visible prices). For example, a range of 20000 to 70000 gives an axis from
        // 18000 to 77000.
        AAYAxis yAxis2 = new AAYAxis()
                .visible(false)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7d)
                .min(priceMin)
                .max(priceMax)
                .opposite(true)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(chartTextColor))
                )
                .tickPosition("inside")
                .title(new AATitle().text(""));


        // The options are built from the model first. The two-axis array then replaces the axis
        // setup on those options, so the series' yAxis indexes 0 and 1 refer to this array.
        AAOptions chartOptions = AAOptionsConstructor.configureChartOptions(chartModel);

        chartOptions.yAxisArray(new AAYAxis[]{yAxis, yAxis2});

        // Both tooltip scripts rely on points[0] being the indicator series on axis 0 and
        // points[1] the price series on axis 1. That is the se1, se2 order the callers add to
        // dataConfigList. The price line is prefixed with '$'. volatilityTooltip also appends '%' to the
        // indicator value and uses narrower 60px name labels.
        String mvrvTooltip = "var yValue = this.points[0].y;\n" +
                " var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$'+ this.points[1].y +'</span><br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(yValue)  +'</span><br/>';\n" +
                " return s;";

        String volatilityTooltip = "var yValue = this.points[0].y;\n" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:60px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' + this.points[1].y +'</span><br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:60px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(yValue) +'%'+'</span><br/>';\n" +
                " return s;";

        // The formatter is wrapped by ChartScripts.customScript with the user's language. That
        // wrapper is what the scripts rely on for unitFormat.
        chartOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), type.equals("marv")?mvrvTooltip:volatilityTooltip))
        );
        // Only the chart that was drawn gets its logo shown; the logos are set up in initData but
        // only made visible here.
        if (type.equals("marv")) {
            mvrvChartView.aa_drawChartWithChartOptions(chartOptions);
            iv_logo5.setVisibility(View.VISIBLE);

        } else {
            aaChartView.aa_drawChartWithChartOptions(chartOptions);
            iv_logo4.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refreshes the balance adapter's colors and then picks the up and down colors. themeMode 0
     * uses green for gains, and any other mode swaps them so gains are red. Every value callback
     * reads these two fields, so this runs before loadAllData.
     */
    private void updateThemeColors() {
        try {
            balancesAdapter.refreshColors();
            if (MyApplication.themeMode == 0) {
                greenColor = getResources().getColor(R.color.base_text_green);
                redColor = getResources().getColor(R.color.base_text_red);
            } else {
                greenColor = getResources().getColor(R.color.base_text_red);
                redColor = getResources().getColor(R.color.base_text_green);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the fear-greed index as a spline over fixed 0 to 100 sentiment bands, with the BTC
     * price on a hidden second axis. max and min are the raw price extremes from setIndexHistory.
     */
    private void drawFearGreedChart(Object[] data, final String[] dates, double max, double min) {
        // About three x-axis labels across the range: 90 dates give a tick interval of 30.
        AAChartModel chartModel = new AAChartModel()
                .chartType("spline")
                .backgroundColor("#00000000")
                .title("")
                .subtitle("")
                .margin(chartMargin).categories(dates)
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .dataLabelsEnabled(false)
                .xAxisTickInterval(dates.length / 3)
                .series(data);

        // Five 20-point bands from ExtremeFear to ExtremeGreed. Only the two outer bands get a
        // fill, which depends on night mode; the inner three are transparent and only show their
        // colored label.
        AAPlotBandsElement[] plotBands = {
                createPlotBand(0, 20, getResources().getString(R.string.ExtremeFear), MyApplication.isNightMode ? "#3A2424" : "#fef2f4", "#e07054"),
                createPlotBand(20, 40, getResources().getString(R.string.Fear), "#00000000", "#f6a261"),
                createPlotBand(40, 60, getResources().getString(R.string.Neutral), "#00000000", "#ebc669"),
                createPlotBand(60, 80, getResources().getString(R.string.Greed), "#00000000", "#93d900"),
                createPlotBand(80, 100, getResources().getString(R.string.ExtremeGreed), MyApplication.isNightMode ? "#1F4330" : "#e9fcf6", "#14c784")
        };

        // Fixed ticks at every band edge keep the sentiment axis at 0 to 100 whatever the data is.
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .tickPositions(new Object[]{0, 20, 40, 60, 80, 100})
                .labels(new AALabels()
                        .align("left")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(chartTextColor))
                )
                .tickPosition("inside")
                .plotBands(plotBands)
                .title(new AATitle().text(""));

        // The hidden price axis goes down to 80% of the lowest price, for example 30000 becomes
        // 24000, so the price line sits above the bottom band. The top stays at the exact maximum.
        AAYAxis yAxis2 = new AAYAxis()
                .visible(false)
                .opposite(false)
                .max(max)
                .min(min * 0.8f)
                .gridLineWidth(0f)
                .offset(0)
                .labels(new AALabels()
                        .align("right")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(chartTextColor))
                )
                .title(new AATitle().text(""));

        // The chart type is forced to spline at the options level, matching the model's chartType.
        AAOptions chartOptions = AAOptionsConstructor.configureChartOptions(chartModel)
                .chart(new AAChart()
                        .type("spline")
                );

        chartOptions.yAxisArray(new AAYAxis[]{yAxis, yAxis2});

        // The tooltip colors the index dot by range, shows the raw index value and then the price
        // with a '$' prefix. It reads points[0] as the index and points[1] as the price, which is
        // the se1, se2 order in setIndexHistory.
        chartOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), "var yValue = this.points[0].y;\n" +
                        "    var color;\n" +
                        "    if (yValue >= 0 && yValue <= 20) {\n" +
                        "        color = '#e07054';\n" +
                        "    } else if (yValue >= 21 && yValue <= 40) {\n" +
                        "        color = '#f6a261';\n" +
                        "    } else if (yValue >= 41 && yValue <= 60) {\n" +
                        "        color = '#ebc669';\n" +
                        "    } else if (yValue >= 61 && yValue <= 80) {\n" +
                        "        color = '#93d900';\n" +
                        "    } else if (yValue >= 81 && yValue <= 100) {\n" +
                        "        color = '#14c784';\n" +
                        "    }\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        "    s +='<span style=color:'+color+';font-size:10px>\u25C9</span>'+this.points[0].series.name + ': ' + yValue ;\n" +
                        "    s += '<br/>';\n" +
                        "    s +='<span style=color:'+this.points[1].series.color+';font-size:10px>\u25C9</span>'+ this.points[1].series.name + ': $' + this.points[1].y+'';\n" +
                        "    return s;"))
        );
        iHChartView.aa_drawChartWithChartOptions(chartOptions);
        iv_logo3.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the returns list in a one-column grid. Rows come from onPriceChangeHistory, and
     * tapping a row opens the full price change history with the same analytics tag as the
     * ll_next_Returns card.
     */
    private void setupReturnsList() {
        returnsAdapter = new ReturnsAdapter();
        MyGridLayoutManager returnsLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewLeft.setLayoutManager(returnsLayoutManager);
        recyclerViewLeft.setAdapter(returnsAdapter);
        returnsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ClickThrottle.isRepeatTimed(view.getId())) {
                    return;
                }
                openActivity(PriceChangeHistoryActivity.class);
                if (null != appHelper) {
                    appHelper.trackPage("market_indic_returns", false);
                }
            }
        });
    }

    @Override
    public void showChainVBalance(ChainVBalanceModel model) {
    }

    /**
     * The three price percentages are shown rounded to whole percent, and the trust holding
     * changes are shown rounded to whole bitcoins. Any failure here is rethrown as a
     * RuntimeException instead of being printed like in the other callbacks.
     */
    @Override
    public void setGbtc(EtfGbtcModel model) {
        try {
            showPercentChange(tvBtc1d, model.getPriceChangePercent1d(), greenColor, redColor, neutralTextColor);
            showPercentChange(tvBtc7d, model.getPriceChangePercent7d(), greenColor, redColor, neutralTextColor);
            showPercentChange(tvBtc30d, model.getPriceChangePercent30d(), greenColor, redColor, neutralTextColor);

            showBtcChange(tvGrayscale1d, model.getTotalBitcoinInTrustChange1d(), greenColor, redColor, neutralTextColor);
            showBtcChange(tvGrayscale7d, model.getTotalBitcoinInTrustChange7d(), greenColor, redColor, neutralTextColor);
            showBtcChange(tvGrayscale30d, model.getTotalBitcoinInTrustChange30d(), greenColor, redColor, neutralTextColor);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Turns a map of period key to per-quarter entries into up to four ReturnModel rows.
     */
    @Override
    public void onPriceChangeHistory(PriceChangeHistoryModel model) {
        try {
            List<String> t = new ArrayList<>();
            List<List<BtcHistoryModel>> list = new ArrayList<>();
            // The map is replaced by a key-sorted copy, so keys and values can be read in a known
            // order.
            model.setData(MapUtils.sortByKey(model.getData()));
            for (String key : model.getData().keySet()) {
                t.add(key);
                list.add(model.getData().get(key));
            }
            // Both lists are reversed the same way, so each key still pairs with its value. Index
            // 0 then holds the last key of the sorted order. With fewer than four keys, subList(0,
            // 4) throws, the catch skips the update and the list keeps its old rows.
            Collections.reverse(t);
            List<String> times = t.subList(0, 4);
            Collections.reverse(list);
            List<List<BtcHistoryModel>> item = list.subList(0, 4);
            List<ReturnModel> returnMoels = new ArrayList<>();
            // Each row takes the priceChangePercent of up to the first four entries as Q1 to Q4. A
            // row with only two entries leaves Q3 and Q4 unset.
            for (int j = 0; j < item.size(); j++) {
                ReturnModel returnMoel = new ReturnModel();
                returnMoel.setTime(times.get(j));
                int size = item.get(j).size();
                if (size > 0) {
                    returnMoel.setQ1(item.get(j).get(0).getPriceChangePercent());
                }
                if (size > 1) {
                    returnMoel.setQ2(item.get(j).get(1).getPriceChangePercent());
                }
                if (size > 2) {
                    returnMoel.setQ3(item.get(j).get(2).getPriceChangePercent());
                }
                if (size > 3) {
                    returnMoel.setQ4(item.get(j).get(3).getPriceChangePercent());
                }
                returnMoels.add(j, returnMoel);
            }
            returnsAdapter.setList(returnMoels);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows at most the first three balance rows, for example three out of ten. A shorter list or
     * null is passed to the adapter as it is.
     */
    @Override
    public void showBalanceList(List<BalanceListModel> balanceData) {
        try {
            if (null != balanceData && balanceData.size() >= 3) {
                balancesAdapter.setList(balanceData.subList(0, 3));
            } else {
                balancesAdapter.setList(balanceData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Averages the 1h, 4h and 24h RSI over every model in the list and shows each mean with the 60
     * and 40 color thresholds of showFearGreedValue.
     */
    @Override
    public void showRsiMap(List<RsiModel> rsiData) {
        try {
            double sum1h = 0, sum4h = 0, sum24h = 0;
            for (int i = 0; i < rsiData.size(); i++) {
                RsiModel m = rsiData.get(i);
                sum1h += m.getRsi1h();
                sum4h += m.getRsi4h();
                sum24h += m.getRsi24h();
            }
            // For an empty list n is 0 and each mean is 0/0, which is NaN. NaN fails both
            // comparisons in showFearGreedValue, so the values are colored red.
            int n = rsiData.size();
            showFearGreedValue(tv_h1_rsi, sum1h / n);
            showFearGreedValue(tv_h4_rsi, sum4h / n);
            showFearGreedValue(tv_h24_rsi, sum24h / n);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by the parent BaseMarketFragment. The flag is remembered so that onResume or
     * setUserVisibleHint can still report the page later if they become true after this call.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        pendingReport = visible;
        if (visible && resumed && userVisible && appHelper != null) {
            appHelper.trackPage("market_indic", false);
        }
    }

    /**
     * Draws the fear-greed card from the first history entry only: the latest value is shown as
     * text and as a sentiment label, and the full series goes to the chart.
     */
    @Override
    public void setIndexHistory(List<IndexHistoryModel> data) {
        try {
            // Cleared before any parsing, so once a history response arrives, later visibility
            // changes no longer trigger a full reload, even if the rest of this method fails.
            firstLoad = false;
            IndexHistoryModel m = data.get(0);
            List<Double> values = new ArrayList<>(m.getValues());
            List<Double> prices = new ArrayList<>(m.getPrices());

            Double maxPrice = Collections.max(prices);
            Double minPrice = Collections.min(prices);

            Object[] valueData = new Object[values.size()];
            values.toArray(valueData);

            // The latest value is the last element of values. Its truncated text is both shown and
            // parsed for the label.
            String d = "" + values.get(values.size() - 1);
            String s = NumberFormatUtils.truncateDecimal(d);
            tvIhIndex.setText(s);

            // If the truncated text is not a plain integer, parseInt throws and the catch skips
            // the label and the chart. The ranges close on the upper edge: 20 is extreme fear and
            // 21 is fear. A value outside 0 to 100 leaves the previous label.
            int num = Integer.parseInt(s);
            if (num >= 0 && num <= 20) {
                tvGreedyText.setText(extremeFearLabel);
            } else if (num > 20 && num <= 40) {
                tvGreedyText.setText(fearLabel);
            } else if (num > 40 && num <= 60) {
                tvGreedyText.setText(neutralLabel);
            } else if (num > 60 && num <= 80) {
                tvGreedyText.setText(greedLabel);
            } else if (num > 80 && num <= 100) {
                tvGreedyText.setText(extremeGreedLabel);

            }

            // Dates are reformatted one to one, so the category count equals the number of dates
            // and should match the number of values.
            List<String> dates = data.get(0).getDates();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < dates.size(); i++) {
                String str = DateFormats.formatSlashDate(dates.get(i));
                list.add(str);
            }
            String[] listStr = new String[list.size()];
            list.toArray(listStr);

            List<Object> dataConfigList = new ArrayList<>();
            // The zones color the line by the same 20-point steps as the plot bands. The last zone
            // has no value, so it covers everything above 80.
            AASeriesElement se1 = new AASeriesElement()
                    .name(cryptoFearGreedTitle)
                    .lineWidth(1.3f)
                    .yAxis(0)
                    .zones(new AAZonesElement[]{
                            new AAZonesElement().value(20).color("#e07054"),
                            new AAZonesElement().value(40).color("#f6a261"),
                            new AAZonesElement().value(60).color("#ebc669"),
                            new AAZonesElement().value(80).color("#93d900"),
                            new AAZonesElement().color("#14c784")
                    }).data(valueData);
            // The price series is plotted on the hidden axis 1, whose bounds drawFearGreedChart
            // derives from maxPrice and minPrice.
            AASeriesElement se2 = new AASeriesElement()
                    .type("spline")
                    .name(getResources().getString(R.string.Price))
                    .data(prices.toArray())
                    .color("#bfbfbf")
                    .lineWidth(1.3)
                    .yAxis(1);
            dataConfigList.add(se1);
            dataConfigList.add(se2);

            Object[] dataArray = new Object[dataConfigList.size()];
            dataConfigList.toArray(dataArray);

            // se1 was added before se2, which is the points[0] and points[1] order the tooltip
            // expects.
            drawFearGreedChart(dataArray, listStr, maxPrice, minPrice);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the rate from column 4 of the first row and projects it over 30, 180 and 365 days,
     * multiplying each by the day count and by 3. For example, 0.01 gives 0.9%, 5.4% and 10.95%.
     * Zero counts as positive and is shown in green.
     */
    @Override
    public void setIndexSeries(List<List<Number>> raw) {
        try {
            Double fr = raw.get(0).get(4).doubleValue();
            tv_arp1.setText(NumberFormatUtils.formatUpTo3(fr * 30.0 * 3.0) + "%");
            tv_arp2.setText(NumberFormatUtils.formatUpTo3(fr * 180.0 * 3.0) + "%");
            tv_arp3.setText(NumberFormatUtils.formatUpTo3(fr * 365.0 * 3.0) + "%");
            if (fr >= 0) {
                tv_arp1.setTextColor(greenColor);
                tv_arp2.setTextColor(greenColor);
                tv_arp3.setTextColor(greenColor);
            } else {
                tv_arp1.setTextColor(redColor);
                tv_arp2.setTextColor(redColor);
                tv_arp3.setTextColor(redColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs at least eight entries. The last is the current value, size-2 the previous one and
     * size-8 seven entries back. With no try block here, a shorter list throws out of this method.
     */
    @Override
    public void showIndexAhr(List<IndexAhrModel> result) {
        // Change percentages are (new - old) / old * 100. For example, an AHR999 of 1.0 against
        // 0.8 the day before gives +25%. An old value of zero gives an infinite or NaN result.
        Double newData = result.get(result.size() - 1).getAhr999();
        Double yesterdayData = result.get(result.size() - 2).getAhr999();
        Double sevenDays = result.get(result.size() - 8).getAhr999();

        Double d = (newData - yesterdayData) / yesterdayData * 100;
        Double d2 = (newData - sevenDays) / sevenDays * 100;
        if (d >= 0) {
            ahr_1.setText("+" + NumberFormatUtils.formatUpTo2(d) + "%");
            ahr_1.setTextColor(greenColor);
        } else {
            ahr_1.setText(NumberFormatUtils.formatUpTo2(d) + "%");
            ahr_1.setTextColor(redColor);
        }

        if (d2 >= 0) {
            ahr_7.setText("+" + NumberFormatUtils.formatUpTo2(d2) + "%");
            ahr_7.setTextColor(greenColor);
        } else {
            ahr_7.setText(NumberFormatUtils.formatUpTo2(d2) + "%");
            ahr_7.setTextColor(redColor);
        }
        // The advice text depends only on the latest AHR999 and is written to both the AHR and BTC
        // rows. Below 0.45 gives atTheBottom, above 1.2 gives "-", and 0.45 through 1.2 inclusive
        // gives fixedInvestment.
        if (newData < 0.45) {
            ahr_30.setText(getResources().getString(R.string.atTheBottom));
            btc_30.setText(getResources().getString(R.string.atTheBottom));
        } else if (newData > 1.2) {
            ahr_30.setText("-");
            btc_30.setText("-");
        } else {
            ahr_30.setText(getResources().getString(R.string.fixedInvestment));
            btc_30.setText(getResources().getString(R.string.fixedInvestment));
        }

        // The same 1-entry and 7-entry changes are computed for getValue, which fills the btc_1
        // and btc_7 rows.
        Double newData2 = result.get(result.size() - 1).getValue();
        Double yesterdayData2 = result.get(result.size() - 2).getValue();
        Double sevenDays2 = result.get(result.size() - 8).getValue();
        Double d3 = (newData2 - yesterdayData2) / yesterdayData2 * 100;
        Double d4 = (newData2 - sevenDays2) / sevenDays2 * 100;
        if (d3 >= 0) {
            btc_1.setText("+" + NumberFormatUtils.formatUpTo2(d3) + "%");
            btc_1.setTextColor(greenColor);
        } else {
            btc_1.setText(NumberFormatUtils.formatUpTo2(d3) + "%");
            btc_1.setTextColor(redColor);
        }

        if (d4 >= 0) {
            btc_7.setText("+" + NumberFormatUtils.formatUpTo2(d4) + "%");
            btc_7.setTextColor(greenColor);
        } else {
            btc_7.setText(NumberFormatUtils.formatUpTo2(d4) + "%");
            btc_7.setTextColor(redColor);
        }
    }


    /**
     * Set in onCreateView and used in onDestroyView to release the ButterKnife bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds the views after super.onDestroyView and removes this fragment from the parent's
     * listeners so the parent stops calling onVisibilityChanged. A failure in either step is
     * printed and ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof BaseMarketFragment) {
                ((BaseMarketFragment) getParentFragment()).removeListener(DataIndexFragment.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing resumed stops onVisibilityChanged and setUserVisibleHint from reporting while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * pendingReport is not cleared after reporting, so each resume while the parent is visible and
     * the page is user-visible reports "market_indic" again.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (pendingReport && userVisible && appHelper != null) {
            appHelper.trackPage("market_indic", false);
        }
    }

    /**
     * The tag of the current click; a branch without a tag leaves it null and nothing is reported.
     */
    private String analyticsTags;
    /**
     * A single handler for the listed card views opens the screen for each card and then reports
     * its analytics tag, if it has one.
     */
    @OnClick({R.id.ll_next_Returns, R.id.ll_next_balance,
            R.id.iv_next_Grayscale,R.id.rl_CryptoFear, R.id.ll_next_MVRV,
            R.id.iv_next_VisualScreener, R.id.iv_next_rsi,R.id.iv_next_fr_heatmap,R.id.ll_ahr})
    public void onViewClicked(View view) {
        // Repeat clicks on the same view id within ClickThrottle's window are ignored before any
        // screen is opened.
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        analyticsTags = null;
        switch (view.getId()) {
            case R.id.iv_next_funding_rates:
                selectMainTab(2);
                break;
            case R.id.ll_next_balance:
                openActivity(BalancesActivity.class);
                analyticsTags ="market_indic_balance";
                break;
            case R.id.ll_next_Returns:
                openActivity(PriceChangeHistoryActivity.class);
                analyticsTags ="market_indic_returns";
                break;
            case R.id.ll_next_MVRV:
                openActivity(MarvActivity.class);
                break;

            case R.id.ll_ahr:
                openActivity(com.fenlezo.androidapp.app.home.fragment.IndexAhrChartActivity.class);
                analyticsTags = "market_indic_ahr999";
                break;
            case R.id.iv_next_rsi:
                openActivity(RsiActivity.class);
                analyticsTags = "market_indic_rsi";
                break;
            case R.id.iv_next_VisualScreener:
                openActivity(VisualScreeneActivity.class);
                analyticsTags = "market_indic_visual";
                break;
            case R.id.rl_CryptoFear:
                openActivity(GreedFearActivity.class);
                analyticsTags = "market_indic_feargreed";
                break;

            case R.id.iv_next_Grayscale:
                openActivity(GrayscaleActivity.class);
                analyticsTags = "market_indic_grayscale";
                break;
            case R.id.iv_next_fr_heatmap:
                openActivity(FrHeatmapActivity.class);
                analyticsTags = "market_indic_fundingheatmap";
                break;
        }

        // The tag is reported after the screen is opened, and only when both appHelper and a tag
        // exist.
        if (null != appHelper && null != analyticsTags) {
            appHelper.trackPage(analyticsTags, false);
        }
    }

    /**
     * Finds the two symbols with the largest open-interest change in one pass and fills two
     * screener rows with symbol, OI change, price change and a long/short status.
     */
    @Override
    public void showMarketVolatility(List<VisalModel> visalModel) {
        try {
            // Tracing [5, 9, 7]: i=0 sets n=0; at i=1, 9 > 5 moves 0 into m and sets n=1; at i=2,
            // 7 is not above 9 but is above 5, so m=2. A tie with the leader goes to m, so [5, 5]
            // gives n=0 and m=1.
            int n = -1, m = -1; //n=OI 变化最大项下标，m=次大项
            for (int i = 0; i < visalModel.size(); i++) {
                if (n == -1 || visalModel.get(i).getOiChangePercent() > visalModel.get(n).getOiChangePercent()) {
                    m = n;
                    n = i;
                } else if (m == -1 || visalModel.get(i).getOiChangePercent() > visalModel.get(m).getOiChangePercent()) {
                    m = i;
                }
            }
            // With fewer than two models, n or m stays -1. get(-1) then throws before any view is
            // changed, and the catch leaves the rows as they were.
            VisalModel bigModel = visalModel.get(n); //OI 变化最大的币种
            VisalModel bigModel1 = visalModel.get(m); //次大项
            tv_vs_name1.setText(bigModel.getSymbol());
            showSignedPercent(tv_vs_oi1, bigModel.getOiChangePercent());
            showSignedPercent(tv_vs_price1, bigModel.getPriceChangePercent());
            // The status views get the symbol first. showLongShortStatus below replaces it unless
            // OI change or price change is exactly zero.
            tv_vs_status1.setText(bigModel.getSymbol());

            tv_vs_name2.setText(bigModel1.getSymbol());
            showSignedPercent(tv_vs_oi2, bigModel1.getOiChangePercent());
            showSignedPercent(tv_vs_price2, bigModel1.getPriceChangePercent());
            tv_vs_status2.setText(bigModel1.getSymbol());

            showLongShortStatus(tv_vs_status1, bigModel.getOiChangePercent(), bigModel.getPriceChangePercent());
            showLongShortStatus(tv_vs_status2, bigModel1.getOiChangePercent(), bigModel1.getPriceChangePercent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the trigger for loading. Each time the page becomes visible while firstLoad is still
     * true, the colors are refreshed and every request is sent again. This repeats until
     * setIndexHistory receives a response.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // updateThemeColors runs before loadAllData so greenColor and redColor are set before
            // any callback uses them.
            if (isVisibleToUser && firstLoad) {
                updateThemeColors();
                loadAllData();
            }
            // userVisible is set only after the load check, then the page report is tried with the
            // new value, just as onResume and onVisibilityChanged do.
            userVisible = isVisibleToUser;
            if (pendingReport && resumed && userVisible && appHelper != null) {
                appHelper.trackPage("market_indic", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the latest volatility and draws volatility and BTC price for the last maxPoints
     * entries. A null model is ignored.
     */
    @Override
    public void setBtcVolatility(BtcVolatilityModel model) {
        if (null != model) {
            try {
                // The text uses the last value of the full list, before trimming. An empty list
                // makes get(-1) throw, which the catch handles, and nothing is drawn.
                tv_ih_volatility.setText(String.valueOf(model.getBl().get(model.getBl().size() - 1)) + "%");
                List<String> dateData = model.getTime();
                // Dates, volatility and prices are each trimmed to their own last 400 entries.
                // This assumes the three lists end on the same day; lists of different lengths
                // keep different start points.
                if (dateData.size() > maxPoints) {
                    dateData = dateData.subList(dateData.size() - maxPoints, dateData.size());
                }
                List<Double> volatilityData = model.getBl();
                if (volatilityData.size() > maxPoints) {
                    volatilityData = volatilityData.subList(volatilityData.size() - maxPoints, volatilityData.size());
                }
                List<Double> priceData = model.getPrice();
                if (priceData.size() > maxPoints) {
                    priceData = priceData.subList(priceData.size() - maxPoints, priceData.size());
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dateData.size(); i++) {
                    String str = DateFormats.formatSlashDate(dateData.get(i));
                    list.add(str);
                }
                String[] listStr = new String[list.size()];
                list.toArray(listStr);

                List<Object> dataConfigList = new ArrayList<>();
                // The volatility axis floor is set to 90% of the visible minimum before drawChart
                // reads it.
                volatilityMin = (float) (Collections.min(volatilityData) * 0.9);
                Object[] volatilityDataList = new Object[volatilityData.size()];
                volatilityData.toArray(volatilityDataList);
                AASeriesElement se1 = new AASeriesElement()
                        .name(getResources().getString(R.string.Volatilitys))
                        .type("area")
                        .lineWidth(0.5f)
                        .fillColor(AAGradientColor.springGreensColor())
                        .fillOpacity(0.5f)
                        .yAxis(0)
                        .data(volatilityDataList);
                dataConfigList.add(se1);


                // The price bounds are 90% and 110% of the visible prices and are written to
                // shared fields that drawChart reads right after. For example, prices from 30000
                // to 60000 give an axis of 27000 to 66000.
                priceMin = (float) (Collections.min(priceData) * 0.9);
                priceMax = (float) (Collections.max(priceData) * 1.1);

                Object[] priceDataList = new Object[priceData.size()];
                priceData.toArray(priceDataList);
                AASeriesElement se2 = new AASeriesElement()
                        .type("spline")
                        .name("BTC " + priceLabel)
                        .lineWidth(1f)
                        .yAxis(1)
                        .data(priceDataList);
                dataConfigList.add(se2);

                Object[] dataArray = new Object[dataConfigList.size()];
                dataConfigList.toArray(dataArray);

                // se1 (volatility) then se2 (price) matches the points[0] and points[1] order in
                // volatilityTooltip. Any type other than "marv" sends the chart to aaChartView.
                drawChart(listStr, dataArray, list.size() / 4, "Volatilitys");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the MVRV entries into date, z-score and price lists, shows the latest z-score to four
     * decimals and draws z-score and price for the last maxPoints entries. A null list is ignored.
     */
    @Override
    public void setMarvList(List<MarvListModel> model) {
        if (null != model) {
            try {
                List<String> dateData = new ArrayList<>();
                List<Double> marvZscoreData = new ArrayList<>();
                List<Double> priceData = new ArrayList<>();
                // All three lists grow by one entry per model, so they always have the same length
                // and trim to the same dates.
                for (int i = 0; i < model.size(); i++) {
                    MarvListModel m = model.get(i);
                    dateData.add(m.getDateTime());
                    marvZscoreData.add(m.getZscore());
                    priceData.add(m.getBtcPrice());
                }
                // The text uses the latest z-score before trimming. An empty model list throws
                // here, and the catch skips the chart.
                tv_MVRV_index.setText(NumberFormatUtils.formatUpTo4(marvZscoreData.get(marvZscoreData.size() - 1)));
                if (dateData.size() > maxPoints) {
                    dateData = dateData.subList(dateData.size() - maxPoints, dateData.size());
                }
                if (marvZscoreData.size() > maxPoints) {
                    marvZscoreData = marvZscoreData.subList(marvZscoreData.size() - maxPoints, marvZscoreData.size());
                }
                if (priceData.size() > maxPoints) {
                    priceData = priceData.subList(priceData.size() - maxPoints, priceData.size());
                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < dateData.size(); i++) {
                    String str = DateFormats.formatSlashDate(dateData.get(i));
                    list.add(str);
                }
                String[] listStr = new String[list.size()];
                list.toArray(listStr);

                List<Object> dataConfigList = new ArrayList<>();

                Object[] marvZscoreDataList = new Object[marvZscoreData.size()];
                marvZscoreData.toArray(marvZscoreDataList);
                AASeriesElement se1 = new AASeriesElement()
                        .name(getResources().getString(R.string.BitcoinMVRV))
                        .type("spline")
                        .lineWidth(1f)
                        .yAxis(0)
                        .data(marvZscoreDataList);
                dataConfigList.add(se1);

                // These overwrite the price bounds that setBtcVolatility may have set. That is
                // safe only because each method sets them right before its own drawChart call.
                priceMin = (float) (Collections.min(priceData) * 0.9);
                priceMax = (float) (Collections.max(priceData) * 1.1);

                Object[] priceDataList = new Object[priceData.size()];
                priceData.toArray(priceDataList);
                AASeriesElement se2 = new AASeriesElement()
                        .type("spline")
                        .name("BTC " + priceLabel)
                        .lineWidth(1f)
                        .yAxis(1)
                        .data(priceDataList);
                dataConfigList.add(se2);

                Object[] dataArray = new Object[dataConfigList.size()];
                dataConfigList.toArray(dataArray);

                // The "marv" type selects the MVRV axis, the MVRV tooltip and mvrvChartView, and
                // needs the se1 z-score and se2 price order used above.
                drawChart(listStr, dataArray, list.size() / 4, "marv");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The last parent visibility value received through onVisibilityChanged. It starts false, so
     * no page report happens until the parent first reports that it is visible.
     */
    private boolean pendingReport = false;


}
