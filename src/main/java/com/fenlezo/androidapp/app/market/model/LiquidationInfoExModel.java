/*
 * Holds per-exchange liquidation statistics: amount and number as ints, an average price, long and
 * short USD volumes with their rates, an overall rate and a total USD volume, plus the exchange
 * name and logo. It implements Serializable, and every field is a primitive or a String, so the
 * whole object can be written with Java serialization. Accessors store and return values unchanged
 * and nothing is derived. So totalVolUsd is not recomputed from longVolUsd plus shortVolUsd.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

public class LiquidationInfoExModel implements Serializable {
    /**
     * amount and number are ints, so values above 2,147,483,647 cannot be held.
     */
    private int amount;
    private double averagePrice;
    private String exchangeLogo;
    private String exchangeName;
    private double longRate;
    private double longVolUsd;
    private int number;
    /**
     * rate, longRate and shortRate are independent fields, and no relation among them is enforced
     * here.
     */
    private double rate;
    private double shortRate;
    private double shortVolUsd;
    private double totalVolUsd;


    public int getAmount() {
        return this.amount;
    }

    public double getAveragePrice() {
        return this.averagePrice;
    }

    public String getExchangeLogo() {
        return this.exchangeLogo;
    }

    public String getExchangeName() {
        return this.exchangeName;
    }

    public double getLongRate() {
        return this.longRate;
    }

    public double getLongVolUsd() {
        return this.longVolUsd;
    }

    public int getNumber() {
        return this.number;
    }

    public double getRate() {
        return this.rate;
    }

    public double getShortRate() {
        return this.shortRate;
    }

    public double getShortVolUsd() {
        return this.shortVolUsd;
    }

    public double getTotalVolUsd() {
        return this.totalVolUsd;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setLongRate(double longRate) {
        this.longRate = longRate;
    }

    public void setLongVolUsd(double longVolUsd) {
        this.longVolUsd = longVolUsd;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setShortRate(double shortRate) {
        this.shortRate = shortRate;
    }

    public void setShortVolUsd(double shortVolUsd) {
        this.shortVolUsd = shortVolUsd;
    }

    public void setTotalVolUsd(double totalVolUsd) {
        this.totalVolUsd = totalVolUsd;
    }


}
