/*
 * Lets the user mark exchange tickers as favorites. Exchanges appear as a horizontal tab strip,
 * and the selected exchange's tickers appear in a list below that can be searched. KlinePresenter
 * delivers three kinds of data through the KlineExView callbacks: the exchange list, the coin
 * tickers and the exchange tickers. A ticker is shown as checked when a coin ticker has the same
 * symbol and exchange name. Tapping a ticker sends it to collectPresenter and flips its check mark
 * straight away. The search box filters a saved copy of the full ticker list, held in tickers.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.callback.ListenerHub;
import app.callback.SearchCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.market.adapter.ExTickersAdapter;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.fenlezo.androidapp.app.market.model.KlineExTickersModel;
import com.fenlezo.androidapp.app.settings.adapter.TopExAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.ClearEditText;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.KeyboardUtils;

import app.market.presenter.KlinePresenter;
import app.presenter.OpenInterestPresenter;

import app.view.KlineExView;

public class PopCollectionExActivity extends BaseActivity<KlinePresenter> implements KlineExView, TextWatcher, SearchCallback {
    @BindView(R.id.recyclerViewExchange)
    RecyclerView recyclerViewExchange;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TopExAdapter topExAdapter;
    private ExTickersAdapter tickersAdapter;
    /**
     * Coin tickers used only for matching; a ticker is marked checked when one of these has the
     * same symbol and exchange.
     */
    private List<KlineCoinTickersModel> coinTickers;
    /**
     * tickers is the unfiltered copy that search reads from; displayedTickers is the list the
     * adapter is currently showing.
     */
    private List<KlineExTickersModel> tickers,displayedTickers;
    private List<KlineExListModel> exchanges;
    /**
     * Index into exchanges; showKlineCoinTickerList uses it to decide which exchange's tickers to
     * load.
     */
    private int selectedExchangeIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pop_coll_ex);
    }

    @Override
    protected void initViews() {
        if(MyApplication.isNightMode) titleView.setIvBackImg(R.mipmap.return_icon_n);
        else titleView.setIvBackImg(R.mipmap.return_icon);
        titleView.setTitle(R.string.Add_Favorites);
        ListenerHub.setSearchListener(this);
        // collectPresenter is set by its field initializer, which runs before onCreate, so it is
        // non-null here.
        collectPresenter.attachView(this);
        // Both loads start here; ticker loading waits until the exchange list has arrived.
        presenter.loadExInfo();
        presenter.loadSymbolList();
        topExAdapter = new TopExAdapter(this);
        // The manager is used as a LinearLayoutManager and turned horizontal, so the exchanges
        // scroll as a single strip.
        LinearLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewExchange.setLayoutManager(layoutManager);
        recyclerViewExchange.setAdapter(topExAdapter);

        tickersAdapter = new ExTickersAdapter(this, MyApplication.isNightMode);
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(tickersAdapter);
        // The watcher is added after both adapters exist, so afterTextChanged always has
        // tickersAdapter to update.
        etText.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // tickers stays null until the first showKlineExTickers call, so typing before then throws
        // here and the exception is caught.
        try {
            // The query and each symbol are upper-cased for a case-insensitive match: " btc "
            // becomes "BTC", which keeps "btcusdt".
            String q = editable.toString().trim().toUpperCase();
            List<KlineExTickersModel> fastDatalist = new ArrayList<>();
            for (int i = 0; i < tickers.size(); i++) {
                if (tickers.get(i).getOriginalSymbol().toUpperCase().contains(q))
                    fastDatalist.add(tickers.get(i));
            }
            tickersAdapter.setModels(fastDatalist);
            tickersAdapter.setList(fastDatalist);
            // After filtering, displayedTickers points at the adapter's data, so item-click
            // positions index the filtered list.
            displayedTickers = tickersAdapter.getData();
            // debug text that is built but never logged
            new StringBuilder().append("刷新后:").append(new Gson().toJson(tickersAdapter.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // collectSymbol lives on OpenInterestPresenter; its reply comes back through onSearch.
    private OpenInterestPresenter collectPresenter = new OpenInterestPresenter();

    @Override
    protected KlinePresenter createPresenter(KlinePresenter presenter) {
        return new KlinePresenter();
    }

    @Override
    public void showKlineExList(List<KlineExListModel> exchangeList) {
        this.exchanges = exchangeList;
        // Expects a non-empty list; the first exchange is loaded by default, which matches the
        // initial selectedExchangeIndex of 0.
        presenter.loadExchangeTickers(exchanges.get(0).getExchangeName());
        topExAdapter.setList(exchanges);
        topExAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tickers are not loaded directly here; reloading the symbol list leads to
                // showKlineCoinTickerList, which loads tickers for selectedExchangeIndex.
                presenter.loadSymbolList();
                topExAdapter.setSelectedPosition(position);
                topExAdapter.notifyDataSetChanged();
                selectedExchangeIndex=position;
                // Clearing the text fires afterTextChanged with an empty query; every symbol
                // contains "", so the full list is shown again.
                etText.setText("");
            }
        });

    }

    @Override
    public void showKlineCoinTickerList(List<KlineCoinTickersModel> coinTickerList){
        this.coinTickers=coinTickerList;
        // Load exchange tickers
        if (exchanges != null)
            presenter.loadExchangeTickers(exchanges.get(selectedExchangeIndex).getExchangeName());

    }


    @Override
    public void showKlineExTickers(List<KlineExTickersModel> data) {
        try {
            // displayedTickers refers to the same list as data, so set(i, data.get(i)) changes
            // nothing, and setCheck marks the items of data itself.
            displayedTickers = data;
            if (coinTickers != null && coinTickers.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    displayedTickers.set(i, data.get(i));
                    for (int j = 0; j < coinTickers.size(); j++) {
                        // Both symbol and exchange must match: a "BTCUSDT" ticker stays unchecked
                        // if the only coin ticker with that symbol is on another exchange.
                        if (data.get(i).getOriginalSymbol().equals(coinTickers.get(j).getOriginalSymbol()) &&
                                data.get(i).getExchangeName().equals(coinTickers.get(j).getExchangeName())) {
                            displayedTickers.get(i).setCheck(true);
                        }
                    }

                }
                tickersAdapter.setModels(displayedTickers);
                tickersAdapter.setList(displayedTickers);
            } else
                tickersAdapter.setList(data);
            // A copy, so later filtering through setList does not shrink the source list that
            // search reads from.
            tickers = new ArrayList<>(tickersAdapter.getData());
            tickersAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes the adapter's current data, which may be a filtered subset
                    // of tickers.
                    KlineExTickersModel exModel = (KlineExTickersModel) adapter.getData().get(position);
                    // Joins the link's base asset, exchange name, type and quote asset with
                    // colons, for example "BTC:name:type:USDT".
                    String fullSymbol = exModel.getKLink().getBaseAsset() + ":" + exModel.getKLink().getExName() + ":" + exModel.getKLink().getType() + ":" + exModel.getKLink().getQuoteAsset();
                    collectPresenter.collectSymbol(exModel.getSymbol(), fullSymbol);
                    // The check mark flips locally right away; the server reply is only shown
                    // later through onSearch.
                    exModel.setCheck(!exModel.isCheck());
                    displayedTickers.set(position, exModel);
                    tickersAdapter.setModels(displayedTickers);
                    tickersAdapter.notifyDataSetChanged();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public  boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard when a touch lands outside etText, then passes the event on
        // unchanged.
        KeyboardUtils.hideKeyboardIfOutside(PopCollectionExActivity.this,ev, etText);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSearch(String text) {
        // Concatenating with "" means a null text shows as "null" instead of failing in makeText.
        Toast.makeText(PopCollectionExActivity.this, "" + text, Toast.LENGTH_SHORT).show();
        ListenerHub.notifyQuery("");

    }
}
