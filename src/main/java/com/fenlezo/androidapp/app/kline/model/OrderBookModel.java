/*
 * Holds two sides of an order book as parsed result data, buy and sell, each a list of inner lists
 * of Double values.
 */
package com.fenlezo.androidapp.app.kline.model;

import api.ApiResult;

import java.io.Serializable;
import java.util.List;

public class OrderBookModel extends ApiResult implements Serializable {
    /**
     * The code sets no length or order for the inner lists, and both sides stay null until their
     * setters run.
     */
    private List<List<Double>> buy;

    public List<List<Double>> getBuy() {
        return buy;
    }

    public List<List<Double>> getSell() {
        return sell;
    }

    public void setBuy(List<List<Double>> buy) {
        this.buy = buy;
    }

    public void setSell(List<List<Double>> sell) {
        this.sell = sell;
    }

    private List<List<Double>> sell;
}
