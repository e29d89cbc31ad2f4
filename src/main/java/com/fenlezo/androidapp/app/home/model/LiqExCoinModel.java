/*
 * Holds one row for a symbol: a logo, amount, change, rate, longVolUsd, shortVolUsd, lsProportionl
 * and a longOrShort String. Every accessor sets or reads its field without checks.
 */
package com.fenlezo.androidapp.app.home.model;

public class LiqExCoinModel {

    private double amount;
    private double change;
    /**
     * A free-form String with no allowed values checked here. An unset value reads as null.
     */
    private String longOrShort;
    private double longVolUsd;
    /**
     * Stored as set and not computed from longVolUsd and shortVolUsd. For example, values of 300
     * and 100 leave lsProportionl at 0.0 unless it is set.
     */
    private double lsProportionl;
    /**
     * rate and change are independent doubles, and neither is derived from amount.
     */
    private double rate;
    private double shortVolUsd;
    /**
     * symbol and symbolLogo are null until set, while every double field reads 0.0.
     */
    private String symbol;
    private String symbolLogo;

    public double getAmount() {
        return amount;
    }

    public double getChange() {
        return change;
    }

    public String getLongOrShort() {
        return longOrShort;
    }

    public double getLongVolUsd() {
        return longVolUsd;
    }

    public double getLsProportionl() {
        return lsProportionl;
    }

    public double getRate() {
        return rate;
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

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setLongOrShort(String longOrShort) {
        this.longOrShort = longOrShort;
    }

    public void setLongVolUsd(double longVolUsd) {
        this.longVolUsd = longVolUsd;
    }

    public void setLsProportionl(double lsProportionl) {
        this.lsProportionl = lsProportionl;
    }

    public void setRate(double rate) {
        this.rate = rate;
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
}
