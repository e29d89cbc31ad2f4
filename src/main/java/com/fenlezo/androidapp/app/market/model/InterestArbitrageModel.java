/*
 * Models a list of entries, each pairing one long-side and one short-side funding record for a
 * symbol with fee and profit figures. Data nests from the outer list to UBean to its two funding
 * beans. The classes only store and return values, and no fee, rate or profit is computed or
 * cross-checked here. Every class in the tree implements Serializable, so the whole graph can go
 * through Java serialization as long as the list object itself is of a serializable type.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

public class InterestArbitrageModel implements Serializable {

    /**
     * Null until setU is called; getU returns the stored list itself rather than a copy.
     */
    private List<UBean> u;

    public List<UBean> getU() {
        return u;
    }

    public void setU(List<UBean> u) {
        this.u = u;
    }

    /**
     * Holds both sides of one entry. longFunding and shortFunding are each null until their own
     * setter runs, so a reader must check each one before use.
     */
    public static class UBean implements Serializable {

        /**
         * fee and newFee, like profit and newProfit, are separate stored values. Neither is
         * derived from the other or from the funding rates, so updating one value of a pair leaves
         * the other unchanged.
         */
        private double fee;
        private InterestArbitrageModel.UBean.LongFundingBean longFunding;
        private double newFee;
        private double newProfit;
        private double profit;
        private InterestArbitrageModel.UBean.ShortFundingBean shortFunding;
        /**
         * This status is independent of the status fields in the two nested beans; nothing keeps
         * them in step.
         */
        private int status;
        private String symbol;
        private String symbolLogo;

        public double getFee() {
            return fee;
        }

        public InterestArbitrageModel.UBean.LongFundingBean getLongFunding() {
            return longFunding;
        }

        public double getNewFee() {
            return newFee;
        }

        public double getNewProfit() {
            return newProfit;
        }

        public double getProfit() {
            return profit;
        }

        public InterestArbitrageModel.UBean.ShortFundingBean getShortFunding() {
            return shortFunding;
        }

        public int getStatus() {
            return status;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setLongFunding(UBean.LongFundingBean longFunding) {
            this.longFunding = longFunding;
        }

        public void setNewFee(double newFee) {
            this.newFee = newFee;
        }

        public void setNewProfit(double newProfit) {
            this.newProfit = newProfit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setShortFunding(UBean.ShortFundingBean shortFunding) {
            this.shortFunding = shortFunding;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        /**
         * The long-side record. Unlike ShortFundingBean, it carries predictedRate and lacks
         * allSort, so the two sides cannot be handled through one shared type and code reading
         * both must treat them separately.
         */
        public static class LongFundingBean implements Serializable {

            private String exchangeLogo;
            private String exchangeName;
            private double makerFee;
            /**
             * Stored as a raw long with no unit conversion; it reads 0 when never set.
             */
            private long nextFundingTime;
            private double predictedRate;
            private double rate;
            /**
             * Stored as given; this class applies no ordering to entries.
             */
            private int sort;
            private int status;
            private double takerFee;

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public double getMakerFee() {
                return makerFee;
            }

            public long getNextFundingTime() {
                return nextFundingTime;
            }

            public double getPredictedRate() {
                return predictedRate;
            }

            public double getRate() {
                return rate;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public double getTakerFee() {
                return takerFee;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setMakerFee(double makerFee) {
                this.makerFee = makerFee;
            }

            public void setNextFundingTime(long nextFundingTime) {
                this.nextFundingTime = nextFundingTime;
            }

            public void setPredictedRate(double predictedRate) {
                this.predictedRate = predictedRate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTakerFee(double takerFee) {
                this.takerFee = takerFee;
            }
        }

        /**
         * The short-side record. It holds the same fields as LongFundingBean except that allSort
         * takes the place of predictedRate; sort and allSort are two unrelated ints.
         */
        public static class ShortFundingBean implements Serializable {

            private int allSort;
            private String exchangeLogo;
            private String exchangeName;
            /**
             * makerFee and takerFee are stored apart from UBean.fee and are not summed into it
             * here.
             */
            private double makerFee;
            private long nextFundingTime;
            /**
             * Only a current rate is held on this side; there is no predicted-rate field to fall
             * back on.
             */
            private double rate;
            private int sort;
            private int status;
            private double takerFee;

            public int getAllSort() {
                return allSort;
            }

            public String getExchangeLogo() {
                return exchangeLogo;
            }

            public String getExchangeName() {
                return exchangeName;
            }

            public double getMakerFee() {
                return makerFee;
            }

            public long getNextFundingTime() {
                return nextFundingTime;
            }

            public double getRate() {
                return rate;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public double getTakerFee() {
                return takerFee;
            }

            public void setAllSort(int allSort) {
                this.allSort = allSort;
            }

            public void setExchangeLogo(String exchangeLogo) {
                this.exchangeLogo = exchangeLogo;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setMakerFee(double makerFee) {
                this.makerFee = makerFee;
            }

            public void setNextFundingTime(long nextFundingTime) {
                this.nextFundingTime = nextFundingTime;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTakerFee(double takerFee) {
                this.takerFee = takerFee;
            }
        }
    }
}
