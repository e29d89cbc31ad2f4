/*
 * Holds a nested result of long and short figures. An envelope with code, msg and a success flag
 * wraps a list of DataBean entries, and each DataBean carries its own list of ListBean rows. Every
 * type only copies values in and out through getters and setters, with no checks or computation.
 * Any consistency between the levels is therefore up to whoever fills the objects.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * The tree can be serialized as a whole only because DataBean and ListBean also implement
 * Serializable. Any new type placed into these lists must do the same, or serializing a non-empty
 * list fails with NotSerializableException.
 */
public class LongShortRateModel implements Serializable {

    /**
     * code and msg are Strings, so compare them with equals rather than ==. Both stay null until
     * they are set.
     */
    private String code;
    private String msg;
    /**
     * This is a primitive boolean, so an instance whose setter was never called reports false
     * rather than an unknown state.
     */
    private boolean success;
    /**
     * data is null until setData runs, so loops over getData must check for null as well as for an
     * empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The stored reference itself is returned, so adding or removing entries through it changes
     * this model.
     */
    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean keeps symbol-level values beside its own list of ListBean rows. Nothing here
     * computes these values from the rows, so totalVolUsd need not equal the sum of the rows'
     * totalVolUsd.
     */
    public static class DataBean implements Serializable {

        /**
         * Each double field defaults to 0.0 when never set, so a zero cannot be told apart from a
         * missing value.
         */
        private double longRate;
        private double longVolUsd;
        private double shortRate;
        private double shortVolUsd;
        private String symbol;
        private String symbolLogo;
        private double totalVolUsd;
        /**
         * turnoverNumber is an int, so counts are limited to the int range by the setter's
         * parameter type.
         */
        private int turnoverNumber;
        /**
         * list is null until setList runs, and getList hands back this same reference.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public double getShortRate() {
            return shortRate;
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

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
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

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }

        /**
         * ListBean is a row that repeats symbol, rate and volume fields at a finer level, adds
         * price fields and an exchange name and logo. Like its parent, it only stores what its
         * setters receive.
         */
        public static class ListBean implements Serializable {

            /**
             * The buy and sell counts are kept apart from turnoverNumber. No code here checks that
             * they add up, so read each one as stored.
             */
            private int buyTurnoverNumber;
            private String exchangeLogo;
            private String exchangeName;
            private double highPrice;
            private double longRate;
            private double longVolUsd;
            private double lowPrice;
            private double openPrice;
            /**
             * originalSymbol and symbol are both stored, and neither is derived from the other.
             */
            private String originalSymbol;
            private double price;
            private double priceChange;
            private double priceChangePercent;
            private String quoteCurrency;
            private int sellTurnoverNumber;
            private double shortRate;
            private double shortVolUsd;
            private String symbol;
            private String symbolLogo;
            private double totalVolUsd;
            private int turnoverNumber;
            /**
             * type is a plain int whose values this class never checks. It defaults to 0 when
             * unset.
             */
            private int type;
            /**
             * updateTime is held as a long and returned unchanged. It is never converted to a date
             * or time type here.
             */
            private long updateTime;

            public int getBuyTurnoverNumber() {
                return buyTurnoverNumber;
            }

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public double getHighPrice() {
                return highPrice;
            }

            public double getLongRate() {
                return longRate;
            }

            public double getLongVolUsd() {
                return longVolUsd;
            }

            public double getLowPrice() {
                return lowPrice;
            }

            public double getOpenPrice() {
                return openPrice;
            }

            public String getOriginalSymbol() {
                return originalSymbol;
            }

            public double getPrice() {
                return price;
            }

            public double getPriceChange() {
                return priceChange;
            }

            public double getPriceChangePercent() {
                return priceChangePercent;
            }

            public String getQuoteCurrency() {
                return quoteCurrency;
            }

            public int getSellTurnoverNumber() {
                return sellTurnoverNumber;
            }

            public double getShortRate() {
                return shortRate;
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

            public int getTurnoverNumber() {
                return turnoverNumber;
            }

            public int getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setBuyTurnoverNumber(int buyTurnoverNumber) {
                this.buyTurnoverNumber = buyTurnoverNumber;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setHighPrice(double highPrice) {
                this.highPrice = highPrice;
            }

            public void setLongRate(double longRate) {
                this.longRate = longRate;
            }

            public void setLongVolUsd(double longVolUsd) {
                this.longVolUsd = longVolUsd;
            }

            public void setLowPrice(double lowPrice) {
                this.lowPrice = lowPrice;
            }

            public void setOpenPrice(double openPrice) {
                this.openPrice = openPrice;
            }

            public void setOriginalSymbol(String originalSymbol) {
                this.originalSymbol = originalSymbol;
            }

            /**
             * Only price is replaced. For example, with openPrice 100 and priceChange 5, calling
             * setPrice(110) leaves priceChange at 5 and priceChangePercent as it was, because
             * neither is recomputed.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public void setPriceChange(double priceChange) {
                this.priceChange = priceChange;
            }

            public void setPriceChangePercent(double priceChangePercent) {
                this.priceChangePercent = priceChangePercent;
            }

            public void setQuoteCurrency(String quoteCurrency) {
                this.quoteCurrency = quoteCurrency;
            }

            public void setSellTurnoverNumber(int sellTurnoverNumber) {
                this.sellTurnoverNumber = sellTurnoverNumber;
            }

            public void setShortRate(double shortRate) {
                this.shortRate = shortRate;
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

            public void setTurnoverNumber(int turnoverNumber) {
                this.turnoverNumber = turnoverNumber;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Like every setter in these classes, this one accepts any value without checks.
             */
            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
