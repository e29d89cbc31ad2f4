/*
 * Shows a searchable list of markets and opens the chart screen for a tapped row. The presenter
 * delivers three lists: setAllMarketsUpdate stores the full list used for filtering,
 * setAllMarketsPage fills the adapter, and setAllMarkets replaces selectedSymbols with the
 * received symbols and marks the matching rows. Typing filters the full list by symbol, and an
 * empty query asks the presenter for the top futures coins. The star on a row toggles its state
 * and, for types "market" and "fr", sends the change to the presenter; logged-out users are sent
 * to UserActivity, and the list reloads when they return.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.MarketSearchAdapter;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.market.listener.AllMarketsView;
import app.market.listener.ResponseView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.market.presenter.MarketPresenter2;

import app.util.NumberFormatUtils;

public class MarketSearchFragment extends BaseFragment<MarketPresenter2> implements TextWatcher, AllMarketsView, ResponseView {


    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    private MarketSearchAdapter adapter;
    private String dividerColor;

    /**
     * selectedSymbols holds the symbols whose rows get state true; it starts from the "cList"
     * argument and is replaced by setAllMarkets.
     */
    private ArrayList<String> selectedSymbols;
    private String type;
    /**
     * This flag is true for types "market" and "fr" and is passed to the adapter when it is built.
     */
    private boolean isMarketMode = false;
    private AllMarketsModel selectedMarket;
    private List<AllMarketsModel> adapterMarkets;
    /**
     * allMarkets is the source for text filtering and stays null until setAllMarketsUpdate runs.
     */
    private List<AllMarketsModel> allMarkets;
    /**
     * filteredMarkets is reused across queries and cleared before each non-empty search.
     */
    private List<AllMarketsModel> filteredMarkets = new ArrayList<>();

    /**
     * This method must run after dividerColor is set, because Color.parseColor throws on a null
     * string.
     */
    private void initRecyclerView() {
        adapter = new MarketSearchAdapter(MyApplication.isNightMode, getActivity(), isMarketMode);
        MyGridLayoutManager layoutManager2 = new MyGridLayoutManager(getActivity(), 1);
        hotRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));//添加分割线
        hotRecyclerView.setLayoutManager(layoutManager2);
        hotRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // The row is read from the adapter's current data, so the position matches
                    // whatever list is on screen, filtered or not.
                    adapterMarkets = (List<AllMarketsModel>) adapter.getData();
                    selectedMarket = adapterMarkets.get(position);
                    Intent intent = new Intent(getActivity(), KLineVerticalChartActivity.class);
                    intent.putExtra("coin", selectedMarket.getkLink().getBaseAsset());
                    intent.putExtra("instrumentId", selectedMarket.getkLink().getInstrumentId());
                    intent.putExtra("exName", selectedMarket.getkLink().getExName());
                    intent.putExtra("contractValCurrency", selectedMarket.getkLink().getQuoteAsset());
                    intent.putExtra("price", NumberFormatUtils.formatUpTo9(selectedMarket.getPrice()));
                    intent.putExtra("ticks", (Serializable) selectedMarket.getTicks());
                    intent.putExtra("ContractType", selectedMarket.getkLink().getType());
                    // optionalID joins base asset, exchange name, contract type and quote asset
                    // with colons; e.g. "A", "X", "T" and "Q" give "A:X:T:Q".
                    intent.putExtra("optionalID", selectedMarket.getkLink().getBaseAsset() + ":" + selectedMarket.getkLink().getExName() + ":" + selectedMarket.getkLink().getType() + ":" + selectedMarket.getkLink().getQuoteAsset());
                    intent.putExtra("logo", selectedMarket.getExchangeLogo());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Clicks on the collection icon inside a row go to the child listener below, not to the
        // row listener.
        adapter.addChildClickViewIds(R.id.iv_collection);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (userInfo.isLoggedIn()) {
                    try {
                        List<AllMarketsModel> adapterMarkets = baseQuickAdapter.getData();
                        // The row's state flips in place, e.g. true becomes false, and the list
                        // redraws before the presenter is told.
                        if (adapterMarkets.get(position).isState()) {
                            adapterMarkets.get(position).setState(false);
                        } else {
                            adapterMarkets.get(position).setState(true);
                        }
                        adapter.setList(adapterMarkets);
                        adapter.notifyDataSetChanged();
                        // Type "fr" sends "2" and type "market" sends "1"; for any other type the
                        // mark changes only on screen.
                        if (type.equals("fr")) {
                            presenter.loadSymbolCollect(adapterMarkets.get(position).getSymbol(), "2");
                        } else if (type.equals("market")) {
                            presenter.loadSymbolCollect(adapterMarkets.get(position).getSymbol(), "1");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Intent intent = new Intent(getActivity(), UserActivity.class);
                    // Request code 666 is matched in onActivityResult, which reloads the collected
                    // markets once the user comes back logged in.
                    startActivityForResult(intent, 666);
                }
            }
        });


        hotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hide the keyboard once the user starts dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @NonNull
    @Override
    protected MarketPresenter2 createPresenter(MarketPresenter2 presenter) {
        return new MarketPresenter2();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_market;
    }

    @Override
    public void setResponse(ApiResult result) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The arguments must hold "cList" and "type" as newInstance puts them. type must not be
        // null, because equals is called on it.
        Bundle bundle = getArguments();
        selectedSymbols = bundle.getStringArrayList("cList");
        type = bundle.getString("type");
        if (type.equals("market") || type.equals("fr")) {
            isMarketMode = true;
        }
        etText.setHint(getString(R.string.EnterCurrencyName));
        presenter.loadAllMarketsAsList();
        presenter.loadTopFuturesCoins();
        if (userInfo.isLoggedIn()) {
            // Collected markets are fetched only for a logged-in user who was given no symbols; a
            // non-empty cList is used as given.
            if (selectedSymbols == null || selectedSymbols.size() == 0) {
                presenter.loadOptionalAllMarketsForList();
            }
        }
        if (MyApplication.isNightMode)
            dividerColor = "#23252E";
        else dividerColor = "#EBEBEB";
        // initRecyclerView builds the adapter, so the text watcher is attached only afterwards.
        initRecyclerView();
        etText.addTextChangedListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 666) {
            if (userInfo.isLoggedIn()) {
                presenter.loadOptionalAllMarketsForList();
            }
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // adapter is created in initData, and any exception here, for example before it is
            // built, is printed and ignored.
            adapter.updateColors();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The query is trimmed and lower-cased, e.g. " BTC " becomes "btc", which matches
            // symbols such as "BTCUSDT" and "WBTC".
            String searchText = s.toString().trim().toLowerCase();
            // Filtering needs allMarkets from setAllMarketsUpdate; before that list arrives, a
            // non-empty query leaves filteredMarkets as it was.
            if (!TextUtils.isEmpty(searchText) && allMarkets != null) {
                filteredMarkets.clear();
                for (int i = 0; i < allMarkets.size(); i++) {
                    if (allMarkets.get(i).getSymbol().toLowerCase().contains(searchText)) {
                        filteredMarkets.add(allMarkets.get(i));
                    }
                }
            } else {
                presenter.loadTopFuturesCoins();
            }

            // filteredMarkets is set at declaration and never reassigned, so the adapter is always
            // reset to its current contents.
            if (filteredMarkets != null) {
                adapter.setList(filteredMarkets);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Packs the symbol list and type into the arguments that initData reads back under the keys
     * "cList" and "type".
     */
    public static MarketSearchFragment newInstance(ArrayList<String> cList, String type) {

        Bundle args = new Bundle();
        MarketSearchFragment fragment = new MarketSearchFragment();
        args.putStringArrayList("cList", cList);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setAllMarkets(List<AllMarketsModel> allMarkets) {
        try {
            // selectedSymbols is created when absent, then its contents are replaced with the
            // symbols of the received list.
            if (selectedSymbols == null) {
                selectedSymbols = new ArrayList<>();
            }
            selectedSymbols.clear();
            for (int i = 0; i < allMarkets.size(); i++) {
                selectedSymbols.add(allMarkets.get(i).getSymbol());
            }
            List<AllMarketsModel> adapterMarkets = adapter.getData();
            // Each adapter row whose symbol appears in selectedSymbols is marked; nothing here
            // sets state back to false, so rows already marked stay marked. Each row is compared
            // against every symbol.
            for (int i1 = 0; i1 < adapterMarkets.size(); i1++) {
                for (int i2 = 0; i2 < selectedSymbols.size(); i2++) {
                    if (adapterMarkets.get(i1).getSymbol().equals(selectedSymbols.get(i2))) {
                        adapterMarkets.get(i1).setState(true);
                    }
                }
            }
            adapter.setList(adapterMarkets);
            adapter.notifyDataSetChanged();
            // The same marks go onto allMarkets so later search results show them; if allMarkets
            // is still null this throws after the adapter update, and the exception is printed.
            for (int i = 0; i < this.allMarkets.size(); i++) {
                for (int i2 = 0; i2 < selectedSymbols.size(); i2++) {
                    if (this.allMarkets.get(i).getSymbol().equals(selectedSymbols.get(i2))) {
                        this.allMarkets.get(i).setState(true);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAllMarketsPage(List<AllMarketsModel> allMarkets) {
        try {
            // The adapter data is replaced with this list and rows found in selectedSymbols are
            // marked; with no selectedSymbols the loop condition skips marking.
            adapterMarkets = allMarkets;
            for (int i1 = 0; i1 < adapterMarkets.size(); i1++) {
                for (int i2 = 0; selectedSymbols != null && i2 < selectedSymbols.size(); i2++) {
                    if (adapterMarkets.get(i1).getSymbol().equals(selectedSymbols.get(i2))) {
                        adapterMarkets.get(i1).setState(true);
                    }
                }
            }
            adapter.setList(adapterMarkets);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Closing the search finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void setAllMarketsUpdate(List<AllMarketsModel> allMarkets) {
        try {
            // The list is stored as the filtering source and its rows that appear in
            // selectedSymbols are marked; the adapter is not touched here.
            this.allMarkets = allMarkets;
            for (int i = 0; i < this.allMarkets.size(); i++) {
                if (selectedSymbols != null) {
                    for (int i2 = 0; i2 < selectedSymbols.size(); i2++) {
                        if (this.allMarkets.get(i).getSymbol().equals(selectedSymbols.get(i2))) {
                            this.allMarkets.get(i).setState(true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
