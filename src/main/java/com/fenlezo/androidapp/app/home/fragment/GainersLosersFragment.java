/*
 * Shows two short coin lists, top gainers and top losers, for one chosen timeframe and set of
 * exchanges. initData sets up both lists, falls back to every exchange when no selection is saved,
 * and asks the presenter for price changes. The presenter answers through showPriceChanges, which
 * caches the data; updateAdapters then sorts two copies of it with timeIndex and caps each at
 * maxItems. Picking a time in the popup re-sorts the cached data without a reload. A new exchange
 * selection arrives through onSymbolList, which reloads the data and saves the selection.
 */
package com.fenlezo.androidapp.app.home.fragment;



import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.home.view.PriceChangeView;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import app.callback.ListenerHub;
import app.callback.SymbolListCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.data.adapter.PopCoinAdapter;
import app.data.presenter.ChartDataPresenter;
import com.fenlezo.androidapp.app.home.adapter.PriceGainsAdapter;
import com.fenlezo.androidapp.app.home.model.PriceChangeModel;
import com.fenlezo.androidapp.app.market.dialog.GainersExSelectDialog;
import app.util.PriceChangeSorter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GainersLosersFragment extends BaseFragment<ChartDataPresenter> implements PriceChangeView , SymbolListCallback {

    /**
     * Each view field is bound as optional by the binding class, so it stays null when the layout
     * has no view with that id.
     */
    @Nullable
    @BindView(R.id.gainersRecyclerView)
    RecyclerView gainersRecyclerView;

    @Nullable
    @BindView(R.id.losersRecyclerView)
    RecyclerView losersRecyclerView;

    @Nullable
    @BindView(R.id.tv_exchange_selet)
    TimeSelectButton tv_exchange_selet;

    @Nullable
    @BindView(R.id.tv_selet_time)
    TimeSelectButton tv_selet_time;

    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PriceGainsAdapter gainersAdapter;
    private PriceGainsAdapter losersAdapter;
    private List<PriceChangeModel> priceChanges;

    /**
     * Index into the seven-entry time list built in onViewTime, where 6 is the TwentyFourhour
     * entry. It is also passed to the sorter and to both adapters as their timeframe.
     */
    private int timeIndex = 6;
    /**
     * Created once with the fragment and reused for every exchange-selection click.
     */
    private GainersExSelectDialog exchangeDialog = new GainersExSelectDialog();
    /**
     * Holds a copy of the most recent selection received in onSymbolList.
     */
    private List<String> selectedExchanges = new ArrayList<>();
    /**
     * Upper bound for each list; with 20 results, only the first 8 of each sorted order are shown.
     */
    private int maxItems = 8;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gainers_losers;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this fragment with ListenerHub so that exchange selections are delivered to
        // onSymbolList.
        ListenerHub.setSymbolListListener(this);

        // Initialize both gainers and losers lists
        setupGainersList();
        setupLosersList();

        // A missing or empty saved selection is replaced by the full exchange list, so the first
        // load covers every exchange.
        if(userInfo.getGainersExList()==null||userInfo.getGainersExList().size()==0){
            userInfo.setGainersExList(userInfo.getAllExList());
        }

        // The "all" branch runs only when getAllExList also returned null and nothing could be
        // saved.
        if(userInfo.getGainersExList()!=null){
            presenter.loadCoinPriceChange(joinSelectedExchanges());
        } else {
            presenter.loadCoinPriceChange("all");
        }

        // Set up refresh layout
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(userInfo.getGainersExList()!=null){
                    presenter.loadCoinPriceChange(joinSelectedExchanges());
                } else {
                    presenter.loadCoinPriceChange("all");
                }
                // Ends the refresh indicator after a 2000 ms delay, whether or not the data has
                // arrived by then.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the annotated view fields and click handlers from the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupGainersList() {
        gainersAdapter = new PriceGainsAdapter(getActivity());
        // A span count of 1 gives a single-column list. With nested scrolling off, the list moves
        // with its scrolling parent instead of scrolling by itself.
        MyGridLayoutManager gridLayoutManagerChat = new MyGridLayoutManager(getActivity(), 1);
        gainersRecyclerView.setNestedScrollingEnabled(false);
        gainersRecyclerView.setLayoutManager(gridLayoutManagerChat);
        gainersRecyclerView.setAdapter(gainersAdapter);
    }

    private void setupLosersList() {
        losersAdapter = new PriceGainsAdapter(getActivity());
        MyGridLayoutManager gridLayoutManagerChat = new MyGridLayoutManager(getActivity(), 1);
        losersRecyclerView.setNestedScrollingEnabled(false);
        losersRecyclerView.setLayoutManager(gridLayoutManagerChat);
        losersRecyclerView.setAdapter(losersAdapter);
    }

    public static GainersLosersFragment newInstance() {
        Bundle args = new Bundle();
        GainersLosersFragment fragment = new GainersLosersFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @OnClick(R.id.tv_exchange_selet)
    @Optional
    public void onViewEx() {
        try {
            if(userInfo.getGainersExList()==null||userInfo.getGainersExList().size()==0){
                exchangeDialog.showDialog(getActivity(), userInfo.getAllExList(), userInfo.getAllExList());
            } else {
                exchangeDialog.showDialog(getActivity(), userInfo.getGainersExList(), userInfo.getAllExList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_selet_time)
    @Optional
    public void onViewTime() {
        // The order here sets the index saved in timeIndex: 0 is five minutes and 6 is twenty-four
        // hours.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.five_minutes));
        list.add(getResources().getString(R.string.fifteen_minutes));
        list.add(getResources().getString(R.string.thirty_minutes));
        list.add(getResources().getString(R.string.Onehour));
        list.add(getResources().getString(R.string.Fourhour));
        list.add(getResources().getString(R.string.Twelvehour));
        list.add(getResources().getString(R.string.TwentyFourhour));
        showTimePopup(getActivity(), tv_selet_time, list);
    }

    private void showTimePopup(Activity activity, TimeSelectButton tv_selet_time, List<String> list) {
        // Returns early so no popup is attached to an activity that is closing.
        if (activity.isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
        PopupWindow popupWindow = new PopupWindow(view, tv_selet_time.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixes the height at eight button heights, which replaces the WRAP_CONTENT given above.
        popupWindow.setHeight(tv_selet_time.getHeight() * 8);
        view.measure(0, 0);

        int[] location = new int[2];

        // A background together with outside-touchable and focusable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setAnimationStyle(R.style.time_pop_style);

        tv_selet_time.getLocationOnScreen(location);

        // The -5 offset moves the popup up so it slightly overlaps the button.
        popupWindow.showAsDropDown(tv_selet_time, 0, -5);

        RecyclerView popList = view.findViewById(R.id.pop_list);
        PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
        popList.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        popList.setAdapter(popCoinAdapter);

        popCoinAdapter.setList(list);
        try {
            // Highlights the entry whose text matches the button. indexOf gives -1 when the button
            // text is not in the list.
            popCoinAdapter.setSelectedPosition(list.indexOf(tv_selet_time.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            popCoinAdapter.setOnItemClickListener(new OnItemClickListener(){
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The clicked position becomes the new timeframe. With no data cached yet, a
                    // load is requested and sorting happens later in showPriceChanges; otherwise
                    // the cached list is re-sorted right away.
                    timeIndex = position;
                    tv_selet_time.setText(list.get(position));

                    // Load the saved exchange selection if no data yet, otherwise re-sort the cached data
                    if (priceChanges == null) {
                        if(userInfo.getGainersExList()!=null){
                            presenter.loadCoinPriceChange(joinSelectedExchanges());
                        } else {
                            presenter.loadCoinPriceChange("all");
                        }
                    } else {
                        updateAdapters();
                        gainersAdapter.setTimeframe(timeIndex);
                        losersAdapter.setTimeframe(timeIndex);
                    }

                    popupWindow.dismiss();
                    popCoinAdapter.setSelectedPosition(position);
                    popCoinAdapter.notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void showPriceChanges(List<PriceChangeModel> priceChanges) {
        // Caching the list lets a later timeframe change re-sort it without another request.
        this.priceChanges = priceChanges;
        updateAdapters();
    }

    private void updateAdapters() {
        // Each order is built from its own copy, so an in-place sort cannot reorder the cached
        // list or the other order. Any exception is printed and the adapters keep their previous
        // contents.
        try {
            // Sort for gainers
            List<PriceChangeModel> gainers = PriceChangeSorter.sortPriceChanges(
                new ArrayList<>(priceChanges), timeIndex, false);
            gainersAdapter.setTimeframe(timeIndex);
            // Limit gainers to maxItems
            if (gainers.size() > maxItems) {
                // subList(0, maxItems) keeps entries 0 to 7 of the sorted order.
                gainersAdapter.setList(gainers.subList(0, maxItems));
            } else {
                gainersAdapter.setList(gainers);
            }

            // Sort for losers
            List<PriceChangeModel> losers = PriceChangeSorter.sortPriceChanges(
                new ArrayList<>(priceChanges), timeIndex, true);
            losersAdapter.setTimeframe(timeIndex);
            // Limit losers to maxItems
            if (losers.size() > maxItems) {
                losersAdapter.setList(losers.subList(0, maxItems));
            } else {
                losersAdapter.setList(losers);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected ChartDataPresenter initPresenter(ChartDataPresenter presenter) {
        return new ChartDataPresenter();
    }

    /**
     * Joins the saved selection in order with commas, for example A, B, C becomes "A,B,C"; an
     * empty list gives an empty string. Callers check that the saved list is not null first.
     */
    public String joinSelectedExchanges(){
        List<String> exchanges = userInfo.getGainersExList();
        StringBuilder result = new StringBuilder();

        // Join the selected exchanges with commas, in order
        for (int i = 0; i < exchanges.size(); i++) {
            result.append(exchanges.get(i));

            // Add comma if it's not the last element
            if (i < exchanges.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }
    @Override
    public void onSymbolList(String symbolList, List<String> selectExchangeList) {
        try {
            selectedExchanges.clear();
            selectedExchanges.addAll(selectExchangeList);
            if(userInfo.getAllExList().size()==selectExchangeList.size()){
                // Load all data when all exchanges are selected
                presenter.loadCoinPriceChange("all");
            } else {
                presenter.loadCoinPriceChange(symbolList);
            }
            // Only store a non-empty selection
            if (selectExchangeList.size() != 0) {
                userInfo.setGainersExList(selectExchangeList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
