/*
 * Holds funding-rate data for one symbol: prices under u and c prefixes, a status code, and two
 * lists of per-exchange rows, UMarginListBean and CMarginListBean. Fields are public and also have
 * getters and setters, so code may read or write them either way, and the setters add no checks.
 * The two row types share exchange, sort, status, rate, predictedRate and nextFundingTime fields,
 * and only UMarginListBean adds allSort.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

public class FundingRateMarketsModel extends ApiResult {

    /**
     * Because these fields are public, direct assignment bypasses the setters entirely, so any
     * rule later added to a setter will not cover writes made through the field.
     */
    public double uIndexPrice;
    public double uPrice;
    public String symbol;
    public String symbolLogo;
    public double cIndexPrice;
    public double cPrice;
    public int status;
    /**
     * uMarginList and cMarginList are stored by reference and start null. Callers must handle
     * null, and they share any later changes made to the list.
     */
    public List<UMarginListBean> uMarginList;
    public List<CMarginListBean> cMarginList;

    /**
     * JavaBeans introspection turns getCIndexPrice into the property name CIndexPrice, because its
     * first two letters are uppercase, while the field is cIndexPrice. The same holds for the
     * CPrice, CMarginList, UIndexPrice, UMarginList and UPrice accessors, so field-based and
     * accessor-based mapping see different names.
     */
    public double getCIndexPrice() {
        return cIndexPrice;
    }

    public List<CMarginListBean> getCMarginList() {
        return cMarginList;
    }

    public double getCPrice() {
        return cPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public double getUIndexPrice() {
        return uIndexPrice;
    }

    public List<UMarginListBean> getUMarginList() {
        return uMarginList;
    }

    public double getUPrice() {
        return uPrice;
    }

    public void setCIndexPrice(double cIndexPrice) {
        this.cIndexPrice = cIndexPrice;
    }

    public void setCMarginList(List<CMarginListBean> cMarginList) {
        this.cMarginList = cMarginList;
    }

    public void setCPrice(double cPrice) {
        this.cPrice = cPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setUIndexPrice(double uIndexPrice) {
        this.uIndexPrice = uIndexPrice;
    }

    public void setUMarginList(List<UMarginListBean> uMarginList) {
        this.uMarginList = uMarginList    ;
    }

    public void setUPrice(double uPrice) {
        this.uPrice = uPrice;
    }

    /**
     * UMarginListBean carries allSort and sort as separate ints, and nothing relates one to the
     * other.
     */
    public static class UMarginListBean {

        private int allSort;
        private String exchangeName;
        private String exchangeLogo;
        private int sort;
        private int status;
        /**
         * rate and predictedRate are Strings here as in FundingRateMarketModel, so numeric use
         * needs parsing.
         */
        private String rate;
        private String predictedRate;
        /**
         * nextFundingTime is a long with no unit fixed by this class.
         */
        private long nextFundingTime;


        public int getAllSort() {
            return allSort;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public long getNextFundingTime() {
            return nextFundingTime;
        }

        public String getPredictedRate() {
            return predictedRate;
        }

        public String getRate() {
            return rate;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public void setAllSort(int allSort) {
            this.allSort = allSort;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setNextFundingTime(long nextFundingTime) {
            this.nextFundingTime = nextFundingTime;
        }

        public void setPredictedRate(String predictedRate) {
            this.predictedRate = predictedRate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * CMarginListBean matches UMarginListBean field for field except that it has no allSort, so
     * code that handles both lists cannot read allSort from these rows.
     */
    public static class CMarginListBean {

        private String exchangeName;
        private String exchangeLogo;
        private int sort;
        /**
         * status is an int code that reads 0 until set.
         */
        private int status;
        private String rate;
        private String predictedRate;
        private long nextFundingTime;


        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public long getNextFundingTime() {
            return nextFundingTime;
        }

        public String getPredictedRate() {
            return predictedRate;
        }

        public String getRate() {
            return rate;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setNextFundingTime(long nextFundingTime) {
            this.nextFundingTime = nextFundingTime;
        }

        public void setPredictedRate(String predictedRate) {
            this.predictedRate = predictedRate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
