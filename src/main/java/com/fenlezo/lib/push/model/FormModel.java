/*
 * Holds the fields of the JSON object under the "from" key of a push's extras. fastjson fills it
 * through these setters when PushMessageReceiver parses the payload. sourceType starts as "2", so
 * a payload that omits it is routed to the plain "action" target.
 */
package com.fenlezo.lib.push.model;

public class FormModel {
    private String sourceId;
    private String androidChannel;
    private String sourceType = "2";
    private String adPushUrl;
    private String adPushTitle;
    private String androidSound;
    /**
     * Read only when sourceType is "12"; whether it is empty decides the target activity, and it
     * is passed on as the "params" extra.
     */
    private String params;

    public String getAdPushTitle() {
        return adPushTitle;
    }

    public String getAdPushUrl() {
        return adPushUrl;
    }

    public String getAndroidChannel() {
        return androidChannel;
    }

    public String getAndroidSound() {
        return androidSound;
    }

    public String getParams() {
        return params;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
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
