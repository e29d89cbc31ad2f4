/*
 * Holds one record as a channel String, a ParamsBean of three Strings and a DataBean. The DataBean
 * carries counts, volumes, a createTime long and a symbol. No accessor validates or derives
 * anything, and params and data stay null until set. ParamsBean and DataBean each carry their own
 * symbol, and nothing here checks that the two agree.
 */
package com.fenlezo.androidapp.app.market.model;

public class WsCoinLiqKlineModel {

    private String channel;
    private ParamsBean params;
    private DataBean data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class ParamsBean {

        private String channel;
        /**
         * t is kept as a String in params and never parsed here.
         */
        private String t;
        private String symbol;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    public static class DataBean {

        /**
         * The turnover counts and quantities are ints, so values above 2,147,483,647 cannot be
         * held; nothing checks that buy and sell counts add up to turnoverNumber.
         */
        private int buyTurnoverNumber;
        private int sellTurnoverNumber;
        /**
         * createTime is a long that defaults to 0 when never set.
         */
        private long createTime;
        /**
         * buyVolUsd and sellVolUsd are floats while volUsd is a double. A float holds integers
         * exactly only up to 16,777,216, so 16,777,217 stored here reads back as 16,777,216,
         * whereas volUsd keeps it.
         */
        private float buyVolUsd;
        private int turnoverNumber;
        private double volUsd;
        private float sellVolUsd;
        /**
         * Set independently of ParamsBean.symbol; either may be null.
         */
        private String symbol;
        private int buyQty;
        private int sellQty;

        public int getBuyTurnoverNumber() {
            return buyTurnoverNumber;
        }

        public void setBuyTurnoverNumber(int buyTurnoverNumber) {
            this.buyTurnoverNumber = buyTurnoverNumber;
        }

        public int getSellTurnoverNumber() {
            return sellTurnoverNumber;
        }

        public void setSellTurnoverNumber(int sellTurnoverNumber) {
            this.sellTurnoverNumber = sellTurnoverNumber;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public float getBuyVolUsd() {
            return buyVolUsd;
        }

        public void setBuyVolUsd(float buyVolUsd) {
            this.buyVolUsd = buyVolUsd;
        }

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }

        public float getSellVolUsd() {
            return sellVolUsd;
        }

        public void setSellVolUsd(float sellVolUsd) {
            this.sellVolUsd = sellVolUsd;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public int getBuyQty() {
            return buyQty;
        }

        public void setBuyQty(int buyQty) {
            this.buyQty = buyQty;
        }

        public int getSellQty() {
            return sellQty;
        }

        public void setSellQty(int sellQty) {
            this.sellQty = sellQty;
        }
    }
}
