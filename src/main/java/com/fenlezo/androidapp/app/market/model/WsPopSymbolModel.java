/*
 * Holds a channel name and a list of records, each with a symbol, a double price and an int
 * compare value. No parsing or checks are done, and values pass through setters and getters
 * unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsPopSymbolModel {

    private String channel;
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
        /**
         * An integer code whose meaning is not defined in this class. It defaults to 0 when unset.
         */
        private int compare;
        private double price;
        private String symbol;

        public int getCompare() {
            return compare;
        }

        public double getPrice() {
            return price;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCompare(int compare) {
            this.compare = compare;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
