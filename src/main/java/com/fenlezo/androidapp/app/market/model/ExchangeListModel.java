/*
 * Holds one market row for a symbol on an exchange: identity Strings, price, volume and rate
 * figures, buy and sell counts, a nested KLinkBean and a list of tick Strings. All state is
 * private and reached through getters and setters that store and return values unchanged. No field
 * is derived from another, so related figures such as totalVolUsd versus longVolUsd plus
 * shortVolUsd are only as consistent as whoever set them. Instances are Serializable, so they can
 * be written out as whole objects wherever Java serialization is used.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization only succeeds when ticks holds a serializable List. KLinkBean implements
 * Serializable too.
 */
public class ExchangeListModel implements Serializable {

    /**
     * type is an int code that this class gives no meaning to, and it reads 0 until set.
     */
    private int type;
    private String exchangeName;
    private String exchangeLogo;
    private String symbol;
    private String symbolLogo;
    private double openInterest;
    /**
     * price, indexPrice, lowPrice, highPrice and openPrice are stored independently. Nothing keeps
     * lowPrice at or below highPrice, or keeps price between them.
     */
    private double price;
    private double indexPrice;
    private double lowPrice;
    private double highPrice;
    private double openPrice;
    private double rate;
    private int turnoverNumber;
    private double totalVolUsd;
    private double longVolUsd;
    private double shortVolUsd;
    /**
     * longRate and shortRate are separate doubles, and nothing makes them sum to any fixed total.
     */
    private double longRate;
    private double shortRate;
    /**
     * buyTurnoverNumber and sellTurnoverNumber are ints kept alongside turnoverNumber. Their sum
     * is not checked against it, and none of them can hold values above Integer.MAX_VALUE.
     */
    private int buyTurnoverNumber;
    private int sellTurnoverNumber;
    /**
     * priceChange and priceChangePercent are stored values, not computed from price and openPrice.
     * For example, setting price to 110 with openPrice 100 leaves priceChange at whatever was last
     * set.
     */
    private double priceChangePercent;
    private double priceChange;
    private String originalSymbol;
    /**
     * kLink is null until setkLink runs, so readers of getkLink must handle null.
     */
    private KLinkBean kLink;
    /**
     * compare is an int with no defined values here, and it defaults to 0.
     */
    private int compare;
    /**
     * ticks is stored by reference: setTicks keeps the caller's List and getTicks hands back that
     * same object, so changes made through either side show up in the model.
     */
    private List<String> ticks;
    /**
     * updateTime is a long with no unit fixed by this class, and it reads 0 until set.
     */
    private long updateTime;
    private String quoteCurrency;


    public int getBuyTurnoverNumber() {
        return buyTurnoverNumber;
    }

    public int getCompare() {
        return compare;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getIndexPrice() {
        return indexPrice;
    }

    public double getLongRate() {
        return longRate;
    }

    public double getLongVolUsd() {
        return longVolUsd;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getOpenInterest() {
        return openInterest;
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

    public double getRate() {
        return rate;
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

    public List<String> getTicks() {
        return ticks;
    }

    public double getTotalVolUsd() {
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

    /**
     * getkLink and setkLink keep the field's lowercase k, so bean-style introspection sees the
     * property name kLink.
     */
    public KLinkBean getkLink() {
        return kLink;
    }

    public void setBuyTurnoverNumber(int buyTurnoverNumber) {
        this.buyTurnoverNumber = buyTurnoverNumber;
    }

    public void setCompare(int compare) {
        this.compare = compare;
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

    public void setIndexPrice(double indexPrice) {
        this.indexPrice = indexPrice;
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

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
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

    public void setRate(double rate) {
        this.rate = rate;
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

    /**
     * setTicks accepts null and stores it, after which getTicks returns null.
     */
    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }

    public void setTotalVolUsd(double totalVolUsd) {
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

    public void setkLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    /**
     * Every field is a String and starts null. This class implements Serializable, like the
     * enclosing model.
     */
    public static class KLinkBean implements Serializable {

        /**
         * exName here is separate from the outer exchangeName, and nothing copies one into the
         * other.
         */
        private String exName;
        /**
         * type is a String in this bean while the outer class's type is an int, so the two cannot
         * be compared without conversion.
         */
        private String type;
        private String baseAsset;
        private String quoteAsset;
        private String instrumentId;
        private String contractValCurrency;

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getContractValCurrency() {
            return contractValCurrency;
        }

        public String getExName() {
            return exName;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }

        public String getType() {
            return type;
        }

        public void setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
        }

        public void setContractValCurrency(String contractValCurrency) {
            this.contractValCurrency = contractValCurrency;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
