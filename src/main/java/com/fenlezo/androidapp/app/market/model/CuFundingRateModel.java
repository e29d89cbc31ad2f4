/*
 * Read-only holder of one coin's cumulative funding rates: a symbol and logo plus two MarginBean
 * lists, one per margin kind, where each entry pairs an exchange name and logo with a rate. No
 * setters exist, so every value comes from outside the class, and both lists stay null unless
 * filled in.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * Cumulative funding rate of one coin, per exchange, for USDT-margined and coin-margined contracts.
 */
public class CuFundingRateModel implements Serializable {
    private String symbol;
    private String symbolLogo;
    private List<MarginBean> uMarginList;
    private List<MarginBean> cMarginList;

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public List<MarginBean> getUMarginList() {
        return uMarginList;
    }

    public List<MarginBean> getCMarginList() {
        return cMarginList;
    }

    /**
     * Cumulative rate on one exchange.
     */
    public static class MarginBean implements Serializable {
        private String exchangeName;
        private String exchangeLogo;
        /**
         * Kept as text; callers must parse it for any arithmetic.
         */
        private String rate;

        public String getExchangeName() {
            return exchangeName;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getRate() {
            return rate;
        }
    }
}
