/*
 * Charts a list of IndexAhrModel rows and shows the same rows in a list below the chart. It also
 * lets the user switch between portrait and a landscape full-screen chart. initViews picks theme
 * colors, asks ChartDataPresenter for the data and sets up the RecyclerView. The presenter answers
 * through showIndexAhr, which caps the rows at maxPoints, splits them into one array per series
 * for drawChart, and then gives the adapter the rows in reversed order. orientationState is shared
 * by the close button, the back key, the orientation button and onResume: 1 means portrait with
 * the list visible, and 2 means landscape full screen with only the chart.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.IndexAhrView;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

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
import app.chart.script.ChartScripts;
import app.data.presenter.ChartDataPresenter;
import com.fenlezo.androidapp.app.home.adapter.AhrAdapter;
import com.fenlezo.androidapp.app.home.model.IndexAhrModel;
import app.util.ListSampler;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexAhrChartActivity extends BaseActivity<ChartDataPresenter>implements IndexAhrView{

    /**
     * 1 is portrait with the list shown, 2 is landscape full screen; any value other than 1 is
     * treated as full screen.
     */
    private int orientationState = 1;
    private String textColor;

    private int maxPoints=500; // 최대 500개만 사용
    /**
     * Colors are applied to the chart series by position, so the first color goes to the first
     * series built in drawChart, the second to the next, and so on.
     */
    private Object[] seriesColors;
    private String dividerColor;
    /**
     * Kept as a field after each showIndexAhr call; it holds the same values passed to the chart
     * as x categories.
     */
    private String[] dateLabels;
    private AhrAdapter adapter;

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;

    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;

    @BindView(R.id.iv_orientation)
    @Nullable
    ImageView ivOrientation;

    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;


    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;

    @BindView(R.id.ll_list)
    @Nullable
    LinearLayout linearLayout;

    /**
     * The incoming presenter argument is ignored and a fresh ChartDataPresenter is returned each
     * time.
     */
    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }
    /**
     * Replaces the default close transition with the exit animation pair; it runs for every
     * finish, including the one from the close button and the back key.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so that the opening of this screen uses the entry
        // animation pair.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }
    /**
     * Assumes tvTitleText and recyclerView are bound, because neither is null-checked here. The
     * theme only changes the text color and the first series color; the divider color is the same
     * in both branches.
     */
    @Override
    protected void initViews() {
        if (MyApplication.isNightMode) {
            textColor= "#ffffff";
            dividerColor= "#23252E";
            seriesColors = new String[]{"#CACED3","#E4BC62", "#537FED", "#EF4266", "#61BE67"}; // 数据对应不同颜色
        }
        else
        {
            textColor= "#000000";
            dividerColor= "#23252E";
            seriesColors = new String[]{"#103362","#E4BC62", "#537FED", "#EF4266", "#61BE67"}; // 数据对应不同颜色

        }
        tvTitleText.setText(getResources().getString(R.string.BitcoinAhrIndex));
        // The data request is sent before the adapter exists; showIndexAhr writes to the adapter
        // when the rows come back.
        loadAhrData();

        adapter = new AhrAdapter(this);
        MyGridLayoutManager mLayoutManager;
        // A span count of 1 makes the grid lay out one row per line, like a plain vertical list.
        mLayoutManager = new MyGridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 0));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

    }


    @OnClick(R.id.title_close)
    @Optional
    public void onClick() {
        // In full screen the close button first returns to portrait, and only a press in portrait
        // ends the screen.
        if (orientationState == 1)
        {
            finish();
        }else {
            orientationState = 1;
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreen(false);
        }
    }
    @OnClick(R.id.iv_orientation)
    @Optional
    public void onOrientation() {
        try {
            // Toggles between the two states; each branch sets the state, the requested
            // orientation and the window flags together so they stay in step.
            if (orientationState == 1) {
                orientationState = 2;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                setFullScreen(true);
            } else {
                orientationState = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullScreen(false);
            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

    }

    /**
     * Follows the same rule as the close button: back leaves full screen first, and a second back
     * finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            if (orientationState == 1) {
                finish();
            } else {
                orientationState = 1;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setFullScreen(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies the window flags and view visibility for the current orientationState whenever
     * the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (orientationState == 1)
        {
            setFullScreen(false);
        }else {
            setFullScreen(true);
        }

    }

    /**
     * Adds or removes FLAG_FULLSCREEN and the lock/dim flags on the window. Full screen also hides
     * the list, its container and the orientation button so only the chart is left. Any exception,
     * such as one from an unbound view, is printed and swallowed, and the window may then be left
     * partly changed.
     */
    private void setFullScreen(boolean set) {

        try {
            if (set) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                recyclerView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                ivOrientation.setVisibility(View.GONE);
            } else {

                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Masking with the inverted flag clears only FLAG_FULLSCREEN and leaves the other
                // window flags as they were.
                params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(params);

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                recyclerView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                ivOrientation.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void loadAhrData()
    {
        presenter.loadIndexAhr();
    }
    /**
     * Only sets the layout; the views are read later in initViews.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_indexahr);

    }
    /**
     * Callback from the presenter. Any exception while building the series or updating the list is
     * printed and ignored, so a bad row leaves the previous chart and list on screen.
     */
    @Override
    public void showIndexAhr(List<IndexAhrModel> ahrModels) {

        try {


            List<IndexAhrModel> result = new ArrayList<>();

            // maxPoints is passed as the cap for the number of rows that are charted and listed.
            List<IndexAhrModel> sampled = ListSampler.sampleEvenly(ahrModels, maxPoints);
            List<String> dateList = new ArrayList<>();
            List<Double> ahr999List = new ArrayList<>();
            List<Double> avgList = new ArrayList<>();
            List<Double> valueList = new ArrayList<>();
            List<Double> line1List = new ArrayList<>();
            List<Double> line2List = new ArrayList<>();
            // The loop builds six parallel lists of equal length, so index i in every series
            // matches dateList[i] on the x axis.
            for (int i=0;i<sampled.size();i++)
            {
                dateList.add(sampled.get(i).getDate());
                ahr999List.add(sampled.get(i).getAhr999());
                avgList.add(sampled.get(i).getAvg());
                valueList.add(sampled.get(i).getValue());
                // The two reference lines repeat one constant per point (0.45 and 1.2) so they
                // draw as flat lines across the whole date range on the ahr999 axis.
                line1List.add(0.45);
                line2List.add(1.2);

            }
            dateLabels = dateList.toArray(new String[dateList.size()]);

            drawChart(dateLabels,
                    ahr999List.toArray(new Double[ahr999List.size()]),
                    avgList.toArray(new Double[avgList.size()]),
                    valueList.toArray(new Double[valueList.size()]),
                    line1List.toArray(new Double[line1List.size()]),
                    line2List.toArray(new Double[line2List.size()]));



            // Reversing happens after the arrays for the chart are built, so the chart keeps the
            // sampled order while the list shows it the other way round.
            Collections.reverse(sampled);
            adapter.setList(sampled);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }
    /**
     * Takes one category array and five data arrays of the same length, in the order that the
     * tooltip script later indexes as points[0] to points[4].
     */
    private void drawChart(String[] timeStamp,
                           Object[] ahr999Data,
                           Object[] avgData,
                           Object[] valueData,
                           Object[] line1List,
                           Object[] line2List) {

        // Sets a label every length / 5 categories, so 500 points give a tick interval of 100 and
        // about five date labels. With fewer than five points, integer division gives 0.
        AAChartModel aaChartModel = new AAChartModel()
                .backgroundColor("#00000000")
                .title("")
                .colorsTheme(seriesColors)
                .categories(timeStamp)
                .xAxisTickInterval(timeStamp.length / 5)
                .xAxisLineWidth(0f)
                .axesTextColor(textColor);

        // The order here sets the color each series takes from seriesColors and the index it has
        // in the tooltip. The first two series use axis 0, and the three ahr999 series use axis 1.
        AASeriesElement[] aaSeriesElements = {
                new AASeriesElement()
                        .type("line")
                        .lineWidth(0.7f)
                        .name(getResources().getString(R.string.DayCost))
                        .data(avgData)
                        .yAxis(0),
                new AASeriesElement()
                        .type("line")
                        .name(getResources().getString(R.string.BTCPrice))
                        .data(valueData)
                        .lineWidth(0.7f)
                        .yAxis(0),
                new AASeriesElement()
                        .type("areaspline")
                        .name("ahr999")
                        .lineWidth(0.5f)
                        .fillOpacity(0.4f)
                        .data(ahr999Data)
                        .yAxis(1),
                new AASeriesElement()
                        .type("areaspline")
                        .name(getResources().getString(R.string.BuyAtTheBottom))
                        .lineWidth(0.5f)
                        .data(line1List)
                        .fillOpacity(0.1f)
                        .yAxis(1),
                new AASeriesElement()
                        .type("line")
                        .name(getResources().getString(R.string.FixedInvestmentZone))
                        .lineWidth(0.5f)
                        .data(line2List)
                        .yAxis(1),
        };

        // The options are built from the model and its series first, and the two y axes and the
        // tooltip are then set on the returned options, replacing what the model alone would give.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel.series(aaSeriesElements));
        // Define the first Y Axis
        AAYAxis yAxis1 =

                new AAYAxis()
                        .type("logarithmic")
                        .opposite(true)
                        .max(100000.0f)
                        .min(0.1f)
                        .tickAmount(7)
                        .gridLineWidth(0f)
                ;
                        // yAxis1 is the first element of the axis array, so it is axis 0: the
                        // right-hand log axis from 0.1 to 100000 used by the two price-scale
                        // series.
                        yAxis1
                        .title(new AATitle()
                                .text(""))
                        .labels(new AALabels()
                                .align("right")
                                .x(-3f)
                                .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage())).
                                style(new AAStyle().color(textColor))
                        );

         // Define the second Y Axis
        AAYAxis yAxis2 = new AAYAxis()
               .type("logarithmic")
                .max(1000.0f)
                .min(0.1f)
                .tickAmount(5)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                ;
        // yAxis2 becomes axis 1, the left-hand log axis from 0.1 to 1000 used by ahr999 and the
        // two reference lines. It has dashed grid lines, while axis 0 hides its grid.
        yAxis2.title(new AATitle()
                .text(""))
                .labels(new AALabels()
                        .align("left")
                        .x(3f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage())).
                        style(new AAStyle().color(textColor))
                )
        ;


        // Assign the Y Axes to the options

        aaOptions.yAxisArray(new AAYAxis[]{yAxis1,yAxis2});
        // The script reads points[0] to points[4] directly, so it needs all five series to have a
        // point at the hovered x. The first two values get a '$' prefix, the third goes through
        // unitFormat, which this string does not define, and the last two are shown as they are.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle()

                )
                .formatter(ChartScripts.customScript(userInfo.getLanguage(),
                        "var yValue = this.points[0].y;\n" +
                                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" + // x轴日期
                                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'"
                                + "+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> " +
                                "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'+'$' + yValue +'</span>"
                                + "<br/>';\n" + // 第一条线数据

                                " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'"
                                +"+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'"
                                + "+'$' + this.points[1].y +'</span>"
                                + "<br/>';\n" + // 第二条线数据

                                " s += '<span style=color:'+this.points[2].series.color+';font-size:11px>◉</span>'"
                                + "+'<span style=display:inline-block;width:80px>'+this.points[2].series.name+':</span>" +
                                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'"
                                + "+ unitFormat(this.points[2].y) +'</span><br/>';\n" + // 第三条线数据

                                " s += '<span style=color:'+this.points[3].series.color+';font-size:11px>◉</span>'"
                                + "+'<span style=display:inline-block;width:80px>'+this.points[3].series.name+':</span> <span" +
                                " style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'"
                                + "+ this.points[3].y +'</span>"
                                + "<br/>';\n" + // 第四条线数据

                                " s += '<span style=color:'+this.points[4].series.color+';font-size:11px>◉</span>'"
                                + "+'<span style=display:inline-block;width:80px>'+this.points[4].series.name+':</span> <span" +
                                " style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:80px;>'"
                                + "+ this.points[4].y +'</span>"
                                + "<br/>';\n" + // 第五条线数据

                                "    return s;"
                ))

        );

        // Redraws the chart with the full options; it runs again on every showIndexAhr call.
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }


}
