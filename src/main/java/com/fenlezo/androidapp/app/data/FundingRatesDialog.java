/*
 * Shows a bottom dialog that charts one exchange's funding rate against price for one trading
 * pair. showFundingDialog must run first: it stores the context, exchange, type and pair, builds
 * the dialog, picks colors by night mode and theme mode, and registers the object with ListenerHub
 * as the fund-rate callback until the dialog is dismissed. onFundRateChart then picks a rate map
 * by type and trims dates, prices and that exchange's rates to the newest maxPoints entries. It
 * derives y-axis ticks that are symmetric around zero and passes the arrays to drawChart.
 * drawChart builds an AAChartCore model with a rate area series and a price line on two y axes,
 * and renders it into the chart view.
 */
package com.fenlezo.androidapp.app.data;

import app.chart.script.ChartScripts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.home.fragment.FundRateChartActivity;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.ListenerHub;
import app.callback.FundRateCallback;

import app.util.DateFormats;

/**
 * Extends DialogFragment but builds and shows its own Dialog in showFundingDialog. The fields
 * below carry state from that call into the chart callback.
 */
public class FundingRatesDialog extends DialogFragment implements FundRateCallback {
    private View rootView;
    private Dialog dialog;
    private String exchange;
    private String type;
    private Context context;
    private AAChartView chartView;
    /**
     * Cap on the number of drawn points. Each list keeps only its last 55 entries.
     */
    private int maxPoints = 55;
    /**
     * Area fills for rates above and below the zero threshold, chosen in showFundingDialog by
     * theme mode.
     */
    private Object fillColor;
    private Object negativeFillColor;
    /**
     * Line colors above and below zero. Which one is green and which is red depends on
     * MyApplication.themeMode.
     */
    private String positiveColor;
    private String negativeColor;
    private Object[] colorsTheme;
    private List<Double> priceList;
    private List<String> dateList;
    private String axisTextColor;
    private String gridColor;
    private int textColor;
    /**
     * Holds the pair argument, not the symbol argument. The axis and tooltip formatters use it.
     */
    private String symbol;
    /**
     * Largest absolute rate padded by 10%, rebuilt from zero on every onFundRateChart call.
     */
    private float maxAbsRate = 0f;
    /**
     * Rate series keyed by exchange name, refilled from the newest model on each callback.
     */
    private Map<String, List<Double>> rateDataMap = new HashMap<>();
/**
 * Must be called before any onFundRateChart callback, because that method reads type, exchange,
 * context and chartView, which are set here.
 */
public void showFundingDialog(Context context, String exchange, String symbol, String type, String pair) {
    this.context = context;
    this.type = type;
    this.symbol = pair;
    this.exchange = exchange;

    dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
    rootView = View.inflate(this.context, R.layout.pop_funding_chart, null);
    dialog.setContentView(rootView);

    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.main_menu_animStyle);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Registering here and clearing the callback on dismiss keeps the hub from pointing at this
    // object after the dialog closes.
    ListenerHub.setFundRateCallback(this);
    dialog.setOnDismissListener(d -> ListenerHub.setFundRateCallback(null));

    // Initialize UI components
    TextView btn = rootView.findViewById(R.id.btn_pop);
    TextView titleText = rootView.findViewById(R.id.title_pop);
    TextView tvFundingIntro = rootView.findViewById(R.id.text);
    chartView = rootView.findViewById(R.id.aaChartView);
    RelativeLayout rlTitle = rootView.findViewById(R.id.rl_funding_chart);
    ImageView ivChart = rootView.findViewById(R.id.iv_orientation);

    // Handle dark mode settings
    if (MyApplication.isNightMode) {
        rlTitle.setBackgroundResource(R.drawable.language_pop_bg_n);
        textColor = context.getResources().getColor(R.color.fff);
    } else {
        rlTitle.setBackgroundResource(R.drawable.language_pop_bg_w);
        textColor = context.getResources().getColor(R.color.OOO);
    }

    // Band colors depend on the theme mode
    if (MyApplication.themeMode == 0) {
        positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
        negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
        fillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0.0f)},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
                }
        );
        negativeFillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                        {1.0, AAColor.AARgba(255, 51, 51, 0f)}
                }
        );
    } else {
        negativeFillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                        {1.0, AAColor.AARgba(8, 204, 73,  0.f)}
                }
        );
        fillColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 51, 51, 0.0f)},
                        {1.0, AAColor.AARgba(255, 51, 51, 0.5f)}
                }
        );

        negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
        positiveColor = AAColor.AARgba(255,1, 1, 0.7f);
    }



    // The title uses the symbol argument, while the symbol field holds pair.
    titleText.setText(exchange + " " + symbol);
    titleText.setTextColor(textColor);
    tvFundingIntro.setTextColor(textColor);
    btn.setTextColor(textColor);

    // Click listeners; opening the full chart closes this dialog shortly after
    ivChart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                Intent intent = new Intent(FundingRatesDialog.this.context, FundRateChartActivity.class);
                intent.putExtra("ex", FundingRatesDialog.this.exchange);
                // Here symbol resolves to the method parameter, which shadows the field, so the
                // activity gets the symbol argument rather than pair.
                intent.putExtra("coin", symbol);
                intent.putExtra("type", FundingRatesDialog.this.type);
                FundingRatesDialog.this.context.startActivity(intent);
                // Closes the dialog about one second after the activity starts. If startActivity
                // throws, this step is skipped and the dialog stays open.
                dismissTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    btn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

    dialog.show();
}

/**
 * Created along with the object. Ticks are ignored, and onFinish closes the dialog only if
 * showFundingDialog has built it.
 */
private CountDownTimer dismissTimer = new CountDownTimer(1000, 10) {
    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
};

@Override
public void onFundRateChart(FundRateChartModel model) {
    // Without this reset, the previous dataset's peak would block smaller values from updating the
    // field.
    maxAbsRate = 0f;  // Reset max absolute rate for this new dataset
    
    try {
        // Get raw data
        rateDataMap.clear();
        // Type "U" reads getDataMap and any other value reads getFrDataMap. A null type throws
        // here, and the catch below then skips drawing.
        if (type.equals("U")) {
            // The map is cleared first, so only series from the newest model are kept.
            rateDataMap.putAll(model.getDataMap());
        } else {
            rateDataMap.putAll(model.getFrDataMap());
        }
        
        // Process and limit dateList
        if (model.getDateList().size() > maxPoints) {
            dateList = model.getDateList().subList(
                model.getDateList().size() - maxPoints,
                model.getDateList().size()
            );
        } else {
            dateList = model.getDateList();
        }
        
        // Format dates
        List<String> formattedDates = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            formattedDates.add(DateFormats.formatDate(dateList.get(i)));
        }
        String[] categories = new String[formattedDates.size()];
        formattedDates.toArray(categories);
        
        // Process and limit priceList
        if (model.getPriceList().size() > maxPoints) {
            priceList = model.getPriceList().subList(
                model.getPriceList().size() - maxPoints,
                model.getPriceList().size()
            );
        } else {
            priceList = model.getPriceList();
        }
        
        Double[] prices = new Double[priceList.size()];
        priceList.toArray(prices);

        // Process and limit rateData
        Double[] rates = null;
        List<Double> tickPositions = new ArrayList<>();

        // With no series for this exchange, rates stays null and tickPositions stays empty, and
        // drawChart receives exactly that.
        if (rateDataMap.get(exchange) != null) {
            List<Double> rateData;
            
            // Apply limit to rate data
            if (rateDataMap.get(exchange).size() > maxPoints) {
                rateData = rateDataMap.get(exchange).subList(
                    rateDataMap.get(exchange).size() - maxPoints,
                    rateDataMap.get(exchange).size()
                );
            } else {
                rateData = rateDataMap.get(exchange);
            }
            
            rates = new Double[rateData.size()];
            rateData.toArray(rates);
            
            // Track the largest absolute rate, padded by 10%
            for (int i = 0; i < rateData.size(); i++) {
                double absValue = rateData.get(i) == null ? 0d : Math.abs(rateData.get(i));
                if (maxAbsRate < absValue) {
                    String valueStr = String.valueOf(absValue * 1.1);
                    maxAbsRate = Float.parseFloat(valueStr);
                }
            }

            // Null and NaN values are filtered out before Math::abs unboxes them. The larger of
            // the largest and smallest absolute values is the largest absolute value, or 0.0 when
            // nothing remains.
            Double max = Math.max(rateData.stream()
                        .filter(FundingRatesDialog::isPresentNumber)
                        .mapToDouble(Math::abs).max().orElse(0.0d),
                    rateData.stream()
                        .filter(FundingRatesDialog::isDefinedNumber)
                        .mapToDouble(Math::abs).min().orElse(0.0d));
            
            // Tick positions symmetric around zero
            tickPositions.add(-max);
            tickPositions.add(-max / 2);
            tickPositions.add(0.0);
            tickPositions.add(max / 2);
            tickPositions.add(max);
        }

        // Draw the chart
        drawChart(categories, rates, prices, tickPositions);
    } catch (Exception e) {
        // Any exception while preparing the data is only logged, and drawChart is not called.
        e.printStackTrace();
        StringBuilder data = new StringBuilder();
        data.append("ee:").append(e.toString());
    }
}

/**
 * Draws the funding-rate area on the left axis and the price line on the right. rateData may be
 * null and yAxisTickPositions may be empty.
 */
private void drawChart(String[] categories, Double[] rateData, Double[] priceData, List<Double> yAxisTickPositions) {
    // The single theme color, for series that set no color of their own, such as the price line.
    colorsTheme = new String[]{"#FFBA07"};

    // The axis text color follows night mode so labels stay readable on either dialog background.
    if (MyApplication.isNightMode) {
        gridColor = "#DCDCDC";
        axisTextColor = "#ffffff";
    } else {
        gridColor = "#60686F";
        axisTextColor = "#000000";
    }

    // Transparent background and empty title; xAxisTickInterval 15 spaces the category labels. The
    // rate series uses threshold 0, so values above zero take the positive color and fill and
    // values below take the negative ones. It sits on yAxis 0, while the price line sits on yAxis
    // 1.
    AAChartModel aaChartModel = new AAChartModel()
            .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
            .title("")
            .colorsTheme(colorsTheme)
            .categories(categories)
            .xAxisVisible(true)
            .xAxisTickInterval(15)
            .yAxisGridLineWidth(0f)
            .xAxisLineWidth(0f)
            .axesTextColor(axisTextColor)
            .series(new AASeriesElement[]{
                new AASeriesElement()
                        .name(context.getResources().getString(R.string.FundingRate))
                        .data(rateData)
                        .color(positiveColor)
                        .negativeColor(negativeColor)
                        .fillColor(this.fillColor)
                        .lineWidth(0.5d)
                        .negativeFillColor(this.negativeFillColor)
                        .threshold(0)
                        .yAxis(0)
                        ,
                new AASeriesElement()
                        .type("line")
                        .name(context.getResources().getString(R.string.Price))
                        .data(priceData)
                        .lineWidth(1)
                        .yAxis(1)
            });

    // areaspline becomes the default type, so the rate series draws as a smoothed area while the
    // price series keeps its explicit line type. A marker radius of 0 hides the point dots.
    AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
            .chart(new AAChart().type("areaspline"))
            .plotOptions(new AAPlotOptions()
                    .series(new AASeries()
                            .marker(new AAMarker()
                                    .radius(0f)))
                    .column(new AAColumn()
                            .grouping(false)
                            .borderWidth(0f)
                            .borderRadius(0f)
                    ));
    
    // Replaces the single y axis with two. The model's own axis gets the fixed symmetric ticks and
    // labels with a percent suffix, and serves yAxis 0. A second axis on the opposite side,
    // without grid lines, serves the price series as yAxis 1.
    aaOptions.yAxisArray(new AAYAxis[]{
            aaOptions.yAxis
                    .tickPositions(yAxisTickPositions.toArray())
                    .gridLineDashStyle("Dash")
                    .gridLineWidth(0.7f)
                    .title(new AATitle().text(""))
                    .labels(new AALabels()
                            .align("left")
                            .x(0f)
                            .formatter(ChartScripts.unitValueSuffixFormatScript(this.symbol, "%"))
                            .style(new AAStyle().color(axisTextColor))
                    ),
            new AAYAxis()
                    .opposite(true)
                    .gridLineWidth(0)
                    .title(new AATitle().text(""))
                    .labels(new AALabels()
                            .align("right")
                            .x(0f)
                            .formatter(ChartScripts.unitValueFormatScript(this.symbol))
                            .style(new AAStyle().color(axisTextColor))
                    )
    });
    // The formatter reads points[0] as the rate, printed with %, and points[1] as the price,
    // printed with $, so it relies on both series being present in that order. The background
    // color string includes an alpha byte.
    AATooltip tooltip = new AATooltip()
            .backgroundColor("#33333390")
            .useHTML(true)
            .style(new AAStyle())
            .formatter(ChartScripts.customScript(this.symbol, "var yValue = this.points[0].y;\n" +
                    "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                    "    s +='<span style=color:'+this.points[0].series.color+';font-size:10px>◉</span>'+"
                    + "this.points[0].series.name + ': ' + yValue +'%';\n" +
                    "    s += '<br/>';\n" +
                    "    s +='<span style=color:'+this.points[1].series.color+';font-size:10px>◉</span>'" +
                    "+ this.points[1].series.name + ': $' + this.points[1].y+'';\n" +
                    "    return s;"));
    aaOptions.tooltip(tooltip);
    // Renders the finished options into the view found in showFundingDialog.
    chartView.aa_drawChartWithChartOptions(aaOptions);
}

   
/**
 * Accepts only non-null, non-NaN values. It serves as a stream filter so that unboxing inside
 * Math::abs never meets null.
 */
private static boolean isPresentNumber(Double cs){
      return (cs != null && !Double.isNaN(cs));
    }


    /**
     * Same test as isPresentNumber, used on the minimum side of the max computation.
     */
    private static boolean isDefinedNumber(Double cs){
      return (cs != null && !Double.isNaN(cs));
    }

}
