/*
 * Base screen for the app's activities. onCreate sets the status-bar style, registers the activity
 * with ActivityHelper and loads the shared AppPreferences and EventTracker. It then gets a
 * presenter through initPresenter and createPresenter and attaches it, and runs initData,
 * ButterKnife binding, title-bar wiring and initViews in that order. onDestroy detaches the
 * presenter and unbinds the views. checkLogin either refreshes the session through AppHolder or
 * opens UserActivity, and every screen gets paired enter and exit animations.
 */
package com.fenlezo.androidapp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.telbetra.common.widget.TitleView;
import com.xiandanxiaohai.AndroidBybt.R;

import config.EnvironmentConfig;
import config.LanguageWrapper;

import app.settings.ActivityHelper;
import app.settings.AppPreferences;
import app.settings.PermissionHelper;

import me.weishu.reflection.Reflection;

import mvp.BasePresenter;
import base.BaseView;

import app.util.AppHolder;
import app.util.EventTracker;

/**
 * Activity基类
 **/
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected MyApplication                  app;
    protected ActivityHelper                 activityHelper; // Activities管理
    protected EventTracker                   appHelper;
    /**
     * Holds the same presenter as mPresenter; setPresenter writes both, so subclasses can read
     * either name.
     */
    protected P                              presenter;

    public Context                           context;
    /**
     * Looked up by R.id.title after binding; null when the layout has no such view, and then no
     * back button is wired.
     */
    protected TitleView          titleView;
    private Unbinder                         unbinder;

    protected Vibrator                       vibrator;
    protected AppPreferences                 userInfo;
    // the same settings store and tracker under the names subclasses read them by
    protected AppPreferences                 settings, preferences, appSettings, prefs, configStore, chartLocale;
    protected EventTracker                   eventTracker;
    protected P                              mPresenter;
    protected TitleView                      titleBar;

    /**
     * Runs last in onCreate, after ButterKnife binding and title-bar setup, so bound views and
     * titleView are ready here.
     */
    protected abstract void initViews();

    /** Sets the screen's layout; screens override it, some under the name initLayout. */
    protected void initData() {
        // initData runs before ButterKnife.bind, so the content view has to be set by this point
        // or binding finds no views.
        initLayout();
    }

    protected void initLayout() {
    }

    @Override
    public void checkLogin() {
        // Both checks must pass: a signed-in user with an empty refresh token still goes to
        // UserActivity instead of a refresh.
        if (userInfo.isLogin() && !TextUtils.isEmpty(userInfo.getRefreshToken())) {
            AppHolder.refresh();
        } else {
            openActivity(UserActivity.class);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the configured language before attaching it, so
        // resources resolve in that locale from the start.
        super.attachBaseContext(LanguageWrapper.wrap(newBase, EnvironmentConfig.getLanguage()));
        Reflection.unseal(newBase);
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation for every finish, including the title bar's back button; it pairs with
        // the enter animation set in onCreate.
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.out_to_left);
    }

    protected P initPresenter(P presenter) {
        // Delegates to createPresenter so subclasses can supply a presenter by overriding either
        // method; the argument is the current field value, null unless a subclass set it first.
        return createPresenter(presenter);
    }

    /** Screens supply their presenter here; initPresenter hands it on. */
    protected P createPresenter(P presenter) {
        return presenter;
    }

    @Override
    public void showError(String error) {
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

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter is attached before initData, ButterKnife binds after
        // initData, and initViews runs last once views and the title bar are ready. Any exception
        // is rethrown, so a screen is never left half set up without notice.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_from_right, R.anim.activity_bottom_silent);
        try {

            // setSystemUiVisibility replaces the whole flag set, so day mode gets dark status-bar
            // icons and night mode goes back to layout-stable only.
            if (MyApplication.isNightMode) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // Autofill is switched off for this window and its children only on API 27 and above;
            // older devices skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }

            // Activities管理
            activityHelper = ActivityHelper.getInstance();
            activityHelper.addActivity(this);

            app = MyApplication.getInstance();
            context = this;

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            userInfo = app.getPreferences();
            // Every alias refers to the same AppPreferences object as userInfo, so a write through
            // any name is seen through all of them.
            settings = preferences = appSettings = prefs = configStore = chartLocale = userInfo;
            appHelper = EventTracker.getInstance(BaseActivity.this);
            eventTracker = appHelper;

            presenter = initPresenter(presenter);
            if (presenter != null) {
                // Attached before initData so the presenter can already be used there;
                // setPresenter copies it into mPresenter.
                presenter.attachView(this);
                setPresenter(presenter);
            }

            initData();

            unbinder = ButterKnife.bind(this);

            titleView = findViewById(R.id.title);
            titleBar = titleView;

            if (titleView != null) {
                titleView.setLeftButton(new TitleView.LeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseActivity.this.finish();
                    }
                });
            }

            initViews();
        } catch (Exception exp) {
            // Wrapping keeps the original exception as the cause, so a failed setup still crashes
            // the screen with the real error in the trace.
            throw new RuntimeException(exp);
        }
    }

    @Override
    protected void onDestroy() {
        try {

            // super runs first, then the presenter is detached and the views unbound; any
            // exception here, including one from unbind, is printed rather than thrown.
            super.onDestroy();
            if (presenter != null) {
                presenter.detachView();
            }

            unbinder.unbind();

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public boolean isActive() {
        // False as soon as finishing starts, not only after destruction, so callers can skip
        // screens that are on their way out.
        return !isDestroyed() && !isFinishing();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionHelper sees the result before the framework does, for every request code.
        PermissionHelper.onPermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
