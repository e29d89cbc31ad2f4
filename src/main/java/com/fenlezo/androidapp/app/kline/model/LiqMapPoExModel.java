/*
 * Holds one exchange contract row: prices, rates, open interest, timing longs, name strings, a
 * tick list and a nested KLinkBean. Each field has a setter that assigns the value and a getter
 * that returns it unchanged, with no checks or copying.
 */
package com.fenlezo.androidapp.app.kline.model;

import java.util.List;

public class LiqMapPoExModel {

    /**
     * Every numeric field here is primitive, so unset values read as 0 rather than null, price
     * included.
     */
    private String exchangeLogo;
    private String exchangeName;
    /**
     * expiryDate, nextFundingTime and updateTime are raw longs with no unit or zone conversion
     * here.
     */
    private long expiryDate;
    private double fundingRate;
    private double indexPrice;
    /**
     * Null until setKLink is called.
     */
    private KLinkBean kLink;
    /**
     * name, originalSymbol and symbol are three independent strings, and nothing derives one from
     * another.
     */
    private String name;
    private long nextFundingTime;
    private double openInterest;
    private double openInterestAmount;
    private String originalSymbol;
    private double predictedRate;
    /**
     * A primitive double, so this class cannot record an absent price, while LiqMapPoCoinModel
     * uses a boxed Double for the same purpose.
     */
    private double price;
    private double priceChangePercent;
    private String quoteCurrency;
    private String symbol;
    /**
     * Stored by reference, so the caller's list and getTicks share one instance.
     */
    private List<String> ticks;
    /**
     * An int, so a value with a fraction cannot be stored.
     */
    private int turnoverNumber;
    /**
     * The nested KLinkBean also has a type field; the two are separate, and nothing keeps them
     * equal.
     */
    private int type;
    private long updateTime;
    private double volUsd;

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFundingRate(double fundingRate) {
        this.fundingRate = fundingRate;
    }

    public void setIndexPrice(double indexPrice) {
        this.indexPrice = indexPrice;
    }

    /**
     * Stores the reference, so later edits to the bean are seen through getKLink.
     */
    public void setKLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextFundingTime(long nextFundingTime) {
        this.nextFundingTime = nextFundingTime;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOpenInterestAmount(double openInterestAmount) {
        this.openInterestAmount = openInterestAmount;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setPredictedRate(double predictedRate) {
        this.predictedRate = predictedRate;
    }

    /**
     * Takes a primitive, so passing a null Double throws NullPointerException when it is unboxed
     * at the call.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setQuoteCurrency(String quoteCurrency) {
        this.quoteCurrency = quoteCurrency;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * No copy is made: later changes to the caller's list show through getTicks.
     */
    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }

    public void setTurnoverNumber(int turnoverNumber) {
        this.turnoverNumber = turnoverNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public double getFundingRate() {
        return fundingRate;
    }

    public double getIndexPrice() {
        return indexPrice;
    }

    /**
     * Returns null if no KLinkBean was ever set.
     */
    public KLinkBean getKLink() {
        return kLink;
    }

    public String getName() {
        return name;
    }

    public long getNextFundingTime() {
        return nextFundingTime;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    public double getOpenInterestAmount() {
        return openInterestAmount;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public double getPredictedRate() {
        return predictedRate;
    }

    /**
     * Returns 0 when setPrice was never called, which a caller cannot tell apart from a real zero.
     */
    public double getPrice() {
        return price;
    }

    public double getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * The same list instance that setTicks received, or null if it was never set.
     */
    public List<String> getTicks() {
        return ticks;
    }

    public int getTurnoverNumber() {
        return turnoverNumber;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getVolUsd() {
        return volUsd;
    }

    /**
     * Contract details. This is a separate type from LiqMapPoCoinModel.KLinkBean even though the
     * fields match, so one cannot stand in for the other.
     */
    public static class KLinkBean {

        private String baseAsset;
        private String contractType;
        private String contractValCurrency;
        /**
         * exName here and exchangeName on the outer object are separate fields, and nothing links
         * them.
         */
        private String exName;
        private String instrumentId;
        private int maxLeverage;
        /**
         * Independent of the outer object's name field; each is set on its own.
         */
        private String name;
        /**
         * A raw long with no conversion, reading 0 until set.
         */
        private long onboardDate;
        private int pricePrecision;
        /**
         * Kept apart from pricePrecision, and nothing here keeps the two in step.
         */
        private double priceTick;
        private String quoteAsset;
        private String settlementCurrency;
        /**
         * A numeric code stored as an int, with no mapping to names in this class.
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
