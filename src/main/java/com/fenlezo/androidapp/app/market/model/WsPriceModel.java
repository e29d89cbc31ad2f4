/*
 * Holds one price update in plain mutable fields: a channel string, a DataBean with one symbol's
 * exchange, price, long/short and turnover figures, and a ParamsBean with a channel and key. The
 * outer class only ties the two nested static classes together, and each can be built and filled
 * on its own. No getter or setter checks or converts anything. Numeric fields that were never set
 * read as 0, and strings and beans that were never set read as null.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsPriceModel {

    /**
     * Top-level channel. ParamsBean has its own channel field, and nothing here keeps the two
     * equal.
     */
    private String channel;
    /**
     * Stays null until setData is called, so callers must check it before reading any figure.
     */
    private DataBean data;
    /**
     * Stays null until setParams is called.
     */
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
     * Holds the channel and key sent with the update as plain strings; no format is enforced.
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
     * Market snapshot for one symbol. Primitive fields default to 0 when never set, so these
     * getters cannot tell a zero price from a missing one.
     */
    public static class DataBean {

        /**
         * The buy, sell and total turnover counts are separate ints, and nothing here checks that
         * buy plus sell equals turnoverNumber.
         */
        private int buyTurnoverNumber;
        private String exchangeLogo;
        private String exchangeName;
        private double highPrice;
        /**
         * longRate and shortRate are stored independently; nothing in this class keeps them adding
         * up to any total.
         */
        private double longRate;
        private double longVolUsd;
        private double lowPrice;
        private double openPrice;
        private String originalSymbol;
        private double price;
        /**
         * priceChange and priceChangePercent are set separately; neither is computed here from
         * price and openPrice.
         */
        private double priceChange;
        private double priceChangePercent;
        private String quoteCurrency;
        private int sellTurnoverNumber;
        private double shortRate;
        private double shortVolUsd;
        private String symbol;
        private String symbolLogo;
        /**
         * Kept as text, unlike longVolUsd and shortVolUsd, so it must be parsed before it can be
         * used in arithmetic with them.
         */
        private String totalVolUsd;
        private int turnoverNumber;
        /**
         * A plain int whose values this class does not define; it reads 0 when unset.
         */
        private int type;
        /**
         * Stored as a long with no unit conversion, so the getter returns exactly what the setter
         * received.
         */
        private long updateTime;

        public int getBuyTurnoverNumber() {
            return buyTurnoverNumber;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        /**
         * Boxes the primitive field into a Double on each call. The result is therefore never null
         * and is 0.0 when unset, while getOpenPrice and getPrice return primitives.
         */
        public Double getHighPrice() {
            return highPrice;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        /**
         * Boxes the same way as getHighPrice: never null, and 0.0 when unset.
         */
        public Double getLowPrice() {
            return lowPrice;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public String getOriginalSymbol() {
            return originalSymbol;
        }

        public double getPrice() {
            return price;
        }

        public double getPriceChange() {
            return priceChange;
        }

        public double getPriceChangePercent() {
            return priceChangePercent;
        }

        public String getQuoteCurrency() {
            return quoteCurrency;
        }

        public int getSellTurnoverNumber() {
            return sellTurnoverNumber;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public String getTotalVolUsd() {
            return totalVolUsd;
        }

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setBuyTurnoverNumber(int buyTurnoverNumber) {
            this.buyTurnoverNumber = buyTurnoverNumber;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public void setOriginalSymbol(String originalSymbol) {
            this.originalSymbol = originalSymbol;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceChange(double priceChange) {
            this.priceChange = priceChange;
        }

        public void setPriceChangePercent(double priceChangePercent) {
            this.priceChangePercent = priceChangePercent;
        }

        public void setQuoteCurrency(String quoteCurrency) {
            this.quoteCurrency = quoteCurrency;
        }

        public void setSellTurnoverNumber(int sellTurnoverNumber) {
            this.sellTurnoverNumber = sellTurnoverNumber;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        public void setTotalVolUsd(String totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
