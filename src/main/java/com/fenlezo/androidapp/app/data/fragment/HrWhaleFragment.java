/*
 * Shows a paged list of history entries fetched through LiquidationDataPresenter and lets the user
 * open or copy each entry's link. requestData sends a page request to the presenter, and the
 * presenter answers through the MarketHistoryView callback onMarketHistory, which flattens the
 * returned groups into rows for HistoryReminderListAdapter. The refreshing flag and pageIndex are
 * shared by the pull-to-refresh listener, the load-more listener and that callback. A refresh
 * resets to page 1 and replaces the rows, while a load-more advances the page and appends.
 */
package com.fenlezo.androidapp.app.data.fragment;

import com.fenlezo.androidapp.config.ConfigStore;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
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

import api.ApiResult;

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

import contract.MarketHistoryView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.liquidation.presenter.LiquidationDataPresenter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.ClickThrottle;

public class HrWhaleFragment extends BaseFragment<LiquidationDataPresenter> implements MarketHistoryView {

    /**
     * Bound with findOptionalViewAsType, so this view and the next two stay null if the inflated
     * layout lacks the id. initViews and onMarketHistory dereference them without a check.
     */
    @Nullable
    @BindView(R.id.historyReminderListRecyclerView)
    RecyclerView historyReminderListRecyclerView;
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private HistoryReminderListAdapter adapter;
    /**
     * True makes the next result replace the adapter's rows, and false makes it append. It starts
     * true so the first page fills an empty list.
     */
    private boolean refreshing = true;
    private int pageSize= 20;
    /**
     * One-based page number sent with every request. It is reset to 1 on refresh and raised by one
     * on each load-more.
     */
    private int pageIndex= 1;
    private String language="zh";
    private int category = 5;
    private Unbinder unbinder;
    private ExchangeSelectionDialog exchangeDialog = new ExchangeSelectionDialog();
    private int mode = 0;
    private int dataType = 0;
    private String symbol;
    private boolean awaitingEmptyCheck = false;
    private String pendingKeyword = "";
    private String pendingTag = "";

    /**
     * Picks the presenter call. When dataType is 3 or 4 and mode is non-zero, the symbol-specific
     * exchange query runs; otherwise the general query runs with only category, page size, page
     * and language. For example, with mode 0 every dataType falls through to
     * loadMarketHistoryType.
     */
    private void requestData(int category, int pageIndex) {
        if (dataType == 4 && mode != 0) {
            presenter.loadMarketHistoryTypeExchange(symbol, category, pageSize, pageIndex, language);
        } else if (dataType == 3 && mode != 0) {
            presenter.loadMarketHistoryTypeExchange(symbol, category, pageSize, pageIndex, language);
        } else {
            presenter.loadMarketHistoryType(category,pageSize,pageIndex,language);
        }
    }

    /**
     * Maps the country code to a language tag: "JP" gives "ja", "TW" gives "zhjw", and any code
     * not listed gives "en". It then starts the first request and wires the list and the refresh
     * layout.
     */
    private void initViews() {
        String country = ConfigStore.getCountryCode();
        if (country.equals("CN")) {
            language="zh";
        } else if (country.equals("US")) {
            language="en";
        } else if (country.equals("JP")) {
            language="ja";
        } else if (country.equals("TW")) {
            language="zhjw";
        } else {
            language="en";
        }
        // The first request goes out before the adapter is built. onMarketHistory dereferences
        // adapter, so the adapter must exist by the time a result is delivered.
        requestData(category, pageIndex);

        // 初始化控件
        String countryCode = ConfigStore.getCountryCode();
        adapter = new HistoryReminderListAdapter(getActivity(), countryCode);

        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        historyReminderListRecyclerView.setLayoutManager(layoutManager);
        historyReminderListRecyclerView.setAdapter(adapter);

        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                // A refresh always goes back to the first page, so onMarketHistory replaces the
                // list instead of appending to it.
                pageIndex = 1;

                requestData(category, pageIndex);
                // Ends the refresh animation after a 1000 ms delay, independent of when the
                // response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle, so no state is passed in.
     */
    public static HrWhaleFragment newInstance() {
        Bundle arguments = new Bundle();
        HrWhaleFragment fragment = new HrWhaleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Runs on each presenter response. A non-empty result is flattened into rows that either
     * replace or extend the adapter's data, and the child-click and load-more listeners are set
     * again. Any exception inside is caught and printed rather than propagated.
     */
    @Override
    public void onMarketHistory(ApiResult<List<MarketHistoryModel>> result) {

        try {
            // Hides the empty-state text up front; only the empty branches below show it again.
            tvComplete.setVisibility(View.GONE);
            if (result != null && result.getData() != null && result.getData().size() > 0) {

                List<BaseHistoryReminderListBean> items = new ArrayList<>();
                // Each group contributes all of its entries in order, so two groups holding 3 and
                // 4 entries give 7 rows.
                for (int i = 0; i < result.getData().size(); i++) {
                    items.addAll(result.getData().get(i).getList());
                }
                if (refreshing) {
                    adapter.setList(items);
                } else {
                    adapter.addData(items);
                }
                // These ids mark the two link labels and the two copy icons as child views that
                // report clicks. They are registered again on every non-empty response.
                adapter.addChildClickViewIds(R.id.tv_6_web);
                adapter.addChildClickViewIds(R.id.tv_5_web);
                adapter.addChildClickViewIds(R.id.iv_copy5);
                adapter.addChildClickViewIds(R.id.iv_copy6);

                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ClickThrottle.isRepeatDefault()) {
                            return;
                        }
                        if (view.getId() == R.id.tv_5_web || view.getId() == R.id.tv_6_web) {
                            try {
                                List<BaseHistoryReminderListBean> item = HrWhaleFragment.this.adapter.getData();
                                // Entries of type -2 open their URL through an ACTION_VIEW intent;
                                // all other entries open in WebViewActivity under the "web" extra.
                                if (item.get(position).type == -2) {
                                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(item.get(position).getUrl()));
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(HrWhaleFragment.this.getActivity(), WebViewActivity.class);
                                    if (!TextUtils.isEmpty(item.get(position).getUrl())) {
                                        intent.putExtra("web", item.get(position).getUrl());
                                    } else {
                                        // Without a URL, the link comes from the entry's remark
                                        // JSON parsed into Remark. A remark that fails to parse
                                        // ends in the catch below.
                                        Remark remark = new Gson().fromJson(item.get(position).getRemark(), Remark.class);
                                        intent.putExtra("web", remark.getWeb());
                                    }
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any other registered child, which here means the two copy icons,
                            // copies the same link that the web labels would open.
                            try {
                                List<BaseHistoryReminderListBean> data = HrWhaleFragment.this.adapter.getData();
                                // url链接不为空 直接使用不跳转 为空使用原来的
                                String url;
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                    url = data.get(position).getUrl();
                                } else {
                                    Gson gson = new Gson();
                                    Remark remark = gson.fromJson(data.get(position).getRemark(), Remark.class);
                                    url = remark.getWeb();
                                }
                                ClipboardManager cmb = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", url);
                                cmb.setPrimaryClip(clip);
                                Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
                            }  catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // This listener is replaced on every non-empty response, so the items it reads
                // always belong to the latest non-empty page.
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        refreshing = false;
                        // A page shorter than 20 rows, the page size, switches the footer to its
                        // no-more-data state. For example, a last page of 13 rows shows that
                        // footer.
                        if (items.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        pageIndex += 1;
                        requestData(category, pageIndex);
                        refreshLayout.finishLoadMore();
                    }
                });
            } else {
                // An empty response clears the list and shows the empty text only on the first
                // page. An empty later page leaves the rows already loaded in place.
                if (pageIndex == 1) {
                    adapter.setList(null);
                    tvComplete.setVisibility(View.VISIBLE);
                }
            }
            if (awaitingEmptyCheck && result.getData().size() == 0) {
                tvComplete.setVisibility(View.VISIBLE);
            }
            awaitingEmptyCheck = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_historyreminder;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Binds the annotated fields to the inflated root before returning it, so the views are
     * reachable once the fragment starts using them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Clears the bindings before the base class tears down the view. The null check prevents a
     * second unbind, which would throw IllegalStateException.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected LiquidationDataPresenter createPresenter(LiquidationDataPresenter presenter) {
        return new LiquidationDataPresenter();
    }
}
