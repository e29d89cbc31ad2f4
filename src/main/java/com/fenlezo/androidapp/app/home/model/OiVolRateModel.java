package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Open interest / volume ratio over time, with the coin price for the second axis.
 */
public class OiVolRateModel implements Serializable {
    private List<String> timeList;
    private List<Double> valueList;
    private List<Double> priceList;

    public List<String> getTimeList() {
        return timeList;
    }

    public List<Double> getValueList() {
        return valueList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }
}
