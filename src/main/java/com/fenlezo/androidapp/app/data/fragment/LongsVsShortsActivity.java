/*
 * Shows long/short ratio data for one selected coin: a summary list, a ratio area chart, two
 * per-exchange ratio charts and a coin market list, each filled by its own presenter callback.
 * initViews picks the theme colors, builds the lists and picker defaults, then calls refreshData,
 * which starts the loads; results arrive in the on… callbacks, which keep only the last maxPoints
 * entries and redraw through buildChartOptions. The selected coin, the two exchanges and the four
 * interval codes are shared fields that every reload reads, so a coin click or picker choice first
 * updates a field and then reloads only the sections that depend on it. All picker popups share
 * the pickerType field, which the click handler sets before opening a popup and the item listener
 * reads to decide which field changed. While the screen is resumed, refreshTask reloads the
 * summary list every ten seconds.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;
import contract.LongShortView;
import api.ApiResult;
import app.liquidation.presenter.LiquidationDataPresenter;
import app.util.ClickThrottle;
import app.util.DateFormats;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.adapter.CoinListAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.data.model.LongShortChartDataModel;
import com.fenlezo.androidapp.app.home.adapter.CoinLsAdapter;
import com.fenlezo.androidapp.app.home.adapter.MultiSpaceRatioAdapter;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.RecyclerScrollHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the LongShortView callbacks that the presenter built in createPresenter calls back
 * into; presenter and userInfo are inherited fields, with userInfo supplying the cached coin list
 * and the unit type used by the chart formatters.
 */
public class LongsVsShortsActivity extends BaseActivity<LiquidationDataPresenter> implements LongShortView {

    /**
     * Picker for the main chart's interval (pickerType 2); its text must be one of intervalLabels2
     * so the chosen label can be looked up in intervalValues.
     */
    @BindView(R.id.tv_time2)
    @Nullable
    TimeSelectButton tvTime2;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    /**
     * Horizontal row of coin names; a tap here changes selectedCoin and reloads every
     * coin-dependent section.
     */
    @BindView(R.id.longsVsShortsRecyclerView)
    @Nullable
    RecyclerView longsVsShortsRecyclerView;

    @BindView(R.id.tv_chart_title)
    @Nullable
    TextView tvChartTitle;

    /**
     * Summary list filled by onLongShortRate and reloaded every ten seconds by refreshTask.
     */
    @BindView(R.id.MultiSpaceRatioRecyclerView)
    @Nullable
    RecyclerView multiSpaceRatioRecyclerView;
    /**
     * Coin market list filled by onHomeCoinMarkets; its period is set by the tvTimes picker
     * without a new request.
     */
    @BindView(R.id.coinLSrecyclerView)
    @Nullable
    RecyclerView coinLSrecyclerView;
    @BindView(R.id.iv_see1)
    @Nullable
    ImageView ivSee1;
    @BindView(R.id.iv_see2)
    @Nullable
    ImageView ivSee2;
    @BindView(R.id.iv_see3)
    @Nullable
    ImageView ivSee3;
    @BindView(R.id.tv_chart_title3)
    @Nullable
    TextView tvChartTitle3;
    @BindView(R.id.tv_chart_title4)
    @Nullable
    TextView tvChartTitle4;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;
    @BindView(R.id.iv_logo3)
    @Nullable
    ImageView iv_logo3;
    /**
     * Period picker for the coin market list (pickerType 0).
     */
    @BindView(R.id.tv_times)
    @Nullable
    TimeSelectButton tvTimes;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    /**
     * Interval picker for the position ratio chart (pickerType 4), drawn from intervalNames.
     */
    @BindView(R.id.tv_time4)
    @Nullable
    TimeSelectButton tvTime4;
    /**
     * Interval picker for the account ratio chart (pickerType 3), drawn from intervalNames.
     */
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    /**
     * Exchange picker for the position ratio chart (pickerType 6).
     */
    @BindView(R.id.tv_exName4)
    @Nullable
    TimeSelectButton tvExName4;
    /**
     * Exchange picker for the account ratio chart (pickerType 5).
     */
    @BindView(R.id.tv_exName3)
    @Nullable
    TimeSelectButton tvExName3;
    /**
     * Interval picker for the summary list (pickerType 1).
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;

    /**
     * Main ratio chart, drawn by onLongShortChart and hidden when a response has no dates.
     */
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    /**
     * Account ratio chart, drawn by drawRatioChart with chart index 3.
     */
    @BindView(R.id.aaChartView3)
    @Nullable
    AAChartView aaChartView3;
    /**
     * Position ratio chart, drawn by drawRatioChart with chart index 4.
     */
    @BindView(R.id.aaChartView4)
    @Nullable
    AAChartView aaChartView4;

    /**
     * Passed unchanged to AAChartModel.margin for every chart this screen draws.
     */
    private Float[] chartMargins = {5f, 0f, 25f, 35f};

    /**
     * Order of this list sets the positions in the coin row; index 0 supplies the first chart
     * title, so setupCoinList needs at least one entry.
     */
    private List<String> coinNames;
    private CoinListAdapter coinListAdapter;
    /**
     * Coin used by every load until a coin tap or a search result replaces it.
     */
    private String selectedCoin = "BTC";

    /**
     * Maps each localized interval label to the code sent for the summary and main chart and used
     * as the coin list period; keys are display strings, so a lookup needs the exact label text.
     */
    private Map<String, Integer> intervalValues;
    private List<String> exchangeNames;
    /**
     * Exchange ids are turned into strings when passed to the ratio loads, for example 1 becomes
     * "1".
     */
    private Map<String, Integer> exchangeIds;
    /**
     * Exchange shown in the account ratio chart; exchange2 plays the same role for the position
     * ratio chart.
     */
    private String exchange1;
    private String exchange2;
    /**
     * Set by onViewClicked just before a picker opens and read by that picker's item listener: 0
     * coin list period, 1 summary, 2 main chart, 3 and 4 ratio intervals, 5 and 6 ratio exchanges.
     */
    private int pickerType = 0;
    /**
     * Shorter interval set offered by the two ratio chart pickers, with codes in intervalIds.
     */
    private List<String> intervalNames;

    /**
     * Title suffixes for the account and position ratio charts, read from resources in initViews
     * before initExchanges builds the titles.
     */
    private String ratioLabel;
    private String ratioLabel2;

    /**
     * Most recent trimmed series for the main chart; dateList holds its matching dates.
     */
    private List<Double> longShortRateList;
    private String seriesName;
    private List<String> dateList;
    /**
     * Fills and line colors chosen in initViews by theme mode and shared by all three charts.
     */
    private Object positiveFillGradient;
    private Object negativeFillGradient;
    private String positiveColor;
    private String negativeColor;

    /**
     * Code "2" is the value both interval maps give the one-hour label, so these defaults match
     * the one-hour text the pickers start with; codes 1 and 2 feed the summary and main chart,
     * codes 3 and 4 the account and position charts.
     */
    private String intervalCode2 = "2";
    private String intervalCode1 = "2";
    private String intervalCode3 = "2";
    private String intervalCode4 = "2";

    private MultiSpaceRatioAdapter multiSpaceAdapter;
    private CoinLsAdapter coinLsAdapter;
    private String themeTextColor;
    private String themeBackgroundColor;
    private int colorRes;
    private int selectorDrawableRes;
    private String axisTextColor;
    private int logoRes;
    /**
     * Two-color theme for AAChartModel.colorsTheme, with the second color following day or night
     * mode.
     */
    private Object[] themeColors;
    /**
     * Interval label to code map for the ratio charts; it shares codes with intervalValues for the
     * labels both contain.
     */
    private Map<String, Integer> intervalIds;
    /**
     * Charts show at most this many of the newest points.
     */
    private int maxPoints = 30;
    /**
     * Interval labels for the summary picker and for the main chart and coin list pickers; both
     * lists hold the same labels in the same order.
     */
    private List<String> intervalLabels1;
    private List<String> intervalLabels2;

    /**
     * Bound to the main looper, so refreshTask and the presenter calls it makes run on the UI
     * thread.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper());
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Reschedules itself every 10 seconds and reloads the long/short rate
                refreshHandler.postDelayed(this, 10000);
                // Posting the next run before loading keeps the cycle going even when the load
                // throws, because the catch below swallows the exception.
                presenter.loadDataLongShortRate(selectedCoin, intervalCode1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a new adapter over coinNames on each call, which happens from initViews when a cached
     * list exists or from onCoins after it is fetched.
     */
    private void setupCoinList() {
        coinListAdapter = new CoinListAdapter();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        longsVsShortsRecyclerView.setLayoutManager(layoutManager);
        longsVsShortsRecyclerView.setAdapter(coinListAdapter);
        // coinNames.get(0) throws on an empty list, which is why initViews fetches the coins first
        // when the cache is empty.
        tvChartTitle.setText(coinNames.get(0) + " " + getResources().getString(R.string.LongShortRatioChart));
        coinListAdapter.setList(coinNames);
        coinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The whole list is refreshed so the previously highlighted coin loses its
                // highlight.
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
                selectedCoin = coinNames.get(position);

                // The coin change reloads all four coin-dependent sections, each with its own
                // stored interval and, for the ratio charts, its own exchange.
                presenter.loadDataLongShortRate(selectedCoin, intervalCode1);
                presenter.loadDataLongShortChart(selectedCoin, intervalCode2);
                tvChartTitle.setText(selectedCoin + " " + getResources().getString(R.string.LongShortRatioChart));

                tvChartTitle3.setText(
                        exchange1 + " " + selectedCoin + " " + ratioLabel);
                tvChartTitle4.setText(
                        exchange2 + " " + selectedCoin + " " + ratioLabel2);


                presenter.loadAccountLSRatio(exchange1, selectedCoin, exchangeIds.get(exchange1) + "", intervalCode3);
                presenter.loadPositionLSRatio(exchange2, selectedCoin, exchangeIds.get(exchange2) + "", intervalCode4);
            }
        });
    }

    /**
     * colorRes must already be set by initViews, since the adapter receives it at construction.
     */
    private void setupCoinLsList() {
        coinLsAdapter = new CoinLsAdapter(colorRes, this);
        MyGridLayoutManager lsLayoutManager = new MyGridLayoutManager(this, 1);
        coinLSrecyclerView.setLayoutManager(lsLayoutManager);
        // Disabling nested scrolling lets this list move with the outer scrolling page instead of
        // scrolling on its own.
        coinLSrecyclerView.setNestedScrollingEnabled(false);
        coinLSrecyclerView.setAdapter(coinLsAdapter);
    }

    /**
     * Localized labels are read from resources once; both picker lists and intervalValues are
     * keyed on these exact strings.
     */
    private void initIntervals() {
        Resources res = getResources();
        String fiveMinute = res.getString(R.string.FiveMinutes);
        String fifteenMinute = res.getString(R.string.fifteen_minutes);
        String thirtyMinute = res.getString(R.string.thirty_minutes);
        String oneHour = res.getString(R.string.Onehour);
        String twoHour = res.getString(R.string.Twohour);
        String fourHour = res.getString(R.string.Fourhour);
        String sixHour = res.getString(R.string.Sixhour);
        String twelveHour = res.getString(R.string.Twelvehour);
        String twentyFourHour = res.getString(R.string.TwentyFourhour);
        intervalLabels1 = new ArrayList<>();
        intervalLabels2 = new ArrayList<>();
        intervalLabels1.add(fiveMinute);
        intervalLabels1.add(fifteenMinute);
        intervalLabels1.add(thirtyMinute);
        intervalLabels1.add(oneHour);
        intervalLabels1.add(fourHour);
        intervalLabels1.add(twelveHour);
        intervalLabels1.add(twentyFourHour);
        intervalLabels2.add(fiveMinute);
        intervalLabels2.add(fifteenMinute);
        intervalLabels2.add(thirtyMinute);
        intervalLabels2.add(oneHour);
        intervalLabels2.add(fourHour);
        intervalLabels2.add(twelveHour);
        intervalLabels2.add(twentyFourHour);
        // Index 3 is the one-hour label, which intervalValues maps to 2, matching the default
        // intervalCode1 and intervalCode2.
        tvTime.setText(intervalLabels1.get(3));
        tvTime2.setText(intervalLabels2.get(3));
        // Example: picking the fifteen-minute label stores code "10" in the field that picker
        // controls.
        intervalValues = new HashMap<>();
        intervalValues.put(fiveMinute, 3);
        intervalValues.put(fifteenMinute, 10);
        intervalValues.put(thirtyMinute, 11);
        intervalValues.put(oneHour, 2);
        intervalValues.put(fourHour, 1);
        intervalValues.put(twelveHour, 4);
        intervalValues.put(twentyFourHour, 5);

    }


    /**
     * Sets up the exchange list and ids, the ratio chart interval options, and the starting picker
     * texts and titles for both ratio charts.
     */
    private void initExchanges() {
        exchangeNames = new ArrayList<>();
        exchangeNames.add("Binance");
        exchangeNames.add("HTX");
        exchangeNames.add("OKX");
        exchangeIds = new HashMap<>();
        exchangeIds.put("Binance", 1);
        exchangeIds.put("HTX", 0);
        exchangeIds.put("OKX", -1);

        Resources res = getResources();
        String fiveMin = res.getString(R.string.FiveMinutes);
        String oneHour = res.getString(R.string.Onehour);
        String fourHour = res.getString(R.string.Fourhour);
        String twelveHour = res.getString(R.string.Twelvehour);
        String twentyFourHour = res.getString(R.string.TwentyFourhour);
        intervalNames = new ArrayList<>();
        intervalNames.add(fiveMin);
        intervalNames.add(oneHour);
        intervalNames.add(fourHour);
        intervalNames.add(twelveHour);
        intervalNames.add(twentyFourHour);
        intervalIds = new HashMap<>();
        intervalIds.put(fiveMin, 3);
        intervalIds.put(oneHour, 2);
        intervalIds.put(fourHour, 1);
        intervalIds.put(twelveHour, 4);
        intervalIds.put(twentyFourHour, 5);
        // Index 1 is the one-hour label, whose id is 2, so both ratio charts start at code "2".
        intervalCode3 = intervalIds.get(intervalNames.get(1)) + "";
        intervalCode4 = intervalIds.get(intervalNames.get(1)) + "";
        tvTime3.setText(intervalNames.get(1));
        tvTime4.setText(intervalNames.get(1));
        // Both ratio charts start on the first exchange in exchangeNames.
        exchange1 = exchangeNames.get(0);
        exchange2 = exchangeNames.get(0);
        tvExName3.setText(exchange1);
        tvExName4.setText(exchange2);
        // ratioLabel and ratioLabel2 must be loaded before this runs or the titles end in "null".
        tvChartTitle3.setText(exchange1 + " " + selectedCoin + " " + ratioLabel);
        tvChartTitle4.setText(exchange2 + " " + selectedCoin + " " + ratioLabel2);

    }

    /**
     * colorRes must be set first; the boolean argument is passed to the adapter as-is.
     */
    private void setupMultiSpaceList() {
        multiSpaceAdapter = new MultiSpaceRatioAdapter(this, true, colorRes);
        MyGridLayoutManager ratioLayoutManager = new MyGridLayoutManager(this, 1);
        multiSpaceRatioRecyclerView.setLayoutManager(ratioLayoutManager);
        multiSpaceRatioRecyclerView.setNestedScrollingEnabled(false);
        multiSpaceRatioRecyclerView.setAdapter(multiSpaceAdapter);
    }

    /**
     * Builds a JavaScript array literal for the tooltip script: each value is wrapped in single
     * quotes and followed by a comma, so {"a","b"} becomes "['a','b',]".
     */
    private String toJsArray(Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            sb.append("'");
            sb.append(value.toString());
            sb.append("',");
        }
        return "[" + sb + "]";
    }

    /**
     * Draws one of the two ratio charts; i picks which interval code decides the axis label
     * format, 3 for the account chart and anything else for the position chart.
     */
    private void drawRatioChart(ApiResult<LSRatioModel> response, AAChartView chartView, int i) {
        try {
            List<String> dateList = response.getData().getDateList();
            // Keeps the newest maxPoints dates: with 45 dates and maxPoints 30, subList(15, 45)
            // keeps the last 30.
            if (dateList.size() > maxPoints) {
                dateList = response.getData().getDateList().subList(response.getData().getDateList().size() - maxPoints, response.getData().getDateList().size());
            }
            List<String> formattedTooltipTimes = new ArrayList<>();
            List<String> formattedLabelTimes = new ArrayList<>();
            // Each date gives a full tooltip time plus a shorter axis label whose format depends
            // on the chart's interval.
            for (int index = 0; index < dateList.size(); index++) {
                String s = dateList.get(index);
                formattedTooltipTimes.add(DateFormats.formatSlashDateTimeMinute(s));
                if (i == 3) {
                    List<String> s1 = Arrays.asList("1", "2", "3");
                    // Codes "1", "2" and "3" (four hour, one hour and five minutes in intervalIds)
                    // use hour and minute labels; codes "4" and "5" (twelve and twenty-four hours)
                    // use month and day.
                    if (!s1.contains(intervalCode3)) {
                        formattedLabelTimes.add(DateFormats.formatMonthDay(s));
                    } else {
                        formattedLabelTimes.add(DateFormats.formatHourMinute(s));
                    }

                } else {
                    List<String> s1 = Arrays.asList("1", "2", "3");
                    if (!s1.contains(intervalCode4)) {
                        formattedLabelTimes.add(DateFormats.formatMonthDay(s));
                    } else {
                        formattedLabelTimes.add(DateFormats.formatHourMinute(s));
                    }

                }
            }
            String[] times = new String[formattedTooltipTimes.size()];
            formattedTooltipTimes.toArray(times);
            String[] axisLabels = new String[formattedLabelTimes.size()];
            formattedLabelTimes.toArray(axisLabels);

            // Values are trimmed with the same rule as the dates, so both keep their newest
            // entries and stay aligned point for point when the response gives equal-length lists.
            List<Double> values = response.getData().getLongShortRatioList();
            if (values.size() > maxPoints) {
                values = response.getData().getLongShortRatioList().subList(response.getData().getLongShortRatioList().size() - maxPoints, response.getData().getLongShortRatioList().size());
            }
            Object[] data = new Object[values.size()];
            values.toArray(data);

            List<Double> ticks = new ArrayList<>();
            // Collections.max and min throw on an empty list; callers check only the date list, so
            // an empty value list lands in the catch below and nothing is drawn.
            Double maxY = Collections.max(values);
            Double minY = Collections.min(values);
            // When every value is below 1, maxY is mirrored above 1: values 0.6 to 0.9 give maxY 1
            // - 0.6 + 1 = 1.4, putting 1 in the middle of the range.
            if (maxY < 1) {
                maxY = 1 - minY + 1;

            }
            // Without the branch below, the five ticks are evenly spaced from min to max, for
            // example 1.2 to 1.6 gives 1.2, 1.3, 1.4, 1.5, 1.6.
            Double diffY = (maxY - minY) / 4;

            for (int k = 0; k < 5; k++) {
                ticks.add(minY + diffY * k);
            }
            // When the range crosses 1, the ticks are centered on 1 using the larger distance d:
            // values 0.8 to 1.3 give d = 0.3 and ticks 0.7, 0.85, 1.0, 1.15, 1.3.
            if (maxY > 1 && minY < 1) {
                double d = maxY - 1 > 1 - minY ? maxY - 1 : 1 - minY;
                ticks.clear();
                ticks.add(1 - d);
                ticks.add(1 - (d / 2));
                ticks.add(1.0);
                ticks.add(1 + (d / 2));
                ticks.add(1 + d);
            }
            // Points above the threshold take the positive color and fill, points below take the
            // negative ones; when every value exceeds 1 the minimum is used, so the whole series
            // draws in the positive colors.
            Double threshold;
            if (minY > 1) {
                threshold = minY;
            } else {
                threshold = 1.0;
            }


            // One area series per chart; the series name appears in the tooltip next to each
            // value.
            AASeriesElement resultSeries = new AASeriesElement()
                    .name(seriesName)

                    .yAxis(0)
                    .lineWidth(0.5)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .fillColor(positiveFillGradient)
                    .negativeFillColor(negativeFillGradient)
                    .threshold(threshold)
                    .data(data);
            List<AASeriesElement> seriesLElements = new ArrayList<>();
            seriesLElements.add(resultSeries);
            Object[] series = new Object[seriesLElements.size()];
            seriesLElements.toArray(series);

            // The full times go to the tooltip script while the short labels become the x-axis
            // categories.
            AAOptions aaOptions = buildChartOptions(times, series, axisLabels, ticks.toArray());
            chartView.aa_drawChartWithChartOptions(aaOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on all three charts in initViews so a sideways drag over a chart is not taken by the
     * scrolling parent.
     */
    private void preventParentScrollOnSwipe(AAChartView chart) {
        chart.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - startX);
                        float dy = Math.abs(event.getY() - startY);
                        // Example: a drag of 30 px across and 10 px down counts as horizontal; a
                        // drag that stays mostly vertical is left to the parent.
                        if (dx > dy) {
                            // 横向滑动，禁止父布局拦截
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // 返回 false，让图表自己处理触摸
                return false;
            }
        });
    }

    /**
     * Shows the pop_see layout just above the tapped icon; skipped when the activity is finishing
     * so no window is added to a closing screen.
     */
    private void showSeePopup(Activity activity, View view) {
        if (!activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_see, null);
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Measuring with UNSPECIFIED gives the content's natural size before it is shown,
            // which the position math below needs.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWidth = contentView.getMeasuredWidth();
            int popupHeight = contentView.getMeasuredHeight();
            int[] location = new int[2];
            // A background drawable with outside-touchable and focusable set lets a touch outside
            // the popup or the back key close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            view.getLocationOnScreen(location);
            // Centers the popup horizontally over the icon and places its bottom at the icon's
            // top: an icon at x 100 and 40 px wide with a 120 px popup gives x = 100 + 20 - 60 =
            // 60.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - popupWidth / 2,
                    location[1] - popupHeight);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override

                public void onDismiss() {

                    popupWindow.dismiss();

                }

            });
        }

    }

    /**
     * Starts the initial load of every section; the ratio charts use the first exchange in
     * exchangeNames, the same default initExchanges gives exchange1 and exchange2.
     */
    private void refreshData() {
        presenter.loadDataLongShortRate(selectedCoin, intervalCode1);

        presenter.loadDataLongShortChart(selectedCoin, intervalCode2);

        // The arguments are passed to the presenter as given; the result reaches
        // onHomeCoinMarkets.
        presenter.loadHomeCoinMarkets("", 1, 10);

        presenter.loadAccountLSRatio(exchangeNames.get(0), selectedCoin, exchangeIds.get(exchangeNames.get(0)) + "", intervalCode3);
        presenter.loadPositionLSRatio(exchangeNames.get(0), selectedCoin, exchangeIds.get(exchangeNames.get(0)) + "", intervalCode4);
    }

    /**
     * Opens a dropdown list of items under a picker button; what a choice changes is decided by
     * the pickerType value set before this call.
     */
    private void showPickerPopup(Activity activity, TimeSelectButton anchorView, List<String> items) {
        if (!activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
            // The popup takes the anchor's width so it lines up with the button it drops from.
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    anchorView.getWidth(),
                    WindowManager.LayoutParams.WRAP_CONTENT);

            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);

            anchorView.getLocationOnScreen(location);

            // Shown 5 px higher than the anchor's bottom so it slightly overlaps the button.
            popupWindow.showAsDropDown(anchorView, 0, -5);

            RecyclerView listView = contentView.findViewById(R.id.pop_list);
            LinearLayout llLayout = contentView.findViewById(R.id.ll_layout);
            // Background follows the app's night mode flag, like the icons chosen in initViews.
            if (MyApplication.isNightMode) {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));

            }
            PopCoinAdapter popAdapter = new PopCoinAdapter();
            listView.setLayoutManager(new MyGridLayoutManager(this, 1));
            listView.setAdapter(popAdapter);
            popAdapter.setList(items);
            try {
                // Highlights the entry equal to the button's current text; indexOf gives -1 when
                // the text is not among the items.
                popAdapter.setSelectedPosition(items.indexOf(anchorView.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            popAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                    try {
                        // Interval choices store the looked-up code, update the button text and
                        // reload only the section that uses that code.
                        if (pickerType == 2) {
                            intervalCode2 = intervalValues.get(items.get(i)) + "";
                            tvTime2.setText(items.get(i));
                            presenter.loadDataLongShortChart(selectedCoin, intervalCode2);
                        } else if (pickerType == 1) {
                            // Looked up in intervalValues, the map that matches intervalLabels1
                            // and intervalLabels2.
                            intervalCode1 = intervalValues.get(items.get(i)) + "";
                            tvTime.setText(items.get(i));
                            presenter.loadDataLongShortRate(selectedCoin, intervalCode1);
                        } else if (pickerType == 3) {
                            // Ratio chart intervals use intervalIds, matching the intervalNames
                            // list these pickers show.
                            intervalCode3 = intervalIds.get(items.get(i)) + "";
                            tvTime3.setText(items.get(i));

                            presenter.loadAccountLSRatio(exchange1, selectedCoin, exchangeIds.get(exchange1) + "", intervalCode3);
                        } else if (pickerType == 4) {
                            intervalCode4 = intervalIds.get(items.get(i)) + "";
                            tvTime4.setText(items.get(i));

                            presenter.loadPositionLSRatio(exchange2, selectedCoin, exchangeIds.get(exchange2) + "", intervalCode4);
                        } else if (pickerType == 5) {
                            // Index i can be used on exchangeNames because exchangeNames is the
                            // item list for pickerTypes 5 and 6; the title is rebuilt so it names
                            // the new exchange.
                            exchange1 = exchangeNames.get(i);
                            tvExName3.setText(exchange1);

                            presenter.loadAccountLSRatio(exchange1, selectedCoin, exchangeIds.get(exchange1) + "", intervalCode3);
                            tvChartTitle3.setText(
                                    exchange1 + " " + selectedCoin + " " + ratioLabel);

                        } else if (pickerType == 6) {
                            exchange2 = exchangeNames.get(i);
                            tvExName4.setText(items.get(i));

                            presenter.loadPositionLSRatio(exchange2, selectedCoin, exchangeIds.get(exchange2) + "", intervalCode4);
                            tvChartTitle4.setText(
                                    exchange2 + " " + selectedCoin + " " + ratioLabel2);
                        } else {
                            // pickerType 0 only changes the coin list's period and redraws it; no
                            // request is made.
                            coinLsAdapter.setPeriod(intervalValues.get(items.get(i)));
                            coinLsAdapter.notifyDataSetChanged();
                            tvTimes.setText(items.get(i));
                        }
                        // The popup is dismissed only while the activity is neither destroyed nor
                        // finishing.
                        if (LongsVsShortsActivity.this.isActive()) {

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                        // Marks the choice in the adapter after the fields and requests are
                        // updated.
                        popAdapter.setSelectedPosition(i);
                        popAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            try {

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (LongsVsShortsActivity.this.isActive()) {

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared chart builder for the main chart and both ratio charts: the x-axis shows the short
     * labels, the y-axis uses the fixed ticks from the caller, and the tooltip looks up the full
     * time by point index.
     */
    private AAOptions buildChartOptions(String[] times, Object[] series, String[] axisLabels, Object[] yTicks) {
        // A tick interval of 6 shows one label every sixth category, so 30 points give 5 labels.
        AAChartModel chartModel = new AAChartModel()
                .chartType("areaspline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .stacking("normal")
                .subtitle("")
                .colorsTheme(themeColors)
                .margin(chartMargins)
                .tooltipEnabled(true)
                .categories(axisLabels)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .axesTextColor(axisTextColor)
                .xAxisTickInterval(6)
                .series(series);

        // tickPositions fixes the y-axis marks to the caller's values; the labels are formatted by
        // a script built for the user's unit type.
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .tickPositions(yTicks)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("right")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getUnitType()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(false);

        // The single custom y-axis replaces whatever axis the model produced, so series.yAxis(0)
        // refers to it.
        AAOptions chartOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        chartOptions.yAxisArray(new AAYAxis[]{yAxis});
        String timesArray = toJsArray(times);
        // Tooltip code run in the chart: the heading is times[this.point.index], and the marker
        // color follows the same test the series uses (y at least 1 takes positiveColor);
        // unitFormat has to exist in the script that ChartScripts.customScript wraps around this
        // body.
        String tooltipScript =
                "let times = " + timesArray + ";\n" +
                        "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                        "if (this.point.y >= 1) {\n" +
                        " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(this.point.y) +'</span>';\n" +
                        "} else {\n" +
                        " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(this.point.y) +'</span>';\n" +
                        "}\n" +
                        "return s ;";
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .shared(false)
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getUnitType(), tooltipScript));

        chartOptions.tooltip(tooltip);

        return chartOptions;
    }

    /**
     * Draws the position ratio chart with chart index 4 and hides it when the response has no
     * dates.
     */
    @Override
    public void onPositionLSRatio(ApiResult<LSRatioModel> result) {
        if (result != null && result.getData().getDateList().size() > 0) {
            drawRatioChart(result, aaChartView4, 4);
            aaChartView4.setVisibility(View.VISIBLE);
        } else {
            aaChartView4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the fetched coin list when the cache was empty, stores it for later launches and
     * builds the coin row.
     */
    @Override
    public void onCoins(List<String> coins) {
        this.coinNames = coins;
        userInfo.saveCoinList(coins);
        setupCoinList();
    }

    /**
     * Plays the closing transition for every finish call, including the one from onViewClose.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    /**
     * Order matters here: colors and labels are set before the lists and titles that read them,
     * intervals and exchanges are set before refreshData uses their codes, and the coin list is
     * fetched first when the cache is empty.
     */
    @Override
    protected void initViews() {
        tvTitleText.setText(R.string.LongsShorts);
        if (MyApplication.isNightMode) {
            themeTextColor = "#ffffff";
            themeBackgroundColor = "#23252E";
            ivSearch.setImageResource(R.mipmap.search);

            ivSee1.setImageResource(R.mipmap.see_n);
            ivSee2.setImageResource(R.mipmap.see_n);
            ivSee3.setImageResource(R.mipmap.see_n);
            axisTextColor = "#ffffff";
            colorRes = R.color.fff;
            selectorDrawableRes = R.drawable.time_selector_bg_n;
            logoRes = R.mipmap.chartlogonight;
        } else {
            themeTextColor = "#888888";
            themeBackgroundColor = "#EBEBEB";
            ivSearch.setImageResource(R.mipmap.search_w);
            ivSee1.setImageResource(R.mipmap.see);
            ivSee2.setImageResource(R.mipmap.see);
            ivSee3.setImageResource(R.mipmap.see);
            axisTextColor = "#000000";
            colorRes = R.color.OOO;
            selectorDrawableRes = R.drawable.time_selector_bg_w;
            logoRes = R.mipmap.chartlogoday;
        }
        iv_logo1.setImageResource(logoRes);
        iv_logo2.setImageResource(logoRes);
        iv_logo3.setImageResource(logoRes);
        // The first theme color stays fixed and the second follows day or night text color.
        themeColors = new String[]{"#08CC49", themeTextColor};
        tvTime.setBackgroundResource(selectorDrawableRes);
        tvTime2.setBackgroundResource(selectorDrawableRes);
        tvTimes.setBackgroundResource(selectorDrawableRes);
        tvTime3.setBackgroundResource(selectorDrawableRes);
        tvTime4.setBackgroundResource(selectorDrawableRes);
        tvExName3.setBackgroundResource(selectorDrawableRes);
        tvExName4.setBackgroundResource(selectorDrawableRes);
        // Series name shown in every chart's tooltip.
        seriesName = getResources().getString(R.string.LongsShorts);
        ratioLabel = getResources().getString(R.string.Large_account_ratio);
        ratioLabel2 = getResources().getString(R.string.Top_Futures_Traders_Position);
        // Runs after ratioLabel and ratioLabel2 are set because it builds the ratio chart titles
        // from them.
        initExchanges();
        coinNames = userInfo.getCoinList();
        // With an empty cached list the coin row is built later, in onCoins. setupCoinList
        // needs at least one coin for its title.
        if (coinNames.size() == 0) {

            presenter.loadCoinSymbols();
        } else {

            setupCoinList();

        }
        // Theme mode 0 gives positive values one color pair and negative values the other; any
        // other mode swaps the two pairs, for both lines and fills.
        if (MyApplication.themeMode == 0) {
            positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
            negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
            // Fills run ToTop, so positive areas fade toward the baseline and negative ones fade
            // away from it.
            positiveFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(8, 204, 73, 0.0f)},
                    {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
            });
            negativeFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                    {1.0, AAColor.AARgba(255, 51, 51, 0.0f)}
            });
        } else {
            negativeFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                    {1.0, AAColor.AARgba(8, 204, 73, 0.0f)}
            });
            positiveFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(255, 51, 51, 0.0f)},
                    {1.0, AAColor.AARgba(255, 51, 51, 0.5f)}
            });
            negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
            positiveColor = AAColor.AARgba(255, 1, 1, 0.7f);
        }
        setupMultiSpaceList();
        setupCoinLsList();
        initIntervals();

        // Starts the first load; refreshTask reloads the summary again when onResume runs.
        refreshData();
        preventParentScrollOnSwipe(aaChartView);
        preventParentScrollOnSwipe(aaChartView3);
        preventParentScrollOnSwipe(aaChartView4);


    }

    /**
     * Draws the main chart from the latest response, keeping the newest maxPoints points, and
     * hides it when there are no dates.
     */
    @Override
    public void onLongShortChart(ApiResult<LongShortChartDataModel> response) {
        try {
            if (response != null && response.getData().getDateList().size() > 0) {
                dateList = response.getData().getDateList();
                if (dateList.size() > maxPoints) {
                    dateList = response.getData().getDateList().subList(response.getData().getDateList().size() - maxPoints, response.getData().getDateList().size());
                }
                List<String> tooltipTimes = new ArrayList<>();
                List<String> labelTimes = new ArrayList<>();
                for (int i = 0; i < dateList.size(); i++) {
                    String s = dateList.get(i);
                    tooltipTimes.add(DateFormats.formatSlashDateTimeMinute(s));
                    // Codes "3", "10", "11", "2" and "1" (five, fifteen and thirty minutes, one
                    // and four hours in intervalValues) get hour and minute labels; "4" and "5"
                    // get month and day.
                    List<String> s1 = Arrays.asList("3", "10", "11", "2", "7", "1");
                    if (!s1.contains(intervalCode2)) {
                        labelTimes.add(DateFormats.formatMonthDay(s));
                    } else {
                        labelTimes.add(DateFormats.formatHourMinute(s));
                    }
                }
                String[] times = new String[tooltipTimes.size()];
                tooltipTimes.toArray(times);
                String[] axisLabels = new String[labelTimes.size()];
                labelTimes.toArray(axisLabels);

                longShortRateList = response.getData().getLongShortRateList();
                if (longShortRateList.size() > maxPoints) {
                    longShortRateList = response.getData().getLongShortRateList().subList(response.getData().getLongShortRateList().size() - maxPoints, response.getData().getLongShortRateList().size());

                }
                List<Double> ticks = new ArrayList<>();
                Double maxY = Collections.max(longShortRateList);
                Double minY = Collections.min(longShortRateList);
                // Lowering the minimum by 2% keeps the lowest point off the bottom edge: a minimum
                // of 0.9 becomes 0.882.
                minY = minY * 0.98;
                if (maxY < 1) {
                    maxY = 1 - minY + 1;

                }

                // Unlike drawRatioChart there are no evenly spaced ticks first, so ticks are only
                // added when the range crosses 1; example: 0.882 to 1.2 gives d = 0.2 and ticks
                // 0.8, 0.9, 1.0, 1.1, 1.2.
                if (maxY > 1 && minY < 1) {
                    double d = maxY - 1 > 1 - minY ? maxY - 1 : 1 - minY;
                    ticks.add(1 - d);
                    ticks.add(1 - (d / 2));
                    ticks.add(1.0);
                    ticks.add(1 + (d / 2));
                    ticks.add(1 + d);
                }
                Double threshold;
                if (minY > 1) {
                    threshold = minY;
                } else {
                    threshold = 1.0;
                }
                Object[] data = new Object[longShortRateList.size()];
                longShortRateList.toArray(data);
                // fillOpacity 1 lets the gradient stops set the fill's transparency.
                AASeriesElement resultSeries = new AASeriesElement()
                        .name(seriesName)
                        .fillOpacity(1f)
                        .yAxis(0)
                        .color(positiveColor)
                        .lineWidth(0.5)
                        .negativeColor(negativeColor)
                        .fillColor(positiveFillGradient)
                        .negativeFillColor(negativeFillGradient)
                        .threshold(threshold)
                        .data(data);
                List<AASeriesElement> seriesList = new ArrayList<>();
                seriesList.add(resultSeries);
                Object[] series = new Object[seriesList.size()];
                seriesList.toArray(series);

                AAOptions aaOptions = buildChartOptions(times, series, axisLabels, ticks.toArray());
                aaChartView.aa_drawChartWithChartOptions(aaOptions);
                aaChartView.setVisibility(View.VISIBLE);
            } else {
                aaChartView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to guard popup dismissal so nothing is done on a destroyed or finishing activity.
     */
    @Override
    public boolean isActive() {
        return !isDestroyed() && !isFinishing();
    }

    /**
     * The argument is not used; a new presenter is built on each call.
     */
    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    /**
     * Handles the coin picked on the search screen opened with request code 666 and reloads every
     * coin-dependent section for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 111) {
            try {
                selectedCoin = data.getExtras().getString("coin");
                // indexOf gives -1 if the returned coin is not in the row's list.
                int position = coinNames.indexOf(selectedCoin);
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
                // Scrolls the row so the chosen coin comes into view.
                RecyclerScrollHelper.scrollToPosition(longsVsShortsRecyclerView, position);

                presenter.loadDataLongShortRate(selectedCoin, intervalCode1);
                presenter.loadDataLongShortChart(selectedCoin, intervalCode2);
                tvChartTitle.setText(selectedCoin + " " + getResources().getString(R.string.LongShortRatioChart));

                presenter.loadAccountLSRatio(exchange1, selectedCoin, exchangeIds.get(exchange1) + "", intervalCode3);
                presenter.loadPositionLSRatio(exchange2, selectedCoin, exchangeIds.get(exchange2) + "", intervalCode4);
                tvChartTitle3.setText(
                        exchange1 + " " + selectedCoin + " " + ratioLabel);
                tvChartTitle4.setText(
                        exchange2 + " " + selectedCoin + " " + ratioLabel2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Plays the opening transition that pairs with the one in finish.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (refreshHandler != null) {
                // Removing pending runs stops refreshTask from rescheduling while the screen is
                // not shown.
                refreshHandler.removeCallbacks(refreshTask); // 停止轮询
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs the refresh at once, which also posts the next run ten seconds later.
            refreshTask.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // When ClickThrottle reports a repeated click, the search screen is not opened again.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        // The result returns through onActivityResult with this request code.
        startActivityForResult(new Intent(this, BaseSearchActivity.class), 666);
    }

    @Optional
    @OnClick(R.id.title_close)
    public void onViewClose() {
        finish();
    }

    /**
     * Supplies the layout that holds every view bound above.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.fragment_longs_vs_shorts);
    }

    /**
     * Replaces the coin market list with the latest page.
     */
    @Override
    public void onHomeCoinMarkets(HomeCoinMarketsModel result) {
        coinLsAdapter.setList(result.getList());
    }

    /**
     * Shows the first entry's list when any data came back, then ends the pull-to-refresh
     * animation.
     */
    @Override
    public void onLongShortRate(ApiResult<List<LongShortRateModel>> result) {
        try {
            if (result.getData() != null) {
                if (result.getData().size() > 0) {
                    multiSpaceAdapter.setList(result.getData().get(0).getList());
                }
            }

            // Reached even when the data is empty, so the refresh indicator stops in that case
            // too.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the account ratio chart with chart index 3 and hides it when the response has no
     * dates.
     */
    @Override
    public void onAccountLSRatio(ApiResult<LSRatioModel> result) {
        if (result != null && result.getData().getDateList().size() > 0) {
            drawRatioChart(result, aaChartView3, 3);
            aaChartView3.setVisibility(View.VISIBLE);
        } else {
            aaChartView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Routes each tap: info icons open the info popup, and each picker button sets pickerType
     * before opening its list so the item listener knows what to change.
     */
    @Optional
    @OnClick({R.id.iv_see1, R.id.iv_see2, R.id.iv_see3, R.id.tv_exName3, R.id.tv_exName4, R.id.tv_time, R.id.tv_time2, R.id.tv_time3, R.id.tv_time4, R.id.tv_times})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_see1:
                showSeePopup(this, ivSee1);
                break;
            case R.id.iv_see2:
                showSeePopup(this, ivSee2);
                break;
            case R.id.iv_see3:
                showSeePopup(this, ivSee3);
                break;
            case R.id.tv_exName3:
                pickerType = 5;
                showPickerPopup(this, tvExName3, exchangeNames);
                break;
            case R.id.tv_exName4:
                pickerType = 6;
                showPickerPopup(this, tvExName4, exchangeNames);
                break;
            case R.id.tv_time:
                pickerType = 1;
                showPickerPopup(this, tvTime, intervalLabels1);
                break;
            case R.id.tv_time2:
                pickerType = 2;
                showPickerPopup(this, tvTime2, intervalLabels2);
                break;
            case R.id.tv_time3:
                pickerType = 3;
                showPickerPopup(this, tvTime3, intervalNames);
                break;
            case R.id.tv_time4:
                pickerType = 4;
                showPickerPopup(this, tvTime4, intervalNames);
                break;
            // The coin market period picker shows the same labels as the main chart's picker and
            // is matched through intervalValues.
            case R.id.tv_times:
                pickerType = 0;
                showPickerPopup(this, tvTimes, intervalLabels2);
                break;
            default:
                break;
        }
    }
}
