/*
 * Holds one point of a per-symbol chart on top of ApiResult: asset, cost, price and three daily
 * profit figures as doubles, with date and time as strings. It only stores and returns values, so
 * unset doubles read 0.0 and unset strings read null.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class PortfolioSymbolChartModel extends ApiResult {
    private double asset;
    private double costUsd;
    /**
     * date and time are kept as raw strings and are not parsed here.
     */
    private String date;
    private double price;
    /**
     * profitDay, profitDayAll and profitDayAllPercent each have their own setter, and none is
     * computed from the others or from costUsd.
     */
    private double profitDay;
    private double profitDayAll;
    private double profitDayAllPercent;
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

    public double getProfitDay() {
        return profitDay;
    }

    public double getProfitDayAll() {
        return profitDayAll;
    }

    public double getProfitDayAllPercent() {
        return profitDayAllPercent;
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

    public void setProfitDay(double profitDay) {
        this.profitDay = profitDay;
    }

    public void setProfitDayAll(double profitDayAll) {
        this.profitDayAll = profitDayAll;
    }

    public void setProfitDayAllPercent(double profitDayAllPercent) {
        this.profitDayAllPercent = profitDayAllPercent;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
