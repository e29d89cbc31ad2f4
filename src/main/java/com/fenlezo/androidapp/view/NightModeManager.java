/*
 * Stores the night-mode flag in the app's default shared preferences behind a lazily built
 * singleton. The holder class creates the instance on the first getInstance call, so
 * MyApplication.appContext must be set before then.
 */
package com.fenlezo.androidapp.view;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlezo.androidapp.base.MyApplication;

public class NightModeManager {

    private SharedPreferences preferences;

    private NightModeManager() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext);
    }

    private static final class SingletonHolder {
        private static final NightModeManager instance = new NightModeManager();
    }

    public static NightModeManager getInstance() {
        return NightModeManager.SingletonHolder.instance;
    }

    public boolean isNightMode() {
        return preferences.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean isNightMode) {
        // commit writes synchronously, and a flag that was never set reads as false.
        preferences.edit().putBoolean("night_mode", isNightMode).commit();
    }

}
