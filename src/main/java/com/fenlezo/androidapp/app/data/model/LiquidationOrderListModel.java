/*
 * Holds rows as read-only fields behind getters. Nothing here writes them, so a field the data
 * leaves out stays null, 0.0 or 0.
 */
package com.fenlezo.androidapp.app.data.model;

import java.util.List;

/**
 * One page of liquidation orders. side 1 is a long position, any other value a short one.
 */
public class LiquidationOrderListModel {

    /**
     * Stays null when the data has no list, so callers check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String exchangeName;
        private String exchangeLogo;
        private String symbol;
        private String createTime;
        private double volUsd;
        private double amount;
        private double price;
        /**
         * Any value other than 1, including an unset 0, counts as short.
         */
        private int side;

        public String getExchangeName() {
            return exchangeName;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public double getAmount() {
            return amount;
        }

        public double getPrice() {
            return price;
        }

        public int getSide() {
            return side;
        }
    }
}
