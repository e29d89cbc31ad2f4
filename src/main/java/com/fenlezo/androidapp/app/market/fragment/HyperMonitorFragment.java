/*
 * Shows a ranked list of top positions with four filters (coin, side, profit or loss, funding),
 * per-side totals and two ratio bars. The presenter delivers the full list to setHyTopPositions.
 * That list is stored in allPositions, and refreshData filters it, renumbers it, totals it and
 * fills two side-by-side lists 100 rows at a time, with load-more appending further pages. The two
 * lists scroll in step through paired scroll listeners. A self-reposting task on the main thread
 * reloads the data every 30 seconds while the tab state is 0, and stops when the state changes or
 * the view is destroyed.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import api.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyTopeAdapter;
import com.fenlezo.androidapp.app.market.model.HyActionModel;
import com.fenlezo.androidapp.app.market.model.HyChartModel;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.app.market.model.SharedViewModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.CustomColorBar;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.market.listener.HyChartView;
import app.market.listener.HyResultView;
import app.market.listener.HyTopPositionView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;
import app.util.NumberAbbreviator;

/**
 * Acts as the presenter's view for chart, result and top-position callbacks, and listens to the
 * parent's tab state to start or stop polling.
 */
public class HyperMonitorFragment extends BaseFragment<MarketPresenter> implements HyChartView, HyResultView, HyTopPositionView , BaseHyperliquidFragment.TabStateListener {

    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;

    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;

    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_long_oi)
    TextView tv_long_oi;
    @BindView(R.id.tv_short_oi)
    TextView tv_short_oi;

    @BindView(R.id.progressBar1)
    CustomColorBar progressBar1;
    @BindView(R.id.progressBar2)
    CustomColorBar progressBar2;

    @BindView(R.id.tv_bond)
    TextView tv_bond;
    @BindView(R.id.tv_long_bond)
    TextView tv_long_bond;
    @BindView(R.id.tv_short_bond)
    TextView tv_short_bond;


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

    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;

    /**
     * The left adapter's list and the right adapter's list always hold the same rows. On load-more
     * the right adapter's merged data is handed to the left one.
     */
    private HyLeftAdapter leftAdapter;
    private HyRightAdapter rightAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Receives each new coin name in step with coinOptions but is never read here.
     */
    private List<String> coinNames;
    private Unbinder unbinder;
    private String dividerColor;
    @BindView(R.id.tv_selet1)
    TimeSelectButton tv_selet1;
    @BindView(R.id.tv_selet2)
    TimeSelectButton tv_selet2;
    @BindView(R.id.tv_selet3)
    TimeSelectButton tv_selet3;
    @BindView(R.id.tv_selet4)
    TimeSelectButton tv_selet4;
    /**
     * Index 0 is the "all" label; coin names seen in filtered results are appended and never
     * removed. Because only filtered rows are scanned, a coin that never passes the current
     * filters does not show up until a broader filter lets it through.
     */
    private List<String> coinOptions;
    private List<String> profitOptions;
    private List<String> fundingOptions;
    private List<String> sideOptions;
    private String rightColor;
    private String leftColor;
    private int itemBackground;
    private int scrollPosition = 0; // 全局变量，记录左右列表的滚动位置
    /**
     * An empty string means no coin filter; otherwise it must equal a model's coin exactly.
     */
    private String coinFilter = "";
    /**
     * Codes 0, 1 and 2 are popup row indexes, matching the order of sideOptions, profitOptions and
     * fundingOptions built in initViews.
     */
    private int sizeFilter = 0;
    private int pnlFilter = 0;
    private int fundingFilter = 0;
    /**
     * Replaced wholesale on each server response and kept so that filter changes can be applied
     * again without a reload.
     */
    private List<HyTopPositionModel> allPositions = new ArrayList<>();
    private List<HyTopPositionModel> filteredPositions;
    /**
     * pageOffset is the index of the first row not yet shown. refreshData resets it to 100, the
     * same as pageSize, because the first page always covers rows 0 to 99.
     */
    private int pageSize = 100;
    private int pageOffset = 100;
    /**
     * Backing list for the first page when there are more filtered rows than one page holds.
     */
    private List<HyTopPositionModel> visiblePositions = new ArrayList<>();
    /**
     * Filled from the latest setTopPositions call and passed to the left adapter for highlighting.
     */
    private List<String> userIds = new ArrayList<>();
    private SharedViewModel sharedViewModel;
    /**
     * Copies the text to the system clipboard as plain text and confirms with a short toast. It
     * needs an attached activity, because getActivity() is dereferenced directly.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
    }
    private boolean matchesCoin(HyTopPositionModel model, String coinFilter) {
        if ("".equals(coinFilter)) return true;
        return model.getCoin().equals(coinFilter);
    }

    /**
     * Size 1 keeps rows with a positive size (long) and 2 keeps rows with a negative size; a row
     * of size exactly 0 matches neither. Any other code rejects every row.
     */
    private boolean matchesSide(HyTopPositionModel model, int sizeType) {
        if (sizeType == 0) return true;
        if (1 == sizeType) return model.getSize() > 0;
        if (2 == sizeType) return model.getSize() < 0;
        return false;
    }

    /**
     * Codes follow the order of fundingOptions: 1 keeps a negative fee and 2 keeps a positive fee.
     * Because of the sign inversion in setAmountText, a negative fee is the one shown without a
     * minus sign.
     */
    private boolean matchesFunding(HyTopPositionModel model, int fundingFilter) {
        if (fundingFilter == 0) return true;
        if (1 == fundingFilter) return model.getFundingFee() < 0;
        if (2 == fundingFilter) return model.getFundingFee() > 0;
        return false;
    }

    /**
     * Code 1 keeps rows with a strictly positive unrealized PnL and 2 keeps strictly negative
     * ones, so a PnL of exactly 0 only passes "all".
     */
    private boolean matchesPnl(HyTopPositionModel model, int pnlType) {
        if (pnlType == 0) return true;
        if (1 == pnlType) return model.getUnrealizedPnl() > 0;
        if (2 == pnlType) return model.getUnrealizedPnl() < 0;
        return false;
    }
    /**
     * Applies all four filters with AND and keeps the input order in a new list; an empty input
     * gives an empty list. For example, coin "BTC", side 1 and PnL 2 keep only BTC longs that are
     * losing.
     */
    public List<HyTopPositionModel> filterPositions(List<HyTopPositionModel> allPositions, String coinFilter, int sizeType, int pnlType, int fundingType) {
        List<HyTopPositionModel> filtered = new ArrayList<>();

        for (HyTopPositionModel model : allPositions) {
            if (matchesCoin(model, coinFilter) &&
                    matchesSide(model, sizeType) &&
                    matchesPnl(model, pnlType) &&
                    matchesFunding(model, fundingType)) {

                filtered.add(model);
            }
        }

        return filtered;
    }
    /**
     * State 0 runs the task at once, which also schedules the next run 30 seconds later. Any other
     * state cancels pending runs, so polling only happens while the tab is in state 0.
     */
    @Override
    public void onPageStateChanged(int pageState) {
        try {
            if (pageState == 0) {
                if (refreshTask != null) {
                    refreshTask.run();
                }
            } else {
                if (handler != null)
                    handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the highlight id list from scratch on each call, so ids from an earlier response do
     * not linger.
     */
    @Override
    public void setTopPositions(List<HyTopPositionModel> list) {
        userIds.clear();
        for (int i = 0; i < list.size(); i++) {
            HyTopPositionModel item = list.get(i);
            userIds.add(item.getUserId());
        }

        leftAdapter.setHighlightedUserIds(userIds);
        leftAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHyChart(HyChartModel chartModel) {

    }

    @Override
    public void setHyActions(List<HyActionModel> actionList) {

    }

    /**
     * Copies the list into allPositions, recomputes the screen, then publishes the same list
     * through the activity-scoped view model so sibling fragments see the same data.
     */
    @Override
    public void setHyTopPositions(List<HyTopPositionModel> list) {
        allPositions.clear();
        allPositions.addAll(list);
        refreshData();

        // 更新共享数据源
        sharedViewModel.setPositionList(list);
    }

    /**
     * Recomputes everything from allPositions and the current filters. It is called after each
     * load and each filter change, so it must also reset paging and reset the load-more state.
     */
    private void refreshData() {
        // 筛选数据
        filteredPositions = filterPositions(allPositions, coinFilter, sizeFilter, pnlFilter, fundingFilter);
        double longSum = 0;
        double shorSum = 0;
        double positionSum = 0;

        double longMargin = 0;
        double shorMargin = 0;
        double marginSum = 0;

        double longPnl = 0;
        double shorPnl = 0;
        double pnlSum = 0;

        double longFunding = 0;
        double shorFunding = 0;
        double fundingSum = 0;
        for (int i = 0; i < filteredPositions.size(); i++) {
            HyTopPositionModel hyTopPositionModel = filteredPositions.get(i);
            // Writes the 1-based rank into the model itself. Models shared with allPositions are
            // renumbered on each filter, so a rank reflects the current filtered order, not the
            // server order.
            hyTopPositionModel.setPosition(i + 1);
            String coin = hyTopPositionModel.getCoin();
            // Collects coin names for the coin popup as they appear. The totals below are summed
            // in the same pass.
            if (!coinOptions.contains(coin)) {
                coinOptions.add(coin);
                coinNames.add(coin);
            }
            positionSum += hyTopPositionModel.getPositionUsd();
            marginSum += hyTopPositionModel.getMargin();
            pnlSum += hyTopPositionModel.getUnrealizedPnl();
            fundingSum += hyTopPositionModel.getFundingFee();
            // Only a positive size counts as long, so a row with size 0 is added to the short
            // totals.
            if (hyTopPositionModel.getSize() > 0) {
                longSum += hyTopPositionModel.getPositionUsd();
                longMargin += hyTopPositionModel.getMargin();
                longPnl += hyTopPositionModel.getUnrealizedPnl();
                longFunding += hyTopPositionModel.getFundingFee();
            } else {
                shorSum += hyTopPositionModel.getPositionUsd();
                shorMargin += hyTopPositionModel.getMargin();
                shorPnl += hyTopPositionModel.getUnrealizedPnl();
                shorFunding += hyTopPositionModel.getFundingFee();
            }
        }

        setAmountText(tv_position, positionSum, false);
        setAmountText(tv_long_oi, longSum, false);
        setAmountText(tv_short_oi, shorSum, false);
        // The ratio is the short side's share of the total; for example, long 300 and short 100
        // give 1 - 300/400 = 0.25. With no positions at all the bar is split evenly at 0.5 instead
        // of dividing by zero.
        progressBar1.setRatio(shorSum + longSum == 0 ? 0.5f : (float) (1 - (longSum / (shorSum + longSum))));

        setAmountText(tv_bond, marginSum, false);
        setAmountText(tv_long_bond, longMargin, false);
        setAmountText(tv_short_bond, shorMargin, false);
        // Same short-share ratio, computed on margin instead of position value.
        progressBar2.setRatio(shorMargin + longMargin == 0 ? 0.5f : (float) (1 - (longMargin / (shorMargin + longMargin))));

        progressBar1.setLeftColor(leftColor);
        progressBar1.setRightColor(rightColor);
        progressBar2.setLeftColor(leftColor);
        progressBar2.setRightColor(rightColor);

        setAmountText(tv_pnl, pnlSum, false);
        setAmountText(tv_long_pnl, longPnl, false);
        setAmountText(tv_short_pnl, shorPnl, false);

        // Funding totals are shown with their sign flipped, as the funding filter's comment
        // explains.
        setAmountText(tv_fr, fundingSum, true);
        setAmountText(tv_long_fr, longFunding, true);
        setAmountText(tv_short_fr, shorFunding, true);

        pageOffset = 100;
        // With more than 100 filtered rows only the first 100 are shown and load-more supplies the
        // rest. Otherwise the whole filtered list goes to both adapters.
        if (filteredPositions.size() > pageSize) {
            visiblePositions.clear();
            visiblePositions.addAll(filteredPositions.subList(0, pageSize));
            leftAdapter.setList(visiblePositions);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setList(visiblePositions);
            rightAdapter.notifyDataSetChanged();
        } else {
            leftAdapter.setList(filteredPositions);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setList(filteredPositions);
            rightAdapter.notifyDataSetChanged();
        }
        // Ends any pending load-more and clears the no-more-data flag, since a new filter or load
        // may have more pages again.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);

        // Favourite state is fetched again after each rebuild when a user is signed in.
        if (userInfo.isLoggedIn()) {
            presenter.loadHyCollectList();
        }
    }

    /**
     * With isSub false the sign is shown as is. With isSub true it is inverted: 12 shows as "-$"
     * plus the formatted 12, and -3 shows as "$" plus the formatted 3. Zero shows as "$0" normally
     * but as "-$0" when inverted.
     */
    private void setAmountText(TextView textView, Double amount, boolean isSub) {
        if (isSub) {
            if (amount >= 0) {
                textView.setText("-$" + NumberAbbreviator.formatLocalized(amount));
            } else {
                textView.setText("$" + NumberAbbreviator.formatLocalized(Math.abs(amount)));
            }
        } else {
            if (amount >= 0) {
                textView.setText("$" + NumberAbbreviator.formatLocalized(amount));
            } else {
                textView.setText("-$" + NumberAbbreviator.formatLocalized(Math.abs(amount)));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hyper_monitor;
    }

    /**
     * Theme colours must be set before initViews, because the divider decorations parse
     * dividerColor there.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initColors();
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            itemBackground = R.drawable.liq_item_bg_n;
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            itemBackground = R.drawable.liq_item_bg_w;
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        ll_1.setBackgroundResource(itemBackground);
        ll_2.setBackgroundResource(itemBackground);
        ll_3.setBackgroundResource(itemBackground);
        ll_4.setBackgroundResource(itemBackground);
        initViews();

        // Scoped to the activity, so every fragment using the same activity shares one
        // SharedViewModel.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    @Override
    protected MarketPresenter initPresenter(MarketPresenter presenter) {
        return new MarketPresenter();
    }

    /**
     * Bound to the main looper, so the refresh task and the presenter calls it makes run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself before loading, so an exception in loadData does not stop the 30-second
     * cycle. Polling only ends through removeCallbacks.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 30 * 1000);
            try {
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Presenter results come back through setHyTopPositions; a null presenter is skipped quietly.
     */
    private void loadData() {
        try {
            if (presenter != null)
                presenter.loadHyTopPositions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Theme mode 0 and any other value swap which colour goes on the left and right of the ratio
     * bars.
     */
    private void initColors() {
        if (MyApplication.themeMode == 0) {
            rightColor = "#F35A65";
            leftColor = "#50D189";
        } else {
            rightColor = "#50D189";
            leftColor = "#F35A65";
        }
    }

    /**
     * Used as the result of a favourite toggle. A signed-in user gets the favourites list
     * reloaded; otherwise the sign-in screen opens.
     */
    @Override
    public void setHyResult(ApiResult result) {
        if (userInfo.isLoggedIn()) {
            presenter.loadHyCollectList();
        } else {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The order of each options list defines the filter codes, so adding or moving an entry
     * changes what the matches methods receive.
     */
    private void initViews() {
        coinNames = new ArrayList<>();
        coinOptions = new ArrayList<>();
        coinOptions.add(getResources().getString(R.string.all));

        sideOptions = new ArrayList<>();
        sideOptions.add(getResources().getString(R.string.all));
        sideOptions.add(getResources().getString(R.string.Longs));
        sideOptions.add(getResources().getString(R.string.Shorts));

        profitOptions = new ArrayList<>();
        profitOptions.add(getResources().getString(R.string.all));
        profitOptions.add(getResources().getString(R.string.ProfitHy));
        profitOptions.add(getResources().getString(R.string.LossHy));

        // Uses the same labels as the profit options; matchesFunding maps index 1 to a negative
        // fee and index 2 to a positive fee.
        fundingOptions = new ArrayList<>();
        fundingOptions.add(getResources().getString(R.string.all));
        fundingOptions.add(getResources().getString(R.string.ProfitHy));
        fundingOptions.add(getResources().getString(R.string.LossHy));

        leftAdapter = new HyLeftAdapter(getActivity(), false);
        MyGridLayoutManager leftManager = new MyGridLayoutManager(getActivity(), 1);
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftManager);
        leftRecyclerView.setAdapter(leftAdapter);
        // Only child views registered here reach the child click listener: the copy icon copies
        // the row's user id, and the other icon asks the presenter to toggle a favourite.
        leftAdapter.addChildClickViewIds(R.id.imgview, R.id.iv_copy);
        leftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    HyTopPositionModel liqMonitorModel = (HyTopPositionModel) adapter.getData().get(position);
                    if (view.getId() == R.id.iv_copy)
                        copyToClipboard(liqMonitorModel.getUserId());
                    else if (view.getId() == R.id.imgview)
                        presenter.loadHyCollect("", liqMonitorModel.getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Throttled by view id, so a quick double tap does not open two detail
                    // screens.
                    if (ClickThrottle.isRepeatTimed(view.getId())) return;
                    HyTopPositionModel hyTopPositionModel = (HyTopPositionModel) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                    intent.putExtra("userId", hyTopPositionModel.getUserId());
                    intent.putExtra("Remark", hyTopPositionModel.getRemark());
                    // Request code 111 is checked in onActivityResult to reload the list when the
                    // detail screen returns.
                    startActivityForResult(intent, 111);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rightAdapter = new HyRightAdapter(getActivity());
        MyGridLayoutManager rightManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightManager);
        rightRecyclerView.setAdapter(rightAdapter);

        // The header row uses a horizontal layout with scrolling turned off and shows the titles
        // from a string array resource.
        HyTopeAdapter topAdapter = new HyTopeAdapter(getActivity());
        MyGridLayoutManager topManager = new MyGridLayoutManager(getActivity(), 1);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL); // 横向滾動
        topRecyclerView.setLayoutManager(topManager);
        topRecyclerView.setAdapter(topAdapter);
        topManager.setScrollEnabled(false);

        String[] titleArray = getResources().getStringArray(R.array.hy_title_list);
        List<String> titles1 = Arrays.asList(titleArray);
        topAdapter.setList(titles1);

        // The two listeners sit in an array so each anonymous class can refer to the other.
        // Detaching the partner listener around scrollBy stops the mirrored scroll from echoing
        // back and looping.
        RecyclerView.OnScrollListener scrollListeners[] = new RecyclerView.OnScrollListener[2];
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 暂时移除另一个列表的滚动监听器
                rightRecyclerView.removeOnScrollListener(scrollListeners[1]);
                rightRecyclerView.scrollBy(dx, dy);
                // 恢复另一个列表的滚动监听器
                rightRecyclerView.addOnScrollListener(scrollListeners[1]);

            }
        };

        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 暂时移除另一个列表的滚动监听器
                leftRecyclerView.removeOnScrollListener(scrollListeners[0]);
                leftRecyclerView.scrollBy(dx, dy);
                // 恢复另一个列表的滚动监听器
                leftRecyclerView.addOnScrollListener(scrollListeners[0]);
                // Only scrolls that start on the right list record the left list's first visible
                // row. The position is read from the left list, which has just been scrolled to
                // match.
                updateScrollPosition(leftRecyclerView, 0);
            }
        };

        leftRecyclerView.addOnScrollListener(scrollListeners[0]);
        rightRecyclerView.addOnScrollListener(scrollListeners[1]);
        // Restores both lists to the saved row; on a fresh instance this is row 0.
        leftRecyclerView.scrollToPosition(scrollPosition);
        rightRecyclerView.scrollToPosition(scrollPosition);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // The refresh spinner is closed after 2 seconds whether or not the load has
                // finished. The data arrives on its own through setHyTopPositions.
                HyperMonitorFragment.this.refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // When every filtered row is already shown (offset at or past the size), this
                    // stops and marks no more data.
                    if (pageOffset >= filteredPositions.size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }

                    // A full page remains only when rows are left beyond the next 100. With 250
                    // rows, the first call appends 100 to 199 and moves the offset to 200, and the
                    // next call takes the else branch and appends 200 to 249.
                    if (filteredPositions.size() > pageOffset + pageSize) {
                        List<HyTopPositionModel> nextPageItems = filteredPositions.subList(pageOffset, pageOffset + pageSize);
                        rightAdapter.addData(nextPageItems);
                        List<HyTopPositionModel> mergedData = rightAdapter.getData();
                        leftAdapter.setList(mergedData);
                        leftAdapter.notifyDataSetChanged();
                        pageOffset += pageSize;
                    } else {
                        // The final partial page runs up to the end of the list, and load-more is
                        // then disabled until refreshData clears the flag.
                        List<HyTopPositionModel> nextPageItems = filteredPositions.subList(pageOffset, filteredPositions.size());
                        rightAdapter.addData(nextPageItems);
                        List<HyTopPositionModel> mergedData = rightAdapter.getData();
                        leftAdapter.setList(mergedData);
                        leftAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Runs after both branches. It also runs on the last page, after the
                    // no-more-data call.
                    refreshLayout.finishLoadMore(500);
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the polling loop before the views go away, so no later run touches unbound views.
        handler.removeCallbacks(refreshTask);
        super.onDestroyView();
    }

    public static HyperMonitorFragment newInstance() {

        Bundle args = new Bundle();

        HyperMonitorFragment fragment = new HyperMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after returning from the detail screen, whatever its result code.
        if (requestCode == 111) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, right after the base class inflates the layout. The binding must
        // come before initData touches any bound view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * With rightCount 0 the saved position is the adapter position of the first attached child of
     * the list; any other value divides that position by 6. A list with no children leaves the
     * saved position unchanged.
     */
    private void updateScrollPosition(RecyclerView firstList, int rightCount) {
        try {
            // 获取第一个RecyclerView的滚动位置
            if (firstList != null && firstList.getChildCount() > 0) {
                // 获取第一个可见项的位置
                try {
                    if (rightCount == 0) {
                        scrollPosition = ((RecyclerView.LayoutParams) firstList.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        scrollPosition = ((RecyclerView.LayoutParams) firstList.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCoinPopup(Activity activity, List<String> strings, TimeSelectButton tv, String type) {
        if (activity.isFinishing()) {
            return;
        }
        View popContentView = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        int height;
        // Types "list1" and "chart" get a fixed height of six button heights so a long coin list
        // scrolls. The short fixed lists wrap their content.
        if (type.equals("list1") || type.equals("chart")) {
            height = tv.getHeight() * 6;
        } else {
            height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The popup is exactly as wide as the button it drops from.
        final PopupWindow popupWindow = new PopupWindow(popContentView, tv.getWidth(), height);
        popContentView.measure(0, 0);
        int[] lo = new int[2];
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.time_pop_style);
        tv.getLocationOnScreen(lo);
        // The -5 vertical offset lifts the popup slightly so it overlaps the button's bottom edge.
        popupWindow.showAsDropDown(tv, 0, -5);
        RecyclerView recyclerView = popContentView.findViewById(R.id.pop_list);
        LinearLayout ll = popContentView.findViewById(R.id.ll_layout);
        if (MyApplication.isNightMode) {
            ll.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
        } else {
            ll.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
        }
        final PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
        RecyclerView.LayoutManager layoutManager1 = new MyGridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(popCoinAdapter);
        popCoinAdapter.setList(strings);
        try {
            String currentText = tv.getText().toString();
            // Marks the row whose label matches the button's current text; if none matches, the
            // first row ("all") is marked.
            int currentPosition = strings.indexOf(currentText);
            if (currentPosition >= 0) {
                popCoinAdapter.setSelectedPosition(currentPosition);
            } else {
                popCoinAdapter.setSelectedPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    String valueStr = (String) adapter.getData().get(position);
                    switch (type) {
                        case "list1":
                            tv_selet1.setText(valueStr);
                            // Row 0 of the coin list is "all", so it clears the coin filter; any
                            // other row filters on that exact coin name.
                            if (position == 0) {
                                coinFilter = "";
                            } else {
                                coinFilter = valueStr;
                            }
                            refreshData();
                            break;
                        case "list2":
                            tv_selet2.setText(valueStr);
                            // The chosen row index becomes the filter code directly, which is why
                            // the options order must match the matches methods.
                            sizeFilter = position;
                            refreshData();
                            break;
                        case "list3":
                            tv_selet3.setText(valueStr);
                            pnlFilter = position;
                            refreshData();
                            break;
                        case "list4":
                            tv_selet4.setText(valueStr);
                            fundingFilter = position;
                            refreshData();
                            break;
                    }
                    // Dismissed after refreshData has already rebuilt the lists for the new
                    // filter.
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

    @OnClick({R.id.tv_selet1, R.id.tv_selet2, R.id.tv_selet3, R.id.tv_selet4})
    public void onViewClicked(View view) {
        try {
            // Throttled per button id, so a double tap does not stack two popups.
            if (ClickThrottle.isRepeatTimed(view.getId())) return;
            switch (view.getId()) {
                case R.id.tv_selet1:
                    showCoinPopup(getActivity(), coinOptions, tv_selet1, "list1");
                    break;
                case R.id.tv_selet2:
                    showCoinPopup(getActivity(), sideOptions, tv_selet2, "list2");
                    break;
                case R.id.tv_selet3:
                    showCoinPopup(getActivity(), profitOptions, tv_selet3, "list3");
                    break;
                case R.id.tv_selet4:
                    showCoinPopup(getActivity(), fundingOptions, tv_selet4, "list4");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(int position, String titles) {

    }

    /**
     * Loads only when the fragment becomes visible; hiding it does not cancel the timer, which is
     * left to onPageStateChanged and onDestroyView.
     */
    public void onUserVisible(Boolean isVisible) {
        try {
            if (isVisible)
                loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
