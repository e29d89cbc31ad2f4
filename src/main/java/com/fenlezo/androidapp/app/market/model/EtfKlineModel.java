package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * One candle of an ETF price history: open, high, low, close and time.
 */
public class EtfKlineModel implements Serializable {
    private Double o;
    private Double h;
    private Double l;
    private Double c;
    private Long t;

    public Double getO() {
        return o;
    }

    public Double getH() {
        return h;
    }

    public Double getL() {
        return l;
    }

    public Double getC() {
        return c;
    }

    public Long getT() {
        return t;
    }
}
