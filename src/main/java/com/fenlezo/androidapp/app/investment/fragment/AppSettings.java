package com.fenlezo.androidapp.app.investment.fragment;

import com.fenlezo.androidapp.base.MyApplication;

import app.settings.AppPreferences;

/**
 * Static access to the settings store (AppPreferences) for the portfolio screens that call it as
 * AppSettings: the language the chart formats follow, the chosen portfolio and whether
 * amounts are shown.
 */
public class AppSettings {

    private static AppPreferences prefs() {
        return MyApplication.getInstance().getPreferences();
    }

    public static String getLanguage() {
        return prefs().getLanguage();
    }

    public static String getPortfolioId() {
        return prefs().getPortfolioId();
    }

    public static boolean isAmountVisible() {
        return prefs().isShowInvesment();
    }
}
