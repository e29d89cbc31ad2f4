/*
 * Holds one symbol's market record as plain result data: price, rank and, for each of six time
 * windows, a percent change and an rsi value. Fields are read and written only through the
 * matching getters and setters, which store and return values with no checks or conversion.
 */
package com.fenlezo.androidapp.app.kline.model;

import api.ApiResult;

public class RsiModel extends ApiResult {
    /**
     * id and symbol stay null until set.
     */
    private String id;
    /**
     * Every double field defaults to 0.0 until set, so an unset value reads the same as a real
     * zero.
     */
    private double price;
    /**
     * The six percent-change fields share their window suffixes with the six rsi fields below:
     * 12h, 15m, 1h, 1w, 24h and 4h.
     */
    private double priceChangePercent12h;
    private double priceChangePercent15m;
    private double priceChangePercent1h;
    private double priceChangePercent1w;
    private double priceChangePercent24h;
    private double priceChangePercent4h;
    /**
     * Defaults to 0 until set.
     */
    private int rank;
    /**
     * Each rsi field pairs with the percent-change field of the same suffix; for example, rsi4h
     * goes with priceChangePercent4h.
     */
    private double rsi12h;
    private double rsi15m;
    private double rsi1h;
    private double rsi1w;
    private double rsi24h;
    private double rsi4h;
    /**
     * rsiBase is the one rsi value without a window suffix, so it has no matching percent-change
     * field.
     */
    private double rsiBase;
    /**
     * Set and read like id, with no link between symbol and id.
     */
    private String symbol;

    /**
     * All getters return the stored field as is.
     */
    public String getId() {
        return this.id;
    }

    public double getPrice() {
        return this.price;
    }

    public double getPriceChangePercent12h() {
        return this.priceChangePercent12h;
    }

    public double getPriceChangePercent15m() {
        return this.priceChangePercent15m;
    }

    public double getPriceChangePercent1h() {
        return this.priceChangePercent1h;
    }

    public double getPriceChangePercent1w() {
        return this.priceChangePercent1w;
    }

    public double getPriceChangePercent24h() {
        return this.priceChangePercent24h;
    }

    public double getPriceChangePercent4h() {
        return this.priceChangePercent4h;
    }

    public int getRank() {
        return this.rank;
    }

    public double getRsi12h() {
        return this.rsi12h;
    }

    public double getRsi15m() {
        return this.rsi15m;
    }

    public double getRsi1h() {
        return this.rsi1h;
    }

    public double getRsi1w() {
        return this.rsi1w;
    }

    public double getRsi24h() {
        return this.rsi24h;
    }

    public double getRsi4h() {
        return this.rsi4h;
    }

    public double getRsiBase() {
        return this.rsiBase;
    }

    public String getSymbol() {
        return this.symbol;
    }

    /**
     * All setters overwrite the field with no range check; a negative rank or an rsi outside any
     * range is kept unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChangePercent12h(double priceChangePercent12h) {
        this.priceChangePercent12h = priceChangePercent12h;
    }

    public void setPriceChangePercent15m(double priceChangePercent15m) {
        this.priceChangePercent15m = priceChangePercent15m;
    }

    public void setPriceChangePercent1h(double priceChangePercent1h) {
        this.priceChangePercent1h = priceChangePercent1h;
    }

    public void setPriceChangePercent1w(double priceChangePercent1w) {
        this.priceChangePercent1w = priceChangePercent1w;
    }

    public void setPriceChangePercent24h(double priceChangePercent24h) {
        this.priceChangePercent24h = priceChangePercent24h;
    }

    public void setPriceChangePercent4h(double priceChangePercent4h) {
        this.priceChangePercent4h = priceChangePercent4h;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRsi12h(double rsi12h) {
        this.rsi12h = rsi12h;
    }

    public void setRsi15m(double rsi15m) {
        this.rsi15m = rsi15m;
    }

    public void setRsi1h(double rsi1h) {
        this.rsi1h = rsi1h;
    }

    public void setRsi1w(double rsi1w) {
        this.rsi1w = rsi1w;
    }

    public void setRsi24h(double rsi24h) {
        this.rsi24h = rsi24h;
    }

    public void setRsi4h(double rsi4h) {
        this.rsi4h = rsi4h;
    }

    public void setRsiBase(double rsiBase) {
        this.rsiBase = rsiBase;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
