/*
 * Base for child fragments, with the same lifecycle as BaseFragment. onCreate takes the presenter
 * from initPresenter and reads AppPreferences, and onCreateView inflates getLayoutId under the day
 * or night theme. onViewCreated attaches the presenter and then calls initData, and the presenter
 * is marked inactive with the view and detached on destroy. Unlike BaseFragment it keeps a single
 * presenter field and has no tracker or alias fields, and its checkLogin does nothing.
 */
package com.fenlezo.androidapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xiandanxiaohai.AndroidBybt.R;

import app.settings.AppPreferences;

import mvp.BasePresenter;
import base.BaseView;

/**
 * 子 Fragment 基类
 */
public abstract class BasePagerFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P                  presenter;
    protected AppPreferences     userInfo;
    protected MyApplication      app;
    public BaseActivity          baseActivity;
    private FragmentActivity     activity;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void checkLogin() {

    }

    protected P initPresenter(P presenter) {
        // Returns its argument unchanged, null on a fresh fragment; subclasses override it to
        // supply a presenter.
        return presenter;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showError(String error) {
        if (error.contains(getString(R.string.net_error))) {
            error.contains("");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast fails on attach.
        activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter(presenter);

        app = MyApplication.getInstance();
        // Requires MyApplication.getInstance() to return an instance by the time a child fragment
        // is created.
        userInfo = app.getPreferences();
        baseActivity = getBaseActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), MyApplication.isNightMode ? R.style.AppThemeN : R.style.AppThemeW);

        View view;
        // Returning 0 from getLayoutId falls back to Fragment's own onCreateView.
        if (getLayoutId() != 0) {
            view = inflater.cloneInContext(contextThemeWrapper).inflate(getLayoutId(), null);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter stays attached across view recreation; onViewCreated attaches it again for
        // the new view.
        if (presenter != null && presenter.isActive()) {
            presenter.setActive(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
            setPresenter(presenter);
        }

        // initData runs after the presenter is attached, once for each created view.
        initData(savedInstanceState);
    }
}
