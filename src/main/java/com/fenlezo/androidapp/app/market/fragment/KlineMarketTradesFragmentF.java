/*
 * Shows a short, non-scrolling list of recent futures trades for the exchange and pair in the
 * fragment arguments, fed by the secondary-pair websocket channel. initData creates the adapter,
 * requests a first batch from the presenter and registers with ListenerHub as the secondary-pair
 * listener. The first batch lands in setFuturesTrades and each websocket message in
 * onSecondaryPair. Both convert trades to BaseMarketModel rows, taking the price unit from the
 * first entry of KlineFragment.KLINE_SYMBOLS. Both then copy the adapter's data into
 * previousTrades, which the next incoming batch is merged with.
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
import app.callback.SecondaryPairCallback;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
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

public class KlineMarketTradesFragmentF extends BaseFragment<KlinePresenter> implements SecondaryPairCallback, FuturesTradesView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private KlineMarketAdapter adapter;
    /**
     * Rows currently shown, refreshed from the adapter after each update. Every websocket batch is
     * placed in front of this list.
     */
    private List<BaseMarketModel> previousTrades = new ArrayList<>();
    /**
     * Scratch list that onSecondaryPair clears and refills on each merge.
     */
    private List<BaseMarketModel> newTrades = new ArrayList<>();
    Unbinder unbinder;

    /**
     * The pair and exchange travel in the arguments Bundle, so they are still there when the
     * system re-creates the fragment.
     */
    public static KlineMarketTradesFragmentF newInstance(String exName, String pair) {
        Bundle bundle = new Bundle();
        bundle.putString("exName", exName);
        bundle.putString("pair", pair);
        KlineMarketTradesFragmentF instrumentFragment = new KlineMarketTradesFragmentF();
        instrumentFragment.setArguments(bundle);
        return instrumentFragment;
    }


    /**
     * Handles the presenter's first batch and needs the adapter that initData creates. The count
     * is volUsd / price, e.g. 900 over 30 gives 30; a zero price yields an infinite or NaN count.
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
        // This call is not inside any try, so an empty KLINE_SYMBOLS throws out of this method
        // before any rows are set.
        adapter.setPriceUnit(KlineFragment.KLINE_SYMBOLS.get(0));
        // More than 31 trades are cut to the first 30, so 40 trades show 30. Up to 31 are shown in
        // full.
        if (list.size() > 31) {
            adapter.setList(list.subList(0, 30));
        } else {
            adapter.setList(list);
        }
        // The snapshot copies the adapter's data, so it reflects the trimmed list that is on
        // screen.
        previousTrades.clear();
        previousTrades.addAll(adapter.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kline_market;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Any exception in setup, such as absent arguments or an empty KLINE_SYMBOLS, is printed
        // and skips the remaining steps, possibly leaving the list without an adapter.
        try {
            String exName = getArguments().getString("exName");
            String pair = getArguments().getString("pair");
            presenter.loadFuturesTrades(exName, pair);
            ListenerHub.setSecondaryPairListener(this);
            adapter = new KlineMarketAdapter();
            // One vertical column with scrolling and nested scrolling switched off, so the list
            // does not scroll on its own.
            MyGridLayoutManager manager = new MyGridLayoutManager(this.getActivity(), 1);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setFocusable(false);
            manager.setScrollEnabled(false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setPriceUnit(KlineFragment.KLINE_SYMBOLS.get(0));
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected KlinePresenter initPresenter(KlinePresenter presenter) {
        // Always builds a fresh KlinePresenter and ignores the argument.
        return new KlinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerView to the inflated layout and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Decodes the message with Gson and ignores it unless its params key equals key. Any
     * exception, from bad JSON to an empty KLINE_SYMBOLS, is printed and leaves the shown rows and
     * previousTrades unchanged.
     */
    @Override
    public void onSecondaryPair(String response, String key) {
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
                // Above 16 merged rows, only the first 15 are kept. For example, 3 incoming plus
                // 15 shown gives 18, leaving the 3 new rows and 12 older ones. At 16 or fewer,
                // every row stays.
                if (newTrades.size() > 16) {
                    adapter.setList(newTrades.subList(0, 15));
                } else {
                    adapter.setList(newTrades);
                }
                adapter.setPriceUnit(KlineFragment.KLINE_SYMBOLS.get(0));
                // Taking the snapshot from the capped adapter data keeps previousTrades at 16 rows
                // or fewer after each merge.
                previousTrades.clear();
                previousTrades.addAll(adapter.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
