/*
 * Holds an asset total, the h24 asset value with its change and change percent, a portfolio name
 * and a user id on top of ApiResult. All are plain getter/setter pairs that read 0.0 or null until
 * set.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class UserAssetModel extends ApiResult {
    private double asset;
    /**
     * h24AssetChange and h24AssetChangePercent are set separately and are not derived here from
     * asset and h24Asset, so the caller must keep them consistent.
     */
    private double h24Asset;
    private double h24AssetChange;
    private double h24AssetChangePercent;
    private String portfolioName;
    private double userId;

    public double getAsset() {
        return asset;
    }

    public double getH24Asset() {
        return h24Asset;
    }

    public double getH24AssetChange() {
        return h24AssetChange;
    }

    public double getH24AssetChangePercent() {
        return h24AssetChangePercent;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public double getUserId() {
        return userId;
    }

    public void setAsset(double asset) {
        this.asset = asset;
    }

    public void setH24Asset(double h24Asset) {
        this.h24Asset = h24Asset;
    }

    public void setH24AssetChange(double h24AssetChange) {
        this.h24AssetChange = h24AssetChange;
    }

    public void setH24AssetChangePercent(double h24AssetChangePercent) {
        this.h24AssetChangePercent = h24AssetChangePercent;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }
}
