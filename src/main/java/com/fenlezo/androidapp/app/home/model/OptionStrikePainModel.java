/*
 * Holds one max-pain record for options: a time string, call and put open interest each given as a
 * count, a market value and a notional value, and the max pain figure itself. All fields are plain
 * values set and read through accessors; nothing is computed here, so maxPain is stored as
 * supplied rather than derived from the other fields.
 */
package com.fenlezo.androidapp.app.home.model;

/**
 * 期权最大痛点位
 */
public class OptionStrikePainModel {

    /**
     * Kept as a raw String with no parsing or format check, so callers must interpret it
     * themselves; it stays null until set.
     */
    private String time;
    /**
     * 看涨合约持仓
     */
    private double callOi;
    /**
     * 看涨合约持仓市场价值
     */
    private double callOiByMarket;
    /**
     * 看涨名义持仓
     */
    private double callOiByNotional;
    /**
     * 最大痛点
     */
    private double maxPain;
    /**
     * 看跌持仓
     */
    private double putOi;
    /**
     * 看跌持仓市场价值
     */
    private double putOiByMarket;
    /**
     * 看跌名义持仓
     */
    private double putOiByNotional;

    public double getCallOi() {
        return callOi;
    }

    public double getCallOiByMarket() {
        return callOiByMarket;
    }

    public double getCallOiByNotional() {
        return callOiByNotional;
    }

    public double getMaxPain() {
        return maxPain;
    }

    public double getPutOi() {
        return putOi;
    }

    public double getPutOiByMarket() {
        return putOiByMarket;
    }

    public double getPutOiByNotional() {
        return putOiByNotional;
    }

    public String getTime() {
        return time;
    }

    public void setCallOi(double callOi) {
        this.callOi = callOi;
    }

    public void setCallOiByMarket(double callOiByMarket) {
        this.callOiByMarket = callOiByMarket;
    }

    public void setCallOiByNotional(double callOiByNotional) {
        this.callOiByNotional = callOiByNotional;
    }

    public void setMaxPain(double maxPain) {
        this.maxPain = maxPain;
    }

    public void setPutOi(double putOi) {
        this.putOi = putOi;
    }

    public void setPutOiByMarket(double putOiByMarket) {
        this.putOiByMarket = putOiByMarket;
    }

    public void setPutOiByNotional(double putOiByNotional) {
        this.putOiByNotional = putOiByNotional;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
