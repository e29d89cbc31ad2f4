/*
 * Holds one point of a profit history on top of ApiResult: asset, cost, price, profit and profit
 * percent as doubles, plus date and time as strings. Getters return what the setters stored, or
 * 0.0 or null when unset. profitUsdPercent is whatever its setter received and is not computed
 * from profitUsd and costUsd.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class HistoryProfitChartModel extends ApiResult {
    private double asset;
    private double costUsd;
    /**
     * date and time stay as unparsed strings, and nothing here checks their format.
     */
    private String date;
    private double price;
    private double profitUsd;
    private double profitUsdPercent;
    private String time;

    public double getAsset() {
        return asset;
    }

    public double getCostUsd() {
        return costUsd;
    }

    public String getDate() {
        return date;
    }

    public double getPrice() {
        return price;
    }

    public double getProfitUsd() {
        return profitUsd;
    }

    public double getProfitUsdPercent() {
        return profitUsdPercent;
    }

    public String getTime() {
        return time;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public void setCostUsd(double costUsd) {
        this.costUsd = costUsd;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProfitUsd(double profitUsd) {
        this.profitUsd = profitUsd;
    }

    public void setProfitUsdPercent(double profitUsdPercent) {
        this.profitUsdPercent = profitUsdPercent;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
