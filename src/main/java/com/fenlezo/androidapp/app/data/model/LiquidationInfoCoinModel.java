/*
 * Holds liquidation data for one coin: a list of per-exchange rows (ExBean) and one summary
 * (InfoBean) whose symbol field names the coin. The beans only store and return values through
 * their setters and getters, with no computing or checks. Numbers start at 0 and references at
 * null. Its nested classes share names with those in LiquidationInfoAllModel but are separate
 * types, so moving data between the two models means copying field by field.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class LiquidationInfoCoinModel implements Serializable {

    /**
     * Kept by reference and null until setEx runs, so callers must check it for null before
     * iterating.
     */
    private List<ExBean> ex;
    private InfoBean info;

    public List<ExBean> getEx() {
        return ex;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setEx(List<ExBean> ex) {
        this.ex = ex;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * amount and rate are Strings here, whereas LiquidationInfoAllModel.ExBean holds them as int
     * and double. Code that moves values between the two must parse or format them and must handle
     * null.
     */
    public static class ExBean implements Serializable {

        /**
         * Null until set. Any numeric use needs a parse that can fail on empty or non-numeric
         * text.
         */
        private String amount;
        private double averagePrice;
        private String exchangeLogo;
        private String exchangeName;
        private double longRate;
        private double longVolUsd;
        /**
         * Stays an int, as in the other model, so it needs no conversion when copied across.
         */
        private int number;
        /**
         * Has the same String handling as amount: null by default and parsed by the caller if a
         * number is needed.
         */
        private String rate;
        /**
         * longRate and shortRate stay doubles even though rate is a String, so they can be used
         * directly while rate cannot.
         */
        private double shortRate;
        private double shortVolUsd;
        private double totalVolUsd;

        public String getAmount() {
            return amount;
        }

        public double getAveragePrice() {
            return averagePrice;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public String getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Carries the same window fields as LiquidationInfoAllModel.InfoBean, but has no h24Chain,
     * liquidationH24Num or max order. It adds a symbol instead.
     */
    public static class InfoBean implements Serializable {

        private double h12Amount;
        private double h12TotalVolUsd;
        private double h1Amount;
        private double h1TotalVolUsd;
        private double h24Amount;
        private double h24TotalVolUsd;
        private double h4Amount;
        private double h4TotalVolUsd;
        private double longVolUsd12h;
        private double longVolUsd1h;
        private double longVolUsd24h;
        private double longVolUsd4h;
        private double shortVolUsd12h;
        private double shortVolUsd1h;
        private double shortVolUsd24h;
        private double shortVolUsd4h;
        /**
         * The only String in this summary. It stays null until setSymbol runs.
         */
        private String symbol;

        public double getH12Amount() {
            return h12Amount;
        }

        public double getH12TotalVolUsd() {
            return h12TotalVolUsd;
        }

        public double getH1Amount() {
            return h1Amount;
        }

        public double getH1TotalVolUsd() {
            return h1TotalVolUsd;
        }

        public double getH24Amount() {
            return h24Amount;
        }

        public double getH24TotalVolUsd() {
            return h24TotalVolUsd;
        }

        public double getH4Amount() {
            return h4Amount;
        }

        public double getH4TotalVolUsd() {
            return h4TotalVolUsd;
        }

        public double getLongVolUsd12h() {
            return longVolUsd12h;
        }

        public double getLongVolUsd1h() {
            return longVolUsd1h;
        }

        public double getLongVolUsd24h() {
            return longVolUsd24h;
        }

        public double getLongVolUsd4h() {
            return longVolUsd4h;
        }

        public double getShortVolUsd12h() {
            return shortVolUsd12h;
        }

        public double getShortVolUsd1h() {
            return shortVolUsd1h;
        }

        public double getShortVolUsd24h() {
            return shortVolUsd24h;
        }

        public double getShortVolUsd4h() {
            return shortVolUsd4h;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setH12Amount(double h12Amount) {
            this.h12Amount = h12Amount;
        }

        public void setH12TotalVolUsd(double h12TotalVolUsd) {
            this.h12TotalVolUsd = h12TotalVolUsd;
        }

        public void setH1Amount(double h1Amount) {
            this.h1Amount = h1Amount;
        }

        public void setH1TotalVolUsd(double h1TotalVolUsd) {
            this.h1TotalVolUsd = h1TotalVolUsd;
        }

        /**
         * Takes a double here, so fractional values are kept, unlike the int-taking setter of the
         * same name in LiquidationInfoAllModel.InfoBean.
         */
        public void setH24Amount(double h24Amount) {
            this.h24Amount = h24Amount;
        }

        public void setH24TotalVolUsd(double h24TotalVolUsd) {
            this.h24TotalVolUsd = h24TotalVolUsd;
        }

        /**
         * Also takes a double, so a value such as 2.5 is stored unchanged.
         */
        public void setH4Amount(double h4Amount) {
            this.h4Amount = h4Amount;
        }

        public void setH4TotalVolUsd(double h4TotalVolUsd) {
            this.h4TotalVolUsd = h4TotalVolUsd;
        }

        public void setLongVolUsd12h(double longVolUsd12h) {
            this.longVolUsd12h = longVolUsd12h;
        }

        public void setLongVolUsd1h(double longVolUsd1h) {
            this.longVolUsd1h = longVolUsd1h;
        }

        public void setLongVolUsd24h(double longVolUsd24h) {
            this.longVolUsd24h = longVolUsd24h;
        }

        public void setLongVolUsd4h(double longVolUsd4h) {
            this.longVolUsd4h = longVolUsd4h;
        }

        public void setShortVolUsd12h(double shortVolUsd12h) {
            this.shortVolUsd12h = shortVolUsd12h;
        }

        public void setShortVolUsd1h(double shortVolUsd1h) {
            this.shortVolUsd1h = shortVolUsd1h;
        }

        public void setShortVolUsd24h(double shortVolUsd24h) {
            this.shortVolUsd24h = shortVolUsd24h;
        }

        public void setShortVolUsd4h(double shortVolUsd4h) {
            this.shortVolUsd4h = shortVolUsd4h;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
