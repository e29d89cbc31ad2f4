/*
 * Per-exchange table with header totals. The outer object holds an overall openInterest and
 * oiChangePercent, and list holds one ListBean per exchange with its fees, volumes, liquidation
 * volume, pair, rating and url. Nothing sums the rows into the header. Both sets of values are
 * stored only as set, so they can disagree.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

public class ExchangeListModel implements Serializable {
    /**
     * Null until setList is called; an empty list and a missing one are different states that a
     * caller must handle separately.
     */
    private List<ListBean> list;
    private double oiChangePercent;
    /**
     * Held as a long, so only whole numbers fit and a fractional value cannot be stored, unlike
     * the double oiChangePercent beside it.
     */
    private long openInterest;

    public List<ListBean> getList() {
        return list;
    }

    public double getOiChangePercent() {
        return oiChangePercent;
    }

    public long getOpenInterest() {
        return openInterest;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOiChangePercent(double oiChangePercent) {
        this.oiChangePercent = oiChangePercent;
    }

    /**
     * No serialVersionUID is declared on this class or on ListBean, so Java derives one from each
     * class shape. Adding or removing a field makes copies serialized earlier fail to read back.
     */
    public void setOpenInterest(long openInterest) {
        this.openInterest = openInterest;
    }

    /**
     * Implements Serializable so that serializing the outer object can also write the list
     * elements. The list object set into the field must also be of a serializable implementation.
     */
    public static class ListBean implements Serializable {

        private String exchangeName;
        private double liquidationVolUsd;
        private String logo;
        private double makerFee;
        private double oiChangePercent;
        /**
         * oiVolRadio is named as written. It and its change percent are stored values, not
         * computed from openInterest and volUsd.
         */
        private double oiVolRadio;
        private double oiVolRadioChangePercent;
        private long openInterest;
        /**
         * pair is an int, volUsd a long and liquidationVolUsd a double, so the three accept
         * different ranges and only liquidationVolUsd keeps fractions.
         */
        private int pair;
        private String rating;
        private double takerFee;
        /**
         * url and logo are plain strings with no format check, so empty or null values pass
         * straight through.
         */
        private String url;
        private double volChangePercent;
        private long volUsd;

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLiquidationVolUsd() {
            return liquidationVolUsd;
        }

        public String getLogo() {
            return logo;
        }

        public double getMakerFee() {
            return makerFee;
        }

        public double getOiChangePercent() {
            return oiChangePercent;
        }

        public double getOiVolRadio() {
            return oiVolRadio;
        }

        public double getOiVolRadioChangePercent() {
            return oiVolRadioChangePercent;
        }

        public long getOpenInterest() {
            return openInterest;
        }

        public int getPair() {
            return pair;
        }

        public String getRating() {
            return rating;
        }

        public double getTakerFee() {
            return takerFee;
        }

        public String getUrl() {
            return url;
        }

        public double getVolChangePercent() {
            return volChangePercent;
        }

        public long getVolUsd() {
            return volUsd;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLiquidationVolUsd(double liquidationVolUsd) {
            this.liquidationVolUsd = liquidationVolUsd;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMakerFee(double makerFee) {
            this.makerFee = makerFee;
        }

        public void setOiChangePercent(double oiChangePercent) {
            this.oiChangePercent = oiChangePercent;
        }

        public void setOiVolRadio(double oiVolRadio) {
            this.oiVolRadio = oiVolRadio;
        }

        public void setOiVolRadioChangePercent(double oiVolRadioChangePercent) {
            this.oiVolRadioChangePercent = oiVolRadioChangePercent;
        }

        public void setOpenInterest(long openInterest) {
            this.openInterest = openInterest;
        }

        public void setPair(int pair) {
            this.pair = pair;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setTakerFee(double takerFee) {
            this.takerFee = takerFee;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVolChangePercent(double volChangePercent) {
            this.volChangePercent = volChangePercent;
        }

        public void setVolUsd(long volUsd) {
            this.volUsd = volUsd;
        }
    }


}
