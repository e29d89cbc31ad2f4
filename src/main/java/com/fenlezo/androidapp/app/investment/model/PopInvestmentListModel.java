/*
 * Getter-only holder of the picker's rows. getData() is null when the data has no list, and index
 * 0 is the total, so code that wants single portfolios starts at index 1.
 */
package com.fenlezo.androidapp.app.investment.model;

import java.util.List;

/**
 * Portfolio list as the picker dialog reads it straight from portfolio/list; the first entry is
 * the "all portfolios" total.
 */
public class PopInvestmentListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Describes one portfolio, or the total at index 0. asset, profit and profitPercent are read
     * as sent, and nothing here computes one from another.
     */
    public static class DataBean {
        private String portfolioId;
        private String portfolioName;
        private String emoji;
        private double asset;
        private double profit;
        private double profitPercent;

        public String getPortfolioId() {
            return portfolioId;
        }

        public String getPortfolioName() {
            return portfolioName;
        }

        public String getEmoji() {
            return emoji;
        }

        public double getAsset() {
            return asset;
        }

        public double getProfit() {
            return profit;
        }

        public double getProfitPercent() {
            return profitPercent;
        }
    }
}
