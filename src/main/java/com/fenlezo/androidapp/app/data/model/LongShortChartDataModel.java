/*
 * Holds the series behind a long/short chart for one symbol, as several lists plus an int
 * timeType. It has only getters and setters. Lists are kept by reference and read null until set.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class LongShortChartDataModel implements Serializable {

    /**
     * Nothing here checks that this list's size matches the other series, so code that reads them
     * by index must check each length itself.
     */
    private List<String> dateList;
    /**
     * longRateList and shortsRateList are List<Object>, so their elements carry no type, and
     * readers must check each element (for instance against Number) before casting.
     */
    private List<Object> longRateList;
    /**
     * The elements are Double objects and may be null. Unboxing a null element to double throws
     * NullPointerException.
     */
    private List<Double> longShortRateList;
    private List<Double> priceList;
    private List<Object> shortsRateList;
    private String symbol;
    /**
     * Reads 0 when never set, and no range check is applied.
     */
    private int timeType;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Object> getLongRateList() {
        return longRateList;
    }

    public List<Double> getLongShortRateList() {
        return longShortRateList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public List<Object> getShortsRateList() {
        return shortsRateList;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setLongRateList(List<Object> longRateList) {
        this.longRateList = longRateList;
    }

    public void setLongShortRateList(List<Double> longShortRateList) {
        this.longShortRateList = longShortRateList;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }

    public void setShortsRateList(List<Object> shortsRateList) {
        this.shortsRateList = shortsRateList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
