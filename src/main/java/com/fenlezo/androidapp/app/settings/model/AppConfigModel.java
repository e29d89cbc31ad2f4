/*
 * Holds a server response envelope made of a code, a message and a success flag, wrapping a
 * DataBean of app settings. The settings cover download URLs and version strings for two Android
 * builds, update and alert flags, an ad switch with two ad strings, and two search ad strings.
 * Every member is a plain getter or setter with no checks. An unset string reads as null and an
 * unset flag reads as false. Both the outer class and DataBean implement Serializable, so a whole
 * instance, nested data included, can be written through Java serialization.
 */
package com.fenlezo.androidapp.app.settings.model;

import java.io.Serializable;

/**
 * Java serialization walks every non-transient field, so DataBean must also be Serializable; a new
 * field whose type is not serializable would make writing this object throw
 * NotSerializableException.
 */
public class AppConfigModel implements Serializable {
    private String code;
    private DataBean data;
    private String msg;
    /**
     * success is a primitive, so a response that never sets it reads as false, while code and msg
     * stay null.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The settings come in two parallel groups, plain android and googleAndroid, and each group
     * has a download URL, a version string, an update flag and an alert flag with its own
     * accessors, so a change to one group must be repeated in the other to keep them matching.
     */
    public static class DataBean implements Serializable {
        private String androidDownloadURL;
        private String androidVersion;
        private String googleAndroidDownloadURL;
        private String googleAndroidVersion;

        /**
         * The update flags use accessors named isIsAndroidUpdate and setIsAndroidUpdate, but the
         * alert flags use isAndroidAlert and setAndroidAlert, so check the exact method names
         * before adding a similar flag.
         */
        private boolean isAndroidUpdate;
        private boolean isAndroidAlert;

        private boolean isGoogleAndroidUpdate;
        private boolean isGoogleAndroidAlert;

        private boolean logoAlert;
        private boolean meAd;
        /**
         * The field and its accessors keep the spelling meAdAndoird, and renaming any of them
         * changes the name that any name-based mapping sees.
         */
        private String meAdAndoird;
        private String meAdAndroidUrl;
        /**
         * These two fields are public, unlike the rest, so they can be read or written directly as
         * well as through their accessors.
         */
        public String searchBlackAdAndroid;
        public String searchWhiteAdAndroid;


        public String getAndroidDownloadURL() {
            return androidDownloadURL;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getGoogleAndroidDownloadURL() {
            return googleAndroidDownloadURL;
        }

        public void setGoogleAndroidDownloadURL(String googleAndroidDownloadURL) {
            this.googleAndroidDownloadURL = googleAndroidDownloadURL;
        }

        public String getGoogleAndroidVersion() {
            return googleAndroidVersion;
        }

        public void setGoogleAndroidVersion(String googleAndroidVersion) {
            this.googleAndroidVersion = googleAndroidVersion;
        }

        public boolean isAndroidAlert() {
            return isAndroidAlert;
        }

        public boolean isGoogleAndroidAlert() {
            return isGoogleAndroidAlert;
        }

        public void setGoogleAndroidAlert(boolean googleAndroidAlert) {
            isGoogleAndroidAlert = googleAndroidAlert;
        }

        public boolean isIsAndroidUpdate() {
            return isAndroidUpdate;
        }

        public boolean isIsGoogleAndroidUpdate() {
            return isGoogleAndroidUpdate;
        }

        public void setIsGoogleAndroidUpdate(boolean googleAndroidUpdate) {
            isGoogleAndroidUpdate = googleAndroidUpdate;
        }

        public boolean isLogoAlert() {
            return logoAlert;
        }

        public boolean isMeAd() {
            return meAd;
        }

        public String getMeAdAndoird() {
            return meAdAndoird;
        }

        public String getMeAdAndroidUrl() {
            return meAdAndroidUrl;
        }

        public void setMeAdAndroidUrl(String meAdAndroidUrl) {
            this.meAdAndroidUrl = meAdAndroidUrl;
        }

        public String getSearchBlackAdAndroid() {
            return searchBlackAdAndroid;
        }

        public String getSearchWhiteAdAndroid() {
            return searchWhiteAdAndroid;
        }

        public void setAndroidAlert(boolean androidAlert) {
            isAndroidAlert = androidAlert;
        }

        public void setAndroidDownloadURL(String androidDownloadURL) {
            this.androidDownloadURL = androidDownloadURL;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setIsAndroidUpdate(boolean androidUpdate) {
            isAndroidUpdate = androidUpdate;
        }

        public void setLogoAlert(boolean logoAlert) {
            this.logoAlert = logoAlert;
        }

        public void setMeAd(boolean meAd) {
            this.meAd = meAd;
        }

        public void setMeAdAndoird(String meAdAndoird) {
            this.meAdAndoird = meAdAndoird;
        }

        public void setSearchBlackAdAndroid(String searchBlackAdAndroid) {
            this.searchBlackAdAndroid = searchBlackAdAndroid;
        }

        public void setSearchWhiteAdAndroid(String searchWhiteAdAndroid) {
            this.searchWhiteAdAndroid = searchWhiteAdAndroid;
        }
    }
}
