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
import app.chart.util.ChartTouchListener2;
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

/**
 * Screen fragment for one instrument's kline chart, tick list and order book. Bound views are
 * marked Nullable, but the methods shown dereference them directly, so they run only with a layout
 * that has those ids.
 */
public class KlineFragment extends BaseFragment<KlinePresenter>
        implements KlineRefreshCallback, IndicatorPanelCallback, PeriodCallback,
        KlineView, MessageListener, KLineChartView.a_2, ChartTouchListener2,
        TouchListener, BooleanCallback {

    /** 订单簿列表 */
    private static List<BaseOrderBookModel> orderBookList = new ArrayList<>();

    /** 价格精度（tick）列表 */
    public static List<String> KLINE_SYMBOLS = new ArrayList<>();

    /** 屏幕方向，1 为竖屏 */
    private static int orientation = 1;

    /** 横屏周期 RadioButton */
    @BindView(R.id.h_fiveM) @Nullable RadioButton tvfiveM;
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

    @BindView(R.id.klinePager) @Nullable NoScrollViewPager klinePager;

    private boolean firstLoad = true;

    @BindView(R.id.cb_collection)
    @Nullable
    CheckBox cbCollection;

    private boolean chartPending = false;

    @BindView(R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;

    private boolean dataReady = false;

    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;

    private Map<String, Integer> indicatorParams;

    @BindView(R.id.h_iv_Horizontal)
    @Nullable
    ImageView h_ivHorizontal;

    private KlineOrderBookFragmentF orderBookFragment;
    private List<Fragment> fragments;
    private List<String> pageTitles;

    @BindView(R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;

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
     * Pending kline bars, separate from klineDataList.
     */
    private List<KlineEntry> pendingKlineData = new ArrayList<>();

    @BindView(R.id.MainKlineScrollView)
    @Nullable
    MyKlineScrollView mainScrollView;

    /** 延迟任务调度器 */
    private DelayedTaskScheduler dataProvider;

    private MyPagerAdapter pagerAdapter;

    /** 主图指标：MAIN_NONE/MA/EMA/BOLL */
    private String mainIndicator = "MA";

    private String optionalId;

    /** 合约类型 */
    private String contractType = "1";

    @BindView(R.id.ll_kline_error)
    @Nullable
    LinearLayout llKlineError;

    @BindView(R.id.iv_kline_error)
    @Nullable
    ImageView ivKlineError;

    @BindView(R.id.iv_ex_logo)
    @Nullable
    ImageView ivExLogo;

    @BindView(R.id.iv_allred)
    @Nullable
    ImageView iv_allred;

    private KLineChartView chartView;

    private KLineChartView mainChart;

    private float axisWidth;

    private float scaleRatio;

    private float candleWidth;

    private float gapWidth;

    private int selectedPosition;

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    private float touchStartX;

    private float touchStartY;

    @BindView(R.id.amount)
    @Nullable
    TextView amount;

    private float touchLastX;

    /** 上一次价格 (判断涨跌颜色) */
    private double lastPrice;

    private int indicatorColor;

    private float touchLastY;

    @BindView(R.id.tv_range)
    @Nullable
    TextView tvRange;

    private float closePrice;

    @BindView(R.id.tv_prices)
    @Nullable
    TextView tvPrices;

    /** 上涨颜色 */
    private int riseColor;

    private float oiOpen;

    /** 当前 K 线数据列表 */
    private List<KlineEntry> klineDataList;

    private float candleGap;

    private int subChartIndex;

    private List<EndpointInfo> indicators;

    private List<KlineCoinTickersModel> coinTickers;

    @BindView(R.id.title_group)
    @Nullable
    ViewGroup title_group;

    @BindView(R.id.text1)
    @Nullable
    TextView text1;

    @BindView(butterknife.R.id.text2)
    @Nullable
    TextView text2;

    @BindView(R.id.text4)
    @Nullable
    TextView text3;

    private float downX;

    @BindView(R.id.more)
    @Nullable
    TextView more;

    private float downY;

    @BindView(R.id.SubKlineScrollView)
    @Nullable
    MyKlineScrollView subScrollView;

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

    private int depthIndex = 0;

    @BindView(R.id.index)
    @Nullable
    TextView index;

    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;

    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;

    private String aggregatePrefix = "ALL#";

    private long lastUpdateTime;

    private String tickSize = "0.1";

    private float moveDistance;

    @BindView(R.id.h_rgTime)
    @Nullable
    RadioGroup hrgTime;

    @BindView(R.id.h_tv_range)
    @Nullable
    TextView hTvRange;

    @BindView(R.id.h_title)
    @Nullable
    TextView hTitle;

    @BindView(R.id.h_index_group)
    @Nullable
    Group hIndexGroup;

    @BindView(R.id.adapter_loading_progressbar)
    @Nullable
    ProgressBar adapterLoadingProgressbar;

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

    @BindView(R.id.h_rgIndexs)
    @Nullable
    RadioGroup hrgIndexs;

    private KlineDataAdapter chartAdapter;

    private int chartType;

    private String defaultTick = "0.1";

    @BindView(R.id.high)
    @Nullable
    TextView high;

    @BindView(R.id.low)
    @Nullable
    TextView low;

    /** 指标面板 Dialog */
    private KlineIndexDialog indexDialog = new KlineIndexDialog();

    private int fallColor;

    @BindView(R.id.tv_price)
    @Nullable
    TextView tvPrice;

    @BindView(R.id.h_tv_price)
    @Nullable
    TextView hTvPrice;

    private KlineEntry currentModel;

    Unbinder unbinder;

    private String symbolName;

    private String price;

    private String defaultTimeLabel;

    private String marketName;

    private KlineTimeAdapter timeAdapter;

    private SocketClient socketClient;

    private Gson gson = new Gson();

    private String coin = "BTC";

    private String period = "m15";

    private String indicatorType = "";

    private String endTime = "";

    /**
     * Cleared together with endTime on every period change.
     */
    private boolean hasOverride = false;

    /** chartPending 与 dataReady 未同时为 true 时断开连接 */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Disconnects unless both chartPending and dataReady are true. Either flag being false
            // is enough.
            if (!chartPending || !dataReady) {
                socketClient.disconnect();
                // Only this task sets the flag here, recording that the socket was closed by the
                // timer.
                disconnected = true;
            }
        }
    };

    /**
     * Set to true only by refreshTask in this file.
     */
    private boolean disconnected = false;

    private List<Integer> indexList = new ArrayList<>();

    /**
     * 应用图表设置
     * @param first true 时重置并重绘图表，否则延迟执行 refreshTask
     */
    private void applyChartSettings(boolean first) {
        // Separate try blocks, so a failed reset or full-screen switch still lets the indicator
        // periods and chart setup run.
        if (first) {
            try {
                resetChart();
                if (orientation == 1) {
                    setFullScreen(false);
                } else {
                    setFullScreen(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String indicator = userInfo.getMainIndicator();
                // MAIN_NONE has no periods to load. This must match the string that
                // bindIndexGroupListener saves.
                if (!indicator.equals("MAIN_NONE")) {
                    // The saved params for the indicator are read under the keys Index1 to Index5.
                    Map<String, Integer> map = userInfo.getIndicatorParams(indicator);
                    IndicatorCalculator.setPeriods(
                            map.get("Index1"),
                            map.get("Index2"),
                            map.get("Index3"),
                            map.get("Index4"),
                            map.get("Index5"),
                            indicator);
                }

                mainChart.y0();
                mainChart.z0();
                mainChart.x0();

                // Both charts get the same calls, in the same order, so they stay in step.
                chartView.y0();
                chartView.z0();
                chartView.x0();
                setLoadingVisible(false);
                // Runs only if everything earlier in this try succeeded, so the loading bar can
                // stay visible after an exception.
                mainChart.setStep(KLINE_SYMBOLS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Without a socket or scheduler nothing is scheduled, and refreshTask never runs
                // from here.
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
        ViewGroup.MarginLayoutParams lp =
                (ConstraintLayout.LayoutParams) subScrollView.getLayoutParams();
        int selected = userInfo.getSubIndicators().size();
        int baseHeight = (int) getResources().getDimension(R.dimen.chart_bottom);

        // Rows = max(1, selected + 1), capped at 5 only when the height limit is on. Example: a 60
        // dp row with 2 sub indicators gives base + 3 × px(60). With 7 indicators and the limit
        // on, it gives base + 5 × px(60).
        if (selected == 0) {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubChartHeight(), getResources()) + baseHeight;
        } else if (userInfo.isSubChartHeightLimited() && selected > 4) {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubChartHeight(), getResources()) * 5 + baseHeight;
        } else {
            lp.height = DimensionUtil.dpToPx(userInfo.getSubChartHeight(), getResources()) * (selected + 1) + baseHeight;
        }
        subScrollView.setLayoutParams(lp);
    }

    /** 设置主图是否以分时线绘制 */
    private void setMainDrawLines(boolean show) {
        mainChart.q0();
        mainChart.setMainDrawLine(show);
        chartView.q0();
        chartView.setMainDrawLine(show);
    }

    /** 周期选择监听 */
    private void bindTimeGroupListener() {
        hrgTime.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Every period change drops the override and end time, so the request
                        // starts fresh.
                        hasOverride = false;
                        endTime = "";
                        more.setText(defaultTimeLabel);
                        more.setSelected(false);
                        // The first checked change skips unsubscribeAll. Every later change calls
                        // it before the new period is requested.
                        if (!firstLoad) unsubscribeAll();
                        firstLoad = false;

                        switch (checkedId) {
                            // h_Line maps to "1m" and h_oneM maps to "m1". These are different
                            // keys: only "1m" switches the charts to line drawing.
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
                            // An unknown id keeps the previous period, and that period is still
                            // saved and requested again.
                            default:
                                break;
                        }

                        if (period.equals("1m")) {
                            setMainDrawLines(true);
                        } else {
                            setMainDrawLines(false);
                        }

                        // Runs after period is assigned, because the label and time list read the
                        // new value.
                        updateTimeLabel();
                        initKlineTimes();
                        userInfo.saveKlinePeriod(period);
                        // Static, so it is set before the request that parses the new bars.
                        KlineEntry.currentPeriod = period;
                        requestKlineData(period, indicatorType, "", false);
                        checkNetwork();
                    }
                });
    }

    /** 主图指标切换 */
    private void bindIndexGroupListener() {
        hrgIndexs.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Both charts are switched to the same MaType, so they never show
                        // different main indicators.
                        mainChart.q0();
                        chartView.q0();
                        switch (checkedId) {
                            case R.id.rb_MainHide:
                                mainChart.p(MaType.NONE);
                                chartView.p(MaType.NONE);
                                mainIndicator = "MAIN_NONE";
                                break;
                            case R.id.rb_boll:
                                mainChart.p(MaType.BOLL);
                                chartView.p(MaType.BOLL);
                                mainIndicator = "BOLL";
                                break;
                            case R.id.rb_ema:
                                mainChart.p(MaType.EMA);
                                chartView.p(MaType.EMA);
                                mainIndicator = "EMA";
                                break;
                            case R.id.rb_ma:
                                mainChart.p(MaType.MA);
                                chartView.p(MaType.MA);
                                mainIndicator = "MA";
                                break;
                            default:
                                break;
                        }
                        // Always saved, even for an unknown id, in which case the previous value
                        // is written again.
                        userInfo.saveMainIndicator(mainIndicator);
                    }
                });
    }

    /** 将一组字符串字段解析为 KlineEntry */
    private KlineEntry parseKlineBar(List<String> data) {
        currentModel = new KlineEntry();
        currentModel.setHigh(parseFloatSafe(data.get(2)));
        currentModel.setOpen(parseFloatSafe(data.get(1)));
        currentModel.setLow(parseFloatSafe(data.get(3)));
        currentModel.setClose(parseFloatSafe(data.get(4)));
        currentModel.setTime(parseTimeMillis(data.get(0)));
        currentModel.setVolume(parseFloatSafe(data.get(5)));
        return currentModel;
    }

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
            // -1 means the period is not in the user's shortcut list, so the label is taken from
            // the full resource arrays.
            int selectedIndex = userInfo.getKlineTimes().indexOf(period);
            timeAdapter.setSelectedPosition(selectedIndex);

            if (selectedIndex == -1) {
                String[] displayTimes = getResources().getStringArray(R.array.new_kline_time);
                String[] timeKeys = getResources().getStringArray(R.array.new_kline_time_key);
                // Relies on new_kline_time and new_kline_time_key being parallel arrays of the
                // same order and length.
                int idx = Arrays.asList(timeKeys).indexOf(period);
                // If the period is in neither list, get(-1) throws, the catch below runs, and the
                // label keeps its old text.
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
        // Empty or null input leaves the text, the color and lastPrice unchanged. Non-numeric
        // input throws NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(rawPrice)) {
            double dbPrice = Double.parseDouble(rawPrice);
            String formatted = VolumeFormatter.formatDecimal(dbPrice, KLINE_SYMBOLS.get(0));

            if (tvPrice.getVisibility() == View.VISIBLE) {
                tvPrice.setText(formatPrice(formatted));
            }
            if (hTvPrice.getVisibility() == View.VISIBLE) {
                hTvPrice.setText(formatPrice(formatted));
            }
            if (tvPrices.getVisibility() == View.VISIBLE) {
                tvPrices.setText("$" + formatPrice(formatted));
            }

            // The color is picked by comparing with the previous call. lastPrice starts at 0.0, so
            // the first positive price gets riseColor.
            if (dbPrice > lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(riseColor);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(riseColor);
            } else if (dbPrice < lastPrice) {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(fallColor);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(fallColor);
            } else {
                if (tvPrice.getVisibility() == View.VISIBLE) tvPrice.setTextColor(chartType);
                if (hTvPrice.getVisibility() == View.VISIBLE) hTvPrice.setTextColor(chartType);
            }
            // Updated after the comparison, so the next call compares against this price.
            lastPrice = dbPrice;
        }
    }

}
