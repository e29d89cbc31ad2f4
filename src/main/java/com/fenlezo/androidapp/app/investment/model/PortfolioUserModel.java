/*
 * Describes one symbol's line in a user's portfolio on top of ApiResult. It holds the symbol and
 * logo strings, portfolio name, owner id, amount and USD value, and share of the total asset. It
 * also holds the current price and its change, and profit, each of the last two with a percent.
 * Each field is a plain getter/setter pair, so doubles read 0.0 and strings read null until set.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class PortfolioUserModel extends ApiResult {
    private double amount;
    private double amountUsd;
    /**
     * assetPercent is stored as given, and nothing here checks that the percents across several
     * instances add up to any total.
     */
    private double assetPercent;
    private String portfolioName;
    private double price;
    /**
     * priceChange and priceChangePercent do not depend on price or on each other, so setting price
     * leaves both unchanged.
     */
    private double priceChange;
    private double priceChangePercent;
    private double profit;
    private double profitPercent;
    private String symbol;
    private String symbolLogo;
    /**
     * userId is a double, so whole numbers stay exact only up to 2^53.
     */
    private double userId;

    public double getAmount() {
        return amount;
    }

    public double getAmountUsd() {
        return amountUsd;
    }

    public double getAssetPercent() {
        return assetPercent;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceChange() {
        return priceChange;
    }

    public double getPriceChangePercent() {
        return priceChangePercent;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public double getUserId() {
        return userId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountUsd(double amountUsd) {
        this.amountUsd = amountUsd;
    }

    public void setAssetPercent(double assetPercent) {
        this.assetPercent = assetPercent;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChange(double priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }
}
