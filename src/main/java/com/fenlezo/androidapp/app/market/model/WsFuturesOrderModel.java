/*
 * Holds one trade message as three parts: an outer channel string, a params object naming the
 * subscription by channel and key, and a data object with a single trade's fields. Nothing here
 * parses, validates or links the parts. Every value goes in through a setter and comes out of the
 * matching getter unchanged. Each nested class is static, so a DataBean or ParamsBean can be built
 * and filled on its own, without an outer instance.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsFuturesOrderModel {
    /**
     * Set independently of ParamsBean.channel, and no code here keeps the two in step, so they can
     * hold different values.
     */
    private String channel;
    /**
     * Null until setData is called, so callers reading trade fields through getData() need a null
     * check first.
     */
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

    /**
     * Both fields stay null when their setters are never called.
     */
    public static class ParamsBean {
        private String channel;
        private String key;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    /**
     * Primitive fields default to zero until set, so an absent value reads as 0 or 0.0 and cannot
     * be told apart from a real zero. String fields read as null instead.
     */
    public static class DataBean {
        /**
         * createTime and turnoverTime are separate longs, and nothing here orders or compares
         * them.
         */
        private long createTime;
        private String exchangeName;
        private String originalSymbol;
        private double price;
        private double qty;
        private String quoteCurrency;
        /**
         * Kept as a raw integer code. No mapping to named values is defined in this class, and the
         * same holds for type.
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
