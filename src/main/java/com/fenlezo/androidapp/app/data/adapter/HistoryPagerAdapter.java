/*
 * Supplies the fragments and tab titles of a ViewPager from two lists given by the caller. getItem
 * returns the listed fragment when present; otherwise it builds one of four history fragments by
 * position.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenlezo.androidapp.app.data.fragment.HrAllFragment;
import com.fenlezo.androidapp.app.data.fragment.HrAnnouncentFragment;
import com.fenlezo.androidapp.app.data.fragment.HrLargeOrderFragment;
import com.fenlezo.androidapp.app.data.fragment.HrWhaleFragment;

import java.util.List;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;
    public HistoryPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so titles must hold at least as many entries
        // for getPageTitle.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            return fragment;
        }

        // Only reached for a null list entry; positions past 3 return null.
        switch (position) {
            case 0:
                return HrAllFragment.newInstance();
            case 1:
                return HrLargeOrderFragment.newInstance();
            case 2:
                return HrWhaleFragment.newInstance();
            case 3:
                return HrAnnouncentFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the ViewPager no adapter state to restore.
        return null;
    }
}
