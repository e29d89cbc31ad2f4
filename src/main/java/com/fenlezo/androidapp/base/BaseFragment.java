/*
 * Base for content fragments. onCreate gets the presenter through initPresenter and
 * createPresenter and loads the shared AppPreferences and EventTracker. onCreateView inflates
 * getLayoutId under the day or night theme, and onViewCreated attaches the presenter before
 * calling initData. The presenter is marked inactive when the view goes and detached when the
 * fragment is destroyed, so one presenter can serve several views. checkLogin either refreshes the
 * session through AppHolder or opens UserActivity.
 */
package com.fenlezo.androidapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.xiandanxiaohai.AndroidBybt.R;

import app.settings.AppPreferences;

import mvp.BasePresenter;
import base.BaseView;

import app.util.AppHolder;
import app.util.EventTracker;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P                  presenter;
    protected AppPreferences     userInfo;
    protected EventTracker       appHelper;
    // the same settings store, tracker and presenter under the names subclasses read them by
    protected AppPreferences     appPreferences, appConfig, configStore, settings, userSession;
    protected EventTracker       eventTracker;
    protected P                  mPresenter;

    /**
     * Host activity cast to BaseActivity in onCreate; the cast throws ClassCastException if the
     * host is another activity type.
     */
    public BaseActivity          baseActivity;
    protected FragmentActivity   activity;

    /**
     * Returning 0 skips inflation and falls back to Fragment's own onCreateView.
     */
    protected abstract int getLayoutId();

    /**
     * Called at the end of onViewCreated, after the presenter is attached, once for each created
     * view.
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void checkLogin() {
        if (userInfo.isLogin() && !TextUtils.isEmpty(userInfo.getRefreshToken())) {
            AppHolder.refresh();
        } else {
            openActivity(UserActivity.class);
        }
    }

    protected P initPresenter(P presenter) {
        // The argument is the current presenter field, null on a fresh fragment; overriding
        // createPresenter is how subclasses supply one.
        return createPresenter(presenter);
    }

    /** Screens supply their presenter here; initPresenter hands it on. */
    protected P createPresenter(P presenter) {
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

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void stopRefresh() {
    }

    /** Server code 40000: refresh the sign-in silently, or ask for it when there is none. */
    @Override
    public void onSessionExpired() {
        checkLogin();
    }

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
        this.mPresenter = presenter;
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));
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
        mPresenter = presenter;

        MyApplication myApplication = MyApplication.getInstance();
        // Without an application instance the preference fields stay null.
        if (myApplication != null) {
            userInfo = myApplication.getPreferences();
            appPreferences = appConfig = configStore = settings = userSession = userInfo;
        }
        baseActivity = getBaseActivity();

        appHelper = EventTracker.getInstance(baseActivity);
        eventTracker = appHelper;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with this theme wrapper makes the layout use the day or night theme
        // chosen by MyApplication.isNightMode instead of the activity's theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), MyApplication.isNightMode ? R.style.AppThemeN : R.style.AppThemeW);

        View view;
        if (getLayoutId() != 0) {
            // Inflated with a null parent, so the root view's layout_ attributes are not resolved
            // against container.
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

        // Only flags the presenter inactive; it stays attached, and onViewCreated attaches it
        // again when a new view is made.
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

        initData(savedInstanceState);
    }
}
