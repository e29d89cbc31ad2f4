/*
 * Shows a liquidation chart and a list of recent large-trader actions for one selected coin. The
 * presenter delivers chart data to setHyChart and actions to setHyActions. setHyChart sorts the
 * entries by liquidation price, splits them into long and short bars plus running totals, and
 * passes category labels and series to drawChart. Colours and labels must be set in initData
 * before any chart is drawn. The shared activity view model supplies the coins offered in the
 * picker popup, and onPageStateChanged starts or stops a 30-second action refresh.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fenlezo.androidapp.app.market.adapter.LatestWhaleAdapter;
import com.fenlezo.androidapp.app.market.dialog.HyperliquidDialog;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.market.model.SharedViewModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.market.listener.HyChartView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.chart.script.ChartScripts;

import app.util.ClickThrottle;
import app.util.NumberFormatUtils;

/**
 * The presenter calls back into setHyChart, setHyActions and setHyTopPositions. The parent tab
 * container calls onTabSelected and onPageStateChanged.
 */
public class HyperChartFragment extends BaseFragment<MarketPresenter> implements HyChartView, BaseHyperliquidFragment.TabStateListener {

    @BindView(R.id.aaChartView)
    AAChartView aaChartView;
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.tv_coin_selet)
    TimeSelectButton tv_coin_selet;
    @BindView(R.id.latestRecyclerView)
    RecyclerView latestRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LatestWhaleAdapter whaleAdapter;
    private SharedViewModel sharedViewModel;
    // coin
    private String coin = "BTC";
    /**
     * Distinct coins in first-seen order, filled only by observePositions and never cleared; the
     * coin popup lists exactly these entries.
     */
    private List<String> coinList = new ArrayList<>();

    /**
     * Chart and list styling values; initColors and initData fill them, and drawChart,
     * initWhaleList and the series builders read them, so they stay null until initData runs.
     */
    private String priceLabel;
    private String gridColor;
    private String textColor;
    private String borderColor;
    private String longColor;
    private String shortColor;
    private Object[] colorsTheme;

    // dialog
    private HyperliquidDialog dialog = new HyperliquidDialog();

    private Unbinder unbinder;

    // 定时刷新
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Self-repeating action refresh; onPageStateChanged starts it and removeCallbacks stops it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes before the load, so an exception from loadHyActions, which is
            // caught below, still leaves the next run queued 30 000 ms later.
            handler.postDelayed(this, 30000);
            try {
                presenter.loadHyActions();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };


///////////////////////////////////////////////////////////////////////////
// func
///////////////////////////////////////////////////////////////////////////
    private void refreshData() {
        // Reloads both the chart for the current coin and the action list; pull-to-refresh and the
        // return from the trader screen use this.
        presenter.loadHyChart(coin);
        presenter.loadHyActions();
    }

    /**
     * Builds the full chart options around the prepared series and renders them. xAxisCategories
     * holds one label per price slot, and labelsMap maps each price to its slot so the
     * current-price marker can be placed by index.
     */
    private void drawChart(String[] xAxisCategories, String currentPrice, AASeriesElement[] aaSeriesElements, Map<Double, Integer> labelsMap, double min, double max) {

        // Chart margins in the order top, right, bottom, left, handed to the model as a Float
        // array.
        List<Float> optimized_margin = new ArrayList<Float>();
        optimized_margin.clear();
        optimized_margin.add(55f);//上
        optimized_margin.add(1f);//右
        optimized_margin.add(25f);//下
        optimized_margin.add(1f);//左
        Float[] arr = new  Float[optimized_margin.size()];
        optimized_margin.toArray(arr);

        // The base type is a stacked area spline; the bar series override it with their own column
        // type. Zero animation and zero marker radius make redraws instant and drop the line dots.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")//图形类型
                .stacking("normal")
                .animationDuration(0)//动画时长设置为 0 毫秒
                .animationType("")
                .margin(arr)
                .colorsTheme(colorsTheme)
                .markerRadius(0f) //设置marker大小为 0 可以将折线上的实心点去掉
                .axesTextColor(textColor)//图标字体颜色
                .series(aaSeriesElements)
                ;


        // Left axis for the bar series (yAxis 0), labels drawn inside the plot with the
        // language-specific unit formatter.
        AAYAxis yleft = new AAYAxis()
                .gridLineDashStyle("Dash")
                .gridLineColor(gridColor)
                .gridLineWidth(0.7d)
                .tickAmount(5)
                .labels(new AALabels().align("left").x(2f).formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage())).style(new AAStyle().color(textColor)))
                .tickPosition("inside");

        // Right axis for the cumulative lines (yAxis 1), mirrored on the opposite side with an
        // empty title.
        AAYAxis yright = new AAYAxis()
                .opposite(true)
                .gridLineColor(gridColor)
                .tickAmount(5)
                .gridLineWidth(0.7d)
                .gridLineDashStyle("Dash")
                .title(new AATitle().text(""))
                .labels(new AALabels().align("right").x(-2f).formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage())).style(new AAStyle().color(textColor)));

        // The text is parsed back to a double and looked up exactly; if it does not match a key in
        // labelsMap, get returns null, unboxing throws, and setHyChart's catch swallows it, so no
        // chart is drawn.
        int priceIndex = labelsMap.get(Double.parseDouble(currentPrice));

        // Categories are price strings, so plot-line values are slot indexes, not prices.
        // tickInterval shows about four labels; for example, 40 categories give a label on every
        // 10th slot.
        AAXAxis xAxis = new AAXAxis()
                .crosshair(new AACrosshair())
                .categories(xAxisCategories)
                .tickInterval(xAxisCategories.length / 4)
                .lineWidth(0)
                .labels(new AALabels()
                        .style(new AAStyle().color(textColor).fontSize(9).padding(0))
                        .formatter(ChartScripts.valueFormatScript(userInfo.getLanguage()))
                )
                .plotLines(new AAPlotLinesElement[]{
                        new AAPlotLinesElement()
                                .color(AAColor.Red)
                                .value(priceIndex)
                                .width(2f)
                                .dashStyle("ShortDash")
                                .label(new  AALabel()
                                        .text("▲")
                                        .style(new AAStyle().color(AAColor.Red).fontSize(12f))
                                        .x(-0.5f)
                                        .y(7f)
                                        .rotation(0)
                                        .textAlign("center")
                                ),

                        new AAPlotLinesElement()
                                .value(priceIndex)
                                .width(0f)
                                .label(new  AALabel()

                                        .text(priceLabel+": "+currentPrice)
                                        .style(new AAStyle().color(textColor).fontSize(10))
                                        .x(-0.5f)
                                        .y(-8f)
                                        .rotation(0)
                                        .textAlign("center")
                                )
                });

        // The legend floats at the top in reverse order; only the two bar series opt into it.
        AALegend legend = new AALegend()
                .itemStyle(new  AAItemStyle()
                        .fontSize(10f)
                        .color(textColor)
                        .fontWeight("thin")
                )
                .floating(true)
                .verticalAlign("top")
                .reversed(true)
                .y(-10f);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // Turns off the inactive state, so hovering one series does not dim the others.
        aaOptions.plotOptions.series.states(new AAStates().inactive(new AAInactive().enabled(false)));
        aaOptions.yAxisArray(new AAYAxis[]{yleft, yright});
        aaOptions.xAxis(xAxis).
                legend(legend)
        ;


        // Tooltip script body: it skips points whose y is 0 and puts any series whose name
        // contains "price" or 价格 first. It lists the rest in order, each with a colour dot, the
        // series name, the formatted value and the coin name fixed at draw time, under the
        // category label this.x.
        String tips = "var count=0;\n" +
                "    var s = '';\n" +
                "for(let i=0;i<this.points.length;i++){" +
                "  if (this.points[i].y !== 0) {" +
                "    var temp ='<span style=color:'+this.points[i].series.color+';font-size:10px>◉</span><span style=display:inline-block;>'+this.points[i].series.name + ':</span><span style=text-align:right;>' + unitFormat(this.points[i].y)+' "+ coin+"</span>';\n" +
                "    temp += '<br/>';" +
                "if(this.points[i].series.name.toLowerCase().indexOf('price')!=-1||this.points[i].series.name.toLowerCase().indexOf('价格')!=-1){s=temp+s}else{count+=this.points[i].y;s+=temp}}\n" +
                "}\n" +
                "s = '<b>' + this.x + '</b>' + '<br/>'+s;\n" +
                "    return s;";

        AATooltip tooltip = new AATooltip()
                .backgroundColor("#33333390")
                .useHTML(true)
                .style(new  AAStyle().color("#ffffff"))
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), tips));

        aaOptions.tooltip(tooltip);

        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }


///////////////////////////////////////////////////////////////////////////
// ext
///////////////////////////////////////////////////////////////////////////

    private void observePositions() {
        // Scoped to the activity, so this fragment sees the position list that sibling fragments
        // publish through the same SharedViewModel.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        sharedViewModel.getPositionList().observe(getViewLifecycleOwner(), new Observer<List<HyTopPositionModel>>() {
            @Override
            public void onChanged(List<HyTopPositionModel> list) {
                // Only adds coins not already present, so repeated emissions never duplicate
                // entries; a null list is ignored.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        String coin = list.get(i).getCoin();
                        if (!coinList.contains(coin)) {
                            coinList.add(coin);
                        }
                    }
                }
            }
        });
    }

    /**
     * The two themeMode branches swap the long and short colours, and colorsTheme keeps the same
     * order as the first two entries of each branch.
     */
    private void initColors(){
        if (MyApplication.themeMode == 0) {
            colorsTheme = new String[]{"#F44E5B", "#3DB6A0","#ffd10d"};
            longColor = "#F35A65";
            shortColor = "#50D189";
        } else {
            colorsTheme = new String[]{ "#3DB6A0","#F44E5B","#ffd10d"};
            longColor = "#50D189";
            shortColor = "#F35A65";
        }
    }

    // 近期
    private void initWhaleList() {
        whaleAdapter = new LatestWhaleAdapter(getActivity());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);

        // Needs gridColor already set; initData assigns it before calling this method, because
        // Color.parseColor throws on a null string.
        latestRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(gridColor), 1));
        latestRecyclerView.setLayoutManager(layoutManager);
        latestRecyclerView.setAdapter(whaleAdapter);
        whaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                try {
                    // Throttled per view id, so a quick second tap on a row is ignored.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    HyActionModel item = (HyActionModel) adapter.getData().get(position);

                    Intent intent1 = new Intent(getActivity(), BaseHyperliquidActivity.class);

                    intent1.putExtra("userId",item.getUserId());

                    // Request code 222 makes onActivityResult call refreshData when the trader
                    // screen returns.
                    startActivityForResult(intent1,222);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Inserts two extra price slots around targetValue and returns the same mutated list. Example:
     * [10,20,30,40,50] with target 30 has index 2, leftMid (20+30)/2=25 and rightMid (40+50)/2=45;
     * the list becomes [10,20,25,30,40,50] and then [10,20,25,30,45,40,50].
     */
    public static List<Double> insertMidpoints(List<Double> list, double targetValue) {
        // 找到目标值在列表中的索引
        int index = list.indexOf(targetValue);
        // indexOf compares with Double.equals, so the value must match exactly; setHyChart passes
        // the same double it added to the list, so it is found there.
        if (index == -1) {
            throw new IllegalArgumentException("目标值 " + targetValue + " 不在列表中");
        }

        // 确保目标值前后都有足够元素
        if (index == 0) {
            throw new IllegalArgumentException("目标值是第一个元素，无法计算左侧值");
        }
        // The target needs at least one element before it and two after it, which means index ≤
        // size−3; otherwise this throws, and in setHyChart that exception ends the redraw.
        if (index >= list.size() - 2) {
            throw new IllegalArgumentException("目标值后没有足够的元素计算右侧值");
        }

        // 计算左侧值（列表前一个值和目标值的中间值）
        double leftMid = (list.get(index - 1) + targetValue) / 2;
        // 计算右侧值（目标值后两个值的中间值）
        double rightMid = (list.get(index + 1) + list.get(index + 2)) / 2;

        // 插入两个中间值到目标值前后
        list.add(index, leftMid);                // 插入左侧值（目标值左边）
        // index+2 allows for the element already shifted right by the first insert, so rightMid
        // lands directly after the target.
        list.add(index + 2, rightMid);           // 插入右侧值（目标值右边）

        return list;
    }


    @Override
    public void onTabSelected(int position,String fragmentName) {

        // Reloads the chart for the current coin whatever tab position or name is passed.
        presenter.loadHyChart(coin);
    }

    // 页面获得焦点时刷新，30s定时刷新
    @Override
    public void onPageStateChanged(int index) {
        try {
            // Index 1 runs the task at once on the calling thread, which loads and queues the next
            // run. Any other index removes every queued run of it.
            if (index == 1) {
                if (refreshTask != null) {
                    refreshTask.run();
                }
            } else {
                if (handler != null) {
                    handler.removeCallbacks(refreshTask);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

///////////////////////////////////////////////////////////////////////////
// ui
///////////////////////////////////////////////////////////////////////////
    public static HyperChartFragment newInstance() {
        // Takes an empty argument bundle; the coin always starts at the field default.
        Bundle args = new Bundle();
        HyperChartFragment fragment = new HyperChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showCoinPopup(Activity context, TimeSelectButton v, List<String> coins) {
        if (!context.isFinishing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
            // The popup is as wide as the button and six button heights tall, dropped 5 px up so
            // it overlaps the button edge.
            PopupWindow pop = new PopupWindow(view, v.getWidth(), v.getHeight() * 6);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside or the back key close the popup.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.time_pop_style);

            v.getLocationOnScreen(location);
            pop.showAsDropDown(v, 0, -5);

            RecyclerView recyclerView = view.findViewById(R.id.pop_list);
            LinearLayout llLayout = view.findViewById(R.id.ll_layout);

            if (MyApplication.isNightMode) {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter coinAdapter = new PopCoinAdapter();
            recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(coinAdapter);
            coinAdapter.setList(coins);
            try {
                // indexOf gives −1 when the button text is not in the list, and that value is
                // passed to setSelectedPosition unchanged.
                int selectedPosition = coins.indexOf(String.valueOf( v.getText().toString()));
                coinAdapter.setSelectedPosition(selectedPosition);
            }catch (Exception e){
                e.printStackTrace();
            }

            coinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {

                        //操作事件
                        String item = (String) adapter.getData().get(position);
                        // The button text, the chart request and the coin field are all updated
                        // from the tapped entry, so later refreshes and the refresh button use it
                        // too.
                        tv_coin_selet.setText(item);

                        // 切换后重新获取图表数据
                        presenter.loadHyChart(item);

                        coin = item;
                        pop.dismiss();

                        coinAdapter.setSelectedPosition(position);
                        coinAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            try {
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (pop != null) {
                            pop.dismiss();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setHyActions(List<HyActionModel> actions) {

        // Replaces the whole whale list with the latest actions.
        whaleAdapter.setList(actions);

    }

    /**
     * Left empty; the coin list comes from the shared view model in observePositions instead.
     */
    @Override
    public void setHyTopPositions(List<HyTopPositionModel> positions) {

    }

    @OnClick({R.id.iv_remind, R.id.iv_refresh1, R.id.tv_coin_selet})
    public void onViewClicked(View view) {
        try {
            // Throttled per view id, covering all three bound buttons.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            int id = view.getId();
            if (id != R.id.iv_refresh1) {
                if (id == R.id.iv_remind) {

                    try {
                        if (userInfo.isLoggedIn()) {
                            dialog.showDialog(getActivity());

                        } else {
                            Intent intent = new Intent(getActivity(), UserActivity.class);
                            // Only request code 222 is handled in onActivityResult, so coming back
                            // from the login screen reloads nothing here.
                            startActivityForResult(intent, 666);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (id == R.id.tv_coin_selet) {
                    showCoinPopup(getActivity(), tv_coin_selet, coinList);
                }
            } else {
                // The refresh button reloads the coin shown on the picker button, not the coin
                // field.
                presenter.loadHyChart(tv_coin_selet.getText());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setHyChart(HyChartModel hyChartModel) {
        try {
            // With no data, an empty column chart is drawn so the old chart is cleared.
            if (hyChartModel==null||hyChartModel.getList().size() == 0) {
                AAChartModel aaChartModel =
                        new AAChartModel()
                                .chartType("column")
                                .series(new AASeriesElement[]{

                                });
                aaChartView.aa_drawChartWithChartModel(aaChartModel);
                return;
            }

            double currentPrice = hyChartModel.getPrice();


            List<Double> priceList = new ArrayList<>();
            List<HyChartModel.ListBean> dataList = hyChartModel.getList();

            // 添加当前价格标识节点
            HyChartModel. ListBean priceParent = new HyChartModel. ListBean();
            priceParent.setLiquidationPrice(currentPrice);
            priceParent.setSize(0);
            dataList.add(priceParent);

            // 1. 直接对原始ListBean列表按liquidationPrice排序（一步到位）
            Collections.sort(dataList, new Comparator<HyChartModel.ListBean>() {
                @Override
                public int compare(HyChartModel.ListBean o1, HyChartModel.ListBean o2) {
                    // 比较两个对象的liquidationPrice（double类型）
                    return Double.compare(o1.getLiquidationPrice(), o2.getLiquidationPrice());
                }
            });

            List<Double> longBarList = new ArrayList<>();
            List<Double> shortBarList = new ArrayList<>();

            List<Double> longList = new ArrayList<>();
            List<Double> shortList = new ArrayList<>();

            // 针对liquidationPrice过多
            if (hyChartModel.getList().size() > 100) {
                // The two leading zeros shift every short value two slots right. That matches the
                // two midpoint slots insertMidpoints adds to the price axis before the short
                // prices, provided the long entries sort ahead of the current price.
                shortBarList.add(0d);
                shortList.add(0d);

                shortBarList.add(0d);
                shortList.add(0d);
            }


            double shortSum = 0;

            // 分离多空数据取绝对值
            for (int i = 0; i < dataList.size(); i++) {

                HyChartModel.ListBean v = dataList.get(i);

                priceList.add(dataList.get(i).getLiquidationPrice());

                // 分离暴多，暴空
                if (v.getSize() > 0) {
                    // 暴多
                    longBarList.add(v.getSize());

                    // Long prices get null short values, which leaves those categories empty in
                    // the short series. Longs get no placeholder in the short case, so long bars
                    // match price slots by index only while all positive sizes sort first.
                    shortBarList.add(null);
                    shortList.add(null);

                } else {
                    // 暴空
                    double abs = Math.abs(v.getSize());
                    shortBarList.add(abs);
                    shortSum += abs;
                    // Running short total from low to high price. Example: short sizes after the
                    // price entry of −4 and −1 give bars 0,4,1 and totals 0,4,5.
                    shortList.add(shortSum);
                }
            }

            double longSum = 0;
            // 先算出累加值
            for (int i = longBarList.size() - 1; i >= 0; i--) {

                longSum += longBarList.get(i);
                longList.add(longSum);
            }

            Collections.reverse(longList);
            // Sorts the prices again; the list was built from the sorted beans, so the order is
            // unchanged.
            Collections.sort(priceList);

            //针对liquidationPrice过多
            if (hyChartModel.getList().size() > 100) {
                // The single trailing null fills the leftMid slot that insertMidpoints adds just
                // before the current price.
                longBarList.add(null);
                longList.add(null);

                // Can throw when the current price sits first or within the last two slots; the
                // catch below then skips the redraw.
                priceList = insertMidpoints(priceList, currentPrice);
            }


            // Object arrays keep null entries, which the chart draws as gaps.
            Object[] longBarListArray = new Object[longBarList.size()];
            longBarList.toArray(longBarListArray);

            Object[] shortBarListArray = new Object[shortBarList.size()];
            shortBarList.toArray(shortBarListArray);

            List<AASeriesElement> aaSeriesElements = new ArrayList<>();

            AASeriesElement longBarSeries = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.longs))
                    .color(longColor)
                    .borderWidth(0.2f)
                    .borderColor(borderColor)

                    .pointPadding(0.1f)
                    .groupPadding(0f)
                    .yAxis(0)

                    .showInLegend(true)
                    .data(longBarListArray);



            AASeriesElement shortBarSeries = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.shorts))
                    .color(shortColor)
                    .borderWidth(0.2f)
                    .borderColor(borderColor)

                    .pointPadding(0.1f)
                    .groupPadding(0f)
                    .yAxis(0)

                    .showInLegend(true)
                    .data(shortBarListArray);

            Object[] longListArray = new Object[longList.size()];
            longList.toArray(longListArray);

            Object[] shortListArray = new Object[shortList.size()];
            shortList.toArray(shortListArray);

            // The cumulative lines use the right axis; they stack as area splines from the base
            // chart type and stay out of the legend.
            AASeriesElement longSeries = new AASeriesElement()
                    .name(getResources().getString(R.string.CumulativeLong))
                    .yAxis(1)
                    .color(longColor)
                    .lineWidth(1.7f)
                    .fillOpacity(0.1f)
                    .showInLegend(false)
                    .data(longListArray);

            AASeriesElement shortSeries = new AASeriesElement()
                    .name(getResources().getString(R.string.CumulativeShort))
                    .yAxis(1)
                    .showInLegend(false)
                    .color(shortColor)
                    .lineWidth(1.7f)
                    .fillOpacity(0.1f)
                    .data(shortListArray);

            // The series order decides draw order and the order the tooltip receives points in.
            aaSeriesElements.add(longBarSeries);
            aaSeriesElements.add(shortBarSeries);
            aaSeriesElements.add(longSeries);
            aaSeriesElements.add(shortSeries);
            AASeriesElement[] aaSeriesElementArray = new AASeriesElement[aaSeriesElements.size()];
            aaSeriesElements.toArray(aaSeriesElementArray);
            // Both bounds stay 0 and are passed to drawChart unchanged.
            double yMin = 0;
            double yMax = 0;

            Map<Double ,Integer> finalLabels = new HashMap<>();
            List<String> xAxisCategories = new ArrayList<>();
            for (int i = 0; i < priceList.size(); i++) {
                // Duplicate prices overwrite each other, so a repeated price maps to its last slot
                // while every slot keeps its own category label.
                finalLabels.put(priceList.get(i),i);
                xAxisCategories.add(String.valueOf(priceList.get(i)));
            }

            // The plain-formatted price becomes both the marker label and the key text that
            // drawChart parses back for the slot lookup.
            String priceText = NumberFormatUtils.formatPlain(currentPrice);

            String[] array = new String[xAxisCategories.size()];
            xAxisCategories.toArray(array);

            drawChart(array, priceText, aaSeriesElementArray, finalLabels, yMin, yMax);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hyperliquid_chart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Colour setup must come first, because initWhaleList and every later chart draw read
        // these fields.
        initColors();

        if (MyApplication.isNightMode) {
            gridColor = "#23252E";
            textColor = "#ffffff";
            borderColor = "#000000";
            ivRemind.setImageResource(R.mipmap.allred_n);
        } else {
            gridColor = "#EBEBEB";
            textColor = "#000000";
            borderColor = "#ffffff";
            ivRemind.setImageResource(R.mipmap.allred_w);
        }

        // Read once here; drawChart uses it for the current-price marker text.
        priceLabel = getResources().getString(R.string.Current_Price);
        initWhaleList();
        observePositions();
        //S 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
                // Closes the refresh indicator after 2 seconds whether or not the loads have
                // finished.
                refreshLayout.finishRefresh(2000);
            }
        });

        // A mostly horizontal drag stops the parent from taking the gesture so the chart crosshair
        // can follow the finger; UP or CANCEL gives control back. Returning false lets the chart
        // still handle every event.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按下时的坐标
                        downX = event.getX();
                        downY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 计算水平和垂直滑动的距离
                        float moveX = Math.abs(event.getX() - downX);
                        float moveY = Math.abs(event.getY() - downY);

                        // 如果水平滑动距离大于垂直滑动距离，禁止父布局拦截事件
                        if (moveX > moveY) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 恢复父布局的事件拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 222:
                // Only request 222, the trader screen, triggers a reload of chart and actions.
                refreshData();
                break;
        }
    }

    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        // Ignores the passed presenter and always creates a new MarketPresenter.
        return new MarketPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated, so they are set once
        // this method returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the periodic refresh so it does not keep calling the presenter after the view is
        // gone.
        handler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }
}
