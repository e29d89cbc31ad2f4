/*
 * Shows a paged news list in a RecyclerView. loadNews asks NewsPresenter for one page using the
 * current language, type, page number and page size. The page comes back through showNews, which
 * replaces the list while firstPage is true and otherwise appends only the items whose ids are
 * new. Paging state (firstPage, pageNumber, loadThreshold) is advanced by the scroll listener and
 * reset by pull-to-refresh, by the first time the fragment becomes visible, and by onResume when
 * the shared tab index matches. A "news_news" page view is recorded whenever visibleReady, resumed
 * and visible all hold.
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

import app.callback.VisibilityCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.news.adapter.NewsAdapter;
import com.fenlezo.androidapp.app.news.model.NewsModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.news.presenter.NewsPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;

import app.news.view.NewsUpdateView;

/**
 * NewsUpdateView supplies the showNews callback, and VisibilityCallback lets the parent
 * BaseNewsFragment report readiness through onVisibilityChanged.
 */
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsUpdateView, VisibilityCallback{

   /**
    * Set in onCreateView and released in onDestroyView, where it is also nulled so the binding is
    * never cleared twice.
    */
   Unbinder unbinder;
    /**
     * Bound with an optional lookup, so it stays null when the layout has no such view; showNews
     * checks for null before hiding it.
     */
    @BindView(R.id.ProgressBarnews)
    @Nullable
    ProgressBar ProgressBarnews;

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    //Whether the next result replaces the list (first page)
    private boolean firstPage=true;

    //News type passed to the request
    private String newsType="2";

    //Items per page
    private int pageSize=20;

    //Last visible position that triggers loading the next page
    private int loadThreshold=10;
    //Page number
    public static int pageNumber=1;
    //Default English
    private String language="en";

    private NewsAdapter newsAdapter;
    private TabViewModel tabViewModel;
    /**
     * Set by the parent through onVisibilityChanged. A page view is tracked only while
     * visibleReady, resumed and visible are all true.
     */
    private boolean visibleReady=false;
    private boolean visible=false;
    private boolean resumed = false;
    private boolean returnedFromDetail = false;


    /**
     * Sends the fields as they are at call time, so callers set firstPage, pageNumber and
     * loadThreshold before calling it; showNews reads firstPage when the page is applied.
     */
    private void loadNews(){

            presenter.loadArticles(language,newsType,pageNumber ,pageSize);

    }

    /**
     * The argument bundle is empty and nothing in this class reads it back.
     */
    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //Get language
        if (userInfo.getRegion().equals("CN")){
            language="zh";
        }else if (userInfo.getRegion().equals("TW")){
            language="zh-Hant-TW";
        }else {
            language="en";
        }

        // Registers for onVisibilityChanged; onDestroyView removes the same listener.
        if (getParentFragment() instanceof BaseNewsFragment) {
            ((BaseNewsFragment)getParentFragment()).addVisibilityListener(this);
        }

        // Looked up through the activity rather than this fragment's view, so it resolves the
        // first view with this id in the activity's whole hierarchy.
        RecyclerView newsRecyclerView = getActivity().findViewById(R.id.newsRecyclerView);

        //Set up adapter
        newsAdapter = new NewsAdapter(getActivity());

        //set layout manager
        newsRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        //set adapter
        newsRecyclerView.setAdapter(newsAdapter);

        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener () {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见的item position
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //加载条件

                if (lastVisibleItem > loadThreshold) {
                    // Each crossing loads one page and raises the threshold by pageSize, so a page
                    // is requested once: with threshold 10 and pageSize 20, position 11 becoming
                    // visible loads page 2 and sets the threshold to 30, and position 31 then
                    // loads page 3 and sets it to 50.
                    firstPage=false;
                    pageNumber++;
                    loadThreshold=loadThreshold+pageSize;
                    loadNews();
                }
            }
        });

        // item事件监听处理
        newsAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                try {
                    //Anti-shake processing
                    if (ClickThrottle.isRepeatDefault()) {

                        return;

                    }

                    // Adapter items are NewsModel.DataBean, because showNews fills the adapter
                    // only with nm.getData().
                    NewsModel.DataBean data = (NewsModel.DataBean) baseQuickAdapter.getData().get(position);

                    // Create an Intent and jump to the details page
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    // Add data to intent
                    intent.putExtra("newsID", "" + data.getId());
                    intent.putExtra("model", data);
                    intent.putExtra("type", "news");
                    // Request code 3 is matched in onActivityResult, which sets returnedFromDetail
                    // so the next onResume skips its reload.
                    startActivityForResult(intent, 3);


                } catch (Exception e) {
                    // Any failure here, such as a bad cast or a position out of range, is only
                    // printed and the click does nothing.
                    e.printStackTrace();
                }



            }
        });

        // Set pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets paging the same way onResume does, so the next page replaces the list and
                // scrolling starts again from page 2.
                firstPage=true;
                loadThreshold=10;
                pageNumber=1;

                loadNews();

                // Closes the refresh header after 500 ms whether or not the page has arrived;
                // showNews also calls finishRefresh when a first page lands.
                refreshLayout.finishRefresh(500);
            }
        });

        //Shared tab index, checked in onResume to see whether the news tab is shown
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);

    }

    @Override
    protected NewsPresenter initPresenter(NewsPresenter presenter) {

        // The incoming argument is ignored and a new presenter is returned each time.
        return new NewsPresenter();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initialLoad makes this load happen only on the first time the fragment is shown;
        // firstPage still holds its initial true, so the page replaces the list.
        if (isVisibleToUser&&initialLoad){
            pageNumber=1;
            loadNews();
            initialLoad=false;
        }
        visible = isVisibleToUser;
        // Same three-flag condition as in onVisibilityChanged. Whichever call completes the
        // condition records the page view.
        if (visibleReady && resumed && visible && appHelper!=null) {
            appHelper.trackPage( "news_news",false);
        }
    }

    /**
     * Cleared by setUserVisibleHint after the first visible load.
     */
    private boolean initialLoad=true;

    @Override
    public void onVisibilityChanged(boolean ready) {
        visibleReady = ready;
        if (visibleReady && resumed  && visible && appHelper!=null) {
            appHelper.trackPage( "news_news",false);
        }
    }

    /**
     * Receive startActivityForResult() result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3){
            returnedFromDetail = true;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills refreshLayout and ProgressBarnews through NewsFragment_ViewBinding and keeps the
        // Unbinder that clears them.
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // NewsFragment_ViewBinding.unbind throws IllegalStateException if called twice, so the
        // field is nulled once it has been used.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Pairs with addVisibilityListener in initData, so the parent stops notifying this instance once
        // its view is gone.
        if (getParentFragment() instanceof BaseNewsFragment) {
            ((BaseNewsFragment)getParentFragment()).removeVisibilityListener(this);
        }
    }

    @Override
    public void showNews(NewsModel nm) {
        try {

            // true after a refresh, the first visible load or onResume; false after a
            // scroll-triggered load.
            if (firstPage){
                //First page of data to be refreshed
                newsAdapter.setList(nm.getData());
                newsAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(true);
            }else {
                //Data of page 2 and later
                List<NewsModel.DataBean> oldList = newsAdapter.getData();
                List<NewsModel.DataBean> newList = nm.getData();
                //移除新获取集合中已存在的数据，再和旧数据集合合并
                for(int i=0;i<oldList.size();i++){
                    int id=oldList.get(i).getId();
                    for(int w=0;w<newList.size();w++){
                        if (id==newList.get(w).getId()){
                            newList.remove(w);
                        }
                    }
                }
                //合并两个集合
                newsAdapter.addData(newList);
                // Ends the load-more state of the refresh layout after the append.
                refreshLayout.finishLoadMore(true);
            }

            // The progress bar is hidden after the first page arrives and never shown again here.
            if (ProgressBarnews!=null){
                ProgressBarnews.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here and read by the page-view checks in setUserVisibleHint and onVisibilityChanged.
        resumed = true;
        //Refresh data
        try {
            // Requires both the visibility hint and the fragment's own isVisible(), so a resume
            // while another page is shown does not reload.
            if (visible && isVisible() ){
                //Check whether to jump from list page to details page
                if (!returnedFromDetail){
                    //Check whether the current tab index is the news tab
                    if (null!=tabViewModel){
                        // The reload runs only when the shared tab index equals 3.
                        if (tabViewModel.getData()== 3){
                            firstPage=true;
                            loadThreshold=10;
                            pageNumber=1;

                            loadNews();
                        }
                    }
                }
            }
            // Cleared on every resume, so only the single resume right after coming back from the
            // details page skips the reload.
            returnedFromDetail = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
