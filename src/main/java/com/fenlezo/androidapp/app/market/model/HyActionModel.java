/*
 * Carries one record for a user and coin as a bean that extends ApiResult, with size, entry,
 * liquidation and USD position figures as doubles. Accessors store and return fields unchanged, so
 * no figure is derived from another; for instance, positionUsd is not recomputed from size and
 * entryPrice.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class HyActionModel extends ApiResult {

    private String userId;
    private String coin;
    /**
     * createTime is a long here, whereas HyBalanceHistoryModel keeps its createTime as a String.
     */
    private long createTime;
    private double size;
    private double entryPrice;
    private double liquidationPrice;
    private double positionUsd;
    /**
     * state is an int code that this class does not interpret, and it reads 0 until set.
     */
    private int state;

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getEntryPrice() {
        return entryPrice;
    }

    public double getLiquidationPrice() {
        return liquidationPrice;
    }

    public double getPositionUsd() {
        return positionUsd;
    }

    public double getSize() {
        return size;
    }

    public int getState() {
        return state;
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

    public void setLiquidationPrice(double liquidationPrice) {
        this.liquidationPrice = liquidationPrice;
    }

    public void setPositionUsd(double positionUsd) {
        this.positionUsd = positionUsd;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
