/*
 * Shows spot coins in a one-column list and asks SpotPresenter again after every edit of the
 * search box. The presenter's reply replaces the whole list through setSpotCoin. Tapping a coin
 * returns its symbol to the hosting activity and closes it. The close button closes it without
 * setting a result.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.market.adapter.SpotCoinSearchAdapter;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.xiandanxiaohai.AndroidBybt.R;

import app.market.listener.SpotCoinView;
import app.market.presenter.SpotPresenter;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Coin picker of the spot in/outflow page: lists spot coins matching the typed text and answers
 * the picked symbol with result code 333 under "result".
 */
public class SpotSearchFragment extends BaseFragment<SpotPresenter> implements SpotCoinView, TextWatcher {
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.iv_close)
    TextView ivClose;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    private Unbinder unbinder;
    private SpotCoinSearchAdapter coinAdapter;

    public static SpotSearchFragment newInstance() {
        Bundle args = new Bundle();
        SpotSearchFragment fragment = new SpotSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SpotPresenter createPresenter(SpotPresenter presenter) {
        return new SpotPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spot_search;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the hint here rather than leaving it to the layout, reading it from the string
        // resources.
        etText.setHint(getString(R.string.EnterCurrencyName));
        coinAdapter = new SpotCoinSearchAdapter(MyApplication.isNightMode, getActivity());
        hotRecyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        hotRecyclerView.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on the adapter holding SpotCoinModel.ListBean rows, which
                // setSpotCoin puts there.
                SpotCoinModel.ListBean item = (SpotCoinModel.ListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("result", item.getSymbol());
                // Returns the symbol under "result" with result code 333; the caller has to check
                // for that code.
                getActivity().setResult(333, intent);
                getActivity().finish();
            }
        });
        // An empty query loads the first list before anything is typed.
        presenter.loadHomeCoinMarkets("");
        // The watcher is added after the first load, so only edits the user makes send further
        // queries.
        etText.addTextChangedListener(this);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void setSpotCoin(SpotCoinModel model) {
        // Replaces the current rows, so each reply shows only the latest result.
        coinAdapter.setList(model.getList());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, including one that empties the box, sends the trimmed text; the empty string
        // brings back the full list.
        presenter.loadHomeCoinMarkets(s.toString().trim());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
