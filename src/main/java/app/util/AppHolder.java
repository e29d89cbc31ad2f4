/*
 * Holds process-wide static references to the application, its preferences and a user presenter,
 * and rate-limits login refreshes through them.
 */
package app.util;

import com.fenlezo.androidapp.base.MyApplication;

import app.settings.AppPreferences;

import app.presenter.UserPresenter;

public class AppHolder {

    public static long lastRefreshTime;
    public static MyApplication app;
    public static AppPreferences settings;
    public static UserPresenter client;

    static {
        // The static block runs on first use of the class, so MyApplication.getInstance() must
        // already return the live application by then.
        app = MyApplication.getInstance();
        settings = app.getPreferences();
        client = new UserPresenter();
    }

    //避免频繁刷新凭证，增加判断,每10秒只能刷新一次
    public static void refresh() {
        // lastRefreshTime starts at 0, so the first call goes through; the timestamp is stored
        // before the request, so a failed refresh still blocks retries for 10000 ms.
        if (System.currentTimeMillis() - lastRefreshTime <= 10000) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        client.refreshLogin(settings.getEmail(), settings.getRefreshToken());
    }
}
