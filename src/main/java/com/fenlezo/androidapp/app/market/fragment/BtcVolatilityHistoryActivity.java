/*
 * Shows Bitcoin volatility history as a chart with two y axes: a filled volatility area on the
 * left axis and a price spline on the right. Checking the sixty option asks MarketPresenter2 to
 * load data, and the result arrives through setBtcVolatility. That method thins the three lists,
 * formats the dates, derives the axis ranges into fields and then calls drawChart. drawChart reads
 * those range fields together with the theme colors and text color that initViews sets.
 */
package com.fenlezo.androidapp.app.market.fragment;

import app.chart.script.ChartScripts;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.market.model.BtcVolatilityModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.presenter.MarketPresenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.market.listener.BtcVolatilityView;

import app.util.DateFormats;
import app.util.ListSampler;

/**
 * 比特币波动率 历史数据
 */
public class BtcVolatilityHistoryActivity extends BaseActivity<MarketPresenter2> implements BtcVolatilityView {

    @BindView(R.id.aaChartView)
    AAChartView aaChartView;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.rb_sixty)
    @Nullable
    RadioButton rb_sixty;
    @BindView(R.id.rb_thirty)
    @Nullable
    RadioButton rb_thirty;
    /**
     * textColor, themeColor and selectorDrawable depend on night mode and are set in initViews.
     */
    private String textColor;
    /**
     * Axis bounds are derived in setBtcVolatility and read by drawChart; they hold padded values,
     * not the raw extremes.
     */
    private float priceMax;
    private float priceMin;
    private float volatilityMin;
    private float volatilityMax;
    private String themeColor;
    private int selectorDrawable;
    private String priceLabel;
    /**
     * A three-color chart palette whose first entry depends on night mode.
     */
    private Object[] colorsTheme;
    private Float[] margin = new Float[]{20f, .0f, 30f, .0f};

    /**
     * The same cap is passed to ListSampler for time, volatility and price, so the labels and both
     * series are thinned the same way.
     */
    private int dataPointLimit = 500; // 最大数据点数

    /**
     * 渐变色
     */
    private Map gradientFill() {
        // Vertical fill for the volatility area: one blue fades from 0.8 to 0.1 alpha from top to
        // bottom.
        return AAGradientColor.linearGradient(AALinearGradientDirection.ToBottom, "rgba(30, 144, 255,0.8)", "rgba(30, 144, 255,0.1)");
    }

    /**
     * times labels the x axis, and series holds the full series array (volatility and price).
     * dataSliceSize is the x tick interval.
     */
    private void drawChart(String[] times, Object[] series, int dataSliceSize) {
        // Area is the default series type, and the price series overrides it with spline; the
        // transparent background lets the layout show through.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor("#00000000")
                .margin(margin)
                .categories(times)
                .xAxisLineWidth(.1f)
                .colorsTheme(colorsTheme)
                .xAxisTickInterval(dataSliceSize)
                .axesTextColor(textColor)
                .series(series);
        // Axis index 0, used by the volatility series; its labels get a % suffix and sit inside on
        // the left.
        AAYAxis volatilityLeftAaYAxis = new AAYAxis()
                .visible(true)
                .gridLineWidth(.0f)
                .lineWidth(0.5f)
                .tickWidth(.0f)
                .min(volatilityMin)
                .max(volatilityMax)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5.0f)
                        .formatter(
                                ChartScripts.unitValueSuffixFormatScript(userInfo.getLanguage(), "%")
                        )
                        .style(new AAStyle()
                                .color(textColor)
                        )
                )
                .tickPosition("inside")
                .title(new AATitle()
                        .text("")
                );

        // Axis index 1, used by the price series; opposite puts it on the right, and it draws
        // dashed grid lines that the volatility axis lacks.
        AAYAxis priceYAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(.7)
                .min(priceMin)
                .max(priceMax)
                .labels(new AALabels()
                        .align("right")
                        .x(-5.0f)
                        .formatter(
                                ChartScripts.unitValueFormatScript(userInfo.getLanguage())
                        )
                        .style(new AAStyle()
                                .color(textColor)
                        )
                )
                .tickPosition("inside")
                .title(new AATitle()
                        .text("")
                )
                .opposite(true);

        AAOptions aa_options = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aa_options.legend
                .enabled(true)
                .itemMarginTop(-15.0f)
                .itemStyle(new AAItemStyle().color(textColor))
                .verticalAlign("top")
                .layout("horizontal");
        // Array order sets the axis indexes that the series refer to with yAxis(0) and yAxis(1).
        aa_options.yAxisArray(new AAYAxis[]{volatilityLeftAaYAxis, priceYAxis});
        // The tooltip script expects two points per x value: points[0] is volatility, shown with
        // unitFormat and a %, and points[1] is price, shown with $. Changing the order in which
        // setBtcVolatility adds the series swaps them.
        aa_options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(
                        ChartScripts.customScript(userInfo.getLanguage(),
                                "var yValue = this.points[0].y;\n" +
                                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(yValue)+'%' +'</span><br/>';\n" +
                                        " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:60px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+'$' + this.points[1].y +'</span><br/>';\n" +
                                        "    return s;"

                        )
                )
        );
        aaChartView.aa_drawChartWithChartOptions(aa_options);
    }

    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 presenter) {
        return new MarketPresenter2();
    }

    @Override
    public void finish() {
        super.finish();
        // Sets the exit animations, the counterpart of those set in onCreate.
        this.overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        tvTitleText.setText(getResources().getString(R.string.BitcoinVolatilityHistory));
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            themeColor = "#466BA4";
            selectorDrawable = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            themeColor = "#BBD4F9";
            textColor = "#000000";
            selectorDrawable = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }
        priceLabel = getResources().getString(R.string.Price);
        colorsTheme = new String[]{
                themeColor,
                "#EFB90A",
                "#DC3545"
        };
        rb_thirty.setBackgroundResource(selectorDrawable);
        rb_sixty.setBackgroundResource(selectorDrawable);
        // Only checking rb_sixty triggers a load, and each time it becomes checked it loads again;
        // checking rb_thirty does nothing here.
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sixty) {
                    //数据初始化
                    presenter.loadBtcVolatility();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @OnClick(R.id.title_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_btc_volatility);//设置布局文件
    }

    @Override
    public void setBtcVolatility(BtcVolatilityModel data) {
        // A null result leaves the current chart untouched.
        if (data != null) {
            try {
                // Each list is sampled with dataPointLimit; the lists are untyped, so elements are
                // cast where they are used.
                List time = ListSampler.sampleEvenly(data.getTime(), dataPointLimit);
                List bl = ListSampler.sampleEvenly(data.getBl(), dataPointLimit);
                List price = ListSampler.sampleEvenly(data.getPrice(), dataPointLimit);
                List<String> timeList = new ArrayList<>();
                for (int i = 0; i < time.size(); i++) {
                    // Time entries must be strings; any other type throws ClassCastException,
                    // which the catch below swallows, so no chart is drawn.
                    String timeStamp = (String) time.get(i);
                    timeList.add(DateFormats.formatSlashDate(timeStamp));
                }
                String[] categories = new String[timeList.size()];
                timeList.toArray(categories);
                /**
                 * 数据处理
                 */
                List seriesList = new ArrayList();
                // Volatility bounds pad the data; for example, values from 40 to 80 give an axis
                // from 36 to 90.4. An empty list makes Collections.min throw, so the method ends
                // in the catch with no chart.
                volatilityMin = (float) ((double) Collections.min(bl)*0.9);
                volatilityMax = (float) ((double) Collections.max(bl)*1.13);
                Object[] data1 = new Object[bl.size()];
                bl.toArray(data1);
                // Added first, so it gets yAxis 0 and is points[0] in the tooltip.
                seriesList.add(new AASeriesElement()
                        .name(getResources().getString(R.string.Volatilitys))
                        .lineWidth(.5f)
                        .fillOpacity(.5f)
                        .yAxis(0)
                        .fillColor(gradientFill())
                        .data(data1)
                );
                // Price padding is 10 percent each way; for example, 30000 to 60000 gives an axis
                // from 27000 to 66000.
                priceMin = (float) ((double) Collections.min(price)*0.9);
                priceMax = (float) ((double) Collections.max(price)*1.1);
                Object[] data2 = new Object[price.size()];
                price.toArray(data2);
                seriesList.add(new AASeriesElement()
                        .type("spline")
                        .name("BTC " + priceLabel)
                        .lineWidth(1.0f)
                        .yAxis(1)
                        .data(data2)
                );
                Object[] series = new Object[seriesList.size()];
                seriesList.toArray(series);
                // The tick interval is a quarter of the label count; for example, 500 labels give
                // 125, so a label appears every 125 points. With fewer than 4 labels, integer
                // division gives 0.
                drawChart(categories, series, timeList.size() / 4);
            } catch (Exception e) {
                // Any failure while building the chart, including wrong element types, is printed
                // and the chart is left as it was.
                e.printStackTrace();
            }

        }
    }
}
