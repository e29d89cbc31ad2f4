/*
 * Carries one balance snapshot for a user as a bean that extends ApiResult, with overall and perp
 * balances and pnl values held as doubles and returned unchanged.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class HyBalanceHistoryModel extends ApiResult {

    private String userId;
    /**
     * createTime is a String here, unlike the long in HyActionModel, so ordering snapshots by time
     * needs parsing rather than numeric comparison.
     */
    private String createTime;
    private double balance;
    private double perpBalance;
    /**
     * pnl and perpPnl are stored independently of balance and perpBalance, and none of them is
     * derived from another.
     */
    private double pnl;
    private double perpPnl;

    public double getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPerpBalance() {
        return perpBalance;
    }

    public double getPerpPnl() {
        return perpPnl;
    }

    public double getPnl() {
        return pnl;
    }

    public String getUserId() {
        return userId;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPerpBalance(double perpBalance) {
        this.perpBalance = perpBalance;
    }

    public void setPerpPnl(double perpPnl) {
        this.perpPnl = perpPnl;
    }

    public void setPnl(double pnl) {
        this.pnl = pnl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
