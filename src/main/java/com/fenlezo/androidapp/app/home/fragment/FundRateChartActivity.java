/*
 * Shows a landscape, full-screen chart of one exchange's funding-rate series for a coin, drawn as
 * an area with a price line on a second axis. initViews reads the "type", "coin" and "ex" intent
 * extras and picks colours from night mode and themeMode. It then builds the interval labels and
 * asks the presenter for data. showFundRateChart receives the model, chooses the series map by
 * type, derives the x labels and left-axis ticks, and hands everything to drawChart. initViews has
 * to run first, because showFundRateChart and drawChart read the type, exchange and colours it
 * sets. Choosing a label in the popup changes interval and reloads the data.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.FundRateChartView;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAChart;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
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
import app.chart.script.ChartScripts;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import app.data.presenter.ChartDataPresenter;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import app.util.ActivityTranslucency;
import app.util.DateFormats;
import app.util.ScreenUtils;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundRateChartActivity extends BaseActivity<ChartDataPresenter> implements FundRateChartView {


    /**
     * Series keyed by exchange name; it is replaced on every showFundRateChart from either
     * getDataMap or getFrDataMap, depending on type.
     */
    private Map<String, List<Double>> dataMap;
    private String exchange;
    private String coin;
    private String type;
    /**
     * Interval code sent to the presenter; the starting "h8" matches the eightHour label shown on
     * the selector at startup.
     */
    private String interval = "h8";
    private String color;
    private String negativeColor;
    /**
     * Typed Object because it holds an AAGradientColor gradient rather than a colour string, as
     * does negativeFillColor.
     */
    private Object fillColor;
    private Object negativeFillColor;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    /**
     * Reset to 0 on each showFundRateChart, then set to 1.1 times the largest absolute value; for
     * example, values {0.01, -0.03} give 0.033.
     */
    private float maxAbsValue = 0;//最大值
    private List<String> timeList;
    /**
     * Keys are the same localized strings placed in timeList, so the text of a tapped popup entry
     * looks up its interval code directly.
     */
    private Map<String, String> intervalCodeMap;

    /**
     * Drops a list of interval labels under the selector with the current one highlighted; tapping
     * an entry stores its code, reloads and updates the button text.
     */
    private void showCoinPopup(Activity activity, TimeSelectButton tvExchangeSelet, List<String> coinList) {
        // Returns early so no popup window is shown over an activity that is going away.
        if (activity.isFinishing()) {
            return;
        }

        View customView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        // Width equals the selector's width so the list lines up beneath it.
        final PopupWindow popupWindow = new PopupWindow(customView, tvExchangeSelet.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        customView.measure(0, 0);

        int[] arr = new int[2];
        // A background together with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);

        tvExchangeSelet.getLocationOnScreen(arr);
        popupWindow.showAsDropDown(tvExchangeSelet);

        RecyclerView recyclerView = customView.findViewById(R.id.pop_list);
        PopCoinAdapter popTimeAdapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(FundRateChartActivity.this, 1));
        recyclerView.setAdapter(popTimeAdapter);
        popTimeAdapter.setList(coinList);
        try {
            // indexOf yields -1 when the button text matches no entry, and that -1 is passed on as
            // the selection.
            int selectPos = coinList.indexOf(tvExchangeSelet.getText().toString());
            popTimeAdapter.setSelectedPosition(selectPos);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            popTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The label maps back to its code, e.g. the eightHour entry gives "h8"; a
                    // label missing from the map would set interval to null.
                    interval = intervalCodeMap.get(coinList.get(position));
                    refreshData();

                    FundRateChartActivity.this.tvExchangeSelet.setText(coinList.get(position));
                    popupWindow.dismiss();
                    popTimeAdapter.setSelectedPosition(position);
                    popTimeAdapter.notifyDataSetChanged();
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

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Called from initViews and from the popup, always with the current coin, type and
        // interval.
        presenter.loadFundingRateChart(coin, type, interval);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter chartDataPresenter) {
        // Ignores the argument and always creates a new presenter.
        return new ChartDataPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including those from the back key and the close button, so each
        // exit plays the bottom-out animation.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    public void showFundRateChart(FundRateChartModel data) {
        // Any exception here, including a missing type extra, is printed and skips drawChart,
        // leaving the previous chart on screen.
        try {
            maxAbsValue = 0;//最大值
            // Type "U" selects getDataMap; any other value selects getFrDataMap.
            if (type.equals("U")) {
                dataMap = data.getDataMap();
            } else {
                dataMap = data.getFrDataMap();
            }
            List<String> temp0 = data.getDateList();//原始时间集合
            List<String> temp = new ArrayList<>();//存放临时时间的集合
            // Converts each raw date into a month-day-hour-minute label used as an x category.
            for (int i = 0; i < temp0.size(); i++) {
                temp.add(DateFormats.formatMonthDayHourMinute(temp0.get(i)));
            }
            //时间设置
            String[] XArray = new String[temp.size()];
            List<Double> spaceList = new ArrayList<>();
            temp.toArray(XArray);
            // Integer division aims at about six x labels: 90 points give 15, and fewer than 6
            // points give 0.
            tickInterval = XArray.length / 6;

            //价格
            List<Double> price = data.getPriceList();
            Double yVlauesPrice[] = new Double[price.size()];
            price.toArray(yVlauesPrice);

            // Stays null when the map has no series for this exchange; drawChart then gets null
            // data and an empty tick list.
            Double[] yValuesArg = null;
            //资金费率或价格的数据

            if (dataMap.get(exchange) != null) {
                List<Double> datas = dataMap.get(exchange);
                //fundingrate/U    当前交易所币
                yValuesArg = new Double[datas.size()];
                datas.toArray(yValuesArg);
                for (int i = 0; i < datas.size(); i++) {
                    // Null entries are skipped; the float comes from parsing the string form of
                    // |v| times 1.1.
                    if (datas.get(i) != null && maxAbsValue < Math.abs(datas.get(i))) {
                        maxAbsValue = Float.parseFloat("" + Math.abs(datas.get(i)) * 1.1);
                    }
                }

                //最大值
                double maxVal = datas.stream().filter(FundRateChartActivity::isValidValue).mapToDouble(x -> Math.abs(x)).max().orElse(0);
                //最小值
                double minVal = datas.stream().filter(FundRateChartActivity::isValidNumber).mapToDouble(x -> Math.abs(x)).min().orElse(0);

                // Ticks are symmetric around 0: values {0.01, -0.04} give maxVal 0.04 and ticks
                // -0.04, -0.02, 0, 0.02, 0.04. When every magnitude is equal (one value, or all
                // zeros), no branch runs and spaceList stays empty.
                if (maxVal > minVal) {
                    spaceList.add(-maxVal);
                    spaceList.add(-(maxVal/2));
                    spaceList.add(0D);
                    spaceList.add(maxVal/2);
                    spaceList.add(maxVal);
                }else if (maxVal < minVal){

                    spaceList.add(-minVal);
                    spaceList.add(-(minVal/2));
                    spaceList.add(0D);
                    spaceList.add(minVal/2);
                    spaceList.add(minVal);
                }
            }

            //资金/U图表 刷新
            drawChart(XArray, yValuesArg, yVlauesPrice, spaceList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rejects null and NaN so Math.abs and the stream max/min see only numbers; infinities still
     * pass.
     */
    private static boolean isValidValue(Double val) {
        return val != null && ! Double.isNaN(val);
    }

    private static boolean isValidNumber(Double val) {
        return val != null && ! Double.isNaN(val);
    }

    /**
     * Set in initViews to a single colour and passed to the chart model.
     */
    private Object[] colorsTheme;

    /**
     * x gives the categories; y is the funding series on axis 0 and y1 the price line on axis 1.
     * threshold 0 makes values below zero use negativeColor and negativeFillColor. spaceList
     * becomes the left axis's tick positions.
     */
    private void drawChart(String[] x, Object[] y, Object[] y1, List<Double> spaceList) {
        AAChartModel aaChartModel = new AAChartModel()
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .colorsTheme(colorsTheme)
                .categories(x)
                .yAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .xAxisTickInterval(tickInterval)
                .axesTextColor(textColor)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(getResources().getString(R.string.FundingRate))
                                .data(y)
                                .color(color)
                                .negativeColor(negativeColor)
                                .fillColor(fillColor)
                                .lineWidth(0.5)
                                .negativeFillColor(negativeFillColor)
                                .threshold(0)
                                .yAxis(0),
                        new AASeriesElement()
                                .type("line")
                                .name(getResources().getString(R.string.Price))
                                .data(y1)
                                .lineWidth(1)
                                .yAxis(1),
                });
        // Right-hand axis with a dashed grid; it is placed at index 1 of the axis array, so the
        // price series (yAxis 1) uses it.
        AAYAxis yAxis2 = new AAYAxis()
                .opposite(true)
                .gridLineColor(lineColor)
                .gridLineWidth(0.7f)
                .gridLineDashStyle("Dash")
                .title(new AATitle()
                        .text(""))
                .gridLineColor(lineColor)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(textColor))
                );

        AALegend legend = new AALegend()
                .enabled(true)
                .itemStyle(new AAItemStyle().color(textColor))
                .itemMarginTop(-15f)
                .layout("horizontal")
                .align("center")
                .verticalAlign("top");
        // The chart-level type "areaspline" applies to the funding series; the price series sets
        // its own "line" type.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel)
                .chart(new AAChart()
                        .type("areaspline")
                )
                .plotOptions(new AAPlotOptions()
                        .series(new AASeries())
                        .column(new AAColumn()
                                .grouping(false)
                                .borderWidth(0f)
                                .borderRadius(0f)
                        )
                );
        // Reuses the left axis built by configureChartOptions and gives it the computed ticks and
        // a "%" suffix on its labels.
        AAYAxis yAxis = aaOptions.yAxis;
        yAxis.tickPositions(spaceList.toArray())
                .title(new AATitle()
                        .text(""))
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(userInfo.getLanguage(), "%"))
                        .style(new AAStyle().color(textColor)));
        // Array order must match the yAxis(0) and yAxis(1) indices set on the two series.
        aaOptions.yAxisArray(new AAYAxis[]{yAxis, yAxis2}).legend(legend);
        // The formatter takes points[0] as the funding series (suffix "%") and points[1] as the
        // price series (prefix "$"), following the series order above.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle()
                )
                .formatter(ChartScripts.customScript(userInfo.getLanguage(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[0].series.color+';font-size:10px>\u25c9</span>'+this.points[0].series.name + ': ' + yValue +'%';\n" +
                                "    s += '<br/>';\n" +
                                "    s +='<span style=color:'+this.points[1].series.color+';font-size:10px>\u25c9</span>'+ this.points[1].series.name + ': $' + unitFormat(this.points[1].y)+'';\n" +
                                "    return s;"))
        );
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    @Override
    protected void initData() {
        // Makes the window opaque before the layout is set.
        ActivityTranslucency.makeOpaque(this);
        setContentView(R.layout.activity_fundrate);
    }

    private String textColor;
    private String lineColor;

    @Override
    protected void initViews() {
        colorsTheme = new String[]{
                "#FFBA07",

        };
        // Night mode uses white text with dark grid lines; otherwise black text with light grid
        // lines.
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            lineColor = "#23252E";
        } else {
            textColor = "#000000";
            lineColor = "#EBEBEB";
        }
        // themeMode 0 draws positive rates green and negative rates red; any other mode swaps
        // them. The gradients run from transparent to 0.5 alpha, with the positive and negative
        // fills reversed.
        if (MyApplication.themeMode == 0) {
            color = AAColor.AARgba(8, 204, 73, 0.7f);
            negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
            fillColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(8, 204, 73, 0.0f)},
                    {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
            });
            negativeFillColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                    {1.0, AAColor.AARgba(255, 51, 51, 0f)}
            });
        } else {
            negativeFillColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(8, 204, 73, 0.5f)},
                    {1.0, AAColor.AARgba(8, 204, 73, 0.0f)}
            });
            fillColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, new Object[][]{
                    {0.0, AAColor.AARgba(255, 51, 51, 0.0f)},
                    {1.0, AAColor.AARgba(255, 51, 51, 0.5f)}
            });
            negativeColor = AAColor.AARgba(8, 204, 73, 0.7f);
            color = AAColor.AARgba(255, 1, 1, 0.7f);
        }
        type = getIntent().getStringExtra("type");
        coin = getIntent().getStringExtra("coin");
        exchange = getIntent().getStringExtra("ex");
        // The title reads exchange, coin, then the localized "FundingRate" string.
        tvTitleText.setText(exchange + " " + coin + " " + getResources().getString(R.string.FundingRate));
        // List order sets the popup order; index 2, the eight-hour label, matches the initial "h8"
        // interval.
        timeList = new ArrayList<>();
        timeList.add(getResources().getString(R.string.one_minutes));
        timeList.add(getResources().getString(R.string.five_minutes));
        timeList.add(getResources().getString(R.string.eightHour));

        intervalCodeMap = new HashMap<>();
        intervalCodeMap.put(getResources().getString(R.string.one_minutes), "m1");
        intervalCodeMap.put(getResources().getString(R.string.five_minutes), "m5");
        intervalCodeMap.put(getResources().getString(R.string.eightHour), "h8");

        refreshData();
        tvExchangeSelet.setText(timeList.get(2));
        ViewGroup.LayoutParams layoutParams = aaChartView.getLayoutParams();
        // Height in pixels is the screen width less the title bar's layout height: a width of 1080
        // and a title of 120 give 960.
        layoutParams.height = ScreenUtils.getScreenWidth(this) - rlTitleLayout.getLayoutParams().height;
        aaChartView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        try {
            if (orientationState == 1) {
                finish();
            } else {
                orientationState = 1;
                setRequestedOrientation(orientationState);
                setFullScreen(false);
            }
            setRequestedOrientation(orientationState);
            setFullScreen(false);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.title_close)
    @Optional
    public void onClick() {
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreen(false);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; setup happens in initData and initViews.
        super.onCreate(savedInstanceState);

    }

    /**
     * The default of 20 is overwritten by showFundRateChart before every drawChart call.
     */
    private int tickInterval = 20;


    /**
     * Starts at 2; onBackPressed switches it to 1, the value of
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
     */
    private int orientationState = 2;

    @Override
    protected void onResume() {
        // Forces landscape on every resume, requesting it only when it is not already set; full
        // screen is applied after super.onResume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onResume();

        setFullScreen(true);
    }

    /**
     * Enabling adds FLAG_FULLSCREEN plus lock-while-screen-on and dim-behind. Disabling clears
     * all three.
     */
    private void setFullScreen(boolean enable) {
        try {
            if (enable) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Goes through getAttributes and setAttributes so that only the fullscreen bit
                // changes and other window flags are kept.
                lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Masks out the fullscreen bit alone, leaving the other attribute flags as they
                // were.
                lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(lp);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewClicked() {
        // The selector always offers the three interval labels from timeList.
        showCoinPopup(this, tvExchangeSelet, timeList);
    }

    @BindView(R.id.ll_time)
    @Nullable
    LinearLayout llTime;
    /**
     * Its layout height is subtracted from the chart height in initViews.
     */
    @BindView(R.id.rl_title_layout)
    @Nullable
    RelativeLayout rlTitleLayout;
}
