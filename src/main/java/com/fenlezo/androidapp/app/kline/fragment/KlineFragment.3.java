package com.fenlezo.androidapp.app.kline.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.ListenerHub;
import app.callback.PeriodCallback;

import app.chart.util.ChartTouchListener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.adapter.MyPagerAdapter;
import com.fenlezo.androidapp.app.market.fragment.KlineMarketTradesFragmentF;
import com.fenlezo.androidapp.app.market.fragment.KlineOrderBookFragmentF;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.OpenKlineModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import config.ApiConfig;

import chart.indicator.MaType;

import app.settings.EndpointInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;

import app.common.net.NetworkUtils;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.market.presenter.KlinePresenter;

import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;

import app.util.ClickThrottle;
import app.util.ContractTypeNames;
import app.util.TouchListener;

import app.market.listener.KlineView;

/**
 * @Description: K线图
 */
public class KlineFragment extends BaseFragment<KlinePresenter> implements KlineRefreshCallback, IndicatorPanelCallback, PeriodCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener, BooleanCallback {

    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.h_rgTime)
    @Nullable
    RadioGroup hrgTime;
    @BindView(R.id.more)
    @Nullable
    TextView more;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleTexts;
    @BindView(R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;
    @BindView(R.id.tv_price)
    @Nullable
    TextView tvPrice;
    @BindView(R.id.h_tv_price)
    @Nullable
    TextView hTvPrice;
    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;
    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;
    @BindView(R.id.tv_prices)
    @Nullable
    TextView tvPrices;
    @BindView(R.id.tv_title_type)
    @Nullable
    TextView tvTitleType;
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;
    @BindView(R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    private KlineOrderBookFragmentF orderBookFragment; // 盘口Fragment

    private List<Fragment> fragments;
    private MyPagerAdapter pagerAdapter;
    private List<String> pageTitles; // 标题集合

    private List<EndpointInfo> indicators;
    private List<KlineEntry> klineDataList;

    private KlineTimeAdapter timeAdapter;
    private KlineDataAdapter chartAdapter;
    private KLineChartView mainChart, chartView;

    private SocketClient socketClient;

    // 默认查询周期（15分钟）
    private String period = "m15";
    private String indicatorType = "";
    // 结束时间
    private String endTime = "";

    // 价格精度档位
    public static List<String> KLINE_SYMBOLS = new ArrayList<>();
    private List<KlineCoinTickersModel> coinTickers;

    /**
     * Cleared by the first time selection, so every later selection unsubscribes first.
     */
    private boolean firstLoad = true; // 首次加载数据
    /**
     * While true, refreshCharts does not set up subscriptions again. A time selection resets it.
     */
    private boolean hasOverride = false;

    private String coin = "BTC";
    private String instrumentId = "BTCUSDT";
    private String exchange = "Binance";
    private String contractCurrency = "USDT";
    /**
     * Null until applyOpenKline runs, and every symbol-keyed request depends on it.
     */
    private String symbolKey;
    private String defaultTick = "0.1";
    private String tickSize = "0.1";
    private String optionalId;
    private String exLogo;
    private String contractType = "1";

    private String defaultTimeLabel;
    private float chartScale;
    private int indicatorColor;
    private float priceScale;
    private String mainIndicator = "MA";
    private List<Integer> childDrawList = new ArrayList<>();
    private int lastPosition;
    private int depthIndex = 0;

    private String price;

    /**
     * 根据指标类型调用对应的API方法
     *
     * @param id 指标ID
     */
    private void loadIndicatorData(int id, boolean fromCache, Map<String, Integer> configValues) {
        // Each id maps to one request and one subscribe key, and several ids share the same pair:
        // 2 and 16 both use fr_kline, 4 and 17 avg_fr_kline, 11 and 15 oi_kline, 12 and 22
        // buy_sell_qty_kline, and 23 to 25 net_positions. An id not listed here does nothing.
        switch (id) {

            case 2: // 费率K线
                // The request is always sent. fromCache only decides whether the matching
                // subscribe key is also added to KlineCache.loadedKeys.
                presenter.loadFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fr_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 3:
                presenter.loadPfrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("pfr_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 4: // 平均费率
                presenter.loadAvgFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 5: // 聚合爆仓
                presenter.loadAggregatedLiqKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_liq_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 6: // 爆仓清算
                presenter.loadLiqKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("liq_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 7: // 多空比K线
                presenter.loadGlobalAccountKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("global_account_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 8: // 聚合多空比
                presenter.loadAggregatedLsKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_ls_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 9: // 大户账户数多空比
                presenter.loadTopAccountKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("top_account_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 10: // 大户持仓量多空比
                presenter.loadTopPositionKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("top_position_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 11: // 持仓量
                presenter.loadOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 12: // 买卖量
                presenter.loadBuySellQtyKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 13: // 买卖数
                presenter.loadBuySellNumberKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_number_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 15: // 持仓量
                presenter.loadOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 16: // 费率
                presenter.loadFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fr_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 17: // 平均费率
                presenter.loadAvgFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 18: // 恐惧贪婪指数
                presenter.loadFearGreedKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fear_greed_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 19: // 聚合持仓量
                presenter.loadAggregatedOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_oi_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 20: // 持仓量(币本位)
                // Ids 20, 21, 26 to 32, 34 and 35 pass coin instead of symbolKey, so the exchange
                // is not part of these requests.
                presenter.loadOiCmKline(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_cm_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 21: // 持仓量(U本位)
                presenter.loadOiUmKline(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_um_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 22: // 买卖量
                presenter.loadBuySellQtyKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 23: // 净仓位
            case 24:
            case 25:
                presenter.loadNetPositions(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("net_positions");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 26:
                // configValues must hold an entry under the id written as a string, such as "26".
                // A value of 0 picks the coin-denominated request and any other value picks the
                // USD one. Ids 29 and 31 repeat this choice.
                Integer unit = configValues.get("26");
                if (unit.equals(0)) {// 币
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 27:
                // Same rule for the spot requests, which ids 30 and 32 repeat: 0 picks coin and
                // anything else picks USD.
                unit = configValues.get("27");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 28: // 交易量对比
                presenter.loadVolCompare(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("vol_compare");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 29:
                unit = configValues.get("29");
                if (unit.equals(0)) {
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 30:
                unit = configValues.get("30");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 31:
                unit = configValues.get("31");
                if (unit.equals(0)) {
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 32:
                unit = configValues.get("32");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.loadedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.loadedKeys.add(funKey);
                    }
                }
                break;
            case 33:
                presenter.loadHundredthDepth(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("hundredth_depth");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 34:
                presenter.loadAggregatedContractDepth(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_contract_hundredth_depth");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
            case 35:
                presenter.loadAggregatedSpotDepth(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_spot_hundredth_depth");
                    KlineCache.loadedKeys.add(funKey);
                }
                break;
        }
    }

    /**
     * 请求K线数据
     *
     * @param period
     * @param indicatorType
     * @param endTime
     * @param refreshTicker 是否刷新最新价
     */
    private void requestKlineData(String period, String indicatorType, String endTime, boolean refreshTicker) {
        try {
            // The loading indicator is shown before the request. Any exception thrown here is only
            // printed.
            setLoadingVisible(true);
            presenter.loadKline(symbolKey, period, indicatorType, endTime);
            if (refreshTicker) {
                presenter.loadFuturesTicker(exchange, instrumentId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找选中的数据
     *
     * @param data
     * @return
     */
    private int findSelectedIndex(List<List<String>> data) {
        int selectedIndex = 0;
        for (int i = 0; i < klineDataList.size(); i++) {
            KlineEntry entryTemp = klineDataList.get(i);
            // The first field of the first row holds a time. The index of the entry with that time
            // is returned, or 0 when none matches, so data must hold at least one row with one
            // field.
            if (entryTemp.time == parseTimeMillis(data.get(0).get(0))) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }


    /**
     * 提取推送返回参数
     *
     * @param socketMsg
     * @return
     */
    private String extractParams(String socketMsg) {
        // Malformed JSON yields "". optString also yields "" when "params" is absent, so callers
        // get an empty string and never null.
        String params = "";
        try {
            JSONObject socketData = new JSONObject(socketMsg);
            params = socketData.optString("params");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /*********************************************************************************************************************************初始化UI**********************************************************/

    private void initTabs() {
        // The fragment list and the title list are parallel: index 0 is the order book and index 1
        // the market trades. With two pages, an offscreen limit of 1 keeps both alive.
        orderBookFragment = KlineOrderBookFragmentF.newInstance();
        fragments = new ArrayList<>();
        fragments.add(orderBookFragment);
        fragments.add(KlineMarketTradesFragmentF.newInstance(exchange, instrumentId));
        pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string.Orderbook));
        pageTitles.add(getResources().getString(R.string.MarketTrades));
        pagerAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager(), fragments, pageTitles);
        klinePager.setAdapter(pagerAdapter);
        klineTab.setViewPager(klinePager);
        klineTab.setSelectedIndicatorColors(indicatorColor);
        klinePager.setOffscreenPageLimit(1);
    }


    private void checkNetwork() {
        try {
            // When offline, the chart data is cleared and loading is hidden, so only the error
            // view shows. Being online only hides the error and does not reload.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                llKlineError.setVisibility(View.GONE);
            } else {
                // chartAdapter is created in initCharts, which must run before this.
                chartAdapter.clearData();
                llKlineError.setVisibility(View.VISIBLE);
                setLoadingVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCharts() {
        // Both charts get the same scale, language, listener, overscroll and child-draw settings
        // so they stay in step. Only mainChart receives the tick list.
        mainChart.setMscale(configStore.getMscale());
        chartView.setMscale(configStore.getMscale());
        mainChart.setLanguage(configStore.getLanguage());
        chartView.setLanguage(configStore.getLanguage());
        mainChart.setStep(KLINE_SYMBOLS);
        chartAdapter = new KlineDataAdapter();
        mainChart.t0();
        chartView.t0();
        mainChart.setRefreshListener(this);
        chartView.setRefreshListener(this);
        mainChart.setOverScrollRange(200);
        chartView.setOverScrollRange(200);
        mainChart.setChildDraw(25);
        chartView.setChildDraw(25);
    }

    /**
     * 刷新数据
     */
    private void refreshCharts() {
        // The adapter is notified before both charts redraw, so the redraw works on the new data.
        chartAdapter.notifyDataChanged();
        mainChart.u0();
        chartView.u0();
        // Subscriptions are set up again only while hasOverride is false. Choosing a period in the
        // time list clears it.
        if (!hasOverride) {
            initSubscriptions();
        }
    }

    private void applyOpenKline() {
        // The child chart list is refilled from configStore and shared by both charts. The
        // sub-chart height is updated before the instrument is read.
        childDrawList.clear();
        childDrawList.addAll(configStore.getChildDrawList());
        mainChart.setChildDrawList(childDrawList);
        chartView.setChildDrawList(childDrawList);
        updateSubScrollHeight();
        if (!TextUtils.isEmpty(configStore.getOpenKline())) {
            OpenKlineModel openKlineModel = new Gson().fromJson(configStore.getOpenKline(), OpenKlineModel.class);
            coin = openKlineModel.getCoin();
            price = openKlineModel.getPrice();
            instrumentId = openKlineModel.getInstrumentId();
            exchange = openKlineModel.getExName();
            contractCurrency = openKlineModel.getContractValCurrency();
            optionalId = openKlineModel.getOptionalID();
            // symbolKey joins exchange and instrument with an underscore. For example, "Binance"
            // and "BTCUSDT" give "Binance_BTCUSDT", which every symbol-keyed request uses.
            symbolKey = exchange + "_" + instrumentId;
            // KLINE_SYMBOLS is static, so the tick list assigned here is seen by every user of the
            // field. Its first tick becomes tickSize, so the list must not be empty.
            KLINE_SYMBOLS = openKlineModel.getTicks();
            exLogo = openKlineModel.getExLogo();
            tickSize = KLINE_SYMBOLS.get(0);
        } else {
            coin = "BTC";
            instrumentId = "BTCUSDT";
            exchange = "Binance";
            contractCurrency = "USDT";
            optionalId = "BTC:Binance:1:USDT";
            symbolKey = exchange + "_" + instrumentId;
            // The default ticks grow tenfold from 0.1 to 1000. The first one, "0.1", becomes
            // tickSize.
            KLINE_SYMBOLS.clear();
            KLINE_SYMBOLS.add("0.1");
            KLINE_SYMBOLS.add("1");
            KLINE_SYMBOLS.add("10");
            KLINE_SYMBOLS.add("100");
            KLINE_SYMBOLS.add("1000");
            exLogo = "https://cdn.coinglasscdn.com/static/exchanges/270.png";
            tickSize = KLINE_SYMBOLS.get(0);
        }
        // defaultTick keeps the starting tick of the applied instrument separately from tickSize.
        defaultTick = tickSize;
        String format = formatPrice(price);
        if (tvPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(format)) {
            tvPrice.setText(format);
        }
        if (hTvPrice.getVisibility() == View.VISIBLE) {
            hTvPrice.setText(format);
        }
        if (tvPrices.getVisibility() == View.VISIBLE && TextUtils.isEmpty(format)) {
            tvPrices.setText("$" + format);
        }
        // For example, "Binance", "BTC" and "USDT" give the title "Binance BTCUSDT".
        String toUpperCase = exchange + " " + coin + contractCurrency;
        titleTexts.setText(toUpperCase);
        hTitle.setText(toUpperCase);
        Picasso.with(baseActivity)
                .load(exLogo)
                .into(ivExLogo);
        String contractTypeName = ContractTypeNames.contractTypeLabel(getActivity(), contractType);
        tvTitleType.setText(contractTypeName);
        // The depth choice restarts at the first tick whenever an instrument is applied, and
        // ListenerHub passes that tick on. A failure there is only printed.
        depthIndex = 0;
        try {
            ListenerHub.setBooleanListener(this);
            ListenerHub.notifyTabSelected(KLINE_SYMBOLS.get(depthIndex), depthIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainChart.setMscale(configStore.getMscale());
        chartView.setMscale(configStore.getMscale());
        updatePriceText(price);
        try {
            // The order book is requested only after initTabs has created its fragment, and only
            // when exchange, instrument and tick are all non-empty.
            if (orderBookFragment != null &&
                    !TextUtils.isEmpty(exchange)
                    && !TextUtils.isEmpty(instrumentId)
                    && !TextUtils.isEmpty(tickSize)) {
                orderBookFragment.requestKline(
                        exchange,
                        instrumentId,
                        tickSize
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private List<KlineTimeModel> buildTimeList() {
        List<String> hidden = configStore.getHiddenTimes();
        List<KlineTimeModel> times = new ArrayList<>();
        // The two string arrays are parallel by index, so descriptions must have at least as many
        // items as keys. Keys listed in the hidden times are left out.
        List<String> descriptions = Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
        List<String> keys = Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
        for (int i = 0; i < keys.size(); i++) {
            if (!hidden.contains(keys.get(i))) {
                KlineTimeModel bean = new KlineTimeModel();
                bean.setKey(keys.get(i));
                bean.setTime(descriptions.get(i));
                times.add(bean);
                // If the current period is among the shown keys, the "more" label takes its
                // description and is marked selected.
                if (period.equals(keys.get(i))) {
                    more.setText(descriptions.get(i));// 时间选中更多
                    more.setSelected(true);
                }
            }
        }
        return times;
    }

    /**
     * 应用ma，ema，boll样式
     */
    private void applyMainIndicator() {
        indicators = new ArrayList<>();
        indicators.addAll(configStore.getIndicators());
        mainIndicator = configStore.getMainIndicator();
        defaultTimeLabel = getResources().getString(R.string.more);
        // q0 runs on both charts before the main indicator is applied. A name other than the four
        // cases calls no p.
        mainChart.q0();
        chartView.q0();
        // 主图指标
        switch (mainIndicator) {
            case "EMA":
                mainChart.p(MaType.EMA);
                chartView.p(MaType.EMA);
                break;
            case "BOLL":
                mainChart.p(MaType.BOLL);
                chartView.p(MaType.BOLL);
                break;
            case "MA":
                mainChart.p(MaType.MA);
                chartView.p(MaType.MA);
                break;
            case "MAIN_NONE":
                mainChart.p(MaType.NONE);
                chartView.p(MaType.NONE);
                break;
            default:

                break;
        }
    }


    private void initRefresh() {
        // 刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reconnects the socket when one exists and resets the chart. The
                // refresh indicator is finished after a 2000 ms delay.
                if (socketClient != null) {
                    socketClient.reconnect();
                }
                resetChart();
                setLoadingVisible(false);
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * 初始化时间RV,更多
     */
    private void initTimeAdapter() {
        timeAdapter = new KlineTimeAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 4); // 每行4列
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(timeAdapter);
        // 选中时间
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps on the same view within the throttle window are dropped before any
                // state changes.
                if (ClickThrottle.isRepeatShort(view.getId())) {
                    return;
                }
                timeAdapter.setSelectedPosition(position); // 记录选中位置
                more.setTextColor(getResources().getColor(R.color.base_text_sub));
                hasOverride = false;
                // endTime is cleared so the new period is not requested with an end time left over
                // from the previous one.
                endTime = "";
                // The radio group listener is detached while the selection may be cleared for
                // "1m", so clearing does not run its handler. It is bound again before
                // checkPeriodButton runs.
                hrgTime.setOnCheckedChangeListener(null);
                // Nothing has been subscribed before the first selection, so unsubscribeAll is
                // skipped only on that one.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                List<?> data = adapter.getData();
                period = ((KlineTimeModel) data.get(position)).getKey();// 返回当前项的key
                if (period.equals("1m")) {
                    clearTimeSelection();
                    setMainDrawLines(true);
                } else {
                    setMainDrawLines(false);
                }
                bindTimeGroupListener();
                more.setText(defaultTimeLabel);
                more.setSelected(false);
                configStore.setPeriod(period);
                checkPeriodButton(period);
                KlineEntry.currentPeriod = period;
                // Only the candles are requested on a period change. The ticker is not reloaded.
                requestKlineData(period, indicatorType, "", false);
                checkNetwork();
            }
        });
    }

    private void initLoadingDialog() {
        // The client retries failed connections and reconnects on its own. This fragment becomes
        // its message listener.
        socketClient = new SocketClient.Builder(getActivity())
                .client(new OkHttpClient().newBuilder().retryOnConnectionFailure(true).build())
                .needReconnect(true)
                .wsUrl(ApiConfig.SOCKET_URL)
                .build();
        socketClient.startConnect();
        socketClient.setMessageListener(this);
    }

    private void updateCollectionState(String coin) {
        cbCollection.setChecked(false);
        // The box is reset first and then checked when any ticker's instrument id equals the
        // argument. An empty list leaves it unchecked, and coinTickers must not be null.
        for (int k = 0; k < coinTickers.size(); k++) {
            if (coin.equals(coinTickers.get(k).getKLink().getInstrumentId())) {
                cbCollection.setChecked(true);
            }
        }
    }


    private boolean isTouchInView(View view, MotionEvent event) {
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // Window coordinates are used and the bounds are exclusive. For a 50x30 view at (100,
            // 200), x must lie strictly between 100 and 150 and y strictly between 200 and 230. A
            // null view always gives false.
            return event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;// 点击区域在当前view内。
        }
        return false;
    }

    /**
     * 打开搜索
     */
    private void openSearch(int id) {
        // Taps on the same id are throttled. Tracking runs after the search screen has started,
        // and a tracking failure is only printed.
        if (ClickThrottle.isRepeatTimed(id)) {
            return;
        }
        Intent intent1 = new Intent(getActivity(), KlineSearchActivity.class);
        intent1.putExtra("type", "fragment");
        startActivity(intent1);
        try {
            if (appHelper != null) {
                appHelper.trackPage("chart_search", Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
