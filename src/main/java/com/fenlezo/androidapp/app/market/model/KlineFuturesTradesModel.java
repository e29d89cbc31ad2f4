/*
 * Holds one futures trade record: price, quantity, USD volume, identifiers and two timestamps. Its
 * private fields are reached only through matching getters and setters, and unlike several models
 * beside it, it does not extend ApiResult. Nothing is derived or checked, so every value comes
 * back exactly as it was set. Unset fields keep Java defaults: null for strings and zero for
 * numbers.
 */
package com.fenlezo.androidapp.app.market.model;


public class KlineFuturesTradesModel {
    private long createTime;
    private String exchangeName;
    private String originalSymbol;
    private double price;
    private double qty;
    private String quoteCurrency;
    /**
     * side and type are raw integer codes, and this class attaches no meaning to their values.
     */
    private int side;
    private String symbol;
    /**
     * Kept as a String, so an id with leading zeros, or one too long for a long, is stored
     * unchanged.
     */
    private String tradeId;
    private int turnoverNumber;
    /**
     * createTime and turnoverTime are separate longs; nothing here relates one to the other or
     * fixes their unit.
     */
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
