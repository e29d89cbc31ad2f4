/*
 * Response model for grayscale market charts, extending ApiResult. It holds four separate lists:
 * dates as strings, and holdings, market prices and premium rates as Double values.
 */
package com.fenlezo.androidapp.app.data.model;

import api.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 灰度市场
 */
public class DataGrayscaleMarketModel extends ApiResult implements Serializable {

    /**
     * The lists are public and also have accessors, so both routes read and write the same
     * instances. The setters store the given list, not a copy. Nothing here checks that the lists
     * have equal lengths, so code that indexes them together must guard against mismatched sizes.
     */
    public List<String> dateList;
    public List<Double> holdingsList;
    public List<Double> markerPriceList;
    public List<Double> premiumRateList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getHoldingsList() {
        return holdingsList;
    }

    public List<Double> getMarkerPriceList() {
        return markerPriceList;
    }

    public List<Double> getPremiumRateList() {
        return premiumRateList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setHoldingsList(List<Double> holdingsList) {
        this.holdingsList = holdingsList;
    }

    public void setMarkerPriceList(List<Double> markerPriceList) {
        this.markerPriceList = markerPriceList;
    }

    public void setPremiumRateList(List<Double> premiumRateList) {
        this.premiumRateList = premiumRateList;
    }
}
