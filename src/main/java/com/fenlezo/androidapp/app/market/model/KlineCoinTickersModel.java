/*
 * Holds one ticker row for a coin on an exchange: price, funding, open-interest and volume
 * figures, a list of tick strings, and a nested KLinkBean with instrument details. Values are only
 * stored and returned, and nothing is derived or validated. Both classes implement Serializable,
 * so an instance can go through Java serialization provided the ticks list is of a serializable
 * type.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;


public class KlineCoinTickersModel implements Serializable {

    /**
     * compare, type and turnoverNumber are plain ints with no range or meaning checked here; when
     * unset they read 0.
     */
    private int compare;
    private String exchangeLogo;
    private String exchangeName;
    /**
     * expiryDate, nextFundingTime and updateTime are raw long timestamps with no unit conversion.
     * A missing value reads 0, not null.
     */
    private long expiryDate;
    private double fundingRate;
    private double indexPrice;
    /**
     * One field sits behind two accessor pairs, getKLink/setKLink and getkLink/setkLink. A value
     * written through either pair is seen through both, so removing one pair breaks any code that
     * calls it.
     */
    private KLinkBean kLink;
    private long nextFundingTime;
    private double openInterest;
    private String originalSymbol;
    private double predictedRate;
    /**
     * price and indexPrice are independent, and priceChangePercent is stored as given rather than
     * recomputed from price.
     */
    private double price;
    private double priceChangePercent;
    private String quoteCurrency;
    private String symbol;
    /**
     * Each tick is kept as a String with no parsing to numbers here, and the getter hands back the
     * stored list itself.
     */
    private List<String> ticks;
    private int turnoverNumber;
    private int type;
    private long updateTime;
    private double volUsd;


    public int getCompare() {
        return compare;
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

    public KLinkBean getKLink() {
        return kLink;
    }

    public long getNextFundingTime() {
        return nextFundingTime;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    public String getOriginalSymbol() {
        return originalSymbol;
    }

    public double getPredictedRate() {
        return predictedRate;
    }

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
     * A second getter for kLink; it returns exactly the same object as getKLink.
     */
    public KLinkBean getkLink() {
        return kLink;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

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

    public void setKLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    public void setNextFundingTime(long nextFundingTime) {
        this.nextFundingTime = nextFundingTime;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOriginalSymbol(String originalSymbol) {
        this.originalSymbol = originalSymbol;
    }

    public void setPredictedRate(double predictedRate) {
        this.predictedRate = predictedRate;
    }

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

    /**
     * Writes the same field as setKLink, so whichever of the two is called last wins.
     */
    public void setkLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    /**
     * Instrument details for the row. It shares most fields with KlineExTickersModel.KLinkBean,
     * but this class has contractType and contractValCurrency and no contractSize. The two classes
     * are separate types and cannot be assigned to each other.
     */
    public static class KLinkBean implements Serializable {

        private String baseAsset;
        private String contractType;
        private String contractValCurrency;
        private String exName;
        private String instrumentId;
        /**
         * pricePrecision and priceTick are stored separately, and nothing here checks that they
         * agree; for example, precision 2 with tick 0.5 is accepted.
         */
        private int pricePrecision;
        private double priceTick;
        private String quoteAsset;
        private String settlementCurrency;
        /**
         * Nothing ties this type to the outer class's type field, even though both are ints with
         * the same name.
         */
        private int type;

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
    }
}
