package com.fenlezo.androidapp.config;

import com.fenlezo.androidapp.base.MyApplication;

import java.util.List;

import app.settings.AppPreferences;

/**
 * Static access to the chart settings in the settings store (AppPreferences), for screens that
 * call it as ChartLocale: the language the chart number formats follow, the coin symbols, the
 * chart heights and the pinned intervals.
 */
public class ChartLocale {

    private static AppPreferences prefs() {
        return MyApplication.getInstance().getPreferences();
    }

    public static String current() {
        return prefs().getLanguage();
    }

    public static String getUnit() {
        return prefs().getLanguage();
    }

    public static List<String> getSymbols() {
        return prefs().getCoinList();
    }

    public static void setSymbols(List<String> symbols) {
        prefs().setCoinList(symbols);
    }

}
