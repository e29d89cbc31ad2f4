/*
 * Serves a fixed list of fragments and their tab titles to a pager. Both lists are given to the
 * constructor and kept by reference, so later changes to them show through. Position i pairs
 * fragments.get(i) with titles.get(i).
 */
package com.fenlezo.androidapp.app.news.adapter;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    /**
     * The count comes from this list, so titles needs at least as many entries, or getPageTitle
     * throws IndexOutOfBoundsException.
     */
    public List<Fragment> fragments;

    public NewsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Returns the size of the fragment list as given; an empty list shows no pages.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself rather than creating a new fragment for each call.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles by the same position as fragments.
        return titles.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returns null, so this adapter adds no saved state for the pager to restore.
        return null;
    }

}
