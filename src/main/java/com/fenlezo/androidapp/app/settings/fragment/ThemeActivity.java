/*
 * Lets the user choose a light or dark appearance. On opening, the selected drawable is placed on
 * the row that matches NightModeManager's current state. Tapping a row saves the choice through
 * appSettings and records tracking events. If the choice differs from the manager's current mode,
 * the activity switches AppCompat's default night mode, updates the manager, starts SplashActivity
 * in a new task and kills the current process so the theme applies from a fresh start.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.SplashActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.NightModeManager;
import com.xiandanxiaohai.AndroidBybt.R;

        public class ThemeActivity extends BaseActivity {
            @BindView(R.id.iv_Light)
            @Nullable
            ImageView iv_Light;
            @BindView(R.id.iv_Dark)
            @Nullable
            ImageView iv_Dark;
            @BindView(R.id.rl_Light)
            @Nullable
            RelativeLayout rlLight;
            @BindView(R.id.rl_Dark)
            @Nullable
            RelativeLayout rlDark;
            /**
             * Icons are chosen by the current night flag so the selection mark stays visible
             * against the active theme.
             */
            private Drawable selectedDrawable;
            private Drawable unselectedDrawable;
            private NightModeManager themeManager;

            @Override
            protected void onCreate(Bundle savedInstanceState) {


                super.onCreate(savedInstanceState);
            }

            @Override
            protected void initLayout() {
                setContentView(R.layout.activity_theme);
            }

            @Override
            protected void initViews() {
                titleView.setTitle(R.string.Appearance);
                if(MyApplication.isNightMode) {
                    selectedDrawable = getResources().getDrawable(R.mipmap.coin_re_select_n);
                    unselectedDrawable = getResources().getDrawable(R.mipmap.weixuanzhong_w);
                    titleView.setIvBackImg(R.mipmap.return_icon_n);
                }
                else {
                    selectedDrawable = getResources().getDrawable(R.mipmap.coin_re_select_w);
                    unselectedDrawable = getResources().getDrawable(R.mipmap.weixuanzhong_b);
                    titleView.setIvBackImg(R.mipmap.return_icon);
                }
                themeManager = NightModeManager.getInstance();
                // Shows the state that NightModeManager holds; updateThemeIcon also saves that
                // state back through appSettings.
                if (themeManager.isNightMode())
                    updateThemeIcon(1);
                else
                    updateThemeIcon(0);
            }
            /**
             * 0 means light and 1 means dark. Both icons are cleared first so only one row ever
             * shows the selected drawable; any other value clears both and saves nothing.
             */
            private void updateThemeIcon(int position) {
                iv_Dark.setImageDrawable(null);
                iv_Light.setImageDrawable(null);
                switch (position) {
                    case 0:
                        iv_Light.setImageDrawable(selectedDrawable);
                        appSettings.saveNightMode(false);
                        break;
                    case 1:
                        iv_Dark.setImageDrawable(selectedDrawable);
                        appSettings.saveNightMode(true);
                        break;
                }
            }

            @Optional
            @OnClick({R.id.rl_Light, R.id.rl_Dark})
            public void onViewClicked(View view) {
                switch (view.getId()) {

                    case R.id.rl_Light:
                        try {
                            updateThemeIcon(0);

                            // The tracking calls have their own try, so a tracking failure cannot
                            // stop the theme switch below.
                            try {
                                if (appHelper != null) {
                                    appHelper.trackPage("me_appearance_day",false);
                                    appHelper.trackPage("app_exit",false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Restarts only when the mode actually changes; tapping the already
                            // active row just refreshes the icon and tracks.
                            if (themeManager.isNightMode()) {
                                // Activate day mode and restart application
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                themeManager.setNightMode(false);
                                Intent intent = new Intent(this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                // The new task is started first and then this process ends, so the
                                // app comes back through SplashActivity under the new night mode.
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rl_Dark:
                        try {
                            updateThemeIcon(1);

                            try {
                                if (appHelper != null) {
                                    appHelper.trackPage("me_appearance_night",false);
                                    appHelper.trackPage("app_exit",false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Mirror of the light branch: restart only if the app is not already
                            // in night mode.
                            if (!themeManager.isNightMode()) {
                                // Activate night mode and restart application
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                themeManager.setNightMode(true);
                                Intent intent = new Intent(this, SplashActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        }
