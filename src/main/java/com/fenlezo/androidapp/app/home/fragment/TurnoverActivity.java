/*
 * Shows two charts for a selected coin: a combined chart of open interest, volume and price for
 * one symbol, and a horizontal bar chart of traded volume per exchange for one coin or for all
 * coins. initViews picks day or night colors, builds the two selection lists and asks the
 * presenter for both datasets. Results come back through showStatistics and showTurnoverChart,
 * which trim, sort and scale the data before drawing through the AAChart views. Two dropdown
 * popups, opened from the bound selector buttons, change selectedSymbol or selectedCoin and
 * request fresh data, so the charts redraw after each choice. Colors, axis bounds and the tick
 * interval live in fields that the show methods write and the draw methods read, so each draw step
 * relies on the step that prepared it.
 */
package com.fenlezo.androidapp.app.home.fragment;

import app.home.view.StatisticsView;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.chart.script.ChartScripts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAHalo;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AASelect;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.model.StatisticsModel;
import com.fenlezo.androidapp.app.home.model.TurnoverChartModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.data.presenter.ChartDataPresenter;

import app.util.DateFormats;
import app.util.MapUtils;

public class TurnoverActivity extends BaseActivity<ChartDataPresenter> implements StatisticsView {
    @BindView(R.id.tv_title_text)
    @Nullable

    TextView tvTitleText;
    @BindView(R.id.t1)
    @Nullable
    TextView t1;
    @BindView(R.id.t2)
    @Nullable
    TextView t2;
    @BindView(R.id.title_close)
    @Nullable
    TextView titleClose;
    @BindView(R.id.tv_exchange_selet)
    @Nullable
    TimeSelectButton tvExchangeSelet;
    @BindView(R.id.tv_coin)
    @Nullable
    TimeSelectButton tvCoin;

    /**
     * Coins offered by the symbol popup: the same entries as symbolsWithAll without the leading
     * "all" entry.
     */
    private List<String> symbols;
    /**
     * Coins offered by the coin popup. Index 0 is the localized "all" label, which the popup maps
     * to an empty selectedCoin.
     */
    private List<String> symbolsWithAll;
    /**
     * Symbol for the statistics request. initViews loads it first, and the symbol popup replaces
     * it.
     */
    private String selectedSymbol = "BTC";
    /**
     * Coin for the turnover request. The empty string is what the coin popup stores for its index
     * 0 entry, and it is also the starting value, so the first load covers all coins.
     */
    private String selectedCoin = "";

    /**
     * Theme colors set once in initViews according to night mode. barColor fills the volume bars,
     * and textColor is used for axis text, data labels and the selected-bar state.
     */
    private String barColor;
    private String textColor;
    private String bgColor;
    /**
     * Three colors, applied in series order to the open-interest chart: open interest, volume,
     * price.
     */
    private Object[] themeColors;


    /**
     * showStatistics overwrites this with the number of dates divided by 5. For example, 20 dates
     * give a label on every 4th category.
     */
    private int xTickInterval = 5;
    /**
     * Only the most recent maxPoints entries of each statistics list are charted.
     */
    private int maxPoints = 20;

    /**
     * Bounds for the right-hand price axis. showStatistics computes them before
     * drawOpenInterestChart reads them.
     */
    private float priceMax, priceMin;
    /**
     * Bounds for the left-hand open-interest axis, set alongside the price bounds.
     */
    private float openInterestMax, openInterestMin;

    @BindView(R.id.OiAaChartView)
    @Nullable
    AAChartView OiAaChartView;

    /**
     * The same 35 margin applies on every side of the open-interest chart.
     */
    private Float[] chartMargin = {35f, 35f, 35f, 35f};

    @BindView(R.id.iv_logo1)
    @Nullable
    ImageView iv_logo1;


    @BindView(R.id.aaChartView)
    @Nullable

    AAChartView aaChartView;

    // Coin selection popup
    private void showCoinPopup(final Activity mActivity, TimeSelectButton tvCoin, final List<String> coins) {
        // Does nothing while the activity is finishing, so no popup window is attached to an
        // activity that is closing.
        if (!mActivity.isFinishing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_coin, null);
            // The popup is as wide as the button and eight button heights tall; the list inside it
            // scrolls.
            final PopupWindow popupWindow = new PopupWindow(contentView, tvCoin.getWidth(), tvCoin.getHeight() * 8);

            contentView.measure(0, 0);
            int[] location = new int[2];

            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup, or the back key, dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Animation style
            popupWindow.setAnimationStyle(R.style.time_pop_style);

            tvCoin.getLocationOnScreen(location);

            // Opens directly under the button, shifted up by 5 pixels.
            popupWindow.showAsDropDown(tvCoin, 0, -5);

            RecyclerView rc = contentView.findViewById(R.id.pop_list);
            final PopCoinAdapter popAdapter = new PopCoinAdapter();

            rc.setLayoutManager(new MyGridLayoutManager(this, 1));
            rc.setAdapter(popAdapter);
            // Load coin data
            popAdapter.setList(coins);
            // Highlights the entry that matches the button's current text. If the text is not in
            // the list, indexOf gives -1, and that value is passed to the adapter unchanged.
            try {
                popAdapter.setSelectedPosition(coins.indexOf(tvCoin.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Item click operation
            popAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // Position 0 is the "all" entry. It is sent to the presenter as an empty
                        // coin rather than as its label.
                        if(position == 0){
                            selectedCoin = "";
                        }else{
                            selectedCoin = coins.get(position);
                        }
                        loadCoinData(selectedCoin);
                        // Uses the field, not the tvCoin parameter, and shows the list label, so
                        // choosing "all" displays the localized "all" text on the button.
                        TurnoverActivity.this.tvCoin.setText(coins.get(position));
                        popupWindow.dismiss();
                        popAdapter.setSelectedPosition(position);
                        popAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Dismiss listener
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    // Symbol selection popup
    private void showSymbolPopup(final Activity mActivity, TimeSelectButton tvTimeSelet, final List<String> symbols) {
        // Works like showCoinPopup, but every entry is a real symbol, so the chosen text is stored
        // and requested unchanged.
        if (!mActivity.isFinishing()) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_coin, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, tvTimeSelet.getWidth(), tvTimeSelet.getHeight() * 8);
            contentView.measure(0, 0);
            int[] location = new int[2];

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Animation style
            popupWindow.setAnimationStyle(R.style.time_pop_style);

            tvTimeSelet.getLocationOnScreen(location);

            popupWindow.showAsDropDown(tvTimeSelet, 0, -5);

            RecyclerView rc = contentView.findViewById(R.id.pop_list);
            final PopCoinAdapter popAdapter = new PopCoinAdapter();
            rc.setLayoutManager(new MyGridLayoutManager(this, 1));
            rc.setAdapter(popAdapter);
            // Load symbol data
            popAdapter.setList(symbols);
            try {
                popAdapter.setSelectedPosition(symbols.indexOf(tvTimeSelet.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Item click operation
            try {
                // This try only guards registering the listener. An exception thrown later inside
                // onItemClick is not caught here, unlike in the coin popup.
                popAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // selectedSymbol is updated before the request, so the field matches the
                        // symbol whose data is being loaded.
                        selectedSymbol = symbols.get(position);
                        loadSymbolData(selectedSymbol);
                        tvExchangeSelet.setText(selectedSymbol);
                        popupWindow.dismiss();
                        popAdapter.setSelectedPosition(position);
                        popAdapter.notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Dismiss listener
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * initViews and the symbol popup both request a symbol's statistics through this method.
     */
    private void loadSymbolData(String symbol) {
        presenter.loadOpenInterestStatistics(symbol);
    }

    /**
     * Receives an empty string for the "all" entry. initViews and the coin popup both call it.
     */
    private void loadCoinData(String coin) {
        presenter.loadTurnoverChart(coin);
    }

    // Draw open interest chart
    private void drawOpenInterestChart(Object[] data, String[] categories) {
        // Stacked chart with a transparent background and no title. The series array must be
        // ordered open interest, volume, price to match the axes and the tooltip below.
        AAChartModel chartModel = new AAChartModel()
                .backgroundColor("#00000000")
                .stacking("normal")
                .title("")
                .subtitle("")
                .margin(chartMargin);
        // configureChartOptions builds one default Y axis from this model. It is hidden here and
        // later becomes the middle axis, which the volume columns use.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel
                .yAxisLineWidth(0f)
                .yAxisVisible(false)
                .xAxisLineWidth(0f)
                .yAxisGridLineWidth(0f)
                .axesTextColor(textColor)
                .colorsTheme(themeColors)
                .xAxisTickInterval(xTickInterval)
                .categories(categories)
                .series(data));
        // First Y axis
        AAYAxis y1 = new AAYAxis()
                .opposite(false)
                .title(new AATitle().text(""))
                .max(openInterestMax)
                .min(openInterestMin)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels().align("right").x(0f)
                        .formatter(ChartScripts.unitValueFormatScript(settings.getFormatStyle()))
                        .style(new AAStyle().color(textColor)));
        // Second Y axis
        AAYAxis y2 = new AAYAxis()
                .title(new AATitle().text(""))
                .opposite(true)
                .gridLineWidth(0f)
                .max(priceMax)
                .min(priceMin)
                .labels(new AALabels().align("left").x(0f).formatter(ChartScripts.unitValueFormatScript(settings.getFormatStyle()))
                        .style(new AAStyle().color(textColor)));

        // Axis index 0 is the left open-interest axis, with dashed grid lines and bounds from
        // openInterestMin/Max. Index 1 is the hidden default axis for volume. Index 2 is the right
        // price axis, bounded by priceMin/Max. The yAxis index set on each series in
        // showStatistics points into this array.
        aaOptions.yAxisArray(new AAYAxis[]{y1, aaOptions.yAxis, y2});

        // The tooltip script reads this.points by series order. points[2] is the price, printed
        // raw, while points[0] (open interest) and points[1] (volume) go through unitFormat. All
        // three points must exist at the hovered category.
        aaOptions.tooltip(new AATooltip().useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(settings.getFormatStyle(), "var yValue = this.points[0].y;\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:'+this.points[2].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[2].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +this.points[2].y +'</span>';\n " +
                        "   s += '<br/>';\n" +
                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +unitFormat(this.points[0].y) +'</span>';\n" +
                        "    s += '<br/>';\n" +
                        " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:100px>'+this.points[1].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +unitFormat(this.points[1].y) +'</span>';\n" +
                        "    return s;")));

        OiAaChartView.aa_drawChartWithChartOptions(aaOptions);

    }

    @Override
    public void showTurnoverChart(List<TurnoverChartModel> dataList) {
        try {
            // Keyed by exchange name in insertion order. A repeated name keeps the later volume.
            Map<String, Double> map = new LinkedHashMap<String, Double>();
            for (int i = 0; i < dataList.size(); i++) {
                map.put(dataList.get(i).getExchangeName(), dataList.get(i).getVolUsd());
            }
            List<String> keys = new ArrayList<String>();
            float max = 0;
            // Categories and data pairs are both taken from this one sorted map, so each label
            // stays aligned with its value.
            Map<String, Double> sMap = MapUtils.sortByValueDesc(map);
            for (String key : sMap.keySet()) {
                keys.add(key);
                // Tracks the largest volume, starting from 0. A null volume throws on unboxing;
                // the exception is caught below and no chart is drawn.
                if (max < sMap.get(key)) {
                    // Converts the Double to a float through its string form.
                    max = Float.parseFloat(sMap.get(key) + "");
                }
            }
            String[] categories = new String[keys.size()];
            keys.toArray(categories);
            // Sets the axis maximum 19% above the largest volume, leaving room beyond the longest
            // bar. For example, 1000 gives 1190.
            drawVolumeChart(categories, MapUtils.toPairArray(sMap), max * 1.19f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // Ignores the presenter passed in and always returns a new ChartDataPresenter.
        return new ChartDataPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out-to-bottom animation every time the activity finishes, pairing with
        // the slide-in set in onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    protected void initViews() {
        // Night mode uses light text on dark colors. Both branches set barColor, textColor,
        // themeColors and the selector backgrounds, so the drawing code has colors in either mode.
        if (MyApplication.isNightMode) {
            barColor = "#B2B2CA";
            textColor = "#ffffff";
            bgColor = "#23252E";
            t1.setTextColor(getResources().getColor(R.color.fff));
            t2.setTextColor(getResources().getColor(R.color.fff));
            themeColors = new String[]{"#394F72", "#B2B2CA", "#F8A45C"};
            tvExchangeSelet.setBackgroundResource(R.drawable.time_selector_bg_n);
            tvCoin.setBackgroundResource(R.drawable.time_selector_bg_n);
            iv_logo1.setImageResource(R.mipmap.chartlogonight);
        } else {
            iv_logo1.setImageResource(R.mipmap.chartlogoday);
            barColor = "#5D6278";
            textColor = "#000000";
            bgColor = "#EBEBEB";
            t1.setTextColor(getResources().getColor(R.color.OOO));
            t2.setTextColor(getResources().getColor(R.color.OOO));
            themeColors = new String[]{"#88B4EB", "#5D6278", "#FFB171"};
            tvExchangeSelet.setBackgroundResource(R.drawable.time_selector_bg_w);
            tvCoin.setBackgroundResource(R.drawable.time_selector_bg_w);
        }
        tvTitleText.setText(R.string.OpenInterestVolume);

        // The "all" label is added first, copied into symbolsWithAll, then removed from symbols.
        // This gives 10 entries for the coin popup and 9 for the symbol popup.
        symbols = new ArrayList<>();
        symbolsWithAll = new ArrayList<>();
        symbols.add(getResources().getString(R.string.all));
        symbols.add("BTC");
        symbols.add("ETH");
        symbols.add("EOS");
        symbols.add("BCH");
        symbols.add("LTC");
        symbols.add("BSV");
        symbols.add("XRP");
        symbols.add("ETC");
        symbols.add("TRX");
        symbolsWithAll.addAll(symbols);
        symbols.remove(0);
        // Requests both datasets at start: statistics for BTC and turnover for all coins.
        loadSymbolData(selectedSymbol);
        loadCoinData(selectedCoin);
    }

    @Override
    public void showStatistics(StatisticsModel mResult) {
        try {
            // Price data
            List priceList = mResult.getPriceList();
            // Keeps the last maxPoints entries. For example, with 30 prices this takes subList(10,
            // 30).
            if (mResult.getPriceList().size() > maxPoints) {
                priceList = mResult.getPriceList().subList(mResult.getPriceList().size() - maxPoints, mResult.getPriceList().size());
            }
            // The cast requires Double elements; any other element type throws and is caught
            // below. The top bound is the highest price and the bottom bound is 75% of the lowest,
            // so prices from 100 to 200 give an axis from 75 to 200.
            priceMax = (float) ((double) (Collections.max(priceList)) * 1);
            priceMin = (float) ((double) (Collections.min(priceList)) * 0.75);
            Object[] priceData = new Object[priceList.size()];
            priceList.toArray(priceData);
            // Price line on axis index 2, the right-hand axis. A marker radius of 0 hides the
            // individual points.
            AASeriesElement series3 = new AASeriesElement()
                    .type("line")
                    .name(getResources().getString(R.string.Price))
                    .marker(new AAMarker().radius(0f))
                    .lineWidth(1f)
                    .yAxis(2)
                    .data(priceData);
            // Open interest data
            List openInterestList = mResult.getOpenInterestList();
            if (mResult.getOpenInterestList().size() > maxPoints) {
                openInterestList = mResult.getOpenInterestList().subList(mResult.getOpenInterestList().size() - maxPoints, mResult.getOpenInterestList().size());
            }
            // Elements must be Long here. The axis spans from 98% of the lowest value to 115% of
            // the highest, so values from 1000 to 2000 give 980 to 2300.
            openInterestMax = (float) ((long) (Collections.max(openInterestList)) * 1.15);
            openInterestMin = (float) ((long) (Collections.min(openInterestList)) * 0.98);
            Object[] openInterestData = new Object[openInterestList.size()];
            openInterestList.toArray(openInterestData);
            // Date data
            List<String> dateList = mResult.getDateList();
            // The date list is trimmed the same way, so the categories line up with the trimmed
            // series when all lists have equal length.
            if (mResult.getDateList().size() > maxPoints) {
                dateList = mResult.getDateList().subList(mResult.getDateList().size() - maxPoints, mResult.getDateList().size());
            }
            List dateAllList = new ArrayList<>();
            // Fewer than 5 dates gives an interval of 0.
            xTickInterval = dateList.size() / 5;

            for (int i = 0; i < dateList.size(); i++) {
                // Each date becomes a month-day label that serves as a category.
                dateAllList.add(DateFormats.formatMonthDay(dateList.get(i)));
            }
            String[] categories = new String[dateAllList.size()];
            dateAllList.toArray(categories);
            List seriesList = new ArrayList();

            // Open interest as a semi-transparent area on axis index 0.
            AASeriesElement series1 = new AASeriesElement()
                    .name(getResources().getString(R.string.OpenInterest))
                    .fillOpacity(0.4f)
                    .type("areaspline")
                    .marker(new AAMarker().radius(0f))
                    .lineWidth(1f)
                    .yAxis(0)
                    .data(openInterestData);
            // Volume data
            List<Long> volUsdList = mResult.getVolUsdList();
            // Volume is trimmed to the same last maxPoints entries.
            if (mResult.getVolUsdList().size() > maxPoints) {
                volUsdList = mResult.getVolUsdList().subList(mResult.getVolUsdList().size() - maxPoints, mResult.getVolUsdList().size());
            }
            Object[] volUsdData = new Object[volUsdList.size()];
            volUsdList.toArray(volUsdData);
            // Volume columns on axis index 1, the hidden default axis.
            AASeriesElement series2 = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.Vol))
                    .borderWidth(0f)
                    .yAxis(1)
                    .data(volUsdData);
            // This order fixes the series indices that the tooltip script reads and the colors
            // taken from themeColors.
            seriesList.add(series1);
            seriesList.add(series2);
            seriesList.add(series3);
            Object[] seriesArr = new Object[seriesList.size()];
            seriesList.toArray(seriesArr);
            drawOpenInterestChart(seriesArr, categories);
        } catch (Exception e) {
            // An empty list makes Collections.max throw. Any exception is printed, and nothing is
            // drawn for that result.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.title_close)
    @Optional
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the activity in from the bottom.
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);

    }

    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewClicked() {
        // The symbol popup lists only real coins, without the "all" entry.
        showSymbolPopup(this, tvExchangeSelet, symbols);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_turnover);
    }

    public void drawVolumeChart(String[] categories, Object[][] data, Float maxY) {
        // Horizontal bar chart with the category axis reversed and the value axis hidden and
        // capped at maxY. Touch events are disabled.
        AAChartModel chartModel = new AAChartModel()
                .chartType("bar")
                .title("")
                .yAxisGridLineWidth(0f)
                .yAxisReversed(false)
                .xAxisReversed(true)
                .yAxisVisible(false)
                .yAxisMax(maxY)
                .axesTextColor(textColor)
                .touchEventEnabled(false);
        // A single series in barColor, with data labels always shown and formatted by
        // unitYFormatScript. Point selection is turned off.
        AASeriesElement series1 = new AASeriesElement()
                .name(getResources().getString(R.string.vol))
                .data(data)
                .dataLabels(new AADataLabels()
                        .style(new AAStyle().color(textColor).textOutline("0px 0px contrast"))
                        .enabled(true)
                        .formatter(ChartScripts.unitYFormatScript(settings.getFormatStyle())))
                .allowPointSelect(false)
                .color(barColor)
                .states(new AAStates().select(new AASelect().color(textColor).halo(new AAHalo())));
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel
                .categories(categories)
                .series(new AASeriesElement[]{series1}));
        // The tooltip shows only points[0], the single volume series, with unitFormat applied.
        AATooltip aaTooltip = new AATooltip().useHTML(true)
                .backgroundColor("#33333390")
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(settings.getFormatStyle(), "var yValue = this.points[0].y;\n" +
                        "    var s = '<b>' + this.x + '</b>' + '<br/>';\n" +
                        " s += '<span style=color:'+this.points[0].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[0].series.name+':</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +unitFormat(yValue) +'</span>';\n" +
                        "    return s;"));

        aaChartView.aa_drawChartWithChartOptions(aaOptions.tooltip(aaTooltip));

    }

    @OnClick(R.id.tv_coin)
    @Optional
    public void rlCoin() {
        // The coin popup gets the list that has "all" at index 0.
        showCoinPopup(this, tvCoin, symbolsWithAll);
    }
}
