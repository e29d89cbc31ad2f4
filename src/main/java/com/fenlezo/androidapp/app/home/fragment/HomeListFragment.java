/*
 * Builds the home screen's tabbed pager and reports its visibility to chart listeners. initTabData
 * reads the configured home tabs from appConfig, seeding them from string arrays when none exist
 * and appending two extra tabs for older 8- or 9-entry lists, and collects the keys of selected
 * tabs. initData turns each key into a page fragment and title, then wires the adapter, the
 * TabLayout, tab styling and no-swipe pages. onResume, onPause and setUserVisibleHint share the
 * resumed and userVisible flags to tell each registered ChartCallback whether the page is on
 * screen.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.CandleVisibilityCallback;
import app.callback.ChartCallback;
import app.callback.ListenerHub;
import app.callback.SymbolCallback;
import com.fenlezo.androidapp.app.home.adapter.HomePagerAdapter;
import com.fenlezo.androidapp.app.home.newview.HomeCustomFragment;
import com.fenlezo.androidapp.app.kline.fragment.BaseLiqFragment;
import com.fenlezo.androidapp.app.market.MarketSearchActivity;
import com.fenlezo.androidapp.app.market.fragment.CumulativeFundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.FundingRatesFragment;
import com.fenlezo.androidapp.app.market.fragment.NewOrderDepthFragment;
import com.fenlezo.androidapp.app.settings.AlertsActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.PositionBroadcaster;
import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.settings.HomeTab;

import app.util.ClickThrottle;

/**
 * Serves as the home tab host and also receives symbol selections, position changes and candle
 * scroll events from ListenerHub and PositionBroadcaster.
 */
public class HomeListFragment extends BaseFragment implements SymbolCallback, PositionBroadcaster.PositionListener, CandleVisibilityCallback {
    @BindView(R.id.iv_remind)
    ImageView ivRemind;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.view_spot)
    View view_spot;

    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.ll_home_tab)
    LinearLayout ll_home_tab;



    private TabLayout tabLayout;
    private int selectedTextColor;
    private int unselectedTextColor;
    private HomeListViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private List<String> tabKeys;
    private List<String> pageKeys;

    private Handler handler;
    private Unbinder unbinder;

    /**
     * Reassigned every time a tab title is styled, so it refers to the most recently styled tab
     * rather than to the selected one.
     */
    private TabHolder currentTabHolder = null;
    /**
     * Starting values are replaced in initData by dimension pixel offsets, which is why every
     * setTextSize call passes COMPLEX_UNIT_PX.
     */
    private int unselectedTextSize = 14;
    private int selectedTextSize = 16;
    /**
     * Lets the refresh flag be sent only on the first selection of the liquidation map tab.
     */
    private boolean firstSwitchPending = true;
    /**
     * Stays -1 when no liquiMap page is built, and -1 never equals a tab position, so the refresh
     * branch in onTabSelected cannot fire.
     */
    private int liquidMapIndex = -1;
    /**
     * Records which control was tapped last and is passed to trackPage in onViewClicked.
     */
    private String clickSource = "home_search";
    /**
     * Written by onResume and onPause and read by the delayed runnable and setUserVisibleHint to
     * decide what to report to listeners.
     */
    private boolean resumed = false;
    public boolean userVisible = false;
    private boolean firstResume = true;

    /**
     * Fills tabKeys with the names of the selected HomeTab entries. Both checks below run in
     * sequence, so a stored list of 8 grows to 9 by adding orderHeatMap, then to 10 by adding
     * options, while a list of 9 only gets options. A failure in the first block is caught and the
     * key collection still runs.
     */
    private void initTabData() {
        try {
            if (appConfig.getHomeTabs() == null || appConfig.getHomeTabs().size() == 0) {
                // Defaults use the display strings as code and the keys as name, so the two arrays
                // must be the same length and in the same order; every default tab starts
                // selected.
                List<String> tabs = Arrays.asList(this.getResources().getStringArray(R.array.home_tab));
                // This local list shadows the tabKeys field; the field is only filled in the
                // second block.
                List<String> tabKeys = Arrays.asList(this.getResources().getStringArray(R.array.home_tab_key));
                List<HomeTab> homeTabs = new ArrayList<>();
                for (int i = 0; i < tabs.size(); i++) {
                    HomeTab t = new HomeTab();
                    t.setSelected(true);
                    t.setCode(tabs.get(i));
                    t.setName(tabKeys.get(i));
                    homeTabs.add(t);
                }
                appConfig.setHomeTabs(homeTabs);
            }

            if (appConfig.getHomeTabs().size() == 8) {
                HomeTab t = new HomeTab();
                t.setSelected(true);
                t.setCode(getResources().getString(R.string.LiquidityOrderBookHeatmap));
                t.setName("orderHeatMap");

                List<HomeTab> homeTab = appConfig.getHomeTabs();
                homeTab.add(t);
                appConfig.setHomeTabs(homeTab);
            }
            if (appConfig.getHomeTabs().size() == 9) {
                HomeTab t = new HomeTab();
                t.setSelected(true);
                t.setCode(getResources().getString(R.string.Options));
                t.setName("options");

                List<HomeTab> homeTab = appConfig.getHomeTabs();
                homeTab.add(t);
                appConfig.setHomeTabs(homeTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<HomeTab> homeTabs = appConfig.getHomeTabs();
            // A new list is assigned before the loop, so if reading the tabs fails, tabKeys holds
            // the keys collected up to that point instead of staying null.
            tabKeys = new ArrayList<>();
            for (int i = 0; i < homeTabs.size(); i++) {
                if (homeTabs.get(i).isSelected()) {
                    tabKeys.add(homeTabs.get(i).getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs tabLayout to already hold one tab per title, which setupWithViewPager in initData
     * provides; otherwise getTabAt returns null and the loop fails. The first tab is styled as
     * selected by hand because the listener is added afterwards and never reports that initial
     * state.
     */
    private void setupTabs(final HomeListViewPager viewPager) {
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            tab.setCustomView(R.layout.tab_text);
            currentTabHolder = new TabHolder(tab.getCustomView());
            currentTabHolder.titleView.setText(String.valueOf(tabTitles.get(i)));

            if (i == 0) {
                currentTabHolder.titleView.setSelected(true);

                currentTabHolder.titleView.setTextColor(selectedTextColor);
                try {
                    currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTabHolder = new TabHolder(tab.getCustomView());
                    currentTabHolder.titleView.setSelected(true);
                    try {
                    currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    }catch (Exception e){ e.printStackTrace();}
                    currentTabHolder.titleView.setTextColor(selectedTextColor);
                    // Moves the pager to match the tapped tab, keeping tab and page in step.
                    viewPager.setCurrentItem(tab.getPosition());

                    // Sends the refresh flag once, the first time the liquidation map tab is
                    // chosen; firstSwitchPending is then cleared for the fragment's lifetime.
                    if (tab.getPosition() == liquidMapIndex && firstSwitchPending) {
                        ListenerHub.notifyRefreshFlag(true);
                        firstSwitchPending = false;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTabHolder = new TabHolder(tab.getCustomView());
                    currentTabHolder.titleView.setSelected(false);
                    currentTabHolder.titleView.setTextColor(unselectedTextColor);
                    try {
                    currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                    }catch (Exception e){e.printStackTrace();}
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static HomeListFragment newInstance() {
        Bundle args = new Bundle();
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chart listeners receive onVisibilityChanged from onResume, its delayed runnable and
     * setUserVisibleHint.
     */
    private List<ChartCallback> listeners = new ArrayList<>();

    public void removeListener(ChartCallback listener) {
        listeners.remove(listener);
    }
    /**
     * Treats the symbol as a page key and moves the pager to each matching page. A null pageKeys
     * means initData has not built the pages, so the call returns; a null symbol throws and is
     * caught.
     */
    @Override
    public void onSymbolSelected(String symbol) {
        try {
            if (pageKeys == null)
                return;
            for (int i = 0; i < pageKeys.size(); i++) {
                // Position i is a page index, since pageKeys holds only keys that made a page.
                if (symbol.equals(pageKeys.get(i))) {
                    viewPager.setCurrentItem(i);
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onPositionChanged(int position) {
        if (!isVisible()) {
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_pager;
    }

    /**
     * Runs initTabData first because the page loop below iterates tabKeys. Then it picks text
     * sizes, colors and icons for the current night or day mode, builds one page per known key,
     * and attaches the pager to the tab strip.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            if (appConfig.isSpotVisible()) {
                view_spot.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        initTabData();
        Resources res = getResources();

        try {
            ListenerHub.setSymbolListener(this);

            // 获取dimen 常量数值
            unselectedTextSize = res.getDimensionPixelOffset(R.dimen.dp_14);
            // Pixel offsets come back already scaled for the screen density, matching the
            // COMPLEX_UNIT_PX unit used when applying them.
            selectedTextSize = res.getDimensionPixelOffset(R.dimen.dp_18);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        try { // home top search下tab 颜色的区分
            if (MyApplication.isNightMode) {
                selectedTextColor = res.getColor(R.color.fff);
                ivRemind.setImageResource(R.mipmap.allred_n);
                ivSetting.setImageResource(R.mipmap.coinglas_n);
                iv_edit.setImageResource(R.drawable.bianji_dark);
            } else {
                selectedTextColor = res.getColor(R.color.OOO);
                ivRemind.setImageResource(R.mipmap.allred_w);
                ivSetting.setImageResource(R.mipmap.coinglas_w);
                iv_edit.setImageResource(R.drawable.bianji_light);
            }

            unselectedTextColor = getResources().getColor(R.color.market_tab_no_s);

            // Both views are found in the hosting activity's layout, not in this fragment's view,
            // so that activity must contain homeListPager and tl_channel.
            viewPager = getActivity().findViewById(R.id.homeListPager);
            tabLayout = getActivity().findViewById(R.id.tl_channel);
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            pageKeys = new ArrayList<>();
            int fi = -1; // fragment index
            Set<Integer> noSwipePages = new HashSet<>();

            // Each key is mapped in two steps: key to fi, then fi to a fragment and title.
            // Example: keys indicList, liquiMap, foo, options give pages 0 Indic, 1 LiquidationMap
            // and 2 Options. liquidMapIndex becomes 1, noSwipePages is {1}, and pageKeys is
            // indicList, liquiMap, options.
            for (int i = 0; i < tabKeys.size(); i++) {
                switch (tabKeys.get(i)) {
                    case "indicList": // 指标
                        fi = 0;
                        break;
                    case "liquiMap": // 爆仓图
                        fi = 1;
                        break;
                    case "liquidation": // 爆仓
                        fi = 2;
                        break;
                    case "longshort": // 多空比
                        fi = 3;
                        break;
                    case "funding": // 资金
                        fi = 4;
                        break;
                    case "acumFunding": // 累计资金费率
                        fi = 5;
                        break;
                    case "OI": // 持仓量
                        fi = 6;
                        break;
                    case "oderbook": // 卖墙
                        fi = 7;
                        break;
                    case "orderHeatMap": // 卖墙热力图
                        fi = 8;
                        break;
                    case "options":
                        fi = 9;
                        break;
                    // An unknown key adds no page and no title. Later pages then sit one position
                    // lower than their key index; liquidMapIndex and noSwipePages use the page position.
                    default:
                        fi = -1;
                        break;
                }
                switch (fi) {
                    case 0:
                        fragments.add(HomeCustomFragment.newInstance());
                        tabTitles.add(res.getString(R.string.Indic));
                        break;
                    case 1:
                        // The argument is the page index this fragment is about to take, since
                        // fragments.size() is read before the add.
                        fragments.add(BaseLiqFragment.newInstance(fragments.size()));
                        tabTitles.add(res.getString(R.string.LiquidationMap));
                        // Read after the add, so size minus one is the position of the page just
                        // added.
                        liquidMapIndex = fragments.size() - 1;
                        noSwipePages.add(fragments.size() - 1);
                        break;
                    case 2:
                        fragments.add(LiquidationFragment.newInstance());
                        tabTitles.add(res.getString(R.string.Liquidations));
                        break;
                    case 3:
                        fragments.add(LongShortFragment.newInstance());
                        tabTitles.add(res.getString(R.string.LongShort));
                        break;
                    case 4:
                        fragments.add(FundingRatesFragment.newInstance());
                        tabTitles.add(res.getString(R.string.FundingRate));
                        break;
                    case 5:
                        fragments.add(CumulativeFundingRatesFragment.newInstance());
                        tabTitles.add(res.getString(R.string.AccumulatedFundingRate));
                        break;
                    case 6:
                        fragments.add(OpenInterestFragment.newInstance());
                        tabTitles.add(res.getString(R.string.OpenInterest));
                        break;
                    case 7:
                        fragments.add(NewOrderDepthFragment.newInstance());
                        tabTitles.add(res.getString(R.string.Market_registration));
                        break;
                    case 8:
                        fragments.add(OrderHeatmapKlineFragment.newInstance());
                        tabTitles.add(res.getString(R.string.LiquidityOrderBookHeatmap));
                        noSwipePages.add(fragments.size() - 1);
                        break;
                    case 9:
                        fragments.add(OptionsFragment.newInstance());
                        tabTitles.add(res.getString(R.string.Options));
                        break;
                    default:
                        break;
                }
                // Only keys that produced a page are recorded, keeping pageKeys index-aligned with
                // fragments for onSymbolSelected.
                if (fi != -1) {
                    pageKeys.add(tabKeys.get(i));
                }
            }

            HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), fragments, tabTitles);
            //设置适配器
            viewPager.setAdapter(adapter);
            // Keeps every page other than the current one alive offscreen, so switching tabs does
            // not recreate the fragments.
            viewPager.setOffscreenPageLimit(tabTitles.size() - 1);
            // Creates the tabs from the adapter's titles; setupTabs must come after this because
            // it reads those tabs by index.
            tabLayout.setupWithViewPager(viewPager);
            setupTabs(viewPager);
            // No-swipe pages are passed on only when a liquidation map or order heatmap page
            // exists.
            if (noSwipePages.size() != 0) {
                viewPager.setNoSwipePages(noSwipePages);
            }
            ListenerHub.setCandleVisibilityListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clearing the flag lets a delayed visibility check or a later visibility hint report the page
     * as hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * On the first resume the report waits one second and then checks the flags again at run time.
     * For example, a pause within that second sends false even though the page was resumed. Later
     * resumes report at once, based only on userVisible.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (firstResume) {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!resumed || !userVisible) {
                        for (ChartCallback listener : listeners) {
                            listener.onVisibilityChanged(false);
                        }
                        return;
                    }
                    for (ChartCallback listener : listeners) {
                        listener.onVisibilityChanged(true);
                    }
                }
            }, 1000);
            firstResume = false;
        } else {
            if (userVisible) {
                for (ChartCallback listener : listeners) {
                    listener.onVisibilityChanged(true);
                }
            } else {
                for (ChartCallback listener : listeners) {
                    listener.onVisibilityChanged(false);
                }
            }
        }
    }


    /**
     * The throttle drops repeated taps on the same view id. Each branch sets clickSource before
     * the common trackPage call below, so the tracked source always matches the control just
     * tapped.
     */
    @OnClick({R.id.iv_remind, R.id.iv_edit, R.id.ll_search})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRepeatTimed(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_remind:
                openActivity(AlertsActivity.class);
                clickSource = "home_alert";
                break;
            case R.id.iv_edit:
                if (appConfig.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), EditHomeTabActivity.class);
                    // The activity starts the editor with request code 666, so the result reaches
                    // the activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, 666);
                } else {
                    // A user who is not logged in is sent to UserActivity instead of the tab
                    // editor.
                    Intent intent = new Intent(getActivity(), UserActivity.class);
                    startActivity(intent);
                }
                clickSource = "home_edit";
                break;
            case R.id.ll_search:
                clickSource = "home_search";
                Intent searchIntent = new Intent(getActivity(), MarketSearchActivity.class);
                // The search screen receives an empty collection list and the type home.
                searchIntent.putStringArrayListExtra("collectionSymbol", new ArrayList<>());
                searchIntent.putExtra("type", "home");
                startActivity(searchIntent);
                break;
            default:
                break;
        }
        try {
            if (appHelper != null) {
                appHelper.trackPage(clickSource, Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a tab's custom view; the tab_text layout must contain a view with id title, or the
     * titleView field is null and styling fails.
     */
    class TabHolder {
        TextView titleView;

        TabHolder(View view) {
            titleView = view.findViewById(R.id.title);
        }
    }

    /**
     * Hides the top bar and the tab strip while the candle chart has been scrolled and shows both
     * again otherwise.
     */
    @Override
    public void onCandleVisibility(boolean hasScrolled) {
        try {
            if (hasScrolled) {
                ll_home_tab.setVisibility(View.GONE);
                ll_top.setVisibility(View.GONE);
            }else {
                ll_home_tab.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Stores the hint for onResume, then reports visible only when the fragment is resumed and the
     * hint is true. A hint that arrives before the first resume therefore sends false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (!resumed || !isVisibleToUser) {
            for (ChartCallback listener : listeners) {
                listener.onVisibilityChanged(false);
            }
            return;
        }
        for (ChartCallback listener : listeners) {
            listener.onVisibilityChanged(true);
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice and needs two
     * removeListener calls to be fully removed.
     */
    public void addListener(ChartCallback listener) {
        listeners.add(listener);
    }

}
