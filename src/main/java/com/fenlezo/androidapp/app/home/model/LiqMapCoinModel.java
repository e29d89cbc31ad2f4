/*
 * Holds an outer instrument description and boxed price fields, plus a list of DataBean entries
 * that each repeat the shape of LiqMapBtcModel: their own instrument, three price values and a
 * Double-keyed map of string rows. The outer object has no map of its own, so any map data is
 * reached through data. Outer fields and list entries are set separately, and nothing here checks
 * that they agree. All accessors plainly store or return references, so lists and maps are shared
 * with callers rather than copied.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.List;
import java.util.Map;

public class LiqMapCoinModel {

    /**
     * The outer instrument is a separate object from each DataBean's instrument, and its type is
     * InstrumentBean rather than InstrumentBeanX.
     */
    private InstrumentBean instrument;
    /**
     * Boxed like LiqMapBtcModel, so lastPrice, rangeLow and rangeHigh stay null when absent.
     * Compare with null before unboxing them.
     */
    private Double lastPrice;
    private Double rangeLow;
    private Double rangeHigh;
    /**
     * Null until setData is called, so iterating getData() before then throws
     * NullPointerException; entries keep the order of the list that was set.
     */
    private List<DataBean> data;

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
     * Returns the live list; adding or removing entries through it changes this model.
     */
    public List<DataBean> getData() {
        return data;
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

    public void setRangeHigh(double rangeHigh) {
        this.rangeHigh = rangeHigh;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Compared with LiqMapBtcModel.InstrumentBean, it adds contractSize and drops onboardDate.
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
        /**
         * priceTick and pricePrecision are set separately, and nothing here keeps one consistent
         * with the other.
         */
        private double priceTick;
        private int pricePrecision;
        private int type;
        private String settlementCurrency;
        /**
         * Primitive, so it reads 0.0 when never set; dividing by it then gives Infinity or NaN
         * instead of throwing.
         */
        private double contractSize;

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

        public String getSettlementCurrency() {
            return settlementCurrency;
        }

        public double getContractSize() {
            return contractSize;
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

        public void setSettlementCurrency(String settlementCurrency) {
            this.settlementCurrency = settlementCurrency;
        }

        public void setContractSize(double contractSize) {
            this.contractSize = contractSize;
        }
    }

    /**
     * Mirrors LiqMapBtcModel field for field, but it uses the nested InstrumentBeanX type and
     * primitive doubles instead of boxed ones.
     */
    public static class DataBean {

        private InstrumentBeanX instrument;
        /**
         * Primitive doubles default to 0.0, so, unlike the outer boxed fields, an unset value
         * cannot be told apart from a real 0.0; rangeLow and rangeHigh also carry no enforced
         * order.
         */
        private double lastPrice;
        private double rangeLow;
        private double rangeHigh;
        /**
         * Same structure and lookup rule as in LiqMapBtcModel: keys match only on the exact double
         * value, so get(100) with an int argument finds nothing.
         */
        private Map<Double, List<List<String>>> liqMapV2;

        public InstrumentBeanX getInstrument() {
            return instrument;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public double getRangeLow() {
            return rangeLow;
        }

        public double getRangeHigh() {
            return rangeHigh;
        }

        /**
         * Returns the stored map itself, not a copy.
         */
        public Map<Double, List<List<String>>> getLiqMapV2() {
            return liqMapV2;
        }

        /**
         * Takes InstrumentBeanX, not the outer InstrumentBean, so the outer instrument cannot be
         * reused here directly.
         */
        public void setInstrument(InstrumentBeanX instrument) {
            this.instrument = instrument;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setRangeLow(double rangeLow) {
            this.rangeLow = rangeLow;
        }

        public void setRangeHigh(double rangeHigh) {
            this.rangeHigh = rangeHigh;
        }

        public void setLiqMapV2(Map<Double, List<List<String>>> liqMapV2) {
            this.liqMapV2 = liqMapV2;
        }

        /**
         * Has the same thirteen fields as the outer InstrumentBean but is a distinct type, so an
         * instance of one cannot be passed where the other is expected; converting between them
         * means copying each field.
         */
        public static class InstrumentBeanX {

            private String instrumentId;
            private String name;
            private String exName;
            private String baseAsset;
            private String quoteAsset;
            private String contractValCurrency;
            private String contractType;
            /**
             * int fields such as maxLeverage and type default to 0 when unset, and no range is
             * checked on assignment.
             */
            private int maxLeverage;
            private double priceTick;
            private int pricePrecision;
            private int type;
            private String settlementCurrency;
            private double contractSize;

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

            public String getSettlementCurrency() {
                return settlementCurrency;
            }

            public double getContractSize() {
                return contractSize;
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

            public void setSettlementCurrency(String settlementCurrency) {
                this.settlementCurrency = settlementCurrency;
            }

            public void setContractSize(double contractSize) {
                this.contractSize = contractSize;
            }
        }
    }
}
