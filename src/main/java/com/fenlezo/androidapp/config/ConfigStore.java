package com.fenlezo.androidapp.config;

import com.fenlezo.androidapp.base.MyApplication;

import java.util.List;

import app.settings.AppPreferences;

/**
 * Static access to the settings store (AppPreferences) for screens that call it as ConfigStore:
 * each method reads or writes the same stored value as the AppPreferences method it names.
 */
public class ConfigStore {

    private static AppPreferences prefs() {
        return MyApplication.getInstance().getPreferences();
    }

    // sign-in
    public static void setMailAddress(String mailAddress) {
        prefs().setEmail(mailAddress);
    }

    public static void setRefreshToken(String refreshToken) {
        prefs().setRefreshToken(refreshToken);
    }

    public static void setAccessToken(String accessToken) {
        prefs().setToken(accessToken);
    }

    public static String getAccessToken() {
        return prefs().getToken();
    }

    public static void setUserId(String userId) {
        prefs().setUid(userId);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs().setLogin(loggedIn);
    }

    public static String getPushToken() {
        return prefs().getGoogleToken();
    }

    public static String getRegion() {
        return prefs().getLanguage();
    }

    public static String getCountryCode() {
        return prefs().getLanguage();
    }

    public static String getLanguageCode() {
        return prefs().getLanguage();
    }

    public static int getCurrentTab() {
        return prefs().getHomePage();
    }

    // news search history
    public static List<String> getSearchHistory() {
        return prefs().getNewsList();
    }

    public static void setSearchHistory(List<String> history) {
        prefs().setNewsList(history);
    }

}
