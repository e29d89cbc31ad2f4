/*
 * Shows news search results for one keyword in a paged list. The keyword comes in through
 * newInstance's arguments, initData builds the list and sends the first request, and the presenter
 * calls back into showSearchResults with each page. The refresh listener, the scroll listener and
 * showSearchResults share the paging state: pageNumber sets the request offset, loadLimit sets the
 * scroll position that asks for the next page, and refreshing decides whether a response replaces
 * or extends the list. Tapping a result opens NewDetailsActivity with that result serialized into
 * the Intent.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.news.adapter.NewsSearchAdapter;
import com.fenlezo.androidapp.app.news.model.NewsSearchModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.news.presenter.NewsPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;

import app.news.view.NewsSearchView;

/**
 * 新闻搜索结果列表
 */
public class FlashOtherFragment extends BaseFragment<NewsPresenter> implements NewsSearchView {
    Unbinder binder;
    private String backgroundColor;
    private NewsSearchAdapter adapter;
    private String type = "1";//新闻类型变量1
    private String keyword;
    /**
     * One-based page index; loadNews turns it into an offset of (pageNumber - 1) * pageSize.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Index of the last visible row past which the scroll listener asks for the next page. It
     * grows by pageSize on each request, so it stays ten rows short of the number of rows
     * requested so far: 10 of 20, then 30 of 40.
     */
    private int loadLimit = 10;
    /**
     * Overwritten in initData from the configured region before the first request.
     */
    private String language = "en";
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout; //新闻刷新
    @BindView(R.id.ProgressBarnews)
    @Nullable
    ProgressBar ProgressBarnews; //新闻下载旋转图标
    /**
     * True when the next response should replace the list. It starts true, so the first page fills
     * the empty list.
     */
    private boolean refreshing = true;//新闻刷新变量

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_flash;
    }

    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can clear refreshLayout and ProgressBarnews again.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; a second unbind on the same binder throws
        // IllegalStateException.
        binder.unbind();
    }

    /**
     * newInstance构造函数
     */
    public static FlashOtherFragment newInstance(String keyword) {
        FlashOtherFragment fragment = new FlashOtherFragment();
        Bundle bundle = new Bundle();
        // The keyword is stored under "text", the key initData reads back, so the fragment has to
        // be created through this method.
        bundle.putString("text", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 请求网络加载新闻
     */
    private void loadNews() {
        // Asks for results starting at an offset derived from the page: page 1 starts at 0, and
        // page 3 starts at (3 - 1) * 20 = 40. The count is passed as the literal "20".
        presenter.searchNewsTypeView1(keyword, language, String.valueOf((pageNumber - 1) * pageSize), "20");
    }


    @Override
    public void showSearchResults(NewsSearchModel response) {
        try {
            // Copies the hits into a new list, so the adapter receives its own list object.
            List<NewsSearchModel.HitsBean> hitsBeans = new ArrayList<NewsSearchModel.HitsBean>();
            for (int i = 0; i < response.getHits().size(); i++) {
                hitsBeans.add(response.getHits().get(i));
            }
            // The first page replaces the list; a page loaded by scrolling is appended.
            if (refreshing) {
                adapter.setList(hitsBeans);
            } else {
                adapter.addData(hitsBeans);
            }
            if (ProgressBarnews != null) {
                ProgressBarnews.setVisibility(View.GONE);//隐藏加载的旋转图标
            }
        } catch (Exception e) {
            // An exception here, such as a response without hits, is printed, and the progress bar
            // then stays visible.
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments() returns null unless arguments were set, as newInstance does; without them
        // this line throws.
        keyword = getArguments().getString("text");
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }

        // Maps the region to the language code sent with every search; any region other than CN or
        // TW falls back to English.
        if (configStore.getRegion().equals("CN")) {
            language = "zh";
        } else if (configStore.getRegion().equals("TW")) {
            language = "zh-Hant-TW";
        } else {
            language = "en";
        }

        // The list is looked up through the host activity, not through the fragment's own view.
        RecyclerView recyclerView = getActivity().findViewById(R.id.newsFlashRecyclerView);
        adapter = new NewsSearchAdapter(getActivity(), "1");//获取资讯adapter
        recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));//纵向滑动
        recyclerView.setAdapter(adapter);//设置资讯adapter
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // 点击跳转到内容
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    NewsSearchModel.HitsBean valuesBean = (NewsSearchModel.HitsBean) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    intent.putExtra("newsID", "" + valuesBean.getId());
                    intent.putExtra("model", valuesBean);//序列化去过去列表数据
                    // Any type other than "flash" makes the detail screen request the full article
                    // from the presenter.
                    intent.putExtra("type", "other");
                    startActivityForResult(intent, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting all three values restarts paging at offset 0 and makes the response
                // replace the list instead of extending it.
                refreshing = true;
                loadLimit = 10;
                pageNumber = 1;
                loadNews();
                // Closes the refresh indicator after 2000 ms without waiting for the response.
                FlashOtherFragment.this.refreshLayout.finishRefresh(2000);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs the manager set in initData to be a LinearLayoutManager subclass.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows loaded and loadLimit 10, once row 11 is the last visible
                // row, page 2 is requested from offset 20 and the limit rises to 30. Page 3
                // follows once a row past 30 is visible.
                if (lastVisiblePosition > loadLimit) {
                    //新闻下拉
                    refreshing = false;
                    pageNumber++;
                    loadLimit += pageSize;
                    loadNews();
                }

            }
        });
        // The first request is sent after both listeners are set. refreshing is still true, so the
        // response fills the list.
        loadNews();

    }
}
