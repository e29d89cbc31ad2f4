package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Open interest history: dates, the coin price, and one OI series per exchange name.
 */
public class OiChartModel implements Serializable {
    private List<String> dateList;
    private List<Double> priceList;
    private Map<String, List<Double>> dataMap;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public Map<String, List<Double>> getDataMap() {
        return dataMap;
    }
}
