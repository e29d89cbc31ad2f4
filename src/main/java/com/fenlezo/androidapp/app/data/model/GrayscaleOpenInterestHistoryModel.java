/*
 * Serializable bean that holds open interest history as three lists: String dates, Double open
 * interest and Double prices. Compared with GrayscaleOIHistoryModel, it types prices as Double and
 * dates as String. Code moving between the two must convert the dates but no longer needs to cast
 * the prices.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class GrayscaleOpenInterestHistoryModel implements Serializable {

    /**
     * No size check ties the three lists together, so a consumer that pairs entries by index must
     * handle unequal lengths.
     */
    private List<String> dateList;
    private List<Double> opList;
    private List<Double> priceList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getOpList() {
        return opList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setOpList(List<Double> opList) {
        this.opList = opList;
    }

    public void setPriceList(List<Double> priceList) {
        this.priceList = priceList;
    }
}
