/*
 * Serializable bean for one symbol's open interest row: price, market price, holdings, premium
 * rate, rate, open interest and its changes, logo, and close and update times. Every field is a
 * String, so any arithmetic or sorting needs the caller to parse the text first.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;

public class DataGrayscaleOpenInterestModel implements Serializable {

    /**
     * closeTime and updateTime are also Strings, and no format is enforced on them here.
     */
    private String closeTime;
    private String d30OIChange;
    private String d7OIChange;
    private String holdings;
    private String marketPrice;
    private String oIChange;
    private String oIChangePercent;
    private String openInterest;
    private String openInterestVol;
    private String premiumRate;
    private String price;
    private String rate;
    private String symbol;
    private String symbolLogo;
    private String updateTime;

    public String getCloseTime() {
        return closeTime;
    }

    public String getD30OIChange() {
        return d30OIChange;
    }

    public String getD7OIChange() {
        return d7OIChange;
    }

    public String getHoldings() {
        return holdings;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getOIChange() {
        return oIChange;
    }

    public String getOIChangePercent() {
        return oIChangePercent;
    }

    /**
     * openInterest and openInterestVol are separate text values, and nothing here relates one to
     * the other.
     */
    public String getOpenInterest() {
        return openInterest;
    }

    public String getOpenInterestVol() {
        return openInterestVol;
    }

    /**
     * premiumRate is text here, whereas DataGrayscaleMarketModel carries premium rates as a list
     * of Double.
     */
    public String getPremiumRate() {
        return premiumRate;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * symbolLogo is returned exactly as received; it is not loaded or validated here.
     */
    public String getSymbolLogo() {
        return symbolLogo;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters store the given string unchanged, including null or an empty string.
     */
    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setD30OIChange(String d30OIChange) {
        this.d30OIChange = d30OIChange;
    }

    public void setD7OIChange(String d7OIChange) {
        this.d7OIChange = d7OIChange;
    }

    public void setHoldings(String holdings) {
        this.holdings = holdings;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setOIChange(String oIChange) {
        this.oIChange = oIChange;
    }

    public void setOIChangePercent(String oIChangePercent) {
        this.oIChangePercent = oIChangePercent;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setOpenInterestVol(String openInterestVol) {
        this.openInterestVol = openInterestVol;
    }

    public void setPremiumRate(String premiumRate) {
        this.premiumRate = premiumRate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
