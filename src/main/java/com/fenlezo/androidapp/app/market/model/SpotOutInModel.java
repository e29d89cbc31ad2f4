/*
 * Carries the paging counters pageNum, pageSize and total alongside a list of ListBean rows, on
 * top of whatever ApiResult declares. Each ListBean keeps a symbol, a symbolLogo string, price,
 * marketCap and thirty-nine doubles. Those doubles form thirteen Buy/OutIn/Sell triples, one per
 * name prefix. Every getter only returns its field and every setter only assigns it. No value is
 * checked, derived or kept consistent with another, so the whole file is plain storage that other
 * code fills and reads.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

/**
 * Extends ApiResult, so an instance carries whatever that base class declares beside the four
 * fields here; nothing in this class overrides or calls into it.
 */
public class SpotOutInModel extends ApiResult {

    /**
     * Primitive int fields default to 0, so a pageNum, pageSize or total that was never set reads
     * as 0 and cannot be told apart from a real zero.
     */
    private int pageNum;
    private int pageSize;
    /**
     * total is stored on its own; nothing here checks that it matches list.size() or pageSize.
     */
    private int total;
    /**
     * Stays null until setList is called, so callers must null-check before iterating; an empty
     * list and a missing list are different states.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Accepts any int, including 0 or negative values; no range is enforced.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this model.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits by the caller show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so a row can be created without an outer SpotOutInModel instance.
     */
    public static class ListBean {

        /**
         * Each triple shares one prefix, for example d15BuyVolUsd, d15OutInVolUsd and
         * d15SellVolUsd; no code here relates the three values, so any arithmetic link between
         * them rests on whoever fills them.
         */
        private double d15BuyVolUsd;
        private double d15OutInVolUsd;
        private double d15SellVolUsd;
        private double d30BuyVolUsd;
        private double d30OutInVolUsd;
        private double d30SellVolUsd;
        /**
         * Fields are declared in alphabetical name order, so h12 precedes h1 and h24 precedes h2;
         * code that maps prefixes to positions should use the names, not this order.
         */
        private double h12BuyVolUsd;
        private double h12OutInVolUsd;
        private double h12SellVolUsd;
        private double h1BuyVolUsd;
        private double h1OutInVolUsd;
        private double h1SellVolUsd;
        private double h24BuyVolUsd;
        private double h24OutInVolUsd;
        private double h24SellVolUsd;
        private double h2BuyVolUsd;
        private double h2OutInVolUsd;
        private double h2SellVolUsd;
        private double h4BuyVolUsd;
        private double h4OutInVolUsd;
        private double h4SellVolUsd;
        private double h6BuyVolUsd;
        private double h6OutInVolUsd;
        private double h6SellVolUsd;
        private double h8BuyVolUsd;
        private double h8OutInVolUsd;
        private double h8SellVolUsd;
        /**
         * The m-prefixed triples follow the same alphabetical rule, which puts m5 after m30.
         */
        private double m15BuyVolUsd;
        private double m15OutInVolUsd;
        private double m15SellVolUsd;
        private double m30BuyVolUsd;
        private double m30OutInVolUsd;
        private double m30SellVolUsd;
        private double m5BuyVolUsd;
        private double m5OutInVolUsd;
        private double m5SellVolUsd;
        /**
         * marketCap and price are primitive doubles, so an absent value reads as 0.0, unlike the
         * boxed Double fields in StockSpotAllModel that stay null.
         */
        private double marketCap;
        private double price;
        /**
         * symbol and symbolLogo are the only reference-typed fields in a row and default to null;
         * the logo is kept as an opaque String that nothing here parses or loads.
         */
        private String symbol;
        private String symbolLogo;
        /**
         * The w1 triple is declared after the String fields but is handled exactly like the other
         * twelve triples.
         */
        private double w1BuyVolUsd;
        private double w1OutInVolUsd;
        private double w1SellVolUsd;

        /**
         * Every accessor in this row reads or assigns one field with no validation, so NaN,
         * infinities and negative amounts pass through unchanged.
         */
        public double getD15BuyVolUsd() {
            return d15BuyVolUsd;
        }

        public void setD15BuyVolUsd(double d15BuyVolUsd) {
            this.d15BuyVolUsd = d15BuyVolUsd;
        }

        public double getD15OutInVolUsd() {
            return d15OutInVolUsd;
        }

        public void setD15OutInVolUsd(double d15OutInVolUsd) {
            this.d15OutInVolUsd = d15OutInVolUsd;
        }

        public double getD15SellVolUsd() {
            return d15SellVolUsd;
        }

        public void setD15SellVolUsd(double d15SellVolUsd) {
            this.d15SellVolUsd = d15SellVolUsd;
        }

        public double getD30BuyVolUsd() {
            return d30BuyVolUsd;
        }

        public void setD30BuyVolUsd(double d30BuyVolUsd) {
            this.d30BuyVolUsd = d30BuyVolUsd;
        }

        public double getD30OutInVolUsd() {
            return d30OutInVolUsd;
        }

        public void setD30OutInVolUsd(double d30OutInVolUsd) {
            this.d30OutInVolUsd = d30OutInVolUsd;
        }

        public double getD30SellVolUsd() {
            return d30SellVolUsd;
        }

        public void setD30SellVolUsd(double d30SellVolUsd) {
            this.d30SellVolUsd = d30SellVolUsd;
        }

        public double getH12BuyVolUsd() {
            return h12BuyVolUsd;
        }

        public void setH12BuyVolUsd(double h12BuyVolUsd) {
            this.h12BuyVolUsd = h12BuyVolUsd;
        }

        public double getH12OutInVolUsd() {
            return h12OutInVolUsd;
        }

        public void setH12OutInVolUsd(double h12OutInVolUsd) {
            this.h12OutInVolUsd = h12OutInVolUsd;
        }

        public double getH12SellVolUsd() {
            return h12SellVolUsd;
        }

        public void setH12SellVolUsd(double h12SellVolUsd) {
            this.h12SellVolUsd = h12SellVolUsd;
        }

        public double getH1BuyVolUsd() {
            return h1BuyVolUsd;
        }

        public void setH1BuyVolUsd(double h1BuyVolUsd) {
            this.h1BuyVolUsd = h1BuyVolUsd;
        }

        public double getH1OutInVolUsd() {
            return h1OutInVolUsd;
        }

        public void setH1OutInVolUsd(double h1OutInVolUsd) {
            this.h1OutInVolUsd = h1OutInVolUsd;
        }

        public double getH1SellVolUsd() {
            return h1SellVolUsd;
        }

        public void setH1SellVolUsd(double h1SellVolUsd) {
            this.h1SellVolUsd = h1SellVolUsd;
        }

        public double getH24BuyVolUsd() {
            return h24BuyVolUsd;
        }

        public void setH24BuyVolUsd(double h24BuyVolUsd) {
            this.h24BuyVolUsd = h24BuyVolUsd;
        }

        public double getH24OutInVolUsd() {
            return h24OutInVolUsd;
        }

        public void setH24OutInVolUsd(double h24OutInVolUsd) {
            this.h24OutInVolUsd = h24OutInVolUsd;
        }

        public double getH24SellVolUsd() {
            return h24SellVolUsd;
        }

        public void setH24SellVolUsd(double h24SellVolUsd) {
            this.h24SellVolUsd = h24SellVolUsd;
        }

        public double getH2BuyVolUsd() {
            return h2BuyVolUsd;
        }

        public void setH2BuyVolUsd(double h2BuyVolUsd) {
            this.h2BuyVolUsd = h2BuyVolUsd;
        }

        public double getH2OutInVolUsd() {
            return h2OutInVolUsd;
        }

        public void setH2OutInVolUsd(double h2OutInVolUsd) {
            this.h2OutInVolUsd = h2OutInVolUsd;
        }

        public double getH2SellVolUsd() {
            return h2SellVolUsd;
        }

        public void setH2SellVolUsd(double h2SellVolUsd) {
            this.h2SellVolUsd = h2SellVolUsd;
        }

        public double getH4BuyVolUsd() {
            return h4BuyVolUsd;
        }

        public void setH4BuyVolUsd(double h4BuyVolUsd) {
            this.h4BuyVolUsd = h4BuyVolUsd;
        }

        public double getH4OutInVolUsd() {
            return h4OutInVolUsd;
        }

        public void setH4OutInVolUsd(double h4OutInVolUsd) {
            this.h4OutInVolUsd = h4OutInVolUsd;
        }

        public double getH4SellVolUsd() {
            return h4SellVolUsd;
        }

        public void setH4SellVolUsd(double h4SellVolUsd) {
            this.h4SellVolUsd = h4SellVolUsd;
        }

        public double getH6BuyVolUsd() {
            return h6BuyVolUsd;
        }

        public void setH6BuyVolUsd(double h6BuyVolUsd) {
            this.h6BuyVolUsd = h6BuyVolUsd;
        }

        public double getH6OutInVolUsd() {
            return h6OutInVolUsd;
        }

        public void setH6OutInVolUsd(double h6OutInVolUsd) {
            this.h6OutInVolUsd = h6OutInVolUsd;
        }

        public double getH6SellVolUsd() {
            return h6SellVolUsd;
        }

        public void setH6SellVolUsd(double h6SellVolUsd) {
            this.h6SellVolUsd = h6SellVolUsd;
        }

        public double getH8BuyVolUsd() {
            return h8BuyVolUsd;
        }

        public void setH8BuyVolUsd(double h8BuyVolUsd) {
            this.h8BuyVolUsd = h8BuyVolUsd;
        }

        public double getH8OutInVolUsd() {
            return h8OutInVolUsd;
        }

        public void setH8OutInVolUsd(double h8OutInVolUsd) {
            this.h8OutInVolUsd = h8OutInVolUsd;
        }

        public double getH8SellVolUsd() {
            return h8SellVolUsd;
        }

        public void setH8SellVolUsd(double h8SellVolUsd) {
            this.h8SellVolUsd = h8SellVolUsd;
        }

        public double getM15BuyVolUsd() {
            return m15BuyVolUsd;
        }

        public void setM15BuyVolUsd(double m15BuyVolUsd) {
            this.m15BuyVolUsd = m15BuyVolUsd;
        }

        public double getM15OutInVolUsd() {
            return m15OutInVolUsd;
        }

        public void setM15OutInVolUsd(double m15OutInVolUsd) {
            this.m15OutInVolUsd = m15OutInVolUsd;
        }

        public double getM15SellVolUsd() {
            return m15SellVolUsd;
        }

        public void setM15SellVolUsd(double m15SellVolUsd) {
            this.m15SellVolUsd = m15SellVolUsd;
        }

        public double getM30BuyVolUsd() {
            return m30BuyVolUsd;
        }

        public void setM30BuyVolUsd(double m30BuyVolUsd) {
            this.m30BuyVolUsd = m30BuyVolUsd;
        }

        public double getM30OutInVolUsd() {
            return m30OutInVolUsd;
        }

        public void setM30OutInVolUsd(double m30OutInVolUsd) {
            this.m30OutInVolUsd = m30OutInVolUsd;
        }

        public double getM30SellVolUsd() {
            return m30SellVolUsd;
        }

        public void setM30SellVolUsd(double m30SellVolUsd) {
            this.m30SellVolUsd = m30SellVolUsd;
        }

        public double getM5BuyVolUsd() {
            return m5BuyVolUsd;
        }

        public void setM5BuyVolUsd(double m5BuyVolUsd) {
            this.m5BuyVolUsd = m5BuyVolUsd;
        }

        public double getM5OutInVolUsd() {
            return m5OutInVolUsd;
        }

        public void setM5OutInVolUsd(double m5OutInVolUsd) {
            this.m5OutInVolUsd = m5OutInVolUsd;
        }

        public double getM5SellVolUsd() {
            return m5SellVolUsd;
        }

        public void setM5SellVolUsd(double m5SellVolUsd) {
            this.m5SellVolUsd = m5SellVolUsd;
        }

        public double getMarketCap() {
            return marketCap;
        }

        public void setMarketCap(double marketCap) {
            this.marketCap = marketCap;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * May return null when no symbol was set; code that keys rows by symbol has to handle
         * that, and also duplicate symbols across rows, which nothing here prevents.
         */
        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * Returns the String exactly as stored, with no trimming or format check.
         */
        public String getSymbolLogo() {
            return symbolLogo;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        public double getW1BuyVolUsd() {
            return w1BuyVolUsd;
        }

        public void setW1BuyVolUsd(double w1BuyVolUsd) {
            this.w1BuyVolUsd = w1BuyVolUsd;
        }

        public double getW1OutInVolUsd() {
            return w1OutInVolUsd;
        }

        public void setW1OutInVolUsd(double w1OutInVolUsd) {
            this.w1OutInVolUsd = w1OutInVolUsd;
        }

        public double getW1SellVolUsd() {
            return w1SellVolUsd;
        }

        /**
         * Last accessor of the row; a new prefix would need three fields and six accessors in the
         * same naming pattern.
         */
        public void setW1SellVolUsd(double w1SellVolUsd) {
            this.w1SellVolUsd = w1SellVolUsd;
        }
    }
}
