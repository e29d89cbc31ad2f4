/*
 * Stores thirteen double figures for one symbol on top of ApiResult. They are the amount and its
 * USD value, average and total cost, high, low and current price, and profit overall, over 30 days
 * and today, each profit with a percent. Every field has a matching getter and setter and no other
 * logic, so an unset field reads 0.0.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class PortfolioSymbolCountModle extends ApiResult {
    /**
     * amount, amountUsd, avgCost and costUsd are set one by one. Nothing checks that amountUsd
     * equals amount times price, or that costUsd equals amount times avgCost.
     */
    private double amount;
    private double amountUsd;
    private double avgCost;
    private double costUsd;
    /**
     * highPrice and lowPrice are never compared, so a stored low can exceed the stored high.
     */
    private double highPrice;
    private double lowPrice;
    private double price;
    private double profit;
    /**
     * Each profit figure and its percent are independent fields, so profit30DayPercent is not
     * recomputed when profit30Day changes.
     */
    private double profit30Day;
    private double profit30DayPercent;
    private double profitPercent;
    private double todayProfit;
    private double todayProfitPercent;

    public double getAmount() {
        return amount;
    }

    public double getAmountUsd() {
        return amountUsd;
    }

    public double getAvgCost() {
        return avgCost;
    }

    public double getCostUsd() {
        return costUsd;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getPrice() {
        return price;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfit30Day() {
        return profit30Day;
    }

    public double getProfit30DayPercent() {
        return profit30DayPercent;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public double getTodayProfit() {
        return todayProfit;
    }

    public double getTodayProfitPercent() {
        return todayProfitPercent;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountUsd(double amountUsd) {
        this.amountUsd = amountUsd;
    }

    public void setAvgCost(double avgCost) {
        this.avgCost = avgCost;
    }

    public void setCostUsd(double costUsd) {
        this.costUsd = costUsd;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfit30Day(double profit30Day) {
        this.profit30Day = profit30Day;
    }

    public void setProfit30DayPercent(double profit30DayPercent) {
        this.profit30DayPercent = profit30DayPercent;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public void setTodayProfit(double todayProfit) {
        this.todayProfit = todayProfit;
    }

    public void setTodayProfitPercent(double todayProfitPercent) {
        this.todayProfitPercent = todayProfitPercent;
    }
}
