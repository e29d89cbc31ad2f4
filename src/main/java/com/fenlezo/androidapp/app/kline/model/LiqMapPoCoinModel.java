/*
 * Holds one coin row: numeric figures, name and logo strings, tag and tick lists, and a nested
 * KLinkBean. Each field has a setter that assigns the value and a getter that returns it
 * unchanged, with no checking or copying.
 */
package com.fenlezo.androidapp.app.kline.model;

import java.util.List;

public class LiqMapPoCoinModel {

    /**
     * Primitive fields read as 0 until set, so to a caller an unset figure and a real zero look
     * the same.
     */
    private double avgFundingRateByVol;
    private String exchangeLogo;
    private String exchangeName;
    private double h1VolChangePercent;
    private double h24VolChangePercent;
    private double h4VolChangePercent;
    /**
     * Null until setKLink runs; after that getKLink returns that same object.
     */
    private KLinkBean kLink;
    private double oichangePercent;
    private double openInterest;
    /**
     * The only boxed numeric field in this class, so unlike the others it can be null when no
     * value was given.
     */
    private Double price;
    private double priceChange;
    private double priceChangePercent;
    /**
     * An int, so a value with a fraction cannot be stored here.
     */
    private int rate;
    private String symbol;
    private String symbolLogo;
    /**
     * With a wildcard element type, readers get elements as Object and can add nothing but null
     * through this reference.
     */
    private List<?> tags;
    /**
     * Ticks are kept as strings, and nothing here converts them to numbers.
     */
    private List<String> ticks;
    private double volChangePercent;
    private double volUsd;

    public void setAvgFundingRateByVol(double avgFundingRateByVol) {
        this.avgFundingRateByVol = avgFundingRateByVol;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setH1VolChangePercent(double h1VolChangePercent) {
        this.h1VolChangePercent = h1VolChangePercent;
    }

    public void setH24VolChangePercent(double h24VolChangePercent) {
        this.h24VolChangePercent = h24VolChangePercent;
    }

    public void setH4VolChangePercent(double h4VolChangePercent) {
        this.h4VolChangePercent = h4VolChangePercent;
    }

    /**
     * Stores the reference, so later edits to the bean show through getKLink.
     */
    public void setKLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    public void setOichangePercent(double oichangePercent) {
        this.oichangePercent = oichangePercent;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    /**
     * Accepts null, and getPrice hands it back as it is.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceChange(double priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    /**
     * No copy is made: the caller's list becomes the stored list.
     */
    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    /**
     * Same sharing as setTags, so later changes to the caller's list show through getTicks.
     */
    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }

    public void setVolChangePercent(double volChangePercent) {
        this.volChangePercent = volChangePercent;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    public double getAvgFundingRateByVol() {
        return avgFundingRateByVol;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getH1VolChangePercent() {
        return h1VolChangePercent;
    }

    public double getH24VolChangePercent() {
        return h24VolChangePercent;
    }

    public double getH4VolChangePercent() {
        return h4VolChangePercent;
    }

    /**
     * Returns null if setKLink was never called.
     */
    public KLinkBean getKLink() {
        return kLink;
    }

    public double getOichangePercent() {
        return oichangePercent;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    /**
     * Unboxing a null result into a double throws NullPointerException, so check it before doing
     * arithmetic.
     */
    public Double getPrice() {
        return price;
    }

    public double getPriceChange() {
        return priceChange;
    }

    public double getPriceChangePercent() {
        return priceChangePercent;
    }

    public int getRate() {
        return rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    /**
     * The same list instance that setTags received, or null if it was never set.
     */
    public List<?> getTags() {
        return tags;
    }

    public List<String> getTicks() {
        return ticks;
    }

    public double getVolChangePercent() {
        return volChangePercent;
    }

    public double getVolUsd() {
        return volUsd;
    }

    /**
     * Contract details. This is a separate type from LiqMapPoExModel.KLinkBean even though the
     * fields match, so one cannot be assigned to the other.
     */
    public static class KLinkBean {

        private String baseAsset;
        private String contractType;
        private String contractValCurrency;
        private String exName;
        private String instrumentId;
        /**
         * The int and long fields read 0 when not set.
         */
        private int maxLeverage;
        private String name;
        /**
         * A raw long, stored and returned with no unit or zone conversion.
         */
        private long onboardDate;
        private int pricePrecision;
        /**
         * Stored independently of pricePrecision, and nothing keeps the two consistent.
         */
        private double priceTick;
        private String quoteAsset;
        private String settlementCurrency;
        /**
         * A numeric code kept as an int; nothing here maps it to a name.
         */
        private int type;

        public void setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setContractValCurrency(String contractValCurrency) {
            this.contractValCurrency = contractValCurrency;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setMaxLeverage(int maxLeverage) {
            this.maxLeverage = maxLeverage;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnboardDate(long onboardDate) {
            this.onboardDate = onboardDate;
        }

        public void setPricePrecision(int pricePrecision) {
            this.pricePrecision = pricePrecision;
        }

        public void setPriceTick(double priceTick) {
            this.priceTick = priceTick;
        }

        public void setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
        }

        public void setSettlementCurrency(String settlementCurrency) {
            this.settlementCurrency = settlementCurrency;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getContractType() {
            return contractType;
        }

        public String getContractValCurrency() {
            return contractValCurrency;
        }

        public String getExName() {
            return exName;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public int getMaxLeverage() {
            return maxLeverage;
        }

        public String getName() {
            return name;
        }

        public long getOnboardDate() {
            return onboardDate;
        }

        public int getPricePrecision() {
            return pricePrecision;
        }

        public double getPriceTick() {
            return priceTick;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }

        public String getSettlementCurrency() {
            return settlementCurrency;
        }

        public int getType() {
            return type;
        }
    }
}
