/*
 * Holds one fund's asset snapshot as an ApiResult: identity, holding amount, market price, NAV,
 * net assets, premium or discount, and shares outstanding. Values are only stored and returned.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

public class EtfStockAssetModel extends ApiResult {

    /**
     * assetsDate is text while marketDate is a boxed Long, so the two dates need different
     * handling and either may be null.
     */
    private String assetsDate;
    /**
     * Every numeric figure here is a boxed Double and may be null. Unboxing without a check, as in
     * double p = model.getMarketPrice(), throws NullPointerException when the price is missing.
     */
    private Double btcAmount;
    private Long marketDate;
    private Double marketPrice;
    private String name;
    private Double nav;
    private Double netAssets;
    private Double premiumDiscount;
    private Double sharesOutstanding;
    /**
     * ticker and name are plain Strings with no check and are null when unset.
     */
    private String ticker;

    public String getAssetsDate() {
        return assetsDate;
    }

    public Double getBtcAmount() {
        return btcAmount;
    }

    public Long getMarketDate() {
        return marketDate;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public Double getNav() {
        return nav;
    }

    public Double getNetAssets() {
        return netAssets;
    }

    public Double getPremiumDiscount() {
        return premiumDiscount;
    }

    public Double getSharesOutstanding() {
        return sharesOutstanding;
    }

    public String getTicker() {
        return ticker;
    }

    public void setAssetsDate(String assetsDate) {
        this.assetsDate = assetsDate;
    }

    public void setBtcAmount(Double btcAmount) {
        this.btcAmount = btcAmount;
    }

    public void setMarketDate(Long marketDate) {
        this.marketDate = marketDate;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNav(Double nav) {
        this.nav = nav;
    }

    public void setNetAssets(Double netAssets) {
        this.netAssets = netAssets;
    }

    public void setPremiumDiscount(Double premiumDiscount) {
        this.premiumDiscount = premiumDiscount;
    }

    public void setSharesOutstanding(Double sharesOutstanding) {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }
}
