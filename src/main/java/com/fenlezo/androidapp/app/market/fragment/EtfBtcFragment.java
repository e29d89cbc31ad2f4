/*
 * Drives the BTC ETF market screen. It asks the presenter for the fund list, daily flows, news and
 * chart history, and the presenter answers through the setEtfList, setEtfFlowList, setEtfNewsList,
 * setStockSpotAll and setEtfStockAll callbacks. Each callback caches its list in a field and
 * redraws one block: the six-row fund tables and tree map, the flow grid with its subtotal rows,
 * the news list, or the AAChart chart. Selection popups change shared state (selectedTimeIndex,
 * chartIndex, ticker, flowUnit) and then either redraw from the cached lists or request fresh
 * data. initData uses the bound views and sets the colours and labels that the setup methods and
 * chart builders later read.
 */
package com.fenlezo.androidapp.app.market.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.chart.script.ChartScripts;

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
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.model.LiqExCoinModel;
import com.fenlezo.androidapp.app.market.adapter.EefNewsAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowTopAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowTotalAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfTopAdapter;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfNewsModel;
import com.fenlezo.androidapp.app.market.model.EtfStockAllModel;
import com.fenlezo.androidapp.app.market.model.EtfTopModel;
import com.fenlezo.androidapp.app.market.model.StockSpotAllModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.treemap.MapLayoutView;
import com.fenlezo.androidapp.treemap.TreeMapModel;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.listener.EtfListView;
import app.market.listener.EtfNewsView;
import app.market.listener.EtfStockView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.EtfPresenter;

import treemaplib.MapItem;
import treemaplib.TreeMapItem;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

/**
 * BTC ETF 主 Fragment，负责展示基金列表、资金流、新闻等多个模块。
 */
public class EtfBtcFragment extends BaseFragment<EtfPresenter>
        implements EtfListView, EtfNewsView, EtfStockView {

    /**
     * Full fund list from the last setEtfList call. It is kept so that changing the heat map
     * dimension can rebuild the tree map without a new request, and it stays null until the first
     * answer arrives.
     */
    private List<EtfModel> etfList;
    /**
     * Daily flow rows, in the order left after setEtfFlowList reverses them. refreshFlowData reads
     * the first row's tickers as the column set and the last row's date as lastDate.
     */
    private List<EtfFlowModel> etfFlowList;
    /**
     * History for the AUM, market cap and volume column charts. While it is null, drawStockChart
     * asks the presenter instead and is re-entered through setEtfStockAll.
     */
    private List<EtfStockAllModel> stockAllList;
    /**
     * Spot history for chartIndex 0. drawSpotChart iterates it without a null check, so a missing
     * list ends up in that method's catch block.
     */
    private List<StockSpotAllModel> stockSpotList;

    /**
     * treeMapData below is the one list created in setupTreeMap. fillTreeMapData clears and
     * refills it, then hands it back to treeMapAdapter.setData before refreshing this view.
     */
    private MapLayoutView treeMapView;
    private TreeMapModel treeMapAdapter;
    private List<LiqExCoinModel> treeMapData;

    private EtfCoinAdapter coinAdapter;
    private EtfRightAdapter rightAdapter;
    private EefNewsAdapter newsAdapter;
    private EtfFlowLeftAdapter flowLeftAdapter;
    private EtfFlowTotalAdapter flowTotalAdapter;
    private EtfFlowRightAdapter flowRightAdapter;
    private EtfFlowTopAdapter flowTopAdapter;

    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView; // 新闻列表
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView; // ETF 名称列表
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView; // ETF 指标列表
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.leftRecyclerView2)
    RecyclerView leftRecyclerView2; // 流动列表-左侧日期
    @BindView(R.id.rightRecyclerView2)
    RecyclerView rightRecyclerView2; // 流动列表-右侧流入额
    @BindView(R.id.topRecyclerView2)
    RecyclerView topRecyclerView2; // 流动列表-ETF 名称
    @BindView(R.id.totalRecyclerView)
    RecyclerView totalRecyclerView; // 流动总计

    /**
     * The text of this button also seeds the tree map popup heading before the per-dimension
     * labels override it.
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.vgContent)
    @Nullable
    FrameLayout vgContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.heat_title)
    TextView heat_title;
    @BindView(R.id.tv_UpdateTime)
    TextView tv_UpdateTime;
    @BindView(R.id.tv_Vol)
    TextView tv_Vol;
    @BindView(R.id.tv_MarketCap)
    TextView tv_MarketCap;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    /**
     * drawStockChart reads this button's text back as the series name, so the text must hold the
     * chosen dimension before a redraw.
     */
    @BindView(R.id.tv_BitcoinETF)
    @Nullable
    TimeSelectButton tv_BitcoinETF;
    @BindView(R.id.tv_chartTitle)
    TextView tv_chartTitle;
    @BindView(R.id.tv_ticker)
    @Nullable
    TimeSelectButton tv_ticker;
    @BindView(R.id.tv_flow)
    @Nullable
    TimeSelectButton tv_flow;
    @BindView(R.id.tv_TotalBitcoinSpot)
    TextView tv_TotalBitcoinSpot;

    @BindView(R.id.views)
    @Nullable
    View views;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_market2)
    TextView tv_market2;
    @BindView(R.id.tv_market3)
    TextView tv_market3;
    @BindView(R.id.tv_other)
    TextView tv_other;

    Unbinder unbinder;

    /**
     * Only buildVolumeOptions passes this to colorsTheme; the spot chart sets colours on each
     * series instead.
     */
    private Object[] chartColors = new String[]{"#2BB272",}; // 图表主色

    /**
     * Position chosen in the heat map popup. It selects the branch in fillTreeMapData (0 to 6) and
     * the label layout of the tile popup (0 to 4, with other values keeping the default texts).
     */
    private int selectedTimeIndex = 0;
    /**
     * 0 selects the spot flow chart with its price line; 1, 2 and 3 select AUM, market cap and USD
     * volume in drawStockChart. It also decides which chart request refreshEtfData issues.
     */
    private int chartIndex = 0;
    /**
     * Floor of the volume chart's y axis. It keeps its previous value when the current series is
     * empty, because the failing Collections.min call is caught.
     */
    private double chartMin = 0;
    private String heatmapTitle;
    /**
     * Starts as the localized AUM string, but drawStockChart overwrites it with the chart button
     * text, and drawSpotChart uses whatever value it holds as the name of the flow column.
     */
    private String aumLabel;
    private String bitcoinEtfLabel;
    private String totalSpotInflowLabel;

    /**
     * Colours for columns above and below threshold 0. initData swaps these, together with the
     * inflow and outflow colours, when themeMode is not 0.
     */
    private String positiveColor;
    private String negativeColor;
    private String inflowColor;
    private String outflowColor;

    private String borderColor;
    private String itemBorderColor;
    private String textColor;
    private int itemBackgroundColor;
    /**
     * Either "BTC" or "USD" from the flow popup. An exact "BTC" match sums getChange values;
     * anything else sums getChangeUsd values.
     */
    private String flowUnit = "BTC";

    private String etfChangeLabel;
    private String priceChangeLabel;
    private String holdingBitcoinChangeLabel;
    private String holdingBitcoinAmountLabel;

    /**
     * An empty string means all funds. It is sent to loadStockSpotHistoryAll and decides whether
     * the net-assets series and its tooltip line are included.
     */
    private String ticker = "";
    /**
     * Index 0 is the localized "all" entry, followed by the tickers of the first flow row.
     * refreshFlowData fills it, so the ticker popup stays closed until flows have loaded.
     */
    private List<String> tickerList = new ArrayList<>();
    /**
     * Number of rows shown in the flow tables, min(6, rows received); refreshFlowData trims its
     * lists to this count.
     */
    private int flowCount = 6;

    /**
     * 下拉刷新或页面被选中时重新加载所有 ETF 数据。
     */
    private void refreshEtfData() {
        // The fund list, the flows and the news for the GBTC key are reloaded on every call. Only
        // the chart data that matches chartIndex is requested, and its callback redraws the chart.
        presenter.loadBtcEtfList();
        presenter.loadBtcEtfFlow();
        presenter.loadEtfNewsForGrayscaleView("GBTC");
        if (chartIndex > 0) {
            presenter.loadStockAll();
        } else {
            presenter.loadStockSpotHistoryAll(ticker);
        }
    }

    /**
     * 根据当前选择的图表维度绘制市值/成交/AUM 走势。
     */
    private void drawStockChart() {
        try {
            // With no cached history, the else branch requests it; setEtfStockAll stores the
            // answer and calls back into this method.
            if (stockAllList != null) {
                List valList = new ArrayList<>();
                List<String> dateList = new ArrayList<>();
                for (int i = 0; i < stockAllList.size(); i++) {
                    EtfStockAllModel item = stockAllList.get(i);
                    // chartIndex 1 plots AUM, 2 market cap and 3 USD volume; any other value
                    // leaves both lists empty. Rows whose value is exactly 0 are skipped together
                    // with their date, so categories and values stay aligned one to one.
                    switch (chartIndex) {
                        case 1:
                            //AUM
                            if (item.getAum().doubleValue() != 0) {
                                valList.add(item.getAum());
                                dateList.add(DateFormats.formatMonthDay(item.getDate() + ""));
                            }
                            break;

                        case 2:
                            if (item.getMarketCap().doubleValue() != 0) {
                                valList.add(item.getMarketCap());
                                dateList.add(DateFormats.formatMonthDay(item.getDate() + ""));
                            }
                            break;

                        case 3:
                            if (item.getVolumeUsd().doubleValue() != 0) {
                                valList.add(item.getVolumeUsd());
                                dateList.add(DateFormats.formatMonthDay(item.getDate() + ""));
                            }
                            break;
                    }

                }
                try {
                    // Sets the axis floor to the smallest plotted value. For example, values
                    // 3.2e10, 3.0e10 and 3.5e10 give 3.0e10, so columns show differences rather
                    // than rising from 0. An empty list throws here; the throw is caught and
                    // chartMin is left unchanged.
                    chartMin = (Double) Collections.min(valList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] xData = new String[dateList.size()];
                dateList.toArray(xData);
                // The button text becomes the series name and is stored in aumLabel, which the
                // spot chart later reuses as the name of its flow column.
                aumLabel = tv_BitcoinETF.getText().toString();
                AASeriesElement series = new AASeriesElement()
                        .type("column")
                        .name(aumLabel)
                        .borderWidth(0f)
                        .yAxis(0)
                        .data(valList.toArray());

                List<AASeriesElement> tempList = new ArrayList<>();
                tempList.add(series);

                // The chart model takes its series as an Object array, so the one-element list is
                // copied into an array.
                Object[] yData = new Object[tempList.size()];
                tempList.toArray(yData);
                AAOptions options = buildVolumeOptions(yData, xData);
                aaChartView.aa_drawChartWithChartOptions(options);

            } else {
                presenter.loadStockAll();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 绘制现货资金流和价格折线图。
     */
    private void drawSpotChart() {
        try {
            List<Number> netList = new ArrayList<>();
            List<Number> assetsList = new ArrayList<>();
            List<String> xList = new ArrayList<>();
            List priceList = new ArrayList<>();
            // Row 0 is skipped, and nothing is collected unless chartIndex is 0. Each kept row
            // adds one entry to every list, using 0.0 for a missing price, change or net asset
            // value, so all series and the date axis keep the same length.
            for (int i = 0; i < stockSpotList.size(); i++) {
                if (i > 0 && chartIndex == 0) {
                    StockSpotAllModel item = stockSpotList.get(i);
                    if (item.getBtcPrice() != null) {
                        priceList.add(item.getBtcPrice());
                    } else {
                        // A missing price becomes 0.0 and then counts in the axis range below. For
                        // example, prices null, 61000 and 63000 give min 0 and max 63000.
                        priceList.add(0.0);
                    }
                    if (item.getChange() != null) {
                        netList.add(item.getChange());
                    } else {
                        netList.add(0.0);
                    }
                    xList.add(DateFormats.formatMonthDay(item.getDate() + ""));
                    if (item.getNetAssets() != null) {
                        assetsList.add(item.getNetAssets());
                    } else {
                        assetsList.add(0.0);
                    }
                }
            }
            String[] xData = new String[xList.size()];
            xList.toArray(xData);
            //先绘制折线图
            AASeriesElement priceLine = new AASeriesElement()
                    .type("spline")
                    .name("BTC " + getResources().getString(R.string.Price))
                    .color("#F4A460")
                    .lineWidth(1)
                    .borderWidth(0f)
                    .yAxis(1)
                    .data(priceList.toArray());

            // Net flow column on axis 0, coloured positiveColor above threshold 0 and
            // negativeColor below it. In the tooltip it is points[0], and its sign picks the
            // inflow or outflow line.
            AASeriesElement element = new AASeriesElement()
                    .type("column")
                    .name(aumLabel)
                    .borderWidth(0.1f)
                    .borderColor(itemBorderColor)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .threshold(0)
                    .yAxis(0)
                    .data(netList.toArray());
            //先绘制透明的系列图，数据是总净资产
            AASeriesElement secElement = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.TotalNetAssets))
                    .color("rgba(0,0,0,0)")
                    .lineWidth(0)
                    .borderWidth(0f)
                    .yAxis(1)
                    .data(assetsList.toArray());

            // This order fixes the tooltip indexes: the flow column is points[0], the price line
            // points[1] and the transparent net-assets column points[2]. The last is added only
            // for all funds, matching the script that reads points[2] only when ticker is empty.
            List<AASeriesElement> tempList = new ArrayList<>();
            tempList.add(element);
            tempList.add(priceLine);
            if (TextUtils.isEmpty(ticker)) {
                tempList.add(secElement);
            }

            Object[] yData = new Object[tempList.size()];
            tempList.toArray(yData);

            // With no rows, the price axis range falls back to 0, so an empty chart replaces the
            // previous one. An answer that lands after another chart was picked draws nothing.
            if (chartIndex > 0) return;
            // The price range becomes the max and min of axis 1. That axis is shared by the price
            // line and, for all funds, by the net-assets column, which is drawn transparent and
            // shows only through the tooltip.
            double max = priceList.isEmpty() ? 0 : (Double) Collections.max(priceList);
            double min = priceList.isEmpty() ? 0 : (Double) Collections.min(priceList);
            AAOptions options = buildSpotOptions(yData, xData, max, min);
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("绘制555").append(e.toString());
        }
    }

    /**
     * 配置 ETF AUM/成交图表的坐标轴与 Tooltip。
     */
    private AAOptions buildVolumeOptions(Object[] yData, String[] xData) {
        // The same dollar sign feeds the axis label formatter and the tooltip value prefix.
        String yUnit = "$";
        // Integer division sets the x-axis tick step to a quarter of the category count. For
        // example, 90 dates give a label every 22 categories, and fewer than 4 dates give 0.
        AAChartModel chartModel = new AAChartModel()
                .categories(xData)
                .xAxisLineWidth(0.1f)
                .colorsTheme(chartColors)
                .xAxisTickInterval(xData.length / 4)
                .axesTextColor(textColor)
                .series(yData);

        // The single y axis has its labels drawn inside the plot, and its floor is set to
        // chartMin.
        AAYAxis rightAx = new AAYAxis()
                .visible(true)
                .lineColor(borderColor)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(chartMin)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.prefixUnitFormatScript(userInfo.getLanguage(), yUnit))
                        .style(new AAStyle()
                                .fontSize(9)
                                .color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel);
        options.yAxisArray(new AAYAxis[]{rightAx});

        // Tooltip body written as JavaScript source: the date in bold, then a coloured dot, the
        // series name, and the value prefixed with yUnit and passed through unitFormat. It reads
        // only points[0], matching the single series.
        String script = "var yValue = this.points[0].y;\n" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:70px>'+this.points[0].series.name+':</span>" +
                " <span style=display:inline-block;" +
                "text-align:right;" +
                "display:-moz-inline-box;" +
                "display:inline-block;" +
                "width:50px;>'+ '" + yUnit + "' + unitFormat(yValue) +'</span>';\n" +
                "    return s;";
        // A semi-transparent dark background with HTML enabled, so the span styling in the script
        // is rendered. The script is wrapped by ChartScripts.customScript with the user's
        // language.
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), script));
        options.tooltip(tooltip);
        return options;
    }

    /**
     * 配置现货资金流的双轴柱线图样式与文案。
     */
    private AAOptions buildSpotOptions(Object[] yData, String[] xData, double max, double min) {
        AAChartModel chartModel = new AAChartModel()
                .categories(xData)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .xAxisTickInterval(xData.length / 4)
                .axesTextColor(textColor)
                .series(yData);

        // Axis index 1 is bounded by the price max and min from drawSpotChart, so the price line
        // spans the plot height.
        AAYAxis rightAx = new AAYAxis()
                .visible(true)
                .max(max)
                .min(min)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));
        // Axis index 0 carries the net flow columns. opposite(true) places it on the other side of
        // the plot from axis 1, and it draws no grid lines, so only axis 1 shows them.
        AAYAxis leftAx = new AAYAxis()
                .visible(true)
                .gridLineWidth(0.0f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel);
        // The array order sets the indexes that yAxis(0) and yAxis(1) refer to in drawSpotChart.
        options.yAxisArray(new AAYAxis[]{leftAx, rightAx});

        String newScript;
        // The two scripts differ only in the ticker prefix on the inflow and outflow label, and in
        // the third line for points[2], which exists only in the all-funds series list. A positive
        // points[0] is shown in inflowColor with a '+'; zero or negative values are shown in
        // outflowColor without an added sign. The price line shows its raw y value after a '$'.
        if (TextUtils.isEmpty(ticker)) {
            newScript = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += '<span style=color:" + inflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Inflow) + ":</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+ '+'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + outflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Outflow) + ":</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>' + unitFormat(this.points[0].y) +'</span>';\n" +
                    "}\n" +
                    " s += '<br/>';\n" +
                    "  s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+ '$' +this.points[1].y +'</span>';\n" +
                    " s += '<br/>';\n" +
                    "  s += '<span style=font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[2].series.name+':</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+ unitFormat(this.points[2].y) +'</span>';\n" +
                    "return s;\n";
        } else {
            newScript = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += '<span style=color:" + inflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + ticker + " " + getResources().getString(R.string.Inflow) + ":</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+ '+'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + outflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + ticker + " " + getResources().getString(R.string.Outflow) + ":</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "}\n" +
                    " s += '<br/>';\n" +
                    "  s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span>" +
                    " <span style=display:inline-block;" +
                    "text-align:right;" +
                    "display:-moz-inline-box;" +
                    "display:inline-block;" +
                    "width:60px;>'+ '$' +this.points[1].y +'</span>';\n" +
                    "return s;\n";
        }

        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), newScript));
        options.tooltip(tooltip);
        return options;
    }

    /**
     * 初始化新闻列表并绑定点击跳转。
     */
    private void setupNewsList() {
        newsAdapter = new EefNewsAdapter(getActivity());
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Returning here also skips the analytics call below. An exception while
                    // opening the page is caught, and the page view is still tracked.
                    if (ClickThrottle.isRepeatDefault()) return;
                    EtfNewsModel item = (EtfNewsModel) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), EtfNewsDetailsActivity.class);
                    // The AMP link is preferred, with the article link used when it is null; the
                    // whole model travels with it as well.
                    intent.putExtra("newsID", item.getAmpUrl() != null ? item.getAmpUrl() : item.getArticleUrl());
                    intent.putExtra("model", item);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (appHelper != null) {
                        appHelper.trackPage("market_etf_news", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 配置 ETF 左右指标列表及头部，支持刷新。
     */
    private void setupEtfLists() {
        coinAdapter = new EtfCoinAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // Color.parseColor reads borderColor here, so initData must assign it before calling this
        // method.
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        leftRecyclerView.setLayoutManager(gridLayoutManager);
        leftRecyclerView.setAdapter(coinAdapter);
        gridLayoutManager.setScrollEnabled(false);
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Clicks are throttled per view id. Only funds whose status is exactly 1 open
                    // the detail page; a null status is ignored.
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    EtfModel item = (EtfModel) adapter.getData().get(position);
                    if (item.getStatus() != null) {
                        if (item.getStatus() == 1) {
                            Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                            intent.putExtra("etfModel", item);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The right table gets the same fund entries as the left one in setEtfList, and it uses
        // the same click behaviour, so rows line up across both tables.
        rightAdapter = new EtfRightAdapter(true);
        MyGridLayoutManager gridLayoutManager1 = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        rightRecyclerView.setLayoutManager(gridLayoutManager1);
        rightRecyclerView.setAdapter(rightAdapter);
        gridLayoutManager1.setScrollEnabled(false);
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    EtfModel item = (EtfModel) adapter.getData().get(position);
                    if (item.getStatus() != null) {
                        if (item.getStatus() == 1) {
                            Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                            intent.putExtra("etfModel", item);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //表头
        String holding = getResources().getString(R.string.Holding);
        EtfTopAdapter topAdapter = new EtfTopAdapter(holding);
        MyGridLayoutManager gridLayoutManager2 = new MyGridLayoutManager(getActivity(), 1);
        topRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        topRecyclerView.setLayoutManager(gridLayoutManager2);
        topRecyclerView.setAdapter(topAdapter);
        gridLayoutManager2.setScrollEnabled(false);
        // The header table is given one empty model, so it renders a single header row.
        List<EtfTopModel> list = new ArrayList<>();
        list.add(new EtfTopModel());
        topAdapter.setList(list);
        // Pull-to-refresh reloads everything. finishRefresh(2000) closes the indicator after two
        // seconds, and setEtfList may close it sooner with finishRefresh(true) when the fund list
        // arrives.
        refreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout layout) {
                        refreshEtfData();
                        refreshLayout.finishRefresh(2000);
                    }
                }
        );
    }

    /**
     * 初始化资金流列表、总计以及表头。
     */
    private void setupFlowLists() {
        flowLeftAdapter = new EtfFlowLeftAdapter(getActivity());
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView2.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        leftRecyclerView2.setLayoutManager(gridLayoutManager);
        leftRecyclerView2.setAdapter(flowLeftAdapter);
        gridLayoutManager.setScrollEnabled(false);
        flowTotalAdapter = new EtfFlowTotalAdapter();
        MyGridLayoutManager gridLayoutManager2 = new MyGridLayoutManager(getActivity(), 1);
        totalRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        totalRecyclerView.setLayoutManager(gridLayoutManager2);
        totalRecyclerView.setAdapter(flowTotalAdapter);
        gridLayoutManager2.setScrollEnabled(false);
        flowRightAdapter = new EtfFlowRightAdapter();
        // No layout manager is set here. refreshFlowData installs a grid with one column per
        // ticker once the column count is known.
        rightRecyclerView2.addItemDecoration(new DividerDecoration(Color.parseColor(borderColor), 1));
        rightRecyclerView2.setAdapter(flowRightAdapter);
        // The header row of fund names lays out horizontally and receives the first flow row's
        // ticker list.
        flowTopAdapter = new EtfFlowTopAdapter("BTC");
        LinearLayoutManager gridLayoutManager4 = new MyGridLayoutManager(getActivity(), 1);
        gridLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView2.setLayoutManager(gridLayoutManager4);
        topRecyclerView2.setAdapter(flowTopAdapter);
    }

    /**
     * 预加载 TreeMap 弹窗使用的标签文本。
     */
    private void loadLabels() {
        Resources resources = getResources();
        // Stored in fields that the tree map click handler reads on each tap.
        etfChangeLabel = resources.getString(R.string.EtfChange);
        priceChangeLabel = resources.getString(R.string.Price_Change);
        holdingBitcoinChangeLabel = resources.getString(R.string.HoldingBitcoinChange);
        holdingBitcoinAmountLabel = resources.getString(R.string.HoldingBitcoinAmount);
    }

    /**
     * 初始化 TreeMap 视图并设置点击弹窗显示。
     */
    private void setupTreeMap() {
        try {
            treeMapData = new ArrayList<>();
            // Seeded with one empty model, so the map view has a data list before setEtfList
            // supplies the real funds.
            treeMapData.add(new LiqExCoinModel());
            treeMapAdapter = new TreeMapModel<>(new TreeMapModel.NodeConverter<LiqExCoinModel>() {
                @Override
                public TreeMapItem convert(LiqExCoinModel model) {
                    // Maps each model to a tile from longVolUsd, shortVolUsd, amount and symbol.
                    // fillTreeMapData puts the change in longVolUsd and 0 in shortVolUsd. The
                    // popup below shows getValue as the change and getAmount as the tile's figure.
                    return new TreeMapItem(model.getLongVolUsd(), model.getShortVolUsd(), model.getAmount(), model.getSymbol());
                }
            }, treeMapData);
            treeMapView = new MapLayoutView(getActivity(), treeMapAdapter);
            // The map view is built in code and added to vgContent, filling its whole size.
            vgContent.addView(treeMapView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            treeMapView.setOnItemClickListner(new MapLayoutView.OnItemClickListener() {

                @Override
                public void onItemClick(MapItem item, float x, float y) {
                    TreeMapItem viewItem = (TreeMapItem) item;
                    // 气泡提示
                    View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_treemap_etf_view, null);
                    TextView tv_coin = popView.findViewById(R.id.tv_coin);
                    TextView tv_c = popView.findViewById(R.id.tv_c);
                    TextView oi = popView.findViewById(R.id.oi);
                    TextView title = popView.findViewById(R.id.title_change);
                    TextView tv_change = popView.findViewById(R.id.tv_change);
                    // Default texts for dimensions that the switch does not handle: the heat map
                    // button text as heading, etfChangeLabel as title, the amount with a '$'
                    // prefix (which replaces the plain amount set just before it) and the change.
                    oi.setText(tvTime.getText().toString());
                    tv_coin.setText(viewItem.getLabel());
                    tv_c.setText(NumberAbbreviator.formatLocalized(viewItem.getAmount()));
                    // Only positive changes get an explicit '+'; zero and negative values are
                    // shown as formatted.
                    if (viewItem.getValue() > 0)
                        tv_change.setText("+" + NumberAbbreviator.formatSigned(viewItem.getValue()));
                    else
                        tv_change.setText(NumberAbbreviator.formatSigned(viewItem.getValue()));
                    title.setText(etfChangeLabel);
                    tv_c.setText("$" + NumberAbbreviator.formatLocalized(viewItem.getAmount()));
                    // Case 0 labels both figures in BTC. Cases 1 and 2 show the change as a
                    // percentage. Case 3 shows the amount, which is the turnover rate from
                    // fillTreeMapData, as a percentage. Case 4 drops the '$' prefix. Indexes 5 and
                    // 6 keep the defaults.
                    switch (selectedTimeIndex) {
                        case 0: // BTC 持有量
                            oi.setText(holdingBitcoinAmountLabel);
                            title.setText(holdingBitcoinChangeLabel);
                            tv_c.setText(NumberAbbreviator.formatLocalized(viewItem.getAmount()) + " BTC");
                            if (viewItem.getValue() > 0)
                                tv_change.setText("+" + NumberFormatUtils.formatUpTo2(viewItem.getValue()) + " BTC");
                            else
                                tv_change.setText(NumberFormatUtils.formatUpTo2(viewItem.getValue()) + " BTC");
                            break;
                        case 1:
                        case 2:
                            title.setText(priceChangeLabel);
                            if (viewItem.getValue() > 0)
                                tv_change.setText("+" + viewItem.getValue() + "%");
                            else
                                tv_change.setText(viewItem.getValue() + "%");
                            break;
                        case 3: // 换手率
                            tv_c.setText(NumberFormatUtils.formatUpTo2(viewItem.getAmount()) + "%");
                            if (viewItem.getValue() > 0)
                                tv_change.setText("+" + viewItem.getValue() + "%");
                            else
                                tv_change.setText(viewItem.getValue() + "%");
                            break;
                        case 4:
                            tv_c.setText(NumberAbbreviator.formatLocalized(viewItem.getAmount()));
                            break;
                    }
                    PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // measure(0, 0) passes unspecified specs, giving the popup's natural width and
                    // height for positioning before it is shown.
                    popView.measure(0, 0);
                    int w = popView.getMeasuredWidth();
                    int h = popView.getMeasuredHeight();
                    int[] locations = new int[2];
                    views.getLocationOnScreen(locations);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    RectF rect = viewItem.getBounds();
                    // Centres the popup on the tapped tile and puts its bottom edge at the touch y
                    // plus the screen top of views. For example, tile centre 300, width 200, touch
                    // y 150, views top 400 and height 120 give x 200 and y 430.
                    popupWindow.showAtLocation(views, Gravity.NO_GRAVITY,
                            (int) rect.centerX() - w / 2, (int) y + (locations[1] - h));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
            treeMapAdapter.setData(treeMapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static EtfBtcFragment newInstance() {
        Bundle args = new Bundle();
        EtfBtcFragment fragment = new EtfBtcFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 根据当前 ETF 资金流数据刷新左右列表与总计。
     */
    private void refreshFlowData() {
        try {
            // The first row's ticker list defines the table columns, and the last row's date is
            // copied into every row as lastDate. An empty flow list throws here, and the catch
            // below leaves all flow tables as they were.
            List<EtfFlowModel.ListBean> tmpList = etfFlowList.get(0).getList();
            String lastDate = etfFlowList.get(etfFlowList.size() - 1).getDate();
            // Rebuilt on each call, so the ticker popup offers "all" plus the current columns.
            tickerList.clear();
            tickerList.add(getResources().getString(R.string.all));
            for (int i = 0; i < tmpList.size(); i++) {
                tickerList.add(tmpList.get(i).getTicker());
            }
            flowTopAdapter.setList(tmpList);
            // totalList collects every row's per-ticker values in row order for the grid.
            // totalList1 sums each ticker over all rows, totalList7 sums each ticker over the
            // later rows only, and totalList2 holds each row's total across tickers.
            List<Double> totalList = new ArrayList<>();
            List<Double> totalList7 = new ArrayList<>();
            List<Double> totalList1 = new ArrayList<>();
            List<Double> totalList2 = new ArrayList<>();
            // The per-ticker sums start at 0.0, one per column, so that set(j, ...) has a slot. A
            // row with more entries than the first row throws out of range, which ends the refresh
            // in the catch.
            for (int n = 0; n < tmpList.size(); n++) {
                totalList7.add(0.0);
                totalList1.add(0.0);
            }
            for (int i = 0; i < etfFlowList.size(); i++) {
                double total = 0;
                List<EtfFlowModel.ListBean> tmpChildList = etfFlowList.get(i).getList();
                etfFlowList.get(i).setLastDate(lastDate);
                // In BTC mode the partial sums take rows with index above 3; in USD mode they take
                // rows above flowCount - 3, which is also 3 when flowCount is 6. Null values add 0
                // to the sums but are stored as null in totalList.
                if (flowUnit.equals("BTC")) {
                    for (int j = 0; j < tmpChildList.size(); j++) {
                        double flow = tmpChildList.get(j).getChange() != null ? tmpChildList.get(j).getChange() : 0;
                        totalList1.set(j, totalList1.get(j).doubleValue() + flow);
                        if (i > 3)
                            totalList7.set(j, totalList7.get(j).doubleValue() + flow);
                        total = total + flow;
                        totalList.add(tmpChildList.get(j).getChange());
                    }
                    totalList2.add(total);
                } else {
                    for (int j = 0; j < tmpChildList.size(); j++) {
                        double flow = tmpChildList.get(j).getChangeUsd() != null ? tmpChildList.get(j).getChangeUsd() : 0;
                        totalList1.set(j, totalList1.get(j).doubleValue() + flow);
                        if (i > flowCount - 3)
                            totalList7.set(j, totalList7.get(j).doubleValue() + flow);
                        total = total + flow;
                        totalList.add(tmpChildList.get(j).getChangeUsd());
                    }
                    totalList2.add(total);
                }
            }

            // The left date column keeps the first flowCount (6) rows when there are 6 or more,
            // and its last two rows line up with the subtotal and total values. With fewer rows,
            // an empty model is appended to line up with the total.
            List<EtfFlowModel> list = new ArrayList<>();
            list.addAll(etfFlowList);
            if (list.size() >= 6) {
                list = list.subList(0, flowCount);
            } else
                list.add(new EtfFlowModel());
            int size = list.size();
            boolean bSize = false;
            // bSize is computed from the fifth row's date against lastDate and passed to the left
            // adapter together with the row count.
            if(size > 4){
                if(list.get(4).getDate() != lastDate){
                    bSize= true;
                }
            }
            flowLeftAdapter.setItemCountAndShowLast(size,bSize);
            flowLeftAdapter.setList(list);
            // The value grid gets one column per ticker, so totalList fills it row by row.
            MyGridLayoutManager gridLayoutManager3 = new MyGridLayoutManager(getActivity(), tmpList.size());
            rightRecyclerView2.setLayoutManager(gridLayoutManager3);
            // Keeps the first four rows of cells, then appends the partial sums and the overall
            // sums as two more rows. With 3 tickers and 8 flow rows, 24 cells are trimmed to 12,
            // and adding 3 and 3 gives 18: six rows of 3 that match the six left rows.
            if (etfFlowList.size() >= 6) {
                totalList = totalList.subList(0, (flowCount - 2) * tmpList.size());
                totalList.addAll(totalList7);
            }
            totalList.addAll(totalList1);

            flowRightAdapter.setList(totalList);
            double total = 0;
            double tmp1 = 0;
            for (double f : totalList7) {
                total = total + f;
            }
            for (double f : totalList1) {
                tmp1 = tmp1 + f;
            }
            // The total column mirrors the grid: the first flowCount row totals, with the last two
            // replaced by the sum of the partial sums and by the grand sum. With fewer than 6
            // rows, the grand sum is appended after the per-row totals.
            if (etfFlowList.size() >= 6) {
                totalList2 = totalList2.subList(0, flowCount);
                totalList2.set(totalList2.size() - 1, tmp1);
                totalList2.set(totalList2.size() - 2, total);
            } else
                totalList2.add(tmp1);
            flowTotalAdapter.setList(totalList2);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 根据当前选择的维度填充 TreeMap 数据源。
     */
    private void fillTreeMapData(List<EtfModel> etfModels, int index) {
        // Each input model adds one entry, even when the chosen dimension's fields are missing; in
        // that case the entry stays a default LiqExCoinModel. Unless a step throws, the tree map
        // ends with as many entries as models.
        treeMapData.clear();
        for (int i = 0; i < etfModels.size(); i++) {
            LiqExCoinModel treeData = new LiqExCoinModel();
            EtfModel model = etfModels.get(i);
            // index is the heat map popup position. Each case puts the tile's figure in amount and
            // its change in longVolUsd, and requires a non-empty ticker plus the fields it checks.
            switch (index) {
                case 0: // btc持有量
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getBtcAmount() != null) {
                            if (model.getEtfAssetHistoryVo().getBtcAmount24hChange() != null) {
                                treeData.setAmount(model.getBtcAmount());
                                treeData.setSymbol(model.getTicker());
                                treeData.setLongVolUsd(model.getEtfAssetHistoryVo().getBtcAmount24hChange());
                                treeData.setShortVolUsd(0.0);
                            }
                        }
                    }

                    break;

                case 1: // Price 价格涨跌幅
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getClosePrice() != null) {
                            if (model.getPriceChangePercent() != null) {
                                treeData.setAmount(model.getClosePrice());
                                treeData.setSymbol(model.getTicker());
                                treeData.setLongVolUsd(model.getPriceChangePercent());
                                treeData.setShortVolUsd(0.0);
                            }
                        }
                    }
                    break;

                case 2: // 交易量
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getVusd() != null) {
                            if (model.getPriceChangePercent() != null) {
                                treeData.setAmount(model.getVusd());
                                treeData.setSymbol(model.getTicker());
                                treeData.setLongVolUsd(model.getPriceChangePercent());
                                treeData.setShortVolUsd(0.0);
                            }
                        }
                    }

                    break;

                case 3: // 换手率
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getMarketCap() != null && model.getVusd() != null && model.getPriceChange() != null) {
                            // Turnover as a percentage of market cap. For example, USD volume 3e8
                            // against market cap 2e10 gives 1.5. A zero market cap gives infinity
                            // or NaN in double arithmetic rather than an exception.
                            double rate = model.getVusd() * 100 / model.getMarketCap();
                            treeData.setAmount(rate);
                            treeData.setSymbol(model.getTicker());
                            treeData.setLongVolUsd(model.getTurnoverRateChange());
                            treeData.setShortVolUsd(0.0);
                        }
                    }
                    break;

                case 4: // 流通股数
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getShareClassSharesOutstanding() != null && model.getPriceChange() != null) {
                            treeData.setAmount(model.getShareClassSharesOutstanding());
                            treeData.setSymbol(model.getTicker());
                            treeData.setLongVolUsd(model.getShareOutstandingChange());
                            treeData.setShortVolUsd(0.0);
                        }
                    }
                    break;

                case 5: // AUM
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (!TextUtils.isEmpty(model.getAum())) {
                            if (model.getPriceChange() != null) {
                                // AUM arrives as text. A non-numeric value throws
                                // NumberFormatException out of this method, and the catch blocks
                                // in setEtfList and in the popup handler absorb it.
                                treeData.setAmount(Double.parseDouble(model.getAum()));
                                treeData.setSymbol(model.getTicker());
                                treeData.setLongVolUsd(model.getAumChange());
                                treeData.setShortVolUsd(0.0);
                            }
                        }
                    }
                    break;

                case 6: // 市值
                    if (!TextUtils.isEmpty(model.getTicker())) {
                        if (model.getMarketCap() != null) {
                            if (model.getPriceChange() != null) {
                                treeData.setAmount(model.getMarketCap());
                                treeData.setSymbol(model.getTicker());
                                treeData.setLongVolUsd(model.getMarketCapChange());
                                treeData.setShortVolUsd(0.0);
                            }
                        }
                    }
                    break;
            }
            treeMapData.add(treeData);
        }
        // The refilled list is handed back before refresh, so the adapter redraws from the new
        // entries.
        treeMapAdapter.setData(treeMapData);
        // 刷新
        treeMapAdapter.refresh();
    }

    /**
     * 展示时间/维度选择弹窗供用户快速切换视图。
     */
    private void showSelectPopup(Activity context, TimeSelectButton button, List<String> list, String type) {
        if (!context.isFinishing()) {
            View vPopView = LayoutInflater.from(context).inflate(R.layout.pop_coin_fragment, null);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Only the ticker popup is capped: above 6 entries, its height is six button heights.
            // For example, 9 tickers with a 40 px button give 240 px, with the list scrolling
            // inside it. Other popups wrap their content.
            if (button == tv_ticker) {
                if (list.size() > 6)
                    height = button.getHeight() * 6;
            }
            // The width matches the button, so the list drops down directly beneath it.
            PopupWindow popWindow = new PopupWindow(vPopView, button.getWidth(), height);
            vPopView.measure(0, 0);
            int[] locations = new int[2];
            // A background drawable, combined with outside-touchable and focusable, lets a tap
            // outside the window or the back key close it.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setOutsideTouchable(true);
            popWindow.setFocusable(true);
            popWindow.setAnimationStyle(R.style.time_pop_style);
            button.getLocationOnScreen(locations);
            popWindow.showAsDropDown(button);
            RecyclerView recyclerView = vPopView.findViewById(R.id.pop_list);
            LinearLayout layout = vPopView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            final PopCoinAdapter popAdapter = new PopCoinAdapter();
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(popAdapter);
            popAdapter.setList(list);

            try {
                // Highlights the entry equal to the button's current text; indexOf gives -1 when
                // no entry matches.
                popAdapter.setSelectedPosition(list.indexOf(button.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            popAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        String value = list.get(position);
                        // type selects what the choice changes. "flow" recomputes the flow tables
                        // from the cached rows, "chart" switches chartIndex, and "ticker" reloads
                        // the spot history for one fund or all of them. Any other value, as sent
                        // by the heat map button, changes the tree map dimension.
                        if (type.equals("flow")) {
                            flowUnit = value;
                            tv_flow.setText(flowUnit);
                            tv_TotalBitcoinSpot.setText(totalSpotInflowLabel + " (" + value + ")");
                            refreshFlowData();
                        } else if (type.equals("chart")) {
                            tv_BitcoinETF.setText(value);
                            tv_chartTitle.setText(bitcoinEtfLabel + " " + value);
                            // The list position becomes chartIndex directly, so the order of
                            // etf_chart_pop_list must match the cases in drawStockChart, with the
                            // spot chart at 0. The ticker picker applies only to the spot chart
                            // and is hidden otherwise.
                            chartIndex = position;
                            if (chartIndex > 0) {
                                drawStockChart();
                                tv_ticker.setVisibility(View.GONE);
                            } else {
                                tv_ticker.setVisibility(View.VISIBLE);
                                presenter.loadStockSpotHistoryAll(ticker);
                            }
                        } else if (type.equals("ticker")) {
                            // Position 0 is the "all" entry added by refreshFlowData and maps to
                            // an empty ticker.
                            ticker = "";
                            if (position != 0) {
                                ticker = value;
                            }
                            tv_ticker.setText(value);
                            presenter.loadStockSpotHistoryAll(ticker);
                        } else {
                            tvTime.setText(value);
                            heat_title.setText(value + " " + heatmapTitle);
                            selectedTimeIndex = position;
                            // Without a cached fund list, the tree map is rebuilt when setEtfList
                            // answers, using the selectedTimeIndex set just above.
                            if (etfList == null) {
                                presenter.loadBtcEtfList();
                            } else {
                                fillTreeMapData(etfList, position);
                            }
                        }
                        // An exception in any branch skips this dismiss and leaves the popup open.
                        popWindow.dismiss();
                        popAdapter.setSelectedPosition(position);
                        popAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindow.dismiss();
                }
            });
        }
    }

    @Override
    public void setStockSpotAll(List<StockSpotAllModel> spotModels) {
        // Stores the answer and redraws; drawSpotChart draws nothing unless chartIndex is still 0.
        stockSpotList = spotModels;
        drawSpotChart();
    }

    @Override
    protected EtfPresenter createPresenter(EtfPresenter presenter) {
        // A new presenter is created regardless of the argument.
        return new EtfPresenter();
    }

    @Override
    public void setEtfNewsList(List<EtfNewsModel> newsList) {

        newsAdapter.setList(newsList);
    }

    @Override
    public void setEtfList(List<EtfModel> etfModels) {
        try {
            etfList = etfModels;
            // Both tables show at most the first 6 funds, while the volume and market cap sums
            // below add every fund in the list and skip null values.
            if (etfList.size() > 6) {
                coinAdapter.setList(etfList.subList(0, 6));
                rightAdapter.setList(etfList.subList(0, 6));
            } else {
                coinAdapter.setList(etfList);
                rightAdapter.setList(etfList);
            }
            Double vol = 0.0;
            Double marCet = 0.0;
            for (int i = 0; i < etfList.size(); i++) {
                if (etfList.get(i).getVusd() != null) {
                    vol = vol + etfList.get(i).getVusd();
                }
                if (etfList.get(i).getMarketCap() != null) {
                    marCet = marCet + etfList.get(i).getMarketCap();
                }
            }
            // For example, volumes 1.2e9 and 8e8 plus one null sum to 2.0e9, which is shown
            // abbreviated after a ': $' prefix.
            tv_Vol.setText(": $" + NumberAbbreviator.formatLocalized(vol));
            tv_MarketCap.setText(": $" + NumberAbbreviator.formatLocalized(marCet));
            // The update time and the market status come from the first fund only.
            if (etfList.size() > 0) {
                tv_UpdateTime.setText(DateFormats.formatSlashDateTimeMinute(etfList.get(0).getUpdateTime() + ""));
                if (!TextUtils.isEmpty(etfList.get(0).getMarketStatus())) {
                    String s = etfList.get(0).getMarketStatus();
                    int state = 0;
                    // The status text is mapped to a code, then the code to a localized label. An
                    // unknown status maps to -1, matches no case and leaves the previous label in
                    // place.
                    switch (s) {
                        case "closed":  //休市
                            state = 0;
                            break;
                        case "early_trading":  //盘前
                            state = 1;
                            break;
                        case "open":  //开市
                            state = 3;
                            break;
                        case "late_trading":  //盘后
                            state = 2;
                            break;
                        default:
                            state = -1;
                            break;
                    }
                    switch (state) {
                        case 0://休市
                            tv_state.setText(getResources().getString(R.string.EtfClosed));
                            break;
                        case 1://盘前
                            tv_state.setText(getResources().getString(R.string.PreMarket));
                            break;
                        case 3://开市
                            tv_state.setText(getResources().getString(R.string.EtfOpen));
                            break;
                        case 2://盘后
                            tv_state.setText(getResources().getString(R.string.AfterHours));
                            break;
                    }
                }
            }
            // Rebuilds the tree map for the currently chosen dimension and ends a pending
            // pull-to-refresh.
            fillTreeMapData(etfList, selectedTimeIndex);
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEtfStockAll(List<EtfStockAllModel> stockAllModels) {

        // Caching lets later switches among chart indexes 1 to 3 redraw without a new request.
        stockAllList = stockAllModels;
        drawStockChart();
    }

    public void onPageSelected(Boolean selected) {
        // Only a selection triggers a reload; deselection does nothing, and a null Boolean throws
        // on unboxing.
        if (selected) {
            refreshEtfData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_etf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        heatmapTitle = getResources().getString(R.string.Heatmap);
        // The initial heat map title uses the Holding label, matching selectedTimeIndex 0, whose
        // tree map shows BTC holdings.
        heat_title.setText(getResources().getString(R.string.Holding) + " " + heatmapTitle);

        aumLabel = getResources().getString(R.string.AUM);
        bitcoinEtfLabel = getResources().getString(R.string.BitcoinETF);
        totalSpotInflowLabel = getResources().getString(R.string.TotalBitcoinSpotETFNetInflow);
        tv_chartTitle.setText(bitcoinEtfLabel + " " + tv_BitcoinETF.getText().toString());
        tv_TotalBitcoinSpot.setText(totalSpotInflowLabel + " (BTC)");

        // themeMode 0 shows gains in green and losses in red; any other mode swaps both the column
        // colours and the tooltip inflow and outflow colours.
        if (MyApplication.themeMode == 0) {
            positiveColor = "#08CC49";
            negativeColor = "#FF3333";
            inflowColor = "#00C981";
            outflowColor = "#DF3D48";
        } else {
            positiveColor = "#FF3333";
            negativeColor = "#08CC49";
            inflowColor = "#DF3D48";
            outflowColor = "#00C981";
        }
        // Night mode picks dark borders with white text. These strings feed Color.parseColor in
        // the setup methods and the chart options, so they must be set before those run.
        if (MyApplication.isNightMode) {
            borderColor = "#23252E";
            textColor = "#ffffff";
            itemBorderColor = "#000000";

            itemBackgroundColor = getResources().getColor(R.color.etf_item_bg_n);
        } else {
            borderColor = "#EBEBEB";
            textColor = "#000000";
            itemBorderColor = "#ffffff";

            itemBackgroundColor = getResources().getColor(R.color.etf_item_bg_w);
        }
        tv_market.setBackgroundColor(itemBackgroundColor);
        tv_market2.setBackgroundColor(itemBackgroundColor);
        tv_market3.setBackgroundColor(itemBackgroundColor);
        tv_other.setBackgroundColor(itemBackgroundColor);
        topRecyclerView.setBackgroundColor(itemBackgroundColor);
        topRecyclerView2.setBackgroundColor(itemBackgroundColor);

        // The order matters: the labels and colours above must exist before the setup methods read
        // borderColor and the label fields.
        loadLabels();
        setupEtfLists();
        setupFlowLists();
        setupNewsList();
        setupTreeMap();

        // 阻止父布局拦截图表的触摸事件
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asks every parent not to intercept the gesture, so drags on the chart are not
                // taken over by the surrounding scrolling or refresh layout. Returning false lets
                // the chart still handle the event itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * 跳转到 BTC 类型的其它 ETF 页面。
     */
    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), EtfOtherActivity.class);
        intent.putExtra("type", "BTC");
        startActivity(intent);
    }

    /**
     * 弹出热力图维度选择框。
     */
    @OnClick(R.id.tv_time)
    public void onViewSelect() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.etf_pop_list));
        // "heat" reaches the tree map branch of showSelectPopup, which handles every type other
        // than flow, chart and ticker.
        showSelectPopup(getActivity(), tvTime, list, "heat");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; every @BindView field, including
        // the @Nullable ones, is null until this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_BitcoinETF)
    public void onBitcoinETF() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.etf_chart_pop_list));
        showSelectPopup(getActivity(), tv_BitcoinETF, list, "chart");
    }

    @OnClick(R.id.tv_ticker)
    public void onTicker() {
        // tickerList stays empty until a flow answer arrives, so the click is ignored before then.
        if (tickerList.size() == 0)
            return;
        showSelectPopup(getActivity(), tv_ticker, tickerList, "ticker");
    }

    @OnClick(R.id.tv_flow)
    public void onFlow() {
        List<String> list = new ArrayList<>();
        // These two units match the exact "BTC" check in refreshFlowData, and "USD" takes its else
        // branch.
        list.add("BTC");
        list.add("USD");
        showSelectPopup(getActivity(), tv_flow, list, "flow");
    }

    @Override
    public void setEtfFlowList(List<EtfFlowModel> listBeanList) {
        try {
            // Reverses the received list in place, so the caller's list object changes order too.
            // refreshFlowData relies on this order for its first and last rows.
            Collections.reverse(listBeanList);
            etfFlowList = listBeanList;
            // At most 6 rows are shown. An empty list gives 0, and refreshFlowData then fails on
            // get(0) inside its own catch.
            flowCount = Math.min(6, etfFlowList.size());
            refreshFlowData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
