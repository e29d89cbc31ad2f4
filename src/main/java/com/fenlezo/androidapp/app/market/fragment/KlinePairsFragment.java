/*
 * Lists trading pairs to pick from and passes the pick to the rest of the app through ListenerHub.
 * initData asks the presenter for tickers matching searchKeyword, reads the "type" argument,
 * chooses a divider colour by night mode and builds the list. Results come back through
 * showLiqMapPoEx, which keeps only entries of type 1. A tap turns an entry into a
 * KlineRequestModel, sends it as a refresh when type is "fragment" and as a request otherwise,
 * then finishes the host activity. onMessage reruns the ticker query with a new keyword.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ListenerHub;
import app.callback.MessageCallback;
import app.data.presenter.ChartDataPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.LiqMapExAdapter;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.app.market.model.KlineRequestModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import app.home.view.CoinMarketsLiqMapView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class KlinePairsFragment extends BaseFragment<ChartDataPresenter> implements CoinMarketsLiqMapView, MessageCallback {

    @BindView(R.id.hotRecyclerView)
    @Nullable
    RecyclerView hotRecyclerView;

    Unbinder unbinder;

    private String dividerColor;
    /**
     * Starts empty, so the first load uses an empty keyword; onMessage replaces it.
     */
    private String searchKeyword = "";

    private LiqMapExAdapter adapter;

    /**
     * Read from the arguments in initData; "fragment" selects the refresh notification, and any
     * other non-null value selects the request notification.
     */
    private String type;

    private void loadPairs() {
        presenter.loadCoinTickersList(searchKeyword);
    }

    private void initHotList() {
        adapter = new LiqMapExAdapter(getActivity(), false);

        MyGridLayoutManager gridLayoutManagers = new MyGridLayoutManager(getActivity(), 1);
        // dividerColor must already hold a colour string for parseColor; initData assigns it
        // before calling this method.
        hotRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        hotRecyclerView.setLayoutManager(gridLayoutManagers);
        hotRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                try {
                    // The cast holds because showLiqMapPoEx is the only method here that fills
                    // this adapter, and it passes LiqMapPoExModel items.
                    LiqMapPoExModel liqModel = (LiqMapPoExModel) baseQuickAdapter.getData().get(position);
                    // Joins base asset, exchange name, kline type and quote asset with colons; for
                    // example, BTC, Ex, 1 and USDT give "BTC:Ex:1:USDT".
                    String optionalId = liqModel.getKLink().getBaseAsset() + ":" + liqModel.getKLink().getExName() + ":" + liqModel.getKLink().getType() + ":" + liqModel.getKLink().getQuoteAsset();
                    KlineRequestModel model = new KlineRequestModel();
                    model.setCoin(liqModel.getSymbol());
                    model.setExName(liqModel.getExchangeName());
                    model.setTicks(liqModel.getTicks());
                    model.setPrice(liqModel.getPrice());
                    model.setContractValCurrency(liqModel.getKLink().getQuoteAsset());
                    model.setOptionalID(optionalId);
                    model.setInstrumentId(liqModel.getKLink().getInstrumentId());
                    // Appending "" turns the type into its string form for the request model.
                    model.setType(liqModel.getKLink().getType() + "");
                    model.setLogo(liqModel.getExchangeLogo());

                    // type must be non-null here; a null value throws, and the catch then skips
                    // both the notification and finish().
                    if (type.equals("fragment")) {
                        ListenerHub.notifyKlineRefresh(model);
                    } else {
                        ListenerHub.notifyKlineRequest(model);
                    }

                    // Ends the host activity right after the choice is sent; it runs only when the
                    // notification call returns normally.
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static KlinePairsFragment newInstance(String type) {
        Bundle args = new Bundle();
        KlinePairsFragment fragment = new KlinePairsFragment();
        // Stored under "type" and read back in initData.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kline_pairs;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs with the current searchKeyword, which is still empty at this point.
        loadPairs();
        type = getArguments().getString("type");

        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
        } else {
            dividerColor = "#EBEBEB";
        }

        initHotList();
    }

    @Override
    protected ChartDataPresenter createPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Left empty; this fragment shows only the liq-map list.
     */
    @Override
    public void showCoinMarkets(HomeCoinMarketsModel model) {

    }

    @Override
    public void showLiqMapPoEx(List<LiqMapPoExModel> list) {
        // Keeps only entries whose getType() is 1, in their original order, and replaces the
        // adapter's list; an empty input gives an empty list.
        List<LiqMapPoExModel> liqList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                liqList.add(list.get(i));
            }
        }
        adapter.setList(liqList);
    }

    @Override
    public void onMessage(String keyword) {
        // The keyword is stored only when a presenter exists. Failures are rethrown unchecked,
        // unlike the other handlers in this fragment, which print them.
        try {
            if (presenter != null) {
                searchKeyword = keyword;
                presenter.loadCoinTickersList(keyword);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
