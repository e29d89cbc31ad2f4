/*
 * Plain data holder that extends ApiResult with the fields of one portfolio record: its ids, name,
 * emoji, owner id, status and creation time. Each getter returns what its setter last stored, or
 * 0.0 or null if nothing was set. Nothing is validated or derived.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class AddModel  extends ApiResult {
    /**
     * createTime, id, status and userId are doubles, so whole numbers stay exact only up to 2^53,
     * while portfolioId is a String.
     */
    private double createTime;
    private String emoji;
    private double id;
    private String portfolioId;
    private String portfolioName;
    private double status;
    private double userId;

    public double getCreateTime() {
        return createTime;
    }

    public String getEmoji() {
        return emoji;
    }

    public double getId() {
        return id;
    }

    public String getPortfolioId() {
        return portfolioId;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public double getStatus() {
        return status;
    }

    public double getUserId() {
        return userId;
    }

    public void setCreateTime(double createTime) {
        this.createTime = createTime;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setId(double id) {
        this.id = id;
    }

    public void setPortfolioId(String portfolioId) {
        this.portfolioId = portfolioId;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }
}
