/*
 * Shows a paged list of history-reminder items for category 6, with a horizontal row of exchanges
 * above it that filters the list. initData builds the exchange row and asks the presenter for
 * exchange names, then sets the language from the stored country, requests page 1 and builds the
 * list. Replies come back through onSupportAnnouncements, which fills the exchange row, and
 * onMarketHistory, which replaces or appends rows, wires the link and copy buttons and installs
 * the load-more listener. The refresh, load-more and filter handlers share page, isRefresh,
 * selectedIndex, selectedExchange and isFiltering, which decide what loadData asks for and how the
 * reply is shown.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import api.ApiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.CoinListAdapter;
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
import contract.SupportView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.liquidation.presenter.LiquidationDataPresenter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class HrAnnouncentFragment extends BaseFragment<LiquidationDataPresenter> implements MarketHistoryView, SupportView {

    /**
     * Created in initList and read by onMarketHistory and its click handlers, so no reply may be
     * handled before initList has run.
     */
    private HistoryReminderListAdapter adapter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The bound views are optional lookups in the binding class, so a layout without one of these
     * ids leaves that field null rather than failing at bind time.
     */
    @BindView(R.id.historyReminderListRecyclerView)
    @Nullable
    RecyclerView historyReminderListRecyclerView;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_complete)
    @Nullable
    TextView tvComplete;
    @BindView(R.id.exRecyclerView)
    @Nullable
    RecyclerView exRecyclerView;

    /**
     * true means the next response goes through adapter.setList; false means it goes through adapter.addData.
     * Pull-to-refresh sets it to true and load-more sets it to false.
     */
    private boolean isRefresh = true;
    /**
     * Sent with every request; the load-more check compares a batch against the literal 20, which
     * matches this value.
     */
    private int pageSize = 20;
    /**
     * One-based page number: refresh and an exchange tap reset it to 1, and each load-more adds 1
     * before requesting.
     */
    private int page = 1;
    /**
     * Starting value only; initList replaces it with the code mapped from the stored country.
     */
    private String language = "zh";
    /**
     * Passed unchanged to every request made by loadData.
     */
    private int category = 6;
    /**
     * Position tapped in the exchange row, where 0 is the "All exchanges" entry.
     */
    private int selectedIndex = 0;
    /**
     * Exchange name at selectedIndex; loadData reads it only when selectedIndex is non-zero.
     */
    private String selectedExchange;

    /**
     * Set by an exchange tap and cleared at the end of every onMarketHistory, so only the first
     * reply after a tap gets the extra empty-result check.
     */
    private boolean isFiltering = false; // 是否正度过滤

    /**
     * selectedIndex 0 is the "All exchanges" entry that onSupportAnnouncements puts at the front, so only a
     * non-zero index sends selectedExchange.
     */
    private void loadData(int category, int page) {
        if (selectedIndex != 0) {
            presenter.loadMarketHistoryTypeExchange(selectedExchange, category, pageSize, page, language);
        } else {
            presenter.loadMarketHistoryType(category, pageSize, page, language);
        }
    }

    /**
     * Adapter for the exchange row; it holds the label list built by onSupportAnnouncements.
     */
    private CoinListAdapter exchangeAdapter;

    /**
     * Must run before onSupportAnnouncements is called, because onSupportAnnouncements dereferences exchangeAdapter,
     * which is created here.
     */
    private void initExchangeView() {
        exRecyclerView.setVisibility(View.VISIBLE);
        exchangeAdapter = new CoinListAdapter();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        exRecyclerView.setLayoutManager(layoutManager);
        exRecyclerView.setAdapter(exchangeAdapter);
        exchangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // The whole row is redrawn so that the previously highlighted exchange loses its
                // highlight.
                exchangeAdapter.setSelectedPosition(position);
                exchangeAdapter.notifyDataSetChanged();
                // The cast holds because onSupportAnnouncements fills this adapter with strings
                // only.
                List<String> mdata = (List<String>) adapter.getData();
                selectedIndex = position;
                selectedExchange = mdata.get(position);
                isFiltering = true;
                // Old rows are cleared at once, and setNoMoreData(false) turns the footer back on
                // in case an earlier filter had reached its last page.
                HrAnnouncentFragment.this.adapter.setList(null);
                page = 1;
                refreshLayout.setNoMoreData(false);
                loadData(category, page);
            }
        });
        // The names arrive later through onSupportAnnouncements, which uses the adapter created
        // above.
        presenter.loadSupportAnnouncementList();
    }

    private void initList() {
        // Maps the stored country to a request language: for example "JP" gives "ja", and any
        // country not listed gives "en".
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
        // This local hides the field, so the adapter gets the raw country code (for example "TW"),
        // not the mapped request code ("zhjw").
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
                // A refresh always asks for page 1 and sends the result through setList.
                isRefresh = true;
                page = 1;
                loadData(category, page);
                // The refresh animation ends after 1000 ms whether or not the reply has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * The Bundle stays empty; this class reads no arguments from it.
     */
    public static HrAnnouncentFragment newInstance() {

        Bundle args = new Bundle();
        HrAnnouncentFragment fragment = new HrAnnouncentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the localized "All exchanges" label first, so server names move one place right: for
     * names [X, Y] the row is [All, X, Y], and tapping position 2 filters by Y.
     */
    @Override
    public void onSupportAnnouncements(List<String> exchanges) {
        List<String> localList = new ArrayList<>();
        localList.add(getResources().getString(R.string.All_Exchange));
        localList.addAll(exchanges);
        exchangeAdapter.setList(localList);
    }

    /**
     * Flattens the reply into rows, replaces the list on refresh and appends otherwise, then sets
     * up the click and load-more handlers; any exception inside is printed and the UI stays as it
     * was.
     */
    @Override
    public void onMarketHistory(ApiResult<List<MarketHistoryModel>> result) {
        try {
            tvComplete.setVisibility(View.GONE);
            if (result != null && result.getData() != null && result.getData().size() > 0) {
                List<BaseHistoryReminderListBean> items = new ArrayList<>();
                // Each model adds its whole inner list: two models with 12 and 8 rows give one
                // batch of 20.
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
                                List<BaseHistoryReminderListBean> data = HrAnnouncentFragment.this.adapter.getData();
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
                            // Any other registered view (the copy icons) puts the same url choice
                            // on the clipboard and shows a toast.
                            try {
                                List<BaseHistoryReminderListBean> data = HrAnnouncentFragment.this.adapter.getData();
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
                        // equals pageSize. For example, a last batch of 13 rows takes the
                        // finishLoadMoreWithNoMoreData() branch.
                        if (items.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The next page is still requested after the no-more-data call above.
                        page += 1;
                        loadData(category, page);
                        // Ends the footer animation straight away instead of waiting for the
                        // reply.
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
            // After an exchange tap, an empty reply shows the notice whatever the page number.
            if (isFiltering) {
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    tvComplete.setVisibility(View.VISIBLE);
                }
            }
            isFiltering = false;
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        // The same layout is used by HrLargeOrderFragment, which binds all of these ids except
        // exRecyclerView.
        return R.layout.fragment_base_historyreminder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initExchangeView runs first, so the exchange adapter exists before initList asks for
        // list data.
        initExchangeView();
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
