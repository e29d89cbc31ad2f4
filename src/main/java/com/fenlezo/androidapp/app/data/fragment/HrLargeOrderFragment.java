/*
 * Shows a paged list of history-reminder items for category 1 in the shared history-reminder
 * layout, with pull-to-refresh and load-more. initData calls initList, which sets the request
 * language from the stored country, requests page 1 and builds the list and refresh handler.
 * Replies come back through onMarketHistory, which replaces or appends rows, wires the link and
 * copy buttons and installs the load-more listener. The refresh and load-more handlers share page
 * and isRefresh, and loadData reads tabType, selectedIndex and selectedExchange to choose between
 * the plain request and the exchange request.
 */
package com.fenlezo.androidapp.app.data.fragment;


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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import api.ApiResult;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.liquidation.presenter.LiquidationDataPresenter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class HrLargeOrderFragment extends BaseFragment<LiquidationDataPresenter> implements MarketHistoryView {

    /**
     * Created in initList and read by onMarketHistory and its click handlers, so no reply may be
     * handled before initList has run.
     */
    private HistoryReminderListAdapter adapter;
    @BindView(R.id.historyReminderListRecyclerView)
    @Nullable
    RecyclerView historyReminderListRecyclerView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_complete)
    @Nullable
    TextView tvComplete;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * true means the next response goes through adapter.setList; false means it goes through adapter.addData.
     * Refresh sets it to true and load-more sets it to false.
     */
    private boolean isRefresh = true;
    /**
     * Sent with every request; the load-more check compares a batch against the literal 20, which
     * matches this value.
     */
    private int pageSize = 20;
    /**
     * One-based page number: refresh resets it to 1 and each load-more adds 1 before requesting.
     */
    private int page = 1;
    private String language = "zh";
    /**
     * Passed unchanged to every request made by loadData.
     */
    private int category = 1;
    /**
     * Created together with the fragment itself.
     */
    private ExchangeSelectionDialog exchangeDialog = new ExchangeSelectionDialog();
    private String selectedExchange;
    /**
     * Position 0 means no exchange filter; loadData sends selectedExchange only for a non-zero
     * index.
     */
    private int selectedIndex = 0;
    /**
     * Only the values 3 and 4 can send an exchange; at 0, loadData uses the plain request.
     */
    private int tabType = 0;

    /**
     * Read and cleared in onMarketHistory.
     */
    private boolean isFiltering = false; // 是否正度过滤


    /**
     * Both exchange branches make the same call; any other tabType, or selectedIndex 0, falls
     * through to the request without an exchange.
     */
    private void loadData(int category, int page) {
        if (tabType == 4 && selectedIndex != 0) {
            presenter.loadMarketHistoryTypeExchange(selectedExchange, category, pageSize, page, language);
        } else if (tabType == 3 && selectedIndex != 0) {
            presenter.loadMarketHistoryTypeExchange(selectedExchange, category, pageSize, page, language);
        } else {
            presenter.loadMarketHistoryType(category, pageSize, page, language);
        }
    }

    private void initList() {
        // Maps the stored country to a request language: for example "US" gives "en", and any
        // country not listed also gives "en".
        String country = configStore.getCountry();
        if (country.equals("CN")) {
            this.language = "zh";
        } else if (country.equals("US")) {
            this.language = "en";
        } else if (country.equals("JP")) {
            this.language = "ja";
        } else if (country.equals("TW")) {
            this.language = "zhjw";
        } else {
            this.language = "en";
        }
        // onMarketHistory uses adapter, so a response must not be handled before the adapter is
        // assigned below.
        loadData(category, page);
        // This local hides the field, so the adapter gets the raw country code (for example "CN"),
        // not the mapped request code.
        String language = configStore.getCountry();
        adapter = new HistoryReminderListAdapter(getActivity(), language);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        historyReminderListRecyclerView.setLayoutManager(layoutManager);
        historyReminderListRecyclerView.setAdapter(adapter);
        // The footer shows load-more progress, but its listener is set only in onMarketHistory,
        // after the first non-empty reply.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                loadData(category, page);
                // A refresh always asks for page 1, and the animation ends after 1000 ms whether
                // or not the reply has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * The Bundle stays empty; this class reads no arguments from it.
     */
    public static HrLargeOrderFragment newInstance() {

        Bundle args = new Bundle();
        HrLargeOrderFragment fragment = new HrLargeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Flattens the reply into rows, replaces the list on refresh and appends otherwise, then sets
     * up the click and load-more handlers; any exception inside, including one from the checks at
     * the end, is printed and skips the rest.
     */
    @Override
    public void onMarketHistory(ApiResult<List<MarketHistoryModel>> result) {
        try {
            tvComplete.setVisibility(View.GONE);
            if (result != null && result.getData() != null && result.getData().size() > 0) {
                List<BaseHistoryReminderListBean> items = new ArrayList<>();
                // Each model adds its whole inner list: three models with 5, 5 and 3 rows give one
                // batch of 13.
                for (int i = 0; i < result.getData().size(); i++) {
                    items.addAll(result.getData().get(i).getList());
                }
                if (isRefresh) {
                    adapter.setList(items);
                } else {
                    adapter.addData(items);
                }
                // The child views and the click listener are registered again on every non-empty
                // reply; the newest listener replaces the old one.
                adapter.addChildClickViewIds(R.id.tv_6_web);
                adapter.addChildClickViewIds(R.id.tv_5_web);
                adapter.addChildClickViewIds(R.id.iv_copy5);
                adapter.addChildClickViewIds(R.id.iv_copy6);

                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                        // Ignores a tap that ClickThrottle counts as a repeat of the one before.
                        if (ClickThrottle.isRepeatDefault()) return;
                        if (view.getId() == R.id.tv_5_web || view.getId() == R.id.tv_6_web) {
                            try {
                                List<BaseHistoryReminderListBean> data = HrLargeOrderFragment.this.adapter.getData();
                                // Rows of type -2 open their url through an ACTION_VIEW intent;
                                // other rows open WebViewActivity with the url, or, if the url is
                                // empty, the web field parsed from the remark JSON.
                                if (data.get(position).type == -2) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse(data.get(position).getUrl()));
                                    startActivity(browserIntent);
                                } else {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                        intent.putExtra("web", data.get(position).getUrl());
                                    } else {
                                        intent.putExtra("web", new Gson().fromJson(data.get(position).getRemark(), Remark.class).getWeb());
                                    }
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The copy icons take the same url-or-remark choice and put it on the
                            // clipboard as plain text, then show a toast.
                            try {
                                List<BaseHistoryReminderListBean> data = HrLargeOrderFragment.this.adapter.getData();
                                String webUrl;
                                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                                    webUrl = data.get(position).getUrl();
                                } else {
                                    webUrl = new Gson().fromJson(data.get(position).getRemark(), Remark.class).getWeb();
                                }
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", webUrl);
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(getActivity(), R.string.SucceedCopy, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // The listener is replaced with each non-empty reply, so it holds that reply's
                // batch.
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                        isRefresh = false;
                        // items is the batch from the response that set this listener, and 20
                        // equals pageSize. For example, a batch of 7 rows takes the
                        // finishLoadMoreWithNoMoreData() branch.
                        if (items.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The next page is still requested after the no-more-data call above.
                        page += 1;
                        loadData(category, page);
                        refreshLayout.finishLoadMore();
                    }
                });
            } else {
                // An empty reply for page 1 clears the list and shows the empty notice; an empty
                // later page leaves the rows already shown.
                if (page == 1) {
                    adapter.setList(null);
                    tvComplete.setVisibility(View.VISIBLE);
                }
            }
            // Unlike the null checks above, this reads result.getData() directly.
            if (isFiltering) {
                if (result.getData().size() == 0) {
                    tvComplete.setVisibility(View.VISIBLE);
                }
            }
            // Cleared after every reply that gets this far.
            isFiltering = false;
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        // The same layout as HrAnnouncentFragment; this fragment binds every id except
        // exRecyclerView.
        return R.layout.fragment_base_historyreminder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // There is no exchange row here, so setting up the list is the whole of initialization.
        initList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view that BaseFragment inflated; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, and clearing unbinder stops a second unbind, which the
        // binding class would reject with an exception.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected LiquidationDataPresenter initPresenter(LiquidationDataPresenter presenter) {
        // The argument is ignored and a new presenter is returned.
        return new LiquidationDataPresenter();
    }
}
