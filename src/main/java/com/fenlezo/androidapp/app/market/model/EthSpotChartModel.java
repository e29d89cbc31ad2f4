/*
 * Carries one chart point of date, price and change as an ApiResult. All three are primitives, so
 * unset values read 0 rather than null.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class EthSpotChartModel extends ApiResult {

    private double change;
    private long date;
    private double price;

    public double getChange() {
        return change;
    }

    public long getDate() {
        return date;
    }

    public double getPrice() {
        return price;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
