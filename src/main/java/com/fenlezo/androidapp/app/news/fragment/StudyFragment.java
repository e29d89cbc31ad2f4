/*
 * Fragment that inflates fragment_study through BaseFragment, binds its views with ButterKnife
 * and, in initData, picks a background color string from the night-mode flag.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.news.presenter.NewsPresenter;

public class StudyFragment extends BaseFragment<NewsPresenter> {

    Unbinder unbinder;


    private String backgroundColor;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected NewsPresenter createPresenter(NewsPresenter presenter) {
        return new NewsPresenter();
    }

    @Override
    protected void initData(Bundle b) {
        // Night mode selects the dark value and any other state the light one; the choice is made
        // once per initData call, so a later mode switch does not change it.
        if (MyApplication.isNightMode) {
            backgroundColor = "#23252E";
        } else {
            backgroundColor = "#EBEBEB";
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(StudyFragment.this, view);
        return view;
    }

    /**
     * 该方法在fragment可见状态发生变化的时候回调
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards the hint; this fragment keeps no visibility state of its own.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
