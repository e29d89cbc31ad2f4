/*
 * Carries one dated set of trust figures returned as an ApiResult: per-share holdings and price, a
 * premium or discount percentage, and share, holding and volume figures. Fields are only stored
 * and returned; nothing is derived or checked here.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class EtfGrayscaleModel extends ApiResult {

    private String date;
    /**
     * These are boxed Doubles, so each may be null when the value is absent; unbox only after a
     * null check.
     */
    private Double holdingsPerShare;
    private Double marketPricePerShare;
    private Double premiumDiscountPercent;
    /**
     * These three figures are kept as text, so any arithmetic or formatting needs the caller to
     * parse them first.
     */
    private String sharesOutstanding;
    private String totalBitcoinInTrust;
    private String volume24hr;

    public String getDate() {
        return date;
    }

    public Double getHoldingsPerShare() {
        return holdingsPerShare;
    }

    public Double getMarketPricePerShare() {
        return marketPricePerShare;
    }

    public Double getPremiumDiscountPercent() {
        return premiumDiscountPercent;
    }

    public String getSharesOutstanding() {
        return sharesOutstanding;
    }

    public String getTotalBitcoinInTrust() {
        return totalBitcoinInTrust;
    }

    public String getVolume24hr() {
        return volume24hr;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHoldingsPerShare(Double holdingsPerShare) {
        this.holdingsPerShare = holdingsPerShare;
    }

    public void setMarketPricePerShare(Double marketPricePerShare) {
        this.marketPricePerShare = marketPricePerShare;
    }

    public void setPremiumDiscountPercent(Double premiumDiscountPercent) {
        this.premiumDiscountPercent = premiumDiscountPercent;
    }

    public void setSharesOutstanding(String sharesOutstanding) {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setTotalBitcoinInTrust(String totalBitcoinInTrust) {
        this.totalBitcoinInTrust = totalBitcoinInTrust;
    }

    public void setVolume24hr(String volume24hr) {
        this.volume24hr = volume24hr;
    }
}
