/*
 * Shows accounts in a left and a right column list that scroll together, filtered by a row of
 * platform toggles and ordered by a tappable header row. Data arrives through showAccounts, the
 * AccountView callback. initData requests it with presenter.loadAccountList, and each
 * pull-to-refresh requests it again. showAccounts fills the toggle row with every distinct
 * platform, selects all of them and keeps an unsorted copy. Each toggle or header tap calls
 * refreshAccounts, which sorts the list or takes the unsorted copy, filters it by the selected
 * platforms and hands the same list to both column adapters. showAccounts and refreshAccounts use
 * the adapters that setupRecyclerViews creates.
 */
package com.fenlezo.androidapp.app.home.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.home.view.AccountView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.adapter.AccountsLeftAdapter;
import com.fenlezo.androidapp.app.home.adapter.ExAccountsAdapter;
import com.fenlezo.androidapp.app.home.model.AccountModel;
import com.fenlezo.androidapp.app.market.adapter.AccountsTopeAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.data.presenter.ChartDataPresenter;

import app.util.AccountSorter;

public class LsAccountsFragment extends BaseFragment<ChartDataPresenter> implements AccountView {
    
    @BindView(R.id.exRecyclerView)
    RecyclerView exRecyclerView;
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_market)
    TextView tv_market;

    private ExAccountsAdapter exAdapter;
    private AccountsLeftAdapter leftAdapter;
    private AccountsRightAdapter rightAdapter;
    /**
     * Cycles DEFAULT, ASCENDING, DESCENDING and back to DEFAULT on repeated taps of one header
     * column. Any value other than DEFAULT makes refreshAccounts sort by selectedPosition.
     */
    private String sortMode = "DEFAULT";  // 可能的值: "ASCENDING", "DESCENDING", "DEFAULT"

    private List<AccountModel> accounts;
    /**
     * Header column that was tapped last. It is passed both to AccountSorter and to the header
     * adapter.
     */
    private int selectedPosition = -1; // -1表示没有选中任何列
    /**
     * Compared with selectedPosition on each header tap to decide whether the sort cycle restarts.
     * Because it starts at 0, a first tap on column 0 continues from the current mode instead of
     * resetting it. The result is ASCENDING either way, since the mode starts at DEFAULT.
     */
    private int lastSelectedPosition = 0;
    /**
     * Copy of the list in the order it was delivered. It is shown whenever sortMode is DEFAULT, so
     * leaving a sorted state restores that order.
     */
    private List<AccountModel> defaultAccounts;
    /**
     * Hex colour for the column dividers. initData picks it from the night-mode flag and
     * setupRecyclerViews parses it, so it has to be set before that call.
     */
    private String dividerColor;

    public static LsAccountsFragment newInstance() {
        Bundle args = new Bundle();
        LsAccountsFragment fragment = new LsAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ls_accounts;
    }

    @Override
    public void showAccounts(List<AccountModel> accounts) {

        // A HashSet drops duplicate platform names, so accounts on A, B and A give two toggles.
        // The toggle order follows the set's hashing, not the order of the accounts.
        Set<String> exSet = new HashSet<>();
        for (AccountModel accountModel : accounts) {
            exSet.add(accountModel.getEx());
        }
        List<String> selectedValues = new ArrayList<>(exSet);
        // Every platform starts selected, so the first refreshAccounts call filters nothing out.
        exAdapter.selectAll(selectedValues);
        exAdapter.setList(selectedValues);
        // Snapshot taken before any sort so that DEFAULT mode can show the delivered order. The
        // accounts field keeps the list as given and is what the sorter receives.
        defaultAccounts = new ArrayList<>(accounts);
        this.accounts = accounts;
        refreshAccounts(selectedValues, accounts);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The divider colour must be assigned in both branches before setupRecyclerViews runs,
        // because that method parses it with Color.parseColor.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        setupRecyclerViews();
        presenter.loadAccountList();

        // Pull-to-refresh requests the list again. finishRefresh(2000) ends the refresh indicator
        // after a 2000 ms delay rather than waiting for showAccounts.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAccountList();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view that the base class inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {

        {

            return new ChartDataPresenter();
        }
    }


    private int scrollPosition = 0;

    /**
     * Records the adapter position of the first attached child into scrollPosition, which
     * setupRecyclerViews scrolls both lists to. With value 0 the position is stored as is. Any
     * other value divides it by 6, so position 13 becomes 2. An empty list or a failure leaves
     * scrollPosition unchanged.
     */
    private void syncScrollPosition(RecyclerView recyclerView, int value) {
        try {
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                try {
                    if(value == 0){
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams())
                                .getViewAdapterPosition();
                    }else {
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams())
                                .getViewAdapterPosition() / 6;
                    }



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerViews() {
        // 上部（平台选择）
        exAdapter = new ExAccountsAdapter(getActivity());
        // A one-span grid turned horizontal makes the toggles a single scrolling row.
        final MyGridLayoutManager exLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        exRecyclerView.setLayoutManager(exLayoutManager);
        exLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        exRecyclerView.setAdapter(exAdapter);
        exAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 更新选择状态
                exAdapter.toggleSelection(position);
                // 获取所有选中的值
                List<String> selectedValues = exAdapter.getSelectedItems();
                // Re-filters with the new selection while keeping the current sort column and
                // mode.
                refreshAccounts(selectedValues, accounts);
            }
        });

        // 设置左右列表
        leftAdapter = new AccountsLeftAdapter(getActivity());
        final MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);

        // Both column lists get identical dividers so row spacing matches while they scroll
        // together.
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(gridLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);

        rightAdapter = new AccountsRightAdapter(getActivity());
        final MyGridLayoutManager rightRecyclerView_gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);

        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightRecyclerView_gridLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);

        // Header labels come from a string-array resource. Each item's position is the column
        // index handed to the sorter.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.accounts_list));
        AccountsTopeAdapter accountsTopeAdapter = new AccountsTopeAdapter(getActivity());
        final MyGridLayoutManager gsTopLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        gsTopLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(gsTopLayoutManager);
        topRecyclerView.setAdapter(accountsTopeAdapter);

        gsTopLayoutManager.setScrollEnabled(false);



        accountsTopeAdapter.setList(names);
        // Starts with no column (-1) and DEFAULT, before any tap.
        accountsTopeAdapter.setSortState(selectedPosition, sortMode);
        accountsTopeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Example: tapping column 2 after column 0 resets the mode to DEFAULT and then
                // advances it to ASCENDING. Tapping column 2 again gives DESCENDING. A third tap
                // returns to DEFAULT, which shows defaultAccounts.
                try {
                    // 更新选中的position
                    selectedPosition = position;

                    // 检查是否需要重置排序状态
                    if (selectedPosition != lastSelectedPosition) {
                        sortMode = "DEFAULT"; // 直接设置当前模式
                    }

                    // 根据当前排序模式,切换到下一个状态
                    if (sortMode.equals("DEFAULT")) {
                        sortMode = "ASCENDING"; // 切换到升序
                    } else if (sortMode.equals("ASCENDING")) {
                        sortMode = "DESCENDING"; // 切换到降序
                    } else if (sortMode.equals("DESCENDING")) {
                        sortMode = "DEFAULT"; // 切换到默认状态
                    }

                    // 获取选中的交易平台
                    List<String> selectedValues = exAdapter.getSelectedItems();

                    // 刷新账户显示
                    refreshAccounts(selectedValues, accounts);

                    // 更新 lastSelectedPosition 以便下次比较
                    lastSelectedPosition = position;

                    // 更新 UI 显示
                    accountsTopeAdapter.setSortState(position, sortMode);
                    accountsTopeAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace(); // 捕获并记录异常
                }
            }
        });


        // 设置滚动监听
        leftScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The other list's listener is removed while that list is scrolled by the same
                // delta. Otherwise its onScrolled would scroll this list back, bouncing between
                // the two. It is added again right after.
                rightRecyclerView.removeOnScrollListener(rightScrollListener);

                // 同步滚动两个列表
                rightRecyclerView.scrollBy(dx, dy);

                rightRecyclerView.addOnScrollListener(rightScrollListener);
            }
        };

        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(leftScrollListener);

                // 同步滚动两个列表
                leftRecyclerView.scrollBy(dx, dy);

                leftRecyclerView.addOnScrollListener(leftScrollListener);

                // Only scrolls that begin on the right list record a position, read from the left
                // list after it has followed.
                syncScrollPosition(leftRecyclerView, 0);

            }
        };

        // Both listener fields are assigned above before either is registered, so neither handler
        // finds the other's field null.
        leftRecyclerView.addOnScrollListener(leftScrollListener);
        rightRecyclerView.addOnScrollListener(rightScrollListener);

        // 恢复滚动位置
        leftRecyclerView.scrollToPosition(scrollPosition);
        // The right list holds one item per row like the left, so it is restored to the same
        // position.
        rightRecyclerView.scrollToPosition(scrollPosition);
    }


    /**
     * Kept as fields so that each handler can remove and re-add the other by reference.
     */
    private RecyclerView.OnScrollListener rightScrollListener;
    private RecyclerView.OnScrollListener leftScrollListener;

    /**
     * Builds the rows shown in both column lists and does nothing while accounts is null. The
     * chosen list is filtered to accounts whose platform is in selectedValues, and its order is
     * kept. An empty selection leaves both lists empty. Any exception is printed and the adapters
     * keep their previous rows.
     */
    private void refreshAccounts(List<String> selectedValues, List<AccountModel> accounts) {
        if (accounts != null) {
            try {
                List<AccountModel> sortedAccounts;
                if (sortMode.equals("DEFAULT")) {
                    // 如果是默认排序状态，显示原始数据
                    sortedAccounts = defaultAccounts;
                } else {
                    // AccountSorter receives the full list, and filtering happens afterwards on
                    // its result.
                    sortedAccounts = AccountSorter.sortAccounts(accounts, selectedPosition, sortMode);
                }

                // 确定排序方向
                switch (sortMode) {
                    case "ASCENDING":
                        new StringBuilder().append("Position:").append(selectedPosition).append("    \u65b9\u5411\uff1a\u5347\u5e8f");
                        break;
                    case "DESCENDING":
                        new StringBuilder().append("Position:").append(selectedPosition).append("    \u65b9\u5411\uff1a\u964d\u5e8f");
                        break;
                    case "DEFAULT":
                        new StringBuilder().append("Position:").append(selectedPosition).append("    \u65b9\u5411\uff1a\u65e0");
                        break;
                }

                // 准备过滤后的账户列表
                List<AccountModel> filteredAccounts = new ArrayList<>();
                for (AccountModel account : sortedAccounts) {
                    if (selectedValues.contains(account.getEx())) {
                        filteredAccounts.add(account);
                    }
                }

                // 更新适配器数据
                leftAdapter.setEnabledExchanges(selectedValues);
                leftAdapter.setList(filteredAccounts);
                rightAdapter.setExchanges(selectedValues);
                rightAdapter.setList(filteredAccounts);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }
}
