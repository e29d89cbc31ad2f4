/*
 * Shows a list of top positions as two lists side by side, with a fixed header row, filtered by
 * coin and by the sign of size, unrealized PnL and funding fee. The presenter delivers data
 * through setTopPositions, which replaces allPositions. applyFilters then filters, numbers and
 * caps the rows and gives the same list to both adapters. A runnable reloads every 30 seconds
 * while the page state is 2, and pull-to-refresh and returning from the detail activity also
 * reload. Scrolling either list scrolls the other by the same amount. initData must run before any
 * data arrives, because it builds the adapters and the option lists that applyFilters uses.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyLeftAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyRightAdapter;
import com.fenlezo.androidapp.app.market.adapter.HyTopeAdapter;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.market.listener.HyResultView;
import app.market.listener.HyTopPositionView;

import app.market.presenter.MarketPresenter;

import app.util.ClickThrottle;

/**
 * 主力持仓
 *
 */
public class HyperCollectListFragment extends BaseFragment<MarketPresenter> implements HyResultView,
        HyTopPositionView, BaseHyperliquidFragment.TabStateListener {
    /**
     * Butter Knife fills these views in onCreateView; they are null before that call.
     */
    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;
    @BindView(R.id.topRecyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout; // 定义下拉刷新组件

    @BindView(R.id.tv_market)
    TextView tv_market;

    @BindView(R.id.tv_selet1)
    TimeSelectButton tv_selet1;
    @BindView(R.id.tv_selet2)
    TimeSelectButton tv_selet2;
    @BindView(R.id.tv_selet3)
    TimeSelectButton tv_selet3;
    @BindView(R.id.tv_selet4)
    TimeSelectButton tv_selet4;
    /**
     * Both adapters always get the same list instance, so row i of the left list lines up with row
     * i of the right list.
     */
    private HyLeftAdapter leftAdapter;  // 定义左侧适配器
    private HyRightAdapter rightAdapter;  // 定义右侧适配器
    /**
     * Adapter position of the first visible left row. It is updated only when the right list
     * scrolls and is used to restore both lists in initViews.
     */
    private int scrollPosition = 0;
    /**
     * Set in initData before initViews, which parses it with Color.parseColor.
     */
    private String dividerColor; // 定义分隔线颜色属性
    private Unbinder unbinder;
    /**
     * Index 0 is the "all" entry. Coins seen in filtered data are appended in the order they are
     * first met, and none are removed.
     */
    private List<String> coinOptions; // 用于存储币种选项的列表
    private List<String> longShortOptions; // 用于存储多空选项的列表
    private List<String> unrealizedOptions; // 用于存储未实现盈亏选项的列表
    private List<String> fundingOptions; // 用于存储资金费用选项的列表

    /**
     * An empty coinFilter or a 0 int means no filtering. The ints are the positions picked in the
     * matching popup lists.
     */
    private String coinFilter = "";
    private int sizeFilter = 0; // 单独的筛选状态变量
    private int pnlFilter = 0;
    private int fundingFilter = 0;
    /**
     * Last full server result. Filters always run against it, so changing a filter needs no
     * reload.
     */
    private List<HyTopPositionModel> allPositions = new ArrayList<>(); // 初始化数据为一个空的ArrayList
    /**
     * Caps the rows shown. For example, 250 filtered items show only the first 100.
     */
    private int displayLimit = 100; // 用于显示的数据上限
    /**
     * Buffer reused for the capped case; it is cleared and refilled on each call.
     */
    private List<HyTopPositionModel> displayedPositions = new ArrayList<>(); // 用于显示的数据
    /**
     * Bound to the main looper, so the refresh runnable runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first applyFilters call.
     */
    private List<HyTopPositionModel> filteredPositions; // 过滤后的数据

    // 创建Fragment实例的工厂方法
    public static HyperCollectListFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle bundle = new Bundle();
        HyperCollectListFragment fragment = new HyperCollectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is posted 30000 ms ahead before loading, so an exception in
            // loadPositions does not break the cycle.
            mainHandler.postDelayed(this, 30000);
            try {
                loadPositions();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    };

    // 根据未实现盈亏筛选条件筛选数据
    private boolean matchesPnlFilter(HyTopPositionModel item, int pnlFilter) {
        boolean matches;
        // Option 0 keeps all items, 1 keeps positive PnL and 2 keeps negative PnL. A PnL of
        // exactly 0 passes only option 0, and any other value matches nothing.
        if (pnlFilter == 0) {
            matches = true;
        } else if (1 == pnlFilter) {
            matches = item.getUnrealizedPnl() > 0;
        } else if (2 == pnlFilter) {
            matches = item.getUnrealizedPnl() < 0;
        } else {
            matches = false;
        }
        return matches;
    }

    private void applyFilters() {
        // Rebuilds the list from allPositions with all four current filters, then numbers it,
        // learns coins, caps it and pushes it to both adapters.
        filteredPositions = filterPositions(allPositions, coinFilter, sizeFilter, pnlFilter, fundingFilter);
        // Row numbers start at 1 and follow the filtered order, so the same item can get a
        // different number under a different filter.
        int position1 = 1;

        // 为筛选后的数据设置从 1 开始的序号
        for (int i = 0; i < filteredPositions.size(); i++) {
            HyTopPositionModel data = filteredPositions.get(i);
            // The filtered list holds the same objects as allPositions, so this also changes the
            // numbers stored there.
            data.setPosition(position1++); // 设置序号
            // 动态生成 symbol 列表
            String symbol = data.getCoin();
            // Coins are learned only from filtered rows. While a coin filter is active, no other
            // coin can be added.
            if (!coinOptions.contains(symbol) && !TextUtils.isEmpty(symbol)) {
                coinOptions.add(symbol);
            }
        }
        // 如果超过显示上限，则只显示 displayLimit 个数据
        if (filteredPositions.size() > displayLimit) {
            displayedPositions.clear();
            displayedPositions.addAll(filteredPositions.subList(0, displayLimit));

            // The same list is given to the left and right adapters to keep their rows aligned.
            leftAdapter.setList(displayedPositions); // 设置数据
            leftAdapter.notifyDataSetChanged(); // 刷新数据

            rightAdapter.setList(displayedPositions); // 设置数据
            rightAdapter.notifyDataSetChanged(); // 刷新数据
        } else {
            leftAdapter.setList(filteredPositions); // 设置数据
            leftAdapter.notifyDataSetChanged(); // 刷新数据

            rightAdapter.setList(filteredPositions); // 设置数据
            rightAdapter.notifyDataSetChanged(); // 刷新数据
        }
        Gson gson = new Gson();
        String json = gson.toJson(filteredPositions);
        // Resets the refresh layout's load-more footer after each filter pass.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    private void loadPositions() {
        // Loads only for a logged-in user; otherwise the lists keep their current rows.
        if (userInfo.isLoggedIn()) {
            presenter.loadHyCollectList();
        }
    }

    private void initViews() {
        // The order of each option list matters because the popup position picked is stored as the
        // filter value. Index 0 is "all", and indexes 1 and 2 are the two signs checked in the
        // match methods.
        coinOptions = new ArrayList<>();
        coinOptions.add(getResources().getString(R.string.all));
        longShortOptions = new ArrayList<>();
        longShortOptions.add(getResources().getString(R.string.all));
        longShortOptions.add(getResources().getString(R.string.Longs));
        longShortOptions.add(getResources().getString(R.string.Shorts));
        unrealizedOptions = new ArrayList<>();
        unrealizedOptions.add(getResources().getString(R.string.all));
        unrealizedOptions.add(getResources().getString(R.string.ProfitHy));
        unrealizedOptions.add(getResources().getString(R.string.LossHy));
        fundingOptions = new ArrayList<>();
        fundingOptions.add(getResources().getString(R.string.all));
        fundingOptions.add(getResources().getString(R.string.ProfitHy));
        fundingOptions.add(getResources().getString(R.string.LossHy));

        leftAdapter = new HyLeftAdapter(getActivity(), true); // 初始化左侧适配器

        // 设置左侧适配器
        MyGridLayoutManager leftLayoutManager = new MyGridLayoutManager(getActivity(), 1);

        leftRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        leftRecyclerView.setLayoutManager(leftLayoutManager);
        leftRecyclerView.setAdapter(leftAdapter);

        // The copy icon copies the row's userId. The image icon calls loadHyCollect, and its
        // result reaches setHyResult, which reloads the list.
        leftAdapter.addChildClickViewIds(R.id.imgview, R.id.iv_copy);
        leftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    HyTopPositionModel item = (HyTopPositionModel) adapter.getData().get(position);
                    if (view.getId() == R.id.iv_copy) {    	//调对应的点击事件
                        copyToClipboard(item.getUserId());
                    } else if (view.getId() == R.id.imgview) {
                        presenter.loadHyCollect("", item.getUserId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Ignores a repeat tap on the same view within the ClickThrottle window.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    HyTopPositionModel wallData = (HyTopPositionModel) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), BaseHyperliquidActivity.class);
                    intent.putExtra("userId", wallData.getUserId());
                    intent.putExtra("Remark", wallData.getRemark());
                    // Request code 333 is matched in onActivityResult to reload the list when the
                    // detail screen returns.
                    startActivityForResult(intent, 333);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rightAdapter = new HyRightAdapter(getActivity()); // 初始化右侧适配器
        // 设置右侧适配器
        MyGridLayoutManager rightLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        rightRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        rightRecyclerView.setLayoutManager(rightLayoutManager);
        rightRecyclerView.setAdapter(rightAdapter);

        // The header list is horizontal, filled from a string array and not scrollable.
        BaseQuickAdapter<String, BaseViewHolder> topAdapter = new HyTopeAdapter(getActivity()); // 初始化顶部适配器
        // 设置顶部适配器
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(layoutManager);
        topRecyclerView.setAdapter(topAdapter);
        layoutManager.setScrollEnabled(false);

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.hy_title_list));
        topAdapter.setList(list); // 设置顶部标题列表

        // 定义滚动监听器
        RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];
        // 初始化滚动监听器
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The listeners sit in an array so each anonymous listener can reach the other.
                // Removing the other list's listener before scrollBy stops the mirrored scroll
                // from calling back and scrolling this list again in a loop.
                rightRecyclerView.removeOnScrollListener(scrollListeners[1]); // 移除右侧监听器
                rightRecyclerView.scrollBy(dx, dy); // 滚动右侧
                rightRecyclerView.addOnScrollListener(scrollListeners[1]); // 添加右侧监听器
            }
        };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                leftRecyclerView.removeOnScrollListener(scrollListeners[0]); // 移除左侧监听器
                // After a right-side scroll, scrollPosition is read from the left list. Left-side
                // scrolls do not update it.
                leftRecyclerView.scrollBy(dx, dy); // 滚动左侧
                leftRecyclerView.addOnScrollListener(scrollListeners[0]); // 添加左侧监听器
                // 更新左侧滚动位置
                updateScrollPosition(leftRecyclerView, 0); // 左侧滚动
            }
        };

        // 为左侧滚动添加监听器
        leftRecyclerView.addOnScrollListener(scrollListeners[0]);

        // 为右侧滚动添加监听器
        rightRecyclerView.addOnScrollListener(scrollListeners[1]);

        // 恢复滚动位置
        leftRecyclerView.scrollToPosition(scrollPosition);
        // scrollPosition is 0 on the first build, so both lists start at the top. Otherwise the
        // right list is moved to the same row as the left list.
        rightRecyclerView.scrollToPosition(scrollPosition);

        // Pull-to-refresh starts a load and closes the spinner after 2000 ms, whether or not a
        // response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadPositions();
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    /**
     * Reads the adapter position of the first attached child. Type 0 stores it as it is, and any
     * other type stores it divided by 6 with integer division, so position 13 becomes 2. Only type
     * 0 is passed in this class.
     */
    private void updateScrollPosition(RecyclerView recyclerView, int type) {
        try {
            if (recyclerView != null && recyclerView.getChildCount() > 0) {
                try {
                    View firstVisibleItem = recyclerView.getChildAt(0);
                    if (type == 0) {
                        scrollPosition = ((RecyclerView.LayoutParams) firstVisibleItem.getLayoutParams()).getViewAdapterPosition();
                    } else {
                        scrollPosition = ((RecyclerView.LayoutParams) firstVisibleItem.getLayoutParams()).getViewAdapterPosition() / 6;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // 处理弹出窗口点击事件
    private void showFilterPopup(Activity mActivity,final List<String> options, TimeSelectButton indicator, String from) {
        // No popup is shown for an activity that is finishing.
        if (!mActivity.isFinishing()) {
            final View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_coin, null);

            int count = options.size();
            int popupHeight = 0;
            // With 10 options, the height is six button heights and the list scrolls; with 4
            // options, the popup wraps its content.
            if (count > 6) {
                popupHeight = indicator.getHeight() * 6;
            } else {
                popupHeight = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }

            // The popup has the same width as the button that opened it.
            final PopupWindow popupWindow = new PopupWindow(inflate, indicator.getWidth(), popupHeight);
            inflate.measure(0, 0);
            int[] location = new int[2];
            // A background drawable together with setOutsideTouchable lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            // 获取控件在屏幕上的位置
            indicator.getLocationOnScreen(location);
            // Drops below the button, shifted 5 px up.
            popupWindow.showAsDropDown(indicator, 0, -5); // 调整这个值来移动弹出窗口
            RecyclerView popList = inflate.findViewById(R.id.pop_list);
            LinearLayout llLayout = inflate.findViewById(R.id.ll_layout);

            if (MyApplication.isNightMode) {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                llLayout.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }

            // 初始化适配器
            PopCoinAdapter mAdapter = new PopCoinAdapter();
            // 设置适配器
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
            popList.setLayoutManager(layoutManager);
            popList.setAdapter(mAdapter);
            mAdapter.setList(options);
            try {
                //判断按钮当前文字是否在列表中
                int index = options.indexOf(indicator.getText().toString());
                if (index >= 0) { // 如果找到了相应的索引
                    mAdapter.setSelectedPosition(index);
                } else {
                    mAdapter.setSelectedPosition(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                        String text = (String) adapter.getData().get(position);
                        // from names the list that opened the popup and picks which filter the
                        // tapped position updates.
                        switch (from) {
                            case "list1":
                                tv_selet1.setText(text);
                                // Position 0 is "all", so it clears the coin filter; any other
                                // position uses the coin text itself.
                                if (position == 0) {
                                    coinFilter = "";
                                } else {
                                    coinFilter = text;
                                }
                                applyFilters(); // 调用applyFilters方法处理筛选逻辑
                                break;
                            case "list2": {
                                tv_selet2.setText(text);
                                // Position 0, 1 or 2 maps directly to the cases in
                                // matchesSizeFilter.
                                sizeFilter = position;
                                applyFilters(); // 调用applyFilters方法处理筛选逻辑
                                break;
                            }
                            case "list3": {
                                tv_selet3.setText(text);
                                pnlFilter = position;
                                applyFilters(); // 调用applyFilters方法处理筛选逻辑
                                break;
                            }
                            case "list4": {
                                tv_selet4.setText(text);
                                fundingFilter = position;
                                applyFilters(); // 调用applyFilters方法处理筛选逻辑
                                break;
                            }
                        }
                        // The popup closes after the new filter has been applied.
                        popupWindow.dismiss();
                        mAdapter.setSelectedPosition(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 设置弹出窗口关闭时的监听器
            popupWindow.setOnDismissListener(() -> {
                popupWindow.dismiss();
            });
        }
    }

    private void copyToClipboard(String text) {
        // Puts the text on the system clipboard as plain text and shows a toast.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板服务
        ClipData clip = ClipData.newPlainText("Label", text); // 创建剪贴板数据
        clipboard.setPrimaryClip(clip); // 设置剪贴板数据
        Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show(); // 显示复制成功的提示
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bind runs after the base class inflates the layout, so the BindView fields are valid
        // from this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the 30-second reload cycle when the view goes away.
        mainHandler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    protected MarketPresenter initPresenter(MarketPresenter basePagePresenter) {
        return new MarketPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hyper_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Picks the divider color and header backgrounds for night or day mode. It must run before
        // initViews, which parses dividerColor.
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_n));
        } else {
            dividerColor = "#EBEBEB";
            topRecyclerView.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
            tv_market.setBackgroundColor(getResources().getColor(R.color.etf_item_bg_w));
        }
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used when opening the detail activity from a left-list row.
        if (requestCode == 333) {  //要与前面的定义一样
            loadPositions();
        }
    }

    @Override
    public void setHyResult(ApiResult result) {
        // 接口数据返回
        if (userInfo.isLoggedIn()) {
            presenter.loadHyCollectList();
        }
    }

    @Override
    public void onTabSelected(int position, String title) {

    }

    @Override
    public void onPageStateChanged(int state) {
        try {
            // State 2 loads now and starts the 30-second cycle, and any other state cancels it.
            // Each state-2 call makes an immediate load.
            if (state == 2) {
                if (refreshRunnable != null) {
                    refreshRunnable.run();
                }
            } else {
                if (mainHandler != null) {
                    mainHandler.removeCallbacks(refreshRunnable);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // 筛选逻辑
    private boolean matchesCoinFilter(HyTopPositionModel item, String coinFilter) {
        String symbol = item.getCoin();
        // An empty filter keeps everything; an item with a null coin passes only the empty filter.
        return "".equals(coinFilter) || (symbol != null && symbol.equals(coinFilter));
    }

    // 根据净仓位筛选条件筛选数据
    private boolean matchesSizeFilter(HyTopPositionModel item, int sizeFilter) {
        boolean matches;
        // Option 1 keeps positive size and option 2 keeps negative size. A size of 0 passes only
        // option 0.
        if (sizeFilter == 0) {
            matches = true;
        } else if (1 == sizeFilter) {
            matches = item.getSize() > 0;
        } else if (2 == sizeFilter) {
            matches = item.getSize() < 0;
        } else {
            matches = false;
        }
        return matches;
    }

    // 根据资金费用筛选条件筛选数据
    private boolean matchesFundingFilter(HyTopPositionModel item, int fundingFilter) {
        boolean matches;
        // Option 1 keeps a negative funding fee and option 2 keeps a positive one. A fee of
        // exactly 0 passes only option 0.
        if (fundingFilter == 0) {
            matches = true;
        } else if (1 == fundingFilter) {
            matches = item.getFundingFee() < 0;
        } else if (2 == fundingFilter) {
            matches = item.getFundingFee() > 0;
        } else {
            matches = false;
        }
        return matches;
    }

    // 筛选主力持仓列表
    public List<HyTopPositionModel> filterPositions(List<HyTopPositionModel> positions,
                                                    String coinFilter,
                                                    int sizeFilter,
                                                    int pnlFilter,
                                                    int fundingFilter) {
        // Returns a new list in input order and leaves the input list unchanged; an item must pass
        // all four checks to be kept.
        List<HyTopPositionModel> filteredPositions = new ArrayList<>();
        for (HyTopPositionModel item : positions) {
            if (matchesCoinFilter(item, coinFilter)
                    && matchesSizeFilter(item, sizeFilter)
                    && matchesPnlFilter(item, pnlFilter)
                    && matchesFundingFilter(item, fundingFilter)) {
                filteredPositions.add(item);
            }
        }
        return filteredPositions; // 返回筛选后的列表
    }


    @Override
    public void setTopPositions(List<HyTopPositionModel> result) {
        // Replaces the contents but keeps the same list instance, then refilters with the current
        // filter state.
        allPositions.clear();
        allPositions.addAll(result); // 添加接口数据到 allPositions

        applyFilters(); // 调用applyFilters方法处理筛选逻辑
    }

    @OnClick({R.id.tv_selet1, R.id.tv_selet2, R.id.tv_selet3, R.id.tv_selet4})
    public void onViewClicked(View view) {
        try {
            // Ignores a repeat tap on the same button within the throttle window.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            // Each button opens its own option list, tagged with the from value that the popup's
            // click handler switches on.
            switch (view.getId()) {
                case R.id.tv_selet1:
                    showFilterPopup(getActivity(), coinOptions, tv_selet1, "list1");
                    break;
                case R.id.tv_selet2:
                    showFilterPopup(getActivity(), longShortOptions, tv_selet2, "list2");
                    break;
                case R.id.tv_selet3:
                    showFilterPopup(getActivity(), unrealizedOptions, tv_selet3, "list3");
                    break;
                case R.id.tv_selet4:
                    showFilterPopup(getActivity(), fundingOptions, tv_selet4, "list4");
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
