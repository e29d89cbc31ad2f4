/*
 * Read-only row with getters only. A change the data leaves out reads 0.0, the same as no change,
 * and a missing name or logo reads null.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;

/**
 * One row of the open interest gainers/losers lists (changes in %).
 */
public class OiGainsModel implements Serializable {
    private String exchangeName;
    private String symbol;
    private String logo;
    private double oiChangePercent;
    private double priceChangePercent;

    public String getExchangeName() {
        return exchangeName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public double getOiChangePercent() {
        return oiChangePercent;
    }

    public double getPriceChangePercent() {
        return priceChangePercent;
    }
}
