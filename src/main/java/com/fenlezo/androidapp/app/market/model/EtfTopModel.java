/*
 * Holds one fund row with every field as a String, including prices, sizes, times, status and
 * change values. It mirrors most EtfModel field names but is not Serializable, has no ApiResult
 * base, and lacks the nested asset bean and several change fields. Nothing is parsed here, so any
 * numeric use requires the caller to convert the text and handle null and non-numeric values.
 */
package com.fenlezo.androidapp.app.market.model;


public class EtfTopModel {

    /**
     * All fields start null and no getter supplies a default, so a value never set comes back as
     * null.
     */
    private String active;
    private String aum;
    private String cik;
    /**
     * Prices and market figures are text, and sorting them as strings orders by characters: "10.5"
     * sorts before "9.8". Numeric comparison needs parsing first.
     */
    private String closePrice;
    private String compositeFigi;
    private String currencyName;
    /**
     * fee is text in both this class and EtfModel, so values can be copied across without
     * conversion.
     */
    private String fee;
    /**
     * Times are text here, unlike the long fields of EtfModel, so converting them is the caller's
     * job and a blank or null value must be expected.
     */
    private String lastQuoteTime;
    private String lastTradeTime;
    private String listDate;
    private String locale;
    private String market;
    private String marketCap;
    private String marketStatus;
    private String name;
    private String primaryExchange;
    private String roundLot;
    private String shareClassFigi;
    private String shareClassSharesOutstanding;
    /**
     * status is text, where EtfModel uses an Integer, so code moving values between the two must
     * convert.
     */
    private String status;
    private String tag;
    private String ticker;
    private String type;
    /**
     * getUpdateTime returns this string as stored and does not map null to anything, unlike
     * EtfModel.getUpdateTime, which returns 0 for a missing value.
     */
    private String updateTime;
    private String type2;
    private String v;
    /**
     * Read and written through getVusd and setVusd, whose casing differs from the field name.
     */
    private String vUsd;
    /**
     * turnoverRate has no counterpart of the same name in EtfModel, which declares
     * turnoverRateChange instead.
     */
    private String turnoverRate, priceChange;
    /**
     * priceChangePercent is plain text and its format is not enforced here, so parsing code must
     * tolerate whatever form the stored string takes.
     */
    private String priceChangePercent;

    public String getActive() {
        return active;
    }

    public String getAum() {
        return aum;
    }

    public String getCik() {
        return cik;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getCompositeFigi() {
        return compositeFigi;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getFee() {
        return fee;
    }

    public String getLastQuoteTime() {
        return lastQuoteTime;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public String getListDate() {
        return listDate;
    }

    public String getLocale() {
        return locale;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketCap() {
        return marketCap;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    public String getName() {
        return name;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    public String getRoundLot() {
        return roundLot;
    }

    public String getShareClassFigi() {
        return shareClassFigi;
    }

    public String getShareClassSharesOutstanding() {
        return shareClassSharesOutstanding;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTicker() {
        return ticker;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getV() {
        return v;
    }

    public String getVusd() {
        return vUsd;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAum(String aum) {
        this.aum = aum;
    }

    public void setCik(String cik) {
        this.cik = cik;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCompositeFigi(String compositeFigi) {
        this.compositeFigi = compositeFigi;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setLastQuoteTime(String lastQuoteTime) {
        this.lastQuoteTime = lastQuoteTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setListDate(String listDate) {
        this.listDate = listDate;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public void setMarketStatus(String marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceChange(String priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public void setRoundLot(String roundLot) {
        this.roundLot = roundLot;
    }

    public void setShareClassFigi(String shareClassFigi) {
        this.shareClassFigi = shareClassFigi;
    }

    public void setShareClassSharesOutstanding(String shareClassSharesOutstanding) {
        this.shareClassSharesOutstanding = shareClassSharesOutstanding;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Stores the argument in vUsd; the parameter name differs from the field only in case.
     */
    public void setVusd(String vusd) {
        this.vUsd = vusd;
    }
}
