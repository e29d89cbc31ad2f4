/*
 * Holds three lists: bl, price and time. The fields are public as well as having accessors, so
 * code can replace them directly, and nothing checks that the lists are non-null or of equal
 * length.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;


public class BtcVolatilityModel {
    public List<Double> bl;
    public List<Double> price;
    public List<String> time;


    public List<Double> getBl() {
        return bl;
    }

    public List<Double> getPrice() {
        return price;
    }

    public List<String> getTime() {
        return time;
    }

    public void setBl(List<Double> bl) {
        this.bl = bl;
    }

    public void setPrice(List<Double> price) {
        this.price = price;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }
}
