/*
 * Holds open-interest chart and info data: chart is a list of ChartBean series and info is a list
 * of InfoBean rows, each set and read as a whole list. A ChartBean keeps parallel lists of dates,
 * prices and volumes, plus one OpListBean per exchange with its own value list. A chart point is
 * read by using the same index across these lists. The classes only store what setters receive and
 * check nothing.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class OpenInterestCharListModel implements Serializable {

    /**
     * Both lists are null until their setters run. They are returned by reference, so edits made
     * through the getters change this model.
     */
    private List<ChartBean> chart;
    private List<InfoBean> info;

    public List<ChartBean> getChart() {
        return chart;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setChart(List<ChartBean> chart) {
        this.chart = chart;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }


    /**
     * Nothing here ties together the sizes of dateList, priceList, volUsdList and each
     * openInterestList. Code that reads index i from all of them must check every size first,
     * since a shorter list throws IndexOutOfBoundsException. For example, with five dates but four
     * prices, reading index 4 of priceList fails.
     */
    public static class ChartBean implements Serializable {

        private String exchangeLogo;
        private String exchangeName;
        private String symbol;
        /**
         * volUsdList holds Strings while priceList holds Doubles, so volume values must be parsed
         * before any arithmetic. A null Double element throws NullPointerException when unboxed to
         * double.
         */
        private List<String> dateList;
        private List<OpListBean> opList;
        private List<String> volUsdList;
        private List<Double> priceList;

        public List<String> getDateList() {
            return dateList;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public List<OpListBean> getOpList() {
            return opList;
        }

        public List<Double> getPriceList() {
            return priceList;
        }

        public String getSymbol() {
            return symbol;
        }

        public List<String> getVolUsdList() {
            return volUsdList;
        }

        public void setDateList(List<String> dateList) {
            this.dateList = dateList;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setOpList(List<OpListBean> opList) {
            this.opList = opList;
        }

        public void setPriceList(List<Double> priceList) {
            this.priceList = priceList;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setVolUsdList(List<String> volUsdList) {
            this.volUsdList = volUsdList;
        }

        /**
         * OpListBean is one exchange's series inside a chart: the exchange name and logo plus its
         * list of values, read by the same index as the chart's dateList.
         */
        public static class OpListBean implements Serializable {

            private String exchangeLogo;
            private String exchangeName;
            /**
             * Elements are boxed Doubles, so a null entry must be checked before it is unboxed.
             */
            private List<Double> openInterestList;

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public List<Double> getOpenInterestList() {
                return openInterestList;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setOpenInterestList(List<Double> openInterestList) {
                this.openInterestList = openInterestList;
            }
        }
    }

    /**
     * InfoBean is one row of figures per exchange and symbol, stored exactly as given.
     */
    public static class InfoBean implements Serializable {

        private String exchangeLogo;
        private String exchangeName;
        /**
         * These doubles default to 0.0 if never set. The change and percent fields are stored as
         * given, not derived from openInterest, price or volUsd.
         */
        private double h24Change;
        private double oichangePercent;
        private double openInterest;
        private double openInterestAmount;
        private double price;
        private double rate;
        private String symbol;
        private double volChangePercent;
        private double volUsd;

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getH24Change() {
            return h24Change;
        }

        public double getOichangePercent() {
            return oichangePercent;
        }

        public double getOpenInterest() {
            return openInterest;
        }

        public double getOpenInterestAmount() {
            return openInterestAmount;
        }

        public double getPrice() {
            return price;
        }

        public double getRate() {
            return rate;
        }

        public String getSymbol() {
            return symbol;
        }

        public double getVolChangePercent() {
            return volChangePercent;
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

        public void setH24Change(double h24Change) {
            this.h24Change = h24Change;
        }

        public void setOichangePercent(double oichangePercent) {
            this.oichangePercent = oichangePercent;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        public void setOpenInterestAmount(double openInterestAmount) {
            this.openInterestAmount = openInterestAmount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * rate is returned exactly as set, with no scaling or rounding applied here.
         */
        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setVolChangePercent(double volChangePercent) {
            this.volChangePercent = volChangePercent;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }
    }
}
