/*
 * Draws a candlestick chart with an order-book heatmap attached to each candle, and keeps both
 * current over a socket stream. History arrives through the presenter. showNumericSeries builds
 * klineList from candle rows. showMixedSeries parses heatmap rows on a single worker thread and
 * then, on the main thread, colours them and attaches them to the candles with the same
 * millisecond time. onMessage then rewrites the newest candle and its heatmap, or appends a new
 * candle. The two-way slider picks a fraction of maxValue at each end, and those bounds feed
 * HeatColorMapper when rows are recoloured. The socket follows three flags (userVisible, resumed,
 * chartVisible): restart connects and reloads, disconnectSocket unsubscribes and drops the client,
 * and a change of market, exchange or interval unsubscribes before reset() reloads.
 */
package com.fenlezo.androidapp.app.home.fragment;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.callback.ChartCallback;
import app.callback.ListenerHub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.model.WsOrderBookModel;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.fenlezo.androidapp.app.market.model.WsRespondOrderModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.TwoWayRattingBar;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xiandanxiaohai.AndroidBybt.R;

import config.ApiConfig;

import app.data.presenter.ChartDataPresenter;

import app.chart.util.HeatColorMapper;

import chart.indicator.MaType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;

import org.json.JSONException;
import org.json.JSONObject;

import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;

import app.home.view.SeriesView;

import app.util.AppInfo;
import app.util.CountdownFormatter;
import app.util.DateFormats;
import app.util.DelayedTaskScheduler;
import app.util.TotpGenerator;

public class OrderHeatmapKlineFragment extends BaseFragment<ChartDataPresenter> implements RadioGroup.OnCheckedChangeListener,
        TwoWayRattingBar.StopTrackingListener,
        SeriesView, KLineChartView.OnLoadMoreListener, MessageListener, ChartCallback {
    /**
     * Builds the fragment with an empty arguments bundle; every setting starts from the field
     * defaults below.
     */
    public static OrderHeatmapKlineFragment newInstance() {
        Bundle args = new Bundle();
        OrderHeatmapKlineFragment fragment = new OrderHeatmapKlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @BindView(R.id.rb_Perpetual)
    RadioButton rb_Perpetual;
    @Nullable
    @BindView(R.id.rb_SPOT)
    RadioButton rb_SPOT;
    @Nullable
    @BindView(R.id.tv_exchange_selet)
    TimeSelectButton tvExchangeSelet;
    @Nullable
    @BindView(R.id.tv_time)
    TimeSelectButton tv_time;
    @Nullable
    @BindView(R.id.pb1)
    ProgressBar ProgressBar1;
    @Nullable
    @BindView(R.id.iv_logo1)
    ImageView iv_logo1;
    @Nullable
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Nullable
    @BindView(R.id.ll_top_button)
    LinearLayout ll_top_button;
    @Nullable
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    @Nullable
    @BindView(R.id.refreshLayout)
    LinearLayout refreshLayout;

    @Nullable
    @BindView(R.id.twoWayRattingBar)
    TwoWayRattingBar twoWayRattingBar;
    @Nullable
    @BindView(R.id.orderChartView)
    KLineChartView kLineChartView;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @Nullable
    @BindView(R.id.fl)
    FrameLayout fl;
    @Nullable
    @BindView(R.id.iv_Horizontal)
    ImageView ivHorizontal;
    @Nullable
    @BindView(R.id.tv_left)
    TextView tv_left;
    @Nullable
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Theme-dependent drawable and text colour, chosen once in initData and applied to the market
     * buttons and the range labels.
     */
    private int rbBackgroundRes, textColor;
    /**
     * Half the screen width in pixels, measured in setupChart and handed to setRightSpace after
     * each fresh candle load.
     */
    private int halfWidth;
    /**
     * The scheduler runs the delayed disconnect, the executor parses heatmap history off the main
     * thread, and the handler brings that result back to the main thread.
     */
    private DelayedTaskScheduler scheduler;
    private ExecutorService executor;
    private Handler handler;
    /**
     * Open time in milliseconds of the newest candle. Socket candles carrying this time update
     * that candle in place; later times are appended.
     */
    private Long lastTime;
    private KlineDataAdapter klineAdapter;
    /**
     * Candles in ascending time order. Index 0 is the oldest and supplies endTime for paging; the
     * last index is the live candle that socket messages change.
     */
    private List<KlineEntry> klineList;
    private HeatColorMapper colorMapper;
    /**
     * Current selection: symbol carries the exchange and market prefix, interval is a code such as
     * m5, and count is the number of candles requested.
     */
    private String symbol = "Binance_BTCUSDT", interval = "m5", count = "300";
    /**
     * After each in-place update of the live candle, holds one separate copy of it.
     */
    private List<KlineEntry> latestEntries = new ArrayList<>();
    /**
     * Lifecycle and page-visibility flags; the socket is kept or started only when these and
     * chartVisible are all true.
     */
    private boolean userVisible = false, resumed = false;
    /**
     * Number of heatmap rows requested per history call, passed beside count.
     */
    private String size = "300";
    /**
     * Upper time bound in seconds for history requests. It is cleared for a fresh load and set
     * from the oldest candle when paging back.
     */
    private String endTime = "";
    /**
     * True while an older page is being fetched. It makes both history callbacks prepend and keep
     * the current colour bounds instead of rebuilding.
     */
    private boolean loadingMore = false;
    /**
     * False once a fresh candle load has finished; later fresh loads first unsubscribe the old
     * streams.
     */
    private boolean firstLoad = true;
    private Gson gson = new Gson();
    /**
     * Heatmap rows keyed by candle time in milliseconds. Each showMixedSeries call rebuilds it,
     * and the main-thread step then copies its rows onto matching candles.
     */
    private Map<Long, List<List<Double>>> heatmapCache;
    private SocketClient socketClient;

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // The passed presenter is ignored; a new one is created each time.
        return new ChartDataPresenter();
    }

    /**
     * 处理K线数据
     **/
    private void handleKlineMessage(String result, String group) {
        // A candle message's data array is read as [open time in seconds, open, high, low, close],
        // the same layout toKlineEntry uses.
        if (!TextUtils.isEmpty(result)) {
            // Messages that arrive before the first history load has built klineList are dropped.
            if (klineList != null) {
                WsRespondOrderModel respondOrderModel = gson.fromJson(result, WsRespondOrderModel.class);
                // A message without a listenerGuid is ignored.
                if (TextUtils.isEmpty(respondOrderModel.getParams().getListenerGuid()))
                    return;
                List<Number> data = respondOrderModel.getData();
                int index = klineList.size() - 1;
                // Seconds become milliseconds to match candle times, so 60 becomes 60000.
                long time = data.get(0).longValue() * 1000;
                WsRespondOrderModel.ParamsBean paramsBean = respondOrderModel.getParams();
                // group is the currently selected channel. The symbol is matched with contains
                // because the subscription symbol carries a "#channel" suffix.
                if (group.equals(paramsBean.getChannel()) && paramsBean.getInterval().equals(interval)
                        && paramsBean.getSymbol().contains(symbol)) {

                    // 当前K线更新
                    if (time == lastTime) {
                        // Same open time as the live candle, so that candle is overwritten in
                        // place rather than a new one added.
                        latestEntries.clear();
                        KlineEntry entry = klineList.get(index);
                        entry.high = data.get(2).floatValue();
                        entry.open = data.get(1).floatValue();
                        entry.low = data.get(3).floatValue();
                        entry.close = data.get(4).floatValue();
                        entry.time = time;
                        // The countdown is computed from the raw seconds value and the current
                        // interval.
                        entry.countdown = CountdownFormatter.formatCountdown(String.valueOf(data.get(0)), interval);
                        klineAdapter.updateItem(index, entry);

                        // A separate copy of the updated candle goes into latestEntries, which
                        // holds only this one entry.
                        KlineEntry newEntry = new KlineEntry();
                        newEntry.setHigh(data.get(2).floatValue());
                        newEntry.setOpen(data.get(1).floatValue());
                        newEntry.setLow(data.get(3).floatValue());
                        newEntry.setClose(data.get(4).floatValue());
                        newEntry.setTime(time);
                        latestEntries.add(newEntry);
                        lastTime = time;

                    } else if (time > klineList.get(index).time) {// 新K线
                        // A strictly later open time starts a new candle. A time older than the
                        // last candle matches neither branch and is ignored.
                        klineList.add(toKlineEntry(data));
                        klineAdapter.appendData(klineList);
                        lastTime = time;
                    }
                } else {
                    // 取消旧的订阅
                    String unsubscribe = "{\"method\":\"unsubscribe\",\"params\":{\"listenerGuid\":\"" +
                            symbol + "#_" +
                            group + "_" +
                            respondOrderModel.getParams().getInterval() +
                            "\",\"symbol\":\"" +
                            symbol + "#" +
                            group +
                            "\",\"interval\":\"" +
                            respondOrderModel.getParams().getInterval() +
                            "\",\"channel\":\"" +
                            group +
                            "\"}}";

                    // The message belongs to another channel, interval or symbol. The unsubscribe
                    // body pairs the current symbol and group with the message's own interval, in
                    // the same symbol#_channel_interval guid layout that subscribe() builds.
                    socketClient.send(unsubscribe);
                }

            }
        }
    }

    /**
     * Returns the largest value at index 1 among rows whose index-0 key is at least 500; shorter
     * rows and lower keys are skipped. For rows [[400,9],[600,3],[700,5]] the result is 5, because
     * 9 sits under a key below 500. When no row qualifies, Double.MIN_VALUE comes back.
     */
    public double findMaxValue(List<List<Double>> data) {
        double maxValue = Double.MIN_VALUE;
        for (List<Double> entry : data) {
            if (entry.size() > 1 && entry.get(0) >= 500.0) {
                double value = entry.get(1);
                if (value > maxValue) {
                    maxValue = value;
                }
            }
        }
        return maxValue;
    }

    /**
     * Largest heatmap value seen for the current selection. The slider ratios are multiplied by it
     * to get the colour bounds.
     */
    private double maxValue = Double.MIN_VALUE;


    /**
     * 断开 loading
     **/
    @Override
    public void showText(String text) {
        // Called with a text result from the presenter; it ends the spinner and chart loading so
        // paging can be tried again.
        try {
            showProgress(false);
            kLineChartView.finishLoading();
            kLineChartView.setLoadMoreEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return (R.layout.fragment_orderbook_heatmap_kline);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // A single thread runs heatmap parsing jobs one at a time, in the order loads
            // complete.
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());

            // Registers with the parent HomeListFragment when this fragment is nested in one.
            if (getParentFragment() instanceof HomeListFragment) {
                HomeListFragment parentFragment = (HomeListFragment) getParentFragment();
                parentFragment.addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picks night or day resources for the radio group, buttons, logo and refresh icon.
        if (MyApplication.isNightMode) {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            rbBackgroundRes = R.drawable.base_rb_select_n;
            textColor = getResources().getColor(R.color.fff);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
            ivRefresh.setImageResource(R.mipmap.refresh_w);
        } else {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            rbBackgroundRes = R.drawable.base_rb_select_w;
            textColor = getResources().getColor(R.color.OOO);
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            ivRefresh.setImageResource(R.mipmap.refresh_n);
        }
        tv_left.setTextColor(textColor);
        tv_right.setTextColor(textColor);
        rb_Perpetual.setBackgroundResource(rbBackgroundRes);
        rb_SPOT.setBackgroundResource(rbBackgroundRes);
        rb_Perpetual.setTextColor(textColor);
        rb_SPOT.setTextColor(textColor);
        // 设置图表参数
        setupChart();

        // While dragging, only the ratios change; recolouring waits for onStopTracking. A negative
        // left position is clamped to 0.
        twoWayRattingBar.setOnProgressChangeListener(new TwoWayRattingBar.ProgressChangeListener() {
            @Override
            public void onLeftProgressChanged(float progress) {
                leftRatio = progress;
                if (progress < 0) {
                    leftRatio = 0;
                }
            }

            @Override
            public void onRightProgressChanged(float progress) {
                rightRatio = progress;
            }
        });
        twoWayRattingBar.setOnStopTrackingTouchListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // A shared scheduler instance that queues the delayed disconnect task.
        scheduler = DelayedTaskScheduler.getInstance();
    }

    /**
     * Slider positions as fractions of maxValue. The right end defaults to 0.2, and resetRange
     * restores these per channel.
     */
    private float leftRatio = 0, rightRatio = 0.2F;
    /**
     * Absolute colour bounds, equal to the ratios times maxValue; a right bound of 0 means no
     * colours are applied.
     */
    private double leftValue = 0, rightValue = 0;

    @Override
    public void onStopTracking(float LeftSliderPos, float RightSliderPos) {
        leftRatio = LeftSliderPos;
        rightRatio = RightSliderPos;
        applyHeatmapRange(true);
    }

    /**
     * Bounds are ratio times maxValue. With maxValue 1000 and ratios 0.1 and 0.3, the bounds are
     * 100 and 300 and the labels show "100" and "300". Sliding is locked while rows are rewritten.
     * When isApply is false, only the labels change.
     */
    private void applyHeatmapRange(boolean isApply) {
        try {
            twoWayRattingBar.setSlidingEnabled(false);
            if (klineList != null) {
                leftValue = leftRatio * maxValue;
                rightValue = rightRatio * maxValue;
                tv_left.setText((int) leftValue + "");
                tv_right.setText((int) rightValue + "");
                if (isApply) {
                    // A new mapper is built for the new bounds, and each candle's rows get a
                    // colour from it.
                    colorMapper = new HeatColorMapper(leftValue, rightValue);
                    if (klineList != null && !klineList.isEmpty()) {
                        for (int i = 0; i < klineList.size(); i++) {
                            applyColors(klineList.get(i).heatmapData, colorMapper, leftValue, rightValue);
                        }
                    }
                    // Redraws so the chart picks up the colours just written into the rows.
                    klineAdapter.notifyDataChanged();
                }
            }
            twoWayRattingBar.setSlidingEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are [key, value] or [key, value, colour]. Any colour at index 2 is removed, and a new
     * one from the mapper is appended for the value. With bounds 0 to 200, [600, 40] becomes [600,
     * 40, colour]. Rows of one element or fewer are left as they are, and a null list does
     * nothing.
     */
    public void applyColors(List<List<Double>> data, HeatColorMapper mapper, Double minBgs, Double maxBgs) {
        if (data != null) {
            if (mapper == null) {
                mapper = new HeatColorMapper(minBgs, maxBgs);
            }
            for (List<Double> innerList : data) {
                if (innerList.size() > 1) {
                    double value = innerList.get(1);
                    if (innerList.size() > 2) {
                        innerList.remove(2);
                    }
                    // With an upper bound of 0 the old colour is still removed and no new one is
                    // added, so the rows go back to two elements.
                    if (maxBgs != 0) {
                        innerList.add((double) mapper.getColor(value, minBgs, maxBgs));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from another activity, the next resume or visibility change rebuilds the
        // socket.
        needsReconnect = true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 取消全部订阅
        kLineChartView.setOrderScaleX(orderScaleX);
        // The unsubscribe bodies come from KlineCache, which still describes the old symbol and
        // channel, so this must run before those fields change below.
        unsubscribeAll();
        // Perpetual uses the kline channel and spot uses spot_kline; both start again on Binance
        // BTCUSDT.
        switch (checkedId) {
            case R.id.rb_Perpetual:
                perpetual = true;
                symbol = "Binance_BTCUSDT";
                channel = "kline";
                break;
            case R.id.rb_SPOT:
                perpetual = false;
                symbol = "Binance_SPOT_BTCUSDT";
                channel = "spot_kline";
                break;
        }
        try {
            klineAdapter.clearData();
            tvExchangeSelet.setText("Binance BTCUSDT");
            // reset() clears the range, reloads history and re-subscribes for the new channel.
            reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * perpetual controls which exchange list the popup offers; channel is the candle stream name
     * used in every subscription body.
     */
    private boolean perpetual = true;
    private String channel = "kline";
    /**
     * Static, so it is shared by all instances of this fragment: 1 is portrait and 2 is landscape.
     */
    private static int orientation = 1;
    /** Base32 secret of the history request's TOTP code: the setting (system property) "heatmap.totp". */
    private String totpSecret = System.getProperty("heatmap.totp", "YOUR_TOTP_SECRET");
    /**
     * Set when the socket was dropped or the activity returned. Lifecycle callbacks then call
     * restart even if a client object exists.
     */
    private boolean needsReconnect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and click handlers to the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭线程池
        if (executor != null) {
            // Stops the heatmap worker from taking new jobs once the fragment is destroyed.
            executor.shutdown();
        }
    }

    // 横竖屏
    @Optional
    @OnClick(R.id.iv_Horizontal)
    public void onHorizontalClicked() {
        // Each tap flips between portrait and landscape, with full screen on in landscape.
        try {
            if (orientation == 1) {
                orientation = 2;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setFullscreen(true);
            } else {
                orientation = 1;
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullscreen(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full screen notifies ListenerHub listeners, sets the full-screen and no-limits window flags,
     * and hides the top buttons; leaving full screen reverses each of these steps.
     */
    private void setFullscreen(boolean fullscreen) {
        try {
            if (fullscreen) {
                ListenerHub.notifyVisibility(true);
                ListenerHub.notifyOptionToggle(true);
                ListenerHub.notifyCandleVisibility(true);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
                getActivity()
                        .getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                ll_top_button.setVisibility(View.GONE);
            } else {
                ListenerHub.notifyVisibility(false);
                ListenerHub.notifyOptionToggle(false);
                ListenerHub.notifyCandleVisibility(false);
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setAttributes(attrs);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                ll_top_button.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by onVisibilityChanged; it is the third condition for keeping the socket open.
     */
    private boolean chartVisible = false;

    /**
     * Runs after the delay and disconnects only if the page is still hidden or paused, so coming
     * back within the delay keeps the connection.
     */
    private Runnable unsubscribeTask = new Runnable() {
        @Override
        public void run() {
            if (!userVisible || !resumed || !chartVisible) {
                disconnectSocket();
            }
        }
    };

    /**
     * Enabling always runs a full restart and reload. Disabling does not close at once: it
     * schedules the check 15000 ms later, and only when a client and scheduler exist.
     */
    private void toggleSocket(boolean enable) {
        try {
            if (enable) {
                restart();
            } else if (socketClient != null && scheduler != null) {
                scheduler.scheduleDelayed(unsubscribeTask, 15 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing disconnects immediately, with no delay, and ends any paging in progress.
        resumed = false;
        loadingMore = false;
        disconnectSocket();
    }

    /**
     * Sends unsubscribe bodies for the candle and heatmap streams, which also replace the bodies
     * cached in KlineCache, then stops the client and marks a reconnect as needed.
     */
    private void disconnectSocket() {
        try {
            if (socketClient != null) {
                // 先取消订阅
                KlineCache.klineMessage = "{\"method\":\"unsubscribe\",\"params\":{\"listenerGuid\":\"" +
                        symbol + "#_" +
                        channel + "_" +
                        interval +
                        "\",\"symbol\":\"" +
                        symbol + "#" +
                        channel +
                        "\",\"interval\":\"" +
                        interval +
                        "\",\"channel\":\"" +
                        channel +
                        "\"}}";
                socketClient.send(KlineCache.klineMessage);

                // 取消订阅
                KlineCache.heatmapMessage = "{\"method\":\"unsubscribe\",\"params\":{\"listenerGuid\":\"" +
                        symbol + "#_" +
                        "heatmap" + "_" +
                        interval +
                        "\",\"symbol\":\"" +
                        symbol + "#" +
                        "heatmap" +
                        "\",\"interval\":\"" +
                        interval +
                        "\",\"channel\":\"heatmap\"}}";

                socketClient.send(KlineCache.heatmapMessage);


                // A null client is what onResume, setUserVisibleHint and onVisibilityChanged check
                // before restarting.
                this.socketClient.stop();
                this.socketClient = null;
                needsReconnect = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        try {
            if (userVisible) {
                if (needsReconnect || socketClient == null) {
                    toggleSocket(true);
                }
            } else {
                toggleSocket(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;

        try {
            if (isVisibleToUser && resumed) {
                if (needsReconnect || socketClient == null) {
                    toggleSocket(true);
                }
            } else {
                toggleSocket(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.tv_exchange_selet)
    public void onViewClicked() {
        // The order of these entries matters: the popup handler maps spot positions 2 and 3 to
        // fixed Coinbase symbols.
        List<String> list = new ArrayList<>();
        if (perpetual) {
            list.add("Binance BTCUSDT");
            list.add("Binance ETHUSDT");
        } else {
            list.add("Binance BTCUSDT");
            list.add("Binance ETHUSDT");
            list.add("Coinbase BTCUSD");
            list.add("Coinbase ETHUSD");
        }
        showPopup(getActivity(), list, tvExchangeSelet, "ex");
    }

    @Optional
    @OnClick(R.id.tv_time)
    public void onViewTime() {
        // The order must match the switch in showPopup, where position 0 maps to m1 and position 6
        // to d1.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.one_minutes));
        list.add(getResources().getString(R.string.five_minutes));
        list.add(getResources().getString(R.string.fifteen_minutes));
        list.add(getResources().getString(R.string.thirty_minutes));
        list.add(getResources().getString(R.string.hour1));
        list.add(getResources().getString(R.string.Fourhour));
        list.add(getResources().getString(R.string.TwentyFourhour));
        showPopup(getActivity(), list, tv_time, "time");
    }

    /**
     * Maps [seconds, open, high, low, close] to an entry. For example, [60, 1, 3, 0.5, 2] gives
     * time 60000, open 1, high 3, low 0.5 and close 2.
     */
    private KlineEntry toKlineEntry(List<Number> data) {
        KlineEntry entry = new KlineEntry();
        entry.setHigh(data.get(2).floatValue());
        entry.setOpen(data.get(1).floatValue());
        entry.setLow(data.get(3).floatValue());
        entry.setClose(data.get(4).floatValue());
        entry.setTime(data.get(0).longValue() * 1000);
        return entry;
    }

    private void showProgress(boolean isShow) {
        if (isShow) {
            ProgressBar1.setVisibility(View.VISIBLE);
        } else {
            ProgressBar1.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the current selection on the existing client, without reconnecting. maxValue goes to
     * 0 so the next heatmap load sets it fresh.
     */
    private void reset() {
        maxValue = 0;
        endTime = "";
        loadingMore = false;
        resetRange();
        fetchKline();
        subscribe();
        needsReconnect = false;
    }

    /**
     * Re-subscribes only after a fresh load; fetching an older page leaves the live subscription
     * as it is.
     */
    private void onLoadFinished() {
        kLineChartView.finishLoading();
        if (!loadingMore) {
            subscribe();
        }
    }

    /**
     * Starts both history requests with the same endTime. The heatmap call also gets a token of
     * the form "seconds,code", built from the current second and a TOTP code for that second. The
     * slider stays locked until showMixedSeries finishes.
     */
    private void fetchKline() {
        try {
            showProgress(true);
            long now = DateFormats.now() / 1000;
            String token;
            token = now + "," + TotpGenerator.generateTotp(totpSecret, now);
            presenter.loadOrderHeatmapKline(symbol, interval, endTime, count);
            presenter.loadLiquidityHeatmap(token, symbol, interval, size, endTime);
            twoWayRattingBar.setSlidingEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tablets get a larger base scale and zoom range. The order area's height comes from the saved
     * chart height when one exists.
     */
    private void setupChart() {
        if (AppInfo.isTablet(getActivity())) {
            kLineChartView.setMscale(2);
            kLineChartView.setScaleXMin(1.5f);
            kLineChartView.setScaleXMax(6);
        } else {
            kLineChartView.setMscale(1);
            kLineChartView.setScaleXMin(0.6f);
            kLineChartView.setScaleXMax(4);
        }
        kLineChartView.setLanguage(userInfo.getLanguage());
        klineAdapter = new KlineDataAdapter();
        kLineChartView.startLoading();
        kLineChartView.setRefreshListener(this);
        kLineChartView.setOverScrollRange(200);
        kLineChartView.setMainIndicator(MaType.NONE);
        int bottom = (int) getResources().getDimension(R.dimen.chart_main_500);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        halfWidth = displayMetrics.widthPixels / 2;
        try {
            // 未保存图表高度时按容器高度记录
            if (userInfo.getChartHeight() == 0) {
                // Runs after layout so the container has a real height; that height minus 90 px is
                // saved for later sessions.
                fl.post(new Runnable() {
                    @Override
                    public void run() {
                        int flHeight = (fl.getHeight()) - 90;
                        userInfo.setChartHeight(flHeight);
                    }
                });
                // Until a height is saved, two thirds of the screen height is used, so 1920 px
                // gives 1280.
                bottom = (int) (displayMetrics.heightPixels / 1.5D);
            } else {
                bottom = userInfo.getChartHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        kLineChartView.setShowOrders(true, bottom);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        this.chartVisible = isVisible;
        try {
            if (isVisible && resumed && userVisible) {
                if (needsReconnect || socketClient == null) {
                    toggleSocket(true);
                }
            } else {
                toggleSocket(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoadMore(KLineChartView view) {
        loadingMore = true;
        try {
            if (!klineList.isEmpty() && klineList.size() > 0) {
                String time = String.valueOf(klineList.get(0).time);
                endTime = time.substring(0, 10);
                fetchKline();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full rebuild: the old client is stopped, the range and maxValue cleared, history
     * re-requested, subscription bodies stored in KlineCache, and then a new client is created and
     * started.
     */
    private void restart() {
        kLineChartView.setOrderScaleX(orderScaleX);
        maxValue = 0;
        if (socketClient != null) {
            socketClient.stop();
        }
        endTime = "";
        loadingMore = false;
        resetRange();
        // 获取K线数据
        fetchKline();
        // 订阅K线
        subscribe();
        // 建立连接
        connectSocket();
        needsReconnect = false;
    }

    /**
     * Horizontal scale for the order area, reapplied on each market, exchange or interval change
     * and on restart.
     */
    private float orderScaleX = 0.55f;

    @Override
    public void showNumericSeries(List<List<Number>> list) {
        try {
            if (!loadingMore) {
                if (!firstLoad) {
                    // 取消订阅
                    unsubscribeAll();
                }
                firstLoad = false;
                // Replacing the list, rather than clearing it, leaves any list held elsewhere
                // untouched.
                klineList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get(1) != null) {
                        klineList.add(toKlineEntry(list.get(i)));
                    }
                }
                lastTime = klineList.get(klineList.size() - 1).time;
                kLineChartView.setAdapter(klineAdapter);
                // The adapter is filled on the UI thread, and the right-hand space is set after
                // the data is in.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        klineAdapter.appendData(klineList);
                        kLineChartView.setRightSpace(halfWidth);
                    }
                });
            } else {
                List<KlineEntry> klines = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get(1) != null) {
                        klines.add(toKlineEntry(list.get(i)));
                    }
                }
                // K线时间戳重复去除
                if (klines.get(klines.size() - 1).time == klineList.get(0).time) {
                    klines.remove(klines.size() - 1);
                }
                // Prepends only when the page ends no later than the current first candle. For
                // example, a page [100,200,300] against a list starting at 300 loses its 300, and
                // [100,200] is prepended.
                if (klines.get(klines.size() - 1).time <= klineList.get(0).time) {
                    klines.addAll(klineList);
                    klineList = klines;
                    klineAdapter.appendData(klineList);
                }

            }
            onLoadFinished();
            kLineChartView.setBackgroundColor(getResources().getColor(R.color.OOO));
            kLineChartView.endLongPress();
        } catch (Exception e) {
            // Any failure in either branch disables paging and clears endTime, so the next load
            // starts from the latest data.
            e.printStackTrace();
            endTime = "";
            kLineChartView.setLoadMoreEnabled(false);
        }
    }

    /**
     * Set after each heatmap load: 20 when the symbol contains BTC and 2.5 otherwise, then passed
     * to the chart.
     */
    private double difference = 20;

    @Override
    public void showMixedSeries(List<List<Object>> list) {
        try {
            // The selection is captured now so that a max from a load that finishes after the user
            // switched symbol or interval is not kept.
            final String loadSymbol = symbol;
            final String loadInterval = interval;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Rebuilt for every load; the main-thread step reads whatever map is current
                    // when it runs.
                    heatmapCache = new ConcurrentHashMap<>();
                    List<List<Double>> lastDataList = new ArrayList<>(); // 用于存储上一次的数据
                    // A one-element array, so the inner class can write the load's maximum.
                    final double[] loadedMax = {Double.MIN_VALUE};
                    try {
                        // 检查首尾元素
                        if (list.get(0).get(1) == null && list.get(list.size() - 1).get(1) == null) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            List<Object> innerList = list.get(i);
                            List<List<Double>> resultList = null;
                            Object timestampObj = innerList.get(0);
                            BigDecimal bd = new BigDecimal(String.valueOf(timestampObj));
                            // Seconds become milliseconds to match candle times; longValueExact
                            // throws on a fractional value, which ends the loop through the catch.
                            long timestamp = bd.longValueExact() * 1000;
                            if (innerList.get(1) != null) {
                                List<List<Double>> blastDataList = (List<List<Double>>) innerList.get(1);
                                sortByTimestamp(blastDataList);
                                List<List<Double>> alastDataList = null;
                                if (innerList.get(2) != null) {
                                    alastDataList = (List<List<Double>>) innerList.get(2);
                                    sortByTimestamp(alastDataList);
                                }
                                if (innerList.size() == 3) {
                                    resultList = new ArrayList<>(blastDataList.size() + alastDataList.size());
                                    resultList.addAll(blastDataList);
                                    resultList.addAll(alastDataList);
                                    // A copy is kept as the baseline for the four-element items
                                    // that follow.
                                    lastDataList = new ArrayList<>(resultList);
                                } else if (innerList.size() == 4) {
                                    resultList = new ArrayList<>(lastDataList.size());
                                    resultList.addAll(lastDataList);
                                    Iterator<List<Double>> iterator = alastDataList.iterator();
                                    while (iterator.hasNext()) {
                                        List<Double> aInnerList = iterator.next();
                                        // After the ascending sort, zero-value rows are removed
                                        // from the start of list2 until the first non-zero row.
                                        // For example, [[10,0],[11,0],[12,5],[13,0]] becomes
                                        // [[12,5],[13,0]].
                                        if (aInnerList.size() > 1 && aInnerList.get(1) == 0.0) {
                                            iterator.remove();
                                        } else {
                                            break;
                                        }
                                    }
                                    // Likewise, zero-value rows are removed from the end of list1,
                                    // walking down from its highest key.
                                    for (int j = blastDataList.size() - 1; j >= 0; j--) {
                                        List<Double> bInnerList = blastDataList.get(j);
                                        if (bInnerList.size() > 1 && bInnerList.get(1) == 0.0) {
                                            blastDataList.remove(j);
                                        } else {
                                            break;
                                        }
                                    }
                                    // Rows with a matching key replace baseline rows, new keys are
                                    // appended, and the final sort restores ascending key order.
                                    mergeByTimestamp(resultList, blastDataList);
                                    mergeByTimestamp(resultList, alastDataList);
                                    sortByTimestamp(resultList);
                                }
                                heatmapCache.put(timestamp, resultList);
                                // The load's largest value is kept locally and copied to maxValue on
                                // the main thread; reset, restart and a popup selection set maxValue back to 0.
                                double maxValueInList = findMaxValue(resultList);
                                // Tracks the largest qualifying value across all items of this
                                // load.
                                if (maxValueInList > loadedMax[0]) {
                                    loadedMax[0] = maxValueInList;
                                }
                            }
                        }
                        if (symbol.contains("BTC")) {
                            difference = 20;
                        } else {
                            difference = 2.5f;
                        }
                        kLineChartView.setDifference((float) difference);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(false);
                            // maxValue only grows, and only while the selection still matches the
                            // one captured when the load began.
                            if (loadSymbol.equals(symbol) && loadInterval.equals(interval) && loadedMax[0] > maxValue) {
                                maxValue = loadedMax[0];
                            }
                            // Only a fresh load recomputes the bounds and mapper; paging keeps the
                            // current colouring range.
                            if (!loadingMore) {
                                if (!channel.equals("spot_kline")) {
                                    // For perpetual, the bounds follow the slider; maxValue 1000
                                    // with the right slider at 0.2 gives an upper bound of 200.
                                    rightValue = maxValue * twoWayRattingBar.getRightSliderPosition();
                                    leftValue = maxValue * twoWayRattingBar.getLeftSliderPosition();
                                    tv_left.setText((int) leftValue + "");
                                    tv_right.setText((int) rightValue + "");
                                } else {
                                    // Spot pins the right bound to 50 for BTC and 2000 otherwise.
                                    // For example, maxValue 500 gives pinRatio = 0.1, so the right value
                                    // is 500 × 0.1 = 50. If maxValue is at or below the bound, pinRatio
                                    // ≥ 1 and the ratio falls back to 0.20.
                                    double pinRatio = 0;
                                    if (symbol.contains("BTC")) {
                                        pinRatio = 50 / maxValue;
                                        tv_left.setText("0");
                                        tv_right.setText("50");
                                    } else {
                                        pinRatio = 2000 / maxValue;
                                        tv_left.setText("0");
                                        tv_right.setText("2000");
                                    }
                                    if (pinRatio < 1) {
                                        rightRatio = (float) pinRatio;
                                    } else {
                                        rightRatio = 0.20f;
                                    }
                                    // After the slider is set, the bounds are read back from its
                                    // positions.
                                    twoWayRattingBar.setLeftSliderPosition(leftRatio);
                                    twoWayRattingBar.setRightSliderPosition(rightRatio);
                                    rightValue = maxValue * twoWayRattingBar.getRightSliderPosition();
                                    leftValue = maxValue * twoWayRattingBar.getLeftSliderPosition();
                                }
                                // The new mapper is used for every cached row below and by
                                // applyHeatmapRange until the next change.
                                colorMapper = new HeatColorMapper(leftValue, rightValue);
                            }
                            // Each cached time is matched against candle times in milliseconds.
                            // Matching rows are coloured and attached to that candle; times with
                            // no candle are dropped.
                            if (heatmapCache != null && klineList != null && klineList.size() > 0 && heatmapCache.size() > 0) {
                                for (Map.Entry<Long, List<List<Double>>> mapEntry : heatmapCache.entrySet()) {
                                    for (int i = 0; i < klineList.size(); i++) {
                                        if (mapEntry.getKey() == klineList.get(i).time) {
                                            List<List<Double>> data = mapEntry.getValue();
                                            applyColors(data, colorMapper, leftValue, rightValue);
                                            klineList.get(i).heatmapData = data;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Redraws, unlocks the slider locked in fetchKline, and shows the
                            // logo.
                            klineAdapter.notifyDataChanged();
                            twoWayRattingBar.setSlidingEnabled(true);
                            iv_logo1.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String error = "order" + "失败：" + e.toString();
        }

    }

    /**
     * The labels go back to 0. The kline channel restarts at 0 to 0.2, and other channels start at
     * 0 to 0, with the spot right end set later in showMixedSeries.
     */
    private void resetRange() {
        tv_left.setText("0");
        tv_right.setText("0");
        if (channel.equals("kline")) {
            leftRatio = 0;
            rightRatio = 0.2f;

        } else {
            leftRatio = 0;
            rightRatio = 0.0f;
        }
        twoWayRattingBar.setLeftSliderPosition(leftRatio);
        twoWayRattingBar.setRightSliderPosition(rightRatio);
    }

    /**
     * 订阅
     **/
    private void subscribe() {
        // Stores both subscribe bodies in KlineCache. With symbol Binance_BTCUSDT, channel kline
        // and interval m5, the candle body has symbol "Binance_BTCUSDT#kline" and listenerGuid
        // "Binance_BTCUSDT#_kline_m5". An existing client is then asked to send its initial
        // messages.
        try {
            KlineCache.klineMessage = "{\"method\":\"subscribe\",\"params\":{\"symbol\":\"" +
                    symbol + "#" +
                    channel +
                    "\",\"interval\":\"" +
                    interval +
                    "\",\"channel\":\"" +
                    channel + "\",\"listenerGuid\":\"" +
                    symbol + "#" + "_" +
                    channel + "_" +
                    interval +
                    "\"" + "}" + "}";
            KlineCache.heatmapMessage = "{\"method\":\"subscribe\",\"params\":{\"symbol\":\"" +
                    symbol + "#" + "heatmap" +
                    "\",\"interval\":\"" +
                    interval +
                    "\",\"channel\":\"" +
                    "heatmap" + "\",\"listenerGuid\":\"" +
                    symbol + "#" + "_" +
                    "heatmap" + "_" +
                    interval +
                    "\"" + "}" + "}";
            if (socketClient != null) {
                socketClient.sendInitMessages();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type is "ex" for the exchange list and "time" for the interval list. The popup is as wide as
     * the button.
     */
    private void showPopup(Activity activity, List<String> list, TimeSelectButton tv, String type) {
        // Nothing is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        final PopupWindow popup = new PopupWindow(popView, tv.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        popView.measure(0, 0);
        int[] viewLocation = new int[2];
        // A background drawable is set with outside touch and focus, so a tap outside the popup
        // closes it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // 设置动画效果
        popup.setAnimationStyle(R.style.time_pop_style);
        // viewLocation is filled here but not read afterwards.
        tv.getLocationOnScreen(viewLocation);
        // 在 Button 的正下方显示 PopupWindow
        popup.showAsDropDown(tv, 0, -5);
        RecyclerView recyclerView = popView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = popView.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        PopCoinAdapter mAdapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(list);
        try {
            // Highlights the entry that matches the button text; text not in the list gives index
            // -1.
            mAdapter.setSelectedPosition(list.indexOf(tv.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // maxValue is reset and the old streams unsubscribed while KlineCache still
                    // holds the old bodies, then the chart data is cleared.
                    kLineChartView.setOrderScaleX(orderScaleX);
                    String str = (String) adapter.getData().get(position);
                    maxValue = 0;
                    // 取消全部订阅
                    unsubscribeAll();
                    klineAdapter.clearData();
                    if (type.equals("ex")) {
                        if (perpetual) {
                            // Perpetual turns "Binance BTCUSDT" into "Binance_BTCUSDT". For spot,
                            // positions 0 and 1 insert SPOT, so "Binance ETHUSDT" becomes
                            // "Binance_SPOT_ETHUSDT", and positions 2 and 3 use fixed Coinbase
                            // symbols.
                            symbol = str.replace(" ", "_");
                        } else {
                            if (position == 0 || position == 1) {
                                symbol = str.replace(" ", "_" + "SPOT" + "_");
                            } else if (position == 2) {
                                symbol = "Coinbase_" + "SPOT" + "_" + "BTC-USD";
                            } else if (position == 3) {
                                symbol = "Coinbase_" + "SPOT" + "_" + "ETH-USD";
                            }
                        }
                    } else {
                        // The positions follow the list built in onViewTime; any other position
                        // leaves the interval unchanged.
                        switch (position) {
                            case 0:
                                interval = "m1";
                                break;
                            case 1:
                                interval = "m5";
                                break;
                            case 2:
                                interval = "m15";
                                break;
                            case 3:
                                interval = "m30";
                                break;
                            case 4:
                                interval = "h1";
                                break;
                            case 5:
                                interval = "h4";
                                break;
                            case 6:
                                interval = "d1";
                                break;
                        }
                    }
                    // Reloads and re-subscribes with the new selection before the popup closes.
                    reset();
                    tv.setText(str);
                    popup.dismiss();
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
    }

    /**
     * The OkHttp client retries failed connections, and the socket client is built with
     * auto-reconnect against ApiConfig.socketUrl.
     */
    private SocketClient createSocketClient() {
        return new SocketClient.Builder(getActivity()).setClient(new okhttp3.OkHttpClient().newBuilder().retryOnConnectionFailure(true).build())
                .setAutoReconnect(true).setUrl(ApiConfig.socketUrl).build();
    }

    /**
     * Returns the "params" member as a JSON string. If the input cannot be parsed, the error is
     * printed and the fallback string is returned; the caller's catch handles what follows.
     */
    private String extractParams(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.optString("params");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes the params of both cached bodies and wraps each in an "unsubscribe" method. This works
     * whether the cache holds subscribe or unsubscribe bodies. Any failure, including a missing
     * client, ends the pass inside the catch.
     */
    public void unsubscribeAll() {
        try {
            List<String> tempList = new ArrayList<>();
            tempList.add(KlineCache.klineMessage);
            tempList.add(KlineCache.heatmapMessage);
            for (int i = 0; i < tempList.size(); i++) {
                // 需要取消的订阅
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("method", "unsubscribe");
                JSONObject ob = new JSONObject(extractParams(tempList.get(i)));
                jsonObject.put("params", ob);
                String jsonStr = jsonObject.toString();
                socketClient.send(jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each connect creates a new client and makes this fragment its message listener.
     */
    private void connectSocket() {
        socketClient = createSocketClient();
        socketClient.start();
        socketClient.setListener(this);
    }

    @Override
    public void onMessage(String result) {
        try {
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = (JsonObject) parser.parse(result);
            String channel = jsonObject.get("channel").getAsString();
            switch (channel) {
                case "kline":
                case "spot_kline":
                    handleKlineMessage(result, this.channel);
                    break;
                case "heatmap":
                    WsOrderBookModel respondOrderModel = gson.fromJson(result, WsOrderBookModel.class);
                    WsRespondModel.ParamsBean paramsBean = respondOrderModel.getParams();
                    if (TextUtils.isEmpty(paramsBean.getListenerGuid()))
                        return;
                    // 当前K线更新
                    if (!klineList.isEmpty() && klineList.size() > 0 && "heatmap".equals(paramsBean.getChannel()) && interval.equals(paramsBean.getInterval()) && paramsBean.getSymbol().contains(symbol)) {
                        int index = klineList.size() - 1;
                        List<List<Double>> heatmapList = new ArrayList<>();
                        if (respondOrderModel.getData().get(1) != null) {
                            List<List<Double>> list = (List<List<Double>>) respondOrderModel.getData().get(1);
                            sortByTimestamp(list);
                            heatmapList.addAll(list);
                        }
                        if (respondOrderModel.getData().get(2) != null) {
                            List<List<Double>> list = (List<List<Double>>) respondOrderModel.getData().get(2);
                            sortByTimestamp(list);
                            heatmapList.addAll(list);
                        }
                        // If no upper bound exists yet, both bounds are derived from the ratios
                        // and the current maxValue.
                        if (rightValue == 0) {
                            leftValue = maxValue * leftRatio;
                            rightValue = maxValue * rightRatio;
                        }

                        // Rows are coloured only once a bound and a mapper exist; otherwise they
                        // are attached without colour.
                        if (rightValue != 0 && colorMapper != null) {
                            applyColors(heatmapList, colorMapper, leftValue, rightValue);
                        }
                        klineList.get(index).heatmapData = heatmapList;
                    } else {
                        // 取消旧的订阅
                        String unsubscribe = "{\"method\":\"unsubscribe\",\"params\":{\"listenerGuid\":\"" +
                                symbol + "#_" +
                                "heatmap" + "_" +
                                respondOrderModel.getParams().getInterval() +
                                "\",\"symbol\":\"" +
                                symbol + "#" +
                                "heatmap" +
                                "\",\"interval\":\"" +
                                respondOrderModel.getParams().getInterval() +
                                "\",\"channel\":\"" +
                                "heatmap" +
                                "\"}}";

                        // A heatmap for another selection: the unsubscribe body uses the current
                        // symbol and the message's interval.
                        socketClient.send(unsubscribe);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces rows in resultList that share an index-0 key with an update row and appends the
     * remaining update rows. For example, [[1,5],[2,6]] merged with [[2,9],[3,4]] gives
     * [[1,5],[2,9],[3,4]]. The appended rows come out of a HashMap in no set order, so callers
     * sort afterwards, and a repeated key in the updates keeps its last row.
     */
    private void mergeByTimestamp(List<List<Double>> resultList, List<List<Double>> blastDataList) {
        Map<Double, List<Double>> blastDataMap = new HashMap<>();
        for (List<Double> blastData : blastDataList) {
            blastDataMap.put(blastData.get(0), blastData);
        }
        for (int i = 0; i < resultList.size(); i++) {
            List<Double> resultData = resultList.get(i);
            Double timestamp = resultData.get(0);
            if (blastDataMap.containsKey(timestamp)) {
                resultList.set(i, blastDataMap.get(timestamp));
                blastDataMap.remove(timestamp);
            }
        }
        resultList.addAll(blastDataMap.values());
    }

    /**
     * Sorts rows in place, ascending by their index-0 value; a null list or an empty row throws
     * IllegalArgumentException.
     */
    private void sortByTimestamp(List<List<Double>> list) {
        if (list == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
        Collections.sort(list, new Comparator<List<Double>>() {
            @Override
            public int compare(List<Double> o1, List<Double> o2) {
                if (o1.isEmpty() || o2.isEmpty()) {
                    throw new IllegalArgumentException("Lists must not be empty");
                }
                double timestamp1 = o1.get(0);
                double timestamp2 = o2.get(0);
                return Double.compare(timestamp1, timestamp2);
            }
        });
    }

    @Optional
    @OnClick(R.id.iv_refresh)
    public void onivRefresh() {
        // A manual refresh clears the chart and runs the full restart, including a new socket.
        klineAdapter.clearData();
        restart();
    }
}
