/*
 * Shows a paged news feed in a RecyclerView and keeps three values in step: page, loadThreshold,
 * and the refreshing flag that decides whether a response replaces or extends the list.
 * Pull-to-refresh, onResume and the scroll listener set those values and then call loadData, which
 * picks one of two presenter requests by country code; the presenter answers through showNews.
 * initData must run before the scroll and refresh paths exist, and tabViewModel stays null until
 * its last line. Reports from the parent and the fragment's own hint both pass through
 * pendingReport, resumed and visibleToUser before the page flag is written.
 */
package com.fenlezo.androidapp.app.news.fragment;

import com.fenlezo.androidapp.config.ConfigStore;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import app.callback.FavoriteCallback;
import app.callback.ListenerHub;
import app.callback.VisibilityCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.news.adapter.RecommendAdapter;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import app.news.view.NewsUpdateView;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.news.presenter.NewsPresenter;

import app.util.ClickThrottle;

/**
 * Paged news list. It loads page by page as the user scrolls, and reloads from page 1 on
 * pull-to-refresh or on resume while tab 3 is selected. When the parent reports it visible while it
 * is resumed and visible, it writes "news_recommended" as false.
 */
public class RecommendFragment extends BaseFragment<NewsPresenter> implements NewsUpdateView, FavoriteCallback, VisibilityCallback {

    /**
     * Filled by the binding in onCreateView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    /**
     * Hidden in showNews after a response of either kind; it is the only bound view checked for
     * null before use.
     */
    @BindView(R.id.ProgressBarnews)
    @Nullable
    ProgressBar ProgressBarnews;


    /**
     * Created in initData; showNews replaces or extends its data, and the click listener reads
     * items back from it by position.
     */
    private RecommendAdapter adapter;

    Unbinder unbinder;

    /**
     * 1-based page number sent with every request; reset to 1 by pull-to-refresh and resume
     * reloads, and raised by one each time the scroll threshold is crossed.
     */
    private int page = 1;
    /**
     * Items requested per page, and also the step added to loadThreshold so the next trigger sits
     * one page further down: with threshold 10, crossing it moves the trigger to 30, then 50.
     */
    private int pageSize = 20;
    //最后可见位置超过该值时执行下次请求
    private int loadThreshold = 10;
    //当前请求的是哪种语言数据，默认为英语
    private String locale = "en";
    //数据是刷新还是加载，加载代表不会清空之前的数据源，刷新在up-pull或切换tab重新获取数据会先清空再添加
    private boolean refreshing = true;
    /**
     * Activity-scoped and fetched at the end of initData; onResume checks it for null because it
     * is unset before then, and reloads only while its value is 3.
     */
    private TabViewModel tabViewModel;
    /**
     * Set only from setUserVisibleHint. resumed is set in onResume and cleared in onPause.
     */
    private boolean visibleToUser = false;
    /**
     * Set by onActivityResult for request code 1 and cleared at the end of onResume, so it
     * suppresses the next resume reload.
     */
    private boolean skipResume = false;

    /**
     * True between onResume and onPause; both paths that write the flag require it.
     */
    private boolean resumed = false;
    /**
     * Holds the last onVisibilityChanged result so the flag can still be written if the page becomes
     * visible later.
     */
    private boolean pendingReport = false;

    /**
     * Sends the request for the current locale, page and pageSize; countries CN and TW go to
     * loadPopularNews and all others to loadPopularNewsEs. Callers set page and refreshing first,
     * because showNews reads refreshing when the answer comes back.
     */
    private void loadData() {
        if (ConfigStore.getCountryCode().equals("CN") || ConfigStore.getCountryCode().equals("TW") ) {
            presenter.loadPopularNews(locale, page, pageSize);
        } else {
            presenter.loadPopularNewsEs(locale, page, pageSize);
        }
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 收藏状态改变
     **/
    @Override
    public void onFavoriteChanged(Boolean isFavourite) {
        // A true change reloads with whatever page and refreshing hold at that moment, so after
        // scrolling it re-fetches the current page and appends it through the id filter in
        // showNews; false is ignored.
        if (isFavourite) {//收藏状态发生改变
            loadData();
        }
    }

    //页面已resume且对用户可见时写入news_recommended标记
    @Override
    public void onVisibilityChanged(boolean visible) {
        pendingReport = visible;
        // All three must hold: the parent reports visible, this fragment is between onResume and
        // onPause, and its own hint is on.
        if (visible && resumed && visibleToUser) {
            if (appHelper != null) {
                appHelper.trackPage("news_recommended", Boolean.FALSE);
            }
        }
    }

    //请求后会回调这里
    @Override
    public void showNews(NewsModel newsModel) {
        // Any exception in either path is printed and swallowed, so a bad response leaves the view
        // in whatever state it had reached.
        try {
            // Refresh path: the response replaces the whole list and closes the refresh header
            // with success.
            if (refreshing) {
                adapter.setList(newsModel.getData());
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(true);
            } else {
                // Load-more path: the nested loop compares each shown id against the response and
                // removes matches from the response list before the rest is appended.
                List<NewsModel.DataBean> list = adapter.getData();
                List<NewsModel.DataBean> mData = newsModel.getData();
                for (int i = 0; i < list.size(); i++) {
                    int id = list.get(i).getId();
                    for (int j = 0; j < mData.size(); j++) {
                        if (id == mData.get(j).getId()) {
                            mData.remove(j);
                        }
                    }
                }
                adapter.addData(mData);
                refreshLayout.finishLoadMore(true);
            }
            if(ProgressBarnews!=null) {
                ProgressBarnews.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //注册收藏回调
        ListenerHub.setFavoriteListener(this);

        //断言fragment的父fragment为基础新闻主界面时，才注册到父fragment回调
        if (getParentFragment() instanceof BaseNewsFragment) {
            ((BaseNewsFragment)(getParentFragment())).addVisibilityListener(this);
        }

        //不是中文切换为英文
        if (ConfigStore.getCountryCode().equals("CN")) {
            locale = "zh";
        } else if (ConfigStore.getCountryCode().equals("TW")){
            locale = "zh-Hant-TW";
        }else {
            locale ="en";
        }

        // The first load happens only when tab 3 is current; otherwise the list stays empty until
        // a later reload.
        if (ConfigStore.getCurrentTab() == 3) {
            loadData();
        }

        // The RecyclerView is looked up in the activity's view tree rather than in this fragment's
        // own view.
        RecyclerView recyclerView = getActivity().findViewById(R.id.recommendRecyclerView);
        adapter = new RecommendAdapter(getActivity());
        // Span count 1 gives a single column; onScrolled later reads this manager as a
        // LinearLayoutManager to get the last visible position.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(),1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    //防抖，防止快速点击导致重复跳转
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    NewsModel.DataBean itemModel = (NewsModel.DataBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    intent.putExtra("newsID", itemModel.getId() + "");
                    intent.putExtra("model",itemModel);
                    // Attribute type 1 opens the detail screen as "flash"; every other value,
                    // including the default 0, opens it as "news".
                    if (itemModel.getAttributes().getType() == 1) {
                        intent.putExtra("type","flash");
                    }else {
                        intent.putExtra("type","news");
                    }
                    // Request code 1 is the one onActivityResult checks to skip the next resume
                    // reload.
                    startActivityForResult(intent,1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //页面滑动的监听更新page,加载新的数据
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见child的位置
                int lastVisiblePosition = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                //最后可见位置超过阈值时执行下次请求
                if (lastVisiblePosition > loadThreshold) {
                    // Cleared so showNews appends this page instead of replacing the list.
                    refreshing = false;
                    page += 1;
                    loadThreshold += pageSize;
                    loadData();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page, threshold and refreshing are reset together; a threshold left at a later
                // value would hold back the next load-more until the user scrolled that far again.
                refreshing = true;
                loadThreshold = 10;
                page = 1;
                loadData();
                // Closes the header after 2000 ms whether or not the response has arrived;
                // showNews also finishes it on success.
                refreshLayout.finishRefresh(2000);
            }
        });

        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    //从详情页面返回时跳过onResume中的刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //只接收requestCode为1,从详情页面返回的
        if (requestCode == 1) {
            skipResume = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = butterknife.ButterKnife.bind(RecommendFragment.this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the addVisibilityListener call in initData.
        super.onDestroyView();
        //如果fragment的父级fragment为新闻基础主界面，才解除回调依赖
        if (getParentFragment() instanceof  BaseNewsFragment) {
            ((BaseNewsFragment)(getParentFragment())).removeVisibilityListener(this);
        }
        // Clears refreshLayout and ProgressBarnews through the binding; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            // Reloads from page 1 only when the hint says visible, the view is shown, no detail
            // screen has just returned, and tabViewModel holds 3.
            if (this.visibleToUser && isVisible() && !skipResume) {
                if (tabViewModel != null && tabViewModel.getData() == 3) {
                    refreshing = true;
                    loadThreshold = 10;
                    page = 1;
                    loadData();
                }
            }
            // Cleared after the check so only the resume directly after the detail screen is
            // skipped.
            skipResume = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 该方法在fragment可见状态发生变化的时候回调
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Covers the parent's visible report arriving before this fragment was visible. The flag is
        // written each time visibility turns on while pendingReport is true.
        if (pendingReport && resumed && isVisibleToUser && appHelper != null) {
            appHelper.trackPage("news_recommended", Boolean.FALSE);
        }
    }
}
