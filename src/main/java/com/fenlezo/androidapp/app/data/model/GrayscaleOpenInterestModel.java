/*
 * Holds a response envelope: a string code, a message, a success flag and a list of per-symbol
 * rows, with plain getters and setters and no checks or derived values. Both the outer class and
 * the nested row class implement Serializable, so a filled instance can go through Java
 * serialization as long as the List set into it is itself serializable. Nothing ties success to
 * code or to data being present, so callers must check each field on its own.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class GrayscaleOpenInterestModel implements Serializable {

    private String code;
    private String msg;
    /**
     * Defaults to false when never set, so an instance that was built but never filled reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * Stays null until setData is called, and the getter hands back this same list reference, so
     * changes a caller makes to it show up in this object.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of numeric figures for a symbol; it implements Serializable because the outer
     * class's list of these rows must serialize element by element.
     */
    public static class DataBean implements Serializable {

        private String symbol;
        private String symbolLogo;
        /**
         * Every double here starts at 0.0, and nothing marks a field as unset, so a row whose
         * marketPrice was never set cannot be told apart from one set to 0.0.
         */
        private double marketPrice;
        private double holdings;
        private double openInterest;
        private double oIChangePercent;
        private double oIChange;
        private double d7OIChange;
        private double d30OIChange;
        private double premiumRate;
        private double price;
        private double openInterestVol;
        private double rate;
        /**
         * Both times are kept as raw long values exactly as set, with no unit or conversion
         * applied here.
         */
        private long closeTime;
        private long updateTime;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getHoldings() {
            return holdings;
        }

        public double getOpenInterest() {
            return openInterest;
        }

        public double getOIChangePercent() {
            return oIChangePercent;
        }

        public double getOIChange() {
            return oIChange;
        }

        public double getD7OIChange() {
            return d7OIChange;
        }

        public double getD30OIChange() {
            return d30OIChange;
        }

        public double getPremiumRate() {
            return premiumRate;
        }

        public double getPrice() {
            return price;
        }

        public double getOpenInterestVol() {
            return openInterestVol;
        }

        public double getRate() {
            return rate;
        }

        public long getCloseTime() {
            return closeTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setHoldings(double holdings) {
            this.holdings = holdings;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        public void setOIChangePercent(double oIChangePercent) {
            this.oIChangePercent = oIChangePercent;
        }

        public void setOIChange(double oIChange) {
            this.oIChange = oIChange;
        }

        public void setD7OIChange(double d7OIChange) {
            this.d7OIChange = d7OIChange;
        }

        public void setD30OIChange(double d30OIChange) {
            this.d30OIChange = d30OIChange;
        }

        public void setPremiumRate(double premiumRate) {
            this.premiumRate = premiumRate;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setOpenInterestVol(double openInterestVol) {
            this.openInterestVol = openInterestVol;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setCloseTime(long closeTime) {
            this.closeTime = closeTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
