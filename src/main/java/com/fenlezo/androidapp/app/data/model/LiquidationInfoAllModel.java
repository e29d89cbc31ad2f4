/*
 * Holds a liquidation snapshot as plain mutable data: a list of per-coin rows (CoinBean), a list
 * of per-exchange rows (ExBean) and one summary (InfoBean), which itself nests a single
 * MaxLiquidationOrderBean. Each type only stores what its setters receive and hands it back
 * unchanged through its getters, with nothing computed, validated or copied. Fields start at Java
 * defaults, so numbers read 0 and lists, strings and nested beans read null until a setter runs.
 * Every class here implements Serializable, so a whole snapshot can go through Java serialization
 * as long as the list objects passed in are serializable too.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the snapshot. With no declared constructor, the default one leaves coin, ex and info all
 * null.
 */
public class LiquidationInfoAllModel implements Serializable {

    /**
     * Null until setCoin runs. The list passed in is kept by reference, so later changes the
     * caller makes to that list show through getCoin.
     */
    private List<CoinBean> coin;
    /**
     * Kept by reference in the same way as coin, and null until setEx runs.
     */
    private List<ExBean> ex;
    /**
     * Code that reads nested values, such as the max liquidation order, must check this for null
     * first, and then check the nested bean as well.
     */
    private InfoBean info;

    public List<CoinBean> getCoin() {
        return coin;
    }

    public List<ExBean> getEx() {
        return ex;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setCoin(List<CoinBean> coin) {
        this.coin = coin;
    }

    public void setEx(List<ExBean> ex) {
        this.ex = ex;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so a row can be created without an outer instance and serialized on its own.
     */
    public static class CoinBean implements Serializable {

        private double amount;
        private double longVolUsd;
        /**
         * Being an int, number holds only whole values within the 32-bit signed range and reads 0
         * when never set.
         */
        private int number;
        /**
         * No relation among rate, longVolUsd, shortVolUsd and totalVolUsd is enforced. For
         * example, totalVolUsd is not recomputed when setLongVolUsd or setShortVolUsd changes a
         * value.
         */
        private double rate;
        private double shortVolUsd;
        private String symbol;
        /**
         * Null until setSymbolLogo runs, as is symbol.
         */
        private String symbolLogo;
        private double totalVolUsd;

        public double getAmount() {
            return amount;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public double getRate() {
            return rate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Unlike CoinBean, amount here is an int, so a per-exchange amount can only hold whole
     * numbers.
     */
    public static class ExBean implements Serializable {

        private int amount;
        /**
         * Reads 0.0 when never set, and readers cannot tell that apart from a real zero price.
         */
        private double averagePrice;
        private String exchangeLogo;
        private String exchangeName;
        /**
         * longRate and shortRate are independent fields. Nothing keeps them in step with each
         * other or with rate.
         */
        private double longRate;
        private double longVolUsd;
        private int number;
        private double rate;
        private double shortRate;
        private double shortVolUsd;
        /**
         * Is not derived from longVolUsd and shortVolUsd. Each of the three is set separately.
         */
        private double totalVolUsd;

        public int getAmount() {
            return amount;
        }

        public double getAveragePrice() {
            return averagePrice;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public double getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Groups summary values by window through the h1, h4, h12 and h24 parts of the field names.
     * Each window has its own field and accessor pair rather than an array or map, so supporting
     * another window means adding new fields and accessors.
     */
    public static class InfoBean implements Serializable {

        private double h12Amount;
        private double h12TotalVolUsd;
        private double h1Amount;
        private double h1TotalVolUsd;
        private double h24Amount;
        /**
         * Only the 24-hour window has this field. The other windows have no matching one.
         */
        private double h24Chain;
        private double h24TotalVolUsd;
        private double h4Amount;
        private double h4TotalVolUsd;
        /**
         * Held as a String rather than a number, so callers must parse it before doing any
         * arithmetic and must handle null or non-numeric text.
         */
        private String liquidationH24Num;
        private double longVolUsd12h;
        private double longVolUsd1h;
        private double longVolUsd24h;
        private double longVolUsd4h;
        /**
         * The only nested object in the summary. It stays null until setMaxLiquidationOrder runs.
         */
        private MaxLiquidationOrderBean maxLiquidationOrder;
        private double shortVolUsd12h;
        private double shortVolUsd1h;
        private double shortVolUsd24h;
        private double shortVolUsd4h;

        public double getH12Amount() {
            return h12Amount;
        }

        public double getH12TotalVolUsd() {
            return h12TotalVolUsd;
        }

        public double getH1Amount() {
            return h1Amount;
        }

        public double getH1TotalVolUsd() {
            return h1TotalVolUsd;
        }

        public double getH24Amount() {
            return h24Amount;
        }

        public double getH24Chain() {
            return h24Chain;
        }

        public double getH24TotalVolUsd() {
            return h24TotalVolUsd;
        }

        public double getH4Amount() {
            return h4Amount;
        }

        public double getH4TotalVolUsd() {
            return h4TotalVolUsd;
        }

        public String getLiquidationH24Num() {
            return liquidationH24Num;
        }

        public double getLongVolUsd12h() {
            return longVolUsd12h;
        }

        public double getLongVolUsd1h() {
            return longVolUsd1h;
        }

        public double getLongVolUsd24h() {
            return longVolUsd24h;
        }

        public double getLongVolUsd4h() {
            return longVolUsd4h;
        }

        public MaxLiquidationOrderBean getMaxLiquidationOrder() {
            return maxLiquidationOrder;
        }

        public double getShortVolUsd12h() {
            return shortVolUsd12h;
        }

        public double getShortVolUsd1h() {
            return shortVolUsd1h;
        }

        public double getShortVolUsd24h() {
            return shortVolUsd24h;
        }

        public double getShortVolUsd4h() {
            return shortVolUsd4h;
        }

        /**
         * This setter takes a double and stores it as given, so fractional values are kept.
         */
        public void setH12Amount(double h12Amount) {
            this.h12Amount = h12Amount;
        }

        public void setH12TotalVolUsd(double h12TotalVolUsd) {
            this.h12TotalVolUsd = h12TotalVolUsd;
        }

        public void setH1Amount(double h1Amount) {
            this.h1Amount = h1Amount;
        }

        public void setH1TotalVolUsd(double h1TotalVolUsd) {
            this.h1TotalVolUsd = h1TotalVolUsd;
        }

        /**
         * Takes an int, which Java widens exactly to the double field, so any value stored through
         * this setter is whole. For example, passing 7 stores 7.0, and the getter still returns a
         * double.
         */
        public void setH24Amount(int amount) {
            h24Amount = amount;
        }

        public void setH24Chain(double h24Chain) {
            this.h24Chain = h24Chain;
        }

        public void setH24TotalVolUsd(double h24TotalVolUsd) {
            this.h24TotalVolUsd = h24TotalVolUsd;
        }

        /**
         * Like setH24Amount, this setter takes an int that is widened to the double field. Only
         * whole values can be set this way.
         */
        public void setH4Amount(int amount) {
            h4Amount = amount;
        }

        public void setH4TotalVolUsd(double h4TotalVolUsd) {
            this.h4TotalVolUsd = h4TotalVolUsd;
        }

        public void setLiquidationH24Num(String liquidationH24Num) {
            this.liquidationH24Num = liquidationH24Num;
        }

        public void setLongVolUsd12h(double longVolUsd12h) {
            this.longVolUsd12h = longVolUsd12h;
        }

        public void setLongVolUsd1h(double longVolUsd1h) {
            this.longVolUsd1h = longVolUsd1h;
        }

        public void setLongVolUsd24h(double longVolUsd24h) {
            this.longVolUsd24h = longVolUsd24h;
        }

        public void setLongVolUsd4h(double longVolUsd4h) {
            this.longVolUsd4h = longVolUsd4h;
        }

        public void setMaxLiquidationOrder(MaxLiquidationOrderBean maxLiquidationOrder) {
            this.maxLiquidationOrder = maxLiquidationOrder;
        }

        public void setShortVolUsd12h(double shortVolUsd12h) {
            this.shortVolUsd12h = shortVolUsd12h;
        }

        public void setShortVolUsd1h(double shortVolUsd1h) {
            this.shortVolUsd1h = shortVolUsd1h;
        }

        public void setShortVolUsd24h(double shortVolUsd24h) {
            this.shortVolUsd24h = shortVolUsd24h;
        }

        public void setShortVolUsd4h(double shortVolUsd4h) {
            this.shortVolUsd4h = shortVolUsd4h;
        }

        /**
         * Describes a single order with its exchange, symbol, price, quantity and value fields. It
         * is kept only as the one instance inside InfoBean.
         */
        public static class MaxLiquidationOrderBean implements Serializable {

            /**
             * createTime and turnoverTime are raw long values with no conversion applied. Nothing
             * here checks how the two relate.
             */
            private long createTime;
            private String exchangeLogo;
            private String exchangeName;
            /**
             * Reads 0 when never set, so an unset id cannot be told apart from an order whose id
             * is 0.
             */
            private int id;
            /**
             * originalSymbol and symbol are separate strings, and nothing here keeps them
             * consistent with each other.
             */
            private String originalSymbol;
            /**
             * price, qty and volUsd are stored independently. Changing price or qty does not
             * recompute volUsd.
             */
            private double price;
            private double qty;
            private String quoteCurrency;
            /**
             * side and type are raw ints with no named constants in this class, so what each value
             * means is decided by the code that reads them. Both default to 0.
             */
            private int side;
            private String symbol;
            private String symbolLogo;
            private long turnoverTime;
            private int type;
            private double volUsd;

            public long getCreateTime() {
                return createTime;
            }

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public int getId() {
                return id;
            }

            public String getOriginalSymbol() {
                return originalSymbol;
            }

            public double getPrice() {
                return price;
            }

            public double getQty() {
                return qty;
            }

            public String getQuoteCurrency() {
                return quoteCurrency;
            }

            public int getSide() {
                return side;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getSymbolLogo() {
                return symbolLogo;
            }

            public long getTurnoverTime() {
                return turnoverTime;
            }

            public int getType() {
                return type;
            }

            public double getVolUsd() {
                return volUsd;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOriginalSymbol(String originalSymbol) {
                this.originalSymbol = originalSymbol;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQty(double qty) {
                this.qty = qty;
            }

            public void setQuoteCurrency(String quoteCurrency) {
                this.quoteCurrency = quoteCurrency;
            }

            public void setSide(int side) {
                this.side = side;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setSymbolLogo(String symbolLogo) {
                this.symbolLogo = symbolLogo;
            }

            public void setTurnoverTime(long turnoverTime) {
                this.turnoverTime = turnoverTime;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVolUsd(double volUsd) {
                this.volUsd = volUsd;
            }
        }
    }
}
