/*
 * Serves a fixed list of fragments as ViewPager pages. Each page title is taken from tabList at
 * the same index.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragmentList;
    public List<String> tabList;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> tabList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * tabList needs at least as many entries as fragmentList. getCount reads only fragmentList, so
     * a shorter title list throws in getPageTitle.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position);
    }

    // Pager state is not saved
    @Override
    public Parcelable saveState() {
        return null;
    }
}
