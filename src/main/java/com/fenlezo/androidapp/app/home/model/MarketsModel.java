package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Coin price list; compare is 1 when the price rose since the last tick, 2 when it fell.
 */
public class MarketsModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String symbol;
        private String symbolLogo;
        private double price;
        private int compare;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getPrice() {
            return price;
        }

        public int getCompare() {
            return compare;
        }
    }
}
