/*
 * Holds one message made of an outer channel, params (channel, key, symbol, t) and a data record
 * of prices, quantities, trade counts and USD volumes split into buy and sell sides. Values pass
 * through unchanged except buy volume, whose getter flips its sign on the way out while the field
 * keeps what was set. Because buyVolUsd and sellVolUsd are public, code that reads the fields
 * directly sees raw signs. Code that uses the getters sees buy volume negated, so the two routes
 * give different answers for buy volume.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsLiquidationModel {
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
        private String symbol;

        public String getChannel() {
            return channel;
        }

        public String getKey() {
            return key;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * Declared between methods but still an ordinary instance field, null until setT is
         * called.
         */
        private String t;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * Primitive fields read 0 or 0.0 until set, and string fields read null.
     */
    public static class DataBean {
        private double buyQty;
        private int buyTurnoverNumber;
        /**
         * Public, so direct reads bypass the sign flip in getBuyVolUsd. It is stored as a float,
         * unlike the double fields around it, as is sellVolUsd.
         */
        public float buyVolUsd;
        private long createTime;
        private String exchangeName;
        private double highPrice;
        private double lastPrice;
        private double lowPrice;
        private double openPrice;
        private double qty;
        private String quoteCurrency;
        private double sellQty;
        private int sellTurnoverNumber;
        public float sellVolUsd;
        private String symbol;
        private int turnoverNumber;
        private int type;
        private double volUsd;

        public double getBuyQty() {
            return buyQty;
        }

        public int getBuyTurnoverNumber() {
            return buyTurnoverNumber;
        }

        // Buy volume is returned negated; zero stays a plain zero
        public float getBuyVolUsd() {
            // Trace: a stored 250.5 returns -250.5, and a stored -40 returns 40. A stored 0 or -0
            // matches the zero test, since 0f == -0f, and returns positive 0. This keeps a -0.0
            // from appearing when the value is turned into text.
            return buyVolUsd == 0f ? 0f : -buyVolUsd;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public double getLowPrice() {
            return lowPrice;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public double getQty() {
            return qty;
        }

        public String getQuoteCurrency() {
            return quoteCurrency;
        }

        public double getSellQty() {
            return sellQty;
        }

        public int getSellTurnoverNumber() {
            return sellTurnoverNumber;
        }

        /**
         * Returned as stored, with no sign change, so buy and sell volumes come back with opposite
         * sign conventions.
         */
        public float getSellVolUsd() {
            return sellVolUsd;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public int getType() {
            return type;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setBuyQty(double buyQty) {
            this.buyQty = buyQty;
        }

        public void setBuyTurnoverNumber(int buyTurnoverNumber) {
            this.buyTurnoverNumber = buyTurnoverNumber;
        }

        /**
         * Stores the value as given, so setBuyVolUsd(x) followed by getBuyVolUsd() yields -x, not
         * x. Copying one record into another by get-then-set therefore flips the sign on each
         * copy.
         */
        public void setBuyVolUsd(float buyVolUsd) {
            this.buyVolUsd = buyVolUsd;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public void setQuoteCurrency(String quoteCurrency) {
            this.quoteCurrency = quoteCurrency;
        }

        public void setSellQty(double sellQty) {
            this.sellQty = sellQty;
        }

        public void setSellTurnoverNumber(int sellTurnoverNumber) {
            this.sellTurnoverNumber = sellTurnoverNumber;
        }

        public void setSellVolUsd(float sellVolUsd) {
            this.sellVolUsd = sellVolUsd;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }
    }
}
