/*
 * Hosts the app's main screen: a five-page pager (home, market, chart, news, settings at indexes 0
 * to 4) behind a bottom tab bar. Tab state is kept in step across the pager, the bound tab views,
 * a shared TabViewModel and the saved tab in userInfo. initViews does setup: it picks day or night
 * icons, may sync push tags, draws the saved tab, builds the pages and asks the presenter for app
 * config, whose answer in showAppConfig may raise an update dialog. Tab taps pass through
 * onViewClicked to updateTabUi and selectTab, and notification intents in onNewIntent can jump
 * straight to the market page or open a link.
 */
package com.fenlezo.androidapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ListenerHub;
import app.callback.VisibilityCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fenlezo.androidapp.app.home.fragment.HomeListFragment;
import com.fenlezo.androidapp.app.home.model.TabViewModel;
import com.fenlezo.androidapp.app.kline.fragment.KlineFragment;
import com.fenlezo.androidapp.app.market.adapter.MyFragmentPagerAdapter;
import com.fenlezo.androidapp.app.market.fragment.BaseMarketFragment;
import com.fenlezo.androidapp.app.news.fragment.BaseNewsFragment;
import com.fenlezo.androidapp.app.settings.SettingsFragment;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.ContentConfirmDialog;
import com.fenlezo.androidapp.view.UpdateDialog;
import com.telbetra.common.view.HomeListViewPager;
import com.telbetra.common.view.NoScrollViewPager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.xiandanxiaohai.AndroidBybt.R;

import util.StringUtils;

import app.view.AppConfigView;

import com.bumptech.glide.request.target.CustomTarget;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import app.presenter.UserPresenter;

import push.AlertNotifier;

import tags.TagStore;

import app.util.AppInfo;
import app.util.ClickThrottle;
import app.util.DateFormats;
import app.util.EventTracker;
import app.util.MainNavigator;
import app.util.NotificationUtils;

public class MainActivity extends BaseActivity<UserPresenter> implements AppConfigView, VisibilityCallback {

    /**
     * Sends push topic tags when a freshly fetched Firebase token arrives; the stored-token path
     * in initViews uses its own new AlertNotifier instead.
     */
    private AlertNotifier topicHelper = new AlertNotifier();

    /**
     * Page order is home, market, chart, news, settings; the tab indexes used in updateTabUi,
     * onViewClicked and onNewIntent depend on this order.
     */
    private Fragment[] fragments;
    /**
     * Set from the saved tab in initFragments and on every tab tap; the delayed pager jump in
     * initFragments reads it when the timer fires.
     */
    private int currentTab = 0;
    private NoScrollViewPager viewPager;
    /**
     * Bound views are nullable; updateTabUi and selectTab catch the exception a missing view would
     * raise, so a null view skips the rest of that redraw.
     */
    @BindView(R.id.ll_main_tab)
    @Nullable
    LinearLayout ll_main_tab;
    @BindView(R.id.ll_home)
    @Nullable
    LinearLayout ll_home;
    @BindView(R.id.ll_news)
    @Nullable
    LinearLayout ll_news;
    @BindView(R.id.ll_market)
    @Nullable
    LinearLayout ll_market;
    @BindView(R.id.ll_me)
    @Nullable
    LinearLayout ll_me;
    @BindView(R.id.ll_chart)
    @Nullable
    LinearLayout ll_chart;

    @BindView(R.id.tv_home)
    @Nullable
    TextView tv_home;
    @BindView(R.id.tv_news)
    @Nullable
    TextView tv_news;
    @BindView(R.id.tv_market)
    @Nullable
    TextView tv_market;
    @BindView(R.id.tv_me)
    @Nullable
    TextView tv_me;
    @BindView(R.id.tv_chart)
    @Nullable
    TextView tv_chart;

    @BindView(R.id.gif_home)
    @Nullable
    ImageView gif_home;
    @BindView(R.id.gif_news)
    @Nullable
    ImageView gif_news;
    @BindView(R.id.gif_market)
    @Nullable
    ImageView gif_market;
    @BindView(R.id.gif_me)
    @Nullable
    ImageView gif_me;
    @BindView(R.id.gif_chart)
    @Nullable
    ImageView gif_chart;
    /**
     * Kept so onNewIntent can reach the market page's already created fragment through
     * getCachedFragment(1).
     */
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Caps token fetch retries: after one failed retry the failure callback just returns.
     */
    private int firebaseRetryCount = 0;
    /**
     * 首次切到新闻栏，需要更新收藏信息
     */
    private boolean firstNewsTabVisit = true;
    /**
     * Idle tab icons, chosen by night mode in initViews; updateTabUi resets every tab to these
     * before animating the selected one.
     */
    private Drawable homeDrawable;
    private Drawable newsDrawable;
    private Drawable meDrawable;
    private Drawable marketDrawable;
    private Drawable chartDrawable;
    /**
     * Resource ids of the one-shot GIFs that selectTab plays on the chosen tab, also chosen by
     * night mode.
     */
    private int homeGifRes;
    private int marketGifRes;
    private int chartGifRes;
    private int newsGifRes;
    private int meGifRes;
    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * the toast.
     */
    private long lastBackPressTime = 0L;
    /**
     * 用一个ViewModel同步当前选中的tab
     */
    private TabViewModel tabViewModel;

    /**
     * Builds the five pages, attaches them to the pager and restores the saved tab.
     */
    private void initFragments() {
        HomeListFragment homeFragment = HomeListFragment.newInstance();
        BaseMarketFragment marketFragment = BaseMarketFragment.newInstance();
        BaseNewsFragment newsFragment = BaseNewsFragment.newInstance();
        fragments = new Fragment[]{homeFragment, marketFragment, KlineFragment.newInstance(), newsFragment, SettingsFragment.newInstance()};
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        currentTab = userInfo.getSavedTab();
        if (currentTab != 0) {
            // TimerTask runs on a background thread, so the pager change is posted back with
            // runOnUiThread; it happens 100 ms later, not at once. Tab 0 needs no jump because the
            // pager opens on page 0.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> viewPager.setCurrentItem(currentTab));
                }
            }, 100);
        }

    }

    /**
     * Resets all five tabs to idle icon, unselected label and clickable, then animates only the
     * tab given. For example, tab 2 selects the chart tab. A value outside 0 to 4 leaves every tab
     * idle.
     */
    private void updateTabUi(int tab) {
        try {
            gif_home.setImageDrawable(homeDrawable);
            gif_news.setImageDrawable(newsDrawable);
            gif_market.setImageDrawable(marketDrawable);
            gif_me.setImageDrawable(meDrawable);
            gif_chart.setImageDrawable(chartDrawable);
            tv_home.setSelected(false);
            tv_news.setSelected(false);
            tv_market.setSelected(false);
            tv_me.setSelected(false);
            tv_chart.setSelected(false);
            // Undoes the setClickable(false) that selectTab put on the previously chosen tab;
            // without it that tab could never be tapped again.
            ll_home.setClickable(true);
            ll_news.setClickable(true);
            ll_market.setClickable(true);
            ll_me.setClickable(true);
            ll_chart.setClickable(true);
            switch (tab) {
                case 0:
                    selectTab(ll_home, gif_home, tv_home, homeGifRes);
                    break;
                case 1:
                    selectTab(ll_market, gif_market, tv_market, marketGifRes);
                    break;
                case 2:
                    selectTab(ll_chart, gif_chart, tv_chart, chartGifRes);
                    break;
                case 3:
                    selectTab(ll_news, gif_news, tv_news, newsGifRes);
                    break;
                case 4:
                    selectTab(ll_me, gif_me, tv_me, meGifRes);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the notification prompt when userInfo asks for it, then calls
     * setPermissionPrompted(false) whether or not the dialog actually appeared.
     */
    private void checkPermissionPrompt() {
        if (userInfo.shouldShowPermissionPrompt()) {
            showPermissionDialog();
            userInfo.setPermissionPrompted(false);
        }
    }

    private void showPermissionDialog() {
        // No prompt when notifications are already on.
        if (NotificationUtils.isNotificationEnabled(this)) {
            return;
        }
        ContentConfirmDialog contentConfirmDialog = new ContentConfirmDialog(MainActivity.this,
                R.style.dialog,
                getString(R.string.me_notifications_on_hint),
                new ContentConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        // Only a confirm is handled here: it opens the app's settings page and
                        // closes the dialog.
                        if (confirm) {
                            openAppSettings();
                            dialog.dismiss();
                        }
                    }
                });
        contentConfirmDialog.show();
    }

    /**
     * Any failure to start a viewer for the link, such as no app handling it, is caught and only
     * printed.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this package's details page in system settings; NEW_TASK lets it start as its own
     * task.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Marks the label selected and makes the tab unclickable so tapping the active tab does
     * nothing, then loads the tab's GIF through Glide into a custom target that puts it on the
     * icon view.
     */
    private void selectTab(final LinearLayout layout, final ImageView gif, final TextView textView, int gifRes) {
        try {
            textView.setSelected(true);
            layout.setClickable(false);
            Glide.with(this)
                    .asGif()
                    .load(gifRes)
                    .into(new CustomTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> glideAnimation) {
                            // One loop: the animation plays a single time on selection instead of
                            // repeating.
                            resource.setLoopCount(1);
                            gif.setImageDrawable(resource);
                            resource.start();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } catch (OutOfMemoryError outOfMemoryError) {
            textView.setSelected(true);
            layout.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the update prompt. Confirm opens the download link. For a forced update the dialog
     * stays open and nothing is recorded, so the user cannot dismiss it. A non-forced confirm, or
     * any decline, closes it and stores the current time as the last prompt time.
     */
    private void showUpdateDialog(final String url, final Boolean isForce) {
        try {
            String content = getResources().getString(R.string.YourAppUpdateIt);
            UpdateDialog updateDialog = new UpdateDialog(MainActivity.this, R.style.dialog, content, isForce, new UpdateDialog.UpdateListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        if (!isForce) {
                            dialog.dismiss();
                            userInfo.setLastVersionPromptTime(DateFormats.now());
                        }
                    } else {
                        userInfo.setLastVersionPromptTime(DateFormats.now());
                        dialog.dismiss();
                    }
                }
            });
            updateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every registered listener sees each touch before normal dispatch, in the order it was added.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners return nothing, so none of them can consume the event; it always reaches super
        // afterwards.
        for (TouchListener it : touchListeners) {
            it.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles the app config result. The logo alert flag is forwarded first. Version strings are
     * reduced by AppInfo.versionNumber and compared as doubles, and a parse failure is caught, so
     * no dialog shows. Outside test mode the Android fields apply; in test mode the Google fields
     * apply.
     */
    @Override
    public void showAppConfig(AppConfigModel model) {
        try {
            ListenerHub.notifyToggle(model.getData().isLogoAlert());
            // need is true once more than 86,400,000 ms (24 hours) have passed since the stored
            // last check time; the product fits in an int.
            boolean need = DateFormats.now() - userInfo.getLastVersionCheckTime() > 24 * 60 * 60 * 1000;
            double update = Double.parseDouble(AppInfo.versionNumber(model.getData().getAndroidVersion() + ""));
            double local = Double.parseDouble(AppInfo.versionNumber(AppInfo.getVersionName(this) + ""));
            double google = Double.parseDouble(AppInfo.versionNumber(model.getData().getGoogleAndroidVersion() + ""));
            if (!MyApplication.isTestMode) {
                // For example, server 1.3 against local 1.2: with the alert flag on, a forced
                // update always shows, while a normal one shows only when need is true.
                if (update > local) {
                    if (model.getData().isAndroidAlert()) {

                        if (model.getData().isIsAndroidUpdate()) {
                            showUpdateDialog(model.getData().getAndroidDownloadURL(), true);
                        } else {
                            if (need) {
                                showUpdateDialog(model.getData().getAndroidDownloadURL(), false);
                            }
                        }
                    }
                }
            } else {
                // In test mode both the Google alert flag and a newer Google version are needed
                // before any dialog.
                if (model.getData().isGoogleAndroidAlert() && google > local) {
                    if (model.getData().isIsGoogleAndroidUpdate()) {
                        //强制更新
                        showUpdateDialog(model.getData().getGoogleAndroidDownloadURL(), true);
                    } else {
                        if (need) {
                            showUpdateDialog(model.getData().getGoogleAndroidDownloadURL(), false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes with no exit animation, matching the zero animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Moves the pager and flips only the home and market labels; icons, clickability and
     * tabViewModel are left as they were.
     */
    public void switchToTab(int tab) {
        viewPager.setCurrentItem(tab);
        tv_home.setSelected(false);
        tv_market.setSelected(true);
    }

    /**
     * The flag is inverted: show == true hides the bottom bar and false brings it back. initViews
     * registers this activity through ListenerHub.setVisibilityListener.
     */
    @Override
    public void onVisibilityChanged(boolean show) {
        if (show) {
            ll_main_tab.setVisibility(View.GONE);
        } else {
            ll_main_tab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects the layout from initData to be in place already, since it looks the pager up by id
     * here.
     */
    @Override
    protected void initViews() {
        Resources resources = getResources();
        if (MyApplication.isNightMode) {
            homeDrawable = resources.getDrawable(R.drawable.home_dark);
            newsDrawable = resources.getDrawable(R.drawable.news_dark);
            meDrawable = resources.getDrawable(R.drawable.me_dark);
            marketDrawable = resources.getDrawable(R.drawable.market_dark);
            chartDrawable = resources.getDrawable(R.drawable.chart_dark);
            homeGifRes = R.drawable.home_gif_n;
            marketGifRes = R.drawable.markets_gif_n;
            chartGifRes = R.drawable.chart_gif_n;
            newsGifRes = R.drawable.news_gif_n;
            meGifRes = R.drawable.user_gif_n;
        } else {
            homeDrawable = resources.getDrawable(R.drawable.home_light);
            newsDrawable = resources.getDrawable(R.drawable.news_light);
            meDrawable = resources.getDrawable(R.drawable.me_light);
            marketDrawable = resources.getDrawable(R.drawable.market_light);
            chartDrawable = resources.getDrawable(R.drawable.chart_light);
            homeGifRes = R.drawable.home_gif_w;
            marketGifRes = R.drawable.markets_gif_w;
            chartGifRes = R.drawable.chart_gif_w;
            newsGifRes = R.drawable.news_gif_w;
            meGifRes = R.drawable.user_gif_w;
        }

        ListenerHub.setVisibilityListener(this);

        viewPager = findViewById(R.id.main_viewpager);
        //上传推送tag
        try {
            // Push tags are synced only when MyApplication.isTestMode is set; the whole block is
            // inside try so a failure there does not stop the rest of setup.
            if (MyApplication.isTestMode) {

                String token = userInfo.getPushToken();
                // With no stored token, one is fetched from Firebase asynchronously; tags are sent
                // and the token saved only on success.
                if (StringUtils.isBlank(token)) {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                //获取失败时只重试一次
                                if (firebaseRetryCount < 1) {
                                    // this is the anonymous listener itself, so the retry reuses
                                    // the same success and failure handling.
                                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this);
                                    firebaseRetryCount++;
                                }
                                return;
                            }
                            String token = task.getResult();
                            Set<String> locales = TagStore.getGoogleTags();
                            Set<String> test = TagStore.getTags();
                            // Google tags go with flag true and the other tag set with false,
                            // using the new token.
                            topicHelper.notifyTags(token, locales, true);
                            topicHelper.notifyTags(token, test, false);
                            userInfo.saveToken(token);

                        }
                    });
                }else {
                    long lastCheck = userInfo.getLastTopicSyncTime();
                    // With a stored token, tags are re-sent at most every 21,600,000 ms (6 hours).
                    // The time is saved before sending, so a failed send waits for the next
                    // window.
                    if (DateFormats.now() - lastCheck > 6 * 60 * 60 * 1000) {
                        userInfo.setLastTopicSyncTime(DateFormats.now());
                        Set<String> locales = TagStore.getGoogleTags();
                        Set<String> test = TagStore.getTags();
                        AlertNotifier hlp = new AlertNotifier();

                        hlp.notifyTags(token, locales, true);
                        hlp.notifyTags(token, test, false);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Draws the saved tab before the pages exist and seeds tabViewModel with the same index so
        // anything watching it starts in agreement.
        updateTabUi(userInfo.getSavedTab());
        tabViewModel = ViewModelProviders.of(this).get(TabViewModel.class);
        tabViewModel.setData(userInfo.getSavedTab());
        initFragments();
        // A limit of 4 keeps all five pages alive (current plus four), which onNewIntent needs to
        // find the market page's view.
        viewPager.setOffscreenPageLimit(4);
        checkPermissionPrompt();
        // Requests app config; the result comes back through showAppConfig.
        presenter.loadSysConfig();
        StartupHelper.init();
        try {
            // Keeps the screen awake while this window is showing, if the user setting is on.
            if (userInfo.isKeepScreenOn()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code 666 from a child activity reopens the main screen through MainNavigator.
        if (resultCode == 666) {
            MainNavigator.openMainActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disables the enter animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Back needs two presses within 2000 ms to exit. For example, a press at 10,000 ms shows the
     * toast; another at 11,500 ms (1,500 apart) finishes and ends the process, but one at 12,500
     * ms (2,500 apart) only shows the toast again. Back is always consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(this, getResources().getString(R.string.exit), Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // A missing bundle or sourceType raises an exception that the catch below absorbs, so
            // the intent is ignored.
            Bundle bundle = intent.getBundleExtra("fragment_datas");
            String source = bundle.getString("sourceType");
            if (ll_market != null && source.equals("2") || source.equals("3") || source.equals("12")) {
                if (ll_market != null) {
                    updateTabUi(1);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(1);
                    // The fragment or its view may not exist yet, so the inner market pager is
                    // switched only when both are present.
                    Fragment fragment = pagerAdapter.getCachedFragment(1);
                    if (fragment != null && fragment.getView() != null) {
                        HomeListViewPager viewpager = fragment.getView().findViewById(R.id.marketViewpager);
                        // Source 12 opens the second inner market page; sources 2 and 3 open the
                        // first.
                        if (source.equals("12")) {
                            viewpager.setCurrentItem(1);
                        } else {
                            viewpager.setCurrentItem(0);
                        }
                    }
                }
                // Records that the app was opened from a notification, only when the tracker
                // exists.
                EventTracker tracker = appHelper;
                if (tracker != null) {
                    tracker.trackPage("app_start_notification", false);
                }
            }
            // Source 10 opens the pushed link, skipped when it is null or empty.
            if (source.equals("10")) {
                String url = bundle.getString("adPushUrl");
                if (!TextUtils.isEmpty(url)) {
                    openUrl(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Each tab tap updates the view model, currentTab, the pager (with no scroll animation) and
     * the tab bar, in that order. Repeat taps on the same id within the throttle window are
     * dropped.
     */
    @OnClick({R.id.ll_home, R.id.ll_news, R.id.ll_market, R.id.ll_me, R.id.ll_chart})
    public void onViewClicked(View view) {
        try {
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_home:
                    tabViewModel.setData(0);
                    currentTab = 0;
                    viewPager.setCurrentItem(currentTab, false);
                    updateTabUi(0);
                    break;
                case R.id.ll_news:
                    tabViewModel.setData(3);
                    currentTab = 3;
                    viewPager.setCurrentItem(currentTab, false);
                    // Notifies favorites only on the first news visit in this activity, and not
                    // when news was already the saved tab.
                    if (firstNewsTabVisit && userInfo.getSavedTab() != 3) {
                        ListenerHub.notifyFavorite(true);
                        firstNewsTabVisit = false;
                    }
                    updateTabUi(3);
                    break;
                case R.id.ll_market:
                    tabViewModel.setData(1);
                    currentTab = 1;
                    viewPager.setCurrentItem(currentTab, false);
                    // Forwards the stored market notify flag, then clears it, so the switch notice
                    // is true at most once until the flag is set again.
                    ListenerHub.notifySwitch(userInfo.isMarketNotifyOn());
                    userInfo.setMarketNotify(false);
                    updateTabUi(1);
                    break;
                case R.id.ll_me:
                    tabViewModel.setData(4);
                    currentTab = 4;
                    viewPager.setCurrentItem(currentTab, false);
                    updateTabUi(4);
                    break;
                case R.id.ll_chart:
                    tabViewModel.setData(2);
                    currentTab = 2;
                    viewPager.setCurrentItem(currentTab, false);
                    updateTabUi(2);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Sets the layout that holds the tab bar and the main pager.
        setContentView(R.layout.activity_main2);
    }

    @Override
    protected UserPresenter initPresenter(UserPresenter presenter) {
        // Ignores the argument and always builds a new UserPresenter.
        return new UserPresenter();
    }

    /**
     * Implemented by code that wants to see raw touches; register it through addTouchListener.
     */
    public interface TouchListener {
        void onTouchEvent(MotionEvent motionEvent);
    }

}
