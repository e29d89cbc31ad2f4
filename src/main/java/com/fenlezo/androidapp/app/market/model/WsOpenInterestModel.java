/*
 * Holds one message: an outer channel, params with channel, key and a string t, and a data object
 * carrying only a long timestamp and a float openInterest.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsOpenInterestModel {

    private String channel;
    private DataBean data;
    private ParamsBean params;

    public String getChannel() {
        return channel;
    }

    public DataBean getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String channel;
        private String key;
        private String t;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getT() {
            return t;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * Fields are public and also have getters that return them unchanged, so both access routes
     * agree.
     */
    public static class DataBean {
        /**
         * Defaults to 0 until set. It is a long here, whereas params t is a String.
         */
        public long createTime;
        /**
         * A float keeps about seven significant digits, so a value such as 16777217 is held as
         * 16777216.
         */
        public float openInterest;

        public long getCreateTime() {
            return createTime;
        }

        public float getOpenInterest() {
            return openInterest;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setOpenInterest(float openInterest) {
            this.openInterest = openInterest;
        }
    }
}
