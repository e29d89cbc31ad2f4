/*
 * Shows the long/short ratio for two exchanges as two area charts, with Binance data in the first
 * chart and OKX data in the second, each with its own time-range button. initViews picks colors
 * from the night and theme modes, initLabels builds the time labels and their interval codes, and
 * then both data sets are requested from the presenter. The presenter's data comes back through
 * the LongShortChartView methods, which keep at most the last maxPoints entries and hand them to
 * drawChart; drawChart works out the axis ticks and gets the chart options from buildChartOptions.
 * A time button click records which exchange is active in selectedButton before opening the list
 * popup, and the popup's item handler reads that field to decide which interval to change and
 * which data to reload.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.LongShortChartView;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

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
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import app.chart.script.ChartScripts;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import app.data.presenter.ChartDataPresenter;
import com.fenlezo.androidapp.app.home.model.LongShortChartModel;
import app.util.DateFormats;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LongShortChartView so the presenter can deliver chart data, and the generic type
 * makes the inherited presenter a ChartDataPresenter.
 */
public class LongShortActivity extends BaseActivity<ChartDataPresenter> implements LongShortChartView {

    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.iv_see)
    @Nullable
    ImageView ivSee;
    @BindView(R.id.tv_chart_title)
    @Nullable
    TextView tvChartTitle;
    @BindView(R.id.iv_see2)
    @Nullable
    ImageView ivSee2;
    @BindView(R.id.tv_chart_title2)
    @Nullable
    TextView tvChartTitle2;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.aaChartView2)
    @Nullable
    AAChartView aaChartView2;
    @BindView(R.id.rl_title_layout)
    @Nullable
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.tv_time2)
    @Nullable
    TimeSelectButton tvTime2;

    /**
     * Set in initViews and passed unchanged to the chart model as its theme colors.
     */
    private Object[] colorsTheme;
    /**
     * Hex color strings chosen by night mode in initViews, and axesTextColor also styles the axis
     * labels and the legend.
     */
    private String themeTextColor;
    private String axesTextColor;

    /**
     * Series colors set in initViews: the plain colors draw the line and the fill colors shade the
     * area, above and below the series threshold. They are green above and red below when
     * themeMode is 0, and swapped otherwise.
     */
    private Object positiveFillColor;
    private Object negativeFillColor;
    private String positiveColor;
    private String negativeColor;

    /**
     * Passed unchanged to the chart model's margin setting.
     */
    private Float[] chartMargin = {35f, 10f, 35f, 35f};
    private String seriesName;

    /**
     * Localized labels in ascending order from five minutes to twenty-four hours, where index 3 is
     * the one-hour default shown on both buttons.
     */
    private List<String> timeOptions;

    /**
     * Maps each localized label to the interval code sent to the presenter. If two labels were the
     * same string, the later put would replace the earlier one.
     */
    private Map<String, String> intervalByLabel;

    /**
     * The current interval for each exchange. Both start at "1h" to match the default label, and
     * drawChart reads them to choose how x-axis labels are formatted.
     */
    private String binanceInterval = "1h";
    private String okxInterval = "1h";

    /**
     * Only the newest maxPoints entries of a data set are drawn.
     */
    private int maxPoints = 30;
    /**
     * 1 means the Binance button and 2 the OKX button. onClick sets it before opening the popup,
     * and the popup's preselection and item click both read it.
     */
    private int selectedButton = 1;

    /**
     * Builds a JavaScript array literal of single-quoted strings with a trailing comma. For
     * example, {"a","b"} becomes "['a','b',]" and an empty array becomes "[]".
     */
    private String toJsArray(Object[] arr) {
        StringBuilder csv = new StringBuilder();
        for (Object item : arr) {
            csv.append("'").append(item.toString()).append("',");
        }
        return "[" + csv + "]";
    }

    /**
     * For each point this keeps a full date-time string for the tooltip and a short x-axis label.
     * The label is month-day when the exchange's interval is 6h, 12h or 24h and hour-minute
     * otherwise, and an exName other than "OKX" or "Binance" adds no labels at all. Any exception
     * is printed and the chart view is left as it was.
     */
    private void drawChart(String exName, List<LongShortChartModel> data,
                           AAChartView aaChartView) {
        try {
            List<Double> ratios = new ArrayList<>();
            List<String> times = new ArrayList<>();
            // Kept as a raw list because it is only copied into a String[] below.
            List categories = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                times.add(DateFormats.formatSlashDateTimeMinute(data.get(i).getCreateTime()));
                if (exName.equals("OKX")) {
                    if (okxInterval.equals("6h") || okxInterval.equals("12h") || okxInterval.equals(
                            "24h")) {
                        categories.add(DateFormats.formatMonthDay(data.get(i).getCreateTime()));
                    } else {
                        categories.add(DateFormats.formatHourMinute(data.get(i).getCreateTime()));
                    }
                }
                if (exName.equals("Binance")) {
                    if (binanceInterval.equals("6h") || binanceInterval.equals("12h") || binanceInterval.equals(
                            "24h")) {
                        categories.add(DateFormats.formatMonthDay(data.get(i).getCreateTime()));
                    } else {
                        categories.add(DateFormats.formatHourMinute(data.get(i).getCreateTime()));
                    }
                }

                ratios.add(data.get(i).getLongShortRatio());
            }
            String[] timesArray = new String[times.size()];
            times.toArray(timesArray);
            String[] categoriesArray = new String[categories.size()];
            categories.toArray(categoriesArray);
            List ticks = new ArrayList();
            // Callers pass only non-empty lists, so max and min always have a value. The lower
            // bound is 98% of the smallest ratio to leave room below the lowest point.
            Double max = Collections.max(ratios);
            Double min = Collections.min(ratios) * 0.98;
            // When every ratio is below 1, max is mirrored past 1. For ratios from 0.8 to 0.9, min
            // is 0.784 and max becomes 1.216, so the range now crosses 1 and is centered by the
            // block below.
            if (max < 1.0) {
                max = 1.0 - min + 1.0;
            }
            // Five evenly spaced ticks from min to max. For ratios from 1.2 to 1.6, min is 1.176
            // and the step is 0.106, giving 1.176, 1.282, 1.388, 1.494 and 1.6.
            Double step = (max - min) / 4;
            for (int i = 0; i < 5; i++) {
                ticks.add(min + step * i);
            }
            // Center the ticks around 1.0 when the range crosses it
            if (max > 1.0 && min < 1.0) {
                // Takes the larger distance from 1.0 so that both ends are the same distance away.
                // For ratios from 0.9 to 1.5, min is 0.882 and max is 1.5, so tmp is 0.5 and the
                // ticks are 0.5, 0.75, 1.0, 1.25 and 1.5.
                Double tmp = max - 1.0 > 1.0 - min ? max - 1.0 : 1.0 - min;
                max = 1.0 + tmp;
                min = 1.0 - tmp;
                ticks.clear();
                ticks.add(min);
                ticks.add(1.0 - tmp / 2);
                ticks.add(1.0);
                ticks.add(1.0 + tmp / 2);
                ticks.add(max);
            }
            // Values above the threshold take the positive colors and values below it the negative
            // ones. The threshold is 1.0 unless the whole axis lies above 1, in which case it is
            // min and the whole area gets the positive colors.
            double posThreshold = min > 1.0 ? min : 1.0;
            Object[] data1 = new Object[ratios.size()];
            ratios.toArray(data1);
            // A single smoothed area series on the first y axis, with thin lines and separate
            // colors and fills for each side of the threshold.
            AASeriesElement[] seriesArray = new AASeriesElement[]{
                    new AASeriesElement()
                            .type("areaspline")
                            .name(seriesName)
                            .lineWidth(0.5)
                            .color(positiveColor)
                            .negativeColor(negativeColor)
                            .fillColor(positiveFillColor)
                            .negativeFillColor(negativeFillColor)
                            .threshold(posThreshold)
                            .yAxis(0)
                            .data(data1)
            };
            // Wrapped into an Object[] because buildChartOptions and the chart model take series
            // as plain objects.
            List seriesList = new ArrayList();
            seriesList.add(seriesArray[0]);
            Object[] seriesArray2 = new Object[seriesList.size()];
            seriesList.toArray(seriesArray2);
            AAOptions options = buildChartOptions(timesArray, seriesArray2, categoriesArray,
                    ticks.toArray());

            // Renders on the view passed in, so the same method can serve either chart.
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an explanatory popup centered above the tapped info icon, and only while the activity
     * is not finishing. Any exception is printed and nothing is shown.
     */
    private void showInfoPopup(Activity context, View view) {
        try {
            if (!context.isFinishing()) {

                View popView = LayoutInflater.from(context).inflate(R.layout.pop_see, null);
                TextView title = popView.findViewById(R.id.title_pop);
                title.setText(getResources().getString(R.string.LongsvsShortsPeople));
                //创建并显示popWindow
                PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the popup's natural
                // size before it is shown, and that size is needed to position it.
                popView.measure(0, 0);
                int x = popView.getMeasuredWidth();
                int y = popView.getMeasuredHeight();
                int[] location = new int[2];
                // A background is set along with outside-touchable and focusable, so a touch
                // outside the popup can close it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                //获取需要在其上方显示的控件的位置信息;
                view.getLocationOnScreen(location);
                //在控件上方显示 popwindow
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        location[0] + view.getWidth() / 2 - x / 2, location[1] - y);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                        popupWindow.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a list of time labels just below the tapped button, as wide as the button and six
     * button heights tall. The timeOptions parameter hides the field of the same name, although
     * onClick passes that field, so both are the same list.
     */
    private void showTimePopup(Activity context, TimeSelectButton textView, List<String> timeOptions) {
        if (context.isFinishing()) return;
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
        int width = textView.getWidth();
        PopupWindow popupWindow = new PopupWindow(popView, width, textView.getHeight() * 6);
        popView.measure(0, 0);
        int[] location = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        textView.getLocationOnScreen(location);
        popupWindow.showAsDropDown(textView);
        RecyclerView lstView = popView.findViewById(R.id.pop_list);
        PopCoinAdapter mAdapter = new PopCoinAdapter();

        lstView.setLayoutManager(new MyGridLayoutManager(this, 1));
        lstView.setAdapter(mAdapter);
        mAdapter.setList(timeOptions);
        try {
            // Highlights the label that matches the active button's current text. indexOf gives -1
            // when no label matches.
            if (selectedButton == 1) {
                mAdapter.setSelectedPosition(this.timeOptions.indexOf(tvTime.getText().toString()));
            } else if (selectedButton == 2) {
                mAdapter.setSelectedPosition(this.timeOptions.indexOf(tvTime2.getText().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, final int position) {
                try {
                    if (selectedButton == 1) {
                        // Turns the tapped label into an interval code, and a label missing from
                        // the map becomes the text "null". The button text is then updated and
                        // that exchange's data is requested again.
                        binanceInterval = "" + intervalByLabel.get(timeOptions.get(position));
                        tvTime.setText(timeOptions.get(position));
                        presenter.loadBinanceTradingData(binanceInterval);
                    } else if (selectedButton == 2) {
                        okxInterval = "" + intervalByLabel.get(timeOptions.get(position));
                        tvTime2.setText(timeOptions.get(position));
                        presenter.loadOkxTradingData(okxInterval);
                    }

                    if (isActive() && popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // The highlight is updated after the reload request, so the list shows the new
                    // choice if it is shown again.
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isActive() && popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the base options from a chart model: transparent background, no titles or markers, no
     * grid or x-axis lines, and a label every sixth category. The returned options then get a
     * custom y axis, legend and tooltip.
     */
    private AAOptions buildChartOptions(String[] times, Object[] seriesArray, String[] labelsText,
                                        Object[] ticksArray) {
        //图表配置
        AAChartModel chartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .stacking("normal")//Enable chart column stacking
                .subtitle("")
                .markerRadius(0)//Marker Bubble width
                .margin(chartMargin)
                .colorsTheme(colorsTheme)
                .categories(labelsText)
                .yAxisGridLineWidth(0f)
                .xAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)//hide x scale
                .yAxisTitle("")
                .xAxisTickInterval(6)//x轴分布
                .axesTextColor(axesTextColor)
                .series(seriesArray);
        //y轴
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .tickPositions(ticksArray)
                .labels(new AALabels()
                        .align("right")
                        .x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(axesTextColor)))
                .tickPosition("inside")
                .title(new AATitle()
                        .text(""));

        //图例
        AALegend legend = new AALegend()
                .enabled(true)
                .itemStyle(new AAItemStyle().color(axesTextColor))
                .floating(true)
                .layout("horizontal")
                .align("left")
                .x(0f)
                .verticalAlign("top")
                .y(-10f);

        // The y axis array, legend and tooltip are set on the options returned here, so they
        // replace whatever the model produced for those parts.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        aaOptions.yAxisArray(new AAYAxis[]{yAxis})
                .legend(legend);
        // Embeds the full date-time strings so that the tooltip can show times[this.point.index],
        // a longer form than the short axis label.
        String timesJs = toJsArray(times);
        // Points with y at or above 1 get a marker in the positive color and the rest get one in
        // the negative color. For example, 1.25 is shown in positiveColor and 0.95 in
        // negativeColor.
        String javascriptFunction = String.format("let times = %s;\n"
                + "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n"
                + "if (this.point.y >= 1) {\n"
                + " s += '<span style=color:" + positiveColor
                + ";font-size:11px>\u25C9</span>'"
                + "+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span>"
                + " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:50px;>'"
                + "+ unitFormat(this.point.y) +'</span>';\n"
                + "} else {\n"
                + " s += '<span style=color:" + negativeColor
                + ";font-size:11px>\u25C9</span>'"
                +
                "+'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span>"
                + " <span style=display:inline-block;text-align:right;display:-moz-inline-box;"
                + "display:inline-block;width:50px;>'"
                + "+ unitFormat(this.point.y) +'</span>';\n"
                + "}\n"
                + "return s ;", timesJs);

        // A shared tooltip is off, so each tooltip covers a single point, and HTML is enabled so
        // the span markup in the script is rendered.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .shared(false)
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(),
                        javascriptFunction))
        );
        return aaOptions;
    }

    /**
     * Builds the nine localized labels, sets both buttons to the one-hour label and fills the map
     * from label to interval code. It also colors both chart titles for the current night mode,
     * and it needs the bound views to be present.
     */
    private void initLabels() {
        Resources resources = getResources();
        String min = resources.getString(R.string.FiveMinutes);
        String fftime = resources.getString(R.string.fifteen_minutes);
        String tftime = resources.getString(R.string.thirty_minutes);
        String onehour = resources.getString(R.string.Onehour);
        String twohour = resources.getString(R.string.Twohour);
        String fourhour = resources.getString(R.string.Fourhour);
        String sixhour = resources.getString(R.string.Sixhour);
        String twelve = resources.getString(R.string.Twelvehour);
        String twentyFour = resources.getString(R.string.TwentyFourhour);
        timeOptions = new ArrayList<>();
        timeOptions.add(min);
        timeOptions.add(fftime);
        timeOptions.add(tftime);
        timeOptions.add(onehour);
        timeOptions.add(twohour);
        timeOptions.add(fourhour);
        timeOptions.add(sixhour);
        timeOptions.add(twelve);
        timeOptions.add(twentyFour);
        tvTime.setText(timeOptions.get(3));
        tvTime2.setText(timeOptions.get(3));

        intervalByLabel = new HashMap<>();
        intervalByLabel.put(min, "5m");
        intervalByLabel.put(fftime, "15m");
        intervalByLabel.put(tftime, "30m");
        intervalByLabel.put(onehour, "1h");
        intervalByLabel.put(twohour, "2h");
        intervalByLabel.put(fourhour, "4h");
        intervalByLabel.put(sixhour, "6h");
        intervalByLabel.put(twelve, "12h");
        intervalByLabel.put(twentyFour, "24h");
        if (MyApplication.isNightMode) {
            tvChartTitle.setTextColor(getResources().getColor(R.color.fff));
            tvChartTitle2.setTextColor(getResources().getColor(R.color.fff));
        } else {
            tvChartTitle.setTextColor(getResources().getColor(R.color.OOO));
            tvChartTitle2.setTextColor(getResources().getColor(R.color.OOO));
        }
    }


    /**
     * Receives Binance data and ignores null or empty lists. Above maxPoints only the newest
     * entries are kept, so 50 points become subList(20, 50).
     */
    @Override
    public void showLongShortChart(List<LongShortChartModel> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (data.size() > maxPoints) {
            drawChart("Binance", data.subList(data.size() - maxPoints, data.size()), aaChartView);
        } else {
            drawChart("Binance", data, aaChartView);
        }
    }

    /**
     * Receives OKX data and applies the same trimming as showLongShortChart, but draws into the
     * second chart.
     */
    @Override
    public void showLongShortList(List<LongShortChartModel> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (data.size() > maxPoints) {
            drawChart("OKX", data.subList(data.size() - maxPoints, data.size()), aaChartView2);
        } else {
            drawChart("OKX", data, aaChartView2);
        }
    }

    @OnClick({R.id.title_close, R.id.iv_see, R.id.iv_see2, R.id.tv_time, R.id.tv_time2})
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_see:
                showInfoPopup(this, ivSee);
                break;
            case R.id.iv_see2:
                showInfoPopup(this, ivSee2);
                break;
            case R.id.tv_time:
                selectedButton = 1;
                showTimePopup(this, tvTime, timeOptions);
                break;
            case R.id.tv_time2:
                selectedButton = 2;
                showTimePopup(this, tvTime2, timeOptions);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation after the activity finishes.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide-in animation when the activity opens.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);

    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_longshort);
    }


    /**
     * Sets the title, series name and night-mode icons and backgrounds, then chooses the series
     * colors by themeMode. The colors and labels are set before both data requests because drawing
     * reads them.
     */
    @Override
    protected void initViews() {
        tvTitleText.setText(R.string.LongsvsShortsPeople);
        seriesName = getResources().getString(R.string.LongsShortsRatio);
        if (MyApplication.isNightMode) {
            themeTextColor = "#ffffff";
            axesTextColor = "#ffffff";
            ivSee.setImageResource(R.mipmap.see_n);
            ivSee2.setImageResource(R.mipmap.see_n);
            tvTime.setBackgroundResource(R.drawable.time_selector_bg_n);
            tvTime2.setBackgroundResource(R.drawable.time_selector_bg_n);
        } else {
            themeTextColor = "#888888";
            axesTextColor = "#000000";
            ivSee.setImageResource(R.mipmap.see);
            ivSee2.setImageResource(R.mipmap.see);
            tvTime.setBackgroundResource(R.drawable.time_selector_bg_w);
            tvTime2.setBackgroundResource(R.drawable.time_selector_bg_w);
        }

        // A two-entry theme of a fixed green and the theme text color.
        colorsTheme = new String[]{
                "#08CC49",
                themeTextColor,

        };

        // In each mode the above-threshold fill runs from alpha 0 at stop 0.0 to 0.5 at stop 1.0,
        // and the below-threshold fill runs the other way. Only which hue goes on which side
        // changes between modes.
        if (MyApplication.themeMode == 0) {
            positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
            negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
            AALinearGradientDirection direction = AALinearGradientDirection.ToTop;
            positiveFillColor = AAGradientColor.linearGradient(
                    direction,
                    new Object[][]{
                            {0.0, AAColor.AARgba(8, 204, 73, 0f)},
                            {1.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                    }
            );
            negativeFillColor = AAGradientColor.linearGradient(
                    direction,
                    new Object[][]{
                            {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                            {1.0, AAColor.AARgba(255, 51, 51, 0f)},
                    }
            );
        } else {
            AALinearGradientDirection direction = AALinearGradientDirection.ToTop;
            negativeFillColor = AAGradientColor.linearGradient(
                    direction,
                    new Object[][]{
                            {0.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                            {1.0, AAColor.AARgba(8, 204, 73, 0f)},
                    }
            );
            positiveFillColor = AAGradientColor.linearGradient(
                    direction,
                    new Object[][]{
                            {0.0, AAColor.AARgba(255, 51, 51, 0f)},
                            {1.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                    }
            );
            negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
            positiveColor = AAColor.AARgba(255, 1, 1, 0.7f);
        }

        initLabels();
        presenter.loadBinanceTradingData(binanceInterval);
        presenter.loadOkxTradingData(okxInterval);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

}
