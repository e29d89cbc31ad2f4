/*
 * Holds one symbol string and a nested list of numbers on top of ApiResult, storing and returning
 * the same list reference.
 */
package com.fenlezo.androidapp.app.kline.model;

import api.ApiResult;

import java.util.List;

public class FrHeatmapModel extends ApiResult {
    private List<List<Number>> list;
    private String symbol;

    public List<List<Number>> getList() {
        return list;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setList(List<List<Number>> list) {
        this.list = list;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
