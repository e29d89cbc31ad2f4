/*
 * Shows a market screen with three parts: a list of top positions with filters and totals, a
 * liquidation-price chart for one coin, and a list of recent actions. MarketPresenter loads the
 * data and hands the results back through the HyChartView callbacks setHyChart, setHyActions and
 * setHyTopPositions. Filter choices from the dropdown popups are kept in fields, and
 * refreshPositions rebuilds the totals and list pages from allPositions with them. A Handler task
 * reloads the actions every 30 seconds. That task runs only while the fragment is both resumed and
 * visible, which onResume, onPause and setUserVisibleHint track with shared flags.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAInactive;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAItemStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabel;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AALegend;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.fenlezo.androidapp.AAChartCoreLib.AATools.AAColor;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.market.adapter.HyLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyTopeAdapter;
import com.fenlezo.androidapp.app.market.adapter.LatestWhaleAdapter;
import com.fenlezo.androidapp.app.market.dialog.HyperliquidDialog;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.CustomColorBar;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.telbetra.common.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.market.listener.HyChartView;
import app.market.presenter.MarketPresenter;
import app.chart.script.ChartScripts;
import app.util.ClickThrottle;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

/**
 * The presenter calls back into this class through the HyChartView methods. Each callback redraws
 * or refills its own section, so the three loads can finish in any order.
 */
public class HyperliquidFragment extends BaseFragment<MarketPresenter> implements HyChartView{

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;

    @BindView(R.id.iv_remind)
    ImageView ivRemind;

    @BindView(R.id.ll_latest)
    LinearLayout ll_latest;

    @BindView(R.id.latestRecyclerView)
    RecyclerView latestRecyclerView;

    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_long_oi)
    TextView tv_long_oi;
    @BindView(R.id.tv_short_oi)
    TextView tv_short_oi;
    @BindView(R.id.tv_pnl)
    TextView tv_pnl;
    @BindView(R.id.tv_long_pnl)
    TextView tv_long_pnl;
    @BindView(R.id.tv_short_pnl)
    TextView tv_short_pnl;
    @BindView(R.id.tv_fr)
    TextView tv_fr;
    @BindView(R.id.tv_long_fr)
    TextView tv_long_fr;
    @BindView(R.id.tv_short_fr)
    TextView tv_short_fr;

    @BindView(R.id.tv_bond)
    TextView tv_bond;
    @BindView(R.id.tv_long_bond)
    TextView tv_long_bond;
    @BindView(R.id.tv_short_bond)
    TextView tv_short_bond;
    @BindView(R.id.progressBar1)
    CustomColorBar progressBar1;
    @BindView(R.id.progressBar2)
    CustomColorBar progressBar2;

    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;

    @BindView(R.id.tv_selet1)
    TimeSelectButton tv_selet1;
    @BindView(R.id.tv_selet2)
    TimeSelectButton tv_selet2;
    @BindView(R.id.tv_selet3)
    TimeSelectButton tv_selet3;
    @BindView(R.id.tv_selet4)
    TimeSelectButton tv_selet4;

    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_chart_title)
    TextView tv_chart_title;
    @BindView(R.id.tv_coin_selet)
    TimeSelectButton tv_coin_selet;
    @BindView(R.id.aaChartView)
    AAChartView aaChartView;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.iv_refresh1)
    ImageView iv_refresh1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;
    /**
     * Set in onCreateView from ButterKnife.bind on the inflated view.
     */
    Unbinder unbinder;

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity. Only a
     * value of 1 from getData() lets refreshTask load the actions.
     */
    private TabViewModel tabViewModel;
    /**
     * Set by applyChartColors; the theme mode swaps which of the two colors is long and which is
     * short.
     */
    private String longColor, shortColor;
    private String lineColor; //chart grid and list divider color
    private String borderColor;//column border color
    private String textColor;
    private String currentPriceLabel;
    /**
     * Given to the chart model as colorsTheme. The order of entries follows the same theme swap as
     * longColor and shortColor.
     */
    private Object[] chartColors;
    /**
     * One background drawable chosen by night mode and applied to the four summary blocks.
     */
    private int itemBackgroundRes;

    private LatestWhaleAdapter latestAdapter;
    private HyLeftAdapter leftAdapter;
    private HyRightAdapter rightAdapter;
    /**
     * Starts with the "all" entry at index 0. refreshPositions then appends each new coin it
     * meets, so index 0 always means no coin filter.
     */
    private List<String> coinOptions;
    /**
     * Option order matters: the popup position picked becomes sideFilter directly, so index 0 is
     * all, 1 is long and 2 is short.
     */
    private List<String> sideOptions ;
    private List<String> pnlOptions ;
    /**
     * Same labels as pnlOptions. The chosen index becomes fundingFilter, where 1 keeps negative
     * funding fees and 2 keeps positive ones.
     */
    private List<String> fundingOptions ;
    /**
     * Holds the same coins as coinOptions but without the "all" entry, and feeds the chart coin
     * popup. It stays empty until the first positions arrive.
     */
    private List<String> coinList;
    /**
     * First visible adapter row of the left list. updateScrollIndex records it while the lists
     * scroll.
     */
    private int listPosition = 0;
    /**
     * Coin passed to loadHyChart and written into the tooltip script as the unit after each value.
     */
    private String chartCoin="BTC";
    /**
     * An empty string turns the coin filter off. Any other value must equal a position's coin
     * exactly.
     */
    private String coinFilter = "";
    private int sideFilter = 0;
    private int pnlFilter = 0; // 0:all 1:盈利 2:亏损
    private int fundingFilter = 0; // 0:all 1:盈利 2:亏损
    /**
     * Complete, unfiltered result of the last setHyTopPositions call. Every filter change is
     * applied again to this list.
     */
    private List<HyTopPositionModel> allPositions=new ArrayList<>();
    /**
     * Page size for both the first page and each load-more step.
     */
    private int pageSize=100;
    /**
     * Number of filtered rows already handed to the adapters. refreshPositions resets it, and
     * onLoadMore advances it.
     */
    private int loadedCount=100;
    private List<HyTopPositionModel> displayedPositions=new ArrayList<>();
    private String searchText;
    /**
     * Stays null until refreshPositions first runs. onLoadMore reads it inside a try, so a
     * load-more gesture before any data arrives ends in finishLoadMore(false).
     */
    private List<HyTopPositionModel> filteredPositions;
    private HyperliquidDialog hyperliquidDialog=new HyperliquidDialog();
    /**
     * Bound to the main looper, so refreshTask and the presenter call it makes run on the UI
     * thread.
     */
    private Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again before doing any work, so the 30-second cycle keeps going until
     * removeCallbacks in onPause or setUserVisibleHint stops it. Exceptions from the load are
     * caught and printed so they never break the cycle.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshHandler.postDelayed(this, 30000);
            try {
                if (tabViewModel != null && tabViewModel.getData().intValue() == 1) {
                    presenter.loadHyActions();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Ensures the first visible-and-resumed pass in setUserVisibleHint loads positions and the
     * chart once only.
     */
    private boolean initialLoadPending = true;
    /**
     * Together with resumed, decides whether the auto refresh may run. Each flag is checked by the
     * other flag's lifecycle method.
     */
    private boolean visibleToUser = false;
    private boolean resumed = false;


    @Override
    protected MarketPresenter initPresenter(MarketPresenter marketPresenter) {
        // Ignores the argument and always builds a fresh MarketPresenter.
        return new MarketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hyperliquid;
    }

    /**
     * Theme mode 0 gives the first red-like color to long and the green-like one to short; any
     * other mode swaps both the pair and the first two chartColors.
     */
    private void applyChartColors(){
        if (MyApplication.themeMode == 0) {
            chartColors = new String[]{"#F44E5B", "#3DB6A0","#ffd10d"};
            longColor="#F35A65";
            shortColor="#50D189";
        }else {
            chartColors = new String[]{"#3DB6A0", "#F44E5B","#ffd10d"};
            longColor="#50D189";
            shortColor="#F35A65";
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // Must run before the lists are built and before any data callback, because
        // refreshPositions and setHyChart read longColor and shortColor.
        applyChartColors();

        // lineColor has to be set here, before initLatestList and initLists, because they pass it
        // to Color.parseColor for their dividers.
        if (MyApplication.isNightMode) {
            ivRemind.setImageResource(R.mipmap.allred_n);
            lineColor="#23252E";
            textColor="#ffffff";
            borderColor="#000000";
            ll_latest.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            itemBackgroundRes = R.drawable.liq_item_bg_n;
            iv_refresh1.setImageResource(R.mipmap.refresh_w);
            ll_search.setBackgroundResource(R.drawable.shape_et_token_n);
        }else{
            ivRemind.setImageResource(R.mipmap.allred_w);
            lineColor="#EBEBEB";
            textColor="#000000";
            borderColor="#ffffff";
            ll_latest.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            itemBackgroundRes = R.drawable.liq_item_bg_w;
            iv_refresh1.setImageResource(R.mipmap.refresh_n);
            ll_search.setBackgroundResource(R.drawable.shape_et_token_w);
        }

        // Read once here and put into the current-price plot line label on every chart draw.
        currentPriceLabel = getResources().getString(R.string.Current_Price);
        ll_1.setBackgroundResource(itemBackgroundRes);
        ll_2.setBackgroundResource(itemBackgroundRes);
        ll_3.setBackgroundResource(itemBackgroundRes);
        ll_4.setBackgroundResource(itemBackgroundRes);

        initLatestList();
        initLists();
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep parent views from intercepting touches on the chart
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the touch to the chart itself, so tooltips and crosshair
                // still react.
                return false;
            }
        });

        // Created after the lists are set up, but before refreshTask can run, because that task
        // checks it for null first.
        tabViewModel= ViewModelProviders.of(getActivity()).get(TabViewModel.class);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is kept for the btn_Cancel handler, which treats it as a user id.
                // Whitespace-only input counts as empty there.
                searchText = s.toString().trim();
            }
        });
        try {
            nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Any touch on the scroll view hides the keyboard opened for etText.
                    InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                    // False lets the scroll view go on handling the same touch as a scroll.
                    return false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class. The Unbinder is kept in the
        // unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * @param categories 分类
     * @param lastPrice 最新价格
     * @param series long/short liquidation series
     */
    private void drawLiquidationChart(String[] categories, String lastPrice,  AASeriesElement[] series,
                                      Map<Double, Integer> priceMap ,double tickInterval, double lineWidth) {

        // Four chart margins, copied into the Float[] form that AAChartModel.margin takes.
        List<Float> chartMarginList=new ArrayList<>();
        chartMarginList.clear();
        chartMarginList.add(55f);
        chartMarginList.add(1f);
        chartMarginList.add(25f);
        chartMarginList.add(1f);
        Float[] chartMarginBottomNew=new Float[chartMarginList.size()];
        chartMarginList.toArray(chartMarginBottomNew);

        // Areaspline is the default type with normal stacking. The two column series override the
        // type on their own elements, while the cumulative series keep this default.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .stacking("normal")
                .animationDuration(0)
                .animationType("")
                .margin(chartMarginBottomNew)
                .colorsTheme(chartColors)
                .markerRadius(0f)
                .axesTextColor(textColor)
                .series(series);

        // Left axis, index 0 in yAxisArray. The per-price long and short columns use it, with
        // labels drawn inside the plot.
        AAYAxis aaYAxis = new AAYAxis()
                .gridLineDashStyle("Dash")
                .gridLineColor(lineColor)
                .gridLineWidth(0.7d)
                .tickAmount(5)
                .labels(new AALabels()
                        .align("left")
                        .x(2f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(textColor)))
                .tickPosition("inside");

        // Right axis, index 1, drawn on the opposite side. The cumulative long and short lines use
        // it.
        AAYAxis aaYAxisRight = new AAYAxis()
                .opposite(true)
                .gridLineColor(lineColor)
                .tickAmount(5)
                .gridLineWidth(0.7d)
                .gridLineDashStyle("Dash")
                .title(new AATitle().text(""))
                .labels(new AALabels()
                        .align("right")
                        .x(-2f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle()
                                .color(textColor)));

        // Turns the current price into its category index. lastPrice must parse back to a key
        // stored in priceMap; a missing key returns null, which throws when unboxed to int.
        int priceIndex = priceMap.get(Double.parseDouble(lastPrice));

        // Categories are the sorted prices as strings. The tick interval is integer division of
        // their count by 4: with 41 categories it is 10, so labels fall at indices 0, 10, 20, 30
        // and 40.
        AAXAxis aaXaxis = new AAXAxis()
                .crosshair(new AACrosshair())
                .categories(categories)
                .tickInterval((int)(categories.length / 4))
                .lineWidth(0)
                .labels(new AALabels()
                        .style(new AAStyle().color(textColor).fontSize(9).padding(0))
                        .formatter(ChartScripts.valueFormatScript(userInfo.getLanguage())))
                .plotLines(new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .color(AAColor.Red)
                                .value(priceIndex)
                                .width(2f)
                                .dashStyle("ShortDash")
                                .label(new AALabel()
                                        .text("\u25B2")
                                        .style(new AAStyle().color(AAColor.Red).fontSize(12f))
                                        .x(-0.5f)
                                        .y(7f)
                                        .rotation(0)
                                        .textAlign("center")
                                ),
                        new AAPlotLinesElement()
                                .value(priceIndex)
                                .width(0f)
                                .label(new AALabel()
                                        .text(currentPriceLabel + ": " + lastPrice)
                                        .style(new AAStyle().color(textColor).fontSize(10))
                                        .x(-0.5f)
                                        .y(-8f)
                                        .rotation(0)
                                        .textAlign("center")
                                )
                });
        // The legend floats over the top of the plot in reversed order. Only the two column series
        // show in it, because the cumulative series turn showInLegend off.
        AALegend aaLegend = new AALegend()
                .itemStyle(new AAItemStyle().fontSize(10f).color(textColor).fontWeight("thin"))
                .floating(true)
                .verticalAlign("top")
                .reversed(true)
                .y(-10f);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // Turning off the inactive state keeps the other series from dimming while one series is
        // hovered.
        aaOptions.plotOptions.series.states(new AAStates().inactive(new AAInactive().enabled(false)));

        // The order of this array sets the axis indices 0 and 1 that the series refer to in yAxis.
        aaOptions.yAxisArray(new AAYAxis[]{aaYAxis,aaYAxisRight});
        aaOptions.xAxis(aaXaxis).legend(aaLegend);

        // Tooltip body in JavaScript. It skips points whose y is 0 and formats each remaining
        // value with the coin name. Series whose names match either text in the indexOf checks go
        // first; all others are added after them and their y values are summed into count.
        // chartCoin is inserted when the script is built, so the unit is the coin current at draw
        // time.
        String  script = "var count=0;\n" +
                "    var s = '';\n" +
                "for(let i=0;i<this.points.length;i++){" +
                "  if (this.points[i].y !== 0) {" +
                "    var temp ='<span style=color:'+this.points[i].series.color+';font-size:10px>\u25c9</span><span style=display:inline-block;>'+this.points[i].series.name + ':</span><span style=text-align:right;>' + unitFormat(this.points[i].y)+' "+chartCoin+"</span>';\n" +
                "    temp += '<br/>';" +
                "if(this.points[i].series.name.toLowerCase().indexOf('price')!=-1||this.points[i].series.name.toLowerCase().indexOf('价格')!=-1){s=temp+s}else{count+=this.points[i].y;s+=temp}}\n" +
                "}\n" +
                "s = '<b>' + this.x + '</b>' + '<br/>'+s;\n" +
                "    return s;";

        // A translucent dark background with white HTML text. ChartScripts.customScript combines
        // the body above with the user's language.
        aaOptions.tooltip(new AATooltip().backgroundColor("#33333390").useHTML(true).style(new AAStyle().color("#ffffff"))
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), script)));
        aaChartView.aa_drawChartWithChartOptions(aaOptions);



    }



    @Override
    public void setHyChart(HyChartModel chartModel) {
        // A null model draws an empty column chart and returns early, so the refresh indicator is
        // not finished here.
        if (chartModel == null) {
            AAChartModel modelNew = new AAChartModel()
                    .chartType("column")
                    .series(new AASeriesElement[0]);
            aaChartView.aa_drawChartWithChartModel(modelNew);
            return;
        }
        double  currentPrice = chartModel.getPrice();

        List<Double> sortedPrices = new ArrayList<>();
        // Adds a marker entry at the current price with size 0 to the list returned by getList().
        // This makes the current price a category and a key in valueIndexMap, which the lookup in
        // drawLiquidationChart depends on.
        List<HyChartModel.ListBean>  sortedByPriceList=chartModel.getList();
        HyChartModel.ListBean listBean=new HyChartModel.ListBean();
        listBean.setLiquidationPrice(currentPrice);
        listBean.setSize(0.0);
        sortedByPriceList.add(listBean);

        // Sorts ascending by liquidation price so that categories, column data and running sums
        // all share one index order.
        Collections.sort(sortedByPriceList, new Comparator<HyChartModel.ListBean>() {
            @Override
            public int compare(HyChartModel.ListBean o1, HyChartModel.ListBean o2) {
                return Double.compare(o1.getLiquidationPrice(), o2.getLiquidationPrice());
            }
        });

        List<Double> longData = new ArrayList<>();
        List<Double> shortData = new ArrayList<>();
        List<Double> longSumData=new ArrayList<>();
        List<Double> shortSumData =new ArrayList<>();
        double shortTotal = 0.0;
        // Short sums build up from the lowest price upward. Sorted sizes -2 at 90, 0 at 100, 3 at
        // 110 and 1 at 120 give shortData [2, 0, null, null] and shortSumData [2, 2, null, null].
        for (int i = 0; i < sortedByPriceList.size(); i++) {
            HyChartModel.ListBean item = sortedByPriceList.get(i);
            sortedPrices.add(sortedByPriceList.get(i).getLiquidationPrice());
            // Only a positive size counts as long. Zero and negative sizes, including the inserted
            // marker, go to the short series as absolute values. Each long entry adds a null to
            // both short lists, and each short entry adds a null to longData.
            if (item.getSize()>0) {
                longData.add(item.getSize());
                shortData.add(null); // 在相同的 x 值上添加 null，确保两个数据集对齐
                shortSumData.add(null);
            } else {
                double shortSize = item.getSize();
                longData.add(null);
                shortData.add(Math.abs(shortSize));
                shortTotal += Math.abs(shortSize);
                shortSumData.add(shortTotal);
            }
        }

        double longTotal = 0.0;

        // Long sums build from the highest price down, so each long bar shows the total at that
        // price and above. With longData [null, null, 3, 1] the loop collects [1, 4, null, null],
        // which the reverse below turns into [null, null, 4, 1].
        for (int j = (int)(longData.size() - 1); j >= 0; j--) {
            Double longSize = longData.get(j);
            if (longSize == null) {
                longSumData.add(null);
                continue;
            }
            longTotal += longSize;
            longSumData.add(longTotal);
        }
        // Reversing restores ascending-price order, so longSumData lines up index for index with
        // longData and the categories.
        Collections.reverse(longSumData);

        // sortedPrices was filled from the already sorted list, so this sort keeps the same order.
        // Index m must stay tied to the m-th data point.
        Collections.sort(sortedPrices);

        // Null entries stay in the arrays and leave gaps, so each column series draws only at its
        // own side's prices.
        Object[] arrLongNew = new Object[longData.size()];
        longData.toArray(arrLongNew);

        Object[] arrShortNew = new Object[shortData.size()];
        shortData.toArray(arrShortNew);

        List<AASeriesElement> elementList = new ArrayList<>();

        // Per-price long column on axis 0. Zero padding between groups keeps the columns tightly
        // packed across many price categories.
        AASeriesElement el1 = new AASeriesElement()
                .type("column")
                .name(getResources().getString(R.string.longs))
                .color(longColor)
                .borderWidth(0.2f)
                .borderColor(borderColor)
                .pointPadding(0.1f)
                .groupPadding(0f)
                .yAxis(0)
                .showInLegend(true)
                .data(arrLongNew);

        AASeriesElement el2 = new AASeriesElement()
                .type("column")
                .name(getResources().getString(R.string.shorts))
                .color(shortColor)
                .borderWidth(0.2f)
                .borderColor(borderColor)
                .pointPadding(0.1f)
                .groupPadding(0f)
                .yAxis(0)
                .showInLegend(true)
                .data(arrShortNew);

        Object[] arrLongSumNew = new Object[longSumData.size()];
        longSumData.toArray(arrLongSumNew);

        Object[] arrShortSumNew = new Object[shortSumData.size()];
        shortSumData.toArray(arrShortSumNew);

        // No type is set here, so this series uses the model's areaspline type. It plots the
        // cumulative long size on axis 1, filled at 0.1 opacity and hidden from the legend.
        AASeriesElement el3 = new AASeriesElement()
                .name(getResources().getString(R.string.CumulativeLong))
                .yAxis(1)
                .color(longColor)
                .lineWidth(1.7f)
                .showInLegend(false)
                .fillOpacity(0.1f)
                .data(arrLongSumNew);

        // Cumulative short size on axis 1, drawn the same way as the long line but in shortColor.
        AASeriesElement el4 = new AASeriesElement()
                .name(getResources().getString(R.string.CumulativeShort))
                .yAxis(1)
                .showInLegend(false)
                .color(shortColor)
                .lineWidth(1.7f)
                .fillOpacity(0.1f)
                .data(arrShortSumNew);

        elementList.add(el1);
        elementList.add(el2);
        elementList.add(el3);
        elementList.add(el4);
        AASeriesElement[] series = new AASeriesElement[elementList.size()];
        elementList.toArray(series);

        // Maps each price to its category index. When a price appears more than once, the later
        // index wins: prices 100 at index 3 and again at index 4 store 4.
        Map<Double, Integer> valueIndexMap = new HashMap<>();
        List<String> headerList = new ArrayList<>();
        for (int m = 0; m < sortedPrices.size(); m++) {
            valueIndexMap.put(sortedPrices.get(m), m);
            headerList.add(String.valueOf(sortedPrices.get(m)));
        }

        // The formatted price both labels the plot line and serves as the map key after parsing.
        // It has to give back the same double as currentPrice.
        String atPrice = NumberFormatUtils.formatPlain(currentPrice);
        String[] array = new String[headerList.size()];
        headerList.toArray(array);
        drawLiquidationChart(array, atPrice, series, valueIndexMap, 0.0, 0.0);
        // Ends a pull-to-refresh once the chart has been redrawn.
        refreshLayout.finishRefresh(true);

    }

    @Override
    public void setHyActions(List<HyActionModel> list) {
        // Replaces the whole action list with the newest result.
        latestAdapter.setList(list);
    }

    @Override
    public void setHyTopPositions(List<HyTopPositionModel> list) {
        // Keeps a copy of the result as the base for every later filter change, then rebuilds the
        // totals and the pages.
        allPositions.clear();
        allPositions.addAll(list);
        refreshPositions();
    }

    // Data filtering for positions list
    public List<HyTopPositionModel> filterPositions(List<HyTopPositionModel> positions,
                                                    String coinFilter, int sideFilter,
                                                    int pnlFilter, int fundingFilter) {
        List<HyTopPositionModel> filtered = new ArrayList<>();
        for (HyTopPositionModel info : positions) {
            boolean matchCoin = matchesCoin(info, coinFilter);
            boolean matchSide = matchesSide(info, sideFilter);
            boolean matchPnl = matchesPnl(info, pnlFilter);
            boolean matchFunding = matchesFunding(info, fundingFilter);
            if (matchCoin && matchSide && matchPnl && matchFunding) {
                filtered.add(info);
            }
        }
        return filtered;
    }

    /**
     * Checks if the position info matches the coin filter.
     */
    private boolean matchesCoin(HyTopPositionModel info, String coinFilter) {
        // An empty filter matches every coin. Any other value needs an exact, case-sensitive match
        // with getCoin.
        if ("".equals(coinFilter)) {
            return true;
        }else{
            return  info.getCoin().equals(coinFilter);
        }
    }

    /**
     * Checks if the position info matches the side filter.
     * 0 = all, 1 = long, 2 = short.
     */
    private boolean matchesSide(HyTopPositionModel info, int sideFilter) {
        // A size of exactly zero passes only filter 0. Any code other than 0, 1 or 2 matches
        // nothing.
        if (sideFilter == 0) {
            return true;
        } else if (1 == sideFilter) {
            return (info.getSize() > 0.0d);
        } else if (2 == sideFilter) {
            return (info.getSize() < 0.0d);
        }else{
            return false;
        }
    }

    /**
     * Checks if the position info matches the PnL filter.
     * 0 = all, 1 = profit, 2 = loss.
     */
    private boolean matchesPnl(HyTopPositionModel info, int pnlFilter) {
        // A PnL of exactly zero passes neither profit nor loss, only filter 0.
        if (pnlFilter == 0) {
            return true;
        } else if (1 == pnlFilter) {
            return (info.getUnrealizedPnl() > 0.0d);
        } else if ( 2 == pnlFilter) {
            return (info.getUnrealizedPnl() < 0.0d);
        }else{
            return false;
        }
    }
    /**
     * 1 keeps negative funding fees and 2 keeps positive ones. This matches setUsdText, which
     * shows a negative fee without a minus sign and a positive fee with one.
     */
    private boolean matchesFunding(HyTopPositionModel info, int fundingFilter) {
        if (fundingFilter == 0) {
            return true;
        } else if (1 == fundingFilter) {
            return (info.getFundingFee() < 0.0d);
        } else if ( 2 == fundingFilter) {
            return (info.getFundingFee() > 0.0d);
        }else{
            return false;
        }
    }


    /**
     * Utility method to set the text for a TextView with "$" and abbreviated
     * value (or "-$" for negative).
     * If isFunding = true, uses special >= 0 => "-$", <0 => "$", etc.
     */
    private void setUsdText(final TextView tv, final Double value, final boolean isFunding) {
        if (isFunding) {
            if (value >= 0.0) {
                tv.setText("-$" + NumberAbbreviator
                        .formatLocalized(value));
            } else {
                tv.setText("$" + NumberAbbreviator
                        .formatLocalized(Math.abs(value)));
            }
            return;
        }
        if (value >= 0.0) {
            tv.setText("$" + NumberAbbreviator
                    .formatLocalized(value));
        } else {
            tv.setText("-$" + NumberAbbreviator
                    .formatLocalized(Math.abs(value)));
        }
    }

    /**
     * Applies the current filters to allPositions, numbers the result 1, 2, 3 in order, and totals
     * it. It then fills the summary texts and bars and resets paging to the first page.
     */
    private void refreshPositions() {
        filteredPositions = filterPositions(allPositions, coinFilter, sideFilter, pnlFilter,fundingFilter);
        int order = 0;

        // Summaries
        double totalOpenInterest = 0.0;
        double totalLongInterest = 0.0;
        double totalShortInterest = 0.0;
        double totalInitialMargin = 0.0;
        double totalLongMargin = 0.0;
        double totalShortMargin = 0.0;
        double totalPnl = 0.0;
        double totalLongPnl = 0.0;
        double totalShortPnl = 0.0;
        double totalFunding = 0.0;
        double totalLongFunding = 0.0;
        double totalShortFunding = 0.0;

        for (HyTopPositionModel info : filteredPositions) {
            order++;
            // Writes the rank into the model objects themselves. These are the same objects held
            // in allPositions, so a rank holds only until the next filter pass.
            info.setPosition(order);
            String coinName = info.getCoin();
            // Coins are learned only from positions that pass the filters. With a coin filter set,
            // no other coin can be added to the dropdowns.
            if(!coinOptions.contains(coinName)) {
                coinOptions.add(coinName);
                coinList.add(coinName);
            }
            // Summaries
            totalOpenInterest += info.getPositionUsd();
            totalInitialMargin += info.getMargin();
            totalPnl += info.getUnrealizedPnl();
            totalFunding += info.getFundingFee();

            // Long/Short
            if (info.getSize() > 0.0d) {
                totalLongInterest += info.getPositionUsd();
                totalLongMargin += info.getMargin();
                totalLongPnl =totalLongPnl +  info.getUnrealizedPnl();
                totalLongFunding =totalLongFunding + info.getFundingFee();
            } else {
                totalShortInterest += info.getPositionUsd();
                totalShortMargin += info.getMargin();
                totalShortPnl =totalShortPnl +  info.getUnrealizedPnl();
                totalShortFunding = totalShortFunding + info.getFundingFee();
            }
        }

        setUsdText(tv_position, totalOpenInterest, false);
        setUsdText(tv_long_oi, totalLongInterest, false);
        setUsdText(tv_short_oi, totalShortInterest, false);
        // Long share of open interest; the bar is given the short share. Long 30 and short 70 give
        // 0.3 and a ratio of 0.7. With no positions, both sums are 0 and the bar is split evenly.
        double oiLongPercent = (totalLongInterest / (totalShortInterest+totalLongInterest));
        progressBar1.setRatio(totalShortInterest + totalLongInterest == 0 ? 0.5f : (float) (1 - oiLongPercent));

        // Margin ratio
        setUsdText(tv_bond, totalInitialMargin, false);
        setUsdText(tv_long_bond, totalLongMargin, false);
        setUsdText(tv_short_bond, totalShortMargin, false);
        // Same split for margin: long margin 40 and short margin 60 give 0.4 and a ratio of 0.6.
        // Zero total margin gives 0.5.
        double marginLongPercent = (totalLongMargin / (totalShortMargin+totalLongMargin));
        progressBar2.setRatio(totalShortMargin + totalLongMargin == 0 ? 0.5f : (float) (1 - marginLongPercent));

        // Colors are set on every refresh, so the bars follow the current long and short colors.
        progressBar1.setLeftColor(shortColor);
        progressBar1.setRightColor(longColor);
        progressBar2.setLeftColor(shortColor);
        progressBar2.setRightColor(longColor);

        // Pnl
        setUsdText(tv_pnl, totalPnl, false);
        setUsdText(tv_long_pnl, totalLongPnl, false);
        setUsdText(tv_short_pnl, totalShortPnl, false);
        // Funding
        setUsdText(tv_fr, totalFunding, true);
        setUsdText(tv_long_fr, totalLongFunding, true);
        setUsdText(tv_short_fr, totalShortFunding, true);

        // Each filter change starts paging again. Above pageSize rows only the first 100 go to the
        // adapters; otherwise the full filtered list is shown.
        loadedCount = 100;
        if (filteredPositions.size() > pageSize) {
            List<HyTopPositionModel> subAll = filteredPositions.subList(0, pageSize);
            displayedPositions.clear();
            displayedPositions.addAll(subAll);

            leftAdapter.setList(displayedPositions);
            leftAdapter.notifyDataSetChanged();

            rightAdapter.setList(displayedPositions);
            rightAdapter.notifyDataSetChanged();
        } else {
            leftAdapter.setList(filteredPositions);
            leftAdapter.notifyDataSetChanged();

            rightAdapter.setList(filteredPositions);
            rightAdapter.notifyDataSetChanged();
        }
        // Clears any earlier no-more-data state, so load more works again after the filters
        // change.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Starts all three loads. Each result arrives later through its own setHy callback.
     */
    private void refreshData() {
        presenter.loadHyTopPositions();
        presenter.loadHyChart(chartCoin);
        presenter.loadHyActions();
    }


    /**
     * Recent actions list. A tap opens BaseHyperliquidActivity for that entry's userId, and
     * ClickThrottle drops a repeat tap on the same view id.
     */
    private void initLatestList() {
        latestAdapter=new LatestWhaleAdapter(getActivity());
        MyGridLayoutManager mGrid = new MyGridLayoutManager(getActivity(), 1);
        latestRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(lineColor), 1));
        latestRecyclerView.setLayoutManager(mGrid);
        latestRecyclerView.setAdapter(latestAdapter);
        latestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    HyActionModel hyActionModel=(HyActionModel)baseQuickAdapter.getData().get(i);
                    Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                    intent.putExtra("userId", hyActionModel.getUserId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the option lists in a fixed order, because the position picked in a popup becomes the
     * filter code. It then wires the two position lists, the header row, their linked scrolling,
     * and the refresh and load-more handlers.
     */
    private void initLists() {
        coinList=new ArrayList<>();
        coinOptions = new ArrayList<>();
        coinOptions.add(getResources().getString(R.string.all));
        sideOptions = new ArrayList<>();
        sideOptions.add(getResources().getString(R.string.all));
        sideOptions.add(getResources().getString(R.string.Longs));
        sideOptions.add(getResources().getString(R.string.Shorts));

        pnlOptions = new ArrayList<>();
        pnlOptions.add(getResources().getString(R.string.all));
        pnlOptions.add(getResources().getString(R.string.ProfitHy));
        pnlOptions.add(getResources().getString(R.string.LossHy));

        fundingOptions = new ArrayList<>();
        fundingOptions.add(getResources().getString(R.string.all));
        fundingOptions.add(getResources().getString(R.string.ProfitHy));
        fundingOptions.add(getResources().getString(R.string.LossHy));

        leftAdapter= new HyLeftAdapter(getActivity(), false);
        MyGridLayoutManager mGrid1 = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(lineColor), 1));
        leftRecyclerView.setLayoutManager(mGrid1);
        leftRecyclerView.setAdapter(leftAdapter);

        // Only the copy icon inside a row sends child clicks. It copies that position's userId.
        leftAdapter.addChildClickViewIds(R.id.iv_copy);

        leftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    HyTopPositionModel model = (HyTopPositionModel) baseQuickAdapter.getData().get(i);
                    copyToClipboard(model.getUserId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // A tap on a left row opens the user page for that position. The right list has no click
        // handler of its own.
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    HyTopPositionModel hyTopPositionModel=(HyTopPositionModel)baseQuickAdapter.getData().get(i);
                    Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                    intent.putExtra("userId", hyTopPositionModel.getUserId());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rightAdapter=new HyRightAdapter(getActivity());
        MyGridLayoutManager mGrid2 = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(lineColor), 1));
        rightRecyclerView.setLayoutManager(mGrid2);
        rightRecyclerView.setAdapter(rightAdapter);

        // Column titles come from a string array and are shown in one row with scrolling turned
        // off.
        HyTopeAdapter hyTopeAdapter=new HyTopeAdapter(getActivity());
        MyGridLayoutManager mGrid0 = new MyGridLayoutManager(getActivity(), 1);
        mGrid0.setOrientation(RecyclerView.HORIZONTAL);
        topRecyclerView.setLayoutManager(mGrid0);
        topRecyclerView.setAdapter(hyTopeAdapter);
        mGrid0.setScrollEnabled(false);
        List<String> headerList= Arrays.asList(getResources().getStringArray(R.array.hy_title_list));
        hyTopeAdapter.setList(headerList);

        // Keep the left and right lists scrolling together
        RecyclerView.OnScrollListener[] onScrollListeners=new RecyclerView.OnScrollListener[2];
        onScrollListeners[0]= new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                rightRecyclerView.removeOnScrollListener(onScrollListeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(onScrollListeners[1]);
            }
        };
        onScrollListeners[1]=new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(onScrollListeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(onScrollListeners[0]);
                // Records the left list's first visible row with tag 0, which stores the raw
                // adapter position.
                updateScrollIndex(leftRecyclerView, 0);
            }
        } ;
        leftRecyclerView.addOnScrollListener(onScrollListeners[0]);
        rightRecyclerView.addOnScrollListener(onScrollListeners[1]);
        // listPosition starts at 0, so the first setup scrolls both lists to the top. The right
        // list scrolls to the same row as the left list.
        leftRecyclerView.scrollToPosition(listPosition);
        rightRecyclerView.scrollToPosition(listPosition);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                // finishRefresh(2000) closes the indicator after at most two seconds even if no
                // chart arrives. setHyChart may close it sooner.
                HyperliquidFragment.this.refreshLayout.finishRefresh(2000);
            }
        });

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 250 filtered rows, the first call adds rows 100 to 199 and sets loadedCount
                // to 200. The second call finds 250 is not above 300, adds rows 200 to 249 and
                // reports no more data. The left adapter is given the right adapter's data so both
                // lists show the same rows.
                try {
                    if (loadedCount >= filteredPositions.size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    if (filteredPositions.size() > (loadedCount+pageSize)) {
                        List<HyTopPositionModel> more = filteredPositions.subList(loadedCount, loadedCount+pageSize);
                        rightAdapter.addData(more);
                        List<HyTopPositionModel> subAll = rightAdapter.getData();
                        leftAdapter.setList(subAll);
                        leftAdapter.notifyDataSetChanged();
                        loadedCount += pageSize;
                    } else {
                        List<HyTopPositionModel> more = filteredPositions.subList(loadedCount, filteredPositions.size());
                        rightAdapter.addData(more);
                        List<HyTopPositionModel> subAll = rightAdapter.getData();
                        leftAdapter.setList(subAll);
                        leftAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    refreshLayout.finishLoadMore(500);
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Stores the adapter position of the first attached child. Any tag other than 0 divides it by
     * 6, so position 13 becomes 2. An empty list leaves listPosition unchanged.
     */
    private void updateScrollIndex(RecyclerView recyclerView,int tag){
        try {
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                try {
                    if (tag == 0) {
                        listPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        listPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dropdown of list under tvTime, as wide as the button. The tag decides which field a
     * pick changes: "chart" changes the chart coin, and "list1" to "list4" change the four
     * position filters.
     */
    private void showSelectPopup(Activity activity, List<String> list, TimeSelectButton tvTime, final String tag) {
        if (activity.isFinishing()) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.pop_coin, null);

        // The coin popups are capped at six button heights so long lists
        // scroll; the others wrap their few items.
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Height is six times the button height. With 20 coins, only about six rows show at once
        // and the rest scroll.
        if(tag.equals("list1") || tag.equals("chart")) {
            height = tvTime.getHeight() * 6;
        }
        final PopupWindow popupWindow = new PopupWindow(view, tvTime.getWidth(), height);
        view.measure(0,0);
        int[] location = new int[2];
        // 设置背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Touching outside the popup dismisses it
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.time_pop_style);
        // Show the popup below the button
        tvTime.getLocationOnScreen(location);
        popupWindow.showAsDropDown(tvTime, 0, -5);

        RecyclerView btc_recycle= view.findViewById(R.id.pop_list);
        LinearLayout ll_layout=view.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        }else{
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        PopCoinAdapter popCoinAdapter  = new PopCoinAdapter();
        btc_recycle.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        btc_recycle.setAdapter(popCoinAdapter);
        popCoinAdapter.setList(list);

        // Marks the entry whose text equals the button's current label. If none matches, such as a
        // label from the layout, entry 0 is marked.
        try {
            String currentText = tvTime.getText().toString();
            int index = list.indexOf(currentText);
            if (index >= 0) {
                popCoinAdapter.setSelectedPosition(index);
            }else{
                popCoinAdapter.setSelectedPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    String getName=(String)adapter.getData().get(position);
                    switch (tag) {
                        // The chart is reloaded for the picked coin, and chartCoin is updated so
                        // the next draw uses it as the tooltip unit.
                        case "chart":
                            tv_coin_selet.setText(getName);
                            presenter.loadHyChart(getName);
                            chartCoin=getName;
                            break;
                        case "list1":
                            tv_selet1.setText(getName);
                            // Position 0 is the "all" entry that initLists placed first, so it
                            // clears the coin filter instead of matching a coin with that label.
                            if(0 == position) {
                                coinFilter = "";
                            }else {
                                coinFilter= getName;
                            }
                            refreshPositions();
                            break;
                        case "list2":
                            tv_selet2.setText(getName);
                            // The position is used as the filter code, which depends on the option
                            // order set in initLists.
                            sideFilter = position;
                            refreshPositions();
                            break;
                        case "list3":
                            tv_selet3.setText(getName);
                            pnlFilter = position;
                            refreshPositions();
                            break;
                        case "list4":
                            tv_selet4.setText(getName);
                            fundingFilter = position;
                            refreshPositions();
                            break;
                        default:
                            break;
                    }
                    // The adapter belongs to this popup only, so updating the selection after
                    // dismissing has no effect on later popups, which mark their own selection.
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

    /**
     * Handles all bound buttons. ClickThrottle drops a repeated tap on the same view id before any
     * action runs.
     */
    @OnClick({R.id.iv_remind,R.id.btn_Cancel,R.id.tv_coin_selet,R.id.tv_selet1,R.id.iv_refresh1,R.id.tv_selet2,R.id.tv_selet3,R.id.tv_selet4})
    public void onViewClicked(View v) {
        try {
            if (ClickThrottle.isRepeatTimed(v.getId())) return;
            switch (v.getId()) {
                case R.id.iv_remind:
                    try {
                        // Logged-in users get the dialog. Others are sent to UserActivity for a
                        // result.
                        if (userInfo.isLoggedIn()){
                            hyperliquidDialog.showDialog(getActivity());
                        }else
                            startActivityForResult(new Intent(getActivity(), UserActivity.class), 0x29a);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case R.id.btn_Cancel:
                    try {
                        // The return exits onViewClicked entirely, after showing the no-results
                        // message for empty search text.
                        if (TextUtils.isEmpty(searchText)) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.NoResults), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The trimmed search text is passed on as the userId extra, the same way a
                        // tap on a list row does.
                        Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                        intent.putExtra("userId", searchText);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getResources().getString(R.string.NoResults), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.iv_refresh1:
                    // Reloads using the button's current text, not chartCoin. The two match after
                    // any pick from the chart popup.
                    presenter.loadHyChart(tv_coin_selet.getText());
                    break;
                case R.id.tv_coin_selet:
                    // Lists only coins found in loaded positions, so the popup is empty before the
                    // first positions result.
                    showSelectPopup(getActivity(), coinList, tv_coin_selet, "chart");
                    break;
                case R.id.tv_selet1:
                    showSelectPopup(getActivity(), coinOptions, tv_selet1, "list1");
                    break;
                case R.id.tv_selet2:
                    showSelectPopup(getActivity(), sideOptions, tv_selet2, "list2");
                    break;
                case R.id.tv_selet3:
                    showSelectPopup(getActivity(), pnlOptions, tv_selet3, "list3");
                    break;
                case R.id.tv_selet4:
                    showSelectPopup(getActivity(), fundingOptions, tv_selet4, "list4");
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed stops setUserVisibleHint from restarting the cycle while paused, and
        // removing the callbacks stops the pending run.
        resumed = false;
        try {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Loads only when the page is also visible. Calling run() loads the actions if allowed and
        // posts the next 30-second run.
        if (visibleToUser) {
            refreshData();
            if (refreshTask != null) {
                refreshTask.run();
            }
        }
    }

    private void copyToClipboard(String copyValue) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip with a fixed label, followed by a short confirmation message.
        ClipData clip = ClipData.newPlainText("Label", copyValue);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This method and onResume handle either order of calls: whichever one finds both flags
        // true starts the loads and the refresh cycle.
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser && resumed) {
            // Positions and the chart are loaded only on the first pass. After that, new data
            // comes from pull-to-refresh, onResume, the filter popups and the periodic action
            // reload.
            if (initialLoadPending) {
                presenter.loadHyTopPositions();
                presenter.loadHyChart(chartCoin);
                initialLoadPending = false;
            }
            if (refreshTask != null) {
                refreshTask.run();
            }
        } else {
            // Hiding the page, or becoming visible while not resumed, removes the pending refresh
            // task.
            try {
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacks(refreshTask);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
