/*
 * Sets up process-wide state when the app starts and tracks whether any activity is visible.
 * onCreate publishes the static instance and context, then runs setup in a fixed order: WebView
 * data suffix, push and environment setup, locale and theme, a persisted device id, one-time
 * default alert and chart-indicator settings, and upgrades of older saved settings. Last, it
 * schedules a timer that builds notification channels and may sync alert settings after three
 * seconds. The activity lifecycle callbacks keep a started-activity counter and the current
 * activity, reporting app exit and return through the event tracker. Most settings go through the
 * lazily cached preferences object.
 */
package com.fenlezo.androidapp.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.fenlezo.androidapp.view.NightModeManager;
import com.xiandanxiaohai.AndroidBybt.R;

import analytics.AnalyticsInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.settings.AppPreferences;

import push.AlertNotifier;

import app.push.PushManager;

import config.EnvironmentConfig;
import config.StringKeys;

import util.CustomSounds;
import app.util.IndicatorConfigs;
import app.util.DateFormats;
import app.util.EventTracker;

import sdk.AppResources;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means nothing is
     * visible, and the 0→1 and 1→0 transitions drive the return and exit events.
     */
    private int startedActivityCount;

    private AppPreferences preferences;

    /**
     * Set in onCreate and null before then, so getInstance and getContext only return values once
     * the application has been created.
     */
    private static MyApplication instance;
    public  static Context       appContext;
    /**
     * Not assigned in this class; when true, onCreate skips push setup and the delayed task only
     * rebuilds notification channels.
     */
    public  static boolean       isTestMode;
    public  static boolean       isNightMode;
    public  static int           themeMode;

    /**
     * Most recently created, started or resumed activity; cleared only when that same activity is
     * destroyed, so destroying an older activity leaves it in place.
     */
    private Activity currentActivity;

    public MyApplication() {
        startedActivityCount = 0;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Reads the night flag from NightModeManager, mirrors it into preferences, and applies it as
     * the AppCompat default so activities created afterward use the matching theme.
     */
    private void applyNightMode() {
        isNightMode = NightModeManager.getInstance().isNightMode();
        themeMode   = getPreferences().getColorPreference();
        getPreferences().setTheme(isNightMode);
        if (isNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    private void refreshNotificationChannels() {
        createNotificationChannels();
    }

    /**
     * Creates the id only when none is stored, so it persists across launches. The format is now()
     * integer-divided by 1000, a dash, then a random value from 0 to 999999: now()=123456789 with
     * random 4071 gives "123456-4071".
     */
    private void ensureDeviceId() {
        if (TextUtils.isEmpty(getPreferences().getEventId())) {
            int randomNum = 0;
            Random random = new Random();
            randomNum = random.nextInt(1000000);
            getPreferences().setEventId(DateFormats.now() / 1000 + "-" + randomNum);
        }
    }

    /**
     * Resets chart settings to defaults: the kline index list plus one integer map saved under
     * each indicator key.
     */
    private void initIndicatorDefaults() {
        List<Integer> list = new ArrayList<>();
        list.add(2);
        list.add(6);
        list.add(8);
        list.add(11);
        getPreferences().setKlineIndex(list);

        Map<String, Integer> map = new HashMap<>();
        map.put("Index1", 5);
        map.put("Index2", 10);
        map.put("Index3", 30);
        map.put("Index4", 25);
        map.put("Index5", 99);
        map.put("width1", 0);
        map.put("width2", 0);
        map.put("width3", 0);
        map.put("width4", 0);
        map.put("width5", 0);
        map.put("switch1", 0);
        map.put("switch2", 0);
        map.put("switch3", 0);
        map.put("switch4", 1);
        map.put("switch5", 1);
        getPreferences().saveIntMapKeyed(map, "MA");
        getPreferences().saveIntMapKeyed(map, "EMA");
        // The same map is reused, and each later indicator only overwrites Index1–Index3, so
        // Index4=25, Index5=99 and the width and switch entries carry over from MA; the map passed
        // for BOLL holds 2, 20, 2, 25, 99.
        map.put("Index1", 2);
        map.put("Index2", 20);
        map.put("Index3", 2);
        getPreferences().saveIntMapKeyed(map, "BOLL");
        map.put("Index1", 6);
        map.put("Index2", 12);
        map.put("Index3", 24);
        getPreferences().saveIntMapKeyed(map, "RSI");
        map.put("Index1", 9);
        map.put("Index2", 3);
        map.put("Index3", 3);
        getPreferences().saveIntMapKeyed(map, "KDJ");
        map.put("Index1", 12);
        map.put("Index2", 26);
        map.put("Index3", 9);
        getPreferences().saveIntMapKeyed(map, "MACD");
    }

    /**
     * Runs only when no language is stored. It first stores the system country code. On devices
     * whose Build.BRAND is one of the two listed values, it replaces that code with one mapped
     * from the system language: "ja" becomes "JP", and an unlisted language becomes "US". Any
     * exception is printed and ignored, keeping whatever was already stored.
     */
    private void initCountryCode() {
        try {
            String systemCountry = appContext.getResources().getConfiguration().locale.getCountry();
            if (TextUtils.isEmpty(getPreferences().getLanguage())) {
                getPreferences().setLanguage(systemCountry);
                String BRAND = Build.BRAND;
                if (BRAND.equals("HONOR") || BRAND.equals("HUAWEI")) {
                    String systemLanguage = Locale.getDefault()
                            .getLanguage();
                    if (systemLanguage.equals("tr")) {
                        getPreferences().setLanguage("TR");
                    } else if (systemLanguage.equals("ja")) {
                        getPreferences().setLanguage("JP");
                    } else if (systemLanguage.equals("ko")) {
                        getPreferences().setLanguage("KR");
                    } else if (systemLanguage.equals("ru")) {
                        getPreferences().setLanguage("RU");
                    } else if (systemLanguage.equals("de")) {
                        getPreferences().setLanguage("DE");
                    } else if (systemLanguage.equals("vi")) {
                        getPreferences().setLanguage("VN");
                    } else if (systemLanguage.equals("es")) {
                        getPreferences().setLanguage("ES");
                    } else if (systemLanguage.equals("in")) {
                        // Java's Locale reports Indonesian with the legacy code "in", not "id".
                        getPreferences().setLanguage("ID");
                    } else if (systemLanguage.equals("nl")) {
                        getPreferences().setLanguage("NL");
                    } else if (systemLanguage.equals("pt")) {
                        getPreferences().setLanguage("PT");
                    } else if (systemLanguage.equals("fr")) {
                        getPreferences().setLanguage("FR");
                    } else if (systemLanguage.equals("zh")) {
                        // Chinese is matched on the full locale string including the script; a zh
                        // locale matching neither string keeps the system country stored above.
                        if (Locale
                                .getDefault()
                                .toString()
                                .equals("zh_CN_#Hans")) {
                            getPreferences().setLanguage("CN");
                        } else if (Locale
                                .getDefault()
                                .toString()
                                .equals("zh_CN_#Hant")) {
                            getPreferences().setLanguage("TW");
                        }
                    } else {
                        getPreferences().setLanguage("US");
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The throttle is 6 hours: 21600000 ms = 6 × 3600 × 1000. The timestamp is
     * saved before the sync, so a failed sync still waits the full interval. It is called once per
     * process start, so a sync happens at most once per start.
     */
    private void runThrottledSync() {
        // Channels are rebuilt on every call, even when the throttle then skips the sync.
        refreshNotificationChannels();
        // 每 6 小时最多同步一次
        if (DateFormats.now() - getPreferences().getPushTime() > 21600000L) {
            getPreferences().setPushTime(DateFormats.now());
            AlertNotifier.syncSettings(appContext, getPreferences().getFinalsMap(), "", true);
        }
    }

    private void setWebViewSuffix() {
        try {
            // setDataDirectorySuffix exists from API 28 and must run before any WebView is created
            // in the process, which is why onCreate calls this first; using the process name gives
            // each process its own WebView data directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                WebView.setDataDirectorySuffix(processName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * On Android, recreating a channel whose ID already exists does not change its sound,
     * vibration or importance; only the name and description are updated. Sound changes made here
     * reach existing installs only under a new channel ID.
     */
    private void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                android.content.Context.NOTIFICATION_SERVICE);

        // 设置默认的音效（每个渠道重用）
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // 默认渠道（普通）
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationChannel defaultChannel =
                new NotificationChannel(
                        "channelNormal",
                        "channelNameNormal",
                        NotificationManager.IMPORTANCE_HIGH);
        defaultChannel.setSound(defaultUri, audioAttributes);
        defaultChannel.enableVibration(true);
        defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(defaultChannel);

        // The three custom-sound channels are created only when custom sounds are not disabled,
        // while the default channel above is always created.
        if (!CustomSounds.isDisabled()) {

            // 自定义音效渠道
            Uri uri_heiren_2s = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.heiren);
            NotificationChannel channelHeiren =
                    new NotificationChannel(
                            "channelHeiren",
                            "channelNameHeiren",
                            NotificationManager.IMPORTANCE_HIGH);
            channelHeiren.enableVibration(true);
            channelHeiren.setSound(uri_heiren_2s, audioAttributes);
            channelHeiren.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channelHeiren);

            // 涨
            Uri uri_up_3s = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.up);
            NotificationChannel channelUp =
                    new NotificationChannel(
                            "channelUp",
                            "channelNameUp",
                            NotificationManager.IMPORTANCE_HIGH);
            channelUp.enableVibration(true);
            channelUp.setSound(uri_up_3s, audioAttributes);
            channelUp.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channelUp);

            // 跌
            Uri uri_down_3s = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.down);
            NotificationChannel channelDown =
                    new NotificationChannel(
                            "channelDown",
                            "channelNameDown",
                            NotificationManager.IMPORTANCE_HIGH);
            channelDown.enableVibration(true);
            channelDown.setSound(uri_down_3s, audioAttributes);
            channelDown.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channelDown);
        }
    }

    /**
     * Fetches the preferences singleton on first use and caches it; both onCreate and the timer
     * thread read settings through this method.
     */
    public AppPreferences getPreferences() {
        if (preferences == null) {
            preferences = AppPreferences.getInstance(this);
        }
        return preferences;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivityCount++;
        currentActivity = activity;
        // On a 0→1 transition after the app had gone to the background, the last page is tracked
        // again; on a cold start the flag is still false, so nothing is sent.
        if (startedActivityCount == 1) {
            if (appWentToBackground) {
                EventTracker.getInstance(MyApplication.appContext)
                        .trackPage(getPreferences().getLastPageName(), true);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * Set when the started count reaches 0 and read in onActivityStarted to tell a return from the
     * first launch.
     */
    private boolean appWentToBackground = false;
    @Override
    public void onActivityStopped(Activity activity) {
        // Counts back down; reaching 0 means no activity of this app is visible, so an exit event
        // is tracked.
        this.startedActivityCount--;
        if (startedActivityCount == 0) {
            EventTracker.getInstance(MyApplication.appContext).trackPage("app_exit", false);
            appWentToBackground = true;
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install loads the secondary dex files and runs here, before onCreate touches
        // classes that may live in them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static instance and context are set before any other step because later init calls
        // and the static getters rely on them.
        instance = this;
        appContext = getApplicationContext();

        setWebViewSuffix();

        if (!isTestMode) {
            PushManager.init(this, instance);
        }

        EnvironmentConfig.apply(EnvironmentConfig.current(), true);

        AnalyticsInit.init(instance);

        AppResources.init(instance);

        initCountryCode();

        applyNightMode();

        ensureDeviceId();

        // No activity is created before Application.onCreate returns, so registering here still
        // counts from the first activity.
        registerActivityLifecycleCallbacks(this);

        // Acts as a first-run flag: when true, default alert toggles and indicator settings are
        // written and the flag is cleared, so this block is skipped on later launches.
        if (getPreferences().isCoinbaseProAnnouncement()) {
            Map<String, Boolean> finalsMap = new HashMap<>();
            finalsMap.put("PriceRanges_BTC1", true);
            finalsMap.put("OIRanges_BTC3", true);
            finalsMap.put("FundingRates", true);
            finalsMap.put("WhaleAlert", true);
            finalsMap.put("Grayscale", true);
            finalsMap.put("BinanceAnnouncement", true);
            finalsMap.put("HuobiAnnouncement", true);
            finalsMap.put("OkexAnnouncement", true);
            finalsMap.put("CoinbaseProAnnouncement", true);
            finalsMap.put("FTXAnnouncement", true);
            finalsMap.put("BybitAnnouncement", true);
            finalsMap.put("AllRedOrAllGreen", false);
            finalsMap.put("zh", false);
            finalsMap.put("en", false);
            finalsMap.put("ja", false);
            finalsMap.put("zhjw", false);
            // The four fixed language keys are set false just above; the current language key is
            // then set true, so if it equals one of them it ends up true.
            finalsMap.put(StringKeys.currentLanguageKey(), true);
            finalsMap.put("SSMusicUp", false);
            finalsMap.put("DDMusicDown", false);
            finalsMap.put("NormalMusicUp", true);
            finalsMap.put("DDMusicUp", false);
            finalsMap.put("HRMusicUp", false);
            finalsMap.put("NormalMusicDown", true);
            finalsMap.put("SSMusicDown", false);
            finalsMap.put("HRMusicDown", false);

            initIndicatorDefaults();

            getPreferences().setFinalsMap(finalsMap);
            getPreferences().setCoinbaseProAnnouncement(false);
        }
        try {

            // Upgrades saved maps that lack newer keys by adding them as true. When set, the
            // GateAnnouncement switch turns that toggle off once and clears itself. An exception
            // stops the remaining steps in this block only.
            Map<String, Boolean> finalsMap = getPreferences().getFinalsMap();
            if (finalsMap.get("PriceMilestone_BTC") == null) {
                finalsMap.put("PriceMilestone_BTC", true);
                finalsMap.put("PriceMilestone_ETH", true);

                getPreferences().setFinalsMap(finalsMap);
            }
            if (finalsMap.get("GateAnnouncement") == null) {
                finalsMap.put("GateAnnouncement", true);
                getPreferences().setFinalsMap(finalsMap);
            }

            if (getPreferences().isGateSwitch()) {
                finalsMap.put("GateAnnouncement", false);
                getPreferences().setFinalsMap(finalsMap);
                getPreferences().setGateSwitch(false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // If MA lacks any of Index1–Index3, the whole chart configuration is reset. Otherwise,
        // saves missing Index4 or Index5 get those two lines (25 and 99, width 0, switch 1) added
        // to MA, EMA, BOLL and RSI, keeping their existing values; KDJ and MACD are left as they
        // are.
        try {
            //先判断是否是k线最新版
            if (getPreferences().getIntMap("MA").get("Index1") == null || getPreferences().getIntMap("MA")
                    .get("Index2") == null || getPreferences().getIntMap("MA")
                    .get("Index3") == null) {
                initIndicatorDefaults();
            } else {
                //旧配置缺少 Index4/Index5 时补全
                if (getPreferences().getIntMap("MA")
                        .get("Index1") != null && (getPreferences().getIntMap("MA")
                        .get("Index4") == null || getPreferences().getIntMap("MA")
                        .get("Index5") == null)) {
                    Map<String, Integer> mapMa = getPreferences().getIntMap("MA");
                    Map<String, Integer> mapEma = getPreferences().getIntMap("EMA");
                    Map<String, Integer> mapBoll = getPreferences().getIntMap("BOLL");
                    Map<String, Integer> mapRsi = getPreferences().getIntMap("RSI");
                    Map<String, Integer> map = new HashMap<String, Integer>();
                    map.put("Index4", 25);
                    map.put("Index5", 99);
                    map.put("width4", 0);
                    map.put("width5", 0);
                    map.put("switch4", 1);
                    map.put("switch5", 1);

                    mapMa.putAll(map);
                    mapEma.putAll(map);
                    mapBoll.putAll(map);
                    mapRsi.putAll(map);
                    getPreferences().saveIntMapKeyed(mapMa, "MA");
                    getPreferences().saveIntMapKeyed(mapEma, "EMA");
                    getPreferences().saveIntMapKeyed(mapBoll, "BOLL");
                    getPreferences().saveIntMapKeyed(mapRsi, "RSI");
                }

            }

            // Stored main-chart values MA2 and EMA2 are replaced with MA.
            if (getPreferences().getKlineMain().equals("MA2") || getPreferences().getKlineMain()
                    .equals("EMA2")) {
                getPreferences().setKlineMain("MA");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        IndicatorConfigs.init(appContext);

        // Runs once, 3000 ms after onCreate, on the Timer's own background thread rather than the
        // main thread. Test mode only rebuilds channels, while normal mode also goes through the
        // six-hour sync throttle.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isTestMode) {
                    refreshNotificationChannels();
                } else {
                    runThrottledSync();
                }
            }
        };
        new Timer().schedule(timerTask, 3000);
    }
}
