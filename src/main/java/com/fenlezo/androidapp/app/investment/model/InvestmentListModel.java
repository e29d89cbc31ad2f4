/*
 * Describes one portfolio entry for a list on top of ApiResult. It holds the entry's id, name,
 * emoji, background colour string, owner, status and creation time, along with its asset total,
 * profit and profit percent. Each field is a plain getter/setter pair with no logic, so unset
 * doubles read 0.0 and unset strings read null.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class InvestmentListModel extends ApiResult {
    private double asset;
    /**
     * colorBg is stored as a raw string, and this class does not parse it or check that it is a
     * colour.
     */
    private String colorBg;
    private double createTime;
    private String emoji;
    private String portfolioId;
    private String portfolioName;
    /**
     * profit and profitPercent are set separately, and nothing here keeps them consistent with
     * each other or with asset.
     */
    private double profit;
    private double profitPercent;
    private double status;
    private double userId;

    public double getAsset() {
        return asset;
    }

    public String getColorBg() {
        return colorBg;
    }

    public double getCreateTime() {
        return createTime;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public double getProfit() {
        return profit;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public double getStatus() {
        return status;
    }

    public double getUserId() {
        return userId;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public void setColorBg(String colorBg) {
        this.colorBg = colorBg;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }
}
