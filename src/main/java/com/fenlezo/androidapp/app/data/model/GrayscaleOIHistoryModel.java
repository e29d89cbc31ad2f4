/*
 * Plain, non-Serializable bean for open interest history chart series: dates as Long values, open
 * interest as Double values and prices as untyped Object elements.
 */
package com.fenlezo.androidapp.app.data.model;

import java.util.List;

public class GrayscaleOIHistoryModel {
    /**
     * Dates are Long here, whereas GrayscaleOpenInterestHistoryModel keeps them as String.
     */
    private List<Long> dateList;
    private List<Double> opList;
    /**
     * Elements are Object, so callers must check or cast each price (for example to Number) before
     * plotting it.
     */
    private List<Object> priceList;

    public List<Long> getDateList() {
        return dateList;
    }

    public List<Double> getOpList() {
        return opList;
    }

    public List<Object> getPriceList() {
        return priceList;
    }

    public void setDateList(List<Long> dateList) {
        this.dateList = dateList;
    }

    public void setOpList(List<Double> opList) {
        this.opList = opList;
    }

    public void setPriceList(List<Object> priceList) {
        this.priceList = priceList;
    }
}
