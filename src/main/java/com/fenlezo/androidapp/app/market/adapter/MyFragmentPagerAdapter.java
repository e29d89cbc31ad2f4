/*
 * Pages a fixed array of fragments and keeps a cache, keyed by position, of the fragment instances
 * actually attached. instantiateItem stores whatever the base class returns, which can be a
 * fragment the FragmentManager already held rather than the array entry. destroyItem drops that
 * entry, so getCachedFragment returns null for positions that are not currently instantiated.
 * saveState returns null, so the adapter saves no page state of its own.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;

    private SparseArray<Fragment> fragmentCache = new SparseArray<>();

    public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public Fragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }

    @Override
    public Parcelable saveState(){
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object){
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container,position);
        fragmentCache.put(position,fragment);
        return fragment;
    }
}
