/*
 * Holds one flat record of a symbol, an exchange name, three ratio values, a type code and a
 * creation time, with accessors that only store and return fields. Nothing is derived or checked,
 * so each value is exactly what its setter last received.
 */
package com.fenlezo.androidapp.app.home.model;

public class LongShortChartModel {
    private String symbol;
    /**
     * longShortRatio, longRatio and shortRatio are set independently, and none is computed from
     * the others: with longRatio 0.6 and shortRatio 0.4, getLongShortRatio() still returns
     * whatever setLongShortRatio stored, or 0.0 if it was never called.
     */
    private double longShortRatio;
    private String originalSymbol;
    private String quoteCurrency;
    private int type;
    private String exchangeName;
    private double longRatio;
    private double shortRatio;
    /**
     * Kept as a String, not a number, so ordering records by it compares text unless callers parse
     * it first.
     */
    private String createTime;
    private int t;

    public String getSymbol() {
        return symbol;
    }

    public double getLongShortRatio() {
        return longShortRatio;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public int getType() {
        return type;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getLongRatio() {
        return longRatio;
    }

    public double getShortRatio() {
        return shortRatio;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getT() {
        return t;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setLongShortRatio(double longShortRatio) {
        this.longShortRatio = longShortRatio;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setLongRatio(double longRatio) {
        this.longRatio = longRatio;
    }

    public void setShortRatio(double shortRatio) {
        this.shortRatio = shortRatio;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setT(int t) {
        this.t = t;
    }
}
