/*
 * Gathers eight string fields, such as channel, key, symbol, step and tick, into one object with
 * plain accessors and no validation. Unset fields stay null.
 */
package com.fenlezo.androidapp.app.market.model;

public class SenKlineModel {
    private String channel;
    private String key;
    /**
     * rateType and type are separate fields, so setting one leaves the other unchanged.
     */
    private String rateType;
    private String step;
    private String symbol;
    private String t;
    private String tick;
    private String type;

    public String getChannel() {
        return this.channel;
    }

    public String getKey() {
        return this.key;
    }

    public String getRateType() {
        return this.rateType;
    }

    public String getStep() {
        return this.step;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getT() {
        return this.t;
    }

    public String getTick() {
        return this.tick;
    }

    /**
     * getTicks and setTicks are aliases over the same tick field as getTick and setTick. After
     * setTick("a") then setTicks("b"), getTick returns "b", so either name reads and writes one
     * value.
     */
    public String getTicks() {
        return this.tick;
    }

    public String getType() {
        return this.type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public void setTicks(String tick) {
        this.tick = tick;
    }

    public void setType(String type) {
        this.type = type;
    }
}
