/*
 * Shows long/short ratio data for one coin at a time on one screen. The screen holds a horizontal
 * coin strip, a ratio table that is polled every 10 seconds, a list of coin market rows, one
 * aggregate long/short area chart and two per-exchange ratio charts. Requests go out through
 * LiquidationDataPresenter and return through the LongShortView callbacks, which fill adapters or
 * build AAChartCore options. The selected coin, exchange names and period ids live in shared
 * fields, so every selector first changes a field and then re-requests with it. initData must run
 * before any load because it fills the exchange and period maps, and polling runs only while the
 * page is both resumed and marked visible.
 */
package com.fenlezo.androidapp.app.home.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fenlezo.androidapp.app.data.fragment.BaseSearchActivity;
import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import com.fenlezo.androidapp.app.data.model.LongShortChartDataModel;
import com.fenlezo.androidapp.app.home.adapter.CoinLsAdapter;
import com.fenlezo.androidapp.app.home.adapter.MultiSpaceRatioAdapter;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LongShortRateModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.base.BaseFragment;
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

import api.ApiResult;
import app.callback.ChartCallback;
import app.chart.script.ChartScripts;
import contract.LongShortView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.liquidation.presenter.LiquidationDataPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ClickThrottle;
import app.util.DateFormats;

/**
 * Registers itself as a listener on a parent HomeListFragment in initData and removes itself in
 * onDestroyView. Three lifecycle flags declared near the end (resumed, userVisible, lastVisible)
 * together decide when polling runs and when the page view is tracked.
 */
public class LongShortFragment extends BaseFragment<LiquidationDataPresenter> implements LongShortView, ChartCallback {
    /**
     * Vertical list of coin market rows, fed by onHomeCoinMarkets through coinLsAdapter.
     */
    @BindView(R.id.coinLSrecyclerView)
    @Nullable
    RecyclerView coinLSrecyclerView;
    /**
     * Pull-to-refresh container. Its listener is attached in setupCoinList, so when no coins are
     * cached it gets a refresh handler only after onCoins has built the strip. onLongShortRate
     * also ends a running refresh.
     */
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter for the horizontal coin strip. It stays null until setupCoinList runs, and that call
     * waits for onCoins when no coin list is cached.
     */
    private CoinListAdapter coinListAdapter;
    /**
     * Adapter for the market rows. Its period is changed from the tv_times picker without a new
     * request.
     */
    private CoinLsAdapter coinLsAdapter;
    /**
     * Adapter for the ratio table, refilled by every onLongShortRate, including the ones from the
     * 10-second poll.
     */
    private MultiSpaceRatioAdapter multiSpaceAdapter;
    /**
     * Coin symbols for the strip. Their indexes match coinListAdapter positions, which both the
     * strip click handler and onActivityResult rely on.
     */
    private List<String> coinList;
    Unbinder unbinder;
    /**
     * Theme colour set in initData; it becomes the second entry of colorsTheme.
     */
    private String secondaryColor;
    private String panelColor;
    /**
     * Exchange choices for both exchange charts. exchangeIds maps each name to the id that is
     * sent, as a string, with every account and position ratio request.
     */
    private List<String> exchangeNames;
    private Map<String, Integer> exchangeIds;
    /**
     * The five period labels offered for the two exchange charts, and the period id sent for each
     * label.
     */
    private List<String> ratioPeriodNames;
    private Map<String, Integer> ratioPeriodValues;
    /**
     * Margins passed to the chart model of all three charts.
     */
    private Float[] chartMargins = {5f, 0f, 25f, 35f};
    /**
     * Coin used by every rate and chart request. A strip tap or a search result changes it, and it
     * starts as BTC so the first load and the poll have a coin before any selection.
     */
    private String currentCoin = "BTC";
    /**
     * Axis and label colour for all charts: white in night mode, black otherwise.
     */
    private String axisTextColor;
    private Object[] colorsTheme;
    /**
     * Period labels for the ratio table (tv_time) and for the aggregate chart and market rows
     * (tv_time2, tv_times). Both lists hold the same seven labels, and periodIds maps each label
     * to the id sent to the presenter.
     */
    private List<String> periodLabels;
    private List<String> periodLabels2;
    private Map<String, Integer> periodIds;
    /**
     * Series name shown in the tooltip of every chart.
     */
    private String seriesName;
    /**
     * Records which selector opened the current popup: 0 market rows, 1 ratio table period, 2
     * aggregate chart period, 3 and 4 exchange chart periods, 5 and 6 exchange names. The popup's
     * item listener reads it at tap time, so it must be set before showSelectPopup.
     */
    private int pickerTarget = 0;
    /**
     * Period id for the aggregate chart. "2" is the id periodIds gives the one-hour label, which
     * tvTime2 shows at start.
     */
    private String longShortPeriod = "2";
    /**
     * Period id for the ratio table and its polling; it starts at the same one-hour id.
     */
    private String coinPeriod = "2";
    /**
     * Period ids for the two exchange charts. initExchangeOptions resets both to the one-hour
     * value from ratioPeriodValues.
     */
    private String exchange3LongShortPeriod = "2", exchange4LongShortPeriod = "2";
    /**
     * Text colour resource handed to both list adapters.
     */
    private int adapterColorRes;
    /**
     * timeSelectorBg is the background resource for every selector button. maxPoints caps each
     * chart to its newest 30 points.
     */
    private int timeSelectorBg, maxPoints = 30;
    /**
     * Exchange names currently chosen for the account ratio chart (3) and the position ratio chart
     * (4).
     */
    private String exchange3, exchange4;
    /**
     * Fill and line colours for values above and below the chart threshold. initData swaps green
     * and red between them when themeMode is not 0.
     */
    private Object positiveFillGradient;
    private Object negativeFillGradient;
    private String positiveColor;
    private String negativeColor;
    /**
     * Suffixes for the two exchange chart titles. They must be set before initExchangeOptions
     * builds those titles.
     */
    private String subtitle3, subtitle4;
    /**
     * Logo image shared by the three chart headers.
     */
    private int chartLogo;
    /**
     * View model scoped to the activity; the poll reloads only while its value is 0. It stays null
     * until the end of initData, and the poll checks for that.
     */
    private TabViewModel tabViewModel;
    /**
     * Last sliced dates and ratios of the aggregate chart.
     */
    private List<String> dateList;
    private List<Double> ratioValues;
    /**
     * True until the first full reload of this view. onDestroyView sets it back so a recreated
     * view reloads everything again.
     */
    private boolean firstLoad = true;
    /**
     * Handler on the main looper that runs pollTask, so each poll starts on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @BindView(R.id.iv_see1)
    @Nullable
    ImageView ivSee1;
    @BindView(R.id.iv_see2)
    @Nullable
    ImageView ivSee2;
    @BindView(R.id.iv_see3)
    @Nullable
    ImageView ivSee3;
    @BindView(R.id.longsVsShortsRecyclerView)
    @Nullable
    RecyclerView longsVsShortsRecyclerView;
    @BindView(R.id.MultiSpaceRatioRecyclerView)
    @Nullable
    RecyclerView multiSpaceRatioRecyclerView;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.aaChartView3)
    @Nullable
    AAChartView aaChartView3;
    @BindView(R.id.aaChartView4)
    @Nullable
    AAChartView aaChartView4;
    @BindView(R.id.tv_chart_title)
    @Nullable
    TextView tvChartTitle;
    @BindView(R.id.tv_chart_title3)
    @Nullable
    TextView tvChartTitle3;
    @BindView(R.id.tv_chart_title4)
    @Nullable
    TextView tvChartTitle4;
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.tv_time2)
    @Nullable
    TimeSelectButton tvTime2;
    @BindView(R.id.tv_times)
    @Nullable
    TimeSelectButton tvTimes;
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    @BindView(R.id.tv_time4)
    @Nullable
    TimeSelectButton tvTime4;
    @BindView(R.id.tv_exName3)
    @Nullable
    TimeSelectButton tvExName3;
    @BindView(R.id.tv_exName4)
    @Nullable
    TimeSelectButton tvExName4;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;
    @BindView(R.id.iv_logo3)
    @Nullable
    ImageView iv_logo3;
    // Re-schedules itself every 10 seconds and reloads the ratio table while the first tab is shown
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Posting the next run before the load keeps the 10-second cycle alive even if the
            // load throws. Each run both reloads and reschedules itself, so removeCallbacks is the
            // only way to stop it.
            handler.postDelayed(this, 10000);
            try {
                if (tabViewModel != null && tabViewModel.getData().intValue() == 0) {
                    presenter.loadDataLongShortRate(currentCoin, coinPeriod);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Requests all five data sets at once: the ratio table, the market rows, the aggregate chart
     * and the two exchange charts. Each result is handled by its own callback, so each section
     * fills on its own.
     */
    private void refreshAllData() {
        presenter.loadDataLongShortRate(currentCoin, coinPeriod);
        presenter.loadHomeCoinMarkets("", 1, 10);
        presenter.loadDataLongShortChart(currentCoin, longShortPeriod);
        // Each exchange chart is loaded with its chosen exchange name and its id. This requires
        // initExchangeOptions to have run.
        presenter.loadAccountLSRatio(exchange3, currentCoin, exchangeIds.get(exchange3) + "", exchange3LongShortPeriod);
        presenter.loadPositionLSRatio(exchange4, currentCoin, exchangeIds.get(exchange4) + "", exchange4LongShortPeriod);
    }

    /**
     * Builds the AAChartCore options shared by the aggregate and exchange charts. dateArr holds
     * the full date-times shown in tooltips, timeArr the shorter x-axis categories, and ticks the
     * y-axis tick positions computed by the caller.
     */
    private AAOptions buildChartOptions(String[] dateArr, Object[] dataArr,
                                                 String[] timeArr, Double max, Double min, Object[] ticks) {
        // The chart is an areaspline with normal stacking and a transparent background.
        // xAxisTickInterval(6) labels every sixth category, so a full 30-point chart shows five x
        // labels (indexes 0, 6, 12, 18, 24).
        AAChartModel chartModel = new AAChartModel()
                .chartType("areaspline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .stacking("normal")
                .subtitle("")
                .colorsTheme(colorsTheme)
                .margin(chartMargins)
                .tooltipEnabled(true)
                .categories(timeArr)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .axesTextColor(axisTextColor)
                .xAxisTickInterval(6)
                .series(dataArr);
        // The y axis uses the caller's explicit tick positions instead of automatic ones. It has
        // dashed grid lines, and its labels are formatted by a script built for the current unit
        // type from configStore.
        AAYAxis yaxis = new AAYAxis()
                .visible(true)
                .tickPositions(ticks)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("right")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitType()))
                        .style(new AAStyle().color(axisTextColor))
                )
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(false);
        // configureChartOptions builds the options from the model. The y axis array is then
        // replaced so the custom ticks and label formatter take effect.
        AAOptions chartOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        chartOptions.yAxisArray(new AAYAxis[]{yaxis});
        // joinQuoted turns the full date-time strings into a JavaScript array literal, which the
        // tooltip script indexes by point index.
        String array = joinQuoted(dateArr);
        // The tooltip script shows the full date-time of the hovered point. Next comes a dot in
        // positiveColor when y is at least 1, or in negativeColor otherwise, then the series name
        // and unitFormat(y). String.format fills the three %s slots in order: the times array, the
        // positive colour, the negative colour.
        String format = String.format(
                "let times = %s;\n" +
                        "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                        "if (this.point.y >= 1) {\n" +
                        " s += '<span style=color:%s;font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(this.point.y) +'</span>';\n" +
                        "} else {\n" +
                        " s += '<span style=color:%s;font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(this.point.y) +'</span>';\n" +
                        "}\n" +
                        "return s ;", array, positiveColor, negativeColor);
        // Non-shared HTML tooltip on a translucent dark background. ChartScripts.customScript
        // receives the unit type together with the script body.
        chartOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .shared(false).useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(configStore.getUnitType(), format))
        );
        return chartOptions;
    }

    /**
     * Builds the horizontal coin strip, titles the aggregate chart with the first coin, and wires
     * the coin-tap and pull-to-refresh handlers. It reads coinList.get(0), and initData only calls
     * it when coinList is non-empty.
     */
    private void setupCoinList() {
        coinListAdapter = new CoinListAdapter();
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        longsVsShortsRecyclerView.setLayoutManager(layoutManager);
        longsVsShortsRecyclerView.setAdapter(coinListAdapter);
        tvChartTitle.setText(coinList.get(0) + " " + getResources().getString(R.string.LongShortRatioChart));
        coinListAdapter.setList(coinList);
        coinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selecting a coin reloads the ratio table, the aggregate chart and both exchange
                // charts for that coin, and rewrites all three titles. The market rows are not
                // reloaded.
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
                // currentCoin is set before the requests, so later polls and selector changes also
                // use the new coin.
                currentCoin = coinList.get(position);
                presenter.loadDataLongShortRate(currentCoin, coinPeriod);
                presenter.loadDataLongShortChart(currentCoin, longShortPeriod);

                tvChartTitle.setText(currentCoin + " " + getResources().getString(R.string.LongShortRatioChart));
                tvChartTitle3.setText(exchange3 + " " + currentCoin + " " + subtitle3);
                tvChartTitle4.setText(exchange4 + " " + currentCoin + " " + subtitle4);
                presenter.loadAccountLSRatio(exchange3, currentCoin, exchangeIds.get(exchange3) + "", exchange3LongShortPeriod);
                presenter.loadPositionLSRatio(exchange4, currentCoin, exchangeIds.get(exchange4) + "", exchange4LongShortPeriod);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshAllData();
                // finishRefresh(2000) ends the refresh animation after 2000 ms whether or not the
                // requests have answered; onLongShortRate may end it earlier.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Sets up the vertical market list, with nested scrolling turned off on the RecyclerView.
     */
    private void setupCoinLsList() {
        coinLsAdapter = new CoinLsAdapter(adapterColorRes, getActivity());
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        coinLSrecyclerView.setLayoutManager(layoutManager);
        coinLSrecyclerView.setNestedScrollingEnabled(false);
        coinLSrecyclerView.setAdapter(coinLsAdapter);
    }

    /**
     * Fills the two seven-label period lists and periodIds. It shows the one-hour label (index 3)
     * on tvTime and tvTime2, matching the default id "2" in coinPeriod and longShortPeriod.
     * periodIds is keyed by localized resource text, and lookups work because the popups list
     * those same strings.
     */
    private void initPeriodOptions() {
        Resources res = getResources();
        String fiveMin = res.getString(R.string.FiveMinutes);
        String fifteenMin = res.getString(R.string.fifteen_minutes);
        String thirtyMin = res.getString(R.string.thirty_minutes);
        String oneHour = res.getString(R.string.Onehour);
        String twoHour = res.getString(R.string.Twohour);
        String fourHour = res.getString(R.string.Fourhour);
        String sixHour = res.getString(R.string.Sixhour);
        String twelveHour = res.getString(R.string.Twelvehour);
        String twentyFourHour = res.getString(R.string.TwentyFourhour);
        periodLabels = new ArrayList<>();
        periodLabels2 = new ArrayList<>();
        periodLabels.add(fiveMin);
        periodLabels.add(fifteenMin);
        periodLabels.add(thirtyMin);
        periodLabels.add(oneHour);
        periodLabels.add(fourHour);
        periodLabels.add(twelveHour);
        periodLabels.add(twentyFourHour);
        periodLabels2.add(fiveMin);
        periodLabels2.add(fifteenMin);
        periodLabels2.add(thirtyMin);
        periodLabels2.add(oneHour);
        periodLabels2.add(fourHour);
        periodLabels2.add(twelveHour);
        periodLabels2.add(twentyFourHour);
        tvTime.setText(periodLabels.get(3));
        tvTime2.setText(periodLabels2.get(3));

        // Ids are not in label order: the one-hour label maps to 2 and the five-minute label to 3.
        // onLongShortChart checks these ids to choose between time and date labels on the x axis.
        periodIds = new HashMap<>();
        periodIds.put(fiveMin, 3);
        periodIds.put(fifteenMin, 10);
        periodIds.put(thirtyMin, 11);
        periodIds.put(oneHour, 2);
        periodIds.put(fourHour, 1);
        periodIds.put(twelveHour, 4);
        periodIds.put(twentyFourHour, 5);
    }

    /**
     * Builds the exchange list and ids plus the five period labels and ids for the exchange
     * charts. It then sets both exchange charts to the first exchange at the one-hour period and
     * writes their buttons and titles.
     */
    private void initExchangeOptions() {
        exchangeNames = new ArrayList<>();
        exchangeNames.add("Binance");
        exchangeNames.add("HTX");
        exchangeNames.add("OKX");
        exchangeIds = new HashMap<>();
        // Ids are sent as strings, so 1 becomes "1" and -1 becomes "-1" in the request.
        exchangeIds.put("Binance", 1);
        exchangeIds.put("HTX", 0);
        exchangeIds.put("OKX", -1);
        Resources res = getResources();
        String fiveMin = res.getString(R.string.FiveMinutes);
        String oneHour = res.getString(R.string.Onehour);
        String fourHour = res.getString(R.string.Fourhour);
        String twelveHour = res.getString(R.string.Twelvehour);
        String twentyFourHour = res.getString(R.string.TwentyFourhour);
        ratioPeriodNames = new ArrayList<>();
        ratioPeriodNames.add(fiveMin);
        ratioPeriodNames.add(oneHour);
        ratioPeriodNames.add(fourHour);
        ratioPeriodNames.add(twelveHour);
        ratioPeriodNames.add(twentyFourHour);
        ratioPeriodValues = new HashMap<>();
        ratioPeriodValues.put(fiveMin, 3);
        ratioPeriodValues.put(oneHour, 2);
        ratioPeriodValues.put(fourHour, 1);
        ratioPeriodValues.put(twelveHour, 4);
        ratioPeriodValues.put(twentyFourHour, 5);
        // ratioPeriodNames.get(1) is the one-hour label, so both periods start as "2".
        exchange3LongShortPeriod = ratioPeriodValues.get(ratioPeriodNames.get(1)) + "";
        exchange4LongShortPeriod = ratioPeriodValues.get(ratioPeriodNames.get(1)) + "";
        tvTime3.setText(ratioPeriodNames.get(1));
        tvTime4.setText(ratioPeriodNames.get(1));
        // Both exchange charts start on the first exchange. refreshAllData relies on these
        // fields too.
        exchange3 = exchangeNames.get(0);
        exchange4 = exchangeNames.get(0);
        tvExName3.setText(exchange3);
        tvExName4.setText(exchange4);
        tvChartTitle3.setText(exchange3 + " " + currentCoin + " " + subtitle3);
        tvChartTitle4.setText(exchange4 + " " + currentCoin + " " + subtitle4);
    }

    /**
     * Table adapter built with the theme text colour; nested scrolling is off, as on the market
     * list.
     */
    private void setupMultiSpaceList() {
        multiSpaceAdapter = new MultiSpaceRatioAdapter(getActivity(), true, adapterColorRes);
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        multiSpaceRatioRecyclerView.setLayoutManager(layoutManager);
        multiSpaceRatioRecyclerView.setNestedScrollingEnabled(false);
        multiSpaceRatioRecyclerView.setAdapter(multiSpaceAdapter);
    }

    /**
     * Wraps each item's toString in single quotes and puts a comma after every item, so {"a","b"}
     * gives ['a','b',]. JavaScript array literals accept the trailing comma. An empty array gives
     * [], and a null item throws.
     */
    private String joinQuoted(Object[] items) {
        StringBuilder builder = new StringBuilder();
        for (Object o : items) {
            builder.append("'").append(o.toString()).append("',");
        }
        return "[" + builder + "]";
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static LongShortFragment newInstance() {
        Bundle args = new Bundle();
        LongShortFragment fragment = new LongShortFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_longs_shorts;
    }

    /**
     * Theme values are set first because the adapters, the exchange titles and the charts read
     * them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // A failed registration is only logged, so setup continues without a HomeListFragment
            // parent.
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Night mode picks white text, dark panel colours, night icons and night selector
        // backgrounds; day mode picks the light set.
        if (MyApplication.isNightMode) {
            secondaryColor = "#ffffff";
            panelColor = "#23252E";
            ivSearch.setImageResource(R.mipmap.search);
            ivSee1.setImageResource(R.mipmap.see_n);
            ivSee2.setImageResource(R.mipmap.see_n);
            ivSee3.setImageResource(R.mipmap.see_n);
            axisTextColor = "#ffffff";
            adapterColorRes = R.color.fff;
            timeSelectorBg = R.drawable.time_selector_bg_n;
            chartLogo = R.mipmap.chartlogonight;
        } else {
            secondaryColor = "#888888";
            panelColor = "#EBEBEB";
            ivSearch.setImageResource(R.mipmap.search_w);
            ivSee1.setImageResource(R.mipmap.see);
            ivSee2.setImageResource(R.mipmap.see);
            ivSee3.setImageResource(R.mipmap.see);
            axisTextColor = "#000000";
            adapterColorRes = R.color.OOO;
            timeSelectorBg = R.drawable.time_selector_bg_w;
            chartLogo = R.mipmap.chartlogoday;
        }
        iv_logo1.setImageResource(chartLogo);
        iv_logo2.setImageResource(chartLogo);
        iv_logo3.setImageResource(chartLogo);
        // With themeMode 0, values above the threshold are green and values below are red;
        // otherwise the two are swapped. The chart code only ever refers to positive and negative.
        if (MyApplication.themeMode == 0) {
            positiveColor = AAColor.AARgba(8,204,73,0.7f);
            negativeColor = AAColor.AARgba(255,1,1,0.7f);
            // The positive fill goes from transparent at stop 0 to half opacity at stop 1; the
            // negative fill runs the other way.
            positiveFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0D, AAColor.AARgba(8,204,73,0f)},
                            {1D, AAColor.AARgba(8,204,73,0.5f)}
                    }
            );
            negativeFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0D, AAColor.AARgba(255,51,51,0.5f)},
                            {1D, AAColor.AARgba(255,51,51,0f)}
                    }
            );
        } else {
            negativeFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0D, AAColor.AARgba(8,204,73,0.5f)},
                            {1D, AAColor.AARgba(8,204,73,0f)}
                    }
            );
            positiveFillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                    new Object[][]{
                            {0D, AAColor.AARgba(255,51,51,0f)},
                            {1D, AAColor.AARgba(255,51,51,0.5f)}
                    }
            );
            negativeColor = AAColor.AARgba(8,204,73,0.7f);
            positiveColor = AAColor.AARgba(255,1,1,0.7f);
        }
        // The first series colour is fixed green and the second follows the theme.
        colorsTheme = new String[]{"#08CC49", secondaryColor};
        tvTime.setBackgroundResource(timeSelectorBg);
        tvTime2.setBackgroundResource(timeSelectorBg);
        tvTimes.setBackgroundResource(timeSelectorBg);
        tvTime3.setBackgroundResource(timeSelectorBg);
        tvTime4.setBackgroundResource(timeSelectorBg);
        tvExName3.setBackgroundResource(timeSelectorBg);
        tvExName4.setBackgroundResource(timeSelectorBg);
        // seriesName and both subtitles must be loaded before initExchangeOptions, which puts the
        // subtitles into the exchange chart titles.
        seriesName = getResources().getString(R.string.LongsShorts);
        subtitle3 = getResources().getString(R.string.Large_account_ratio);
        subtitle4 = getResources().getString(R.string.Top_Futures_Traders_Position);
        initExchangeOptions();
        // With no cached coins, the list setup waits for onCoins. Until then coinListAdapter
        // is null.
        coinList = configStore.getCoinList();
        if (coinList.size() == 0) {
            presenter.loadCoinSymbols();
        } else {
            setupCoinList();
        }
        // These run whatever the coin list holds, so both list adapters exist before
        // refreshAllData or the poll can fill them.
        setupMultiSpaceList();
        setupCoinLsList();
        initPeriodOptions();
        // Each chart keeps horizontal drags for itself.
        preventParentIntercept(aaChartView);
        preventParentIntercept(aaChartView3);
        preventParentIntercept(aaChartView4);
        // Taken from the activity, so the value read by the poll is the one the activity's other
        // components set.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated views to the root view built by the base class; unbinder
        // is released in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Resets firstLoad so a recreated view reloads all data, then unbinds the views and leaves
        // the parent's listener list. Errors are only logged.
        super.onDestroyView();
        firstLoad = true;
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the resumed flag and removes the pending poll, so no reload fires while paused.
        resumed = false;
        try {
            if (handler != null) handler.removeCallbacks(pollTask);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each resume asks both adapters to refresh their colours or theme and redraws them. The
        // null checks cover adapters that have not been built.
        if (coinLsAdapter != null) {
            coinLsAdapter.refreshColors();
            coinLsAdapter.notifyDataSetChanged();
        }
        if (multiSpaceAdapter != null) {
            multiSpaceAdapter.refreshTheme();
            multiSpaceAdapter.notifyDataSetChanged();
        }
        // Polling starts here only if setUserVisibleHint has already marked the page visible;
        // otherwise it waits for that call.
        if (userVisible && resumed) {
            startPolling();
        }
    }

    private void startPolling() {
        try {
            // The full reload of every chart happens once per view, the first time the page is both
            // resumed and visible. Later starts only restart the 10-second rate polling.
            if (firstLoad) {
                refreshAllData();
                firstLoad = false;
            }
            if (pollTask != null) {
                // Running pollTask directly reloads at once (when the tab value is 0) and
                // schedules the next run 10 seconds later.
                pollTask.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    /**
     * Stores the latest visibility for setUserVisibleHint. The page is tracked here only when it
     * becomes visible while both resumed and marked visible.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        lastVisible = visible;
        if (!visible) return;
        try {
            if (resumed && userVisible && appHelper != null) {
                appHelper.trackPage("home_longshort", false);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Caches the fetched symbols in configStore, so a later initData skips loadCoinSymbols, then
     * builds the strip.
     */
    @Override
    public void onCoins(List<String> coins) {
        this.coinList = coins;
        configStore.setCoinList(coins);
        setupCoinList();
    }

    /**
     * Replaces the market rows with the returned list.
     */
    @Override
    public void onHomeCoinMarkets(HomeCoinMarketsModel data) {
        coinLsAdapter.setList(data.getList());
    }

    /**
     * Fills the table from the list of the first element only; an empty or null data list leaves
     * the table unchanged. The refresh spinner is ended in either case, and any exception is only
     * logged.
     */
    @Override
    public void onLongShortRate(ApiResult<List<LongShortRateModel>> result) {
        try {
            if (result.getData() != null && result.getData().size() > 0) {
                multiSpaceAdapter.setList(result.getData().get(0).getList());
            }
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the aggregate chart from the newest maxPoints dates and ratios and hides the chart
     * when there are no dates. Exceptions are logged and leave the chart as it was.
     */
    @Override
    public void onLongShortChart(ApiResult<LongShortChartDataModel> data) {
        try {
            if (data != null && data.getData().getDateList().size() > 0) {
                // subList keeps the tail: with 50 dates it keeps indexes 20 to 49. The result is a
                // view of the response list, not a copy.
                if (data.getData().getDateList().size() > maxPoints) {
                    dateList = data.getData().getDateList().subList(data.getData().getDateList().size() - maxPoints, data.getData().getDateList().size());
                } else {
                    dateList = data.getData().getDateList();
                }
                List<String> days = new ArrayList<>();
                List<String> categories = new ArrayList<>();
                for (int i = 0; i < dateList.size(); i++) {
                    String s = dateList.get(i);
                    days.add(DateFormats.formatSlashDateTimeMinute(s));
                    // Period ids up to four hours (3, 10, 11, 2, 1) get hour:minute labels; the
                    // twelve-hour id 4 and the twenty-four-hour id 5 get date labels.
                    if (Arrays.asList("3", "10", "11", "2", "7", "1").contains(longShortPeriod)) {
                        categories.add(DateFormats.formatHourMinute(s));
                    } else {
                        categories.add(DateFormats.formatDate(s));
                    }
                }
                String[] arr1 = new String[days.size()];
                days.toArray(arr1);
                String[] arr2 = new String[categories.size()];
                categories.toArray(arr2);
                // Ratios are trimmed separately from the dates, to the same tail length.
                if (data.getData().getLongShortRateList().size() > maxPoints) {
                    ratioValues = data.getData().getLongShortRateList().subList(data.getData().getLongShortRateList().size() - maxPoints, data.getData().getLongShortRateList().size());
                } else {
                    ratioValues = data.getData().getLongShortRateList();
                }
                List<Double> valueList = new ArrayList<>();
                // Collections.max and min throw on an empty ratio list, and the catch logs that
                // without drawing.
                Double max = Collections.max(ratioValues);
                Double min = Collections.min(ratioValues);
                // Lowering min by 2% keeps the lowest point off the bottom edge: a min of 0.9
                // becomes 0.882.
                min = min * 0.98;
                // When every ratio is below 1, max is mirrored around 1 so the axis still reaches
                // above it. A min of 0.833 gives max 1.167, and the symmetric branch below then
                // applies.
                if (max < 1) {
                    max = 1 - min + 1;
                }
                // Five evenly spaced ticks from min to max: min 1.47 and max 2.0 give 1.47,
                // 1.6025, 1.735, 1.8675, 2.0.
                Double step = (max - min) / 4;
                for (int i = 0; i < 5; i++) {
                    valueList.add(min + step * i);
                }
                // When the range crosses 1, make the axis symmetric around 1
                if (max > 1 && min < 1) {
                    // Example: max 1.2 and min 0.882 give dis 0.2, so the ticks become 0.8, 0.9,
                    // 1, 1.1, 1.2 with 1 in the middle.
                    Double dis = (max - 1 > 1 - min) ? max - 1 : 1 - min;
                    max = dis + 1;
                    min = 1 - dis;
                    valueList.clear();
                    valueList.add(min);
                    valueList.add(1 - dis / 2);
                    valueList.add(1d);
                    valueList.add(1 + dis / 2);
                    valueList.add(max);
                }
                // The colour threshold is 1 unless the whole axis lies above 1. In that case it is
                // min, so every point sits at or above it and is drawn in the positive colours.
                Double thr = 1d;
                if (min > 1) {
                    thr = min;
                }
                // The ratio list is copied into an Object array for the series data.
                Object[] values = new Object[ratioValues.size()];
                ratioValues.toArray(values);
                AASeriesElement series = new AASeriesElement()
                        .name(seriesName)
                        .fillOpacity(1f)
                        .yAxis(0)
                        .lineWidth(0.5)
                        .color(positiveColor)
                        .negativeColor(negativeColor)
                        .fillColor(positiveFillGradient)
                        .negativeFillColor(negativeFillGradient)
                        .threshold(thr)
                        .data(values);
                List<AASeriesElement> seriesList = new ArrayList<>();
                seriesList.add(series);
                Object[] seriesArray = new Object[seriesList.size()];
                seriesList.toArray(seriesArray);
                // Full date-times go to the tooltip, short labels to the x axis, and the computed
                // ticks to the y axis.
                AAOptions chartOptions = buildChartOptions(arr1, seriesArray,
                        arr2, max, min, valueList.toArray());
                aaChartView.aa_drawChartWithChartOptions(chartOptions);
                aaChartView.setVisibility(View.VISIBLE);
            } else {
                aaChartView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the account ratio chart (slot 3) when the response has dates, otherwise hides it.
     */
    @Override
    public void onAccountLSRatio(ApiResult<LSRatioModel> data) {
        if (data != null && data.getData().getDateList().size() > 0) {
            drawRatioChart(data, aaChartView3, 3);
            aaChartView3.setVisibility(View.VISIBLE);
        } else {
            aaChartView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Draws the position ratio chart (slot 4) when the response has dates, otherwise hides it.
     */
    @Override
    public void onPositionLSRatio(ApiResult<LSRatioModel> data) {
        if (data != null && data.getData().getDateList().size() > 0) {
            drawRatioChart(data, aaChartView4, 4);
            aaChartView4.setVisibility(View.VISIBLE);
        } else {
            aaChartView4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same trimming and axis rules as onLongShortChart, except that min is not lowered by
     * 2% and fillOpacity is not set. pos picks the period that decides the x label format: 3 uses
     * exchange3LongShortPeriod, any other value uses exchange4LongShortPeriod.
     */
    private void drawRatioChart(ApiResult<LSRatioModel> data, AAChartView chartView, int pos) {
        try {
            List<String> times = data.getData().getDateList();
            if (times.size() > maxPoints) {
                times = data.getData().getDateList().subList(data.getData().getDateList().size() - maxPoints, data.getData().getDateList().size());
            }
            List<String> days = new ArrayList<>();
            List<String> categories = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                String ts = times.get(i);
                days.add(DateFormats.formatSlashDateTimeMinute(ts));
                if (pos == 3) {
                    // Ids 1, 2 and 3 are the four-hour, one-hour and five-minute values in
                    // ratioPeriodValues; 4 and 5 get date labels.
                    if (Arrays.asList("1", "2", "3").contains(exchange3LongShortPeriod)) {
                        categories.add(DateFormats.formatHourMinute(ts));
                    } else {
                        categories.add(DateFormats.formatDate(ts));
                    }
                } else {
                    if (Arrays.asList("1", "2", "3").contains(exchange4LongShortPeriod)) {
                        categories.add(DateFormats.formatHourMinute(ts));
                    } else {
                        categories.add(DateFormats.formatDate(ts));
                    }
                }
            }
            String[] arr1 = new String[days.size()];
            days.toArray(arr1);
            String[] arr2 = new String[categories.size()];
            categories.toArray(arr2);

            // The ratios are sliced independently of the dates. If the list is empty,
            // Collections.max throws and the catch logs it without drawing.
            List<Double> ratio = data.getData().getLongShortRatioList();
            if (ratio.size() > maxPoints) {
                ratio = data.getData().getLongShortRatioList().subList(data.getData().getLongShortRatioList().size() - maxPoints, data.getData().getLongShortRatioList().size());
            }
            List<Double> valueList = new ArrayList<>();
            Double max = Collections.max(ratio);
            Double min = Collections.min(ratio);
            // Without the 2% lowering, ratios from 0.9 to 0.95 give max 1.1, and the symmetric
            // branch then yields 0.9, 0.95, 1, 1.05, 1.1.
            if (max < 1) {
                max = 1 - min + 1;
            }
            Double step = (max - min) / 4;
            for (int i = 0; i < 5; i++) {
                valueList.add(min + step * i);
            }
            // When the range crosses 1, make the axis symmetric around 1
            if (max > 1 && min < 1) {
                Double dis = (max - 1 > 1 - min) ? max - 1 : 1 - min;
                max = dis + 1;
                min = 1 - dis;
                valueList.clear();
                valueList.add(min);
                valueList.add(1 - dis / 2);
                valueList.add(1d);
                valueList.add(1 + dis / 2);
                valueList.add(max);
            }
            Double threshold = 1d;
            if (min > 1) {
                threshold = min;
            }
            AASeriesElement series = new AASeriesElement()
                    .name(seriesName)
                    .yAxis(0)
                    .lineWidth(0.5)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .fillColor(positiveFillGradient)
                    .negativeFillColor(negativeFillGradient)
                    .threshold(threshold)
                    .data(ratio.toArray());
            List<AASeriesElement> seriesList = new ArrayList<>();
            seriesList.add(series);
            Object[] seriesArray = new Object[seriesList.size()];
            seriesList.toArray(seriesArray);
            AAOptions chartOptions = buildChartOptions(arr1, seriesArray, arr2, max, min, valueList.toArray());
            // The caller sets the chart's visibility after this returns.
            chartView.aa_drawChartWithChartOptions(chartOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the page becomes visible while resumed, this starts polling, and it tracks the page if
     * onVisibilityChanged last reported it visible. In every other case it removes the pending
     * poll.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && resumed) {
            startPolling();
            if (appHelper != null && lastVisible) {
                appHelper.trackPage("home_longshort", false);
            }
        } else {
            try {
                if (handler != null) handler.removeCallbacks(pollTask);
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * resumed follows onResume and onPause, userVisible the last setUserVisibleHint value, and
     * lastVisible the last onVisibilityChanged value. Polling needs the first two; page tracking
     * needs all three.
     */
    private boolean resumed = false;
    private boolean userVisible = false;
    private boolean lastVisible = false;

    // Keeps horizontal drags inside the chart instead of letting the parent scroll
    private void preventParentIntercept(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            // Touch-down point; each move compares the total horizontal and vertical distance from
            // it.
            private float x0, y0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x0);
                        float dy = Math.abs(event.getY() - y0);
                        // Once a drag is more horizontal than vertical, such as 30 px across and
                        // 10 px down, the parent is asked to stop intercepting for the rest of the
                        // gesture. Returning false still lets the chart handle the event.
                        if (dx > dy) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Checked before dismissing popups, so no dismiss is attempted on a finishing or destroyed
     * activity.
     */
    public boolean isActivityAlive() {
        return !getActivity().isDestroyed() && !getActivity().isFinishing();
    }

    /**
     * Opens the coin search with request code 666; onActivityResult handles the reply.
     */
    @OnClick(R.id.iv_search)
    @Optional
    public void onViewClicked() {
        // Returns early when ClickThrottle.isRepeatDefault reports true.
        if (ClickThrottle.isRepeatDefault()) return;
        startActivityForResult(new Intent(getActivity(), BaseSearchActivity.class), 666);
        try { if (appHelper != null) appHelper.trackPage("home_longshort_search", false); } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Routes selector taps. Each time or exchange button sets pickerTarget and opens a list popup
     * under itself, and each see icon opens an info popup above itself.
     */
    @OnClick({R.id.iv_see1, R.id.iv_see2, R.id.iv_see3, R.id.tv_time, R.id.tv_time3, R.id.tv_time4, R.id.tv_time2, R.id.tv_times, R.id.tv_exName3, R.id.tv_exName4})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                pickerTarget = 1;
                showSelectPopup(getActivity(), tvTime, periodLabels);
                break;
            case R.id.tv_time2:
                pickerTarget = 2;
                showSelectPopup(getActivity(), tvTime2, periodLabels2);
                break;
            case R.id.tv_time3:
                pickerTarget = 3;
                showSelectPopup(getActivity(), tvTime3, ratioPeriodNames);
                break;
            case R.id.tv_time4:
                pickerTarget = 4;
                showSelectPopup(getActivity(), tvTime4, ratioPeriodNames);
                break;
            case R.id.iv_see1:
                showSeePopup(getActivity(), ivSee1);
                break;
            case R.id.iv_see2:
                showSeePopup(getActivity(), ivSee2);
                break;
            case R.id.iv_see3:
                showSeePopup(getActivity(), ivSee3);
                break;
            case R.id.tv_exName3:
                pickerTarget = 5;
                showSelectPopup(getActivity(), tvExName3, exchangeNames);
                break;
            case R.id.tv_exName4:
                pickerTarget = 6;
                showSelectPopup(getActivity(), tvExName4, exchangeNames);
                break;

            // tv_times sets pickerTarget to 0, which the popup's fallback branch handles for the
            // market rows.
            case R.id.tv_times:
                pickerTarget = 0;
                showSelectPopup(getActivity(), tvTimes, periodLabels2);
                break;
        }
    }

    /**
     * Handles a search reply with request 666 and result 111. It selects the returned coin in the
     * strip, scrolls to it, reloads the ratio table and all three charts, and updates the titles.
     * If the coin is not in coinList, indexOf gives -1 and that position is passed on as is;
     * exceptions are logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 111) {
            try {
                currentCoin = data.getExtras().getString("coin");
                int position = coinList.indexOf(currentCoin);
                coinListAdapter.setSelectedPosition(position);
                coinListAdapter.notifyDataSetChanged();
                RecyclerScrollHelper.scrollToPosition(longsVsShortsRecyclerView, position);

                presenter.loadDataLongShortRate(currentCoin, coinPeriod);
                presenter.loadDataLongShortChart(currentCoin, longShortPeriod);
                tvChartTitle.setText(currentCoin + " " + getResources().getString(R.string.LongShortRatioChart));
                presenter.loadAccountLSRatio(exchange3, currentCoin, exchangeIds.get(exchange3) + "", exchange3LongShortPeriod);
                presenter.loadPositionLSRatio(exchange4, currentCoin, exchangeIds.get(exchange4) + "", exchange4LongShortPeriod);
                tvChartTitle3.setText(exchange3 + " " + currentCoin + " " + subtitle3);
                tvChartTitle4.setText(exchange4 + " " + currentCoin + " " + subtitle4);
            }catch (Exception ee){
                ee.printStackTrace();
            }
        }
    }

    /**
     * Shows a list popup as wide as the anchor button, just under it and raised 5 px, with the
     * anchor's current text pre-selected. A tap applies the choice according to pickerTarget,
     * issues the matching request, updates the button text and dismisses the popup. Nothing is
     * shown while the activity is finishing.
     */
    private void showSelectPopup(Activity context, TimeSelectButton view, List<String> items) {
        if (!context.isFinishing()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
            PopupWindow popupWindow = new PopupWindow(contentView, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);  //初始化PopupWindow

            // measure(0, 0) measures the content with no size limit before it is shown.
            contentView.measure(0, 0);
            int[] location = new int[2];
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside or the back key close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击外部区域是否可隐藏
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // 设置动画
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            view.getLocationOnScreen(location);
            popupWindow.showAsDropDown(view, 0, -5);
            RecyclerView pop_list = contentView.findViewById(R.id.pop_list);
            LinearLayout layout = contentView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter adapter1 = new PopCoinAdapter();
            MyGridLayoutManager mlayoutManager = new MyGridLayoutManager(getActivity(), 1);
            pop_list.setLayoutManager(mlayoutManager);
            pop_list.setAdapter(adapter1);
            adapter1.setList(items);
            try{
                // The selection comes from the button's text, so it matches only when that text is
                // one of the items; otherwise indexOf gives -1.
                adapter1.setSelectedPosition(items.indexOf(view.getText().toString()));
            }catch (Exception e){
                e.printStackTrace();
            }
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View aview, int position) {
                    try {
                        // items is the list this popup was opened with, so position indexes the
                        // same labels. Each label is then looked up in periodIds or
                        // ratioPeriodValues to get the id.
                        if (pickerTarget == 2) {
                            longShortPeriod = periodIds.get(items.get(position)) + "";
                            tvTime2.setText(items.get(position));
                            presenter.loadDataLongShortChart(currentCoin, longShortPeriod);
                        } else if (pickerTarget == 1) {
                            coinPeriod = periodIds.get(items.get(position)) + "";
                            tvTime.setText(items.get(position));
                            presenter.loadDataLongShortRate(currentCoin, coinPeriod);
                        } else if (pickerTarget == 3) {
                            exchange3LongShortPeriod = ratioPeriodValues.get(items.get(position)) + "";
                            tvTime3.setText(items.get(position));
                            presenter.loadAccountLSRatio(exchange3, currentCoin, exchangeIds.get(exchange3) + "", exchange3LongShortPeriod);
                        } else if (pickerTarget == 4) {
                            exchange4LongShortPeriod = ratioPeriodValues.get(items.get(position)) + "";
                            tvTime4.setText(items.get(position));
                            presenter.loadPositionLSRatio(exchange4, currentCoin, exchangeIds.get(exchange4) + "", exchange4LongShortPeriod);
                        } else if (pickerTarget == 5) {
                            // The exchange branches index exchangeNames directly, which is the
                            // same list as items for targets 5 and 6.
                            exchange3 = exchangeNames.get(position);
                            tvExName3.setText(exchange3);
                            presenter.loadAccountLSRatio(exchange3, currentCoin, exchangeIds.get(exchange3) + "", exchange3LongShortPeriod);
                            tvChartTitle3.setText(exchange3 + " " + currentCoin + " " + subtitle3);
                        } else if (pickerTarget == 6) {
                            exchange4 = exchangeNames.get(position);
                            tvExName4.setText(items.get(position));
                            presenter.loadPositionLSRatio(exchange4, currentCoin, exchangeIds.get(exchange4) + "", exchange4LongShortPeriod);
                            tvChartTitle4.setText(exchange4 + " " + currentCoin + " " + subtitle4);
                        } else {
                            // With no market rows yet, the tap only requests them and leaves the
                            // period label unchanged. Otherwise the adapter's period changes and
                            // the rows are redrawn without a request.
                            if (coinLsAdapter.getData().size() == 0) {
                               presenter.loadHomeCoinMarkets("", 1, 10);
                              } else {
                                coinLsAdapter.setPeriod(periodIds.get(items.get(position)));
                                coinLsAdapter.notifyDataSetChanged();
                                tvTimes.setText(items.get(position));
                            }
                        }
                        // The popup is dismissed only while the activity is alive; the new
                        // position is marked afterwards either way.
                        if (isActivityAlive()) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                        adapter1.setSelectedPosition(position);
                        adapter1.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            try {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (isActivityAlive()) {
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
     * Shows an info popup centred above the anchor: x is the anchor's left plus half its width
     * minus half the popup width, and y is the anchor's top minus the popup height. An anchor at x
     * 100 that is 40 wide, with a popup 200 wide, gives x 20.
     */
    private void showSeePopup(Activity context, View view) {
        if (!context.isFinishing()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_see, null);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //初始化PopupWindow

            // measure(0, 0) gives the popup's natural size, which the position needs before the
            // popup is shown.
            contentView.measure(0, 0);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击外部区域是否可隐藏
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            view.getLocationOnScreen(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0] + view.getWidth() / 2 - contentWidth / 2,
                    location[1] - contentHeight);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

}
