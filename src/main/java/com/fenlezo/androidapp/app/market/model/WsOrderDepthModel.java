/*
 * A flat depth row with an exchange name and five doubles, with no channel or params wrapper. It
 * implements Serializable, so it can go through Java object serialization. Every numeric field
 * reads 0.0 until set, and exchange reads null.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

public class WsOrderDepthModel implements Serializable {
    private double depth;
    private String exchange;
    private double min;
    private double price;
    private double size;
    /**
     * Stored as given, and nothing here derives it from price or size.
     */
    private double total;

    public double getDepth() {
        return depth;
    }

    public String getExchange() {
        return exchange;
    }

    public double getMin() {
        return min;
    }

    public double getPrice() {
        return price;
    }

    public double getSize() {
        return size;
    }

    public double getTotal() {
        return total;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
