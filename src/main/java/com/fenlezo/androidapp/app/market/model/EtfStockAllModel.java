/*
 * Carries one dated total of AUM, market cap and USD volume as an ApiResult. The three figures are
 * boxed Doubles that may be null, while date is a primitive long that reads 0 when unset.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class EtfStockAllModel extends ApiResult {

    private Double aum;
    private long date;
    private Double marketCap;
    private Double volumeUsd;

    public Double getAum() {
        return aum;
    }

    public long getDate() {
        return date;
    }

    public Double getMarketCap() {
        return marketCap;
    }

    public Double getVolumeUsd() {
        return volumeUsd;
    }

    public void setAum(Double aum) {
        this.aum = aum;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMarketCap(Double marketCap) {
        this.marketCap = marketCap;
    }

    public void setVolumeUsd(Double volumeUsd) {
        this.volumeUsd = volumeUsd;
    }
}
