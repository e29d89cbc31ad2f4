/*
 * Carries option open-interest history for a chart: a list of long date values, a list of prices
 * and a map from string keys to further value lists.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.List;
import java.util.Map;

/**
 * 期权合约总持仓
 */
public class OptionOiHistoryModel {

    private List<Long> dateList;
    private List<Double> priceList;
    /**
     * Getters return these held references without copying, so a caller that changes a returned
     * list or map changes the model too.
     */
    private Map<String, List<Double>> dataMap;

    public Map<String, List<Double>> getDataMap() {
        return dataMap;
    }

    public List<Long> getDateList() {
        return dateList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public void setDataMap(Map<String, List<Double>> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDateList(List<Long> dateList) {
        this.dateList = dateList;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }
}
