/*
 * Represents a message carrying a channel, one DataBean with an action, ask and bid rows and a
 * time, and a ParamsBean with channel, key and tick strings. Unlike the large-order message, data
 * here is a single object rather than a list. All three classes are Serializable, but serializing
 * succeeds only when the nested lists are serializable implementations too.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

public class NewWsRealTimeOrderModel implements Serializable  {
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


    public static class DataBean implements Serializable {

        private String action;
        /**
         * Each row is an inner List of boxed Doubles whose positions this class does not define.
         * An element can be null, and unboxing a null into a double throws NullPointerException.
         */
        private List<List<Double>> asks;
        private List<List<Double>> bids;
        /**
         * time is a long while action is a free-form String, and neither is checked.
         */
        private long time;


        public String getAction() {
            return action;
        }

        public List<List<Double>> getAsks() {
            return asks;
        }

        public List<List<Double>> getBids() {
            return bids;
        }

        public long getTime() {
            return time;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAsks(List<List<Double>> asks) {
            this.asks = asks;
        }

        public void setBids(List<List<Double>> bids) {
            this.bids = bids;
        }

        public void setTime(long time) {
            this.time = time;
        }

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


}
