/*
 * Shows an investment portfolio overview with three tabs: an asset-value area chart over a chosen
 * time range, a historical profit-percent chart, and a holdings pie chart with its legend list.
 * loadData picks presenter requests from portfolioId ("0" is the combined default-user view) and
 * from whichever tab is checked. The presenter answers through the ProfitChartView callbacks.
 * showSingleAssetChart and showProfitChart thin out long series and fill the shared axis fields
 * before drawAreaChart reads them, and showPortfolioUsers fills the holdings list and the pie.
 * initData must set theme colours and create the adapters before its own loadData call, because
 * the callbacks draw with those colours and write into those adapters.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import portfolio.PortfolioPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.investment.callback.ProfitChartView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPie;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.app.investment.adapter.ChartAdapter;
import com.fenlezo.androidapp.app.investment.adapter.InvestmentAdapter;
import com.fenlezo.androidapp.app.investment.adapter.TimeBtnAdapter;
import com.fenlezo.androidapp.app.investment.dialog.InvestmentDialog;
import com.fenlezo.androidapp.app.investment.model.HistoryProfitChartModel;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.app.investment.model.SingleAssetChartModel;
import app.chart.script.ChartScripts;
import app.callback.ListenerHub;
import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.ListSampler;
import app.util.MapToArrayUtils;
import app.util.MapUtils;
import app.util.NumberAbbreviator;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OverviewFragment extends BaseFragment<PortfolioPresenter> implements ProfitChartView {

    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.btn_setting)
    TextView btnSetting;
    @BindView(R.id.RadioGroup2)
    @Nullable
    RadioGroup RadioGroup2;
    @BindView(R.id.tv_chg)
    @Nullable
    TextView tv_chg;
    @BindView(R.id.ll_pie)
    @Nullable
    LinearLayout ll_pie;

    @BindView(R.id.recyclerView_time)
    @Nullable
    RecyclerView recyclerViewTime;

    @BindView(R.id.pieAaChartView)
    @Nullable
    AAChartView pieAaChartView;
    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;
    @BindView(R.id.chartRecyclerView)
    @Nullable
    RecyclerView chartRecyclerView;

    @BindView(R.id.rb_asset)
    @Nullable
    RadioButton rb_asset;

    @BindView(R.id.rb_profit)
    @Nullable
    RadioButton rb_profit;

    @BindView(R.id.rb_proportion)
    @Nullable
    RadioButton rb_proportion;

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;


    private InvestmentAdapter investmentAdapter;
    private ChartAdapter chartAdapter;

    /**
     * Colour theme for the area chart model. initData replaces it by night mode, and each switch
     * to the asset or profit tab replaces it again.
     */
    private String[] areaColors = {"#10C985", "#ECA66B"};
    private Float[] chartMargin = {10f, 10f, 25f, 10f};
    /**
     * Six slice colours, one for each slice the pie can show: at most five holdings plus the
     * Others slice built in showPortfolioUsers.
     */
    private Object[] pieColors = {"#3FB8F6", "#EEBE71", "#F3755E", "#7F9976", "#59638B", "#A6A6B0"};
    /**
     * Line colours for values above and below the series threshold. initData sets them by
     * themeMode: green for positive in theme 0, swapped to red in any other theme.
     */
    private String positiveColor;
    private String negativeColor;
    /**
     * Gradient area fills paired with positiveColor and negativeColor, chosen in initData by the
     * same themeMode switch.
     */
    private HashMap fillColor;
    private HashMap negativeFillColor;

    /**
     * Profit-chart y range, written by showProfitChart just before it calls drawAreaChart, which
     * reads these only when isAsset is false.
     */
    private double maxValue;
    private double minValue;
    /**
     * Four y-axis tick values built by showSingleAssetChart; drawAreaChart uses them only for the
     * asset chart.
     */
    private List<Number> yAxisTicks;
    /**
     * Sampled x-axis tick timestamps, written by both chart callbacks before each draw.
     */
    private List<Long> xAxisTicks;

    Unbinder unbinder;
    /**
     * "0" selects the combined default-user view; any other value is a single portfolio id.
     * initData overwrites it with the stored id.
     */
    private String portfolioId = "0";
    /**
     * One of "1d", "7d", "30d", "90d" or "all", set by the time buttons and sent with every
     * asset-chart request.
     */
    private String timeRange = "1d";
    /**
     * Recomputed from portfolioId in loadData. requestChartData reads it to choose between the
     * user-wide and the single-portfolio asset request.
     */
    private boolean isDefaultUser = true;
    /**
     * Set by each chart callback when the data spans 48 hours or less. drawAreaChart reads it to
     * choose the hour ("H") or day ("D") label unit.
     */
    private boolean isShortRange = false;

    private String axesTextColor;
    private int radioBackground;
    private String dividerColor;
    private int checkedTextColor;
    private int maxItemCount = 6;  //持仓资产饼图最大展示项数
    private int maxPoints = 500;   //折线图最大点数
    private int tickCount = 5;     //x轴刻度数量
    private List<PortfolioUserModel> portfolioList;
    /**
     * Both fields are overwritten at the start of every drawAreaChart call, so their initial
     * values are never drawn.
     */
    private String valueSuffix = "";
    private String timeUnit = "D";


    /**
     * Builds a JavaScript array literal by wrapping each item's toString in single quotes and
     * adding a comma after it. For example, {"a","b"} gives "['a','b',]" and an empty array gives
     * "[]". The tooltip scripts index this array by point index, so it must line up with the
     * series points.
     */
    private String toJsArrayString(Object[] array) {
        StringBuilder sb = new StringBuilder();
        for (Object item : array) {
            sb.append("'").append(item.toString()).append("',");
        }
        return "[" + sb + "]";
    }

    public OverviewFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with an empty argument bundle; nothing reads any arguments.
     */
    public static OverviewFragment newInstance() {
        Bundle args = new Bundle();
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one donut series whose inner hole is given as a percentage of the size. Its data
     * labels carry a name-and-percent format, but enabled(false) keeps them hidden, so only the
     * tooltip shows slice details.
     */
    private AAPie createPie(String innerSize, Float size, Object[][] data) {
        return new AAPie()
                .name("")
                .innerSize(innerSize)
                .size(size)
                .allowPointSelect(false)
                .dataLabels(new AADataLabels()
                        .enabled(false)
                        .useHTML(true)
                        .distance(0f)
                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %"))
                .data(data);
    }

    /**
     * Resets all three tabs to the sub-text colour and normal weight, then bolds the chosen tab in
     * checkedTextColor. That colour comes from initData, so this method must not run before
     * initData.
     */
    private void highlightTab(RadioButton selectedTab) {
        rb_asset.setTextColor(getResources().getColor(R.color.base_text_sub));
        rb_profit.setTextColor(getResources().getColor(R.color.base_text_sub));
        rb_proportion.setTextColor(getResources().getColor(R.color.base_text_sub));

        rb_asset.setTypeface(null, Typeface.NORMAL);
        rb_profit.setTypeface(null, Typeface.NORMAL);
        rb_proportion.setTypeface(null, Typeface.NORMAL);

        selectedTab.setTextColor(checkedTextColor);
        selectedTab.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Replaces the pie with an empty, transparent area chart and empties the legend list.
     * chartAdapter must already exist, which initChartList guarantees.
     */
    private void clearPieChart() {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f));
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        pieAaChartView.aa_drawChartWithChartOptions(aaOptions);
        chartAdapter.setList(null);
    }

    /**
     * The time range applies to both branches. The default-user view asks for the user-wide asset
     * chart, and a single portfolio asks for that portfolio's asset history.
     */
    private void requestChartData() {
        if (isDefaultUser) {
            presenter.loadUserAssetChart(timeRange);
        } else {
            presenter.loadSingleAsset(portfolioId, timeRange);
        }
    }

    /**
     * Sets isDefaultUser before requestChartData, which branches on it, and always requests
     * holdings, which feed the list and the pie. It then requests the chart only for the checked
     * asset or profit tab; the proportion tab needs no extra request. Any exception is printed and
     * dropped, so a failed request leaves the old views as they were.
     */
    private void loadData() {
        try {
            if (portfolioId.equals("0")) {
                isDefaultUser = true;
                presenter.loadUserPortfolios();
            } else {
                presenter.loadPortfolioSingle(portfolioId);
                isDefaultUser = false;
            }
            if (rb_asset.isChecked()) requestChartData();

            if (rb_profit.isChecked()) presenter.loadPortfolioHistoryProfit(portfolioId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-column grid for the pie legend list. chartAdapter receives portfolioList from
     * showPortfolioUsers, including any synthetic Others row.
     */
    private void initChartList() {

        chartAdapter = new ChartAdapter();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        chartRecyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        chartRecyclerView.setAdapter(chartAdapter);
    }

    /**
     * isAsset selects the y-axis mode and the tooltip style. The asset chart uses the fixed
     * yAxisTicks; the profit chart uses minValue and maxValue. The time array supplies the
     * tooltip's time labels by point index, so it must have the same order as the series data.
     */
    private void drawAreaChart(boolean isAsset, String[] time, AASeriesElement seriesElement, AAChartView aaChartView) {
        valueSuffix = isAsset ? "" : "%";
        timeUnit = isShortRange ? "H" : "D";
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .title("")
                .stacking("normal")
                .subtitle("")
                .animationDuration(0)
                .markerRadius(0)
                .margin(chartMargin)
                .colorsTheme(areaColors)
                .yAxisGridLineWidth(0f)
                .xAxisGridLineWidth(0f)
                .xAxisLineWidth(0f)
                .yAxisTitle("")
                .axesTextColor(axesTextColor)
                .series(new AASeriesElement[]{seriesElement});
        // Y labels sit inside the plot, left-aligned at x 0, with "%" added for profit and nothing
        // added for assets.
        AAYAxis yAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(0f)
                        .formatter(ChartScripts.unitValueSuffixFormatScript(AppSettings.getLanguage(), valueSuffix))
                        .style(new AAStyle().color(axesTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // Asset charts need the four precomputed ticks so the threshold chosen in
        // showSingleAssetChart lands on an axis line; profit charts simply span the data range.
        if (isAsset) {
            yAxis.tickPositions(yAxisTicks.toArray());
        } else {
            yAxis.max(maxValue).min(minValue);

        }
        // Floating legend pinned to the top left, 10 px above the plot, so it takes no space from
        // the chart area.
        AALegend legend = new AALegend()
                .enabled(true)
                .itemStyle(new AAItemStyle().color(axesTextColor))
                .floating(true)
                .layout("horizontal")
                .align("left")
                .x(0f)
                .verticalAlign("top")
                .y(-10f);

        // The x axis is replaced after configuring the base options, so the sampled xAxisTicks are
        // the only ticks. Labels are formatted from the timestamps using timeUnit.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.xAxis(new AAXAxis()
                .lineWidth(0f)
                .tickPositions(xAxisTicks.toArray())
                .labels(new AALabels()
                        .formatter(ChartScripts.dateAxisFormatScript(timeUnit))
                        .style(new AAStyle().color(axesTextColor))));
        aaOptions.yAxis(yAxis);
        aaOptions.legend(legend);

        String timeArray = toJsArrayString(time);
        String toolTip;
        // In the asset tooltip, y greater than 0 gets positiveColor and 0 itself gets
        // negativeColor, and the value gets a "$" prefix. The profit tooltip instead treats 0 as
        // positive, shows a "+" sign, and adds a percent sign, written as %% to survive
        // String.format.
        if (isAsset) {
            toolTip = String.format("let times = %s;\n" +
                    "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                    "if (this.point.y > 0) {\n" +
                    " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+" +
                    "'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> " +
                    "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+'$'+ unitFormat(this.point.y) +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+" +
                    "'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> " +
                    "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+ '$'+unitFormat(this.point.y) +'</span>';\n" +
                    "}\n" +
                    "return s ;", timeArray);
        } else {
            toolTip = String.format("let times = %s;\n" +
                    "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                    "if (this.point.y >= 0) {\n" +
                    " s += '<span style=color:" + positiveColor + ";font-size:11px>◉</span>'+" +
                    "'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> " +
                    "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+'+'+ unitFormat(this.point.y)+'%%' +'</span>';\n" +
                    "} else {\n" +
                    " s += '<span style=color:" + negativeColor + ";font-size:11px>◉</span>'+" +
                    "'<span style=display:inline-block;width:60px>'+this.point.series.name+':</span> " +
                    "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:70px;>'+ unitFormat(this.point.y)+'%%' +'</span>';\n" +
                    "}\n" +
                    "return s ;", timeArray);
        }

        // shared(false) gives each point its own tooltip, and crosshairs draw a guide line at the
        // touched point. The semi-transparent dark background matches the pie tooltip.
        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .shared(false)
                .useHTML(true)
                .style(new AAStyle())
                .crosshairs(true)
                .formatter(ChartScripts.customScript(AppSettings.getLanguage(),
                        toolTip)));

        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }


    /**
     * data holds one name/percent pair per slice, and amountLabels holds the matching "$" amounts
     * at the same positions. The tooltip script reads the amount by slice index, while the pie
     * itself sizes slices by percent.
     */
    private void drawPieChart(Object[][] data, String[] amountLabels) {
        AAChartModel aaChartModel
                = new AAChartModel()
                .chartType("pie")
                .backgroundColor(AAColor.AARgba(0, 0, 0, 0f))
                .animationDuration(0)
                .title("")
                .subtitle("")
                .colorsTheme(pieColors);
        // Touch events are turned off for the pie, while tooltips and data labels at the model
        // level stay on.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel
                .tooltipEnabled(true)
                .touchEventEnabled(false)
                .dataLabelsEnabled(true)
                .yAxisGridLineWidth(0f)
                .series(new AAPie[]{
                        createPie("65%",
                                120f,
                                data),
                }));
        String amountArray = toJsArrayString(amountLabels);
        // The tooltip shows the amount string at the slice's index from amountLabels.
        String s = String.format("let ois = %s;\n" +
                "var yValue = this.y;\n" +
                "    var s = '<b>'+this.key+'</b>' + '<br/>';\n" +
                " " +
                "s += '<span style=color:'+this.color+';font-size:11px>◉</span>'+" +
                "'<span style=display:inline-block;width:60px>" + getResources().getString(R.string.Holdings_cy) + ":</span> " +
                "<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ ois[this.point.index] +'</span>';\n" +
                "    return s;", amountArray);


        aaOptions.tooltip(new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(AppSettings.getLanguage(), s)));
        pieAaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 初始化持仓资产列表
     */
    private void initInvestmentList() {
        // dividerColor is set by initData before this runs, and Color.parseColor would throw on a
        // null value.
        investmentAdapter = new InvestmentAdapter(getActivity());
        // 添加分割线
        DividerDecoration divider = new DividerDecoration(Color.parseColor(dividerColor), 1);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(investmentAdapter);
        investmentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // ClickThrottle is keyed by view id, so quick repeated taps on any row within
                    // its window are ignored together.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return; // 重复点击
                    }

                    // The adapter's data is the full holdings list from showPortfolioUsers, not
                    // the shortened pie list, so every row maps to a real holding.
                    PortfolioUserModel model = (PortfolioUserModel) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), AssetProportionActivity.class);
                    // The current portfolio id and the tapped holding's symbol go to the detail screen.
                    intent.putExtra("id", portfolioId);
                    intent.putExtra("coin", model.getSymbol());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求周期按钮
     */
    private void initTimeButtons() {
        // Five range buttons in a five-column grid. The label order set below (24h, 7d, 30d, 90d,
        // all) must match the position switch in the click handler.
        List<String> list = new ArrayList<>();
        TimeBtnAdapter timeAdapter = new TimeBtnAdapter();
        LinearLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(),
                5);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTime.setLayoutManager(gridLayoutManager);
        recyclerViewTime.setAdapter(timeAdapter);
        // Position 0 starts selected to match the default timeRange of "1d".
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return; // 重复点击
                    }

                    // Updates the highlight before requesting data, so the button changes even if
                    // the request fails.
                    timeAdapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                    // Position 0 maps to "1d", 1 to "7d", 2 to "30d", 3 to "90d" and 4 to "all".
                    // Any other position keeps the previous range and still re-requests it.
                    switch (position) {
                        case 0:
                            timeRange = "1d";
                            break;
                        case 1:
                            timeRange = "7d";
                            break;
                        case 2:
                            timeRange = "30d";
                            break;
                        case 3:
                            timeRange = "90d";
                            break;
                        case 4:
                            timeRange = "all";
                            break;
                    }
                    requestChartData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list.add(getResources().getString(R.string.h24));
        list.add(getResources().getString(R.string.d7));
        list.add(getResources().getString(R.string.d30));
        list.add(getResources().getString(R.string.d90));
        list.add(getResources().getString(R.string.all));
        timeAdapter.setList(list);

    }


    /**
     * 重新加载并渲染整页数据
     */
    public void reload() {
        // Re-runs loadData with the current portfolioId, timeRange and checked tab.
        loadData();
    }

    /**
     * 加载并渲染整页数据
     */
    public void setPortfolioIdAndLoad(String portfolioId) {
        // isDefaultUser is not set here; loadData derives it from the new id.
        this.portfolioId = portfolioId;
        loadData();
    }

    /**
     * 切换用户
     */
    public void switchPortfolio(String portfolioId) {
        // Sets isDefaultUser from the id here as well; loadData then sets it again the same way,
        // so both paths agree.
        this.portfolioId = portfolioId;
        if (portfolioId.equals("0")) {
            isDefaultUser = true;
        } else {
            isDefaultUser = false;
        }
        loadData();
    }

    /**
     * 设置持仓资产flag
     */
    public void setAmountVisible(boolean amountVisible) {
        // Does nothing before initInvestmentList has created the adapter; initData re-applies the
        // stored flag after setup.
        if (investmentAdapter != null) {
            investmentAdapter.setAmountVisible(amountVisible);
            investmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化持仓资产列表
     */
    @Override
    public void showPortfolioUsers(List<PortfolioUserModel> userModels) {
        // The holdings list always gets every holding. The pie is limited to maxItemCount slices,
        // and with six or more holdings the first five stay and the rest merge into Others. An
        // empty list clears both the pie and the list.
        try {
            List<String> portfolioAmount = new ArrayList<>();
            if (userModels.size() == 0) {
                clearPieChart();
                investmentAdapter.setList(null);
            } else {
                // The adapter gets its own copy, so portfolioList can be cut and extended below
                // without changing the rows shown in the list.
                List<PortfolioUserModel> portfolioUserModels = new ArrayList<>();
                portfolioUserModels.addAll(userModels);
                investmentAdapter.setList(portfolioUserModels);
                Map<String, Number> portfolioMap = new LinkedHashMap<>();
                portfolioList = new ArrayList<>();
                for (int i = 0; i < userModels.size(); i++) {
                    portfolioList.add(userModels.get(i));
                }
                if (portfolioList.size() == 0) {
                    clearPieChart();
                    return;
                }
                // The count check is >=, so exactly six holdings also become five slices plus
                // Others. subList(0, 5) keeps indices 0 to 4.
                if (portfolioList.size() >= maxItemCount) {
                    portfolioList = portfolioList.subList(0, maxItemCount - 1);
                    double totalPercents = 0;
                    double shownAmount = 0;
                    for (int i = 0; i < portfolioList.size(); i++) {
                        PortfolioUserModel userModel = portfolioList.get(i);
                        portfolioMap.put(userModel.getSymbol(), userModel.getAssetPercent());
                        totalPercents += userModel.getAssetPercent();
                        shownAmount += userModel.getAmountUsd();
                        portfolioAmount.add("$" + NumberAbbreviator.formatLocalized((userModel.getAmountUsd())));

                    }
                    // Others is 100 minus the shown percents, rounded half-up to two decimals. For
                    // example, shown percents summing to 85.004 give 14.996, which rounds to 15.0.
                    double othersPercent = new BigDecimal(100 - totalPercents).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    portfolioMap.put(getResources().getString(R.string.others), othersPercent);

                    // shownAmount is the sum of the five shown amounts, so Others is scaled
                    // from their amount-per-percent. For example, $85,000 at 85% with Others at
                    // 15% gives 85,000 × 15 / 85 = $15,000.
                    double othersAmount = shownAmount * (othersPercent / totalPercents);
                    portfolioAmount.add("$" + NumberAbbreviator.formatLocalized((othersAmount)));

                    // A legend-only row that carries just a symbol and a percent. It has no
                    // amount, and the holdings list never contains it.
                    PortfolioUserModel model = new PortfolioUserModel();
                    model.setSymbol(getResources().getString(R.string.others));
                    model.setAssetPercent(othersPercent);
                    portfolioList.add(model);
                } else {
                    for (int i = 0; i < portfolioList.size(); i++) {
                        portfolioMap.put(portfolioList.get(i).getSymbol(), portfolioList.get(i).getAssetPercent());
                        portfolioAmount.add("$" + NumberAbbreviator.formatLocalized((portfolioList.get(i).getAmountUsd())));

                    }
                }
                // portfolioAmount was filled in the same order as the LinkedHashMap entries, so
                // label i belongs to slice i when the tooltip looks it up.
                String[] amountLabels = new String[portfolioAmount.size()];
                portfolioAmount.toArray(amountLabels);
                drawPieChart(MapUtils.toPairArray(portfolioMap), amountLabels);
                chartAdapter.setList(portfolioList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 综合收益折线图
     */
    @Override
    public void showProfitChart(List<HistoryProfitChartModel> modelList) {
        // A null or empty list draws a blank, transparent chart, so data from an earlier portfolio
        // or range does not stay on screen.
        try {
            if (modelList == null || modelList.size() == 0) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("area")
                        .backgroundColor(AAColor.AARgba(0, 0, 0, 0f));
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
                aaChartView.aa_drawChartWithChartOptions(aaOptions);
                return;
            }
            List<String> timeList = new ArrayList<>();
            List<Double> profitList = new ArrayList<>();
            List<Long> xAxisList = new ArrayList<>();
            Map<Long, Double> profitMap = new LinkedHashMap<>();
            // Integer step for thinning, based on maxPoints of 500. For example, 1,250 points give
            // a step of 2, while anything under 1,000 gives 0 or 1 and keeps every point.
            int dataOffset = modelList.size() / maxPoints;

            try {
                // Times are parsed as epoch milliseconds, and 48×60×60×1000 is 172,800,000 ms.
                // This local timeRange shadows the field, so the selected range string is left
                // unchanged.
                long startTime = Long.parseLong(modelList.get(0).getTime());
                long endTime = Long.parseLong(modelList.get(modelList.size() - 1).getTime());
                long timeRange = endTime - startTime;
                isShortRange = timeRange <= 48 * 60 * 60 * 1000;
            } catch (NumberFormatException e) {
                // A non-numeric time becomes an IllegalArgumentException, which the outer catch
                // prints. The chart is then not redrawn.
                throw new IllegalArgumentException("", e);
            }
            // Takes every dataOffset-th point below the last index, then always appends the last
            // point so the line ends at the newest value. For example, 1,250 points with step 2
            // keep indices 0 to 1,248 by twos, then add index 1,249.
            if (dataOffset >= 2) {
                int endIndex = modelList.size() - 1;
                for (int i = 0; i < modelList.size(); i++) {
                    int idx = i * dataOffset;
                    if (idx < endIndex) {
                        String time = modelList.get(idx).getTime();
                        timeList.add(DateFormats.formatSlashDateTimeMinute(time));
                        profitList.add(modelList.get(idx).getProfitUsdPercent());
                        xAxisList.add(Long.parseLong(time));
                        profitMap.put(Long.parseLong(time), modelList.get(idx).getProfitUsdPercent());
                    }
                }
                timeList.add(DateFormats.formatSlashDateTimeMinute(modelList.get(endIndex).getTime()));
                profitList.add(modelList.get(endIndex).getProfitUsdPercent());
                xAxisList.add(Long.parseLong(modelList.get(endIndex).getTime()));
                profitMap.put(Long.parseLong(modelList.get(endIndex).getTime()), modelList.get(endIndex).getProfitUsdPercent());
            } else {

                for (int i = 0; i < modelList.size(); i++) {
                    String time = modelList.get(i).getTime();
                    timeList.add(DateFormats.formatSlashDateTimeMinute(time));
                    profitList.add(modelList.get(i).getProfitUsdPercent());
                    xAxisList.add(Long.parseLong(time));
                    profitMap.put(Long.parseLong(time), modelList.get(i).getProfitUsdPercent());
                }
            }
            // Picks up to tickCount (5) x-axis timestamps from the kept points.
            xAxisTicks = ListSampler.sample(xAxisList, tickCount);
            // The y range spans exactly the kept profit values, so the line touches the top and
            // bottom of the plot.
            maxValue = Collections.max(profitList);
            minValue = Collections.min(profitList);

            String[] time = new String[timeList.size()];
            timeList.toArray(time);
            // A threshold of 0 colours gains with positiveColor and losses with negativeColor,
            // each with its own gradient fill.
            drawAreaChart(false, time, new AASeriesElement()
                    .type("spline")
                    .name(getResources().getString(R.string.All_time_profit))
                    .lineWidth(1.2)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .showInLegend(false)
                    .fillColor(fillColor)
                    .negativeFillColor(negativeFillColor)
                    .threshold(0)
                    .yAxis(0)
                    .data(MapToArrayUtils.mapToPairs(profitMap)), aaChartView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 持仓资产折线图
     */
    @Override
    public void showSingleAssetChart(List<SingleAssetChartModel> modelList) {
        try {
            // Same empty-data handling as the profit chart: draw a blank chart and return.
            if (modelList == null || modelList.size() == 0) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("area")
                        .backgroundColor(AAColor.AARgba(0, 0, 0, 0f));
                AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
                aaChartView.aa_drawChartWithChartOptions(aaOptions);
                return;
            }
            List<String> timeList = new ArrayList<>();
            List<Double> assetsList = new ArrayList<>();
            List<Long> xAxisList = new ArrayList<>();
            Map<Long, Double> assetsMap = new LinkedHashMap<>();
            int dataOffset = modelList.size() / maxPoints;
            try {
                long startTime = Long.parseLong(modelList.get(0).getTime());
                long endTime = Long.parseLong(modelList.get(modelList.size() - 1).getTime());
                long timeRange = endTime - startTime;
                isShortRange = timeRange <= 48 * 60 * 60 * 1000;
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("", e);
            }
            // Thinning starts only when the step exceeds 2, that is from 1,500 points. For
            // example, 1,499 points give a step of 2 and keep all points. 1,500 points give a step
            // of 3, keeping indices 0, 3, … 1,497 plus the last index, 1,499, for 501 points.
            if (dataOffset > 2) {
                int endIndex = modelList.size() - 1;
                for (int i = 0; i < modelList.size(); i++) {
                    int idx = i * dataOffset;
                    if (idx < modelList.size() - 1) {
                        SingleAssetChartModel model = modelList.get(idx);
                        timeList.add(DateFormats.formatSlashDateTimeMinute(model.getTime()));
                        assetsList.add(model.getAsset());
                        assetsMap.put(Long.parseLong(model.getTime()), model.getAsset());
                        xAxisList.add(Long.parseLong(model.getTime()));
                    }
                }
                timeList.add(DateFormats.formatSlashDateTimeMinute(modelList.get(endIndex).getTime()));
                assetsList.add(modelList.get(endIndex).getAsset());
                assetsMap.put(Long.parseLong(modelList.get(endIndex).getTime()), modelList.get(endIndex).getAsset());
                xAxisList.add(Long.parseLong(modelList.get(endIndex).getTime()));
            } else {
                for (int i = 0; i < modelList.size(); i++) {
                    String time = modelList.get(i).getTime();
                    timeList.add(DateFormats.formatSlashDateTimeMinute(time));
                    assetsList.add(modelList.get(i).getAsset());
                    assetsMap.put(Long.parseLong(time), modelList.get(i).getAsset());
                    xAxisList.add(Long.parseLong(time));
                }
            }
            xAxisTicks = ListSampler.sample(xAxisList, tickCount);
            // Builds four evenly spaced y ticks starting at the minimum. For all-positive data the
            // span is divided by 2.9 instead of 3, so the top tick lands above the maximum. For
            // example, min 100 and max 390 give a step of 100 and ticks 100, 200, 300, 400.
            double threshold; //阈值面积填充
            double assetsMin = Collections.min(assetsList);
            double dataDivision = assetsMin > 0 ? 2.9 : 3.0;
            yAxisTicks = new ArrayList<>();
            final double currentMaxValue = Collections.max(assetsList);
            final double currentMinValue = Collections.min(assetsList);
            // Equal minimum and maximum give an increment of 0, so all four ticks are the same
            // value.
            double increment = (currentMaxValue - currentMinValue) / dataDivision;
            for (int i = 0; i <= 3; i++) {
                double yAxisValue = currentMinValue + i * increment;
                // When the step is between 2 and 10,000 in absolute value, ticks are truncated
                // toward zero to whole numbers. Smaller steps keep their decimals.
                boolean isLargeDifference = Math.abs(increment) > 2 && Math.abs(increment) < 10000;
                double addValue = (isLargeDifference) ? (int) yAxisValue : yAxisValue;
                yAxisTicks.add(addValue);
            }
            double maxYAxisTick = yAxisTicks.get(yAxisTicks.size() - 1).doubleValue();
            double minYAxisTick = yAxisTicks.get(0).doubleValue();
            double absMaxYAxisTick = Math.abs(maxYAxisTick);
            double absMinYAxisTick = Math.abs(minYAxisTick);
            // Ticks that cross zero put the threshold at 0. All-positive ticks, such as 100 to
            // 400, put it at the lowest tick, 100, so the whole area uses the positive fill.
            // All-negative ticks, such as -400 to -100, put it at -100, so the whole area uses the
            // negative fill.
            if (maxYAxisTick > 0 && minYAxisTick < 0) {
                threshold = 0;
            } else if (absMaxYAxisTick > absMinYAxisTick) {
                threshold = absMinYAxisTick;
            } else {
                threshold = -absMaxYAxisTick;
            }

            String[] time = new String[timeList.size()];
            timeList.toArray(time);
            // areaspline fills between the line and the chosen threshold, and drawAreaChart
            // applies the yAxisTicks computed above.
            drawAreaChart(true, time, new AASeriesElement()
                    .type("areaspline")
                    .name(getResources().getString(R.string.Holdings_cy))
                    .lineWidth(1.2)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .showInLegend(false)
                    .fillColor(fillColor)
                    .negativeFillColor(negativeFillColor)
                    .threshold(threshold)
                    .yAxis(0)
                    .data(MapToArrayUtils.mapToPairs(assetsMap)), aaChartView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated by the base fragment; onCreateView binds its views.
        return R.layout.fragment_overview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The stored portfolio id must be read before loadData, which branches on it.
        portfolioId = AppSettings.getPortfolioId();

        tv_chg.setText(getResources().getString(R.string.Asset) + "/" + getResources().getString(R.string.Price));


        // Night mode chooses the tab background, list divider, axis text colour, the checked-tab
        // colour and the settings button style. These values must be set before the list setup and
        // chart drawing below.
        if (MyApplication.isNightMode) {
            radioBackground = R.drawable.shape_fr_rv_bg_n;
            dividerColor = "#23252E";
            checkedTextColor = getResources().getColor(R.color.fff);
            axesTextColor = "#ffffff";
            areaColors = new String[]{"#08CC49", "#ffffff"};
            btnSetting.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
            btnSetting.setTextColor(getResources().getColor(R.color.fff));

        } else {
            checkedTextColor = getResources().getColor(R.color.OOO);
            radioBackground = R.drawable.shape_fr_rv_bg;
            dividerColor = "#EBEBEB";
            axesTextColor = "#000000";
            areaColors = new String[]{"#08CC49", "#888888"};
            btnSetting.setTextColor(getResources().getColor(R.color.OOO));
            btnSetting.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }

        // themeMode 0 pairs gains with green and the buy gradient. Any other value swaps them, so
        // gains use red and the sell gradient.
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


        // All tabs share the themed background, and only the asset tab starts with the checked
        // text colour.
        rb_asset.setBackgroundResource(radioBackground);
        rb_profit.setBackgroundResource(radioBackground);
        rb_proportion.setBackgroundResource(radioBackground);
        rb_asset.setTextColor(checkedTextColor);

        // Changing tabs toggles which views are visible and requests data for the newly shown
        // chart. The proportion tab only shows the pie container, because its data arrives with
        // the holdings in loadData.
        RadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_asset:
                        recyclerViewTime.setVisibility(View.VISIBLE);
                        areaColors = new String[]{"#08CC49"};
                        ll_pie.setVisibility(View.GONE);
                        aaChartView.setVisibility(View.VISIBLE);
                        requestChartData();
                        break;
                    case R.id.rb_profit:
                        recyclerViewTime.setVisibility(View.GONE);
                        areaColors = new String[]{"#61a7f2"};
                        ll_pie.setVisibility(View.GONE);
                        aaChartView.setVisibility(View.VISIBLE);
                        presenter.loadPortfolioHistoryProfit(portfolioId);
                        break;
                    case R.id.rb_proportion:
                        recyclerViewTime.setVisibility(View.GONE);
                        ll_pie.setVisibility(View.VISIBLE);
                        aaChartView.setVisibility(View.GONE);
                        break;
                }
                // Looks the checked button up through the activity's view hierarchy, then restyles
                // all three tabs.
                highlightTab((RadioButton) getActivity().findViewById(checkedId));
            }
        });

        // The adapters are created here, before loadData, because the presenter callbacks write
        // into them.
        initTimeButtons();
        initInvestmentList();
        initChartList();
        try {
            // Pull-to-refresh only signals ListenerHub.updateFormEnabled(true); it does not call
            // loadData here.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    ListenerHub.updateFormEnabled(true);
                    refreshLayout.finishRefresh(2000); // 刷新完成
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps horizontal drags for the chart. Once a move is more horizontal than vertical, the
        // parent stops intercepting for the rest of that gesture, so scrolling does not take over
        // from the crosshair.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - startX) > Math.abs(event.getY() - startY)) {
                            // 横向滑动时禁止父布局拦截
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false; // 返回false以允许WebView处理其他事件
            }
        });

        // Loads data last, once colours, adapters and listeners are ready, then applies the stored
        // amount-visibility flag to the holdings list.
        loadData();
        setAmountVisible(AppSettings.isAmountVisible());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Bound views are null until ButterKnife binds them here. @Nullable fields stay null
        // instead of throwing when their id is missing from the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding releases the view references, and the field is cleared so a second call does
        // not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }


    @OnClick({R.id.btn_setting})
    @Optional
    public void onViewClicked(View view) {

        try {
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return; // 重复点击
            }

            switch (view.getId()) {
                case R.id.btn_setting:
                    // The combined view ("0") opens the dialog, and any other portfolio opens the
                    // search screen with its id.
                    if (portfolioId.equals("0")) {
                        new InvestmentDialog().showInvestment(getActivity());
                    } else {
                        Intent intent = new Intent(getActivity(), SearchActivity.class);
                        intent.putExtra("id", portfolioId);
                        startActivity(intent);
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ignores the passed presenter and always builds a new PortfolioPresenter.
     */
    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter presenter) {
        return new PortfolioPresenter();
    }


}
