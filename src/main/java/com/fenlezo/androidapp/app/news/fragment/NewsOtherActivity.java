/*
 * Shows two tabs, Flash and News, over a ViewPager, each holding a fragment built with the same
 * "text" extra as its keyword. The "source" extra picks the page shown first. The titles list must
 * be filled and setupWithViewPager must have created the tabs before setupTabs runs, since
 * setupTabs gives each tab a custom title view and styles the first one. The tab listener then
 * swaps size and color between the selected and unselected titles and moves the pager to match.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlezo.androidapp.app.news.adapter.NewsPagerAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯跳转页面
 */

public class NewsOtherActivity extends BaseActivity {

    private List<String> titles;
    private List<Fragment> fragments;
    private NewsPagerAdapter pagerAdapter;
    private HomeListViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Pixel defaults that initViews replaces with the dp_14 and dp_16 dimensions when they exist.
     */
    private int selectedTextSize = 16;
    private int unselectedTextSize = 14;
    private int selectedTextColor;
    /**
     * Reassigned to whichever tab was last styled, so it does not always point at the selected
     * tab.
     */
    private TabHolder selectedHolder = null;

    /**
     * getTabAt(i) returns null for any index without a tab, so titles may not hold more entries
     * than the tabs that setupWithViewPager created.
     */
    private void setupTabs() {

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_text);
            selectedHolder = new TabHolder(tab.getCustomView());
            selectedHolder.titleView.setText(String.valueOf(titles.get(i)));

            // The first tab is styled as selected here because the selection listener is added
            // only after this loop.
            if (i == 0) {
                selectedHolder.titleView.setSelected(true);
                selectedHolder.titleView.setTextColor(selectedTextColor);
                try {
                    // The size is in raw pixels.
                    selectedHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getCustomView() != null) {
                    selectedHolder = new TabHolder(tab.getCustomView());
                    selectedHolder.titleView.setSelected(true);
                    try {
                        selectedHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectedHolder.titleView.setTextColor(selectedTextColor);
                    // Keeps the pager in step with a tapped tab; the reverse direction comes from
                    // setupWithViewPager.
                    viewPager.setCurrentItem(tab.getPosition());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if (tab.getCustomView() != null) {
                    selectedHolder = new TabHolder(tab.getCustomView());
                    selectedHolder.titleView.setSelected(false);
                    // Unselected titles use the market_tab_no_s color in both night and day mode;
                    // only the selected color depends on the mode.
                    selectedHolder.titleView.setTextColor(getResources().getColor(R.color.market_tab_no_s));
                    try {
                        selectedHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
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

    @Override
    protected void initViews() {

        //设置页面标题
        titleView.setTitle(getResources().getString(R.string.more));

        // intent
        String value = getIntent().getStringExtra("text");
        // Parsed by Integer.valueOf at the end of initViews, so it must be a decimal page index: 0
        // for Flash and 1 for News, matching the order of fragments.
        String order = getIntent().getStringExtra("source");

        Resources r = getResources();
        try {
            //Keep the default sizes if the dimensions are missing
            unselectedTextSize = r.getDimensionPixelOffset(R.dimen.dp_14);
            selectedTextSize = r.getDimensionPixelOffset(R.dimen.dp_16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Night/day mode
        if (MyApplication.isNightMode) {
            selectedTextColor = getResources().getColor(R.color.fff);
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            selectedTextColor = getResources().getColor(R.color.OOO);
            titleView.setIvBackImg(R.mipmap.return_icon);
        }

        //初始化
        viewPager = findViewById(R.id.newsPager);
        tabLayout = findViewById(R.id.tl_news);
        fragments = new ArrayList<>();

        // Both pages receive the same keyword from the "text" extra.
        fragments.add(FlashOtherFragment.newInstance(value));
        fragments.add(NewsOtherFragment.newInstance(value));


        // 设置标题(先设置标题后初始化tab控件)
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.Flash));
        titles.add(getResources().getString(R.string.News));

        //Set up header adapter
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), fragments, titles);

        //Keep one page off-screen
        viewPager.setOffscreenPageLimit(1);

        // The tabs are created from the adapter's page titles, which is why titles is filled
        // before this point.
        viewPager.setAdapter(pagerAdapter);
        //Tablayout and ViewPager associate display
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        // Runs after setupTabs, so the listener restyles the tab that becomes selected; a missing
        // or non-numeric extra throws NumberFormatException.
        viewPager.setCurrentItem(Integer.valueOf(order));

    }

    @Override
    protected void initData() {
        // initViews looks views up with findViewById, so this layout must already be set when
        // initViews runs.
        setContentView(R.layout.activity_news_other);
    }

    /**
     * Wraps the title TextView of a tab's custom view; a new holder is made on each use.
     */
    class TabHolder {
        TextView titleView;

        TabHolder(View view) {
            // It must be the TextView id inside R.layout.tab_text.
            titleView = view.findViewById(R.id.title);
        }
    }

}
