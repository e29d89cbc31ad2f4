/*
 * A mutable holder of string values for a push or ad form, with one getter and setter per field;
 * sourceType is the only field with a value at construction.
 */
package com.fenlezo.androidapp.app.settings.model;

public class FormModel {
    private String adPushTitle;
    private String adPushUrl;
    private String androidChannel;
    private String androidSound;
    private String params ;
    private String sourceId;
    /**
     * sourceType starts as "2" rather than null, so an instance that never calls setSourceType
     * still carries "2", while setSourceType(null) clears it.
     */
    private String sourceType = "2";

    public String getAdPushTitle() {
        return this.adPushTitle;
    }

    public String getAdPushUrl() {
        return this.adPushUrl;
    }

    public String getAndroidChannel() {
        return this.androidChannel;
    }

    public String getAndroidSound() {
        return this.androidSound;
    }

    public String getParams() {
        return this.params;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public void setAdPushTitle(String adPushTitle) {
        this.adPushTitle = adPushTitle;
    }

    public void setAdPushUrl(String adPushUrl) {
        this.adPushUrl = adPushUrl;
    }

    public void setAndroidChannel(String androidChannel) {
        this.androidChannel = androidChannel;
    }

    public void setAndroidSound(String androidSound) {
        this.androidSound = androidSound;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
