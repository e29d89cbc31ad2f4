/*
 * Carries one mutable snapshot: an instrument description, three boxed Double values and a map
 * from Double keys to lists of string rows. Every accessor only stores or returns a field, with no
 * validation, conversion or copying. The object therefore holds whatever was last assigned and
 * shares references with its callers. The instrument field points to the nested InstrumentBean, a
 * flat bean that callers fill and attach through setInstrument; reading it before that returns
 * null.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.List;
import java.util.Map;

public class LiqMapBtcModel {

    private InstrumentBean instrument;
    /**
     * Boxed, so it is null until set; arithmetic such as lastPrice - rangeLow unboxes both and
     * throws NullPointerException if either is still null.
     */
    private Double lastPrice;
    /**
     * rangeLow and rangeHigh are stored independently, and nothing here keeps rangeLow at or below
     * rangeHigh; with rangeLow 105.0 and rangeHigh 95.0, rangeHigh - rangeLow yields -10.0.
     */
    private Double rangeLow;
    private Double rangeHigh;
    /**
     * Keys are matched with Double.equals, so a lookup needs the exact double: get(0.3) misses a
     * key built as 0.1 + 0.2, which is 0.30000000000000004, and get(100) boxes to an Integer and
     * returns null even when 100.0 is a key. Each value is a list of rows, each row a list of
     * strings that callers must parse themselves.
     */
    private Map<Double, List<List<String>>> liqMapV2;

    public InstrumentBean getInstrument() {
        return instrument;
    }

    public Double getLastPrice() {
        return lastPrice;
    }

    public Double getRangeLow() {
        return rangeLow;
    }

    public Double getRangeHigh() {
        return rangeHigh;
    }

    /**
     * Returns the stored map itself, so edits made through the result change this model.
     */
    public Map<Double, List<List<String>>> getLiqMapV2() {
        return liqMapV2;
    }

    public void setInstrument(InstrumentBean instrument) {
        this.instrument = instrument;
    }

    public void setLastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setRangeLow(Double rangeLow) {
        this.rangeLow = rangeLow;
    }

    public void setRangeHigh(Double rangeHigh) {
        this.rangeHigh = rangeHigh;
    }

    public void setLiqMapV2(Map<Double, List<List<String>>> liqMapV2) {
        this.liqMapV2 = liqMapV2;
    }

    /**
     * Unlike the InstrumentBean in LiqMapCoinModel, it has onboardDate and no contractSize; the
     * two are unrelated types, so values must be copied field by field between them.
     */
    public static class InstrumentBean {

        private String instrumentId;
        private String name;
        private String exName;
        private String baseAsset;
        private String quoteAsset;
        private String contractValCurrency;
        private String contractType;
        private int maxLeverage;
        private double priceTick;
        private int pricePrecision;
        private int type;
        private long onboardDate;
        private String settlementCurrency;

        public String getInstrumentId() {
            return instrumentId;
        }

        public String getName() {
            return name;
        }

        public String getExName() {
            return exName;
        }

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }

        public String getContractValCurrency() {
            return contractValCurrency;
        }

        public String getContractType() {
            return contractType;
        }

        public int getMaxLeverage() {
            return maxLeverage;
        }

        public double getPriceTick() {
            return priceTick;
        }

        public int getPricePrecision() {
            return pricePrecision;
        }

        public int getType() {
            return type;
        }

        public long getOnboardDate() {
            return onboardDate;
        }

        public String getSettlementCurrency() {
            return settlementCurrency;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
        }

        public void setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
        }

        public void setContractValCurrency(String contractValCurrency) {
            this.contractValCurrency = contractValCurrency;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setMaxLeverage(int maxLeverage) {
            this.maxLeverage = maxLeverage;
        }

        public void setPriceTick(double priceTick) {
            this.priceTick = priceTick;
        }

        public void setPricePrecision(int pricePrecision) {
            this.pricePrecision = pricePrecision;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOnboardDate(long onboardDate) {
            this.onboardDate = onboardDate;
        }

        public void setSettlementCurrency(String settlementCurrency) {
            this.settlementCurrency = settlementCurrency;
        }
    }
}
