/*
 * Holds liquidation totals for one symbol and exchange, split into buy and sell counts, quantities
 * and USD volumes, and extends ApiResult. Three fields (buyVolUsd, createTime and sellVolUsd) are
 * public while the rest are private, so callers can bypass the getters for those three. Every
 * getter returns its field unchanged except getBuyVolUsd, which flips the sign. Reading the buy
 * volume through the getter and reading it through the field therefore give different answers.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class KlineLiquidationModel extends ApiResult {
    private int buyQty;
    private int buyTurnoverNumber;
    /**
     * The setter stores this value raw and only the getter negates it. So setBuyVolUsd(200f)
     * followed by getBuyVolUsd() yields -200f, while the field itself still reads 200f.
     */
    public float buyVolUsd;
    public long createTime;
    private String exchangeName;
    private double qty;
    private int sellQty;
    private int sellTurnoverNumber;
    public float sellVolUsd;
    private String symbol;
    private int turnoverNumber;
    private int type;
    private double volUsd;

    public int getBuyQty() {
        return this.buyQty;
    }

    public int getBuyTurnoverNumber() {
        return this.buyTurnoverNumber;
    }

    // Buy volume is returned negated; zero stays positive zero
    public float getBuyVolUsd() {
        // A stored 1500.0f comes back as -1500.0f and a stored -300.0f as 300.0f. Both +0.0f and
        // -0.0f pass the == check and come back as +0.0f.
        float buyVolUsd = this.buyVolUsd;
        return buyVolUsd == 0.0f ? 0.0f : -buyVolUsd;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getExchangeName() {
        return this.exchangeName;
    }

    public double getQty() {
        return this.qty;
    }

    public int getSellQty() {
        return this.sellQty;
    }

    public int getSellTurnoverNumber() {
        return this.sellTurnoverNumber;
    }

    public float getSellVolUsd() {
        return this.sellVolUsd;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public int getTurnoverNumber() {
        return this.turnoverNumber;
    }

    public int getType() {
        return this.type;
    }

    public double getVolUsd() {
        return this.volUsd;
    }

    public void setBuyQty(int buyQty) {
        this.buyQty = buyQty;
    }

    public void setBuyTurnoverNumber(int buyTurnoverNumber) {
        this.buyTurnoverNumber = buyTurnoverNumber;
    }

    public void setBuyVolUsd(float buyVolUsd) {
        this.buyVolUsd = buyVolUsd;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setSellQty(int sellQty) {
        this.sellQty = sellQty;
    }

    public void setSellTurnoverNumber(int sellTurnoverNumber) {
        this.sellTurnoverNumber = sellTurnoverNumber;
    }

    public void setSellVolUsd(float sellVolUsd) {
        this.sellVolUsd = sellVolUsd;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTurnoverNumber(int turnoverNumber) {
        this.turnoverNumber = turnoverNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }
}
