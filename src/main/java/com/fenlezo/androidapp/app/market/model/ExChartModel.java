/*
 * Holds one instrument's funding rate, open interest and USD volume, with no ApiResult base. The
 * numbers are primitive doubles that read 0.0 when unset, so a zero funding rate and a missing one
 * look the same.
 */
package com.fenlezo.androidapp.app.market.model;

public class ExChartModel {
    private String instrumentId;
    private double fundingRate;
    private double openInterest;
    private double volUsd;

    public double getFundingRate() {
        return fundingRate;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    public double getVolUsd() {
        return volUsd;
    }

    public void setFundingRate(double fundingRate) {
        this.fundingRate = fundingRate;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }
}
