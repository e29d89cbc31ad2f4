/*
 * Hosts two tab pages in a HomeListViewPager: LastLiqHeatMap2Fragment, titled by
 * R.string.LiquidationHeatmap, and LiqMapFragment, titled by R.string.LiquidationMap. Tab
 * selection moves the pager, and custom tab views switch between selected and unselected size and
 * colour. The fragment registers with ListenerHub: an option toggle hides or shows the tab strip,
 * and a refresh flag is forwarded to the heat-map page. It also combines parent visibility, resume
 * state and the user-visible hint into one true/false signal that it pushes to its registered
 * ParentVisibilityListeners.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.callback.ChartCallback;
import app.callback.ListenerHub;
import app.callback.OptionToggleCallback;
import app.callback.RefreshFlagCallback;
import app.callback.ParentVisibilityListener;

import com.fenlezo.androidapp.app.home.adapter.LiqPagerAdapter;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

public class BaseLiqFragment extends BaseFragment implements OptionToggleCallback, RefreshFlagCallback, ChartCallback {
    Unbinder unbinder;
    private TabLayout tabLayout;//TabPager指示器
    private HomeListViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;
    private int selectedTextColor;
    private int unselectedTextColor;
    private int unselectedTextSize;
    private int selectedTextSize;
    /**
     * Rebuilt on every tab event, so it only refers to the last tab styled.
     */
    private TabTitleHolder currentTab;
    /**
     * Kept so onRefreshFlag can reach the heat-map page.
     */
    private LastLiqHeatMap2Fragment heatMapFragment;

    /**
     * All three flags start false, so listeners get true only after parent visibility, resume and
     * user visibility have each been set.
     */
    private boolean userVisible = false;
    private boolean resumed = false;
    private boolean parentVisible = false;
    /**
     * A plain list: the same listener can be added twice, and removeListener drops only its first
     * occurrence.
     */
    private List<ParentVisibilityListener> listeners = new ArrayList();

    /**
     * 设置TAB项
     */
    private void setupTabs() {
        // Assumes the pager adapter has already created one tab per title; otherwise getTabAt
        // returns null.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_text);
            currentTab = new TabTitleHolder(tabAt.getCustomView());
            currentTab.titleView.setText(String.valueOf(titles.get(i)));
            // Only tab 0 gets the selected style here because the pager starts on page 0. The
            // other tabs keep the tab_text layout's default look until a selection event restyles
            // them.
            if (i == 0) {
                currentTab.titleView.setSelected(true);
                currentTab.titleView.setTextColor(selectedTextColor);
                try {
                    currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //TAB选中改变事件监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中
                if (tab.getCustomView() != null) {
                    currentTab = new TabTitleHolder(tab.getCustomView());
                    currentTab.titleView.setSelected(true);
                    try {
                        currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentTab.titleView.setTextColor(selectedTextColor);
                    // The pager follows the tab, so the tab strip drives page changes.
                    viewPager.setCurrentItem(tab.getPosition());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//未选中/不可见
                if (tab.getCustomView() != null) {
                    currentTab = new TabTitleHolder(tab.getCustomView());
                    currentTab.titleView.setSelected(false);
                    currentTab.titleView.setTextColor(unselectedTextColor);
                    try {
                        currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reselecting the current tab deliberately does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {//重新选中

            }
        });
    }


    /**
     * The position is read back in initData and passed to the heat-map page.
     */
    public static BaseLiqFragment newInstance(int position) {
        Bundle args = new Bundle();
        BaseLiqFragment fragment = new BaseLiqFragment();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onOptionToggle(boolean b) {
        // true hides the tab strip and false shows it again.
        if (b) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshFlag(Boolean isAuto) {
        // If this is called before initData creates heatMapFragment, the exception is caught and
        // printed.
        try {
            heatMapFragment.onAutoRefresh(isAuto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isParentVisible) {
        // The flag is stored before the check so that a later setUserVisibleHint call sees it. For
        // example, if the parent is visible and the fragment is resumed but userVisible is false,
        // every listener receives false.
        parentVisible = isParentVisible;
        try {
            if (isParentVisible && resumed && userVisible) {
                for (ParentVisibilityListener listener : listeners) {
                    listener.onVisibilityChanged(true);
                }
            } else {
                for (ParentVisibilityListener listener : listeners) {
                    listener.onVisibilityChanged(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_liq;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //选中下标的下标
        int position = getArguments().getInt("position");
        try {
            // instanceof is false for a null parent, so a fragment with no HomeListFragment parent
            // is not registered.
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).addListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化标题数据
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.LiquidationHeatmap));
        titles.add(getResources().getString(R.string.LiquidationMap));
        //初始化Fragment数据
        new LastLiqHeatMap2Fragment();
        heatMapFragment = LastLiqHeatMap2Fragment.newInstance(position);
        fragments = new ArrayList<>();
        fragments.add(heatMapFragment);
        // This order must match titles: index 0 is the heat map and index 1 is the map.
        fragments.add(LiqMapFragment.newInstance());
        try {
            ListenerHub.setRefreshFlagListener(this);
            ListenerHub.setOptionToggleListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Resources resources = getResources();
        // getDimension returns pixels, truncated to int here. setupTabs applies these values with
        // COMPLEX_UNIT_PX.
        unselectedTextSize = (int) resources.getDimension(R.dimen.dp_14);
        selectedTextSize = (int) resources.getDimension(R.dimen.dp_16);
        if (MyApplication.isNightMode) {
            selectedTextColor = getResources().getColor(R.color.fff);
            unselectedTextColor = getResources().getColor(R.color.base_user_text);
        } else {
            selectedTextColor = getResources().getColor(R.color.OOO);
            unselectedTextColor = getResources().getColor(R.color.base_text_sub);
        }
        // The pager and tab strip are looked up in this fragment's own view.
        viewPager = getView().findViewById(R.id.liqViewpager);
        tabLayout = getView().findViewById(R.id.tab_liq);
        tabLayout.setupWithViewPager(viewPager);
        LiqPagerAdapter pagerAdapter = new LiqPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 1 keeps both pages alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAllSwipeEnabled(false);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the pager's own touch handling run.
                return false; //不消费触摸事件
            }
        });
        // Must come after the adapter is attached so that the tabs it styles already exist.
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Mirrors the registration in initData so the parent stops holding this fragment.
            if (getParentFragment() instanceof HomeListFragment) {
                ((HomeListFragment) getParentFragment()).removeListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * TabTitle封装
     */
    class TabTitleHolder {
        /**
         * Points to the R.id.title text inside the tab_text custom view.
         */
        TextView titleView;

        TabTitleHolder(View view) {
            titleView = view.findViewById(R.id.title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only clears the flag and notifies no one. Listeners hear about the change at the
        // next parent or user-visibility event.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

    }

    /**
     * Child pages register here to receive the combined visibility signal.
     */
    public void addListener(ParentVisibilityListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        try {
            // Same three-way test as onVisibilityChanged, so whichever event comes last decides
            // the signal.
            if (isVisibleToUser && resumed && parentVisible) {
                for (ParentVisibilityListener listener : listeners) {
                    listener.onVisibilityChanged(true);
                }
            } else {
                for (ParentVisibilityListener listener : listeners) {
                    listener.onVisibilityChanged(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removing a listener that is not in the list leaves the list unchanged.
     */
    public void removeListener(ParentVisibilityListener listener) {
        listeners.remove(listener);
    }

}
