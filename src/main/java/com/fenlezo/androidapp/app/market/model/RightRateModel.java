/*
 * Serializable record of a coin and an ex string with a current rate and a predicted rate, each
 * kept as text and paired with an int compare value. The accessors only store and return, so
 * nothing ties a compare value to its rate.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

public class RightRateModel implements Serializable {

    private String coin;
    /**
     * An unset int reads as 0, which cannot be told apart from a compare value of 0 that was
     * actually set.
     */
    private int compare;
    private String ex;
    private int predictedCompare;
    /**
     * Kept as a string, so formatting or parsing is left to callers.
     */
    private String predictedRate;
    private String rate;
    private String type;

    public String getCoin() {
        return coin;
    }

    public int getCompare() {
        return compare;
    }

    public String getEx() {
        return ex;
    }

    public int getPredictedCompare() {
        return predictedCompare;
    }

    public String getPredictedRate() {
        return predictedRate;
    }

    public String getRate() {
        return rate;
    }

    public String getType() {
        return type;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public void setPredictedCompare(int predictedCompare) {
        this.predictedCompare = predictedCompare;
    }

    public void setPredictedRate(String predictedRate) {
        this.predictedRate = predictedRate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setType(String type) {
        this.type = type;
    }
}
