package com.fenlezo.androidapp.app.investment.fragment;

import com.fenlezo.androidapp.base.MyApplication;

/**
 * The stored language (country code) that AssetProportionActivity's chart formats follow, read
 * from the settings store (AppPreferences).
 */
public class AppPrefs {

    public static String getLanguage() {
        return MyApplication.getInstance().getPreferences().getLanguage();
    }
}
