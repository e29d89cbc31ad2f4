/*
 * Shows a paged market-cap table as two vertical lists that scroll together, the left with each
 * coin and the right with its figures, under a horizontal row of sortable column headers. Every
 * request goes through requestData, which reads shared fields for page, page size, exchanges,
 * filter string and sort, so each caller sets those fields first. isRefresh tells
 * setCryptocurrency whether a response replaces or extends both lists. While the fragment is both
 * resumed and visible, refreshTask reloads every 30 seconds, and pausing or hiding stops it.
 * Filters come from the user's stored settings on first show and later from onPairUpdated.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ListenerHub;
import app.callback.PairUpdateCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.CryptocurrencyCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.CryptocurrencyRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.CryptocurrencyTopAdapter;
import com.fenlezo.androidapp.app.market.dialog.CryptocurrencyDialog;
import com.fenlezo.androidapp.app.market.model.CryptocurrencyModel;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.market.listener.CryptocurrencyView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketCapPresenter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;

public class CryptocurrencyFragment extends BaseFragment<MarketCapPresenter> implements CryptocurrencyView, PairUpdateCallback {
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.btn)
    ImageView ivSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titlefl)
    FrameLayout titlefl;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    /**
     * Total row count from the last response. Load-more stops once the right list holds exactly
     * this many rows.
     */
    private int totalCount;
    private CryptocurrencyCoinAdapter coinAdapter;

    private CryptocurrencyRightAdapter rightAdapter;
    Unbinder unbinder;
    /**
     * Stays true until seedFilterOnce has run once for this instance.
     */
    private boolean firstLoad = true;
    private boolean userVisible = false; // 标记Fragment是否可见
    private boolean resumed = false;     // 标记Fragment是否已经resume
    /**
     * Adapter position of the first visible left row. initRecyclerViews uses it to restore both
     * lists when the view is rebuilt.
     */
    private int scrollPosition = 0;

    //筛选
    private CryptocurrencyDialog filterDialog = new CryptocurrencyDialog();
    /**
     * When true, the next response replaces both lists, and setCryptocurrency then sets it back to
     * false.
     */
    private boolean isRefresh = true;
    /**
     * The 1-based page to request next.
     */
    private int pageNumber = 1;
    /**
     * The starting sort, shown in the header as column 2 with a descending mark.
     */
    private String sortField = "highPriceChangePercent";
    private String sortOrder = "desc";
    private int selectedTopIndex = 2;
    private int lastTopIndex = 2;
    /**
     * Kept as a string because it is sent as one. It is reset to 20 for fresh loads and widened by
     * refreshTask to the number of rows on screen.
     */
    private String pageSize = "20";
    /**
     * Groups are separated by '#'; each is a field name followed by comma-separated bounds, and an
     * empty bound, as in ",,-50", is left blank. applyFilters or onPairUpdated replaces this
     * value.
     */
    private String filterValues = "marketCap,1000000,10000000#highPriceChangePercent,,-50#highMarketCapChangePercent,,-50";
    /**
     * Comma-separated exchange names ending in a comma, sent as they are.
     */
    private String exchangeFilter = "Binance,OKX,Bybit,Coinbase,";
    /**
     * Hex colour for the row dividers. initData sets it before initRecyclerViews parses it.
     */
    private String dividerColor;

    private Handler refreshHandler = new Handler(Looper.getMainLooper());
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Reposting first keeps the 30-second cycle alive even if the request below
                // throws. Because run reposts itself, calling it directly both loads now and
                // starts the cycle; removeCallbacks in onPause and setUserVisibleHint stops it.
                refreshHandler.postDelayed(this, 30 * 1000);
                pageNumber = 1;
                isRefresh = true;
                if (coinAdapter.getData() == null || coinAdapter.getData().size() == 0) {
                    pageSize = "20";
                } else {
                    // Reloads page 1 at the size already shown so that no loaded rows drop off.
                    // With 60 rows on screen it asks for page 1 of size 60, and an empty list
                    // falls back to 20.
                    pageSize = coinAdapter.getData().size() + "";
                }
                "size:".concat(pageSize);
                requestData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void requestData() {
        // Sends the current field values as strings; the answer arrives in setCryptocurrency.
        presenter.loadMarketCapData(pageNumber + "", pageSize, exchangeFilter, filterValues, sortField, sortOrder);
    }

    private void initRecyclerViews() {
        // Both adapters get the same list in setCryptocurrency, so row i on each side is the same
        // coin.
        coinAdapter = new CryptocurrencyCoinAdapter(getActivity());
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        // dividerColor must already be set by initData, because parseColor cannot read a null
        // string.
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(manager);
        leftRecyclerView.setAdapter(coinAdapter);
        rightAdapter = new CryptocurrencyRightAdapter();
        MyGridLayoutManager manager2 = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(manager2);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    // Taps that ClickThrottle reports as repeats for this view id are ignored.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    EtfModel model = (EtfModel) adapter.getData().get(position);
                    // Only rows with status 1 open the detail screen; any other or missing status
                    // does nothing.
                    if (model.getStatus() != null && model.getStatus() == 1) {
                        Intent intent = new Intent(getActivity(), EtfDetailsActivity.class);
                        intent.putExtra("etfModel", model);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ///top
        CryptocurrencyTopAdapter topAdapter = new CryptocurrencyTopAdapter();
        LinearLayoutManager topManager = new MyGridLayoutManager(getActivity(), 1);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topManager);
        topRecyclerView.setAdapter(topAdapter);
        // topList gives the header labels and sortList the sort field for the same index, so the
        // two arrays must keep the same length and order.
        List<String> topList = Arrays.asList(getResources().getStringArray(R.array.cry_top_list));
        List<String> sortList = Arrays.asList(getResources().getStringArray(R.array.cry_sort_list));
        topAdapter.setList(topList);
        topAdapter.setSort(selectedTopIndex, sortOrder);
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                try {
                    selectedTopIndex = position;
                    // Tapping the current column cycles its order from none to asc to desc and
                    // back to none, and the last step clears the field so the list is unsorted.
                    // Tapping another column always starts at asc. For example, from the start
                    // state (column 2, desc), tapping column 2 clears the sort, tapping it again
                    // sorts by sortList[2] ascending, and tapping column 4 then sorts by
                    // sortList[4] ascending.
                    if (selectedTopIndex == lastTopIndex) {

                        if (sortOrder.equals("")) {
                            sortOrder = "asc";
                            sortField = sortList.get(position);
                        } else {
                            if (sortOrder.equals("asc")) {
                                sortOrder = "desc";
                                sortField = sortList.get(position);
                            } else if (sortOrder.equals("desc")) {
                                sortOrder = "";
                                sortField = "";
                            }
                        }
                    } else {
                        sortOrder = "asc";
                        sortField = sortList.get(position);
                    }
                    // The header redraws with the new mark, and the list reloads page 1 with 20
                    // rows, replacing what is shown.
                    topAdapter.setSort(position, sortOrder);
                    topAdapter.notifyDataSetChanged();
                    lastTopIndex = position;
                    pageNumber = 1;
                    pageSize = "20";
                    isRefresh = true;
                    requestData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ///top

        RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];
        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's listener is taken off while that list is scrolled by the same
                // offset. This keeps its onScrolled from echoing the move back and looping between
                // the two lists.
                rightRecyclerView.removeOnScrollListener(listeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(listeners[1]);
            }
        };
        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(listeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(listeners[0]);
                // Only scrolls started on the right list reach this point, since a left-driven
                // scroll has this listener removed. The position is read from the left list, which
                // has just been moved to match.
                updateScrollPosition(leftRecyclerView, 0);
            }
        };
        leftRecyclerView.addOnScrollListener(listeners[0]);
        rightRecyclerView.addOnScrollListener(listeners[1]);
        // scrollPosition outlives the view, so a rebuilt view opens at the last recorded row.
        leftRecyclerView.scrollToPosition(scrollPosition);
        // The right list holds one item per row like the left, so it is restored to the same
        // position.
        rightRecyclerView.scrollToPosition(scrollPosition);
    }

    public static CryptocurrencyFragment newInstance() {
        Bundle args = new Bundle();

        CryptocurrencyFragment fragment = new CryptocurrencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MarketCapPresenter createPresenter(MarketCapPresenter presenter) {
        return new MarketCapPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cryptocurrency;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this fragment so that filter changes made elsewhere arrive in onPairUpdated.
        ListenerHub.setPairUpdateCallback(this);
        if (MyApplication.isNightMode) {
            // The night-mode flag picks the divider colour, header backgrounds and search icon.
            // The colour must be set before initRecyclerViews runs below.
            dividerColor = "#23252E";
            titlefl.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            ivSearch.setImageResource(R.mipmap.search);

        } else {
            dividerColor = "#EBEBEB";
            titlefl.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            ivSearch.setImageResource(R.mipmap.search_w);
        }

        initRecyclerViews();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh reloads page 1 with 20 rows. The indicator is closed by
                // setCryptocurrency or, at the latest, 2 seconds later.
                isRefresh = true;
                pageNumber = 1;
                pageSize = "20";
                requestData();
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                try {
                    // When every row is loaded, no request is made. Otherwise the next page
                    // follows from the loaded count in pages of 20: with 40 rows, 40 / 20 + 1 = 3.
                    if (rightAdapter.getData().size() == totalCount) {
                        layout.finishLoadMoreWithNoMoreData();
                    } else {
                        isRefresh = false;
                        pageNumber = rightAdapter.getData().size() / 20 + 1;
                        pageSize = "20";
                        requestData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshLayout.finishLoadMore(2000);
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon opens the filter dialog, not a search screen.
                filterDialog.showDialog(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the inflated root and keeps the unbinder.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        try {
            if (refreshHandler != null) {
                // Stops the 30-second cycle while paused.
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
        try {
            // Loads only if the fragment is also visible; otherwise setUserVisibleHint starts the
            // load when it becomes visible.
            if (userVisible) {
                pageNumber = 1;
                isRefresh = true;
                pageSize = "20";
                // Resets to a fresh 20-row first page and applies the stored filter on first show.
                // It then runs refreshTask, which loads and schedules the next reload.
                seedFilterOnce();

                if (refreshTask != null) {
                    refreshTask.run();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds a default filter the first time. "cap", "vol", "prcChg" and "capChg" are indexes into
     * the value arrays used in applyFilters, and a negative index means unset. The filter is
     * applied before the first refreshTask.run, so the first request uses the stored filter.
     */
    private void seedFilterOnce() {
        if (firstLoad) {
            // A filter stored from earlier use is kept; the defaults are written only when none
            // exists.
            if (userInfo.getCryptocurrencyFilter().size() == 0) {
                Map<String, String> pairMap = new HashMap<>();
                pairMap.put("prc1", "");
                pairMap.put("prc2", "");
                pairMap.put("cap", "2");
                pairMap.put("vol", "-1");
                pairMap.put("prcChg", "0");
                pairMap.put("capChg", "-1");
                pairMap.put("ex", "Binance,OKX,Bybit,Coinbase,");
                userInfo.setCryptocurrencyFilter(pairMap);
            }
            applyFilters();
            firstLoad = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Visibility can change before onResume, so the load waits until the fragment is both
        // visible and resumed. onResume covers the opposite order.
        if (isVisibleToUser && resumed) {
            // Fragment可见且已经resume，执行相关操作
            seedFilterOnce();
            if (refreshTask != null) {
                refreshTask.run();
            }
        } else {
            // Fragment不可见或未resume，执行相关操作（如禁用定时器）
            try {
                if (refreshHandler != null) {
                    refreshHandler.removeCallbacks(refreshTask);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //加载页面
    @Override
    public void setCryptocurrency(CryptocurrencyModel m) {
        try {
            totalCount = m.getTotal();
            // A replacing load, or any response while the left list is empty, replaces both lists;
            // otherwise the rows are appended.
            if (isRefresh || coinAdapter.getData().size() == 0) {
                coinAdapter.setList(m.getList());
                rightAdapter.setList(m.getList());
                isRefresh = false;
                refreshLayout.finishRefresh();
            } else {
                coinAdapter.addData(m.getList());
                rightAdapter.addData(m.getList());
                // An appended page shorter than 20 rows is taken as the last one.
                if (m.getList().size() < 20) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Records the number of rows now shown, for example 40 after two pages.
            pageSize = coinAdapter.getData().size() + "";
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the stored filter map into filterValues and exchangeFilter. cap and vol index the
     * cry_pop_value_list array, prcChg and capChg index the cry_chg_pop_value_list array, and a
     * negative index gives "," with both bounds blank; vol fills the circulatingSupply group. With
     * the seeded defaults (cap 2, vol -1, prcChg 0, capChg -1, empty prices) it builds
     * "marketCap," + values[2] + "#highPriceChangePercent," + chg[0] +
     * "#highMarketCapChangePercent,,#circulatingSupply,,#price,,". A missing or non-numeric index
     * throws, and both fields keep their old values. Paging is reset, but no request is sent here.
     */
    private void applyFilters() {
        try {
            List<String> fivePopValues = Arrays.asList(getResources().getStringArray(R.array.cry_pop_value_list));
            List<String> chgPopValues = Arrays.asList(getResources().getStringArray(R.array.cry_chg_pop_value_list));
            Map<String, String> pairMap = userInfo.getCryptocurrencyFilter();
            String capRange = Integer.parseInt(pairMap.get("cap")) < 0 ? "," : fivePopValues.get(Integer.parseInt(pairMap.get("cap")));
            String volRange = Integer.parseInt(pairMap.get("vol")) < 0 ? "," : fivePopValues.get(Integer.parseInt(pairMap.get("vol")));
            String priceChangeRange = Integer.parseInt(pairMap.get("prcChg")) < 0 ? "," : chgPopValues.get(Integer.parseInt(pairMap.get("prcChg")));
            String capChangeRange = Integer.parseInt(pairMap.get("capChg")) < 0 ? "," : chgPopValues.get(Integer.parseInt(pairMap.get("capChg")));
            String priceFrom = pairMap.get("prc1") + ",";
            String priceTo = pairMap.get("prc2");
            exchangeFilter = pairMap.get("ex");

            //组装参数
            filterValues = "marketCap," + capRange + "#highPriceChangePercent," + priceChangeRange + "#highMarketCapChangePercent," + capChangeRange + "#circulatingSupply," + volRange + "#price," + priceFrom + priceTo;
            pageNumber = 1;
            isRefresh = true;
            pageSize = "20";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With left 0, it stores the adapter position of the first attached child, which is the top
     * visible row. With no children, the last value stays.
     */
    private void updateScrollPosition(RecyclerView recyclerView, int left) {
        try {

            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                try {
                    if (left == 0) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        // 获取可视的第一个view
                        int topPosition = layoutParams.getViewAdapterPosition();
                        scrollPosition = topPosition;
                    } else {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        // 获取可视的第一个view
                        int topPosition = layoutParams.getViewAdapterPosition();
                        scrollPosition = topPosition / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPairUpdated(String exchanges, String filters) {
        // Replaces the filter and exchange strings with the given ones and reloads page 1 with 20
        // rows at once.
        filterValues = filters;
        exchangeFilter = exchanges;
        pageNumber = 1;
        pageSize = "20";
        isRefresh = true;
        requestData();
    }

    @Override
    public void onRefreshed() {
        // Empties both lists. With the left list empty, the next response replaces rather than
        // appends, even if isRefresh is false.
        coinAdapter.setList(null);
        rightAdapter.setList(null);

    }
}
