/*
 * Carries one page of rows under list, each row read through getters. newTime alone has a setter,
 * so every other field keeps whatever the data filled in or its Java default.
 */
package com.fenlezo.androidapp.app.investment.model;

import java.util.List;

/**
 * One page of portfolio transactions. transactionType is buy, sell, transferIn or transferOut;
 * sells and transfers out carry a negative amount.
 */
public class TransactionModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String portfolioId;
        private String portfolioName;
        private String tradeId;
        private String symbol;
        private String symbolLogo;
        private double amount;
        private double price;
        /**
         * Kept as a plain string, so nothing here rejects a value outside the four names listed
         * above.
         */
        private String transactionType;
        /**
         * Text time kept next to the numeric transactionTimeStamp; nothing here keeps the two in
         * step.
         */
        private String transactionTime;
        private long transactionTimeStamp;
        /**
         * The one writable field, so a caller can store its own value on a row after loading; it
         * reads null until set, unless the data filled it.
         */
        private String newTime;

        public String getPortfolioId() {
            return portfolioId;
        }

        public String getPortfolioName() {
            return portfolioName;
        }

        public String getTradeId() {
            return tradeId;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getAmount() {
            return amount;
        }

        public double getPrice() {
            return price;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public long getTransactionTimeStamp() {
            return transactionTimeStamp;
        }

        public String getNewTime() {
            return newTime;
        }

        public void setNewTime(String newTime) {
            this.newTime = newTime;
        }
    }
}
