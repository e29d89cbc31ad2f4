/*
 * Shows a table of funding rates: symbols down a left column, exchanges across a header row, and a
 * grid with one rate cell per symbol and exchange. setFundingRates, the CuFundingRateView
 * callback, keeps an unsorted copy of the rows, reapplies any active column sort and rebuilds all
 * three lists through showRateTable. Tapping a header column cycles its sort order, and tapping a
 * cell requests a chart and opens a dialog; chart data arriving through showFundRateChart is
 * passed on to ListenerHub. A self-reposting Runnable reloads every 20 seconds, but only while the
 * fragment is both resumed and visible to the user. The left and right lists share scrollPosition,
 * so a rebuilt table keeps the same rows in view.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.home.view.FundRateChartView;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.callback.ChartCallback;
import app.callback.ListenerHub;
import com.fenlezo.androidapp.app.data.FundingRatesDialog;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.model.FundRateChartModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.market.adapter.IconAdapter;
import com.fenlezo.androidapp.app.market.adapter.RightRateAdapter;
import com.fenlezo.androidapp.app.market.adapter.TopRateAdapter;
import app.market.listener.CuFundingRateView;
import com.fenlezo.androidapp.app.market.model.CuFundingRateModel;
import com.fenlezo.androidapp.app.market.model.RightRateModel;
import com.fenlezo.androidapp.app.market.model.TopModel;
import app.market.presenter.MarketPresenter2;
import app.util.ClickThrottle;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 汇总资金费率
 */

public class CumulativeFundingRatesFragment extends BaseFragment<MarketPresenter2> implements CuFundingRateView, FundRateChartView, ChartCallback {



    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_l)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView_t)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView_r)
    RecyclerView recyclerViewRight;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.ll_date)
    RadioGroup llDate;
    @BindView(R.id.rb_1)
    RadioButton rb1;

    @BindView(R.id.rb_30)
    RadioButton rb30;

    @BindView(R.id.rb_365)
    RadioButton rb365;
    @BindView(R.id.tv_coin_line)
    TextView tvCoinLine;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.rb_7)
    RadioButton rb7;

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * The list last passed to setFundingRates; sortFundingRates reorders it in place, so after a
     * sort it holds the sorted order rather than the received one.
     */
    private List<CuFundingRateModel> fundingRates;

    /**
     * These three lists are cleared and refilled by each showRateTable call: exchangeModels is the
     * header row, symbolModels the left column, and rightRateModels the grid cells in row-major
     * order.
     */
    private List<TopModel> exchangeModels = new ArrayList<>();
    private List<TopModel> symbolModels = new ArrayList<>();
    private List<RightRateModel> rightRateModels = new ArrayList<>();
    private List<CuFundingRateModel> fundingRateCopy = new ArrayList<>();
    private ArrayList<String> symbols = new ArrayList<>();

    private TopRateAdapter topRateAdapter;
    private IconAdapter iconAdapter;
    private RightRateAdapter rightRateAdapter;
    private MyGridLayoutManager topLayoutManager, rightLayoutManager;
    /**
     * clickedPosition and lastClickedPosition are header column indexes, both -1 until a column is
     * tapped. scrollPosition is the adapter position of the first visible left row. marginType
     * starts at 1, which makes showRateTable and sortFundingRates read UMarginList; showRateTable
     * reads CMarginList only when it is 0.
     */
    private int backgroundRes, textColor, marginType = 1, scrollPosition = 0, clickedPosition = -1, lastClickedPosition = -1;
    private String dividerColor, sortOrder = "NONE", selectedCoin, selectedExchange, selectedType;//升序下降...NONE UP DOWN
    /**
     * Unsorted copy of the received rows, taken before any sort, so the original order can be
     * shown again when the sort cycles back to NONE.
     */
    private List<CuFundingRateModel> allFundingRates = new ArrayList<>();
    private TabViewModel tabViewModel;

    /**
     * Passed to every loadCuFundingRates call; setupDateFilter replaces it when the selected radio
     * button changes.
     */
    private String interval = "19";
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposting comes before the load, so an exception thrown during the load cannot break
            // the 20-second chain. Only removeCallbacks in onPause or on hide ends it.
            uiHandler.postDelayed(this, 20000);
            try {
                if (tabViewModel != null) {
                    int tab = tabViewModel.getData();
                    // A load is requested only while the shared TabViewModel reports tab 0; on
                    // other tabs the timer keeps ticking without loading.
                    if (tab == 0) {
                        presenter.loadCuFundingRates(interval);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Both resumed and visibleToUser must be true before the first load or the timer starts.
     * firstLoad limits the immediate load to once; later loads come from refreshTask.
     */
    private boolean resumed = false, visibleToUser = false, firstLoad = true;

    private void setupDateFilter() {
        llDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside these four cases leaves the previous interval in place, but
                // the reload below still runs.
                switch (checkedId) {
                    case R.id.rb_1:
                        interval = "19";
                        break;
                    case R.id.rb_7:
                        interval = "20";
                        break;
                    case R.id.rb_30:
                        interval = "15";
                        break;
                    case R.id.rb_365:
                        interval = "21";
                        break;
                }
                presenter.loadCuFundingRates(interval);
            }
        });
    }

    /**
     * Reads dividerColor through Color.parseColor, so initData must set it before calling this
     * method.
     */
    private void setupRecyclerViews() {
        iconAdapter = new IconAdapter(getActivity());
        rightRateAdapter = new RightRateAdapter(getActivity());
        topRateAdapter = new TopRateAdapter(getActivity());

        topRateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sort cycle: tapping the same column again moves NONE to DOWN, DOWN to UP, and UP
                // back to NONE. Tapping a different column always starts at DOWN. For example,
                // taps on column 2, column 2, then column 0 give DOWN, UP, then DOWN on column 0.
                clickedPosition = position;
                if (clickedPosition == lastClickedPosition) {
                    if ("NONE".equals(sortOrder)) {
                        sortOrder = "DOWN";
                    } else if ("DOWN".equals(sortOrder)) {
                        sortOrder = "UP";
                    } else if ("UP".equals(sortOrder)) {
                        sortOrder = "NONE";
                    }
                } else {
                    sortOrder = "DOWN";
                }
                topRateAdapter.setSelection(position, sortOrder);
                adapter.notifyDataSetChanged();

                lastClickedPosition = clickedPosition;

                // A sort reorders fundingRates in place and shows it. NONE shows allFundingRates,
                // which still holds the order received in setFundingRates.
                if (!sortOrder.equals("NONE")) {
                    sortFundingRates(fundingRates, sortOrder, position);//显示排序后数据
                    showRateTable(fundingRates, marginType);
                } else {
                    showRateTable(allFundingRates, marginType);//恢复原始数据
                }
            }
        });

        // All three grids start with span 1; showRateTable resets the top and right spans to the
        // number of exchanges.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewLeft.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewLeft.setLayoutManager(layoutManager);
        recyclerViewLeft.setAdapter(iconAdapter);
        recyclerViewTop.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerViewRight.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewTop.setLayoutManager(topLayoutManager);
        recyclerViewTop.setAdapter(topRateAdapter);
        rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        recyclerViewRight.setLayoutManager(rightLayoutManager);
        recyclerViewRight.setAdapter(rightRateAdapter);

        // the left and right lists scroll together
        final RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // The array lets each anonymous listener refer to the other one. Removing the peer's
        // listener before scrollBy keeps the mirrored scroll from firing back into this listener
        // and looping.
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        recyclerViewRight.removeOnScrollListener(scrollListeners[1]);
                        recyclerViewRight.scrollBy(dx, dy);
                        recyclerViewRight.addOnScrollListener(scrollListeners[1]);
                        updateScrollPosition(recyclerViewLeft, 0);
                    }
                };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        recyclerViewLeft.removeOnScrollListener(scrollListeners[0]);
                        recyclerViewLeft.scrollBy(dx, dy);
                        recyclerViewLeft.addOnScrollListener(scrollListeners[0]);
                        // Scrolls on either list record scrollPosition, read from the left
                        // list's first visible row with num 0.
                        updateScrollPosition(recyclerViewLeft, 0);
                    }
                };

        recyclerViewLeft.addOnScrollListener(scrollListeners[0]);
        recyclerViewRight.addOnScrollListener(scrollListeners[1]);
    }

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static CumulativeFundingRatesFragment newInstance() {

        Bundle args = new Bundle();

        CumulativeFundingRatesFragment fragment = new CumulativeFundingRatesFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the table from list in row order. The header is taken from the first row only, so
     * every row's margin list must have the same exchanges in the same order; cell k of a row
     * belongs under header column k. An empty list throws at list.get(0), and the catch below
     * swallows it after the three lists have been cleared, skipping the adapter updates.
     */
    private void showRateTable(List<CuFundingRateModel> list, int type) {
        try {

            exchangeModels.clear();
            symbolModels.clear();
            rightRateModels.clear();

            // Type 0 reads CMarginList and any other type reads UMarginList. Each cell is tagged
            // "C" or "U", so the click handler can pass the margin type on.
            if (type == 0) {

                for (int j = 0; j < list.get(0).getCMarginList().size(); j++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(list.get(0).getCMarginList().get(j).getExchangeName());
                    topModel.setPic(list.get(0).getCMarginList().get(j).getExchangeLogo());
                    exchangeModels.add(topModel);
                }
                for (int i = 0; i < list.size(); i++) {

                    TopModel leftModel = new TopModel();
                    leftModel.setName(list.get(i).getSymbol());
                    leftModel.setPic(list.get(i).getSymbolLogo());
                    symbolModels.add(leftModel);

                    for (int k = 0; k < list.get(i).getCMarginList().size(); k++) {
                        RightRateModel rightModel = new RightRateModel();
                        rightModel.setType("C");
                        rightModel.setCoin(list.get(i).getSymbol());
                        rightModel.setEx(list.get(i).getCMarginList().get(k).getExchangeName());
                        rightModel.setRate(list.get(i).getCMarginList().get(k).getRate());
                        rightRateModels.add(rightModel);

                    }
                }
            } else {

                for (int j = 0; j < list.get(0).getUMarginList().size(); j++) {
                    TopModel topModel = new TopModel();
                    topModel.setName(list.get(0).getUMarginList().get(j).getExchangeName());
                    topModel.setPic(list.get(0).getUMarginList().get(j).getExchangeLogo());
                    exchangeModels.add(topModel);
                }

                for (int i = 0; i < list.size(); i++) {
                    TopModel leftModel = new TopModel();
                    leftModel.setName(list.get(i).getSymbol());
                    leftModel.setPic(list.get(i).getSymbolLogo());
                    symbolModels.add(leftModel);

                    for (int k = 0; k < list.get(i).getUMarginList().size(); k++) {

                        RightRateModel rightModel = new RightRateModel();
                        rightModel.setCoin(list.get(i).getSymbol());
                        rightModel.setType("U");
                        rightModel.setEx(list.get(i).getUMarginList().get(k).getExchangeName());
                        rightModel.setRate(list.get(i).getUMarginList().get(k).getRate());
                        rightRateModels.add(rightModel);
                    }
                }
            }

            // Setting the grid span to the exchange count wraps the flat rightRateModels list into
            // one row per symbol. RightRateAdapter gets the same count as its threshold.
            topLayoutManager.setSpanCount(exchangeModels.size());
            rightLayoutManager.setSpanCount(exchangeModels.size());
            rightRateAdapter.setThreshold(exchangeModels.size());


            recyclerViewLeft.setAdapter(iconAdapter);
            recyclerViewRight.setLayoutManager(rightLayoutManager);
            recyclerViewTop.setLayoutManager(topLayoutManager);


            iconAdapter.setList(symbolModels);

            rightRateAdapter.setList(rightRateModels);
            topRateAdapter.setList(exchangeModels);
            rightRateAdapter.notifyDataSetChanged();

            // Restores the scroll after the rebuild. The right grid has one cell per exchange in
            // each row, so its position is the row times the column count; with 3 exchanges and
            // scrollPosition 5, the right grid scrolls to cell 15, the first cell of row 5.
            recyclerViewLeft.scrollToPosition(scrollPosition);
            recyclerViewRight.scrollToPosition(scrollPosition * exchangeModels.size());

            // Set again on every rebuild. ClickThrottle drops a repeated tap on the same view id.
            // The tapped cell's coin and type are sent to loadFundingRateChart with "h8", and the
            // dialog opens with the cell's exchange, coin and type plus the user id.
            rightRateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;

                    List<?> data = adapter.getData();
                    selectedCoin = ((RightRateModel) data.get(position)).getCoin();
                    selectedExchange = ((RightRateModel) data.get(position)).getEx();
                    selectedType = ((RightRateModel) data.get(position)).getType();
                    presenter.loadFundingRateChart(((RightRateModel) data.get(position)).getCoin(), selectedType, "h8");
                    fundingRatesDialog.showFundingDialog(getActivity(), selectedExchange, selectedCoin, selectedType, userInfo.getUserId());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Records the adapter position of the first attached child as scrollPosition. With num 0 it
     * uses that position as is; with any other num it divides it by 6. An empty or null list
     * returns at once, and exceptions are ignored, leaving the previous value.
     */
    private void updateScrollPosition(RecyclerView leftRecyclerView, int num) {

        if (leftRecyclerView == null || leftRecyclerView.getChildCount() <= 0) {
            return;
        }
        try {
            if (num == 0) {
                scrollPosition = ((RecyclerView.LayoutParams) leftRecyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
            } else {
                scrollPosition = ((RecyclerView.LayoutParams) leftRecyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
            }
        } catch (Exception e) {

        }
    }


    /**
     * Ignores the passed presenter and always builds a new MarketPresenter2.
     */
    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 presenter) {
        return new MarketPresenter2();
    }


    // 排序方法
    public void sortFundingRates(List<CuFundingRateModel> list, String sortOrder, int position) {
        // Sorts list in place by each row's rate at column position; NONE leaves it untouched.
        // Empty rate strings sort last in both directions: 1000 in ascending order and -1000 in
        // descending order. For example, rates "0.01", "" and "-0.02" sort as -0.02, 0.01, empty
        // under UP, and as 0.01, -0.02, empty under DOWN. position must be a valid index in every
        // row's margin list.
        switch (sortOrder) {
            case "NONE":

                break;
            case "UP":
                // 升序排序
                Collections.sort(list, new Comparator<CuFundingRateModel>() {
                    @Override
                    public int compare(CuFundingRateModel o1, CuFundingRateModel o2) {
                        // marginType 1 compares UMarginList rates; any other value compares
                        // CMarginList rates.
                        if (marginType == 1) {
                            double rate1 = !TextUtils.isEmpty(o1.getUMarginList().get(position).getRate()) ? Double.parseDouble(o1.getUMarginList().get(position).getRate()) : 1000;
                            double rate2 = !TextUtils.isEmpty(o2.getUMarginList().get(position).getRate()) ? Double.parseDouble(o2.getUMarginList().get(position).getRate()) : 1000;
                            if (rate1 < rate2) return -1;
                            if (rate1 == rate2) return 0;
                        } else {
                            double rate1 = !TextUtils.isEmpty(o1.getCMarginList().get(position).getRate()) ? Double.parseDouble(o1.getCMarginList().get(position).getRate()) : 1000;
                            double rate2 = !TextUtils.isEmpty(o2.getCMarginList().get(position).getRate()) ? Double.parseDouble(o2.getCMarginList().get(position).getRate()) : 1000;
                            if (rate1 < rate2) return -1;
                            if (rate1 == rate2) return 0;
                        }
                        // Reached only when rate1 is greater than rate2, so the larger rate goes
                        // after the smaller one.
                        return 1;
                    }
                });
                break;
            case "DOWN":
                // 降序排序
                Collections.sort(list, new Comparator<CuFundingRateModel>() {
                    @Override
                    public int compare(CuFundingRateModel o1, CuFundingRateModel o2) {
                        if (marginType == 1) {
                            double rate1 = !TextUtils.isEmpty(o1.getUMarginList().get(position).getRate()) ? Double.parseDouble(o1.getUMarginList().get(position).getRate()) : -1000;
                            double rate2 = !TextUtils.isEmpty(o2.getUMarginList().get(position).getRate()) ? Double.parseDouble(o2.getUMarginList().get(position).getRate()) : -1000;
                            if (rate1 > rate2) return -1;
                            if (rate1 == rate2) return 0;
                        } else {
                            double rate1 = !TextUtils.isEmpty(o1.getCMarginList().get(position).getRate()) ? Double.parseDouble(o1.getCMarginList().get(position).getRate()) : -1000;
                            double rate2 = !TextUtils.isEmpty(o2.getCMarginList().get(position).getRate()) ? Double.parseDouble(o2.getCMarginList().get(position).getRate()) : -1000;
                            if (rate1 > rate2) return -1;
                            if (rate1 == rate2) return 0;
                        }
                        // Reached only when rate1 is less than rate2, so the larger rate comes
                        // first.
                        return 1;
                    }
                });
                break;
        }
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        // Page tracking needs parentVisible, resumed and visibleToUser all true. Whichever of
        // onVisibilityChanged, onResume or setUserVisibleHint completes that set sends the event.
        parentVisible = visible;

        if (parentVisible) {
            try {
                if (resumed && visibleToUser && appHelper != null) {
                    appHelper.trackPage("home_aumfundingrate", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setFundingRates(List<CuFundingRateModel> rates) {

        try {
            // The copy is taken before sortFundingRates runs, so allFundingRates keeps the
            // received order even when rates is then sorted in place.
            allFundingRates.clear();
            allFundingRates.addAll(rates);
            fundingRates = rates;
            // Reapplies the column and direction chosen by the last header tap, so a periodic
            // refresh keeps the user's sort.
            if (clickedPosition != -1 && !sortOrder.equals("NONE")) {
                sortFundingRates(fundingRates, sortOrder, clickedPosition); //如果有点击操作就继续排序
            }
            // A null or empty response skips the rebuild and leaves the old table on screen; the
            // refresh indicator is still finished below.
            if (fundingRates != null && fundingRates.size() > 0) {

                symbols.clear();
                for (int i = 0; i < fundingRates.size(); i++) {
                    symbols.add(fundingRates.get(i).getSymbol());
                }
                // The table is built from a separate list holding the rows after sorting, rather
                // than from fundingRates itself.
                fundingRateCopy.clear();
                fundingRateCopy.addAll(fundingRates);

                showRateTable(fundingRateCopy, marginType);
            }

            // Closes the pull-to-refresh indicator as successful once data has been handled.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cumulative_exchange_rate;
    }


    @Override
    protected void initData(Bundle bundle) {

        try {
            // Registers with the parent so it can call this fragment back; onDestroyView removes
            // the registration.
            if (getParentFragment() instanceof HomeListFragment)
                ((HomeListFragment) getParentFragment()).addListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // dividerColor must be set here, before setupRecyclerViews parses it into the divider
        // decorations.
        if (MyApplication.isNightMode) {
            backgroundRes = R.drawable.shape_select_fr_n;
            textColor = getResources().getColor(R.color.fff);
            dividerColor = "#23252E";
            tvCoinLine.setBackgroundResource(R.color.coin_line);
        } else {
            backgroundRes = R.drawable.shape_select_fr;
            textColor = getResources().getColor(R.color.OOO);
            dividerColor = "#EBEBEB";
            tvCoinLine.setBackgroundResource(R.color.EBEBEB);
        }

        rb1.setTextColor(textColor);
        rb7.setTextColor(textColor);
        rb30.setTextColor(textColor);
        rb365.setTextColor(textColor);
        rb1.setBackgroundResource(backgroundRes);
        rb7.setBackgroundResource(backgroundRes);
        rb30.setBackgroundResource(backgroundRes);
        rb365.setBackgroundResource(backgroundRes);

        // Order matters: the date filter and lists are set up before the refresh listener, and
        // tabViewModel is fetched last. Until it is set, refreshTask skips loading.
        setupDateFilter();
        setupRecyclerViews();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                presenter.loadCuFundingRates(interval);
                // Closes the indicator after 2000 ms even if no response arrives; setFundingRates
                // may close it sooner.
                refreshLayout.finishRefresh(2000);
            }
        });

        // Uses the activity as the scope, so this fragment sees the same TabViewModel as other
        // fragments in that activity, and refreshTask reads the selected tab from it.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    @Override
    public void showFundRateChart(FundRateChartModel model) {
        // Passes chart data received through the FundRateChartView callback on to
        // ListenerHub.notifyFundRate.
        ListenerHub.notifyFundRate(model);
    }


    /**
     * One dialog helper per fragment, reused for every cell tap.
     */
    private FundingRatesDialog fundingRatesDialog = new FundingRatesDialog();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; they stay valid until unbind is called
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views must not be touched. Removing the parent listener stops
        // visibility callbacks once the view is gone.
        unbinder.unbind();
        if (getParentFragment() instanceof HomeListFragment)
            ((HomeListFragment) getParentFragment()).removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed and removing refreshTask stops periodic loads while paused; onResume
        // starts them again.
        resumed = false;
        if (uiHandler != null) {
            uiHandler.removeCallbacks(refreshTask);
        }
    }

    private boolean parentVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            // Loads only when the fragment is also visible to the user. The first load runs at
            // once, a single time, and refreshTask then takes over 20 seconds later.
            if (visibleToUser && refreshTask != null) {
                if (rightRateAdapter != null)
                    rightRateAdapter.initColors();
                if (firstLoad) {
                    presenter.loadCuFundingRates(interval);
                    firstLoad = false;
                }
                if (refreshTask != null) {
                    uiHandler.postDelayed(refreshTask, 20000);
                }
                if (parentVisible && appHelper != null) {
                    appHelper.trackPage("home_aumfundingrate", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            visibleToUser = isVisibleToUser;
            // Mirrors onResume for the case where the fragment becomes visible after it is
            // resumed; if it is not yet resumed, onResume starts the loading instead.
            if (visibleToUser) {
                if (rightRateAdapter != null)
                    rightRateAdapter.initColors();

                if (resumed && refreshTask != null) {
                    if (firstLoad) {
                        presenter.loadCuFundingRates(interval);
                        firstLoad = false;
                    }
                    uiHandler.postDelayed(refreshTask, 20000);
                }

                if (parentVisible && resumed && appHelper != null) {
                    appHelper.trackPage("home_aumfundingrate", false);
                }
            } else {
                // Hiding stops the refresh chain. A later resume while hidden does not restart it,
                // because onResume also checks visibleToUser.
                if (uiHandler != null) {
                    uiHandler.removeCallbacks(refreshTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
