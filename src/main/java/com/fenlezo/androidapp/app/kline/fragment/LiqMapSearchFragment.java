/*
 * Runs a search screen that, based on the "type" argument, loads either coin markets or exchange
 * ticker lists through ChartDataPresenter and returns the picked row to the hosting activity.
 * newInstance stores the type, and onCreateView binds the views. initData then reads the type,
 * runs a first search with an empty keyword, builds the list for that type and starts listening to
 * the text box. Each non-empty edit updates keyword and searches again. The presenter answers
 * through showCoinMarkets or showLiqMapPoEx, which fill whichever adapter was built. A row tap
 * sets a result code and extras on the activity and finishes it.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import app.home.view.CoinMarketsLiqMapView;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.app.kline.adapter.LiqMapCoinSearchAdapter;
import com.fenlezo.androidapp.app.kline.adapter.LiqMapExAdapter;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import app.data.presenter.ChartDataPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * liqmap页面搜索
 */

public class LiqMapSearchFragment extends BaseFragment<ChartDataPresenter> implements TextWatcher, CoinMarketsLiqMapView {
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    /**
     * Starts empty for the first search. afterTextChanged replaces it only with non-empty text, so
     * clearing the box keeps the last keyword and sends no request.
     */
    private String keyword = "";
    private LiqMapCoinSearchAdapter coinSearchAdapter;
    /**
     * "coin" selects the coin-market path; any other value selects the exchange-ticker path, both
     * here and in setupRecyclerView.
     */
    private String type;
    /**
     * Hex color string for the list divider, chosen by night mode and parsed with Color.parseColor
     * when the list is set up.
     */
    private String dividerColor;
    Unbinder unbinder;
    /**
     * Only one of the two adapters is created, matching type. The show callbacks each use their
     * own adapter.
     */
    private LiqMapExAdapter exAdapter;


    /**
     * Closes the host activity without setting a result, so the caller gets no selection.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 搜索代码
     */
    private void search() {
        if (type.equals("coin")) {
            presenter.loadCoinMarkets(keyword);
        } else {
            presenter.loadCoinTickersList(keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_liqmap;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the value stored by newInstance, so the fragment should be created through that
        // factory.
        type = getArguments().getString("type");
        etText.setHint(getString(R.string.EnterCurrencyName));
        // Runs before any typing, with keyword still empty.
        search();
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
        } else {
            dividerColor = "#EBEBEB";
        }
        setupRecyclerView();
        // Registered last, so every later edit reaches afterTextChanged and triggers a search.
        etText.addTextChangedListener(this);
    }

    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        // Ignores the passed presenter and always returns a new instance.
        return new ChartDataPresenter();
    }

    private void setupRecyclerView() {
        if (type.equals("coin")) {
            coinSearchAdapter = new LiqMapCoinSearchAdapter(MyApplication.isNightMode, getActivity());
            // A span count of 1 gives a single-column list.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
            hotRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
            hotRecyclerView.setLayoutManager(layoutManager);
            hotRecyclerView.setAdapter(coinSearchAdapter);
            coinSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // The cast follows the coin adapter's data. Any failure is only printed,
                        // and the activity stays open.
                        HomeCoinMarketsModel.ListBean item = (HomeCoinMarketsModel.ListBean) adapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.putExtra("result", item.getSymbol());
                        // Result code 333 marks a coin pick, with the symbol under "result". The
                        // exchange branch uses 999, so the caller can tell the two apart.
                        getActivity().setResult(333, intent);//设置返回数据
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        } else {
            exAdapter = new LiqMapExAdapter(getActivity(), false);
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
            hotRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
            hotRecyclerView.setLayoutManager(layoutManager);
            hotRecyclerView.setAdapter(exAdapter);
            exAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        LiqMapPoExModel item = (LiqMapPoExModel) adapter.getData().get(position);
                        Intent intent = new Intent();
                        // Example: exchange name "X", symbol "BTC", quote "USDT" gives the title
                        // "X BTC/USDT " with a trailing space.
                        intent.putExtra("title", item.getExchangeName() + " " + item.getSymbol() + "/" + item.getQuoteCurrency() + " ");
                        // Continuing the example, an original symbol "BTCUSDT" gives the result
                        // "X_BTCUSDT".
                        intent.putExtra("result", item.getExchangeName() + "_" + item.getOriginalSymbol());
                        getActivity().setResult(999, intent);//设置返回数据
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        }
        hotRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(etText.getWindowToken(), 0);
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
     * Stores the type in the arguments bundle, which initData reads back.
     */
    public static LiqMapSearchFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        LiqMapSearchFragment exchangeFragment = new LiqMapSearchFragment();
        bundle.putString("type", type);
        exchangeFragment.setArguments(bundle);
        return exchangeFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields after the base class has inflated the layout; the unbinder is kept in a
        // field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showCoinMarkets(HomeCoinMarketsModel coinMarketsModel) {
        // Replaces the whole list with the latest response, then refreshes the view.
        coinSearchAdapter.setList(coinMarketsModel.getList());
        coinSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLiqMapPoEx(List<LiqMapPoExModel> l) {
        List<LiqMapPoExModel> lastList = new ArrayList<LiqMapPoExModel>();
        // Keeps only entries whose type is 1. For example, types [1, 2, 1] leave two rows.
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getType() == 1) {
                lastList.add(l.get(i));
            }
        }
        // Replaces the list on each response rather than appending to it.
        exAdapter.setList(lastList);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Normalizes the input, so "  BTC " becomes "btc".
            String trim = s.toString().trim().toLowerCase();
            // Whitespace-only input is skipped, so no request is sent.
            if (!TextUtils.isEmpty(trim)) {
                keyword = trim;
                search();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
