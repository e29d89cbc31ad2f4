/*
 * Holds one symbol's result data as three percent-change values for oi, price and vol, plain
 * fields with getters and setters.
 */
package com.fenlezo.androidapp.app.kline.model;

import api.ApiResult;

public class VisalModel extends ApiResult {
    /**
     * Each double defaults to 0.0 until set, so an unset change reads as a zero change.
     */
    private double oiChangePercent;
    private double priceChangePercent;
    /**
     * Null until set.
     */
    private String symbol;
    private double volChangePercent;

    public double getOiChangePercent() {
        return this.oiChangePercent;
    }

    public double getPriceChangePercent() {
        return this.priceChangePercent;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public double getVolChangePercent() {
        return this.volChangePercent;
    }

    public void setOiChangePercent(double oiChangePercent) {
        this.oiChangePercent = oiChangePercent;
    }

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolChangePercent(double volChangePercent) {
        this.volChangePercent = volChangePercent;
    }
}
