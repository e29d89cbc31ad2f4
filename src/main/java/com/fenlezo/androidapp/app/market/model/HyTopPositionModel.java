/*
 * Describes one position record with the same fields as HyChartModel.ListBean plus position and
 * remark, and adds one derived figure, getChg. All other members only store and return values.
 * getChg reads unrealizedPnl and positionUsd and keeps its result in cachedChg, so the order of
 * setter calls relative to the first getChg call decides what it returns. Because the class
 * implements Serializable, the cache is written along with the other fields.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.io.Serializable;

public class HyTopPositionModel extends ApiResult implements Serializable {

    private String coin;
    private long createTime;
    private double entryPrice;
    private double fundingFee;
    private int id;
    private int leverage;
    private double liquidationPrice;
    private double margin;
    private int position;
    private String positionType;
    private double positionUsd;
    private double price;
    private String remark;
    private double size;
    private String type;
    private double unrealizedPnl;
    private long updateTime;
    private String userId;

    // Percentage change of unrealized PnL against position value, computed once and cached
    public double getChg() {
        // The cache is filled once and never cleared. If setUnrealizedPnl or setPositionUsd runs
        // after the first call, getChg keeps returning the old figure.
        if (cachedChg == null) {
            // Example: unrealizedPnl -12.5 and positionUsd 250 give -12.5 / 250 * 100.0 = -5.0.
            // Double division does not throw, so positionUsd 0 yields Infinity or -Infinity, or
            // NaN when the PnL is also 0, and that value is cached as well.
            cachedChg = unrealizedPnl / positionUsd * 100.0;
        }
        return cachedChg;
    }

    /**
     * A boxed Double so that null can mean "not yet computed". It is not transient, so a
     * serialized copy keeps whatever value was cached at the time.
     */
    private Double cachedChg;

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getEntryPrice() {
        return entryPrice;
    }

    public double getFundingFee() {
        return fundingFee;
    }

    public int getId() {
        return id;
    }

    public int getLeverage() {
        return leverage;
    }

    public double getLiquidationPrice() {
        return liquidationPrice;
    }

    public double getMargin() {
        return margin;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionType() {
        return positionType;
    }

    public double getPositionUsd() {
        return positionUsd;
    }

    public double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public double getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public double getUnrealizedPnl() {
        return unrealizedPnl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEntryPrice(double entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setFundingFee(double fundingFee) {
        this.fundingFee = fundingFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setLiquidationPrice(double liquidationPrice) {
        this.liquidationPrice = liquidationPrice;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setPositionUsd(double positionUsd) {
        this.positionUsd = positionUsd;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnrealizedPnl(double unrealizedPnl) {
        this.unrealizedPnl = unrealizedPnl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
