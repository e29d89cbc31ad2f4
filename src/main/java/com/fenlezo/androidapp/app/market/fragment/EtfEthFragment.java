/*
 * Shows Ethereum spot ETF market data in three parts: a list of up to six funds with summed volume
 * and market cap, a daily per-ticker net-flow table with total rows, and a chart of net-inflow
 * columns against a price line. requestData asks the presenter for all three sets, on first
 * visibility or on pull-to-refresh. The presenter answers through setEtfList, setEtfFlow and
 * setEthSpotChart, which cache the raw lists in fields. The unit popups rebuild the table or chart
 * from those cached lists, while a ticker change requests new chart data. initData reads the bound
 * views and creates the adapters that the callbacks fill, so binding must come first.
 */
package com.fenlezo.androidapp.app.market.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.chart.script.ChartScripts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowTopAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfFlowTotalAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.EtfTopAdapter;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.app.market.model.EtfTopModel;
import com.fenlezo.androidapp.app.market.model.EthSpotChartModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.presenter.EtfPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.market.listener.EthSpotView;
import app.market.listener.EtfListView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.DateFormats;
import app.util.ClickThrottle;
import app.util.NumberAbbreviator;

public class EtfEthFragment extends BaseFragment<EtfPresenter> implements EthSpotView, EtfListView {
    @BindView(R.id.tv_BitcoinETF)
    @Nullable
    TimeSelectButton tv_BitcoinETF;
    @BindView(R.id.tv_chartTitle)
    TextView tv_chartTitle;
    @Nullable
    @BindView(R.id.aaChartView)
AAChartView aaChartView;

    @BindView(R.id.tv_Vol)
    TextView tv_Vol;
    @BindView(R.id.tv_MarketCap)
    TextView tv_MarketCap;
    @BindView(R.id.tv_UpdateTime)
    TextView tv_UpdateTime;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_TotalEthereum)
    TextView tv_TotalEthereum;

    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_market2)
    TextView tv_market2;
    @BindView(R.id.tv_market3)
    TextView tv_market3;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.tv_ticker)
    @Nullable
    TimeSelectButton tv_ticker;
    @BindView(R.id.tv_flow)
    @Nullable
    TimeSelectButton tv_flow;
    @BindView(R.id.topRecyclerView2)
    RecyclerView topRecyclerView2;
    @BindView(R.id.totalRecyclerView)
    RecyclerView totalRecyclerView;
    @BindView(R.id.rightRecyclerView2)
    RecyclerView rightRecyclerView2;
    @BindView(R.id.leftRecyclerView2)
    RecyclerView leftRecyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Background colour for the header cells and the two top lists, read from the night or day
     * resource in initData.
     */
    private int itemBgColor;
    Unbinder unbinder;

    /**
     * Colours are kept as hex strings because the chart options and the tooltip script take them
     * as text; Color.parseColor turns dividerColor into an int for the list dividers.
     */
    private String textColor;
    private String dividerColor;
    private String positiveColor;
    private String negativeColor;
    private String positiveTooltipColor;
    private String negativeTooltipColor;
    /**
     * Localized titles; the chosen unit is appended in parentheses, for example " (USD)", each
     * time the flow or chart unit changes.
     */
    private String chartTitle;
    private String totalTitle;

    private EtfRightAdapter rightAdapter;
    private EtfCoinAdapter coinAdapter;

    /**
     * Full list from the last setEtfList call; only the first six rows are shown, but every row
     * counts toward the volume and market-cap sums.
     */
    private List<EtfModel> etfList;
    /**
     * Daily flow records in the order left by setEtfFlow's reverse; element 0 supplies the ticker
     * columns and the last element supplies lastDate.
     */
    private List<EtfFlowModel> flowList;
    /**
     * Stays null until the first flow update; entry 0 is the localized "all" label, followed by
     * one ticker per column.
     */
    private List<String> tickerNames;

    /**
     * Empty means all tickers; the value is sent to loadEthSpotInFlow and inserted in the
     * tooltip's net-flow label.
     */
    private String selectedTicker = "";

    private EtfFlowTopAdapter flowTopAdapter;

    private EtfFlowLeftAdapter flowLeftAdapter;
    private EtfFlowTotalAdapter flowTotalAdapter;
    private EtfFlowRightAdapter flowRightAdapter;

    /**
     * Any flowUnit other than "ETH" makes updateFlowData read changeUsd, and any chartUnit other
     * than "ETH" plots the raw change.
     */
    private String flowUnit = "ETH";
    private String chartUnit = "ETH";
    /**
     * Cached chart points, so a chart-unit switch can redraw without a new request.
     */
    private List<EthSpotChartModel> spotChartList;

    /**
     * Cleared only by setEthSpotChart; while it stays true, each time the page becomes visible it
     * requests all three data sets again.
     */
    private boolean needsLoad=true;

    /**
     * Rows kept in the flow table when six or more days arrive; setEtfFlow resets it for each
     * delivery.
     */
    private int displayCount = 6;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_etf_eth;
    }

    @Override
    protected void initData(Bundle arguments) {
        // Fills the titles, picks the theme colours, styles the header cells and builds both table
        // sections before any data arrives.
        chartTitle = getResources().getString(R.string.TotalEthereumSpotETFNetInflowChart);

        totalTitle = getResources().getString(R.string.TotalEthereumSpotETFNetInflow);
        tv_chartTitle.setText(chartTitle + " (ETH)");
        tv_TotalEthereum.setText(totalTitle + " (ETH)");

        // themeMode 0 draws inflows green and outflows red; any other mode swaps both the column
        // colours and the tooltip colours.
        if (MyApplication.themeMode == 0) {
            positiveColor = "#08CC49";
            negativeColor = "#FF3333";
            positiveTooltipColor = "#00C981";
            negativeTooltipColor = "#DF3D48";
        } else {
            positiveColor = "#FF3333";
            negativeColor = "#08CC49";
            positiveTooltipColor = "#DF3D48";
            negativeTooltipColor = "#00C981";
        }

        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            textColor = "#ffffff";
            itemBgColor = getResources().getColor(R.color.etf_item_bg_n);
        } else {
            dividerColor = "#EBEBEB";
            textColor = "#000000";
            itemBgColor = getResources().getColor(R.color.etf_item_bg_w);
        }

        tv_market.setBackgroundColor(itemBgColor);
        tv_market2.setBackgroundColor(itemBgColor);
        tv_market3.setBackgroundColor(itemBgColor);
        tv_other.setBackgroundColor(itemBgColor);

        topRecyclerView.setBackgroundColor(itemBgColor);
        topRecyclerView2.setBackgroundColor(itemBgColor);

        // Must follow the colour setup, because both list builders parse dividerColor for their
        // dividers and Color.parseColor cannot take null.
        initEtfLists();
        initFlowLists();
        // Asks the parent not to intercept the gesture, so a drag on the chart reaches the chart
        // and not the scrolling or refreshing parent; returning false still lets the chart handle
        // the event.
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    /**
     * Builds the fund-name column, the data column and the one-row header, then hooks
     * pull-to-refresh to requestData.
     */
    private void initEtfLists() {
        coinAdapter = new EtfCoinAdapter();
        // One span with scrolling turned off, so the list lays out at full height inside the outer
        // scrolling page.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(layoutManager);
        leftRecyclerView.setAdapter(coinAdapter);
        layoutManager.setScrollEnabled(false);
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try{
                    // 确保点击间隔
                    if(ClickThrottle.isRepeatTimed(view.getId())){return;}
                    // Only rows whose status is exactly 1 open the details screen; a null or any
                    // other status ignores the tap.
                    EtfModel etfModel = (EtfModel) adapter.getData().get(position);
                    if (etfModel.getStatus() == null || etfModel.getStatus()!=1){
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                    intent.putExtra("etfModel", etfModel);
                    startActivity(intent);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        // The data column receives the same rows as the name column in setEtfList, so a tap here
        // follows the same status rule.
        rightAdapter = new EtfRightAdapter(false);
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(layoutManager2);
        rightRecyclerView.setAdapter(rightAdapter);
        layoutManager2.setScrollEnabled(false);
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try{
                    // 确保点击间隔
                    if(ClickThrottle.isRepeatTimed(view.getId())){return;}
                    EtfModel etfModel = (EtfModel) adapter.getData().get(position);
                    if (etfModel.getStatus() == null || etfModel.getStatus()!=1 ){
                        return;
                    }
                    Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                    intent.putExtra("etfModel", etfModel);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        String nextValue = getResources().getString(R.string.HoldingETH);
        BaseQuickAdapter<EtfTopModel, BaseViewHolder> topAdapter = new EtfTopAdapter(nextValue);
        MyGridLayoutManager layoutManager3 = new MyGridLayoutManager(getActivity(), 1);
        topRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        topRecyclerView.setLayoutManager(layoutManager3);
        topRecyclerView.setAdapter(topAdapter);
        layoutManager3.setScrollEnabled(false);
        // A single empty model gives the header list exactly one row.
        List<EtfTopModel> topList = new ArrayList<>();
        topList.add(new EtfTopModel());
        topAdapter.setList(topList);

        // finishRefresh(2000) closes the spinner after a two-second delay even when no reply
        // comes; a successful setEtfList closes it at once.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Builds the date column, the total column, the value grid and the horizontal ticker header of
     * the flow table.
     */
    private void initFlowLists() {
        flowLeftAdapter = new EtfFlowLeftAdapter(getActivity());
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView2.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView2.setLayoutManager(layoutManager2);
        leftRecyclerView2.setAdapter(flowLeftAdapter);
        layoutManager2.setScrollEnabled(false);

        flowTotalAdapter = new EtfFlowTotalAdapter();
        MyGridLayoutManager layoutManager3 = new MyGridLayoutManager(getActivity(), 1);
        totalRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        totalRecyclerView.setLayoutManager(layoutManager3);
        totalRecyclerView.setAdapter(flowTotalAdapter);
        layoutManager3.setScrollEnabled(false);

        // No layout manager yet: updateFlowData sets one whose span count equals the number of
        // tickers.
        flowRightAdapter = new EtfFlowRightAdapter();
        rightRecyclerView2.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView2.setAdapter(flowRightAdapter);


        flowTopAdapter = new EtfFlowTopAdapter("ETH");
        // Horizontal, so the ticker names run across the table as column headers.
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topRecyclerView2.setLayoutManager(layoutManager);
        topRecyclerView2.setAdapter(flowTopAdapter);

    }

    public static EtfEthFragment newInstance() {
        // Creates the fragment with an empty arguments bundle.
        Bundle args = new Bundle();
        EtfEthFragment fragment = new EtfEthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the inflated layout; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings so the destroyed layout's views are not held by the fragment.
        unbinder.unbind();
    }

    private void updateFlowData() {
        // Rebuilds the whole flow table from flowList in the current flowUnit; any exception,
        // including an empty or null flowList, aborts the update and leaves the table as it was.
        try {

            // Columns come from the first day; later days are indexed by the same j, so a day with
            // more entries than the first makes totalChanges.set throw and abandons the update.
            List<EtfFlowModel.ListBean> tickers = flowList.get(0).getList();
                String lastDate = flowList.get(flowList.size() - 1).getDate();
                tickerNames = new ArrayList<>();
                // The "all" entry sits at position 0, which the ticker popup maps to an empty
                // selectedTicker.
                tickerNames.add(getResources().getString(R.string.all));
                for (int i = 0; i < tickers.size(); i++) {
                    tickerNames.add(tickers.get(i).getTicker());
                }
                flowTopAdapter.setList(tickers);

                List<Double> recentChanges = new ArrayList<>();
                List<Double> totalChanges = new ArrayList<>();
                List<Double> chartChanges = new ArrayList();
                List<Double> total = new ArrayList<>();
                // One zero slot per ticker column for the all-days sum and for the recent-days
                // sum.
                for (int i = 0; i < tickers.size(); i++) {
                    totalChanges.add(0d);
                    recentChanges.add(0d);
                }

                if (flowUnit.equals("ETH")) {

                    for (int i = 0; i < flowList.size(); i++) {
                        List<EtfFlowModel.ListBean> itemList = flowList.get(i).getList();
                        // Every day is stamped with the same lastDate, the date of the final
                        // element.
                        flowList.get(i).setLastDate(lastDate);
                        double t = 0;
                        for (int j = 0; j < itemList.size(); j++) {
                            double v = 0;

                            // A null change counts as 0 in the sums, but chartChanges below keeps
                            // the raw value, which may be null.
                            if (itemList.get(j).getChange() != null) {
                                v = itemList.get(j).getChange();
                            }
                            totalChanges.set(j, totalChanges.get(j) + v);
                            // Days from index 4 on add to recentChanges; with 8 days that is days
                            // 4 to 7, which become the table's fifth row.
                            if (i > 3) {
                                recentChanges.set(j, recentChanges.get(j) + v);
                            }
                            t += v;
                            // Cells are stored row by row: day i, ticker j lands at index i * n +
                            // j, where n is the ticker count.
                            chartChanges.add(itemList.get(j).getChange());
                        }
                        total.add(t);
                    }

                } else {
                    for (int i = 0; i < flowList.size(); i++) {
                        List<EtfFlowModel.ListBean> itemList = flowList.get(i).getList();
                        flowList.get(i).setLastDate(lastDate);

                        double t = 0;
                        for (int j = 0; j < itemList.size(); j++) {
                            double v = 0;

                            if (itemList.get(j).getChangeUsd() != null) {
                                v = itemList.get(j).getChangeUsd();
                            }
                            totalChanges.set(j, totalChanges.get(j) + v);
                            // The USD branch uses displayCount - 3; with six or more days that is
                            // i > 3, as in the ETH branch, while with 5 days it is i > 2.
                            if (i > (displayCount - 3)) {
                                recentChanges.set(j, recentChanges.get(j) + v);
                            }
                            t += v;
                            chartChanges.add(itemList.get(j).getChangeUsd());
                        }
                        total.add(t);
                    }

                }

//        设置左侧栏的列表信息
                List<EtfFlowModel> flowLeftList = new ArrayList<>();
                // Copied so that the subList and add below leave flowList untouched.
                flowLeftList.addAll(flowList);
                int itemCount = 6;
                boolean showNegative = false;

                // Six or more days keep the first six dates; fewer days keep them all and add a
                // blank model as the row beside the all-days total.
                if (flowLeftList.size() >= 6) {
                    flowLeftList = flowLeftList.subList(0, displayCount);
                } else {
                    flowLeftList.add(new EtfFlowModel());
                }
                itemCount = flowLeftList.size();
                if (itemCount > 4) {
                    // Flag for the adapter, set when there are at least five rows and row 4's date
                    // is not the same String as lastDate.
                    showNegative = flowLeftList.get(4).getDate() != lastDate;
                }

                flowLeftAdapter.setItemCountAndShowLast(itemCount, showNegative);
                flowLeftAdapter.setList(flowLeftList);


//        设置右侧表格的列表信息
                rightRecyclerView2.setLayoutManager(new MyGridLayoutManager(getActivity(), tickers.size()));

                // With six or more days, only the first four day rows are kept ((displayCount - 2)
                // * n cells), followed by the recent-sum row and the all-days row. For example, 3
                // tickers over 8 days give 24 cells, cut to 12, plus 3 and 3, so 18 cells in 6
                // rows. Fewer days keep every day row and add only the all-days row.
                if (flowList.size() >= 6) {
                    chartChanges = chartChanges.subList(0, (displayCount - 2) * tickers.size());
                    chartChanges.addAll(recentChanges);
                }
                chartChanges.addAll(totalChanges);

                flowRightAdapter.setList(chartChanges);


//        设置底部合计行的列表信息
                double allTotal = 0;
                // allTotal adds up the recent-sum row across tickers, and currentTotal adds up the
                // all-days row.
                for (double d : recentChanges) {
                    allTotal += d;
                }
                double currentTotal = 0;
                for (double d : totalChanges) {
                    currentTotal += d;
                }
                // Mirrors the grid's rows. For daily totals [10,-5,3,7,2,4,1,6], the first six are
                // kept, slot 4 becomes allTotal 13 (2+4+1+6) and slot 5 becomes currentTotal 28,
                // giving [10,-5,3,7,13,28].
                if (flowList.size() >= 6) {
                    total = total.subList(0, displayCount);
                    total.set(total.size() - 1, currentTotal);
                    total.set(total.size() - 2, allTotal);
                } else {
                    // Fewer than six days: every daily total plus the grand total, beside the
                    // blank left-hand row.
                    total.add(currentTotal);
                }
                flowTotalAdapter.setList(total);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type selects the handler: "flow", "chart" or "ticker". Any other value only dismisses the
     * popup and moves the selection.
     */
    private void showSelectPopup(Activity activity, TimeSelectButton button, List<String> selectData, String type) {
        // Leaves without showing anything when the activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_coin_fragment, null);

        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A ticker list of more than six entries is capped at six button heights, so it scrolls;
        // all other popups wrap their content and match the button's width.
        if (button == tv_ticker && selectData.size() > 6) {
            popupHeight = 6 * button.getHeight();
        }
        final PopupWindow popupWindow = new PopupWindow(contentView,
                button.getWidth(), popupHeight);
        contentView.measure(0, 0);

        int[] location = new int[2];
        // The background drawable together with outside-touchable and focusable lets a touch
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        button.getLocationOnScreen(location);
        popupWindow.showAsDropDown(button);
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_list);
        LinearLayout ll_layout = contentView.findViewById(R.id.ll_layout);


        if (MyApplication.isNightMode) {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll_layout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }


        PopCoinAdapter adapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        adapter.setList(selectData);
        try {
            // Highlights the option that matches the button's current text; indexOf yields -1 when
            // the text is not in the list.
            adapter.setSelectedPosition(selectData.indexOf(button.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                try {
                    String name = selectData.get(position);
                    // Flow and chart unit changes recompute from the cached lists without any
                    // request.
                    if (type.equals("flow")) {
                        flowUnit = name;
                        tv_flow.setText(flowUnit);
                        tv_TotalEthereum.setText(totalTitle + " (" + name + ")");
                        updateFlowData();
                    } else if (type.equals("chart")) {
                        tv_BitcoinETF.setText(name);
                        tv_chartTitle.setText(chartTitle + " (" + name + ")");
                        chartUnit = name;
                        drawSpotChart();
                    } else if (type.equals("ticker")) {
                        selectedTicker = "";
                        // Position 0 is the "all" entry, which keeps selectedTicker empty; the
                        // reload answers through setEthSpotChart, which redraws the chart.
                        if (position != 0) {

                            selectedTicker = name;

                        }
                        tv_ticker.setText(name);
                        presenter.loadEthSpotInFlow(selectedTicker);
                    }

                    // Closes the popup and moves the highlight to the chosen row.
                    popupWindow.dismiss();
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_BitcoinETF)
    public void onBitcoinETF() {
        ArrayList<String> list = new ArrayList<>();
        list.add("ETH");
        list.add("USD");
        showSelectPopup(getActivity(), tv_BitcoinETF, list, "chart");
    }

    @OnClick(R.id.tv_flow)
    public void onFlow() {
        ArrayList<String> list = new ArrayList<>();
        list.add("ETH");
        list.add("USD");
        showSelectPopup(getActivity(), tv_flow, list, "flow");
    }

    @OnClick(R.id.tv_ticker)
    public void onTicker() {
        // tickerNames is only filled by the first successful flow update, so before that a tap
        // does nothing.
        if (tickerNames == null) {
            return;
        }
        showSelectPopup(getActivity(), tv_ticker, tickerNames, "ticker");
    }

    @OnClick(R.id.tv_other)
    public void onViewClicked() {
        // Opens the other-ETF screen for the ETH type.
        Intent intent = new Intent(getActivity(), EtfOtherActivity.class);
        intent.putExtra("type", "ETH");
        startActivity(intent);
    }

    @Override
    protected EtfPresenter createPresenter(EtfPresenter presenterTemp) {
        // Ignores the passed presenter and always creates a new one.
        return new EtfPresenter();
    }


    private void requestData(){
        // Results arrive through setEtfFlow, setEthSpotChart and setEtfList; passing
        // selectedTicker keeps the ticker filter across refreshes.
        presenter.loadEthEtfFlow();
        presenter.loadEthSpotInFlow(selectedTicker);
        presenter.loadEthEtfList();
    }

    /**
     * Turns spotChartList into a net-flow column series and a price line and draws them; a null
     * list or null field fails inside the try and leaves the old chart.
     */
    private void drawSpotChart() {
        try {

            List<Double> volumns = new ArrayList<>();
            List dates = new ArrayList<>();
            List<Double> netFlows = new ArrayList<>();
            List<Double> price = new ArrayList<>();
            // Entries whose change is 0 are skipped entirely, with no column, price or date, so
            // the x axis lists only days with a nonzero change.
            for (int i = 0; i < spotChartList.size(); i++) {
                EthSpotChartModel bitChartModel = spotChartList.get(i);
                if (bitChartModel.getChange() != 0) {
                    Double value = bitChartModel.getChange();
                    volumns.add(bitChartModel.getChange());

                    price.add(bitChartModel.getPrice());

                    dates.add(DateFormats.formatMonthDay("" + bitChartModel.getDate()));
                    // In ETH the change is divided by that day's price, for example 3,000,000 at
                    // price 3,000 plots 1,000; any other unit plots the raw change.
                    if (chartUnit.equals("ETH")) {
                        netFlows.add(value / bitChartModel.getPrice());
                    } else {
                        netFlows.add(value);
                    }
                }
            }

            String[] categories = new String[dates.size()];
            dates.toArray(categories);
            // threshold 0 with negativeColor colours bars below zero differently; yAxis 1 points
            // at y1Axes, the left axis, because the axis array is ordered [y2Axes, y1Axes].
            AASeriesElement series1 = new AASeriesElement().type("column")
                    .borderWidth(0f)
                    .color(positiveColor)
                    .lineWidth(1f)
                    .negativeColor(negativeColor)
                    .threshold(0)
                    .yAxis(1)
                    .data(netFlows.toArray());


            // yAxis 0 is y2Axes, the right-hand axis whose labels carry a "$" prefix.
            AASeriesElement series2 = new AASeriesElement().type("spline")
                    .name("ETH " + getResources().getString(R.string.Price))
                    .color("#FFBA07")
                    .lineWidth(1)
                    .borderWidth(1f)
                    .yAxis(0)

                    .data(price.toArray());

            List<AASeriesElement> series = new ArrayList<>();

            // The order matters: the tooltip script reads points[0] as the net flow and points[1]
            // as the price.
            series.add(series1);
            series.add(series2);
            Object[] array = new Object[series.size()];
            series.toArray(array);

            AAOptions options = buildChartOptions(array, categories);

            aaChartView.aa_drawChartWithChartOptions(options);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AAOptions buildChartOptions(Object[] array, String[] categories) {

        // The tick interval uses integer division, so 40 categories label every 10th date, and
        // fewer than 4 give 0.
        AAChartModel aaChartModel = new AAChartModel()
                .categories(categories)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .xAxisTickInterval(categories.length / 4)
                .axesTextColor(textColor)

                .series(array);

        // Left axis for the net-flow columns, labelled inside the plot with the language-aware
        // unit formatter.
        AAYAxis y1Axes = new AAYAxis()
                .visible(true)
                .lineColor(dividerColor)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartScripts.unitValueFormatScript(userInfo.getLanguage()))
                        .style(new AAStyle().color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis y2Axes = new AAYAxis()
                .opposite(true)
                .lineColor(dividerColor)
                .gridLineDashStyle("Dash")
                .gridLineWidth(0.7)
                .visible(true)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartScripts.prefixUnitFormatScript(userInfo.getLanguage(), "$"))
                        .style(new AAStyle().color(textColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // Array position is the yAxis index used by the series: 0 is the price axis, 1 is the flow
        // axis.
        aaOptions.yAxisArray(new AAYAxis[]{
                y2Axes, y1Axes,
        });
        String tooltips = "";
        // JavaScript formatter body: when points[0].y is above 0 it uses the positive colour and a
        // '+' sign, otherwise the negative colour and no sign. The flow suffix follows chartUnit,
        // the price line always shows '$', and an empty selectedTicker leaves only the localized
        // net-flow label.
        if (chartUnit.equals("ETH")) {
            tooltips = "var s = '<b>' + this.x" +
                    "+ '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += " + "'<span style=color:" + positiveTooltipColor + ";font-size:11px>◉</span>'+" + "'<span style=display:inline-block;width:80px> " + selectedTicker + " " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '+' + unitFormat(this.points[0].y)" + " + ' ETH' +'</span>';\n" +
                    "} else {\n" +
                    " s += " + "'<span style=color:" + negativeTooltipColor + ";font-size:11px>◉</span>'+" + "'<span style=display:inline-block;width:80px> " + selectedTicker + " " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ " + " unitFormat(this.points[0].y)" + " + ' ETH' +'</span>';\n" +
                    "}\n" +
                    " s += '<br/>';\n " +
                    " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span>" +
                    " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +" +
                    "unitFormat" +
                    "(this.points[1].y) +'</span>';\n" +
                    "return s;\n";
        } else {
            tooltips = "var s = '<b>' + this.x" +
                    "+ '</b>' + '<br/>';\n" +
                    "if (this.points[0].y > 0) {\n" +
                    " s += " + "'<span style=color:" + positiveTooltipColor + ";font-size:11px>◉</span>'+" + "'<span style=display:inline-block;width:80px> " + selectedTicker + " " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '+' + unitFormat(this.points[0].y)" + "+ ' USD' +'</span>';\n" +
                    "} else {\n" +
                    " s += " + "'<span style=color:" + negativeTooltipColor + ";font-size:11px>◉</span>'+" + "'<span style=display:inline-block;width:80px> " + selectedTicker + " " + getResources().getString(R.string.Netflow) + ":</span> <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ " + " unitFormat(this.points[0].y)" + " + ' USD'+'</span>';\n" +
                    "}\n" +
                    " s += '<br/>';\n " +
                    " s += '<span style=color:'+this.points[1].series.color+';font-size:11px>◉</span>'+'<span style=display:inline-block;width:80px>'+this.points[1].series.name+':</span>" +
                    " <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;width:60px;>'+ '$' +" +
                    "unitFormat" +
                    "(this.points[1].y) +'</span>';\n" +
                    "return s;\n";
        }
        // HTML tooltip with a crosshair over a translucent dark background, wrapped by the
        // language-aware script helper.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .backgroundColor("#33333390")
                .crosshairs(true)
                .style(new AAStyle())
                .formatter(ChartScripts.customScript(userInfo.getLanguage(), tooltips)));

        return aaOptions;
    }

    @Override
    public void setEthSpotChart(List<EthSpotChartModel> spotChartList) {
        // The only place needsLoad is cleared, so only a chart reply stops further loads on
        // visibility.
        needsLoad=false;
        this.spotChartList = spotChartList;
        drawSpotChart();
        
    }


    @Override
    public void setEtfFlow(List<EtfFlowModel> etfFlowList) {
        try {
            // Reverses the caller's list in place before caching it, so flowList runs opposite to
            // the order delivered.
            Collections.reverse(etfFlowList);
            this.flowList = etfFlowList;
            // displayCount is the row count when fewer than 6 days arrive, and 6 otherwise.
            displayCount = Math.min(6, etfFlowList.size());
            updateFlowData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void setEtfList(List<EtfModel> etfList) {
        try {
            this.etfList = etfList;
            // Both columns show the same first six rows, so their positions stay aligned for the
            // click handlers.
            if (etfList.size() > 6) {
                coinAdapter.setList(etfList.subList(0, 6));
                rightAdapter.setList(etfList.subList(0, 6));
            } else {
                coinAdapter.setList(etfList);
                rightAdapter.setList(etfList);
            }

            // The sums cover every row, not just the six shown; null volumes or market caps are
            // skipped.
            Double volumeUsd = 0.0;
            Double mk = 0.0;
            for (int i = 0; i < this.etfList.size(); i++) {
                if (this.etfList.get(i).getVusd() != null) {
                    volumeUsd += this.etfList.get(i).getVusd();
                }
                if (this.etfList.get(i).getMarketCap() != null) {
                    mk += this.etfList.get(i).getMarketCap();
                }
            }
            tv_Vol.setText(": $" + NumberAbbreviator.formatLocalized(volumeUsd));
            tv_MarketCap.setText(": $" + NumberAbbreviator.formatLocalized(mk));
            // Update time and market status come from the first row; a status outside the four
            // known values leaves tv_state unchanged.
            if (this.etfList.size() > 0) {
                tv_UpdateTime.setText(DateFormats.formatSlashDateTimeMinute("" + etfList.get(0).getUpdateTime()));
                if (!TextUtils.isEmpty(this.etfList.get(0).getMarketStatus())) {
                    switch (etfList.get(0).getMarketStatus()) {
                        case "closed":
                            tv_state.setText(getResources().getString(R.string.EtfClosed));
                            break;
                        case "open":
                            tv_state.setText(getResources().getString(R.string.EtfOpen));
                            break;
                        case "early_trading":
                            tv_state.setText(getResources().getString(R.string.PreMarket));
                            break;
                        case "late_trading":
                            tv_state.setText(getResources().getString(R.string.AfterHours));
                            break;
                    }
                }
            }
            // Ends the pull-to-refresh spinner as a success once the list is shown.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            try{
                if (needsLoad){requestData();}
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
