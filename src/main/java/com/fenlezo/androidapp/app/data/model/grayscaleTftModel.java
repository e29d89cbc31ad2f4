/*
 * Holds one snapshot of trust figures, such as aum, per-share holdings and market price, premium
 * or discount, and bitcoin totals, on top of what ApiResult carries. Every field is a String that
 * is stored and returned exactly as set. The class does no parsing, rounding or unit handling, so
 * any arithmetic or formatting belongs to the caller.
 */
package com.fenlezo.androidapp.app.data.model;

import api.ApiResult;

/**
 * Extending ApiResult makes instances that type as well. Nothing in this class reads or overrides
 * anything from it.
 */
public class grayscaleTftModel extends ApiResult {

    /**
     * assetDate and date are separate Strings with no parsing or ordering between them. Code
     * comparing them must parse both itself.
     */
    private String assetDate;
    /**
     * Numeric values are kept as text, so callers must parse them and handle null for fields never
     * set. Double.parseDouble throws NumberFormatException if the text holds a percent sign or
     * thousands separators.
     */
    private String aum;
    private String bitcoinPerShare;
    private String date;
    private String gaapAum;
    private String gaapNavPerShare;
    private String holdingsPerShare;
    /**
     * The 24h change amount and percent sit beside holdingsPerShare but are never computed from
     * it. Updating holdingsPerShare through its setter leaves both change fields untouched.
     */
    private String holdingsPerShare24hChangeAmount;
    private String holdingsPerShare24hChangePercent;
    private String indexPrice;
    private String marketPricePerShare;
    /**
     * Likewise, the market price change fields are independent of marketPricePerShare and stay as
     * last set.
     */
    private String marketPricePerShare24hChangeAmount;
    private String marketPricePerShare24hChangePercent;
    /**
     * premiumDiscountPercent is stored text, not derived here from marketPricePerShare and
     * holdingsPerShare.
     */
    private String premiumDiscountPercent;
    private String sharesOutstanding;
    private String totalBitcoinInTrust;
    /**
     * The 1d, 7d and 30d change fields are independent Strings. None is derived from
     * totalBitcoinInTrust or from the others.
     */
    private String totalBitcoinInTrustChange1d;
    private String totalBitcoinInTrustChange30d;
    private String totalBitcoinInTrustChange7d;
    private String totalExpenseRatio;
    private String volume24hr;

    public String getAssetDate() {
        return assetDate;
    }

    public String getAum() {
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

    public String getSharesOutstanding() {
        return sharesOutstanding;
    }

    public String getTotalBitcoinInTrust() {
        return totalBitcoinInTrust;
    }

    public String getTotalBitcoinInTrustChange1d() {
        return totalBitcoinInTrustChange1d;
    }

    public String getTotalBitcoinInTrustChange30d() {
        return totalBitcoinInTrustChange30d;
    }

    public String getTotalBitcoinInTrustChange7d() {
        return totalBitcoinInTrustChange7d;
    }

    public String getTotalExpenseRatio() {
        return totalExpenseRatio;
    }

    public String getVolume24hr() {
        return volume24hr;
    }

    public void setAssetDate(String assetDate) {
        this.assetDate = assetDate;
    }

    public void setAum(String aum) {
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

    public void setSharesOutstanding(String sharesOutstanding) {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setTotalBitcoinInTrust(String totalBitcoinInTrust) {
        this.totalBitcoinInTrust = totalBitcoinInTrust;
    }

    public void setTotalBitcoinInTrustChange1d(String totalBitcoinInTrustChange1d) {
        this.totalBitcoinInTrustChange1d = totalBitcoinInTrustChange1d;
    }

    public void setTotalBitcoinInTrustChange30d(String totalBitcoinInTrustChange30d) {
        this.totalBitcoinInTrustChange30d = totalBitcoinInTrustChange30d;
    }

    public void setTotalBitcoinInTrustChange7d(String totalBitcoinInTrustChange7d) {
        this.totalBitcoinInTrustChange7d = totalBitcoinInTrustChange7d;
    }

    public void setTotalExpenseRatio(String totalExpenseRatio) {
        this.totalExpenseRatio = totalExpenseRatio;
    }

    /**
     * Like every setter here, it accepts null or any text without checking, so getVolume24hr
     * simply returns whatever was last passed in.
     */
    public void setVolume24hr(String volume24hr) {
        this.volume24hr = volume24hr;
    }
}
