/*
 * Holds a result made of per-symbol entries, each with its own nested number lists, plus a
 * separate nested number list under price. The setters store the given lists by reference without
 * copying them.
 */
package com.fenlezo.androidapp.app.kline.model;

import api.ApiResult;

import java.util.List;

public class FrHeatmapKlineModel extends ApiResult {

    private List<ListBean> list;
    private List<List<Number>> price;

    public List<ListBean> getList() {
        return list;
    }

    public List<List<Number>> getPrice() {
        return price;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPrice(List<List<Number>> price) {
        this.price = price;
    }

    /**
     * An entry that pairs a symbol string with its own list of number rows; it is independent of
     * the outer price list.
     */
    public static class ListBean {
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
}
