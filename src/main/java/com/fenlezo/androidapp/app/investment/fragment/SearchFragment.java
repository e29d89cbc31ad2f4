/*
 * Lets the user search spot-market coins by name and pick one to start a buy in a portfolio.
 * initData reads the portfolio id argument, requests a first search with the empty keyword, builds
 * the result list and only then starts listening to the text field. After that, each non-blank
 * edit becomes a new presenter request, and showSpotCoin replaces the list with whatever the
 * presenter returns. Tapping a result opens AddTransactionActivity prefilled for adding a buy and
 * finishes the host activity, as the close button does too.
 */
package com.fenlezo.androidapp.app.investment.fragment;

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
import androidx.recyclerview.widget.RecyclerView;

import portfolio.PortfolioPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.investment.callback.SpotCoinView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.market.adapter.SpotCoinSearchAdapter;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ClickThrottle;
import app.util.PriceFormatter;

/**
 * Serves as the presenter's SpotCoinView and as the TextWatcher of its own search field.
 */
public class SearchFragment extends BaseFragment<PortfolioPresenter> implements TextWatcher, SpotCoinView {
    @BindView(R.id.et_text)
    EditText etText;

    @BindView(R.id.iv_close)
    TextView ivClose;

    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;

    /**
     * Set in onCreateView and released in onDestroyView; it holds the bindings of the three views
     * above.
     */
    Unbinder unbinder;
    private SpotCoinSearchAdapter adapter;

    private String backgroundColor;

    /**
     * Read from the "id" argument in initData and forwarded as the "id" extra of the transaction
     * screen.
     */
    private String portfolioId;
    /**
     * Starts empty, so the first search in initData runs before the user has typed anything.
     */
    private String keyword = "";

    /**
     * Sends the current keyword to the presenter; the results arrive later through showSpotCoin.
     */
    private void searchCoins() {
        presenter.loadSpotCoinMarkets(keyword);
    }

    private void setupRecyclerView() {
        adapter = new SpotCoinSearchAdapter(MyApplication.isNightMode, getActivity());
        MyGridLayoutManager mgr = new MyGridLayoutManager(getActivity(), 1);
        // backgroundColor must already be set, which initData does before calling this method,
        // because Color.parseColor fails on a null string.
        hotRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(backgroundColor), 1));
        hotRecyclerView.setLayoutManager(mgr);
        hotRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                try {
                    // Rapid repeat taps on the same view id are ignored, so only one transaction
                    // screen opens.
                    if (ClickThrottle.isRepeatTimed(view.getId())) {
                        return;
                    }
                    SpotCoinModel.ListBean listBean = (SpotCoinModel.ListBean) baseQuickAdapter.getData().get(i);

                    // Prefills a new buy with an empty tradeId and transactionTime, a zero amount
                    // and the coin's current price formatted by PriceFormatter.
                    Intent intent = new Intent(getActivity(), AddTransactionActivity.class);
                    intent.putExtra("coin", listBean.getSymbol() + "");
                    intent.putExtra("tradeId", "");
                    intent.putExtra("price", PriceFormatter.formatPrice(listBean.getPrice()) + "");
                    intent.putExtra("id", portfolioId);
                    intent.putExtra("type", "add");
                    intent.putExtra("Amount", "0");
                    intent.putExtra("transactionType", "buy");
                    intent.putExtra("transactionTime", "");
                    startActivity(intent);
                    // Finishing the search activity removes it from the back stack, so leaving the
                    // transaction screen does not return here.
                    getActivity().finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        hotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the soft keyboard as soon as the user starts dragging, so the keyboard
                // does not cover results while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Use this factory. initData reads the "id" argument, and getArguments() is null when the
     * fragment was created without a Bundle.
     */
    public static SearchFragment newInstance(String id) {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showSpotCoin(SpotCoinModel data) {
        // The list is replaced rather than appended, so only the latest response is shown.
        adapter.setList(data.getList());
        adapter.notifyDataSetChanged();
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
            // Normalizes the input, e.g. "  BTC " becomes "btc". A blank result is ignored, so
            // clearing the field keeps the previous keyword and results on screen.
            String key = s.toString().trim().toLowerCase();
            if (!TextUtils.isEmpty(key)) {
                keyword = key;
                searchCoins();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_liqmap;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Fails if the fragment was created without arguments; see newInstance.
        portfolioId = getArguments().getString("id");
        etText.setHint(getString(R.string.EnterCurrencyName));
        searchCoins();
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }
        setupRecyclerView();
        // The watcher is attached only after setupRecyclerView has created the adapter that
        // showSpotCoin fills.
        etText.addTextChangedListener(this);
    }

    @Override
    protected PortfolioPresenter createPresenter(PortfolioPresenter basePresenter) {
        return new PortfolioPresenter();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and wires the close button's click handler.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder turns a repeated call into a no-op; a second unbind would throw
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    @OnClick({ R.id.iv_close})
    public void onViewClicked() {
        getActivity().finish();
    }
}
