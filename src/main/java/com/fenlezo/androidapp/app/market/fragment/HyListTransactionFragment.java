/*
 * Shows a list of UserFillsModel records as a table: a left column whose rows copy the item's hash
 * to the clipboard when tapped, a right list holding the remaining columns, and a horizontal
 * header row whose clicks cycle through sorting by transaction value. initData chooses theme
 * colors and then calls setupRecyclerViews, which reads dividerColor, so that order must hold.
 * updateFills keeps an unsorted copy in allFills, sorts the incoming list in place when a sort
 * mode is active, and gives at most maxRows rows to both adapters. Paired scroll listeners copy
 * each scroll of one list onto the other so the rows stay aligned.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyDetailsTopeAdapter;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HyListTransactionFragment extends BaseFragment<MarketPresenter> {
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.tv_market)
    TextView tv_market;

    private HyDetailsLeftAdapter leftAdapter;
    private HyDetailsRightAdapter rightAdapter;
    private HyDetailsTopeAdapter topAdapter;
    /**
     * Same list object last passed to updateFills, not a copy, so sortFills reorders the caller's
     * list too.
     */
    private List<UserFillsModel> fills;
    /**
     * Index of the first visible left row. The right grid holds one item per fill, so it is
     * positioned at the same scrollPosition.
     */
    private int scrollPosition = 0;
    private String dividerColor;

    /**
     * Header clicks cycle this through NONE, DOWN, UP and back to NONE; a value outside DOWN and
     * UP makes sortFills skip sorting and only refresh the adapters.
     */
    private String sortMode = "NONE";

    // 存储所有未排序和未截取的交易记录
    private List<UserFillsModel> allFills = new ArrayList<>();

    // 最多显示的行数
    private int maxRows = 400;

    /**
     * Needs an attached activity, because both the clipboard service and the toast come from
     * getActivity().
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
    }

    private void setupRecyclerViews() {
        leftAdapter = new HyDetailsLeftAdapter(getActivity(), 0, R.layout.item_hy_details_left);
        MyGridLayoutManager leftLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // Parses dividerColor, so initData must set it before this method runs or parseColor fails
        // on null.
        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);
        // The header row labels the columns of the right grid.
        List<String> headerList = Arrays.asList(getResources().getStringArray(R.array.hy_transactions_list));
        // A tap on a left row copies that fill's hash; a failed cast or a bad index is printed and
        // ignored instead of crashing.
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                try {
                    // 获取数据对象（从adapter中获取）
                    UserFillsModel item = (UserFillsModel) adapter.getData().get(pos);
                    copyToClipboard(item.getHash());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rightAdapter = new HyDetailsRightAdapter(getActivity(), 0, R.layout.item_hy_details_right);
        MyGridLayoutManager rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);

        topAdapter = new HyDetailsTopeAdapter(getActivity(), R.layout.item_hy_details_top);
        MyGridLayoutManager topLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        topLayoutManager.setOrientation(MyGridLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topLayoutManager);
        topRecyclerView.setAdapter(topAdapter);
        // The header keeps its fixed horizontal layout, with its own scrolling switched off.
        topLayoutManager.setScrollEnabled(false);
        topAdapter.setList(headerList);
        // Only clicks on the rl_value child of a header cell reach onItemChildClick below.
        topAdapter.addChildClickViewIds(R.id.rl_value);
        // An array lets each anonymous listener refer to the other, which a local variable
        // couldn't do before both exist.
        RecyclerView.OnScrollListener onScrollListener[] = new RecyclerView.OnScrollListener[2];
        onScrollListener[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The partner's listener is removed before scrollBy and added back after, so the
                // mirrored scroll does not call back into this listener and bounce between the two
                // lists forever.
                rightRecyclerView.removeOnScrollListener(onScrollListener[1]);
                rightRecyclerView.scrollBy(dx, dy);
                rightRecyclerView.addOnScrollListener(onScrollListener[1]);
            }
        };
        onScrollListener[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(onScrollListener[0]);
                leftRecyclerView.scrollBy(dx, dy);
                leftRecyclerView.addOnScrollListener(onScrollListener[0]);
                // After both lists have moved, the first visible left row is saved, so a later
                // setup can restore it.
                updateScrollPosition(leftRecyclerView, 0);
            }
        };

        leftRecyclerView.addOnScrollListener(onScrollListener[0]);
        rightRecyclerView.addOnScrollListener(onScrollListener[1]);

        // 设置初始滚动位置
        leftRecyclerView.scrollToPosition(scrollPosition);
        rightRecyclerView.scrollToPosition(scrollPosition);
        // The clicked position is not used; any header cell advances the same single sortMode, and
        // sorting is always by transaction value.
        topAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 根据当前排序方式更新排序状态
                if (sortMode.equals("NONE")) {
                    sortMode = "DOWN";
                } else if (sortMode.equals("DOWN")) {
                    sortMode = "UP";
                } else if (sortMode.equals("UP")) {
                    sortMode = "NONE";
                }
                // 更新header视图的UI显示
                topAdapter.setTrend(sortMode);
                topAdapter.notifyDataSetChanged();
                // 执行排序
                if (!sortMode.equals("NONE")) {
                    // Sorts the shared fills list in place and refreshes both adapters with it.
                    sortFills(fills, sortMode);
                } else {
                    // NONE restores arrival order from allFills, because fills itself was sorted
                    // in place.
                    if(allFills.size() > maxRows) {
                        // 超过最大行数时只显示前maxRows条数据
                        leftAdapter.setList(allFills.subList(0, maxRows));
                        rightAdapter.setList(allFills.subList(0, maxRows));
                    }else{
                        leftAdapter.setList(allFills);
                        rightAdapter.setList(allFills);
                    }
                }
            }
        });
    }

    public static HyListTransactionFragment newInstance(String userId) {
        Bundle args = new Bundle();
        HyListTransactionFragment fragment = new HyListTransactionFragment();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the adapter position of child 0, the first laid-out row, into scrollPosition; if the
     * list is null or has no children, the old value is kept.
     */
    private void updateScrollPosition(RecyclerView recyclerView, int x) {
        try {
            if(recyclerView != null && recyclerView.getChildCount() > 0) {
                try {
                    if (x == 0) {
                        // 获取左边第一行的位置
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    } else {
                        // 获取右边第一行的位置（适配器位置除以6）
                        scrollPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sortFills(List<UserFillsModel> userFillsList, String sortOrder) {
        try {
            switch (sortOrder) {
                case "UP":
                    // Collections.sort is stable, so fills with equal values keep their arrival
                    // order. For values 5, 2, 9 the UP order is 2, 5, 9 and the DOWN order is 9,
                    // 5, 2.
                    Collections.sort(userFillsList, new Comparator<UserFillsModel>() {
                        @Override
                        public int compare(UserFillsModel o1, UserFillsModel o2) {
                            double value1 = o1.getTransactionsValue();
                            double value2 = o2.getTransactionsValue();
                            if (value1 < value2) return -1;
                            if (value1 == value2) return 0;
                            return 1;
                        }
                    });
                    break;

                case "DOWN":
                    Collections.sort(userFillsList, new Comparator<UserFillsModel>() {
                        @Override
                        public int compare(UserFillsModel o1, UserFillsModel o2) {
                            double value1 = o1.getTransactionsValue();
                            double value2 = o2.getTransactionsValue();
                            if (value1 > value2) return -1;
                            if (value1 == value2) return 0;
                            return 1;
                        }
                    });
                    break;
            }
            // With 450 fills, both adapters get subList(0, 400), a view onto the first 400 sorted
            // rows rather than a new list.
            if(userFillsList.size() > maxRows){
                // 超过最大行数时只取前maxRows条数据
                leftAdapter.setList(fills.subList(0, maxRows));
                rightAdapter.setList(fills.subList(0, maxRows));
            }else{
                leftAdapter.setList(fills);
                rightAdapter.setList(fills);
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hy_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getArguments();
        // Night mode picks a dark divider and header background, day mode a light one.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        tv_market.setText(getResources().getString(R.string.Hash));
        // Runs only after dividerColor is assigned above.
        setupRecyclerViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four @BindView fields from the inflated layout through the generated
        // HyListTransactionFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    // 更新成交数据
    public void updateFills(List<UserFillsModel> fills) {
        try {
            // 保存所有数据
            allFills.clear();
            // A separate copy taken before any sort, so choosing NONE again can restore the
            // arrival order.
            allFills.addAll(fills);

            // 更新当前显示数据
            this.fills = fills;

            // 如果有排序状态，应用排序
            if (!sortMode.equals("NONE")) {
                // With a sort mode active, the new data is shown in that order at once, so a
                // refresh doesn't reset the user's choice.
                sortFills(this.fills, sortMode);
            } else {
                if(this.fills.size() > maxRows){
                    // 超过最大行数时只取前maxRows条数据
                    leftAdapter.setList(allFills.subList(0, maxRows));
                    rightAdapter.setList(allFills.subList(0, maxRows));
                }else{
                    leftAdapter.setList(allFills);
                    rightAdapter.setList(allFills);
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected MarketPresenter createPresenter(MarketPresenter presenter) {
        // The presenter argument is ignored and a new MarketPresenter is returned every time.
        return new MarketPresenter();
    }
}
