package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import app.callback.IntervalCallback;
import app.callback.KlineIndicatorCallback;
import app.callback.KlineRequestCallback;
import app.chart.util.ChartTouchListener2;
import app.chart.util.DimensionUtil;
import com.fenlezo.androidapp.app.kline.adapter.KlineTimeAdapter;
import com.fenlezo.androidapp.app.kline.fragment.KlineSearchActivity;
import com.fenlezo.androidapp.app.market.adapter.MyPagerAdapter;
import com.fenlezo.androidapp.app.market.model.WsRespondModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.view.SlidingTabLayout;
import com.telbetra.common.view.NoScrollViewPager;
import com.github.jalvitra.klinechart.KLineChartView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;
import chart.indicator.MaType;
import app.kline.KlineDataAdapter;
import app.kline.KlineEntry;
import app.market.listener.KlineView;
import app.market.presenter.KlinePresenter;
import app.market.socket.KlineCache;
import app.market.socket.MessageListener;
import app.market.socket.SocketClient;
import app.util.ClickThrottle;
import app.util.CountdownFormatter;
import app.util.EventTracker;
import app.util.TouchListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图（全屏/竖屏）Activity
 */
public class KLineVerticalChartActivity extends BaseActivity<KlinePresenter> implements KlineRequestCallback,
        KlineIndicatorCallback, IntervalCallback, KlineView, MessageListener,
        KLineChartView.a_2, ChartTouchListener2, TouchListener {
    @BindView(R.id.h_oneD)
    @Nullable
    RadioButton honeD;
    @BindView(R.id.index)
    @Nullable
    TextView index;
    @BindView(R.id.horizontal_layout)
    @Nullable
    ViewGroup horizontal_layout;
    @BindView(R.id.title_group)
    @Nullable
    ViewGroup title_group;
    @BindView(R.id.head_include)
    @Nullable
    LinearLayout viewKlineHead;
    @BindView(R.id.rv_time)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.div_line)
    @Nullable
    View divLine;
    @BindView(R.id.more)
    @Nullable
    TextView more;
    @BindView(R.id.iv_Horizontal)
    @Nullable
    ImageView ivHorizontal;
    @BindView(R.id.kline_Tab)
    @Nullable
    SlidingTabLayout klineTab;
    @BindView(R.id.klinePager)
    @Nullable
    NoScrollViewPager klinePager;
    @BindView(R.id.h_Line)
    @Nullable
    RadioButton hLine;
    @BindView(R.id.h_fiveM)
    @Nullable
    RadioButton tvfiveM;
    @BindView(R.id.h_thirtyM)
    @Nullable
    RadioButton tvThirtyM;
    @BindView(R.id.h_oneM)
    @Nullable
    RadioButton honeM;
    @BindView(R.id.h_threeM)
    @Nullable
    RadioButton hThreeM;
    @BindView(R.id.h_fifteenM)
    @Nullable
    RadioButton hfifteenM;
    @BindView(R.id.h_OneH)
    @Nullable
    RadioButton hOneH;
    @BindView(R.id.h_TwoH)
    @Nullable
    RadioButton hTwoH;
    @BindView(R.id.h_FourH)
    @Nullable
    RadioButton hFourH;
    @BindView(R.id.h_SixH)
    @Nullable
    RadioButton hSixH;
    @BindView(R.id.h_eightH)
    @Nullable
    RadioButton hEightH;
    @BindView(R.id.h_TwelveH)
    @Nullable
    RadioButton hTwelveH;
    @BindView(R.id.h_oneW)
    @Nullable
    RadioButton oneW;
    @BindView(R.id.h_index_group)
    @Nullable
    Group hIndexGroup;
    @BindView(R.id.rb_boll)
    @Nullable
    RadioButton rb_boll;
    @BindView(R.id.rb_ma)
    @Nullable
    RadioButton rb_ma;
    @BindView(R.id.rb_ema)
    @Nullable
    RadioButton rb_ema;
    @BindView(R.id.rb_MainHide)
    @Nullable
    RadioButton rb_MainHide;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    private String interval = "1m";
    private KlineDataAdapter chartAdapter;
    /**
     * Holds at most one entry, the snapshot from the latest in-place update of the last bar.
     */
    private List<KlineEntry> klineDataCache = new ArrayList<>();
    /**
     * Timestamp of the bar currently updated in place by socket messages.
     */
    private long lastKlineTime;
    private List<KlineEntry> klineItems;
    private Gson gson = new Gson();
    private String lastInterval;
    private String coinSymbol = "";
    private String customTimeKey = "";
    private boolean customTimeEnabled = false;
    private SocketClient webSocketClient;
    private List<Fragment> fragments;
    private List<String> pageTitles;
    private KlineTimeAdapter timeAdapter;
    private String cachedText;
    private int klineTabPosition = 0;
    private float lastX, lastY, downX, downY;
    private float chartWidth;
    private float closePrice;
    private String symbol;
    private String baseCoin;
    private int barColorUp;
    private int barColorDown;
    private float aggOiClose;
    private float runningQty;
    private float coinRunningTotal;
    private float aggLsValue;
    private float kdjJ;
    private float kdjD;
    private float aggOiOpen;
    private float aggOiHigh;

    /**
     * 判断触摸点是否落在指定View范围内
     */
    private boolean isTouchInView(View view, MotionEvent event) {
        // A null view counts as a miss. Bounds are strict, so a touch exactly on an edge is
        // outside. The bounds come from getLocationInWindow, which uses window coordinates.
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

    private void openKlineSearch(int position) {
        // Returns early when ClickThrottle reports a repeated tap for this position, so rapid taps
        // open only one search screen.
        if (ClickThrottle.isRepeatTimed(position)) {
            return;
        }
        try {
            Intent intent = new Intent(this, KlineSearchActivity.class);
            intent.putExtra("type", "activity");
            startActivity(intent);
            EventTracker tracker = eventTracker;
            if (tracker != null) {
                tracker.trackPage("market_coinlist_kline_search", Boolean.FALSE);
            }
        } catch (Exception e) {
            // 吞掉异常，防止闪退
            e.printStackTrace();
        }
    }

    /**
     * Commas go every three digits to the left of the decimal point. Example: "1234567.8" has the
     * dot at 7, so commas go in at 4 and then 1, giving "1,234,567.8". A value with no "." gives
     * indexOf -1, so no commas are added.
     */
    private String formatWithCommas(String value) {
        StringBuffer buffer = new StringBuffer("" + value);
        int lo = buffer.indexOf(".") - 3;
        for (int i = lo; i > 0; i = i - 3) {
            buffer.insert(i, ',');
        }
        return buffer.toString();
    }

    private void reloadKline(String klineInterval, String coin, String startTime, boolean refreshTrades) {
        try {
            // The loading state is shown before the request so it covers the whole fetch. Any
            // exception is only printed.
            setLoadingVisible(true);
            presenter.requestKline(symbol, klineInterval, coin, startTime);
            if (refreshTrades) {
                presenter.requestMarketInfo(baseCoin, cachedText);
            }
        } catch (Exception e) {
            // 吞掉异常，防止闪退
            e.printStackTrace();
        }
    }

    private void clearTimeSelection() {
        timeAdapter.setSelectedPosition(-1);
    }

    /**
     * Returns the index of the bar whose time equals the timestamp in the first row's first
     * column. If nothing matches, it falls back to 0. The list and its first row must be
     * non-empty.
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
     * Returns "" when the JSON cannot be parsed. optString also returns "" when "params" is
     * absent, so callers cannot tell the two cases apart.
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

    private void selectTimeRadio(String interval) {
        switch (interval) {
            // "1m" is the code for the line chart button, while one-minute candles use "m1". Keep
            // these codes in step with the mapping in setupTimeListener. An unknown code leaves
            // the current selection unchanged.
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
        try {
            // The two branches mirror each other. Every view hidden here is shown again when
            // leaving fullscreen, and the reverse. Fullscreen also hides divLine, and the exit
            // branch shows it again.
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().addFlags(3);
                refreshLayout.z(false);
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
                // A page event is recorded only when entering fullscreen.
                EventTracker tracker = eventTracker;
                if (tracker != null) {
                    tracker.trackPage("market_coinlist_kline_fullscreen", Boolean.FALSE);
                }
            } else {
                refreshLayout.z(true);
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
        String mainIndexValue = chartScripts.getMainIndex();
        // These strings must match the ones saved by setupIndexListener. Any other value leaves
        // the radio selection untouched.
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

    private void resetKline() {
        // Subscriptions are cleared and the socket is stopped before anything else. subscribeAll
        // then rebuilds the set before start, so the restarted socket begins from the current
        // interval's subscriptions only.
        KlineCache.subscriptions.clear();
        if (webSocketClient != null) {
            webSocketClient.stop();
        }
        // A reset always drops any custom time and reloads from an empty start time.
        customTimeKey = "";
        customTimeEnabled = false;
        reloadKline(interval, coinSymbol, "", true);
        subscribeAll();
        showLoadingDialog();
        webSocketClient.start();
    }

    /**
     * websocket推送的最新k线
     */
    private void onKlineMessage(String result) {
        if (klineItems == null) {
            return;
        }
        WsRespondModel data = gson.fromJson(result, WsRespondModel.class);
        List<String> strings = data.getData();
        int position = klineItems.size() - 1;
        if ("kline".equals(data.getParams().getChannel()) && data.getParams().getInterval().equals(interval)) {
            // Field order in the data list is 0 time, 1 open, 2 high, 3 low, 4 close, 5 volume. A
            // message with the same timestamp as the bar being built updates the last bar in place
            // and refills the one-entry cache.
            if (parseTimestamp(data.getData().get(0)) == lastKlineTime) {
                klineDataCache.clear();
                klineItems.get(position).high = parseFloatSafe(strings.get(2));
                klineItems.get(position).open = parseFloatSafe(strings.get(1));
                klineItems.get(position).low = parseFloatSafe(strings.get(3));
                klineItems.get(position).close = parseFloatSafe(strings.get(4));
                klineItems.get(position).time = parseTimestamp(data.getData().get(0));
                klineItems.get(position).volume = parseFloatSafe(strings.get(5));
                klineItems.get(position).date = CountdownFormatter.formatCountdown(strings.get(0), interval);
                chartAdapter.updateItem(position, klineItems.get(position));
                KlineEntry klineEntry = new KlineEntry();
                klineEntry.setHigh(parseFloatSafe(strings.get(2)));
                klineEntry.setOpen(parseFloatSafe(strings.get(1)));
                klineEntry.setLow(parseFloatSafe(strings.get(3)));
                klineEntry.setClose(parseFloatSafe(strings.get(4)));
                klineEntry.setTime(parseTimestamp(data.getData().get(0)));
                klineEntry.setVolume(parseFloatSafe(strings.get(5)));
                klineEntry.setAggLsValue(aggLsValue);
                klineEntry.setAggOiClose(aggOiClose);
                klineEntry.setLastX(lastX);
                klineEntry.setLastY(lastY);
                klineEntry.setDownX(downX);
                klineEntry.setDownY(downY);
                klineEntry.setChartWidth(chartWidth);
                klineEntry.setKdjJ(kdjJ);
                klineEntry.setKdjD(kdjD);
                klineEntry.setAggOiHigh(aggOiHigh);
                klineEntry.setAggOiOpen(aggOiOpen);
                klineEntry.setRunningQty(runningQty);
                klineEntry.setCoinRunningTotal(coinRunningTotal);
                klineEntry.setClosePrice(closePrice);
                klineEntry.setBarColorUp(barColorUp);
                klineEntry.setBarColorDown(barColorDown);
                klineDataCache.add(klineEntry);
                lastKlineTime = parseTimestamp(data.getData().get(0));
            } else if (parseTimestamp(data.getData().get(0)) > klineItems.get(position).time) {
                klineItems.add(klineDataCache.get(0));
                chartAdapter.setData(klineItems);
                lastKlineTime = parseTimestamp(data.getData().get(0));
            }
            // This holds the close string at index 4, not an interval code, and it drives the
            // price display.
            lastInterval = strings.get(4);
            updatePrice(lastInterval);
        } else {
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
     * Height is subChartHeight in px times the row count, plus the bottom space. The row count is
     * one more than the number of sub indexes, and it is capped at 5 when scrolling is on and
     * there are more than 4. Example: 60dp at density 2 is 120px, so 3 sub indexes give 480px plus
     * the bottom space, and 6 scrollable ones give 600px plus the bottom space.
     */
    private void updateSubScrollHeight() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) subScrollView.getLayoutParams();
        int size = chartScripts.getSubIndexes().size();
        int bottomSpace = (int) getResources().getDimension(R.dimen.chart_bottom);
        // With no sub indexes, one row is still reserved.
        if (size == 0) {
            layoutParams.height = DimensionUtil.dpToPx(chartScripts.getSubChartHeight(), getResources()) + bottomSpace;
        } else {
            if (chartScripts.isSubScrollable() && size > 4) {
                layoutParams.height = DimensionUtil.dpToPx(chartScripts.getSubChartHeight(), getResources()) * 5 + bottomSpace;
            } else {
                layoutParams.height = DimensionUtil.dpToPx(chartScripts.getSubChartHeight(), getResources()) * (size + 1) + bottomSpace;
            }
        }
        subScrollView.setLayoutParams(layoutParams);
    }

    /**
     * The fragment and title lists are parallel, with the order book at index 0 and market trades
     * at 1. An offscreen limit of 1 keeps both pages alive.
     */
    private void initPager() {
        orderBookFragment = KlineOrderBookFragment.newInstance();
        fragments = new ArrayList<>();
        fragments.add(orderBookFragment);
        fragments.add(KlineMarketTradesFragment.newInstance(baseCoin, cachedText));
        pageTitles = new ArrayList<>();
        pageTitles.add(getResources().getString(R.string.Orderbook));
        pageTitles.add(getResources().getString(R.string.MarketTrades));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        klinePager.setAdapter(pagerAdapter);
        klineTab.setViewPager(klinePager);
        klineTab.setSelectedIndicatorColors(klineTabPosition);
        klinePager.setOffscreenPageLimit(1);
    }

    private void setChartsMainDraw(boolean hideMain) {
        kLineChartView.q0();
        kLineChartView.setMainDrawLine(hideMain);
        kLineChartViewSub.q0();
        kLineChartViewSub.setMainDrawLine(hideMain);
    }

    /**
     * 时间监听
     */
    private void setupTimeListener() {
        hrgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any preset interval choice turns off the custom time and resets the "more" label
                // and its selected state.
                customTimeEnabled = false;
                customTimeKey = "";
                more.setText(currentTitle);
                more.setSelected(false);
                // The first callback comes from the initial selection and has nothing to
                // unsubscribe yet. Every later change drops the old interval's subscriptions
                // before the new one loads.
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
                // Only the line code "1m" passes true, and both charts are always switched
                // together.
                if (interval.equals("1m")) {
                    setChartsMainDraw(true);
                } else {
                    setChartsMainDraw(false);
                }
                updateTimeSelection();
                initTimeOptions();

                // The interval is saved and copied to KlineEntry.currentInterval before the
                // reload, so entries built from the new data see the new interval.
                chartScripts.saveInterval(interval);
                KlineEntry.currentInterval = interval;

                // A plain interval change passes false, so market info is not re-requested. Only
                // resetKline refreshes it.
                reloadKline(interval, coinSymbol, "", false);
                checkNetwork();

            }
        });
    }

    /**
     * 指标监听
     */
    private void setupIndexListener() {
        hrgIndexs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                kLineChartView.q0();
                kLineChartViewSub.q0();
                // Both charts always get the same type. An unmatched id saves the previous
                // mainIndex unchanged.
                switch (checkedId) {
                    case R.id.rb_ma:
                        kLineChartView.p(MaType.MA);
                        kLineChartViewSub.p(MaType.MA);
                        mainIndex = "MA";
                        break;
                    case R.id.rb_ema:
                        kLineChartView.p(MaType.EMA);
                        kLineChartViewSub.p(MaType.EMA);
                        mainIndex = "EMA";
                        break;
                    case R.id.rb_boll:
                        kLineChartView.p(MaType.BOLL);
                        kLineChartViewSub.p(MaType.BOLL);
                        mainIndex = "BOLL";
                        break;
                    case R.id.rb_MainHide:
                        kLineChartView.p(MaType.NONE);
                        kLineChartViewSub.p(MaType.NONE);
                        mainIndex = "MAIN_NONE";
                        break;
                }
                // The saved string is read back by selectMainIndicatorRadio, so the two switches
                // must use the same values.
                chartScripts.saveMainIndex(mainIndex);
            }
        });
    }

}
