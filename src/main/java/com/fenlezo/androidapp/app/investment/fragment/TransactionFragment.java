/*
 * Shows a portfolio's transaction history as a paged list with coin and type filters, and reacts
 * to requests to edit or delete a transaction. Every request goes through loadTransactionsBySymbol
 * with the current portfolioId, coinFilter, typeFilter and pageNum. showTransaction replaces the
 * list when reloadOnNextLoad is set and appends otherwise, so any code that starts over must first
 * reset pageNum to 1 and set that flag, as loadData and the filter popup do. loadData also
 * requests the portfolio's coin symbols, which showCoinList turns into the coin filter choices.
 * Delete results come back through showCoinError, which removes the row at the last tapped
 * position.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import portfolio.PortfolioPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.investment.callback.TransactionView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import com.fenlezo.androidapp.app.investment.adapter.TransactionAdapter;
import com.fenlezo.androidapp.app.investment.dialog.HistoryDialog;
import com.fenlezo.androidapp.app.investment.model.CoinListModel;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.callback.TransactionCallback;
import app.callback.ListenerHub;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import api.ApiResult;

import app.util.ClickThrottle;
import app.util.PriceFormatter;

public class TransactionFragment extends BaseFragment<PortfolioPresenter> implements TransactionView, TransactionCallback {
    // region Variables
    @BindView(R.id.transactionRecyclerView)
    @Nullable
    RecyclerView recyclerView;
    private TransactionAdapter adapter;

    /**
     * These views are nullable because the binding looks them up optionally and leaves a field
     * null when the layout lacks that view.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Nullable
    @BindView(R.id.tv_coin)
    TimeSelectButton tv_coin;
    @Nullable
    @BindView(R.id.tv_type)
    TimeSelectButton tv_type;
    Unbinder unbinder;

    /**
     * Index order matters: the type popup maps positions 0 to 4 onto the filter values "", buy,
     * sell, transferIn and transferOut.
     */
    private List<String> typeNames;
    /**
     * Entry 0 is always the "all coins" label; the remaining entries are symbols from
     * showCoinList.
     */
    private List<String> coinNames;
    /**
     * Replaced from AppSettings in initData and again by setPortfolioId or resetPortfolioId.
     */
    private String portfolioId = "0";
    /**
     * An empty string means no filter, for both coin and type.
     */
    private String coinFilter = "";
    private String typeFilter = "";
    private int pageSize = 15;
    /**
     * One-based page number; load-more increments it and every fresh load resets it to 1.
     */
    private int pageNum = 1;
    /**
     * When true, the next showTransaction replaces the list and then clears this flag, so later
     * pages are appended.
     */
    private boolean reloadOnNextLoad = true;

    private String backgroundColor;
    /**
     * Row last tapped in the list; showCoinError removes this row after a successful delete.
     */
    private int clickedPosition;

    // region Methods
    private void setupViews() {
        typeNames = new ArrayList<>();
        typeNames.add(getResources().getString(R.string.AllTypes));
        typeNames.add(getResources().getString(R.string.buy));
        typeNames.add(getResources().getString(R.string.sell));
        typeNames.add(getResources().getString(R.string.TransferIn));
        typeNames.add(getResources().getString(R.string.TransferOut));

        coinNames = new ArrayList<>();
        coinNames.add(getResources().getString(R.string.AllCoin));

        adapter = new TransactionAdapter(getActivity());
        MyGridLayoutManager mgr = new MyGridLayoutManager(getActivity(), 1);
        // backgroundColor must be chosen before this parse, which initData does before calling
        // setupViews.
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(backgroundColor), 1));
        recyclerView.setLayoutManager(mgr);
        recyclerView.setAdapter(adapter);
        // A single dialog instance is shared by every row tap.
        HistoryDialog history = new HistoryDialog();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                try {
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    // Remembered before the dialog opens, so a later successful delete knows which
                    // row to drop.
                    clickedPosition = i;
                    TransactionModel.ListBean listBean = (TransactionModel.ListBean) baseQuickAdapter.getData().get(i);
                    history.showHistory(getActivity(), listBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first 15 rows, pulling up requests page 2, and
                // showTransaction appends rows 16 to 30 because reloadOnNextLoad is already false.
                // The indicator is closed right away, without waiting for the response.
                pageNum++;
                presenter.loadTransactionsBySymbol(portfolioId, coinFilter, typeFilter, pageSize, pageNum);
                refreshLayout.finishLoadMore();
            }
        });



    }


    public static TransactionFragment newInstance() {
        Bundle args = new Bundle();
        TransactionFragment fragment = new TransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a drop-down under the given button listing the choices in list and marks the entry
     * that matches the button's current text. When the user picks one, it updates the coin or type
     * filter named by key and reloads from page 1. Nothing is shown while the activity is
     * finishing.
     */
    private void showFilterPopup(Activity context, TimeSelectButton timeSelectButton, List<String> list, String key) {
        if (!context.isFinishing()) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_coin, null);
            // With more than five entries the height is capped at six button heights and the list
            // scrolls, e.g. eight coins under a 40 px button give a 240 px popup; otherwise the
            // popup wraps its content. The width matches the button.
            int hei = list.size() > 5 ? (timeSelectButton.getHeight() * 6) : ViewGroup.LayoutParams.WRAP_CONTENT;
            PopupWindow popupWindow = new PopupWindow(view, timeSelectButton.getWidth(), hei);
            view.measure(0, 0);
            int[] pos = new int[2];
            // A background drawable, together with the outside-touchable and focusable flags, lets
            // a tap outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.time_pop_style);
            timeSelectButton.getLocationOnScreen(pos);
            popupWindow.showAsDropDown(timeSelectButton, 0, -5);
            RecyclerView recyclerView = view.findViewById(R.id.pop_list);
            LinearLayout pointLinear = view.findViewById(R.id.ll_layout);
            if (MyApplication.isNightMode) {
                pointLinear.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_n));
            } else {
                pointLinear.setBackground(getResources().getDrawable(R.drawable.shape_pop_bg_w));
            }
            PopCoinAdapter adapter = new PopCoinAdapter();
            recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(adapter);
            adapter.setList(list);
            try {
                // indexOf yields -1 when the button's text is not among the choices.
                adapter.setSelectedPosition(list.indexOf(timeSelectButton.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    try {
                        if (ClickThrottle.isRepeatTimed(view.getId())) {
                            return;
                        }
                        String text = list.get(i);
                        if (key.equals("type")) {
                            tv_type.setText(text);
                            // Example: picking "sell" at position 2 sets typeFilter to "sell",
                            // while position 0 clears it.
                            switch (i) {
                                case 0:
                                    typeFilter = "";
                                    break;
                                case 1:
                                    typeFilter = "buy";
                                    break;
                                case 2:
                                    typeFilter = "sell";
                                    break;
                                case 3:
                                    typeFilter = "transferIn";
                                    break;
                                case 4:
                                    typeFilter = "transferOut";
                                    break;
                            }
                        } else if (key.equals("coin")) {
                            tv_coin.setText(text);
                            // Position 0 is the "all coins" entry; any other position filters by
                            // the picked symbol text.
                            if (i == 0) {
                                coinFilter = "";
                            } else {
                                coinFilter = text;
                            }
                        }
                        // A filter change always restarts at page 1 and replaces the list, so rows
                        // fetched under the old filter are not mixed with new ones.
                        pageNum = 1;
                        reloadOnNextLoad = true;
                        presenter.loadTransactionsBySymbol(portfolioId, coinFilter, typeFilter, pageSize, pageNum);
                        adapter.setSelectedPosition(i);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called outside the try, so the popup closes even when handling the pick
                    // fails.
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();

                }
            });
        }

    }

    /**
     * Starts over with the first page under the current filters and a fresh symbol list for the
     * coin filter. Filters are not reset, so a reload after a portfolio switch still applies the
     * last coin and type chosen.
     */
    private void loadData() {
        reloadOnNextLoad = true;
        pageNum = 1;
        presenter.loadTransactionsBySymbol(portfolioId, coinFilter, typeFilter, pageSize, pageNum);
        presenter.loadTransactionSymbols(portfolioId);
    }

    /**
     * Has the same effect as resetPortfolioId: it switches the portfolio and reloads from page 1.
     */
    public void setPortfolioId(String id) {
        portfolioId = id;
        loadData();
    }

    @Override
    public void showCoinList(List<CoinListModel> list) {
        // Rebuilds the coin choices with the "all coins" label first, so position 0 keeps meaning
        // no coin filter; the list is created here if this arrives before setupViews.
        if (coinNames != null) {
            coinNames.clear();
        } else {
            coinNames = new ArrayList<>();
        }
        coinNames.add(getResources().getString(R.string.AllCoin));
        for (int i = 0; i < list.size(); i++) {
            coinNames.add(list.get(i).getSymbol());
        }


    }

    public void resetPortfolioId(String id) {
        portfolioId = id;
        loadData();
    }

    @Override
    public void onTransactionSelected(TransactionModel.ListBean pm, boolean isEdit) {
        try {

            // Edit opens AddTransactionActivity in "edit" mode with the stored values, passing the
            // amount as its absolute value, e.g. -2.5 becomes the formatted 2.5. Unlike the search
            // screen, this screen stays open.
            if (isEdit) {
                Intent intent = new Intent(getActivity(), AddTransactionActivity.class);
                intent.putExtra("coin", pm.getSymbol() + "");
                intent.putExtra("Amount", PriceFormatter.formatPrice(Math.abs(pm.getAmount())) + "");
                intent.putExtra("price", PriceFormatter.formatPrice(pm.getPrice()) + "");
                intent.putExtra("id", pm.getPortfolioId() + "");
                intent.putExtra("tradeId", pm.getTradeId() + "");
                intent.putExtra("type", "edit");
                intent.putExtra("transactionType", pm.getTransactionType() + "");
                intent.putExtra("transactionTime", pm.getTransactionTimeStamp() + "");
                startActivity(intent);
            } else {
                // The result of the delete comes back through showCoinError.
                presenter.deleteTransaction(pm.getTradeId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing until setupViews has created the adapter; initData applies the saved setting
     * once the adapter exists.
     */
    public void setAmountVisible(boolean amountVisible) {

        if (adapter != null) {
            adapter.setAmountVisible(amountVisible);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTransactionFlag(Boolean isNeedRefresh) {
        loadData();
    }

    @Override
    public void showCoinError(ApiResult apiResult) {
        try {
            // Only a successful result removes the row at clickedPosition and re-enables the form
            // through ListenerHub; the server message is shown as a toast in either case.
            if (apiResult.success == true) {
                adapter.removeAt(clickedPosition);
                adapter.notifyDataSetChanged();
                ListenerHub.updateFormEnabled(true);
            }
            Toast.makeText(getActivity(), apiResult.msg + "", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The portfolio comes from AppSettings, not from fragment arguments; newInstance passes
        // none.
        portfolioId = AppSettings.getPortfolioId();
        // Registers this fragment as the transaction listener, so onTransactionSelected and
        // onTransactionFlag reach it.
        ListenerHub.setTransactionListener(this);
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }

        setupViews();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh re-enables the form and restarts from page 1. The header
                // closes after a 2000 ms delay, though showTransaction may close it sooner when
                // the reply arrives.
                ListenerHub.updateFormEnabled(true);
                loadData();
                refreshLayout.finishRefresh(2000);
            }
        });
        loadData();
        setAmountVisible(AppSettings.isAmountVisible());
    }

    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter basePresenter) {
        return new PortfolioPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the filter buttons' click handler.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Nulling the unbinder turns a repeated call into a no-op; a second unbind would throw
            // IllegalStateException.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Optional
    @OnClick({R.id.tv_coin, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_coin:
                showFilterPopup(getActivity(), tv_coin, coinNames, "coin");
                break;
            case R.id.tv_type:
                showFilterPopup(getActivity(), tv_type, typeNames, "type");

                break;
        }
    }

    @Override
    public void showTransaction(TransactionModel data) {
        try {
            List<TransactionModel.ListBean> list = data.getList();
            // Example: times A, A, B give newTime A, "", B, so a run of equal times keeps its time
            // only on the first row. Each page starts its own run, so the first row of an appended
            // page always keeps its time.
            for (int j = 0; j < list.size(); j++) {
                if (j > 0) {
                    String nextTime = list.get(j).getTransactionTime();
                    String lastTime = list.get(j - 1).getTransactionTime();
                    if (nextTime.equals(lastTime)) {
                        list.get(j).setNewTime("");
                    } else {
                        list.get(j).setNewTime(nextTime);
                    }
                } else {
                    list.get(j).setNewTime(list.get(j).getTransactionTime());
                }
            }
            // The first response after a reset replaces the list and closes the refresh header;
            // later responses are load-more pages and get appended.
            if (reloadOnNextLoad) {
                adapter.setList(list);
                refreshLayout.finishRefresh(true);
                reloadOnNextLoad = false;
            } else {
                adapter.addData(list);
                refreshLayout.finishLoadMore(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
