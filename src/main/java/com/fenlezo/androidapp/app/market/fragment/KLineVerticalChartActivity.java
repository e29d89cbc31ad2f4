/*
 * Shows one instrument's price history on a portrait screen with a landscape mode, using two
 * KLineChartView instances: the upper one draws candles and the lower one draws sub-indicators,
 * both from one shared KlineDataAdapter over the klineItems list. A fresh candle response in
 * setKlineRows24 rebuilds klineItems. reloadIndicators then asks KlinePresenter for each enabled
 * indicator series, and the setKlineRowsNN callbacks merge those rows into the same KlineEntry
 * objects, aligned by candle time through findTimeIndex. Live updates come from a SocketClient
 * whose frames onMessage routes by channel, mostly rewriting the newest one or two bars. Subscribe
 * messages are kept in static KlineCache fields so unsubscribeAll can cancel them when the
 * interval or instrument changes. initViews reads the intent, onResume posts resetKline to reload
 * and reconnect, and onPause stops the socket and saves the open instrument.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import config.ApiConfig;
import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.chart.util.KLineChartTouchListener;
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
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.chart.util.DimensionUtil;
import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.xiandanxiaohai.AndroidBybt.R;
import chart.indicator.MaType;
import app.util.CountdownFormatter;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import app.callback.ListenerHub;
import com.fenlezo.androidapp.app.market.model.NewSendModel;
import com.fenlezo.androidapp.app.market.model.SenKlineModel;
import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.common.net.NetworkUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.VolumeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.fenlezo.androidapp.app.kline.fragment.KlineTimeSetActivity;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import com.fenlezo.androidapp.app.market.adapter.PopKlineTimeAdapter;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import com.fenlezo.androidapp.base.MyApplication;
import app.util.DecimalMath;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.squareup.picasso.Picasso;
import app.kline.IndicatorCalculator;
import app.util.ContractTypeNames;
import android.content.res.Configuration;
import android.os.Bundle;
import butterknife.OnClick;
import butterknife.Optional;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.app.market.model.OpenKlineModel;
import app.util.ActivityTranslucency;
import com.fenlezo.androidapp.app.market.model.WsPriceModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenlezo.androidapp.app.kline.fragment.IndicatorsSettingActivity;

public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback, KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener, KLineChartView.OnLoadMoreListener, KLineChartTouchListener, TouchListener {
    /**
     * Static, so one list serves every instance of this screen. updateOrderBook clears it and
     * rebuilds it from each accepted order-book frame, then hands at most 15 rows to ListenerHub.
     */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();
    /**
     * Price steps for this instrument. Entry 0 becomes defaultTick and scale and is the format
     * step in updatePrice, so the list must never be empty. initViews clears and refills this
     * shared list, while onKlineRequest replaces the reference outright with the request's list.
     */
    public static List<String> priceTicks = new ArrayList<>();
    /**
     * 1 means portrait and 2 landscape, the only values written by onHViewClicked, onViewClicked
     * and onBackPressed. onResume and onConfigurationChanged branch on it. Because it is static,
     * the value carries over to the next instance of this screen.
     */
    private static int screenOrientation = 1;
    /**
     * Tab underline color, chosen by night mode in initViews, which must set it before initPager
     * reads it.
     */
    private int tabIndicatorColor;
    private KlineEntry currentEntry;
    /**
     * Pager pages and their titles, built together in initPager in the same order: order book
     * first, market trades second.
     */
    private List<Fragment> fragments;
    private List<String> pageTitles;
    private MyPagerAdapter pagerAdapter;
    private double tickSize;
    /**
     * baseCoin and instrumentId joined by an underscore. REST loads and most socket channel names
     * are keyed by it, for example "E_X#kline".
     */
    private String symbol;
    /**
     * Last price shown. updatePrice compares each new price with it to choose the up, down or flat
     * color, then overwrites it.
     */
    private double lastPrice;
    /**
     * Most recent spot running net flow, computed from a spot buy/sell socket frame.
     * onKlineMessage copies these latest-value fields into the entry it builds.
     */
    private float spotRunningTotal;
    /**
     * Close minus open of the newest oi_kline frame, so "98" and "100" give -2.
     */
    private float oiChange;
    /**
     * Latest fear and greed value from its socket channel, kept for onKlineMessage.
     */
    private float fearGreedIndex;
    /**
     * Indicator list handed to KlineIndexDialog. onIndex refills it from userInfo each time, so
     * the dialog shows the current settings.
     */
    private List<EndpointInfo> indexList;
    /**
     * Order-book key of the form coin:baseCoin:1:contractValCurrency, rewritten by every
     * buildSubscribe call. updateOrderBook forwards only frames whose key equals it, and
     * futuresOrder frames are passed on with it.
     */
    private String currentKey;
    /**
     * Localized "more" label set in applyIndicators. The interval handlers put it back on the more
     * button whenever a pinned interval is picked, so it must be set before the first pick.
     */
    private String currentTitle;
    /**
     * Exchange name from the "exName" extra. It is part of symbol, the order-book key and both
     * titles.
     */
    private String baseCoin;
    /**
     * Latest open interest close from oi_kline frames, copied into entries built by
     * onKlineMessage.
     */
    private float openInterest;
    /**
     * Together with the fields below it, holds the latest ratios from the top_position_kline,
     * top_account_kline, aggregated_ls_kline and global_account_kline channels and the running
     * quantity and net-flow totals. onKlineMessage copies them into its new entry.
     */
    private float topPositionRatio;
    private float topAccountRatio;
    private float runningQty;
    private float netFlowRunningTotal;
    private float aggLsValue;
    private float globalAccountRatio;
    private String selectedTitle;
    @BindView(R.id.adapter_loading_progressbar)
    @Nullable
    ProgressBar adapterLoadingProgressbar;
    @BindView(R.id.amount)
    @Nullable
    TextView amount;
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;
    @BindView(R.id.div_line)
    @Nullable
    View divLine;
    @BindView(R.id.div_line_2)
    @Nullable
    View divLine2;
    @BindView(R.id.h_eightH)
    @Nullable
    RadioButton hEightH;
    @BindView(R.id.h_FourH)
    @Nullable
    RadioButton hFourH;
    @BindView(R.id.h_index_group)
    @Nullable
    Group hIndexGroup;
    @BindView(R.id.h_Line)
    @Nullable
    RadioButton hLine;
    @BindView(R.id.h_OneH)
    @Nullable
    RadioButton hOneH;
    @BindView(R.id.h_SixH)
    @Nullable
    RadioButton hSixH;
    @BindView(R.id.h_threeM)
    @Nullable
    RadioButton hThreeM;
    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;
    @BindView(R.id.h_tv_price)
    @Nullable
    TextView hTvPrice;
    @BindView(R.id.h_tv_range)
    @Nullable
    TextView hTvRange;
    @BindView(R.id.h_TwelveH)
    @Nullable
    RadioButton hTwelveH;
    @BindView(R.id.h_TwoH)
    @Nullable
    RadioButton hTwoH;
    @BindView(R.id.h_iv_Horizontal)
    @Nullable
    ImageView h_ivHorizontal;
    @BindView(R.id.h_fifteenM)
    @Nullable
    RadioButton hfifteenM;
    @BindView(R.id.high)
    @Nullable
    TextView high;
    @BindView(R.id.h_oneD)
    @Nullable
    RadioButton honeD;
    @BindView(R.id.h_oneM)
    @Nullable
    RadioButton honeM;
    @BindView(R.id.horizontal_layout)
    @Nullable
    ViewGroup horizontal_layout;
    @BindView(R.id.h_rgIndexs)
    @Nullable
    RadioGroup hrgIndexs;
    @BindView(R.id.h_rgTime)
    @Nullable
    RadioGroup hrgTime;
    @BindView(R.id.index)
    @Nullable
    TextView index;
    @BindView(R.id.iv_bybt_icon)
    @Nullable
    ImageView ivBybtIcon;
    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;
    @BindView(R.id.iv_finish)
    @Nullable
    ImageView ivFinish;
    @BindView(R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;
    @BindView(R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    /**
     * Adapter shared by both chart views. It is created in initCharts, attached to the views on
     * each fresh candle load, and notified after every merge so both views redraw from klineItems.
     */
    private KlineDataAdapter chartAdapter;
    @BindView(R.id.kLineChartView)
    @Nullable
    KLineChartView kLineChartView;
    @BindView(R.id.kLineChartViewSub)
    @Nullable
    KLineChartView kLineChartViewSub;
    @BindView(R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    @BindView(R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;
    @BindView(R.id.low)
    @Nullable
    TextView low;
    /**
     * Coin name from the intent. Aggregated and all-venue channels, their loads and the order-book
     * key use it instead of symbol.
     */
    private String coin;
    @BindView(R.id.mainScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;
    @BindView(R.id.more)
    @Nullable
    TextView more;
    /**
     * Ticker list returned by loadCoinTickers. updateCollectedState scans it to check the
     * collection box, so it must be set before that runs.
     */
    private List<KlineCoinTickersModel> coinTickers;
    @BindView(R.id.nestedScrollView)
    @Nullable
    NestedScrollView nestedScrollView;
    /**
     * With themeMode 0, up is green and down is red; any other theme swaps them. flatColor is
     * white either way.
     */
    private int upColor;
    @BindView(R.id.h_oneW)
    @Nullable
    RadioButton oneW;
    /**
     * Candle list that every chart series writes into by index. It is null until the first
     * setKlineRows24, replaced by a new list on each fresh load, and extended at the front by
     * load-more pages. A setKlineRowsNN merge only changes existing entries and never adds or
     * removes them.
     */
    private List<KlineEntry> klineItems;
    /**
     * Quote currency from the intent. It ends both titles and the order-book key.
     */
    private String contractValCurrency;
    /**
     * Time in milliseconds of the newest candle. onKlineMessage updates that candle in place when
     * a frame carries this time.
     */
    private long lastKlineTime;
    /**
     * Raw close text of the newest kline frame, or the price given to onKlineRequest. onPause
     * saves it as the price of the open instrument.
     */
    private String lastPriceText;
    private KlineOrderBookFragment orderBookFragment;
    @BindView(R.id.rb_MainHide)
    @Nullable
    RadioButton rb_MainHide;
    @BindView(R.id.rb_boll)
    @Nullable
    RadioButton rb_boll;
    @BindView(R.id.rb_ema)
    @Nullable
    RadioButton rb_ema;
    @BindView(R.id.rb_ma)
    @Nullable
    RadioButton rb_ma;
    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    /**
     * Grid of pinned intervals. The listeners below take a parameter also named adapter that
     * shadows this field, which is why the grid click handler reaches it through
     * KLineVerticalChartActivity.this.
     */
    private KlineTimeAdapter adapter;
    @BindView(R.id.subScrollView)
    @Nullable
    MyKlineScrollView subScrollView;
    /**
     * Maps an indicator name to a mode id, such as "26" to 0 or 1. It is null until
     * reloadIndicators fills it; until then getIndexIdByName reads userInfo.getIndexMap() instead.
     */
    private Map<String, Integer> indexColorMap;
    @BindView(R.id.text1)
    @Nullable
    TextView text1;
    @BindView(com.xiandanxiaohai.AndroidBybt.R.id.text2)
    @Nullable
    TextView text2;
    @BindView(R.id.text4)
    @Nullable
    TextView text3;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleTexts;
    @BindView(R.id.title_group)
    @Nullable
    ViewGroup title_group;
    @BindView(R.id.tv_price)
    @Nullable
    TextView tvPrice;
    @BindView(R.id.tv_prices)
    @Nullable
    TextView tvPrices;
    @BindView(R.id.tv_range)
    @Nullable
    TextView tvRange;
    @BindView(R.id.h_thirtyM)
    @Nullable
    RadioButton tvThirtyM;
    @BindView(R.id.tv_title_type)
    @Nullable
    TextView tvTitleType;
    @BindView(R.id.h_fiveM)
    @Nullable
    RadioButton tvfiveM;
    /**
     * oiOpen, oiHigh, oiLow and oiClose hold the OHLC of the newest oi_kline frame so
     * onKlineMessage can copy them.
     */
    private float oiLow;
    /**
     * Instrument id from the intent. It is part of symbol and is compared with each ticker's
     * instrument id for the collection box.
     */
    private String instrumentId;
    private float oiClose;
    @BindView(R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;
    @BindView(R.id.vol)
    @Nullable
    TextView vol;
    /**
     * Contract type code. ContractTypeNames turns it into the label under the title.
     */
    private String contractType;
    private float oiOpen;
    /**
     * Exchange logo URL, shown through Picasso and saved in onPause. Empty text is passed to
     * Picasso as null.
     */
    private String exLogoUrl;
    /**
     * Unit flags written by the buy/sell socket handlers: 0 after a coin frame and 1 after a USD
     * frame. This one covers spot; netFlowUnit below covers contracts. onKlineMessage copies both
     * into its entry.
     */
    private int spotNetFlowUnit;
    /**
     * White. Used for an unchanged price and passed as a color to the index dialog.
     */
    private int flatColor;
    private int downColor;
    private int netFlowUnit;
    /**
     * True until the first interval pick or candle load. The first load skips unsubscribeAll
     * because nothing has been subscribed yet.
     */
    private boolean firstLoad = true;
    private Gson gson = new Gson();
    /**
     * Current interval key. "1m" is the line view, drawn by setChartsMainDraw(true), while "m1" is
     * the one-minute candle key. initViews replaces this default with the saved interval before
     * the grid and radios are built.
     */
    private String interval = "1m";
    /**
     * Cleared and refilled on each same-time kline frame, so it holds at most one entry.
     */
    private List<KlineEntry> klineDataCache = new ArrayList<>();
    /**
     * Passed as the coin argument of every presenter load. It is not reassigned anywhere in this
     * class.
     */
    private String coinSymbol = "";
    /**
     * Start time for load-more requests: the first ten characters of the oldest candle's
     * millisecond time, which are its seconds for a 13-digit time. Every interval change and
     * resetKline clear it.
     */
    private String customTimeKey = "";
    /**
     * True while a load-more page is pending, so setKlineRows24 prepends rather than replaces and
     * resetCharts skips resubscribing. onLoadMore sets it; interval changes, resetKline and
     * sub-indicator changes clear it.
     */
    private boolean customTimeEnabled = false;
    /**
     * Order-book tick. onMessage unsubscribes from order-book frames whose tick differs from it;
     * onIntervalChanged and onKlineRequest replace it.
     */
    private String defaultTick = "0.1";
    /**
     * Step passed to VolumeFormatter for the high and low texts, set from entry 0 of the ticks.
     */
    private String scale = "0.1";
    /**
     * Saved main indicator name: "MA", "EMA", "BOLL" or "MAIN_NONE".
     */
    private String mainIndex = "MA";
    /**
     * Index of the selected tick in priceTicks. initViews announces it through ListenerHub, and
     * onIntervalChanged updates it.
     */
    private int precision = 0;
    /**
     * Symbol prefix for aggregated channels in buildKlineSubscribe. With coin "BTC" the
     * vol_compare symbol is "ALL#BTC#vol_compare".
     */
    private String allLabel = "ALL#";
    private KlineIndexDialog indexDialog = new KlineIndexDialog();
    /**
     * Sub-chart indicator ids. initCharts gives this same list object to both views;
     * onKlineIndicators replaces the field and sets the new list on the sub view only.
     */
    private List<Integer> childDrawList = new ArrayList<>();
    /**
     * Null until the first connectSocket. resetKline and pull-to-refresh stop the old client and
     * build a new one.
     */
    private SocketClient webSocketClient;
    private float oiHigh;
    /**
     * Overwritten by every buildKlineModel call, so it holds the last entry built.
     */
    private KlineEntry klineData;
    private String pendingKey;//精度下标
    /**
     * Favorites id passed to symbolCollect.
     */
    private String optionalId;
    private String label;


    /**
         * 解析float数值，处理空字符串和null
         */
    private Float parseFloatSafe(String value) {
        // Any text Float.valueOf rejects yields 0 rather than an exception: "abc" gives 0 and
        // "1.5" gives 1.5, so a blank column draws as zero. A row that is too short still throws
        // IndexOutOfBoundsException in the caller, because the index lookup happens before this
        // method runs.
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
        // Called once from initViews before initTimeOptions, which fills this adapter. The grid
        // shows the pinned intervals four to a row.
        adapter = new KlineTimeAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // Picking a pinned interval clears custom time, cancels the old subscriptions, switches
        // between line and candle drawing, saves the key and requests candles. setKlineRows24 then
        // subscribes again for the new interval when the response arrives.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps on the same view id within the short throttle window are dropped,
                // so one tap loads once.
                if (ClickThrottle.isRepeatShort(view.getId())) return;
                KLineVerticalChartActivity.this.adapter.setSelectedPosition(position);
                // The more button goes back to its plain color because a pinned interval, not a
                // popup one, is now active.
                more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));

                customTimeEnabled = false;
                customTimeKey = "";
                // 清除radioGroup的监听
                hrgTime.setOnCheckedChangeListener(null);
                // Cancels the channels of the previous interval. The very first selection has none
                // to cancel.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                // The grid holds the KlineTimeModel list set by initTimeOptions or
                // onActivityResult, so the cast holds.
                List<KlineTimeModel> data = (List<KlineTimeModel>) adapter.getData();
                interval = data.get(position).getKey();
                // The "1m" key is the line view: it clears the grid highlight and draws both
                // charts as a line. Any other key draws candles.
                if (interval.equals("1m")) {
                    clearTimeSelection();
                    setChartsMainDraw(true);
                } else {
                    setChartsMainDraw(false);
                }
                setupTimeListener();

                more.setText(currentTitle);
                more.setSelected(false);
                userInfo.saveKlineInterval(interval);
                // Keeps the landscape radio row in step with the grid choice.
                selectTimeRadio(interval);

                // currentPeriod is static on KlineEntry, so every entry sees the new interval at
                // once.
                KlineEntry.currentPeriod = interval;
                // Requests the newest candles with no start time. Trades are not refreshed because
                // the instrument is unchanged.
                reloadKline(interval, coinSymbol, "", false);
                // If the device is offline, this clears the chart and shows the error view instead
                // of waiting for the response.
                checkNetwork();
            }
        });
    }

    /**
     * 根据指标名称获取对应ID
     */
    private int getIndexIdByName(String name) {
        // Reads the unit or mode id for an indicator name; for example, "26" mapped to 0 selects
        // the coin series in the buy/sell handlers. A name missing from the map yields null, and
        // intValue then throws NullPointerException, which each caller's try block catches.
        return indexColorMap == null ? userInfo.getIndexMap().get(name).intValue() : indexColorMap.get(name).intValue();
    }

    /**
     * Builds a fresh client on every call, with OkHttp retry on connection failure and the
     * client's own auto reconnect. It then starts the client and registers this activity for
     * onMessage frames. Callers stop the previous client first.
     */
    private void connectSocket() {
        webSocketClient = new SocketClient.Builder(this)
                .setClient(new OkHttpClient().newBuilder()
                        .retryOnConnectionFailure(true)
                        .build())
                .setAutoReconnect(true)
                .setUrl(ApiConfig.socketUrl)
                .build();
        webSocketClient.start();
        webSocketClient.setListener(this);
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectedState(String key) {
        // The box ends checked only when some ticker's instrument id equals key; an empty list
        // leaves it unchecked. coinTickers must be non-null, which setKlineCoinTickers2 provides
        // once loadCoinTickers returns.
        cbCollection.setChecked(false);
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
        // Each id starts one presenter load for the current interval and customTimeKey, so a
        // load-more pass fetches the same older window as the candles. With requestSocket true,
        // the matching subscribe JSON is added to KlineCache.subscribedKeys. Nothing is sent from
        // here, but unsubscribeAll later cancels every recorded key. Ids not listed fall to
        // default and load nothing.
        switch (id) {

            // Ids 2 and 16 run the same load and build the identical fr_kline key, as do 4 and 17
            // for avg_fr_kline, 11 and 15 for oi_kline, and 12 and 22 for buy_sell_qty_kline.
            case 2:
                // 资金费率
                presenter.loadFrKline(symbol, interval, coinSymbol, customTimeKey);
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

            // From id 20 on, most loads pass coin rather than symbol. This matches
            // buildKlineSubscribe, which keys these channels by coin.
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

            // Ids 23, 24 and 25 share one net-position load and one net_positions key.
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

            // The unit stored in map decides the series. A value equal to coinUnit (0) loads coin
            // amounts and records aggregated_buy_sell_coin; any other value, such as 1, loads USD
            // amounts and records aggregated_buy_sell_usd. Ids 29 and 31 repeat this choice from
            // their own entries, and 27, 30 and 32 do the same for the spot series.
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
            // Id 33 loads by symbol while 34 and 35 load by coin. Their socket and REST handlers
            // later read the mode saved under the same names through getIndexIdByName.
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

    /**
     * 判断触摸点是否落在指定View范围内
     */
    private boolean isTouchInView(View view, MotionEvent event) {
        // Tests the raw event coordinates against the view's rectangle in window coordinates. The
        // bounds are strict, so a touch exactly on an edge counts as outside: for a view at top
        // 300 with height 600, y must lie strictly between 300 and 900. A null view returns false.
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throttled per id with ClickThrottle.isRepeatTimed, so the title and search taps each have
     * their own window. A failure to start the search screen is printed, and this screen stays
     * open.
     */
    private void openKlineSearch(int position) {
        if (ClickThrottle.isRepeatTimed(position)) {
            return;
        }
        try {
            Intent intent = new Intent(this, KlineSearchActivity.class);
            intent.putExtra("type", "activity");
            startActivity(intent);
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline_search", Boolean.FALSE);
            }
        } catch (Exception e) {
            // 吞掉异常，防止闪退
            e.printStackTrace();
        }
    }

    /**
     * Inserts a comma every three digits to the left of the decimal point. For "12345.67" the
     * point is at 5, so the first insert is at 2, giving "12,345.67", and the next index, -1,
     * stops the loop. Without a point, indexOf gives -1, the start index is -4, and the text comes
     * back unchanged. A null value becomes "null".
     */
    private String formatWithCommas(String value) {
        StringBuffer buffer = new StringBuffer("" + value);
        int lo = buffer.indexOf(".") - 3;
        for (int i = lo; i > 0; i = i - 3) {
            buffer.insert(i, ',');
        }
        return buffer.toString();
    }

    /**
     * Used for the intent price in initViews; the grouping is the same as in formatWithCommas.
     */
    private String formatPrice(String price) {
        return formatWithCommas(price);
    }

    // Redraws both charts from the adapter; a fresh series also subscribes its socket channels.
    private void refreshCharts(boolean subscribe) {
        chartAdapter.notifyDataChanged();
        kLineChartView.finishLoading();
        kLineChartViewSub.finishLoading();
        // subscribeAll builds its messages from the current interval and keys, so it must run
        // after those fields hold the new values, as they do by the time setKlineRows24 calls
        // this.
        if (subscribe) {
            subscribeAll();
        }
    }

    /**
     * Shows the spinner, which setKlineRows24 hides, and asks for candles for symbol starting from
     * startTime, which onLoadMore sets to the oldest candle's seconds. refreshTrades, true only
     * when called from resetKline, also reloads the futures ticker for baseCoin and instrumentId.
     */
    private void reloadKline(String klineInterval, String coin, String startTime, boolean refreshTrades) {
        try {
            setLoadingVisible(true);
            presenter.loadKline(symbol, klineInterval, coin, startTime);
            if (refreshTrades) {
                presenter.loadFuturesTicker(baseCoin, instrumentId);
            }
        } catch (Exception e) {
            // 吞掉异常，防止闪退
            e.printStackTrace();
        }
    }

    /**
     * Position -1 leaves no grid item highlighted.
     */
    private void clearTimeSelection() {
        adapter.setSelectedPosition(-1);
    }

    /**
     * Finds the candle whose time equals the first row's time, converted from seconds, and returns
     * its index as the offset where a shorter series starts. For candles at 60000, 120000 and
     * 180000 ms and a first row time of "120", it returns 1, so row j fills candle j+1. No match
     * returns 0, aligning the rows from the first candle. Rows that run past the last candle make
     * the caller's get throw, and its try block stops the merge there.
     */
    private int findTimeIndex(List<List<String>> list) {
        int selectedIndex = 0;
        for (int i = 0; i < klineItems.size(); i++) {
            if (klineItems.get(i).time == parseTimestamp(list.get(0).get(0))) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    /**
     * Returns the params member of a stored message as JSON text; optString renders an object
     * value as its JSON. Input that cannot be parsed prints the error and returns an empty string.
     */
    private String extractParams(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("params");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Checks the radio for an interval key: "1m" is the line button and "m1" the one-minute
     * button. An unknown key leaves the checks as they are. While the hrgTime listener is
     * attached, a check that changes the selection runs that listener, which reloads the candles.
     */
    private void selectTimeRadio(String interval) {
        switch (interval) {
            case "1m":
                hLine.setChecked(true);
                break;
            case "1w":
                oneW.setChecked(true);
                break;
            case "d1":
                honeD.setChecked(true);
                break;
            case "h1":
                hOneH.setChecked(true);
                break;
            case "h2":
                hTwoH.setChecked(true);
                break;
            case "h4":
                hFourH.setChecked(true);
                break;
            case "h6":
                hSixH.setChecked(true);
                break;
            case "h8":
                hEightH.setChecked(true);
                break;
            case "m1":
                honeM.setChecked(true);
                break;
            case "m3":
                hThreeM.setChecked(true);
                break;
            case "m5":
                tvfiveM.setChecked(true);
                break;
            case "h12":
                hTwelveH.setChecked(true);
                break;
            case "m15":
                hfifteenM.setChecked(true);
                break;
            case "m30":
                tvThirtyM.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 设置全屏模式
     */
    private void setFullscreen(boolean fullscreen) {
        // Fullscreen is the landscape layout. Window flags let content cover the status bar,
        // pull-to-refresh is turned off, the portrait header, grid, tabs and pager are hidden, and
        // the landscape header, extra minute radios and indicator radios are shown. Passing false
        // reverses each change. A failure is printed and leaves the layout as far as it got.
        try {
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                refreshLayout.setEnableRefresh(false);
                index.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                viewKlineHead.setVisibility(View.GONE);
                horizontal_layout.setVisibility(View.VISIBLE);
                tvfiveM.setVisibility(View.VISIBLE);
                tvThirtyM.setVisibility(View.VISIBLE);
                hIndexGroup.setVisibility(View.VISIBLE);
                title_group.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                ivHorizontal.setVisibility(View.GONE);
                klineTab.setVisibility(View.GONE);
                klinePager.setVisibility(View.GONE);
                divLine.setVisibility(View.GONE);
                if (appHelper != null) {
                    appHelper.trackPage("market_coinlist_kline_fullscreen", Boolean.FALSE);
                }
            } else {
                refreshLayout.setEnableRefresh(true);
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                divLine.setVisibility(View.VISIBLE);
                index.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                title_group.setVisibility(View.VISIBLE);
                viewKlineHead.setVisibility(View.VISIBLE);
                horizontal_layout.setVisibility(View.GONE);
                tvfiveM.setVisibility(View.GONE);
                tvThirtyM.setVisibility(View.GONE);
                hIndexGroup.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ivHorizontal.setVisibility(View.VISIBLE);
                klineTab.setVisibility(View.VISIBLE);
                klinePager.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // 吞掉异常，防止闪退
            e.printStackTrace();
        }
    }

    /**
     * 选中指标
     */
    private void selectMainIndicatorRadio() {
        // Checks the radio for the saved main indicator; an unrecognized name checks nothing. With
        // setupIndexListener attached, a changed check applies the indicator to both charts and
        // saves it again.
        String mainIndexValue = userInfo.getMainIndex();
        switch (mainIndexValue) {
            case "MAIN_NONE":
                rb_MainHide.setChecked(true);
                break;
            case "MA":
                rb_ma.setChecked(true);
                break;
            case "EMA":
                rb_ema.setChecked(true);
                break;
            case "BOLL":
                rb_boll.setChecked(true);
                break;
            default:
        }

    }

    /**
     * Starts over for the current instrument. The recorded indicator keys are dropped, the old
     * client stops, load-more state is cleared, candles and the ticker are requested, the four
     * base subscribe messages are rebuilt, and a new client connects. onResume posts this and
     * onKlineRequest calls it directly.
     */
    private void resetKline() {
        KlineCache.subscribedKeys.clear();
        if (webSocketClient != null) {
            webSocketClient.stop();
        }
        customTimeKey = "";
        customTimeEnabled = false;
        reloadKline(interval, coinSymbol, "", true);
        subscribeAll();
        connectSocket();
        webSocketClient.start();
    }

    /**
     * websocket推送的最新k线
     */
    private void onKlineMessage(String result) {
        // Kline frames that arrive before the first candle load are ignored.
        if (klineItems == null) {
            return;
        }
        WsRespondModel data = gson.fromJson(result, WsRespondModel.class);
        List<String> strings = data.getData();
        // Index of the newest candle; klineItems must not be empty at this point.
        int position = klineItems.size() - 1;
        // Only frames on the kline channel at the current interval touch the chart. A frame for
        // any other interval falls to the else branch and is unsubscribed.
        if ("kline".equals(data.getParams().getChannel()) && data.getParams().getInterval().equals(interval)) {
            // A frame whose time, converted from seconds to milliseconds, equals lastKlineTime
            // rewrites the newest candle in place. A later time than the last candle appends a new
            // one. With both at 60000, the frame time "60" updates and "120" appends. An earlier
            // time only updates the price.
            if (parseTimestamp(data.getData().get(0)) == lastKlineTime) {
                klineDataCache.clear();
                // Columns 1 to 5 are open, high, low, close and volume, the same order
                // buildKlineModel reads.
                klineItems.get(position).high = parseFloatSafe(strings.get(2));
                klineItems.get(position).open = parseFloatSafe(strings.get(1));
                klineItems.get(position).low = parseFloatSafe(strings.get(3));
                klineItems.get(position).close = parseFloatSafe(strings.get(4));
                klineItems.get(position).time = parseTimestamp(data.getData().get(0));
                klineItems.get(position).volume = parseFloatSafe(strings.get(5));
                // Countdown text to the end of the bar, built from the frame's start time and the
                // interval.
                klineItems.get(position).countdown = CountdownFormatter.formatCountdown(strings.get(0), interval);
                chartAdapter.updateItem(position, klineItems.get(position));
                // A separate entry with the same OHLCV, plus the latest values from the other
                // channels, goes into klineDataCache; klineItems is not touched by it.
                KlineEntry klineEntry = new KlineEntry();
                klineEntry.setHigh(parseFloatSafe(strings.get(2)));
                klineEntry.setOpen(parseFloatSafe(strings.get(1)));
                klineEntry.setLow(parseFloatSafe(strings.get(3)));
                klineEntry.setClose(parseFloatSafe(strings.get(4)));
                klineEntry.setTime(parseTimestamp(data.getData().get(0)));
                klineEntry.setVolume(parseFloatSafe(strings.get(5)));
                klineEntry.setAggregatedLongShortRatio(aggLsValue);
                klineEntry.setOpenInterest(openInterest);
                klineEntry.setOiOpen(oiOpen);
                klineEntry.setOiHigh(oiHigh);
                klineEntry.setOiLow(oiLow);
                klineEntry.setOiClose(oiClose);
                klineEntry.setGlobalAccount(globalAccountRatio);
                klineEntry.setTopAccountRatio(topAccountRatio);
                klineEntry.setTopPositionRatio(topPositionRatio);
                klineEntry.setOiChange(oiChange);
                klineEntry.setFearGreedValue(fearGreedIndex);
                klineEntry.setCumulativeQtyDelta(runningQty);
                klineEntry.setCumulativeNetFlow(netFlowRunningTotal);
                klineEntry.setOiHigh(spotRunningTotal);
                klineEntry.setNetFlowUnit(netFlowUnit);
                klineEntry.setSpotNetFlowUnit(spotNetFlowUnit);
                klineDataCache.add(klineEntry);
                lastKlineTime = parseTimestamp(data.getData().get(0));
            } else if (parseTimestamp(data.getData().get(0)) > klineItems.get(position).time) {
                // buildKlineModel parses the frame in the REST column order, and setData hands the
                // grown list to the adapter.
                klineItems.add(buildKlineModel(strings));
                chartAdapter.setData(klineItems);
                lastKlineTime = parseTimestamp(data.getData().get(0));
            }
            // The price text and color follow every accepted frame, whichever branch ran.
            lastPriceText = strings.get(4);
            updatePrice(lastPriceText);
        } else {
            // Builds an unsubscribe for symbol#kline at the frame's interval, stores it in
            // KlineCache.lastMessage and sends it, so the server stops pushing an interval that is
            // no longer shown.
            KlineCache.lastMessage = "{" +
                    "\"" + "method" + "\":" +
                    "\"" + "unsubscribe" + "\"" +
                    "," + "\"" + "params" + "\":[" + "{" +
                    "\"" + "interval" + "\":" + "\"" + data.getParams().getInterval() + "\"" + "," +
                    "\"" + "symbol" + "\":" + "\"" + symbol + "#kline" + "\"" + "," + "\"" + "channel" + "\":" + "\"" + "kline" + "\"" + "}]}";
            webSocketClient.send(KlineCache.lastMessage);
        }
    }

    /**
     * Sizes the lower scroll view to one chart row more than the number of sub indicators, plus
     * the bottom margin. With 2 sub indicators that is three rows. With 6 and scrolling enabled it
     * stops at five rows, and with none it is one row. Scrolling only caps the height when there
     * are more than four.
     */
    private void updateSubScrollHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) subScrollView.getLayoutParams();
        int size = userInfo.getSubIndexes().size();
        int bottomSpace = (int) getResources().getDimension(R.dimen.chart_bottom);
        if (size == 0) {
            layoutParams.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) + bottomSpace;
        } else {
            if (userInfo.isSubScrollable() && size > 4) {
                layoutParams.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) * 5 + bottomSpace;
            } else {
                layoutParams.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) * (size + 1) + bottomSpace;
            }
        }
        subScrollView.setLayoutParams(layoutParams);
    }

    /**
     * Builds the order-book and trades pages; the trades page receives baseCoin and instrumentId
     * when it is created. An offscreen limit of 1 keeps the neighbouring page alive, and
     * tabIndicatorColor must already be set.
     */
    private void initPager() {
        orderBookFragment = KlineOrderBookFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(orderBookFragment);
        fragments.add(KlineMarketTradesFragment.newInstance(baseCoin, instrumentId));
        pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string.Orderbook));
        pageTitles.add(getResources().getString(R.string.MarketTrades));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        klinePager.setAdapter(pagerAdapter);
        klineTab.setViewPager(klinePager);
        klineTab.setSelectedIndicatorColors(tabIndicatorColor);
        klinePager.setOffscreenPageLimit(1);
    }

    /**
     * Ends any long-press selection on each view, then switches between line and candle drawing so
     * both charts change together.
     */
    private void setChartsMainDraw(boolean drawLine) {
        kLineChartView.endLongPress();
        kLineChartView.setMainDrawLine(drawLine);
        kLineChartViewSub.endLongPress();
        kLineChartViewSub.setMainDrawLine(drawLine);
    }

    /**
     * 时间监听
     */
    private void setupTimeListener() {
        // Handles the landscape interval radios. Like the grid click, it clears custom time,
        // cancels old channels, sets line or candle drawing, re-syncs the grid and more button,
        // saves the key and reloads. An id not in the switch keeps the previous interval and still
        // reloads it.
        hrgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                customTimeEnabled = false;
                customTimeKey = "";
                more.setText(currentTitle);
                more.setSelected(false);
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                switch (checkedId) {
                    case R.id.h_Line:
                        interval = "1m";
                        break;
                    case R.id.h_oneM:
                        interval = "m1";
                        break;
                    case R.id.h_threeM:
                        interval = "m3";
                        break;
                    case R.id.h_fiveM:
                        interval = "m5";
                        break;
                    case R.id.h_fifteenM:
                        interval = "m15";
                        break;
                    case R.id.h_thirtyM:
                        interval = "m30";
                        break;
                    case R.id.h_OneH:
                        interval = "h1";
                        break;
                    case R.id.h_TwoH:
                        interval = "h2";
                        break;
                    case R.id.h_FourH:
                        interval = "h4";
                        break;
                    case R.id.h_SixH:
                        interval = "h6";
                        break;
                    case R.id.h_eightH:
                        interval = "h8";
                        break;
                    case R.id.h_TwelveH:
                        interval = "h12";
                        break;
                    case R.id.h_oneW:
                        interval = "1w";
                        break;
                    case R.id.h_oneD:
                        interval = "d1";
                        break;
                }
                if (interval.equals("1m")) {
                    setChartsMainDraw(true);
                } else {
                    setChartsMainDraw(false);
                }
                // updateTimeSelection marks the grid and the more button; initTimeOptions then
                // rebuilds the grid from the saved pinned keys and selects the current one again.
                updateTimeSelection();
                initTimeOptions();

                userInfo.saveInterval(interval);
                KlineEntry.currentPeriod = interval;

                reloadKline(interval, coinSymbol, "", false);
                checkNetwork();

            }
        });
    }

    /**
     * 指标监听
     */
    private void setupIndexListener() {
        // Applies the chosen main indicator to both views and saves it. An id outside the four
        // cases saves mainIndex unchanged.
        hrgIndexs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                kLineChartView.endLongPress();
                kLineChartViewSub.endLongPress();
                switch (checkedId) {
                    case R.id.rb_ma:
                        kLineChartView.setMainIndicator(MaType.MA);
                        kLineChartViewSub.setMainIndicator(MaType.MA);
                        mainIndex = "MA";
                        break;
                    case R.id.rb_ema:
                        kLineChartView.setMainIndicator(MaType.EMA);
                        kLineChartViewSub.setMainIndicator(MaType.EMA);
                        mainIndex = "EMA";
                        break;
                    case R.id.rb_boll:
                        kLineChartView.setMainIndicator(MaType.BOLL);
                        kLineChartViewSub.setMainIndicator(MaType.BOLL);
                        mainIndex = "BOLL";
                        break;
                    case R.id.rb_MainHide:
                        kLineChartView.setMainIndicator(MaType.NONE);
                        kLineChartViewSub.setMainIndicator(MaType.NONE);
                        mainIndex = "MAIN_NONE";
                        break;
                }
                userInfo.saveMainIndex(mainIndex);
            }
        });
    }

    /**
     * Builds the depth rows for the order-book page. maxBuy and maxSell sum the quantities of the
     * first 15 levels on each side, and the larger sum is the 100% width for both bars. Each row
     * carries running totals, so the bars grow down the list. Example: buys of 2 and 3 and one
     * sell of 1 give a max of 5; row 0 bars are 40% and 20%, and row 1 bars are 100% and 20%, with
     * a sell price of 0.
     */
    private void updateOrderBook(WsOrderBookModel wsOrderBookModel) {
        orderBookList.clear();
        try {
            double maxBuy = 0;
            double maxSell = 0;
            if (wsOrderBookModel.getData().getBuy().size() > 15) {
                for (int k = 0; k < wsOrderBookModel.getData().getBuy().subList(0, 15).size(); k++) {
                    maxBuy = maxBuy + wsOrderBookModel.getData().getBuy().get(k).get(1);
                }
            } else {
                for (int k = 0; k < wsOrderBookModel.getData().getBuy().size(); k++) {
                    maxBuy = maxBuy + wsOrderBookModel.getData().getBuy().get(k).get(1);
                }
            }
            if (wsOrderBookModel.getData().getSell().size() > 15) {
                for (int k = 0; k < wsOrderBookModel.getData().getSell().subList(0, 15).size(); k++) {
                    maxSell = maxSell + wsOrderBookModel.getData().getSell().get(k).get(1);
                }
            } else {
                for (int k = 0; k < wsOrderBookModel.getData().getSell().size(); k++) {
                    maxSell = maxSell + wsOrderBookModel.getData().getSell().get(k).get(1);
                }
            }
            // The row count follows the longer side. The shorter side fills its missing rows with
            // zero price and count, and its running total stays where it was.
            List<List<Double>> maxBuyOrSell = wsOrderBookModel.getData().getBuy().size() > wsOrderBookModel.getData().getSell().size() ? wsOrderBookModel.getData().getBuy() : wsOrderBookModel.getData().getSell();
            double buyBG = 0;
            double sellBG = 0;
            for (int i = 0; i < maxBuyOrSell.size(); i++) {
                double buyPrice = 0;
                double buyCount = 0;
                double sellCount = 0;
                double sellPrice = 0;
                if (wsOrderBookModel.getData().getBuy().size() > i) {
                    buyPrice = wsOrderBookModel.getData().getBuy().get(i).get(0);
                    buyCount = wsOrderBookModel.getData().getBuy().get(i).get(1);
                    buyBG = buyBG + buyCount;
                }
                if (wsOrderBookModel.getData().getSell().size() > i) {
                    sellPrice = wsOrderBookModel.getData().getSell().get(i).get(0);
                    sellCount = wsOrderBookModel.getData().getSell().get(i).get(1);
                    sellBG = sellBG + sellCount;
                }

                BaseOrderBookModel baseOrderBookModel = new BaseOrderBookModel();
                baseOrderBookModel.setBuyPrice(buyPrice);
                baseOrderBookModel.setSellPrice(sellPrice);
                baseOrderBookModel.setBuyCount(buyCount);
                baseOrderBookModel.setSellCount(sellCount);
                baseOrderBookModel.setBuyBG(buyBG);
                baseOrderBookModel.setSellBG(sellBG);

                double max = maxBuy > maxSell ? maxBuy : maxSell;
                baseOrderBookModel.setBuyBar(buyBG / max * 100);
                baseOrderBookModel.setSellBar(sellBG / max * 100);
                orderBookList.add(baseOrderBookModel);

            }
            // Frames for another instrument's key are dropped. When there are more than 15 rows, a
            // copy of the first 15 is sent, because subList is a view of orderBookList, which the
            // next frame clears.
            if (currentKey.equals(wsOrderBookModel.getParams().getKey())) {
                if (orderBookList != null && orderBookList.size() > 15) {
                    ListenerHub.updateOrderBookBid(new ArrayList<>(orderBookList.subList(0, 15)));
                } else {
                    ListenerHub.updateOrderBookBid(orderBookList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rows arrive as strings in the order time, open, high, low, close, volume, with time in
     * seconds. The klineData field is overwritten, so it always holds the most recently built
     * entry.
     */
    private KlineEntry buildKlineModel(List<String> item) {
        klineData = new KlineEntry();
        klineData.setOpen(parseFloatSafe(item.get(1)));
        klineData.setClose(parseFloatSafe(item.get(4)));
        klineData.setLow(parseFloatSafe(item.get(3)));
        klineData.setHigh(parseFloatSafe(item.get(2)));
        klineData.setTime(parseTimestamp(item.get(0)));
        klineData.setVolume(parseFloatSafe(item.get(5)));
        return klineData;
    }

    private void setLoadingVisible(boolean b) {
        if (b) {
            adapterLoadingProgressbar.setVisibility(View.VISIBLE);
        } else {
            adapterLoadingProgressbar.setVisibility(View.GONE);
        }
    }

    /**
     * An interval pinned to the time bar selects its tab. Any other interval shows its title on
     * "more" in the highlight color. titleList and keyList are parallel arrays; the line key "1m"
     * is in neither, so get(-1) throws, the catch below runs and "more" keeps its text (as the
     * chart tab's updateTimeLabel does).
     */
    private void updateTimeSelection() {
        try {
            int index = userInfo.getHomeTimes().indexOf(interval);
            adapter.setSelectedPosition(index);
            if (index != -1) {
                more.setSelected(false);
                more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));
                more.setText(currentTitle);
            } else {
                List<String> titleList = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
                List<String> keyList = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
                more.setText(titleList.get(keyList.indexOf(interval)));
                more.setSelected(true);
                more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.ma5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both views get the same settings, the same adapter and the same childDrawList object, but
     * only the upper view receives the price steps. Loading indicators stay on until
     * setKlineRows24 calls finishLoading, and both views register this activity for load-more
     * callbacks.
     */
    private void initCharts() {
        kLineChartView.setMscale(userInfo.getMscale());
        kLineChartViewSub.setMscale(userInfo.getMscale());
        kLineChartView.setLanguage(userInfo.getLanguage());
        kLineChartViewSub.setLanguage(userInfo.getLanguage());
        kLineChartView.setStep(priceTicks);
        chartAdapter = new KlineDataAdapter();
        kLineChartView.startLoading();
        kLineChartViewSub.startLoading();
        // The upper view draws the candles, the lower one the sub charts (as on the chart tab).
        kLineChartView.showMainOnly();
        kLineChartViewSub.showSubOnly();
        kLineChartView.setRefreshListener(this);
        kLineChartViewSub.setRefreshListener(this);
        kLineChartView.setOverScrollRange(200);
        kLineChartViewSub.setOverScrollRange(200);
        kLineChartView.setChildDraw(32);
        kLineChartViewSub.setChildDraw(32);
        // Appends the saved sub-indicator ids to the list object that both views hold.
        childDrawList.addAll(userInfo.getChildDrawList());
        kLineChartView.setChildDrawList(childDrawList);
        kLineChartViewSub.setChildDrawList(childDrawList);
    }

    /**
     * Null or empty input is ignored, and non-numeric input throws NumberFormatException.
     * priceTicks must hold at least one entry. The color compares against the previous price, and
     * lastPrice starts at 0, so the first positive price shows as up.
     */
    private void updatePrice(String newPriceStr) {
        if (!TextUtils.isEmpty(newPriceStr)) {
            double currentPrice = Double.parseDouble(newPriceStr);
            String fixedPrice = VolumeFormatter.formatDecimal(currentPrice, priceTicks.get(0));
            // Each text is written only while it is visible, so a hidden header keeps its old text
            // until the next price arrives.
            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(formatWithCommas(fixedPrice));
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(formatWithCommas(fixedPrice));
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + formatWithCommas(fixedPrice));
            }
            if (currentPrice > lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(upColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(upColor);
                }
            } else if (currentPrice < lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(downColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(downColor);
                }
            } else {
                if (tvPrice.getVisibility() == View.VISIBLE) {
                    tvPrice.setTextColor(flatColor);
                }
                if (hTvPrice.getVisibility() == View.VISIBLE) {
                    hTvPrice.setTextColor(flatColor);
                }
            }
            lastPrice = currentPrice;
        }
    }


    private void lockOrientation(@NonNull Activity activity) {
        // API 26 and 27 are skipped, since on those versions the platform can throw
        // IllegalStateException when a translucent activity requests a fixed orientation. Other
        // versions lock portrait at creation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Lists the intervals not pinned to the grid, in resource order, for the time popup. When the
     * current interval is among them, the more button shows its title and turns selected;
     * initViews calls this only for that side effect.
     */
    private List<KlineTimeModel> buildTimeModels() {
        List<String> selectedTimes = userInfo.getHomeTimes();
        List<KlineTimeModel> models = new ArrayList<>();
        List<String> titles = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
        List<String> values = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
        for (int i = 0; i < values.size(); i++) {
            if (!selectedTimes.contains(values.get(i))) {
                KlineTimeModel model = new KlineTimeModel();
                model.setKey(values.get(i));
                model.setTime(titles.get(i));
                models.add(model);
                if (interval.equals(values.get(i))) {
                    more.setText(titles.get(i));
                    more.setSelected(true);
                }
            }
        }
        return models;
    }

    /**
     * Writes high and low with the tick step and the turnover as a grouped integer. A positive
     * change gets a plus sign and the up color; zero and negative changes use the down color. So
     * 2.5 shows "+2.5%", -1.2 shows "-1.2%", and 0 shows "0.0%".
     */
    private void updateStats(double openPrice, Double high, Double low24, String amount, double riseFallRate) {
        this.high.setText(VolumeFormatter.formatDecimal(high, scale));
        this.low.setText(VolumeFormatter.formatDecimal(low24, scale));
        this.amount.setText(formatAmount(amount));
        if (riseFallRate > 0) {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(upColor);
                tvRange.setText("+" + riseFallRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(upColor);
                hTvRange.setText("+" + riseFallRate + "%");
            }
        } else {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(downColor);
                tvRange.setText(riseFallRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(downColor);
                hTvRange.setText(riseFallRate + "%");
            }

        }
    }

    /**
     * Offline, this empties the chart, shows the error view and hides the spinner; online, it only
     * hides the error view.
     */
    private void checkNetwork() {
        try {
            if (!NetworkUtils.isNetworkConnected(this)) {
                chartAdapter.clearData();
                llKlineError.setVisibility(View.VISIBLE);
                setLoadingVisible(false);
            } else {
                llKlineError.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the subscribe JSON for one indicator channel, with the symbol keyed one of three
     * ways. The oi_cm and oi_um channels use a fixed comma-separated venue list plus coin. The
     * aggregated buy/sell, depth and vol_compare channels use allLabel plus coin. Every other
     * channel uses symbol, as in "E_X#oi_kline". The current interval is included, so keys built
     * for different intervals differ.
     */
    private String buildKlineSubscribe(String channel) {
        NewSendModel sendModel = new NewSendModel();
        if (channel.equals("oi_cm_kline") || channel.equals("oi_um_kline"))
            sendModel.setSymbol("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,HTX,Kraken#" + coin + "#" + channel);
        else if (channel.equals("vol_compare") || channel.equals("aggregated_buy_sell_usd") || channel.equals("aggregated_buy_sell_coin") || channel.equals("aggregated_spot_buy_sell_coin") || channel.equals("aggregated_spot_buy_sell_usd") || channel.equals("aggregated_spot_hundredth_depth") || channel.equals("aggregated_contract_hundredth_depth"))
            sendModel.setSymbol(allLabel + coin + "#" + channel);
        else sendModel.setSymbol(symbol + "#" + channel);
        sendModel.setInterval(interval);
        sendModel.setChannel(channel);
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("method", "subscribe");
        params.put("params", sendModel);
        return gson.toJson(params);
    }


    /**
     * Builds the JSON for a ticker, order-book or futures-order subscription. As a side effect it
     * sets currentKey to coin:baseCoin:1:contractValCurrency, such as "BTC:E:1:USDT". isKline adds
     * the interval and isPeriod adds defaultTick; empty strings leave the other fields unset.
     */
    private String buildSubscribe(String method, boolean isKline, boolean isPeriod, String rateType, String symbol, String channel) {
        SenKlineModel klineModel = new SenKlineModel();
        if (isKline) klineModel.setT(interval);
        Map<String, Object> params = new HashMap<>();
        currentKey = coin + ":" + baseCoin + ":1:" + contractValCurrency;
        klineModel.setKey(currentKey);
        klineModel.setChannel(method);
        if (!TextUtils.isEmpty(rateType)) klineModel.setType(rateType);
        if (!TextUtils.isEmpty(channel)) klineModel.setRateType(channel);
        if (!TextUtils.isEmpty(symbol)) klineModel.setSymbol(symbol);
        if (isPeriod) klineModel.setTicks(String.valueOf(defaultTick));
        params.clear();
        params.put("method", "subscribe");
        params.put("params", klineModel);

        return gson.toJson(params);
    }


    /**
     * 初始化时间选项
     */
    private void initTimeOptions() {
        // Fills the pinned-interval grid. When no intervals are saved, the default four are stored
        // first. Items follow the resource order rather than the saved order, and the current
        // interval is selected by its index in the saved list; an index of -1 highlights the more
        // button instead.
        List<String> homeTimes = new ArrayList<>();
        homeTimes.add("m1");
        homeTimes.add("m15");
        homeTimes.add("h1");
        homeTimes.add("d1");
        if (userInfo.getHomeTimes().size() == 0) {
            userInfo.setHomeTimes(homeTimes);
        } else {
            homeTimes.clear();
            homeTimes = userInfo.getHomeTimes();
        }
        List<KlineTimeModel> models = new ArrayList<>();
        List<String> timeTitles = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time));
        List<String> timeKeys = Arrays.asList(getResources().getStringArray(com.xiandanxiaohai.AndroidBybt.R.array.new_kline_time_key));
        for (int i = 0; i < timeKeys.size(); i++) {
            if (homeTimes.contains(timeKeys.get(i))) {
                KlineTimeModel model = new KlineTimeModel();
                model.setTime(timeTitles.get(i));
                model.setKey(timeKeys.get(i));
                model.setStatus(false);
                models.add(model);
            }
        }
        adapter.setList(models);

        // 选中当前周期
        int index = homeTimes.indexOf(interval);
        adapter.setSelectedPosition(index);
        selectTimeRadio(interval);
        if (index == -1) {
            more.setSelected(true);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.ma5));
        } else {
            more.setSelected(false);
            more.setTextColor(getResources().getColor(com.xiandanxiaohai.AndroidBybt.R.color.base_text_sub));
        }
    }

    /**
     * 解析时间（秒转毫秒）
     */
    private long parseTimestamp(String value) {
        // Converts seconds to milliseconds: "60" gives 60000. Non-numeric text throws
        // NumberFormatException to the caller.
        return Long.parseLong(value) * 1000L;
    }

    /**
     * Drops any fraction, then groups the integer digits. "1234567.89" keeps "1234567"; a comma at
     * 4 gives "1234,567", and one at 1 gives "1,234,567".
     */
    private String formatAmount(String amount) {
        StringBuilder development = new StringBuilder();
        int dotIndex = amount.indexOf(".");
        String integerPart = dotIndex >= 0 ? amount.substring(0, dotIndex) : amount;
        development.append(integerPart);
        for (int i = development.length() - 3; i > 0; i -= 3) {
            development.insert(i, ',');
        }
        return development.toString();
    }

    /**
     * A mainIndex value outside the four cases skips the switch, so setMainIndicator is not called on either
     * view.
     */
    private void applyIndicators() {
        // Loads the saved indicator list and main indicator, and sets currentTitle, which the
        // interval handlers later write back to the more button.
        indexList = new ArrayList<>();
        indexList.addAll(userInfo.getIndexList());
        mainIndex = userInfo.getMainIndex();
        currentTitle = getResources().getString(com.xiandanxiaohai.AndroidBybt.R.string.more);
        kLineChartView.endLongPress();
        kLineChartViewSub.endLongPress();
        switch (mainIndex) {
            case "MA":
                kLineChartView.setMainIndicator(MaType.MA);
                kLineChartViewSub.setMainIndicator(MaType.MA);
                break;
            case "EMA":
                kLineChartView.setMainIndicator(MaType.EMA);
                kLineChartViewSub.setMainIndicator(MaType.EMA);
                break;
            case "BOLL":
                kLineChartView.setMainIndicator(MaType.BOLL);
                kLineChartViewSub.setMainIndicator(MaType.BOLL);
                break;
            case "MAIN_NONE":
                kLineChartView.setMainIndicator(MaType.NONE);
                kLineChartViewSub.setMainIndicator(MaType.NONE);
                break;
        }
    }

    /**
     * Rebuilds the four base subscribe messages into static KlineCache fields, where
     * unsubscribeAll later reads them, and asks an existing client to send its initial messages.
     * The order-book message carries defaultTick, and each buildSubscribe call resets currentKey.
     */
    private void subscribeAll() {
        try {
            KlineCache.klineMessage = buildKlineSubscribe("kline");
            KlineCache.tickerMessage = buildSubscribe("symbolTicker", false, false, "", "", "");
            KlineCache.orderBookMessage = buildSubscribe("orderBook", false, true, "", "", "");
            KlineCache.futuresOrderMessage = buildSubscribe("futuresOrder", false, false, "", "", "");
            if (webSocketClient != null)
                webSocketClient.sendInitMessages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh only reconnects the socket with rebuilt messages; candles are not requested
     * again. finishRefresh(2000) closes the header after that delay in milliseconds.
     */
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (webSocketClient != null)
                    webSocketClient.stop();
                subscribeAll();
                connectSocket();
                webSocketClient.start();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Shows the non-pinned intervals in a three-column popup below the grid. The custom row opens
     * KlineTimeSetActivity with request code 234, which onActivityResult handles by rebuilding the
     * grid. The highlighted item is the last one whose key equals interval, or none if no key
     * matches.
     */
    private void showTimePopup(Activity context, RecyclerView pop, List<KlineTimeModel> timeModels) {
        if (!context.isFinishing()) {
            View popLayout = LayoutInflater.from(context).inflate(R.layout.pop_kline_time, null);
            final PopupWindow popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popLayout.measure(0, 0);
            int[] location = new int[2];

            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            pop.getLocationOnScreen(location);
            popupWindow.showAsDropDown(pop);
            RecyclerView timeList = popLayout.findViewById(R.id.pop_list);
            final RelativeLayout setTime = popLayout.findViewById(R.id.rl_setTime);
            CardView ll_main = popLayout.findViewById(R.id.ll_main);
            if (MyApplication.isNightMode)
                ll_main.setCardBackgroundColor(context.getResources().getColor(R.color.pop_time));
            else
                ll_main.setCardBackgroundColor(context.getResources().getColor(R.color.fff));

            setTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(KLineVerticalChartActivity.this, KlineTimeSetActivity.class);
                    startActivityForResult(intent, 234);
                    popupWindow.dismiss();
                    if (appHelper != null) {
                        appHelper.trackPage("market_coinlist_kline_customtime", Boolean.FALSE);
                    }
                }
            });
            // This local adapter is the one the item listener below uses; it shadows the grid
            // adapter field.
            PopKlineTimeAdapter adapter = new PopKlineTimeAdapter();
            MyGridLayoutManager gridlayoutManager = new MyGridLayoutManager(this, 3);
            timeList.setLayoutManager(gridlayoutManager);
            timeList.setAdapter(adapter);
            adapter.setList(timeModels);
            int position = -1;
            for (int i = 0; i < timeModels.size(); i++) {
                if (timeModels.get(i).getKey().equals(interval)) {
                    position = i;
                }
            }
            adapter.setSelectedPosition(position);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                    // There is no reload call here. selectTimeRadio below checks the matching
                    // radio, and when that changes the check, the hrgTime listener cancels old
                    // channels and requests candles. After that, this handler sets the more text
                    // and color.
                    adapter.setSelectedPosition(position);
                    customTimeEnabled = false;
                    customTimeKey = "";
                    interval = timeModels.get(position).getKey();
                    if (interval.equals("1m")) {
                        setChartsMainDraw(true);
                    } else {
                        setChartsMainDraw(false);
                    }
                    selectTimeRadio(interval);
                    more.setText(timeModels.get(position).getTime());
                    more.setSelected(true);
                    userInfo.setKlineInterval(interval);
                    KlineEntry.currentPeriod = interval;
                    popupWindow.dismiss();
                    more.setTextColor(getResources().getColor(R.color.ma5));
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });

        }

    }

    /**
     * channels is the frame's params object as JSON. It is wrapped in an array inside an
     * unsubscribe request and sent at once.
     */
    private void sendUnsubscribe(String channels) {
        String payload = "{\"method\":\"unsubscribe\",\"params\":[" + channels + "]}";
        webSocketClient.send(payload);
    }

    private void resetCharts() {
        // The adapter is notified before both charts run finishLoading, so the charts see the updated items.
        chartAdapter.notifyDataChanged();
        kLineChartView.finishLoading();
        kLineChartViewSub.finishLoading();
        // customTimeEnabled true means a load-more page whose channels are already subscribed, so
        // subscribeAll is skipped.
        if (!customTimeEnabled) {
            subscribeAll();
        }
    }
    /**
     * Stores the tickers and checks the collection box again for the current instrument.
     */
    @Override
    public void setKlineCoinTickers2(List<KlineCoinTickersModel> data) {
        coinTickers = data;
        updateCollectedState(instrumentId);
    }

    /**
     * Merges spot depth rows into the candles. As in the other setKlineRowsNN merges, a series no
     * longer than the candles starts at findTimeIndex's offset, and a longer one keeps only its
     * newest rows, written from candle 0. The mode saved under "35" picks columns 1 and 2 (mode 0)
     * or 3 and 4, and their difference is stored, so "9" and "4" give 5.
     */
    @Override
    public void setKlineRows03(List<List<String>> data) {
        try {
            int i = getIndexIdByName("35");
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    float bgc01, bgc02;
                    if (i == 0) {
                        bgc01 = parseFloatSafe(data.get(j).get(1));
                        bgc02 = parseFloatSafe(data.get(j).get(2));
                    } else {
                        bgc01 = parseFloatSafe(data.get(j).get(3));
                        bgc02 = parseFloatSafe(data.get(j).get(4));
                    }
                    klineItems.get(j + temp).spotDepthDelta = bgc01 - bgc02;
                    klineItems.get(j + temp).spotDepthMode = i;
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    float bgc01, bgc02;
                    if (i == 0) {
                        bgc01 = parseFloatSafe(datas.get(j).get(1));
                        bgc02 = parseFloatSafe(datas.get(j).get(2));
                    } else {
                        bgc01 = parseFloatSafe(datas.get(j).get(3));
                        bgc02 = parseFloatSafe(datas.get(j).get(4));
                    }
                    klineItems.get(j).spotDepthDelta = bgc01 - bgc02;
                    klineItems.get(j).spotDepthMode = i;
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Column 1 becomes topPositionRatio, aligned the same way as the other merges.
     */
    @Override
    public void setKlineRows04(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).topPositionRatio = parseFloatSafe(data.get(j).get(1));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).topPositionRatio = parseFloatSafe(datas.get(j).get(1));
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds running net-position series from rows of time, quantity and side. Each row is stored
     * on its candle. Then, from the aligned start, each candle opens at the previous close and
     * moves one series by the quantity: side "1" moves the long series and "2" the short one. The
     * net series adds the quantity for "1" and subtracts it for "2". Example: a previous net close
     * of 10 and a row with quantity "3" and side "2" give open 10, high 10, low 7, close 7.
     */
    @Override
    public void setKlineRows05(List<List<String>> data) {
        try {
            int temp = 0;
            // Only this branch sets temp. With equal or longer data, the rows fill from candle 0
            // and the chains start there.
            if (data.size() < klineItems.size()) {
                temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    if (klineItems.get(j + temp).timestamp == parseTimestamp(data.get(j).get(0))) {
                        klineItems.get(j + temp).row = data.get(j);
                    }
                }
            } else if (data.size() == klineItems.size()) {
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j).row = data.get(j);
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).row = datas.get(j);
                }
            }
            float sum_A0 = 0, sum_D0 = 0, sum_J0 = 0;

            // The walk stops at the first candle without a row, so rows are chained only over a
            // continuous run. On the first step all sums are 0, so every chain restarts from 0 at
            // the start candle.
            for (int j = 0; j + temp < klineItems.size() && klineItems.get(j + temp).row != null; j++) {
                String trend = klineItems.get(j + temp).row.get(2);
                float A;

                if (j > 0) {
                    sum_A0 = klineItems.get(j - 1 + temp).longNetClose;
                    klineItems.get(j + temp).longNetOpen = sum_A0;
                } else
                    klineItems.get(j + temp).longNetOpen = 0;

                //买卖额以收为开
                klineItems.get(j + temp).longNetOpen = sum_A0;
                klineItems.get(j + temp).longNetHigh = sum_A0;
                klineItems.get(j + temp).longNetLow = sum_A0;
                klineItems.get(j + temp).longNetClose = sum_A0;

                if (j > 0) {
                    sum_D0 = klineItems.get(j - 1 + temp).shortNetClose;
                    klineItems.get(j + temp).shortNetOpen = sum_D0;
                } else
                    klineItems.get(j + temp).shortNetOpen = 0;

                klineItems.get(j + temp).shortNetOpen = sum_D0;
                klineItems.get(j + temp).shortNetHigh = sum_D0;
                klineItems.get(j + temp).shortNetLow = sum_D0;
                klineItems.get(j + temp).shortNetClose = sum_D0;

                String direction = klineItems.get(j + temp).row.get(2);
                int number = -1;
                // Sides other than "1" and "2" leave number at -1, so neither the long nor the
                // short series moves and the candle keeps the previous closes.
                switch (direction) {
                    case "1":
                        number = 0;
                        break;
                    case "2":
                        number = 1;
                        break;
                    case "3":
                        break;
                }
                switch (number) {
                    case 0:
                        A = parseFloatSafe(klineItems.get(j + temp).row.get(1));
                        klineItems.get(j + temp).longNetLow = sum_A0;
                        klineItems.get(j + temp).longNetHigh = sum_A0;
                        if (A > 0)
                            klineItems.get(j + temp).longNetHigh = DecimalMath.addFloat(sum_A0, A);
                        else if (A < 0)
                            klineItems.get(j + temp).longNetLow = DecimalMath.addFloat(sum_A0, A);
                        klineItems.get(j + temp).longNetClose = DecimalMath.addFloat(sum_A0, A);
                        break;
                    case 1:
                        A = parseFloatSafe(klineItems.get(j + temp).row.get(1));
                        klineItems.get(j + temp).shortNetLow = sum_D0;
                        klineItems.get(j + temp).shortNetHigh = sum_D0;
                        if (A > 0)
                            klineItems.get(j + temp).shortNetHigh = DecimalMath.addFloat(sum_D0, A);
                        else if (A < 0)
                            klineItems.get(j + temp).shortNetLow = DecimalMath.addFloat(sum_D0, A);
                        klineItems.get(j + temp).shortNetClose = DecimalMath.addFloat(sum_D0, A);
                        break;
                }

                if (j > 0) {
                    sum_J0 = klineItems.get(j - 1 + temp).netPositionClose;
                    klineItems.get(j + temp).netPositionOpen = sum_J0;
                } else
                    klineItems.get(j + temp).netPositionOpen = 0;

                A = parseFloatSafe(klineItems.get(j + temp).row.get(1));
                float B = 0;
                // B is the signed quantity: +A for side "1", -A for side "2", and 0 otherwise.
                if (trend.equals("1"))
                    B = A;
                else if (trend.equals("2"))
                    B = -A;


                klineItems.get(j + temp).netPositionLow = sum_J0;
                klineItems.get(j + temp).netPositionHigh = sum_J0;
                // High and low start at the previous close, and only the side the change moves is
                // extended, so each candle's range spans its open and close.
                if (B > 0)
                    klineItems.get(j + temp).netPositionHigh = DecimalMath.addFloat(sum_J0, B);
                else if (B < 0)
                    klineItems.get(j + temp).netPositionLow = DecimalMath.addFloat(sum_J0, B);
                klineItems.get(j + temp).netPositionClose = DecimalMath.addFloat(sum_J0, B);
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Column 4 goes to avgFundingRate, and columns 1 to 3 go to its open, high and low.
     */
    @Override
    public void setKlineRows06(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).avgFundingRate = parseFloatSafe(data.get(j).get(4));
                    klineItems.get(j + temp).avgFundingRateOpen = parseFloatSafe(data.get(j).get(1));
                    klineItems.get(j + temp).avgFundingRateHigh = parseFloatSafe(data.get(j).get(2));
                    klineItems.get(j + temp).avgFundingRateLow = parseFloatSafe(data.get(j).get(3));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).avgFundingRate = parseFloatSafe(datas.get(j).get(4));
                    klineItems.get(j).avgFundingRateOpen = parseFloatSafe(datas.get(j).get(1));
                    klineItems.get(j).avgFundingRateHigh = parseFloatSafe(datas.get(j).get(2));
                    klineItems.get(j).avgFundingRateLow = parseFloatSafe(datas.get(j).get(3));
                }
            }


            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Merges coin-denominated spot buy/sell rows. Each of three sub-charts takes the rows only if
     * its saved unit under "27", "32" or "30" is 0. The total is buy plus sell, the split stores
     * sell negated, and the cumulative chart keeps both sides and builds a running net. Example:
     * rows (5, 3) and (2, 4) give totals 8 and 6 and running nets 2 and 0.
     */
    @Override
    public void setKlineRows07(List<List<String>> data) {
        try {
            int i = getIndexIdByName("27");
            boolean fillTotal = i == 0;
            i = getIndexIdByName("32");
            boolean fillSplit = i == 0;
            i = getIndexIdByName("30");
            boolean fillCumulative = i == 0;

            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    float buyValue = parseFloatSafe(data.get(j).get(1));
                    float sellValue = parseFloatSafe(data.get(j).get(2));
                    if (fillTotal) {
                        klineItems.get(j + temp).spotBuySellTotal = buyValue + sellValue;
                        klineItems.get(j + temp).spotBuySellTotalUnit = 0;
                    }

                    if (fillSplit) {
                        klineItems.get(j + temp).buyVolume = buyValue;
                        klineItems.get(j + temp).sellVolume = -sellValue;
                        klineItems.get(j + temp).spotBuySellUnit = 0;
                    }

                    if (fillCumulative) {
                        klineItems.get(j + temp).spotNetFlowBuyCoin = buyValue;
                        klineItems.get(j + temp).spotNetFlowSellCoin = sellValue;
                    }
                }

                // After the merge, the running net is rebuilt over every candle, so candles the
                // batch did not cover still add the values they held.
                if (fillCumulative) {
                    float sum = 0;
                    for (int j = 0; j < klineItems.size(); j++) {
                        sum += DecimalMath.subtractFloat(klineItems.get(j).spotNetFlowBuyCoin, klineItems.get(j).spotNetFlowSellCoin);
                        klineItems.get(j).spotCumulativeNetFlow = sum;
                        klineItems.get(j).spotNetFlowUnit = 0;
                    }
                }
            } else {
                // Here the running net restarts at 0 with the first kept row and is built in the
                // same pass.
                float sum = 0;
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    float buyValue = parseFloatSafe(datas.get(j).get(1));
                    float sellValue = parseFloatSafe(datas.get(j).get(2));
                    if (fillTotal) {
                        klineItems.get(j).spotBuySellTotal = buyValue + sellValue;
                        klineItems.get(j).spotBuySellTotalUnit = 0;
                    }

                    if (fillSplit) {
                        klineItems.get(j).buyVolume = buyValue;
                        klineItems.get(j).sellVolume = -sellValue;
                        klineItems.get(j).spotBuySellUnit = 0;
                    }

                    if (fillCumulative) {
                        klineItems.get(j).spotNetFlowBuyCoin = buyValue;
                        klineItems.get(j).spotNetFlowSellCoin = sellValue;

                        sum += DecimalMath.subtractFloat(klineItems.get(j).spotNetFlowBuyCoin, klineItems.get(j).spotNetFlowSellCoin);
                        klineItems.get(j).spotCumulativeNetFlow = sum;
                        klineItems.get(j).spotNetFlowUnit = 0;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies choices from the indicator dialog. A main change is saved and applied to both views,
     * then selectMainIndicatorRadio checks the radio for the saved main index. A sub change
     * reloads the candles, which reloads every enabled series through reloadIndicators; it then
     * gives the new ids to the sub view, saves them and resizes the lower scroll view.
     */
    @Override
    public void onKlineIndicators(IndicatorMianAdapters mainIndicAdapters,
                                  KlineIndicAdapters deputyIndicAdapter, boolean isMainIndic, boolean isDeputyIndic) {
        try {
            if (isMainIndic) {

                userInfo.setMainIndicator(mainIndicAdapters.getSelectedIndex());
                kLineChartView.endLongPress();
                kLineChartViewSub.endLongPress();

                switch (mainIndicAdapters.getSelectedIndex()) {
                    case "MA":
                        kLineChartView.setMainIndicator(MaType.MA);
                        kLineChartViewSub.setMainIndicator(MaType.MA);
                        break;
                    case "EMA":
                        kLineChartView.setMainIndicator(MaType.EMA);
                        kLineChartViewSub.setMainIndicator(MaType.EMA);
                        break;
                    case "BOLL":
                        kLineChartView.setMainIndicator(MaType.BOLL);
                        kLineChartViewSub.setMainIndicator(MaType.BOLL);
                        break;
                    case "MAIN_NONE":
                        kLineChartView.setMainIndicator(MaType.NONE);
                        kLineChartViewSub.setMainIndicator(MaType.NONE);
                        break;
                }
                selectMainIndicatorRadio();
            }

            if (isDeputyIndic) {
                customTimeEnabled = false;
                customTimeKey = "";
                reloadKline(interval, this.coinSymbol, "", false);

                List<Integer> childDraws = deputyIndicAdapter.getSelectedIds();
                this.childDrawList = childDraws;
                // The cast needs getSelectedIds to return an ArrayList; anything else throws
                // ClassCastException into the catch, after reloadKline has already run.
                kLineChartViewSub.setChildDrawList((ArrayList<Integer>) childDraws);

                userInfo.setChildDrawList(childDrawList);
                userInfo.setSubIndicatorList(deputyIndicAdapter.getData());

                updateSubScrollHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges buy and sell quantities, storing sell negated, and rebuilds cumulativeQtyDelta as the
     * running total of buy minus sell. Example: buys of 5 and 1 with sells of 3 and 4 give sellQty
     * -3 and -4 and cumulative values 2 then -1. The first branch sums over all candles; the
     * second sums over the kept rows only.
     */
    @Override
    public void setKlineRows08(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);

                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).buyQty = parseFloatSafe(data.get(j).get(1));
                    klineItems.get(j + temp).sellQty = -parseFloatSafe(data.get(j).get(2));
                }
                float sum = 0;
                for (int j = 0; j < klineItems.size(); j++) {
                    sum += DecimalMath.subtractFloat(klineItems.get(j).buyQty, -klineItems.get(j).sellQty);
                    klineItems.get(j).cumulativeQtyDelta = sum;
                }
            } else {
                float sum = 0;
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).buyQty = parseFloatSafe(datas.get(j).get(1));
                    klineItems.get(j).sellQty = -parseFloatSafe(datas.get(j).get(2));
                    sum += DecimalMath.subtractFloat(klineItems.get(j).buyQty, -klineItems.get(j).sellQty);
                    klineItems.get(j).cumulativeQtyDelta = sum;
                }

            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only column 4, the close, is kept for this series.
     */
    @Override
    public void setKlineRows09(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).pfrClose = parseFloatSafe(data.get(j).get(4));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).pfrClose = parseFloatSafe(datas.get(j).get(4));
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column 2 becomes longLiquidation, and column 1 is stored negated as shortLiquidation, so the
     * two plot on opposite sides of zero.
     */
    @Override
    public void setKlineRows10(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int temp = findTimeIndex(data);
                for (int j = 0; j < data.size(); j++) {
                    klineItems.get(j + temp).longLiquidation = parseFloatSafe(data.get(j).get(2));
                    klineItems.get(j + temp).shortLiquidation = -parseFloatSafe(data.get(j).get(1));
                }
            } else {
                List<List<String>> datas = data.subList(data.size() - klineItems.size(), data.size());
                for (int j = 0; j < datas.size(); j++) {
                    klineItems.get(j).longLiquidation = parseFloatSafe(datas.get(j).get(2));
                    klineItems.get(j).shortLiquidation = -parseFloatSafe(datas.get(j).get(1));
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the quotation's high, low, USD turnover and percent change to updateStats.
     */
    @Override
    public void setKlineQuotation(KlineQuotationModel data) {
        try {
            double currentPrice = data.getPrice();
            updateStats(currentPrice, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(),
                    data.getPriceChangePercent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter argument is ignored, and a new KlinePresenter is returned.
     */
    @Override
    protected KlinePresenter initPresenter(KlinePresenter presenter) {
        return new KlinePresenter();
    }


    /**
     * Sets up the screen in order: listeners, theme, indicator periods, saved interval, intent
     * fields, ticks and header texts, then the grid, pager, charts, time options, radio listeners,
     * indicators, refresh and selections. One outer try wraps it all, so any exception, such as
     * from an empty ticks extra, skips every later step.
     */
    @Override
    protected void initViews() {
        try {
            // Registers this activity as the target for indicator and instrument-change callbacks.
            ListenerHub.setKlineIndicatorListener(this);
            ListenerHub.setKlineRequestListener(this);
            updateSubScrollHeight();
            kLineChartView.setOnTouchEventListener(this);
            kLineChartViewSub.setOnTouchEventListener(this);
            mainScrollView.setOnTouchEventListener(this);
            subScrollView.setOnTouchEventListener(this);
            // Drops indicator keys recorded by an earlier instance, since KlineCache is static.
            KlineCache.subscribedKeys.clear();
            if (userInfo.isEnabled()) {
                presenter.loadCoinTickers();
            }

            if (MyApplication.isNightMode) {
                cbCollection.setButtonDrawable(R.drawable.cb_collection_kline_n);
                ivBybtIcon.setImageResource(R.mipmap.bybtcom_w);
                ivKlineError.setImageResource(R.mipmap.kline_error_n);
                divLine2.setBackgroundResource(R.color.hr_line);
                tabIndicatorColor = getResources().getColor(R.color.base_text_unselect_n);
                ivSearch.setImageResource(R.mipmap.search_coin_n);
                ivFinish.setImageResource(R.mipmap.return_icon_n);
            } else {
                ivBybtIcon.setImageResource(R.mipmap.bybtcom);
                cbCollection.setButtonDrawable(R.drawable.cb_collection_kline);
                ivKlineError.setImageResource(R.mipmap.kline_error_w);
                divLine2.setBackgroundResource(R.color.iten_shap_color);
                tabIndicatorColor = getResources().getColor(R.color.base_text_unselect_w);
                ivSearch.setImageResource(R.mipmap.search_coin_w);
                ivFinish.setImageResource(R.mipmap.return_icon);
            }
            // The RSI, KDJ and MACD periods go to the static IndicatorCalculator before any
            // candles are computed. A missing map is printed, and the rest of setup continues.
            try {
                Map<String, Integer> rsi = userInfo.getIndicatorParams("RSI");
                Map<String, Integer> kdj = userInfo.getIndicatorParams("KDJ");
                Map<String, Integer> macd = userInfo.getIndicatorParams("MACD");

                IndicatorCalculator.setPeriods(rsi.get("Index1"), rsi.get("Index2"), rsi.get("Index3"), rsi.get("Index4"), rsi.get("Index5"), "RSI");
                IndicatorCalculator.setPeriods(kdj.get("Index1"), kdj.get("Index2"), kdj.get("Index3"), kdj.get("Index4"), kdj.get("Index5"), "KDJ");
                IndicatorCalculator.setPeriods(macd.get("Index1"), macd.get("Index2"), macd.get("Index3"), macd.get("Index4"), macd.get("Index5"), "MACD");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The saved interval replaces the "1m" default before the grid and radios are built.
            interval = userInfo.getInterval();
            ListenerHub.setIntervalListener(this);
            if (MyApplication.themeMode == 0) {
                upColor = getResources().getColor(R.color.base_text_green);
                downColor = getResources().getColor(R.color.base_text_red);
            } else {
                upColor = getResources().getColor(R.color.base_text_red);
                downColor = getResources().getColor(R.color.base_text_green);
            }
            flatColor = getResources().getColor(R.color.white);
            Intent intent = getIntent();
            coin = intent.getStringExtra("coin");
            instrumentId = intent.getStringExtra("instrumentId");
            baseCoin = intent.getStringExtra("exName");
            contractValCurrency = intent.getStringExtra("contractValCurrency");
            String price = intent.getStringExtra("price");
            // symbol is built from the extras here and built again in onKlineRequest.
            symbol = baseCoin + "_" + instrumentId;
            optionalId = intent.getStringExtra("optionalID");
            contractType = intent.getStringExtra("ContractType");
            exLogoUrl = intent.getStringExtra("logo");
            // priceTicks is static, so it is emptied before refilling. This drops ticks left by any
            // earlier instance.
            priceTicks.clear();
            // The ticks extra must be a non-empty list; entry 0 becomes both the order-book tick
            // and the high/low step.
            List<String> ticks = (List<String>) intent.getSerializableExtra("ticks");
            priceTicks.addAll(ticks);
            defaultTick = priceTicks.get(0);
            scale = priceTicks.get(0);

            String s = formatPrice(price);
            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(s);
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(s);
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + s);
            }
            // The title is the exchange name, a space, then coin and quote currency together, such
            // as "E BTCUSDT".
            titleTexts.setText(baseCoin + " " + coin + contractValCurrency);
            hTitle.setText(baseCoin + " " + coin + contractValCurrency);

            Picasso.with(context).load(TextUtils.isEmpty(exLogoUrl) ? null : exLogoUrl).into(ivExLogo);
            String text = ContractTypeNames.contractTypeLabel(this, contractType);
            tvTitleType.setText(text);
            // Order matters here. initTimeRecycler creates the adapter that initTimeOptions fills,
            // and initCharts creates the chartAdapter that checkNetwork uses. setupTimeListener
            // comes after initTimeOptions, so checking the saved interval's radio does not trigger
            // a reload. setupIndexListener is attached before selectMainIndicatorRadio, so that
            // check applies the indicator.
            initTimeRecycler();
            initPager();
            initCharts();
            initTimeOptions();
            setupTimeListener();
            setupIndexListener();
            applyIndicators();
            buildTimeModels();
            initRefresh();
            selectMainIndicatorRadio();
            // precision is still 0 here, so the first tick is announced as selected.
            ListenerHub.notifyItemSelected(priceTicks.get(precision), precision);
            checkNetwork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each ACTION_DOWN, the chart or scroll view under the finger takes over dispatch before
     * the event reaches the views; onChartTouch and onKlineTouch then release the other one. Every
     * event still goes on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {

                boolean inMainChart = isTouchInView(this.kLineChartView, ev);

                boolean inSubChart = isTouchInView(this.kLineChartViewSub, ev);

                if (inMainChart) {
                    if (this.kLineChartView != null) {
                        this.kLineChartView.setActiveDispatch(true); // 立刻接管事件
                    }
                }
                if (inSubChart) {
                    if (this.kLineChartViewSub != null) {
                        this.kLineChartViewSub.setActiveDispatch(true); // 立刻接管事件
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {

                boolean inMainScroll = isTouchInView(this.mainScrollView, ev);

                boolean inSubScroll = isTouchInView(this.subScrollView, ev);

                if (inMainScroll) {
                    if (this.mainScrollView != null) {
                        this.mainScrollView.setActiveDispatch(true); // 立刻接管事件
                    }
                }

                if (inSubScroll) {
                    if (this.subScrollView != null) {
                        this.subScrollView.setActiveDispatch(true); // 立刻接管事件
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onChartTouch(BaseKLineChartView chart, MotionEvent e, Boolean moveUp, Boolean app_scroll) {
        try {
            // The chart that reports the touch keeps it. The other chart releases and is given the
            // same MotionEvent through handleTouchEvent, so both follow one gesture.
            if (chart == this.kLineChartView) {
                // 主图
                if (this.kLineChartViewSub != null) {
                    this.kLineChartViewSub.setActiveDispatch(false); // 释放手势接管
                    this.kLineChartViewSub.handleTouchEvent(e);
                }
                // Only the main chart's callback reaches endLongPress on the sub chart, and only when
                // app_scroll is true. A null app_scroll throws on unboxing and is caught below.
                if (app_scroll) {
                    this.kLineChartViewSub.endLongPress();
                }
            } else if (chart == this.kLineChartViewSub) {
                // 子图
                if (this.kLineChartView != null) {
                    this.kLineChartView.setActiveDispatch(false); // 释放手势接管
                    this.kLineChartView.handleTouchEvent(e);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Only releases the other scroll view; unlike onChartTouch, it forwards no event.
     */
    @Override
    public void onKlineTouch(MyKlineScrollView chart, MotionEvent e, Boolean ontouch) {
        try {
            if (chart == this.mainScrollView) {
                // 主图
                if (this.subScrollView != null) {
                    this.subScrollView.setActiveDispatch(false); // 释放手势接管
                }
            } else if (chart == this.subScrollView) {
                // 子图
                if (this.mainScrollView != null) {
                    this.mainScrollView.setActiveDispatch(false); // 释放手势接管
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Column 1 of each row becomes aggregatedLongShortRatio.
     */
    @Override
    public void setKlineRows11(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float open = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).aggregatedLongShortRatio = open;
                }
            } else {
                // When data has more rows than the chart, only its tail is used and it is written
                // from item 0. Example: 100 items and 120 rows give subList(20, 120), which is 100
                // rows written to items 0 to 99.
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    float open = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).aggregatedLongShortRatio = open;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode saved under "33" picks columns 1 and 2 or columns 3 and 4 for the depth difference,
     * and the mode is stored with it for the drawing code.
     */
    @Override
    public void setKlineRows12(List<List<String>> data) {
        try {
            int order = getIndexIdByName("33");
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    if (order == 0) {
                        lpt = parseFloatSafe(data.get(i).get(1));
                        vgt = parseFloatSafe(data.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(data.get(i).get(3));
                        vgt = parseFloatSafe(data.get(i).get(4));
                    }
                    klineItems.get(i + dis).depthDelta = lpt - vgt;
                    klineItems.get(i + dis).depthMode = order;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                float lpt = 0f;
                float vgt = 0f;
                for (int i = 0; i < sublist.size(); i++) {
                    if (order == 0) {
                        lpt = parseFloatSafe(sublist.get(i).get(1));
                        vgt = parseFloatSafe(sublist.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(sublist.get(i).get(3));
                        vgt = parseFloatSafe(sublist.get(i).get(4));
                    }

                    klineItems.get(i).depthDelta = lpt - vgt;
                    klineItems.get(i).depthMode = order;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the previous merge, but for the contract depth fields and the mode saved under "34".
     */
    @Override
    public void setKlineRows13(List<List<String>> data) {
        try {
            int order = getIndexIdByName("34");

            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    if (order == 0) {
                        lpt = parseFloatSafe(data.get(i).get(1));
                        vgt = parseFloatSafe(data.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(data.get(i).get(3));
                        vgt = parseFloatSafe(data.get(i).get(4));
                    }
                    klineItems.get(i + dis).contractDepthDelta = lpt - vgt;
                    klineItems.get(i + dis).contractDepthMode = order;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    float lpt = 0f;
                    float vgt = 0f;
                    if (order == 0) {
                        lpt = parseFloatSafe(sublist.get(i).get(1));
                        vgt = parseFloatSafe(sublist.get(i).get(2));
                    } else {
                        lpt = parseFloatSafe(sublist.get(i).get(3));
                        vgt = parseFloatSafe(sublist.get(i).get(4));
                    }
                    klineItems.get(i).contractDepthDelta = lpt - vgt;
                    klineItems.get(i).contractDepthMode = order;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column 1 becomes topAccountRatio.
     */
    @Override
    public void setKlineRows14(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float open = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).topAccountRatio = open;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    float open = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).topAccountRatio = open;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Column 1 becomes fearGreedIndex.
     */
    @Override
    public void setKlineRows15(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {

                    float x0 = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).fearGreedIndex = x0;
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    float x0 = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).fearGreedIndex = x0;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USD counterpart of the coin spot merge: each sub-chart takes the rows only when its saved
     * unit is 1, and every unit field is set to 1.
     */
    @Override
    public void setKlineRows16(List<List<String>> data) {
        try {
            boolean fillTotal = getIndexIdByName("27") == 1;
            boolean fillSplit = getIndexIdByName("32") == 1;
            boolean fillCumulative = getIndexIdByName("30") == 1;
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                float buyValue = 0f;
                float sellValue = 0f;
                float sum = 0f;
                for (int i = 0; i < data.size(); i++) {
                    buyValue = parseFloatSafe(data.get(i).get(1));
                    sellValue = parseFloatSafe(data.get(i).get(2));
                    if (fillTotal) {
                        // Column 1 plus column 2, so "4" and "6" give 10. spotBuySellTotalUnit is
                        // set to 1 alongside it.
                        klineItems.get(i + dis).spotBuySellTotal = buyValue + sellValue;
                        klineItems.get(i + dis).spotBuySellTotalUnit = 1;
                    }
                    if (fillSplit) {
                        klineItems.get(i + dis).spotBuyVolume = buyValue;
                        // The sell column is stored negated, so "6" becomes -6.
                        klineItems.get(i + dis).spotSellVolume = -sellValue;
                        klineItems.get(i + dis).spotBuySellUnit = 1;
                    }
                    if (fillCumulative) {
                        klineItems.get(i + dis).spotNetFlowBuyUsd = buyValue;
                        klineItems.get(i + dis).spotNetFlowSellUsd = sellValue;
                    }
                }
                if (fillCumulative) {
                    // 累计值按全部数据重新计算
                    for (int i = 0; i < klineItems.size(); i++) {
                        sum += DecimalMath.subtractFloat(klineItems.get(i).spotNetFlowBuyUsd, klineItems.get(i).spotNetFlowSellUsd);
                        klineItems.get(i).spotCumulativeNetFlow = sum;
                        klineItems.get(i).spotNetFlowUnit = 1;
                    }
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                float buyValue = 0f;
                float sellValue = 0f;
                float sum = 0f;
                for (int i = 0; i < sublist.size(); i++) {
                    buyValue = parseFloatSafe(sublist.get(i).get(1));
                    sellValue = parseFloatSafe(sublist.get(i).get(2));
                    if (fillTotal) {
                        klineItems.get(i).spotBuySellTotal = buyValue + sellValue;
                        klineItems.get(i).spotBuySellTotalUnit = 1;
                    }
                    if (fillSplit) {
                        klineItems.get(i).spotBuyVolume = buyValue;
                        klineItems.get(i).spotSellVolume = -sellValue;
                        klineItems.get(i).spotBuySellUnit = 1;
                    }
                    if (fillCumulative) {
                        klineItems.get(i).spotNetFlowBuyUsd = buyValue;
                        klineItems.get(i).spotNetFlowSellUsd = sellValue;
                        // In this branch the running total is built in the same pass. So
                        // spotCumulativeNetFlow of item i is the sum of DecimalMath.subtractFloat
                        // over items 0 to i of this batch only.
                        sum += DecimalMath.subtractFloat(klineItems.get(i).spotNetFlowBuyUsd, klineItems.get(i).spotNetFlowSellUsd);
                        klineItems.get(i).spotCumulativeNetFlow = sum;
                        klineItems.get(i).spotNetFlowUnit = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Columns 1 to 4 become the coin-margined open interest open, high, low and close.
     */
    @Override
    public void setKlineRows17(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineItems.get(i + dis).coinMarginOiOpen = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).coinMarginOiHigh = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).coinMarginOiLow = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).coinMarginOiClose = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).coinMarginOiOpen = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).coinMarginOiHigh = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).coinMarginOiLow = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).coinMarginOiClose = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column 4 sets both fundingRate and fundingRateClose; columns 1 to 3 set the open, high and
     * low.
     */
    @Override
    public void setKlineRows18(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineItems.get(i + dis).fundingRate = parseFloatSafe(data.get(i).get(4));
                    klineItems.get(i + dis).fundingRateOpen = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).fundingRateHigh = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).fundingRateLow = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).fundingRateClose = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).fundingRate = parseFloatSafe(sublist.get(i).get(4));
                    klineItems.get(i).fundingRateOpen = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).fundingRateHigh = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).fundingRateLow = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).fundingRateClose = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Columns 1 to 4 become the USD-margined open interest OHLC.
     */
    @Override
    public void setKlineRows19(List<List<String>> data) {
        try {
            if (data.size() <= klineItems.size()) {
                int dis = findTimeIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineItems.get(i + dis).usdMarginOiOpen = parseFloatSafe(data.get(i).get(1));
                    klineItems.get(i + dis).usdMarginOiHigh = parseFloatSafe(data.get(i).get(2));
                    klineItems.get(i + dis).usdMarginOiLow = parseFloatSafe(data.get(i).get(3));
                    klineItems.get(i + dis).usdMarginOiClose = parseFloatSafe(data.get(i).get(4));
                }
            } else {
                List<List<String>> sublist = data.subList(data.size() - klineItems.size(), data.size());
                for (int i = 0; i < sublist.size(); i++) {
                    klineItems.get(i).usdMarginOiOpen = parseFloatSafe(sublist.get(i).get(1));
                    klineItems.get(i).usdMarginOiHigh = parseFloatSafe(sublist.get(i).get(2));
                    klineItems.get(i).usdMarginOiLow = parseFloatSafe(sublist.get(i).get(3));
                    klineItems.get(i).usdMarginOiClose = parseFloatSafe(sublist.get(i).get(4));

                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Buy and sell counts come from columns 1 and 2, with the sell count stored negated.
     */
    @Override
    public void setKlineRows20(List<List<String>> list) {
        try {
            int i = 0;
            if (list.size() <= klineItems.size()) {
                int time = findTimeIndex(list);
                while (i < list.size()) {
                    klineItems.get(i + time).buyCount = parseFloatSafe(list.get(i).get(1));
                    klineItems.get(i + time).sellCount = -parseFloatSafe(list.get(i).get(2));
                    i++;
                }
            } else {
                // The longer list is aligned to the start of klineItems. With 120 rows and 100
                // items, subList(20, 120) yields 100 rows (20..119). These fill items 0..99.
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size());
                while (i < cutList.size()) {
                    klineItems.get(i).buyCount = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).sellCount = -parseFloatSafe(cutList.get(i).get(2));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Open interest OHLC comes from columns 1 to 4. openInterest mirrors the close, and
     * openInterestChange is the close minus the open, so "100" and "98" in columns 1 and 4 give
     * -2.
     */
    @Override
    public void setKlineRows21(List<List<String>> list) {
        try {
            int i = 0;
            if (list.size() <= klineItems.size()) {
                int time = findTimeIndex(list);
                while (i < list.size()) {
                    klineItems.get(i + time).openInterest = parseFloatSafe(list.get(i).get(4));
                    klineItems.get(i + time).openInterestOpen = parseFloatSafe(list.get(i).get(1));
                    klineItems.get(i + time).openInterestHigh = parseFloatSafe(list.get(i).get(2));
                    klineItems.get(i + time).openInterestLow = parseFloatSafe(list.get(i).get(3));
                    klineItems.get(i + time).openInterestClose = parseFloatSafe(list.get(i).get(4));
                    try {
                        klineItems.get(i + time).openInterestChange = parseFloatSafe(list.get(i).get(4)) - parseFloatSafe(list.get(i).get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    i++;
                }
            } else {
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size());
                while (i < cutList.size()) {
                    klineItems.get(i).openInterest = parseFloatSafe(cutList.get(i).get(4));
                    klineItems.get(i).openInterestOpen = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).openInterestHigh = parseFloatSafe(cutList.get(i).get(2));
                    klineItems.get(i).openInterestLow = parseFloatSafe(cutList.get(i).get(3));
                    klineItems.get(i).openInterestClose = parseFloatSafe(cutList.get(i).get(4));
                    klineItems.get(i).openInterestChange = parseFloatSafe(cutList.get(i).get(4)) - parseFloatSafe(cutList.get(i).get(1));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Contract buy/sell in coin units: each sub-chart takes the rows only when its saved unit
     * under "26", "31" or "29" is 0. Example: rows (4, 1) and (2, 5) give totals 5 and 7, sell
     * volumes -1 and -5, and running nets 3 then 0.
     */
    @Override
    public void setKlineRows22(List<List<String>> list) {
        try {
            //该指标有无加入到当前的指标列表
            boolean fillTotal = getIndexIdByName("26") == 0;
            boolean fillSplit = getIndexIdByName("31") == 0;
            boolean fillCumulative = getIndexIdByName("29") == 0;

            int i = 0;
            float basis = 0;
            if (list.size() <= klineItems.size()) {
                //接口开始时间不一定相当，索引从第几条开始相加
                int index = findTimeIndex(list);
                while (i < list.size()) {
                    float buyValue;
                    float sellValue;
                    buyValue = parseFloatSafe(list.get(i).get(1));
                    sellValue = parseFloatSafe(list.get(i).get(2));
                    if (fillTotal) {
                        klineItems.get(i + index).buySellTotal = buyValue + sellValue;
                        klineItems.get(i + index).buySellTotalUnit = 0;
                    }
                    if (fillSplit) {
                        klineItems.get(i + index).buyVolume = buyValue;
                        klineItems.get(i + index).sellVolume = -sellValue;
                        klineItems.get(i + index).buySellUnit = 0;
                    }
                    if (fillCumulative) {
                        // Like the two branches above, this one writes from the findTimeIndex
                        // offset.
                        klineItems.get(i + index).netFlowBuyCoin = buyValue;
                        klineItems.get(i + index).netFlowSellCoin = sellValue;
                    }
                    i++;
                }
                // 累加全部条目的差值
                if (fillCumulative) {
                    // basis starts at 0 here and walks every candle, so the running net includes
                    // values stored by earlier batches.
                    for (int m = 0; m < klineItems.size(); m++) {
                        basis += DecimalMath.subtractFloat(klineItems.get(m).netFlowBuyCoin, klineItems.get(m).netFlowSellCoin);
                        klineItems.get(m).cumulativeNetFlow = basis;
                        klineItems.get(m).netFlowUnit = 0;
                    }
                }
            } else {
                //截取中间的部分赋值
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size());
                while (i < cutList.size()) {
                    float buyValue;
                    float sellValue;
                    buyValue = parseFloatSafe(cutList.get(i).get(1));
                    sellValue = parseFloatSafe(cutList.get(i).get(2));

                    if (fillTotal) {
                        klineItems.get(i).buySellTotal = buyValue + sellValue;
                        klineItems.get(i).buySellTotalUnit = 0;
                    }
                    if (fillSplit) {
                        klineItems.get(i).buyVolume = buyValue;
                        klineItems.get(i).sellVolume = -sellValue;
                        klineItems.get(i).buySellUnit = 0;
                    }
                    if (fillCumulative) {
                        klineItems.get(i).netFlowBuyCoin = buyValue;
                        klineItems.get(i).netFlowSellCoin = sellValue;
                        basis += DecimalMath.subtractFloat(klineItems.get(i).netFlowBuyCoin, klineItems.get(i).netFlowSellCoin);
                        klineItems.get(i).cumulativeNetFlow = basis;
                        klineItems.get(i).netFlowUnit = 0;
                    }
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Aggregated open interest OHLC comes from columns 1 to 4.
     */
    @Override
    public void setKlineRows23(List<List<String>> list) {
        try {
            int i = 0;
            if (list.size() <= klineItems.size()) {
                //接口开始时间不一定相当，索引从第几条开始相加
                int index = findTimeIndex(list);
                while (i < list.size()) {
                    klineItems.get(i + index).aggregatedOiOpen = parseFloatSafe(list.get(i).get(1));
                    klineItems.get(i + index).aggregatedOiHigh = parseFloatSafe(list.get(i).get(2));
                    klineItems.get(i + index).aggregatedOiLow = parseFloatSafe(list.get(i).get(3));
                    klineItems.get(i + index).aggregatedOiClose = parseFloatSafe(list.get(i).get(4));
                    i++;
                }
            } else {
                //截取中间的部分赋值
                List<List<String>> cutList = list.subList(list.size() - klineItems.size(), list.size());
                while (i < cutList.size()) {

                    klineItems.get(i).aggregatedOiOpen = parseFloatSafe(cutList.get(i).get(1));
                    klineItems.get(i).aggregatedOiHigh = parseFloatSafe(cutList.get(i).get(2));
                    klineItems.get(i).aggregatedOiLow = parseFloatSafe(cutList.get(i).get(3));
                    klineItems.get(i).aggregatedOiClose = parseFloatSafe(cutList.get(i).get(4));
                    i++;
                }
            }
            chartAdapter.notifyDataChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests every enabled indicator series. A fresh load (reloadAll true) first empties the
     * recorded keys, so only the current interval's channels are listed. A load-more pass keeps
     * the keys and records nothing new. indexColorMap is refreshed first because the loaders read
     * units from it.
     */
    public void reloadIndicators(boolean reloadAll) {
        //需添加的指标列表
        List<Integer> indexList = userInfo.getIndicatorIds();
        indexColorMap = userInfo.getIndicatorMap();
        if (reloadAll) {
            KlineCache.subscribedKeys.clear();
        }
        for (int i = 0; i < indexList.size(); i++) {
            loadIndicatorData(indexList.get(i), reloadAll, indexColorMap);
        }
    }




    /**
     * Refreshes the list from settings and opens the indicator dialog, whose results come back
     * through onKlineIndicators.
     */
    @OnClick(R.id.index)
    @Optional
    public void onIndex() {
        if (ClickThrottle.isRepeatTimed(R.id.index)) {
            return;
        }
        try {
            indexList.clear();
            indexList.addAll(userInfo.getIndexList());
            indexDialog.showIndexDialog(this, indexList, flatColor, "activity");
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline_indic", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen; onPause still runs and saves the open instrument.
     */
    @OnClick(R.id.iv_finish)
    @Optional
    public void onIvFinish() {
        finish();
    }

    @OnClick(R.id.iv_search)
    @Optional
    public void onIvSearch() {
        openKlineSearch(R.id.iv_search);
    }

    /**
     * The popup lists only the intervals not pinned to the grid.
     */
    @OnClick(R.id.more)
    @Optional
    public void onMore() {
        if (ClickThrottle.isRepeatTimed(R.id.more)) {
            return;
        }
        showTimePopup(this, recyclerView, buildTimeModels());
    }

    @OnClick(R.id.h_title)
    @Optional
    public void onh_title() {
        openKlineSearch(R.id.h_title);
    }

    @OnClick(R.id.tv_title)
    @Optional
    public void ontvTitle() {
        openKlineSearch(R.id.tv_title);
    }

    /**
     * Renderers are rebuilt after any screen returns. Code 666 follows the user screen launched
     * from the collection box, 111 the sub-chart height screen from showKlinePanel, and 234 the
     * time settings screen from the popup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从登录页返回
        if (requestCode == 666) {
            // The box follows userInfo.isFavorite(), and the tickers are loaded again to refresh
            // it.
            if (userInfo.isFavorite()) {
                cbCollection.setChecked(true);
            } else {
                cbCollection.setChecked(false);
            }
            presenter.loadCoinTickers();
        }
        kLineChartView.rebuildRenderers();
        kLineChartViewSub.rebuildRenderers();
        if (requestCode == 111) {
            //指标设置
            kLineChartView.showMainOnly();
            kLineChartView.requestLayout();
            kLineChartViewSub.showSubOnly();
            kLineChartViewSub.requestLayout();
            updateSubScrollHeight();
        }

        if (requestCode == 234) {
            //时间设置
            List<String> selectedId = userInfo.getSelectedTimeKeys();
            // Rebuilds the grid from the keys chosen in the time settings, in resource order, then
            // selects the current interval again.
            List<KlineTimeModel> timeSelecteds = new ArrayList<>();
            List<String> timeList = Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
            List<String> timeIdList = Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
            for (int i = 0; i < timeIdList.size(); i++) {
                if (selectedId.contains(timeIdList.get(i))) {
                    KlineTimeModel timeSelected = new KlineTimeModel();
                    timeSelected.setTime(timeList.get(i));
                    timeSelected.setKey(timeIdList.get(i));
                    timeSelected.setStatus(false);
                    timeSelecteds.add(timeSelected);
                }
            }
            adapter.setList(timeSelecteds);
            updateTimeSelection();
        }

    }

    /**
     * In landscape, back first returns to portrait and the normal layout; only in portrait does it
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (screenOrientation == 1) {
                finish();
            } else {
                screenOrientation = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullscreen(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When userInfo.isFavorite() is true, the collection call goes out. Otherwise the user screen
     * opens with code 666, and onActivityResult refreshes the box afterwards.
     */
    @OnClick(R.id.cb_collection)
    @Optional
    public void onCbCollection() {
        if (userInfo.isFavorite()) {
            presenter.symbolCollect(coin, optionalId);
        } else {
            Intent i = new Intent(this, com.fenlezo.androidapp.app.user.activity.UserActivity.class);
            startActivityForResult(i, 666);
        }
    }


    /**
     * Passes the stored orientation, 1 or 2, to both views after the rotation; any other value
     * changes nothing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (screenOrientation == 1) {
                kLineChartView.setOrientation(screenOrientation);
                kLineChartViewSub.setOrientation(screenOrientation);
            } else if (screenOrientation == 2) {
                kLineChartView.setOrientation(screenOrientation);
                kLineChartViewSub.setOrientation(screenOrientation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Portrait is locked at creation, except on the API levels that lockOrientation skips.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockOrientation(this);
    }

    /**
     * Leaves landscape: records portrait, requests it, and restores the portrait layout.
     */
    @Optional
    @OnClick(R.id.h_view)
    public void onHViewClicked() {
        try {
            screenOrientation = 1;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreen(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enters landscape: records it, requests landscape, and shows the fullscreen layout.
     */
    @Optional
    @OnClick(R.id.view)
    public void onViewClicked() {
        try {
            screenOrientation = 2;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullscreen(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the main chart zoom and stops the socket so no frames arrive while paused, then saves
     * the instrument as JSON. onResume reconnects through resetKline.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            userInfo.setScaleX(kLineChartView.zoom);
            if (webSocketClient != null) {
                webSocketClient.stop();
            }
            // The saved fields mirror those read in onKlineRequest: price goes into lastPriceText
            // and the logo URL into exLogoUrl. A change to one side needs the same change to the
            // other.
            OpenKlineModel openKlineModel = new OpenKlineModel();
            openKlineModel.setCoin(coin);
            openKlineModel.setInstrumentId(instrumentId);
            openKlineModel.setExName(baseCoin);
            openKlineModel.setContractValCurrency(contractValCurrency);
            openKlineModel.setPrice(lastPriceText);
            openKlineModel.setTicks(priceTicks);
            openKlineModel.setContractType(contractType);
            openKlineModel.setOptionalID(optionalId);
            openKlineModel.setExLogo(exLogoUrl);
            String openKline = gson.toJson(openKlineModel);
            userInfo.saveOpenKline(openKline);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Kept in its own try so a failure here does not skip the indicator setup below.
            // The socket starts once the pager has laid out its order-book and trades pages, which
            // register with ListenerHub for the frames.
            klinePager.post(this::resetKline);
            if (screenOrientation == 1) {
                setFullscreen(false);
            } else {
                setFullscreen(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The saved main indicator's five periods go to IndicatorCalculator unless it is
        // MAIN_NONE. A missing period fails unboxing and skips the rest of this block, including
        // the chart refresh.
        try {
            //加载主图指标参数
            String mainIndicator = userInfo.getMainIndicatorName();
            if (!mainIndicator.equals("MAIN_NONE")) {
                Map<String, Integer> integerMap = userInfo.getIndicatorValues(mainIndicator);
                int cycle1 = integerMap.get("Index1");
                int cycle2 = integerMap.get("Index2");
                int cycle3 = integerMap.get("Index3");
                int cycle4 = integerMap.get("Index4");
                int cycle5 = integerMap.get("Index5");
                IndicatorCalculator.setPeriods(cycle1, cycle2, cycle3, cycle4, cycle5, mainIndicator);
            }
            // Both views reload their main indicator settings and renderers and redraw, picking up
            // settings changed on other screens.
            kLineChartView.loadMainIndicatorSettings();
            kLineChartView.rebuildRenderers();
            kLineChartView.refreshChart();
            kLineChartViewSub.loadMainIndicatorSettings();
            kLineChartViewSub.rebuildRenderers();
            kLineChartViewSub.refreshChart();
            // The spinner is hidden here, although resetKline, posted above, shows it again when
            // it runs.
            setLoadingVisible(false);
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline", false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The window is made opaque before the layout is inflated.
     */
    @Override
    protected void initData() {
        ActivityTranslucency.makeOpaque(this);
        setContentView(R.layout.activity_kline_vertical_chart);
    }

    /**
     * Switches this screen to another instrument chosen elsewhere. The instrument fields, ticks,
     * titles, logo and price are replaced. Then resetKline reloads and reconnects, the collection
     * box is refreshed when userInfo.isFavorite() is true, and the order-book page is cleared with
     * null.
     */
    @Override
    public void onKlineRequest(KlineRequestModel klineRequestModel) {
        try {
            coin = klineRequestModel.getCoin();
            lastPriceText = klineRequestModel.getPrice() + "";
            instrumentId = klineRequestModel.getInstrumentId();
            baseCoin = klineRequestModel.getExName();
            optionalId = klineRequestModel.getOptionalID();
            contractValCurrency = klineRequestModel.getContractValCurrency();
            symbol = baseCoin + "_" + instrumentId;

            // The ticks list must be non-empty; entry 0 becomes scale and defaultTick and is
            // announced at position 0.
            scale = defaultTick = klineRequestModel.getTicks().get(0);
            // priceTicks is static, so the tick list is shared with every instance and saved again
            // in onPause.
            priceTicks = klineRequestModel.getTicks();
            ListenerHub.notifyItemSelected(defaultTick, 0);
            String title = baseCoin + " " + coin + contractValCurrency;
            titleTexts.setText(title);
            hTitle.setText(title);
            exLogoUrl = klineRequestModel.getLogo();
            Picasso.with(context).load(TextUtils.isEmpty(klineRequestModel.getLogo()) ? null : klineRequestModel.getLogo()).into(ivExLogo);
            this.updatePrice(lastPriceText);
            //更新K线刻度
            kLineChartView.setStep(priceTicks);

            resetKline();
            if (userInfo.isFavorite()) {
                presenter.loadCoinTickers();
                updateCollectedState(instrumentId);
            }


            contractType = klineRequestModel.getType();
            tvTitleType.setText(ContractTypeNames.contractTypeLabel(this, contractType));
            ListenerHub.updateOrderBookBid(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes each socket frame by its top-level "channel". Parsing and reading the channel sit
     * outside any try, so a frame that is not a JSON object, or that lacks that member, throws to
     * the caller. Indicator channels only touch the newest candle, or the one before it when the
     * frame's time matches that one, and they unsubscribe frames for another interval or when the
     * candle list is empty.
     */
    @Override
    public void onMessage(String message) {
        JsonParser parser = new JsonParser();
        JsonObject jsonObject = (JsonObject) parser.parse(message);
        String channel = jsonObject.get("channel").getAsString();

        switch (channel) {
            case "kline":
                if (message != null) {
                    onKlineMessage(message);
                }
                break;

            case "aggregated_oi_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    // Each field of the newest candle takes one column of the frame: 1 is open, 2
                    // high, 3 low and 4 close.
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_oi_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).aggregatedOiOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).aggregatedOiHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).aggregatedOiLow = parseFloatSafe(bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).aggregatedOiClose = parseFloatSafe(bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "oi_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).openInterest = parseFloatSafe(bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).openInterestHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).openInterestOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).openInterestLow = parseFloatSafe(bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).openInterestClose = parseFloatSafe(bean.getData().get(4));
                        // The latest OHLC is also kept in fields so onKlineMessage can copy it
                        // into its entry.
                        oiOpen = parseFloatSafe(bean.getData().get(1));
                        oiHigh = parseFloatSafe(bean.getData().get(2));
                        oiLow = parseFloatSafe(bean.getData().get(3));
                        oiClose = parseFloatSafe(bean.getData().get(4));
                        openInterest = parseFloatSafe(bean.getData().get(4));
                        try {
                            // Q is data[4] minus data[1]. For example, "105" and "100" give Q = 5,
                            // and oiChange gets the same value.
                            klineItems.get(klineItems.size() - 1).openInterestChange = parseFloatSafe(bean.getData().get(4)) - parseFloatSafe(bean.getData().get(1));
                            oiChange = parseFloatSafe(bean.getData().get(4)) - parseFloatSafe(bean.getData().get(1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "aggregated_ls_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_ls_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        aggLsValue = parseFloatSafe(bean.getData().get(1));
                        // The frame updates the last or the second-to-last candle, whichever has
                        // its time; if neither matches, only aggLsValue changes.
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).aggregatedLongShortRatio = parseFloatSafe(bean.getData().get(1));
                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).aggregatedLongShortRatio = parseFloatSafe(bean.getData().get(1));

                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;
            case "top_account_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "top_account_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).topAccountRatio = parseFloatSafe(bean.getData().get(1));
                        topAccountRatio = parseFloatSafe(bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "top_position_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);

                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "top_position_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).topPositionRatio = parseFloatSafe(bean.getData().get(1));
                        topPositionRatio = parseFloatSafe(bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // This case has no try block of its own, so a frame whose data list is too short
            // throws out of onMessage.
            case "global_account_kline": {
                WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                if (!klineItems.isEmpty() && klineItems.size() > 0 && "global_account_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                    klineItems.get(klineItems.size() - 1).globalAccountRatio = parseFloatSafe(bean.getData().get(1));
                    globalAccountRatio = parseFloatSafe(bean.getData().get(1));
                } else {
                    sendUnsubscribe(gson.toJson(bean.getParams()));
                }
                break;
            }
            case "fear_greed_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "fear_greed_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).fearGreedIndex = parseFloatSafe(bean.getData().get(1));
                        fearGreedIndex = parseFloatSafe(bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "net_positions":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    // Rebuilds one candle of the net-position chains from the previous candle's
                    // closes, as setKlineRows05 does for a whole batch.
                    if ("net_positions".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 寻找当前索引
                        int currentIndex = 0;
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            currentIndex = klineItems.size() - 1;
                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            currentIndex = klineItems.size() - 2;
                        }

                        // 获取前一项的C0, G0, K0
                        float preK1 = klineItems.get(currentIndex - 1).longNetClose;
                        float preH1 = klineItems.get(currentIndex - 1).shortNetClose;
                        float preT1 = klineItems.get(currentIndex - 1).netPositionClose;

                        // 初始化当前索引的默认值
                        klineItems.get(currentIndex).longNetOpen = preK1;
                        klineItems.get(currentIndex).longNetHigh = preK1;
                        klineItems.get(currentIndex).longNetLow = preK1;
                        klineItems.get(currentIndex).longNetClose = preK1;

                        klineItems.get(currentIndex).shortNetOpen = preH1;
                        klineItems.get(currentIndex).shortNetHigh = preH1;
                        klineItems.get(currentIndex).shortNetLow = preH1;
                        klineItems.get(currentIndex).shortNetClose = preH1;

                        klineItems.get(currentIndex).netPositionOpen = preT1;
                        klineItems.get(currentIndex).netPositionHigh = preT1;
                        klineItems.get(currentIndex).netPositionLow = preT1;
                        klineItems.get(currentIndex).netPositionClose = preT1;

                        // 提取数据
                        float qty = parseFloatSafe(bean.getData().get(1));
                        // Example: a previous net close of 10 with quantity "-2" and side "1"
                        // gives net high 10, low 8 and close 8. Side "2" negates the quantity
                        // first, giving a net high and close of 12.
                        String position = bean.getData().get(2);

                        // 根据position进行不同的操作
                        switch (position) {
                            case "1":
                                if (qty > 0) {
                                    klineItems.get(currentIndex).longNetHigh = preK1 + qty;
                                } else if (qty < 0) {
                                    klineItems.get(currentIndex).longNetLow = preK1 + qty;
                                }
                                klineItems.get(currentIndex).longNetClose = preK1 + qty;
                                break;
                            case "2":
                                if (qty > 0) {
                                    klineItems.get(currentIndex).shortNetHigh = preH1 + qty;
                                } else if (qty < 0) {
                                    klineItems.get(currentIndex).shortNetLow = preH1 + qty;
                                }
                                klineItems.get(currentIndex).shortNetClose = preH1 + qty;
                                qty = -qty; // 将qty取负数
                                break;
                            default:
                                qty = 0f;
                                break;
                        }

                        // 如果qty > 0，则更新I0，小于0则更新J0
                        if (qty > 0) {
                            klineItems.get(currentIndex).netPositionHigh = preT1 + qty;
                        } else if (qty < 0) {
                            klineItems.get(currentIndex).netPositionLow = preT1 + qty;
                        }
                        klineItems.get(currentIndex).netPositionClose = preT1 + qty;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "liq_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    // Column 1 is stored negated as the short liquidation and column 2 as the long
                    // one, matching setKlineRows10.
                    if ("liq_kline".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).shortLiquidation = -parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).longLiquidation = parseFloatSafe(bean.getData().get(2));
                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).shortLiquidation = -parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).longLiquidation = parseFloatSafe(bean.getData().get(2));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_liq_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_liq_kline".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).aggregatedShortLiquidation = -parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).aggregatedLongLiquidation = parseFloatSafe(bean.getData().get(2));

                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).aggregatedShortLiquidation = -parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).aggregatedLongLiquidation = parseFloatSafe(bean.getData().get(2));

                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "fr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "fr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).fundingRate = parseFloatSafe(bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).fundingRateOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).fundingRateHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).fundingRateLow = parseFloatSafe(bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).fundingRateClose = parseFloatSafe(bean.getData().get(4));

                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pfr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "pfr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).pfrClose = parseFloatSafe(bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "avg_fr_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "avg_fr_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).avgFundingRate = parseFloatSafe(bean.getData().get(4));
                        klineItems.get(klineItems.size() - 1).avgFundingRateOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).avgFundingRateHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).avgFundingRateLow = parseFloatSafe(bean.getData().get(3));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_um_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_um_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).usdMarginOiOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).usdMarginOiHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).usdMarginOiLow = parseFloatSafe(bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).usdMarginOiClose = parseFloatSafe(bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_cm_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "oi_cm_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        klineItems.get(klineItems.size() - 1).coinMarginOiOpen = parseFloatSafe(bean.getData().get(1));
                        klineItems.get(klineItems.size() - 1).coinMarginOiHigh = parseFloatSafe(bean.getData().get(2));
                        klineItems.get(klineItems.size() - 1).coinMarginOiLow = parseFloatSafe(bean.getData().get(3));
                        klineItems.get(klineItems.size() - 1).coinMarginOiClose = parseFloatSafe(bean.getData().get(4));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_buy_sell_coin":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_buy_sell_coin".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("26") == 0;
                        boolean spotAreaIndicatorIds = getIndexIdByName("31") == 0;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("29") == 0;
                        float qty1 = parseFloatSafe(bean.getData().get(1));
                        float qty2 = parseFloatSafe(bean.getData().get(2));
                        // Each coin sub-chart updates only when its saved unit is 0, the same
                        // choice setKlineRows22 makes.
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).buySellTotal = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).buySellTotalUnit = 0;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).buyVolume = qty1;
                            klineItems.get(klineItems.size() - 1).sellVolume = -qty2;
                            klineItems.get(klineItems.size() - 1).buySellUnit = 0;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            // The newest candle's running net is the previous candle's plus buy
                            // minus sell, so 10 + 4 - 1 = 13, which is also kept in
                            // netFlowRunningTotal. A match on the second-to-last candle builds on
                            // the third-to-last instead.
                            if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                                netFlowRunningTotal = klineItems.get(klineItems.size() - 2).cumulativeNetFlow + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).cumulativeNetFlow = (netFlowRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).cumulativeNetFlow = klineItems.get(klineItems.size() - 3).cumulativeNetFlow + parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                            }
                            // A1 and netFlowUnit are set even when neither of the last two bars
                            // matched the timestamp.
                            klineItems.get(klineItems.size() - 1).netFlowUnit = 0;
                            netFlowUnit = 0;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_buy_sell_usd":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_buy_sell_usd".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("26") == 1;
                        boolean spotAreaIndicatorIds = getIndexIdByName("31") == 1;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("29") == 1;
                        float qty1 = parseFloatSafe(bean.getData().get(1));
                        float qty2 = parseFloatSafe(bean.getData().get(2));
                        // USD twin of the case above: it runs when the saved unit is 1 and sets
                        // the unit fields to 1.
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).buySellTotal = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).buySellTotalUnit = 1;

                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).buyVolume = qty1;
                            klineItems.get(klineItems.size() - 1).sellVolume = -qty2;
                            klineItems.get(klineItems.size() - 1).buySellUnit = 1;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                                netFlowRunningTotal = klineItems.get(klineItems.size() - 2).cumulativeNetFlow + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).cumulativeNetFlow = (netFlowRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).cumulativeNetFlow = klineItems.get(klineItems.size() - 3).cumulativeNetFlow + parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).netFlowUnit = 1;
                            netFlowUnit = 1;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;
            case "aggregated_spot_buy_sell_coin":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_coin".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("27") == 0;
                        boolean spotAreaIndicatorIds = getIndexIdByName("32") == 0;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("30") == 0;
                        float qty1 = parseFloatSafe(bean.getData().get(1));
                        float qty2 = parseFloatSafe(bean.getData().get(2));
                        // Spot counterpart using the names "27", "32" and "30" and the spot
                        // fields, for coin units.
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).spotBuySellTotal = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).spotBuySellTotalUnit = 0;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).spotBuyVolume = qty1;
                            klineItems.get(klineItems.size() - 1).spotSellVolume = -qty2;
                            klineItems.get(klineItems.size() - 1).spotBuySellUnit = 0f;

                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                                // spotRunningTotal receives the spot running total here, computed as
                                // previous spotCumulativeNetFlow + qty1 - qty2.
                                spotRunningTotal = klineItems.get(klineItems.size() - 2).spotCumulativeNetFlow + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).spotCumulativeNetFlow = (spotRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).spotCumulativeNetFlow = klineItems.get(klineItems.size() - 3).spotCumulativeNetFlow + parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).spotNetFlowUnit = 0;
                            spotNetFlowUnit = 0;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_spot_buy_sell_usd":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_usd".equals(bean.getParams().getChannel()) && !klineItems.isEmpty() && klineItems.size() > 0 && interval.equals(bean.getParams().getInterval())) {
                        // 判断索引ID，并缓存其值
                        boolean contractAreaIndicatorIds = getIndexIdByName("27") == 1;
                        boolean spotAreaIndicatorIds = getIndexIdByName("32") == 1;
                        boolean cumulativeCoinIndicatorIds = getIndexIdByName("30") == 1;
                        float qty1 = parseFloatSafe(bean.getData().get(1));
                        float qty2 = parseFloatSafe(bean.getData().get(2));
                        // Spot USD case: the saved unit must be 1, and the unit fields are set to
                        // 1.
                        if (contractAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).spotBuySellTotal = qty1 + qty2;
                            klineItems.get(klineItems.size() - 1).spotBuySellTotalUnit = 1;
                        }
                        if (spotAreaIndicatorIds) {
                            klineItems.get(klineItems.size() - 1).spotBuyVolume = qty1;
                            klineItems.get(klineItems.size() - 1).spotSellVolume = -qty2;
                            klineItems.get(klineItems.size() - 1).spotBuySellUnit = 1f;
                        }
                        if (cumulativeCoinIndicatorIds) {
                            if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {

                                spotRunningTotal = klineItems.get(klineItems.size() - 2).spotCumulativeNetFlow + qty1 - qty2;
                                klineItems.get(klineItems.size() - 1).spotCumulativeNetFlow = (spotRunningTotal);
                            } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                                klineItems.get(klineItems.size() - 2).spotCumulativeNetFlow = klineItems.get(klineItems.size() - 3).spotCumulativeNetFlow + parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                            }
                            klineItems.get(klineItems.size() - 1).spotNetFlowUnit = 1;
                            spotNetFlowUnit = 1;
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "vol_compare":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "vol_compare".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // Column 1 becomes volCompare on the newest candle.
                        klineItems.get(klineItems.size() - 1).volCompare = parseFloatSafe(bean.getData().get(1));
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "buy_sell_number_kline":

                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "buy_sell_number_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // Counts go to the last or second-to-last candle by time, with the sell
                        // count negated.
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).buyCount = parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).sellCount = -parseFloatSafe(bean.getData().get(2));
                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).buyCount = parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).sellCount = -parseFloatSafe(bean.getData().get(2));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "buy_sell_qty_kline":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "buy_sell_qty_kline".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        if (klineItems.get(klineItems.size() - 1).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 1).buyQty = parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 1).sellQty = -parseFloatSafe(bean.getData().get(2));
                            runningQty = (klineItems.get(klineItems.size() - 2).cumulativeQtyDelta + parseFloatSafe(bean.getData().get(2)) - parseFloatSafe(bean.getData().get(1)));
                            klineItems.get(klineItems.size() - 1).cumulativeQtyDelta = (runningQty);
                        } else if (klineItems.get(klineItems.size() - 2).timestamp == parseTimestamp(bean.getData().get(0))) {
                            klineItems.get(klineItems.size() - 2).buyQty = parseFloatSafe(bean.getData().get(1));
                            klineItems.get(klineItems.size() - 2).sellQty = -parseFloatSafe(bean.getData().get(2));
                            runningQty = (klineItems.get(klineItems.size() - 3).cumulativeQtyDelta + parseFloatSafe(bean.getData().get(2)) - parseFloatSafe(bean.getData().get(1)));
                            klineItems.get(klineItems.size() - 2).cumulativeQtyDelta = (klineItems.get(klineItems.size() - 3).cumulativeQtyDelta + parseFloatSafe(bean.getData().get(2)) - parseFloatSafe(bean.getData().get(1)));
                        }
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }


                break;
            case "aggregated_contract_hundredth_depth":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_contract_hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        // The mode saved under "34" picks columns 1 and 2 or columns 3 and 4, as
                        // in the REST merge.
                        int anyIndicatorIds = getIndexIdByName("34");

                        if (anyIndicatorIds == 0) {
                            klineItems.get(klineItems.size() - 1).contractDepthDelta = parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).contractDepthDelta = parseFloatSafe(bean.getData().get(3)) - parseFloatSafe(bean.getData().get(4));
                        }
                        klineItems.get(klineItems.size() - 1).contractDepthMode = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "aggregated_spot_hundredth_depth":
                try {
                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "aggregated_spot_hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        int anyIndicatorIds = getIndexIdByName("35");

                        if (anyIndicatorIds == 0) {
                            klineItems.get(klineItems.size() - 1).spotDepthDelta = parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).spotDepthDelta = parseFloatSafe(bean.getData().get(3)) - parseFloatSafe(bean.getData().get(4));
                        }
                        klineItems.get(klineItems.size() - 1).spotDepthMode = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "hundredth_depth":
                try {

                    WsRespondModel bean = gson.fromJson(message, WsRespondModel.class);
                    if (!klineItems.isEmpty() && klineItems.size() > 0 && "hundredth_depth".equals(bean.getParams().getChannel()) && interval.equals(bean.getParams().getInterval())) {
                        int anyIndicatorIds = getIndexIdByName("33");

                        if (anyIndicatorIds == 0) {
                            klineItems.get(klineItems.size() - 1).depthDelta = parseFloatSafe(bean.getData().get(1)) - parseFloatSafe(bean.getData().get(2));
                        } else {
                            klineItems.get(klineItems.size() - 1).depthDelta = parseFloatSafe(bean.getData().get(3)) - parseFloatSafe(bean.getData().get(4));
                        }
                        klineItems.get(klineItems.size() - 1).depthMode = anyIndicatorIds;
                    } else {
                        sendUnsubscribe(gson.toJson(bean.getParams()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "orderBook":
                try {
                    WsOrderBookModel bean = gson.fromJson(message, WsOrderBookModel.class);
                    // Frames at a tick other than defaultTick, such as those still arriving after
                    // onIntervalChanged, are unsubscribed by key and tick and dropped.
                    if (!bean.getParams().getTick().equals(defaultTick)) {
                        String msg = "{\"method\":\"unsubscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + bean.getParams().getKey() + "\",\"tick\":\"" + bean.getParams().getTick() + "\"}}";
                        webSocketClient.send(msg);
                        return;
                    }
                    updateOrderBook(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "symbolTicker": {
                WsPriceModel bean = gson.fromJson(message, WsPriceModel.class);
                if (bean.getData() != null) {
                    WsPriceModel.DataBean data = bean.getData();
                    // The ticker's high, low, turnover and change refresh the header stats; a
                    // frame without data is ignored.
                    updateStats(0.0, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(), data.getPriceChangePercent());
                }
                break;
            }

            case "futuresOrder":
                if (!TextUtils.isEmpty(message)) {
                    // Futures-order frames go to ListenerHub unparsed, together with the current
                    // order-book key.
                    ListenerHub.notifyPrimaryPair(message, currentKey);
                }
                break;
        }
    }

    // Requests the candles older than the first one currently shown.
    @Override
    public void onLoadMore(KLineChartView view) {
        // The flag is set before the empty check, so an empty list returns with it still true.
        customTimeEnabled = true;
        try {
            if (klineItems.isEmpty() || klineItems.size() <= 0) {
                return;
            }
            // The first ten characters of the oldest candle's millisecond time are its seconds
            // when the time has 13 digits, so "1234567890000" gives "1234567890".
            customTimeKey = String.valueOf(klineItems.get(0).time).substring(0, 10);
            reloadKline(interval, coinSymbol, customTimeKey, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives a page of candle rows. A fresh load replaces klineItems, recomputes indicators,
     * attaches the adapter, and requests every indicator series with its keys. A load-more page is
     * prepended, and the series are requested for the older window. The views stop loading and
     * load-more is re-enabled first; a failure disables load-more and clears customTimeKey.
     */
    @Override
    public void setKlineRows24(final List<List<String>> list) {
        llKlineError.setVisibility(View.GONE);
        refreshLayout.finishRefresh(true);
        setLoadingVisible(false);
        kLineChartView.finishLoading();
        kLineChartViewSub.finishLoading();
        try {
            kLineChartView.setLoadMoreEnabled(true);
            kLineChartViewSub.setLoadMoreEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!customTimeEnabled) {
                // Cancels the previous interval's channels now that the replacement has arrived,
                // except on the first load.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;

                // A new list is built rather than the old one cleared, so the adapter's previous
                // list stays as it was until setData.
                klineItems = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Rows with a null open column are skipped.
                    if (list.get(i).get(1) != null) {
                        klineItems.add(buildKlineModel(list.get(i)));
                    }
                }

                // Indicators are computed over the whole list before the adapter receives it.
                IndicatorCalculator.calculateAll(klineItems);
                // An empty response throws here and falls into the catch, which clears
                // customTimeKey and calls setLoadMoreEnabled(false) on both charts.
                lastKlineTime = klineItems.get(klineItems.size() - 1).time;

                kLineChartView.setAdapter(chartAdapter);
                kLineChartViewSub.setAdapter(chartAdapter);
                // runOnUiThread runs the block at once when already on the main thread and posts
                // it otherwise; it hands the list to the adapter and refreshes both views.
                runOnUiThread(new Runnable() {
                    public void run() {
                        chartAdapter.setData(klineItems);
                        kLineChartView.endLongPress();
                        kLineChartViewSub.endLongPress();
                        chartAdapter.notifyDataChanged();
                        kLineChartView.finishLoading();
                        kLineChartViewSub.finishLoading();
                    }
                });
                // reloadIndicators(true) records the keys of every enabled series, then
                // refreshCharts(true) sends the base subscriptions.
                reloadIndicators(true);
                refreshCharts(true);
            } else {
                List<KlineEntry> loadedItems = new ArrayList<KlineEntry>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get(1) != null) {
                        loadedItems.add(buildKlineModel(list.get(i)));
                    }
                }

                // A page may end with the candle already shown first, and that row is dropped.
                // Example: with a first shown time of 600000 and a page ending at 600000, that row
                // is removed; the new end of 540000 is older, so the page is prepended.
                if (loadedItems.get(loadedItems.size() - 1).time == klineItems.get(0).time) {
                    loadedItems.remove(loadedItems.size() - 1);
                }

                // A page that does not end before the current first candle is not merged, but the
                // series requests below still run.
                if (loadedItems.get(loadedItems.size() - 1).time <= klineItems.get(0).time) {
                    loadedItems.addAll(klineItems);
                    klineItems = loadedItems;
                    // Indicators are recomputed over the joined list so the older candles get
                    // values and the newer ones include the added history.
                    IndicatorCalculator.calculateAll(klineItems);
                    chartAdapter.setData(loadedItems);
                }
                reloadIndicators(false);
                refreshCharts(false);
            }
            // Redraws both views and, for a fresh load, subscribes through resetCharts.
            resetCharts();
        } catch (Exception e) {
            e.printStackTrace();
            customTimeKey = "";
            kLineChartView.setLoadMoreEnabled(false);
            kLineChartViewSub.setLoadMoreEnabled(false);
        }
    }

    /**
     * Opens the sub-chart height screen with code 111; onActivityResult then redraws both views
     * and resizes the lower scroll view.
     */
    @Override
    public void showKlinePanel() {
        try {
            Intent intent = new Intent(this, KlineSetHeightBarActivity.class);
            startActivityForResult(intent, 111);
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline_indic_editsub", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * USD contract buy/sell merge: each sub-chart takes the rows only when its saved unit under
     * "26", "31" or "29" is 1. With no more rows than candles, the running net is rebuilt over
     * every candle after the merge.
     */
    @Override
    public void setKlineRows25(final List<List<String>> list) {
        try {
            boolean fillTotal = getIndexIdByName("26") == 1;

            boolean fillSplit = getIndexIdByName("31") == 1;

            boolean fillCumulative = getIndexIdByName("29") == 1;

            float buySellAccumulated = 0.0F;
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    float buyAmount = parseFloatSafe(list.get(i).get(1));
                    float sellAmount = parseFloatSafe(list.get(i).get(2));

                    if (fillTotal) {
                        klineItems.get(i + syncOffset).buySellTotal = buyAmount + sellAmount;
                        klineItems.get(i + syncOffset).buySellTotalUnit = 1;
                    }
                    if (fillSplit) {
                        klineItems.get(i + syncOffset).buyVolume = buyAmount;
                        klineItems.get(i + syncOffset).sellVolume = -sellAmount;
                        klineItems.get(i + syncOffset).buySellUnit = 1;
                    }
                    if (fillCumulative) {
                        klineItems.get(i + syncOffset).netFlowBuyUsd = buyAmount;
                        klineItems.get(i + syncOffset).netFlowSellUsd = sellAmount;
                    }
                }
                if (fillCumulative) {
                    for (int i = 0; i < klineItems.size(); i++) {
                        buySellAccumulated += DecimalMath.subtractFloat(klineItems.get(i).netFlowBuyUsd, klineItems.get(i).netFlowSellUsd);
                        klineItems.get(i).cumulativeNetFlow = buySellAccumulated;
                        klineItems.get(i).netFlowUnit = 1;
                    }
                }
            } else {
                // Keeps only the newest rows so they line up with the candles. With 120 rows and
                // 100 candles this takes rows 20 to 119: 100 rows fill candles 0 to 99.
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size());
                for (int i = 0; i < subList.size(); i++) {
                    float buyAmount = parseFloatSafe(subList.get(i).get(1));
                    float sellAmount = parseFloatSafe(subList.get(i).get(2));
                    if (fillTotal) {
                        klineItems.get(i).buySellTotal = buyAmount + sellAmount;
                        klineItems.get(i).buySellTotalUnit = 1;
                    }
                    if (fillSplit) {
                        klineItems.get(i).buyVolume = buyAmount;
                        klineItems.get(i).sellVolume = -sellAmount;
                        klineItems.get(i).buySellUnit = 1;
                    }
                    if (fillCumulative) {
                        klineItems.get(i).netFlowBuyUsd = buyAmount;
                        klineItems.get(i).netFlowSellUsd = sellAmount;
                        buySellAccumulated += DecimalMath.subtractFloat(klineItems.get(i).netFlowBuyUsd, klineItems.get(i).netFlowSellUsd);
                        klineItems.get(i).cumulativeNetFlow = buySellAccumulated;
                        klineItems.get(i).netFlowUnit = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column 2 becomes aggregatedLongLiquidation, and column 1, negated, becomes
     * aggregatedShortLiquidation.
     */
    @Override
    public void setKlineRows26(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).aggregatedLongLiquidation = parseFloatSafe(list.get(i).get(2));
                    klineItems.get(i + syncOffset).aggregatedShortLiquidation = -parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size());
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).aggregatedLongLiquidation = parseFloatSafe(subList.get(i).get(2));
                    klineItems.get(i).aggregatedShortLiquidation = -parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the order-book tick selected elsewhere. The new tick is sent as a subscription at
     * once, and because defaultTick changed, later frames at the old tick are unsubscribed in
     * onMessage. webSocketClient must exist, which holds only after the first resetKline.
     */
    @Override
    public void onIntervalChanged(String tick, int position) {
        String orderBookKey = coin + ":" + baseCoin + ":1:" + contractValCurrency;
        defaultTick = tick;
        precision = position;
        // The tick is inserted unquoted, so it must be a numeric literal to keep the JSON valid:
        // "0.1" yields "tick":0.1. The string is kept in KlineCache, as the chart tab does.
        KlineCache.orderBookSubscription = "{\"method\":\"subscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + orderBookKey + "\",\"tick\":" + defaultTick + "}}";
        webSocketClient.send(KlineCache.orderBookSubscription);
    }

    /**
     * Column 1 becomes volCompare for each aligned candle.
     */
    @Override
    public void setKlineRows27(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).volCompare = parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size());
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).volCompare = parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the indicator settings screen with type "contract"; onResume applies its settings
     * again when the user returns.
     */
    @Override
    public void hideKlinePanel() {
        try {
            Intent intent = new Intent(this, IndicatorsSettingActivity.class);
            intent.putExtra("type", "contract");
            startActivity(intent);
            if (appHelper != null) {
                appHelper.trackPage("market_coinlist_kline_indic_editmain", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Column 1 becomes globalAccountRatio.
     */
    @Override
    public void setKlineRows28(final List<List<String>> list) {
        try {
            if (list.size() <= klineItems.size()) {
                int syncOffset = findTimeIndex(list);
                for (int i = 0; i < list.size(); i++) {
                    klineItems.get(i + syncOffset).globalAccountRatio = parseFloatSafe(list.get(i).get(1));
                }
            } else {
                List<List<String>> subList = list.subList(list.size() - klineItems.size(), list.size());
                for (int i = 0; i < subList.size(); i++) {
                    klineItems.get(i).globalAccountRatio = parseFloatSafe(subList.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels everything subscribed: the four base messages first, then every recorded indicator
     * key. The params of each stored subscribe message are taken out and resent under method
     * unsubscribe, so {"method":"subscribe","params":{...}} becomes
     * {"method":"unsubscribe","params":{...}}. A message that fails to parse ends the loop in the
     * catch, and the messages after it are not sent.
     */
    public void unsubscribeAll() {
        try {
            List<String> messages = new ArrayList<>();
            messages.add(KlineCache.tickerMessage);
            messages.add(KlineCache.futuresOrderMessage);
            messages.add(KlineCache.klineMessage);
            messages.add(KlineCache.orderBookMessage);
            for (String key : KlineCache.subscribedKeys) {
                messages.add(key);
            }
            for (int i = 0; i < messages.size(); i++) {
                JSONObject request = new JSONObject();
                request.put("method", "unsubscribe");
                request.put("params", new JSONObject(extractParams(messages.get(i))));
                webSocketClient.send(request.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
