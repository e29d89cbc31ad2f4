/*
 * Pager adapter whose page count and fragments come from one list and whose tab labels come from a
 * parallel list; setPages replaces both together.
 */
package com.fenlezo.androidapp.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of pages and their tab titles (pages and titles share indexes).
 */
public class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> pages = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CustomFragmentStatePagerAdapter(FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older setUserVisibleHint callbacks for the
        // visible page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * The lists are stored as passed, not copied, and titles needs at least as many entries as
     * pages or getPageTitle throws.
     */
    public void setPages(List<Fragment> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
