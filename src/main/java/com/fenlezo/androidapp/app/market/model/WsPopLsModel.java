/*
 * Holds a channel name and a list of per-symbol records whose long rate, short rate and time type
 * are all strings. There is no params object, unlike most envelopes in this package.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsPopLsModel {

    private String channel;
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getChannel() {
        return channel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String symbol;
        /**
         * Text rather than a number, like shortRate, so comparison or arithmetic needs parsing
         * first. It is null when absent.
         */
        private String longRate;
        private String shortRate;
        private String timeType;

        public String getSymbol() {
            return symbol;
        }

        public String getLongRate() {
            return longRate;
        }

        public String getShortRate() {
            return shortRate;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setLongRate(String longRate) {
            this.longRate = longRate;
        }

        public void setShortRate(String shortRate) {
            this.shortRate = shortRate;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }
}
