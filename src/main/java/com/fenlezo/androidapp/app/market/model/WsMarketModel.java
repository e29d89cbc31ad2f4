/*
 * Holds a batch message: a list of trade records plus a params object with key, symbol, channel
 * and t. Unlike the other envelopes here that carry params, it has no top-level channel field, so
 * the channel exists only inside params. DataBean repeats the thirteen fields of
 * WsFuturesOrderModel.DataBean but is a separate class. A change to one does not carry over to the
 * other, and instances cannot be assigned across. Everything passes through getters and setters
 * unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsMarketModel {

    /**
     * Public as well as exposed through getData, so callers can read or replace the list either
     * way. It is null until assigned.
     */
    public List<DataBean> data;
    private ParamsBean params;

    public List<DataBean> getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Setters come before getters here, and each field stays null until its setter runs.
     */
    public static class ParamsBean {
        private String key;
        private String symbol;
        private String channel;
        private String t;

        public void setKey(String key) {
            this.key = key;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getKey() {
            return key;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getChannel() {
            return channel;
        }

        public String getT() {
            return t;
        }
    }

    /**
     * Primitive fields default to zero, so a record missing a price or side reads as 0.0 or 0
     * rather than failing.
     */
    public static class DataBean {
        private long createTime;
        private String exchangeName;
        private String originalSymbol;
        private double price;
        private double qty;
        private String quoteCurrency;
        /**
         * Raw integer code, with no named values defined in this class, and the same holds for
         * type.
         */
        private int side;
        private String symbol;
        private String tradeId;
        private int turnoverNumber;
        private long turnoverTime;
        private int type;
        private double volUsd;

        public long getCreateTime() {
            return createTime;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public String getOriginalSymbol() {
            return originalSymbol;
        }

        public double getPrice() {
            return price;
        }

        public double getQty() {
            return qty;
        }

        public String getQuoteCurrency() {
            return quoteCurrency;
        }

        public int getSide() {
            return side;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTradeId() {
            return tradeId;
        }

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public long getTurnoverTime() {
            return turnoverTime;
        }

        public int getType() {
            return type;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setOriginalSymbol(String originalSymbol) {
            this.originalSymbol = originalSymbol;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public void setQuoteCurrency(String quoteCurrency) {
            this.quoteCurrency = quoteCurrency;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }

        public void setTurnoverTime(long turnoverTime) {
            this.turnoverTime = turnoverTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }
    }
}
