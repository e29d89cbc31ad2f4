/*
 * Shows a short, non-scrolling list of recent futures trades for the exchange and pair passed in
 * through the fragment arguments. initData builds the adapter, asks the presenter for a first
 * batch and registers this fragment with ListenerHub as the primary-pair listener. The first batch
 * arrives in setFuturesTrades and live websocket messages arrive in onPrimaryPair. Both paths turn
 * each trade into a BaseMarketModel whose count is USD volume divided by price, and push the rows
 * into the adapter. They then copy what the adapter holds into previousTrades, which the next
 * websocket batch is merged with.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ListenerHub;
import app.callback.PrimaryPairCallback;
import com.fenlezo.androidapp.app.market.adapter.KlineMarketAdapter;
import app.market.listener.FuturesTradesView;
import com.fenlezo.androidapp.app.market.model.BaseMarketModel;
import com.fenlezo.androidapp.app.market.model.KlineFuturesTradesModel;
import com.fenlezo.androidapp.app.market.model.WsMarketModel;
import app.market.presenter.KlinePresenter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KlineMarketTradesFragment extends BaseFragment<KlinePresenter> implements PrimaryPairCallback, FuturesTradesView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private KlineMarketAdapter adapter;
    /**
     * Snapshot of the rows currently displayed. It is refilled only after each adapter update, so
     * the next websocket batch is merged with exactly what is on screen.
     */
    private List<BaseMarketModel> previousTrades = new ArrayList<>();
    /**
     * Reused scratch list for the merge in onPrimaryPair; it is cleared at the start of every
     * merge.
     */
    private List<BaseMarketModel> newTrades = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Puts exName and pair in the arguments Bundle for initData to read back. Arguments survive
     * fragment re-creation, which constructor parameters would not.
     */
    public static KlineMarketTradesFragment newInstance(String exName, String pair) {
        Bundle bundle = new Bundle();
        bundle.putString("exName", exName);
        bundle.putString("pair", pair);
        KlineMarketTradesFragment instrumentFragment = new KlineMarketTradesFragment();
        instrumentFragment.setArguments(bundle);
        return instrumentFragment;
    }

    /**
     * Takes the presenter's first trade batch and uses adapter, so initData must have run first.
     * Each count is USD volume over price: volUsd 500 at price 25 gives 20. A price of 0 gives an
     * infinite or NaN count rather than an exception.
     */
    @Override
    public void setFuturesTrades(List<KlineFuturesTradesModel> trades) {
        List<BaseMarketModel> list = new ArrayList<>();
        for (int i = 0; i < trades.size(); i++) {
            BaseMarketModel trade = new BaseMarketModel();
            double v = trades.get(i).getPrice();
            trade.setCreateTime(trades.get(i).getTurnoverTime());
            trade.setPrice(v);
            trade.setSide(trades.get(i).getSide());
            trade.setCount(trades.get(i).getVolUsd() / v);
            list.add(trade);
        }
        // This throws if priceTicks is empty. No catch in this method handles it.
        adapter.setPriceUnit(KLineVerticalChartActivity.priceTicks.get(0));
        // Lists longer than 31 are cut to their first 30 entries, so 50 trades show 30. A list of
        // 31 or fewer is shown whole.
        if (list.size() > 31) {
            adapter.setList(list.subList(0, 30));
        } else {
            adapter.setList(list);
        }
        // previousTrades is rebuilt from the adapter's data rather than from list, so it matches
        // the rows shown after any trimming.
        previousTrades.clear();
        previousTrades.addAll(adapter.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kline_market;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All setup shares one try, so a failure at any step, such as missing arguments or an
        // empty priceTicks, is only printed and skips every later step. For example, an exception
        // at the price-unit call leaves the RecyclerView with no adapter.
        try {
            String exName = getArguments().getString("exName");
            String pair = getArguments().getString("pair");
            presenter.loadFuturesTrades(exName, pair);
            ListenerHub.setPrimaryPairListener(this);
            adapter = new KlineMarketAdapter();
            // A one-column vertical grid with its own scrolling and nested scrolling turned off,
            // so the list never scrolls by itself.
            MyGridLayoutManager manager = new MyGridLayoutManager(this.getActivity(), 1);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setFocusable(false);
            manager.setScrollEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setPriceUnit(KLineVerticalChartActivity.priceTicks.get(0));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected KlinePresenter initPresenter(KlinePresenter presenter) {
        // Ignores the presenter passed in and always returns a new KlinePresenter.
        return new KlinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView field; recyclerView stays null until this runs, and the returned
        // unbinder is needed in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field. The binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    /**
     * Parses the raw message with Gson and acts only when its params key equals key. A parse
     * error, a missing field or an empty priceTicks is caught and printed, leaving the display and
     * previousTrades unchanged.
     */
    @Override
    public void onPrimaryPair(String response, String key) {
        try {
            WsMarketModel wsModel = new Gson().fromJson(response, WsMarketModel.class);
            if (key.equals(wsModel.getParams().getKey())) {
                List<BaseMarketModel> list = new ArrayList<>();
                for (int i = 0; i < wsModel.getData().size(); i++) {
                    BaseMarketModel trade = new BaseMarketModel();
                    double price = wsModel.data.get(i).getPrice();
                    trade.setCreateTime(wsModel.data.get(i).getTurnoverTime());
                    trade.setPrice(price);
                    trade.setSide(wsModel.data.get(i).getSide());
                    trade.setCount(wsModel.data.get(i).getVolUsd() / price);
                    list.add(trade);
                }
                // incoming trades (reversed) go in front of the ones already shown
                Collections.reverse(list);
                newTrades.clear();
                newTrades.addAll(list);
                newTrades.addAll(previousTrades);
                // The merged list has its own cap: more than 16 rows shows the first 15. For
                // example, 5 incoming plus 30 shown gives 35, and the 5 new rows plus 10 old ones
                // remain. Sixteen or fewer rows are shown whole.
                if (newTrades.size() > 16) {
                    adapter.setList(newTrades.subList(0, 15));
                } else {
                    adapter.setList(newTrades);
                }
                adapter.setPriceUnit(KLineVerticalChartActivity.priceTicks.get(0));
                // Because previousTrades is taken from the capped adapter data, it holds at most
                // 16 rows after any merge.
                previousTrades.clear();
                previousTrades.addAll(adapter.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
