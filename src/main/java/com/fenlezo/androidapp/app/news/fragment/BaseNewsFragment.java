/*
 * Hosts the news section: a TabLayout bound to a ViewPager of child fragments, a search button,
 * and a fan-out of visibility changes to registered listeners. initData builds the fragment and
 * title lists in matching order and wraps them in NewsPagerAdapter. It then binds the tabs to the
 * pager and calls setupTabs, which restyles the tabs that setupWithViewPager created. Tab
 * selection callbacks swap title size and colour. onResume and setUserVisibleHint combine two
 * flags to tell listeners, such as FlashFragment, whether the section is visible.
 */
package com.fenlezo.androidapp.app.news.fragment;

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

import com.fenlezo.androidapp.app.news.adapter.NewsPagerAdapter;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.VisibilityCallback;
import app.news.presenter.NewsPresenter;
import app.util.ClickThrottle;

/**
 * 新闻
 */
public class BaseNewsFragment extends BaseFragment<NewsPresenter> {

    /**
     * Assigned when onCreateView binds the fragment, and cleared again by unbind in onDestroyView.
     */
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Found through the activity rather than this fragment's view in initData, so the ids must be
     * unique in the activity's view hierarchy.
     */
    private HomeListViewPager viewPager;


    private TabLayout tabLayout;


    private Unbinder unbinder;

    private List<Fragment> fragments;
    private List<String> titles;

    private NewsPagerAdapter newsPagerAdapter;


    /**
     * Wraps the title TextView of a tab's custom view inflated from tab_text; a new holder is
     * built on every use, so it keeps nothing between tabs.
     */
    class TabViewHolder {
        TabViewHolder(View tabView) {
            titleView = tabView.findViewById(R.id.title);
        }

        TextView titleView;
    }

    /**
     * Holds only the most recent holder; the setup loop and each tab callback overwrite it.
     */
    private TabViewHolder currentTab = null;

    /**
     * tab字体大小相关
     */
    private int unselectedTextSize = 14;
    /**
     * These defaults are treated as pixel sizes and stay in effect only if the dimension lookup in
     * initData throws.
     */
    private int selectedTextSize = 16;
    /**
     * Set in initData from the night-mode flag; it must be set before setupTabs applies it.
     */
    private int selectedColor;

    /**
     * tab的选中设置
     */
    private void setupTabs() {
        // Expects a tab at every title index; getTabAt returns null for a missing index and
        // setCustomView would then throw.
        for (int i = 0; i < titles.size(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_text);
            currentTab = new TabViewHolder(tab.getCustomView());
            currentTab.titleView.setText(String.valueOf(titles.get(i)));
            // Only index 0 is styled as selected here, matching the pager's first page. The other
            // titles keep the tab_text layout's own look until a tab is first unselected.
            if (i == 0) {
                currentTab.titleView.setSelected(true);

                currentTab.titleView.setTextColor(selectedColor);
                try {
                    currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Selecting a tab enlarges and colours its title and moves the pager to that position.
        // Unselecting reverts to the unselected size and the market_tab_no_s colour. Reselecting
        // does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTab = new TabViewHolder(tab.getCustomView());

                    currentTab.titleView.setSelected(true);
                    try {
                        currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentTab.titleView.setTextColor(selectedColor);
                    viewPager.setCurrentItem(tab.getPosition());


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTab = new TabViewHolder(tab.getCustomView());

                    currentTab.titleView.setSelected(false);
                    currentTab.titleView.setTextColor(getResources().getColor(R.color.market_tab_no_s));
                    try {
                        currentTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);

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

    public static BaseNewsFragment newInstance() {
        Bundle args = new Bundle();
        BaseNewsFragment fragment = new BaseNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_pager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Resources resources = getResources();

        try {
            // getDimensionPixelOffset turns dp into whole pixels for this screen; at density 2.0,
            // dp_14 gives 28. This matches the COMPLEX_UNIT_PX used when the sizes are applied.
            unselectedTextSize = resources.getDimensionPixelOffset(R.dimen.dp_14);
            selectedTextSize = resources.getDimensionPixelOffset(R.dimen.dp_16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Night mode chooses both the selected title colour and the search icon variant.
        if (MyApplication.isNightMode) {
            selectedColor = getResources().getColor(R.color.fff);
            ivSearch.setImageResource(R.mipmap.search_coin_n);
        } else {
            selectedColor = getResources().getColor(R.color.OOO);
            ivSearch.setImageResource(R.mipmap.search_coin_w);
        }

        viewPager = getActivity().findViewById(R.id.newsPager);
        tabLayout = getActivity().findViewById(R.id.tl_news);

        //fragment List
        fragments = new ArrayList<>();

        fragments.add(RecommendFragment.newInstance());

        // Flash is added only for regions CN and TW, at index 1 in both lists, so fragments and
        // titles stay aligned. For any other region, index 1 is News.
        if (userInfo.getRegion().equals("CN") || userInfo.getRegion().equals("TW")) {

            fragments.add(FlashFragment.newInstance());
        }
        fragments.add(NewsFragment.newInstance());

        //Tab标题
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.Recommended));
        if (userInfo.getRegion().equals("CN") || userInfo.getRegion().equals("TW")) {


            titles.add(getResources().getString(R.string.Flash));
        }
        titles.add(getResources().getString(R.string.News));

        //ViewPager adapter
        newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), fragments, titles);

        //最多缓存页面
        if (userInfo.getRegion().equals("CN") || userInfo.getRegion().equals("TW")) {
            // With three pages a limit of 2 keeps every other page alive from any position; with
            // two pages a limit of 1 does the same.
            viewPager.setOffscreenPageLimit(2);
        } else {
            viewPager.setOffscreenPageLimit(1);

        }

        //给ViewPager设置适配器
        viewPager.setAdapter(newsPagerAdapter);

        //TabLayout 指示器
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which creates the tabs this method restyles.
        setupTabs();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here assigns ivSearch and wires its click to onIvSearch through
        // BaseNewsFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use makes a repeated onDestroyView skip unbind, which would
        // otherwise throw "Bindings already cleared."
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @OnClick(R.id.iv_search)
    public void onIvSearch() {
        // When the throttle reports a repeated click, the tap is dropped so rapid taps don't open
        // several search screens.
        if (ClickThrottle.isRepeatDefault()) {
            return;
        }
        startActivity(new Intent(getActivity(), NewsSearchActivity.class));
    }

    /**
     * Visibility is reported as true only when the fragment is both resumed and marked visible to
     * the user.
     */
    private boolean resumed = false;
    private boolean userVisible = false;
    private List<VisibilityCallback> visibilityListeners = new ArrayList<>();


    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume notifies all listeners of the current userVisible value, even when it has
        // not changed.
        resumed = true;
        if (userVisible) {
            for (VisibilityCallback listener : this.visibilityListeners) {
                listener.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityCallback listener : visibilityListeners) {
                listener.onVisibilityChanged(false);
            }
        }
    }

    public void addVisibilityListener(VisibilityCallback listener) {
        visibilityListeners.add(listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;
        // Any call where either flag is false notifies false. For example, a visible hint that
        // arrives before resume first sends false, and the later onResume sends true.
        if (resumed && userVisible) {
            for (VisibilityCallback listener : visibilityListeners) {
                listener.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityCallback listener : visibilityListeners) {
                listener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * FlashFragment calls this from onDestroyView, so a fragment whose view is gone stops
     * receiving callbacks.
     */
    public void removeVisibilityListener(VisibilityCallback listener) {
        visibilityListeners.remove(listener);
    }
}
