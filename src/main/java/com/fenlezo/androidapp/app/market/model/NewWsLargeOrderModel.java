/*
 * Represents a message with a channel name, a list of large-order DataBean entries, and a
 * ParamsBean holding its own channel and symbol. The outer channel and params.channel are separate
 * fields, and nothing keeps them equal. All three classes implement Serializable, but serializing
 * a whole message also needs the data list object to be serializable.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

public class NewWsLargeOrderModel implements Serializable {

    private String channel;
    /**
     * Null until set, so an empty list and a missing list are distinct states that callers have to
     * handle.
     */
    private List<DataBean> data;
    private ParamsBean params;
    public String getChannel() {
        return channel;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class DataBean implements Serializable {

        /**
         * createTime is a String here, unlike the long createTime in the kline models, so it needs
         * parsing before any time arithmetic.
         */
        private String createTime;
        private String exchangeName;
        private double price;
        /**
         * side and type are raw integer codes that this class does not interpret.
         */
        private int side;
        private String symbol;
        private int type;
        /**
         * Stored separately from price; it is not computed from price and size here.
         */
        private double volUsd;
        public String getCreateTime() {
            return createTime;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getPrice() {
            return price;
        }

        public int getSide() {
            return side;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getType() {
            return type;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }


    }

    public static class ParamsBean implements Serializable {

        private String channel;
        private String symbol;
        public String getChannel() {
            return channel;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
