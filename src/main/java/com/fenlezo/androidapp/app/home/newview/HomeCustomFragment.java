/*
 * Shows the home index modules as a single-column list in the user's saved order, and keeps that
 * order in userInfo. ChartDataPresenter.loadHomeIndex delivers its results to showHomeIndexes,
 * which sorts them by keyOrder and hands them to HomeCustomAdapter. Pull-to-refresh triggers that
 * load, and so does a main-thread Handler loop that reposts refreshTask every 10 seconds. The loop
 * runs only while the fragment is both resumed and user-visible: onResume and setUserVisibleHint
 * start it, while onPause, a not-visible hint and onDestroyView remove it. Item taps pin a module
 * to the top, open its detail screen or open the editor, and page tracking fires only once
 * resumed, userVisible and pageVisible all hold.
 */
package com.fenlezo.androidapp.app.home.newview;




import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.home.view.HomeIndexView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ChartCallback;
import app.callback.ListenerHub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.MainActivity;
import com.fenlezo.androidapp.app.data.fragment.FundingRatesActivity;
import com.fenlezo.androidapp.app.data.fragment.GrayscaleActivity;
import com.fenlezo.androidapp.app.data.fragment.HistoryReminderActivity;
import com.fenlezo.androidapp.app.data.fragment.LiquidationActivity;
import com.fenlezo.androidapp.app.data.fragment.LongsVsShortsActivity;
import com.fenlezo.androidapp.app.data.fragment.OpenInterestActivity;
import com.fenlezo.androidapp.app.data.fragment.PriceChangeHistoryActivity;
import com.fenlezo.androidapp.app.home.adapter.HomeCustomAdapter;
import com.fenlezo.androidapp.app.home.fragment.BalancesActivity;
import com.fenlezo.androidapp.app.home.fragment.EditHomepageActivity;
import com.fenlezo.androidapp.app.home.fragment.GreedFearActivity;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.fragment.LongShortActivity;
import com.fenlezo.androidapp.app.home.fragment.MarketCapRankActivity;
import com.fenlezo.androidapp.app.home.fragment.TurnoverActivity;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.PositionBroadcaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.data.presenter.ChartDataPresenter;

import app.util.ClickThrottle;

/**
 * 自选列表页
 */
public class HomeCustomFragment extends BaseFragment<ChartDataPresenter> implements HomeIndexView, ChartCallback {
    /**
     * Tracking key for the module just opened. It is reset to null on every content tap, so links
     * that set no key here ("coins", "returns", "grayscale", "options", "history") send no
     * trackPage call.
     */
    private String pendingIndicator;
    @BindView(R.id.homeTabRecyclerView)
    RecyclerView homeTabRecyclerView;
    /**
     * Holds the view binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder binder;
    private HomeCustomAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<HomeIndexModel> models;
    private TabViewModel tabViewModel;
    /**
     * Saved display order of module keys, loaded from userInfo in initData and reloaded in
     * onActivityResult. showHomeIndexes sorts incoming data by it, and the pin action rewrites it.
     */
    private List<String> keyOrder;
    /**
     * Set in onResume; setUserVisibleHint and onVisibilityChanged require it before starting the
     * loop or tracking.
     */
    private boolean resumed = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Reposting before the load means an exception thrown below still leaves the next run
            // scheduled; only removeCallbacks ends the chain.
            handler.postDelayed(this, 10000); // 10秒 = 10000毫秒
            try {
                // 请求行情数据的方法
                if(tabViewModel!=null&&tabViewModel.getData()==0){
                    presenter.loadHomeIndex();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };
    /**
     * Color resource picked from night mode in initData and passed to the adapter.
     */
    private int colorRes;

    /**
     * Switches MainActivity to tab 1 and broadcasts position i (0 for the "coins" link) to
     * PositionBroadcaster listeners.
     */
    private void selectTab(int i) {
        ((MainActivity) getActivity()).switchToTab(1); // 切换到 Tab 1
        // 👉 通知切换到指定位置
        PositionBroadcaster.getInstance().notifyPositionChanged(i);
    }

    /**
     * 合并本地缓存key集合 以及现有的所有key集合，去除重复数据
     * @param list
     * @param allHomeList
     * @return
     */
    private List<String> mergeKeys(List<String> list, List<String> allHomeList) {
        for (String key : allHomeList) {
            if (!list.contains(key)) {  // 只添加不重复的关键词
                list.add(key);
            }
        }
        return list;
    }

    public static HomeCustomFragment newInstance() {
        Bundle args = new Bundle();
        HomeCustomFragment fragment = new HomeCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_recyclerview;
    }

    /**
     * Wires the list, its click handling and pull-to-refresh, and gets the activity-scoped
     * TabViewModel that refreshTask reads. It also registers this with a parent HomeListFragment,
     * which onDestroyView undoes.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MyApplication.isNightMode) {
            colorRes = R.color.fff;
        } else {
            colorRes = R.color.OOO;
        }
        models = new ArrayList<>();

        keyOrder = userInfo.getHomeList();
        adapter = new HomeCustomAdapter(colorRes, getActivity(),userInfo.isEmoji());
        // Span count 1 gives a single-column list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        homeTabRecyclerView.setLayoutManager(layoutManager);
        homeTabRecyclerView.setAdapter(adapter);
        // Only these three child views raise onItemChildClick.
        adapter.addChildClickViewIds(R.id.right_top);
        adapter.addChildClickViewIds(R.id.content);
        adapter.addChildClickViewIds(R.id.right_edit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // Drops taps that ClickThrottle counts as repeats, so a double tap can't move or
                // open twice.
                if (ClickThrottle.isRepeatDefault()) return;
                switch (view.getId()) {
                    case R.id.right_top:
                        // Pin to top moves the item to index 0, then rebuilds keyOrder from the
                        // adapter's new order and saves it. It also moves the same key to the
                        // front of the full module list: for [a, b, c], a tap on c gives [c, a,
                        // b].
                        HomeIndexModel model = (HomeIndexModel) adapter.getItem(position);
                        HomeCustomFragment.this.adapter.removeAt(position);
                        HomeCustomFragment.this.adapter.addData(0, model);
                        HomeCustomFragment.this.adapter.notifyDataSetChanged();
                        keyOrder.clear();
                        for (int i = 0; i < HomeCustomFragment.this.adapter.getData().size(); i++) {
                            keyOrder.add(HomeCustomFragment.this.adapter.getData().get(i).getKey());
                        }
                        userInfo.setHomeList(keyOrder);
                        List<String> allHomeList = userInfo.getAllHomeList();
                        int keyIndex = allHomeList.indexOf(model.getKey());
                        allHomeList.remove(keyIndex);
                        allHomeList.add(0, model.getKey());
                        userInfo.setAllHomeList(allHomeList);
                        break;
                    case R.id.content:
                        try {
                            // Each link value opens its screen and, for most, sets the tracking
                            // key sent after the switch; an unknown link does nothing.
                            HomeIndexModel modell = (HomeIndexModel) adapter.getData().get(position);
                            String link = modell.getLink();
                            pendingIndicator = null;
                            switch (link) {
                                case "coins":
                                    selectTab(0);
                                    break;
                                case "ls":
                                    openActivity(LongsVsShortsActivity.class);
                                    pendingIndicator="home_indic_longshort";
                                    break;
                                case "vol":
                                    openActivity(TurnoverActivity.class);
                                    pendingIndicator="home_indic_volume";
                                    break;
                                case "funding":
                                    openActivity(FundingRatesActivity.class);
                                    pendingIndicator="home_indic_funding";
                                    break;
                                case "oi":
                                    openActivity(OpenInterestActivity.class);
                                    pendingIndicator="home_indic_openinterest";
                                    break;
                                case "exchangels":
                                    openActivity(LongShortActivity.class);
                                    pendingIndicator="home_indic_longshort";
                                    break;
                                case "fgi":
                                    openActivity(GreedFearActivity.class);
                                    pendingIndicator="home_indic_feargreed";
                                    break;
                                case "btcmarketcap":
                                    openActivity(MarketCapRankActivity.class);
                                    pendingIndicator="home_indic_btcdom";
                                    break;
                                case "returns":
                                    openActivity(PriceChangeHistoryActivity.class);
                                    break;
                                case "balances":
                                    openActivity(BalancesActivity.class);
                                    pendingIndicator="home_indic_bitcoinbalance";
                                    break;
                                case "liquidation":
                                    openActivity(LiquidationActivity.class);
                                    pendingIndicator="home_indic_liquidation";
                                    break;
                                case "grayscale":
                                    openActivity(GrayscaleActivity.class);
                                    break;
                                case "options":
                                    // Hands "options" to ListenerHub instead of opening a screen
                                    // here.
                                    ListenerHub.notifySymbol("options");
                                    break;
                                case "history":
                                    openActivity(HistoryReminderActivity.class);
                                    break;
                                default:
                                    break;
                            }
                            if(appHelper!=null && pendingIndicator!=null){
                                appHelper.trackPage(pendingIndicator,false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.right_edit:
                        // Opens the editor; onActivityResult reacts to any request code and
                        // result.
                        startActivityForResult(new Intent(getActivity(), EditHomepageActivity.class), 666);
                        break;
                }
            }

        });
        // Pull-to-refresh reloads the data. finishRefresh(2000) closes the header after 2 seconds
        // even if nothing arrives, while a successful showHomeIndexes closes it at once.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadHomeIndex();
                refreshlayout.finishRefresh(2000);

            }

        });
        userInfo.getHomePage();
        // 在 Fragment 中取得相同的 ViewModel 实例
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    /**
     * With no saved order (first run), keeps the server order and saves those keys as both the
     * home list and the full list. Otherwise it rebuilds models by walking keyOrder and taking
     * each item with that key, so items whose key isn't saved are left out: keyOrder [b, a] with
     * data [a, b, c] shows [b, a].
     */
    @Override
    public void showHomeIndexes(List<HomeIndexModel> list) {
        try {
            if (userInfo.getHomeList().size() == 0) {
                models.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    keyOrder.add(list.get(i).getKey());
                }
                userInfo.setHomeList(keyOrder);
                userInfo.setAllHomeList(keyOrder); //新增全部列表
            } else {
                models.clear();
                //根据本地缓存的key顺序调整数据顺序
                for (int i = 0; i < keyOrder.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        HomeIndexModel homeIndexModel = list.get(j);
                        if (homeIndexModel.getKey().equals(keyOrder.get(i))) {
                            models.add(homeIndexModel);
                        }
                    }
                }
            }
            //所有模块顺序
            if (userInfo.getAllHomeList().size() != list.size()) {
                List<String> keys = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    keys.add(list.get(i).getKey());
                }
                userInfo.setAllHomeList(mergeKeys(userInfo.getAllHomeList(), keys));
            }
            adapter.setList(models);
            adapter.notifyDataSetChanged();
            // Ends a pull-to-refresh at once, before the 2-second fallback.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder().append("失败:").append(e.toString());
        }
    }

    /**
     * Re-reads the saved order, which the editor may have changed; the displayed list only changes
     * on the next showHomeIndexes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            keyOrder = userInfo.getHomeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Unbinds the views, stops the refresh loop so no tick outlives the view, and unregisters from
     * the parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            binder.unbind();
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the fragment resumed. If it is already user-visible, it reapplies the current colors
     * and emoji setting to the adapter, then calls refreshTask.run() directly, which loads at once
     * and schedules the next tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            resumed = true;
            if (userVisible) {
                if (adapter != null) {
                    adapter.refreshColors();
                    adapter.setShowEmoji(userInfo.isEmoji());
                    adapter.notifyDataSetChanged();
                }
                if (refreshTask != null) {
                    refreshTask.run(); // 启动定时任务
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // 确保 Fragment 离开视图时停止刷新任务
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * userVisible mirrors the last setUserVisibleHint value and pageVisible the last
     * onVisibilityChanged value; both, plus resumed, are needed before tracking.
     */
    private boolean userVisible = false;
    private boolean pageVisible=false;

    /**
     * Starts the loop only when the hint turns visible after onResume; a visible hint arriving
     * earlier is kept in userVisible and acted on in onResume. Every other case removes pending
     * ticks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser; // 记录 userVisible 状态
        if (isVisibleToUser && resumed) {
            try {
                if (refreshTask != null) {
                    refreshTask.run();
                }
                // pageVisible holds the last isVisible passed to onVisibilityChanged.
                if(pageVisible) {
                    if (appHelper != null) {
                        appHelper.trackPage("home_indic", false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 不可见时停止定时任务
            try {
                if (handler != null) {
                    handler.removeCallbacks(refreshTask);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Tracks here only when resumed and userVisible already hold, while setUserVisibleHint tracks
     * only when pageVisible holds. The event therefore fires on whichever signal completes the
     * set.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        pageVisible=isVisible;
        try {
            if (isVisible) {
                if (resumed && userVisible) {
                    if(appHelper!=null){
                        appHelper.trackPage("home_indic",false);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
