/*
 * Holds one futures symbol's open interest, price and USD volume in a Serializable bean.
 * openInterest and volUsd are Strings while price is a double, so only price can be used
 * numerically without parsing.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

public class FuturesSymbolInfoModel implements Serializable {

    private String openInterest;
    private double price;
    private String volUsd;

    public String getOpenInterest() {
        return openInterest;
    }

    public double getPrice() {
        return price;
    }

    public String getVolUsd() {
        return volUsd;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setVolUsd(String volUsd) {
        this.volUsd = volUsd;
    }
}
