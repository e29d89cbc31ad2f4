/*
 * Shows a scatter heatmap of coin RSI values for one chosen period, and lets the user switch the
 * period or reload. On start, initResources fills in labels, period names and theme colors.
 * loadData then shows the spinner and asks the presenter for data, and onRsiMap stores the list
 * and calls refreshChart. refreshChart buckets coins into five RSI bands, builds one chart series
 * per band plus an average line, and draws the chart. The period key selectedPeriod is shared
 * state: rsiOf and priceChangeOf read it for every point, and the popup's item handler sets it
 * before redrawing.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.kline.model.RsiModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

import app.kline.view.RsiView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.chart.script.ChartScripts;

import app.util.NumberFormatUtils;

/**
 * Implements RsiView, whose onRsiMap receives the coin list; the presenter used for loading is the
 * LiquidationDataPresenter created in initPresenter.
 */
public class RsiActivity extends BaseActivity<LiquidationDataPresenter> implements RsiView {

    /**
     * Last coin list received; null until the first onRsiMap, and refreshChart treats null as a
     * request to load.
     */
    private List<RsiModel> rsiModels;
    /**
     * Popup entries; their order must match the position-to-key mapping in the popup click
     * handler, where 0 is the 15-minute key and 5 the weekly one.
     */
    private List<String> periodNames;
    /**
     * Key of the active period; rsiOf and priceChangeOf match against exactly these six strings
     * and give 0 for anything else.
     */
    String selectedPeriod = "rsi15m";
    /**
     * One color per band series, indexed like levelNames: oversold, weak, neutral, strong,
     * overbought.
     */
    private List<String> seriesColors;
    /**
     * Legend names of the five series, in the same order as the bucket lists built in
     * refreshChart.
     */
    private List<String> levelNames;
    /**
     * Text spliced into the tooltip script each time a series is built; all of it is set in
     * initResources.
     */
    private String rsi15mLabel, rsi1hLabel, rsi4hLabel, rsi12hLabel, rsi24hLabel, rsi1wLabel, priceLabel, priceChangeLabel, labelColor;
    /**
     * Mean RSI over all coins for the active period, recomputed on every redraw.
     */
    private Double averageRsi;
    /**
     * Band fill colors and chart text color, chosen by night mode in initResources.
     */
    private String oversoldColor, weakColor, strongColor, overboughtColor, neutralColor, textColor;
    /**
     * Chart margins passed unchanged to the chart model in buildChartOptions.
     */
    private Float[] chartMargin = new Float[]{40.f, 10.f, 10.f, 35.f};

    /**
     * Every bound view is nullable because the binder uses optional lookups, so a view absent from
     * the layout stays null.
     */
    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;
    @BindView(R.id.iv_refresh)
    @Nullable
    ImageView iv_refresh;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.pb1)
    @Nullable
    ProgressBar ProgressBar1;
    @BindView(R.id.tv_title_text)
    @Nullable
    TextView tvTitleText;
    @BindView(R.id.tv_avgRsi)
    @Nullable
    TextView tv_avgRsi;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;

    /**
     * Returns the price change percent for selectedPeriod; for example, rsi4h gives
     * getPriceChangePercent4h(). It feeds only the tooltip's change row.
     */
    private Double priceChangeOf(RsiModel model) {
        if (selectedPeriod.equals("rsi15m")) {
            return model.getPriceChangePercent15m();
        } else if (selectedPeriod.equals("rsi1h")) {
            return model.getPriceChangePercent1h();
        } else if (selectedPeriod.equals("rsi4h")) {
            return model.getPriceChangePercent4h();
        } else if (selectedPeriod.equals("rsi12h")) {
            return model.getPriceChangePercent12h();
        } else if (selectedPeriod.equals("rsi24h")) {
            return model.getPriceChangePercent24h();
        } else if (selectedPeriod.equals("rsi1w")) {
            return model.getPriceChangePercent1w();
        }
        return 0d;
    }

    /**
     * Same lookup as priceChangeOf but for the RSI value, which is both the point's y coordinate
     * and the value that picks its band.
     */
    private Double rsiOf(RsiModel model) {
        if (selectedPeriod.equals("rsi15m")) {
            return model.getRsi15m();
        } else if (selectedPeriod.equals("rsi1h")) {
            return model.getRsi1h();
        } else if (selectedPeriod.equals("rsi4h")) {
            return model.getRsi4h();
        } else if (selectedPeriod.equals("rsi12h")) {
            return model.getRsi12h();
        } else if (selectedPeriod.equals("rsi24h")) {
            return model.getRsi24h();
        } else if (selectedPeriod.equals("rsi1w")) {
            return model.getRsi1w();
        }
        return 0d;
    }

    /**
     * Rebuilds the whole chart from rsiModels for the current period; runs after data arrives and
     * after each period change.
     */
    private void refreshChart() {
        List<RsiModel> oversoldRsiModels = new ArrayList<>();
        List<RsiModel> weakRsiModels = new ArrayList<>();
        List<RsiModel> neutralRsiModels = new ArrayList<>();
        List<RsiModel> strongRsiModels = new ArrayList<>();
        List<RsiModel> overboughtRsiModels = new ArrayList<>();
        List<List<RsiModel>> rsiListList = new ArrayList<>();

        // With no data yet, such as a period picked before the first load finishes, this starts a
        // load instead; onRsiMap calls back here when the list comes in.
        if (rsiModels == null) {
            loadData();
            return;
        }
        // Reset because the field still holds the previous redraw's result.
        averageRsi = 0.0;
        // Sort each coin into its RSI band; values outside 20..80 only count towards the average
        for (int i = 0; i < rsiModels.size(); i++) {
            RsiModel rsiModel = rsiModels.get(i);
            double rsiValue = rsiOf(rsiModel);
            averageRsi += rsiValue;

            // Lower bounds are inclusive and upper bounds exclusive: 30 goes to weak, 29.99 to
            // oversold, and exactly 80 to no band.
            if (rsiValue >= 20 && rsiValue < 30) {
                oversoldRsiModels.add(rsiModel);
            } else if (rsiValue >= 30 && rsiValue < 40) {
                weakRsiModels.add(rsiModel);
            } else if (rsiValue >= 40 && rsiValue < 60) {
                neutralRsiModels.add(rsiModel);
            } else if (rsiValue >= 60 && rsiValue < 70) {
                strongRsiModels.add(rsiModel);
            } else if (rsiValue >= 70 && rsiValue < 80) {
                overboughtRsiModels.add(rsiModel);
            }
        }

        // The add order fixes index i below, which selects levelNames.get(i) and
        // seriesColors.get(i); an RSI of 35 lands in index 1, the weak series.
        rsiListList.add(oversoldRsiModels);
        rsiListList.add(weakRsiModels);
        rsiListList.add(neutralRsiModels);
        rsiListList.add(strongRsiModels);
        rsiListList.add(overboughtRsiModels);

        List<Object> seriesData = new ArrayList<>();
        Map map;
        for (int i = 0; i < rsiListList.size(); i++) {
            List<RsiModel> rsiList = rsiListList.get(i);
            List<Object> dataList = new ArrayList<>();
            for (int j = 0; j < rsiList.size(); j++) {
                // Each point is a map: x is the coin's rank and y its RSI for the active period.
                // The other keys travel with the point so the tooltip script can read them through
                // this.options.
                map = new HashMap();
                RsiModel dataItem = rsiList.get(j);

                Double rsiValue = rsiOf(dataItem);
                String coin = dataItem.getSymbol();
                map.put("x", dataItem.getRank());
                map.put("y", rsiValue);
                map.put("m15", dataItem.getRsi15m());
                map.put("h1", dataItem.getRsi1h());
                map.put("h4", dataItem.getRsi4h());
                map.put("h12", dataItem.getRsi12h());
                map.put("h24", dataItem.getRsi24h());
                map.put("w1", dataItem.getRsi1w());
                map.put("price", dataItem.getPrice());
                // chg follows the active period, while the six RSI keys always carry every period.
                map.put("chg", priceChangeOf(dataItem));
                map.put("coin", coin);

                dataList.add(map);
            }

            Object[] dataArray = new Object[dataList.size()];
            dataList.toArray(dataArray);

            // Script body for the tooltip. It prints the coin in bold, then one row for each RSI
            // period, one for price and one for change, with the labels baked in as text at build
            // time. The change value gets a '+' when it is not negative and a '%' suffix, so 2.5
            // shows as +2.5% and -1.2 as -1.2%.
            String pointFormatter = "let coin = this.options.coin;" +
                    "let m15Strings = this.options.m15;" +
                    "let h1Strings = this.options.h1;" +
                    "let h4Strings = this.options.h4;" +
                    "let h12Strings = this.options.h12;" +
                    "let h24Strings = this.options.h24;" +
                    "let w1Strings = this.options.w1;" +
                    "let priceStrings = this.options.price;" +
                    "let chgStrings = this.options.chg;" +
                    "var s = '<b>' + coin + '</b>'" +
                    " + '<br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi15mLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ m15Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi1hLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ h1Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi4hLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ h4Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi12hLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ h12Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi24hLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ h24Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + rsi1wLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ w1Strings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + priceLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ priceStrings +'</span><br/>';\n" +
                    "s +='<span style=display:inline-block;width:70px>" + priceChangeLabel + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ (chgStrings >= 0 ? '+' : '') + chgStrings + '%' +'</span><br/>';\n" +
                    "return s;\n";

            // A series is built for every band, even one whose list is empty.
            AASeriesElement element = new AASeriesElement();
            // The tooltip header is blanked so only the pointFormatter output shows. Data labels
            // print the coin symbol beside each dot, and lineWidth 0 keeps the scatter points
            // unconnected.
            element
                    .name(levelNames.get(i))
                    .tooltip(new AATooltip()
                            .headerFormat("")
                            .pointFormatter(ChartScripts.customScript(userInfo.getUnit(), pointFormatter)))
                    .data(dataArray)
                    .dataLabels(new AADataLabels()
                            .format("{point.coin}")
                            .style(new AAStyle()
                                    .fontSize(9f)
                                    .color(textColor)
                                    .textOutline("0px 0px contrast"))
                            .enabled(true)
                            .formatter(ChartScripts.unitYFormatScript(userInfo.getUnit())))
                    .allowPointSelect(false)
                    .color(seriesColors.get(i))
                    .lineWidth(0);

            seriesData.add(element);
        }


        averageRsi /= rsiModels.size();
        tv_avgRsi.setText(" " + NumberFormatUtils.formatUpTo2(averageRsi) + " \u2014\u2027\u2014\u2027\u2014");

        AASeriesElement[] aaSeries = new AASeriesElement[seriesData.size()];
        seriesData.toArray(aaSeries);
        // A single dashed line at the mean RSI; since the y axis spans 20 to 80, a mean outside
        // that range lies outside the drawn area.
        AAPlotLinesElement[] plotLinesArray = {
                new AAPlotLinesElement()
                        .color("#FFAE2D")
                        .dashStyle("LongDashDot")
                        .width(1)
                        .value(averageRsi)
                        .zIndex(1)
                        .label(new AALabel().text("").style(new AAStyle().color("#FFAE2D").fontWeight("bold")))
        };
        // Plot lines are attached after buildChartOptions because they depend on the average just
        // computed, while the bands set there are fixed.
        AAOptions chartOptions = buildChartOptions(aaSeries);
        chartOptions.yAxis.plotLines(plotLinesArray);

        aaChartView.aa_drawChartWithChartOptions(chartOptions);

    }

    /**
     * Builds one colored y-axis band from..to with a bold, horizontal label, right-aligned and
     * moved 5 px inward. It reads labelColor, so initResources must already have run.
     */
    private AAPlotBandsElement createPlotBand(int from, int to, String label, String color) {
        return new AAPlotBandsElement()
                .from(from)
                .to(to)
                .label(new AALabel()
                        .text(label).style(new AAStyle()
                                .color(labelColor)
                                .fontWeight("bold"))
                        .align("right")
                        .x(-5)
                        .verticalAlign("middle")
                        .rotation(0))
                .color(color);
    }

    /**
     * Drops a list of period names below the given button, as wide as the button; picking an entry
     * switches selectedPeriod and redraws the chart.
     */
    private void showPeriodPopup(Activity activity, List<String> list, TimeSelectButton view) {
        // Skips showing a window on an activity that is already closing.
        if (!activity.isFinishing()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
            PopupWindow popupWindow = new PopupWindow(inflate, view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.measure(0, 0);
            int[] location = new int[2];
            // A background plus outside-touchable and focusable settings let a tap outside or the
            // back key close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            view.getLocationOnScreen(location);
            popupWindow.showAsDropDown(view, 0, -5);
            RecyclerView popList = inflate.findViewById(R.id.pop_list);
            LinearLayout ll_layout = inflate.findViewById(R.id.ll_layout);
            // The popup background follows the app's night-mode flag.
            if (MyApplication.isNightMode) {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            popList.setLayoutManager(new MyGridLayoutManager(this, 1));
            popList.setAdapter(popCoinAdapter);
            popCoinAdapter.setList(list);
            // Highlights the entry equal to the button's current text; if that text is not in the
            // list, indexOf gives -1.
            try {
                popCoinAdapter.setSelectedPosition(list.indexOf(view.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        String item = (String) adapter.getData().get(position);
                        // Positions map to keys in periodNames order; a position beyond 5 keeps
                        // the old key but still changes the button text.
                        if (position == 0) {
                            selectedPeriod = "rsi15m";
                        } else if (position == 1) {
                            selectedPeriod = "rsi1h";
                        } else if (position == 2) {
                            selectedPeriod = "rsi4h";
                        } else if (position == 3) {
                            selectedPeriod = "rsi12h";
                        } else if (position == 4) {
                            selectedPeriod = "rsi24h";
                        } else if(position == 5){
                            selectedPeriod = "rsi1w";
                        }
                        tvExchangeSelet.setText(item);
                        // Redraws with the new key at once; if no data has arrived yet,
                        // refreshChart starts a load instead.
                        refreshChart();
                        popupWindow.dismiss();
                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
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
    }

    /**
     * Shows the spinner and asks the presenter for the RSI list; onRsiMap hides the spinner again
     * once a redraw succeeds.
     */
    private void loadData() {
        ProgressBar1.setVisibility(View.VISIBLE);
        presenter.loadRsiMap();
    }

    /**
     * Base options: a scatter chart with the x axis hidden, since x is only the coin rank. The y
     * axis is fixed to 20 to 80 to match the five bands, and zoom works on both axes.
     */
    private AAOptions buildChartOptions(AASeriesElement[] seriesElements) {
        AAOptions aaOptions = new AAChartModel()
                .chartType("scatter")
                .dataLabelsEnabled(false)
                .markerRadius(3)
                .margin(chartMargin)
                .zoomType("xy")
                .xAxisVisible(false)
                .yAxisGridLineWidth(0f)
                .markerSymbol("circle")
                .yAxisMax(80)
                .yAxisMin(20)
                .series(seriesElements)
                .aa_toAAOptions();

        // The legend floats at the top, moved 13 units up, with its text in the theme color.
        AALegend legend = new AALegend()
                .symbolPadding(0f)
                .itemStyle(new AAItemStyle()
                        .color(textColor)
                        .fontWeight("thin"))
                .floating(true)
                .verticalAlign("top")
                .y(-13f);

        // HTML tooltips are needed for the span markup the point formatter emits, and shared false
        // gives each point its own tooltip.
        aaOptions
                .tooltip(new AATooltip()
                        .shared(false)
                        .useHTML(true)
                        .backgroundColor("#33333390")
                        .style(new AAStyle()))
                .legend(legend);

        // Band edges here must match the bucket bounds in refreshChart, so each dot lies inside
        // the band that shares its series name.
        AAPlotBandsElement[] plotBandsArray = {
                createPlotBand(20, 30, getResources().getString(R.string.OVERSOLD), oversoldColor),
                createPlotBand(30, 40, getResources().getString(R.string.WEAK), weakColor),
                createPlotBand(40, 60, getResources().getString(R.string.NEUTRAL), neutralColor),
                createPlotBand(60, 70, getResources().getString(R.string.STRONG), strongColor),
                createPlotBand(70, 80, getResources().getString(R.string.OVERBOUGHT), overboughtColor),

        };
        aaOptions.yAxis.plotBands(plotBandsArray);

        // Turning off the inactive state keeps the other series from fading while one is hovered.
        aaOptions.plotOptions.series
                .states(new AAStates()
                        .inactive(new AAInactive()
                                .enabled(false)));

        return aaOptions;
    }

    /**
     * Fills in the strings and theme colors. It also sets the refresh icon, so iv_refresh must
     * already be bound.
     */
    private void initResources() {


        // This order is the order the popup shows and the order the click handler maps to keys.
        periodNames = new ArrayList<>();
        periodNames.add(getResources().getString(R.string.fifteen_minutes));
        periodNames.add(getResources().getString(R.string.Onehour));
        periodNames.add(getResources().getString(R.string.Fourhour));
        periodNames.add(getResources().getString(R.string.Twelvehour));
        periodNames.add(getResources().getString(R.string.TwentyFourhour));
        periodNames.add(getResources().getString(R.string.OneWeek));

        // Same order as the bucket lists and plot bands, from oversold to overbought.
        levelNames = new ArrayList<>();
        levelNames.add(getResources().getString(R.string.OVERSOLD));
        levelNames.add(getResources().getString(R.string.WEAK));
        levelNames.add(getResources().getString(R.string.NEUTRAL));
        levelNames.add(getResources().getString(R.string.STRONG));
        levelNames.add(getResources().getString(R.string.OVERBOUGHT));

        // Each RSI tooltip label wraps the localized period name in RSI(...).
        rsi15mLabel = "RSI(" + getResources().getString(R.string.fifteen_minutes) + ")";

        rsi1hLabel = "RSI(" + getResources().getString(R.string.Onehour) + ")";
        rsi4hLabel = "RSI(" + getResources().getString(R.string.Fourhour) + ")";
        rsi12hLabel = "RSI(" + getResources().getString(R.string.Twelvehour) + ")";
        rsi24hLabel = "RSI(" + getResources().getString(R.string.TwentyFourhour) + ")";
        rsi1wLabel = "RSI(" + getResources().getString(R.string.OneWeek) + ")";
        priceLabel = getResources().getString(R.string.Price);
        priceChangeLabel = getResources().getString(R.string.Price_Change);

        seriesColors = new ArrayList<>();
        // Night mode picks darker series and band colors and light text, and the day branch
        // mirrors it. Both branches add five series colors in band order.
        if (MyApplication.isNightMode) {
            neutralColor = "#000000";
            iv_refresh.setImageResource(R.mipmap.refresh_w);
            seriesColors.add("#1A4A43");
            seriesColors.add("#1E7B67");
            seriesColors.add("#666666");
            seriesColors.add("#691C28");
            seriesColors.add("#C21D30");
            oversoldColor = "#14332E";
            weakColor = "#0E1C1D";
            strongColor = "#36151A";
            overboughtColor = "#532028";

            textColor = "#f8f8f8";
            labelColor = "#B2B2CA";
        } else {
            neutralColor = "#ffffff";
            seriesColors.add("#51B8A0");
            seriesColors.add("#A3D8CA");
            seriesColors.add("#D4D4D4");
            seriesColors.add("#FF90A4");
            seriesColors.add("#F24B59");

            oversoldColor = "#B7E0D5";
            weakColor = "#E1F2EF";
            strongColor = "#FEE1E3";
            overboughtColor = "#FFBFB6";

            textColor = "#36393f";
            iv_refresh.setImageResource(R.mipmap.refresh_n);
            labelColor = "#60686F";
        }
    }

    /**
     * Only sets the layout; labels, colors and the first load are handled in initViews.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_rsi);
    }

    /**
     * Ignores the argument and always returns a new presenter.
     */
    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter liquidationDataPresenter) {
        return new LiquidationDataPresenter();
    }

    /**
     * Stores the coin list and redraws. Any exception during the redraw is printed, and the
     * spinner then stays visible because hiding it comes after refreshChart.
     */
    @Override
    public void onRsiMap(List<RsiModel> model) {
        try {
            rsiModels = model;
            refreshChart();
            ProgressBar1.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs an exit animation with the enter animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    /**
     * initResources runs before loadData because drawing the chart reads the labels and colors
     * it sets.
     */
    @Override
    protected void initViews() {
        tvTitleText.setText(getResources().getString(R.string.CryptoMarketRSIHeatmap));
        initResources();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewClicked() {
        showPeriodPopup(this, periodNames, tvExchangeSelet);
    }

    /**
     * Reloads data while keeping selectedPeriod, so the redraw stays on the same period.
     */
    @OnClick(R.id.iv_refresh)
    @Optional
    public void onViewRefresh() {
        loadData();
    }

    /**
     * Closes through finish, so the exit animation applies.
     */
    @OnClick(R.id.title_close)
    @Optional
    public void onViewClose() {
        finish();
    }
}
