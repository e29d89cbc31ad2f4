package com.fenlezo.androidapp.app.market.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import api.ApiConfig;

import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;

import app.chart.util.ChartTouchListener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.adapter.MyPagerAdapter;
import com.fenlezo.androidapp.app.market.dialog.KlineIndexDialog;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;

import app.market.listener.KlineView;

import okhttp3.OkHttpClient;

import app.market.presenter.KlinePresenter;

import app.settings.EndpointInfo;

import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;

import app.util.ClickThrottle;
import app.util.TouchListener;

/**
 * Vertical K-line screen. It shows the main and sub charts, switches intervals and indicators, and
 * receives both REST results through the presenter and live socket messages.
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2, TouchListener {
    /**
     * These static fields are shared by every instance of this activity and outlive any single one
     * for as long as the process runs.
     */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();
    public static List<String> coinNames = new ArrayList<>();
    private static int defaultPeriodIndex = 1;
    private int klineTabPosition;
    private KlineEntry currentEntry;
    private List<Fragment> fragments;
    private List<String> pageTitles;
    private MyPagerAdapter pagerAdapter;
    private double tickSize;
    private String symbol;
    private float lastPrice;
    private float closePrice;
    private float aggOiHigh;
    private float aggOiOpen;
    private List<EndpointInfo> indexList;
    private String currentKey;
    private String currentTitle;
    private String baseCoin;
    private float aggOiClose;
    private float kdjD;
    private float kdjJ;
    private float runningQty;
    private float coinRunningTotal;
    private float aggLsValue;
    private float chartWidth;
    private String selectedTitle;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.adapter_loading_progressbar)
    @Nullable
    ProgressBar adapterLoadingProgressbar;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.amount)
    @Nullable
    TextView amount;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.div_line)
    @Nullable
    View divLine;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.div_line_2)
    @Nullable
    View divLine2;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_eightH)
    @Nullable
    RadioButton hEightH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_FourH)
    @Nullable
    RadioButton hFourH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_index_group)
    @Nullable
    Group hIndexGroup;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_Line)
    @Nullable
    RadioButton hLine;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_OneH)
    @Nullable
    RadioButton hOneH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_SixH)
    @Nullable
    RadioButton hSixH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_threeM)
    @Nullable
    RadioButton hThreeM;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_title)
    @Nullable
    TextView hTitle;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_tv_price)
    @Nullable
    TextView hTvPrice;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_tv_range)
    @Nullable
    TextView hTvRange;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_TwelveH)
    @Nullable
    RadioButton hTwelveH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_TwoH)
    @Nullable
    RadioButton hTwoH;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_iv_Horizontal)
    @Nullable
    ImageView h_ivHorizontal;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_fifteenM)
    @Nullable
    RadioButton hfifteenM;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.high)
    @Nullable
    TextView high;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_oneD)
    @Nullable
    RadioButton honeD;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_oneM)
    @Nullable
    RadioButton honeM;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.horizontal_layout)
    @Nullable
    ViewGroup horizontal_layout;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_rgIndexs)
    @Nullable
    RadioGroup hrgIndexs;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_rgTime)
    @Nullable
    RadioGroup hrgTime;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.index)
    @Nullable
    TextView index;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_bybt_icon)
    @Nullable
    ImageView ivBybtIcon;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_finish)
    @Nullable
    ImageView ivFinish;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    private KlineDataAdapter chartAdapter;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.kLineChartView)
    @Nullable
    KLineChartView kLineChartView;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.kLineChartViewSub)
    @Nullable
    KLineChartView kLineChartViewSub;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.low)
    @Nullable
    TextView low;
    private String coin;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.mainScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.more)
    @Nullable
    TextView more;
    private SocketClient socketClient;
    private List<KlineCoinTickersModel> coinTickers;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.nestedScrollView)
    @Nullable
    NestedScrollView nestedScrollView;
    private int upColor;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_oneW)
    @Nullable
    RadioButton oneW;
    private List<KlineEntry> klineItems;
    private String contractValCurrency;
    private long lastKlineTime;
    private String lastInterval;
    private KlineOrderBookFragment orderBookFragment;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.rb_MainHide)
    @Nullable
    RadioButton rb_MainHide;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.rb_boll)
    @Nullable
    RadioButton rb_boll;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.rb_ema)
    @Nullable
    RadioButton rb_ema;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.rb_ma)
    @Nullable
    RadioButton rb_ma;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    private KlineTimeAdapter adapter;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.subScrollView)
    @Nullable
    MyKlineScrollView subScrollView;
    private Map<String, Integer> indexColorMap;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.text1)
    @Nullable
    TextView text1;
    @BindView(butterknife.R.id.text2)
    @Nullable
    TextView text2;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.text4)
    @Nullable
    TextView text3;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_title)
    @Nullable
    TextView titleTexts;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.title_group)
    @Nullable
    ViewGroup title_group;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_price)
    @Nullable
    TextView tvPrice;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_prices)
    @Nullable
    TextView tvPrices;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_range)
    @Nullable
    TextView tvRange;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_thirtyM)
    @Nullable
    RadioButton tvThirtyM;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.tv_title_type)
    @Nullable
    TextView tvTitleType;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.h_fiveM)
    @Nullable
    RadioButton tvfiveM;
    private float downX;
    private String cachedText;
    private float downY;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.vol)
    @Nullable
    TextView vol;
    private String contractType;
    private float lastX;
    private String indexSymbol;
    private int barColorDown;
    private int flatColor;
    private int downColor;
    private int barColorUp;
    /**
     * True until the first interval pick from the grid. It decides whether that pick must first
     * unsubscribe the previous interval.
     */
    private boolean firstLoad = true;
    private Gson gson = new Gson();
    /**
     * Interval key in use. It starts at "1m", is replaced by the picked grid item's key, and is
     * passed to every load and subscription.
     */
    private String interval = "1m";
    private List<KlineEntry> klineDataCache = new ArrayList<>();
    private String coinSymbol = "";
    /**
     * An empty string means no custom time is in use. A grid pick resets it to "" so that loads
     * use the grid interval.
     */
    private String customTimeKey = "";
    private boolean customTimeEnabled = false;
    private String defaultTick = "0.1";
    private String scale = "0.1";
    private String mainIndex = "MA";
    private int precision = 0;
    private String allLabel = "ALL#";
    private KlineIndexDialog indexDialog = new KlineIndexDialog();
    private List<Integer> childDrawList = new ArrayList<>();

    /**
         * 解析float数值，处理空字符串和null
         */
    private Float parseFloatSafe(String value) {
        // Null, empty or non-numeric text all give 0f. For example, "abc" and "" both return 0f
        // and "1.5" returns 1.5f, so callers cannot tell a real zero from bad input.
        Float defaultVal = 0f;
        if (value == null || TextUtils.isEmpty(value)) {
            return defaultVal;
        }
        try {
            return Float.valueOf(value);
        } catch (NumberFormatException e) {
            return defaultVal;
        } catch (OutOfMemoryError e) {
            return defaultVal;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initTimeRecycler() {
        adapter = new KlineTimeAdapter();
        // Four columns per row.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps on the same view within the throttle window are dropped, so one
                // tap triggers only one reload.
                if (ClickThrottle.isRepeatShort(view.getId())) return;
                KLineVerticalChartActivity.this.adapter.setSelectedPosition(position);
                // A grid item now holds the selection, so the "more" entry goes back to the
                // secondary text color, unselected, showing currentTitle.
                more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));

                customTimeEnabled = false;
                customTimeKey = "";
                // 清除radioGroup的监听
                hrgTime.setOnCheckedChangeListener(null);
                // On the first pick nothing is subscribed yet, so unsubscribeAll is skipped. Every
                // later pick drops the old interval's subscriptions before the reload below
                // records new ones.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                // The adapter's data is read as KlineTimeModel items, and position indexes
                // straight into it.
                List<KlineTimeModel> data = (List<KlineTimeModel>) adapter.getData();
                interval = data.get(position).getKey();
                // Only "1m" clears the time radio selection and turns main drawing on. Every other
                // interval turns main drawing off.
                if (interval.equals("1m")) {
                    clearTimeSelection();
                    setChartsMainDraw(true);
                } else {
                    setChartsMainDraw(false);
                }
                setupTimeListener();

                more.setText(currentTitle);
                more.setSelected(false);
                // The picked interval is saved so it can be restored later.
                userInfo.saveKlineInterval(interval);
                selectTimeRadio(interval);

                // The static KlineEntry.currentInterval is set before reloadKline so that entries
                // built during the reload see the new interval, not the previous one.
                KlineEntry.currentInterval = interval;
                // The third argument is empty and the flag is false for a plain interval change.
                reloadKline(interval, coinSymbol, "", false);
                checkNetwork();
            }
        });
    }

    /**
     * 根据指标名称获取对应ID
     */
    private int getIndexIdByName(String name) {
        // The name must be a key of whichever map is used. A missing name yields null, and
        // intValue then throws NullPointerException. indexColorMap takes priority once it is set,
        // and userInfo's map is used only while it is null.
        return indexColorMap == null ? ((Integer) userInfo.getIndexMap().get(name)).intValue() : indexColorMap.get(name).intValue();
    }

    private void showLoadingDialog() {
        // The client retries failed connections through OkHttp and reconnects on its own. This
        // activity is set as its listener, so socket messages arrive in this class's
        // MessageListener methods.
        socketClient = new SocketClient.Builder(this)
                .setClient(new OkHttpClient().newBuilder()
                        .retryOnConnectionFailure(true)
                        .build())
                .setAutoReconnect(true)
                .setUrl(ApiConfig.socketUrl)
                .build();
        socketClient.start();
        socketClient.setListener(this);
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectedState(String key) {
        // The box is cleared first, so it ends up checked only if some ticker's instrument id
        // equals key. An empty coinTickers list leaves it unchecked. key must not be null.
        CompoundButton collectionButton = this.cbCollection;
        collectionButton.setChecked(false);
        for (int i = 0; i < coinTickers.size(); i++) {
            if (key.equals(coinTickers.get(i).getKLink().getInstrumentId())) {
                cbCollection.setChecked(true);
            }
        }
    }

    /**
     * 加载指标数据，requestSocket 为 true 时同时记录对应的订阅
     **/
    private void loadIndicatorData(int id, boolean requestSocket, Map<String, Integer> map) {
        // 0 表示按币计
        Integer coinUnit = 0;
        // Each id starts one presenter load and, only when requestSocket is true, adds one
        // subscribe key to KlineCache.subscribedKeys. Ids with no case, such as 1, 14 or anything
        // above 35, load nothing and record nothing.
        switch (id) {

            case 2:
                // 资金费率
                presenter.loadFrKline(symbol, interval, coinSymbol, customTimeKey);
                // The key is built for the series just loaded and added to the shared cache.
                if (requestSocket) {
                    String key = buildKlineSubscribe("fr_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 3:
                // 持仓量加权费率
                presenter.loadPfrKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("pfr_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 4:
                // 平均资金费率
                presenter.loadAvgFrKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 5:
                // 综合爆仓
                presenter.loadAggregatedLiqKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("aggregated_liq_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 6:
                // 爆仓
                presenter.loadLiqKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("liq_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 7:
                // 全球多空比
                presenter.loadGlobalAccountKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("global_account_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 8:
                // 综合多空比
                presenter.loadAggregatedLsKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("aggregated_ls_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 9:
                // 大户多空账户数比
                presenter.loadTopAccountKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("top_account_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 10:
                // 大户多空持仓量比
                presenter.loadTopPositionKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("top_position_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 11:
                // 持仓量
                presenter.loadOiKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("oi_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 12:
                // 买入量/卖出量
                presenter.loadBuySellQtyKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 13:
                // 买入/卖出笔数
                presenter.loadBuySellNumberKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("buy_sell_number_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            // Ids 15 and 11 share the same load and key ("oi_kline"). The same holds for 16 and 2,
            // 17 and 4, and 22 and 12. Changing one of a pair leaves its twin unchanged.
            case 15:
                // 持仓量
                presenter.loadOiKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("oi_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 16:
                // 资金费率
                presenter.loadFrKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("fr_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 17:
                // 平均资金费率
                presenter.loadAvgFrKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 18:
                // 恐慌贪婪指数
                presenter.loadFearGreedKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("fear_greed_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 19:
                // 综合持仓量
                presenter.loadAggregatedOiKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("aggregated_oi_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            // From here on, the ids 20, 21 and 26 to 32, plus 34 and 35, pass coin to the
            // presenter. All other ids pass symbol. The two fields must both be set before this
            // switch runs.
            case 20:
                // 币本位持仓量
                presenter.loadOiCmKline(coin, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("oi_cm_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 21:
                // U本位持仓量
                presenter.loadOiUmKline(coin, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("oi_um_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 22:
                // 买入量/卖出量
                presenter.loadBuySellQtyKline(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            // Ids 23, 24 and 25 fall through to a single net-positions load and a single
            // "net_positions" key.
            case 23:
            case 24:
            case 25:
                // 净持仓
                presenter.loadNetPositions(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("net_positions");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 26:
                // 合约买入/卖出量
                if (map.get("26").equals(coinUnit)) {
                    presenter.loadAggregatedBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }

                break;

            case 27:
                // 现货买入/卖出量
                if (map.get("27").equals(coinUnit)) { // 币
                    presenter.loadAggregatedSpotBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }
                break;
            case 28:
                // 合约成交量对比
                presenter.loadVolCompare(coin, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("vol_compare");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 29:
                // 合约买入/卖出量
                if (map.get("29").equals(coinUnit)) {
                    presenter.loadAggregatedBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }
                break;

            case 30:
                // 现货买入/卖出量
                if (map.get("30").equals(coinUnit)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }
                break;
            case 31:
                // 合约买入/卖出量
                if (map.get("31").equals(coinUnit)) {
                    presenter.loadAggregatedBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }
                break;
            case 32:
                // 现货买入/卖出量
                if (map.get("32").equals(coinUnit)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(key);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, interval, coinSymbol, customTimeKey);
                    if (requestSocket) {
                        String key = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(key);
                    }
                }
                break;
            case 33:
                // 深度
                presenter.loadHundredthDepth(symbol, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("hundredth_depth");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            case 34:
                // 合约深度
                presenter.loadAggregatedContractDepth(coin, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("aggregated_contract_hundredth_depth");
                    KlineCache.subscribedKeys.add(key);
                }
                break;

            case 35:
                // 现货深度
                presenter.loadAggregatedSpotDepth(coin, interval, coinSymbol, customTimeKey);
                if (requestSocket) {
                    String key = buildKlineSubscribe("aggregated_spot_hundredth_depth");
                    KlineCache.subscribedKeys.add(key);
                }
                break;
            default:
                break;
        }
    }

}
