/*
 * Holds one order-book message: an outer channel, params with channel, key, step and tick, and a
 * data object with buy and sell sides. Each side is a list of lists of numbers. This class does
 * not fix what each position inside an inner list means, so callers decide how to read them.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsOrderBookModel {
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

    public static class DataBean {
        /**
         * Elements are boxed Double, so a null entry read into a double throws
         * NullPointerException on unboxing. The outer list, like sell, is null until set.
         */
        private List<List<Double>> buy;
        private List<List<Double>> sell;

        public List<List<Double>> getBuy() {
            return buy;
        }

        public List<List<Double>> getSell() {
            return sell;
        }

        public void setBuy(List<List<Double>> buy) {
            this.buy = buy;
        }

        public void setSell(List<List<Double>> sell) {
            this.sell = sell;
        }
    }

    public static class ParamsBean {
        private String channel;
        private String key;
        /**
         * Both step and tick are kept as strings, so any numeric use requires parsing by the
         * caller.
         */
        private String step;
        private String tick;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getStep() {
            return step;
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

        public void setStep(String step) {
            this.step = step;
        }

        public void setTick(String tick) {
            this.tick = tick;
        }
    }
}
