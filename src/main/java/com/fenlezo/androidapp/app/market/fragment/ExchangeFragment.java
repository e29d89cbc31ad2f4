/*
 * Shows a one-column list of exchanges that can be refreshed, and opens ExchangeActivity for the
 * exchange the user taps. Data is requested through ChartDataPresenter.loadExchangeCard, and the
 * list arrives in showExchangeList. The first request is made when the fragment first becomes
 * visible to the user, and a pull-to-refresh repeats it. Three flags track whether the page is
 * shown: the user-visible hint, the resumed state, and the parent BaseMarketFragment's visibility
 * callback. Whichever callback makes all three true logs the "market_exchange" page. The view
 * binding is created in onCreateView and released in onDestroyView, along with the parent
 * listener.
 */
package com.fenlezo.androidapp.app.market.fragment;


import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.callback.ParentVisibilityListener;
import app.data.presenter.ChartDataPresenter;
import app.home.view.ExchangeListView;
import app.util.ClickThrottle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.home.model.ExchangeListModel;
import com.fenlezo.androidapp.app.market.adapter.ExchangeAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ExchangeFragment extends BaseFragment<ChartDataPresenter> implements ExchangeListView, ParentVisibilityListener {

    /**
     * Cleared only after showExchangeList sets a list without error. A failed or still-pending
     * load lets the next visible hint request the data again.
     */
    private boolean firstLoad = true;
    /**
     * Each of the three flags below is updated by its own callback: setUserVisibleHint,
     * onResume/onPause and onVisibilityChanged. All three must be true for page tracking.
     */
    private boolean userVisible = false;
    private boolean resumed = false;
    private boolean parentVisible = false;
    @BindView(R.id.exchangeRecyclerView)
    RecyclerView exchangeRecyclerView;
    Unbinder unbinder;
    private ExchangeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void loadData() {
        presenter.loadExchangeCard();
    }

    /**
     * Creates the fragment with an empty arguments bundle. No extras are needed.
     */
    public static ExchangeFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeFragment fragment = new ExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showExchangeList(ExchangeListModel model) {
        // Any exception is printed and leaves firstLoad true, so the load is retried on the next
        // visible hint. Examples are a null model, or a callback after onDestroyView has nulled
        // refreshLayout.
        try {
            adapter.setList(model.getList());
            // Closes the refresh indicator at once on success, ahead of the 2000 ms fallback set
            // in onRefresh.
            refreshLayout.finishRefresh(true);
            firstLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Recorded for both true and false, so a later onResume or visible hint can still complete
        // the three-flag check.
        parentVisible = visibility;
        if (visibility) {
            try {
                if (resumed && userVisible)
                    if (appHelper != null)
                        appHelper.trackPage("market_exchange", Boolean.FALSE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Registers for parent visibility changes only when nested inside a
            // BaseMarketFragment. onDestroyView removes the same listener.
            if (getParentFragment() instanceof BaseMarketFragment) {
                ((BaseMarketFragment) getParentFragment()).addListener(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new ExchangeAdapter(getActivity());
        // One column, so the grid manager lays items out as a single vertical list.
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);

        exchangeRecyclerView.setLayoutManager(manager);
        exchangeRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Taps that ClickThrottle reports as repeats for this view id are ignored, which
                // avoids opening the detail screen twice.
                if (ClickThrottle.isRepeatTimed(view.getId())) return;

                try {
                    // The adapter's data is expected to hold ListBean items. Any other type throws
                    // here, and the exception is caught below.
                    ExchangeListModel.ListBean model = (ExchangeListModel.ListBean) adapter.getData().get(position);

                    Intent intent = new Intent(getActivity(), ExchangeActivity.class);
                    // Passes the exchange name and logo to ExchangeActivity as the "ExchangeName"
                    // and "img" extras.
                    intent.putExtra("ExchangeName", model.getExchangeName());
                    intent.putExtra("img", model.getLogo());
                    startActivity(intent);
                    if (appHelper != null)
                        appHelper.trackPage("market_exchange_detail", Boolean.FALSE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                // Ends the indicator after 2000 ms even if no data comes back. The outer field is
                // qualified because the callback parameter shadows it.
                ExchangeFragment.this.refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    protected ChartDataPresenter createPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the addListener in initData, so the parent stops calling back into a destroyed
        // view.
        if (getParentFragment() instanceof BaseMarketFragment) {
            ((BaseMarketFragment) getParentFragment()).removeListener(this);
        }
        // Set to null after unbinding, because a second unbind throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops tracking until the next onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Tracks the page when resuming completes the three-flag condition.
        if (parentVisible && userVisible && appHelper != null)
            appHelper.trackPage("market_exchange", Boolean.FALSE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //刷新数据
        if (isVisibleToUser && firstLoad) loadData();

        // Stored after the load check, so the stored value reflects the latest hint for the other
        // two callbacks.
        userVisible = isVisibleToUser;
        try {
            // This is the same three-flag check as in onVisibilityChanged, so whichever flag
            // changes last triggers the tracking.
            if (parentVisible && resumed && isVisibleToUser) {
                if (appHelper != null)
                    appHelper.trackPage("market_exchange", Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
