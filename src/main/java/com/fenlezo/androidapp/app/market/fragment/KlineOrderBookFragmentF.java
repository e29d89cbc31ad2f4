/*
 * Shows the same two-sided order book as KlineOrderBookFragment, but its unit choices come from
 * KlineFragment.KLINE_SYMBOLS and it listens for tab selections and prebuilt ask rows from
 * ListenerHub. setOrderBook turns raw [price, amount] pairs for both sides into rows with running
 * totals and depth bars, scaled by the larger side's total. onOrderBookAsk swaps in rows built
 * elsewhere. requestKline asks the presenter to load a book for a given kline, coin and exchange.
 * Hub listeners are set in initData and cleared in onDestroyView, so the hub drops this fragment
 * when its view is torn down.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.ListenerHub;
import app.callback.OrderBookAskCallback;
import app.callback.TabSelectCallback;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.kline.model.OrderBookModel;
import com.fenlezo.androidapp.app.market.adapter.KlineOrderBookAdapter;
import com.fenlezo.androidapp.app.market.dialog.KlineGearDialog;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.market.presenter.KlinePresenter;
import app.util.ClickThrottle;
import app.market.listener.OrderBookView;

public class KlineOrderBookFragmentF extends BaseFragment<KlinePresenter> implements OrderBookView, OrderBookAskCallback, TabSelectCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_Gear)
    TextView tvGear;
    @BindView(R.id.ll_Gear)
    LinearLayout llGear;
    @BindView(R.id.iv_down)
    ImageView imageView;

    private KlineGearDialog gearDialog = new KlineGearDialog();
    /**
     * Index of the current symbol for the gear dialog; onTabSelected sets it.
     */
    private int selectedGearIndex = 0;

    Unbinder unbinder;

    private KlineOrderBookAdapter adapter;


    public static KlineOrderBookFragmentF newInstance() {
        Bundle args = new Bundle();
        KlineOrderBookFragmentF fragment = new KlineOrderBookFragmentF();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kline_orderbook;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (MyApplication.isNightMode) {
            llGear.setBackgroundResource(R.drawable.time_selector_bg_n);
            imageView.setImageResource(R.mipmap.time_down_n);
        } else {
            llGear.setBackgroundResource(R.drawable.time_selector_bg_w);
            imageView.setImageResource(R.mipmap.time_down);
        }

        // Registered here and cleared in onDestroyView, which ties these hub callbacks to the
        // view's lifetime.
        ListenerHub.setTabSelectListener(this);
        ListenerHub.setOrderBookAskListener(this);

        adapter = new KlineOrderBookAdapter(getActivity());
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setFocusable(false);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Placeholder rows until the first order book arrives
        List<BaseOrderBookModel> orderBookModels = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            BaseOrderBookModel orderBookModel = new BaseOrderBookModel();
            orderBookModels.add(orderBookModel);
        }
        adapter.setList(orderBookModels);

        try {
            // An empty KLINE_SYMBOLS throws here; the catch leaves the label as inflated, and
            // setPriceUnit is not called.
            String tick = KlineFragment.KLINE_SYMBOLS.get(0);
            tvGear.setText(tick);
            adapter.setPriceUnit(tick);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected KlinePresenter createPresenter(KlinePresenter presenter) {
        return new KlinePresenter();
    }

    /**
     * Loads an order book for the given kline, coin and exchange. It does nothing while presenter
     * is null, and any exception from the load is printed, not thrown.
     */
    public void requestKline(String kline, String coin, String exchangeName) {
        try {
            if (presenter != null) {
                presenter.loadOrderBook(kline, coin, exchangeName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both hub listeners before unbind stops the hub from holding and calling this
        // fragment after its bound views are nulled.
        ListenerHub.setTabSelectListener(null);
        ListenerHub.setOrderBookAskListener(null);
        unbinder.unbind();
    }


    @OnClick(R.id.tv_Gear)
    public void onTvGear() {
        if (ClickThrottle.isRepeatTimed(R.id.tv_Gear)) {
            return;
        }
        // Opens the dialog on the current index over KLINE_SYMBOLS, passing true as the last flag
        // where the other order-book fragment passes false.
        gearDialog.showGearDialog(getActivity(), selectedGearIndex, KlineFragment.KLINE_SYMBOLS, true);
    }

    @Override
    public void setOrderBook(OrderBookModel orderBookModel) {

        // Both sides are read into locals on each call, so a null side throws at its size() call,
        // and the catch keeps the previous rows.
        try {
            List<BaseOrderBookModel> list = new ArrayList<>();
            List<List<Double>> buyList = orderBookModel.getBuy();
            List<List<Double>> sellList = orderBookModel.getSell();
            double buyMax = 0;
            for (int i = 0; i < buyList.size(); i++) {
                buyMax += buyList.get(i).get(1);
            }
            double sellMax = 0;
            for (int i = 0; i < sellList.size(); i++) {
                sellMax += sellList.get(i).get(1);
            }
            // Rows follow the longer side; equal lengths pick the sell list, which gives the same
            // count.
            List<List<Double>> maxList = buyList.size() > sellList.size() ? buyList : sellList;

            double buyTotal = 0;
            double sellTotal = 0;
            for (int j = 0; j < maxList.size(); j++) {

                double buyPrice = 0;
                double buyCount = 0;

                // A row past the end of a side gets price and count 0 for that side, and its
                // running total, and so its bar, holds at the last value.
                if (orderBookModel.getBuy().size() > j) {
                    buyPrice = buyList.get(j).get(0);
                    buyCount = buyList.get(j).get(1);
                    buyTotal += buyCount;
                }

                double sellPrice = 0;
                double sellCount = 0;
                if (sellList.size() > j) {
                    sellPrice = sellList.get(j).get(0);
                    sellCount = sellList.get(j).get(1);
                    sellTotal += sellCount;
                }

                BaseOrderBookModel model = new BaseOrderBookModel();
                model.setBuyPrice(buyPrice);
                model.setSellPrice(sellPrice);
                model.setBuyCount(buyCount);
                model.setSellCount(sellCount);
                // Cumulative amounts from the first entry of each side down to this row.
                model.setBuyBG(buyTotal);
                model.setSellBG(sellTotal);

                // Depth bars are scaled against the larger side's total volume
                double totals = (buyMax > sellMax) ? buyMax : sellMax;
                // Example: bids [[10,4]] and asks [[11,1],[12,1]] give buyMax 4, sellMax 2 and
                // totals 4. Row 0 has bars 100 and 25. Row 1 has buy price 0 with buy bar still
                // 100, and sell bar 50.
                model.setBuyBar(buyTotal / totals * 100);
                model.setSellBar(sellTotal / totals * 100);
                list.add(model);
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrderBookAsk(List<BaseOrderBookModel> list) {
        // Replaces all rows with the caller's list as given and redraws; no totals or bars are
        // recomputed.
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabSelected(String name, int position) {
        // Unlike onItemSelected in the other fragment, an empty name is not filtered out, so it
        // blanks the label and is passed to the adapter as the unit.
        tvGear.setText(name);
        selectedGearIndex = position;
        adapter.setPriceUnit(name);
    }
}
