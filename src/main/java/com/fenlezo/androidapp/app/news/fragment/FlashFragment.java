/*
 * Shows a paged list of flash news items with pull-to-refresh, requests pages through
 * NewsPresenter and opens a detail screen on tap. The first load happens the first time the
 * fragment becomes visible to the user. Pull-down reloads page 1, and scrolling past a moving
 * threshold requests the next page. The refreshing flag tells showCollected whether to replace or
 * append. A page view is tracked only when the user-visible hint, resume state and the parent
 * BaseNewsFragment's callback all agree.
 */
package com.fenlezo.androidapp.app.news.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.news.adapter.NewsFlashAdapter;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.callback.VisibilityCallback;
import app.news.view.NewsCollectView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.news.presenter.NewsPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ClickThrottle;

public class FlashFragment extends BaseFragment<NewsPresenter> implements NewsCollectView, VisibilityCallback {
    Unbinder unbinder;
    private NewsFlashAdapter adapter;
    private TabViewModel tabViewModel;

    //语言
    private String language = "en";

    /**
     * 默认加载1页
     */
    private String category = "1";
    /**
     * One-based page number sent to the presenter; reset to 1 on refresh and incremented by each
     * scroll-triggered load.
     */
    private int page = 1;
    /**
     * pageSize also sets how far the load threshold moves. Starting at 10, seeing item 11 loads
     * page 2 and moves the threshold to 30; item 31 then loads page 3.
     */
    private int pageSize = 20;
    //滑动超过该位置时加载下一页
    private int loadThreshold = 10;

    /**
     * When true the next result replaces the list, when false it is appended; starting true makes
     * the first load fill the list.
     */
    private boolean refreshing = true;

    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.ProgressBarnews)
    ProgressBar ProgressBarnews;
    /**
     * Ensures the initial request is made once, on the first visible hint, rather than when the
     * fragment is created.
     */
    private boolean pendingFirstLoad = true;
    /**
     * Set after returning from the detail screen so that the next onResume skips its reload;
     * onResume clears it again.
     */
    private boolean needRefreshOnResume = false;

    public static FlashFragment newInstance() {
        Bundle args = new Bundle();
        FlashFragment fragment = new FlashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadNews() {
        // Sends the current language, category, page and pageSize; showCollected is the
        // NewsCollectView callback that receives the resulting NewsModel.
        presenter.getNewsList(language, category, page, pageSize);

    }

    @Override
    public void showCollected(NewsModel newsModel) {
        try {
            // A refresh replaces the list and ends the refresh animation. A load-more first
            // removes incoming items whose id is already shown, then appends the rest and ends the
            // load-more animation.
            if (refreshing) {
                adapter.setList(newsModel.getData());
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(true);
            } else {
                List<NewsModel.DataBean> data = adapter.getData();
                List<NewsModel.DataBean> dataBeans = newsModel.getData();
                for (int i = 0; i < data.size(); i++) {
                    int id = data.get(i).getId();
                    for (int j = 0; j < dataBeans.size(); j++) {
                        if (id == dataBeans.get(j).getId()) {
                            dataBeans.remove(j);
                        }
                    }
                }
                adapter.addData(dataBeans);
                refreshLayout.finishLoadMore(true);
            }
            // The progress bar is an optional binding, so it may be null here.
            if (ProgressBarnews != null)
                ProgressBarnews.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_flash;
    }

    private String backgroundColor;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";

        }
        // Registers for section visibility only when nested in BaseNewsFragment; onDestroyView
        // removes the listener again.
        if (getParentFragment() instanceof BaseNewsFragment) {
            ((BaseNewsFragment) getParentFragment()).addVisibilityListener(this);
        }
        // Region picks the language code for the request: CN gives "zh", TW gives "zh-Hant-TW",
        // and any other region gives "en".
        if (userInfo.getRegion().equals("CN")) {
            language = "zh";
        } else if (userInfo.getRegion().equals("TW")) {
            language = "zh-Hant-TW";
        } else {
            language = "en";
        }


        // Looked up through the activity, so the id must be unique in the activity's view
        // hierarchy.
        RecyclerView recyclerView = getActivity().findViewById(R.id.newsFlashRecyclerView);

        adapter = new NewsFlashAdapter(getActivity());

        recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                try {
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    NewsModel.DataBean dataBean = (NewsModel.DataBean) baseQuickAdapter.getData().get(position);
                    int id = dataBean.getId();
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    // The id travels as a string along with the whole item and type "flash";
                    // request code 2 is what onActivityResult checks for.
                    intent.putExtra("newsID", id + "");
                    intent.putExtra("model", dataBean);
                    intent.putExtra("type", "flash");
                    startActivityForResult(intent, 2);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Resets paging before loading page 1. finishRefresh(2000) ends the spinner after two
        // seconds even if no response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                loadThreshold = 10;
                page = 1;
                loadNews();
                FlashFragment.this.refreshLayout.finishRefresh(2000);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds only while the MyGridLayoutManager set in initData is a
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断是否滑到最后一个item并加载更多
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // The threshold moves up in the same step, so one crossing sends one request; the
                // next request needs another pageSize items scrolled past.
                if (lastItem > loadThreshold) {
                    refreshing = false;
                    page++;
                    loadThreshold += pageSize;

                    loadNews();
                }


            }
        });
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            // Marks a return from the detail screen so the following onResume does not reload the
            // list.
            needRefreshOnResume = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (getParentFragment() instanceof BaseNewsFragment) {
            ((BaseNewsFragment) getParentFragment()).removeVisibilityListener(this);
        }
    }

    private boolean userVisible = false;
    private boolean resumed = false;
    /**
     * Filled by onVisibilityChanged from the parent; with userVisible and resumed it gates the
     * "news_letter" page tracking.
     */
    private boolean visible = false;

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        try {
            // Reloads page 1 on resume only when this page is shown, the return is not from the
            // detail screen, and the shared TabViewModel holds 3.
            if (userVisible && isVisible()) {
                if (!needRefreshOnResume && tabViewModel != null && tabViewModel.getData() == 3) {
                    refreshing = true;
                    loadThreshold = 10;
                    page = 1;
                    loadNews();
                }
            }
            // Cleared on every resume, so returning from the detail screen skips exactly one
            // reload.
            needRefreshOnResume = false;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected NewsPresenter initPresenter(NewsPresenter presenter) {
        // Always builds a fresh NewsPresenter; the argument is not used.
        return new NewsPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible hint triggers a load; later hints just update the flag.
        if (isVisibleToUser && pendingFirstLoad) {
            loadNews();
            pendingFirstLoad = false;
        }
        userVisible = isVisibleToUser;
        // Both this hint and the parent's visibility callback check all three flags, so whichever
        // arrives last records the page view.
        if (visible && resumed && userVisible) {
            if (appHelper != null) {
                appHelper.trackPage("news_letter", false);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        if (visible && resumed && userVisible) {
            if (appHelper != null) {
                appHelper.trackPage("news_letter", false);
            }
        }
    }
}
