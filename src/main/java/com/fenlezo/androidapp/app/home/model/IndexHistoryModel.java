/*
 * Holds three lists, dates as Strings and prices and values as Doubles, which are stored and
 * returned by reference.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

public class IndexHistoryModel implements Serializable {

    /**
     * Nothing keeps the list lengths equal. For example, 10 dates with 9 prices make prices.get(9)
     * throw IndexOutOfBoundsException, and Double elements may be null.
     */
    private List<String> dates;
    private List<Double> prices;
    private List<Double> values;

    public List<String> getDates() {
        return dates;
    }

    public List<Double> getPrices() {
        return prices;
    }

    public List<Double> getValues() {
        return values;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setPrices(List<Double> prices) {
        this.prices = prices;
    }

    public void setValues(List<Double> values) {
        this.values = values;
    }
}
