/*
 * Shows a two-pane table of spot coins with their flows, plus a chart for one chosen coin that
 * plots flow columns against a price line. The presenter returns list pages through setSpotOutIn
 * and chart rows through setInflowSeries and setOutflowSeries. Each chart setter stores its rows
 * in a field and calls drawChart, which merges whatever both fields hold and passes the result to
 * buildChartOptions. Paging, sorting, time interval and coin symbol live in fields that the load
 * helpers read. Loading waits until the page is both visible to the user and resumed.
 */
package com.fenlezo.androidapp.app.market.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.chart.script.ChartScripts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.CryptocurrencyTopAdapter;
import com.fenlezo.androidapp.app.market.adapter.SpotCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.SpotRightAdapter;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.SpotOutInModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.market.listener.SpotOutInView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.SpotPresenter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.ClickThrottle;
import app.util.DateFormats;

public class SpotInOutFragment extends BaseFragment<SpotPresenter> implements SpotOutInView {
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_Netflow)
    ImageView iv_Netflow;
    @BindView(R.id.cb_Netflow)
    CheckBox cb_Netflow;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.tv_chartTitle)
    TextView tv_chartTitle;
    @BindView(R.id.tv_coin)
    @Nullable
    TimeSelectButton tv_coin;
    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tv_time;
    /**
     * Adapter position of the first visible row. updateScrollPosition writes it while the lists
     * scroll, and initRecyclerViews scrolls both lists back to it.
     */
    private int scrollPosition = 0;
    private SpotCoinAdapter coinAdapter;
    private SpotRightAdapter rightAdapter;
    private List<List<Number>> priceData;
    private List<List<Number>> inflowOutflowData;
    /**
     * True when the next list response should replace the rows rather than append to them.
     * Refresh, resume and re-sorting set it; setSpotOutIn clears it after a replace.
     */
    private boolean resetPage = true;
    private int page = 1;
    /**
     * Starts as a descending market-cap sort. The header tap handler cycles this field and
     * sortOrder, and an empty pair is sent when sorting is cleared.
     */
    private String sortField = "marketCap";
    private String sortOrder = "desc";
    /**
     * Header column that is currently sorted. The tap handler compares it with lastSortColumn to
     * tell whether the same column was tapped twice; both start at 13 to match the initial
     * marketCap sort.
     */
    private int sortColumn = 13;
    private int lastSortColumn = 13;
    /**
     * Passed to the presenter as a string. setSpotOutIn overwrites it with the number of rows
     * loaded, and the refresh, resume, sort and load-more paths set it back to "20" before they
     * request.
     */
    private String pageSize = "20";
    /**
     * Key sent to both chart requests. Its value also picks the x-label format in drawChart: "w1"
     * and "h24" get slash dates, every other key gets month-day-hour-minute.
     */
    private String timeInterval = "h24";
    private String coinSymbol = "BTC";
    /**
     * Row count reported by the server. onLoadMore compares it with the loaded rows to decide
     * whether another page exists.
     */
    private int total;
    Unbinder unbinder;
    private String chartTitle;
    /**
     * Filled once in initData from the theme and night-mode flags. They are read by the divider
     * decorations, the chart series, the axes and the tooltip HTML.
     */
    private String positiveColor, negativeColor, positiveTooltipColor, negativeTooltipColor, dividerColor, textColor;
    /**
     * Five symmetric y-axis ticks for the flow axis. drawChart recomputes them only when flow rows
     * are present.
     */
    private List<Double> tickPositions = new ArrayList<>();
    /**
     * firstLoad lets setUserVisibleHint trigger only one load. visible and resumed track the two
     * conditions that must both hold before any request is made.
     */
    private boolean firstLoad = true;
    private boolean visible = false;
    private boolean resumed = false;

    public static SpotInOutFragment newInstance() {
        Bundle args = new Bundle();

        SpotInOutFragment fragment = new SpotInOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SpotPresenter createPresenter(SpotPresenter presenter) {
        return new SpotPresenter();
    }

    @Override
    public void setInflowSeries(List<List<Number>> data) {
        priceData = data;
        drawChart();
    }

    @Override
    public void setSpotOutIn(SpotOutInModel data) {
        try {
            total = data.getTotal();

            if (resetPage || coinAdapter.getData().size() == 0) {
                coinAdapter.setList(data.getList());
                rightAdapter.setList(data.getList());
                resetPage = false;
                refreshLayout.finishRefresh();
            } else {
                coinAdapter.addData(data.getList());
                rightAdapter.addData(data.getList());
                if (data.getList().size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Records the loaded count. For example, after three full pages it holds "60".
            pageSize = coinAdapter.getData().size() + "";

            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOutflowSeries(List<List<Number>> data) {
        inflowOutflowData = data;
        drawChart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spot_inout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        chartTitle = getResources().getString(R.string.SpotInflowOutflow);

        if (MyApplication.themeMode == 0) {
            positiveColor = "#08CC49";
            negativeColor = "#FF3333";
            positiveTooltipColor = "#00C981";
            negativeTooltipColor = "#DF3D48";

        } else {
            positiveColor = "#FF3333";
            negativeColor = "#08CC49";
            positiveTooltipColor = "#DF3D48";
            negativeTooltipColor = "#00C981";
        }

        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            textColor = "#ffffff";
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            cb_Netflow.setTextColor(getResources().getColor(R.color.fff));
        } else {
            dividerColor = "#EBEBEB";
            textColor = "#000000";
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            cb_Netflow.setTextColor(getResources().getColor(R.color.OOO));
        }


        initRecyclerViews();
        // Toggling the checkbox switches the chart between one net-flow series and separate inflow
        // and outflow series, so the chart is rebuilt from the stored rows. The icon mirrors the
        // checked state.
        cb_Netflow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                drawChart();

                if (isChecked) {
                    iv_Netflow.setImageResource(R.mipmap.spot_select);
                } else {
                    iv_Netflow.setImageResource(R.mipmap.spot_unselect);
                }
            }
        });

        // Asks the parent views not to intercept touches so that dragging on the chart is not
        // taken over by the scrolling or refresh containers. Returning false lets the chart still
        // handle the event itself.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == 333 && data != null) {
            try {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    coinSymbol = bundle.getString("result");
                    loadCoinCharts();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_coin)
    public void onCoin() {
        try {
            Intent intent = new Intent(getActivity(), SpotSearchActivity.class);
            startActivityForResult(intent, 777);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId. ButterKnife then binds the
        // annotated views, which initData needs to be in place.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_Netflow)
    public void onNetflow() {
        cb_Netflow.setChecked(!cb_Netflow.isChecked());
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (visible) {
            page = 1;
            resetPage = true;
            pageSize = "20";
            loadSpotList();
            loadCoinCharts();
        }
    }

    @OnClick(R.id.tv_time)
    public void onTime() {
        List<String> timeList = Arrays.asList(getResources().getStringArray(R.array.spot_time));
        showSelectPopup(getActivity(), tv_time, timeList, "time");
    }

    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
        this.visible = visible;

        if (visible && resumed) {
            if (firstLoad) {
                loadSpotList();
                loadCoinCharts();
                firstLoad = false;
            }
        }
    }

    private void loadCoinCharts() {
        // Both requests are built from coinSymbol; for BTC the flow key is
        // "ALL#BTC#aggregated_spot_buy_sell_usd". The button text and chart title are updated at
        // once, before any response arrives.
        presenter.loadSpotCoinOutInVol(timeInterval, "ALL#" + coinSymbol + "#aggregated_spot_buy_sell_usd");
        presenter.loadSpotCoinOutInPrice(timeInterval, "Binance_SPOT_" + coinSymbol + "USDT#kline");
        tv_coin.setText(coinSymbol);
        tv_chartTitle.setText(coinSymbol + " " + chartTitle);
    }

    private void loadSpotList() {
        // Sends the current page, size and sort fields. Whether the response replaces or appends
        // is decided by resetPage inside setSpotOutIn.
        presenter.loadSpotCoinOutIn(page + "", pageSize, sortField, sortOrder);
    }

    private void drawChart() {
        try {
            List seriesList = new ArrayList();
            List inFlowData = new ArrayList();
            List outFlowData = new ArrayList();
            List netFlowData = new ArrayList();
            List xData = new ArrayList();
            List priceYData = new ArrayList();
            // Read once so the series and the tooltip script built later agree on the same mode.
            boolean isNetFlow = cb_Netflow.isChecked();

            if (inflowOutflowData != null) {
                for (int i = 0; i < inflowOutflowData.size(); i++) {
                    List data = inflowOutflowData.get(i);

                    if (isNetFlow) {
                        // Net flow is inflow minus outflow. For example, 120 in and 200 out gives
                        // -80, which the threshold of 0 colours with negativeColor.
                        netFlowData.add(((Number) data.get(1)).doubleValue() - ((Number) data.get(2)).doubleValue());
                    } else {
                        inFlowData.add(((Number) data.get(1)).doubleValue());
                        // Outflow is negated so its columns hang below zero while inflow columns
                        // rise above it.
                        outFlowData.add(-((Number) data.get(2)).doubleValue());
                    }

                    String time = data.get(0) + "";

                    // A ten-digit timestamp is taken as seconds. Appending "000" turns it into
                    // thirteen-digit milliseconds before formatting.
                    if (time.length() == 10) {
                        time = time + "000";
                    }

                    if (timeInterval.equals("w1") || timeInterval.equals("h24")) {
                        xData.add(DateFormats.formatSlashDate(time));
                    } else {
                        xData.add(DateFormats.formatMonthDayHourMinute(time));
                    }
                }

                if (isNetFlow) {
                    // The axis is made symmetric about zero using the larger of the peak and the
                    // deepest trough, plus 20%. For example, a peak of 50 and a trough of -80 give
                    // 96, so the ticks are -96, -48, 0, 48, 96. An empty row list makes
                    // Collections.max throw; the catch below then prints it and the chart is not
                    // redrawn.
                    double inFlowMax = (Double) Collections.max(netFlowData);
                    double outFlowMax = Math.abs((Double) Collections.min(netFlowData));
                    double max = Math.max(inFlowMax, outFlowMax) * 1.2d;
                    tickPositions = new ArrayList();
                    tickPositions.add(-max);
                    tickPositions.add(-max / 2);
                    tickPositions.add(0d);
                    tickPositions.add(max / 2);
                    tickPositions.add(max);
                    AASeriesElement netFlowSeries = new AASeriesElement()
                            .type("column")
                            .name(getResources().getString(R.string.Netflow))
                            .borderWidth(0f)
                            .color(positiveColor)
                            .negativeColor(negativeColor)
                            .threshold(0)
                            .yAxis(0)
                            .data(netFlowData.toArray());
                    seriesList.add(netFlowSeries);
                } else {
                    // Same symmetric scaling as the net-flow branch, but using the largest inflow
                    // and the most negative outflow.
                    double inFlowMax = (Double) Collections.max(inFlowData);
                    double outFlowMax = Math.abs((Double) Collections.min(outFlowData));
                    double max = Math.max(inFlowMax, outFlowMax) * 1.2d;
                    tickPositions = new ArrayList();
                    tickPositions.add(-max);
                    tickPositions.add(-max / 2);
                    tickPositions.add(0d);
                    tickPositions.add(max / 2);
                    tickPositions.add(max);

                    AASeriesElement inflowSeries = new AASeriesElement()
                            .type("column")
                            .name(getResources().getString(R.string.Inflow))
                            .color(positiveColor)
                            .yAxis(0)
                            .data(inFlowData.toArray());
                    AASeriesElement outflowSeries = new AASeriesElement()
                            .type("column")
                            .name(getResources().getString(R.string.Outflow))
                            .color(negativeColor)
                            .yAxis(0)
                            .data(outFlowData.toArray());
                    seriesList.add(inflowSeries);
                    seriesList.add(outflowSeries);
                }
            }

            // The price rows add x labels only when the flow rows produced none. Otherwise the
            // flow timestamps are the categories and price points are matched to them by index.
            if (priceData != null) {
                for (int i = 0; i < priceData.size(); i++) {
                    List data = priceData.get(i);
                    priceYData.add(((Number) data.get(4)).doubleValue());

                    if (xData.size() == 0) {
                        String time = data.get(0) + "";

                        if (time.length() == 10) {
                            time = time + "000";
                        }
                        if (timeInterval.equals("w1") || timeInterval.equals("h24")) {
                            xData.add(DateFormats.formatSlashDate(time));
                        } else {
                            xData.add(DateFormats.formatMonthDayHourMinute(time));
                        }
                    }

                }
                // Uses yAxis(1), the right-hand axis, so the price keeps its own scale apart from
                // the flow columns on axis 0.
                AASeriesElement priceSeries = new AASeriesElement()
                        .type("spline")
                        .name(coinSymbol + " " + getResources().getString(R.string.Price))
                        .color("#F4A460")
                        .lineWidth(1)
                        .borderWidth(1f)
                        .yAxis(1)
                        .data(priceYData.toArray());
                seriesList.add(priceSeries);
            }

            // Arrays are built because the chart builder takes arrays. The series order matters:
            // the tooltip script reads price as points[1] in net-flow mode and as points[2]
            // otherwise.
            String[] xArray = new String[xData.size()];
            xData.toArray(xArray);
            Object[] seriesArray = new Object[seriesList.size()];
            seriesList.toArray(seriesArray);
            // tickPositions is a field. When flow rows are null it keeps the last computed ticks.
            // Before any flow rows have arrived it is empty, so the price line is drawn alone.
            AAOptions options = buildChartOptions(tickPositions, seriesArray, xArray);
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
            String message = "画图失败==" + e.toString();
        }
    }

    private AAOptions buildChartOptions(List<Double> tickPositions, Object[] seriesArray, String[] xArray) {
        // Puts a label on every quarter of the categories. For example, 100 points give an
        // interval of 25, while fewer than four points give 0.
        AAChartModel aaChartModel = new AAChartModel()
                .categories(xArray)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .xAxisTickInterval(xArray.length / 4)
                .axesTextColor(textColor)
                .tooltipEnabled(true)
                .series(seriesArray);

        //右侧
        AAYAxis yAxis = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0)
                .title(new AATitle().text(""))
                .labels(new AALabels().align("right").x(5f).formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage())).style(new AAStyle().fontSize(9).color(textColor)));

        //左侧
        AAYAxis y1Axis = new AAYAxis()
                .visible(true)
                .lineColor(dividerColor)
                .tickPositions(tickPositions.toArray())
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().fontSize(9).color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
                .plotOptions(new AAPlotOptions()
                        .series(new AASeries())
                        .column(new AAColumn()
                                .grouping(false)
                                .borderWidth(0f)
                                .borderRadius(0f))
                );
        // The axis order gives index 0 to the left flow axis with the fixed ticks and index 1 to
        // the right price axis. This matches the yAxis indexes set on the series in drawChart.
        aaOptions.yAxisArray(new AAYAxis[]{y1Axis, yAxis});

        String scrip = "";
        // Builds a tooltip script whose point indexes follow the series order from drawChart. The
        // net-flow entry picks its colour from the sign of the value, and the price entry is shown
        // with a dollar sign. Localised labels and the theme tooltip colours are spliced into the
        // script text.
        if (cb_Netflow.isChecked()) {
            scrip = "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += '<span style=color:" + positiveTooltipColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeTooltipColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "}\n" +
                    " s += '<br/>';\n" +
                    "  s += '<span style=color:#F4A460;font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +this.points[1].y +'</span>';\n" +
                    "return s;";
        } else {
            scrip = "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                    " s += '<span style=color:" + positiveTooltipColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Inflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    " s += '<br/>';\n" +
                    " s += '<span style=color:" + negativeTooltipColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Outflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  unitFormat(this.points[1].y) +'</span>';\n" +
                    " s += '<br/>';\n" +
                    "  s += '<span style=color:#F4A460;font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[2].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +this.points[2].y +'</span>';\n" +
                    "return s;";
        }

        // The script is passed through ChartScripts.customScript with the user's language before
        // it becomes the tooltip formatter. A translucent background and a crosshair are used.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), scrip))
        );
        return aaOptions;
    }

    private void initRecyclerViews() {
        //左侧
        coinAdapter = new SpotCoinAdapter(getActivity());
        // The left pane is a single-column list of coins, divided by lines in the theme divider
        // colour.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(gridLayoutManager);
        leftRecyclerView.setAdapter(coinAdapter);
        // Clicks are throttled per view id. Rows whose status is exactly 1 open the details screen
        // with the model as an extra; other rows do nothing.
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    EtfModel etfModel = (EtfModel) adapter.getData().get(position);

                    if (etfModel.getStatus() != null && etfModel.getStatus() == 1) {
                        Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                        intent.putExtra("etfModel", etfModel);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //右侧
        rightAdapter = new SpotRightAdapter();
        gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(gridLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    EtfModel etfModel = (EtfModel) adapter.getData().get(position);

                    if (etfModel.getStatus() != null && etfModel.getStatus() == 1) {
                        Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                        intent.putExtra("etfModel", etfModel);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //头部
        CryptocurrencyTopAdapter topAdapter = new CryptocurrencyTopAdapter();
        // The header is a horizontal single-row grid with scrolling turned off. Its items are the
        // column titles, and their positions index into spot_sort_list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);
        topRecyclerView.setAdapter(topAdapter);
        layoutManager.setScrollEnabled(false);

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.spot_title_list));
        List<String> sortList = Arrays.asList(getResources().getStringArray(R.array.spot_sort_list));
        topAdapter.setList(list);
        topAdapter.setSort(sortColumn, sortOrder);
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the same column cycles through asc, desc and no sort; a new column
                // starts at asc. For example, the first tap on column 13 finds desc and clears the
                // sort. Any change reloads from page 1 with replace semantics.
                try {
                    sortColumn = position;

                    if (sortColumn == lastSortColumn) {
                        if (sortOrder.equals("")) {
                            sortOrder = "asc";
                            sortField = sortList.get(position);
                        } else if (sortOrder.equals("asc")) {
                            sortOrder = "desc";
                            sortField = sortList.get(position);
                        } else if (sortOrder.equals("desc")) {
                            sortOrder = "";
                            sortField = "";
                        }
                    } else {
                        sortOrder = "asc";
                        sortField = sortList.get(position);
                    }

                    topAdapter.setSort(position, sortOrder);
                    topAdapter.notifyDataSetChanged();
                    lastSortColumn = position;

                    page = 1;
                    pageSize = "20";
                    resetPage = true;
                    loadSpotList();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // An array lets each anonymous listener refer to the other one. Each listener mirrors dx
        // and dy onto the other list and detaches that list's listener while it scrolls, so the
        // mirrored scroll does not echo back.
        RecyclerView.OnScrollListener[] listener = new RecyclerView.OnScrollListener[2];
        listener[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rightRecyclerView.removeOnScrollListener(listener[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(listener[1]);
            }
        };

        listener[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(listener[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(listener[0]);

                // Only scrolls on the right list record the position. Because left-list scrolls
                // are mirrored to the right list, both sources end up here.
                updateScrollPosition(leftRecyclerView, 0);
            }
        };

        leftRecyclerView.addOnScrollListener(listener[0]);
        rightRecyclerView.addOnScrollListener(listener[1]);

        // Both lists are restored from the saved first-row position. Each list has one row per
        // coin, so both use the same position.
        leftRecyclerView.scrollToPosition(scrollPosition);
        rightRecyclerView.scrollToPosition(scrollPosition);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPage = true;
                page = 1;
                pageSize = "20";
                loadSpotList();
                loadCoinCharts();
                SpotInOutFragment.this.refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the loaded rows equal the server total, no request is made and the footer
                // shows no more data. Otherwise the next page is requested and appended. The
                // footer closes after 2000 ms either way.
                try {
                    if (rightAdapter.getData().size() == total) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        resetPage = false;
                        page = page + 1;
                        pageSize = "20";
                        loadSpotList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SpotInOutFragment.this.refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * 左右联动
     *
     * @param recyclerView
     */
    private void updateScrollPosition(RecyclerView recyclerView, int type) {
        // With type 0 the saved position is the adapter position of the first attached child. Any
        // other type divides that position by 6. Nothing changes if the list has no children.
        try {
            if (recyclerView == null) {
                return;
            }

            if (recyclerView.getChildCount() > 0) {
                try {
                    if (type == 0) {
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSelectPopup(Activity activity, TimeSelectButton view, List<String> timeList, String type) {
        // Skipped if the activity is finishing. The popup is as wide as the button and six
        // button-heights tall, and is shown just below it. It can be dismissed by touching
        // outside.
        if (!activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_coin_fragment, null);
            PopupWindow popupWindow = new PopupWindow(contentView, view.getWidth(), view.getHeight() * 6);
            contentView.measure(0, 0);
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            view.getLocationOnScreen(location);

            popupWindow.showAsDropDown(view);
            RecyclerView recyclerView = contentView.findViewById(R.id.pop_list);
            LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }

            // Parallel to the display strings, so the same position picks the request key for
            // timeInterval.
            List<String> lists = Arrays.asList(getResources().getStringArray(R.array.spot_time_key));

            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            GridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(popCoinAdapter);
            popCoinAdapter.setList(timeList);

            try {
                // Highlights the entry that matches the button's current text. If none matches,
                // indexOf gives -1.
                popCoinAdapter.setSelectedPosition(timeList.indexOf(view.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // A "coin" popup changes the symbol; any other type changes the interval
                        // and the button text. Both cases then reload the charts and close the
                        // popup.
                        String text = timeList.get(position);

                        if (type.equals("coin")) {
                            coinSymbol = text;
                        } else {
                            tv_time.setText(text);
                            timeInterval = lists.get(position);
                        }

                        loadCoinCharts();
                        popupWindow.dismiss();
                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
}
