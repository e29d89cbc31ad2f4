/*
 * Holds a precision string, a low and a high range bound, two nested number lists and a list of y
 * values. Each has its own accessor, which does no checking and makes no copy.
 */
package com.fenlezo.androidapp.app.kline.model;

import java.util.List;

/**
 * 清算热力图数据
 *
 */

public class LiqHeatMapModel {

    /**
     * Kept as text; nothing here parses it into a number.
     */
    private String precision;
    /**
     * Nothing keeps rangeLow at or below rangeHigh, and both read 0 until they are set.
     */
    private double rangeLow;
    private double rangeHigh;
    private List<List<Number>> prices;
    private List<List<Number>> liq;
    /**
     * The elements are boxed Doubles, so any of them may be null.
     */
    private List<Double> y;

    public void setPrices(List<List<Number>> prices) {
        this.prices = prices;
    }

    public void setLiq(List<List<Number>> liq) {
        this.liq = liq;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public void setRangeHigh(double rangeHigh) {
        this.rangeHigh = rangeHigh;
    }

    public void setRangeLow(double rangeLow) {
        this.rangeLow = rangeLow;
    }

    public void setY(List<Double> y) {
        this.y = y;
    }

    public List<List<Number>> getPrices() {
        return prices;
    }

    public List<List<Number>> getLiq() {
        return liq;
    }

    public String getPrecision() {
        return precision;
    }

    public double getRangeHigh() {
        return rangeHigh;
    }

    public double getRangeLow() {
        return rangeLow;
    }

    public List<Double> getY() {
        return y;
    }
}
