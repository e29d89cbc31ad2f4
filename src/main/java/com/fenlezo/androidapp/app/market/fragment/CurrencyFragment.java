/*
 * Shows one page of market rows at a time in a one-column list. The rows are drawn either from all
 * coins or, when the favourites box is checked, from the user's favourites. Every control writes
 * into the shared filter fields (category, exchanges, sort key and order), resets pageNum to 1 and
 * calls requestData, which asks MarketPresenter2 for the matching page. The presenter answers
 * through the view callbacks. showMarkets replaces the rows for page 1 and appends them for later
 * pages. The category, exchange and sort dialogs return their picks through the callbacks
 * registered with ListenerHub in initData. When the favourites page has no rows, the list is
 * hidden and a three-column grid of coins to add appears instead.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.market.adapter.CurrencyAdapter;
import com.fenlezo.androidapp.app.market.adapter.RecommendCoinAdapter;
import com.fenlezo.androidapp.app.market.dialog.CategoriesDialog;
import com.fenlezo.androidapp.app.market.dialog.ExchangeSelectDialog;
import com.fenlezo.androidapp.app.market.dialog.SortOrderDialog;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.market.model.CategoriesModel;
import com.fenlezo.androidapp.app.market.model.FundingRateMarketsModel;
import com.fenlezo.androidapp.app.market.model.OiExInfoModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.CoinSortSelectButton;
import com.fenlezo.androidapp.utils.CurrencySelectButton;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import app.util.NumberFormatUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xiandanxiaohai.AndroidBybt.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import api.ApiResult;
import app.callback.ItemListCallback;
import app.callback.ListenerHub;
import app.callback.SwitchCallback;
import app.callback.TradeCallback;
import app.market.listener.AllMarketsView;
import app.market.listener.FundingRateMarketsView;
import app.market.listener.OiExchangeView;
import app.market.listener.ResponseView;
import app.market.presenter.MarketPresenter2;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * First market page: every coin's market row, or only the user's favourites, paged, filtered by
 * category and exchanges and sorted by the chosen period's change. An empty favourites page offers
 * the top coins to add. Tapping a row opens its chart.
 */
public class CurrencyFragment extends BaseFragment<MarketPresenter2> implements FundingRateMarketsView, AllMarketsView, OiExchangeView, ResponseView, TradeCallback, ItemListCallback, SwitchCallback {
    CheckBox cbCollection;
    LinearLayout lltext;
    CoinSortSelectButton cbSort;
    CurrencySelectButton tvAll;
    CurrencySelectButton tvExchange;
    RecyclerView currencyRecyclerView;
    RecyclerView recommendRecyclerView;
    CurrencySelectButton tvSortOrder;
    View viewIn;
    LinearLayout llCollection;
    SmartRefreshLayout refreshLayout;
    TextView tv_title_sub;
    TextView tv_priceChg;
    private Unbinder unbinder;

    private CurrencyAdapter currencyAdapter;
    private RecommendCoinAdapter recommendAdapter;
    private ArrayList<CategoriesModel> categories;
    /**
     * Set when the category button is tapped before the categories have loaded, so that
     * setCategories opens the dialog as soon as they arrive.
     */
    private boolean categoriesPending = false;
    /**
     * One-based page of the next request: 1 replaces the list, and higher values append to it in
     * showMarkets.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * An empty string asks for every category; onTradeAction stores it for position 0.
     */
    private String category = "";
    private int categoryIndex = 0;
    /**
     * The exchanges last picked, handed back to ExchangeSelectDialog as its preselection;
     * exchangeFilter holds the joined form that is sent with each request.
     */
    private List<String> exchanges = new ArrayList<>();
    private String exchangeFilter = "";
    /**
     * The field name requested for sorting, and also given to the adapters with the data; onItemAt
     * picks it from a fixed table.
     */
    private String sortKey = "h24PriceChangePercent";
    private int sortIndex = 0;
    /**
     * Sent as-is with each request; onCbSort switches it between "asc" and "desc".
     */
    private String sortOrder = "desc";

    public static CurrencyFragment newInstance() {
        Bundle args = new Bundle();
        CurrencyFragment fragment = new CurrencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 presenter) {
        return new MarketPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currency;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Makes this fragment the hub's trade, item-list and switch listener; the dialogs' choices
        // come back through those callbacks.
        ListenerHub.setTradeListener(this);
        ListenerHub.setItemListListener(this);
        ListenerHub.setSwitchListener(this);
        currencyAdapter = new CurrencyAdapter(getActivity(), false, true);
        currencyAdapter.applyTheme();
        currencyRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        currencyRecyclerView.setAdapter(currencyAdapter);
        currencyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openChart((AllMarketsModel) adapter.getData().get(position));
            }
        });
        recommendAdapter = new RecommendCoinAdapter(getActivity());
        recommendAdapter.initColors();
        recommendRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 3));
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A recommended coin is added to the favourites; the page reloads on the reply.
                presenter.loadSymbolCollect(((AllMarketsModel) adapter.getData().get(position)).getSymbol(), "1");
            }
        });
        // Pull-to-refresh reloads page 1. finishRefresh(2000) hides the indicator after two
        // seconds whether or not a reply has come; onTradeRefresh can end it earlier.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                pageNum = 1;
                requestData();
                layout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request, so the reply lands in showMarkets with
                // pageNum above 1 and is appended.
                pageNum++;
                requestData();
                layout.finishLoadMore(2000);
            }
        });
        // On the favourites page the text row opens the favourite-coins editor.
        lltext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every shown symbol goes into "allSymbol". "collectionSymbol" receives all of
                // them when the favourites box is checked and none when it is not.
                ArrayList<String> all = new ArrayList<>();
                ArrayList<String> marked = new ArrayList<>();
                for (AllMarketsModel m : currencyAdapter.getData()) {
                    all.add(m.getSymbol());
                    if (cbCollection.isChecked()) {
                        marked.add(m.getSymbol());
                    }
                }
                Intent intent = new Intent(getActivity(), CollectionCoinActivity.class);
                intent.putStringArrayListExtra("allSymbol", all);
                intent.putStringArrayListExtra("collectionSymbol", marked);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        // Fetches the exchange list once; setOiExInfo stores the names that the exchange dialog
        // offers.
        presenter.loadOiExchangeInfo("BTC");
        requestData();
    }

    private void requestData() {
        // The favourites box alone picks between the two presenter calls; both send the same
        // filter, page and sort arguments.
        if (cbCollection.isChecked()) {
            presenter.loadOptionalAllMarketsPage(category, pageNum, pageSize, sortKey, sortOrder, exchangeFilter);
        } else {
            presenter.loadAllMarketsPage(category, pageNum, pageSize, sortKey, sortOrder, exchangeFilter);
        }
    }

    private void showMarkets(List<AllMarketsModel> list) {
        // Builds a fresh list for the adapter. Pages after the first keep the current rows and add
        // the new ones, and a null reply adds nothing. For example, a page 2 reply with 20 rows
        // after 20 shown gives 40.
        List<AllMarketsModel> rows = new ArrayList<>();
        if (pageNum > 1) {
            rows.addAll(currencyAdapter.getData());
        }
        if (list != null) {
            rows.addAll(list);
        }
        // The sort key goes to the adapter along with the rows, before setList shows them.
        currencyAdapter.setMarketData(rows, sortKey);
        currencyAdapter.setList(rows);
        // An empty favourites page shows the top coins to add instead.
        if (cbCollection.isChecked() && rows.isEmpty()) {
            llCollection.setVisibility(View.VISIBLE);
            currencyRecyclerView.setVisibility(View.GONE);
            presenter.loadTopFuturesCoins();
        } else {
            llCollection.setVisibility(View.GONE);
            currencyRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void openChart(AllMarketsModel market) {
        Intent intent = new Intent(getActivity(), KLineVerticalChartActivity.class);
        // Every extra is read from the row's kLink, so a row without one fails here.
        intent.putExtra("coin", market.getkLink().getBaseAsset());
        intent.putExtra("instrumentId", market.getkLink().getInstrumentId());
        intent.putExtra("exName", market.getkLink().getExName());
        intent.putExtra("contractValCurrency", market.getkLink().getQuoteAsset());
        intent.putExtra("price", NumberFormatUtils.formatUpTo9(market.getPrice()));
        intent.putExtra("ticks", (Serializable) market.getTicks());
        intent.putExtra("ContractType", market.getkLink().getType());
        // Joins base asset, exchange name, type and quote asset with ':' into a single id string,
        // e.g. "BTC:ex:type:USDT".
        intent.putExtra("optionalID", market.getkLink().getBaseAsset() + ":" + market.getkLink().getExName() + ":" + market.getkLink().getType() + ":" + market.getkLink().getQuoteAsset());
        intent.putExtra("logo", market.getExchangeLogo());
        startActivity(intent);
    }

    /**
     * Unchecking also reloads page 1, so the list switches back to all coins.
     */
    public void onCbCollection() {
        // Favourites need a signed-in user; otherwise the box stays off and sign-in opens.
        if (cbCollection.isChecked() && !userInfo.isLogin()) {
            cbCollection.setChecked(false);
            startActivity(new Intent(getActivity(), UserActivity.class));
            return;
        }
        pageNum = 1;
        requestData();
    }

    public void onCbSort() {
        // Flips the button's selection from its isOn state, then reads isOn again: on sends "asc",
        // off sends "desc".
        cbSort.setSelected(!cbSort.isOn());
        sortOrder = cbSort.isOn() ? "asc" : "desc";
        pageNum = 1;
        requestData();
    }

    /**
     * Categories load on the first tap only; after that, the saved list opens the dialog straight
     * away at the last picked index.
     */
    public void onTvAll() {
        if (categories == null) {
            categoriesPending = true;
            presenter.loadCategories();
        } else {
            new CategoriesDialog().showDialog(getActivity(), categoryIndex, categories);
        }
    }

    public void onTvExchange() {
        // The dialog is given the current preselection and the exchange names stored by
        // setOiExInfo.
        new ExchangeSelectDialog().showDialog(getActivity(), exchanges, userInfo.getAllExList());
    }

    public void onTvSortOrder() {
        new SortOrderDialog().showSortOrderDialog(getActivity(), sortIndex);
    }

    /**
     * The filtered reply and the sorted reply both go through showMarkets, so both respect
     * pageNum.
     */
    @Override
    public void setAllMarketsFiltered(List<AllMarketsModel> models) {
        showMarkets(models);
    }

    @Override
    public void setAllMarketsSorted(List<AllMarketsModel> models) {
        showMarkets(models);
    }

    /**
     * Fills the grid of coins to add; it is visible only while the favourites page is empty.
     */
    @Override
    public void setAllMarketsPage(List<AllMarketsModel> models) {
        recommendAdapter.setDataAndSortKey(models, sortKey);
        recommendAdapter.setList(models);
    }

    @Override
    public void setCategories(ArrayList<CategoriesModel> result) {
        categories = result;
        if (categoriesPending) {
            categoriesPending = false;
            new CategoriesDialog().showDialog(getActivity(), categoryIndex, categories);
        }
    }

    @Override
    public void setResponse(ApiResult result) {
        // Any reply that arrives here reloads page 1, as it does after a recommended coin is
        // added.
        pageNum = 1;
        requestData();
    }

    // Category picked in CategoriesDialog.
    @Override
    public void onTradeAction(String label, int position, String categoryKey) {
        // Position 0 clears the category so every category is requested, while the label is still
        // shown on the button.
        categoryIndex = position;
        category = position == 0 ? "" : categoryKey;
        tvAll.setText(label);
        pageNum = 1;
        requestData();
    }

    // MainActivity passes the stored market-notify flag on the first market tab tap: the list is loaded anew.
    @Override
    public void onSwitchChanged(boolean isSwitch) {
        // Ignored before the view exists, because requestData reads the favourites box.
        if (isSwitch && getView() != null) {
            pageNum = 1;
            requestData();
        }
    }

    @Override
    public void onTradeRefresh() {
        refreshLayout.finishRefresh();
    }

    // Exchanges confirmed in ExchangeSelectDialog.
    @Override
    public void onItemList(String joinedExchanges, List<String> selectedExchanges) {
        exchanges = selectedExchanges;
        exchangeFilter = joinedExchanges;
        pageNum = 1;
        requestData();
    }

    // Sort key picked in SortOrderDialog: the label is shown, the coin model's field is sent.
    @Override
    public void onItemAt(String label, int index) {
        sortIndex = index;
        // The index chooses the field from this table; indices 0 and 2 both sort by the 24-hour
        // change. For example, index 3 sends "volUsd". An index outside 0 to 5 throws.
        sortKey = new String[]{"h24PriceChangePercent", "price", "h24PriceChangePercent", "volUsd", "openInterest", "marketCap"}[index];
        tvSortOrder.setText(label);
        pageNum = 1;
        requestData();
    }

    /**
     * The presenter's other market callbacks are not used by this page and do nothing here.
     */
    @Override
    public void setFundingRateMarkets(List<FundingRateMarketsModel> models) {
    }

    @Override
    public void setAllMarketsList(List<AllMarketsModel> models) {
    }

    @Override
    public void setFundingRateUpdates(List<FundingRateMarketsModel> models) {
    }

    @Override
    public void setAllMarketsRanked(ArrayList<AllMarketsModel> list) {
    }

    @Override
    public void setAllMarkets(List<AllMarketsModel> models) {
    }

    @Override
    public void setAllMarketsUpdate(List<AllMarketsModel> models) {
    }

    @Override
    public void setOiExInfo(List<OiExInfoModel> oiExInfoModels) {
        // The exchange names the filter sheet lists.
        List<String> names = new ArrayList<>();
        for (OiExInfoModel m : oiExInfoModels) {
            names.add(m.getExchangeName());
        }
        userInfo.setAllExList(names);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because onCreateView may not have run, which would leave unbinder null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
