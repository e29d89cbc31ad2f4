/*
 * Holds one record as a channel String, a ParamsBean of four Strings (channel, key, t, symbol) and
 * a DataBean of a long t and a float v. Accessors only read and assign, and params and data stay
 * null until set.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsAggregateLsModel {

    private String channel;
    private ParamsBean params;
    private DataBean data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ParamsBean {

        private String channel;
        private String key;
        /**
         * Here t is a String, while DataBean.t is a long; nothing converts between them.
         */
        private String t;
        private String symbol;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    public static class DataBean {

        /**
         * DataBean fields are public, so they can be written directly as well as through the
         * setters; v as a float holds about seven significant digits.
         */
        public long t;
        public float v;

        public long getT() {
            return t;
        }

        public void setT(long t) {
            this.t = t;
        }

        public float getV() {
            return v;
        }

        public void setV(float v) {
            this.v = v;
        }
    }
}
