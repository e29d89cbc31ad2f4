/*
 * Shows two dual-axis charts that each pair a market cap area series with a rate spline line,
 * filled from the presenter's MarketCapRankView callbacks. initViews picks theme colors and text
 * colors for day or night mode, requests both data sets from the presenter and builds the fill
 * gradient that both charts share. Each show method keeps the last N entries of the model's lists,
 * writes the axis bounds into fields, shows the latest rate in a TextView and passes the series to
 * its own draw method. The draw methods read those bound fields, so each show method sets them
 * before it draws. marketCapList and priceList are shared and overwritten by whichever show method
 * ran last.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.MarketCapRankView;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;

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
import com.fenlezo.androidapp.app.home.model.MarketCapRankModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.presenter.ChartDataPresenter;

import app.util.DateFormats;
import app.util.NumberFormatUtils;

public class MarketCapRankActivity extends BaseActivity<ChartDataPresenter> implements MarketCapRankView {


    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_text)
    @Nullable
    TextView tvText;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.tv_usdt)
    @Nullable
    TextView tvUsdt;
    @BindView(R.id.usdtAaChartView)
    @Nullable
    AAChartView usdtAaChartView;
    @BindView(R.id.t1)
    @Nullable
    TextView t1;
    @BindView(R.id.t2)
    @Nullable
    TextView t2;
    /**
     * Series colors for both charts, set in initViews by night mode and passed to colorsTheme in
     * each draw method.
     */
    private Object[] chartColors;

    private String axisTextColor;
    /**
     * Axis bounds for the first chart, written by showMarketCapRank just before it calls
     * drawChart, which reads them.
     */
    private float rateMin;
    private float rateMax;
    private float marketCapMin;
    private float marketCapMax;

    /**
     * Axis bounds for the second chart, written by showMarketCapRankDetail and read by
     * drawUsdtChart.
     */
    private float usdtRateMin;
    private float usdtRateMax;
    private float usdtMarketCapMin;
    private float usdtMarketCapMax;

    private String marketCapSeriesName;
    private String rateSeriesName;

    /**
     * Holds the trimmed values from the latest show call, which may be a subList view backed by
     * the model's own list rather than a separate copy.
     */
    private List<Double> marketCapList;
    private List<Double> priceList;
    /**
     * Built in initViews and used as the area fill of the market cap series in both charts. Alpha
     * runs from 0 at the bottom to 0.5 at the top.
     */
    private Object fillGradient;
    private Float[] chartMargin = new Float[]{35f, 0f, 35f, 0f};
    /**
     * Number of most recent points kept for the first chart. usdtDisplayCount does the same for
     * the second chart.
     */
    private int displayCount = 30;
    private int usdtDisplayCount = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation. finish() plays the matching exit pair, so the screen slides in and out
        // from the bottom.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        // initViews uses the bound views without null checks, so those views must be bound from
        // this layout before it runs.
        setContentView(R.layout.activity_market_caprank);
    }

    @Override
    protected void initViews() {

        tvTitleText.setText(getResources().getString(R.string.BitcoinMarketCapTitle));

        marketCapSeriesName = getResources().getString(R.string.MarketCap);
        rateSeriesName = getResources().getString(R.string.Rate);

        // Night mode uses white axis and label text. Day mode uses black text and a slightly
        // different pair of series colors.
        if (MyApplication.isNightMode) {
            chartColors = new String[]{"#1CC486", "#5D9AFF"};
            axisTextColor = "#ffffff";
            t1.setTextColor(getResources().getColor(R.color.fff));
            t2.setTextColor(getResources().getColor(R.color.fff));
            tvText.setTextColor(getResources().getColor(R.color.fff));
            tvUsdt.setTextColor(getResources().getColor(R.color.fff));
        } else {
            chartColors = new String[]{"#1FC387", "#5A9CFF"};
            axisTextColor = "#000000";
            t1.setTextColor(getResources().getColor(R.color.OOO));
            t2.setTextColor(getResources().getColor(R.color.OOO));
            tvText.setTextColor(getResources().getColor(R.color.OOO));
            tvUsdt.setTextColor(getResources().getColor(R.color.OOO));
        }

        // Both requests go out together. Results come back through showMarketCapRank and
        // showMarketCapRankDetail, and each fills its own chart.
        presenter.loadMarketCapRank();
        presenter.loadMarketCapRankUsdt();


        // Vertical gradient of one green color, going from fully transparent to half opaque. Both
        // market cap areas use this one instance.
        fillGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0.0f)},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                });
    }

    @OnClick({R.id.title_close})
    @Optional
    public void onClick() {
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the exit animation replaces the default transition.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter mPresenter) {
        return new ChartDataPresenter();
    }

    /**
     * Any exception is caught and printed, and the chart is then not drawn. For example, an empty
     * rate list fails at get(-1), and an empty market cap list fails in Collections.min.
     */
    @Override
    public void showMarketCapRank(MarketCapRankModel marketCapRankModel) {
        try {
            List<String> cut_dateList;
            //截取x轴
            int size = marketCapRankModel.getDateList().size();

            // Math.max clamps the start at 0. With 45 dates and displayCount 30, this gives
            // subList(15, 45). With 12 dates it gives the whole list, so both branches below
            // format the same entries.
            cut_dateList = marketCapRankModel.getDateList().subList(Math.max(0, size - displayCount), size);
            List<String> dateList = new ArrayList<>();
            if (size > displayCount) {
                for (int i = 0; i < cut_dateList.size(); i++) {
                    dateList.add(DateFormats.formatMonthDay(cut_dateList.get(i)));
                }
            } else {
                for (int i = 0; i < marketCapRankModel.getDateList().size(); i++) {
                    dateList.add(DateFormats.formatMonthDay(marketCapRankModel.getDateList().get(i)));
                }
            }

            String[] udDates = new String[dateList.size()];
            dateList.toArray(udDates);
            // Sets the x-axis label step. For example, 30 dates give a step of 5. Fewer than 6
            // dates give a step of 0.
            int tickInterval = dateList.size() / 6;

            //截取市值数据
            if (marketCapRankModel.getMarketCapList().size() > displayCount) {
                // Each list is cut to its own last displayCount entries. The points line up with
                // the dates only when the model's lists have equal length.
                marketCapList = marketCapRankModel.getMarketCapList().subList(marketCapRankModel.getMarketCapList().size() - displayCount, marketCapRankModel.getMarketCapList().size());
            } else {
                marketCapList = marketCapRankModel.getMarketCapList();
            }
            Object[] marketCapArray = new Object[marketCapList.size()];
            marketCapList.toArray(marketCapArray);

            //价格数据截取
            if (marketCapRankModel.getPriceList().size() > displayCount) {
                priceList = marketCapRankModel.getPriceList().subList(marketCapRankModel.getPriceList().size() - displayCount, marketCapRankModel.getPriceList().size());
            } else {
                priceList = marketCapRankModel.getPriceList();
            }

            Object[] priceArray = new Object[priceList.size()];
            priceList.toArray(priceArray);


            List<Double> cut_marketCapRateList;
            //截取市值占比数据
            int rateSize = marketCapRankModel.getMarketCapRateList().size();
            cut_marketCapRateList = marketCapRankModel.getMarketCapRateList().subList(Math.max(0, rateSize - displayCount), rateSize);
            List<Double> marketCapRateList = new ArrayList<>();
            if (rateSize > displayCount) {
                for (int i = 0; i < cut_marketCapRateList.size(); i++) {
                    marketCapRateList.add(cut_marketCapRateList.get(i));
                }
            } else {
                for (int i = 0; i < marketCapRankModel.getMarketCapRateList().size(); i++) {
                    marketCapRateList.add(marketCapRankModel.getMarketCapRateList().get(i));
                }
            }
            Object[] rateArray = new Object[marketCapRateList.size()];
            marketCapRateList.toArray(rateArray);


            // The last entry is the latest rate. The label shows it with two decimals and a %
            // suffix, and no scaling is applied here.
            double rate = marketCapRateList.get(marketCapRateList.size() - 1);
            tvText.setText(NumberFormatUtils.formatTwoDecimals(rate + "") + "%");

            // The rate axis runs from 80% of the smallest rate up to the largest rate. For
            // example, rates from 40 to 45 give an axis from 32 to 45. Converting through a string
            // turns the double into a float.
            rateMin = Float.parseFloat(Collections.min(marketCapRateList) * 0.80 + "");
            rateMax = Float.parseFloat(Collections.max(marketCapRateList) * 1.0 + "");

            marketCapMin = Float.parseFloat(Collections.min(marketCapList) + "");
            // The market cap axis starts at the exact minimum and goes up to 110% of the maximum,
            // which leaves headroom above the area.
            marketCapMax = Float.parseFloat(Collections.max(marketCapList) * 1.1 + "");

            //数据项
            List<AASeriesElement> seriesElements = new ArrayList<>();

            // yAxis(0) and yAxis(1) index into the array that drawChart sets with yAxisArray: the
            // left market cap axis first, then the right rate axis.
            AASeriesElement marketCapElement = new AASeriesElement()
                    .type("area")
                    .name(marketCapSeriesName)
                    .lineWidth(0.5f)
                    .fillColor(fillGradient)
                    .fillOpacity(0.5f)
                    .yAxis(0)
                    .data(marketCapArray);

            AASeriesElement rateElement = new AASeriesElement()
                    .type("spline")
                    .name(rateSeriesName)
                    .lineWidth(1f)
                    .yAxis(1)
                    .data(rateArray);

            // Order matters here. The tooltip script reads points[0] as market cap and points[1]
            // as rate.
            seriesElements.add(marketCapElement);
            seriesElements.add(rateElement);

            Object[] series = new Object[seriesElements.size()];
            seriesElements.toArray(series);
            drawChart(udDates, series, tickInterval);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the base chart from the model, converts it to options, and then replaces the y axes
     * and tooltip on those options. It reads the rate and market cap bound fields, so it must run
     * after showMarketCapRank has set them.
     */
    private void drawChart(String[] dates, Object[] series, int tickInterval) {
        AAChartModel aaChartModel = new AAChartModel().chartType("spline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .margin(chartMargin)
                .colorsTheme(chartColors)
                .categories(dates)
                .markerRadius(0f)
                .xAxisGridLineWidth(0f).xAxisLineWidth(0f)
                .yAxisLineWidth(0f)
                .xAxisTickInterval(tickInterval)
                .yAxisVisible(false)
                .axesTextColor(axisTextColor)
                .series(series);


        // Left-side axis with dashed grid lines. Labels are drawn inside the plot and formatted by
        // a language-dependent unit script.
        AAYAxis marketCapAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .min(marketCapMin)
                .max(marketCapMax)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(axisTextColor)))
                .title(new AATitle().text(""));
        // Right-side axis (opposite) with no grid lines and whole-number ticks only. Labels get a
        // % suffix.
        AAYAxis rateAxis = new AAYAxis()
                .opposite(true)
                .visible(true).gridLineWidth(0f).allowDecimals(false)
                .min(rateMin)
                .max(rateMax)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(userInfo.getLanguage(), "%"))
                        .style(new AAStyle().color(axisTextColor)))
                .title(new AATitle().text(""));

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // Replaces the axes that the model produced. The array order must match the yAxis indices
        // set on the series.
        aaOptions.yAxisArray(new AAYAxis[]{marketCapAxis, rateAxis});
        // Assumes every category has two points, market cap then rate. Market cap gets a $ prefix
        // and rate a % suffix. unitFormat comes from userInfo.getLanguage(), which is
        // passed together with this script.
        String customTips = "var yValue = this.points[0].y;\n" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' + unitFormat(this.points[0].y) +'</span>';\n" +
                "    s += '<br/>';\n" +
                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.points[1].y)+'%' +'</span>';\n" +
                "    return s;";
        // useHTML is needed because the script returns HTML spans for the colored markers and
        // column widths.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle()
                )
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), customTips)));

        // Draws the options straight away. Each new call redraws the chart with fresh data.
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }


    /**
     * Same trimming as showMarketCapRank, with three differences: it uses usdtDisplayCount, it has
     * no try/catch, and it scales rates by 100. Empty lists leave the chart as it was.
     */
    @Override
    public void showMarketCapRankDetail(MarketCapRankModel marketCapRankDetailModel) {
        List<String> cut_DateList;
        int size = marketCapRankDetailModel.getDateList().size();
        // Same clamping as the first chart, using usdtDisplayCount instead.
        cut_DateList = marketCapRankDetailModel.getDateList().subList(Math.max(0, size - usdtDisplayCount), size);
        List<String> dateList = new ArrayList<>();
        if (size > usdtDisplayCount) {
            for (int i = 0; i < cut_DateList.size(); i++) {
                dateList.add(DateFormats.formatMonthDay(cut_DateList.get(i)));
            }
        } else {
            for (int i = 0; i < marketCapRankDetailModel.getDateList().size(); i++) {
                dateList.add(DateFormats.formatMonthDay(marketCapRankDetailModel.getDateList().get(i)));
            }
        }
        String[] udDates = new String[dateList.size()];
        dateList.toArray(udDates);
        // Same label step rule: for example, 30 dates give a step of 5.
        int tickInterval = dateList.size() / 6;

        //截取市值数据
        if (marketCapRankDetailModel.getMarketCapList().size() > usdtDisplayCount) {
            // Overwrites the shared marketCapList field that showMarketCapRank also writes.
            marketCapList = marketCapRankDetailModel.getMarketCapList().subList(marketCapRankDetailModel.getMarketCapList().size() - usdtDisplayCount, marketCapRankDetailModel.getMarketCapList().size());
        } else {
            marketCapList = marketCapRankDetailModel.getMarketCapList();
        }
        Object[] usdtMarketCapList = new Object[marketCapList.size()];
        marketCapList.toArray(usdtMarketCapList);

        //usdt价格数据截取
        if (marketCapRankDetailModel.getPriceList().size() > usdtDisplayCount) {
            priceList = marketCapRankDetailModel.getPriceList().subList(marketCapRankDetailModel.getPriceList().size() - usdtDisplayCount, marketCapRankDetailModel.getPriceList().size());
        } else {
            priceList = marketCapRankDetailModel.getPriceList();
        }
        Object[] usdtPriceList = new Object[priceList.size()];
        priceList.toArray(usdtPriceList);

        List<Double> cut_marketCapRateList;
        //截取市值占比数据
        int rateSize = marketCapRankDetailModel.getMarketCapRateList().size();
        cut_marketCapRateList = marketCapRankDetailModel.getMarketCapRateList().subList(Math.max(0, rateSize - usdtDisplayCount), rateSize);
        List<Double> marketCapRateList = new ArrayList<>();
        if (rateSize > usdtDisplayCount) {
            for (int i = 0; i < cut_marketCapRateList.size(); i++) {
                // Rates are multiplied by 100 before they are charted and labeled. For example,
                // 0.045 becomes 4.5 and is shown as "4.50%".
                marketCapRateList.add(cut_marketCapRateList.get(i) * 100);
            }
        } else {
            for (int i = 0; i < marketCapRankDetailModel.getMarketCapRateList().size(); i++) {
                marketCapRateList.add(marketCapRankDetailModel.getMarketCapRateList().get(i) * 100);
            }
        }
        Object[] usdtrateArray = new Object[marketCapRateList.size()];
        marketCapRateList.toArray(usdtrateArray);

        // This guard protects the get(size - 1) and Collections.min/max calls below, which would
        // throw on an empty list.
        if (marketCapRateList.isEmpty() || marketCapList.isEmpty()) {
            return;
        }
        double rate = marketCapRateList.get(marketCapRateList.size() - 1);
        tvUsdt.setText(NumberFormatUtils.formatTwoDecimals(rate + "") + "%");

        usdtRateMin = Float.parseFloat(Collections.min(marketCapRateList) * 0.80 + "");
        usdtRateMax = Float.parseFloat(Collections.max(marketCapRateList) * 1.0 + "");
        // The market cap axis starts at 98% of the minimum and ends at the exact maximum. For
        // example, a minimum of 100 gives an axis start of 98.
        usdtMarketCapMin = Float.parseFloat(Collections.min(marketCapList) * 0.98 + "");
        usdtMarketCapMax = Float.parseFloat(Collections.max(marketCapList) * 1.0 + "");

        //数据项
        List<AASeriesElement> seriesElements = new ArrayList<>();

        // Same series layout as the first chart: the area on axis 0, then the spline on axis 1, in
        // that order for the tooltip.
        AASeriesElement marketCapElement = new AASeriesElement()
                .type("area")
                .name(marketCapSeriesName)
                .lineWidth(0.5f)
                .fillColor(fillGradient)
                .fillOpacity(0.5f)
                .yAxis(0)
                .data(usdtMarketCapList);

        AASeriesElement rateElement = new AASeriesElement()
                .type("spline")
                .name(rateSeriesName)
                .lineWidth(1f)
                .yAxis(1)
                .data(usdtrateArray);

        seriesElements.add(marketCapElement);
        seriesElements.add(rateElement);

        Object[] allSeries = new Object[seriesElements.size()];
        seriesElements.toArray(allSeries);
        //画图
        drawUsdtChart(udDates, allSeries, tickInterval);
    }

    /**
     * Builds the chart the same way drawChart does, but it also turns on tooltips and touch, hides
     * the legend and data labels, and draws 5-unit ticks inside both axes. It reads the usdt bound
     * fields set by showMarketCapRankDetail.
     */
    private void drawUsdtChart(String[] udDates, Object[] series, int tickInterval) {


        AAChartModel aaChartModel = new AAChartModel().chartType("spline")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .margin(chartMargin)
                .colorsTheme(chartColors)
                .tooltipEnabled(true)
                .touchEventEnabled(true)
                .categories(udDates)
                .markerRadius(0f)
                .xAxisGridLineWidth(0f).xAxisLineWidth(0f)
                .yAxisLineWidth(0f)
                .yAxisTitle("")
                .legendEnabled(false)
                .xAxisVisible(true)
                .xAxisTickInterval(tickInterval)
                .yAxisVisible(false)
                .axesTextColor(axisTextColor)
                .dataLabelsEnabled(false)
                .series(series);

        AAYAxis marketCapAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .tickLength(5f)
                .min(usdtMarketCapMin)
                .max(usdtMarketCapMax)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis rateAxis = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0f)
                .visible(true)
                .min(usdtRateMin)
                .max(usdtRateMax)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(userInfo.getLanguage(), "%"))
                        .style(new AAStyle().color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);

        // The axis order must match the yAxis indices on the series.
        aaOptions.yAxisArray(new AAYAxis[]{marketCapAxis, rateAxis});
        // Same two-line tooltip as the first chart. Here the market cap line formats yValue, which
        // holds points[0].y. It also assumes market cap is the first point and rate the second.
        String customTips = "var yValue = this.points[0].y;\n" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' + unitFormat(yValue) +'</span>';\n" +
                "    s += '<br/>';\n" +
                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>\u25C9</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.points[1].y)+'%' +'</span>';\n" +
                "    return s;";
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle()
                )
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), customTips)));
        // Draws into the second chart view and leaves the first chart as it is.
        usdtAaChartView.aa_drawChartWithChartOptions(aaOptions);

    }
}
