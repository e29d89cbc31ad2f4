/*
 * Holds a quote snapshot for one symbol on one exchange: current, open, high and low prices, price
 * change, long and short volumes and rates, turnover counts, logos, a tick list and an update
 * time. Fields are private and are reached through getters and setters that store and return
 * values as given. Nothing is computed from other fields, so priceChange and priceChangePercent
 * are not checked against price and openPrice. Unlike several models beside it, it does not extend
 * ApiResult.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;


public class KlineQuotationModel {
    private int buyTurnoverNumber;
    private String exchangeLogo;
    private String exchangeName;
    /**
     * High and low are stored as primitive doubles but returned boxed by their getters, unlike
     * openPrice and price, which are returned as primitives.
     */
    private double highPrice; //最高价
    /**
     * longRate and shortRate are stored independently; nothing here makes them add up to any
     * total.
     */
    private double longRate; //做多占比
    private double longVolUsd; //做多金额 (美元)
    private double lowPrice; //最低价
    private double openPrice; //开盘价
    private String originalSymbol;
    private double price;
    private double priceChange; //涨跌
    private double priceChangePercent; //涨跌幅
    private String quoteCurrency; //币种
    private int sellTurnoverNumber;
    private double shortRate; //做空占比
    private double shortVolUsd; //做空金额 （美元）
    private String symbol;
    private String symbolLogo;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so a change made through either side is seen by both. The field is null until it is set.
     */
    private List<String> ticks;
    /**
     * Kept as a String, unlike the double volumes beside it, so it has to be parsed before any
     * arithmetic.
     */
    private String totalVolUsd; //总额（美元）
    private int turnoverNumber;
    /**
     * type is a raw integer code that this class does not interpret.
     */
    private int type;
    private long updateTime;

    public int getBuyTurnoverNumber() {
        return this.buyTurnoverNumber;
    }

    public String getExchangeLogo() {
        return this.exchangeLogo;
    }

    public String getExchangeName() {
        return this.exchangeName;
    }

    /**
     * Double.valueOf boxes the primitive, so the result is never null and an unset field yields
     * 0.0. Comparing two such results with == compares references, so use equals or unbox to
     * compare values.
     */
    public Double getHighPrice() {
        return Double.valueOf(this.highPrice);
    }

    public double getLongRate() {
        return this.longRate;
    }

    public double getLongVolUsd() {
        return this.longVolUsd;
    }

    /**
     * Same boxing as getHighPrice, so an unset low price reads back as 0.0 and cannot be told
     * apart from a real zero.
     */
    public Double getLowPrice() {
        return Double.valueOf(this.lowPrice);
    }

    public double getOpenPrice() {
        return this.openPrice;
    }

    public String getOriginalSymbol() {
        return this.originalSymbol;
    }

    public double getPrice() {
        return this.price;
    }

    public double getPriceChange() {
        return this.priceChange;
    }

    public double getPriceChangePercent() {
        return this.priceChangePercent;
    }

    public String getQuoteCurrency() {
        return this.quoteCurrency;
    }

    public int getSellTurnoverNumber() {
        return this.sellTurnoverNumber;
    }

    public double getShortRate() {
        return this.shortRate;
    }

    public double getShortVolUsd() {
        return this.shortVolUsd;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getSymbolLogo() {
        return this.symbolLogo;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public List<String> getTicks() {
        return this.ticks;
    }

    public String getTotalVolUsd() {
        return this.totalVolUsd;
    }

    public int getTurnoverNumber() {
        return this.turnoverNumber;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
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

    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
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
