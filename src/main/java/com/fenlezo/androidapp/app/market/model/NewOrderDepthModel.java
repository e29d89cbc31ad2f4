/*
 * Holds one order-depth row as doubles (bar, min, price, size and total), plus a String type and a
 * list of exchange names, and implements Serializable. Nothing relates size to total or to bar;
 * each value is only what was set.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

public class NewOrderDepthModel implements Serializable {
    private double bar;
    /**
     * Stored by reference, so serializing this object succeeds only if the list set here is itself
     * serializable, as ArrayList is.
     */
    private List<String> exchange;
    private double min;
    private double price;
    private double size;
    private double total;
    private String type;


    public double getBar() {
        return bar;
    }

    public List<String> getExchange() {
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

    public String getType() {
        return type;
    }

    public void setBar(double bar) {
        this.bar = bar;
    }

    public void setExchange(List<String> exchange) {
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

    public void setType(String type) {
        this.type = type;
    }


}
