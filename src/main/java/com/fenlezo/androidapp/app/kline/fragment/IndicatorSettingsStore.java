package com.fenlezo.androidapp.app.kline.fragment;

import com.fenlezo.androidapp.base.MyApplication;


import app.settings.AppPreferences;

/**
 * Static access to the settings store (AppPreferences) for the chart screens that call it as
 * IndicatorSettingsStore: the stored language the chart number formats follow.
 */
public class IndicatorSettingsStore {

    private static AppPreferences prefs() {
        return MyApplication.getInstance().getPreferences();
    }

    public static String getFormatSettings() {
        return prefs().getLanguage();
    }

}
