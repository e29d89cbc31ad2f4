/*
 * Both top lists share this getter-only row, which carries both openInterest and vol24h whichever
 * list it appears in. Fields the data leaves out default to null or 0.0.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;

/**
 * One option contract of the top open interest / top 24h volume lists.
 */
public class OpeionTopModel implements Serializable {
    private String exchangeName;
    private String instrumentName;
    private String symbol;
    private double openInterest;
    private double vol24h;

    public String getExchangeName() {
        return exchangeName;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    public double getVol24h() {
        return vol24h;
    }
}
