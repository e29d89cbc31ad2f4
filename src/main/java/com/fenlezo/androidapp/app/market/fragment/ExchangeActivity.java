/*
 * Shows the detail screen for one exchange. It has a header with open interest, volume,
 * liquidation and options figures, a column chart that ranks up to 40 symbols by the chosen
 * metric, and an area chart of BTC long/short ratio history. initViews reads the exchange name and
 * logo from the launching intent, builds the exchange-id and interval-id tables, wires the two
 * radio groups and asks the presenter for the exchange info and the symbol ranking. Results come
 * back through the ExchangeView callbacks, which draw into the bound views. The fields
 * exchangeName, selectedMetric and interval hold the user's current choices, which the listeners,
 * the presenter requests and the chart code all read.
 */
package com.fenlezo.androidapp.app.market.fragment;

import app.chart.script.ChartScripts;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import api.ApiResult;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.data.model.LSRatioModel;
import app.market.listener.ExchangeView;
import com.fenlezo.androidapp.app.market.model.ExChartModel;
import com.fenlezo.androidapp.app.market.model.ExchangeInfoModel;
import app.market.presenter.MarketPresenter2;
import app.util.DateFormats;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends BaseActivity<MarketPresenter2> implements ExchangeView {
    @BindView(R.id.tv_time3)
    @Nullable
    TimeSelectButton tvTime3;
    @BindView(R.id.volChart)
    com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView volChart;
    @BindView(R.id.ratioChart)
    @Nullable
    AAChartView ratioChart;
    @BindView(R.id.RadioGroup1)
    @Nullable
    RadioGroup RadioGroup1;
    @BindView(R.id.tv_ex)
    @Nullable
    TextView tv_ex;
    @BindView(R.id.iv_ex)
    @Nullable
    ImageView iv_ex;
    @BindView(R.id.iv_return)
    @Nullable
    ImageView iv_return;
    @BindView(R.id.tv_oi)
    @Nullable
    TextView tv_oi;
    @BindView(R.id.tv_vol)
    @Nullable
    TextView tv_vol;
    @BindView(R.id.tv_liq)
    @Nullable
    TextView tv_liq;
    @BindView(R.id.tv_change)
    @Nullable
    TextView tv_change;
    @BindView(R.id.rb_vol)
    @Nullable
    RadioButton rb_vol;
    @BindView(R.id.rb_oi)
    @Nullable
    RadioButton rb_oi;
    @BindView(R.id.rb_fr)
    @Nullable
    RadioButton rb_fr;
    @BindView(R.id.tv_options)
    @Nullable
    TextView tv_options;
    @BindView(R.id.RadioGroup2)
    @Nullable
    RadioGroup RadioGroup2;
    @BindView(R.id.rb_account)
    @Nullable
    RadioButton rb_account;
    @BindView(R.id.rb_oi_ls)
    @Nullable
    RadioButton rb_oi_ls;
    @BindView(R.id.tv_title1)
    @Nullable
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    @Nullable
    TextView tv_title2;
    /**
     * Cap on points in the ratio chart. drawRatioChart keeps only the last 50 entries of each
     * list, so 80 entries are cut to indices 30..79.
     */
    private int maxPoints = 50;
    /**
     * Rise and fall backgrounds for tv_change. updateTextBackgrounds sets them and setExchangeInfo
     * reads them, so they stay 0 until updateTextBackgrounds has run.
     */
    private int riseBgRes;
    private int fallBgRes;
    /**
     * Always one of "vol", "oi" or "fr". It is the rank key sent to the presenter, picks which
     * value setExChart plots and becomes the column chart's y-axis title.
     */
    private String selectedMetric = "vol";
    /**
     * Maps an exchange name to the numeric id that the ratio requests send as a string. initViews
     * fills it with three names.
     */
    private Map<String, Integer> exchangeIdMap;
    /**
     * Chosen by night mode in initViews. axisTextColor styles the column chart and axisLabelColor
     * styles the area chart.
     */
    private String axisTextColor;
    private String axisLabelColor;
    /**
     * The at most 40 entries kept from the last setExChart call.
     */
    private List<ExChartModel> chartModels;
    private int radioBgRes;
    private double maxValue;
    private double minValue;
    /**
     * Series names shown in the chart tooltips. volSeriesName follows the checked button in
     * RadioGroup1 and is read when the next ranking arrives.
     */
    private String volSeriesName;
    private String ratioSeriesName;
    /**
     * Color theme for the area chart, built in initViews from a fixed blue and axisTextColor.
     */
    private Object[] themeColors;
    /**
     * Five localized interval labels in popup order. intervalIdMap maps each label to its request
     * id, and the ids do not follow label order: five minutes is 3, one hour 2, four hours 1,
     * twelve hours 4 and twenty-four hours 5.
     */
    private List<String> timeOptions;
    private Map<String, Integer> intervalIdMap;
    private String exchangeName;
    /**
     * Current interval id as a string. It defaults to the one-hour id "2" and is replaced when a
     * popup item is picked.
     */
    private String interval;

    /**
     * Theme colors for the column chart. Values below zero use the separate negativeColor set in
     * drawVolumeChart.
     */
    private Object[] columnColors = new String[]{"#2BB272", "#2BB272", "#F4A460"};


    /**
     * Ignores the passed presenter and always returns a new MarketPresenter2.
     */
    @Override
    protected MarketPresenter2 initPresenter(MarketPresenter2 mainPresenter) {
        return new MarketPresenter2();
    }

    /**
     * Drops the fraction and groups thousands using the default locale's symbols. In an English
     * locale 1234567.8 rounds to 1234568 and gives "$1,234,568".
     */
    private String formatUsd(double value) {
        DecimalFormat df = new DecimalFormat("#,###");
        return "$" + df.format(value);
    }

    /**
     * times holds full date-time labels for the tooltip, categories the shorter axis labels, and
     * tickPositions the fixed y ticks. The x tick interval is times.length / 4, so 50 points label
     * every 12th point, and fewer than 4 points give an interval of 0.
     */
    private AAOptions buildAreaOptions(String[] times, Object[] series, String[] categories, Object[] tickPositions) {
        AAChartModel base = new AAChartModel()
                .chartType("area").backgroundColor("#00000000").title("")
                // 堆叠的内容
                .stacking("normal").subtitle("").colorsTheme(themeColors)
                .xAxisTickInterval((times.length / 4)).categories(categories)
                // Y轴网格线宽度
                .yAxisGridLineWidth(0f)
                // x轴网格线宽度
                .xAxisGridLineWidth(0f)
                // 去掉x线
                .xAxisLineWidth(0f).yAxisTitle("").axesTextColor(axisLabelColor).series(series);
        // Explicit tickPositions replace automatic ticks. Label text is formatted by a script
        // chosen for the current language setting.
        AAYAxis yAxis = new AAYAxis().visible(true).gridLineWidth(0f)
                // 坐标数据,前端表示
                .tickPositions(tickPositions).labels(new AALabels().align("right").x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getLanguage())).style(new AAStyle().color(axisLabelColor)))
                // 坐标点的位置
                .tickPosition("inside").title(new AATitle().text(""));
        AAOptions options = AAOptionsConstructor.configureChartOptions(base);
        // The custom axis is set after configureChartOptions, so it overrides the y axis built
        // from the model.
        options.yAxisArray(new AAYAxis[]{yAxis});
        // %s is filled with a JS array of the full time labels. The hovered point's index selects
        // its label, because the x categories hold only the short form.
        String script = " let times = %s;\n"
                + " var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n"
                + " s += '<span style=color:'+this.point.series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.point.series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.point.y) +'</span>';\n"
                + " return s ;";
        // shared(false) makes each tooltip show just the hovered point, which is why the script
        // reads this.point rather than this.points.
        options.tooltip(new AATooltip().backgroundColor("#33333390").shared(false).useHTML(true).style(new AAStyle()).formatter(ChartScripts.customScript(settings.getLanguage(), String.format(script, toJsArray(times)))));
        return options;
    }

    /**
     * Draws the ranking as columns with one category per symbol, labelling every xInterval-th
     * symbol. It reads maxValue and minValue, so the caller must set them first.
     */
    private void drawVolumeChart(String[] times, AASeriesElement series, int xInterval) {
        // negativeColor on the series draws any column below zero, such as a negative funding
        // rate, in a separate color from columnColors.
        AAChartModel model = new AAChartModel().chartType("column")
                .backgroundColor("#00000000").title("").subtitle("")
                .colorsTheme(columnColors).tooltipEnabled(true).touchEventEnabled(true)
                .categories(times).xAxisLabelsEnabled(true)
                // 去掉x的线
                .xAxisLineWidth(0f)
                // 隐藏圆点
                .markerRadius(0f)
                // 去掉Y的网格线，如果需要显示把显设置true显示
                .yAxisGridLineWidth(0f)
                // 去掉Y的线，这个要隐藏，最好这样做
                .yAxisLineWidth(0f).yAxisLabelsEnabled(true)
                // 去掉X的网格线
                .xAxisGridLineWidth(0f)
                // X的显示间隔
                .xAxisTickInterval(xInterval).yAxisTitle(selectedMetric)
                // 隐藏图例
                .legendEnabled(false).xAxisVisible(true).yAxisVisible(true)
                // 字体颜色
                .axesTextColor(axisTextColor)
                // 不显示数据标签
                .dataLabelsEnabled(false)
                // 图标的颜色
                .series(new AASeriesElement[]{series.negativeColor("#D60F3A")});
        // Pinning max and min to the fields keeps zero inside the axis even when all values share
        // one sign.
        AAYAxis yAxis = new AAYAxis().visible(true).gridLineWidth(0f).lineWidth(0f)
                // 最大值
                .max((float) maxValue)
                // 最小值
                .min((float) minValue).tickWidth(0f).tickLength(5f)
                // 样式
                .labels(new AALabels().align("right").x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getLanguage()))
                        .style(new AAStyle().color(axisTextColor)))
                // Y轴刻度显示的位置
                .tickPosition("inside").title(new AATitle().text(""));
        // 获取到图的配置项
        AAOptions options = AAOptionsConstructor.configureChartOptions(model);
        // Replaces the model-built y axis with the pinned one above.
        options.yAxisArray(new AAYAxis[]{yAxis});
        // 点击图标显示内容
        AATooltip toolTip = new AATooltip().backgroundColor("#33333390").useHTML(true)
                .style(new AAStyle()).formatter(ChartScripts.customScript(settings.getLanguage(),//字符串拼接
                "var yValue = this.points[0].y;\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'" +
                        "+'<span style=display:inline-block;width:60px>'+this.points[0].series.name" +
                        "+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;" +
                        "display:inline-block;width:60px;>'+ unitFormat(yValue) +'</span>';\n" +
                        "    return s;"));

        // Unlike the area chart, this tooltip reads this.points[0] and this.x, so it shows the
        // symbol category directly. The tooltip is attached in the same call that draws.
        volChart.aa_drawChartWithChartOptions(options.tooltip(toolTip));
    }

    /**
     * Must run after the views are bound and after exchangeName, interval and exchangeIdMap are
     * set, because the listeners use them. Listeners fire only on a change, so this method loads
     * no ratio data itself.
     */
    private void setupRadioGroups() {
        if (MyApplication.isNightMode) {
            radioBgRes = R.drawable.base_rb_select_n;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            RadioGroup2.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            radioBgRes = R.drawable.base_rb_select_w;
            RadioGroup1.setBackgroundResource(R.drawable.shape_fr_rv_bg);
            RadioGroup2.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }
        rb_account.setBackgroundResource(radioBgRes);
        rb_vol.setBackgroundResource(radioBgRes);
        rb_oi.setBackgroundResource(radioBgRes);
        rb_fr.setBackgroundResource(radioBgRes);
        rb_oi_ls.setBackgroundResource(radioBgRes);
        // Each switch updates the title and series name before reloading the ranking, so
        // setExChart uses the new name when the response arrives. An id not listed still triggers
        // a reload with the previous metric.
        RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_vol:
                        tv_title1.setText(rb_vol.getText());
                        volSeriesName = rb_vol.getText().toString();
                        selectedMetric = "vol";
                        break;
                    case R.id.rb_oi:
                        tv_title1.setText(rb_oi.getText());
                        volSeriesName = rb_oi.getText().toString();
                        selectedMetric = "oi";
                        break;
                    case R.id.rb_fr:
                        tv_title1.setText(rb_fr.getText());
                        volSeriesName = rb_fr.getText().toString();
                        selectedMetric = "fr";
                        break;
                }
                presenter.loadSymbolRank(exchangeName, selectedMetric);
            }
        });
        // Picks account or position long/short ratio for BTC with the current interval. The id is
        // turned into text by concatenation, so Binance sends "1".
        RadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_account:
                        tv_title2.setText(rb_account.getText());
                        presenter.loadAccountLsRatio(exchangeName, "BTC", exchangeIdMap.get(exchangeName) + "", interval);
                        break;
                    case R.id.rb_oi_ls:
                        tv_title2.setText(rb_oi_ls.getText());
                        presenter.loadPositionLsRatio(exchangeName, "BTC", exchangeIdMap.get(exchangeName) + "", interval);
                        break;
                }
            }
        });
    }

    /**
     * Quotes each element and keeps a trailing comma, which JS array literals accept. For example
     * {"a","b"} gives "['a','b',]".
     */
    private String toJsArray(Object[] array) {
        StringBuilder builder = new StringBuilder();
        for (Object each : array) {
            builder.append("'").append(each.toString()).append("',");
        }
        return "[" + builder + "]";
    }

    /**
     * Builds two labels per date from the last maxPoints dates: a full month-day-hour-minute label
     * for the tooltip and a short one for the axis. Any exception, including an empty ratio list
     * in Collections.max, is printed and leaves the chart as it was.
     */
    private void drawRatioChart(ApiResult<LSRatioModel> lsRatioModelApiResult, AAChartView chartView) {
        try {
            List<String> datelist = new ArrayList<>();
            List dateStrings;
            // subList is a view over the last maxPoints dates, with start index size - maxPoints.
            if (lsRatioModelApiResult.getData().getDateList().size() > maxPoints) {
                dateStrings = lsRatioModelApiResult.getData().getDateList().subList(lsRatioModelApiResult.getData().getDateList().size() - maxPoints, lsRatioModelApiResult.getData().getDateList().size());
            } else {
                dateStrings = lsRatioModelApiResult.getData().getDateList();
            }
            List timeList = new ArrayList();
            for (int i = 0; i < dateStrings.size(); i++) {
                timeList.add(DateFormats.formatMonthDayHourMinute(dateStrings.get(i).toString()));
                // Ids 1, 2 and 3 belong to four hours, one hour and five minutes, so those axes
                // show hour:minute. The twelve- and twenty-four-hour ids 4 and 5 show month-day.
                if (!Arrays.asList(new String[]{"1", "2", "3"}).contains(interval)) {
//          interval 不属于1,2,3
                    datelist.add(DateFormats.formatMonthDay(dateStrings.get(i).toString()));
                } else {
                    datelist.add(DateFormats.formatHourMinute(dateStrings.get(i).toString()));
                }
            }
            String[] xlabel = new String[timeList.size()];
            timeList.toArray(xlabel);
            String[] dateStringArr = new String[datelist.size()];
            datelist.toArray(dateStringArr);
            List data;
            // Ratios are trimmed by the same rule but on their own, so each list keeps its own
            // last 50 entries.
            if (lsRatioModelApiResult.getData().getLongShortRatioList().size() > maxPoints) {
                data = lsRatioModelApiResult.getData().getLongShortRatioList().subList(lsRatioModelApiResult.getData().getLongShortRatioList().size() - maxPoints, lsRatioModelApiResult.getData().getLongShortRatioList().size());
            } else {
                data = lsRatioModelApiResult.getData().getLongShortRatioList();
            }
            Double maxVal = Collections.max((List<Double>) data);
            Double minVal = Collections.min((List<Double>) data);
            // Five evenly spaced ticks from min to max. With min 0.8 and max 1.2 the step is 0.1,
            // giving 0.8, 0.9, 1.0, 1.1 and 1.2.
            Double step = (maxVal - minVal) / 4;
            List tickPositions = new ArrayList();
            for (int i = 0; i < 5; i++) {
                tickPositions.add(minVal + step * i);
            }
            Object[] numArrayUsd = new Object[data.size()];
            data.toArray(numArrayUsd);
            // threshold at minVal makes the gradient fill down to the lowest ratio instead of down
            // to zero.
            AASeriesElement vol = new AASeriesElement()
                    .name(ratioSeriesName)
                    // 颜色
                    .fillColor(AAGradientColor.oceanBlueColor())
                    // 基值=min
                    .threshold(minVal).lineWidth(1f).yAxis(0)
                    // 数据
                    .data(numArrayUsd);
            List seriesElements = new ArrayList();
            seriesElements.add(vol);
            Object[] seriesElementsAry = new Object[seriesElements.size()];
            seriesElements.toArray(seriesElementsAry);
            // xlabel (full labels) goes in as times for the tooltip, and dateStringArr (short
            // labels) as the axis categories.
            AAOptions options = buildAreaOptions(xlabel, seriesElementsAry, dateStringArr, tickPositions.toArray());
            chartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once horizontal travel since the press exceeds vertical travel, the parent is asked to stop
     * intercepting, so a sideways drag stays on the chart while a vertical drag can still scroll
     * the parent. Returning false leaves the chart's own handling intact.
     */
    private void enableChartTouch(AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
//              事件处理
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
//                          X轴 Y轴
                        break;

                    // Both distances are measured from the ACTION_DOWN point, so the check
                    // compares total movement, not the last step.
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = Math.abs(event.getX() - downX);
                        float deltaY = Math.abs(event.getY() - downY);

                        if (deltaX > deltaY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
//          getParent() 为 chartView 的父布局
                        }
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Opens a list of interval labels under the button, as wide as the button. Returns at once if
     * the activity is finishing, since a popup then has no live window to attach to.
     */
    private void showTimePopup(Activity context, TimeSelectButton timeBtn, List<String> timeArray) {
        if (context.isFinishing()) {
            return;
        }
        //        填充框
        View view = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);

        //        宽度与按钮一致，高度 wrap_content
        final PopupWindow popupWindow = new PopupWindow(view, timeBtn.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Unspecified specs let the inflated list measure to its natural size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int[] location = new int[2];
        // A background together with outside-touchable and focusable lets a tap outside the popup
        // or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        timeBtn.getLocationOnScreen(location);
        popupWindow.showAsDropDown(timeBtn, 0, -5);// 显示模式下拉框
//                直接将popupWindow展示在anchor的下面。第二个本别是距离anchor视图的X,Y偏移量
        RecyclerView recyclerView = view.findViewById(R.id.pop_list);

        final PopCoinAdapter coinAdapter = new PopCoinAdapter();

        // Uses a single column, so the labels stack vertically.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 1));
        recyclerView.setAdapter(coinAdapter);
        coinAdapter.setList(timeArray);

        try {
            // indexOf gives -1 when the button text is not one of the labels. Any failure here is
            // only printed.
            coinAdapter.setSelectedPosition(timeArray.indexOf(timeBtn.getText().toString()));
//                获取对象在此列表中第一个, indexof 可用数组调用
        } catch (Exception e) {
            e.printStackTrace();
        }
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Maps the picked label to its id. For example, the one-hour label gives "2",
                    // and the button text changes to match.
                    interval = intervalIdMap.get(timeArray.get(position)) + "";

                    tvTime3.setText(timeArray.get(position));
                    // Reloads whichever ratio is checked. Anything other than the account button
                    // loads the position ratio.
                    if (rb_account.isChecked()) {
                        presenter.loadAccountLsRatio(exchangeName, "BTC", exchangeIdMap.get(exchangeName) + "", interval);
                    } else {
                        presenter.loadPositionLsRatio(exchangeName, "BTC", exchangeIdMap.get(exchangeName) + "", interval);
                    }
                    // Dismisses only while the activity is still active.
                    if (isActive()) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }

                    // Moves the highlight to the picked row and redraws the list.
                    coinAdapter.setSelectedPosition(position);
                    coinAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isActive()) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the layout that the bound ids refer to.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_exchange);
    }

    /**
     * Both ratio callbacks draw into the same chart. A result with an empty date list is skipped,
     * leaving the previous chart in place.
     */
    @Override
    public void setLsRatioLatest(ApiResult<LSRatioModel> result) {
        if (result != null && result.getData().getDateList().size() > 0) {
            drawRatioChart(result, ratioChart);
        }
    }

    @Override
    public void setLsRatioHistory(ApiResult<LSRatioModel> result) {
        if (result != null && result.getData().getDateList().size() > 0) {
            drawRatioChart(result, ratioChart);
        }
    }

    // 根据涨跌配色选择涨、跌背景
    public void updateTextBackgrounds() {
        // themeMode 0 uses the normal pair, and any other value swaps the two, so rise and fall
        // colors invert.
        if (MyApplication.themeMode == 0) {
            riseBgRes = R.drawable.shape_item_currency_text_bg;
            fallBgRes = R.drawable.shape_item_currency_text_bg_fall;
        } else {
            riseBgRes = R.drawable.shape_item_currency_text_bg_fall;
            fallBgRes = R.drawable.shape_item_currency_text_bg;
        }
    }

    /**
     * Zero amounts skip their update, so the text view keeps whatever it showed before. Any
     * exception is only printed.
     */
    @Override
    public void setExchangeInfo(ExchangeInfoModel exchangeInfoModel) {
        try {
            tv_ex.setText(exchangeInfoModel.getExchangeName());

            if (exchangeInfoModel.getOpenInterest() != 0.0) {
                tv_oi.setText(formatUsd(exchangeInfoModel.getOpenInterest()));
            }
            if (exchangeInfoModel.getVolUsd() != 0.0) {
                tv_vol.setText(formatUsd(exchangeInfoModel.getVolUsd()));
            }
            if (exchangeInfoModel.getLiquidationVolUsd() != 0.0) {
                tv_liq.setText(formatUsd(exchangeInfoModel.getLiquidationVolUsd()));
            }

            Picasso.with(context).load(TextUtils.isEmpty(exchangeInfoModel.getLogo()) ? null : exchangeInfoModel.getLogo()).into(iv_ex);
            // Zero counts as a rise and shows "+0.0%". Negative values already carry their own
            // minus sign, so -3.5 shows "-3.5%".
            if (exchangeInfoModel.getOiChangePercent() >= 0) {
                tv_change.setText("+" + exchangeInfoModel.getOiChangePercent() + "%");
                tv_change.setBackgroundResource(riseBgRes);
            } else {
                tv_change.setText(exchangeInfoModel.getOiChangePercent() + "%");
                tv_change.setBackgroundResource(fallBgRes);
            }
            // The options volume is shown only when option info exists and its volume is non-zero.
            if (exchangeInfoModel.getOptionInfo() != null) {
                if (exchangeInfoModel.getOptionInfo().getVolUsd() != 0.0) {
                    tv_options.setText(formatUsd(exchangeInfoModel.getOptionInfo().getVolUsd()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first 40 entries and plots the value for selectedMetric, where any metric other
     * than "vol" or "oi" plots the funding rate. An empty list makes Collections.max throw, which
     * is printed, and the chart is not redrawn.
     */
    @Override
    public void setExChart(List<ExChartModel> exChartModelList) {
        try {
            if (exChartModelList.size() > 40) {
                chartModels = exChartModelList.subList(0, 40);
            } else {
                chartModels = exChartModelList;
            }


            List symbolList = new ArrayList();
            List<Double> symbolValueList = new ArrayList();

            for (int i = 0; i < chartModels.size(); i++) {
                symbolList.add(chartModels.get(i).getInstrumentId());
                if (selectedMetric.equals("vol")) {
                    symbolValueList.add(chartModels.get(i).getVolUsd());
                } else if (selectedMetric.equals("oi")) {
                    symbolValueList.add(chartModels.get(i).getOpenInterest());
                } else {
                    symbolValueList.add(chartModels.get(i).getFundingRate());
                }
            }
            String[] symbolArr = new String[symbolList.size()];
            symbolList.toArray(symbolArr);
            // The axis spans zero and every value, e.g. values 200..1000 give min 0 and max 1000.
            // drawVolumeChart reads both fields, so
            // they must be set before it is called.
            maxValue = Math.max(Collections.max(symbolValueList), 0);
            minValue = Math.min(Collections.min(symbolValueList), 0);
            Object[] numArrayUsd = new Object[symbolValueList.size()];
            symbolValueList.toArray(numArrayUsd);

            AASeriesElement vol = new AASeriesElement().name(volSeriesName).data(numArrayUsd);
            // Label spacing is size / 10, so 40 symbols label every 4th column and fewer than 10
            // give 0.
            drawVolumeChart(symbolArr, vol, (symbolList.size() / 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tv_time3)
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time3:
                showTimePopup(this, tvTime3, timeOptions);
                break;
            default:
                break;

        }
    }

    /**
     * The order of steps matters here. updateTextBackgrounds runs before any exchange info can
     * arrive, the axis colors are set before themeColors is built, and exchangeIdMap and interval
     * are ready before setupRadioGroups installs listeners that use them. Only then are the first
     * requests sent.
     */
    @Override
    protected void initViews() {
        volSeriesName = getResources().getString(R.string.vol);
        ratioSeriesName = getResources().getString(R.string.LongsShortsRatio);

        updateTextBackgrounds();

        if (MyApplication.isNightMode) {
            this.axisTextColor = "#ffffff";
            this.axisLabelColor = "#ffffff";
            iv_return.setImageResource(R.mipmap.return_icon_n);
        } else {
            this.axisTextColor = "#888888";
            this.axisLabelColor = "#000000";
            iv_return.setImageResource(R.mipmap.return_icon);
        }
        // The area chart draws its one series in the first color of this theme.
        themeColors = new String[]{"#588AE6", this.axisTextColor};
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//              当点击 返回键 的时候 执行 返回操作
                finish();
            }
        });

        // Reads the "ExchangeName" and "img" extras from the launching intent. These show a header
        // before the presenter's info arrives.
        exchangeName = getIntent().getStringExtra("ExchangeName");
        String img = getIntent().getStringExtra("img");

        tv_ex.setText(exchangeName);
        Picasso.with(context).load(TextUtils.isEmpty(img) ? null : img).into(iv_ex);

        exchangeIdMap = new HashMap<>();
        exchangeIdMap.put("Binance", 1);
        exchangeIdMap.put("HTX", 0);
        exchangeIdMap.put("OKX", -1);
        String fiveMin = getResources().getString(R.string.FiveMinutes);
        String oneHour = getResources().getString(R.string.Onehour);
        String fourHour = getResources().getString(R.string.Fourhour);
        String twelveHour = getResources().getString(R.string.Twelvehour);
        String twentyFourHour = getResources().getString(R.string.TwentyFourhour);
        // List order sets the popup order, and intervalIdMap uses these same label strings as its
        // keys.
        timeOptions = Arrays.asList(fiveMin, oneHour, fourHour, twelveHour, twentyFourHour);
        intervalIdMap = new HashMap<>();
        intervalIdMap.put(fiveMin, 3);
        intervalIdMap.put(oneHour, 2);
        intervalIdMap.put(fourHour, 1);
        intervalIdMap.put(twelveHour, 4);
        intervalIdMap.put(twentyFourHour, 5);
        // The default is the one-hour label, giving interval "2". The button shows the same label,
        // so the popup marks that row as selected.
        interval = intervalIdMap.get(timeOptions.get(1)) + "";
        tvTime3.setText(timeOptions.get(1));
        setupRadioGroups();


        presenter.loadExchangeInfo(exchangeName);
        presenter.loadSymbolRank(exchangeName, selectedMetric);
        // Both charts get the horizontal-drag handling.
        enableChartTouch(volChart);
        enableChartTouch(ratioChart);
    }

}
