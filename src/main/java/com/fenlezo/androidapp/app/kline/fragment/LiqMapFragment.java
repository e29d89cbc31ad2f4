/*
 * Shows two liquidation-map charts on one scrolling page. The first chart is drawn by
 * showLiqMapBtc with columns split by leverage, and the second by showLiqMapCoin with columns
 * split by exchange name. tv_title1, iv_refresh1 and the chart1 popup work with exchangeSymbol,
 * and tv_title2, iv_refresh2 and the chart2 popup work with coinSymbol. Requests come from
 * refreshData, the refresh icons, the timeframe popup and search results, and go through
 * ChartDataPresenter. Each result is bucketed by price, turned into running totals that grow
 * outward from the last price, and passed to drawLiqChart. btcPending makes each visibility hint
 * reload both charts until a first-chart result arrives, and the page is tracked only when
 * resumed, visibleToUser and pageVisible are all true.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.model.LiqMapBtcModel;
import com.fenlezo.androidapp.app.home.model.LiqMapCoinModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.callback.ParentVisibilityListener;
import app.chart.script.ChartScripts;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.data.presenter.ChartDataPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.home.view.LiqMapView;
import app.util.ClickThrottle;
import app.util.DecimalMath;
import app.util.NumberFormatUtils;

/**
 * 清算地图
 */
public class LiqMapFragment extends BaseFragment<ChartDataPresenter> implements LiqMapView, ParentVisibilityListener {


    @BindView(R.id.liqAaChartView)
    @Nullable
    AAChartView aaChartView;


    @BindView(R.id.aaChartView2)
    @Nullable
    AAChartView aaChartView2;

    @BindView(R.id.pb1)
    @Nullable
    ProgressBar ProgressBar1;
    @BindView(R.id.pb2)
    @Nullable
    ProgressBar ProgressBar2;
    @BindView(R.id.nestedScrollView)
    @Nullable
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.tv_coin)
    @Nullable
    TimeSelectButton tvCoin;

    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_logo2)
    @Nullable
    ImageView iv_logo2;

    @BindView(R.id.tv_title1)
    @Nullable
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    @Nullable
    TextView tv_title2;

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_refresh1)
    @Nullable
    ImageView iv_refresh1;
    @BindView(R.id.iv_refresh2)
    @Nullable
    ImageView iv_refresh2;

    /**
     * Popup labels for one, seven and thirty days, in that order. showPopupSelector maps the
     * clicked position (0, 1 or any other) to the timeframe and limit it requests.
     */
    private List<String> timeOptions;

    private int defaultDays = 7;

    private String coinSymbol = "BTC";
    /**
     * Symbol passed to loadExchangeData by refreshData, iv_refresh1 and the chart1 popup.
     * onActivityResult replaces it when resultCode is 999.
     */
    private String exchangeSymbol = "Binance_BTCUSDT";
    /**
     * Timeframe and limit pairs for each chart, stored by the popup after a selection so that
     * refreshes reuse them. The defaults "1d" and "1500" match popup position 0.
     */
    private String exchangeTimeframe = "1d";
    private String coinTimeframe = "1d";
    private String exchangeLimit = "1500";
    private String coinLimit = "1500";
    private String exchangeLabel;
    private String currentPriceLabel;
    /**
     * Column colors filled in initData with fourteen entries. Series i of either chart takes
     * colorList.get(i).
     */
    private List<String> colorList;
    /**
     * Color theme handed to the chart model. It stays null until updateSeriesColors first runs.
     */
    private Object[] seriesColors;
    /**
     * True on API 27 and below, where the first four colorList entries are given without the two
     * extra hex digits.
     */
    private boolean isLegacyAndroid;
    private String liquidationMapTitle;
    private String exLiquidationMapTitle;

    /**
     * Size for legend items and the current-price label. initData sets 10 for the cn language and
     * 11 otherwise.
     */
    private int fontSize = 10;
    private String textColor;
    private String borderColor;
    private String gridLineColor;
    private int timeButtonBackground;
    private int logoResId;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private boolean btcPending = Boolean.TRUE;  //true 直到第一次成功加载交易所清算图
    /**
     * Mirrors onResume and onPause. It is one of the three flags that must all be true before the
     * page is tracked.
     */
    private boolean resumed;
    /**
     * Last value given to setUserVisibleHint.
     */
    private boolean visibleToUser = Boolean.FALSE;
    /**
     * Last value passed to onVisibilityChanged.
     */
    private boolean pageVisible = Boolean.FALSE;

    /**
     * Builds and draws one liquidation chart: stacked columns on the left axis, cumulative lines
     * on the right axis, a categorical x axis of price strings, and a current-price marker. type
     * "BTC" draws into the first chart and any other value into the second. priceIndexMap must
     * contain the last price parsed from lastPriceText.
     */
    private void drawLiqChart(String[] priceList, String lastPriceText, AASeriesElement[] seriesArray, String type, Map<Double, Integer> priceIndexMap, double left, double right) {
        List<Float> list = new ArrayList<>();
        list.clear();

        // The first margin entry is 75 instead of 55 when there are more than six series. For
        // example, four leverage columns plus the two cumulative lines make six series and get 55,
        // while five columns make seven and get 75.
        if (seriesArray.length > 6) {
            list.add(75f);
        } else {
            list.add(55f);
        }
        list.add(1f);
        list.add(35f);
        list.add(1f);


        Float[] floats = new Float[list.size()];
        list.toArray(floats);

        // Column series set their own type. The two cumulative series set none, so they fall back
        // to areaspline here. Animation duration is 0, so a redraw shows without animating.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .stacking("normal")
                .animationDuration(0)
                .animationType("")
                .margin(floats)
                .colorsTheme(seriesColors)
                .markerRadius(0f)
                .axesTextColor(textColor)
                .series(seriesArray);

        // Axis 0, used by every column series. It has no max, so its range follows the column
        // data.
        AAYAxis AAYAxisLeft = new AAYAxis()
                .gridLineDashStyle("Dash")
                .gridLineColor(gridLineColor)
                .gridLineWidth(0.7)//网格线宽度
                .tickAmount(5)
                .labels(new AALabels()
                        .align("left")
                        .x(2f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)
                        ))
                .tickPosition("inside");

        // Axis 1, on the opposite side, used by both cumulative lines. Its max is the right
        // argument, the larger of the two running totals, so neither curve rises above the axis.
        AAYAxis AAYAxisRight = new AAYAxis()
                .opposite(true)
                .gridLineColor(gridLineColor)
                .max(right)
                .tickAmount(5)
                .gridLineWidth(0.7)//网格线宽度
                .gridLineDashStyle("Dash")
                .title(new AATitle()
                        .text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-2f)
                        .formatter(ChartScripts.unitValueFormatScript(configStore.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)
                        ));

        // Category index of the last price. The lookup is unboxed, so text that does not parse
        // back to a key in priceIndexMap throws a NullPointerException. Both callers catch it, and
        // nothing is drawn.
        int currentPriceIndex = priceIndexMap.get(Double.parseDouble(lastPriceText));
        // Categories are the sorted price strings, so x values are indexes; for example, 120
        // prices give a label every 20 categories. Two plot lines share the current-price index: a
        // red dashed line with a ▲ label, and a zero-width line that only carries the
        // current-price text.
        AAXAxis xAxis = new AAXAxis()
                .crosshair(new AACrosshair())//设置坐标轴指示线
                .categories(priceList)
                .tickInterval(priceList.length / 6)
                .lineWidth(0)
                .plotLines(new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .color(AAColor.Red)
                                .value(currentPriceIndex)
                                .width(2f)
                                .dashStyle("ShortDash")
                                .label(new AALabel()
                                        .text("▲")
                                        .style(new AAStyle()
                                                .color(AAColor.Red)
                                                .fontSize(12f))
                                        .x(-0.5f)
                                        .y(7f)
                                        .rotation(0)
                                        .textAlign("center")),
                        new AAPlotLinesElement()
                                .value(currentPriceIndex)
                                .width(0f)
                                .label(new AALabel()
                                        .text(currentPriceLabel + ": " + lastPriceText)
                                        .style(new AAStyle()
                                                .color(textColor)
                                                .fontSize(fontSize)
                                        )
                                        .x(-0.5f)//横向偏移
                                        .y(-8f)//纵向偏移
                                        .rotation(0)//设置文字旋转角度为0,不旋转
                                        .textAlign("center"))
                })
                .labels(new AALabels()
                        .style(new AAStyle()
                                .color(textColor)
                                .fontSize(9)
                                .padding(0))
                        .formatter(ChartScripts.valueFormatScript(configStore.getLanguage())));
        // Price text longer than seven characters widens label spacing to length/4. For example,
        // "67543.21" with 120 categories gives one label every 30 instead of every 20.
        if (lastPriceText.length() > 7) {
            xAxis.tickInterval(priceList.length / 4);
        }
        // Floating legend at the top with its item order reversed. The cumulative series keep out
        // of it through showInLegend(false).
        AALegend legend = new AALegend()
                //自定义图例项样式
                .itemStyle(new AAItemStyle()
                        .fontSize(Float.parseFloat("" + fontSize))
                        .color(textColor)
                        .fontWeight("thin"))
                .floating(true)
                .verticalAlign("top")
                .reversed(true)
                .y(-10f);
        // Options are built from the model first. The axes, legend and tooltip below are then set
        // on top of them.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // With the inactive state disabled, hovering one series does not fade the others.
        aaOptions.plotOptions
                .series
                .states(new AAStates()
                        .inactive(new AAInactive()
                                        .enabled(false)
                        ));
        // The tooltip script lists each hovered point as a colored dot, the series name and the
        // unitFormat of its y value. Series whose name contains price or 价格 go to the top and
        // others are appended, under a bold header holding the category price string.
        aaOptions
                .yAxisArray(new AAYAxis[]{AAYAxisLeft, AAYAxisRight})
                .xAxis(xAxis)
                .legend(legend)
                .tooltip(new AATooltip()
                        .backgroundColor("#33333390")
                        .useHTML(true)
                        .style(new AAStyle()
                                .color("#ffffff")
                        ).formatter(ChartScripts.customScript(configStore.getLanguage(),
                                "var count=0;\n" +
                                        "    var s = '';\n" +
                                        "for(let i=0;i<this.points.length;i++){" +
                                        "    var temp ='<span style=color:'+this.points[i].series.color+';font-size:10px>◉</span>" +
                                        "<span style=display:inline-block;>'+this.points[i].series.name + ':</span>" +
                                        "<span style=text-align:right;>' + unitFormat(this.points[i].y)+'</span>';\n" +
                                        "    temp += '<br/>';" +
                                        "if(this.points[i].series.name.toLowerCase().indexOf('price')!=-1||this.points[i].series.name.toLowerCase().indexOf('价格')!=-1){s=temp+s}else{count+=this.points[i].y;s+=temp}}\n" +
                                        "s = '<b>' + this.x + '</b>' + '<br/>'+s;\n" +
                                        "    return s;")));
        // "BTC" draws into aaChartView and hides ProgressBar1. Any other type draws into
        // aaChartView2 and hides ProgressBar2. Making the view visible undoes showLiqMapLoading
        // for the first chart and showLiqMapError for the second.
        if (type.equals("BTC")) {
            aaChartView.aa_drawChartWithChartOptions(aaOptions);
            aaChartView.setVisibility(View.VISIBLE);
            ProgressBar1.setVisibility(View.GONE);
        } else {
            aaChartView2.aa_drawChartWithChartOptions(aaOptions);
            aaChartView2.setVisibility(View.VISIBLE);
            ProgressBar2.setVisibility(View.GONE);
        }
    }

    /**
     * Only the order of the first two colors depends on MyApplication.themeMode. drawLiqChart reads
     * seriesColors as the chart color theme.
     */
    private void updateSeriesColors() {
        if (MyApplication.themeMode == 0) {
            seriesColors = new String[]{
                    "#F44E5B",
                    "#3DB6A0",
                    "#ffd10d"
            };
        } else {
            seriesColors = new String[]{
                    "#3DB6A0",
                    "#F44E5B",
                    "#ffd10d"
            };
        }
    }

    /**
     * Returns a fragment with an empty argument bundle. Nothing in this class reads arguments, so
     * symbols start from the field defaults.
     */
    public static LiqMapFragment newInstance() {
        Bundle args = new Bundle();
        LiqMapFragment fragment = new LiqMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** 横向滑动意图时禁止父 ScrollView 拦截触摸事件。 */
    private void bindTouchScrollGuard(AAChartView chart) {
        chart.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distances are measured from the ACTION_DOWN point, not the previous
                        // move. A drag that starts vertical can therefore still claim the gesture
                        // once its total horizontal travel exceeds the vertical.
                        float dx = Math.abs(event.getX() - downX);
                        float dy = Math.abs(event.getY() - downY);
                        // The request goes up through every ancestor, including the
                        // NestedScrollView, and holds for the rest of the gesture. When dx is not
                        // greater than dy no request is made, so vertical drags still scroll the
                        // page.
                        if (dx > dy) {
                            // 水平 > 垂直：横向滑动意图，阻止父 ScrollView 拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false; // 继续向下传递，让 chart 处理事件
            }
        });
    }

    /**
     * Opens a one-column dropdown of the given options under the button, as wide as the button. A
     * click reloads the chart picked by source, where "chart1" means the exchange chart and
     * anything else the coin chart. Does nothing while the activity is finishing.
     */
    private void showPopupSelector(Activity activity, List<String> homeSelectBeans, TimeSelectButton tv, String source) {
        if (!activity.isFinishing()) {
            View popView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
            PopupWindow popupWindow = new PopupWindow(popView, tv.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popView.measure(0, 0);
            RecyclerView pop_list;
            int[] a = new int[2];

            // A background drawable together with outside-touchable and focusable lets a touch
            // outside the popup or the back key close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            tv.getLocationOnScreen(a);
            popupWindow.showAsDropDown(tv, 0, -5);

            pop_list = popView.findViewById(R.id.pop_list);
            LinearLayout ll_layout = popView.findViewById(R.id.ll_layout);
            // The popup background follows isNightMode, while the charts' series colors follow
            // themeMode in updateSeriesColors.
            if (MyApplication.isNightMode) {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            pop_list.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            pop_list.setAdapter(popCoinAdapter);
            popCoinAdapter.setList(homeSelectBeans);
            try {
                // Highlights the option whose text equals the button's current text. indexOf gives
                // -1 when the text is not among the options.
                popCoinAdapter.setSelectedPosition(homeSelectBeans.indexOf(tv.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // s only becomes the button's new text. The request parameters depend on
                        // position alone.
                        String s = (String) adapter.getData().get(position);
                        String interval = "1d";
                        String limit = "1500";
                        // Positions 0 and 1 request "1d" and "7d" with limit "1500". Any other
                        // position, the thirty-day option, requests "30" with limit "1440".
                        switch (position) {
                            case 0:
                                interval = "1d";
                                break;
                            case 1:
                                interval = "7d";
                                break;
                            default:
                                interval="30";
                                limit="1440";
                                break;
                        }

                        // The load uses the new values directly. Storing them into the fields
                        // afterward only matters for later refreshes and search reloads.
                        if (source.equals("chart1")) {
                            //itemClick  exchange：切换标签，加载全局 exchangeSymbol 对应数据
                            loadExchangeData(exchangeSymbol, interval, limit);
                            tvExchangeSelet.setText(s);
                            exchangeTimeframe = interval;
                            exchangeLimit = limit;
                        } else {
                            //itemClick  coin：切换标签，加载全局 coinSymbol 对应数据
                            loadCoinData(coinSymbol, interval, limit);
                            tvCoin.setText(s);
                            coinTimeframe = interval;
                            coinLimit = limit;
                        }
                        popupWindow.dismiss();
                        // Moves the highlight after dismissing. Each opening builds a new adapter
                        // and re-derives the selection from the button text.
                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }


    /**
     * Requests data for the given symbol through presenter.loadCoinLiqMap. It leaves ProgressBar1
     * alone: iv_refresh1 shows it before calling, and refreshData does not.
     */
    private void loadExchangeData(String symbol, String timeframe, String limit) {
        presenter.loadCoinLiqMap(symbol, timeframe, limit);
    }

    /**
     * Requests data through presenter.loadExchangeLiqMap and shows ProgressBar2. drawLiqChart,
     * showLiqMapError or a null coin result hide it again.
     */
    private void loadCoinData(String symbol, String timeframe, String limit) {
        presenter.loadExchangeLiqMap(symbol, timeframe, limit);
        ProgressBar2.setVisibility(View.VISIBLE);
    }


    /**
     * Turns a price-to-rows map into the first chart. Each row is a string list in which index 1
     * is a volume and index 2 an integer leverage. Columns form one series per leverage, highest
     * first. Two running-total lines grow outward from the last price: one down through lower
     * prices, one up through higher prices. Any exception, including a malformed row, is printed
     * and leaves the chart as it was.
     */
    @Override
    public void showLiqMapBtc(LiqMapBtcModel LiqMapBtcModel) {
        try {
            if (LiqMapBtcModel != null) {
                // Cleared on the first non-null result, which stops setUserVisibleHint from
                // reloading on every later visibility change.
                btcPending = false;
                double close = LiqMapBtcModel.getLastPrice();
                List<Double> priceList = new ArrayList<>();

                Map<Double, List<List<String>>> map = LiqMapBtcModel.getLiqMapV2();
                List<List<String>> dataList = new ArrayList<>();
                Set<Double> set = new HashSet<>();
                // The last price joins the set so it always has a category and an index for the
                // marker, even when no row sits at that price.
                set.add(close);
                for (Map.Entry<Double, List<List<String>>> item : map.entrySet()) {
                    dataList.addAll(item.getValue());
                    set.add(item.getKey());
                }
                priceList.addAll(set);
                // Ascending order. priceIndexMap then gives each price its x category index.
                Collections.sort(priceList);
                List<List<String>> emptyList = new ArrayList<>();
                Map<Double, Integer> priceIndexMap = new HashMap<>();
                // Pre-filling in ascending order and then calling putAll keeps that order, because
                // replacing a LinkedHashMap value leaves its key in place. Only the last price can
                // lack rows, and it keeps the shared emptyList.
                LinkedHashMap<Double, List<List<String>>> newMap = new LinkedHashMap<>();
                for (int i = 0; i < priceList.size(); i++) {
                    newMap.put(priceList.get(i), emptyList);
                    priceIndexMap.put(priceList.get(i), i);
                }
                newMap.putAll(map);
                // rk counts prices below the last price. In ascending order these come first, so
                // they are exactly indexes 0 to rk-1 of both priceList and orderList.
                int rk = 0;
                List<Double> orderList = new ArrayList<>();

                LinkedHashMap<Integer, Double> accumulatedMapLeft = new LinkedHashMap<>();
                LinkedHashMap<Integer, Double> accumulatedMapRight = new LinkedHashMap<>();
                // Key 0 is seeded so that get(0) later finds a value even with no price below the
                // last price. When lower prices exist, index 0 is the lowest, and the backward
                // loop overwrites it with the full lower-side total while it stays the first
                // entry.
                accumulatedMapLeft.put(0, 0d);

                List<String> xLeverage = new ArrayList<>();
                // Collects each distinct leverage once, in ascending numeric order.
                Set<Integer> levs = new TreeSet<>();
                double rightVoume = 0;
                for (Map.Entry<Double, List<List<String>>> entry : newMap.entrySet()) {
                    // A price equal to the last price matches neither branch, so it adds nothing
                    // to orderList, levs or the totals.
                    if (entry.getKey() > close) {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            levs.add(Integer.parseInt(entry.getValue().get(i).get(2)));
                            rightVoume += Double.parseDouble(entry.getValue().get(i).get(1));
                        }
                        // Running total above the last price, keyed by category index. For
                        // example, with a last price of 100 and rows of 4 at 105 and 1 at 110, the
                        // index of 105 maps to 4 and the index of 110 maps to 5.
                        accumulatedMapRight.put(priceIndexMap.get(entry.getKey()), rightVoume);
                        // These zeros follow the lower-price entries and are never read, since the
                        // backward loop uses only indexes below rk.
                        orderList.add(0d);

                    } else if (entry.getKey() < close) {
                        rk++;
                        double roll = 0;

                        for (int i = 0; i < entry.getValue().size(); i++) {
                            levs.add(Integer.parseInt(entry.getValue().get(i).get(2)));
                            roll += Double.parseDouble(entry.getValue().get(i).get(1));
                        }

                        orderList.add(roll);
                    }
                }

                List<Integer> xLeverages = new ArrayList<>(levs);
                // Reversed to descending order, so the first column series and colorList.get(0)
                // belong to the highest leverage.
                Collections.reverse(xLeverages);
                for (int i = 0; i < xLeverages.size(); i++) {
                    xLeverage.add(xLeverages.get(i) + "");
                }

                int sum = orderList.size() - 1;
                double leftMakeUpVoume = 0;

                // Walks from just below the last price down to the lowest price. For example, with
                // volumes 3 at 90 and 2 at 95 under a last price of 100, rk is 2, index 1 gets 2
                // and index 0 gets 5.
                for (int i = sum; i >= 0; i--) {
                    if (i < rk) {
                        leftMakeUpVoume += orderList.get(i);
                        accumulatedMapLeft.put(priceIndexMap.get(priceList.get(i)), leftMakeUpVoume);
                    }
                }

                List<AASeriesElement> list = new ArrayList<>();
                // Reused for every leverage. toSeriesData copies its entries into a new array, so
                // clearing the map for the next leverage leaves earlier series intact.
                Map<Integer, Double> strMap4 = new LinkedHashMap<>();

                // Series i takes colorList.get(i), which has fourteen entries. A fifteenth
                // leverage would throw, and the outer catch would leave the chart undrawn.
                for (int i = 0; i < xLeverage.size(); i++) {
                    strMap4.clear();
                    for (Map.Entry<Double, List<List<String>>> entry : newMap.entrySet()) {
                        // y restarts at zero for each price. When several rows at one price share
                        // the leverage, the last one wins, because y is assigned, not added.
                        double y = 0;
                        for (int k = 0; k < entry.getValue().size(); k++) {
                            if (xLeverage.get(i).equals(entry.getValue().get(k).get(2))) {
                                y = Double.parseDouble(entry.getValue().get(k).get(1));
                            }
                            // Only prices with a nonzero value for this leverage get a point, so
                            // each column series is sparse over the categories.
                            if (y != 0) {
                                strMap4.put(priceIndexMap.get(entry.getKey()), y);
                            }
                        }
                    }

                    list.add(
                            new AASeriesElement()
                                    .type("column")
                                    .name(xLeverage.get(i) + getResources().getString(R.string.xLeverage))
                                    .color(colorList.get(i))
                                    .borderWidth(0.2f)
                                    .borderColor(borderColor)
                                    .pointPadding(0.1f)
                                    .groupPadding(0f)
                                    .yAxis(0)
                                    .showInLegend(true)
                                    .data(toSeriesData(strMap4)));
                }

                try {
                    // Thins a lower-side total of more than 400 points using interval = size/400.
                    // For example, 1000 points give interval 2 and keep indexes 0, 2, … 998 plus
                    // the last, 501 in all. The first entry, key 0, always survives, so get(0)
                    // below still works.
                    if (accumulatedMapLeft.size() > 400) {
                        int size = accumulatedMapLeft.size();
                        int interval = size / 400;

                        LinkedHashMap<Integer, Double> filteredMap = new LinkedHashMap<>();
                        int index = 0;
                        for (Map.Entry<Integer, Double> entry : accumulatedMapLeft.entrySet()) {
                            if (index % interval == 0 || index == 0 || index == size - 1) {
                                filteredMap.put(entry.getKey(), entry.getValue());
                            }
                            index++;
                        }
                        accumulatedMapLeft = filteredMap;
                    }

                    // Same thinning for the upper-side total.
                    if (accumulatedMapRight.size() > 400) {
                        int size = accumulatedMapRight.size();
                        int interval = size / 400;

                        LinkedHashMap<Integer, Double> filteredMap = new LinkedHashMap<>();
                        int index = 0;
                        for (Map.Entry<Integer, Double> entry : accumulatedMapRight.entrySet()) {
                            if (index % interval == 0 || index == 0 || index == size - 1) {
                                filteredMap.put(entry.getKey(), entry.getValue());
                            }
                            index++;
                        }
                        accumulatedMapRight = filteredMap;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The lower-side total is named CumulativeLong and the upper-side one
                // CumulativeShort. Both sit on axis 1 and, having no type, draw as areasplines
                // with a light fill.
                AASeriesElement lines = new AASeriesElement().name(getResources().getString(R.string.CumulativeLong))
                        .yAxis(1)
                        .lineWidth(1.7f)
                        .fillOpacity(0.1f)
                        .showInLegend(false)
                        .data(toSeriesData(accumulatedMapLeft));
                AASeriesElement lines2 = new AASeriesElement()
                        .name(getResources().getString(R.string.CumulativeShort))
                        .yAxis(1)
                        .showInLegend(false)
                        .lineWidth(1.7f)
                        .fillOpacity(0.1f)
                        .data(toSeriesData(accumulatedMapRight));
                // Added after the columns, so the two lines are the last series.
                list.add(lines);
                list.add(lines2);


                AASeriesElement[] seriesArray = new AASeriesElement[list.size()];
                list.toArray(seriesArray);

                // lastPriceText is the formatted last price. drawLiqChart parses it back to find its
                // category index and prints it in the plot-line label.
                String lastPriceText = NumberFormatUtils.formatPlain(close);
                List<String> priceStrs = new ArrayList<>();
                for (int i = 0; i < priceList.size(); i++) {
                    priceStrs.add(NumberFormatUtils.formatPlain(priceList.get(i)));
                }
                double left = 0;
                // Axis 1 max is the larger of the lower-side total at key 0 and the upper-side
                // total. In the examples above both are 5.
                double right = accumulatedMapLeft.get(0) > rightVoume ? accumulatedMapLeft.get(0) : rightVoume;
                String[] xAxisData = new String[priceStrs.size()];
                priceStrs.toArray(xAxisData);
                drawLiqChart(xAxisData, lastPriceText, seriesArray, "BTC", priceIndexMap, left, right);
                // Ends a pull-to-refresh as successful. The pull listener also schedules its own
                // finish after 2000 ms.
                refreshLayout.finishRefresh(true);

            } else {
                // A null result draws an empty column chart and hides ProgressBar1. btcPending
                // stays true, so the next visible hint loads again.
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .series(new AASeriesElement[]{

                        });
                aaChartView.aa_drawChartWithChartModel(aaChartModel);

                ProgressBar1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides ProgressBar1 and makes aaChartView invisible, though it keeps its layout space. A
     * "BTC" draw shows it again.
     */
    @Override
    public void showLiqMapLoading() {
        ProgressBar1.setVisibility(View.GONE);
        aaChartView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides ProgressBar2 and makes aaChartView2 invisible until the next draw of the second chart.
     */
    @Override
    public void showLiqMapError() {
        ProgressBar2.setVisibility(View.GONE);
        aaChartView2.setVisibility(View.INVISIBLE);
    }

    /**
     * Records the visibility passed through ParentVisibilityListener. The page is tracked when
     * resumed and visibleToUser are also true.
     */
    @Override
    public void onVisibilityChanged(boolean isVisable) {
        pageVisible  = isVisable;
        try {
            if (isVisable && resumed && visibleToUser) {
                if (eventTracker != null) {
                    eventTracker.trackPage("home_liquidation_map", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the second chart from one DataBean per exchange, whose price maps are merged into
     * one. Each row is tagged with its exchange name in slot 3. Columns are then built per
     * exchange by summing that exchange's rows at each price. Totals and thinning follow
     * showLiqMapBtc, but the running totals use DecimalMath.addDouble and the point limit is 300.
     */
    @Override
    public void showLiqMapCoin(LiqMapCoinModel model) {
        try {
            if (model != null) {
                double lastPrice = model.getLastPrice();

                List<Double> priceList = new ArrayList<>();
                List<LiqMapCoinModel.DataBean> dataBeanList = model.getData();
                List<String> namesList = new ArrayList<>();
                Set<Double> priceSet = new HashSet<>();
                priceSet.add(lastPrice);

                Map<Double, List<List<String>>> allDataMap = new HashMap<>();

                for (int i = 0; i < dataBeanList.size(); i++) {
                    namesList.add(dataBeanList.get(i).getInstrument().getExName());
                    String exName = dataBeanList.get(i).getInstrument().getExName();

                    for (Map.Entry<Double, List<List<String>>> entry : dataBeanList.get(i).getLiqMapV2().entrySet()) {
                        priceSet.add(entry.getKey());
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            // Overwrites slot 3 of each row in the model's own lists, so every row
                            // needs at least four entries. A shorter row throws, and the outer
                            // catch skips the draw.
                            entry.getValue().get(j).set(3, exName);
                        }
                        // At a price already present, the later exchange's rows are appended to
                        // the stored list, which is the earlier exchange's own list from the
                        // model.
                        if (allDataMap.containsKey(entry.getKey())) {
                            allDataMap.get(entry.getKey()).addAll(entry.getValue());
                            allDataMap.put(entry.getKey(), allDataMap.get(entry.getKey()));
                        } else {
                            allDataMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }

                priceList.addAll(priceSet);
                Collections.sort(priceList);

                List<List<String>> emptyList = new ArrayList<>();
                LinkedHashMap<Double, List<List<String>>> newMap = new LinkedHashMap<>();
                Map<Double, Integer> priceIndexMap = new HashMap<>();

                for (int i = 0; i < priceList.size(); i++) {
                    newMap.put(priceList.get(i), emptyList);
                    priceIndexMap.put(priceList.get(i), i);
                }

                // Same ordering as in showLiqMapBtc: putAll replaces values but keeps the
                // ascending key order set just above.
                newMap.putAll(allDataMap);

                int boundaryPrice = 0;
                List<Double> orderList = new ArrayList<>();

                LinkedHashMap<Integer, Double> accumulatedMapLeft = new LinkedHashMap<>();
                LinkedHashMap<Integer, Double> accumulatedMapRight = new LinkedHashMap<>();
                accumulatedMapLeft.put(0, 0d);

                double rightCumVolume = 0;
                double leftCumVolume = 0;

                for (Map.Entry<Double, List<List<String>>> entry : newMap.entrySet()) {
                    if (entry.getKey() > lastPrice) {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            rightCumVolume = DecimalMath.addDouble(rightCumVolume, Double.parseDouble(entry.getValue().get(i).get(1)));
                        }
                        accumulatedMapRight.put(priceIndexMap.get(entry.getKey()), rightCumVolume);
                    }

                    // boundaryPrice counts prices below the last price. These occupy the first
                    // boundaryPrice indexes.
                    if (entry.getKey() < lastPrice) {
                        boundaryPrice++;
                        double roll = 0;

                        for (int i = 0; i < entry.getValue().size(); i++) {
                            roll += Double.parseDouble(entry.getValue().get(i).get(1));
                        }

                        orderList.add(roll);
                    } else {
                        // Here the last price and every higher price append 0, so orderList has
                        // exactly one entry per priceList index.
                        orderList.add(0d);
                    }
                }

                int lastIdx = orderList.size() - 1;
                // From just below the last price down to index 0, so index 0 ends up holding the
                // full lower-side total.
                for (int i = lastIdx; i >= 0; i--) {
                    if (i < boundaryPrice) {
                        leftCumVolume = DecimalMath.addDouble(leftCumVolume, orderList.get(i));
                        accumulatedMapLeft.put(priceIndexMap.get(priceList.get(i)), leftCumVolume);
                    }
                }


                List<AASeriesElement> list = new ArrayList<>();
                Map<Integer, Double> strMap4 = new LinkedHashMap<>();

                // One column series per exchange name, in input order. Two DataBeans with the same
                // name give two identical series.
                for (int i = 0; i < namesList.size(); i++) {
                    strMap4.clear();
                    for (Map.Entry<Double, List<List<String>>> entry : newMap.entrySet()) {
                        double y = 0;
                        for (int k = 0; k < entry.getValue().size(); k++) {
                            if (namesList.get(i).equals(entry.getValue().get(k).get(3))) {
                                // Rows of this exchange at one price are added together; for
                                // example, rows of 2 and 3 give a column of 5.
                                y += Double.parseDouble(entry.getValue().get(k).get(1));
                            }

                            if (y != 0) {
                                strMap4.put(priceIndexMap.get(entry.getKey()), y);
                            }
                        }
                    }
                    // Colors are assigned before the list is reversed, so the first exchange keeps
                    // colorList.get(0).
                    list.add(
                            new AASeriesElement()
                                    .type("column")
                                    .name(namesList.get(i))
                                    .color(colorList.get(i))
                                    .borderWidth(0.2f)
                                    .borderColor(borderColor)
                                    .pointPadding(0.05f)
                                    .groupPadding(0f)
                                    .yAxis(0)
                                    .showInLegend(true)
                                    .data(toSeriesData(strMap4)));
                }

                // Reverses only the exchange columns. The cumulative lines are appended afterward
                // and so stay last.
                Collections.reverse(list);


                try {
                    // Same thinning as in showLiqMapBtc, but above 300 points. For example, 900
                    // points give interval 3 and keep indexes 0, 3, … 897 plus the last, 301 in
                    // all.
                    if (accumulatedMapRight.size() > 300) {
                        int size = accumulatedMapRight.size();
                        int interval = size / 300;

                        LinkedHashMap<Integer, Double> filteredMap = new LinkedHashMap<>();
                        int index = 0;
                        for (Map.Entry<Integer, Double> entry : accumulatedMapRight.entrySet()) {
                            if (index % interval == 0 || index == 0 || index == size - 1) {
                                filteredMap.put(entry.getKey(), entry.getValue());
                            }
                            index++;
                        }
                        accumulatedMapRight = filteredMap;
                    }

                    if (accumulatedMapLeft.size() > 300) {
                        int size = accumulatedMapLeft.size();
                        int interval = size / 300;

                        LinkedHashMap<Integer, Double> filteredMap = new LinkedHashMap<>();
                        int index = 0;
                        for (Map.Entry<Integer, Double> entry : accumulatedMapLeft.entrySet()) {
                            if (index % interval == 0 || index == 0 || index == size - 1) {
                                filteredMap.put(entry.getKey(), entry.getValue());
                            }
                            index++;
                        }
                        accumulatedMapLeft = filteredMap;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                AASeriesElement lines = new AASeriesElement()
                        .name(getResources().getString(R.string.CumulativeLong))
                        .yAxis(1)
                        .showInLegend(false)
                        .lineWidth(1.7f)
                        .fillOpacity(0.1f)
                        .data(toSeriesData(accumulatedMapLeft));
                AASeriesElement lines2 = new AASeriesElement()
                        .name(getResources().getString(R.string.CumulativeShort))
                        .yAxis(1)
                        .showInLegend(false)
                        .lineWidth(1.7f)
                        .fillOpacity(0.1f)
                        .data(toSeriesData(accumulatedMapRight));
                list.add(lines);
                list.add(lines2);

                AASeriesElement[] seriesArray = new AASeriesElement[list.size()];
                list.toArray(seriesArray);

                String lastPriceText = NumberFormatUtils.formatPlain(lastPrice);
                List<String> priceStrs = new ArrayList<>();
                for (int i = 0; i < priceList.size(); i++) {
                    priceStrs.add(NumberFormatUtils.formatPlain(priceList.get(i)));
                }
                double left = 0;
                // Axis 1 max is the larger of the lower-side total at key 0 and the upper-side
                // total.
                double right = accumulatedMapLeft.get(0) > rightCumVolume ? accumulatedMapLeft.get(0) : rightCumVolume;

                String[] xAxisData = new String[priceStrs.size()];
                priceStrs.toArray(xAxisData);
                // Any type other than "BTC" draws into aaChartView2.
                drawLiqChart(xAxisData, lastPriceText, seriesArray, "coin", priceIndexMap, left, right);
                refreshLayout.finishRefresh(true);
            } else {
                // A null result draws an empty column chart in aaChartView2 and hides
                // ProgressBar2.
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .series(new AASeriesElement[]{

                        });
                aaChartView2.aa_drawChartWithChartModel(aaChartModel);

                ProgressBar2.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liquidation_map;
    }

    /**
     * Registers with a BaseLiqFragment parent for visibility calls, fills the option labels and
     * colors, and styles views for night or day mode. It writes to bound views such as iv_refresh1
     * and tv_title1, so binding must already have happened.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Registration is paired with removeListener in onDestroyView.
            if (getParentFragment() instanceof BaseLiqFragment) {
                (( BaseLiqFragment ) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化时间选择器选项
        timeOptions = new ArrayList<>();
        timeOptions.add(getResources().getString(R.string.Day1));
        timeOptions.add(getResources().getString(R.string.Day7));
        timeOptions.add(getResources().getString(R.string.Day30));

        exchangeLabel = getResources()
                .getString(R.string.Exchange);

        colorList = new ArrayList<>();
        try {
            // API 27 and below get the first four colors as six-digit hex. Newer versions get the
            // same colors with two more hex digits appended.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                isLegacyAndroid = true;
            } else {
                isLegacyAndroid = false;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (isLegacyAndroid) {
            colorList.add("#FD6D07");
            colorList.add("#FEB80B");
            colorList.add("#63D1D2");
            colorList.add("#5EB4ED");
        } else {
            colorList.add("#FD6D0790");
            colorList.add("#FEB80B90");
            colorList.add("#63D1D290");
            colorList.add("#5EB4ED90");
        }
        // The remaining ten colors are the same on every version, making fourteen in all.
        colorList.add("#CB77EC");
        colorList.add("#AB4FD0");
        colorList.add("#63D1D2");
        colorList.add("#5EB4ED");
        colorList.add("#AB4FD0");
        colorList.add("#FB8B92");
        colorList.add("#4a7eb6");
        colorList.add("#6a833a");
        colorList.add("#11AFAC");
        colorList.add("#B14842");

        /*依语系改变labelsfontsize*/
        if (configStore.getLanguage().equalsIgnoreCase("cn")) {
            // Font size is 10 for cn and 11 for every other language code.
            fontSize = 10;
        } else {
            fontSize = 11;
        }

        // 按夜间/日间模式选择颜色和资源
        if (MyApplication.isNightMode) {
            // Night mode uses white text, black column borders and a dark grid. Day mode swaps
            // text and border colors and uses a light grid.
            textColor = "#ffffff";
            borderColor = "#000000";
            gridLineColor = "#23252E";
            timeButtonBackground = R.drawable.time_selector_bg_n;
            logoResId = R.mipmap.chartlogonight;
            iv_refresh1.setImageResource(R.mipmap.refresh_w);
            iv_refresh2.setImageResource(R.mipmap.refresh_w);
        } else {
            textColor = "#000000";
            borderColor = "#ffffff";
            gridLineColor = "#EBEBEB";
            timeButtonBackground = R.drawable.time_selector_bg_w;
            logoResId = R.mipmap.chartlogoday;
            iv_refresh1.setImageResource(R.mipmap.refresh_n);
            iv_refresh2.setImageResource(R.mipmap.refresh_n);
        }
        iv_logo1.setImageResource(logoResId);
        iv_logo2.setImageResource(logoResId);

        /*取lang中对应文字*/
        currentPriceLabel = getResources().getString(R.string.Current_Price);
        liquidationMapTitle = getResources().getString(R.string.LiquidationMap);
        exLiquidationMapTitle = getResources().getString(R.string.exLiquidationMap);
        // Default titles match the default symbols. onActivityResult rewrites them after a search.
        tv_title1.setText("Binance BTC/USDT " + liquidationMapTitle);
        tv_title2.setText("BTC " + exLiquidationMapTitle);

        tvCoin.setBackgroundResource(timeButtonBackground);
        tvExchangeSelet.setBackgroundResource(timeButtonBackground);
        // Pull-to-refresh reloads both charts and schedules the end of the animation after 2000
        // ms, whether or not results have arrived. A successful draw also calls
        // finishRefresh(true).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                //结束刷新
                refreshLayout.finishRefresh(2000);
            }
        });

        /*NestedScrollView触摸拦截*/
        bindTouchScrollGuard(aaChartView);
        bindTouchScrollGuard(aaChartView2);
        /*NestedScrollView触摸拦截*/
    }

    /**
     * Picks the action by resultCode only, whatever the requestCode. 333 sets coinSymbol and
     * reloads the coin chart with its stored timeframe and limit. 999 sets exchangeSymbol and
     * reloads the exchange chart. Other codes go straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 333) {
            if (data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // An extras bundle without "result" leaves coinSymbol null, and that null
                        // is passed to the load and put into the title.
                        coinSymbol = bundle.getString("result");
                        loadCoinData(coinSymbol, coinTimeframe, coinLimit);
                        // Rebuilds the second title from the symbol, the exchange label and the
                        // liquidation-map text.
                        tv_title2.setText(coinSymbol + " " + exchangeLabel + " " + liquidationMapTitle);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == 999) {
            if (data != null) {
                try {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        exchangeSymbol = bundle.getString("result");
                        loadExchangeData(exchangeSymbol, exchangeTimeframe, exchangeLimit);
                        // The first title is the "title" extra followed directly by the
                        // liquidation-map text, with no separator added here.
                        tv_title1.setText(bundle.getString("title") + liquidationMapTitle);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated. They are all @Nullable,
        // so a missing id leaves that field null instead of failing the bind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unbinds the views and stops receiving visibility calls. Any exception here is
            // printed and ignored.
            unbinder.unbind();
            if (getParentFragment() instanceof BaseLiqFragment) {
                (( BaseLiqFragment ) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears resumed so that visibility callbacks while paused do not track the page.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Sets resumed. Tracking still waits for one of the two visibility callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Handles both refresh icons, both search icons and both timeframe buttons.
     */
    @OnClick({R.id.iv_refresh1, R.id.iv_refresh2, R.id.iv_search1, R.id.tv_exchange_selet, R.id.iv_search2, R.id.tv_coin})
    public void onViewClicked(View v) {
        try {
            // Returns early when ClickThrottle.isRepeatTimed reports a repeat for this view id.
            if (ClickThrottle.isRepeatTimed(v.getId())) return;
            switch (v.getId()) {
                case R.id.iv_refresh1:
                    // Only this refresh shows its progress bar here, because loadExchangeData does
                    // not. loadCoinData shows ProgressBar2 itself.
                    ProgressBar1.setVisibility(View.VISIBLE);
                    //when refresh btn clicked  exchange：刷新，重新加载全局 exchangeSymbol 对应数据
                    loadExchangeData(exchangeSymbol, exchangeTimeframe, exchangeLimit);
                    // Re-reads themeMode into seriesColors, which drawLiqChart uses for the next
                    // draw.
                    updateSeriesColors();
                    break;
                case R.id.iv_refresh2:
                    //when refresh btn clicked  coin：刷新，重新加载全局 coinSymbol 对应数据
                    loadCoinData(coinSymbol, coinTimeframe, coinLimit);
                    updateSeriesColors();
                    break;

                case R.id.iv_search1: {
                    Intent intent = new Intent(getActivity(), LiqMapSearchActivity.class);
                    intent.putExtra("type", "ex");
                    // Both searches use request code 777 and differ only in the type extra, "ex"
                    // or "coin". onActivityResult tells the results apart by resultCode, and only
                    // this search logs a tracking event.
                    startActivityForResult(intent, 777);
                    if (eventTracker != null) {
                        eventTracker.trackPage("home_liquidation_map_search", false);
                    }
                    break;
                }
                case R.id.iv_search2: {
                    Intent intent = new Intent(getActivity(), LiqMapSearchActivity.class);
                    intent.putExtra("type", "coin");
                    startActivityForResult(intent, 777);
                    break;
                }



                // The source string decides which fields the popup updates: "chart1" for the
                // exchange chart, any other value for the coin chart.
                case R.id.tv_exchange_selet:
                    showPopupSelector(getActivity(), timeOptions, tvExchangeSelet, "chart1");
                    break;
                case R.id.tv_coin:
                    showPopupSelector(getActivity(), timeOptions, tvCoin, "chart2");
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Reloads both charts whenever the fragment becomes visible while btcPending is still true. It
     * then records the hint and tracks the page when resumed and pageVisible are also true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (isVisibleToUser && btcPending) {
                refreshData();
                updateSeriesColors();
            }
            // Stored after the reload check, so onVisibilityChanged sees the new value from here
            // on.
            visibleToUser = isVisibleToUser;
            if (isVisibleToUser && resumed && pageVisible) {
                if (eventTracker != null) {
                    eventTracker.trackPage("home_liquidation_map", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores its argument and always returns a new ChartDataPresenter.
     */
    @Override
    protected ChartDataPresenter createPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    /**
     * Reloads both charts with their stored symbol, timeframe and limit, then refreshes
     * seriesColors. Pull-to-refresh and setUserVisibleHint call it.
     */
    public void refreshData() {
        try {
            loadExchangeData(exchangeSymbol, exchangeTimeframe, exchangeLimit);
            loadCoinData(coinSymbol, coinTimeframe, coinLimit);
            updateSeriesColors();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a map into [key, value] pairs in the map's iteration order. For example, {3=4.0,
     * 4=5.0} becomes [[3, 4.0], [4, 5.0]]. The outer array is new, so later clears of the map do
     * not affect it.
     */
    public Object[][] toSeriesData(Map map) {
        // A null or empty map yields null rather than an empty array, so a series with no points
        // gets null data.
        if (map == null || map.isEmpty()) {
            return null;
        }

        int size = map.size();
        Object[][] array = new Object[size][2]; // 每个键值对作为一个二维数组的子数组

        int index = 0;
        Iterator iterator = map.entrySet().iterator();
        while (index < size) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            array[index][0] = key;
            array[index][1] = value;
            index++;
        }

        return array;
    }


}
