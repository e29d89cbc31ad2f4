/*
 * Describes one listed fund as a Serializable record: identifiers, listing and market details,
 * price, size and volume figures with their change values, and a nested EtfAssetHistoryVoBean.
 * Values are set one by one through setters and read back unchanged, except that getUpdateTime
 * turns an unset time into 0. The mixed field types matter to callers: boxed numbers may be null,
 * primitive times default to 0, and aum and fee are text. Because the class is Serializable, every
 * field type it holds, the nested bean included, has to be serializable for serialization to
 * succeed.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;


public class EtfModel implements Serializable {

    /**
     * Kept as a String, not a boolean, so tests on it must compare text.
     */
    private String active;
    /**
     * aum is text while aumChange further down is a Double, so comparing the two requires parsing
     * aum first.
     */
    private String aum;
    /**
     * Boxed, so null means no value was supplied; callers must check before unboxing.
     */
    private Double btcAmount;
    private String cik;
    private Double closePrice;
    private String compositeFigi;
    private String currencyName;
    /**
     * Text, not a number; formatting or arithmetic needs parsing by the caller.
     */
    private String fee;
    /**
     * These three times are primitive longs. An unset value reads as 0, not null, so 0 is the only
     * sign that nothing was provided.
     */
    private long lastQuoteTime;
    private long lastTradeTime;
    private long listDate;
    private String locale;
    private String market;
    /**
     * marketCap and the change values are boxed, so a missing market cap is null rather than 0.
     */
    private Double marketCap;
    private String marketStatus;
    private String name;
    private String primaryExchange;
    private String roundLot;
    /**
     * shareClassFigi and compositeFigi are plain Strings with no format check; any value set is
     * stored as given.
     */
    private String shareClassFigi;
    private Double shareClassSharesOutstanding;
    /**
     * Boxed Integer and null when unset. Comparing two Integers with == compares references
     * outside the small cached range of -128 to 127, so use equals or unbox.
     */
    private Integer status;
    private String tag;
    private String ticker;
    private String type;
    /**
     * Stored boxed so it can be null, but setUpdateTime accepts only a primitive long and
     * getUpdateTime maps null to 0, so callers of the getter never see null.
     */
    private Long updateTime;
    private String type2;
    private Integer v;
    /**
     * Five boxed Doubles declared together, each of which may be null independently. vUsd is
     * reached through getVusd and setVusd, whose casing differs from the field name.
     */
    private Double vUsd, turnoverRateChange, marketCapChange, shareOutstandingChange, priceChange;
    private Double priceChangePercent;
    /**
     * The nested bean reference may itself be null, so check it before calling any getter on it.
     */
    private EtfAssetHistoryVoBean etfAssetHistoryVo;
    private Double aumChange;

    public String getActive() {
        return active;
    }

    public String getAum() {
        return aum;
    }

    public Double getAumChange() {
        return aumChange;
    }

    public Double getBtcAmount() {
        return btcAmount;
    }

    public String getCik() {
        return cik;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public String getCompositeFigi() {
        return compositeFigi;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public EtfAssetHistoryVoBean getEtfAssetHistoryVo() {
        return etfAssetHistoryVo;
    }

    public String getFee() {
        return fee;
    }

    public long getLastQuoteTime() {
        return lastQuoteTime;
    }

    public long getLastTradeTime() {
        return lastTradeTime;
    }

    public long getListDate() {
        return listDate;
    }

    public String getLocale() {
        return locale;
    }

    public String getMarket() {
        return market;
    }

    public Double getMarketCap() {
        return marketCap;
    }

    public Double getMarketCapChange() {
        return marketCapChange;
    }

    public String getMarketStatus() {
        return marketStatus;
    }

    public String getName() {
        return name;
    }

    public Double getPriceChange() {
        return priceChange;
    }

    public Double getPriceChangePercent() {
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

    public Double getShareClassSharesOutstanding() {
        return shareClassSharesOutstanding;
    }

    public Double getShareOutstandingChange() {
        return shareOutstandingChange;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTicker() {
        return ticker;
    }

    public Double getTurnoverRateChange() {
        return turnoverRateChange;
    }

    public String getType() {
        return type;
    }

    public String getType2() {
        return type2;
    }

    /**
     * Returns 0L when updateTime was never set, as on a freshly built EtfModel, instead of
     * throwing on unboxing; a set value is returned unchanged.
     */
    public long getUpdateTime() {
        return updateTime == null ? 0L : updateTime;
    }

    public Integer getV() {
        return v;
    }

    public Double getVusd() {
        return vUsd;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAum(String aum) {
        this.aum = aum;
    }

    public void setAumChange(Double aumChange) {
        this.aumChange = aumChange;
    }

    public void setBtcAmount(Double btcAmount) {
        this.btcAmount = btcAmount;
    }

    public void setCik(String cik) {
        this.cik = cik;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }

    public void setCompositeFigi(String compositeFigi) {
        this.compositeFigi = compositeFigi;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setEtfAssetHistoryVo(EtfAssetHistoryVoBean etfAssetHistoryVo) {
        this.etfAssetHistoryVo = etfAssetHistoryVo;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setLastQuoteTime(long lastQuoteTime) {
        this.lastQuoteTime = lastQuoteTime;
    }

    public void setLastTradeTime(long lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setListDate(long listDate) {
        this.listDate = listDate;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketCap(Double marketCap) {
        this.marketCap = marketCap;
    }

    public void setMarketCapChange(Double marketCapChange) {
        this.marketCapChange = marketCapChange;
    }

    public void setMarketStatus(String marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceChange(Double priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(Double priceChangePercent) {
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

    public void setShareClassSharesOutstanding(Double shareClassSharesOutstanding) {
        this.shareClassSharesOutstanding = shareClassSharesOutstanding;
    }

    public void setShareOutstandingChange(Double shareOutstandingChange) {
        this.shareOutstandingChange = shareOutstandingChange;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTurnoverRateChange(Double turnoverRateChange) {
        this.turnoverRateChange = turnoverRateChange;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    /**
     * Autoboxes the primitive argument, so after this call updateTime is never null.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public void setVusd(Double vusd) {
        this.vUsd = vusd;
    }

    /**
     * Groups six boxed Double figures: change and percent values over 24h and 7d windows, net
     * assets, and premium or discount, each of which may be null. It implements Serializable
     * itself so that serializing an EtfModel that references it does not fail.
     */
    public static class EtfAssetHistoryVoBean implements Serializable {

        private Double btcAmount24hChange;
        private Double btcAmount24hPercent;
        private Double btcAmount7dChange;
        private Double btcAmount7dPercent;
        private Double netAssets;
        private Double premiumDiscount;

        public Double getBtcAmount24hChange() {
            return btcAmount24hChange;
        }

        public Double getBtcAmount24hPercent() {
            return btcAmount24hPercent;
        }

        public Double getBtcAmount7dChange() {
            return btcAmount7dChange;
        }

        public Double getBtcAmount7dPercent() {
            return btcAmount7dPercent;
        }

        public Double getNetAssets() {
            return netAssets;
        }

        public Double getPremiumDiscount() {
            return premiumDiscount;
        }

        public void setBtcAmount24hChange(Double btcAmount24hChange) {
            this.btcAmount24hChange = btcAmount24hChange;
        }

        public void setBtcAmount24hPercent(Double btcAmount24hPercent) {
            this.btcAmount24hPercent = btcAmount24hPercent;
        }

        public void setBtcAmount7dChange(Double btcAmount7dChange) {
            this.btcAmount7dChange = btcAmount7dChange;
        }

        public void setBtcAmount7dPercent(Double btcAmount7dPercent) {
            this.btcAmount7dPercent = btcAmount7dPercent;
        }

        public void setNetAssets(Double netAssets) {
            this.netAssets = netAssets;
        }

        public void setPremiumDiscount(Double premiumDiscount) {
            this.premiumDiscount = premiumDiscount;
        }
    }
}
