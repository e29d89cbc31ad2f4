/*
 * Shows a fear/greed index screen. initViews asks the presenter for index history, and the answer
 * arrives in showIndexHistory, which stores the series and then refreshes the statistics block and
 * the chart, in that order. The first history entry supplies parallel lists of index values,
 * prices and dates, with the newest day last. The dayRange field is set by the radio-button filter
 * and limits every computation to the newest N entries, where 0 means all entries. Both refresh
 * paths read the shared fields values, history and dayRange, and updateStatistics can rewrite
 * dayRange before updateChart reads it.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.IndexHistoryView;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAZonesElement;
import com.fenlezo.androidapp.app.home.model.IndexHistoryModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.ArcSegmentView;
import com.fenlezo.androidapp.view.RoundCornerProgressBar;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.presenter.ChartDataPresenter;

import app.util.DateFormats;
import app.util.NumberFormatUtils;

/**
 * Views are bound through ButterKnife annotations, and data reaches the screen only through the
 * IndexHistoryView callback.
 */
public class GreedFearActivity extends BaseActivity<ChartDataPresenter> implements IndexHistoryView {


    @BindView(R.id.rl_title_layout)
    @Nullable
    RelativeLayout rlTitleLayout;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_ih_index)
    @Nullable
    TextView tvIhIndex;
    @BindView(R.id.tv_greedy_text)
    @Nullable
    TextView tvGreedyText;
    @BindView(R.id.tv_content)
    @Nullable
    TextView tvContent;
    @BindView(R.id.iv_logo3)
    @Nullable
    ImageView iv_logo3;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_30)
    RadioButton rb30;
    @BindView(R.id.rb_365)
    RadioButton rb365;
    @BindView(R.id.ll_date)
    RadioGroup llDate;

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.pieChartView)
    @Nullable
    AAChartView pieChartView;


    /**
     * The full index series from the newest history, newest value last. It is null until the first
     * response, and updateStatistics treats null as a signal to request the data again.
     */
    private List<Double> values;
    /**
     * The whole presenter response; only element 0 is ever read, by updateChart.
     */
    private List<IndexHistoryModel> history;
    private String chartTitle;
    private String greedLabel;
    private String extremeGreedLabel;
    private String neutralLabel;
    private String fearLabel;

    @BindView(R.id.ll_next_Crypto)
    @Nullable
    LinearLayout llNextCrypto;

    /**
     * Label colour for both y axes: white in night mode and black otherwise. It is set in
     * initViews before any chart is drawn.
     */
    private String axisColor;

    private String extremeFearLabel;

    /**
     * Price extremes of the shown window. updateChart computes them and drawChart passes them to
     * the hidden price axis, so the price line fills the chart height.
     */
    private double maxPrice;
    private double minPrice;


    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // The passed-in presenter is ignored, and a new ChartDataPresenter is returned.
        return new ChartDataPresenter();
    }

    @Override
    protected void initData() {
        // Only sets the layout; view setup and the data request happen in initViews.
        setContentView(R.layout.activity_greedfear);
    }



    /**
     * The resolved text colour for the range buttons and labels; selectorBackground below holds a
     * drawable resource id, not a colour.
     */
    private int textColor;
    private  int selectorBackground;

    private String daysSuffix;

    /**
     * Shows the reading from daysAgo entries before the end of values, so daysAgo 2 is the entry
     * just before the newest. The double is truncated to int. A value outside 0..100 keeps only
     * the bare number, with no band label or background.
     */
    private void showHistoricalValue(int daysAgo, TextView label) {
        int index = values.size() - daysAgo;
        double value = values.get(index);
        int greedFearValue = (int) value;
        label.setText(Integer.toString(greedFearValue));
        if(greedFearValue>=0&&greedFearValue<=100){

            int[] backgrounds = {
                    R.drawable.greed_fear_1,
                    R.drawable.greed_fear_2,
                    R.drawable.greed_fear_3,
                    R.drawable.greed_fear_4,
                    R.drawable.greed_fear_5
            };

            int[] texts = {
                    R.string.ExtremeFear,
                    R.string.Fear,
                    R.string.Neutral,
                    R.string.Greed,
                    R.string.ExtremeGreed
            };

            // 根据value确定背景和文本的索引
            int rate =greedFearValue==0?0:(greedFearValue-1)/20;
            // Buckets of 20 with inclusive upper bounds: 0 and 1..20 give 0, 21..40 give 1, up to
            // 81..100 giving 4. For example, 61 gives 60/20 = 3, which is Greed. Within 0..100 the
            // largest result is 99/20 = 4, so the clamp only guards the five-entry arrays.
            int  backgroundIndex = rate>=5?4:rate;
            int textIndex = rate>=5?4:rate; // 保持与背景索引一致

            // 设置背景和文本
            label.setBackground(getResources().getDrawable(backgrounds[backgroundIndex]));
            // Replaces the bare number written earlier, for example 45 becomes "45 - " followed by
            // the Neutral string.
            label.setText(greedFearValue + " - " + getResources().getString(texts[textIndex]));
        }
    }


    @Override
    public void showIndexHistory(List<IndexHistoryModel> history) {
        try{
             values = history.get(0).getValues();
            // Runs before updateChart because it may replace dayRange with the series length, and
            // updateChart then uses that value for its trimming.
            updateStatistics() ;
            this.history = history;
            updateChart();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetTextI18n")
    private void updateStatistics() {
        if (values != null) {
            List<Double> filteredData = new ArrayList<>();
            // A dayRange of 0 (all), or a window at least as long as the data, takes the else
            // branch, which sets dayRange to the data length. For example, 365 with 200 values
            // gives dayRange 200, so percentages divide by 200 and the field keeps 200 until the
            // filter changes.
            if (values.size() > dayRange && dayRange!= 0) {
                filteredData.addAll(values.subList(values.size() - dayRange, values.size()));
            } else {
                dayRange = values.size();
                filteredData.addAll(values);
            }

            // These need at least 31 entries. Fewer throws, and when called from the date filter
            // nothing catches it.
            showHistoricalValue(2, Yesterday);
            showHistoricalValue(8,LastWeek);
            showHistoricalValue(31,LastMonth);

            int extremeFearCount = 0;
            int fearCount = 0;
            int neutralCount = 0;
            int greedCount = 0;
            int extremeGreedCount = 0;

            // Bands match the label ranges in updateChart: 0..20 inclusive, then each upper bound
            // inclusive. So 20.0 counts as extreme fear and 20.5 as fear. Values below 0 or above
            // 100 are counted nowhere, so the five counts can sum to less than the window size.
            for (int i = 0; i < filteredData.size(); i++) {
                double value = filteredData.get(i);
                if (value >= 0 && value <= 20) {
                    extremeFearCount++;
                } else if (value > 20 && value <= 40) {
                    fearCount++;
                } else if (value > 40 && value <= 60) {
                    neutralCount++;
                } else if (value > 60 && value <= 80) {
                    greedCount++;
                } else if (value > 80 && value <= 100) {
                    extremeGreedCount++;
                }
            }

            // Rows are filled in band order, from extreme fear in row 1 to extreme greed in row 5.
            updateProgress(tv_gf1,extremeFearCount,progressBar1);
            updateProgress(tv_gf2,fearCount,progressBar2);
            updateProgress(tv_gf3,neutralCount,progressBar3);
            updateProgress(tv_gf4,greedCount,progressBar4);
            updateProgress(tv_gf5,extremeGreedCount,progressBar5);


        } else {
            presenter.loadIndexHistoryDefault();
        }
    }

    /**
     * Window size in entries, counted from the newest. It starts at 365 to match the rb_365
     * option; setupDateFilter changes it, and updateStatistics can overwrite it.
     */
    private int dayRange = 365;

    @SuppressLint("SetTextI18n")
    private void updateProgress(TextView view, int count, RoundCornerProgressBar bar) {
        double rate = count * 100.0 / dayRange;
        if (rate > 0) {
            view.setText(count + " " + daysSuffix + "(" + NumberFormatUtils.formatUpTo2(rate) + "%)");
        } else {
            view.setText(count + " " + daysSuffix + "(0%)");
        }
        view.setTextColor(textColor);
        bar.setProgress((int) rate);
    }

    /**
     * Rebuilds the header value, the arc gauge, the band label and the dual-axis chart from the
     * newest dayRange entries. Any exception, such as Collections.max on an empty price list, is
     * printed and ends the update early.
     */
    private void updateChart() {
        try {
            if (history == null) {
                return;
            }
            IndexHistoryModel history = this.history.get(0);

            // Copies are used when no trimming is needed. Trimming replaces them with subList
            // views of the model's own lists.
            List<Double> values = new ArrayList<>(history.getValues());
            List<Double> prices = new ArrayList<>(history.getPrices());
            List<String> dates = this.history.get(0).getDates();

            // Values and prices are trimmed independently, so both lists must have the same length
            // for the two series to stay aligned with the dates.
            if (dayRange != 0 && values.size() > dayRange) {
                values = history.getValues().subList(history.getValues().size() - dayRange, history.getValues().size());
                prices = history.getPrices().subList(history.getPrices().size() - dayRange, history.getPrices().size());
            }

            maxPrice = Collections.max(prices);
            minPrice = Collections.min(prices);

            Object[] valuesArray = new Object[values.size()];
            values.toArray(valuesArray);

            // The newest value, after truncateDecimal, drives the big number, the arc text and the
            // arc pointer. Integer.parseInt below requires that string to be a whole number.
            String indexValue = NumberFormatUtils.truncateDecimal(values.get(values.size() - 1) + "");
            tvIhIndex.setText(indexValue);
            tvArcIndex.setText(indexValue);
            arcSegmentView.setPointerValue(Float.parseFloat(indexValue));

           int ihIndex = Integer.parseInt(indexValue);
            // Uses the same bands as the counting in updateStatistics. A value outside 0..100
            // leaves the label's text and background unchanged.
            if (ihIndex >= 0 && ihIndex <= 20) {
                // 恐慌区间
                tvGreedyText.setText(extremeFearLabel);
                tvGreedyText.setBackground(getResources().getDrawable(R.drawable.greed_fear_1));
            } else if (ihIndex > 20 && ihIndex <= 40) {
                // 恐惧区间
                tvGreedyText.setText(fearLabel);
                tvGreedyText.setBackground(getResources().getDrawable(R.drawable.greed_fear_2));
            } else if (ihIndex > 40 && ihIndex <= 60) {
                // 中立区间
                tvGreedyText.setText(neutralLabel);
                tvGreedyText.setBackground(getResources().getDrawable(R.drawable.greed_fear_3));
            } else if (ihIndex > 60 && ihIndex <= 80) {
                // 贪婪区间
                tvGreedyText.setText(greedLabel);
                tvGreedyText.setBackground(getResources().getDrawable(R.drawable.greed_fear_4));
            } else if (ihIndex > 80 && ihIndex <= 100) {
                // 极度贪婪区间
                tvGreedyText.setText(extremeGreedLabel);
                tvGreedyText.setBackground(getResources().getDrawable(R.drawable.greed_fear_5));
            }




            // Dates are trimmed with the same window so the category labels match the length of
            // the trimmed series.
            if (dayRange != 0 && dates.size() > dayRange) {
                dates = history.getDates().subList(history.getDates().size() - dayRange, history.getDates().size());
            }

            List<String> formattedDates = new ArrayList<>();
            for (int i = 0; i < dates.size(); i++) {
                formattedDates.add(DateFormats.formatSlashDate(dates.get(i)));
            }

            String[] datesArray = new String[formattedDates.size()];
            formattedDates.toArray(datesArray);

            List<Object> seriesElements = new ArrayList<>();

            // The index series on axis 0 colours itself by zones. Each zone covers values up to
            // its bound (20, 40, 60, 80), and the last zone has no bound and covers everything
            // above 80. The colours match the plot bands drawn behind the line.
            AASeriesElement series1 = new AASeriesElement()
                    .name(chartTitle)
                    .lineWidth(1.3f)
                    .yAxis(0)
                    .zones(new AAZonesElement[]{
                                    new AAZonesElement().value(20).color("#e07054"),
                                    new AAZonesElement().value(40).color("#f6a261"),
                                    new AAZonesElement().value(60).color("#ebc669"),
                                    new AAZonesElement().value(80).color("#93d900"),
                                    new AAZonesElement().color("#14c784")
                            }
                    )
                    .data(valuesArray);

            // Price line on axis 1, the hidden axis whose min and max come from this same price
            // window.
            AASeriesElement series2 = new AASeriesElement()
                    .type("spline")
                    .name(getResources().getString(R.string.Price))
                    .data(prices.toArray())
                    .color("#bfbfbf")
                    .lineWidth(1.3)
                    .yAxis(1);

            // Order matters here: the tooltip script reads points[0] as the index and points[1] as
            // the price.
            seriesElements.add(series1);
            seriesElements.add(series2);

            Object[] seriesArray = new Object[seriesElements.size()];
            seriesElements.toArray(seriesArray);

            drawChart(seriesArray, datesArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero chart margins on all four sides, passed to the chart model.
     */
    private Float[] margin = {0f, 0f, 0f, 0f};

    /**
     * Builds chart options from the series and date labels, renders them into aaChartView, and
     * then shows the logo image.
     */
    private void drawChart(Object[] data, String[] dates) {

        // An xAxisTickInterval of dates.length / 3 shows about three date labels; for example, 30
        // dates give an interval of 10.
        AAChartModel chartModel = new AAChartModel()
                .chartType("spline")
                .backgroundColor("#00000000")
                .title("")
                .subtitle("")
                .margin(margin)
                .categories(dates)
                .yAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .dataLabelsEnabled(false)
                .xAxisTickInterval(dates.length / 3)
                .series(data)
                ;

        // Background bands on the index axis, one per 20-point range. Only the two outer bands get
        // a fill, which depends on night mode; the middle three are transparent and show only a
        // coloured label.
        AAPlotBandsElement[] zones = {
                createPlotBand(0, 20, getResources().getString(R.string.ExtremeFear), MyApplication.isNightMode? "#3A2424":"#fef2f4", "#e07054"),
                createPlotBand(20, 40, getResources().getString(R.string.Fear), "#00000000", "#f6a261"),
                createPlotBand(40, 60, getResources().getString(R.string.Neutral), "#00000000", "#ebc669"),
                createPlotBand(60, 80, getResources().getString(R.string.Greed), "#00000000", "#93d900"),
                createPlotBand(80, 100, getResources().getString(R.string.ExtremeGreed), MyApplication.isNightMode?"#1F4330":"#e9fcf6", "#14c784")
        };

        // The visible index axis has fixed ticks from 0 to 100 in steps of 20, so the bands line
        // up with the tick positions whatever the data.
        AAYAxis yAxis1 = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .tickPositions(new Object[]{0, 20, 40, 60, 80, 100})
                .labels(new AALabels()
                        .align("left")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(axisColor)))
                .tickPosition("inside")
                .plotBands(zones)
                .title(new AATitle().text(""));

        // The second axis is hidden and spans exactly the price min to max, so the price curve
        // covers the full height next to the 0..100 index.
        AAOptions options = AAOptionsConstructor.configureChartOptions(chartModel)
                .chart(new AAChart().type("spline"))
                .yAxisArray(new AAYAxis[]{
                        yAxis1,
                        new AAYAxis()
                                .visible(false)
                                .opposite(false)
                                .max(maxPrice)
                                .min(minPrice)
                                .gridLineWidth(0f)
                                .offset(0)
                                .labels(new AALabels()
                                        .align("right")
                                        .x(0f)
                                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                                        .style(new AAStyle().color(axisColor)))
                                .title(new AATitle().text(""))
                });

        // The tooltip script colours the index marker by its band, then shows the date, the index
        // with its series name, and the second point's price with a dollar sign.
        options.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(userInfo.getLanguage(),"var yValue = this.points[0].y;\n" +
                        "    var color;\n" +
                        "    if (yValue >= 0 && yValue <= 20) {\n" +
                        "        color = '#e07054';\n" +
                        "    } else if (yValue >= 21 && yValue <= 40) {\n" +
                        "        color = '#f6a261';\n" +
                        "    } else if (yValue >= 41 && yValue <= 60) {\n" +
                        "        color = '#ebc669';\n" +
                        "    } else if (yValue >= 61 && yValue <= 80) {\n" +
                        "        color = '#93d900';\n" +
                        "    } else if (yValue >= 81 && yValue <= 100) {\n" +
                        "        color = '#14c784';\n" +
                        "    }\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        "    s +='<span style=color:'+color+';font-size:10px>\u25C9</span>'+this.points[0].series.name + ': ' + yValue ;\n" +
                        "    s += '<br/>';\n" +
                        "    s +='<span style=color:'+this.points[1].series.color+';font-size:10px>\u25C9</span>'+ this.points[1].series.name + ': $' + this.points[1].y+'';\n" +
                        "    return s;")));


        aaChartView.aa_drawChartWithChartOptions(options);
        // The logo appears only once a chart has been drawn.
        iv_logo3.setVisibility(View.VISIBLE);
    }
    /**
     * Five progress bars, one per band from extreme fear to extreme greed, each paired with the
     * tv_gf row of the same number.
     */
    @BindView(R.id.progressBar1)
    @Nullable
    RoundCornerProgressBar progressBar1;
    @BindView(R.id.progressBar2)@Nullable
    RoundCornerProgressBar progressBar2;
    @BindView(R.id.progressBar3)@Nullable
    RoundCornerProgressBar progressBar3;
    @BindView(R.id.progressBar4)@Nullable
    RoundCornerProgressBar progressBar4;
    @BindView(R.id.progressBar5)@Nullable
    RoundCornerProgressBar progressBar5;
    @BindView(R.id.tv_gf1)
    @Nullable
    TextView tv_gf1;
    @BindView(R.id.tv_gf2)
    @Nullable
    TextView tv_gf2;
    @BindView(R.id.tv_gf3)
    @Nullable
    TextView tv_gf3;
    @BindView(R.id.tv_gf4)
    @Nullable
    TextView tv_gf4;
    @BindView(R.id.tv_gf5)
    @Nullable
    TextView tv_gf5;
    /**
     * Filled by showHistoricalValue with the readings 1, 7 and 30 entries before the newest.
     */
    @BindView(R.id.Yesterday)
    @Nullable
    TextView Yesterday;
    @BindView(R.id.LastWeek)
    @Nullable
    TextView LastWeek;
    @BindView(R.id.LastMonth)
    @Nullable
    TextView LastMonth;
    @BindView(R.id.tv_Arc_index)
    @Nullable
    TextView tvArcIndex;
    /**
     * Gauge whose pointer updateChart sets from the newest index value.
     */
    @BindView(R.id.arcSegmentView)
    @Nullable
    ArcSegmentView arcSegmentView;
    @OnClick({R.id.title_close})
    @Optional
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the screen in from the bottom while the previous screen stays still; finish plays
        // the reverse.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }


    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so the slide-down exit replaces the default exit animation.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }



    @Override
    protected void initViews() {
        Resources resources = getResources();
        chartTitle = resources.getString(R.string.CryptoFearGreedIndex);
        extremeGreedLabel =resources.getString(R.string.ExtremeGreed);
        greedLabel =resources.getString(R.string.Greed);
        neutralLabel =resources.getString(R.string.Neutral);
        fearLabel =resources.getString(R.string.Fear);
        extremeFearLabel =resources.getString(R.string.ExtremeFear);
        tvTitleText.setText(getResources().getText(R.string.CryptoFearGreedIndex));
        daysSuffix = getResources().getString(R.string.days);
        // Night mode picks the light text colour, the night logo and darker backgrounds; the else
        // branch applies the day set.
        if (MyApplication.isNightMode) {
            textColor = resources.getColor(R.color.fff);
            iv_logo3.setImageResource(R.mipmap.chartlogonight);
            selectorBackground =  R.drawable.base_rb_select_n;
            llDate.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            axisColor = "#ffffff";
            linearLayout1.setBackgroundResource(R.drawable.liq_item_bg_n);
            llNextCrypto.setBackgroundResource(R.drawable.liq_item_bg_n);
        } else {
            textColor = resources.getColor(R.color.OOO);
            iv_logo3.setImageResource(R.mipmap.chartlogoday);
            selectorBackground = R.drawable.base_rb_select_w;
            llDate.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            axisColor = "#000000";
            linearLayout1.setBackgroundResource(R.drawable.liq_item_bg_w);
            llNextCrypto.setBackgroundResource(R.drawable.liq_item_bg_w);

        }

        rb_all.setTextColor(textColor);
        rb7.setTextColor(textColor);
        rb30.setTextColor(textColor);
        rb365.setTextColor(textColor);

        rb_all.setBackgroundResource(selectorBackground);
        rb7.setBackgroundResource(selectorBackground);
        rb30.setBackgroundResource(selectorBackground);
        rb365.setBackgroundResource(selectorBackground);

        tvGreedyText.setTextColor(textColor);
        presenter.loadIndexHistoryDefault();

        // Keeps horizontal drags with the chart. On each move, if horizontal travel since the down
        // event exceeds vertical travel, the parent is told not to intercept; for example, dx 40
        // and dy 10 keeps the gesture. Returning false leaves the chart's own touch handling
        // active.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
        setupDateFilter();
    }


    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;

    /**
     * Each range button sets dayRange (7, 30, 365, or 0 for all) and then reruns both refreshes in
     * the same order as showIndexHistory. An unmatched id leaves dayRange unchanged but still
     * triggers the refresh.
     */
    private void setupDateFilter() {
        llDate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_7:
                    dayRange = 7;
                    break;
                case R.id.rb_30:
                    dayRange = 30;
                    break;
                case R.id.rb_365:
                    dayRange = 365;
                    break;
                case R.id.rb_all:
                    dayRange = 0;
                    break;
            }
            updateStatistics();
            updateChart();
        });
    }

    /**
     * Builds one y-axis band from start to end with the given fill. Its label is bold in
     * fontColor, left-aligned 10 px in from the edge and vertically centred.
     */
    private AAPlotBandsElement createPlotBand(int start, int end, String label, String fillColor, String fontColor) {
        return new AAPlotBandsElement()
                .from(start)
                .to(end)
                .label(new AALabel()
                        .text(label)
                        .style(new AAStyle()
                                .color(fontColor)
                                .fontWeight("bold"))
                        .align("left")
                        .x(10)
                        .verticalAlign("middle")
                        .rotation(0))
                .color(fillColor);
    }
}
