/*
 * Reply listing the symbols of the funding-rate alert: a code plus read-only entries of symbol,
 * logo and rate.
 */
package com.fenlezo.androidapp.app.settings.model;

import java.util.List;

/**
 * Symbols of the funding-rate alert (.../sys/app/fr/support/symbol) with their threshold rate in
 * percent.
 */
public class SettingFundingRateModel {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String symbol;
        private String symbolLogo;
        /**
         * A primitive double, so a symbol without a rate reads as 0.0; a value of 0.05 means 0.05
         * percent.
         */
        private double rate;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getRate() {
            return rate;
        }
    }
}
