package com.fenlezo.androidapp.app.kline.fragment;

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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.Unbinder;
import app.kline.IndicatorCalculator;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import app.callback.BooleanCallback;
import app.callback.IndicatorPanelCallback;
import app.callback.KlineRefreshCallback;
import app.callback.PeriodCallback;
import app.chart.util.KLineChartTouchListener;
import app.chart.util.DimensionUtil;
import com.fenlezo.androidapp.app.market.adapter.MyPagerAdapter;
import com.fenlezo.androidapp.app.market.dialog.KlineIndexDialog;
import com.fenlezo.androidapp.app.market.fragment.KlineOrderBookFragmentF;
import app.market.listener.KlineView;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.OpenKlineModel;
import app.market.presenter.KlinePresenter;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.settings.EndpointInfo;
import app.util.DelayedTaskScheduler;
import app.util.TouchListener;
import app.util.VolumeFormatter;
import com.fenlezo.androidapp.base.BaseFragment;
import chart.indicator.MaType;
import com.fenlezo.androidapp.utils.MyKlineScrollView;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import app.callback.ListenerHub;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.app.market.adapter.PopKlineTimeAdapter;
import com.fenlezo.androidapp.app.market.model.NewSendModel;
import com.fenlezo.androidapp.app.market.model.SenKlineModel;
import com.fenlezo.androidapp.app.market.model.WsOrderBookModel;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import java.util.HashMap;
import app.market.socket.KlineCache;
import app.util.CountdownFormatter;
import android.view.MotionEvent;
import com.fenlezo.androidapp.app.market.fragment.KlineMarketTradesFragmentF;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import config.ApiConfig;
import app.common.net.NetworkUtils;
import okhttp3.OkHttpClient;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.ClickThrottle;
import app.util.ContractTypeNames;
import android.os.Bundle;
import android.view.WindowManager;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import app.util.DecimalMath;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.market.model.KlineQuotationModel;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import app.util.EventTracker;
import com.fenlezo.androidapp.app.market.model.WsPriceModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenlezo.androidapp.app.market.fragment.KlineSetHeightBarActivity;

/**
 * Acts as the presenter's KlineView, the socket MessageListener, the charts' load-more and touch
 * listener and the target of several ListenerHub callbacks, so every outside event reaches this
 * one instance and works on the fields below.
 */
public class KlineFragment extends BaseFragment<KlinePresenter>
        implements KlineRefreshCallback, IndicatorPanelCallback, PeriodCallback,
        KlineView, MessageListener, KLineChartView.OnLoadMoreListener, KLineChartTouchListener,
        TouchListener, BooleanCallback {

    /** 订单簿列表 */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();

    /** 价格精度（tick）列表 */
    public static List<String> KLINE_SYMBOLS = new ArrayList<>();

    /** 屏幕方向，1 为竖屏 */
    private static int orientation = 1;

    /** 横屏周期 RadioButton */
    @BindView(R.id.h_fiveM) @Nullable RadioButton tvfiveM;
    /**
     * These radio buttons sit in hrgTime. bindTimeGroupListener turns a checked id into a period
     * key and checkPeriodButton maps the key back to a button, so a new interval needs a case in
     * both switches.
     */
    @BindView(R.id.h_threeM) @Nullable RadioButton hThreeM;
    @BindView(R.id.h_oneM) @Nullable RadioButton honeM;
    @BindView(R.id.h_fifteenM) @Nullable RadioButton hfifteenM;
    @BindView(R.id.h_thirtyM) @Nullable RadioButton tvThirtyM;
    @BindView(R.id.h_Line) @Nullable RadioButton hLine;

    /** 小时级周期 RadioButton */
    @BindView(R.id.h_OneH) @Nullable RadioButton hOneH;
    @BindView(R.id.h_TwoH) @Nullable RadioButton hTwoH;
    @BindView(R.id.h_FourH) @Nullable RadioButton hFourH;
    @BindView(R.id.h_SixH) @Nullable RadioButton hSixH;
    @BindView(R.id.h_eightH) @Nullable RadioButton hEightH;
    @BindView(R.id.h_TwelveH) @Nullable RadioButton hTwelveH;
    @BindView(R.id.h_oneD) @Nullable RadioButton honeD;
    @BindView(R.id.h_oneW) @Nullable RadioButton oneW;

    /**
     * Pager holding the order book and market trades pages built in initTabs; setFullScreen hides
     * it in landscape and shows it again in portrait.
     */
    @BindView(R.id.klinePager) @Nullable NoScrollViewPager klinePager;

    /**
     * Starts true and is cleared by the first interval click or the first replacing history load.
     * While it is true, the period listeners and setKlineRows24 skip unsubscribeAll.
     */
    private boolean firstLoad = true;

    /**
     * Watch-list checkbox. Its drawable follows night mode, updateCollectionState checks it for
     * the current instrument, and onActivityResult sets it from the login state after request code
     * 666.
     */
    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;

    /**
     * Mirrors the last setUserVisibleHint value. onResume passes it to applyChartSettings, and
     * refreshTask stops the socket unless it and dataReady are both true when the task runs.
     */
    private boolean chartPending = false;

    /**
     * Portrait header, hidden in full screen and shown again in portrait.
     */
    @BindView(R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;

    /**
     * True between onResume and onPause. setUserVisibleHint restores the symbol and resets the
     * chart only while this is also true.
     */
    private boolean dataReady = false;

    /**
     * Search icon whose image follows night mode; tapping it opens the pair search through
     * openSearch.
     */
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;

    /**
     * Null until reloadKlineTimes first runs. After that getIntervalValue reads this snapshot
     * instead of configStore, so a change in configStore is seen only after the next
     * reloadKlineTimes.
     */
    private Map<String, Integer> indicatorParams;

    /**
     * Landscape button that returns to portrait through onHViewClicked.
     */
    @BindView(R.id.h_iv_Horizontal)
    @Nullable
    ImageView h_ivHorizontal;

    /**
     * First pager page. applyOpenKline asks it to load the order book for the current exchange,
     * instrument and tick, but only once initTabs has created it.
     */
    private KlineOrderBookFragmentF orderBookFragment;
    private List<Fragment> fragments;
    private List<String> pageTitles;

    /**
     * Portrait button that rotates to landscape through onViewClicked; setFullScreen hides it in
     * full screen.
     */
    @BindView(R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;

    /**
     * Landscape-only container, shown in full screen and hidden in portrait.
     */
    @BindView(R.id.horizontal_layout)
    @Nullable
    ViewGroup horizontal_layout;

    /** 合约 ID (如 BTCUSDT) */
    private String instrumentId = "BTCUSDT";

    /** 交易所名称 */
    private String exchange = "Binance";

    /** 计价货币 */
    private String contractCurrency = "USDT";

    /**
     * Written only by onKlineMessage, which clears it before adding, so it holds at most one
     * entry: a copy of the newest candle carrying the latest socket indicator values.
     */
    private List<KlineEntry> pendingKlineData = new ArrayList<>();

    /**
     * Scroll view around the upper chart. While it is touched, onKlineTouch deactivates the lower
     * scroll view, and the activity touch listener in initData reactivates it on ACTION_DOWN
     * inside its bounds.
     */
    @BindView(R.id.MainKlineScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;

    /** 延迟任务调度器 */
    private DelayedTaskScheduler dataProvider;

    private MyPagerAdapter pagerAdapter;

    /** 主图指标：MAIN_NONE/MA/EMA/BOLL */
    private String mainIndicator = "MA";

    /**
     * Watch-list id of the current symbol. It is restored from the stored model or from
     * onKlineRefresh, saved by sendKlineModel and passed to loadSymbolCollectSilently when the
     * checkbox is tapped while logged in.
     */
    private String optionalId;

    /** 合约类型 */
    private String contractType = "1";

    /**
     * Error panel. checkNetwork shows it and clears the chart when offline, and setKlineRows24
     * hides it whenever history arrives.
     */
    @BindView(R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;

    /**
     * Error image whose resource follows night mode.
     */
    @BindView(R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;

    /**
     * Exchange logo, loaded with Picasso from exLogo in applyOpenKline and onKlineRefresh.
     */
    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;

    /**
     * Alert icon whose image follows night mode; tapping it opens NewAlarmActivity for the current
     * coin.
     */
    @BindView(R.id.iv_allred)
    @Nullable
    ImageView iv_allred;

    /**
     * Lower chart, looked up in initData and switched to sub-chart-only drawing.
     * onIndicatorsChanged gives it the new child indicator list, and its touches are mirrored to
     * the upper chart.
     */
    private KLineChartView chartView;

    /**
     * Upper chart, looked up in initData. Most settings in this class are applied to it and
     * chartView as a pair, such as scale, language, main indicator and draw mode.
     */
    private KLineChartView mainChart;

    /**
     * Last value from a top_position_kline frame, copied into the buffered candle copy that
     * onKlineMessage builds.
     */
    private float topPositionRatio;

    private float scaleRatio;

    /**
     * Last aggregated_ls_kline value, written before that handler checks timestamps and copied
     * into each buffered candle copy.
     */
    private float aggregatedLongShortRatio;

    /**
     * The oi fields and openInterest hold the last oi_kline frame's columns 1 to 4 and are copied
     * into each buffered candle copy by onKlineMessage.
     */
    private float oiLow;

    private int selectedPosition;

    /**
     * Pull-to-refresh container. initRefresh sets its listener, setFullScreen disables it in
     * landscape, and setKlineRows24 ends a running refresh.
     */
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    private float touchStartX;

    private float touchStartY;

    /**
     * 24-hour volume label, written by updateTickerViews through formatVolume.
     */
    @BindView(R.id.amount)
    @Nullable
    TextView amount;

    private float touchLastX;

    /** 上一次价格 (判断涨跌颜色) */
    private double lastPrice;

    /**
     * Tab indicator colour, chosen by night mode in initData before initTabs reads it.
     */
    private int indicatorColor;

    private float touchLastY;

    /**
     * Portrait change-rate label; updateTickerViews writes it only while it is visible.
     */
    @BindView(R.id.tv_range)
    @Nullable
    TextView tvRange;

    private float oiHigh;

    /**
     * Dollar-prefixed price label; written only while visible.
     */
    @BindView(R.id.tv_prices)
    @Nullable
    TextView tvPrices;

    /** 上涨颜色 */
    private int riseColor;

    private float oiOpen;

    /** 当前 K 线数据列表 */
    private List<KlineEntry> klineDataList;

    private float openInterest;

    private int subChartIndex;

    /**
     * Indicator list shown by the index dialog. applyMainIndicator fills it from configStore and
     * onIndex clears and refills it before each showing.
     */
    private List<EndpointInfo> indicators;

    /**
     * Watch-list tickers from the presenter. updateCollectionState scans it, and it stays null
     * until setKlineCoinTickers2 has run.
     */
    private List<KlineCoinTickersModel> coinTickers;

    /**
     * Portrait title group, hidden in full screen.
     */
    @BindView(R.id.title_group)
    @Nullable
    ViewGroup title_group;

    @BindView(R.id.text1)
    @Nullable
    TextView text1;

    @BindView(R.id.text2)
    @Nullable
    TextView text2;

    @BindView(R.id.text4)
    @Nullable
    TextView text3;

    private float downX;

    /**
     * Button that opens the interval popup. Its text and selected state show whether the current
     * period comes from the grid or from the popup.
     */
    @BindView(R.id.more)
    @Nullable
    TextView more;

    private float downY;

    /**
     * Scroll view around the lower chart; updateSubScrollHeight sets its height from the number of
     * selected sub indicators.
     */
    @BindView(R.id.SubKlineScrollView)
    @Nullable
    MyKlineScrollView subScrollView;

    /**
     * Portrait title, set to exchange, coin and currency in applyOpenKline and onKlineRefresh.
     */
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleTexts;

    @BindView(R.id.iv_bybt_icon)
    @Nullable
    ImageView ivBybtIcon;

    @BindView(R.id.tv_title_type)
    @Nullable
    TextView tvTitleType;

    /** 交易所 Logo */
    private String exLogo;

    /**
     * Index into the tick list of the order book tick in use. It is reset to 0 when the symbol is
     * restored and set by onPeriodChanged.
     */
    private int depthIndex = 0;

    /**
     * Opens the indicator dialog through onIndex; hidden in full screen.
     */
    @BindView(R.id.index)
    @Nullable
    TextView index;

    /**
     * Tab strip bound to klinePager in initTabs.
     */
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;

    /**
     * Interval grid, also the anchor under which showTimePopup opens the popup.
     */
    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;

    /**
     * Prefix for aggregated channels in buildKlineSubscribe: coin BTC with channel vol_compare
     * gives the symbol ALL#BTC#vol_compare.
     */
    private String aggregatePrefix = "ALL#";

    /**
     * Open time in milliseconds of the newest candle. setKlineRows24 sets it after a replacing
     * load, and onKlineMessage compares each frame's time with it to choose between updating the
     * last candle and appending one.
     */
    private long lastUpdateTime;

    /**
     * Order book tick as a string, the first tick of the symbol by default and replaced by
     * onPeriodChanged. Order book frames with any other tick are unsubscribed in onMessage, and
     * buildSenKlineRequest puts it into the orderBook request.
     */
    private String tickSize = "0.1";

    private float moveDistance;

    /**
     * Landscape interval group; bindTimeGroupListener attaches the listener that reloads data for
     * the checked interval.
     */
    @BindView(R.id.h_rgTime)
    @Nullable
    RadioGroup hrgTime;

    /**
     * Landscape change-rate label, written only while visible.
     */
    @BindView(R.id.h_tv_range)
    @Nullable
    TextView hTvRange;

    /**
     * Landscape title; tapping it opens the pair search.
     */
    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;

    /**
     * Landscape indicator controls, shown only in full screen.
     */
    @BindView(R.id.h_index_group)
    @Nullable
    Group hIndexGroup;

    /**
     * Progress bar toggled by setLoadingVisible; requestKlineData shows it and setKlineRows24
     * hides it.
     */
    @BindView(R.id.adapter_loading_progressbar)
    @Nullable
    ProgressBar adapterLoadingProgressbar;

    /**
     * Divider hidden in full screen and shown in portrait.
     */
    @BindView(R.id.div_line)
    @Nullable
    View divLine;

    @BindView(R.id.div_line_2)
    @Nullable
    View divLine2;

    /** 主图指标 RadioButton */
    @BindView(R.id.rb_MainHide)
    @Nullable
    RadioButton rb_MainHide;

    @BindView(R.id.rb_ma)
    @Nullable
    RadioButton rb_ma;

    @BindView(R.id.rb_ema)
    @Nullable
    RadioButton rb_ema;

    @BindView(R.id.rb_boll)
    @Nullable
    RadioButton rb_boll;

    /**
     * Main indicator group. Its listener applies the checked type to both charts and saves the
     * name, and checkMainIndicatorButton checks the button for the stored name.
     */
    @BindView(R.id.h_rgIndexs)
    @Nullable
    RadioGroup hrgIndexs;

    /**
     * One adapter instance given to both charts in setKlineRows24, so both render the same
     * klineDataList. It is created in initCharts, and checkNetwork clears it when offline.
     */
    private KlineDataAdapter chartAdapter;

    private int flatColor;

    /**
     * Tick used to format the high and low in updateTickerViews. It follows tickSize whenever the
     * symbol is restored or changes, and onPeriodChanged leaves it alone.
     */
    private String defaultTick = "0.1";

    /**
     * 24-hour high label, formatted with defaultTick.
     */
    @BindView(R.id.high)
    @Nullable
    TextView high;

    /**
     * 24-hour low label, formatted with defaultTick.
     */
    @BindView(R.id.low)
    @Nullable
    TextView low;

    /** 指标面板 Dialog */
    private KlineIndexDialog indexDialog = new KlineIndexDialog();

    /**
     * Fall colour. initData picks green or red for rise and fall by themeMode.
     */
    private int fallColor;

    /**
     * Portrait price label. updatePriceText writes it only while visible, and updateTickerViews
     * fills it only while it still shows the placeholder text.
     */
    @BindView(R.id.tv_price)
    @Nullable
    TextView tvPrice;

    /**
     * Landscape price label, written only while visible.
     */
    @BindView(R.id.h_tv_price)
    @Nullable
    TextView hTvPrice;

    /**
     * parseKlineBar assigns a new entry here on every call and returns it, so each caller keeps
     * its own reference while this field holds only the last parsed bar.
     */
    private KlineEntry currentModel;

    /**
     * Binding handle returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    private String symbolName;

    /**
     * Latest price as text, from the stored model, from onKlineRefresh or from the close column of
     * live kline frames; updatePriceText formats and colours it.
     */
    private String price;

    /**
     * Localized label from the more string resource, set in applyMainIndicator. The more button
     * shows it whenever the current period is one of the grid's intervals.
     */
    private String defaultTimeLabel;

    private String marketName;

    /**
     * Adapter for the grid of user-chosen intervals. initKlineTimes and onActivityResult fill it,
     * and updateTimeLabel moves its highlight.
     */
    private KlineTimeAdapter timeAdapter;

    /**
     * Current socket client. initLoadingDialog creates and starts a new one on every resetChart
     * after the old one has been stopped, and all sends go through whichever instance this field
     * holds.
     */
    private SocketClient socketClient;

    /**
     * Shared Gson instance for parsing socket frames and building subscribe messages.
     */
    private Gson gson = new Gson();

    private String coin = "BTC";

    /**
     * Interval key sent in every request and subscription and compared with each frame's interval.
     * The key 1m selects the line chart and maps to h_Line, while m1 maps to the one-minute candle
     * button.
     */
    private String period = "m15";

    /**
     * Passed unchanged to every presenter load together with period and endTime.
     */
    private String indicatorType = "";

    /**
     * Empty for the newest data. onLoadMore sets it to the first candle's time in seconds, and
     * loadIndicatorData sends it too, so indicators are requested with the same end time as the
     * candles.
     */
    private String endTime = "";

    /**
     * True from onLoadMore until a period change, an indicator change or resetChart clears it.
     * setKlineRows24 reads it to prepend an older page instead of replacing the list, and
     * refreshCharts skips resubscribing while it is set.
     */
    private boolean hasOverride = false;

    /** chartPending 与 dataReady 未同时为 true 时断开连接 */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Both flags are read when the task runs, not when it is scheduled, so a fragment that
            // is visible and resumed again within the 60 seconds keeps its socket open.
            if (!chartPending || !dataReady) {
                socketClient.stop();
                disconnected = true;
            }
        }
    };

    private boolean disconnected = false;

    private List<Integer> indexList = new ArrayList<>();

    /**
     * 应用图表设置
     * @param first true 时重置并重绘图表，否则延迟执行 refreshTask
     */
    private void applyChartSettings(boolean first) {
        // On true the chart is fully rebuilt: resetChart first, then the layout mode, then the
        // main indicator periods and the renderers.
        if (first) {
            try {
                resetChart();
                // The static orientation field is 1 for portrait; any other value is treated as
                // landscape and goes full screen.
                if (orientation == 1) {
                    setFullScreen(false);
                } else {
                    setFullScreen(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The name stored through userInfo decides which period set is loaded; MAIN_NONE
                // loads none.
                String indicator = userInfo.getMainIndicator();
                if (!indicator.equals("MAIN_NONE")) {
                    Map<String, Integer> map = userInfo.getIndicatorParams(indicator);
                    // The stored values Index1 to Index5 are passed in that order as the periods
                    // of the named indicator, before the charts rebuild their renderers.
                    IndicatorCalculator.setPeriods(
                            map.get("Index1"),
                            map.get("Index2"),
                            map.get("Index3"),
                            map.get("Index4"),
                            map.get("Index5"),
                            indicator);
                }

                // Each chart reloads its main indicator settings, rebuilds its renderers and
                // redraws, in that order.
                mainChart.loadMainIndicatorSettings();
                mainChart.rebuildRenderers();
                mainChart.refreshChart();

                chartView.loadMainIndicatorSettings();
                chartView.rebuildRenderers();
                chartView.refreshChart();
                setLoadingVisible(false);
                // Applies the current tick list to the upper chart after the rebuild.
                mainChart.setStep(KLINE_SYMBOLS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Nothing is stopped immediately. The task is posted only when both the client and
                // the scheduler exist, and 60 seconds later it stops the socket if the chart is
                // not then both visible and resumed.
                if (socketClient != null && dataProvider != null) {
                    // 60 秒后执行 refreshTask
                    dataProvider.scheduleDelayed(refreshTask, 60_000L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 保存当前 K 线参数 */
    private void sendKlineModel() {
        // Collects the current symbol, price, ticks, contract type, watch-list id and logo into an
        // OpenKlineModel, serializes it with a new Gson instance and saves the JSON through
        // userInfo.
        OpenKlineModel model = new OpenKlineModel();
        model.setCoin(coin);
        model.setInstrumentId(instrumentId);
        model.setExName(exchange);
        model.setContractValCurrency(contractCurrency);
        model.setPrice(price);
        model.setTicks(KLINE_SYMBOLS);
        model.setContractType(contractType);
        model.setOptionalID(optionalId);
        model.setExLogo(exLogo);
        String json = new Gson().toJson(model);
        userInfo.saveOpenKline(json);
    }

    /** 更新副图区域高度 */
    private void updateSubScrollHeight() {
        // The cast needs the scroll view's parent to be a ConstraintLayout; any other parent makes
        // it throw ClassCastException.
        ViewGroup.MarginLayoutParams lp =
                (ConstraintLayout.LayoutParams) subScrollView.getLayoutParams();
        // The height is one row per selected sub indicator plus one extra row, plus the bottom
        // dimension. With the row height converted to h pixels: none selected gives h plus base,
        // three give 4h plus base, and six give 5h plus base with the height limit on or 7h plus
        // base with it off.
        int selected = userInfo.getSubIndicators().size();
        int baseHeight = (int) getResources().getDimension(R.dimen.chart_bottom);

        if (selected == 0) {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) + baseHeight;
        } else if (userInfo.isSubChartHeightLimited() && selected > 4) {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) * 5 + baseHeight;
        } else {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubHeight(), getResources()) * (selected + 1) + baseHeight;
        }
        subScrollView.setLayoutParams(lp);
    }

    /** 设置主图是否以分时线绘制 */
    private void setMainDrawLines(boolean show) {
        // Ends any long press on each chart before switching between line and candle drawing.
        mainChart.endLongPress();
        mainChart.setMainDrawLine(show);
        chartView.endLongPress();
        chartView.setMainDrawLine(show);
    }

    /** 周期选择监听 */
    private void bindTimeGroupListener() {
        hrgTime.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Paging state is cleared first, so the new history replaces the list
                        // instead of being prepended.
                        hasOverride = false;
                        endTime = "";
                        more.setText(defaultTimeLabel);
                        more.setSelected(false);
                        // unsubscribeAll rebuilds its messages from the strings cached in
                        // KlineCache, which still carry the old interval, so it has to run before
                        // the new load leads to new strings being stored.
                        if (!firstLoad) unsubscribeAll();
                        firstLoad = false;

                        switch (checkedId) {
                            // The line chart key 1m comes from h_Line. An id with no case leaves
                            // period unchanged, and the old interval is then requested again.
                            case R.id.h_Line:    period = "1m";  break;
                            case R.id.h_threeM:  period = "m3";  break;
                            case R.id.h_fiveM:   period = "m5";  break;
                            case R.id.h_oneM:    period = "m1";  break;
                            case R.id.h_thirtyM: period = "m30"; break;
                            case R.id.h_fifteenM:period = "m15"; break;
                            case R.id.h_OneH:    period = "h1";  break;
                            case R.id.h_TwoH:    period = "h2";  break;
                            case R.id.h_FourH:   period = "h4";  break;
                            case R.id.h_SixH:    period = "h6";  break;
                            case R.id.h_TwelveH: period = "h12"; break;
                            case R.id.h_eightH:  period = "h8";  break;
                            case R.id.h_oneD:    period = "d1";  break;
                            case R.id.h_oneW:    period = "1w";  break;
                            default:
                                break;
                        }

                        // Only the 1m key draws the price as a line; every candle interval turns
                        // line drawing off.
                        if (period.equals("1m")) {
                            setMainDrawLines(true);
                        } else {
                            setMainDrawLines(false);
                        }

                        // The grid highlight and the more label are updated before the period is
                        // saved and the data requested.
                        updateTimeLabel();
                        initKlineTimes();
                        // Saved through userInfo here, while the grid and popup handlers save
                        // through configStore.
                        userInfo.saveKlinePeriod(period);
                        // Static, so the value is shared with every KlineEntry.
                        KlineEntry.currentPeriod = period;
                        // An empty end time requests the newest candles, and false skips reloading
                        // the futures ticker.
                        requestKlineData(period, indicatorType, "", false);
                        // Runs after the request, so when offline the error panel replaces the
                        // loading state the request just showed.
                        checkNetwork();
                    }
                });
    }

    /** 主图指标切换 */
    private void bindIndexGroupListener() {
        // Uses the same name-to-type mapping as applyMainIndicator and onIndicatorsChanged. The
        // chosen name is saved through userInfo, and an id with no case saves the previous name
        // again.
        hrgIndexs.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        mainChart.endLongPress();
                        chartView.endLongPress();
                        switch (checkedId) {
                            case R.id.rb_MainHide:
                                mainChart.setMainIndicator(MaType.NONE);
                                chartView.setMainIndicator(MaType.NONE);
                                mainIndicator = "MAIN_NONE";
                                break;
                            case R.id.rb_boll:
                                mainChart.setMainIndicator(MaType.BOLL);
                                chartView.setMainIndicator(MaType.BOLL);
                                mainIndicator = "BOLL";
                                break;
                            case R.id.rb_ema:
                                mainChart.setMainIndicator(MaType.EMA);
                                chartView.setMainIndicator(MaType.EMA);
                                mainIndicator = "EMA";
                                break;
                            case R.id.rb_ma:
                                mainChart.setMainIndicator(MaType.MA);
                                chartView.setMainIndicator(MaType.MA);
                                mainIndicator = "MA";
                                break;
                            default:
                                break;
                        }
                        userInfo.saveMainIndicator(mainIndicator);
                    }
                });
    }

    /** 将一组字符串字段解析为 KlineEntry */
    private KlineEntry parseKlineBar(List<String> data) {
        // Columns are time in seconds, open, high, low, close and volume. Row [100, 10, 12, 9, 11,
        // 5] becomes time 100000 ms, open 10, high 12, low 9, close 11 and volume 5. Unparsable
        // prices become 0, a non-numeric time throws NumberFormatException, and fewer than six
        // columns throw IndexOutOfBoundsException.
        currentModel = new KlineEntry();
        currentModel.setHigh(parseFloatSafe(data.get(2)));
        currentModel.setOpen(parseFloatSafe(data.get(1)));
        currentModel.setLow(parseFloatSafe(data.get(3)));
        currentModel.setClose(parseFloatSafe(data.get(4)));
        currentModel.setTime(parseTimeMillis(data.get(0)));
        currentModel.setVolume(parseFloatSafe(data.get(5)));
        return currentModel;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            adapterLoadingProgressbar.setVisibility(View.VISIBLE);
        } else {
            adapterLoadingProgressbar.setVisibility(View.GONE);
        }
    }

    /** 刷新时间标签 */
    private void updateTimeLabel() {
        try {
            // indexOf returns -1 when the current period is not among the grid intervals, as
            // happens for an interval chosen from the popup.
            int selectedIndex = userInfo.getKlineTimes().indexOf(period);
            timeAdapter.setSelectedPosition(selectedIndex);

            if (selectedIndex == -1) {
                // The two string arrays are parallel: the display text at an index belongs to the
                // key at the same index. A period absent from the keys gives index -1, and get(-1)
                // throws into the catch below.
                String[] displayTimes = getResources().getStringArray(R.array.new_kline_time);
                String[] timeKeys = getResources().getStringArray(R.array.new_kline_time_key);
                int idx = Arrays.asList(timeKeys).indexOf(period);
                more.setText(Arrays.asList(displayTimes).get(idx));
                more.setSelected(true);
                more.setTextColor(getResources().getColor(R.color.ma5));
            } else {
                more.setSelected(false);
                more.setTextColor(getResources().getColor(R.color.base_text_sub));
                more.setText(defaultTimeLabel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 根据当前价格更新价格文本及涨跌颜色 */
    private void updatePriceText(String rawPrice) {
        // Null or empty input changes nothing; a non-numeric string throws NumberFormatException
        // to the caller.
        if (!TextUtils.isEmpty(rawPrice)) {
            double dbPrice = Double.parseDouble(rawPrice);
            // The first tick sets the displayed precision, so the same price reads differently
            // with a 0.1 tick than with a 1 tick.
            String formatted = VolumeFormatter.formatDecimal(dbPrice, KLINE_SYMBOLS.get(0));

            // Only visible labels are written, so the portrait and the landscape price are each
            // updated only in their own layout.
            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(formatPrice(formatted));
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(formatPrice(formatted));
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + formatPrice(formatted));
            }

            // The colour compares with the price of the previous call. The first call compares
            // with 0, so any positive price shows the rise colour; 100 followed by 101 rises, and
            // 101 again is flat.
            if (dbPrice > lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(riseColor);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(riseColor);
            } else if (dbPrice < lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(fallColor);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(fallColor);
            } else {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(flatColor);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(flatColor);
            }
            // Saved after colouring, so the next call compares against this price.
            lastPrice = dbPrice;
        }
    }
    /**
     * These fields keep the latest values received from the indicator channels, and onKlineMessage
     * copies them into each buffered candle copy.
     */
    private float spotCumulativeNetFlow;
    private float fearGreedValue;
    private float cumulativeNetFlow;
    private float oiChange;

    private float globalAccount;
    private float oiClose;
    private float topAccountRatio;
    /**
     * Order book key coin:exchange:1:currency, set whenever buildSenKlineRequest runs and compared
     * with the key of incoming orderBook frames.
     */
    private String selectedTitle;
    private float cumulativeQtyDelta;
    /**
     * 0 after a coin net flow frame and 1 after a USD one; spotNetFlowUnit does the same for the
     * spot channels.
     */
    private int netFlowUnit;
    private int spotNetFlowUnit;
    /**
     * Per-exchange key exchange plus underscore plus instrumentId, for example E_BTCUSDT for
     * exchange E; used in presenter loads, subscription symbols and the kline unsubscribe text.
     */
    private String symbolKey;

    /**
     * A zero or negative change uses the fall colour and gets no sign: 1.5 shows +1.5% in the rise
     * colour, and 0.0 shows 0.0% in the fall colour.
     */
    private void updateTickerViews(double lastPrice, Double highValue, Double lowValue, String volume, double changeRate) {
        // High and low use defaultTick precision rather than the first entry of the tick list.
        String formattedHigh = VolumeFormatter.formatDecimal(highValue.doubleValue(), defaultTick);
        String formattedLow = VolumeFormatter.formatDecimal(lowValue.doubleValue(), defaultTick);
        high.setText(formattedHigh);
        low.setText(formattedLow);
        // formatVolume drops the decimals and adds thousands separators.
        amount.setText(formatVolume(volume));
        if (changeRate > 0.0) {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(riseColor);
                tvRange.setText("+" + changeRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(riseColor);
                hTvRange.setText("+" + changeRate + "%");
            }
        } else {
            if (tvRange.getVisibility() == View.VISIBLE) {
                tvRange.setTextColor(fallColor);
                tvRange.setText(changeRate + "%");
            }
            if (hTvRange.getVisibility() == View.VISIBLE) {
                hTvRange.setTextColor(fallColor);
                hTvRange.setText(changeRate + "%");
            }
        }
        // The price is filled from the lastPrice argument only while tvPrice still shows the
        // placeholder, so prices written by updatePriceText are left as they are.
        if (tvPrice.getText().toString().equals("--")) {
            String formattedPrice = formatPrice("" + lastPrice);
            tvPrice.setText(formattedPrice);
            tvPrices.setText("$" + formattedPrice);
        }
    }

    private String buildKlineSubscribe(String channel) {
        NewSendModel model = new NewSendModel();
        // Open-interest channels use a fixed comma-separated list of exchanges, then the coin and
        // the channel, joined with #.
        if (channel.equals("oi_cm_kline") || channel.equals("oi_um_kline")) {
            model.setSymbol("Binance,Bybit,OKX,Deribit,Bitfinex,dYdX,Bitmex,HTX,Kraken#" + coin + "#" + channel);
        } else if (channel.equals("vol_compare") || channel.equals("aggregated_buy_sell_usd") ||
                channel.equals("aggregated_buy_sell_coin") ||
                channel.equals("aggregated_spot_buy_sell_coin") ||
                channel.equals("aggregated_spot_buy_sell_usd") ||
                channel.equals("aggregated_spot_hundredth_depth") ||
                channel.equals("aggregated_contract_hundredth_depth")) {
            // Aggregated channels use the ALL# prefix with the coin, so they do not depend on the
            // selected exchange.
            model.setSymbol(aggregatePrefix + coin + "#" + channel);
        } else {
            // Other channels use the per-exchange key, for example E_BTCUSDT#kline.
            model.setSymbol(symbolKey + "#" + channel);
        }
        // The current period goes into every subscription, so a period change needs new
        // subscriptions. The result is a map with method subscribe and params holding the
        // serialized model.
        model.setInterval(period);
        model.setChannel(channel);
        Map map = new HashMap();
        map.clear();
        map.put("method", "subscribe");
        map.put("params", model);
        return gson.toJson(map);
    }

    private String buildSenKlineRequest(String channel, boolean
            includeInterval, boolean includeTicks, String type, String symbol, String ratekey) {
        // Builds a subscribe message keyed by coin, exchange, 1 and currency, for example
        // BTC:E:1:USDT, and stores that key in selectedTitle, which updateOrderBook compares with
        // incoming frames.
        SenKlineModel model = new SenKlineModel();
        if (includeInterval) {
            model.setT(this.period);
        }
        this.selectedTitle = coin + ":" + exchange + ":1:" +
                contractCurrency;
        model.setKey(selectedTitle);
        model.setChannel(channel);
        // Empty type, symbol and ratekey values are left unset; initSubscriptions passes all three
        // empty.
        if (!TextUtils.isEmpty(type)) {
            model.setType(type);
        }
        if (!TextUtils.isEmpty(ratekey)) {
            model.setRateType(ratekey);
        }
        if (!TextUtils.isEmpty(symbol)) {
            model.setSymbol(symbol);
        }
        // Only the orderBook request asks for ticks, carrying tickSize as text.
        if (includeTicks) {
            model.setTicks(String.valueOf(this.tickSize));
        }
        Map map = new HashMap();
        map.clear();
        map.put("method", "subscribe");
        map.put("params", model);
        return gson.toJson(map);
    }

    private void initKlineTimes() {
        try {
            List intervals = new ArrayList<>();
            // When nothing is stored, the four default intervals m1, m15, h1 and d1 are saved and
            // used.
            if (configStore.getKlineIntervals().size() == 0) {
                intervals.add("m1");
                intervals.add("m15");
                intervals.add("h1");
                intervals.add("d1");
                configStore.saveKlineIntervals(intervals);
            } else {
                intervals.clear();
                intervals = configStore.getKlineIntervals();
            }
            final List<KlineTimeModel> times = new ArrayList<>();
            List kline_times = Arrays.asList(this.getResources().getStringArray(R.array.new_kline_time));
            List kline_keys = Arrays.asList(this.getResources().getStringArray(R.array.new_kline_time_key));
            // The grid follows the order of the resource arrays, not the stored order, and keeps
            // only keys present in the stored list.
            for (int i = 0; i < kline_keys.size(); i++) {
                if (intervals.contains(kline_keys.get(i))) {
                    KlineTimeModel model = new KlineTimeModel();
                    model.setTime((String) kline_times.get(i));
                    model.setKey((String) kline_keys.get(i));
                    model.setStatus(false);
                    times.add(model);
                }
            }
            this.timeAdapter.setList(times);
            // The highlight index is taken from the stored list.
            int currentPeriodIndex = intervals.indexOf(this.period);
            this.timeAdapter.setSelectedPosition(currentPeriodIndex);
            // Keeps the landscape radio group in step with period.
            checkPeriodButton(this.period);
            // -1 means the period is not in the grid, so the more button is shown selected in the
            // highlight colour instead.
            if (currentPeriodIndex == -1) {
                this.more.setSelected(true);
                this.more.setTextColor(this.getResources().getColor(R.color.ma5));
            } else {
                this.more.setSelected(false);
                this.more.setTextColor(this.getResources().getColor(R.color.base_text_sub));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps only the integer part and adds a comma every three digits from the right: 1234567.89
     * becomes 1,234,567. A string without a dot makes substring(0, -1) throw
     * StringIndexOutOfBoundsException.
     */
    private String formatVolume(String volume) {
        StringBuilder volumeText = new StringBuilder();
        volumeText.append(volume.substring(0, volume.indexOf(".")));
        // position starts three digits from the end and moves left by three; for seven digits the
        // commas go in at 4 and then at 1.
        for (int position = volumeText.length() - 3; position > 0; position -= 3) {
            volumeText.insert(position, ',');
        }
        return volumeText.toString();
    }

    private void initSubscriptions() {
        try {
            // The four messages are stored in static KlineCache fields before sendInitMessages is
            // called, and unsubscribeAll reads the same fields later.
            KlineCache.klineMessage = buildKlineSubscribe("kline");
            // The ticker, orderBook and futuresOrder requests are keyed by the
            // coin:exchange:1:currency title; only orderBook carries the tick.
            KlineCache.tickerMessage = buildSenKlineRequest("symbolTicker", false, false, "", "", "");
            KlineCache.orderBookMessage = buildSenKlineRequest("orderBook", false, true, "", "", "");
            KlineCache.futuresOrderMessage = buildSenKlineRequest("futuresOrder", false, false, "", "", "");
            // A null client only skips the send; the messages stay cached.
            if (this.socketClient != null) {
                this.socketClient.sendInitMessages();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showTimePopup(Activity activity, final RecyclerView anchorView, final List<KlineTimeModel> times) {
        // Nothing is shown once the activity is finishing.
        if (!activity.isFinishing()) {
            final PopupWindow popupWindow;
            View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_kline_time, null);
            popupWindow = new PopupWindow(popupView,
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Measures the content with unspecified sizes before the window is shown.
            popupView.measure(0, 0);
            int[] location = new int[2];
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside close the window.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            anchorView.getLocationOnScreen(location);
            popupWindow.showAsDropDown(anchorView);
            RecyclerView popupList = popupView.findViewById(R.id.pop_list);
            RelativeLayout customSetting = popupView.findViewById(R.id.rl_setTime);
            CardView mainCard = popupView.findViewById(R.id.ll_main);
            // The card colour follows night mode.
            if (MyApplication.isNightMode) {
                mainCard.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.pop_time));
            } else {
                mainCard.setCardBackgroundColor(baseActivity.getResources().getColor(R.color.fff));
            }
            final PopKlineTimeAdapter popAdapter = new PopKlineTimeAdapter();
            popupList.setLayoutManager(new MyGridLayoutManager(this.getActivity(), 3));
            popupList.setAdapter(popAdapter);
            popAdapter.setList(times);
            // Highlights the entry whose key equals the current period; with no match the index
            // stays -1 and nothing is highlighted.
            int selectedIndex = -1;
            for (int position = 0; position < times.size(); position++) {
                if (times.get(position).getKey().equals(this.period)) {
                    selectedIndex = position;
                }
            }
            popAdapter.setSelectedPosition(selectedIndex);
            // Opens the interval settings screen with request code 234; onActivityResult rebuilds
            // the grid for that code.
            customSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), KlineTimeSetActivity.class);
                    startActivityForResult(intent, 234);
                    popupWindow.dismiss();
                    try {
                        if (appHelper != null) {
                            appHelper.trackPage("chart_customtime", Boolean.FALSE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            popAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // No request is sent directly here. checkPeriodButton checks the matching
                    // landscape radio button, and when that changes the checked button the hrgTime
                    // listener runs synchronously, unsubscribes, requests data and resets the more
                    // label, which the following lines then set back to the popup entry.
                    popAdapter.setSelectedPosition(position);
                    hasOverride = false;
                    endTime = "";
                    // Clears the grid highlight, since the chosen interval is shown on the more
                    // button instead.
                    clearTimeSelection();
                    period = times.get(position).getKey();
                    if (period.equals("1m")) {
                        setMainDrawLines(true);
                    } else {
                        setMainDrawLines(false);
                    }
                    checkPeriodButton(period);
                    more.setText(times.get(position).getTime());
                    more.setSelected(true);
                    // Saved through configStore and stored in the static KlineEntry.interval.
                    configStore.saveKlinePeriod(period);
                    KlineEntry.interval = period;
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

    private void sendUnsubscribe(String channel) {
        // The params JSON is wrapped in an array: params {"channel":"fr_kline"} becomes
        // {"method":"unsubscribe","params":[{"channel":"fr_kline"}]}.
        String request = "{\"method\":\"unsubscribe\",\"params\":[" + channel + "]}";
        socketClient.send(request);
    }

    /**
     * Adds thousands separators to the part before the dot: 12345.6 becomes 12,345.6 and -1234.5
     * becomes -1,234.5. A string without a dot gets no separators, and null becomes the text null
     * through string concatenation.
     */
    private String formatPrice(String priceText) {
        StringBuffer priceBuffer = new StringBuffer("" + priceText);
        for (int position = priceBuffer.indexOf(".") - 3; position > 0; position -= 3) {
            priceBuffer.insert(position, ',');
        }
        return priceBuffer.toString();
    }

    private void clearTimeSelection() {
        // -1 clears the grid highlight.
        timeAdapter.setSelectedPosition(-1);
    }

    private void onKlineMessage(String message) {
        final String json;
        String unsubscribe;
        // Frames that arrive before the first history load are ignored.
        if (klineDataList != null) {
            json = message;
            WsRespondModel response = gson.fromJson(json, WsRespondModel.class);
            // Frames carrying a listener guid return without any change.
            if (!TextUtils.isEmpty(response.getParams().getListenerGuid())) {
                return;
            }
            List<String> data = response.getData();
            // lastIndex points at the newest candle.
            int lastIndex = klineDataList.size() - 1;
            if ("kline".equals(response.getParams().getChannel()) && response.getParams().getInterval().equals(period)) {
                // Same open time as the last candle: update it in place and buffer a copy;
                // a later open time appends a new candle built from the frame.
                if (parseTimeMillis(response.getData().get(0)) == lastUpdateTime) {
                    pendingKlineData.clear();
                    klineDataList.get(lastIndex).close = parseFloatSafe(data.get(4)).floatValue();
                    klineDataList.get(lastIndex).open = parseFloatSafe(data.get(1)).floatValue();
                    klineDataList.get(lastIndex).high = parseFloatSafe(data.get(2)).floatValue();
                    klineDataList.get(lastIndex).low = parseFloatSafe(data.get(3)).floatValue();
                    klineDataList.get(lastIndex).time = parseTimeMillis(data.get(0));
                    klineDataList.get(lastIndex).volume = parseFloatSafe(data.get(5)).floatValue();
                    // The countdown text is derived from the frame time and the current period.
                    klineDataList.get(lastIndex).countdown = CountdownFormatter.formatCountdown(data.get(0), period);
                    // updateItem refreshes only that index in the adapter.
                    chartAdapter.updateItem(lastIndex, klineDataList.get(lastIndex));
                    KlineEntry entry = new KlineEntry();
                    entry.setClose(parseFloatSafe(data.get(4)).floatValue());
                    entry.setOpen(parseFloatSafe(data.get(1)).floatValue());
                    entry.setHigh(parseFloatSafe(data.get(2)).floatValue());
                    entry.setLow(parseFloatSafe(data.get(3)).floatValue());
                    entry.setTime(parseTimeMillis(response.getData().get(0)));
                    entry.setVolume(parseFloatSafe(data.get(5)).floatValue());
                    // The copy carries the latest indicator values kept from the other socket
                    // channels, not values from this kline frame.
                    entry.setAggregatedLongShortRatio(aggregatedLongShortRatio);
                    entry.setOpenInterest(openInterest);
                    entry.setOiOpen(oiOpen);
                    entry.setOiHigh(oiHigh);
                    entry.setOiLow(oiLow);
                    entry.setOiClose(oiClose);
                    entry.setGlobalAccount(globalAccount);
                    entry.setTopAccountRatio(topAccountRatio);
                    entry.setTopPositionRatio(topPositionRatio);
                    entry.setOiChange(oiChange);
                    entry.setFearGreedValue(fearGreedValue);
                    entry.setCumulativeQtyDelta(cumulativeQtyDelta);
                    entry.setCumulativeNetFlow(cumulativeNetFlow);
                    entry.setSpotCumulativeNetFlow(spotCumulativeNetFlow);
                    entry.setNetFlowUnit(netFlowUnit);
                    entry.setSpotNetFlowUnit(spotNetFlowUnit);
                    pendingKlineData.add(entry);
                    lastUpdateTime = parseTimeMillis(response.getData().get(0));
                } else if (parseTimeMillis(response.getData().get(0)) > klineDataList.get(lastIndex).time) {
                    // The appended candle is built from this frame, so it carries the new open
                    // time.
                    klineDataList.add(parseKlineBar(data));
                    // After an append the adapter receives the whole list again.
                    chartAdapter.setData(klineDataList);
                    lastUpdateTime = parseTimeMillis(response.getData().get(0));
                }
                // The close column updates the shown price even when the frame's time matched
                // neither branch.
                price = data.get(4);
                updatePriceText(price);
            } else {
                // A kline frame for another channel or interval belongs to an older subscription,
                // so it is unsubscribed.
                unsubscribe = "{\"method\":\"unsubscribe\",\"params\":[{\"interval\":\"" + response.getParams().getInterval() + "\",\"symbol\":\"" + symbolKey + "#kline\",\"channel\":\"kline\"}]}";
                socketClient.send(unsubscribe);
            }
        }

    }

    private void updateOrderBook(WsOrderBookModel orderBook) {
        try {
            // The static list is cleared first, so each frame replaces the previous book.
            orderBookList.clear();
            double buyDepth = 0d;
            double buyTotal = 0d;
            double sellTotal = 0d;
            // Depth totals sum only the first 15 levels on each side, while rows are built for
            // every level.
            if (orderBook.getData().getBuy().size() > 15) {
                for (int i = 0; i < orderBook.getData().getBuy().subList(0, 15).size(); i++) {
                    // Gson reads untyped JSON numbers as Double, which these casts rely on; each
                    // level is a two-element list of price and volume.
                    buyDepth += (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                }

            } else {
                for (int i = 0; i < orderBook.getData().getBuy().size(); i++) {
                    buyDepth += (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                }

            }
            double sellDepth = 0d;

            if (orderBook.getData().getSell().size() > 15) {
                for (int i = 0; i < orderBook.getData().getSell().subList(0, 15).size(); i++) {
                    sellDepth += (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                }

            } else {
                for (int i = 0; i < orderBook.getData().getSell().size(); i++) {
                    sellDepth += (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                }
            }

            // Rows run to the longer side; a side with no level at that index contributes price
            // and volume 0.
            int maxLen = orderBook.getData().getBuy().size() > orderBook.getData().getSell().size() ? orderBook.getData().getBuy().size() : orderBook.getData().getSell().size();

            for (int i = 0; i < maxLen; i++) {
                double buyPrice = 0d;
                double buyVol = 0d;
                double sellPrice = 0d;
                double sellVol = 0d;
                if (orderBook.getData().getBuy().size() > i) {
                    buyPrice = (Double) ((List) orderBook.getData().getBuy().get(i)).get(0);
                    buyVol = (Double) ((List) orderBook.getData().getBuy().get(i)).get(1);
                    // buyTotal and sellTotal accumulate from the top level down, so buyBG and
                    // sellBG hold cumulative volume. With buys [2, 3] and sells [1] the larger
                    // depth is 5, row 0 gets bars 40 and 20, and row 1 gets bars 100 and 20.
                    buyTotal += buyVol;
                }
                if (orderBook.getData().getSell().size() > i) {
                    sellPrice = (Double) ((List) orderBook.getData().getSell().get(i)).get(0);
                    sellVol = (Double) ((List) orderBook.getData().getSell().get(i)).get(1);
                    sellTotal += sellVol;
                }
                BaseOrderBookModel orderBookModel = new BaseOrderBookModel();
                orderBookModel.setBuyPrice(buyPrice);
                orderBookModel.setSellPrice(sellPrice);
                orderBookModel.setBuyCount(buyVol);
                orderBookModel.setSellCount(sellVol);
                orderBookModel.setBuyBG(buyTotal);
                orderBookModel.setSellBG(sellTotal);
                // Bars are scaled against the larger of the two top-15 depth totals.
                double max = buyDepth > sellDepth ? buyDepth : sellDepth;
                orderBookModel.setBuyBar(buyTotal / max * 100);
                orderBookModel.setSellBar(sellTotal / max * 100);
                orderBookList.add(orderBookModel);
            }
            // Only a book whose key matches selectedTitle is forwarded, trimmed to its first 15
            // rows through a copied subList.
            if (selectedTitle.equals(orderBook.getParams().getKey())) {
                if (orderBookList != null && orderBookList.size() > 15) {
                    ListenerHub.updateOrderBookAsk(new ArrayList<>(orderBookList.subList(0, 15)));
                } else {
                    ListenerHub.updateOrderBookAsk(orderBookList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private long parseTimeMillis(String timeText) {
        // Converts a seconds string to milliseconds, so 100 becomes 100000; non-numeric input
        // throws NumberFormatException to the caller.
        return Long.parseLong(timeText) * 1000L;
    }

    private Float parseFloatSafe(String text) {
        Float value = 0f;
        // Null, empty and unparsable text all give 0, and the OutOfMemoryError catch also leaves
        // 0.
        if (text != null && !TextUtils.isEmpty(text)) {
            try {
                value = Float.valueOf(text);
            } catch (NumberFormatException | OutOfMemoryError ignored) {
            }
        }

        return value;
    }

    private int getIntervalValue(String key) {
        // Uses the snapshot taken by reloadKlineTimes when present. A key absent from the map
        // yields null, and unboxing it to int throws NullPointerException.
        return this.indicatorParams == null ? configStore.getIndicatorParams().get(key) : this.indicatorParams.get(key);
    }
    private float chartScale;
    private float priceScale;
    /**
     * Ids of the sub-chart indicators to draw, loaded from configStore in applyOpenKline and
     * replaced in onIndicatorsChanged.
     */
    private List<Integer> childDrawList = new ArrayList<>();
    private int lastPosition;

    /**
     * 根据指标类型调用对应的API方法
     *
     * @param id 指标ID
     */
    private void loadIndicatorData(int id, boolean fromCache, Map<String, Integer> configValues) {
        // Ids with no case, such as 1 and 14, send nothing. Several ids share one request: 2 and
        // 16, 4 and 17, 11 and 15, 12 and 22, 23 to 25, and the unit-dependent groups 26, 29 and
        // 31 and 27, 30 and 32.
        switch (id) {

            case 2: // 费率K线
                // The request is always sent. fromCache only decides whether the matching
                // subscribe key is also added to KlineCache.subscribedKeys.
                presenter.loadFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fr_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Id 3 loads the pfr series.
            case 3:
                presenter.loadPfrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("pfr_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 4: // 平均费率
                presenter.loadAvgFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 5: // 聚合爆仓
                presenter.loadAggregatedLiqKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_liq_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 6: // 爆仓清算
                presenter.loadLiqKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("liq_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 7: // 多空比K线
                presenter.loadGlobalAccountKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("global_account_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 8: // 聚合多空比
                presenter.loadAggregatedLsKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_ls_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 9: // 大户账户数多空比
                presenter.loadTopAccountKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("top_account_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 10: // 大户持仓量多空比
                presenter.loadTopPositionKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("top_position_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 11: // 持仓量
                presenter.loadOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 12: // 买卖量
                presenter.loadBuySellQtyKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 13: // 买卖数
                presenter.loadBuySellNumberKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_number_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Id 15 sends the same request and subscribe key as id 11.
            case 15: // 持仓量
                presenter.loadOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Same request and key as id 2.
            case 16: // 费率
                presenter.loadFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fr_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Same request and key as id 4.
            case 17: // 平均费率
                presenter.loadAvgFrKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("avg_fr_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 18: // 恐惧贪婪指数
                presenter.loadFearGreedKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("fear_greed_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 19: // 聚合持仓量
                presenter.loadAggregatedOiKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_oi_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Coin-margined and USD-margined open interest are requested by coin rather than by
            // symbolKey.
            case 20: // 持仓量(币本位)
                presenter.loadOiCmKline(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_cm_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 21: // 持仓量(U本位)
                presenter.loadOiUmKline(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("oi_um_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 22: // 买卖量
                presenter.loadBuySellQtyKline(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("buy_sell_qty_kline");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Ids 23, 24 and 25 all load the same net positions series.
            case 23: // 净仓位
            case 24:
            case 25:
                presenter.loadNetPositions(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("net_positions");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 26:
                // The stored unit for this id picks the series: 0 selects the coin version and any
                // other value the USD version. A missing value is null, and calling equals on it
                // throws NullPointerException.
                Integer unit = configValues.get("26");
                if (unit.equals(0)) {// 币
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            case 27:
                // Id 27 is the spot counterpart of 26, with the same 0-for-coin rule.
                unit = configValues.get("27");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            case 28: // 交易量对比
                presenter.loadVolCompare(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("vol_compare");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            // Ids 29 and 31 repeat id 26's requests and keys, each reading its own unit.
            case 29:
                unit = configValues.get("29");
                if (unit.equals(0)) {
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            // Ids 30 and 32 repeat id 27's spot requests, each reading its own unit.
            case 30:
                unit = configValues.get("30");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            case 31:
                unit = configValues.get("31");
                if (unit.equals(0)) {
                    presenter.loadAggregatedBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            case 32:
                unit = configValues.get("32");
                if (unit.equals(0)) {
                    presenter.loadAggregatedSpotBuySellCoin(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_coin");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                } else {
                    presenter.loadAggregatedSpotBuySellUsd(coin, period, indicatorType, endTime);
                    if (fromCache) {
                        String funKey = buildKlineSubscribe("aggregated_spot_buy_sell_usd");
                        KlineCache.subscribedKeys.add(funKey);
                    }
                }
                break;
            case 33:
                // Id 33 is per exchange; ids 34 and 35 are aggregated by coin.
                presenter.loadHundredthDepth(symbolKey, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("hundredth_depth");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 34:
                presenter.loadAggregatedContractDepth(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_contract_hundredth_depth");
                    KlineCache.subscribedKeys.add(funKey);
                }
                break;
            case 35:
                presenter.loadAggregatedSpotDepth(coin, period, indicatorType, endTime);
                if (fromCache) {
                    String funKey = buildKlineSubscribe("aggregated_spot_hundredth_depth");
                    KlineCache.subscribedKeys.add(funKey);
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
            // The loader stays visible until a callback hides it; setKlineRows24 does so when
            // history arrives.
            setLoadingVisible(true);
            presenter.loadKline(symbolKey, period, indicatorType, endTime);
            // Only resetChart passes true, which also reloads the futures ticker for the exchange
            // and instrument.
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
        // Returns the list index whose time equals the first row's time, or 0 when none matches,
        // so no match and a match at 0 look the same. With candles t0 to t99 and rows starting at
        // t95 it returns 95, and five rows then fill 95 to 99. An empty data list throws on
        // data.get(0).
        int selectedIndex = 0;
        for (int i = 0; i < klineDataList.size(); i++) {
            KlineEntry entryTemp = klineDataList.get(i);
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
        // Returns the params value as a string: an object value comes back as its JSON text, a
        // missing key as an empty string, and unparsable input as an empty string after the stack
        // trace is printed.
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
        // Order book page first, market trades second; the page titles follow the same order.
        orderBookFragment = KlineOrderBookFragmentF.newInstance();
        fragments = new ArrayList<>();
        fragments.add(orderBookFragment);
        fragments.add(KlineMarketTradesFragmentF.newInstance(exchange, instrumentId));
        pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string.Orderbook));
        pageTitles.add(getResources().getString(R.string.MarketTrades));
        // Uses the activity's fragment manager rather than this fragment's child fragment manager.
        pagerAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager(), fragments, pageTitles);
        klinePager.setAdapter(pagerAdapter);
        klineTab.setViewPager(klinePager);
        klineTab.setSelectedIndicatorColors(indicatorColor);
        // An offscreen limit of 1 keeps the page on either side alive, so both pages stay created.
        klinePager.setOffscreenPageLimit(1);
    }


    private void checkNetwork() {
        try {
            // Offline clears the chart data, shows the error panel and hides the loader; online
            // only hides the panel and starts no reload.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                llKlineError.setVisibility(View.GONE);
            } else {
                chartAdapter.clearData();
                llKlineError.setVisibility(View.VISIBLE);
                setLoadingVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCharts() {
        // Scale and language come from configStore and are set identically on both charts.
        mainChart.setMscale(configStore.getMscale());
        chartView.setMscale(configStore.getMscale());
        mainChart.setLanguage(configStore.getLanguage());
        chartView.setLanguage(configStore.getLanguage());
        mainChart.setStep(KLINE_SYMBOLS);
        // The adapter is created here but attached to the charts in setKlineRows24.
        chartAdapter = new KlineDataAdapter();
        mainChart.startLoading();
        chartView.startLoading();
        // Both charts report back to this fragment as their refresh listener.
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
        // Redraws and ends the charts' loading state.
        chartAdapter.notifyDataChanged();
        mainChart.finishLoading();
        chartView.finishLoading();
        // Subscriptions are rebuilt and sent only after a replacing load; a load-more page keeps
        // the existing ones.
        if (!hasOverride) {
            initSubscriptions();
        }
    }

    private void applyOpenKline() {
        // Sub indicator ids are applied and the sub area resized before the symbol is restored.
        childDrawList.clear();
        childDrawList.addAll(configStore.getChildDrawList());
        mainChart.setChildDrawList(childDrawList);
        chartView.setChildDrawList(childDrawList);
        updateSubScrollHeight();
        // A stored OpenKlineModel JSON restores the last symbol; otherwise BTCUSDT on the default
        // exchange is used with the ticks 0.1, 1, 10, 100 and 1000.
        if (!TextUtils.isEmpty(configStore.getOpenKline())) {
            OpenKlineModel openKlineModel = new Gson().fromJson(configStore.getOpenKline(), OpenKlineModel.class);
            coin = openKlineModel.getCoin();
            price = openKlineModel.getPrice();
            instrumentId = openKlineModel.getInstrumentId();
            exchange = openKlineModel.getExName();
            contractCurrency = openKlineModel.getContractValCurrency();
            optionalId = openKlineModel.getOptionalID();
            // symbolKey is derived here rather than stored.
            symbolKey = exchange + "_" + instrumentId;
            KLINE_SYMBOLS = openKlineModel.getTicks();
            exLogo = openKlineModel.getExLogo();
            // The first tick becomes the order book tick.
            tickSize = KLINE_SYMBOLS.get(0);
        } else {
            coin = "BTC";
            instrumentId = "BTCUSDT";
            exchange = "Binance";
            contractCurrency = "USDT";
            optionalId = "BTC:Binance:1:USDT";
            symbolKey = exchange + "_" + instrumentId;
            KLINE_SYMBOLS.clear();
            KLINE_SYMBOLS.add("0.1");
            KLINE_SYMBOLS.add("1");
            KLINE_SYMBOLS.add("10");
            KLINE_SYMBOLS.add("100");
            KLINE_SYMBOLS.add("1000");
            exLogo = "https://cdn.coinglasscdn.com/static/exchanges/270.png";
            tickSize = KLINE_SYMBOLS.get(0);
        }
        // defaultTick follows the restored tick.
        defaultTick = tickSize;
        String format = formatPrice(price);
        if (tvPrice.getVisibility() == View.VISIBLE && TextUtils.isEmpty(format)) {
            tvPrice.setText(format);
        }
        // The landscape price is written whenever it is visible.
        if (hTvPrice.getVisibility() == View.VISIBLE) {
            hTvPrice.setText(format);
        }
        if (tvPrices.getVisibility() == View.VISIBLE && TextUtils.isEmpty(format)) {
            tvPrices.setText("$" + format);
        }
        // The title is exchange, a space, coin and currency, for example E BTCUSDT.
        String title = exchange + " " + coin + contractCurrency;
        titleTexts.setText(title);
        hTitle.setText(title);
        // An empty logo is passed to Picasso as null rather than as an empty path.
        Picasso.with(baseActivity)
                .load(TextUtils.isEmpty(exLogo) ? null : exLogo)
                .into(ivExLogo);
        String contractTypeName = ContractTypeNames.contractTypeLabel(getActivity(), contractType);
        tvTitleType.setText(contractTypeName);
        // The order book tick index goes back to the first entry.
        depthIndex = 0;
        try {
            // Registers for ListenerHub boolean events and announces the first tick at index 0.
            ListenerHub.setBooleanListener(this);
            ListenerHub.notifyTabSelected(KLINE_SYMBOLS.get(depthIndex), depthIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainChart.setMscale(configStore.getMscale());
        chartView.setMscale(configStore.getMscale());
        // Without a stored model, price may still be null here, and updatePriceText then changes
        // nothing.
        updatePriceText(price);
        try {
            // The order book page loads only when the fragment exists and exchange, instrument and
            // tick are all non-empty; during initData it has not been created yet.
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
        // Lists every resource interval except the hidden ones. As a side effect, when the current
        // period is listed the more button shows its label and is selected; initData calls it for
        // that effect alone.
        List<String> hidden = configStore.getHiddenTimes();
        List<KlineTimeModel> times = new ArrayList<>();
        List<String> descriptions = Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
        List<String> keys = Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
        for (int i = 0; i < keys.size(); i++) {
            if (!hidden.contains(keys.get(i))) {
                KlineTimeModel bean = new KlineTimeModel();
                bean.setKey(keys.get(i));
                bean.setTime(descriptions.get(i));
                times.add(bean);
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
        // Loads the indicator list, the main indicator name and the more label from configStore
        // and the resources.
        indicators = new ArrayList<>();
        indicators.addAll(configStore.getIndicators());
        mainIndicator = configStore.getMainIndicator();
        defaultTimeLabel = getResources().getString(R.string.more);
        // endLongPress runs on both charts before the main indicator is applied. A name other than the four
        // cases calls no setMainIndicator.
        mainChart.endLongPress();
        chartView.endLongPress();
        // 主图指标
        switch (mainIndicator) {
            case "EMA":
                mainChart.setMainIndicator(MaType.EMA);
                chartView.setMainIndicator(MaType.EMA);
                break;
            case "BOLL":
                mainChart.setMainIndicator(MaType.BOLL);
                chartView.setMainIndicator(MaType.BOLL);
                break;
            case "MA":
                mainChart.setMainIndicator(MaType.MA);
                chartView.setMainIndicator(MaType.MA);
                break;
            case "MAIN_NONE":
                mainChart.setMainIndicator(MaType.NONE);
                chartView.setMainIndicator(MaType.NONE);
                break;
            default:

                break;
        }
    }


    /**
     * Pull-to-refresh asks the current client to reconnect, then resetChart stops it and creates a
     * new client; the refresh indicator ends after 2000 ms.
     */
    private void initRefresh() {
        // 刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (socketClient != null) {
                    socketClient.reconnect();
                }
                resetChart();
                // The loader is hidden at once, while the history request started by resetChart
                // still runs.
                setLoadingVisible(false);
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * 初始化时间RV,更多
     */
    private void initTimeAdapter() {
        // Four columns per row.
        timeAdapter = new KlineTimeAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 4); // 每行4列
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(timeAdapter);
        // 选中时间
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps within the short throttle window are ignored.
                if (ClickThrottle.isRepeatShort(view.getId())) {
                    return;
                }
                timeAdapter.setSelectedPosition(position); // 记录选中位置
                // A grid choice gives the more button its normal colour back.
                more.setTextColor(getResources().getColor(R.color.base_text_sub));
                hasOverride = false;
                endTime = "";
                // The group listener is removed here and attached again by bindTimeGroupListener
                // further down in this handler.
                hrgTime.setOnCheckedChangeListener(null);
                // Old subscriptions are removed while KlineCache still holds the old interval's
                // messages.
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                List<?> data = adapter.getData();
                // The key comes from the tapped adapter entry.
                period = ((KlineTimeModel) data.get(position)).getKey();// 返回当前项的key
                if (period.equals("1m")) {
                    // The line mode key is not highlighted in the grid.
                    clearTimeSelection();
                    setMainDrawLines(true);
                } else {
                    setMainDrawLines(false);
                }
                bindTimeGroupListener();
                more.setText(defaultTimeLabel);
                more.setSelected(false);
                // Saved through configStore.setPeriod.
                configStore.setPeriod(period);
                checkPeriodButton(period);
                KlineEntry.currentPeriod = period;
                // Requests the newest history for the new period, then checks the network.
                requestKlineData(period, indicatorType, "", false);
                checkNetwork();
            }
        });
    }

    private void initLoadingDialog() {
        // Builds the socket client from an OkHttp client with connection retry, automatic
        // reconnect and the socket URL from ApiConfig. It is started and then given this fragment
        // as its listener.
        socketClient = new SocketClient.Builder(getActivity())
                .setClient(new OkHttpClient().newBuilder().retryOnConnectionFailure(true).build())
                .setAutoReconnect(true)
                .setUrl(ApiConfig.socketUrl)
                .build();
        socketClient.start();
        socketClient.setListener(this);
    }

    private void updateCollectionState(String coin) {
        // The box is unchecked first and then checked when any ticker's instrument id equals the
        // argument; coinTickers must already be set.
        cbCollection.setChecked(false);
        for (int k = 0; k < coinTickers.size(); k++) {
            if (coin.equals(coinTickers.get(k).getKLink().getInstrumentId())) {
                cbCollection.setChecked(true);
            }
        }
    }


    private boolean isTouchInView(View view, MotionEvent event) {
        if (view != null) {
            // Compares the view's window coordinates with the event's X and Y. The bounds are
            // strict, so a touch exactly on an edge counts as outside: for a view spanning 0 to
            // 100, x 100 is outside.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;// 点击区域在当前view内。
        }
        return false;
    }

    /**
     * 打开搜索
     */
    private void openSearch(int id) {
        // The throttle is keyed by the view id, so the three search entry points are throttled
        // separately.
        if (ClickThrottle.isRepeatTimed(id)) {
            return;
        }
        Intent intent = new Intent(getActivity(), KlineSearchActivity.class);
        // The type extra is fragment for searches started here.
        intent.putExtra("type", "fragment");
        startActivity(intent);
        try {
            if (appHelper != null) {
                appHelper.trackPage("chart_search", Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Set on pause while a client exists and after every activity result; setUserVisibleHint then
     * forces a full reset, and resetChart clears it.
     */
    private boolean dataDirty = false;

    private void checkPeriodButton(String period) {
        // Checks the landscape radio button for a period key; an unknown key checks nothing. When
        // the button was not already checked and the group listener is attached, that listener
        // runs and reloads data.
        switch (period) {
            case "1w":
                oneW.setChecked(true);
                break;
            case "d1":
                honeD.setChecked(true);
                break;
            case "h8":
                hEightH.setChecked(true);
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
            case "h12":
                hTwelveH.setChecked(true);
                break;
            case "h1":
                hOneH.setChecked(true);
                break;
            case "m30":
                tvThirtyM.setChecked(true);
                break;
            case "m15":
                hfifteenM.setChecked(true);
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
            case "1m":
                hLine.setChecked(true);
                break;
        }
    }

    public static KlineFragment newInstance() {
        // Created with an empty arguments bundle.
        Bundle args = new Bundle();
        KlineFragment fragment = new KlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setFullScreen(boolean fullScreen) {
        try {
            // Full screen sets FLAG_FULLSCREEN on the window attributes and adds
            // FLAG_LAYOUT_NO_LIMITS, disables pull-to-refresh, hides the portrait header, interval
            // grid, tabs and pager, and shows the landscape controls.
            if (fullScreen) {
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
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
                // ListenerHub is told true for full screen and false for portrait.
                ListenerHub.notifyVisibility(true);
                if (appHelper != null) {
                    appHelper.trackPage("chart_fullscreen", Boolean.FALSE);
                }
            } else {
                // Portrait reverses each flag and visibility set in the full-screen branch.
                refreshLayout.setEnableRefresh(true);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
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
                ListenerHub.notifyVisibility(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void checkMainIndicatorButton() {
        // Checks the radio button for the stored name; an unknown name checks nothing. Once
        // bindIndexGroupListener is attached, a change of checked button also reapplies the
        // indicator and saves it.
        String selectedMain = configStore.getMainIndicator();
        switch (selectedMain) {
            case "MA":
                rb_ma.setChecked(true);
                break;
            case "EMA":
                rb_ema.setChecked(true);
                break;
            case "BOLL":
                rb_boll.setChecked(true);
                break;
            case "MAIN_NONE":
                rb_MainHide.setChecked(true);
                break;
        }
    }

    private void resetChart() {
        // Order matters: cached keys are dropped, the old client stopped, paging reset, history
        // and ticker requested, subscription messages rebuilt, and only then a new client created
        // and started.
        KlineCache.subscribedKeys.clear();
        if (socketClient != null) {
            socketClient.stop();
        }
        endTime = "";
        hasOverride = false;
        requestKlineData(period, indicatorType, "", true);
        // initSubscriptions still sees the stopped client here; initLoadingDialog replaces it on
        // the next line.
        initSubscriptions();
        initLoadingDialog();
        // The chart counts as fresh again.
        dataDirty = false;
    }

    @Override
    public void setKlineCoinTickers2(List<KlineCoinTickersModel> list) {
        // Stores the watch-list and refreshes the checkbox for the current instrument.
        coinTickers = list;
        updateCollectionState(instrumentId);
    }

    @Override
    public void setKlineRows03(List<List<String>> data) {
        try {
            // Key 35 picks columns 1 and 2 when it is 0 and columns 3 and 4 otherwise;
            // spotDepthDelta is the first minus the second, so row [t, 5, 3, 8, 2] gives 2 in mode
            // 0 and 6 otherwise.
            int priceMode = getIntervalValue("35");
            // Up to the list's length, rows start at the candle matching the first row's time. A
            // longer response keeps its newest rows: with 100 candles and 120 rows, rows 20 to 119
            // go to candles 0 to 99.
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float num1;
                    float num2;
                    if (priceMode == 0) {
                        num1 = parseFloatSafe(data.get(i).get(1));
                        num2 = parseFloatSafe(data.get(i).get(2));
                    } else {
                        num1 = parseFloatSafe(data.get(i).get(3));
                        num2 = parseFloatSafe(data.get(i).get(4));
                    }
                    klineDataList.get(i + selectedIndex).spotDepthDelta = num1 - num2;
                    klineDataList.get(i + selectedIndex).spotDepthMode = priceMode;
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size());
                for (int i = 0; i < trimmed.size(); i++) {
                    float num1;
                    float num2;
                    if (priceMode == 0) {
                        num1 = parseFloatSafe(trimmed.get(i).get(1));
                        num2 = parseFloatSafe(trimmed.get(i).get(2));
                    } else {
                        num1 = parseFloatSafe(trimmed.get(i).get(3));
                        num2 = parseFloatSafe(trimmed.get(i).get(4));
                    }
                    klineDataList.get(i).spotDepthDelta = num1 - num2;
                    klineDataList.get(i).spotDepthMode = priceMode;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows04(List<List<String>> data) {
        try {
            // Column 1 is the top position ratio; rows are aligned as in setKlineRows03.
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i + selectedIndex).topPositionRatio = parseFloatSafe(data.get(i).get(1));
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size());
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).topPositionRatio = parseFloatSafe(trimmed.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows05(List<List<String>> data) {
        try {
            // Three alignments: fewer rows than candles write only where the times match, equal
            // counts pair by index, and more rows keep the newest.
            int selectedIndex = 0;
            if (data.size() < klineDataList.size()) {
                selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    if (klineDataList.get(i + selectedIndex).time == parseTimeMillis(data.get(i).get(0))) {
                        klineDataList.get(i + selectedIndex).row = data.get(i);
                    }
                }
            } else if (data.size() == klineDataList.size()) {
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i).row = data.get(i);
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size());
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).row = trimmed.get(i);
                }
            }

            float updateBuyTop = 0f, updateLowTop = 0f, updateTotalTop = 0f;
            // The long, short and net series are rebuilt from selectedIndex to the end; the first
            // rebuilt candle starts from 0 and each later one opens at the previous candle's
            // close.
            for (int i = 0; i < klineDataList.size() - selectedIndex; i++) {
                String flag = klineDataList.get(i + selectedIndex).row.get(2);
                if (i > 0) {
                    updateBuyTop = klineDataList.get(i + selectedIndex - 1).longNetClose;
                    klineDataList.get(i + selectedIndex).longNetOpen = updateBuyTop;
                } else {
                    klineDataList.get(i + selectedIndex).longNetOpen = 0;
                }
                klineDataList.get(i + selectedIndex).longNetOpen = updateBuyTop;
                klineDataList.get(i + selectedIndex).longNetHigh = updateBuyTop;
                klineDataList.get(i + selectedIndex).longNetLow = updateBuyTop;
                klineDataList.get(i + selectedIndex).longNetClose = updateBuyTop;
                if (i > 0) {
                    updateLowTop = klineDataList.get(i + selectedIndex - 1).shortNetClose;
                    klineDataList.get(i + selectedIndex).shortNetOpen = updateLowTop;
                } else {
                    klineDataList.get(i + selectedIndex).shortNetOpen = 0;
                }
                klineDataList.get(i + selectedIndex).shortNetOpen = updateLowTop;
                klineDataList.get(i + selectedIndex).shortNetHigh = updateLowTop;
                klineDataList.get(i + selectedIndex).shortNetLow = updateLowTop;
                klineDataList.get(i + selectedIndex).shortNetClose = updateLowTop;

                // Flag 1 moves the long series and flag 2 the short series by column 1, and the
                // high or low extends only in the direction of the move. With a previous long
                // close of 10 and value 3, the long candle is open 10, high 13, low 10 and close
                // 13.
                switch (klineDataList.get(i + selectedIndex).row.get(2)) {
                    case "1":
                        float num10 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                        klineDataList.get(i + selectedIndex).longNetLow = updateBuyTop;
                        klineDataList.get(i + selectedIndex).longNetHigh = updateBuyTop;
                        if (num10 > 0) {
                            klineDataList.get(i + selectedIndex).longNetHigh = DecimalMath.addFloat(updateBuyTop, num10);
                        } else if (num10 < 0) {
                            klineDataList.get(i + selectedIndex).longNetLow = DecimalMath.addFloat(updateBuyTop, num10);
                        }
                        klineDataList.get(i + selectedIndex).longNetClose = DecimalMath.addFloat(updateBuyTop, num10);
                        break;
                    case "2":
                        float num20 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                        klineDataList.get(i + selectedIndex).shortNetLow = updateLowTop;
                        klineDataList.get(i + selectedIndex).shortNetHigh = updateLowTop;
                        if (num20 > 0) {
                            klineDataList.get(i + selectedIndex).shortNetHigh = DecimalMath.addFloat(updateLowTop, num20);
                        } else if (num20 < 0) {
                            klineDataList.get(i + selectedIndex).shortNetLow = DecimalMath.addFloat(updateLowTop, num20);
                        }
                        klineDataList.get(i + selectedIndex).shortNetClose = DecimalMath.addFloat(updateLowTop, num20);
                        break;
                    case "3":
                        break;
                    default:
                        break;
                }
                if (i > 0) {
                    updateTotalTop = klineDataList.get(i + selectedIndex - 1).netPositionClose;
                    klineDataList.get(i + selectedIndex).netPositionOpen = updateTotalTop;
                } else {
                    klineDataList.get(i + selectedIndex).netPositionOpen = 0;
                }

                // The net series uses the signed value: with a previous net close of 4, flag 2 and
                // value 3, it closes at 1 with low 1 and high 4.
                float num1 = parseFloatSafe(klineDataList.get(i + selectedIndex).row.get(1));
                // flag "1" keeps the value, "2" negates it, anything else counts as zero
                if (!flag.equals("1")) {
                    if (flag.equals("2")) {
                        num1 = -num1;
                    } else {
                        num1 = 0;
                    }
                }
                klineDataList.get(i + selectedIndex).netPositionLow = updateTotalTop;
                klineDataList.get(i + selectedIndex).netPositionHigh = updateTotalTop;
                if (num1 > 0) {
                    klineDataList.get(i + selectedIndex).netPositionHigh = DecimalMath.addFloat(updateTotalTop, num1);
                } else if (num1 < 0) {
                    klineDataList.get(i + selectedIndex).netPositionLow = DecimalMath.addFloat(updateTotalTop, num1);
                }
                klineDataList.get(i + selectedIndex).netPositionClose = DecimalMath.addFloat(updateTotalTop, num1);
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows06(List<List<String>> data) {
        try {
            // Column 4 is both avgFundingRate and the close; columns 1 to 3 are open, high and
            // low.
            if (data.size() <= klineDataList.size()) {
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    klineDataList.get(i + selectedIndex).avgFundingRate = parseFloatSafe(data.get(i).get(4));
                    klineDataList.get(i + selectedIndex).avgFundingRateOpen = parseFloatSafe(data.get(i).get(1));
                    klineDataList.get(i + selectedIndex).avgFundingRateHigh = parseFloatSafe(data.get(i).get(2));
                    klineDataList.get(i + selectedIndex).avgFundingRateLow = parseFloatSafe(data.get(i).get(3));
                }
            } else {
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size());
                for (int i = 0; i < trimmed.size(); i++) {
                    klineDataList.get(i).avgFundingRate = parseFloatSafe(trimmed.get(i).get(4));
                    klineDataList.get(i).avgFundingRateOpen = parseFloatSafe(trimmed.get(i).get(1));
                    klineDataList.get(i).avgFundingRateHigh = parseFloatSafe(trimmed.get(i).get(2));
                    klineDataList.get(i).avgFundingRateLow = parseFloatSafe(trimmed.get(i).get(3));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows07(List<List<String>> data) {
        try {
            // Coin-unit flags: key 27 for the total, 32 for the split and 30 for the cumulative
            // net flow, each on when its value is 0.
            boolean isSum = getIntervalValue("27") == 0;
            boolean isBuySell = getIntervalValue("32") == 0;
            boolean isBuySellN1 = getIntervalValue("30") == 0;

            if (data.size() <= klineDataList.size()) {
                float netTop = 0f;
                int selectedIndex = findSelectedIndex(data);
                for (int i = 0; i < data.size(); i++) {
                    float num1 = parseFloatSafe(data.get(i).get(1));
                    float num2 = parseFloatSafe(data.get(i).get(2));
                    if (isSum) {
                        klineDataList.get(i + selectedIndex).spotBuySellTotal = num1 + num2;
                        klineDataList.get(i + selectedIndex).spotBuySellTotalUnit = 0;
                    }
                    if (isBuySell) {
                        // The sell side is stored negated, so row [t, 3, 2] gives total 5, buy 3
                        // and sell -2.
                        klineDataList.get(i + selectedIndex).spotBuyVolume = num1;
                        klineDataList.get(i + selectedIndex).spotSellVolume = -num2;
                        klineDataList.get(i + selectedIndex).spotBuySellUnit = 0;
                    }
                    if (isBuySellN1) {
                        klineDataList.get(i + selectedIndex).spotNetFlowBuyCoin = num1;
                        klineDataList.get(i + selectedIndex).spotNetFlowSellCoin = num2;
                    }
                }
                // The cumulative net flow is rebuilt over the whole list from index 0 after the
                // writes, so candles this response did not touch add to it as well.
                if (isBuySellN1) {
                    for (int i = 0; i < klineDataList.size(); i++) {
                        netTop += DecimalMath.subtractFloat(klineDataList.get(i).spotNetFlowBuyCoin, klineDataList.get(i).spotNetFlowSellCoin);
                        klineDataList.get(i).spotCumulativeNetFlow = netTop;
                        klineDataList.get(i).spotNetFlowUnit = 0;
                    }
                }
            } else {
                float netTop = 0f;
                // In this branch the tail has exactly the list's length, so the running sum built
                // in the same pass covers every candle.
                List<List<String>> trimmed = data.subList(data.size() - klineDataList.size(), data.size());
                for (int i = 0; i < trimmed.size(); i++) {
                    float num1 = parseFloatSafe(trimmed.get(i).get(1));
                    float num2 = parseFloatSafe(trimmed.get(i).get(2));
                    if (isSum) {
                        klineDataList.get(i).spotBuySellTotal = num1 + num2;
                        klineDataList.get(i).spotBuySellTotalUnit = 0;
                    }
                    if (isBuySell) {
                        klineDataList.get(i).spotBuyVolume = num1;
                        klineDataList.get(i).spotSellVolume = -num2;
                        klineDataList.get(i).spotBuySellUnit = 0;
                    }
                    if (isBuySellN1) {
                        klineDataList.get(i).spotNetFlowBuyCoin = num1;
                        klineDataList.get(i).spotNetFlowSellCoin = num2;
                        netTop += DecimalMath.subtractFloat(klineDataList.get(i).spotNetFlowBuyCoin, klineDataList.get(i).spotNetFlowSellCoin);
                        klineDataList.get(i).spotCumulativeNetFlow = netTop;
                        klineDataList.get(i).spotNetFlowUnit = 0;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIndicatorsChanged(IndicatorMianAdapters mainAdapter,
                                    KlineIndicAdapters childAdapter,
                                    boolean mainChanged,
                                    boolean childChanged) {
        try {
            // A new main indicator is stored, applied to both charts and reflected in the radio
            // group.
            if (mainChanged) {
                configStore.setMainIndicator(mainAdapter.getSelectedIndex());
                mainChart.endLongPress();
                chartView.endLongPress();
                switch (mainAdapter.getSelectedIndex()) {
                    case "MA":
                        mainChart.setMainIndicator(MaType.MA);
                        chartView.setMainIndicator(MaType.MA);
                        break;
                    case "EMA":
                        mainChart.setMainIndicator(MaType.EMA);
                        chartView.setMainIndicator(MaType.EMA);
                        break;
                    case "BOLL":
                        mainChart.setMainIndicator(MaType.BOLL);
                        chartView.setMainIndicator(MaType.BOLL);
                        break;
                    case "MAIN_NONE":
                        mainChart.setMainIndicator(MaType.NONE);
                        chartView.setMainIndicator(MaType.NONE);
                        break;
                    default:
                        break;
                }
                checkMainIndicatorButton();
            }
            // A new sub indicator set clears paging and reloads history for the current period,
            // then applies, saves and sizes the new set.
            if (childChanged) {
                hasOverride = false;
                endTime = "";
                requestKlineData(period, indicatorType, "", false);
                childDrawList = childAdapter.getSelectedIds();
                // Only the lower chart gets the new list here, and the cast needs getSelectedIds
                // to return an ArrayList.
                chartView.setChildDrawList((ArrayList<Integer>) childDrawList);
                configStore.saveChildDrawList(childDrawList);
                configStore.setSubIndicatorList(childAdapter.getData());
                updateSubScrollHeight();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Theme text colour set in initData, also used for unchanged prices.
     */
    private int textColor;
    private float priceStep;
    private float indicatorOffset;

    @Override
    public void setKlineRows08(List<List<String>> rows08) {
        try {
            // cumSum starts at 0 on each call, so the cumulative delta is always recomputed. Row
            // [t, 3, 5] stores buyQty 3 and sellQty -5 and adds -2 to the running total.
            float cumSum = 0f;

            if ((rows08.size()) <= klineDataList.size()) {

                int startOffset = findSelectedIndex(rows08);

                for (int kl = 0; kl < rows08.size(); kl++) {

                    // Column 2 is stored negated in sellQty. The running total below undoes the
                    // sign with -sellQty.
                    klineDataList.get(startOffset + kl).buyQty = parseFloatSafe(rows08.get(kl).get(1));
                    klineDataList.get(startOffset + kl).sellQty = -parseFloatSafe(rows08.get(kl).get(2));

                }
                // Runs only after all the writes and covers the whole list, not just the new rows.
                // Every entry's cumulativeQtyDelta is rebuilt from index 0 with the latest values,
                // so entries this update did not touch still add to the total.
                for (int nl = 0; nl < klineDataList.size(); nl++) {
                    cumSum += DecimalMath.subtractFloat(klineDataList.get(nl).buyQty, -klineDataList.get(nl).sellQty);
                    klineDataList.get(nl).cumulativeQtyDelta = cumSum;
                }

            } else {
                // With more rows than candles, the newest rows are used one per candle, and the
                // running sum is built in the same pass.
                List<List<String>> tail = rows08.subList(rows08.size() - klineDataList.size(), rows08.size());
                for (int kl = 0; kl < tail.size(); kl++) {

                    klineDataList.get(kl).buyQty = parseFloatSafe(tail.get(kl).get(1));
                    klineDataList.get(kl).sellQty = -parseFloatSafe(tail.get(kl).get(2));

                    cumSum += DecimalMath.subtractFloat(klineDataList.get(kl).buyQty, -klineDataList.get(kl).sellQty);
                    klineDataList.get(kl).cumulativeQtyDelta = cumSum;
                }

            }

            chartAdapter.notifyDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setKlineRows09(List<List<String>> rows09) {
        try {

            // Column 4, the close, is the only pfr value stored.
            if ((rows09.size()) <= klineDataList.size()) {

                int startOffset = findSelectedIndex(rows09);
                for (int kl = 0; kl < rows09.size(); kl++) {
                    klineDataList.get(startOffset + kl).pfrClose = parseFloatSafe(rows09.get(kl).get(4));
                }

            } else {

                List<List<String>> tail = rows09.subList(rows09.size() - klineDataList.size(), rows09.size());

                for (int kl = 0; kl < tail.size(); kl++) {
                    klineDataList.get(kl).pfrClose = parseFloatSafe(tail.get(kl).get(4));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void setKlineRows10(List<List<String>> rows10) {
        try {
            // Column 2 is the long liquidation and column 1 the short one, stored negated, so the
            // two sides carry opposite signs.
            if ((rows10.size()) <= klineDataList.size()) {
                int offset = findSelectedIndex(rows10);
                for (int i = 0; i < rows10.size(); i++) {

                    klineDataList.get(offset + i).longLiquidation = parseFloatSafe(rows10.get(i).get(2));
                    klineDataList.get(offset + i).shortLiquidation = -parseFloatSafe(rows10.get(i).get(1));

                }

            } else {
                List<List<String>> tail = rows10.subList(rows10.size() - klineDataList.size(), rows10.size());
                for (int i = 0; i < tail.size(); i++) {

                    klineDataList.get(i).longLiquidation = parseFloatSafe(tail.get(i).get(2));
                    klineDataList.get(i).shortLiquidation = -parseFloatSafe(tail.get(i).get(1));


                }

            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex6) {
            ex6.printStackTrace();
        }
    }

    @Override
    public void setKlineQuotation(KlineQuotationModel klineQuotationModel) {
        try {
            // The quotation's price is passed as lastPrice and fills the price label only while it
            // shows the placeholder; a volume without a dot throws in formatVolume and lands in
            // this catch.
            updateTickerViews(
                    klineQuotationModel.getPrice(),
                    klineQuotationModel.getHighPrice(),
                    klineQuotationModel.getLowPrice(),
                    klineQuotationModel.getTotalVolUsd(),
                    klineQuotationModel.getPriceChangePercent()
            );
        } catch (Exception ex0) {
            ex0.printStackTrace();
        }
    }

    @Override
    public void setKlineRows11(List<List<String>> rows11) {
        try {
            // Column 1 is the aggregated long/short ratio.
            if ((rows11.size()) <= klineDataList.size()) {
                int offset = findSelectedIndex(rows11);
                for (int i = 0; i < rows11.size(); i++) {
                    klineDataList.get(offset + i).aggregatedLongShortRatio = parseFloatSafe(rows11.get(i).get(1));
                }

            } else {

                List<List<String>> tail = rows11.subList(rows11.size() - klineDataList.size(), rows11.size());

                for (int i = 0; i < tail.size(); i++) {
                    klineDataList.get(i).aggregatedLongShortRatio = parseFloatSafe(tail.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }

    @Override
    public void setKlineRows12(List<List<String>> rows12) {

        try {
            // Key 33 chooses the column pair for the per-exchange depth delta, using the same
            // columns 1-2 or 3-4 rule as setKlineRows03.
            int selectedType = getIntervalValue("33");
            if ((rows12.size()) <= klineDataList.size()) {

                int shift = findSelectedIndex(rows12);

                for (int j = 0; j < rows12.size(); j++) {

                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(rows12.get(j).get(1));
                        v2 = parseFloatSafe(rows12.get(j).get(2));
                    } else {
                        v1 = parseFloatSafe(rows12.get(j).get(3));
                        v2 = parseFloatSafe(rows12.get(j).get(4));
                    }
                    klineDataList.get(j + shift).depthDelta = v1 - v2;
                    klineDataList.get(j + shift).depthMode = selectedType;
                }


            } else {
                //bar 大于列表长度
                List<List<String>> subValues12 = rows12.subList(rows12.size() - klineDataList.size(), rows12.size());

                for (int k = 0; k < subValues12.size(); k++) {

                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(subValues12.get(k).get(1));
                        v2 = parseFloatSafe(subValues12.get(k).get(2));
                    } else {
                        v1 = parseFloatSafe(subValues12.get(k).get(3));
                        v2 = parseFloatSafe(subValues12.get(k).get(4));
                    }
                    klineDataList.get(k).depthDelta = v1 - v2;
                    klineDataList.get(k).depthMode = selectedType;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception eh) {
            eh.printStackTrace();
        }

    }

    @Override
    public void setKlineRows13(List<List<String>> rows13) {
        try {
            // Key 34 does the same for the aggregated contract depth.
            int selectedType = getIntervalValue("34");
            if ((rows13.size()) <= klineDataList.size()) {

                int shift = findSelectedIndex(rows13);

                for (int j = 0; j < rows13.size(); j++) {

                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(rows13.get(j).get(1));
                        v2 = parseFloatSafe(rows13.get(j).get(2));
                    } else {
                        v1 = parseFloatSafe(rows13.get(j).get(3));
                        v2 = parseFloatSafe(rows13.get(j).get(4));
                    }
                    klineDataList.get(j + shift).contractDepthDelta = v1 - v2;
                    klineDataList.get(j + shift).contractDepthMode = selectedType;
                }

            } else {
                //bar 大于列表长度
                List<List<String>> subValues13 = rows13.subList(rows13.size() - klineDataList.size(), rows13.size());
                for (int k = 0; k < subValues13.size(); k++) {
                    float v1, v2;

                    if (selectedType == 0) {
                        v1 = parseFloatSafe(subValues13.get(k).get(1));
                        v2 = parseFloatSafe(subValues13.get(k).get(2));
                    } else {
                        v1 = parseFloatSafe(subValues13.get(k).get(3));
                        v2 = parseFloatSafe(subValues13.get(k).get(4));
                    }
                    klineDataList.get(k).contractDepthDelta = v1 - v2;
                    klineDataList.get(k).contractDepthMode = selectedType;
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    public void unsubscribeAll() {
        // The try wraps the whole loop, so a failure on one topic, for example a message not built
        // yet, ends the loop there and the remaining unsubscribes are not sent.
        try {
            JSONObject unsubscribeMessageJson;
            // The four base messages come first, followed by every indicator key added by
            // loadIndicatorData.
            List<String> unsubscribeTopics = new ArrayList<>();

            unsubscribeTopics.add(KlineCache.orderBookMessage);
            unsubscribeTopics.add(KlineCache.futuresOrderMessage);
            unsubscribeTopics.add(KlineCache.tickerMessage);
            unsubscribeTopics.add(KlineCache.klineMessage);

            for (String topic : KlineCache.subscribedKeys) {
                unsubscribeTopics.add(topic);
            }

            // 遍历取消订阅列表
            for (int i = 0; i < unsubscribeTopics.size(); i++) {
                unsubscribeMessageJson = new JSONObject();
                unsubscribeMessageJson.put("method", "unsubscribe");
                // Each cached subscribe message becomes an unsubscribe by keeping its params
                // object; here params stay an object, while sendUnsubscribe wraps them in an
                // array.
                String paramsString = extractParams(unsubscribeTopics.get(i));
                JSONObject paramsJson = new JSONObject(paramsString);
                unsubscribeMessageJson.put("params", paramsJson);
                String unsubscribeMessage = unsubscribeMessageJson.toString();

                socketClient.send(unsubscribeMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows14(List<List<String>> rows14) {

        try {
            // Column 1 is the top account ratio, aligned like the other row setters.
            if ((rows14.size()) <= klineDataList.size()) {

                int startIdx = findSelectedIndex(rows14);

                for (int a = 0; a < rows14.size(); a++) {
                    klineDataList.get(a + startIdx).topAccountRatio = parseFloatSafe(rows14.get(a).get(1));
                }

            } else {

                List<List<String>> part = rows14.subList(rows14.size() - klineDataList.size(), rows14.size());

                for (int a = 0; a < part.size(); a++) {
                    klineDataList.get(a).topAccountRatio = parseFloatSafe(part.get(a).get(1));
                }
            }

            chartAdapter.notifyDataChanged();

        } catch (Exception ex3) {

            ex3.printStackTrace();
        }
    }

    @Override
    public void setKlineRows15(List<List<String>> rows15) {

        try {
            // Column 1 is the fear and greed index.
            if ((rows15.size()) <= klineDataList.size()) {

                int alignOffset = findSelectedIndex(rows15);

                for (int elem = 0; elem < rows15.size(); elem++) {
                    klineDataList.get(elem + alignOffset).fearGreedIndex = parseFloatSafe(rows15.get(elem).get(1));
                }

            } else {

                List<List<String>> last = rows15.subList(rows15.size() - klineDataList.size(), rows15.size());

                for (int elem = 0; elem < last.size(); elem++) {
                    klineDataList.get(elem).fearGreedIndex = parseFloatSafe(last.get(elem).get(1));
                }
            }

            chartAdapter.notifyDataChanged();

        } catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }


    /**
     * Mirrors a touch on one chart to the other. The receiving chart gets setActiveDispatch(false)
     * before handleTouchEvent. The ACTION_DOWN listener in initData sets it back to true only for the chart
     * under the finger, so only the touched chart stays active.
     */
    @Override
    public void onChartTouch(BaseKLineChartView view, MotionEvent event, Boolean flag, Boolean longTouch) {
        try {
            if (view == mainChart) {
                if (chartView != null) {
                    chartView.setActiveDispatch(false);
                    chartView.handleTouchEvent(event);

                }

                // A long touch on the upper chart also ends the lower chart's long press; a touch
                // from the lower chart has no such step.
                if (longTouch) {
                    chartView.endLongPress();
                }
            } else if (view == chartView) {
                if (mainChart != null) {

                    mainChart.setActiveDispatch(false);
                    mainChart.handleTouchEvent(event);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected KlinePresenter createPresenter(KlinePresenter mPresenter) {
        // Each fragment gets its own presenter.
        return new KlinePresenter();
    }

    @Override
    public void onBooleanChanged(Boolean isSwitching) {
        // Only true rebuilds the interval grid and the more label; false is ignored.
        if (isSwitching) {

            initKlineTimes();
            updateTimeLabel();

        }
    }

    @Override
    public void onKlineTouch(MyKlineScrollView targetView, MotionEvent motionEvent, Boolean isTouchCancel) {
        // Scroll-view counterpart of onChartTouch: the other scroll view is deactivated, but no
        // event is forwarded to it.
        try {
            if (targetView == mainScrollView) {
                if (subScrollView != null) {
                    subScrollView.setActiveDispatch(false);
                }
            } else if (targetView == subScrollView) {
                if (mainScrollView != null) {
                    mainScrollView.setActiveDispatch(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setKlineRows16(List<List<String>> rows16) {

        try {
            // USD counterpart of setKlineRows07: the same keys switch on at 1, and the unit fields
            // become 1.
            boolean showMA = (getIntervalValue("27") == 1);
            boolean showUpDown = (getIntervalValue("32") == 1);
            boolean showOI = (getIntervalValue("30") == 1);
            float cumSum = 0f;
            if ((rows16.size()) <= klineDataList.size()) {

                int startOffset = findSelectedIndex(rows16);

                for (int kl = 0; kl < rows16.size(); kl++) {

                    float val1 = parseFloatSafe(rows16.get(kl).get(1));
                    float val2 = parseFloatSafe(rows16.get(kl).get(2));
                    // Row [t, 3, 2] gives spotBuySellTotal 5, spotBuyVolume 3 and spotSellVolume -2
                    // when both are on.
                    if (showMA) {
                        klineDataList.get(startOffset + kl).spotBuySellTotal = val1 + val2;
                        klineDataList.get(startOffset + kl).spotBuySellTotalUnit = 1;
                    }

                    if (showUpDown) {
                        klineDataList.get(startOffset + kl).spotBuyVolume = val1;
                        klineDataList.get(startOffset + kl).spotSellVolume = -val2;

                        klineDataList.get(startOffset + kl).spotBuySellUnit = 1f;
                    }
                    if(showOI){
                        klineDataList.get(startOffset + kl).spotNetFlowBuyUsd = val1;
                        klineDataList.get(startOffset + kl).spotNetFlowSellUsd = val2;

                    }
                }
                // Runs after the writes and covers the whole list, so spotCumulativeNetFlow and
                // spotNetFlowUnit are set on every entry, including ones this update did not touch.
                if(showOI){
                    for (int nl = 0; nl < klineDataList.size(); nl++) {
                        cumSum += DecimalMath.subtractFloat(klineDataList.get(nl).spotNetFlowBuyUsd, klineDataList.get(nl).spotNetFlowSellUsd);
                        klineDataList.get(nl).spotCumulativeNetFlow = cumSum;
                        klineDataList.get(nl).spotNetFlowUnit = 1;
                    }
                }

            } else {
                // With more rows than candles, the newest rows are used and the running sum is
                // built in the same pass over every candle.
                List<List<String>> tail = rows16.subList(rows16.size() - klineDataList.size(), rows16.size());

                for (int kl = 0; kl < tail.size(); kl++) {

                    float val1 = parseFloatSafe(tail.get(kl).get(1));
                    float val2 = parseFloatSafe(tail.get(kl).get(2));

                    if (showMA) {
                        klineDataList.get(kl).spotBuySellTotal = val1 + val2;
                        klineDataList.get(kl).spotBuySellTotalUnit = 1;
                    }
                    if (showUpDown) {
                        klineDataList.get(kl).spotBuyVolume = val1;
                        klineDataList.get(kl).spotSellVolume = -val2;

                        klineDataList.get(kl).spotBuySellUnit = 1f;
                    }
                    if(showOI){
                        klineDataList.get(kl).spotNetFlowBuyUsd = val1;
                        klineDataList.get(kl).spotNetFlowSellUsd = val2;

                        cumSum += DecimalMath.subtractFloat(klineDataList.get(kl).spotNetFlowBuyUsd, klineDataList.get(kl).spotNetFlowSellUsd);
                        klineDataList.get(kl).spotCumulativeNetFlow = cumSum;
                        klineDataList.get(kl).spotNetFlowUnit = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
    }

    @Override
    public void setKlineRows17(List<List<String>> rows17) {
        try {
            // Columns 1 to 4 are the coin-margined open interest open, high, low and close.
            if ((rows17.size()) <= klineDataList.size()) {
                int offset = findSelectedIndex(rows17);
                for (int i = 0; i < rows17.size(); i++) {
                    klineDataList.get(offset + i).coinMarginOiOpen = parseFloatSafe(rows17.get(i).get(1));
                    klineDataList.get(offset + i).coinMarginOiHigh = parseFloatSafe(rows17.get(i).get(2));
                    klineDataList.get(offset + i).coinMarginOiLow = parseFloatSafe(rows17.get(i).get(3));
                    klineDataList.get(offset + i).coinMarginOiClose = parseFloatSafe(rows17.get(i).get(4));
                }

            } else {
                List<List<String>> tail = rows17.subList(rows17.size() - klineDataList.size(), rows17.size());
                for (int i = 0; i < tail.size(); i++) {
                    klineDataList.get(i).coinMarginOiOpen = parseFloatSafe(tail.get(i).get(1));
                    klineDataList.get(i).coinMarginOiHigh = parseFloatSafe(tail.get(i).get(2));
                    klineDataList.get(i).coinMarginOiLow = parseFloatSafe(tail.get(i).get(3));
                    klineDataList.get(i).coinMarginOiClose = parseFloatSafe(tail.get(i).get(4));

                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception ex7) {
            ex7.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_kline_vertical_chart;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {

        // Registers this fragment on the static ListenerHub for indicator panel and symbol refresh
        // events.
        ListenerHub.setIndicatorPanelListener(this);
        ListenerHub.setKlineRefreshListener(this);

        // Both charts are looked up in the fragment's own layout. A missing view leaves its field
        // null, and the setOnTouchEventListener calls below then throw.
        mainChart = getView().findViewById(R.id.kLineChartView);
        chartView = getView().findViewById(R.id.kLineChartViewSub);
        // The upper view draws the candles, the lower one the sub charts.
        mainChart.showMainOnly();
        chartView.showSubOnly();

        // Installed on MainActivity; on ACTION_DOWN it reactivates the chart and the scroll view
        // under the finger, while onChartTouch and onKlineTouch deactivate the other ones.
        MainActivity.TouchListener touchListener = new MainActivity.TouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                try {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // 获取主图和副图的区域
                        boolean isInMainChart = isTouchInView(mainChart, event);
                        boolean isInSubChart = isTouchInView(chartView, event);

                        if (isInMainChart) {
                            // 当点击在主图区域时，启用主图响应
                            if (mainChart != null) {
                                mainChart.setActiveDispatch(true);
                            }

                        }

                        if (isInSubChart) {
                            // 当点击在副图区域时，启用副图响应
                            if (chartView != null) {
                                chartView.setActiveDispatch(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        // 获取主图和副图的区域
                        boolean isInMainChart = isTouchInView(mainScrollView, event);
                        boolean isInSubChart = isTouchInView(subScrollView, event);
                        if (isInMainChart) {
                            // 当点击在主图区域时，启用主图响应
                            if (mainScrollView != null) {
                                mainScrollView.setActiveDispatch(true);
                            }

                        }
                        if (isInSubChart) {
                            // 当点击在副图区域时，启用副图响应
                            if (subScrollView != null) {
                                subScrollView.setActiveDispatch(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        ((MainActivity) getActivity()).addTouchListener(touchListener);

        // Both charts and both scroll views report their touches to this fragment.
        mainChart.setOnTouchEventListener(this);
        chartView.setOnTouchEventListener(this);
        mainScrollView.setOnTouchEventListener(this);
        subScrollView.setOnTouchEventListener(this);
        // Starts with no cached indicator subscriptions.
        KlineCache.subscribedKeys.clear();


        // Night mode picks the light images and text colour, day mode the dark ones.
        if (MyApplication.isNightMode) {
            textColor = getResources().getColor(R.color.fff);
            cbCollection.setButtonDrawable(R.drawable.cb_collection_kline_n);
            ivBybtIcon.setImageResource(R.mipmap.bybtcom_w);
            ivKlineError.setImageResource(R.mipmap.kline_error_n);
            divLine2.setBackgroundResource(R.color.chart_grid_line_n);
            indicatorColor = getResources().getColor(R.color.base_text_unselect_n);
            ivSearch.setImageResource(R.mipmap.search_coin_n);
            iv_allred.setImageResource(R.mipmap.allred_n);
        } else {
            textColor = getResources().getColor(R.color.OOO);
            ivBybtIcon.setImageResource(R.mipmap.bybtcom);
            cbCollection.setButtonDrawable(R.drawable.cb_collection_kline);
            ivKlineError.setImageResource(R.mipmap.kline_error_w);
            divLine2.setBackgroundResource(R.color.chart_grid_line);
            indicatorColor = getResources().getColor(R.color.base_text_unselect_w);
            ivSearch.setImageResource(R.mipmap.search_coin_w);
            iv_allred.setImageResource(R.mipmap.allred_w);
        }
        // The unchanged price and the index sheet's rows are drawn in the theme's text colour.
        flatColor = textColor;
        try {
            // RSI, KDJ and MACD periods are loaded from configStore once, before any data arrives;
            // a missing map is caught below.
            Map<String, Integer> rsiIndexMap = configStore.getIndicatorParams("RSI");
            Map<String, Integer> kdjIndexMap = configStore.getIndicatorParams("KDJ");
            Map<String, Integer> macdIndexMap = configStore.getIndicatorParams("MACD");

            IndicatorCalculator.setPeriods(rsiIndexMap.get("Index1"), rsiIndexMap.get("Index2"), rsiIndexMap.get("Index3"), rsiIndexMap.get("Index4"), rsiIndexMap.get("Index5"), "RSI");
            IndicatorCalculator.setPeriods(kdjIndexMap.get("Index1"), kdjIndexMap.get("Index2"), kdjIndexMap.get("Index3"), kdjIndexMap.get("Index4"), kdjIndexMap.get("Index5"), "KDJ");
            IndicatorCalculator.setPeriods(macdIndexMap.get("Index1"), macdIndexMap.get("Index2"), macdIndexMap.get("Index3"), macdIndexMap.get("Index4"), macdIndexMap.get("Index5"), "MACD");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The stored default period is used until an interval is clicked.
        period = configStore.getDefaultPeriod();
        ListenerHub.setPeriodListener(this);

        // themeMode 0 uses green for rises and red for falls; any other value swaps them.
        if (MyApplication.themeMode == 0) {
            riseColor = getResources().getColor(R.color.base_text_green);
            fallColor = getResources().getColor(R.color.base_text_red);

        } else {
            riseColor = getResources().getColor(R.color.base_text_red);
            fallColor = getResources().getColor(R.color.base_text_green);
        }
        // Setup order matters: the grid adapter exists before initKlineTimes fills it, the symbol
        // is restored before the tabs and charts are set up, and the listeners are bound before
        // checkMainIndicatorButton checks a button.
        initTimeAdapter();
        // applyOpenKline runs before initTabs, so on this pass orderBookFragment is still null and
        // the order book request is skipped.
        applyOpenKline();
        initTabs();
        initCharts();
        initKlineTimes();

        bindTimeGroupListener();
        bindIndexGroupListener();
        applyMainIndicator();
        buildTimeList();
        initRefresh();
        checkMainIndicatorButton();
        checkNetwork();
        // Taken last; applyChartSettings(false) skips scheduling while it is still null.
        dataProvider = DelayedTaskScheduler.getInstance();

    }
  private float indicatorValue;

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows18(List<List<String>> rows) {
    try {
      // Column 4 is both fundingRate and the close; columns 1 to 3 are open, high and low.
      if (rows.size() <= klineDataList.size()) {
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).fundingRate = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i + selectedIndex).fundingRateOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).fundingRateHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).fundingRateLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).fundingRateClose = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        // The rows parameter is reassigned to its newest tail of list length.
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).fundingRate = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).fundingRateOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).fundingRateHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).fundingRateLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).fundingRateClose = parseFloatSafe(rows.get(i).get(4));
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 重新加载指标数据
   *
   * @param isReset 是否重置数据
   */
  public void reloadKlineTimes(boolean isReset) {
    // Loads every selected indicator series for the current period and endTime, after taking a
    // fresh parameter snapshot for getIntervalValue.
    List<Integer> timeList = configStore.getSelectedIndicatorIds();
    indicatorParams = configStore.getIndicatorParams();
    // 重置缓存
    if (isReset) {
      // On a reset the cached keys are cleared and each load adds its subscribe key again; without
      // a reset, as after a load-more page, the series are requested but no keys are added.
      KlineCache.subscribedKeys.clear();
    }
    // 加载指标数据
    for (int i = 0; i < timeList.size(); i++) {
      loadIndicatorData(timeList.get(i), isReset, indicatorParams);
    }
  }

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows19(List<List<String>> rows) {
    try {
      // Columns 1 to 4 are the USD-margined open interest open, high, low and close.
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).usdMarginOiOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).usdMarginOiHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).usdMarginOiLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).usdMarginOiClose = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).usdMarginOiOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).usdMarginOiHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).usdMarginOiLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).usdMarginOiClose = parseFloatSafe(rows.get(i).get(4));
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 更新指标数据(第二列取负值)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows20(List<List<String>> rows) {
    try {
      // Column 1 is the buy count and column 2 the sell count, stored negated.
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).buyCount = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).sellCount = -parseFloatSafe(rows.get(i).get(2));

        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).buyCount = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).sellCount = -parseFloatSafe(rows.get(i).get(2));
        }
      }
      chartAdapter.notifyDataChanged();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * 更新持仓量数据
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows21(List<List<String>> rows) {
    try {
      // Columns 1 to 4 are open, high, low and close; openInterest takes the close and
      // openInterestChange is close minus open, so open 100 and close 95 give -5.
      if (rows.size() <= klineDataList.size()) {
        // 如果数据行数小于等于 K 线数据列表的大小
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).openInterest = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i + selectedIndex).openInterestOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).openInterestHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).openInterestLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).openInterestClose = parseFloatSafe(rows.get(i).get(4));
          try {
            klineDataList.get(i + selectedIndex).openInterestChange = (parseFloatSafe(rows.get(i).get(4)) - parseFloatSafe(rows.get(i).get(1)));
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        // 如果数据行数大于 K 线数据列表的大小
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).openInterest = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).openInterestOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).openInterestHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).openInterestLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).openInterestClose = parseFloatSafe(rows.get(i).get(4));
          klineDataList.get(i).openInterestChange = (parseFloatSafe(rows.get(i).get(4)) - parseFloatSafe(rows.get(i).get(1)));
        }
      }
      chartAdapter.notifyDataChanged();

    } catch (Exception e) {
      e.printStackTrace();
      new StringBuilder().append("持仓量e:").append(e.toString());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    // dataDirty is set for every result, so the next visible and resumed state triggers a full
    // reset.
    super.onActivityResult(requestCode, resultCode, data);
    dataDirty = true;
    try {
      // 666 returns from the login screen: the collection box follows the login state and the
      // watch-list is reloaded.
      if (requestCode == 666) {
        if (configStore.isLoggedIn()) {
          cbCollection.setChecked(true);
        } else {
          cbCollection.setChecked(false);
        }
        presenter.loadCoinTickers();
      }
      // rebuildRenderers runs on both charts for every result, before the request-specific handling.
      mainChart.rebuildRenderers();
      chartView.rebuildRenderers();
      // 111 returns from the sub-chart height screen: the charts are split again, laid out again
      // and the sub area resized.
      if (requestCode == 111) {
        mainChart.showMainOnly();
        mainChart.requestLayout();
        chartView.showSubOnly();
        chartView.requestLayout();
        updateSubScrollHeight();
      }
      //刷新时间周期列表
      if (requestCode == 234) {
        // Keys come from configStore and are shown in the order of the resource arrays; the label
        // is refreshed afterwards.
        List<String> stringList = configStore.getKlineTimeKeys();

        List<KlineTimeModel> resultList = new ArrayList<>();
        List<String> timeListLang =
            Arrays.asList(getResources().getStringArray(R.array.new_kline_time));
        List<String> timeListLangKey =
            Arrays.asList(getResources().getStringArray(R.array.new_kline_time_key));
        for (int i = 0; i < timeListLangKey.size(); i++) {
          if (stringList.contains(timeListLangKey.get(i))) {
            KlineTimeModel klineTimeModel = new KlineTimeModel();
            klineTimeModel.setTime(timeListLang.get(i));
            klineTimeModel.setKey(timeListLangKey.get(i));
            klineTimeModel.setStatus(false);
            resultList.add(klineTimeModel);
          }
        }
        if (timeAdapter != null) {
          timeAdapter.setList(resultList);
        }
        updateTimeLabel();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 自选
   * 添加收藏或者删除收藏
   */
  @Optional
  @OnClick(R.id.cb_collection) public void onCbCollection() {
    // When logged in the watch-list entry is toggled through the presenter; otherwise the login
    // screen opens with request code 666.
    if (configStore.isLoggedIn()) {
      presenter.loadSymbolCollectSilently(coin, optionalId);
    } else {
      startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    try {
      // Uses the static orientation field set by the rotate buttons, not newConfig; both
      // orientations apply the same value to both charts.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        mainChart.setOrientation(orientation);
        chartView.setOrientation(orientation);
      } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        mainChart.setOrientation(orientation);
        chartView.setOrientation(orientation);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ButterKnife binds after the base class has inflated the view; ids absent from the layout
    // leave their @Nullable fields null.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;

  }

  /**
   * 转为竖屏
   */
  @Optional @OnClick(R.id.h_iv_Horizontal) public void onHViewClicked() {
    try {
      // The static field is set before the rotation is requested, so onConfigurationChanged reads
      // the new value.
      orientation = Configuration.ORIENTATION_PORTRAIT;//翻转竖屏
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      setFullScreen(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 指标弹框
   */
  @Optional @OnClick(R.id.index) public void onIndex() {
    // Throttled by id. The indicator list is reloaded from configStore before the dialog opens,
    // and flatColor is passed for its text.
    if (ClickThrottle.isRepeatTimed(R.id.index)) return;
    indicators.clear();
    indicators.addAll(configStore.getIndicators());
    indexDialog.showIndexDialog(getActivity(), indicators, flatColor, "fragment");
    EventTracker tracker = appHelper;
    if (tracker != null) tracker.trackPage("chart_indic", false);
  }

  /**
   * 预警
   */
  @Optional @OnClick(R.id.iv_allred) public void onIvAllred() {
    if (ClickThrottle.isRepeatTimed(R.id.iv_allred)) return;
    // Throttled by id; the coin goes to NewAlarmActivity as the coin extra.
    startActivity(new Intent(getActivity(), NewAlarmActivity.class).putExtra("coin", coin));
  }

  /**
   * 搜索交易对
   */
  @Optional @OnClick(R.id.iv_search) public void onIvSearch() {
    openSearch(R.id.iv_search);
  }

  /**
   * 更多
   */
  @Optional @OnClick(R.id.more) public void onMore() {
    // Builds the visible intervals and shows them below the interval grid.
    if (ClickThrottle.isRepeatTimed(R.id.more)) return;
    List<KlineTimeModel> timeModels = buildTimeList();
    showTimePopup(getActivity(), recyclerView, timeModels);
  }

  @Override public void onPause() {
    // dataReady goes false first; the socket stops and the chart is marked dirty only when a
    // client exists, and the upper chart's zoom is saved.
    super.onPause();
    dataReady = false;
    try {
      if (socketClient != null) {
        socketClient.stop();
        dataDirty = true;
      }
      configStore.saveMainChartState(mainChart.zoom);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onResume() {
    super.onResume();
    // dataReady is set before applyChartSettings, which resets the chart when it is visible or
    // schedules the delayed stop when it is not.
    dataReady = true;
    applyChartSettings(chartPending);
    try {
      if (chartPending && dataReady) {
        EventTracker tracker = appHelper;
        if (tracker != null) tracker.trackPage("chart", false);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 转为横屏
   */
  @Optional @OnClick(R.id.iv_Horizontal) public void onViewClicked() {
    try {
      // Landscape counterpart of onHViewClicked: the field is set before rotating, then the
      // full-screen layout is applied.
      orientation = Configuration.ORIENTATION_LANDSCAPE;//翻转横屏
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   //切换横屏
      setFullScreen(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Optional @OnClick(R.id.ll_search) public void ontvTitle() {
    // Bound to ll_search but throttled under the tv_title id.
    openSearch(R.id.tv_title);
  }

  /**
   * 搜索币对
   */
  @Optional @OnClick(R.id.h_title) public void onh_title() {
    // Throttled under the h_title id.
    openSearch(R.id.h_title);
  }

  /**
   * 更新 26、31、29 号指标数据, 29 号指标另算累计值
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows22(List<List<String>> rows) {
    try {
      // Coin counterpart of setKlineRows25: keys 26, 31 and 29 switch on at 0, and the unit fields
      // become 0.
      boolean sumEnabled = getIntervalValue("26") == 0;
      boolean splitEnabled = getIntervalValue("31") == 0;
      boolean cumulativeEnabled = getIntervalValue("29") == 0;
      float total = 0.0F;
      if (rows.size() <= klineDataList.size()) {
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          float firstValue = parseFloatSafe(rows.get(i).get(1));
          float secondValue = parseFloatSafe(rows.get(i).get(2));
          if (sumEnabled) {
            klineDataList.get(i + selectedIndex).buySellTotal = firstValue + secondValue;
            klineDataList.get(i + selectedIndex).buySellTotalUnit = 0;
          }
          if (splitEnabled) {
            klineDataList.get(i + selectedIndex).buyVolume = firstValue;
            // Sell is stored negated, so row [t, 4, 1] gives total 5, buy 4 and sell -1, and adds
            // 3 to the cumulative flow.
            klineDataList.get(i + selectedIndex).sellVolume = -secondValue;
            klineDataList.get(i + selectedIndex).buySellUnit = 0;
          }
          if (cumulativeEnabled) {
            klineDataList.get(i + selectedIndex).netFlowBuyCoin = firstValue;
            klineDataList.get(i + selectedIndex).netFlowSellCoin = secondValue;
          }
        }
        if (cumulativeEnabled) {
          // 从头累计整个列表
          for (int i = 0; i < klineDataList.size(); i++) {
            // cumulativeNetFlow at each index is the running total of buy minus sell over entries 0
            // through that index, recomputed from the start of the whole list so earlier entries
            // stay consistent after a partial update.
            total += DecimalMath.subtractFloat(klineDataList.get(i).netFlowBuyCoin, klineDataList.get(i).netFlowSellCoin);
            klineDataList.get(i).cumulativeNetFlow = total;
            klineDataList.get(i).netFlowUnit = 0;
          }
        }
      } else {
        // Newest rows only; the running sum is built in the same pass and covers every candle.
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          float firstValue = parseFloatSafe(rows.get(i).get(1));
          float secondValue = parseFloatSafe(rows.get(i).get(2));
          if (sumEnabled) {
            klineDataList.get(i).buySellTotal = firstValue + secondValue;
            klineDataList.get(i).buySellTotalUnit = 0;
          }
          if (splitEnabled) {
            klineDataList.get(i).buyVolume = firstValue;
            klineDataList.get(i).sellVolume = -secondValue;
            klineDataList.get(i).buySellUnit = 0;
          }
          if (cumulativeEnabled) {
            klineDataList.get(i).netFlowBuyCoin = firstValue;
            klineDataList.get(i).netFlowSellCoin = secondValue;
            total += DecimalMath.subtractFloat(klineDataList.get(i).netFlowBuyCoin, klineDataList.get(i).netFlowSellCoin);
            klineDataList.get(i).cumulativeNetFlow = total;
            klineDataList.get(i).netFlowUnit = 0;
          }
        }
      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 更新指标数据(开高低收)
   *
   * @param rows K 线数据行
   */
  @Override
  public void setKlineRows23(List<List<String>> rows) {
    try {
      // Columns 1 to 4 are the aggregated open interest open, high, low and close.
      if (rows.size() <= klineDataList.size()) {
        int selectedIndex = findSelectedIndex(rows);
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i + selectedIndex).aggregatedOiOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i + selectedIndex).aggregatedOiHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i + selectedIndex).aggregatedOiLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i + selectedIndex).aggregatedOiClose = parseFloatSafe(rows.get(i).get(4));
        }
      } else {
        rows = rows.subList(rows.size() - klineDataList.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
          klineDataList.get(i).aggregatedOiOpen = parseFloatSafe(rows.get(i).get(1));
          klineDataList.get(i).aggregatedOiHigh = parseFloatSafe(rows.get(i).get(2));
          klineDataList.get(i).aggregatedOiLow = parseFloatSafe(rows.get(i).get(3));
          klineDataList.get(i).aggregatedOiClose = parseFloatSafe(rows.get(i).get(4));
        }

      }
      chartAdapter.notifyDataChanged();
    } catch (Exception e) {
      e.printStackTrace();

    }
  }


  /**
   * 币对刷新
   */
  @Override public void onKlineRefresh(KlineRequestModel klineRequestModel) {
    try {
      // Replaces the symbol state from the request: coin, price, instrument, exchange, watch-list
      // id, currency, the derived symbolKey, ticks and logo.
      coin = klineRequestModel.getCoin();
      price = klineRequestModel.getPrice() + "";
      instrumentId = klineRequestModel.getInstrumentId();
      exchange = klineRequestModel.getExName();
      optionalId = klineRequestModel.getOptionalID();//自选ID
      contractCurrency = klineRequestModel.getContractValCurrency();//币对类型
      symbolKey = exchange + "_" + instrumentId;
      tickSize = klineRequestModel.getTicks().get(0);//k线图步长
      defaultTick = tickSize;
      exLogo = klineRequestModel.getLogo();
      KLINE_SYMBOLS = klineRequestModel.getTicks();//k线图步长
      // The order book listeners are told about the new first tick at index 0.
      ListenerHub.notifyTabSelected(tickSize, 0);
      String newTitle = exchange + " " + coin + contractCurrency;
      titleTexts.setText(newTitle);
      hTitle.setText(newTitle);
      Picasso.with(getActivity()).load(TextUtils.isEmpty(exLogo) ? null : exLogo).into(ivExLogo);
      updatePriceText(price);

      // The new symbol is saved before the chart's tick list is updated.
      sendKlineModel();
      mainChart.setStep(KLINE_SYMBOLS);

      // The watch-list is reloaded and the box refreshed only when logged in.
      if (configStore.isLoggedIn()) {
        presenter.loadCoinTickers();
        updateCollectionState(instrumentId);
      }
      String type = klineRequestModel.getType();
      tvTitleType.setText(ContractTypeNames.contractTypeLabel(getActivity(), type));
      // A null list is sent to the order book listeners.
      ListenerHub.updateOrderBookAsk(null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
    private float topAccountValue;

    // Routes each socket message by its channel and applies the payload to the latest candles;
    // a message that does not match the current channel and interval is passed to sendUnsubscribe.
    @Override
    public void onMessage(String s) {
        JsonParser parser = new JsonParser();
        JsonObject obj = (JsonObject) parser.parse(s);
        // The channel is read from the top-level field; a message without it, or one that is not a
        // JSON object, throws, and onMessage itself has no catch.
        String type = obj.get("channel").getAsString();
        switch (type) {
            case "kline":
                if (!TextUtils.isEmpty(s)) {
                    onKlineMessage(s);
                }
                break;
            case "buy_sell_qty_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    // Most data cases use the same guard: a non-empty list, the expected channel
                    // echoed in params and the current interval. Any other frame is unsubscribed
                    // with its own params.
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "buy_sell_qty_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Only the newest or second-newest candle can be updated; an older
                        // timestamp changes nothing.
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 1).buyQty = parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).sellQty = -parseFloatSafe(model.getData().get(2));
                            // Running total rebuilt from the previous candle: previous
                            // cumulativeQtyDelta + buy (data[1]) - sell (data[2]). With previous
                            // 10, buy 3 and sell 5 the result is 8. Because it starts from the
                            // previous candle rather than this one, a repeated message for the
                            // same candle does not count twice.
                            cumulativeQtyDelta = klineDataList.get(klineDataList.size() - 2).cumulativeQtyDelta + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                            klineDataList.get(klineDataList.size() - 1).cumulativeQtyDelta = cumulativeQtyDelta;
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).buyQty = parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).sellQty = -parseFloatSafe(model.getData().get(2));
                            cumulativeQtyDelta = klineDataList.get(klineDataList.size() - 3).cumulativeQtyDelta + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                            // Same sum as in the newest-candle branch, one candle back.
                            // cumulativeQtyDelta holds the last value computed for either candle.
                            klineDataList.get(klineDataList.size() - 2).cumulativeQtyDelta = klineDataList.get(klineDataList.size() - 3).cumulativeQtyDelta + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "fr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "fr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // No timestamp check: the frame always updates the newest candle, and
                        // column 4 fills both fundingRate and the close.
                        klineDataList.get(klineDataList.size() - 1).fundingRate = parseFloatSafe(model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).fundingRateOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).fundingRateHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).fundingRateLow = parseFloatSafe(model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).fundingRateClose = parseFloatSafe(model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "avg_fr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "avg_fr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Always the newest candle; column 4 is the average rate, columns 1 to 3
                        // open, high and low.
                        klineDataList.get(klineDataList.size() - 1).avgFundingRate = parseFloatSafe(model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).avgFundingRateLow = parseFloatSafe(model.getData().get(3));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "pfr_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "pfr_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Only the close column is kept, on the newest candle.
                        klineDataList.get(klineDataList.size() - 1).pfrClose = parseFloatSafe(model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_liq_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_liq_kline".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        // Only the newest or second-newest candle, chosen by timestamp.
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            // Aggregated liquidations follow the same sign rule: short negated,
                            // long positive.
                            klineDataList.get(klineDataList.size() - 1).aggregatedShortLiquidation = -parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).aggregatedLongLiquidation = parseFloatSafe(model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).aggregatedShortLiquidation = -parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).aggregatedLongLiquidation = parseFloatSafe(model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "aggregated_buy_sell_coin":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_buy_sell_coin".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // Coin flags: keys 26, 31 and 29 at 0 select total, split and cumulative.
                        // With a previous cumulative of 50, buy 4 and sell 1, the newest candle's
                        // cumulative becomes 53.
                        if (getIntervalValue("26") == 0) {
                            flag1 = true;
                        }
                        if (getIntervalValue("31") == 0) {
                            flag2 = true;
                        }
                        if (getIntervalValue("29") == 0) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe(model.getData().get(1));
                        float b1 = parseFloatSafe(model.getData().get(2));
                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).buySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).buySellTotalUnit = 0;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).buyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).sellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).buySellUnit = 0;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                                cumulativeNetFlow = klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).cumulativeNetFlow = cumulativeNetFlow;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).cumulativeNetFlow + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                                }
                            }
                            // netFlowUnit keeps the unit of the last net flow message, 0 after
                            // coin and 1 after USD. It is set even when neither candle's timestamp
                            // matched.
                            netFlowUnit = 0;
                            klineDataList.get(klineDataList.size() - 1).netFlowUnit = 0;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_buy_sell_coin":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_coin".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // Spot counterpart of the coin case, using keys "27", "32" and "30" and
                        // the spot fields. It has the same 0-versus-1 split with
                        // "aggregated_spot_buy_sell_usd", and spotNetFlowUnit is kept here as well.
                        if (getIntervalValue("27") == 0) {
                            flag1 = true;
                        }
                        if (getIntervalValue("32") == 0) {
                            flag2 = true;
                        }
                        if (getIntervalValue("30") == 0) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe(model.getData().get(1));
                        float b1 = parseFloatSafe(model.getData().get(2));
                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotalUnit = 0;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).spotBuyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).spotSellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellUnit = 0;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                                spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).spotCumulativeNetFlow = spotCumulativeNetFlow;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).spotCumulativeNetFlow + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                                }
                            }
                            spotNetFlowUnit = 0;
                            klineDataList.get(klineDataList.size() - 1).spotNetFlowUnit = 0;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "aggregated_buy_sell_usd":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_buy_sell_usd".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // USD counterpart of "aggregated_buy_sell_coin". Fields are written only
                        // when the same keys return 1, and the Unit fields and netFlowUnit become
                        // 1.
                        if (getIntervalValue("26") == 1) {
                            flag1 = true;
                        }
                        if (getIntervalValue("31") == 1) {
                            flag2 = true;
                        }
                        if (getIntervalValue("29") == 1) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe(model.getData().get(1));
                        float b1 = parseFloatSafe(model.getData().get(2));

                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).buySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).buySellTotalUnit = 1;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).buyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).sellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).buySellUnit = 1;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                                cumulativeNetFlow = klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).cumulativeNetFlow = cumulativeNetFlow;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).cumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).cumulativeNetFlow + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                                }
                            }
                            netFlowUnit = 1;
                            klineDataList.get(klineDataList.size() - 1).netFlowUnit = 1;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_buy_sell_usd":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("aggregated_spot_buy_sell_usd".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        boolean flag1 = false, flag2 = false, flag3 = false;
                        // USD counterpart of the spot coin case. Fields are written only when keys
                        // "27", "32" and "30" return 1, and the spot Unit fields and
                        // spotNetFlowUnit become 1.
                        if (getIntervalValue("27") == 1) {
                            flag1 = true;
                        }
                        if (getIntervalValue("32") == 1) {
                            flag2 = true;
                        }
                        if (getIntervalValue("30") == 1) {
                            flag3 = true;
                        }
                        float a1 = parseFloatSafe(model.getData().get(1));
                        float b1 = parseFloatSafe(model.getData().get(2));

                        if (flag1) {
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotal = a1 + b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellTotalUnit = 1;
                        }
                        if (flag2) {
                            klineDataList.get(klineDataList.size() - 1).spotBuyVolume = a1;
                            klineDataList.get(klineDataList.size() - 1).spotSellVolume = -b1;
                            klineDataList.get(klineDataList.size() - 1).spotBuySellUnit = 1;
                        }
                        if (flag3) {
                            if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                                spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow + a1 - b1;
                                klineDataList.get(klineDataList.size() - 1).spotCumulativeNetFlow = spotCumulativeNetFlow;
                            } else {
                                if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                                    klineDataList.get(klineDataList.size() - 2).spotCumulativeNetFlow = klineDataList.get(klineDataList.size() - 3).spotCumulativeNetFlow + parseFloatSafe(model.getData().get(1)) - parseFloatSafe(model.getData().get(2));
                                }
                            }
                            spotNetFlowUnit = 1;
                            klineDataList.get(klineDataList.size() - 1).spotNetFlowUnit = 1;
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "vol_compare":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "vol_compare".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Column 1 is written to the newest candle.
                        klineDataList.get(klineDataList.size() - 1).volCompare = parseFloatSafe(model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "top_position_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "top_position_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // The value is also kept in topPositionRatio for the buffered kline copy.
                        klineDataList.get(klineDataList.size() - 1).topPositionRatio = parseFloatSafe(model.getData().get(1));
                        topPositionRatio = parseFloatSafe(model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "top_account_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "top_account_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).topAccountRatio = parseFloatSafe(model.getData().get(1));
                        // The value is also kept in topAccountValue.
                        topAccountValue = parseFloatSafe(model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "global_account_kline": {
                // This case has no try, so a parse or index failure propagates out of onMessage.
                WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                if (!klineDataList.isEmpty() && klineDataList.size() > 0
                        && "global_account_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                    klineDataList.get(klineDataList.size() - 1).globalAccountRatio = parseFloatSafe(model.getData().get(1));
                    globalAccount = parseFloatSafe(model.getData().get(1));
                } else {
                    String params = gson.toJson(model.getParams());
                    sendUnsubscribe(params);
                }
                break;
            }
            case "fear_greed_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "fear_greed_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // The value is also kept in fearGreedValue for the buffered kline copy.
                        klineDataList.get(klineDataList.size() - 1).fearGreedIndex = parseFloatSafe(model.getData().get(1));
                        fearGreedValue = parseFloatSafe(model.getData().get(1));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Columns 1 to 4 update the newest candle and are kept in the oi fields
                        // for the buffered kline copy.
                        klineDataList.get(klineDataList.size() - 1).openInterest = parseFloatSafe(model.getData().get(4));
                        klineDataList.get(klineDataList.size() - 1).openInterestHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).openInterestOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).openInterestLow = parseFloatSafe(model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).openInterestClose = parseFloatSafe(model.getData().get(4));
                        oiOpen = parseFloatSafe(model.getData().get(1));
                        oiHigh = parseFloatSafe(model.getData().get(2));

                        oiLow = parseFloatSafe(model.getData().get(3));
                        oiClose = parseFloatSafe(model.getData().get(4));
                        openInterest = parseFloatSafe(model.getData().get(4));
                        try {
                            // openInterestChange = close - open, e.g. close 120 and open 100 give
                            // 20, and oiChange keeps the same value. The inner catch covers only
                            // NumberFormatException, and the fields set above stay written if it
                            // fires.
                            klineDataList.get(klineDataList.size() - 1).openInterestChange = parseFloatSafe(model.getData().get(4)) -
                                    parseFloatSafe(model.getData().get(1));
                            oiChange = parseFloatSafe(model.getData().get(4)) - parseFloatSafe(model.getData().get(1));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_um_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_um_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Newest candle only.
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiLow = parseFloatSafe(model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).usdMarginOiClose = parseFloatSafe(model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "oi_cm_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "oi_cm_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiLow = parseFloatSafe(model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).coinMarginOiClose = parseFloatSafe(model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "buy_sell_number_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "buy_sell_number_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // Newest or second-newest candle by timestamp; the sell count is stored
                        // negated.
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 1).buyCount = parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).sellCount = -parseFloatSafe(model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).buyCount = parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).sellCount = -parseFloatSafe(model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "net_positions":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("net_positions".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false && klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        // a picks the newest or second-newest candle; when neither matches it
                        // stays 0, and get(a - 1) throws into the catch.
                        int a = 0;
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            a = klineDataList.size() - 1;
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            a = klineDataList.size() - 2;
                        }
                        // Each series of the candle starts from the previous candle's close
                        float firstLatest = klineDataList.get(a - 1).longNetClose;
                        float secondLatest = klineDataList.get(a - 1).shortNetClose;
                        float thirdLatest = klineDataList.get(a - 1).netPositionClose;
                        klineDataList.get(a).longNetOpen = firstLatest;
                        klineDataList.get(a).longNetHigh = firstLatest;
                        klineDataList.get(a).longNetLow = firstLatest;
                        klineDataList.get(a).longNetClose = firstLatest;
                        klineDataList.get(a).shortNetOpen = secondLatest;
                        klineDataList.get(a).shortNetHigh = secondLatest;
                        klineDataList.get(a).shortNetLow = secondLatest;
                        klineDataList.get(a).shortNetClose = secondLatest;
                        klineDataList.get(a).netPositionOpen = thirdLatest;
                        klineDataList.get(a).netPositionHigh = thirdLatest;
                        klineDataList.get(a).netPositionLow = thirdLatest;
                        klineDataList.get(a).netPositionClose = thirdLatest;
                        float valueP = parseFloatSafe(model.getData().get(1));
                        // Flag 1 moves the long series, flag 2 the short series and flips the sign
                        // for the net series, and any other flag leaves net unchanged. With a
                        // previous net close of 4 and data [t, 3, 2], the short series closes 3
                        // higher and net closes at 1.
                        switch (model.getData().get(2)) {
                            case "1":
                                if (valueP > 0) {
                                    klineDataList.get(a).longNetHigh = firstLatest + valueP;
                                } else if (valueP < 0) {
                                    klineDataList.get(a).longNetLow = firstLatest + valueP;
                                }
                                klineDataList.get(a).longNetClose = firstLatest + valueP;
                                break;
                            case "2":
                                if (valueP > 0) {
                                    klineDataList.get(a).shortNetHigh = secondLatest + valueP;
                                } else if (valueP < 0) {
                                    klineDataList.get(a).shortNetLow = secondLatest + valueP;
                                }
                                klineDataList.get(a).shortNetClose = secondLatest + valueP;
                                valueP = -valueP;
                                break;
                            default:
                                valueP = 0;
                                break;
                        }
                        if (valueP > 0) {
                            klineDataList.get(a).netPositionHigh = thirdLatest + valueP;
                        } else if (valueP < 0) {
                            klineDataList.get(a).netPositionLow = thirdLatest + valueP;
                        }
                        klineDataList.get(a).netPositionClose = thirdLatest + valueP;
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case "liq_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if ("liq_kline".equals(model.getParams().getChannel()) && klineDataList.isEmpty() == false &&
                            klineDataList.size() > 0 && period.equals(model.getParams().getInterval())) {
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            // Short liquidations are stored negated and long ones kept positive,
                            // so the two sides carry opposite signs. The same
                            // newest-or-second-newest timestamp rule applies.
                            klineDataList.get(klineDataList.size() - 1).shortLiquidation = -parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 1).longLiquidation = parseFloatSafe(model.getData().get(2));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).shortLiquidation = -parseFloatSafe(model.getData().get(1));
                            klineDataList.get(klineDataList.size() - 2).longLiquidation = parseFloatSafe(model.getData().get(2));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_oi_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_oi_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiOpen = parseFloatSafe(model.getData().get(1));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiHigh = parseFloatSafe(model.getData().get(2));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiLow = parseFloatSafe(model.getData().get(3));
                        klineDataList.get(klineDataList.size() - 1).aggregatedOiClose = parseFloatSafe(model.getData().get(4));
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_ls_kline":
                try {
                    WsRespondModel model = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_ls_kline".equals(model.getParams().getChannel()) && period.equals(model.getParams().getInterval())) {
                        // aggregatedLongShortRatio takes data[1] before the timestamp test, so it
                        // changes even when neither candle matches.
                        aggregatedLongShortRatio = parseFloatSafe(model.getData().get(1));
                        if (klineDataList.get(klineDataList.size() - 1).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 1).aggregatedLongShortRatio = parseFloatSafe(model.getData().get(1));
                        } else if (klineDataList.get(klineDataList.size() - 2).timestamp == parseTimeMillis(model.getData().get(0))) {
                            klineDataList.get(klineDataList.size() - 2).aggregatedLongShortRatio = parseFloatSafe(model.getData().get(1));
                        }
                    } else {
                        String params = gson.toJson(model.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "symbolTicker": {
                // No try here, and 0.0 is passed as the price argument.
                WsPriceModel model = gson.fromJson(s, WsPriceModel.class);
                if (model.getData() != null) {
                    WsPriceModel.DataBean data = model.getData();
                    updateTickerViews(0.0, data.getHighPrice(), data.getLowPrice(), data.getTotalVolUsd(), data.getPriceChangePercent());
                }
                break;
            }
            case "orderBook":
                try {
                    WsOrderBookModel orderBookModel = gson.fromJson(s, WsOrderBookModel.class);
                    // String comparison: a frame for any tick other than tickSize is unsubscribed
                    // with its own key and tick, which also drops frames for ticks replaced by
                    // onPeriodChanged.
                    if (!orderBookModel.getParams().getTick().equals(tickSize)) {
                        String unsub = "{\"method\":\"unsubscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + orderBookModel.getParams().getKey() + "\",\"tick\":\"" + orderBookModel.getParams().getTick() + "\"}}";
                        socketClient.send(unsub);
                    } else {
                        updateOrderBook(orderBookModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "futuresOrder":
                if (!TextUtils.isEmpty(s)) {
                    // The raw message is forwarded with the selected title; nothing is parsed
                    // here.
                    ListenerHub.notifySecondaryPair(s, selectedTitle);
                }
                break;
            case "hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Key 33 chooses the column pair, as in setKlineRows12.
                        int mode = getIntervalValue("33");
                        if (mode == 0) {
                            klineDataList.get(klineDataList.size() - 1).depthDelta = parseFloatSafe(data.getData().get(1)) - parseFloatSafe(data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).depthDelta = parseFloatSafe(data.getData().get(3)) - parseFloatSafe(data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).depthMode = mode;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_spot_hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_spot_hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Key 35 chooses the column pair, as in setKlineRows03.
                        int mode = getIntervalValue("35");
                        if (mode == 0) {
                            klineDataList.get(klineDataList.size() - 1).spotDepthDelta = parseFloatSafe(data.getData().get(1)) - parseFloatSafe(data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).spotDepthDelta = parseFloatSafe(data.getData().get(3)) - parseFloatSafe(data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).spotDepthMode = mode;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "aggregated_contract_hundredth_depth":
                try {
                    WsRespondModel data = gson.fromJson(s, WsRespondModel.class);
                    if (!klineDataList.isEmpty() && klineDataList.size() > 0
                            && "aggregated_contract_hundredth_depth".equals(data.getParams().getChannel()) && period.equals(data.getParams().getInterval())) {
                        // Key 34 chooses the column pair, as in setKlineRows13.
                        int mode = getIntervalValue("34");
                        if (mode == 0) {
                            klineDataList.get(klineDataList.size() - 1).contractDepthDelta = parseFloatSafe(data.getData().get(1)) - parseFloatSafe(data.getData().get(2));
                        } else {
                            klineDataList.get(klineDataList.size() - 1).contractDepthDelta = parseFloatSafe(data.getData().get(3)) - parseFloatSafe(data.getData().get(4));
                        }
                        klineDataList.get(klineDataList.size() - 1).contractDepthMode = mode;
                    } else {
                        String params = gson.toJson(data.getParams());
                        sendUnsubscribe(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first, so refreshTask and onResume see the latest visibility.
        chartPending = isVisibleToUser;
        try {
            // Visible and resumed: restore the symbol, rebuild when dirty or never connected, then
            // track the page and reload the watch-list. Otherwise the delayed stop is scheduled
            // when a client and scheduler exist.
            if (isVisibleToUser && dataReady) {
                applyOpenKline();
                if (dataDirty || socketClient == null) {
                    applyChartSettings(true);
                }
                if (appHelper != null) {
                    appHelper.trackPage("chart", false);
                }
                // Tickers load only when configStore reports enabled.
                if (configStore.isEnabled()) {
                    presenter.loadCoinTickers();
                }
            } else {
                applyChartSettings(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onLoadMore(
            KLineChartView kLineChartView) {
        // Set before the request, so setKlineRows24 prepends the page.
        hasOverride = true;
        try {
            if (!klineDataList.isEmpty() && klineDataList.size() > 0) {
                // The first 10 characters of the millisecond time are the seconds: 1234567890000
                // gives 1234567890.
                endTime = String.valueOf(klineDataList.get(0).time).substring(0, 10);
                requestKlineData(period, indicatorType, endTime, false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showPanel() {
        try {
            Intent intent = new Intent(getActivity(), KlineSetHeightBarActivity.class);
            // Request code 111 makes onActivityResult split the charts again and resize the sub
            // area.
            startActivityForResult(intent, 111);
            if (appHelper != null) {
                appHelper.trackPage("chart_indic_editsub", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void hidePanel() {
        try {
            // Opens the indicator settings with type contract; no result is expected.
            Intent intent = new Intent(getActivity(), IndicatorsSettingActivity.class);
            intent.putExtra("type", "contract");
            startActivity(intent);
            if (appHelper != null) {
                appHelper.trackPage("chart_indic_editmain", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows24(List<List<String>> rows) {
        // Every arrival hides the error panel and loader and ends the charts' loading and refresh
        // state, whether or not parsing succeeds.
        llKlineError.setVisibility(View.GONE);
        refreshLayout.finishRefresh(true);
        setLoadingVisible(false);
        mainChart.finishLoading();
        chartView.finishLoading();
        try {
            /** 切换加载更多 */
            mainChart.setLoadMoreEnabled(true);
            chartView.setLoadMoreEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //首次加载主图
            if (!hasOverride) {
                /**
                 *取消订阅
                 */
                if (!firstLoad) {
                    unsubscribeAll();
                }
                firstLoad = false;
                // A new list replaces the old one; rows whose open column is null are skipped.
                klineDataList = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).get(1) != null) {
                        klineDataList.add(parseKlineBar(rows.get(i)));
                    }
                }
                /** 加载指标 */
                IndicatorCalculator.calculateAll(klineDataList);
                // An empty result throws here, which clears endTime and calls setLoadMoreEnabled(false) on both
                // charts in the catch block.
                lastUpdateTime = klineDataList.get(klineDataList.size() - 1).time;



                /** 设置适配器*/
                mainChart.setAdapter(chartAdapter);
                chartView.setAdapter(chartAdapter);
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chartAdapter.setData(klineDataList);
                        mainChart.endLongPress();
                        chartView.endLongPress();
                        chartAdapter.notifyDataChanged();
                        mainChart.finishLoading();
                        chartView.finishLoading();
                    }
                });
                // Requests every selected indicator and rebuilds their subscribe keys.
                reloadKlineTimes(true);
            } else {
                // Load-more page: the older bars are parsed into a separate list.
                List<KlineEntry> tempData = new ArrayList<>();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).get(1) != null) {
                        tempData.add(parseKlineBar(rows.get(i)));
                    }
                }
                // When the page's newest bar has the same time as the current first bar, it is
                // dropped so that bar appears once.
                if (tempData.get(tempData.size() - 1).time == klineDataList.get(0).time) {
                    tempData.remove(tempData.size() - 1);
                }
                // Older bars are prepended only if they end no later than the current first bar.
                // Indicators are recalculated on the merged list after the join.
                if (tempData.get(tempData.size() - 1).time <= klineDataList.get(0).time) {
                    tempData.addAll(klineDataList);
                    klineDataList = tempData;
                    IndicatorCalculator.calculateAll(klineDataList);
                    chartAdapter.setData(tempData);
                }
                // Indicator series are requested again for the same endTime, without adding
                // subscribe keys.
                reloadKlineTimes(false);

            }
            // Redraws; subscriptions are sent again only after a replacing load.
            refreshCharts();
        } catch (Exception e) {
            e.printStackTrace();
            //取消前面的时间
            endTime = "";
            // An empty load-more page also lands here, so paging stops once no older bars come
            // back.
            mainChart.setLoadMoreEnabled(false);
            chartView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void setKlineRows25(List<List<String>> rows) {
        try {
            // USD keys: 26 for the total, 31 for the split and 29 for the cumulative flow, each on
            // when 1; the unit fields become 1.
            int isChecked26 = getIntervalValue("26");
            int isChecked31 = getIntervalValue("31");
            int isChecked29 = getIntervalValue("29");
            float buyValue = 0;
            float sellValue = 0;
            int startIndex = 0;
            float total = 0;
            if (rows.size() > klineDataList.size()) {
                // Aligns the tail of rows with the list. With 120 rows and 100 bars, subList(20,
                // 120) yields 100 rows for indices 0..99, so every bar is written in this
                // branch.
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size());
                for (int i = 0; i < temp.size(); i++) {
                    buyValue = parseFloatSafe(temp.get(i).get(1));
                    sellValue = parseFloatSafe(temp.get(i).get(2));
                    if (isChecked26 == 1) {
                        klineDataList.get(i).buySellTotal = buyValue + sellValue;
                        klineDataList.get(i).buySellTotalUnit = 1;
                    }

                    if (isChecked31 == 1) {
                        klineDataList.get(i).buyVolume = buyValue;
                        // The sell value is stored negated, while the buy value is stored as is.
                        klineDataList.get(i).sellVolume = -sellValue;
                        klineDataList.get(i).buySellUnit = 1;
                    }
                    if (isChecked29 == 1) {
                        klineDataList.get(i).netFlowBuyUsd = buyValue;
                        klineDataList.get(i).netFlowSellUsd = sellValue;
                        // Each bar's cumulative is the running sum of netFlowBuyUsd minus
                        // netFlowSellUsd up to and including that bar.
                        total = total + DecimalMath.subtractFloat(klineDataList.get(i).netFlowBuyUsd, klineDataList.get(i).netFlowSellUsd);
                        klineDataList.get(i).cumulativeNetFlow = total;
                        klineDataList.get(i).netFlowUnit = 1;
                    }

                }
            } else {
                // Fewer or equal rows start at the candle matching the first row's time.
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    buyValue = parseFloatSafe(rows.get(i).get(1));
                    sellValue = parseFloatSafe(rows.get(i).get(2));
                    if (isChecked26 == 1) {
                        klineDataList.get(i + startIndex).buySellTotal = buyValue + sellValue;
                        klineDataList.get(i + startIndex).buySellTotalUnit = 1;
                    }

                    if (isChecked31 == 1) {
                        klineDataList.get(i + startIndex).buyVolume = buyValue;
                        klineDataList.get(i + startIndex).sellVolume = -sellValue;
                        klineDataList.get(i + startIndex).buySellUnit = 1;
                    }
                    if (isChecked29 == 1) {
                        klineDataList.get(i + startIndex).netFlowBuyUsd = buyValue;
                        klineDataList.get(i + startIndex).netFlowSellUsd = sellValue;
                    }

                }
                // The running total is rebuilt over the whole list from index 0. Bars not covered
                // by rows add whatever netFlowBuyUsd and netFlowSellUsd they already hold.
                if (isChecked29 == 1) {
                    for (int i = 0; i < klineDataList.size(); i++) {
                        total = total + DecimalMath.subtractFloat(klineDataList.get(i).netFlowBuyUsd, klineDataList.get(i).netFlowSellUsd);
                        klineDataList.get(i).cumulativeNetFlow = total;
                        klineDataList.get(i).netFlowUnit = 1;
                    }
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setKlineRows26(List<List<String>> rows) {
        try {
            int startIndex = 0;
            // Newest rows only when the response is longer than the list.
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size());
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).aggregatedLongLiquidation = parseFloatSafe(temp.get(i).get(2));
                    // Column 2 feeds aggregatedLongLiquidation and column 1 feeds
                    // aggregatedShortLiquidation, which is stored negated.
                    klineDataList.get(i).aggregatedShortLiquidation = -parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                // Otherwise rows start at the candle matching the first row's time.
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).aggregatedLongLiquidation = parseFloatSafe(rows.get(i).get(2));
                    klineDataList.get(i + startIndex).aggregatedShortLiquidation = -parseFloatSafe(rows.get(i).get(1));
                }
            }

            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPeriodChanged(String select, int index) {
        // Stores the chosen order book tick and its index and sends a subscribe for it. The tick
        // is inserted unquoted, so tick 1 becomes "tick":1.
        String key = coin + ":" + exchange + ":1:" + contractCurrency;
        tickSize = select;
        depthIndex = index;
        String channel = KlineCache.orderBookSubscription =
                "{\"method\":\"subscribe\",\"params\":{\"channel\":\"orderBook\",\"key\":\"" + key + "\",\"tick\":" +
                        tickSize + "}}";
        // The old tick is not unsubscribed here; its frames are unsubscribed on arrival, since
        // they no longer match tickSize.
        socketClient.send(channel);
    }

    @Override
    public void setKlineRows27(List<List<String>> rows) {
        try {
            int startIndex = 0;
            // Column 1 is the volume comparison, aligned like the other row setters.
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size());
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).volCompare = parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).volCompare = parseFloatSafe(rows.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKlineRows28(List<List<String>> rows) {
        try {
            int startIndex = 0;
            // Column 1 is the global account ratio.
            if (rows.size() > klineDataList.size()) {
                List<List<String>> temp = rows.subList(rows.size() - klineDataList.size(), rows.size());
                for (int i = 0; i < temp.size(); i++) {
                    klineDataList.get(i).globalAccountRatio = parseFloatSafe(temp.get(i).get(1));
                }
            } else {
                startIndex = findSelectedIndex(rows);
                for (int i = 0; i < rows.size(); i++) {
                    klineDataList.get(i + startIndex).globalAccountRatio = parseFloatSafe(rows.get(i).get(1));
                }
            }
            chartAdapter.notifyDataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
