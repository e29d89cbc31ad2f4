/*
 * Lets the user pick a coin from a grid of popular coins or from saved search history, or filter
 * coins by typing, and hands the pick back to the calling activity. initData sets the clear icon
 * for the theme, loads both titles, then builds the popular grid with its text watcher and then
 * the history grid. Both grids share one click handler: it adds the coin to userInfo's search
 * history, sets the result with extra "coin" and finishes the activity. A non-empty query hides
 * the history section and lists the matches, and an empty query brings it back.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.SearchAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BaseSearchFragment extends BaseFragment {
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.et_text)
    ClearEditText etText;
    @BindView(R.id.btn_Cancel)
    TextView btnCancel;
    @BindView(R.id.btn_Clear)
    ImageView btnClear;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    Unbinder unbinder;
    /**
     * Full coin list from userInfo. The capped popular grid and the text filter both read from it.
     */
    private List<String> coinList;
    private String popularTitle;
    private String searchResultsTitle;
    /**
     * Kept as a field so the clear button can empty it later.
     */
    private SearchAdapter historyAdapter;

    public static BaseSearchFragment newInstance() {
        Bundle args = new Bundle();
        BaseSearchFragment fragment = new BaseSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (MyApplication.isNightMode) {
            btnClear.setImageResource(R.mipmap.shanchunight);
        } else {
            btnClear.setImageResource(R.mipmap.shanchuday);
        }
        // Loaded before setupHotCoins because the text watcher switches tvHot between these two
        // titles.
        popularTitle = getResources().getString(R.string.Popular);
        searchResultsTitle = getResources().getString(R.string.SearchResults);
        setupHotCoins();
        setupHistoryCoins();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void setupHotCoins() {
        try {
            // If getCoinList returns null, size() throws and the exception is caught, so neither
            // the click listener nor the text watcher gets attached.
            coinList = userInfo.getCoinList();
            SearchAdapter mAdapter = new SearchAdapter();
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 4);
            // Nested and own scrolling are both off, so the grid does not scroll on its own.
            hotRecyclerView.setNestedScrollingEnabled(false);
            layoutManager.setScrollEnabled(false);
            hotRecyclerView.setLayoutManager(layoutManager);
            hotRecyclerView.setAdapter(mAdapter);
            // Without a query only the first 11 coins are shown
            if (coinList.size() > 11) {
                // subList returns a view backed by coinList, not a copy.
                mAdapter.setList(coinList.subList(0, 11));
            } else {
                mAdapter.setList(coinList);
            }
            setItemClickListener(mAdapter);
            etText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed and upper-cased, then matched with case-sensitive contains. For
                    // example, with coins [BTC, ETH, ETC] the input " et" becomes "ET" and gives
                    // [ETH, ETC].
                    String str = s.toString().trim().toUpperCase();
                    List<String> newList = new ArrayList<>();
                    for (int i = 0; i < coinList.size(); i++) {
                        if (coinList.get(i).contains(str)) {
                            newList.add(coinList.get(i));
                        }
                    }
                    // Every name contains the empty string, so the empty case is handled here and
                    // shows only the first 11 again rather than every coin.
                    if (TextUtils.isEmpty(str)) {
                        if (coinList.size() > 11) {
                            mAdapter.setList(coinList.subList(0, 11));
                        } else {
                            mAdapter.setList(coinList);
                        }
                        toggleHistoryVisibility(true);
                    } else {
                        // A non-empty query shows all matches, even more than 11, because no cap
                        // is applied here.
                        mAdapter.setList(newList);
                        toggleHistoryVisibility(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupHistoryCoins() {
        historyAdapter = new SearchAdapter();
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 4);
        historyRecyclerView.setNestedScrollingEnabled(false);
        layoutManager.setScrollEnabled(false);
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        // Read straight from userInfo; the click handler reloads it and appends to it on each
        // pick.
        List<String> coins = userInfo.getSearchHistory();
        historyAdapter.setList(coins);
        setItemClickListener(historyAdapter);
    }

    private void setItemClickListener(BaseQuickAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Reads the tapped adapter's current data, so while a filter is active the
                    // position refers to the filtered list, not to coinList.
                    String coinName = (String) adapter.getData().get(position);
                    List<String> coins = userInfo.getSearchHistory();
                    // Coins already in history are not added again; a new coin goes at the end and
                    // the whole list is saved back.
                    if (!coins.contains(coinName)) {
                        coins.add(coinName);
                        userInfo.saveSearchHistory(coins);
                    }
                    // Hand the picked coin back to the calling screen
                    Intent data = new Intent();
                    data.putExtra("coin", coinName);
                    // The calling activity has to check result code 111 to read the "coin" extra.
                    getActivity().setResult(111, data);
                    getActivity().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Shows or hides the history header and grid together. Visible pairs with the popular title
     * and hidden with the search results title.
     */
    private void toggleHistoryVisibility(boolean visible) {
        if (visible) {
            rlHistory.setVisibility(View.VISIBLE);
            historyRecyclerView.setVisibility(View.VISIBLE);
            tvHot.setText(popularTitle);
        } else {
            rlHistory.setVisibility(View.GONE);
            historyRecyclerView.setVisibility(View.GONE);
            tvHot.setText(searchResultsTitle);
        }
    }

    @OnClick({R.id.btn_Cancel, R.id.btn_Clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Cancel:
                // Finishes without calling setResult, so the caller gets no "coin" extra.
                getActivity().finish();
                break;
            case R.id.btn_Clear:
                // Clears both the grid on screen and the stored history; the popular grid stays as
                // it is.
                historyAdapter.setList(null);
                List<String> coins = new ArrayList<>();
                userInfo.saveSearchHistory(coins);
                break;
        }
    }

}
