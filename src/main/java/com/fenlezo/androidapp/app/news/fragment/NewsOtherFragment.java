/*
 * Lists news search results for a keyword passed in the arguments, one page at a time. loadSearch
 * turns pageNumber into a result offset for NewsPresenter, and showSearchResults replaces the list
 * while firstPage is true or appends otherwise. Paging is advanced by the scroll listener and
 * reset by pull-to-refresh and by initData, which also loads the first page right away.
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

public class NewsOtherFragment extends BaseFragment<NewsPresenter> implements NewsSearchView{

   Unbinder unbinder;
    @BindView(R.id.ProgressBarnews)
    @Nullable
    ProgressBar ProgressBarnews;

    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    //Whether the next result replaces the list (first page)
    private boolean firstPage=true;

    private String searchType="2";

    //Items per page
    private int pageSize=20;

    //Last visible position that triggers loading the next page
    private int loadThreshold=10;
    //Page number
    public static int pageNumber=1;
    //Search keywords
    private String keyword;
    //Default English
    private String language="en";

    private NewsSearchAdapter searchAdapter;


    private void loadSearch(){

            // Converts the page number into an offset: page 1 starts at "0", and page 3 with
            // pageSize 20 starts at "40"; the page size is sent as the fixed string "20".
            presenter.searchNewsTypeView2(keyword, language, String.valueOf((pageNumber - 1) * pageSize), "20");

    }

    /**
     * The keyword is stored under "text" and read back in initData.
     */
    public static NewsOtherFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("text", keyword);
        NewsOtherFragment fragment = new NewsOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Comes from newInstance; getArguments() is null if the fragment was created without it.
        keyword = getArguments().getString("text");

        //Get language
        if (userInfo.getRegion().equals("CN")){
            language="zh";
        }else if (userInfo.getRegion().equals("TW")){
            language="zh-Hant-TW";
        }else {
            language="en";
        }

        RecyclerView newsRecyclerView = getActivity().findViewById(R.id.newsRecyclerView);

        //Set up adapter
        searchAdapter = new NewsSearchAdapter(getActivity(),"2");

        //set layout manager
        newsRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        //set adapter
        newsRecyclerView.setAdapter(searchAdapter);

        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener () {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //加载条件

                if (lastVisibleItem > loadThreshold) {
                    // The same threshold rule as in NewsFragment: position 11 visible loads page 2
                    // at offset 20 and moves the threshold to 30.
                    firstPage=false;
                    pageNumber++;
                    loadThreshold=loadThreshold+pageSize;
                    loadSearch();
                }
            }
        });

        // item事件监听处理
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                try {
                    //Anti-shake processing
                    if (ClickThrottle.isRepeatDefault()) {

                        return;

                    }

                    // Adapter items are NewsSearchModel.HitsBean, because showSearchResults fills
                    // it only from getHits().
                    NewsSearchModel.HitsBean data = (NewsSearchModel.HitsBean) baseQuickAdapter.getData().get(position);

                    // Create an Intent and jump to the details page
                    Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                    // Add data to intent
                    intent.putExtra("newsID", "" + data.getId());
                    intent.putExtra("model", data);
                    intent.putExtra("type", "news");
                    startActivityForResult(intent, 2);


                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

        // Set pull-to-refresh listener
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resets paging so the next result replaces the list and starts again at offset 0.
                firstPage=true;
                loadThreshold=10;
                pageNumber=1;

                loadSearch();

                // Closes the refresh header after 500 ms, independent of when the results arrive.
                refreshLayout.finishRefresh(500);
            }
        });

        // pageNumber is static, so a list paged on by an earlier instance is reset here.
        pageNumber=1;
        loadSearch();
    }

    @Override
    protected NewsPresenter initPresenter(NewsPresenter presenter) {

        return new NewsPresenter();

    }


    @Override
    public void showSearchResults(NewsSearchModel nm) {
        try {


            // A fresh list is built from the hits before it is handed to the adapter.
            List<NewsSearchModel.HitsBean> allData = new ArrayList<>();

            // The first page replaces the whole list; a page loaded by scrolling is appended. A
            // null hits list throws and is printed below.
            for(int i=0;i<nm.getHits().size();i++){
                allData.add(nm.getHits().get(i));
            }

            if (firstPage){
                searchAdapter.setList(allData);
            }else {
                searchAdapter.addData(allData);
            }

            // Optional view, so this check guards against a layout without a progress bar.
            if (ProgressBarnews!=null){
                ProgressBarnews.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills refreshLayout and ProgressBarnews through NewsOtherFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
