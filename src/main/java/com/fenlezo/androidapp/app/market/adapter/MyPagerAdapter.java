/*
 * Pages a list of fragments, taking each page's title from the titles list at the same index.
 * Because the page count comes from fragments alone, titles must hold at least as many entries.
 * saveState returns null, so the adapter saves no page state.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Parcelable saveState(){
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount(){
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position){
        return fragments.get(position);
    }

}
