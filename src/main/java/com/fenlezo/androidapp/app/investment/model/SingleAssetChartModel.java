package com.fenlezo.androidapp.app.investment.model;

/**
 * One point of a portfolio value chart; time is epoch milliseconds as text.
 */
public class SingleAssetChartModel {

    private String time;
    private double asset;

    public String getTime() {
        return time;
    }

    public double getAsset() {
        return asset;
    }
}
