/*
 * Loads and shows the paged "all" list of history reminders. Setup maps the country code to a
 * language tag and asks the presenter for page 1. Results come back through onMarketHistory, which
 * flattens each returned group's inner list and then either replaces the adapter contents or
 * appends to them, depending on isRefreshing. Pull-to-refresh resets to page 1, and load-more
 * advances pageIndex. Tapping a row's web link opens it, and tapping a copy icon puts the same
 * link on the clipboard.
 */
package com.fenlezo.androidapp.app.data.fragment;

import com.fenlezo.androidapp.config.ConfigStore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.HistoryReminderListAdapter;
import com.fenlezo.androidapp.app.data.model.BaseHistoryReminderListBean;
import com.fenlezo.androidapp.app.data.model.MarketHistoryModel;
import com.fenlezo.androidapp.app.data.model.Remark;
import com.fenlezo.androidapp.app.settings.fragment.WebViewActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiResult;

import app.liquidation.presenter.LiquidationDataPresenter;

import app.util.ClickThrottle;

import contract.MarketHistoryView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HrAllFragment extends BaseFragment<LiquidationDataPresenter> implements MarketHistoryView {

    @Nullable
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.historyReminderListRecyclerView)
    RecyclerView historyReminderListRecyclerView;
    /**
     * Starts true so the first page replaces the empty list; load-more sets it false and refresh
     * sets it back.
     */
    private boolean isRefreshing = true;
    /**
     * pageSize matches the literal 20 in the load-more check, which uses it to detect a short,
     * final page.
     */
    private int pageSize = 20, pageIndex = 1;
    private String language = "zh";
    private HistoryReminderListAdapter adapter;
    private Unbinder unbinder;
    private boolean checkEmptyOnLoad = false;

    /**
     * Maps the country code to the language tag sent with each request: CN to "zh", US to "en", JP
     * to "ja", TW to "zhjw", and any other code to "en". The code must not be null, or the first
     * equals call throws.
     */
    private void initRecyclerAndRefresh() {
        String countryCode = ConfigStore.getCountryCode();

        if (countryCode.equals("CN")) {
            language = "zh";
        } else if (countryCode.equals("US")) {
            language = "en";
        } else if (countryCode.equals("JP")) {
            language = "ja";
        } else if (countryCode.equals("TW")) {
            language = "zhjw";
        } else {
            language = "en";
        }
        presenter.loadMarketHistory(pageSize, pageIndex, language);

        // The adapter gets the raw country code, not the mapped language tag.
        String listLanguage = ConfigStore.getCountryCode();
        adapter = new HistoryReminderListAdapter(getActivity(), listLanguage);
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        historyReminderListRecyclerView.setLayoutManager(myGridLayoutManager);
        historyReminderListRecyclerView.setAdapter(adapter);
        // Only the footer is set up here; the load-more listener is attached in onMarketHistory
        // once a page with data arrives.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                // Resetting to page 1 with isRefreshing set sends the next result down the
                // isRefreshing branch in onMarketHistory.
                pageIndex = 1;
                presenter.loadMarketHistory(pageSize, pageIndex, language);
                // Closes the refresh header after a one-second delay, whether or not the response
                // has arrived by then.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_historyreminder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can release the view fields when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use stops a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Passes an empty argument bundle; the fragment reads nothing from it.
     */
    public static HrAllFragment newInstance() {
        Bundle args = new Bundle();
        HrAllFragment fragment = new HrAllFragment();

        fragment.setArguments(args);


        return fragment;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerAndRefresh();
    }


    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }

    @Override
    public void onMarketHistory(ApiResult<List<MarketHistoryModel>> result) {
        try {
            tvComplete.setVisibility(View.GONE);
            if (result != null && result.getData() != null && result.getData().size() > 0) {
                List<BaseHistoryReminderListBean> items = new ArrayList<>();
                // 整理数据。
                for (int i = 0; i < result.getData().size(); i++) {
                    items.addAll(result.getData().get(i).getList());
                }
                if (isRefreshing) {
                    adapter.setList(items);
                } else {
                    adapter.addData(items);
                }
                // The same child ids are registered again on each page result, and the click
                // listener is replaced each time.
                adapter.addChildClickViewIds(R.id.tv_6_web);
                adapter.addChildClickViewIds(R.id.tv_5_web);
                adapter.addChildClickViewIds(R.id.iv_copy5);
                adapter.addChildClickViewIds(R.id.iv_copy6);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Drops taps that come too soon after the previous one, so one tap cannot
                        // open two pages.
                        if (ClickThrottle.isRepeatDefault()) return;
                        if (view.getId() == R.id.tv_5_web || view.getId() == R.id.tv_6_web) {

                            try {
                                List<BaseHistoryReminderListBean> currentItems = HrAllFragment.this.adapter.getData();
                                // Items of type -2 open their URL through an ACTION_VIEW intent.
                                // All other items open in WebViewActivity, which gets the link in
                                // the "web" extra.
                                if (currentItems.get(position).type == -2) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(currentItems.get(position).getUrl()));
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(HrAllFragment.this.getActivity(), WebViewActivity.class);

                                    // If the url field is empty, the link comes from the remark
                                    // JSON's web field. If remark is not valid JSON, Gson throws
                                    // and the catch drops the tap.
                                    if (!TextUtils.isEmpty(currentItems.get(position).getUrl())) {
                                        intent.putExtra("web", currentItems.get(position).getUrl());
                                    } else {
                                        intent.putExtra("web", new Gson().fromJson(currentItems.get(position).getRemark(), Remark.class).getWeb());
                                    }
                                    startActivity(intent);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                String url;
                                List<BaseHistoryReminderListBean> currentItems = HrAllFragment.this.adapter.getData();

                                // Uses the same url-then-remark rule as the open branch, so the
                                // copied link matches the one that would be opened.
                                if (!TextUtils.isEmpty(currentItems.get(position).getUrl())) {
                                    url = currentItems.get(position).getUrl();
                                } else {
                                    url = new Gson().fromJson(currentItems.get(position).getRemark(), Remark.class).getWeb();
                                }
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", url);
                                cm.setPrimaryClip(mClipData);
                                Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // The listener is replaced on each successful result and captures that result's
                // items. If that page held fewer than 20, for example 12, the footer shows no more
                // data. The next page is still requested and pageIndex is still advanced.
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        isRefreshing = false;
                        if (items.size() < 20)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        ++pageIndex;
                        presenter.loadMarketHistory(pageSize, pageIndex, language);
                        refreshLayout.finishLoadMore();
                    }
                });
            } else if (pageIndex == 1) {
                adapter.setList(null);
                tvComplete.setVisibility(View.VISIBLE);
            }
            if (checkEmptyOnLoad && result.getData().size() == 0) {
                tvComplete.setVisibility(View.VISIBLE);
            }
            checkEmptyOnLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
