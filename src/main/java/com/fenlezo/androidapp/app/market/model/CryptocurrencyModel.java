/*
 * Holds one page of the market-cap screener. total is the count the server reports, and list holds
 * the rows of this page, so total can be larger than the list size. The class only has getters, so
 * nothing in it changes a row once it has been built. Both classes implement Serializable, so a
 * page or a row can be stored or passed as a serialized value. Java serialization needs the row
 * class to be Serializable whenever the list is serialized with the page.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the market-cap screener: the rows and the total count the server holds.
 */
public class CryptocurrencyModel implements Serializable {
    /**
     * A plain int, so it reads 0 when the field was never set.
     */
    private int total;
    /**
     * Null if the page was built without rows; callers should check before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coin row of the screener.
     */
    public static class ListBean implements Serializable {
        private String symbol;
        private String symbolLogo;
        /**
         * The numeric fields are boxed Doubles, so a missing value stays null and reading it into
         * a double primitive throws.
         */
        private Double price;
        private Double lowPrice;
        /**
         * Each low, high and open price comes with a change and a change-percent field; the
         * market-cap high and low below follow the same pattern.
         */
        private Double lowPriceChange;
        private Double lowPriceChangePercent;
        private Double highPrice;
        private Double highPriceChange;
        private Double highPriceChangePercent;
        private Double openPrice;
        private Double openPriceChange;
        private Double marketCap;
        private Double highMarketCap;
        private Double highMarketCapChange;
        private Double highMarketCapChangePercent;
        private Double lowMarketCap;
        private Double lowMarketCapChange;
        private Double lowMarketCapChangePercent;
        private Double circulatingSupply;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public Double getPrice() {
            return price;
        }

        public Double getLowPrice() {
            return lowPrice;
        }

        public Double getLowPriceChange() {
            return lowPriceChange;
        }

        public Double getLowPriceChangePercent() {
            return lowPriceChangePercent;
        }

        public Double getHighPrice() {
            return highPrice;
        }

        public Double getHighPriceChange() {
            return highPriceChange;
        }

        public Double getHighPriceChangePercent() {
            return highPriceChangePercent;
        }

        public Double getOpenPrice() {
            return openPrice;
        }

        public Double getOpenPriceChange() {
            return openPriceChange;
        }

        public Double getMarketCap() {
            return marketCap;
        }

        public Double getHighMarketCap() {
            return highMarketCap;
        }

        public Double getHighMarketCapChange() {
            return highMarketCapChange;
        }

        public Double getHighMarketCapChangePercent() {
            return highMarketCapChangePercent;
        }

        public Double getLowMarketCap() {
            return lowMarketCap;
        }

        public Double getLowMarketCapChange() {
            return lowMarketCapChange;
        }

        public Double getLowMarketCapChangePercent() {
            return lowMarketCapChangePercent;
        }

        public Double getCirculatingSupply() {
            return circulatingSupply;
        }
    }
}
