/*
 * Shows a grid of funding rates, with one row per coin symbol and one column per exchange, under a
 * header row of exchange columns and beside a symbol column that scrolls in step with the grid.
 * Market data arrives from MarketPresenter2 through the view callbacks. It is kept both as an
 * arrival-order copy and as a list that column sorting reorders, and fillRecyclerData flattens it
 * into the three adapters. A 20-second main-thread loop, started on resume and stopped on pause,
 * reloads either the full market list or the collection list, depending on the collection
 * checkbox. Margin type, predicted-rate visibility and column sort each end in a refill, the date
 * filter only redraws, and each refill marks rates that rose or fell against the previous fill.
 */
package com.fenlezo.androidapp.app.data.fragment;




import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.home.view.FundRateChartView;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.FundingRatesDialog;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.app.market.adapter.IconAdapter;
import com.fenlezo.androidapp.app.market.adapter.RightRateAdapter;
import com.fenlezo.androidapp.app.market.adapter.TopRateAdapter;
import com.fenlezo.androidapp.app.market.dialog.CoinUsdtDialog;
import com.fenlezo.androidapp.app.market.fragment.InterestArbitrageActivity;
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

import app.market.presenter.MarketPresenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.market.listener.FundingRateMarketsView;

import app.callback.ListenerHub;
import app.callback.QuantityCallback;
import app.callback.ChartDataListener;

import app.util.ClickThrottle;

/**
 * Serves as the presenter's view and chart view and registers itself with ListenerHub in initData;
 * the presenter and ListenerHub call back into the overridden methods below, which refill the
 * grid, clear it or forward data.
 */
public class FundingRates2Fragment extends BaseFragment<MarketPresenter2> implements QuantityCallback, FundingRateMarketsView, FundRateChartView, ChartDataListener {
    /**
     * Theme-dependent values chosen in initData: a text color, plus drawable resource ids for the
     * date buttons and the option checkboxes.
     */
    private int textColor;
    private int selectBackground;
    private int sortItemBackground;
    @BindView(R.id.frSelectButton)
    FrSelectButton frSelectButton;
    @BindView(R.id.showOrHidePredicted)
    CheckBox showOrHidePredicted;
    @BindView(R.id.cb_CoinOrUsdt)
    CheckBox cbCoinOrUsdt;
    @BindView(R.id.cb_InterestArbitrage)
    CheckBox cbInterestArbitrage;
    /**
     * List most recently received from the presenter, held by reference rather than copied, so
     * sortByRate reorders the caller's list in place; it is the display source whenever a sort is
     * active.
     */
    private List<FundingRateMarketsModel> fundingRates;
    @BindView(R.id.recyclerView_t)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView_r)
    RecyclerView recyclerViewRight;
    @BindView(R.id.recyclerView_l)
    RecyclerView recyclerViewLeft;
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
    @BindView(R.id.ll_date)
    RadioGroup llDate;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_coin_line)
    TextView tvCoinLine;
    @BindView(R.id.cb_collection)
    CheckBox cbCollection;
    @BindView(R.id.rl_AddFavorite)
    RelativeLayout rlAddFavorites;
    @BindView(R.id.tv_AddFavorite)
    TextView tvAddFavorites;
    private TopRateAdapter topRateAdapter;
    private IconAdapter iconAdapter;
    private RightRateAdapter rightRateAdapter;
    private MyGridLayoutManager topLayoutManager;
    private MyGridLayoutManager rightLayoutManager;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    private String showPredictedText;
    private String hidePredictedText;
    private String coinText;
    private String usdtText;
    /**
     * Working lists rebuilt on every fillRecyclerData call: one header cell per exchange, one left
     * cell per symbol, and one right cell per symbol-exchange pair in row-major order.
     */
    private List<TopModel> topModels = new ArrayList<>();
    private List<TopModel> leftModels = new ArrayList<>();
    private List<RightRateModel> rightModels = new ArrayList<>();
    /**
     * Right-grid models of the previous fill; compareRates pairs them with the new models only by
     * index, so actions that reorder or swap the grid clear it first to avoid marking unrelated
     * cells.
     */
    private List<RightRateModel> rightModelsSnapshot = new ArrayList<>();
    /**
     * Copy of the rows of the last load, filled into the grid. It is emptied by clearData before
     * each collection load.
     */
    private List<FundingRateMarketsModel> fundingRateMarketsCopy = new ArrayList<>();
    /**
     * Hex color string parsed by Color.parseColor for the dividers; initData must set it before
     * initRecyclerViews runs, because parsing null throws.
     */
    private String dividerColor;
    @BindView(R.id.title)
    FrameLayout title;
    private ArrayList<String> coinSymbols = new ArrayList<>();
    private ArrayList<String> collectionSymbols = new ArrayList<>();
    private CoinUsdtDialog coinUsdtDialog = new CoinUsdtDialog();
    /**
     * Selects the margin list: 0 shows each model's C list, and the default 1 shows the U list.
     */
    private int marginType = 1;
    /**
     * Index of the left list's first visible row, restored after each refill; the right grid is
     * scrolled to this index times the column count.
     */
    private int scrollPosition = 0;
    /**
     * Value handed to the rate adapter's multiplier; the default 1 matches the rb_0 button.
     */
    private int dateRangeDays = 1;
    private String selectedCoin;
    private String selectedExchange;
    private String selectedType;
    /**
     * Filled by compareRates with the same model objects as rightModels, and only when the
     * previous snapshot had the same size; a non-empty list tells fillRecyclerData that comparison
     * flags were set.
     */
    private List<RightRateModel> comparedRightModels = new ArrayList<>();
    /**
     * Header column of the active sort, or -1 for none; previousPosition keeps the last clicked
     * column, so a repeat click advances the sort state instead of restarting it.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;
    /**
     * One of "NONE", "DOWN" or "UP", matching the cases in sortByRate.
     */
    private String sortState = "NONE";
    /**
     * Copy of the latest full list in arrival order; it is never sorted, so it is the display
     * source when sortState is NONE and when the margin type changes.
     */
    private List<FundingRateMarketsModel> allFundingRates = new ArrayList<>();
    private FundingRatesDialog fundingRatesDialog = new FundingRatesDialog();
    /**
     * Main-looper handler, so each refreshTask run and the presenter call it makes start on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Self-rescheduling loop: each run first posts itself again 20000 ms later and then reloads.
     * onResume calls run directly, and onPause removes the pending post, which stops the chain.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 20000L);
            refreshData();
        }
    };
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    // Marks each rate as up (1), down (2) or unchanged (0) against the previous snapshot.
    private void compareRates() {
        // When the counts match, each cell is paired with the snapshot cell at the same index;
        // with 3 exchanges, index 4 is the second symbol's second exchange in both lists. Pairing
        // is by position, not by coin or exchange.
        if (rightModelsSnapshot != null && rightModelsSnapshot.size() == rightModels.size()) {
            for (int i = 0; i < rightModels.size(); i++) {
                String currentRate = rightModels.get(i).getRate();
                String oldRate = rightModelsSnapshot.get(i).getRate();
                
                String currentPredictedRate = rightModels.get(i).getPredictedRate();
                String oldPredictedRate = rightModelsSnapshot.get(i).getPredictedRate();
                
                // A cell whose current or previous rate is empty gets no compare flag; a
                // non-numeric rate string throws NumberFormatException, which reaches the catch in
                // fillRecyclerData.
                if (!TextUtils.isEmpty(currentRate) && !TextUtils.isEmpty(oldRate)) {
                    double currentRateValue = Double.parseDouble(currentRate);
                    double oldRateValue = Double.parseDouble(oldRate);
                    
                    if (currentRateValue > oldRateValue) {
                        rightModels.get(i).setCompare(1);
                    } else if (currentRateValue < oldRateValue) {
                        rightModels.get(i).setCompare(2);
                    } else {
                        rightModels.get(i).setCompare(0);
                    }
                }

                // The predicted rate is compared on its own. For example, a current rate of 0.01
                // against an old 0.02 sets compare to 2, while an empty predicted rate leaves
                // predictedCompare unset.
                if (!TextUtils.isEmpty(oldPredictedRate) && !TextUtils.isEmpty(currentPredictedRate)) {
                    double currentPredictedRateValue = Double.parseDouble(currentPredictedRate);
                    double oldPredictedRateValue = Double.parseDouble(oldPredictedRate);
                    
                    if (currentPredictedRateValue > oldPredictedRateValue) {
                        rightModels.get(i).setPredictedCompare(1);
                    } else if (currentPredictedRateValue < oldPredictedRateValue) {
                        rightModels.get(i).setPredictedCompare(2);
                    } else {
                        rightModels.get(i).setPredictedCompare(0);
                    }
                }
                
                // Every cell is added when the sizes match, even one whose rates were empty.
                comparedRightModels.add(rightModels.get(i));
            }
            return;
        }
        // On a count mismatch nothing is flagged; fillRecyclerData then reloads the snapshot from
        // the new data, so comparison resumes on the following fill.
        rightModelsSnapshot.clear();
    }

    /**
     * Picks the load by the collection checkbox; the result comes back asynchronously through the
     * view callbacks below.
     */
    private void refreshData() {
        if (cbCollection.isChecked()) {
            presenter.loadCollectionFundingRates();
        } else {
            presenter.loadFundingRateMarkets();
        }
    }

    /**
     * Maps each date button to a multiplier for the rate adapter and forces a full redraw; nothing
     * is reloaded or resorted. For example, rb_7 sets 21 and rb_365 sets 1095. The listener uses
     * rightRateAdapter, which initRecyclerViews creates right after this.
     */
    private void initDateFilter() {
        llDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_0:
                        dateRangeDays = 1;
                        break;
                    case R.id.rb_1:
                        dateRangeDays = 3;
                        break;
                    case R.id.rb_7:
                        dateRangeDays = 21;
                        break;
                    case R.id.rb_30:
                        dateRangeDays = 90;
                        break;
                    case R.id.rb_365:
                        dateRangeDays = 1095;
                        break;
                }
                rightRateAdapter.setMultiplier(dateRangeDays);
                rightRateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the three adapters, the header sort handler and the grid layout managers, and links
     * the vertical scrolling of the symbol column and the rate grid. The span counts of 1 set here
     * are replaced by the exchange count on every fill.
     */
    private void initRecyclerViews() {
        showPredictedText = getString(R.string.Show_Predicted);
        hidePredictedText = getString(R.string.Hide_Predicted);
        coinText = getString(R.string.Coin_M);
        usdtText = getString(R.string.USDT_USD);
        iconAdapter = new IconAdapter(getActivity());
        rightRateAdapter = new RightRateAdapter(getActivity());
        topRateAdapter = new TopRateAdapter(getActivity());
        topRateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                selectedPosition = i;
                // Clicking the same column cycles NONE -> DOWN -> UP -> NONE
                if (selectedPosition == previousPosition) {
                    if (sortState.equals("NONE")) {
                        sortState = "DOWN";
                    } else if (sortState.equals("DOWN")) {
                        sortState = "UP";
                    } else if (sortState.equals("UP")) {
                        sortState = "NONE";
                    }
                } else {
                    // A click on a new column always starts at DOWN and drops the previous
                    // column's direction.
                    sortState = "DOWN";
                }
                topRateAdapter.setSelection(i, sortState);
                baseQuickAdapter.notifyDataSetChanged();
                previousPosition = selectedPosition;
                // The grid order is about to change, so the snapshot is dropped to keep
                // compareRates from pairing cells across different orders.
                rightModelsSnapshot.clear();
                if (!sortState.equals("NONE")) {
                    // Sorting reorders fundingRates in place and shows it. Returning to NONE shows
                    // allFundingRates, which keeps arrival order, so the unsorted view comes back
                    // without a reload.
                    sortByRate(fundingRates, sortState, i);
                    fillRecyclerData(fundingRates, marginType);
                    return;
                }
                fillRecyclerData(allFundingRates, marginType);
            }
        });
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // Color.parseColor needs dividerColor already set by initData.
        recyclerViewLeft.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewLeft.setLayoutManager(myGridLayoutManager);
        recyclerViewLeft.setAdapter(iconAdapter);
        recyclerViewTop.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewRight.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewTop.setLayoutManager(topLayoutManager);
        recyclerViewTop.setAdapter(topRateAdapter);
        rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewRight.setLayoutManager(rightLayoutManager);
        recyclerViewRight.setAdapter(rightRateAdapter);



        // Keep the left and right lists scrolling together
        final RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];
        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's listener is removed during scrollBy so the mirrored scroll does
                // not call back and bounce between the lists, then it is re-added. Because dy is
                // in pixels, the lists stay aligned only while a symbol row and a grid row have
                // the same height.
                recyclerViewRight.removeOnScrollListener(listeners[1]);
                recyclerViewRight.scrollBy(dx, dy);
                recyclerViewRight.addOnScrollListener(listeners[1]);

                updateScrollPosition(recyclerViewLeft, 0);
            }
        };
        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerViewLeft.removeOnScrollListener(listeners[0]);
                recyclerViewLeft.scrollBy(dx, dy);
                recyclerViewLeft.addOnScrollListener(listeners[0]);

                // scrollPosition is recorded from the left list's first visible row, whichever list
                // is scrolled. It is restored after every refill.
                updateScrollPosition(recyclerViewLeft, 0);
            }
        };
        recyclerViewLeft.addOnScrollListener(listeners[0]);
        recyclerViewRight.addOnScrollListener(listeners[1]);
    }


    /**
     * Returns a fragment with an empty argument Bundle.
     */
    public static FundingRates2Fragment newInstance() {
        Bundle args = new Bundle();
        FundingRates2Fragment fragment = new FundingRates2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flattens the models into the three adapters. Columns come from the first model's margin
     * list, while each model adds one symbol cell and one grid cell per entry in its own list, so
     * the grid lines up only when every model has as many entries as the first. For example, 3
     * symbols with 4 exchanges give 4 header cells, span count 4 and 12 grid cells. An empty list
     * throws at get(0) after the working lists are cleared; the catch prints the exception, and
     * the adapters keep their previous data.
     */
    private void fillRecyclerData(List<FundingRateMarketsModel> fundingRateMarketsModels, int type) {
        try {
            topModels.clear();
            leftModels.clear();
            rightModels.clear();
            comparedRightModels.clear();
            // Type 0 reads the C lists and tags cells "C"; any other value reads the U lists and
            // tags them "U", and that tag is later sent with the chart request.
            if (type == 0) {
                for (int i = 0; i < fundingRateMarketsModels.get(0).getCMarginList().size(); i++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(fundingRateMarketsModels.get(0).getCMarginList().get(i).getExchangeName());
                    topModel.setPic(fundingRateMarketsModels.get(0).getCMarginList().get(i).getExchangeLogo());
                    topModels.add(topModel);
                }
                for (int i = 0; i < fundingRateMarketsModels.size(); i++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(fundingRateMarketsModels.get(i).getSymbol());
                    topModel.setPic(fundingRateMarketsModels.get(i).getSymbolLogo());
                    leftModels.add(topModel);
                    for (int j = 0; j < fundingRateMarketsModels.get(i).getCMarginList().size(); j++) {
                        RightRateModel rightRateModel = new RightRateModel();
                        rightRateModel.setType("C");
                        rightRateModel.setCoin(fundingRateMarketsModels.get(i).getSymbol());
                        rightRateModel.setEx(fundingRateMarketsModels.get(i).getCMarginList().get(j).getExchangeName());
                        rightRateModel.setRate(fundingRateMarketsModels.get(i).getCMarginList().get(j).getRate());
                        rightRateModel.setPredictedRate(fundingRateMarketsModels.get(i).getCMarginList().get(j).getPredictedRate());
                        rightModels.add(rightRateModel);
                    }
                }
            } else {
                for (int i = 0; i < fundingRateMarketsModels.get(0).getUMarginList().size(); i++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(fundingRateMarketsModels.get(0).getUMarginList().get(i).getExchangeName());
                    topModel.setPic(fundingRateMarketsModels.get(0).getUMarginList().get(i).getExchangeLogo());
                    topModels.add(topModel);
                }
                for (int i = 0; i < fundingRateMarketsModels.size(); i++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(fundingRateMarketsModels.get(i).getSymbol());
                    topModel.setPic(fundingRateMarketsModels.get(i).getSymbolLogo());
                    leftModels.add(topModel);
                    for (int j = 0; j < fundingRateMarketsModels.get(i).getUMarginList().size(); j++) {
                        RightRateModel rightRateModel = new RightRateModel();
                        rightRateModel.setCoin(fundingRateMarketsModels.get(i).getSymbol());
                        rightRateModel.setType("U");
                        rightRateModel.setEx(fundingRateMarketsModels.get(i).getUMarginList().get(j).getExchangeName());
                        rightRateModel.setRate(fundingRateMarketsModels.get(i).getUMarginList().get(j).getRate());
                        rightRateModel.setPredictedRate(fundingRateMarketsModels.get(i).getUMarginList().get(j).getPredictedRate());
                        rightModels.add(rightRateModel);
                    }
                }
            }

            // Runs after rightModels is rebuilt and before the snapshot is replaced, so new cells
            // are compared against the previous fill.
            compareRates();
            
            // Header and grid both use one column per exchange, so grid index i sits in row i
            // divided by the column count.
            topLayoutManager.setSpanCount(topModels.size());
            rightLayoutManager.setSpanCount(topModels.size());
            recyclerViewRight.setAdapter(rightRateAdapter);
            recyclerViewLeft.setAdapter(iconAdapter);
            rightRateAdapter.setThreshold(topModels.size());
            topRateAdapter.setList(null);
            topRateAdapter.setList(topModels);
            // Both adapters receive the predicted-rate checkbox state here, so toggling it takes
            // effect only through a refill like this one.
            rightRateAdapter.setLimited(showOrHidePredicted.isChecked());
            iconAdapter.setExpanded(showOrHidePredicted.isChecked());
            iconAdapter.setList(leftModels);
            // comparedRightModels holds the same objects as rightModels, so either branch shows
            // the same cells; it is non-empty only when compareRates actually compared.
            if (comparedRightModels.size() != 0) {
                rightRateAdapter.setList(comparedRightModels);
            } else {
                rightRateAdapter.setList(rightModels);
            }

            // The snapshot keeps the model objects now on screen; the next fill builds new
            // objects, so these old rates stay intact for comparison.
            rightModelsSnapshot.clear();
            rightModelsSnapshot.addAll(rightRateAdapter.getData());

            // Restores the saved row. With 4 columns, a saved row 5 scrolls the grid to cell 20,
            // the first cell of that row.
            recyclerViewLeft.scrollToPosition(scrollPosition);
            recyclerViewRight.scrollToPosition(scrollPosition * topModels.size());
            
            // Registered again on every fill; it reads the clicked cell from the adapter's data at
            // click time, so it follows the current order.
            rightRateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // ClickThrottle drops repeated taps per view id.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    List<?> dataList = baseQuickAdapter.getData();
                    selectedCoin = ((RightRateModel) dataList.get(i)).getCoin();
                    selectedExchange = ((RightRateModel) dataList.get(i)).getEx();
                    selectedType = ((RightRateModel) dataList.get(i)).getType();

                    // Requests chart data for the cell's coin and margin tag with the fixed "h8"
                    // argument while the dialog opens; the result arrives in showFundRateChart.
                    presenter.loadFundingRateChart(((RightRateModel) dataList.get(i)).getCoin(), selectedType, "h8");
                    fundingRatesDialog.showFundingDialog(
                            getActivity(), 
                            selectedExchange, 
                            selectedCoin, 
                            selectedType, 
                            userInfo.getUserSetting()
                    );
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the stored copy and the symbol and rate adapters; the exchange header keeps its
     * cells.
     */
    private void clearData() {
        fundingRateMarketsCopy.clear();
        iconAdapter.setList(null);
        rightRateAdapter.setList(null);
        iconAdapter.notifyDataSetChanged();
        rightRateAdapter.notifyDataSetChanged();
    }

    /**
     * Both scroll listeners call this with direction 0, which stores the adapter position of the
     * list's first attached child in scrollPosition. It returns without change when the list is
     * null or has no children, and any exception while reading the position is ignored.
     */
    private void updateScrollPosition(RecyclerView recyclerView, int direction) {
        if (recyclerView == null) {
            return;
        }
        try {
            if (recyclerView.getChildCount() <= 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (direction == 0) {
                // getChildAt(0) is the first laid-out child, which may be partly scrolled off the
                // top.
                android.view.View firstVisibleView = recyclerView.getChildAt(0);
                if (firstVisibleView != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstVisibleView.getLayoutParams();
                    scrollPosition = layoutParams.getViewAdapterPosition();
                }
            } else {
                android.view.View firstVisibleView = recyclerView.getChildAt(0);
                if (firstVisibleView != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) firstVisibleView.getLayoutParams();
                    int position = layoutParams.getViewAdapterPosition();
                    scrollPosition = position / 6;
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * The all-markets callbacks of FundingRateMarketsView are not used here and ignore their
     * input.
     */
    @Override
    public void setAllMarketsList(List<AllMarketsModel> list) { }

    @Override
    public void setAllMarketsSorted(List<AllMarketsModel> list) { }

    @Override
    public void setAllMarketsFiltered(List<AllMarketsModel> list) { }

    @Override
    public void setAllMarketsRanked(ArrayList<AllMarketsModel> splList) { }

    /**
     * Handles a full-market update. Outside collection mode it replaces both the arrival-order
     * copy and the sort source, reapplies an active sort and refills the grid. In collection mode
     * it only reapplies the sort to the current list and leaves the grid untouched. finishRefresh
     * runs in both modes.
     */
    @Override
    public void setFundingRateUpdates(List<FundingRateMarketsModel> rates) {
        try {
            if (!cbCollection.isChecked()) {
                allFundingRates.clear();
                allFundingRates.addAll(rates);
                fundingRates = rates;
            }
            if (selectedPosition != -1 && !sortState.equals("NONE")) {
                sortByRate(fundingRates, sortState, selectedPosition);
            }
            if (!cbCollection.isChecked()) {
                // A null or empty update leaves the current grid in place and never reaches
                // fillRecyclerData's get(0).
                if (fundingRates != null && fundingRates.size() > 0) {
                    if (coinSymbols.size() == 0) {
                        for (int i = 0; i < fundingRates.size(); i++) {
                            coinSymbols.add(fundingRates.get(i).getSymbol());
                        }
                    }
                    // The grid is filled from the copy, so the list given to fillRecyclerData is a
                    // separate list from fundingRates.
                    fundingRateMarketsCopy.clear();
                    fundingRateMarketsCopy.addAll(fundingRates);
                    fillRecyclerData(fundingRateMarketsCopy, marginType);
                }
                
            }
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Always builds a new MarketPresenter2; the rootPresenter argument is not used.
     */
    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 rootPresenter) {
        return new MarketPresenter2();
    }


    /**
     * Sorts the list in place by the rate at one column index of each model's margin list, chosen
     * by marginType (1 for U, otherwise C), so every model needs an entry at that index. UP is
     * ascending and DOWN descending. Empty rates count as 1000.0 for UP and -1000.0 for DOWN, so
     * while real rates stay inside that range they sort last either way. For example, rates 0.01,
     * empty and -0.02 give -0.02, 0.01, empty for UP and 0.01, -0.02, empty for DOWN. NONE leaves
     * the order as it is.
     */
    public void sortByRate(List<FundingRateMarketsModel> splList, String sortType, int selectedExchangeIndex) {
        switch (sortType) {
            case "UP":
                Collections.sort(splList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        FundingRateMarketsModel m1 = (FundingRateMarketsModel) o;
                        FundingRateMarketsModel m2 = (FundingRateMarketsModel) t1;
                        if (marginType == 1) {
                            double rate1 = !TextUtils.isEmpty(m1.getUMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m1.getUMarginList().get(selectedExchangeIndex).getRate()) : 1000.0;
                            double rate2 = !TextUtils.isEmpty(m2.getUMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m2.getUMarginList().get(selectedExchangeIndex).getRate()) : 1000.0;
                            // Returns 0 for equal rates, and Collections.sort is stable, so
                            // symbols with equal rates keep their relative order.
                            return rate1 < rate2 ? -1 : (rate1 == rate2 ? 0 : 1);
                        } else {
                            double rate1 = !TextUtils.isEmpty(m1.getCMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m1.getCMarginList().get(selectedExchangeIndex).getRate()) : 1000.0;
                            double rate2 = !TextUtils.isEmpty(m2.getCMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m2.getCMarginList().get(selectedExchangeIndex).getRate()) : 1000.0;
                            return rate1 < rate2 ? -1 : (rate1 == rate2 ? 0 : 1);
                        }
                    }
                });
                break;
            case "DOWN":
                Collections.sort(splList, new Comparator() {
                    @Override
                    public int compare(Object o, Object t1) {
                        FundingRateMarketsModel m1 = (FundingRateMarketsModel) o;
                        FundingRateMarketsModel m2 = (FundingRateMarketsModel) t1;
                        if (marginType == 1) {
                            double rate1 = !TextUtils.isEmpty(m1.getUMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m1.getUMarginList().get(selectedExchangeIndex).getRate()) : -1000.0;
                            double rate2 = !TextUtils.isEmpty(m2.getUMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m2.getUMarginList().get(selectedExchangeIndex).getRate()) : -1000.0;
                            return rate1 > rate2 ? -1 : (rate1 == rate2 ? 0 : 1);
                        } else {
                            double rate1 = !TextUtils.isEmpty(m1.getCMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m1.getCMarginList().get(selectedExchangeIndex).getRate()) : -1000.0;
                            double rate2 = !TextUtils.isEmpty(m2.getCMarginList().get(selectedExchangeIndex).getRate()) ? Double.parseDouble(m2.getCMarginList().get(selectedExchangeIndex).getRate()) : -1000.0;
                            return rate1 > rate2 ? -1 : (rate1 == rate2 ? 0 : 1);
                        }
                    }
                });
                break;
            case "NONE":
                break;
        }
    }

    /**
     * Receives the chosen margin type as the quantity argument and ignores symbol; any value other
     * than 0 shows the USDT label. The sort is reset and the grid is refilled from the
     * arrival-order copy, so a column sort chosen under one margin type is not carried to the
     * other list.
     */
    @Override
    public void onQuantityChanged(String symbol, int quantity) {
        try {
            marginType = quantity;
            if (marginType == 0) {
                cbCoinOrUsdt.setText(coinText);
            } else {
                cbCoinOrUsdt.setText(usdtText);
            }
            // The new grid holds the other margin list, which compareRates must not compare by
            // index with the old one.
            rightModelsSnapshot.clear();
            sortState = "NONE";
            selectedPosition = -1;
            // previousPosition is kept, but with sortState at NONE the next click on any column
            // starts at DOWN either way.
            topRateAdapter.setSelection(-1, "NONE");
            topRateAdapter.notifyDataSetChanged();
            fillRecyclerData(allFundingRates, marginType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_rate;
    }

    /**
     * Applies night or day colors, registers this fragment with ListenerHub, then sets up the date
     * filter, the lists and the pull-to-refresh handler. dividerColor must be assigned before
     * initRecyclerViews, which parses it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Resources res = getResources();
        if (MyApplication.isNightMode) {
            textColor = res.getColor(R.color.fff);
            selectBackground = R.drawable.shape_select_fr_n;
            dividerColor = "#23252E";
            sortItemBackground = R.drawable.shape_sort_item_n;
            llCollection.setBackgroundResource(R.drawable.shape_sort_item_n);
            cbCollection.setTextColor(getResources().getColor(R.color.fff));
            tvCoinLine.setBackgroundResource(R.color.coin_line);
            cbCollection.setButtonDrawable(R.drawable.tab_collection_selector);
            tvAddFavorites.setBackgroundResource(R.drawable.shape_add_more_n);
            tvAddFavorites.setTextColor(getResources().getColor(R.color.OOO));
        } else {
            selectBackground = R.drawable.shape_select_fr;
            textColor = res.getColor(R.color.OOO);
            dividerColor = "#EBEBEB";
            sortItemBackground = R.drawable.shape_sort_item;
            tvCoinLine.setBackgroundResource(R.color.EBEBEB);
            cbCollection.setButtonDrawable(R.drawable.tab_collection_selector_w);
            cbCollection.setTextColor(getResources().getColor(R.color.OOO));
            llCollection.setBackgroundResource(R.drawable.shape_sort_item);
            tvAddFavorites.setTextColor(getResources().getColor(R.color.fff));
            tvAddFavorites.setBackgroundResource(R.drawable.shape_add_more_w);
        }
        showOrHidePredicted.setBackgroundResource(sortItemBackground);
        cbCoinOrUsdt.setBackgroundResource(sortItemBackground);
        cbInterestArbitrage.setBackgroundResource(sortItemBackground);
        showOrHidePredicted.setTextColor(textColor);
        cbCoinOrUsdt.setTextColor(textColor);
        cbInterestArbitrage.setTextColor(textColor);
        rb0.setTextColor(textColor);
        rb1.setTextColor(textColor);
        rb7.setTextColor(textColor);
        rb30.setTextColor(textColor);
        rb365.setTextColor(textColor);
        rb0.setBackgroundResource(selectBackground);
        rb1.setBackgroundResource(selectBackground);
        rb7.setBackgroundResource(selectBackground);
        rb30.setBackgroundResource(selectBackground);
        rb365.setBackgroundResource(selectBackground);

        // Makes this fragment the receiver of ListenerHub's data and quantity callbacks.
        ListenerHub.setDataListener(this);
        ListenerHub.setQuantityListener(this);
        initDateFilter();
        initRecyclerViews();

        // A pull reloads for the current mode and closes the refresh indicator after 2000 ms; the
        // data callbacks also call finishRefresh(true) when a load returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
                refreshLayout.finishRefresh(2000);
            }
        });
    }


    /**
     * Chart data requested by a grid-cell click is forwarded unchanged through ListenerHub.
     */
    @Override
    public void showFundRateChart(FundRateChartModel fundingRateData) {
        ListenerHub.notifyFundRate(fundingRateData);
    }


    /**
     * Both login launches in onViewClicked use request code 666. On return, the collection
     * checkbox and the add-favorite row follow the login state, and data reloads for the resulting
     * mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {
            if (userInfo.isLoggedIn()) {
                cbCollection.setChecked(true);
                rlAddFavorites.setVisibility(View.VISIBLE);
            } else {
                cbCollection.setChecked(false);
                rlAddFavorites.setVisibility(View.GONE);
            }
            refreshData();
        }
    }

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to the view that the base class
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(FundingRates2Fragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null on unbind, so no view code may run
        // after this point.
        unbinder.unbind();
    }

    /**
     * Removing the pending refreshTask post ends the 20-second loop while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A logged-out user is taken out of collection mode before the load below, so it goes to the
     * full list; the rate adapter's colors are then reinitialized.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!userInfo.isLoggedIn()) {
                cbCollection.setChecked(false);
                rlAddFavorites.setVisibility(View.GONE);
            }
            // Calling run directly loads right away and schedules the next run; since onPause
            // removed the earlier post, only one chain is active at a time.
            refreshTask.run();
            rightRateAdapter.initColors();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces both stored lists, reapplies an active sort and always clears the symbol and rate
     * lists. The grid is rebuilt only in collection mode, so outside it this call leaves those
     * lists empty until the next update arrives.
     */
    @Override
    public void setFundingRateMarkets(List<FundingRateMarketsModel> list) {
        try {
            allFundingRates.clear();
            allFundingRates.addAll(list);
            fundingRates = list;
            if (selectedPosition != -1 && !sortState.equals("NONE")) {
                sortByRate(fundingRates, sortState, selectedPosition);
            }
            clearData();
            if (cbCollection.isChecked()) {
                // collectionSymbols is passed to the add-favorite screen, so it mirrors the last
                // list loaded here.
                collectionSymbols.clear();
                for (int i = 0; i < fundingRates.size(); i++) {
                    collectionSymbols.add(fundingRates.get(i).getSymbol());
                }
                fundingRateMarketsCopy.clear();
                fundingRateMarketsCopy.addAll(fundingRates);
                fillRecyclerData(fundingRateMarketsCopy, marginType);
            }
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the option controls. Each case that refills uses the sorted list when a sort is
     * active and the arrival-order copy otherwise, and ClickThrottle guards the cases that open a
     * dialog or another screen.
     */
    @OnClick({R.id.showOrHidePredicted, R.id.cb_CoinOrUsdt, R.id.cb_collection, R.id.cb_InterestArbitrage, R.id.tv_AddFavorite, R.id.frSelectButton})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {

                case R.id.frSelectButton:
                    // The select button copies its own state into the predicted-rate checkbox
                    // before refilling, because fillRecyclerData reads the checkbox; setChecked
                    // does not fire the click handler, so the checkbox label is left unchanged
                    // here.
                    if (frSelectButton.isSelected()) {
                        frSelectButton.setSelected(false);
                        showOrHidePredicted.setChecked(false);
                    } else {
                        frSelectButton.setSelected(true);
                        showOrHidePredicted.setChecked(true);
                    }
                    fillRecyclerData(sortState.equals("NONE") ? allFundingRates : fundingRates, marginType);
                    break;

                case R.id.cb_CoinOrUsdt:
                    if (ClickThrottle.isRepeatTimed(R.id.cb_CoinOrUsdt)) {
                        return;
                    }
                    coinUsdtDialog.showDialog(getActivity(), marginType);
                    break;

                // A CheckBox has already toggled when its click handler runs, so isChecked is the
                // new state. The snapshot is cleared because the next fill shows a different list.
                case R.id.cb_collection:
                    rightModelsSnapshot.clear();
                    if (cbCollection.isChecked()) {
                        if (userInfo.isLoggedIn()) {
                            presenter.loadCollectionFundingRates();
                            rlAddFavorites.setVisibility(View.VISIBLE);
                        } else {
                            // Without login the box stays checked while the login screen opens;
                            // onActivityResult then sets it from the login result.
                            startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
                        }
                    } else {
                        presenter.loadFundingRateMarkets();
                        rlAddFavorites.setVisibility(View.GONE);
                    }
                    break;

                case R.id.cb_InterestArbitrage:
                    if (ClickThrottle.isRepeatTimed(R.id.cb_InterestArbitrage)) {
                        return;
                    }
                    openActivity(InterestArbitrageActivity.class);
                    break;

                case R.id.tv_AddFavorite:
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    if (userInfo.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
                        // The add-favorite screen receives the symbols of the last collection load
                        // and the "fr" type.
                        intent.putStringArrayListExtra("collectionSymbol", collectionSymbols);
                        intent.putExtra("type", "fr");
                        startActivity(intent);
                    } else {
                        startActivityForResult(new Intent(getActivity(), UserActivity.class), 666);
                    }
                    break;

                // The label names the action of the next click, so a checked box shows the hide
                // text.
                case R.id.showOrHidePredicted:
                    if (showOrHidePredicted.isChecked()) {
                        showOrHidePredicted.setText(hidePredictedText);
                    } else {
                        showOrHidePredicted.setText(showPredictedText);
                    }
                    fillRecyclerData(sortState.equals("NONE") ? allFundingRates : fundingRates, marginType);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
