/*
 * Holds one exchange ticker row: price, funding, open-interest and volume figures, tick strings
 * and a nested KLinkBean, plus one boolean flag, isCheck, that is set and read separately from the
 * rest. It parallels KlineCoinTickersModel but is a separate type without expiryDate, indexPrice,
 * predictedRate or type, and it does not implement Serializable. Values are stored as given and
 * never derived.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;


public class KlineExTickersModel {

    private int compare;
    private String exchangeLogo;
    private String exchangeName;
    private double fundingRate;
    /**
     * Only one accessor pair, getKLink/setKLink, exists for this field, unlike in
     * KlineCoinTickersModel.
     */
    private KLinkBean kLink;
    private long nextFundingTime;
    /**
     * openInterest and volUsd are doubles here, whereas KlineExListModel holds both as longs, so a
     * cast from this class to that one drops the fraction.
     */
    private double openInterest;
    private String originalSymbol;
    private double price;
    /**
     * Stored as given and not recomputed from price.
     */
    private double priceChangePercent;
    private String quoteCurrency;
    private String symbol;
    /**
     * Tick strings are kept unparsed, and getTicks returns the stored list itself.
     */
    private List<String> ticks;
    private int turnoverNumber;
    /**
     * updateTime and nextFundingTime are raw long timestamps; when unset they read 0.
     */
    private long updateTime;
    private double volUsd;

    /**
     * Starts false and changes only through setCheck. Under the JavaBeans boolean pattern, the
     * accessors isCheck and setCheck expose a property named check, not isCheck.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getCompare() {
        return compare;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public double getFundingRate() {
        return fundingRate;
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

    public long getUpdateTime() {
        return updateTime;
    }

    public double getVolUsd() {
        return volUsd;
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

    public void setFundingRate(double fundingRate) {
        this.fundingRate = fundingRate;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    /**
     * Instrument details for the row. Unlike KlineCoinTickersModel.KLinkBean, it carries
     * contractSize as a double, has no contractType or contractValCurrency, and is not
     * Serializable.
     */
    public static class KLinkBean {

        private String baseAsset;
        /**
         * Not checked for zero or sign, and 0.0 is also what it reads when never set.
         */
        private double contractSize;
        private String exName;
        private String instrumentId;
        /**
         * pricePrecision and priceTick are stored independently, and nothing checks that they
         * agree.
         */
        private int pricePrecision;
        private double priceTick;
        private String quoteAsset;
        private String settlementCurrency;
        private int type;

        public String getBaseAsset() {
            return baseAsset;
        }

        public double getContractSize() {
            return contractSize;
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

        public void setContractSize(double contractSize) {
            this.contractSize = contractSize;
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
