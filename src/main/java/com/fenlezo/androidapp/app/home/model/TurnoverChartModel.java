/*
 * Holds one exchange's row for a coin: exchange name and logo, symbol, price, a rate, USD
 * turnover, open interest as value and as amount, its 1-hour and 4-hour open interest change
 * percentages and a 24-hour change. Fields are read and written through plain accessors, and
 * nothing is derived or checked here.
 */
package com.fenlezo.androidapp.app.home.model;

/**
 * Exchange Coin Data Class
 */
public class TurnoverChartModel {

    /**
     * 交易所Logo URL
     */
    private String exchangeLogo;
    /**
     * 交易所名称
     */
    private String exchangeName;
    /**
     * 1H Open Interest Change Percent
     */
    private double h1OIChangePercent;
    /**
     * 24H Change
     */
    private double h24Change;
    /**
     * 4H Open Interest Change Percent
     */
    private double h4OIChangePercent;
    /**
     * 持仓
     */
    private double openInterest;
    /**
     * 持仓数量
     */
    private double openInterestAmount;
    /**
     * 价格
     */
    private double price;
    /**
     * 费率
     */
    private double rate;
    /**
     * 币种 e.g.BTC
     */
    private String symbol;
    /**
     * 成交额 USD
     */
    private double volUsd;

    /**
     * String getters return null until set; numeric getters return 0.0 for any field never filled.
     */
    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getH1OIChangePercent() {
        return h1OIChangePercent;
    }

    /**
     * h24Change has no unit in its name, unlike the two open-interest fields whose names mark them
     * as percentages; check what supplies it before formatting it as one.
     */
    public double getH24Change() {
        return h24Change;
    }

    public double getH4OIChangePercent() {
        return h4OIChangePercent;
    }

    /**
     * openInterest and openInterestAmount are separate fields; neither is computed from the other
     * or from price, so they can disagree if set from different sources.
     */
    public double getOpenInterest() {
        return openInterest;
    }

    public double getOpenInterestAmount() {
        return openInterestAmount;
    }

    public double getPrice() {
        return price;
    }

    public double getRate() {
        return rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getVolUsd() {
        return volUsd;
    }

    /**
     * Setters store values as given, without trimming strings or bounding numbers.
     */
    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setH1OIChangePercent(double h1OIChangePercent) {
        this.h1OIChangePercent = h1OIChangePercent;
    }

    public void setH24Change(double h24Change) {
        this.h24Change = h24Change;
    }

    public void setH4OIChangePercent(double h4OIChangePercent) {
        this.h4OIChangePercent = h4OIChangePercent;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOpenInterestAmount(double openInterestAmount) {
        this.openInterestAmount = openInterestAmount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }
}
