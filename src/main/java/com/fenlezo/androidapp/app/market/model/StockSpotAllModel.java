/*
 * Holds btcPrice, change and netAssets as boxed Double and date as a primitive long on top of
 * ApiResult; accessors only read and assign.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class StockSpotAllModel extends ApiResult {
    /**
     * The Double fields stay null when never set, so unboxing them needs a null check; date
     * instead defaults to 0.
     */
    private Double btcPrice;
    private Double change;
    private long date;
    private Double netAssets;

    public Double getBtcPrice() {
        return btcPrice;
    }

    public void setBtcPrice(Double btcPrice) {
        this.btcPrice = btcPrice;
    }

    public Double getChange() {
        return change;
    }

    public void setChange(Double change) {
        this.change = change;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public Double getNetAssets() {
        return netAssets;
    }

    public void setNetAssets(Double netAssets) {
        this.netAssets = netAssets;
    }
}
