/*
 * Draws a scatter chart of per-symbol percentage changes over a chosen period, plotting two of
 * price, oi and vol against each other. loadData shows the progress bar and asks the presenter for
 * data for timePeriod. The presenter answers through onMarketVolatility, which caches the list in
 * visalModels and calls updateChart. updateChart turns the cached list into points for the current
 * chartMode, sets the axis bounds from the data, builds options with buildChartOptions and places
 * four quadrant captions over the chart. Picking a period in a popup sets timePeriod and
 * periodSuffix and reloads, while picking a mode sets chartMode and the axis labels and redraws
 * from the cache without a new request.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import com.fenlezo.androidapp.config.ChartLocale;


import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAHalo;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASelect;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.model.VisalModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.TextDrawingView;
import com.xiandanxiaohai.AndroidBybt.R;

import app.kline.view.MarketVolatilityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.liquidation.presenter.LiquidationDataPresenter;
import app.chart.script.ChartScripts;

/**
 * Implements MarketVolatilityView so the presenter can deliver its results through
 * onMarketVolatility.
 */
public class VisualScreeneActivity extends BaseActivity<LiquidationDataPresenter> implements MarketVolatilityView {

    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.iv_refresh)
    @Nullable
    ImageView iv_refresh;

    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;

    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    /**
     * Period code sent to the presenter: one of "15m", "1h", "4h" or "24h", set from the time
     * popup by click position. It starts at "15m" to match the periodSuffix that initLabels sets.
     */
    String timePeriod = "15m";
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.tv_chg)
    @Nullable
    TimeSelectButton tv_chg;

    @BindView(R.id.text1)
    @Nullable
    TextDrawingView text1;
    @BindView(R.id.text2)
    @Nullable
    TextDrawingView text2;
    @BindView(R.id.text3)
    @Nullable
    TextDrawingView text3;
    @BindView(R.id.text4)
    @Nullable
    TextDrawingView text4;
    @BindView(R.id.pb1)
    @Nullable
    ProgressBar ProgressBar1;
    /**
     * Picks which pair of changes is plotted. updateChart and the mode popup compare it against
     * the exact strings "priceVSoi", "priceVSvol" and "volVSoi", so a new mode needs matching
     * branches in each place.
     */
    private String chartMode = "priceVSoi";
    /**
     * Latest data from the presenter. It is null until the first response, and while null
     * updateChart requests data instead of drawing.
     */
    private List<VisalModel> visalModels;
    /**
     * Popup entries; their order fixes what each click position means in showPopup.
     */
    private List<String> timeOptions;
    private List<String> modeOptions;

    /**
     * Axis captions pasted into the tooltip script; both are replaced whenever the mode changes.
     */
    private String yChangeLabel;
    private String xChangeLabel;
    /**
     * Data bounds computed in updateChart and read by buildChartOptions, so they must be set
     * before that method runs.
     */
    private Double xMax, xMin, yMax, yMin;

    /**
     * Theme colors as hex strings, chosen in initViews by night mode; positiveColor and
     * negativeColor fill the y-axis bands above and below zero.
     */
    private String positiveColor;
    private String negativeColor;
    private String textColor;
    private String lineColor;
    private String seriesColor;
    private String fifteenMinLabel;
    private String oneHourLabel;
    private String fourHourLabel;
    private String twentyFourHourLabel;
    private String periodSuffix;  // 用于显示的后缀，如"(15分钟)"

    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        // Ignores the argument and always returns a new presenter.
        return new LiquidationDataPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the closing transition after finishing, paired with the enter transition set in
        // onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        tvTitleText.setText(getResources().getString(R.string.CryptoDerivativesVisualScreener));
        // Picks the refresh icon and all chart colors once. A night mode change after this point
        // only takes effect when initViews runs again.
        if (MyApplication.isNightMode) {
            iv_refresh.setImageResource(R.mipmap.refresh_w);
            positiveColor = "#16443D";
            negativeColor = "#6F393F";
            textColor = "#f8f8f8";
            lineColor = "#ffffff";
            seriesColor = "#F4A460";
        } else {
            iv_refresh.setImageResource(R.mipmap.refresh_n);
            positiveColor = "#A7EDBC";
            negativeColor = "#FDB2B4";
            textColor = "#36393f";
            lineColor = "#666666";
            seriesColor = "#6DA2FF";
        }
        // Labels must exist before loadData, because the response ends in buildChartOptions, which
        // embeds periodSuffix and the axis labels in the tooltip script.
        initLabels();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    protected void initData() {
        // Only sets the layout; the views and the first request are handled in initViews.
        setContentView(R.layout.activity_visual_screene);
    }

    @OnClick({R.id.title_close})
    @Optional
    public void onViewClose() {
        finish();
    }

    @OnClick({R.id.iv_refresh})
    @Optional
    public void onViewRefresh() {
        // Reloads for the current timePeriod and keeps the current chartMode.
        loadData();
    }

    private void loadData() {
        // Shown here and hidden in onMarketVolatility. The period popup calls the presenter
        // directly, so a period change does not show it.
        ProgressBar1.setVisibility(View.VISIBLE);
        presenter.loadMarketVolatility(timePeriod);
    }

    private void initLabels() {
        fifteenMinLabel = getResources().getString(R.string.fifteen_minutes);
        oneHourLabel = getResources().getString(R.string.Onehour);
        fourHourLabel = getResources().getString(R.string.Fourhour);
        twentyFourHourLabel = getResources().getString(R.string.TwentyFourhour);
        xChangeLabel = getResources().getString(R.string.oichange);
        yChangeLabel = getResources().getString(R.string.Price_Change);
        // Matches the default timePeriod of "15m".
        periodSuffix = "(" + fifteenMinLabel + ")";
        // 初始化时间选项
        timeOptions = new ArrayList<>();
        // Order must stay 15m, 1h, 4h, 24h, because showPopup maps click positions 0 to 3 to those
        // codes.
        timeOptions.add(fifteenMinLabel);
        timeOptions.add(oneHourLabel);
        timeOptions.add(fourHourLabel);
        timeOptions.add(twentyFourHourLabel);

        // 初始化模式选项
        modeOptions = new ArrayList<>();
        // Order must match positions 0, 1 and 2, which showPopup maps to priceVSoi, priceVSvol and
        // volVSoi.
        modeOptions.add(getResources().getString(R.string.priceVsOi));
        modeOptions.add(getResources().getString(R.string.priceVsVol));
        modeOptions.add(getResources().getString(R.string.volVsOi));
    }

    // 更新图表显示
    private void updateChart() {
        // Any exception is caught and printed, including NoSuchElementException from
        // Collections.max or min on an empty list. In that case the previous chart stays on
        // screen.
        try {
            // With no data yet, this fetches instead of drawing; onMarketVolatility then calls
            // back into this method.
            if (null == visalModels) {
                loadData();
                return;
            }

            // priceChanges, oiChanges and volChanges collect price, oi and vol for every point
            // regardless of mode, so the bounds below can use whichever series the mode plots.
            List<Object> list = new ArrayList<>();
            List<Double> priceChanges = new ArrayList<Double>();
            List<Double> volChanges = new ArrayList<Double>();
            List<Double> oiChanges = new ArrayList<Double>();

            for (int i = 0; i < visalModels.size(); i++) {
                VisalModel model = visalModels.get(i);
                Double price = model.getPriceChangePercent();
                Double vol = model.getVolChangePercent();
                Double oi = model.getOiChangePercent();

                priceChanges.add(price);
                oiChanges.add(oi);
                volChanges.add(vol);

                // Each point is a map with x, y and names; the data label format and the tooltip
                // script both read names from the point.
                Map<Object, Object> map = new HashMap<>();
                // A chartMode outside the three cases leaves the point with only names and no x or
                // y.
                switch (chartMode) {
                    case "priceVSoi":
                        map.put("x", oi);
                        map.put("y", price);
                        break;
                    case "priceVSvol":
                        map.put("x", vol);
                        map.put("y", price);
                        break;
                    case "volVSoi":
                        map.put("x", oi);
                        map.put("y", vol);
                        break;
                }
                map.put("names", model.getSymbol());
                list.add(map);
            }

            // 设置y轴最大最小值
            if (chartMode.equals("volVSoi")) {
                yMax = Collections.max(volChanges);
                yMin = Collections.min(volChanges);
            } else {
                yMax = Collections.max(priceChanges);
                yMin = Collections.min(priceChanges);
            }

            // x holds vol only in priceVSvol; priceVSoi and volVSoi both put oi on x.
            if (chartMode.equals("priceVSvol")) {
                xMax = Collections.max(volChanges);
                xMin = Collections.min(volChanges);
            } else {
                xMax = Collections.max(oiChanges);
                xMin = Collections.min(oiChanges);
            }

            // Horizontal line at y = 0, drawn above the points through its high zIndex, which
            // splits the chart into upper and lower halves.
            AAPlotLinesElement plotLinesElement = new AAPlotLinesElement()
                    .color(lineColor)
                    .dashStyle("Solid")
                    .width(0.2)
                    .value(0)
                    .zIndex(1000)
                    .label(new AALabel()
                            .text(""));

            AAPlotLinesElement[] linesArr = {plotLinesElement};

            Object[] objects = new Object[list.size()];
            list.toArray(objects);
            AAOptions aaOptions = buildChartOptions(objects);
            // Added here because buildChartOptions only gives the y axis its bands; the vertical
            // zero line comes from buildChartOptions itself.
            aaOptions.yAxis.plotLines(linesArr);
            aaChartView.aa_drawChartWithChartOptions(aaOptions);

            // 更新文本标签
            float width = aaChartView.getWidth();
            float height = aaChartView.getHeight();
            float plotXMax = aaOptions.xAxis.max.floatValue();
            // abs of a negative minimum gives the span on the negative side of zero. With xMax 20
            // and xMin -10, plotXMax is 20 and plotXMin is 10.
            float plotXMin = Math.abs(aaOptions.xAxis.min.floatValue());
            float plotYMax = aaOptions.yAxis.max.floatValue();
            float plotYMin = Math.abs(aaOptions.yAxis.min.floatValue());

            // Pixels per percent. A 400 by 300 view with x from -10 to 20 and y from -5 to 5 gives
            // xRatio = 400 / 30 ≈ 13.3 and yRatio = 300 / 10 = 30.
            float xRatio = width / (plotXMax + plotXMin);
            float yRatio = height / (plotYMax + plotYMin);

            // Each caption sits at the center of one quadrant around (0, 0). With the numbers
            // above, text1 at (66.7, 75) is left of and above zero, text2 at (266.7, 75) is right
            // and above, text3 at (66.7, 225) is left and below, and text4 at (266.7, 225) is
            // right and below.
            if (chartMode.equals("priceVSoi")) {
                text1.setTextPosition(
                        xRatio * plotXMin / 2,
                        yRatio * plotYMax / 2,
                        getResources().getString(R.string.SHORTSCLOSING)
                );
                text2.setTextPosition(
                        xRatio * (plotXMin + plotXMax / 2),
                        yRatio * plotYMax / 2,
                        getResources().getString(R.string.LONGSENTERING)
                );
                text3.setTextPosition(
                        xRatio * plotXMin / 2,
                        yRatio * (plotYMax + plotYMin / 2),
                        getResources().getString(R.string.LONGSCLOSING)
                );
                text4.setTextPosition(
                        xRatio * (plotXMin + plotXMax / 2),
                        yRatio * (plotYMax + plotYMin / 2),
                        getResources().getString(R.string.SHORTSENTERING)
                );
            } else if (chartMode.equals("priceVSvol")) {
                text1.setTextPosition(
                        xRatio * plotXMin / 2,
                        yRatio * plotYMax / 2,
                        getResources().getString(R.string.BULLISH)
                );
                text2.setTextPosition(
                        xRatio * (plotXMin + plotXMax / 2),
                        yRatio * plotYMax / 2,
                        getResources().getString(R.string.BULLISH)
                );
                text3.setTextPosition(
                        xRatio * plotXMin / 2,
                        yRatio * (plotYMax + plotYMin / 2),
                        getResources().getString(R.string.BEARISH)
                );
                text4.setTextPosition(
                        xRatio * (plotXMin + plotXMax / 2),
                        yRatio * (plotYMax + plotYMin / 2),
                        getResources().getString(R.string.BEARISH)
                );
            } else if (chartMode.equals("volVSoi")) {
                // This mode has no quadrant captions, so all four are cleared.
                text1.setTextPosition(0, 0, "");
                text2.setTextPosition(0, 0, "");
                text3.setTextPosition(0, 0, "");
                text4.setTextPosition(0, 0, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_exchange_selet})
    @Optional
    public void onViewClicked() {
        // The type "time" tells the click handler to change the period; any other value changes
        // the mode.
        showPopup(this, timeOptions, tvExchangeSelet, "time");
    }

    @OnClick({R.id.tv_chg})
    @Optional
    public void onViewChg() {
        showPopup(this, modeOptions, tv_chg, "vs");
    }

    private void showPopup(Activity context, List<String> list, final TimeSelectButton time,
                          final String type) {
        // Nothing is shown once the activity is finishing.
        if (!context.isFinishing()) {
            final View outerView = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
            // 创建PopupWindow，高度设为自适应
            final PopupWindow popupWindow = new PopupWindow(outerView,
                    time.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
            outerView.measure(0, 0);

            // 设置弹窗位置
            int[] location = new int[2];
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            time.getLocationOnScreen(location);
            // Drops below the button, raised 5 pixels so it overlaps the button's bottom edge.
            popupWindow.showAsDropDown(time, 0, -5);

            // 初始化RecyclerView
            RecyclerView pop_list = outerView.findViewById(R.id.pop_list);
            LinearLayout linearLayout = outerView.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                // The popup background follows night mode, like the colors chosen in initViews.
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                linearLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 1);
            PopCoinAdapter adapter = new PopCoinAdapter();
            pop_list.setLayoutManager(gridLayoutManager);
            pop_list.setAdapter(adapter);
            adapter.setList(list);

            // 设置初始选中项
            try {
                // Marks the entry whose text matches the button. If none matches, indexOf gives
                // -1, and that value is passed on unchanged.
                String currentText = time.getText().toString();
                int selectIndex = list.indexOf(currentText);
                adapter.setSelectedPosition(selectIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 设置点击事件
            try {
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> clickedAdapter, @NonNull View view, int position) {
                        // The clicked entry's text is copied onto the button, so the next popup
                        // can preselect it through indexOf.
                        String selectedText = (String) clickedAdapter.getData().get(position);

                        // Period change: sets the code and the tooltip suffix, then asks the
                        // presenter for fresh data. The chart redraws when onMarketVolatility
                        // arrives.
                        if (type.equals("time")) {
                            if (position == 0) {
                                timePeriod = "15m";
                                periodSuffix = "("+ fifteenMinLabel + ")";
                            } else if (position == 1) {
                                timePeriod = "1h";
                                periodSuffix = "("+ oneHourLabel + ")";
                            } else if (position == 2) {
                                timePeriod = "4h";
                                periodSuffix = "("+ fourHourLabel + ")";
                            } else if (position == 3) {
                                timePeriod = "24h";
                                periodSuffix = "("+ twentyFourHourLabel + ")";
                            }
                            tvExchangeSelet.setText(selectedText);
                            presenter.loadMarketVolatility(timePeriod);
                        } else {
                            // Mode change: only the plotted pair and the axis labels change, and
                            // updateChart redraws from the cached data without a request. volVSoi
                            // puts oi on x and vol on y, which is why it takes those labels.
                            if (position == 0) {
                                chartMode = "priceVSoi";
                                xChangeLabel = getResources().getString(R.string.oichange);
                                yChangeLabel = getResources().getString(R.string.Price_Change);
                            } else if (position == 1) {
                                chartMode = "priceVSvol";
                                xChangeLabel = getResources().getString(R.string.volchange);
                                yChangeLabel = getResources().getString(R.string.Price_Change);
                            } else if (position == 2) {
                                chartMode = "volVSoi";
                                xChangeLabel = getResources().getString(R.string.oichange);
                                yChangeLabel = getResources().getString(R.string.volchange);
                            }
                            tv_chg.setText(selectedText);
                            updateChart();
                        }

                        // Each showPopup builds a new adapter, so this selection only affects the
                        // list just dismissed. The next popup recomputes its selection from the
                        // button text.
                        popupWindow.dismiss();
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 设置弹出窗口消失时的监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    @Override
    public void onMarketVolatility(List<VisalModel> VisalModels) {
        // Hidden before drawing, because updateChart itself does not touch the progress bar.
        ProgressBar1.setVisibility(View.GONE);
        // Replaces the cache that later mode switches redraw from.
        this.visalModels = VisalModels;
        updateChart();
    }

    // 构建图表配置
    private AAOptions buildChartOptions(Object[] objects) {
        // Tooltip body as a JavaScript function body. The labels and suffix are pasted in as text
        // at build time, so changing them only shows on the next build. In the script, vol holds
        // the point's x and price holds its y whatever the mode, and each is shown with a leading
        // + when it is zero or above, followed by unitFormat's output and a %.
        String js = "var s = '';\n" +
                "var names = this.options.names;\n" +
                "var price = this.options.y;\n" +
                "var vol = this.options.x;\n" +
                "s += '<b>' + names + '</b>' + '<br/>';\n" +
                "s +='<span style=display:inline-block;width:80px>" + xChangeLabel + periodSuffix +
                ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:75px;>'" +
                "+(vol >= 0 ? '+' : '') + unitFormat(vol) + '%' +'</span><br/>';\n" +
                "s +='<span style=display:inline-block;width:80px>" + yChangeLabel + periodSuffix +
                ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:75px;>'" +
                "+(price >= 0 ? '+' : '')+ unitFormat(price) + '%' +'</span><br/>';\n" +
                "return s;";

        // A single scatter series with one circle per symbol. The y range comes from yMax and
        // yMin, and the x range is set further down.
        AAOptions options = new AAChartModel()
                .chartType("scatter")
                .dataLabelsEnabled(false)
                .markerRadius(3)
                .xAxisLineWidth(0F)
                .xAxisGridLineWidth(0F)
                .yAxisLineWidth(0F)
                .yAxisGridLineWidth(0F)
                .markerSymbol("circle")
                .colorsTheme(new String[]{seriesColor})
                .yAxisMax(yMax)
                .yAxisMin(yMin)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .tooltip(new AATooltip()
                                        .headerFormat("")
                                        .pointFormatter(ChartScripts.customScript(ChartLocale.current(), js)))
                                .data(objects)
                                .dataLabels(new AADataLabels()
                                        .format("{point.names}")
                                        .style(new AAStyle()
                                                .color(textColor)
                                                .fontSize(8F)
                                                .textOutline("0px 0px contrast"))
                                        .enabled(true)
                                        .formatter(ChartScripts.unitYFormatScript(ChartLocale.current())))
                                .allowPointSelect(false)
                                .states(new AAStates()
                                        .select(new AASelect()
                                                .color(textColor)
                                                .halo(new AAHalo())))
                })
                .aa_toAAOptions();

        options.tooltip(new AATooltip()
                .shared(false)
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(false)
                .style(new AAStyle()));

        // Shades everything from -10000 to 0 on the y axis in negativeColor and from 0 to 10000 in
        // positiveColor, so any data within ±10000 sits on a red-or-green style background split
        // at zero.
        AAPlotBandsElement[] bands = {
                new AAPlotBandsElement()
                        .from(-10000)
                        .to(0)
                        .color(negativeColor),
                new AAPlotBandsElement()
                        .from(0)
                        .to(10000)
                        .color(positiveColor)
        };
        options.yAxis.plotBands(bands);

        // Turns off the inactive state, which would otherwise dim other series while one is
        // hovered.
        options.plotOptions.series.states(new AAStates()
                .inactive(new AAInactive()
                        .enabled(false)));

        // Replaces the x axis with one bounded by xMin and xMax that carries the vertical zero
        // line. updateChart reads max and min back from this axis to place the captions.
        options.xAxis(new AAXAxis()
                .lineWidth(0F)
                .max(xMax)
                .min(xMin)
                .crosshair(new AACrosshair()
                        .width(0F))
                .plotLines(new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .color(lineColor)
                                .value(0)
                                .width(0.2F)
                                .zIndex(1000)
                                .dashStyle("Solid")
                                .label(new AALabel()
                                        .text("")
                                        .style(new AAStyle()
                                                .color(textColor)
                                                .fontSize(10F))
                                        .rotation(0)
                                        .textAlign("center"))
                }));

        return options;
    }
}
