/*
 * Holds one message split into a channel label, a ParamsBean of request-style string fields and a
 * DataBean of timestamped ask and bid maps plus an action string. The outer class and both nested
 * beans only store and return values; nothing parses, validates or links the fields. All three
 * types implement Serializable, so an instance can be written out whole.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.Map;

public class NewWsRealTimeOrderModel2 implements Serializable {

    /**
     * Stored separately from ParamsBean's own channel; setting one never updates the other.
     */
    private String channel;
    private ParamsBean params;
    private DataBean data;

    public String getChannel() {
        return channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public DataBean getData() {
        return data;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ParamsBean implements Serializable {

        private String channel;
        private String key;
        private String tick;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getTick() {
            return tick;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTick(String tick) {
            this.tick = tick;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * Defaults to 0 when never set, so a zero time cannot be told apart from a missing one.
         */
        private long time;
        /**
         * Keys are boxed Double, so lookups use Double.equals: 0.0 and -0.0 are different keys,
         * while NaN matches NaN.
         */
        private Map<Double, Double> asks;
        private Map<Double, Double> bids;
        private String action;

        public long getTime() {
            return time;
        }

        /**
         * Returns the stored map itself, so changes made by a caller show up in this bean;
         * iteration order depends on whichever Map implementation was set.
         */
        public Map<Double, Double> getAsks() {
            return asks;
        }

        public Map<Double, Double> getBids() {
            return bids;
        }

        public String getAction() {
            return action;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setAsks(Map<Double, Double> asks) {
            this.asks = asks;
        }

        public void setBids(Map<Double, Double> bids) {
            this.bids = bids;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
