/*
 * Shows a funding-rate table: symbols run down a left list, exchanges run across a top header, and
 * a grid on the right holds one rate cell per symbol and exchange. The presenter delivers either
 * all markets (setFundingRateUpdates) or the user's favourites (setFundingRateMarkets), depending
 * on cbCollection. Each response is copied into allFundingRates in server order, optionally sorted
 * by the chosen header column, and rebuilt into the three adapters by refreshTables. refreshTables
 * also marks each cell as up or down against the previous snapshot. A main-thread Runnable repeats
 * the load every 20 seconds while the page is resumed and visible. The left and right lists are
 * scroll-linked, so rows stay aligned.
 */
package com.fenlezo.androidapp.app.market.fragment;




import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.ChartCallback;
import app.callback.ChartDataListener;
import app.callback.ListenerHub;
import app.callback.QuantityCallback;
import app.home.view.FundRateChartView;
import app.market.listener.FundingRateMarketsView;
import app.market.presenter.MarketPresenter2;
import app.util.ClickThrottle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.FundingRatesDialog;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.app.market.adapter.IconAdapter;
import com.fenlezo.androidapp.app.market.adapter.RightRateAdapter;
import com.fenlezo.androidapp.app.market.adapter.TopRateAdapter;
import com.fenlezo.androidapp.app.market.dialog.CoinUsdtDialog;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;
import com.fenlezo.androidapp.app.market.model.RightRateModel;
import com.fenlezo.androidapp.app.market.model.TopModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.FrSelectButton;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 资金费率
 */
public class FundingRatesFragment extends BaseFragment<MarketPresenter2> implements QuantityCallback, FundingRateMarketsView, FundRateChartView, ChartDataListener, ChartCallback {

    /**
     * These label strings are loaded in initAdapters and swapped onto showOrHidePredicted when it
     * is toggled.
     */
    private String hidePredictedText;
    private String showPredictedText;
    private String coinText, usdtText;
    private int sortBgRes;
    /**
     * Set from the night-mode branch in initData. It must be assigned before initAdapters runs,
     * because Color.parseColor there reads it for every divider.
     */
    private String dividerColor;
    @BindView(R.id.recyclerView_l)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_r)
    RecyclerView recyclerViewRight;
    @BindView(R.id.recyclerView_t)
    RecyclerView recyclerViewTop;
    @BindView(R.id.cb_CoinOrUsdt)
    CheckBox cbCoinOrUsdt;
    @BindView(R.id.cb_InterestArbitrage)
    CheckBox cbInterestArbitrage;
    @BindView(R.id.showOrHidePredicted)
    CheckBox showOrHidePredicted;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_7)
    RadioButton rb7;
    @BindView(R.id.rb_30)
    RadioButton rb30;
    @BindView(R.id.rb_365)
    RadioButton rb365;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 顶部数据
     */
    private List<TopModel> topItems = new ArrayList<>();
    /**
     * 左侧币种数据
     */
    private List<TopModel> leftItems = new ArrayList<>();
    /**
     * 右侧数据列表
     */
    private List<RightRateModel> rightItems = new ArrayList<>();

    /**
     * 右侧请求前数据源
     */
    private List<RightRateModel> rightItemsSnapshot = new ArrayList<>();
    /**
     * 每次请求回来的资金费率
     */
    private List<FundingRateMarketsModel> fundingRateMarkets;
    /**
     * 缓存数据
     */
    private List<FundingRateMarketsModel> marketsCache = new ArrayList<>();
    private TopRateAdapter topAdapter;
    private IconAdapter iconAdapter;
    private RightRateAdapter rightAdapter;
    /**
     * Both dialogs are created once with the fragment and reused on every click.
     */
    private CoinUsdtDialog coinUsdtDialog = new CoinUsdtDialog();
    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    /**
     * Their span counts are reset in refreshTables to the number of exchanges, so each grid row of
     * the right list lines up under the header columns.
     */
    private MyGridLayoutManager topLayoutManager;
    private MyGridLayoutManager rightLayoutManager;
    /**
     * 所有币种
     */
    private ArrayList<String> allSymbols = new ArrayList<>();
    /**
     * 收藏币种
     */
    private ArrayList<String> collectionSymbols = new ArrayList<>();

    @BindView(R.id.cb_collection)
    CheckBox cbCollection;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.rl_AddFavorite)
    RelativeLayout rlAddFavorites;
    @BindView(R.id.tv_AddFavorite)
    TextView tvAddFavorites;
    @BindView(R.id.frSelectButton)
    FrSelectButton frSelectButton;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.ll_date)
    RadioGroup llDate;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.tv_coin_line)
    TextView tvCoinLine;
    private int textColor;

    private int selectBgRes;

    Unbinder unbinder;
    /**
     * Selects which margin list of each market is shown and sorted: 0 uses getCMarginList, any
     * other value uses getUMarginList. It starts at 1.
     */
    private int marginMode = 1;
    /**
     * Adapter position of the first visible row in the left list. refreshTables scrolls both lists
     * back to it after every rebuild.
     */
    private int scrollPosition = 0;
    private int periodDays = 1; // 当前周期，默认1天

    /**
     * Header column index of the current sort, or -1 when none. lastClickedPosition holds the
     * previous click, so a repeat click on the same column can step the order.
     */
    private int clickedPosition = -1;
    private int lastClickedPosition = -1;
    /**
     * One of "NONE", "DOWN" or "UP". "NONE" means the table is drawn from allFundingRates in
     * server order.
     */
    private String sortOrder = "NONE";
    /**
     * A copy of the latest response, taken with addAll before any sort. sortByRate reorders
     * fundingRateMarkets only, so this list keeps the unsorted order.
     */
    private List<FundingRateMarketsModel> allFundingRates = new ArrayList<>();
    /**
     * Rows that went through updateCompareState in this rebuild. When empty, refreshTables shows
     * rightItems instead.
     */
    private List<RightRateModel> compareRates = new ArrayList<>();

    /**
     * 请求币种
     */
    private String coin;
    /**
     * 交易所
     */
    private String exchange;
    /**
     * coin, exchange and type hold the last tapped cell and are passed to the funding dialog.
     */
    private String type;
    private FundingRatesDialog fundingDialog = new FundingRatesDialog();


    /**
     * Bound to the main looper, so the polling Runnable runs on the UI thread and may touch views
     * and adapters.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before the load. An exception in the load therefore cannot
            // stop the 20-second loop; only removeCallbacks in onPause or setUserVisibleHint ends
            // it.
            handler.postDelayed(this, 20000);
            try {
                // Loads only while the shared TabViewModel reports tab 0. tabViewModel is null
                // until initData ends, so early runs do nothing.
                if (tabViewModel != null && tabViewModel.getData().intValue() == 0) {
                    loadCollectionData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 比较新旧费率并标记涨跌
     */
    private void updateCompareState() {
        // Rows are compared by index against the previous snapshot, so this only holds when the
        // row layout is unchanged. When the sizes differ the snapshot is dropped, compareRates
        // stays empty, and refreshTables shows rightItems without marks. A row whose coin moved
        // (a sorted column reordered by new rates) is not compared and shows no mark.
        if (rightItemsSnapshot != null && rightItemsSnapshot.size() == rightItems.size()) {
            for (int i = 0; i < rightItems.size(); i++) {
                boolean sameCoin = TextUtils.equals(rightItems.get(i).getCoin(), rightItemsSnapshot.get(i).getCoin());
                String rate = rightItems.get(i).getRate();
                String previousRate = sameCoin ? rightItemsSnapshot.get(i).getRate() : null;
                String predicted = rightItems.get(i).getPredictedRate();
                String predicted1 = sameCoin ? rightItemsSnapshot.get(i).getPredictedRate() : null;
                // Compare codes: 1 when the new rate is higher, 2 when lower, 0 when equal. If
                // either value is empty, the row keeps whatever compare value it was created with.
                if (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(previousRate)) {
                    if (Double.parseDouble(rate) > Double.parseDouble(previousRate)) {
                        rightItems.get(i).setCompare(1);
                    } else if (Double.parseDouble(rate) < Double.parseDouble(previousRate)) {
                        rightItems.get(i).setCompare(2);
                    } else {
                        rightItems.get(i).setCompare(0);
                    }
                }

                // The same three codes are applied to the predicted rate, independently of the
                // current rate.
                if (!TextUtils.isEmpty(predicted1) && !TextUtils.isEmpty(predicted)) {
                    if (Double.parseDouble(predicted) > Double.parseDouble(predicted1)) {
                        rightItems.get(i).setPredictedCompare(1);
                    } else if (Double.parseDouble(predicted) < Double.parseDouble(predicted1)) {
                        rightItems.get(i).setPredictedCompare(2);
                    } else {
                        rightItems.get(i).setPredictedCompare(0);
                    }
                }
                // Every row is added once the sizes match, so compareRates then holds the same
                // rows as rightItems, carrying their marks.
                compareRates.add(rightItems.get(i));
            }
        } else {
            // With a size mismatch the old snapshot cannot be matched by index, so it is dropped
            // and this rebuild shows no marks.
            rightItemsSnapshot.clear();
        }
    }

    /**
     * 加载数据（收藏或全部）
     */
    private void loadCollectionData() {
        // The favourites checkbox alone decides which request goes out. The pull-to-refresh, the
        // timer and the login result all route through here.
        if (cbCollection.isChecked()) {
            mPresenter.loadCollectionFundingRates();
        } else {
            mPresenter.loadFundingRateMarkets();
        }
    }

    /**
     * 周期选择监听
     */
    private void setupDateListener() {
        llDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The value passed for each button is three times the number in its id, except
                // rb_0, which passes 1. Only the adapter's multiplier changes; no new data is
                // requested.
                switch (checkedId) {
                    case R.id.rb_0:
                        periodDays = 1;
                        break;
                    case R.id.rb_1:
                        periodDays = 3;
                        break;
                    case R.id.rb_7:
                        periodDays = 21;
                        break;
                    case R.id.rb_30:
                        periodDays = 90;
                        break;
                    case R.id.rb_365:
                        periodDays = 1095;
                        break;
                }
                // notifyDataSetChanged redraws the existing rows with the new multiplier.
                rightAdapter.setMultiplier(periodDays);
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapters() {
        // Resource strings are read here, so this must run after the fragment is attached.
        showPredictedText = getString(R.string.Show_Predicted);
        hidePredictedText = getString(R.string.Hide_Predicted);
        coinText = getString(R.string.Coin_M);
        usdtText = getString(R.string.USDT_USD);
        iconAdapter = new IconAdapter(getActivity());
        rightAdapter = new RightRateAdapter(getActivity());
        topAdapter = new TopRateAdapter(getActivity());
        //排序
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Repeated clicks on one column cycle DOWN, UP, NONE, then DOWN again. A click on
                // a different column always starts at DOWN. For example, column 2 clicked three
                // times gives DOWN, UP, NONE; then column 0 gives DOWN.
                clickedPosition = i;
                if (clickedPosition == lastClickedPosition) {
                    if (sortOrder.equals("NONE")) {
                        sortOrder = "DOWN";
                    } else if (sortOrder.equals("DOWN")) {
                        sortOrder = "UP";
                    } else if (sortOrder.equals("UP")) {
                        sortOrder = "NONE";
                    }
                } else {
                    sortOrder = "DOWN";
                }
                topAdapter.setSelection(i, sortOrder);
                adapter.notifyDataSetChanged();
                lastClickedPosition = clickedPosition;
                // The row order is about to change, so the index-based comparison against the old
                // snapshot would pair different coins. Clearing it makes the next rebuild show no
                // marks.
                rightItemsSnapshot.clear();
                if (!sortOrder.equals("NONE")) {
                    // Sorting reorders fundingRateMarkets in place. "NONE" instead rebuilds from
                    // the unsorted copy in allFundingRates, which restores server order.
                    sortByRate(fundingRateMarkets, sortOrder, clickedPosition);
                    refreshTables(fundingRateMarkets, marginMode);
                } else {
                    refreshTables(allFundingRates, marginMode);
                }
            }
        });
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        // The left list uses one column; the top and right managers get their real span count
        // later in refreshTables.
        recyclerViewLeft.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewLeft.setLayoutManager(layoutManager);
        recyclerViewLeft.setAdapter(iconAdapter);

        recyclerViewTop.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewRight.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewTop.setLayoutManager(topLayoutManager);
        recyclerViewTop.setAdapter(topAdapter);
        rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewRight.setLayoutManager(rightLayoutManager);
        recyclerViewRight.setAdapter(rightAdapter);
        try {
            // The array lets each listener reach the other, since both are created inside one
            // expression.
            final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
            recyclerViewLeft.addOnScrollListener(
                    scrollListeners[0] = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // The other list's listener is removed around scrollBy. Otherwise the
                            // forced scroll would fire it back, and the two lists would drive each
                            // other in a loop.
                            recyclerViewRight.removeOnScrollListener(scrollListeners[1]);
                            recyclerViewRight.scrollBy(dx, dy);
                            recyclerViewRight.addOnScrollListener(scrollListeners[1]);
                            // The saved row is always read from the left list, because its adapter
                            // positions are row numbers, while the right list counts one position
                            // per cell.
                            updateCurrentPage(recyclerViewLeft, 0);
                        }
                    }
            );
            recyclerViewRight.addOnScrollListener(
                    scrollListeners[1] = new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            recyclerViewLeft.removeOnScrollListener(scrollListeners[0]);
                            recyclerViewLeft.scrollBy(dx, dy);
                            recyclerViewLeft.addOnScrollListener(scrollListeners[0]);
                            updateCurrentPage(recyclerViewLeft, 0);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument Bundle is empty; the fragment reads no arguments.
     */
    public static FundingRatesFragment newInstance() {
        Bundle args = new Bundle();
        FundingRatesFragment fragment = new FundingRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 刷新表格
     *
     * @param marginType
     */
    private void refreshTables(List<FundingRateMarketsModel> fundingRateMarketsModels, int marginType) {
        // Rebuilds all three tables from the given markets in the given margin mode. The header
        // comes from the first market's list, so the list must be non-empty. On an empty list,
        // get(0) throws after the four lists are cleared but before any adapter is updated; the
        // catch then leaves the old rows on screen.
        try {
            topItems.clear();
            leftItems.clear();
            rightItems.clear();
            compareRates.clear();

            // marginType 0 builds from the C lists and tags rows "C"; any other value uses the U
            // lists and tags rows "U".
            if (marginType == 0) {
                //合约币本位顶部数据
                for (int i = 0; i < fundingRateMarketsModels.get(0).getCMarginList().size(); i++) {
                    TopModel topItem = new TopModel();
                    topItem.setName(fundingRateMarketsModels.get(0).getCMarginList().get(i).getExchangeName());
                    topItem.setPic(fundingRateMarketsModels.get(0).getCMarginList().get(i).getExchangeLogo());
                    topItems.add(topItem);
                }

                //币种列表
                for (int i = 0; i < fundingRateMarketsModels.size(); i++) {
                    TopModel left = new TopModel();
                    left.setName(fundingRateMarketsModels.get(i).getSymbol());
                    left.setPic(fundingRateMarketsModels.get(i).getSymbolLogo());
                    leftItems.add(left);
                    //右侧费率列表
                    for (int i1 = 0; i1 < fundingRateMarketsModels.get(i).getCMarginList().size(); i1++) {
                        RightRateModel item = new RightRateModel();
                        item.setType("C");
                        item.setCoin(fundingRateMarketsModels.get(i).getSymbol());
                        item.setEx(fundingRateMarketsModels.get(i).getCMarginList().get(i1).getExchangeName());
                        item.setRate(fundingRateMarketsModels.get(i).getCMarginList().get(i1).getRate());
                        item.setPredictedRate(fundingRateMarketsModels.get(i).getCMarginList().get(i1).getPredictedRate());
                        rightItems.add(item);
                    }
                }
            } else {
                //合约U本位顶部数据
                for (int i = 0; i < fundingRateMarketsModels.get(0).getUMarginList().size(); i++) {
                    TopModel topItem = new TopModel();
                    topItem.setName(fundingRateMarketsModels.get(0).getUMarginList().get(i).getExchangeName());
                    topItem.setPic(fundingRateMarketsModels.get(0).getUMarginList().get(i).getExchangeLogo());
                    topItems.add(topItem);
                }

                //币种列表
                for (int i = 0; i < fundingRateMarketsModels.size(); i++) {
                    TopModel left = new TopModel();
                    left.setName(fundingRateMarketsModels.get(i).getSymbol());
                    left.setPic(fundingRateMarketsModels.get(i).getSymbolLogo());
                    leftItems.add(left);
                    //右侧费率列表
                    for (int i1 = 0; i1 < fundingRateMarketsModels.get(i).getUMarginList().size(); i1++) {
                        RightRateModel item = new RightRateModel();
                        item.setCoin(fundingRateMarketsModels.get(i).getSymbol());
                        item.setType("U");
                        item.setEx(fundingRateMarketsModels.get(i).getUMarginList().get(i1).getExchangeName());
                        item.setRate(fundingRateMarketsModels.get(i).getUMarginList().get(i1).getRate());
                        item.setPredictedRate(fundingRateMarketsModels.get(i).getUMarginList().get(i1).getPredictedRate());
                        rightItems.add(item);
                    }
                }
            }
            // The marks must be computed before the adapters get their lists, because the choice
            // between compareRates and rightItems depends on the result.
            updateCompareState();
            // Both grids use the exchange count as their span, so the right grid wraps after
            // exactly one row per symbol.
            topLayoutManager.setSpanCount(topItems.size());
            rightLayoutManager.setSpanCount(topItems.size());
            recyclerViewRight.setAdapter(rightAdapter);
            recyclerViewLeft.setAdapter(iconAdapter);
            rightAdapter.setThreshold(topItems.size());
            // Both flags follow showOrHidePredicted's checked state as it stands at rebuild time.
            rightAdapter.setLimited(showOrHidePredicted.isChecked());
            iconAdapter.setExpanded(showOrHidePredicted.isChecked());
            // The cell listener is installed again on each rebuild. It always reads the tapped row
            // from the adapter's current data, so it matches the order on screen.
            rightAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // Repeat taps within the throttle window are ignored, so only one chart
                    // request and one dialog are opened per burst.
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    List<RightRateModel> data = (List<RightRateModel>) baseQuickAdapter.getData();
                    coin = data.get(i).getCoin();
                    exchange = data.get(i).getEx();
                    type = data.get(i).getType();
                    mPresenter.loadFundingRateChart(data.get(i).getCoin(), type, "h8");
                    // The dialog opens right away with the tapped cell's exchange, coin and type
                    // and the user's language; it does not wait for the chart request.
                    fundingDialog.showFundingDialog(getActivity(), exchange, coin, type, userInfo.getLanguage());
                }
            });

            iconAdapter.setList(leftItems);
            if (compareRates.size() != 0) {
                rightAdapter.setList(compareRates);
            } else {
                rightAdapter.setList(rightItems);
            }
            // The snapshot holds the rows now shown. The next rebuild compares against it, unless
            // a sort, mode or collection change clears it first.
            rightItemsSnapshot.clear();
            rightItemsSnapshot.addAll(rightAdapter.getData());
            // Passing null first drops the old header items before the new ones are set.
            topAdapter.setList(null);
            topAdapter.setList(topItems);
            // The right list is scrolled by the cell index of the same row. For example, row 5
            // with 4 exchanges scrolls the right list to position 20.
            recyclerViewLeft.scrollToPosition(scrollPosition);
            recyclerViewRight.scrollToPosition(scrollPosition * topItems.size());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Empties the cache and both body adapters. The header adapter is left as it is, and
        // refreshTables resets it afterwards.
        marketsCache.clear();
        iconAdapter.setList(null);
        rightAdapter.setList(null);
        iconAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }


    /**
     * Records which row is at the top of the given list into scrollPosition. A list with no
     * children leaves the saved value unchanged.
     */
    private void updateCurrentPage(RecyclerView recyclerView, int i) {
        try {
            if (recyclerView != null) {
                if (recyclerView.getChildCount() > 0) {
                    try {
                        if (i == 0) {
                            // The first attached child is the topmost visible row; its layout
                            // params give its adapter position.
                            scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        } else {
                            scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setFundingRateMarkets(List<FundingRateMarketsModel> fundingRateMarketsModels) {
        // Handles favourite-market data. When the favourites box is checked, the list becomes both
        // fundingRateMarkets (sorted in place) and a copy in allFundingRates (left in server
        // order), and the table is rebuilt from it.
        try {
            if (cbCollection.isChecked()) {
                allFundingRates.clear();
                allFundingRates.addAll(fundingRateMarketsModels);
                fundingRateMarkets = fundingRateMarketsModels;
            }
            if (clickedPosition != -1 && !sortOrder.equals("NONE")) {
                sortByRate(fundingRateMarkets, sortOrder, clickedPosition);
            }
            // The table is only cleared and rebuilt if collection mode is still on. A collection
            // response that arrives after the user has switched back to all markets is dropped.
            if (cbCollection.isChecked()) {
                clearData();
                // Symbols of the favourites, in the current sort order, are kept here and passed
                // on when the add-favourite search screen is opened.
                collectionSymbols.clear();
                for (int i = 0; i < fundingRateMarkets.size(); i++) {
                    collectionSymbols.add(fundingRateMarkets.get(i).getSymbol());
                }
                marketsCache.clear();
                marketsCache.addAll(fundingRateMarkets);
                refreshTables(marketsCache, marginMode);
            }
            // Runs whether or not the table was rebuilt, so the pull-to-refresh spinner always
            // stops when a response arrives.
            refreshLayout.finishRefresh(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    protected MarketPresenter2 initPresenter(MarketPresenter2 marketPresenter2) {
        // The parameter is ignored; a new presenter is returned on each call.
        return new MarketPresenter2();
    }

    @Override
    public void setAllMarketsList(List<AllMarketsModel> buyPrices) {

    }

    @Override
    public void setAllMarketsSorted(List<AllMarketsModel> dataItems) {

    }

    @Override
    public void onQuantityChanged(String coin, int margin) {
        // Switches between coin-margined (0) and USDT-margined (any other value). The check box
        // label is updated, and all sort state is reset, so the table is rebuilt from
        // allFundingRates in server order. Because sortOrder becomes "NONE", the next header click
        // on any column starts at DOWN.
        try {
            marginMode = margin;
            if (margin == 0) {
                //币本位
                cbCoinOrUsdt.setText(coinText);
            } else {
                //U本位
                cbCoinOrUsdt.setText(usdtText);
            }
            // The snapshot is cleared because the old mode's rows do not line up with the new
            // mode's rows.
            rightItemsSnapshot.clear();
            sortOrder = "NONE";
            clickedPosition = -1;
            topAdapter.setSelection(-1, "NONE");
            topAdapter.notifyDataSetChanged();
            refreshTables(allFundingRates, marginMode);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 排序
     *
     * @param list
     * @param sortOrder
     * @param clickedPosition
     */
    public void sortByRate(List<FundingRateMarketsModel> list, String sortOrder, int clickedPosition) {
        // Sorts the markets in place by the rate in header column clickedPosition of the list for
        // the current marginMode. Any other sortOrder value leaves the list unchanged.
        // Collections.sort is stable, so markets with equal rates keep their previous relative
        // order.
        switch (sortOrder) {
            case "UP":
                Collections.sort(list, new Comparator() {

                    @Override
                    public int compare(Object o1, Object o2) {
                        FundingRateMarketsModel e1 = (FundingRateMarketsModel) o1;
                        FundingRateMarketsModel e2 = (FundingRateMarketsModel) o2;
                        if (marginMode == 1) {
                            // An empty rate counts as 1000 in ascending order, so it sorts after
                            // real rates. For example, rates 0.01, empty and -0.02 order as -0.02,
                            // 0.01, empty.
                            double rate1 = 1000;
                            double rate2 = 1000;
                            // The column index is taken from each market's own list, so the sort
                            // assumes every market lists its exchanges in the same order as the
                            // first market, which built the header.
                            if (!TextUtils.isEmpty(e1.getUMarginList().get(clickedPosition).getRate())) {
                                rate1 = Double.parseDouble(e1.getUMarginList().get(clickedPosition).getRate());
                            }
                            if (!TextUtils.isEmpty(e2.getUMarginList().get(clickedPosition).getRate())) {
                                rate2 = Double.parseDouble(e2.getUMarginList().get(clickedPosition).getRate());
                            }
                            if (rate1 < rate2) {
                                return -1;
                            } else if (rate1 == rate2) {
                                return 0;
                            } else {
                                return 1;
                            }
                        } else {
                            double rate1 = 1000;
                            double rate2 = 1000;
                            if (!TextUtils.isEmpty(e1.getCMarginList().get(clickedPosition).getRate())) {
                                rate1 = Double.parseDouble(e1.getCMarginList().get(clickedPosition).getRate());
                            }
                            if (!TextUtils.isEmpty(e2.getCMarginList().get(clickedPosition).getRate())) {
                                rate2 = Double.parseDouble(e2.getCMarginList().get(clickedPosition).getRate());
                            }
                            if (rate1 < rate2) {
                                return -1;
                            } else if (rate1 == rate2) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }

                    }
                });
                break;
            case "DOWN":
                Collections.sort(list, new Comparator() {

                    @Override
                    public int compare(Object o1, Object o2) {
                        FundingRateMarketsModel e1 = (FundingRateMarketsModel) o1;
                        FundingRateMarketsModel e2 = (FundingRateMarketsModel) o2;
                        if (marginMode == 1) {
                            // In descending order an empty rate counts as -1000, so empty cells
                            // again go to the end; 0.01, empty and -0.02 order as 0.01, -0.02,
                            // empty.
                            double rate1 = -1000;
                            double rate2 = -1000;
                            if (!TextUtils.isEmpty(e1.getUMarginList().get(clickedPosition).getRate())) {
                                rate1 = Double.parseDouble(e1.getUMarginList().get(clickedPosition).getRate());
                            }
                            if (!TextUtils.isEmpty(e2.getUMarginList().get(clickedPosition).getRate())) {
                                rate2 = Double.parseDouble(e2.getUMarginList().get(clickedPosition).getRate());
                            }
                            // The signs are reversed from the ascending comparator, so a larger
                            // rate returns -1 and comes first.
                            if (rate1 > rate2) {
                                return -1;
                            } else if (rate1 == rate2) {
                                return 0;
                            } else {
                                return 1;
                            }
                        } else {
                            double rate1 = -1000;
                            double rate2 = -1000;
                            if (!TextUtils.isEmpty(e1.getCMarginList().get(clickedPosition).getRate())) {
                                rate1 = Double.parseDouble(e1.getCMarginList().get(clickedPosition).getRate());
                            }
                            if (!TextUtils.isEmpty(e2.getCMarginList().get(clickedPosition).getRate())) {
                                rate2 = Double.parseDouble(e2.getCMarginList().get(clickedPosition).getRate());
                            }
                            if (rate1 > rate2) {
                                return -1;
                            } else if (rate1 == rate2) {
                                return 0;
                            } else {
                                return 1;
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * resumed tracks onResume/onPause, userVisible tracks setUserVisibleHint, and visible tracks
     * onVisibilityChanged. Loading, polling and page tracking each need a particular combination
     * of these flags. firstResume makes the first load happen once.
     */
    private boolean resumed = false;
    private boolean userVisible = false;
    private boolean firstResume = true;
    private TabViewModel tabViewModel;
    private boolean visible = false;

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The page is reported only when it becomes visible while it is also resumed and the
        // user-visible hint is set.
        this.visible = visible;
        if (visible){
            try {
                if (resumed && userVisible) {
                    if (appHelper != null) {
                        appHelper.trackPage("home_fundingrate", false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setFundingRateUpdates(List<FundingRateMarketsModel> fundingRateMarketsModels) {
        // Handles all-market data. It mirrors setFundingRateMarkets: the list is kept only while
        // the favourites box is unchecked, so an all-markets response arriving after switching to
        // favourites is dropped.
        try {
            if (!cbCollection.isChecked()) {
                allFundingRates.clear();
                allFundingRates.addAll(fundingRateMarketsModels);
                fundingRateMarkets = fundingRateMarketsModels;
            }
            if (clickedPosition != -1 && !sortOrder.equals("NONE")) {
                sortByRate(fundingRateMarkets, sortOrder, clickedPosition);
            }
            if (!cbCollection.isChecked()) {
                //取所有数据的币种
                if (fundingRateMarkets != null && fundingRateMarkets.size() > 0) {
                    // allSymbols is filled from the first non-empty response only; later responses
                    // do not add newly listed symbols.
                    if (allSymbols.size() == 0) {
                        for (int i = 0; i < fundingRateMarkets.size(); i++) {
                            allSymbols.add(fundingRateMarkets.get(i).getSymbol());
                        }
                    }
                    marketsCache.clear();
                    marketsCache.addAll(fundingRateMarkets);
                    refreshTables(marketsCache, marginMode);
                }
            }
            refreshLayout.finishRefresh(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_rate;
    }

    @Override
    public void setAllMarketsFiltered(List<AllMarketsModel> dataItems) {

    }

    @Override
    public void setAllMarketsRanked(ArrayList<AllMarketsModel> allMarketsRanked) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Registers this fragment with its parent HomeListFragment; onDestroyView removes it
            // again.
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Resources resources = getResources();
        // Colours and drawables are chosen once from the night-mode flag; the controls below all
        // take these values.
        if (MyApplication.isNightMode) {
            textColor = resources.getColor(R.color.fff);
            selectBgRes = R.drawable.shape_select_fr_n;
            dividerColor = "#23252E";
            sortBgRes = R.drawable.shape_sort_item_n;
            llCollection.setBackgroundResource(R.drawable.shape_sort_item_n);
            tvCoinLine.setBackgroundResource(R.color.coin_line);
            cbCollection.setButtonDrawable(R.drawable.tab_collection_selector);
            cbCollection.setTextColor(getResources().getColor(R.color.fff));
        } else {
            selectBgRes = R.drawable.shape_select_fr;
            textColor = resources.getColor(R.color.OOO);
            dividerColor = "#EBEBEB";
            sortBgRes = R.drawable.shape_sort_item;
            tvCoinLine.setBackgroundResource(R.color.EBEBEB);
            cbCollection.setButtonDrawable(R.drawable.tab_collection_selector_w);
            cbCollection.setTextColor(getResources().getColor(R.color.OOO));
            llCollection.setBackgroundResource(R.drawable.shape_sort_item);
        }
        showOrHidePredicted.setBackgroundResource(sortBgRes);
        cbCoinOrUsdt.setBackgroundResource(sortBgRes);
        cbInterestArbitrage.setBackgroundResource(sortBgRes);


        showOrHidePredicted.setTextColor(textColor);
        cbCoinOrUsdt.setTextColor(textColor);
        cbInterestArbitrage.setTextColor(textColor);


        rb0.setTextColor(textColor);
        rb1.setTextColor(textColor);
        rb7.setTextColor(textColor);
        rb30.setTextColor(textColor);
        rb365.setTextColor(textColor);

        rb0.setBackgroundResource(selectBgRes);
        rb1.setBackgroundResource(selectBgRes);
        rb7.setBackgroundResource(selectBgRes);
        rb30.setBackgroundResource(selectBgRes);
        rb365.setBackgroundResource(selectBgRes);

        // This fragment is registered as the data listener and as the margin-mode listener;
        // onQuantityChanged is the callback for the mode.
        ListenerHub.setDataListener(this);

        //设置合约币本位或者U本位的监听
        ListenerHub.setQuantityListener(this);

        //设置周期监听
        setupDateListener();

        // Must come after the night-mode branch, since it reads dividerColor, and before any
        // response, since refreshTables uses the adapters and layout managers it creates.
        initAdapters();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCollectionData();
                // The spinner is released after 2000 ms even if no response comes; a response
                // stops it earlier through finishRefresh(true).
                refreshLayout.finishRefresh(2000);
            }
        });
        // The ViewModel is scoped to the activity, so the polling Runnable reads the tab state
        // shared with sibling screens.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    @Override
    public void showFundRateChart(FundRateChartModel fundRateChartsModel) {
        // The chart model is passed through ListenerHub, not drawn here.
        ListenerHub.notifyFundRate(fundRateChartsModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code used whenever the login screen is opened. On return, favourites
        // mode is turned on only if the user is now logged in, and the matching data is loaded.
        if (requestCode == 666) {
            if (userInfo.isLoggedIn()) {
                cbCollection.setChecked(true);
                rlAddFavorites.setVisibility(View.VISIBLE);
            } else {
                cbCollection.setChecked(false);
                rlAddFavorites.setVisibility(View.GONE);
            }
            loadCollectionData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound after the base class inflates the layout; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (getParentFragment() instanceof HomeListFragment) {
            ((HomeListFragment) getParentFragment()).removeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Stops polling while paused. onResume or setUserVisibleHint posts the Runnable again.
            resumed = false;
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            resumed = true;
            // A logged-out user cannot stay in favourites mode, so the box is cleared and the
            // add-favourite row is hidden.
            if (!userInfo.isLoggedIn()) {
                cbCollection.setChecked(false);
                rlAddFavorites.setVisibility(View.GONE);
            }
            if (rightAdapter != null) {
                // Adapter colours are applied again on each resume.
                rightAdapter.initColors();
            }
            if (userVisible && resumed) {
                // The first load waits until the fragment is both resumed and user-visible.
                // Whichever of onResume or setUserVisibleHint sees both first does it once.
                if (firstResume) {
                    loadCollectionData();
                    firstResume = false;
                }
                if (refreshRunnable != null) {
                    handler.postDelayed(refreshRunnable, 20000);
                }
                if (visible && appHelper != null) {
                    appHelper.trackPage("home_fundingrate", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.cb_CoinOrUsdt,
            R.id.cb_InterestArbitrage,
            R.id.frSelectButton,
            R.id.showOrHidePredicted,
            R.id.cb_collection,
            R.id.tv_AddFavorite})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.cb_CoinOrUsdt:
                    if (ClickThrottle.isRepeatTimed(R.id.cb_CoinOrUsdt)) return;
                    coinUsdtDialog.showDialog(getActivity(), marginMode);
                    break;
                case R.id.cb_InterestArbitrage:
                    if (ClickThrottle.isRepeatTimed(R.id.cb_InterestArbitrage)) return;
                    try {
                        openActivity(InterestArbitrageActivity.class);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                case R.id.frSelectButton:
                    // The select button toggles its own state and mirrors it into
                    // showOrHidePredicted. refreshTables reads that box for the predicted-rate
                    // flags.
                    if(frSelectButton.isSelected()) {
                        frSelectButton.setSelected(false);
                        showOrHidePredicted.setChecked(false);
                    }else {
                        frSelectButton.setSelected(true);
                        showOrHidePredicted.setChecked(true);
                    }
                    // Rebuilt from the rows of the current mode in the order the header shows.
                    refreshTables(sortOrder.equals("NONE") ? allFundingRates : fundingRateMarkets, marginMode);
                    break;
                case R.id.showOrHidePredicted:
                    if (showOrHidePredicted.isChecked()) {
                        showOrHidePredicted.setText(hidePredictedText);
                    } else {
                        showOrHidePredicted.setText(showPredictedText);
                    }
                    refreshTables(sortOrder.equals("NONE") ? allFundingRates : fundingRateMarkets, marginMode);
                    break;
                case R.id.cb_collection:
                    // A CheckBox has already toggled when its click is handled, so isChecked gives
                    // the new state. The snapshot is cleared because the next rows come from a
                    // different list.
                    rightItemsSnapshot.clear();
                    if (cbCollection.isChecked()) {
                        //展示收藏数据
                        if (userInfo.isLoggedIn()) {
                            mPresenter.loadCollectionFundingRates();
                            rlAddFavorites.setVisibility(View.VISIBLE);
                        } else {
                            // Not logged in: the login screen opens with code 666 and
                            // onActivityResult sets the box from the login result.
                            startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
                        }
                    } else {
                        mPresenter.loadFundingRateMarkets();
                        rlAddFavorites.setVisibility(View.GONE);
                    }
                    break;
                case R.id.tv_AddFavorite:
                    //添加币种
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    if (userInfo.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                        // The current favourite symbols go to the search screen under
                        // "collectionSymbol", with type "fr".
                        intent.putStringArrayListExtra("collectionSymbol", collectionSymbols);
                        intent.putExtra("type", "fr");

                        startActivity(intent);
                    } else {
                        startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Polling and the one-time first load start only when the hint turns visible while
        // resumed; in any other case the Runnable is removed.
        userVisible = isVisibleToUser;
        if (isVisibleToUser && resumed) {
            try {
                if (firstResume) {
                    loadCollectionData();
                    firstResume = false;
                }
                if (refreshRunnable != null) {
                    handler.postDelayed(refreshRunnable, 20000);
                }
                if (visible){
                    if (appHelper != null) {
                        appHelper.trackPage("home_fundingrate", false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (handler != null) {
                    handler.removeCallbacks(refreshRunnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
