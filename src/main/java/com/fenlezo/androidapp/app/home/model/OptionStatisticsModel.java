/*
 * Holds aggregate option statistics across all currencies as twelve plain double fields, six for
 * calls and six matching ones for puts. Each side carries open interest and 24-hour volume in
 * three forms: a contract count, a USD value at market and a USD notional value. Values are
 * written through the setters and read back through the getters. No total, ratio or call/put
 * comparison is computed here, so any such figure has to be derived by the caller.
 */
package com.fenlezo.androidapp.app.home.model;

/**
 *期权所有币种统计数据
 */
public class OptionStatisticsModel {

    /**
     * Call 持仓 USD
     * */
    private double callMarketOpenInterestUsd;
    /**
     * Call 合约成交量 24 小时
     * */
    private double callMarketVolUsd24h;
    /**
     * Call 持仓
     * */
    private double callNotionalOpenInterestUsd;
    /**
     * Call 成交量 24 小时
     * */
    private double callNotionalVolUsd24h;
    /**
     * Call 合约持仓
     * */
    private double callOpenInterest;
    /**
     * Call 合约成交量 24 小时
     * */
    private double callVol24h;

    /**
     * Put 合约持仓USD
     * */
    private double putMarketOpenInterestUsd;
    /**
     * Put 合约成交量24小时
     * */
    private double putMarketVolUsd24h;
    /**
     * Put 持仓
     * */
    private double putNotionalOpenInterestUsd;
    /**
     * Put 成交量24小时
     * */
    private double putNotionalVolUsd24h;
    /**
     * Put 合约持仓
     * */
    private double putOpenInterest;
    /**
     *Put 合约成交量24小时
     * */
    private double putVol24h;

    /**
     * Every getter returns its field unchanged; a field never set reads 0.0, since Java starts
     * double fields at zero, so a zero cannot be told apart from a value that was never supplied.
     */
    public double getCallMarketOpenInterestUsd() {
        return callMarketOpenInterestUsd;
    }

    public double getCallMarketVolUsd24h() {
        return callMarketVolUsd24h;
    }

    public double getCallNotionalOpenInterestUsd() {
        return callNotionalOpenInterestUsd;
    }

    public double getCallNotionalVolUsd24h() {
        return callNotionalVolUsd24h;
    }

    public double getCallOpenInterest() {
        return callOpenInterest;
    }

    public double getCallVol24h() {
        return callVol24h;
    }

    /**
     * The put getters mirror the call getters field for field, so code comparing the two sides can
     * pair each call getter with the put getter of the same suffix.
     */
    public double getPutMarketOpenInterestUsd() {
        return putMarketOpenInterestUsd;
    }

    public double getPutMarketVolUsd24h() {
        return putMarketVolUsd24h;
    }

    public double getPutNotionalOpenInterestUsd() {
        return putNotionalOpenInterestUsd;
    }

    public double getPutNotionalVolUsd24h() {
        return putNotionalVolUsd24h;
    }

    public double getPutOpenInterest() {
        return putOpenInterest;
    }

    public double getPutVol24h() {
        return putVol24h;
    }

    /**
     * Setters store any double as given, with no check for negatives, NaN or infinity, and touch
     * no other field, so call and put figures can be updated independently of each other.
     */
    public void setCallMarketOpenInterestUsd(double callMarketOpenInterestUsd) {
        this.callMarketOpenInterestUsd = callMarketOpenInterestUsd;
    }

    public void setCallMarketVolUsd24h(double callMarketVolUsd24h) {
        this.callMarketVolUsd24h = callMarketVolUsd24h;
    }

    public void setCallNotionalOpenInterestUsd(double callNotionalOpenInterestUsd) {
        this.callNotionalOpenInterestUsd = callNotionalOpenInterestUsd;
    }

    public void setCallNotionalVolUsd24h(double callNotionalVolUsd24h) {
        this.callNotionalVolUsd24h = callNotionalVolUsd24h;
    }

    public void setCallOpenInterest(double callOpenInterest) {
        this.callOpenInterest = callOpenInterest;
    }

    public void setCallVol24h(double callVol24h) {
        this.callVol24h = callVol24h;
    }

    public void setPutMarketOpenInterestUsd(double putMarketOpenInterestUsd) {
        this.putMarketOpenInterestUsd = putMarketOpenInterestUsd;
    }

    public void setPutMarketVolUsd24h(double putMarketVolUsd24h) {
        this.putMarketVolUsd24h = putMarketVolUsd24h;
    }

    public void setPutNotionalOpenInterestUsd(double putNotionalOpenInterestUsd) {
        this.putNotionalOpenInterestUsd = putNotionalOpenInterestUsd;
    }

    public void setPutNotionalVolUsd24h(double putNotionalVolUsd24h) {
        this.putNotionalVolUsd24h = putNotionalVolUsd24h;
    }

    public void setPutOpenInterest(double putOpenInterest) {
        this.putOpenInterest = putOpenInterest;
    }

    public void setPutVol24h(double putVol24h) {
        this.putVol24h = putVol24h;
    }
}
