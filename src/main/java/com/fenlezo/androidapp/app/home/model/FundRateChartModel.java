/*
 * Chart payload with two maps of string keys to Double series (dataMap and frDataMap), a date list
 * and a price list. It adds no checks and keeps each collection exactly as passed in, with no
 * check that their sizes match.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.HashMap;
import java.util.List;

public class FundRateChartModel {
    private HashMap<String,List<Double>> dataMap;
    private List<String> dateList;
    private HashMap<String,List<Double>> frDataMap;
    /**
     * List elements are boxed Double and may be null; unboxing a null into a double throws
     * NullPointerException.
     */
    private List<Double> priceList;

    public HashMap<String, List<Double>> getDataMap() {
        return dataMap;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public HashMap<String, List<Double>> getFrDataMap() {
        return frDataMap;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public void setDataMap(HashMap<String, List<Double>> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setFrDataMap(HashMap<String, List<Double>> frDataMap) {
        this.frDataMap = frDataMap;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }
}
