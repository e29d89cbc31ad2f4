/*
 * Holds one coin's current price, 24-hour USD volume, symbol, logo address and its price change
 * percentages over seven windows from five minutes to twenty-four hours. Each window is a separate
 * double field with its own getter and setter, so adding a window means adding a field and both
 * accessors. No value is computed or checked here.
 */
package com.fenlezo.androidapp.app.home.model;

/**
 * 价格, 涨跌幅 Data class
 */
public class PriceChangeModel {

    /**
     * h12Price Change Percent
     */
    private double h12PriceChangePercent;
    /**
     * h1Price Change Percent
     */
    private double h1PriceChangePercent;
    /**
     * h24Price Change Percent
     */
    private double h24PriceChangePercent;
    /**
     * h4Price Change Percent
     */
    private double h4PriceChangePercent;
    /**
     * m15Price Change Percent
     */
    private double m15PriceChangePercent;
    /**
     * m30Price Change Percent
     */
    private double m30PriceChangePercent;
    /**
     * m5Price Change Percent
     */
    private double m5PriceChangePercent;
    /**
     * 现价
     */
    private double price;
    /**
     * 货币名
     */
    private String symbol;
    /**
     * 货币icon url
     */
    private String symbolLogo;
    /**
     * 交易量 USD
     */
    private double volUsd;


    /**
     * The change getters return the stored percentage unchanged; a window never filled reads 0.0,
     * the same as a real zero change.
     */
    public double getH12PriceChangePercent() {
        return h12PriceChangePercent;
    }

    public double getH1PriceChangePercent() {
        return h1PriceChangePercent;
    }

    public double getH24PriceChangePercent() {
        return h24PriceChangePercent;
    }

    public double getH4PriceChangePercent() {
        return h4PriceChangePercent;
    }

    public double getM15PriceChangePercent() {
        return m15PriceChangePercent;
    }

    public double getM30PriceChangePercent() {
        return m30PriceChangePercent;
    }

    public double getM5PriceChangePercent() {
        return m5PriceChangePercent;
    }

    public double getPrice() {
        return price;
    }

    /**
     * symbol and symbolLogo are object references and read null until set, unlike the double
     * fields, which default to 0.0.
     */
    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public double getVolUsd() {
        return volUsd;
    }

    /**
     * Setters store the value as given, with no rounding or range check, so any scaling of the
     * percentages is left to whatever supplies or displays them.
     */
    public void setH12PriceChangePercent(double h12PriceChangePercent) {
        this.h12PriceChangePercent = h12PriceChangePercent;
    }

    public void setH1PriceChangePercent(double h1PriceChangePercent) {
        this.h1PriceChangePercent = h1PriceChangePercent;
    }

    public void setH24PriceChangePercent(double h24PriceChangePercent) {
        this.h24PriceChangePercent = h24PriceChangePercent;
    }

    public void setH4PriceChangePercent(double h4PriceChangePercent) {
        this.h4PriceChangePercent = h4PriceChangePercent;
    }

    public void setM15PriceChangePercent(double m15PriceChangePercent) {
        this.m15PriceChangePercent = m15PriceChangePercent;
    }

    public void setM30PriceChangePercent(double m30PriceChangePercent) {
        this.m30PriceChangePercent = m30PriceChangePercent;
    }

    public void setM5PriceChangePercent(double m5PriceChangePercent) {
        this.m5PriceChangePercent = m5PriceChangePercent;
    }

    /**
     * price and volUsd are independent of the change fields; setting a new price does not
     * recompute any percentage.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }
}
