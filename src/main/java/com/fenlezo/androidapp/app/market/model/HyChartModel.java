/*
 * Carries a list of per-position entries together with a single top-level price, and inherits
 * whatever ApiResult adds. The outer class and its nested ListBean only store values through plain
 * getters and setters. No field is derived from another, and nothing ties the top-level price to
 * the price inside each entry.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

public class HyChartModel extends ApiResult {

    /**
     * Stays null until setList is called. The getter returns the same list object it holds, so a
     * caller that changes that list changes this model.
     */
    private List<HyChartModel.ListBean> list;
    /**
     * A primitive double, so it reads 0.0 when never set, and that cannot be told apart from a
     * real zero price.
     */
    private double price;

    public List<HyChartModel.ListBean> getList() {
        return list;
    }

    public double getPrice() {
        return price;
    }

    public void setList(List<HyChartModel.ListBean> list) {
        this.list = list;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * One entry of the list; being static, it can be built without an outer HyChartModel instance.
     * Its fields match those of HyTopPositionModel except for position and remark. It is not
     * Serializable and has no getChg, and because the two classes share no code, a change to one
     * is not carried to the other.
     */
    public static class ListBean {

        private String coin;
        /**
         * Both timestamps are stored as raw longs with no unit conversion here, and nothing checks
         * that updateTime is not earlier than createTime.
         */
        private long createTime;
        private double entryPrice;
        private double fundingFee;
        private int id;
        private int leverage;
        private double liquidationPrice;
        private double margin;
        /**
         * positionType and type are free strings; no set of allowed values is checked, so any
         * value, including null, is accepted.
         */
        private String positionType;
        private double positionUsd;
        private double price;
        private double size;
        private String type;
        private double unrealizedPnl;
        private long updateTime;
        private String userId;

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

        public String getPositionType() {
            return positionType;
        }

        public double getPositionUsd() {
            return positionUsd;
        }

        public double getPrice() {
            return price;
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

        public void setPositionType(String positionType) {
            this.positionType = positionType;
        }

        public void setPositionUsd(double positionUsd) {
            this.positionUsd = positionUsd;
        }

        public void setPrice(double price) {
            this.price = price;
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
}
