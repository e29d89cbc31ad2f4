/*
 * Shows a profit-and-loss analysis for one coin position: a summary panel of holdings and signed
 * gains, and four charts for asset value, cumulative percent, daily P&L and profit. initViews
 * picks colors from the theme and night mode, reads the "coin" and "id" intent extras, builds the
 * 7d/30d/all buttons and asks the presenter for the summary and the chart data. The presenter
 * answers through showSymbolCount and showSymbolChart. showSymbolChart samples the points, fills
 * the maxValue and minValue fields and hands each series to drawChart, which builds the chart
 * options, including JavaScript tooltip and axis-label formatters. Tapping a time button reloads
 * only the chart for the new range.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import portfolio.PortfolioPresenter;

import butterknife.BindView;

import app.investment.callback.PortfolioChartView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.app.investment.adapter.TimeBtnAdapter;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioSymbolCountModle;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.chart.script.ChartScripts;

import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.PriceFormatter;

/**
 * Acts as the PortfolioChartView for its PortfolioPresenter. drawChart reads the color and
 * axis-text fields below directly, so initViews must set them before any chart is drawn.
 */
public class AssetProportionActivity extends BaseActivity<PortfolioPresenter> implements PortfolioChartView {

    /**
     * Four chart views filled by showSymbolChart in order: asset net worth, cumulative percent,
     * daily P&L and profit.
     */
    @BindView(R.id.aaChartView1)
    AAChartView aaChartView1;
    @BindView(R.id.aaChartView2)
    AAChartView aaChartView2;
    @BindView(R.id.aaChartView3)
    AAChartView aaChartView3;
    @BindView(R.id.aaChartView4)
    AAChartView aaChartView4;

    /**
     * Panel whose background initViews switches between the night and day drawables.
     */
    @BindView(R.id.ll)
    @Nullable
    LinearLayout container;

    /**
     * Holds the range buttons; initTimeButtons gives it a three-column grid.
     */
    @BindView(R.id.recyclerView_time)
    @Nullable
    RecyclerView recyclerViewTime;

    /**
     * Two default series colors passed to every chart model built in drawChart.
     */
    private Object[] colorsTheme = new String[]{
            "#10C985", "#ECA66B"
    };

    /**
     * The same four margin values are used for all four charts, passed unchanged to
     * AAChartModel.margin.
     */
    private Float chartMargin[] = {10f, 0f, 35f, 0f};

    //P&L
    @BindView(R.id.tv_PNL)
    TextView tv_PNL;

    //资产
    @BindView(R.id.tv_asset)
    TextView tv_asset;
    @BindView(R.id.tv_asset_usdt)
    TextView tv_asset_usdt;

    //1日
    @BindView(R.id.tv_1D)
    TextView tv_1D;
    @BindView(R.id.tv_1D_value)
    TextView tv_1D_value;

    //30日
    @BindView(R.id.tv_30D)
    TextView tv_30D;
    @BindView(R.id.tv_30D_value)
    TextView tv_30D_value;

    //所有日期
    @BindView(R.id.tv_allD)
    TextView tv_allD;
    @BindView(R.id.tv_allD_value)
    TextView tv_allD_value;

    //均价
    @BindView(R.id.tv_average)
    TextView tv_average;
    //回本
    @BindView(R.id.tv_Breakeven)
    TextView tv_Breakeven;
    //现价
    @BindView(R.id.tv_today)
    TextView tv_today;
    //历史高点
    @BindView(R.id.tv_hight)
    TextView tv_hight;
    //历史低点
    @BindView(R.id.tv_low)
    TextView tv_low;
    //累计盈亏
    @BindView(R.id.tv_Cumulative)
    TextView tv_Cumulative;

    //币种
    private String coinSymbol;
    //id
    private String symbolId;

    /**
     * Bounds of the sampled asset series. showSymbolChart writes them before drawing, and
     * drawChart applies them only to the y axis of the type 0 chart, so that chart spans exactly
     * the data range.
     */
    private double maxValue, minValue;

    /**
     * RGBA strings for up and down moves; initViews swaps them when themeMode is not 0. They color
     * the lines through color and negativeColor, and they are also pasted into the tooltip HTML.
     */
    private String positiveColor, negativeColor;

    /**
     * Gradient fill maps from AAGradientColor for the area above and below a series threshold,
     * chosen per theme in initViews.
     */
    private HashMap fillColor, negativeFillColor;

    /**
     * Localized daily P&L caption, pasted into the type 2 tooltip JavaScript inside a
     * single-quoted string.
     */
    private String dailyPnlLabel;

    /**
     * Text colors for gains and losses in the summary. With themeMode 0, rise maps to market_rise;
     * any other mode swaps the two resources.
     */
    private int riseColor;
    private int fallColor;

    /**
     * Writes a dollar amount with its sign spelled out. 12.5 gives "+$" plus the formatted 12.5 in
     * riseColor; -12.5 gives "-$" plus the formatted 12.5 in fallColor, because the absolute value
     * is formatted. Zero shows "-" and keeps the current text color. A null value throws on
     * unboxing, is caught and printed, and the view keeps its old text.
     */
    private void setSignedDollarText(TextView textView, Double value) {
        try {
            String textValue;
            if (value > 0) {
                textValue = "+$" + PriceFormatter.formatPriceLocalized(value);
                textView.setTextColor(riseColor);
            } else if (value < 0) {
                textValue = "-$" + PriceFormatter.formatPriceLocalized(Math.abs(value));
                textView.setTextColor(fallColor);
            } else {
                textValue = "-";
            }
            textView.setText(textValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setSignedDollarText but prints the raw Double through string concatenation, with
     * no rounding. 2.5 gives "+2.5%" and -3.0 gives "-3.0%", where the minus comes from the number
     * itself. Zero shows "-" with the color unchanged, and null is caught the same way.
     */
    private void setSignedPercentText(TextView textView, Double value) {
        try {
            String textValue;
            if (value > 0) {
                textValue = "+" + value + "%";
                textView.setTextColor(riseColor);
            } else if (value < 0) {
                textValue = value + "%";
                textView.setTextColor(fallColor);
            } else {
                textValue = "-";
            }
            textView.setText(textValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Color for axis labels and legend text: "#ffffff" in night mode and "#000000" otherwise.
     * initViews sets it before any drawChart call.
     */
    private String axisTextColor;

    /**
     * Draws one chart into aaChartView, with type selecting the variant. Type 0 is asset net
     * worth, with the y axis clamped to minValue/maxValue. Type 1 is cumulative percent, with a
     * "%" suffix on axis labels and tooltip. Type 2 is daily P&L; it plots the whole data array
     * and ignores element. Type 3 is profits. For every type except 2, data is ignored and only
     * element is plotted.
     */
    private void drawChart(Object data[], int type, AASeriesElement element, String[] categories, AAChartView aaChartView) {

        String yaxisSuffix = "";

        if (type == 1) {
            yaxisSuffix = "%";
        }

        // Integer division sets the x tick interval: 601 categories give an interval of 150, which
        // places about four labels across.
        AAChartModel chartModelModel = new AAChartModel()
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .stacking("normal")
                .subtitle("")
                .markerRadius(0)
                .margin(chartMargin)
                .colorsTheme(colorsTheme)
                .categories(categories)
                .yAxisGridLineWidth(0f)
                .xAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .yAxisTitle("") //Y轴标题文本内容(设置为空字符串即可隐藏 Y 轴标题)
                .xAxisTickInterval(categories.length / 4)
                .axesTextColor(axisTextColor);

        if (type == 2) {
            chartModelModel.series(data);
        } else {
            chartModelModel.series(new AASeriesElement[]{element});
        }


        // Primary visible y axis, with dashed grid lines and labels drawn inside the plot on the
        // left. Its label formatter comes from ChartScripts, using the current language and the
        // suffix chosen above.
        AAYAxis aayAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(0f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(AppPrefs.getLanguage(), yaxisSuffix))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        if (type == 0) {
            aayAxis.max(maxValue);
            aayAxis.min(minValue);
        }

        // Hidden second y axis. Series with yAxis(1), here only the transparent daily column, are
        // scaled against it instead of the visible axis.
        AAYAxis aayAxis1 = new AAYAxis().visible(false).title(new AATitle().text(""));

        // Floating horizontal legend at the top left, shifted up by 10 and using the theme's axis
        // text color.
        AALegend legend = new AALegend()
                .enabled(true)//显示图例，默认是显示的
                .itemStyle(new AAItemStyle().color(axisTextColor))
                .floating(true)//设置图例浮动显示
                .layout("horizontal")//图例主题显示风格
                .align("left")
                .x(0f)
                .verticalAlign("top")
                .y(-10f);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModelModel);

        // The JavaScript variable l is declared only for type 1, and only the type 1 formatter
        // appends it, so these two conditions must change together.
        String unitStr = "";
        if (type == 1) {
            unitStr = "let l = '%';\n";
        }

        String formatter;

        // Each formatter is a JavaScript function body. It bolds the x category, then adds a
        // colored dot, a label and the value. When y is above 0 it uses positiveColor and an
        // explicit "+"; otherwise it uses negativeColor and the value's own sign.
        if (type == 1) {//累计盈亏

            formatter = unitStr + "var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                    "if (this.point.y > 0) {\n" +
                    " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'+ '+'+unitFormat(this.point.y) +l+'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'+ unitFormat(this.point.y)+l +'</span>';\n" +
                    "}\n" +
                    "return s ;";
        } else if (type == 2) {//每日盈亏
            // A shared tooltip supplies this.points. Only points[0], the visible column, is read,
            // so the transparent companion series never appears. The label is the fixed
            // dailyPnlLabel rather than the series name.
            formatter = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + dailyPnlLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+'+'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + dailyPnlLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+  unitFormat(this.points[0].y) +'</span>';\n" +
                    "}\n" +
                    "return s;";
        } else {//资产净值、利润
            formatter = "var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                    "if (this.point.y > 0) {\n" +
                    " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px> '+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'+'+'+ unitFormat(this.point.y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px> '+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'+ unitFormat(this.point.y) +'</span>';\n" +
                    "}\n" +
                    "return s ;";
        }

        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(AppPrefs.getLanguage(), formatter));
        // Sharing is on only for type 2, whose formatter reads this.points; the other formatters
        // read this.point.
        tooltip.shared(type == 2);

        aaOptions.yAxisArray(new AAYAxis[]{aayAxis, aayAxis1}).legend(legend).tooltip(tooltip);
        // Categories longer than ten characters are cut to the six characters starting at index 5;
        // shorter ones are shown whole.
        String xFormatter = "function () {\n" +
                "    let xAxisCategory = this.value;\n" +
                "    return (xAxisCategory.length > 10) ? xAxisCategory.substr(5,6) : xAxisCategory;\n" +
                "}";
        aaOptions.xAxis.labels.formatter(xFormatter);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    //图表时间
    private String timeRange = "7d";

    //图表数值数量
    private int sportTime = 500;

    /**
     * Builds the three range buttons in a three-column grid. A tap marks the button as selected,
     * maps its position to a range string and asks the presenter for new chart data.
     */
    private void initTimeButtons() {
        final TimeBtnAdapter timeAdapter = new TimeBtnAdapter();

        LinearLayoutManager manager = new MyGridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewTime.setLayoutManager(manager);
        recyclerViewTime.setAdapter(timeAdapter);

        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Repeated taps that ClickThrottle flags for this view id are dropped before
                    // any selection or range changes.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    timeAdapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                    // Positions follow the order of the labels added below: 0 is 7 days, 1 is 30
                    // days, and any other position means all.
                    if (position == 0) {
                        timeRange = "7d";
                    } else if (position == 1) {
                        timeRange = "30d";
                    } else {//All
                        timeRange = "all";
                    }
                    // Only the chart is reloaded; the summary from showSymbolCount is not
                    // requested again.
                    presenter.loadPortfolioSymbolChart(symbolId, coinSymbol, timeRange);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.d7));
        list.add(getResources().getString(R.string.d30));
        list.add(getResources().getString(R.string.all));

        timeAdapter.setList(list);
    }

    /**
     * Keeps horizontal drags with the chart. On each move it compares the distance from the down
     * point, and when the horizontal distance exceeds the vertical one it asks the parent chain
     * not to intercept. A drag of 40 px sideways and 10 px down stays with the chart; 10 sideways
     * and 40 down leaves the parent free to take it. Returning false still lets the chart handle
     * every event itself.
     */
    private void setupChartTouch(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - downX);
                        float dy = Math.abs(event.getY() - downY);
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
     * Ignores its argument and always returns a new presenter.
     */
    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter presenter) {
        return new PortfolioPresenter();
    }

    @Override
    public void showSymbolCount(PortfolioSymbolCountModle portfolioSymbolCountModle) {
        try {
            tv_asset.setText(PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getAmount()) + " " + coinSymbol);
            tv_asset_usdt.setText("≈ " + PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getAmountUsd()) + " USDT");

            setSignedPercentText(tv_1D, portfolioSymbolCountModle.getTodayProfitPercent());
            setSignedPercentText(tv_30D, portfolioSymbolCountModle.getProfit30DayPercent());
            setSignedPercentText(tv_allD, portfolioSymbolCountModle.getProfitPercent());

            setSignedDollarText(tv_1D_value, portfolioSymbolCountModle.getTodayProfit());
            setSignedDollarText(tv_30D_value, portfolioSymbolCountModle.getProfit30Day());
            setSignedDollarText(tv_allD_value, portfolioSymbolCountModle.getProfit());

            String averageText = "$" + PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getAvgCost());
            tv_average.setText(averageText);
            tv_Breakeven.setText(averageText);

            tv_hight.setText("$" + PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getHighPrice()));

            setSignedDollarText(tv_Cumulative, portfolioSymbolCountModle.getProfit());
            tv_today.setText("$" + PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getPrice()));
            tv_low.setText("$" + PriceFormatter.formatPriceGrouped(portfolioSymbolCountModle.getLowPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initViews() {
        titleBar.setTitle(getResources().getString(R.string.PNLAnalysis));

        dailyPnlLabel = getResources().getString(R.string.DailyPNL);
        // themeMode 0 keeps the standard rise/fall mapping; any other mode swaps it.
        if (MyApplication.themeMode == 0) {
            riseColor = getResources().getColor(R.color.market_rise);
            fallColor = getResources().getColor(R.color.market_fall);
        } else {
            riseColor = getResources().getColor(R.color.market_fall);
            fallColor = getResources().getColor(R.color.market_rise);
        }

        // The same themeMode test swaps the line colors and gradient fills, so the chart colors
        // follow the text colors chosen just above.
        if (MyApplication.themeMode == 0) {
            positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
            negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
            fillColor = AAGradientColor.buyToTopColor();
            negativeFillColor = AAGradientColor.sellToBottomColor();
        } else {
            negativeFillColor = AAGradientColor.buyToBottomColor();
            fillColor = AAGradientColor.sellToTopColor();
            negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
            positiveColor = AAColor.AARgba(255, 1, 1, 0.7f);
        }

        // Read from the intent; a missing extra stays null and is passed as-is to the presenter
        // and into the asset label.
        coinSymbol = getIntent().getStringExtra("coin");
        symbolId = getIntent().getStringExtra("id");

        // Night mode selects the back icon, the panel background and the axis text color that
        // every chart uses.
        if (MyApplication.isNightMode) {
            titleBar.setIvBackImg(R.mipmap.return_icon_n);
            container.setBackgroundResource(R.drawable.liq_item_bg_n);
            axisTextColor = "#ffffff";
        } else {
            titleBar.setIvBackImg(R.mipmap.return_icon);
            container.setBackgroundResource(R.drawable.liq_item_bg_w);
            axisTextColor = "#000000";
        }

        // Colors, extras and axisTextColor are all assigned before the presenter is asked for
        // data, so the callbacks that draw with them find them set.
        initTimeButtons();

        presenter.loadPortfolioSymbolCount(symbolId, coinSymbol);
        presenter.loadPortfolioSymbolChart(symbolId, coinSymbol, timeRange);

        setupChartTouch(aaChartView1);
        setupChartTouch(aaChartView2);
        setupChartTouch(aaChartView3);
        setupChartTouch(aaChartView4);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_asset_proportion);
    }

    @Override
    public void showSymbolChart(List<PortfolioSymbolChartModel> portfolioSymbolChartModel) {
        try {
            if (portfolioSymbolChartModel.size() == 0) {
                AAChartModel chartModelModel = new AAChartModel()
                        .chartType("area")
                        .backgroundColor(AAColor.AARgba(0, 0, 0, 0f));
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModelModel);
                aaChartView1.aa_drawChartWithChartOptions(aaOptions);
                aaChartView2.aa_drawChartWithChartOptions(aaOptions);
                aaChartView3.aa_drawChartWithChartOptions(aaOptions);
                aaChartView4.aa_drawChartWithChartOptions(aaOptions);
            } else {

                List<Double> asset = new ArrayList<>();//资产
                List<Double> profitDayAllPercent = new ArrayList<>();//累计盈亏
                List<Double> profitDay = new ArrayList<>();//每日盈亏
                List<Double> profitDayAll = new ArrayList<>();
                List<String> assettDay = new ArrayList<>();//天

                // sample every "size"-th point when there are many, always keeping the last one
                int size = portfolioSymbolChartModel.size() / sportTime;
                int pscmSize = portfolioSymbolChartModel.size() - 1;
                // size is n / 500 with integer division, so sampling starts only at 1000 points.
                // With 1200 points, size is 2 and pscmSize is 1199; ii runs 0, 2, ..., 1198 for i
                // up to 599, giving 600 points plus the appended last one, 601 in all. With 999
                // points, size is 1 and every point is plotted.
                if (size >= 2) {

                    for (int i = 0; i < portfolioSymbolChartModel.size(); i++) {
                        int ii = i * size;
                        if (ii < pscmSize) {
                            asset.add(portfolioSymbolChartModel.get(ii).getAsset());
                            profitDay.add(portfolioSymbolChartModel.get(ii).getProfitDay());
                            profitDayAll.add(portfolioSymbolChartModel.get(ii).getProfitDayAll());
                            profitDayAllPercent.add(portfolioSymbolChartModel.get(ii).getProfitDayAllPercent());
                            assettDay.add(DateFormats.formatSlashDateTimeMinute(portfolioSymbolChartModel.get(ii).getTime()));
                        }
                    }

                    // The last point is added after the loop because the loop's ii < pscmSize test
                    // always excludes it. This keeps the newest value at the right end.
                    asset.add(portfolioSymbolChartModel.get(pscmSize).getAsset());
                    profitDay.add(portfolioSymbolChartModel.get(pscmSize).getProfitDay());
                    profitDayAll.add(portfolioSymbolChartModel.get(pscmSize).getProfitDayAll());
                    profitDayAllPercent.add(portfolioSymbolChartModel.get(pscmSize).getProfitDayAllPercent());
                    assettDay.add(DateFormats.formatSlashDateTimeMinute(portfolioSymbolChartModel.get(pscmSize).getTime()));
                } else {

                    for (int i = 0; i < portfolioSymbolChartModel.size(); i++) {
                        asset.add(portfolioSymbolChartModel.get(i).getAsset());
                        profitDay.add(portfolioSymbolChartModel.get(i).getProfitDay());
                        profitDayAll.add(portfolioSymbolChartModel.get(i).getProfitDayAll());
                        profitDayAllPercent.add(portfolioSymbolChartModel.get(i).getProfitDayAllPercent());
                        assettDay.add(DateFormats.formatSlashDateTimeMinute(portfolioSymbolChartModel.get(i).getTime()));
                    }
                }

                // The bounds come from the sampled list, so they match exactly what the asset
                // chart plots.
                maxValue = Collections.max(asset);
                minValue = Collections.min(asset);

                double thresholdVal = 0;

                // Sets the baseline for the asset area. If every value is 0 or below, the maximum
                // is used; if every value is 0 or above, the minimum is used; mixed signs keep 0.
                // Assets from 100 to 150 give a threshold of 100, so the fill starts at the lowest
                // point instead of zero. Values from -20 to 30 keep 0, below which the series
                // switches to negativeColor.
                if (maxValue <= 0) {
                    thresholdVal = maxValue;
                } else {
                    if (minValue >= 0) {
                        thresholdVal = minValue;
                    }
                }

                Object[] assetData = new Object[asset.size()];
                asset.toArray(assetData);

                Object[] percentData = new Object[profitDayAllPercent.size()];
                profitDayAllPercent.toArray(percentData);

                Object[] profitDayData = new Object[profitDay.size()];
                profitDay.toArray(profitDayData);

                Object[] profitDayAllData = new Object[profitDayAll.size()];
                profitDayAll.toArray(profitDayAllData);


                // Series 1 is the asset area with the computed baseline. Series 2 through 4 all
                // use threshold 0, so they switch to negativeColor below zero.
                AASeriesElement aaSeriesElement1 = new AASeriesElement()
                        .type("areaspline")//图表类型
                        .name(getResources().getString(R.string.AssetNetWorth))//名字
                        .lineWidth(1.2)//描边宽度
                        .color(positiveColor)//设置颜色
                        .negativeColor(negativeColor)//下跌时的曲线的颜色
                        .showInLegend(false)//不显示图例
                        .fillColor(fillColor)
                        .negativeFillColor(negativeFillColor)
                        .threshold(thresholdVal)
                        .yAxis(0)
                        .data(assetData);
                AASeriesElement aaSeriesElement2 = new AASeriesElement()
                        .type("spline")
                        .name(getResources().getString(R.string.CumulativePNL))
                        .lineWidth(1.2)                             //设置折线的粗细
                        .color(positiveColor)
                        .negativeColor(negativeColor)
                        .fillColor(fillColor)
                        .negativeFillColor(negativeFillColor)
                        .showInLegend(false)                        //不显示图例
                        .threshold(0)
                        .yAxis(0)
                        .data(percentData);

                AASeriesElement aaSeriesElement3 = new AASeriesElement()
                        .type("column")
                        .name(getResources().getString(R.string.DailyPNL))
                        .lineWidth(1)                               //设置折线的粗细
                        .color(positiveColor)
                        .borderWidth(0f)
                        .negativeColor(negativeColor)
                        .fillColor(fillColor)
                        .negativeFillColor(negativeFillColor)
                        .showInLegend(false)                        //不显示图例
                        .threshold(0)
                        .yAxis(0)
                        .data(profitDayData);

                // Invisible companion column with the same daily values, plotted on the hidden y
                // axis 1. It is drawn only together with series 3, through seriesData on the daily
                // chart.
                AASeriesElement aaSeriesElement6 = new AASeriesElement()
                        .type("column")
                        .color(AAColor.AARgba(0, 0, 0, 0f))
                        .name("")
                        .lineWidth(0)
                        .borderWidth(0f)
                        .yAxis(1)
                        .data(profitDayData);

                // These two series form the data array that drawChart uses only for type 2; the
                // other calls receive it but ignore it.
                List<AASeriesElement> list3 = new ArrayList<>();
                list3.add(aaSeriesElement3);
                list3.add(aaSeriesElement6);
                Object[] seriesData = new Object[list3.size()];
                list3.toArray(seriesData);

                AASeriesElement aaSeriesElement4 = new AASeriesElement()
                        .type("spline")
                        .name(getResources().getString(R.string.Profits))
                        .lineWidth(1.2)                             //设置折线的粗细
                        .color(positiveColor)
                        .showInLegend(false)
                        .negativeColor(negativeColor)
                        .showInLegend(false)                        //不显示图例
                        .fillColor(fillColor)
                        .negativeFillColor(negativeFillColor)
                        .threshold(0)
                        .yAxis(0)
                        .data(profitDayAllData);


                // All four charts share these category labels, so each series must hold one value
                // per label. Both sampling branches keep this true by appending to all five lists
                // together.
                String[] dates = new String[assettDay.size()];
                assettDay.toArray(dates);

                // maxValue and minValue are already set above, which the type 0 call needs. Each
                // call pairs a series with its view: asset, cumulative percent, daily columns,
                // then profit.
                drawChart(seriesData, 0, aaSeriesElement1, dates, aaChartView1);
                drawChart(seriesData, 1, aaSeriesElement2, dates, aaChartView2);
                drawChart(seriesData, 2, aaSeriesElement3, dates, aaChartView3);
                drawChart(seriesData, 3, aaSeriesElement4, dates, aaChartView4);


                // Chooses the caption from the gap between the first two raw timestamps, parsed as
                // longs and compared with one day in milliseconds. A gap above one day, for
                // example 604,800,000 for seven days, gives WeeklyPNL. Exactly one day or less, a
                // negative gap, or fewer than two points give DailyPNL.
                if (portfolioSymbolChartModel.size() >= 2) {
                    long time1 = Long.parseLong(portfolioSymbolChartModel.get(1).getTime());
                    long time2 = Long.parseLong(portfolioSymbolChartModel.get(0).getTime());
                    if (time1 - time2 > 24 * 60 * 60 * 1000) {//当前时间间隔大于1天
                        tv_PNL.setText(getResources().getString(R.string.WeeklyPNL));
                    } else {
                        tv_PNL.setText(getResources().getString(R.string.DailyPNL));
                    }
                } else {
                    tv_PNL.setText(getResources().getString(R.string.DailyPNL));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
