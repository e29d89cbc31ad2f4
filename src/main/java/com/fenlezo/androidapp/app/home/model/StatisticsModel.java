/*
 * Holds parallel series for a statistics chart: date strings, open interest and USD volume as
 * longs, and prices as doubles.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.List;

/**
 * Nothing ties the four lists together, so callers that index them by position must make sure each
 * has the same length.
 */
public class StatisticsModel {

    //date
    private List<String> dateList;
    //持仓
    private List<Long> openInterestList;
    //价格
    private List<Double> priceList;
    //交易量
    private List<Long> volUsdList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Long> getOpenInterestList() {
        return openInterestList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public List<Long> getVolUsdList() {
        return volUsdList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setOpenInterestList(List<Long> openInterestList) {
        this.openInterestList = openInterestList;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }

    public void setVolUsdList(List<Long> volUsdList) {
        this.volUsdList = volUsdList;
    }
}
