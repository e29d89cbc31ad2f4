/*
 * Shows exchange-held BTC balances in three linked views: a per-exchange list whose change column
 * switches between 1, 7 and 30 days, an area chart of balance history, and a column-plus-line
 * chart of net inflow/outflow against price. initViews sets theme colours and labels, then asks
 * the presenter for the balance list and the flow data; replies come back through showBalanceList,
 * showChainVBalance and showBalancesOutIn. showBalanceList puts the localized "all" label first in
 * exchangeNames and then requests history for it, so the area chart follows the selected exchange.
 * Two popups change selectedExchange or selectedCoinFilter and trigger a reload. Chart helpers
 * share fields: tickPositions must be computed before the flow options are built, and yMin/yMax
 * before the area chart is drawn.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.chart.script.ChartScripts;
import app.data.presenter.ChartDataPresenter;
import app.home.view.BalanceListView;
import app.home.view.BalancesOutInView;
import app.util.DateFormats;
import app.util.ListSampler;
import app.util.NumberAbbreviator;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASeries;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.adapter.BalancesAdapter;
import com.fenlezo.androidapp.app.home.model.BalanceListModel;
import com.fenlezo.androidapp.app.home.model.BalancesOutInModel;
import com.fenlezo.androidapp.app.home.model.ChainVBalanceModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces so one presenter can deliver the balance list, the balance
 * history and the flow data to this screen.
 */
public class BalancesActivity extends BaseActivity<ChartDataPresenter> implements BalanceListView, BalancesOutInView {

    @BindView(R.id.outInAaChartView)
    @Nullable
    AAChartView outInAaChartView;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.tv_outIn_title)
    @Nullable
    TextView tv_outIn_title;
    @BindView(R.id.tv_exchange_outIn_selet)
    @Nullable
    TimeSelectButton tv_exchange_outIn_selet;
    @BindView(R.id.tv_balances)
    @Nullable
    TextView tvBalances;
    @BindView(R.id.tv_day)
    @Nullable
    TextView tv_day;
    @BindView(R.id.tv_balances1)
    @Nullable
    TextView tvBalances1;
    @BindView(R.id.BalanceRecyclerView)
    @Nullable
    RecyclerView balanceRecyclerView;
    @BindView(R.id.nestedScrollView)
    @Nullable
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_exchange_title)
    @Nullable
    TextView tvExchangeTitle;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.radioGroup)
    @Nullable
    RadioGroup radioGroup;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.rb_1d)
    @Nullable
    RadioButton rb_1d;
    @BindView(R.id.rb_7d)
    @Nullable
    RadioButton rb_7d;
    @BindView(R.id.rb_30d)
    @Nullable
    RadioButton rb_30d;
    /**
     * Sum of every exchange's one-day change, rebuilt in showBalanceList and shown when the 1-day
     * button is checked.
     */
    private double dayChangeSum = 0;
    private double sevenDayChangeSum = 0;
    /**
     * Text colours for a positive change and for a zero or negative one; initViews swaps green and
     * red between them by themeMode.
     */
    private int upTextColor, downTextColor;
    private String oneDayChangeLabel;
    private String sevenDayChangeLabel;
    private String thirtyDayChangeLabel;
    private double thirtyDayChangeSum = 0;
    private String lineColor, textColor;
    /**
     * Sum of every exchange's balance, shown in tvBalances.
     */
    private double totalBalance = 0;
    private BalancesAdapter adapter;
    /**
     * Localized "all" entry; showBalanceList always puts it at index 0 of exchangeNames, and
     * applyExchangeFilter turns it into the key "all" before it reaches the presenter.
     */
    private String allLabel;
    /**
     * Current selection of the history chart, either allLabel or an exchange name;
     * showChainVBalance reads it to choose which series to plot.
     */
    private String selectedExchange;
    private Object[] chartColors = new String[]{"#57A0FB", "#EFB90A", "#DC3545"};
    private String positiveColor, negativeColor;
    private String exchangeTitleFormat;
    private int radioBackgroundRes, radioTextColor;
    private String inflowColor, outflowColor;
    /**
     * Five ticks symmetric around zero for the flow columns, written by drawOutInChart and read by
     * buildOutInOptions, so they must be computed before the options are built.
     */
    private List<Double> tickPositions;
    /**
     * History-chart axis bounds, set by showChainVBalance from the plotted values and read by
     * drawBalanceChart.
     */
    private float yMin, yMax;
    /**
     * Last flow payload from the presenter; drawOutInChart reads it on every redraw.
     */
    private BalancesOutInModel outInModel;
    /**
     * The same margins go to both charts so their plot areas line up.
     */
    private Float[] chartMargin = new Float[]{20f, 0f, 30f, 0f};

    /**
     * Builds the flow chart from outInModel: the cumulative series of the chosen exchange, or the
     * sum over all exchanges, becomes per-step net flows, each list is cut to its last
     * outInPointLimit entries, and the flows are drawn as columns on an axis symmetric around zero
     * beside a price line. Any exception, such as an empty or unknown series, is caught below and
     * nothing is drawn.
     */
    private void drawOutInChart() {
        try {
            List<?> priceList = outInModel.getPriceList();
            // Keeps only the newest points; e.g. 1200 prices with the limit of 1000 keep indices
            // 200 to 1199.
            if (priceList.size() > outInPointLimit) {
                priceList = priceList.subList(priceList.size() - outInPointLimit, priceList.size());
            }

            List<String> dateList = outInModel.getDateList();
            if (dateList.size() > outInPointLimit) {
                dateList = dateList.subList(dateList.size() - outInPointLimit, dateList.size());
            }

            Map<String, List<Double>> dataMap = outInModel.getDataMap();
            List<Object> dataList = new ArrayList<>();
            List<List<Double>> allExchangeData = new ArrayList<>();
            List<String> dataListString = new ArrayList<>();

            // "all" is the internal key set when the first popup entry is picked, not the
            // localized label.
            boolean allExchanges = selectedCoinFilter.equals("all");
            // Every exchange's series is collected, but only the "all" case below uses them.
            Iterator<Map.Entry<String, List<Double>>> it = dataMap.entrySet().iterator();
            // 所有交易所聚合
            while (it.hasNext()) {
                Map.Entry<String, List<Double>> entry = it.next();
                allExchangeData.add(entry.getValue());
            }
            // For one exchange the map lookup gives its series directly; a key missing from the
            // map gives null, which computeDifferences then fails on, ending in the catch below.
            List<Double> aggregatedList = allExchanges ? sumSeries(allExchangeData) : dataMap.get(selectedCoinFilter);
            // The values are taken as running totals, so the difference of each neighbouring pair
            // gives the flow for that step; n points give n-1 flows.
            List<Double> netFlows = computeDifferences(aggregatedList);
            if (netFlows.size() > outInPointLimit) {
                netFlows = netFlows.subList(netFlows.size() - outInPointLimit, netFlows.size());
            }
            // Example: flows [2, -3] give max 2 and min -3, so diffmax is 3 × 1.2 = 3.6 and the
            // ticks are -3.6, -1.8, 0, 1.8, 3.6; the 20% headroom keeps the tallest column under
            // the end tick and keeps zero in the middle. An empty flow list throws here.
            double maxtotal = Collections.max(netFlows);
            double mintotal = Collections.min(netFlows);
            double diffmax = Math.max(maxtotal, Math.abs(mintotal)) * 1.2;

            tickPositions = new ArrayList<>();
            tickPositions.add(-diffmax);
            tickPositions.add(-diffmax / 2);
            tickPositions.add(0.0);
            tickPositions.add(diffmax / 2);
            tickPositions.add(diffmax);

            // threshold(0) colours columns above zero with positiveColor and below with
            // negativeColor; yAxis(0) ties them to the first axis of buildOutInOptions, the one
            // carrying tickPositions.
            dataList.add(new AASeriesElement().type("column").borderWidth(0f).color(positiveColor).negativeColor(negativeColor).threshold(0).yAxis(0).data(netFlows.toArray()));
            // Each raw date becomes a month-day-hour-minute label used as an x category.
            for (int i = 0; i < dateList.size(); i++) {
                dataListString.add(DateFormats.formatMonthDayHourMinute(dateList.get(i)));
            }
            // The price line goes second and on axis 1; the tooltip script reads points[0] as the
            // flow and points[1] as the price, so this order must stay.
            dataList.add(new AASeriesElement().type("spline").name(coinSymbol + " " + getResources().getString(R.string.Price)).color("#F4A460").lineWidth(1).borderWidth(1f).yAxis(1).data(priceList.toArray()));

            String[] labelArray = dataListString.toArray(new String[0]);
            // The formatted dates become the x categories; the series array holds the columns
            // first and the price line second.
            AAOptions options = buildOutInOptions(null, dataList.toArray(), labelArray);
            outInAaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * Builds dual-axis options: the chart model supplies categories, margins and series, then two
     * y axes, column plot options and an HTML tooltip are set on top. The tick interval is a third
     * of the label count, e.g. 999 labels give 333, so about three dates show along the axis.
     * Reads the tickPositions field, so drawOutInChart must fill it first.
     */
    private AAOptions buildOutInOptions(String[] categories, Object[] data2, String[] seriesLabels) {
        AAOptions options = AAOptionsConstructor.configureChartOptions(new AAChartModel()
                .categories(seriesLabels)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .margin(chartMargin)
                .xAxisTickInterval(seriesLabels.length / 3)
                .axesTextColor(textColor)
                .tooltipEnabled(true)
                .series(data2));

        // Price axis on the opposite (right) side with no grid lines; its labels are right-aligned
        // and pulled 5 px inward.
        AAYAxis y1 = new AAYAxis()
                .opposite(true)
                .gridLineWidth(0)
                .title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().fontSize(9).color(textColor)));

        // Flow axis with the fixed symmetric ticks and dashed grid lines; labels sit inside the
        // plot, 5 px from the edge.
        AAYAxis y2 = new AAYAxis()
                .visible(true)
                .lineColor(lineColor)
                .tickPositions(tickPositions.toArray())
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().fontSize(9).color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // grouping(false) places each series' column at the category centre rather than side by
        // side; borders and rounding are removed.
        options.plotOptions(new AAPlotOptions()
                .series(new AASeries())
                .column(new AAColumn()
                        .grouping(false)
                        .borderWidth(0f)
                        .borderRadius(0f)));

        // Order sets the indices: y2 (flows) is axis 0 and y1 (price) is axis 1, matching the
        // yAxis values given to the two series.
        options.yAxisArray(new AAYAxis[]{y2, y1});

        // Tooltip body: a flow above zero is shown as inflow with a leading '+', zero or below as
        // outflow, each with a dot in the theme's inflow or outflow colour; the second row shows
        // the price series name and its value after '$'.
        String formatterJS = "" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                "if (this.points[0].y > 0) {\n" +
                " s += '<span style=color:" + inflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Inflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '+' + unitFormat(this.points[0].y)+ ' BTC' +'</span>';\n" +
                "} else {\n" +
                " s += '<span style=color:" + outflowColor + ";font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px> " + getResources().getString(R.string.Outflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ unitFormat(this.points[0].y)+ ' BTC' +'</span>';\n" +
                "}\n" +
                " s += '<br/>';\n" +
                "  s += '<span style=color:#F4A460;font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +this.points[1].y +'</span>';\n" +
                "return s;";

        // The eight-digit background colour's last pair sets the tooltip's transparency;
        // crosshairs mark the hovered category.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), formatterJS));


        options.tooltip(tooltip);
        return options;
    }

    /**
     * Each period button points the adapter at the matching change column and shows that period's
     * summed change in tvBalances1: a sum above zero gets a '+' prefix and upTextColor, zero or
     * below gets downTextColor. Example: dayChangeSum 12.5 shows '+' before the formatted value in
     * the up colour.
     */
    private void bindRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1d:
                        try {
                            adapter.setPeriod(1);
                            if (dayChangeSum > 0) {
                                tvBalances1.setText("+" + NumberAbbreviator.formatSigned(dayChangeSum) + " BTC");
                                tvBalances1.setTextColor(upTextColor);
                            } else {
                                tvBalances1.setText(NumberAbbreviator.formatSigned(dayChangeSum) + " BTC");
                                tvBalances1.setTextColor(downTextColor);
                            }
                            tv_day.setText(oneDayChangeLabel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.rb_7d:
                        try {
                            adapter.setPeriod(7);
                            tv_day.setText(sevenDayChangeLabel);
                            if (sevenDayChangeSum > 0) {
                                tvBalances1.setText("+" + NumberAbbreviator.formatSigned(sevenDayChangeSum) + " BTC");
                                tvBalances1.setTextColor(upTextColor);
                            } else {
                                tvBalances1.setText(NumberAbbreviator.formatSigned(sevenDayChangeSum) + " BTC");
                                tvBalances1.setTextColor(downTextColor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.rb_30d:
                        try {
                            tv_day.setText(thirtyDayChangeLabel);
                            adapter.setPeriod(30);
                            if (thirtyDayChangeSum > 0) {
                                tvBalances1.setText("+" + NumberAbbreviator.formatSigned(thirtyDayChangeSum) + " BTC");
                                tvBalances1.setTextColor(upTextColor);
                            } else {
                                tvBalances1.setText(NumberAbbreviator.formatSigned(thirtyDayChangeSum) + " BTC");
                                tvBalances1.setTextColor(downTextColor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
                // Runs after any checked id so the list redraws with the new period.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Names offered by the history popup; filled by showBalanceList with allLabel first, so an
     * empty list means no balance data has arrived yet.
     */
    private List<String> exchangeNames = new ArrayList<>();

    /**
     * Adds the exchange series index by index, skipping null entries. The length comes from the
     * first list, so longer lists are cut and a shorter one throws; an empty outer list throws at
     * get(0). Example: [1, null, 3] and [2, 2, 2] give [3, 2, 5].
     */
    private List<Double> sumSeries(List<List<Double>> allExchangeData) {
        int length = allExchangeData.get(0).size();
        List<Double> summed = new ArrayList<>(length);
        for (int i = 0; i < length; i++) summed.add(0.0);

        for (List<Double> exchange : allExchangeData) {
            for (int i = 0; i < length; i++) {
                if (exchange.get(i) != null) {
                    summed.set(i, summed.get(i) + exchange.get(i));
                }
            }
        }
        return summed;
    }

    /**
     * Returns each value minus the one before it. Example: [10, 12, 9] gives [2, -3]; an empty or
     * one-element list gives an empty result.
     */
    private List<Double> computeDifferences(List<Double> summed) {
        List<Double> diff = new ArrayList<>();
        for (int i = 1; i < summed.size(); i++) {
            diff.add(summed.get(i) - summed.get(i - 1));
        }
        return diff;
    }


    /**
     * "all" means every exchange; any other value is a key of the flow data map, chosen in the
     * popup.
     */
    private String selectedCoinFilter = "all";
    private String outInTitleFormat;
    private String outInAllTitle;
    /**
     * Used in the price line's name and in the first flow request.
     */
    private String coinSymbol = "BTC";

    @OnClick(R.id.tv_exchange_outIn_selet)
    @Optional
    public void onViewClicked2() {
        // The flow popup lists names from a fixed string array, not from the balance list;
        // position 0 of it is treated as "all".
        outInExchangeNames = Arrays.asList(getResources().getStringArray(R.array.balances_ex_list));
        showExchangePopup(BalancesActivity.this, tv_exchange_outIn_selet, outInExchangeNames, "outIn");
    }

    /**
     * Keeps the model so drawOutInChart, which reads the field, draws from it.
     */
    @Override
    public void showBalancesOutIn(BalancesOutInModel model) {
        try {
            this.outInModel = model;
            drawOutInChart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_balances);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // A new presenter is returned whatever is passed in.
        return new ChartDataPresenter();
    }

    private List<String> outInExchangeNames = new ArrayList<>();


    @Override
    protected void initViews() {
        // themeMode 0 uses green for gains and red for losses; any other value swaps them for the
        // chart columns, the tooltip dots and, further down, the change text.
        if (MyApplication.themeMode == 0) {
            positiveColor = "#08CC49";
            negativeColor = "#FF3333";
            inflowColor = "#00C981";
            outflowColor = "#DF3D48";
        } else {
            positiveColor = "#FF3333";
            negativeColor = "#08CC49";
            inflowColor = "#DF3D48";
            outflowColor = "#00C981";
        }

        // Night mode sets the chart text and line colours and the selector, group and button
        // backgrounds; lineColor also colours the list dividers below.
        if (MyApplication.isNightMode) {
            textColor = "#ffffff";
            lineColor = "#23252E";
            tvExchangeSelet.setBackgroundResource(R.drawable.time_selector_bg_n);
            radioBackgroundRes = R.drawable.base_rb_select_n;
            radioTextColor = getResources().getColor(R.color.fff);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg_n);
        } else {
            textColor = "#000000";
            lineColor = "#EBEBEB";
            tvExchangeSelet.setBackgroundResource(R.drawable.time_selector_bg_w);
            radioBackgroundRes = R.drawable.base_rb_select_w;
            radioTextColor = getResources().getColor(R.color.OOO);
            radioGroup.setBackgroundResource(R.drawable.shape_fr_rv_bg);
        }
        rb_1d.setBackgroundResource(radioBackgroundRes);
        rb_7d.setBackgroundResource(radioBackgroundRes);
        rb_30d.setBackgroundResource(radioBackgroundRes);
        rb_1d.setTextColor(radioTextColor);
        rb_7d.setTextColor(radioTextColor);
        rb_30d.setTextColor(radioTextColor);
        Resources res = getResources();
        // A format string; the history popup fills it with the chosen exchange name for the chart
        // title.
        exchangeTitleFormat = res.getString(R.string.Bitcoin_Balances_on);
        outInTitleFormat = res.getString(R.string.WalletInflowOutflow);
        outInAllTitle = res.getString(R.string.WalletInflowOutflowAll);
        balanceLabel = res.getString(R.string.Balance);
        oneDayChangeLabel = res.getString(R.string.OneDChange);
        sevenDayChangeLabel = res.getString(R.string.SevenDChange);
        thirtyDayChangeLabel = res.getString(R.string.ThirtyDChange);
        allLabel = getString(R.string.all);
        if (MyApplication.themeMode == 0) {

            upTextColor = res.getColor(R.color.base_text_green);
            downTextColor = res.getColor(R.color.base_text_red);
        } else {
            upTextColor = res.getColor(R.color.base_text_red);
            downTextColor = res.getColor(R.color.base_text_green);
        }
        // The balance-list reply in turn starts the history request through applyExchangeFilter,
        // so both charts load from these two calls.
        presenter.loadBalanceList();
        presenter.loadBalancesOutIn(selectedCoinFilter, coinSymbol);
        tvTitleText.setText(R.string.Bitcoin_Balances_on_Exchanges);

        String languageCode = userInfo.getLanguage();
        // These two language codes get a smaller title size.
        if (languageCode.equals("US") || languageCode.equals("JP")) titleView.setTitleSize(10f);
        adapter = new BalancesAdapter(this);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        // One-pixel dividers in the theme line colour between balance rows.
        balanceRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(lineColor), 1));
        balanceRecyclerView.setLayoutManager(layoutManager);
        balanceRecyclerView.setAdapter(adapter);
        // Only the history chart gets this touch handling; the flow chart does not.
        preventScrollInterception(aaChartView);
        // Registered last, after the adapter exists, since the listener calls into it.
        bindRadioGroupListener();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    /**
     * Lets a sideways drag on the chart reach it rather than the scrolling parent: a down event
     * records the start, and a move whose horizontal distance exceeds its vertical one asks the
     * parent not to intercept. Example: 30 px across and 10 px down keeps the gesture on the
     * chart; 5 across and 40 down leaves the parent free to scroll. Returning false keeps the
     * chart's own touch handling.
     */
    private void preventScrollInterception(AAChartView aaChartView) {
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
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float dx = Math.abs(moveX - startX);
                        float dy = Math.abs(moveY - startY);
                        if (dx > dy) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    private String balanceLabel;

    @Override
    public void showBalanceList(List<BalanceListModel> data) {
        try {
            exchangeNames.clear();
            // Reset because the loop below adds to these fields.
            dayChangeSum = 0;
            sevenDayChangeSum = 0;
            thirtyDayChangeSum = 0;
            totalBalance = 0;
            adapter.setList(data);

            exchangeNames.add(allLabel);
            for (int ii = 0; ii < data.size(); ii++) {
                exchangeNames.add(data.get(ii).getExchangeName());
                dayChangeSum += data.get(ii).getBalanceChange();
                sevenDayChangeSum += data.get(ii).getD7BalanceChange();
                thirtyDayChangeSum += data.get(ii).getD30BalanceChange();
                totalBalance += data.get(ii).getBalance();
            }
            selectedExchange = exchangeNames.get(0);
            tvExchangeSelet.setText(selectedExchange);
            applyExchangeFilter(selectedExchange);
            tvBalances.setText(NumberAbbreviator.formatSigned(totalBalance) + " BTC");
            if (dayChangeSum > 0) {
                tvBalances1.setText("+" + NumberAbbreviator.formatSigned(dayChangeSum) + " BTC");
                tvBalances1.setTextColor(upTextColor);
            } else {
                tvBalances1.setText(NumberAbbreviator.formatSigned(dayChangeSum) + " BTC");
                tvBalances1.setTextColor(downTextColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<Double> chainValues = new ArrayList<>();
    /**
     * Caps the number of points plotted on the history chart; the flow chart keeps its last 1000.
     */
    private int chainPointLimit = 500;
    private int outInPointLimit = 1000;

    /**
     * Translates the localized "all" label into the presenter's "all" key; any other name passes
     * through unchanged.
     */
    private void applyExchangeFilter(String exchangeName) {
        if (exchangeName.equals(allLabel)) {
            presenter.loadChainBalance("all");
        } else {
            presenter.loadChainBalance(exchangeName);
        }
    }

    @Override
    public void showChainVBalance(ChainVBalanceModel balanceModel) {
        try {
            chainValues.clear();
            List<String> sourceLabels = balanceModel.getDateList();
            // Labels are sampled apart from the values with the same limit so the two lists stay
            // matched.
            List<String> filteredLabels = ListSampler.sampleEvenly(sourceLabels, chainPointLimit);
            // 格式化标签
            List<String> formattedLabels = new ArrayList<>();
            for (int ii = 0; ii < filteredLabels.size(); ii++) {
                formattedLabels.add(DateFormats.formatMonthDay(filteredLabels.get(ii)));
            }
            String[] labels = formattedLabels.toArray(new String[0]);

            List<AASeriesElement> seriesList = new ArrayList<>();
            int maxLength = 0;
            List<List<Double>> exchangeDataList = new ArrayList<>();
            Map<String, List<Double>> dataMap = balanceModel.getDataMap();

            if (!selectedExchange.equals(allLabel)) {
                // Takes the selected exchange's list from the map as is.
                chainValues = dataMap.get(selectedExchange);
            } else {
                // 遍历所有交易所数据并计算总和
                Iterator<Map.Entry<String, List<Double>>> it = dataMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, List<Double>> entry = it.next();
                    exchangeDataList.add(entry.getValue());
                    // The longest series sets how many days are summed.
                    if (entry.getValue().size() > maxLength) {
                        maxLength = entry.getValue().size();
                    }
                }

                // 按时间顺序累加所有交易所余额
                for (int ii = 0; ii < maxLength; ii++) {
                    double dayTotal = 0;
                    for (List<Double> exchangeList : exchangeDataList) {
                        // A day missing from a shorter list or holding null counts as zero.
                        // Example: A = [5, 6] and B = [1, null, 2] give [6, 6, 2].
                        if (ii < exchangeList.size() && exchangeList.get(ii) != null) {
                            dayTotal = dayTotal + exchangeList.get(ii);
                        }
                    }
                    chainValues.add(dayTotal);
                }
            }
            chainValues = ListSampler.sampleEvenly(chainValues, chainPointLimit);
            // 计算Y轴范围（留出1%余量）
            double minValue = Collections.min(chainValues);
            double maxValue = Collections.max(chainValues);
            // Example: min 1000 and max 2000 give an axis from 990 to 2020, a 1% margin around the
            // line.
            yMin = (float) (minValue * 0.99);
            yMax = (float) (maxValue * 1.01);

            // 添加总余额曲线
            Object[] dataArray = chainValues.toArray();
            // Single area series on axis 0, named with the localized balance label that the
            // tooltip shows.
            seriesList.add(new AASeriesElement()
                    .name(balanceLabel)
                    .lineWidth(0.5f)
                    .fillOpacity(0.5f)
                    .yAxis(0)
                    .fillColor(createAreaGradient())
                    .data(dataArray));

            // 构建图表选项
            drawBalanceChart(labels, seriesList.toArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the area fill from 80% to 10% opacity of one blue, top to bottom.
     */
    private Map createAreaGradient() {
        return AAGradientColor.linearGradient(
                AALinearGradientDirection.ToBottom,
                "rgba(30, 144, 255,0.8)",
                "rgba(30, 144, 255,0.1)"
        );
    }

    /**
     * Draws the history area chart on a transparent background with grid lines, legend and data
     * labels off. The tick interval is a sixth of the label count, e.g. 500 labels give 83, so
     * about six dates show. The single y axis uses yMin and yMax, so showChainVBalance must set
     * them first.
     */
    private void drawBalanceChart(String[] categories, Object[] data) {
        // 创建图表模型
        AAChartModel chartModel = new AAChartModel()
                .chartType("area")
                .backgroundColor("#00000000")
                .title("")
                .subtitle("")
                .margin(chartMargin)
                .colorsTheme(chartColors)
                .tooltipEnabled(false)
                .touchEventEnabled(false)
                .categories(categories)
                .xAxisLabelsEnabled(true)
                .yAxisGridLineWidth(0f)
                .xAxisGridLineWidth(0f)
                .yAxisLineWidth(0f)
                .yAxisLabelsEnabled(true)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .yAxisTitle("")
                .legendEnabled(false)
                .xAxisVisible(true)
                .xAxisTickInterval(categories.length / 6)
                .yAxisVisible(true)
                .axesTextColor(textColor)
                .dataLabelsEnabled(false)
                .series(data);

        // 配置Y轴
        AAYAxis y1 = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .lineWidth(0.5f)
                .tickWidth(0f)
                .min(yMin)
                .max(yMax)
                .tickLength(5f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // 构建完整配置
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        // Replaces the model's y axis with the fixed-range one built above.
        aaOptions.yAxisArray(new AAYAxis[]{y1});

        // Tooltip body: the date, then a dot in the series colour, the series name and the value
        // followed by the ₿ sign.
        String formatterJS = "" +
                "var yValue = this.points[0].y;\n" +
                "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:40px>'+this.points[0].series.name+':</span>" +
                " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+unitFormat(yValue) + ' ₿' +'</span><br/>';\n" +
                "    return s;";

        // The eight-digit background colour's last pair sets the tooltip's transparency.
        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), formatterJS));
        aaOptions.tooltip(tooltip);

        // 绘制图表
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 显示交易所选择弹窗
     *
     * @param activity        当前Activity
     * @param anchorView      显示位置参考的View
     * @param sourceList      交易所数据源
     * @param popupType 弹窗标签类型
     */
    private void showExchangePopup(Activity activity,
                                   TimeSelectButton anchorView,
                                   List<String> sourceList,
                                   String popupType) {
        // Returns early while the activity is closing, when a popup cannot be shown.
        if (activity.isFinishing()) return;

        // 加载弹窗布局
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        // The popup is as wide as the button and six button-heights tall.
        PopupWindow popupWindow = new PopupWindow(popView, anchorView.getWidth(), anchorView.getHeight() * 6);

        popView.measure(0, 0);

        int[] location = new int[2];

        // 设置弹窗属性
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A background plus outside-touchable and focusable lets a tap outside the popup dismiss
        // it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);  // 配置动画样式

        // 定位弹窗位置
        anchorView.getLocationOnScreen(location);
        // Opens below the anchor, shifted up 5 px.
        popupWindow.showAsDropDown(anchorView, 0, -5);
        RecyclerView rv = popView.findViewById(R.id.pop_list);
        final PopCoinAdapter PopFilterAdapter = new PopCoinAdapter();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(PopFilterAdapter);


        PopFilterAdapter.setList(sourceList);
        try {
            // Highlights the entry matching the button's current text; indexOf gives -1 when the
            // text is not in the list.
            int defaultSelection = sourceList.indexOf(anchorView.getText().toString());
            PopFilterAdapter.setSelectedPosition(defaultSelection);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            PopFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // "balances" drives the history chart; any other type, here "outIn",
                        // drives the flow chart.
                        if (popupType.equals("balances")) {
                            selectedExchange = sourceList.get(position);
                            applyExchangeFilter(selectedExchange);

                            String formattedTitle = String.format(exchangeTitleFormat, selectedExchange);
                            tvExchangeSelet.setText(selectedExchange);
                            // Position 0 is the "all" entry, which gets the general subtitle
                            // instead of a formatted one.
                            if (position != 0) {
                                tvExchangeTitle.setText(formattedTitle);
                            } else {
                                tvExchangeTitle.setText(R.string.Bitcoin_Balances_on_Exchanges_sub);
                            }
                        } else {
                            String selectedFilter = sourceList.get(position);
                            // Position 0 maps to the internal "all" key; other entries are used as
                            // map keys as they are.
                            selectedCoinFilter = (position == 0) ? "all" : selectedFilter;

                            String formattedTitle = (position == 0) ? outInAllTitle
                                    : String.format(outInTitleFormat, selectedCoinFilter);
                            tv_outIn_title.setText(formattedTitle);
                            tv_exchange_outIn_selet.setText(selectedFilter);
                            // Reloads flows; the reply reaches showBalancesOutIn and redraws with
                            // the new filter.
                            presenter.loadBalancesOutIn(selectedCoinFilter, "BTC");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 关闭弹窗并更新UI
                    popupWindow.dismiss();
                    // Runs even when the branch above threw, so the popup always closes and the
                    // highlight moves.
                    PopFilterAdapter.setSelectedPosition(position);
                    PopFilterAdapter.notifyDataSetChanged();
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


    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewClicked() {
        // Names exist only after showBalanceList has run; until then a tap requests the list
        // instead of opening an empty popup, and a later tap opens it.
        if (exchangeNames == null || exchangeNames.size() == 0) {
            presenter.loadBalanceList();
            return;
        }

        showExchangePopup(BalancesActivity.this, tvExchangeSelet, exchangeNames, "balances");
    }

    @OnClick(R.id.title_close)
    @Optional
    public void onViewClose() {
        // Goes through the overridden finish, so the bottom slide-out animation plays.
        finish();
    }

}
