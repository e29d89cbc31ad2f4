/*
 * Hosts the market screen: a tab strip over a pager of eight child fragments, plus a search icon
 * that opens the market search screen. initData builds the fragment and title lists in matching
 * order, hands them to the pager adapter, links the tabs to the pager and then restyles the tabs
 * through initTabs. The tab listener enlarges and recolors the selected title, and it fires
 * one-time notifications the first time certain tabs are chosen. The fragment also tells every
 * registered ParentVisibilityListener whether it is both resumed and visible.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CustomFragmentStatePagerAdapter;
import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListenerHub;
import app.callback.ParentVisibilityListener;

import app.util.ClickThrottle;

//市场
public class BaseMarketFragment extends BaseFragment {
    private CurrencyFragment currencyFragment;
    @BindView(R.id.tl_market)
    TabLayout tl_market;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private Unbinder unbinder;
    /**
     * Reused as a scratch holder by initTabs, so after the loop it points at the last tab's title.
     */
    private TabHolder selectedTabHolder = null;
    /**
     * Pixel sizes are read from dimension resources in initData and applied with COMPLEX_UNIT_PX
     * so they are not scaled a second time.
     */
    private int selectedTextSize;
    private int unselectedTextSize;
    private int selectedTextColor;
    /**
     * initData fills fragments and titles in the same order, so page i and tab title i belong
     * together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private HomeListViewPager viewPager;
    /**
     * Each flag is cleared after the first selection of tab 3 or tab 1, so each ListenerHub
     * notification fires at most once per fragment instance.
     */
    private boolean pos3Pending = true;
    private boolean pos1Pending = true;
    private List<ParentVisibilityListener> listeners = new ArrayList<>();//所有子类适配器监听
    /**
     * Together with userVisible this decides what listeners hear: true is sent only when both
     * flags hold.
     */
    private boolean resumed = false;
    private boolean userVisible = false;

    /**
     * 初始化Tab Holder
     */
    private void initTabs() {
        // Relies on the tabs that setupWithViewPager created, so getTabAt(i) returns a tab for
        // every title; each tab gets the tab_text layout and its title.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = tl_market.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_text);
            selectedTabHolder = new TabHolder(tabAt.getCustomView());
            selectedTabHolder.titleView.setText(String.valueOf(titles.get(i)));
            // The selection listener is added only after this loop, so the first tab's initial
            // selection never passes through it and is styled here by hand.
            if (i == 0) {
                selectedTabHolder.titleView.setSelected(true);
                selectedTabHolder.titleView.setTextColor(selectedTextColor);
                try {
                    selectedTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Selection and unselection restyle the title through a fresh TabHolder on the tab's
        // custom view; tabs without a custom view are skipped.
        tl_market.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private TabHolder tabHolder;

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        tabHolder = new TabHolder(customView);
                        tabHolder.titleView.setSelected(true);
                        try {
                            tabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        tabHolder.titleView.setTextColor(selectedTextColor);
                        // Keeps the pager on the page that matches the chosen tab.
                        viewPager.setCurrentItem(tab.getPosition());
                        // In the order built by initData, position 3 is the ETFs page and position
                        // 1 the Hyperliquid page; reordering those lists changes which pages
                        // trigger these calls.
                        if (tab.getPosition() == 3 && pos3Pending) {
                            ListenerHub.notifyConfirm(true);
                            pos3Pending = false;
                        }

                        if (tab.getPosition() == 1 && pos1Pending) {
                            ListenerHub.notifyAlert(true);
                            pos1Pending = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    tabHolder = new TabHolder(customView);
                    tabHolder.titleView.setSelected(false);

                    // Returns the title to the unselected color and the smaller size, the reverse
                    // of onTabSelected.
                    tabHolder.titleView.setTextColor(getResources().getColor(R.color.market_tab_no_s));
                    try {
                        tabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static BaseMarketFragment newInstance() {

        Bundle args = new Bundle();

        BaseMarketFragment fragment = new BaseMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_market;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Resources resources = getResources();
        // getDimension returns pixels for the current density, and the cast truncates, so 38.5 px
        // becomes 38.
        unselectedTextSize = (int) resources.getDimension(R.dimen.dp_14);
        selectedTextSize = (int) resources.getDimension(R.dimen.dp_16);
        // Night mode and day mode each pick their own selected-title color and search icon.
        if (MyApplication.isNightMode) {
            selectedTextColor = getResources().getColor(R.color.fff);
            ivSearch.setImageResource(R.mipmap.search_coin_n);
        } else {
            selectedTextColor = getResources().getColor(R.color.OOO);
            ivSearch.setImageResource(R.mipmap.search_coin_w);
        }
        // The pager is in this fragment's own layout (MainActivity reads it there too).
        viewPager = getView().findViewById(R.id.marketViewpager);
        currencyFragment = CurrencyFragment.newInstance();
        fragments.add(currencyFragment);
        fragments.add(BaseHyperliquidFragment.newInstance());//hyperliquid
        fragments.add(DataIndexFragment.newInstance());//指标
        fragments.add(BaseEtfFragment.newInstance());//ETF
        fragments.add(SignalSellFragment.newInstance());//牛熊信号
        fragments.add(SpotInOutFragment.newInstance());//现货
        fragments.add(CryptocurrencyFragment.newInstance());
        fragments.add(ExchangeFragment.newInstance());//币交易所
        // Titles follow the fragment order above: Cryptocurrency with currencyFragment,
        // Hyperliquid with BaseHyperliquidFragment, and so on.
        titles.add(getResources().getString(R.string.Cryptocurrency));
        titles.add("Hyperliquid");
        titles.add(getResources().getString(R.string.index));//指标
        titles.add("ETFs");
        titles.add(getResources().getString(R.string.BullMarketPeakIndicatorsTitle));//牛熊信号
        titles.add(getResources().getString(R.string.Spot));//现货
        titles.add(getResources().getString(R.string.GEMsFilter));
        titles.add(getResources().getString(R.string.Exchange));//交易所
        CustomFragmentStatePagerAdapter adapter = new CustomFragmentStatePagerAdapter(getChildFragmentManager());
        adapter.setPages(fragments, titles);
        viewPager.setAdapter(adapter);
        // With eight pages a limit of seven keeps every page alive from any position; for example,
        // from page 0 pages 1 to 7 are all within the limit.
        viewPager.setOffscreenPageLimit(7);
        tl_market.setupWithViewPager(viewPager);
        initTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @BindView fields from the inflated layout and
        // wires the search click, so later code can use ivSearch and tl_market.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound fields and the search click listener. Nulling unbinder keeps a
            // later onDestroyView from calling unbind again, which would throw.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.iv_search)
    public void onIvSearch() {
        // A repeated tap inside the throttle window returns without opening a second search
        // screen.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        try {
            Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
            // Opens search in market mode with an empty collectionSymbol list.
            intent.putStringArrayListExtra("collectionSymbol", new ArrayList<>());
            intent.putExtra("type", "market");
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Wraps a tab's custom view to reach its title TextView; each callback makes a new holder
     * instead of reusing one.
     */
    private class TabHolder {
        TextView titleView;

        TabHolder(View tabView) {
            titleView = tabView.findViewById(R.id.title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume sends the current visibility to each child; for example, resuming while the
        // hint is false sends false.
        if (userVisible) {
            for (ParentVisibilityListener listener : listeners) {
                listener.onVisibilityChanged(true);
            }
        } else {
            for (ParentVisibilityListener listener : listeners) {
                listener.onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Visible but not yet resumed still sends false, and onResume later sends true.
        if (resumed && isVisibleToUser) {
            for (ParentVisibilityListener listener : listeners) {
                listener.onVisibilityChanged(true);
            }
        } else {
            for (ParentVisibilityListener listener : listeners) {
                listener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * No duplicate check: a listener added twice is notified twice and needs two removes.
     */
    public void addListener(ParentVisibilityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ParentVisibilityListener listener) {
        listeners.remove(listener);
    }
}
