/*
 * Builds a scrolling screen of charts, ranked lists and a treemap for one selected coin symbol,
 * and draws each part when the presenter calls back through the OpenInterestView methods. initData
 * binds the theme, sets up every list, chart touch handler, time option and the treemap, then
 * loads the coin symbols, either from configStore or from the presenter. Taps on coins, popup
 * options, the radio group, the search result and pull-to-refresh update shared fields such as
 * selectedCoin, oiInterval, gainsInterval, lowInterval and chartTimeKey, then ask the presenter to
 * reload. The show* callbacks read those same fields and redraw. A main-thread Handler repeats a
 * refresh every 10 seconds, but only while the fragment is both resumed and visible to the user.
 */
package com.fenlezo.androidapp.app.home.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.home.view.OpenInterestView;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import app.chart.script.ChartScripts;
import app.callback.ChartCallback;
import com.fenlezo.androidapp.app.data.adapter.CoinListAdapter;
import com.fenlezo.androidapp.app.data.adapter.OpenInterestListAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.fragment.BaseSearchActivity;
import com.fenlezo.androidapp.app.data.model.OpenInterestCharListModel;
import com.fenlezo.androidapp.app.home.adapter.OiGainsAdapter;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.home.model.OiChartModel;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.app.home.model.OiVolRateModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.market.fragment.ExchangeActivity;
import app.market.presenter.MarketPresenter;
import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.ListSampler;
import app.util.MapToArrayUtils;
import app.util.NumberAbbreviator;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.treemap.MapLayoutView;
import com.fenlezo.androidapp.treemap.TreeMapModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.RecyclerScrollHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import treemaplib.MapItem;
import treemaplib.TreeMapItem;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class OpenInterestFragment extends BaseFragment<MarketPresenter> implements OpenInterestView, ChartCallback {
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;
    /**
     * Draws the area and price chart fed by showOiVolRate.
     */
    @BindView(R.id.AAChartView2)
    @Nullable
    AAChartView aaChartView2;
    /**
     * Draws the sampled area and price chart for one exchange, fed by showOiChart and redrawn by
     * refreshOiChart.
     */
    @BindView(R.id.AAChartView1)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    @Nullable
    ImageView ivSearch;
    @BindView(R.id.IncreaseRecyclerView)
    @Nullable
    RecyclerView IncreaseRecyclerView;
    @BindView(R.id.DeclineRecyclerView)
    @Nullable
    RecyclerView DeclineRecyclerView;
    /**
     * Chooses the source of the treemap data: rb_Symbol uses showOiCoinMarkets and rb_Exchange
     * uses showOpenInterestChart.
     */
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.rb_Symbol_liq)
    @Nullable
    RadioButton rb_Symbol;
    @BindView(R.id.rb_Exchange_liq)
    @Nullable
    RadioButton rb_Exchange;
    /**
     * Container that initTreeMap adds the MapLayoutView to, at full size.
     */
    @BindView(R.id.vgContent)
    @Nullable
    FrameLayout vgContent;
    @BindView(R.id.oiRecyclerView)
    @Nullable
    RecyclerView oiRecyclerView;
    /**
     * Five dropdown anchors. tvTime and tvTime2 pick the gains and low intervals, tvTime3 the
     * exchange, tvTime4 the volume interval and tvTime5 the chart range key. Their texts are read
     * back as lookup keys.
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.tv_time2)
    @Nullable
    TimeSelectButton tvTime2;
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    @BindView(R.id.tv_time4)
    @Nullable
    TimeSelectButton tvTime4;
    @BindView(R.id.tv_time5)
    @Nullable
    TimeSelectButton tvTime5;
    @BindView(R.id.openInterestCoinRecyclerView)
    @Nullable
    RecyclerView openInterestCoinRecyclerView;
    /**
     * Screen anchor for the treemap popup; its on-screen top is added to the touch y when the
     * popup is placed.
     */
    @BindView(R.id.views)
    @Nullable
    View views;

    @BindView(R.id.mNestedScrollView)
    @Nullable
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_title1)
    @Nullable
    TextView tv_title1;
    @BindView(R.id.tv_title_oi24vol)
    @Nullable
    TextView tv_title_oi24vol;
    /**
     * Built once in initTreeMap over the model field; later data changes go through model.setData
     * and model.refresh.
     */
    private MapLayoutView mapLayoutView;
    private TreeMapModel model;
    /**
     * Rows shown as treemap tiles. The list is reassigned by showOpenInterestChart and cleared and
     * refilled in place by showOiCoinMarkets.
     */
    private List<LiqExCoinModel> liqExCoinModels;
    private OpenInterestListAdapter openInterestListAdapter;
    private TabViewModel tabViewModel;
    private CoinListAdapter coinListAdapter;
    private Unbinder unbinder;
    /**
     * Holds only the last treemap tooltip, so the scroll listener can dismiss it.
     */
    private PopupWindow popupWindow;

    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static OpenInterestFragment newInstance() {
        Bundle args = new Bundle();
        OpenInterestFragment fragment = new OpenInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MarketPresenter initPresenter(MarketPresenter presenter) {
        return new MarketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_openinterest;
    }

    /**
     * The option lists are filled in initTimeOptions from localized strings, and the maps are
     * keyed by those same strings. A button text that comes from a different locale string would
     * not be found in them.
     */
    private List<String> gainsOptions;
    private List<String> oiTimeOptions;
    private List<String> volOptions;
    private List<String> oiExchanges;
    private HashMap<String, String> intervalMap;
    private Map<String, String> timeValueMap;
    private Map<String, String> volIntervalMap;
    /**
     * increaseAdapter is filled by showOiGainsList and declineAdapter by showOiGainsRanking, each
     * with three rows at most.
     */
    private OiGainsAdapter increaseAdapter;
    private OiGainsAdapter declineAdapter;
    /**
     * Theme-dependent values that initData sets from MyApplication.isNightMode before any chart is
     * drawn; textColorHex is used for every axis label.
     */
    private int radioSelectRes;
    private int timeSelectorRes;
    private String textColorHex;
    private int radioTextColor;
    private int chartLogoRes;
    /**
     * Series colours in order; the first series of each chart takes the first colour.
     */
    private Object[] chartColors = {"#00CD66", "#FFBA07", "#EA5B7F", "#EA5B7F", "#EA5B7F"};

    // 图表边距
    private Float[] margins = {20.f, 0f, 30f, 0f};
    /**
     * Query state shared between the tap handlers and the presenter calls: oiInterval feeds
     * loadOiVolRate, gainsInterval and lowInterval the two gains lists, and chartTimeKey
     * loadOpenInterestChart.
     */
    private String oiInterval = "h1";
    private String gainsInterval = "h1";
    private String lowInterval = "h1";
    /**
     * Changed by refreshOiChart to the current tvTime3 text, and then used in tv_title1.
     */
    private String exchangeName = "Binance";
    private String selectedCoin = "BTC";
    private String chartTimeKey = "0";

    /**
     * Replaced in initData by configStore.getCoinSymbols(), or by showOiSymbols when that list is
     * empty. A position from the coin list indexes straight into it.
     */
    private List<String> coinSymbols = new ArrayList();

    /**
     * Bounds of the left axis in drawOiAreaChart. refreshOiChart resets both to null and
     * recomputes them from the non-null values of the sampled series; if every value is null, both
     * stay null.
     */
    private Double maxValue, minValue;

    /**
     * Built once in initData and shared as the area fill of both charts.
     */
    private Object gradientFill;

    /**
     * currentOiLabel is picked by updateTitles from tvTime4 and is also the series name in
     * showOiVolRate, so it must be set before that data is drawn.
     */
    private String oi24hVolLabel, oi1hVolLabel, currentOiLabel;

    /**
     * resumed and userVisible are set by onResume/onPause and setUserVisibleHint. Polling and page
     * tracking start only when both are true.
     */
    private boolean resumed = false;
    private boolean userVisible = false;
    /**
     * Bound to the main looper, so refreshRunnable and the presenter calls it makes run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Lets a chart keep a mostly horizontal drag for itself. Vertical drags still reach the scroll
     * and refresh parents.
     */
    private void disableParentInterceptOnDrag(AAChartView aaChartView) {
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    // Each move is compared with the down point. A drag of 40 px sideways and 10
                    // px down gives dx 40 > dy 10, so the parent may no longer intercept; a drag
                    // of 10 sideways and 40 down leaves the parent free to scroll.
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - startX);
                        float dy = Math.abs(event.getY() - startY);
                        if (dx > dy) {
                            // 横向移动，阻止父布局拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 结束或取消时，恢复控制权
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false; // 不拦截事件，仍把事件分发给子视图
            }

        });
    }
    /**
     * Posts itself again before doing any work, so an exception in refreshOiStats is caught here
     * and polling still goes on every 10 seconds until removeCallbacks is called.
     */
    private Runnable refreshRunnable =  new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 10000);
            try {
                // Refreshes only when the shared TabViewModel holds 0; any other value skips this
                // tick but keeps the loop running. The null check covers ticks that run before
                // initData has fetched the view model.
                if(tabViewModel!=null&& tabViewModel.getData().intValue() == 0){
                    refreshOiStats();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * Reloads every section that depends on the current selections. It is used on resume, when the
     * page becomes visible and on pull-to-refresh.
     */
    private void refreshSymbolData(){
        if(rb_Symbol.isChecked()){
            presenter.loadHomeCoinMarkets("", 1, 10);
        }
        presenter.loadOiVolRate(selectedCoin, oiInterval);
        presenter.loadOpenInterestGains(gainsInterval);
        presenter.loadOpenInterestGainsLow(lowInterval);
        // oiExchanges stays null until the first showOiChart, so this call loads the big chart
        // only once. Later reloads come from coin selection, the search result or the tvTime5
        // popup.
        if (null == oiExchanges) {
            presenter.loadOpenInterestChart(selectedCoin, chartTimeKey);
        }
    }

    /**
     * Called every 10 seconds by refreshRunnable. It reloads the statistics for selectedCoin, and
     * also the coin market list while the Symbol radio is checked.
     */
    private void refreshOiStats() {
        presenter.loadStatisticsAndChart(selectedCoin);
        if(rb_Symbol.isChecked()){
            presenter.loadHomeCoinMarkets("", 1, 10);
        }
    }

    /**
     * Draws aaChartView from the two series built in refreshOiChart: series 0 on the left axis
     * bounded by minValue and maxValue, and the price on the right axis. categories holds only the
     * timestamps used as x tick positions.
     */
    private void drawOiAreaChart(List<Long> categories, Object[] series) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline") // 设置图表样式
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f)) // 设置图表的背景颜色
                .margin(margins) // 设置图表的边距
                .colorsTheme(chartColors) // 设置主体颜色数组
                .xAxisLineWidth(0f) // 设置X坐标轴线宽为0表示不显示X轴轴线
                .axesTextColor(textColorHex) // 设置图表中文字的颜色
                .series(series);
        // The axis format code comes from tvTime5's text through timeValueMap. The 24-hour option
        // maps to "0" and gives "Y", the 4-hour and 12-hour options map to "1" and "4" and give
        // "D", and every other option gives "H". A text not in the map yields null and this call
        // throws, which the caller's catch absorbs.
        String timeKey = timeValueMap.get(tvTime5.getText());
        if (timeKey.equals("0")) {
            axisFormat = "Y";
        } else if (timeKey.equals("1") || timeKey.equals("4")) {
            axisFormat = "D";
        } else {
            axisFormat = "H";
        }

        AAXAxis xAxis = new AAXAxis()
                .lineWidth(0f)
                .tickPositions(categories.toArray())
                .labels(new AALabels().formatter(ChartScripts.dateAxisFormatScript(axisFormat)).style(new AAStyle().color(textColorHex)));

        // The left axis carries the dashed grid and fixed bounds. The right axis sets no min or
        // max.
        AAYAxis leftYAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .max(maxValue)
                .min(minValue)
                .labels(new AALabels().align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitMode()))
                        .style(new AAStyle().color(textColorHex)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis rightYAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .labels(new AALabels().align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitMode()))
                        .style(new AAStyle().color(textColorHex)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // 设置 AAOptions 对象
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        options.yAxisArray(new AAYAxis[]{leftYAxis, rightYAxis});
        options.xAxis(xAxis);
        // The tooltip script reads this.points[0] and this.points[1], so both series must be
        // present. It pads each date part to two digits with slice(-2): month 3 becomes '03' and
        // minute 5 becomes '05'. The first y goes through unitFormat, and the second is printed
        // raw behind a dollar sign.
        options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(configStore.getUnitMode(), "var date = new Date(this.x);\n" +
                        "var formattedDate = date.getFullYear() + '/' +\n" +
                        "                    ('0' + (date.getMonth() + 1)).slice(-2) + '/' +\n" +
                        "                    ('0' + date.getDate()).slice(-2) + ' ' +\n" +
                        "                    ('0' + date.getHours()).slice(-2) + ':' +\n" +
                        "                    ('0' + date.getMinutes()).slice(-2);\n" +
                        "var yValue = this.points[0].y;\n" +
                        "var s = '<b>' + formattedDate + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:' + this.points[0].series.color + ';font-size:11px>◉</span>' + '<span style=display:inline-block;width:70px>' + this.points[0].series.name + ':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>' + '$' + unitFormat(yValue) + '</span>';\n" +
                        " s += '<br/>';\n" +
                        " s += '<span style=color:' + this.points[1].series.color + ';font-size:11px>◉</span>' + '<span style=display:inline-block;width:70px>' + this.points[1].series.name + ':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>' + '$' + this.points[1].y + '</span>';\n" +
                        " return s;")));
        // 绘制图表
        aaChartView.aa_drawChartWithChartOptions(options);
    }

    /**
     * Requires a non-empty coinSymbols, since it selects element 0 first. It is called from
     * initData or showOiSymbols, and always after initCoinListView has created coinListAdapter.
     */
    private void initCoinList() {
        selectedCoin = coinSymbols.get(0);
        coinListAdapter.setList(coinSymbols);
        coinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // selectCoin sets selectedCoin before updateTitles and the two loads read it.
                // Changing this order would title and query the previous coin.
                selectCoin(position);
                RecyclerScrollHelper.centerItem(view,openInterestCoinRecyclerView);
                updateTitles();
                presenter.loadOiVolRate(selectedCoin, oiInterval);
                presenter.loadOpenInterestChart(selectedCoin,chartTimeKey);
            }
        });
    }

    /**
     * Must run before updateTitles and any popup, because those look up button texts in these
     * maps. Each map key is a localized option string, and each value is the token sent to the
     * presenter.
     */
    private void initTimeOptions() {
        Resources res = getResources();
        String min1 = res.getString(R.string.one_minutes);
        String min5 = res.getString(R.string.FiveMinutes);
        String min15 = res.getString(R.string.fifteen_minutes);
        String oneHour = res.getString(R.string.Onehour);
        String fourHour = res.getString(R.string.Fourhour);
        String twelveHour = res.getString(R.string.Twelvehour);
        String twentyFourHour = res.getString(R.string.TwentyFourhour);

        gainsOptions = new ArrayList<>();
        gainsOptions.add(oneHour);
        gainsOptions.add(fourHour);

        oiTimeOptions = new ArrayList<>();
        oiTimeOptions.add(min1);
        oiTimeOptions.add(min5);
        oiTimeOptions.add(min15);
        oiTimeOptions.add(oneHour);
        oiTimeOptions.add(fourHour);
        oiTimeOptions.add(twelveHour);
        oiTimeOptions.add(twentyFourHour);

        // Keys for loadOpenInterestChart. drawOiAreaChart also reads these values to choose the
        // axis format.
        timeValueMap = new HashMap<>();
        timeValueMap.put(min1, "9");
        timeValueMap.put(min5, "3");
        timeValueMap.put(min15, "10");
        timeValueMap.put(oneHour, "2");
        timeValueMap.put(fourHour, "1");
        timeValueMap.put(twelveHour, "4");
        timeValueMap.put(twentyFourHour, "0");


        volOptions = new ArrayList<>();
        volOptions.add(oneHour);
        volOptions.add(twentyFourHour);

        // Maps the tvTime4 choice to oiInterval; updateTitles checks for "h1" to choose the 1h or
        // 24h label.
        volIntervalMap = new HashMap<>();
        volIntervalMap.put(oneHour, "h1");
        volIntervalMap.put(twentyFourHour, "h24");


        // Serves both gains popups ("gains" and "low"), so both offer only the 1-hour and 4-hour
        // choices.
        intervalMap = new HashMap<>();
        intervalMap.put(oneHour, "h1");
        intervalMap.put(fourHour, "h4");

    }

    /**
     * Nested scrolling is turned off so the list scrolls with the outer NestedScrollView instead
     * of on its own.
     */
    private void initDeclineList() {
        declineAdapter = new OiGainsAdapter(getActivity());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        DeclineRecyclerView.setNestedScrollingEnabled(false);
        DeclineRecyclerView.setLayoutManager(layoutManager);
        DeclineRecyclerView.setAdapter(declineAdapter);
    }

    private void initIncreaseList() {
        increaseAdapter = new OiGainsAdapter(getActivity());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        IncreaseRecyclerView.setNestedScrollingEnabled(false);
        IncreaseRecyclerView.setLayoutManager(layoutManager);
        IncreaseRecyclerView.setAdapter(increaseAdapter);

    }

    /**
     * Draws aaChartView2 from string categories. Unlike the area chart, the grid is on the right
     * axis here and neither axis has fixed bounds. tickInterval sets how many categories lie
     * between labelled x ticks.
     */
    private void drawOiVolRateChart(String[] categories, Object[] series, int tickInterval) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("area") // 设置图表样式
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f)) // 设置图表的背景颜色
                .margin(margins) // 设置图表的边距
                .colorsTheme(chartColors) // 设置主体颜色数组
                .categories(categories)
                .markerRadius(0f)
                .xAxisLineWidth(0f) // 设置X坐标轴线宽为0表示不显示X轴轴线
                .yAxisLabelsEnabled(true)
                .xAxisTickInterval(tickInterval)
                .axesTextColor(textColorHex) // 设置图表中文字的颜色
                .series(series);

        AAYAxis leftYAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .lineWidth(0.5f)
                .tickWidth(0f)
                .tickLength(5f)
                .labels(new AALabels().align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitMode()))
                        .style(new AAStyle().color(textColorHex)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis rightYAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels().align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getUnitMode()))
                        .style(new AAStyle().color(textColorHex)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // 设置 AAOptions 对象
        AAOptions options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        options.yAxisArray(new AAYAxis[]{leftYAxis, rightYAxis});
        // Uses this.x straight as the header, since categories are already formatted date strings.
        // It likewise expects two points per hover.
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .valueDecimals(2)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(configStore.getUnitMode(), "var yValue = this.points[0].y;\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ unitFormat(yValue) +'</span>';\n" +
                        "    s += '<br/>';\n" +
                        " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'+ '$' +  this.points[1].y+'</span>';\n" +
                        "    return s;"));
        // 绘制图表
        aaChartView2.aa_drawChartWithChartOptions(options.tooltip(tooltip));
    }

    /**
     * Turns the one-column grid manager horizontal, so the coin symbols scroll as a single row.
     */
    private void initCoinListView() {
        coinListAdapter = new CoinListAdapter();
        RecyclerView.LayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        ((MyGridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        openInterestCoinRecyclerView.setLayoutManager(layoutManager);
        openInterestCoinRecyclerView.setAdapter(coinListAdapter);
    }

    /**
     * Rows are filled from showOpenInterestChart. A tap opens ExchangeActivity with the row's
     * exchange name and logo.
     */
    private void initOiList() {
        openInterestListAdapter = new OpenInterestListAdapter(getActivity());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        oiRecyclerView.setNestedScrollingEnabled(false);
        oiRecyclerView.setLayoutManager(layoutManager);
        oiRecyclerView.setAdapter(openInterestListAdapter);
        openInterestListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Repeated taps on the same view id within the throttle window are dropped, so at
                // most one activity starts.
                if (ClickThrottle.isRepeatTimed(view.getId())) {
                    return;
                }
                // The first row is never opened; showOpenInterestChart also leaves the first row
                // out of the treemap.
                if (position != 0) {
                    OpenInterestCharListModel.InfoBean bean = (OpenInterestCharListModel.InfoBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), ExchangeActivity.class);
                    intent.putExtra("ExchangeName", bean.getExchangeName());
                    intent.putExtra("img", bean.getExchangeLogo());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Each switch triggers a load whose callback fills the treemap for that mode. Switching back
     * and forth reloads every time.
     */
    private void initRadioListener(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_Symbol_liq:
                        presenter.loadHomeCoinMarkets("", 1, 10);
                        break;
                    case R.id.rb_Exchange_liq:
                        presenter.loadStatisticsAndChart(selectedCoin);
                        break;
                }
            }
        });
    }

    /**
     * Seeds the treemap with one empty LiqExCoinModel, so the view has a model before any data
     * arrives. Exceptions are caught and logged, which can leave mapLayoutView or model null.
     */
    private void initTreeMap() {
        try {
            liqExCoinModels = new ArrayList<>();
            liqExCoinModels.add(new LiqExCoinModel());

            model = new TreeMapModel<LiqExCoinModel>(new TreeMapModel.NodeConverter<LiqExCoinModel>() {
                @Override
                public TreeMapItem convert(final LiqExCoinModel item) {
                    // Each tile gets longVolUsd, shortVolUsd, amount and symbol. The data sources
                    // store a change value in longVolUsd and 0.0 in shortVolUsd.
                    return new TreeMapItem(item.getLongVolUsd(), item.getShortVolUsd(), item.getAmount(), item.getSymbol());
                }
            }, liqExCoinModels);
            mapLayoutView = new MapLayoutView(getActivity(), model);
            vgContent.addView(mapLayoutView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mapLayoutView.setOnItemClickListner(new MapLayoutView.OnItemClickListener() {
                @Override
                public void onItemClick(MapItem item, float touchX, float touchY) {
                    TreeMapItem treeMapItem = (TreeMapItem) item;
                    // A new popup is inflated on each tap and the field is overwritten, so the
                    // scroll listener can dismiss only the latest one.
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_treemap_oi_view, null);
                    TextView exchangeName = inflate.findViewById(R.id.tv_coin);
                    TextView num = inflate.findViewById(R.id.tv_c);
                    exchangeName.setText(treeMapItem.getLabel());
                    num.setText(NumberAbbreviator.formatLocalized(treeMapItem.getValue()));
                    popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Measuring with an unspecified size of 0,0 gives the popup's natural size
                    // before it is shown, which the centring below needs.
                    inflate.measure(0, 0);
                    int width = inflate.getMeasuredWidth();
                    int height = inflate.getMeasuredHeight();
                    int[] location = new int[2];
                    views.getLocationOnScreen(location);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    RectF bounds = treeMapItem.getBounds();
                    // Centres the popup over the tile and lifts it one popup height above the
                    // touch. With bounds centre x 200 and width 120, x is 140; with touch y 300,
                    // anchor top 500 and height 80, y is 300 + (500 - 80) = 720.
                    popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, (int) bounds.centerX() - width / 2, (int) touchY + (location[1] - height));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            model.setData(liqExCoinModels);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Updates the highlighted item, selectedCoin and the statistics. Callers still have to reload
     * the volume-rate and chart data themselves.
     */
    private void selectCoin(int position) {
        coinListAdapter.setSelectedPosition(position);
        coinListAdapter.notifyDataSetChanged();
        selectedCoin = coinSymbols.get(position);
        presenter.loadStatisticsAndChart(selectedCoin);
    }

    /**
     * Rebuilds the area chart from the cached oiChartModel, so switching exchange in the tvTime3
     * popup needs no request. It must not run before showOiChart has stored a model; any failure
     * is caught and logged.
     */
    private void refreshOiChart() {
        try {
            exchangeName = tvTime3.getText().toString();
            // The dates, the chosen exchange's values and the prices are each sampled down to
            // sampleCount (365) points. The loops below index all three by the same i, so they
            // must end up the same length.
            List<String> dateList = ListSampler.sampleEvenly(oiChartModel.getDateList(), sampleCount);
            List<Double> oi = ListSampler.sampleEvenly(oiChartModel.getDataMap().get(exchangeName), sampleCount);
            List<Double> price = ListSampler.sampleEvenly(oiChartModel.getPriceList(), sampleCount);
            List<Long> longs = new ArrayList();
            Map<Long, Double> timesMap = new LinkedHashMap<>();
            Map<Long, Double> priceMap = new LinkedHashMap<>();
            for (int i = 0; i < dateList.size(); i++) {
                longs.add(Long.parseLong(dateList.get(i)));
            }
            // Only the axis tick positions are reduced further, through ListSampler.sample with 5;
            // the series keep every sampled point.
            List<Long> axisList = ListSampler.sample(longs, 5);
            List<AASeriesElement> elements = new ArrayList<>();
            // Resetting to null first lets the first non-null value set both bounds. For values 3,
            // null, 7 and 5 this gives min 3 and max 7.
            minValue = null;
            maxValue = null;
            for (Double val : oi) {
                if (val != null && (minValue == null || val < minValue)) {
                    minValue = val;
                }
                if (val != null && (maxValue == null || val > maxValue)) {
                    maxValue = val;
                }
            }
            // Pairs each value with its timestamp in a LinkedHashMap, which keeps the order. Two
            // points with the same timestamp collapse into one entry that holds the later value.
            for (int i = 0; i < oi.size(); i++) {
                timesMap.put(longs.get(i), oi.get(i));
                priceMap.put(longs.get(i), price.get(i));
            }
            // Series 0 is the exchange's filled area on the left axis. Series 1, added next, is
            // the coin price line on the right axis; the tooltip relies on this order.
            elements.add(new AASeriesElement().name(exchangeName).lineWidth(0f).marker(new AAMarker().radius(0)).yAxis(0).fillColor(gradientFill).data(MapToArrayUtils.mapToPairs(timesMap)));
            Object[] array3 = new Object[price.size()];
            price.toArray(array3);
            elements.add(new AASeriesElement().type("line").name(selectedCoin + " " + getResources().getString(R.string.Price)).lineWidth(1f).yAxis(1).marker(new AAMarker().radius(0)).data(MapToArrayUtils.mapToPairs(priceMap)));

            Object[] array = new Object[elements.size()];
            elements.toArray(array);
            updateTitles();
            drawOiAreaChart(axisList, array);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds both section titles from exchangeName, selectedCoin and tvTime4. If tvTime4's text is
     * not a volIntervalMap key, the lookup throws and the catch leaves the labels unchanged.
     */
    private void updateTitles() {
        try {
            tv_title1.setText(exchangeName + " " + selectedCoin + " " + getResources().getString(R.string.CMEBTCFuturesOpenInterest));

            currentOiLabel = oi1hVolLabel;
            // The label for "h1" is 1h, and every other interval gets the 24h label.
            if (volIntervalMap.get(tvTime4.getText().toString()).equals("h1")) {
                currentOiLabel = oi1hVolLabel;
            } else {
                currentOiLabel = oi24hVolLabel;
            }
            tv_title_oi24vol.setText(selectedCoin + " " + currentOiLabel);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The order of setup matters: theme values come first because the chart builders read them,
     * initTimeOptions comes before updateTitles, and initCoinListView comes before initCoinList.
     * It also registers this fragment as a listener on a HomeListFragment parent; onDestroyView
     * removes it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            if (getParentFragment() instanceof HomeListFragment) {
                HomeListFragment homeFragment = (HomeListFragment) getParentFragment();
                homeFragment.addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MyApplication.isNightMode) {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            radioSelectRes = R.drawable.base_rb_select_n;
            timeSelectorRes = R.drawable.time_selector_bg_n;
            textColorHex = "#ffffff";
            radioTextColor = getResources().getColor(R.color.fff);
            ivSearch.setImageResource(R.mipmap.search);
            chartLogoRes = R.mipmap.chartlogonight;
        } else {
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            radioSelectRes = R.drawable.base_rb_select_w;
            timeSelectorRes = R.drawable.time_selector_bg_w;
            textColorHex = "#000000";
            radioTextColor = getResources().getColor(R.color.OOO);
            ivSearch.setImageResource(R.mipmap.search_w);
            chartLogoRes = R.mipmap.chartlogonight;
        }

        // Gradient stops run from fully transparent green at 0 to half-opaque green at 1, drawn
        // toward the top, so the area fades out at the bottom.
        Object[][] colors = {
                {0.0, AAColor.AARgba(8, 204, 73, 0f)}, {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
        };
        gradientFill = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, colors);
        iv_logo1.setImageResource(chartLogoRes);
        iv_logo2.setImageResource(chartLogoRes);
        rb_Symbol.setTextColor(radioTextColor);
        rb_Exchange.setTextColor(radioTextColor);
        rb_Symbol.setBackgroundResource(radioSelectRes);
        rb_Exchange.setBackgroundResource(radioSelectRes);
        tvTime3.setBackgroundResource(timeSelectorRes);
        tvTime4.setBackgroundResource(timeSelectorRes);

        oi24hVolLabel = getResources().getString(R.string.OI24hVol);
        oi1hVolLabel = getResources().getString(R.string.OI1hVol);

        initOiList();
        initIncreaseList();
        initDeclineList();
        initRadioListener();
        initTreeMap();
        initTimeOptions();
        initCoinListView();
        // An empty cache triggers loadCoins, and the coin list is then built in showOiSymbols.
        // Otherwise the cached symbols are used at once.
        coinSymbols = configStore.getCoinSymbols();
        if (coinSymbols.size() == 0) {
            presenter.loadCoins();
        } else {
            initCoinList();
        }
        updateTitles();
        // A pull reloads the statistics and every symbol section. The spinner is closed after 2000
        // ms, or earlier by showOpenInterestChart.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadStatisticsAndChart(selectedCoin);
                refreshSymbolData();
                refreshLayout.finishRefresh(2000);
            }
        });
        // Any vertical scroll dismisses the treemap popup, whatever the direction, so it does not
        // float away from its tile. A scroll with an unchanged y leaves it open.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    if (popupWindow != null) {
                        if (scrollY > oldScrollY) {
                            popupWindow.dismiss();
                        }
                        if (scrollY < oldScrollY) {
                            popupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Both charts get the drag handling, so horizontal hovers are not taken by the scroll or
        // refresh parents.
        disableParentInterceptOnDrag(aaChartView);
        disableParentInterceptOnDrag(aaChartView2);
        // Scoped to the activity, so it shares the value that refreshRunnable checks with other
        // fragments there. Ticks before this line skip the check.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    /**
     * Opens the search screen with request code 666; onActivityResult handles the chosen coin.
     */
    @OnClick(R.id.iv_search)
    @Optional
    public void onSearch() {
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        try {
            startActivityForResult(new Intent(getActivity(), BaseSearchActivity.class), 666);
            if (null != appHelper) {
                appHelper.trackPage("home_openinterest_search", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five dropdown buttons share one throttled handler. Each passes its own option list and a
     * type tag that decides what a pick does.
     */
    @OnClick({R.id.tv_time, R.id.tv_time2, R.id.tv_time5, R.id.tv_time3, R.id.tv_time4})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time:
                showOptionPopup(getActivity(), tvTime, gainsOptions, "gains");
                break;
            case R.id.tv_time2:
                showOptionPopup(getActivity(), tvTime2, gainsOptions, "low");
                break;
            case R.id.tv_time3:
                showOptionPopup(getActivity(), tvTime3, oiExchanges, "oi");
                break;
            case R.id.tv_time4:
                showOptionPopup(getActivity(), tvTime4, volOptions, "vol");
                break;
            case R.id.tv_time5:
                showOptionPopup(getActivity(), tvTime5, oiTimeOptions, "oiTime");
                break;
        }

    }

    /**
     * Builds a one-time dropdown under anchor, as wide as the anchor. It does nothing if the
     * activity is finishing, because a window cannot be shown for it.
     */
    private void showOptionPopup(Activity activity, TimeSelectButton anchor, List<String> options, String type) {
        if (!activity.isFinishing()) {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.pop_coin_fragment, null);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The exchange list is capped at six anchor heights and scrolls inside that; the other
            // lists wrap their content.
            if (anchor == tvTime3) {
                height = anchor.getHeight() * 6;
            }
            PopupWindow popup = new PopupWindow(popupView, anchor.getWidth(), height);
            popupView.measure(0, 0);
            int[] location = new int[2];
            // A background drawable is set so that outside touches and back presses can dismiss
            // the focusable popup.
            popup.setBackgroundDrawable(new BitmapDrawable());
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setAnimationStyle(R.style.time_pop_style);
            anchor.getLocationOnScreen(location);

            popup.showAsDropDown(anchor);
            RecyclerView pop_list = popupView.findViewById(R.id.pop_list);
            LinearLayout ll_layout = popupView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter popAdapter = new PopCoinAdapter();
            RecyclerView.LayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
            pop_list.setLayoutManager(layoutManager);
            pop_list.setAdapter(popAdapter);
            popAdapter.setList(options);
            // Highlights the option that matches the button's current text. indexOf returns -1
            // when nothing matches, and then no row is highlighted.
            try {
                popAdapter.setSelectedPosition(options.indexOf(anchor.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            popAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // options is the same list object the popup was built from, so position
                        // indexes straight into it.
                        String selected = options.get(position);
                        switch (type) {
                            case "gains":
                                tvTime.setText(selected);
                                gainsInterval = String.valueOf(intervalMap.get(selected));
                                presenter.loadOpenInterestGains(gainsInterval);
                                break;
                            case "low":
                                tvTime2.setText(selected);
                                lowInterval = String.valueOf(intervalMap.get(selected));
                                presenter.loadOpenInterestGainsLow(lowInterval);
                                break;
                            // The exchange switch only re-renders from the cached model. Every
                            // other type updates its interval field and reloads from the
                            // presenter.
                            case "oi":
                                tvTime3.setText(selected);
                                refreshOiChart();
                                break;
                            case "vol":
                                tvTime4.setText(selected);
                                oiInterval = String.valueOf(volIntervalMap.get(selected));
                                presenter.loadOiVolRate(selectedCoin, oiInterval);
                                updateTitles();
                                break;
                            // chartTimeKey is stored here so that later coin changes reload with
                            // the same range.
                            case "oiTime":
                                tvTime5.setText(selected);
                                chartTimeKey = timeValueMap.get(selected);
                                presenter.loadOpenInterestChart(selectedCoin,chartTimeKey);
                                break;
                        }
                        // The popup is dismissed right after the choice; the highlight update only
                        // matters if this adapter is shown again.
                        popup.dismiss();
                        popAdapter.setSelectedPosition(position);
                        popAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        new StringBuilder().append("Exception:").append(e.toString());
                    }
                }
            });
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popup.dismiss();
                }
            });
        }
    }

    /**
     * Formats each time string with DateFormats.formatMonthDayHourMinute to build the categories.
     * The value list becomes the left-axis area and the price list the right-axis line. A null
     * model is ignored and other failures are logged.
     */
    @Override
    public void showOiVolRate(OiVolRateModel model) {
        if (null != model) {
            try {
                List<String> timeList = model.getTimeList();
                List<String> dstDateList = new ArrayList<>();
                for (int i = 0; i < timeList.size(); i++) {
                    dstDateList.add(DateFormats.formatMonthDayHourMinute(timeList.get(i)));
                }
                String[] categories = new String[dstDateList.size()];
                dstDateList.toArray(categories);

                List<AASeriesElement> elements = new ArrayList<>();
                List<Double> valueList = model.getValueList();
                Object[] recordData1 = new Object[valueList.size()];
                valueList.toArray(recordData1);
                elements.add(new AASeriesElement()
                        .name(currentOiLabel)
                        .lineWidth(1f)
                        .yAxis(0)
                        .fillColor(gradientFill)
                        .data(recordData1));
                List<Double> priceList = model.getPriceList();
                Object[] recordData2 = new Object[priceList.size()];
                priceList.toArray(recordData2);
                elements.add(new AASeriesElement().type("line").name(selectedCoin + " " + getResources().getString(R.string.Price))
                        .lineWidth(1f).yAxis(1)
                        .data(recordData2));

                Object[] array = new Object[elements.size()];
                elements.toArray(array);
                // About four labelled ticks per chart: 96 categories give an interval of 24. Fewer
                // than 4 categories give 0.
                drawOiVolRateChart(categories, array, dstDateList.size() / 4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Cached by showOiChart so that refreshOiChart can redraw for another exchange without a new
     * request.
     */
    private OiChartModel oiChartModel;

    /**
     * Stores the model and gathers the exchange names from the keys of its data map. Setting
     * oiExchanges also stops refreshSymbolData from reloading this chart.
     */
    @Override
    public void showOiChart(OiChartModel model) {
        oiExchanges = new ArrayList<>();
        oiChartModel = model;
        for (Map.Entry<String, List<Double>> entry : model.getDataMap().entrySet()) {
            oiExchanges.add(entry.getKey());
        }
        // On the first load, a fixed default exchange name is shown. If that name is not a dataMap
        // key, refreshOiChart gets no series for it.
        if (TextUtils.isEmpty(tvTime3.getText().toString())) {
            tvTime3.setText("Binance");
        }
        refreshOiChart();
    }

    /**
     * Upper bound on the points plotted per series in refreshOiChart.
     */
    private int sampleCount = 365;
    private String axisFormat = "D";

    /**
     * Keeps at most the first three rows, in the order received: 5 rows show rows 0 to 2, and 2
     * rows show both. A null list is caught and the list keeps its old content.
     */
    @Override
    public void showOiGainsRanking(List<OiGainsModel> oiGainsModels) {
        try {
            if (oiGainsModels.size() > 3) {
                declineAdapter.setList(oiGainsModels.subList(0, 3));
            } else {
                declineAdapter.setList(oiGainsModels);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same three-row cap as showOiGainsRanking, applied to the increase list.
     */
    @Override
    public void showOiGainsList(List<OiGainsModel> oiGainsModels) {
        try {
            if (oiGainsModels.size() > 3) {
                increaseAdapter.setList(oiGainsModels.subList(0, 3));
            } else {
                increaseAdapter.setList(oiGainsModels);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the symbols in configStore, so later launches skip loadCoins, then builds the coin
     * row. An empty list makes initCoinList fail at element 0.
     */
    @Override
    public void showOiSymbols(List<String> symbols) {
        coinSymbols = symbols;
        configStore.setCoinSymbols(symbols);
        initCoinList();
    }

    /**
     * Always fills the exchange list. Only while rb_Exchange is checked does it also rebuild the
     * treemap from the same rows, using each row's open interest as the amount and its 24h change
     * as longVolUsd.
     */
    @Override
    public void showOpenInterestChart(OpenInterestCharListModel chartModel) {
        try {
            openInterestListAdapter.setList(chartModel.getInfo());
            if(rb_Exchange.isChecked()){
                liqExCoinModels = new ArrayList<>();
                for (int i = 0; i < chartModel.getInfo().size(); i++) {
                    LiqExCoinModel model = new LiqExCoinModel();
                    OpenInterestCharListModel.InfoBean info = chartModel.getInfo().get(i);
                    model.setAmount(info.getOpenInterest());
                    model.setSymbol(info.getExchangeName());
                    model.setLongVolUsd(info.getH24Change());
                    model.setShortVolUsd(0.0);
                    liqExCoinModels.add(model);
                }
                // The treemap gets every row except the first, when there is one. For example, 10
                // info rows become 9 tiles.
                this.model.setData(liqExCoinModels.subList(Math.min(1, liqExCoinModels.size()), liqExCoinModels.size()));
                this.model.refresh();
            }
            refreshLayout.finishRefresh(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through the HomeListFragment listener. Page tracking fires only when the page flag,
     * resumed and userVisible are all true.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        pageVisible = visible;
        try {
            if (pageVisible && resumed && userVisible && appHelper != null) {
                appHelper.trackPage("home_openinterest", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reacts only to request 666 with result 111. A coin not in coinSymbols gives index -1, so
     * selectCoin throws and the catch skips the rest of the update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666 && resultCode == 111) {
            try {
                String coin = data.getExtras().getString("coin");
                selectedCoin = coin;
                // The position is looked up again because selectCoin and the scroll helper work
                // with positions, not symbols.
                int coinPosition = coinSymbols.indexOf(coin);
                selectCoin(coinPosition);
                RecyclerScrollHelper.scrollToPosition(openInterestCoinRecyclerView,coinPosition);
                updateTitles();
                presenter.loadOiVolRate(selectedCoin, oiInterval);
                presenter.loadOpenInterestChart(selectedCoin,chartTimeKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the ButterKnife fields to the root view from the base class. The matching unbind is in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The unbind comes after super.onDestroyView; after it, every bound field is null again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
            if (getParentFragment() instanceof HomeListFragment) {
                HomeListFragment homeFragment = (HomeListFragment) getParentFragment();
                homeFragment.removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts polling and refreshes the data when the page becomes visible while resumed. On every
     * other change the pending refresh is removed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        try {
            if (isVisibleToUser && resumed) {
                refreshSymbolData();
                // Calling run() directly refreshes once now and schedules the next tick 10 seconds
                // later.
                refreshRunnable.run();
                if (pageVisible && appHelper != null) {
                    appHelper.trackPage("home_openinterest", false);
                }
            }else {
                handler.removeCallbacks(refreshRunnable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * Clearing resumed keeps setUserVisibleHint from restarting polling while paused. The pending
     * refresh is also removed.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if(handler!=null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Refreshes and restarts polling only if the page is also visible to the user.
     * updateBackgroundRes applies the current theme to the list's background.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            if (userVisible) {
                refreshSymbolData();
                if (null != openInterestListAdapter) {
                    openInterestListAdapter.updateBackgroundRes();
                }
                if(refreshRunnable!=null){
                    refreshRunnable.run();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last value given to onVisibilityChanged; setUserVisibleHint also checks it before tracking.
     */
    private boolean pageVisible = false;

    /**
     * Rebuilds the treemap from the coin market list, but only while rb_Symbol is checked. Each
     * coin becomes one tile, with its 24h change percent in longVolUsd.
     */
    @Override
    public void showOiCoinMarkets(HomeCoinMarketsModel model) {
        try {
            if(rb_Symbol.isChecked()){
                // Clears and refills the current list in place. The treemap is then given that
                // list whole; unlike the exchange path, no first row is skipped.
                liqExCoinModels.clear();
                for (int i = 0; i < model.getList().size(); i++) {
                    LiqExCoinModel entry = new LiqExCoinModel();
                    HomeCoinMarketsModel.ListBean coin = model.getList().get(i);
                    entry.setAmount(coin.getOpenInterest());
                    entry.setSymbol(coin.getSymbol());
                    entry.setLongVolUsd(coin.getH24OiChangePercent());
                    entry.setShortVolUsd(0.0);
                    liqExCoinModels.add(entry);
                }
                this.model.setData(liqExCoinModels);
                this.model.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
