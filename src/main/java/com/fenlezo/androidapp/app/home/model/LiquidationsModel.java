/*
 * Models a response whose DataBean payload groups three things: an InfoBean, a list of CoinBean
 * rows and a list of ExBean rows. The InfoBean holds int amounts and double volume totals grouped
 * by the h1, h4, h12 and h24 prefixes, plus one nested order record. Every class is a plain
 * mutable bean whose accessors store and return fields as given, so no total, ratio or count here
 * is computed or cross-checked. Nested objects and lists are null until set, so callers walk the
 * tree from getData() downward and check each level.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope holding code, msg, success flag and payload. It is declared Serializable, and
 * the nested bean classes implement that interface too.
 */
public class LiquidationsModel implements Serializable {

    /**
     * code is a String and success is a separate boolean; nothing here ties one to the other, so
     * each must be checked on its own terms.
     */
    private String code;
    private String msg;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean success;
    /**
     * Null until setData is called; a chain such as getData().getInfo() then throws
     * NullPointerException, so check each level.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing the envelope walks into this bean and everything under it, and the coin and ex
     * lists serialize only if the List instances assigned are themselves serializable. No
     * serialVersionUID is declared, so Java derives one from the class structure; adding or
     * removing a field makes previously serialized instances unreadable.
     */
    public static class DataBean implements Serializable {

        private InfoBean info;
        /**
         * coin and ex are independent lists; nothing requires them to have the same length or
         * order.
         */
        private List<CoinBean> coin;
        private List<ExBean> ex;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Returns the stored list itself, so sorting or filtering it in place reorders this
         * model's data.
         */
        public List<CoinBean> getCoin() {
            return coin;
        }

        public List<ExBean> getEx() {
            return ex;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setCoin(List<CoinBean> coin) {
            this.coin = coin;
        }

        public void setEx(List<ExBean> ex) {
            this.ex = ex;
        }

        /**
         * Each hNAmount int pairs by prefix with an hNTotalVolUsd double, but every field is set
         * on its own; nothing checks that h1 values stay at or below h24 values.
         */
        public static class InfoBean implements Serializable {

            /**
             * An int holds at most 2147483647, so a count beyond that cannot be represented in
             * these fields.
             */
            private int h1Amount;
            private int h4Amount;
            private int h12Amount;
            private int h24Amount;
            private double h24TotalVolUsd;
            private double h1TotalVolUsd;
            /**
             * Volume totals are doubles, so sums of many values carry binary rounding; 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double h4TotalVolUsd;
            private double h12TotalVolUsd;
            /**
             * Stored separately from h24Amount; the two are not derived from each other and may
             * differ.
             */
            private int liquidationH24Num;
            /**
             * A single nested order record, null until set; serializing an InfoBean includes it.
             */
            private MaxLiquidationOrderBean maxLiquidationOrder;
            private double h24Chain;

            public int getH1Amount() {
                return h1Amount;
            }

            public int getH4Amount() {
                return h4Amount;
            }

            public int getH12Amount() {
                return h12Amount;
            }

            public int getH24Amount() {
                return h24Amount;
            }

            public double getH24TotalVolUsd() {
                return h24TotalVolUsd;
            }

            public double getH1TotalVolUsd() {
                return h1TotalVolUsd;
            }

            public double getH4TotalVolUsd() {
                return h4TotalVolUsd;
            }

            public double getH12TotalVolUsd() {
                return h12TotalVolUsd;
            }

            public int getLiquidationH24Num() {
                return liquidationH24Num;
            }

            public MaxLiquidationOrderBean getMaxLiquidationOrder() {
                return maxLiquidationOrder;
            }

            public double getH24Chain() {
                return h24Chain;
            }

            public void setH1Amount(int h1Amount) {
                this.h1Amount = h1Amount;
            }

            public void setH4Amount(int h4Amount) {
                this.h4Amount = h4Amount;
            }

            public void setH12Amount(int h12Amount) {
                this.h12Amount = h12Amount;
            }

            public void setH24Amount(int h24Amount) {
                this.h24Amount = h24Amount;
            }

            public void setH24TotalVolUsd(double h24TotalVolUsd) {
                this.h24TotalVolUsd = h24TotalVolUsd;
            }

            public void setH1TotalVolUsd(double h1TotalVolUsd) {
                this.h1TotalVolUsd = h1TotalVolUsd;
            }

            public void setH4TotalVolUsd(double h4TotalVolUsd) {
                this.h4TotalVolUsd = h4TotalVolUsd;
            }

            public void setH12TotalVolUsd(double h12TotalVolUsd) {
                this.h12TotalVolUsd = h12TotalVolUsd;
            }

            public void setLiquidationH24Num(int liquidationH24Num) {
                this.liquidationH24Num = liquidationH24Num;
            }

            public void setMaxLiquidationOrder(MaxLiquidationOrderBean maxLiquidationOrder) {
                this.maxLiquidationOrder = maxLiquidationOrder;
            }

            public void setH24Chain(double h24Chain) {
                this.h24Chain = h24Chain;
            }

            /**
             * volUsd is its own field, not qty times price: with qty 2.0 and price 30000.0,
             * getVolUsd() still returns 0.0 unless setVolUsd was called.
             */
            public static class MaxLiquidationOrderBean implements Serializable {

                private String exchangeLogo;
                private String exchangeName;
                private String symbolLogo;
                /**
                 * type and side are plain int codes accepted without validation, and this class
                 * does not interpret their values.
                 */
                private int type;
                private String symbol;
                private String originalSymbol;
                private double qty;
                private double price;
                private double volUsd;
                private int side;
                /**
                 * id is an int, while the two times below are longs.
                 */
                private int id;
                private long turnoverTime;
                /**
                 * createTime here is a long, whereas LongShortChartModel keeps its createTime as a
                 * String, so values cannot be compared across the two without conversion.
                 */
                private long createTime;
                private String quoteCurrency;

                public String getExchangeLogo() {
                    return exchangeLogo;
                }

                public String getExchangeName() {
                    return exchangeName;
                }

                public String getSymbolLogo() {
                    return symbolLogo;
                }

                public int getType() {
                    return type;
                }

                public String getSymbol() {
                    return symbol;
                }

                public String getOriginalSymbol() {
                    return originalSymbol;
                }

                public double getQty() {
                    return qty;
                }

                public double getPrice() {
                    return price;
                }

                public double getVolUsd() {
                    return volUsd;
                }

                public int getSide() {
                    return side;
                }

                public int getId() {
                    return id;
                }

                public long getTurnoverTime() {
                    return turnoverTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getQuoteCurrency() {
                    return quoteCurrency;
                }

                public void setExchangeLogo(String exchangeLogo) {
                    this.exchangeLogo = exchangeLogo;
                }

                public void setExchangeName(String exchangeName) {
                    this.exchangeName = exchangeName;
                }

                public void setSymbolLogo(String symbolLogo) {
                    this.symbolLogo = symbolLogo;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setSymbol(String symbol) {
                    this.symbol = symbol;
                }

                public void setOriginalSymbol(String originalSymbol) {
                    this.originalSymbol = originalSymbol;
                }

                public void setQty(double qty) {
                    this.qty = qty;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setVolUsd(double volUsd) {
                    this.volUsd = volUsd;
                }

                public void setSide(int side) {
                    this.side = side;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setTurnoverTime(long turnoverTime) {
                    this.turnoverTime = turnoverTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setQuoteCurrency(String quoteCurrency) {
                    this.quoteCurrency = quoteCurrency;
                }
            }
        }

        /**
         * totalVolUsd, longVolUsd and shortVolUsd are stored separately; with longVolUsd 3.0 and
         * shortVolUsd 2.0, getTotalVolUsd() returns whatever was set, or 0.0 if nothing was.
         */
        public static class CoinBean implements Serializable {

            private String symbol;
            private String symbolLogo;
            /**
             * number is an int count while amount is a double, so the two use different numeric
             * types.
             */
            private int number;
            private double amount;
            private double totalVolUsd;
            private double longVolUsd;
            private double shortVolUsd;

            public String getSymbol() {
                return symbol;
            }

            public String getSymbolLogo() {
                return symbolLogo;
            }

            public int getNumber() {
                return number;
            }

            public double getAmount() {
                return amount;
            }

            public double getTotalVolUsd() {
                return totalVolUsd;
            }

            public double getLongVolUsd() {
                return longVolUsd;
            }

            public double getShortVolUsd() {
                return shortVolUsd;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setSymbolLogo(String symbolLogo) {
                this.symbolLogo = symbolLogo;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setTotalVolUsd(double totalVolUsd) {
                this.totalVolUsd = totalVolUsd;
            }

            public void setLongVolUsd(double longVolUsd) {
                this.longVolUsd = longVolUsd;
            }

            public void setShortVolUsd(double shortVolUsd) {
                this.shortVolUsd = shortVolUsd;
            }
        }

        /**
         * rate, longRate and shortRate are supplied values that are not computed here, and nothing
         * keeps longRate + shortRate at any fixed sum.
         */
        public static class ExBean implements Serializable {

            private String exchangeLogo;
            private String exchangeName;
            private double rate;
            /**
             * averagePrice is stored as given and is not derived from totalVolUsd or number.
             */
            private double averagePrice;
            /**
             * number defaults to 0, so a division such as totalVolUsd / number gives NaN or
             * Infinity instead of throwing.
             */
            private int number;
            private double totalVolUsd;
            private double longVolUsd;
            private double shortVolUsd;
            private double longRate;
            /**
             * longRate and shortRate are plain doubles with no range check, so a value like 1.2 or
             * -0.1 is kept as set.
             */
            private double shortRate;

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public double getRate() {
                return rate;
            }

            public double getAveragePrice() {
                return averagePrice;
            }

            public int getNumber() {
                return number;
            }

            public double getTotalVolUsd() {
                return totalVolUsd;
            }

            public double getLongVolUsd() {
                return longVolUsd;
            }

            public double getShortVolUsd() {
                return shortVolUsd;
            }

            public double getLongRate() {
                return longRate;
            }

            public double getShortRate() {
                return shortRate;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setAveragePrice(double averagePrice) {
                this.averagePrice = averagePrice;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setTotalVolUsd(double totalVolUsd) {
                this.totalVolUsd = totalVolUsd;
            }

            public void setLongVolUsd(double longVolUsd) {
                this.longVolUsd = longVolUsd;
            }

            public void setShortVolUsd(double shortVolUsd) {
                this.shortVolUsd = shortVolUsd;
            }

            public void setLongRate(double longRate) {
                this.longRate = longRate;
            }

            public void setShortRate(double shortRate) {
                this.shortRate = shortRate;
            }
        }
    }
}
