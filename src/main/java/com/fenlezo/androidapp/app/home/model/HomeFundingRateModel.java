/*
 * Holds a response envelope (code, success flag and message) around a list of DataBean rows. Each
 * row carries exchange name and logo, symbol strings, several doubles, two longs and an int type.
 * Both classes are plain Serializable holders whose accessors store and return values as given.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a member changes it, and copies serialized earlier will no
 * longer load.
 */
public class HomeFundingRateModel implements Serializable {

    private String code;
    /**
     * A primitive boolean, so an unset flag reads as false, and isSuccess cannot tell a missing
     * value from an explicit false.
     */
    private boolean success;
    private String msg;
    /**
     * Null until setData runs, and getData returns the stored reference itself.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Must stay Serializable because serializing the outer model writes each element of its data
     * list. A non-serializable element would make that write throw NotSerializableException.
     * Placing the fields after the accessors has no effect in Java.
     */
    public static class DataBean implements Serializable {
        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getFundingRate() {
            return fundingRate;
        }

        public double getIndexPrice() {
            return indexPrice;
        }

        /**
         * nextFundingTime and updateTime are plain longs returned exactly as stored, with 0 when
         * unset. Any unit or time-zone handling is left to callers.
         */
        public long getNextFundingTime() {
            return nextFundingTime;
        }

        public double getOpenInterest() {
            return openInterest;
        }

        public String getOriginalSymbol() {
            return originalSymbol;
        }

        public double getPredictedRate() {
            return predictedRate;
        }

        public double getPrice() {
            return price;
        }

        public String getQuoteCurrency() {
            return quoteCurrency;
        }

        public String getSymbol() {
            return symbol;
        }

        /**
         * type is a bare int with no constants or checks here, so any int is accepted and an unset
         * type reads as 0.
         */
        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setFundingRate(double fundingRate) {
            this.fundingRate = fundingRate;
        }

        public void setIndexPrice(double indexPrice) {
            this.indexPrice = indexPrice;
        }

        public void setNextFundingTime(long nextFundingTime) {
            this.nextFundingTime = nextFundingTime;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        public void setOriginalSymbol(String originalSymbol) {
            this.originalSymbol = originalSymbol;
        }

        public void setPredictedRate(double predictedRate) {
            this.predictedRate = predictedRate;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuoteCurrency(String quoteCurrency) {
            this.quoteCurrency = quoteCurrency;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }

        private String exchangeLogo;
        private String exchangeName;
        private double fundingRate;
        private double indexPrice;
        private long nextFundingTime;
        private double openInterest;
        private String originalSymbol;
        private double predictedRate;
        private double price;
        private String quoteCurrency;
        private String symbol;
        private int type;
        private long updateTime;
        private double volUsd;
    }
}
