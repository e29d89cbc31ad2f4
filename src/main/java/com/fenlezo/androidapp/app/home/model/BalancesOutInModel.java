/*
 * Chart payload built on ApiResult: string keys mapped to Double series, plus a date list and a
 * price list, all stored and returned as given.
 */
package com.fenlezo.androidapp.app.home.model;

import api.ApiResult;

import java.util.List;
import java.util.Map;

public class BalancesOutInModel extends ApiResult {
    private Map<String, List<Double>> dataMap;
    private List<String> dateList;
    private List<Double> priceList;

    /**
     * Returns the stored map itself, not a copy, so edits made by the caller change this object's
     * data.
     */
    public Map<String, List<Double>> getDataMap() {
        return dataMap;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public void setDataMap(Map<String, List<Double>> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }
}
