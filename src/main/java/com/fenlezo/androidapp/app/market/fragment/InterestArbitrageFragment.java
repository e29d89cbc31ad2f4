/*
 * Shows a list of interest arbitrage entries and rescales each entry's fee and profit by the
 * amount typed into the edit box. initData picks the divider colour, asks the presenter to load
 * data and builds the RecyclerView. The presenter answers through setInterestArbitrage, which
 * stores the list and reruns afterTextChanged so the new rows are scaled by the current input.
 * Every later edit also goes through afterTextChanged, which writes the scaled values back into
 * the shared items list and refreshes the adapter.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlezo.androidapp.app.market.adapter.ArbitrageAdapter;
import com.fenlezo.androidapp.app.market.model.InterestArbitrageModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import app.market.listener.InterestArbitrageView;
import app.market.presenter.MarketPresenter2;

public class InterestArbitrageFragment extends BaseFragment<MarketPresenter2> implements TextWatcher, InterestArbitrageView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_arbitrage)
    EditText etArbitrage;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;

    private ArbitrageAdapter adapter;
    /**
     * Rows from the last presenter response. This stays null until setInterestArbitrage runs, and
     * afterTextChanged copes with that only through its catch block.
     */
    private List<InterestArbitrageModel.UBean> items;
    private String dividerColor;
    /**
     * Holds the last parsed input divided by 10000; fee and profit below are only loop
     * temporaries.
     */
    double ratio=1;
    double fee=0;
    double profit=0;


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any parse or null failure, such as empty text or items not yet loaded, is caught and
        // printed, and the previous scaled values stay in place.
        try {
            // A leading zero is replaced by 1, so "0" and "0.5" both become 1. The setText call
            // re-enters this method through the watcher, and the outer call then reads the same
            // "1".
            if (s.toString().startsWith("0")) {
                etArbitrage.setText("1");
                etArbitrage.setSelection(1);
            }

          // The input is read back from the field rather than from s so that the replacement above
          // is seen. For example, 5000 gives a ratio of 0.5, which turns a fee of 200 into 100.
          ratio=  Double.parseDouble(etArbitrage.getText().toString())/10000;

            // A zero ratio skips the update and keeps the previous new values.
            if(ratio!=0) {
                for (int i = 0; i < items.size(); i++) {
                    fee = items.get(i).getFee();
                    profit = items.get(i).getProfit();
                    items.get(i).setNewFee(fee * ratio);
                    items.get(i).setNewProfit(profit * ratio);
                }
                adapter.setList(items);
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        adapter = new ArbitrageAdapter(getActivity());
        MyGridLayoutManager linearLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // dividerColor must already be set by initData, because Color.parseColor fails on a null
        // string.
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColor), 1));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected MarketPresenter2 initPresenter(MarketPresenter2 presenter) {
        return new MarketPresenter2();
    }

    public static InterestArbitrageFragment newInstance() {

        Bundle args = new Bundle();

        InterestArbitrageFragment fragment = new InterestArbitrageFragment();
        fragment.setArguments(args);
        return fragment;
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
        // unbinder is nulled after unbinding, because a ButterKnife binding throws if it is
        // unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
        } else {
            dividerColor = "#EBEBEB";
        }
        presenter.loadInterestArbitrage();
        setupRecyclerView();
        etArbitrage.addTextChangedListener(this);
    }

    @Override
    public void setInterestArbitrage(InterestArbitrageModel interestArbitrageModel) {
        try {
            items = interestArbitrageModel.getU();
            // An empty list leaves the no-data text visible; only a non-empty list hides it.
            if (items.size() > 0) {
                adapter.setList(items);
                afterTextChanged(etArbitrage.getText());
                tvNoData.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
