/*
 * Carries long and short figures for one symbol and extends ApiResult. It holds the long and short
 * rates and their USD volumes, along with the price, the price change percent, the total volume
 * and a turnover number. Every figure is a String, so nothing is parsed or rounded here, and a
 * missing value stays null.
 */
package com.fenlezo.androidapp.app.settings.model;

import api.ApiResult;

public class PopLongsShortModel extends ApiResult {

    /**
     * The rates and volumes are strings, so callers must parse them before any arithmetic, and a
     * string comparison would put "10" before "9".
     */
    private String longRate;
    private String longVolUsd;
    private String price;
    private String priceChangePercent;
    private String shortRate;
    private String shortVolUsd;
    private String symbol;             //币种
    private String symbolLogo;        //币种logo
    private String timeType;

    /**
     * time is package-private and has no getter or setter, so only code in this package can read
     * or set it.
     */
    String time;

    private String totalVolUsd;
    private String turnoverNumber;

    public String getLongRate() {
        return longRate;
    }

    public String getLongVolUsd() {
        return longVolUsd;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getShortRate() {
        return shortRate;
    }

    public String getShortVolUsd() {
        return shortVolUsd;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getTotalVolUsd() {
        return totalVolUsd;
    }

    public String getTurnoverNumber() {
        return turnoverNumber;
    }

    public void setLongRate(String longRate) {
        this.longRate = longRate;
    }

    public void setLongVolUsd(String longVolUsd) {
        this.longVolUsd = longVolUsd;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setShortRate(String shortRate) {
        this.shortRate = shortRate;
    }

    public void setShortVolUsd(String shortVolUsd) {
        this.shortVolUsd = shortVolUsd;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setTotalVolUsd(String totalVolUsd) {
        this.totalVolUsd = totalVolUsd;
    }

    public void setTurnoverNumber(String turnoverNumber) {
        this.turnoverNumber = turnoverNumber;
    }
}
