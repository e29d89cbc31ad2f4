/*
 * Carries one exchange's figures as a mutable bean: names and links as Strings, volume, open
 * interest, fee and percentage values as doubles, and an optional nested OptionInfoBean. Each
 * getter returns its field as stored and each setter overwrites it with no check, so values pass
 * through unchanged. Unlike ExchangeListModel, neither this class nor its nested bean implements
 * Serializable.
 */
package com.fenlezo.androidapp.app.market.model;

public class ExchangeInfoModel {

    private String exchangeName;
    private String logo;
    private String url;
    /**
     * pair is held as a double. Like every double field here it reads 0.0 until set, so an unset
     * value and a real zero look the same.
     */
    private double pair;
    private double volUsd;
    private double volChangePercent;
    private double openInterest;
    /**
     * oiVolRadio and oiVolRadioChangePercent are plain stored numbers. Nothing here derives them
     * from openInterest or volUsd, so updating those fields leaves these two unchanged.
     */
    private double oiVolRadio;
    private double oiVolRadioChangePercent;
    private double oiChangePercent;
    private double liquidationVolUsd;
    private String rating;
    /**
     * makerFee and takerFee are independent doubles, and no sign or range is enforced, so negative
     * values pass through as given.
     */
    private double makerFee;
    private double takerFee;
    /**
     * optionInfo stays null until setOptionInfo is called, so callers of getOptionInfo must handle
     * null.
     */
    private OptionInfoBean optionInfo;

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

    public double getOpenInterest() {
        return openInterest;
    }

    public OptionInfoBean getOptionInfo() {
        return optionInfo;
    }

    public double getPair() {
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

    public double getVolUsd() {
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

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOptionInfo(OptionInfoBean optionInfo) {
        this.optionInfo = optionInfo;
    }

    public void setPair(double pair) {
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

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    /**
     * Nested holder for two option figures. Its volUsd is a separate field from the outer class's
     * volUsd, and setting one never changes the other.
     */
    public static class OptionInfoBean {

        private double openInterestUsd;
        private double volUsd;

        public double getOpenInterestUsd() {
            return openInterestUsd;
        }

        public double getVolUsd() {
            return volUsd;
        }

        public void setOpenInterestUsd(double openInterestUsd) {
            this.openInterestUsd = openInterestUsd;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }
    }
}
