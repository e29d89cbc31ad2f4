package com.fenlezo.androidapp.app.kline.model;

/**
 * One chart period in the period lists: its key ("1h"), the text shown, and whether it is chosen.
 */
public class KlineTimeModel {
    private String key;
    private String time;
    private boolean status;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
