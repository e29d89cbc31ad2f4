package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Market-cap rank series: parallel lists by date (market cap, price, share of the total in %).
 */
public class MarketCapRankModel implements Serializable {
    private List<String> dateList;
    private List<Double> marketCapList;
    private List<Double> priceList;
    private List<Double> marketCapRateList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getMarketCapList() {
        return marketCapList;
    }

    public List<Double> getPriceList() {
        return priceList;
    }

    public List<Double> getMarketCapRateList() {
        return marketCapRateList;
    }
}
