/*
 * Response model for a trust's daily statistics, extending ApiResult. It covers asset values,
 * per-share holdings and market price with their 24-hour changes, premium or discount, shares
 * outstanding, total bitcoin in the trust with changes over three windows, expense ratio and
 * 24-hour volume. Fields mix String and boxed Double, so some values arrive as text to parse and
 * others as numbers that may be null. Each accessor only reads or writes one field.
 */
package com.fenlezo.androidapp.app.data.model;

import api.ApiResult;

public class EtfGbtcModel extends ApiResult {

    /**
     * assetDate and date are separate Strings, and nothing here orders or compares them.
     */
    private String assetDate;
    /**
     * aum is a Double while gaapAum is a String, so the two asset figures need different handling
     * before they can be compared.
     */
    private Double aum;
    private String bitcoinPerShare;
    private String date;
    private String gaapAum;
    private String gaapNavPerShare;
    private String holdingsPerShare;
    /**
     * The 24-hour change amount and percent are stored as two independent strings. Neither is
     * derived from the other or from holdingsPerShare here.
     */
    private String holdingsPerShare24hChangeAmount;
    private String holdingsPerShare24hChangePercent;
    private String indexPrice;
    private String marketPricePerShare;
    private String marketPricePerShare24hChangeAmount;
    private String marketPricePerShare24hChangePercent;
    /**
     * premiumDiscountPercent is text, so the caller must handle any sign or percent symbol it
     * contains.
     */
    private String premiumDiscountPercent;
    /**
     * The 1d, 7d and 30d price change percents are boxed Double, and each may be null
     * independently of the others.
     */
    private Double priceChangePercent1d;
    private Double priceChangePercent30d;
    private Double priceChangePercent7d;
    private String sharesOutstanding;
    private String totalBitcoinInTrust;
    /**
     * The changes in total bitcoin in the trust are Doubles, but the total itself is a String.
     * Applying a change to the total therefore requires parsing the total first.
     */
    private Double totalBitcoinInTrustChange1d;
    private Double totalBitcoinInTrustChange30d;
    private Double totalBitcoinInTrustChange7d;
    private String totalExpenseRatio;
    /**
     * volume24hr may be null, and unboxing it directly throws a NullPointerException.
     */
    private Double volume24hr;

    public String getAssetDate() {
        return assetDate;
    }

    public Double getAum() {
        return aum;
    }

    public String getBitcoinPerShare() {
        return bitcoinPerShare;
    }

    public String getDate() {
        return date;
    }

    public String getGaapAum() {
        return gaapAum;
    }

    public String getGaapNavPerShare() {
        return gaapNavPerShare;
    }

    public String getHoldingsPerShare() {
        return holdingsPerShare;
    }

    public String getHoldingsPerShare24hChangeAmount() {
        return holdingsPerShare24hChangeAmount;
    }

    public String getHoldingsPerShare24hChangePercent() {
        return holdingsPerShare24hChangePercent;
    }

    public String getIndexPrice() {
        return indexPrice;
    }

    public String getMarketPricePerShare() {
        return marketPricePerShare;
    }

    public String getMarketPricePerShare24hChangeAmount() {
        return marketPricePerShare24hChangeAmount;
    }

    public String getMarketPricePerShare24hChangePercent() {
        return marketPricePerShare24hChangePercent;
    }

    public String getPremiumDiscountPercent() {
        return premiumDiscountPercent;
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Double getPriceChangePercent1d() {
        return priceChangePercent1d;
    }

    public Double getPriceChangePercent30d() {
        return priceChangePercent30d;
    }

    public Double getPriceChangePercent7d() {
        return priceChangePercent7d;
    }

    public String getSharesOutstanding() {
        return sharesOutstanding;
    }

    public String getTotalBitcoinInTrust() {
        return totalBitcoinInTrust;
    }

    public Double getTotalBitcoinInTrustChange1d() {
        return totalBitcoinInTrustChange1d;
    }

    public Double getTotalBitcoinInTrustChange30d() {
        return totalBitcoinInTrustChange30d;
    }

    public Double getTotalBitcoinInTrustChange7d() {
        return totalBitcoinInTrustChange7d;
    }

    public String getTotalExpenseRatio() {
        return totalExpenseRatio;
    }

    public Double getVolume24hr() {
        return volume24hr;
    }

    /**
     * Setters assign the value directly, with no validation or conversion.
     */
    public void setAssetDate(String assetDate) {
        this.assetDate = assetDate;
    }

    public void setAum(Double aum) {
        this.aum = aum;
    }

    public void setBitcoinPerShare(String bitcoinPerShare) {
        this.bitcoinPerShare = bitcoinPerShare;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setGaapAum(String gaapAum) {
        this.gaapAum = gaapAum;
    }

    public void setGaapNavPerShare(String gaapNavPerShare) {
        this.gaapNavPerShare = gaapNavPerShare;
    }

    public void setHoldingsPerShare(String holdingsPerShare) {
        this.holdingsPerShare = holdingsPerShare;
    }

    public void setHoldingsPerShare24hChangeAmount(String holdingsPerShare24hChangeAmount) {
        this.holdingsPerShare24hChangeAmount = holdingsPerShare24hChangeAmount;
    }

    public void setHoldingsPerShare24hChangePercent(String holdingsPerShare24hChangePercent) {
        this.holdingsPerShare24hChangePercent = holdingsPerShare24hChangePercent;
    }

    public void setIndexPrice(String indexPrice) {
        this.indexPrice = indexPrice;
    }

    public void setMarketPricePerShare(String marketPricePerShare) {
        this.marketPricePerShare = marketPricePerShare;
    }

    public void setMarketPricePerShare24hChangeAmount(String marketPricePerShare24hChangeAmount) {
        this.marketPricePerShare24hChangeAmount = marketPricePerShare24hChangeAmount;
    }

    public void setMarketPricePerShare24hChangePercent(String marketPricePerShare24hChangePercent) {
        this.marketPricePerShare24hChangePercent = marketPricePerShare24hChangePercent;
    }

    public void setPremiumDiscountPercent(String premiumDiscountPercent) {
        this.premiumDiscountPercent = premiumDiscountPercent;
    }

    public void setPriceChangePercent1d(Double priceChangePercent1d) {
        this.priceChangePercent1d = priceChangePercent1d;
    }

    public void setPriceChangePercent30d(Double priceChangePercent30d) {
        this.priceChangePercent30d = priceChangePercent30d;
    }

    public void setPriceChangePercent7d(Double priceChangePercent7d) {
        this.priceChangePercent7d = priceChangePercent7d;
    }

    public void setSharesOutstanding(String sharesOutstanding) {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setTotalBitcoinInTrust(String totalBitcoinInTrust) {
        this.totalBitcoinInTrust = totalBitcoinInTrust;
    }

    public void setTotalBitcoinInTrustChange1d(Double totalBitcoinInTrustChange1d) {
        this.totalBitcoinInTrustChange1d = totalBitcoinInTrustChange1d;
    }

    public void setTotalBitcoinInTrustChange30d(Double totalBitcoinInTrustChange30d) {
        this.totalBitcoinInTrustChange30d = totalBitcoinInTrustChange30d;
    }

    public void setTotalBitcoinInTrustChange7d(Double totalBitcoinInTrustChange7d) {
        this.totalBitcoinInTrustChange7d = totalBitcoinInTrustChange7d;
    }

    public void setTotalExpenseRatio(String totalExpenseRatio) {
        this.totalExpenseRatio = totalExpenseRatio;
    }

    public void setVolume24hr(Double volume24hr) {
        this.volume24hr = volume24hr;
    }
}
