/*
 * Holds one page of rows, each keyed by a symbol string. The outer object carries paging counters
 * and a list of ListBean rows. Each row carries a symbol, a logo string and many double-valued
 * figures, grouped by the name prefixes m5, m15, m30, h1, h4, h12 and h24. No method computes,
 * validates or relates any value: every field is read and written only through its own getter and
 * setter. So whatever fills the object, and whatever reads it, decides what the numbers mean.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

/**
 * Extends ApiResult, so an instance can be passed wherever an ApiResult is expected while adding
 * the paging fields and row list declared here. It also carries whatever state ApiResult itself
 * defines.
 */
public class SpotCoinModel extends ApiResult {

    /**
     * Defaults to 0 until setTotal is called. Nothing checks it against the size of list, so total
     * and list.size() can disagree, and callers should not assume either one bounds the other.
     */
    private int total;
    /**
     * pageNum and pageSize also default to 0, and no paging arithmetic lives here. A caller
     * working out the page count must do it itself: total 45 with pageSize 20 gives (45 + 20 - 1)
     * / 20 = 3 pages in int math. That caller must also guard against pageSize 0, the value left
     * when setPageSize was never called, or the division throws ArithmeticException. Whether page
     * numbers start at 0 or 1 is not fixed by this class.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Null until setList is called, so getList can return null and callers iterating the rows need
     * a null check as well as handling an empty list.
     */
    private List<ListBean> list;


    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
    /**
     * Stores the caller's list reference itself, not a copy. Later changes made to that list
     * through the caller's reference show up in getList, and the reverse.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored reference directly, so adding or removing rows through the result changes
     * this model's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * A static nested class, so a row can be created and filled without any SpotCoinModel instance
     * and holds no reference back to the page that lists it. No method derives one field from
     * another. For instance, h1Ls is stored as given and is not computed from h1LongVolUsd and
     * h1ShortVolUsd, so code that changes one related figure must set the others itself.
     */
    public static class ListBean {

        /**
         * symbol and symbolLogo are the only reference-typed fields in a row and start as null, so
         * callers reading them must handle null whenever the value was never set.
         */
        private String symbol;
        /**
         * Every double field starts at 0.0, so a figure that was never set reads back exactly like
         * a real zero. After new ListBean(), getPrice() returns 0.0, the same as after
         * setPrice(0.0), and the class offers no way to tell the two apart.
         */
        private double volUsd;
        private double price;
        private double marketCap;
        private double h1LongVolUsd;
        private double h1ShortVolUsd;
        private double h4LongVolUsd;
        private double h4ShortVolUsd;
        private double h12LongVolUsd;
        private double h12ShortVolUsd;
        private String symbolLogo;

         /**
          * The Ls fields cover all seven prefixes, as the PriceChangePercent fields and the
          * LongVolUsd/ShortVolUsd pairs do. Most other groups cover only some prefixes, so code
          * looping over prefixes cannot assume every metric exists for every prefix.
          */
         private double h12Ls;
         private double h1Ls;
         private double h24Ls;
         private double h4Ls;
         private double m15Ls;
         private double m30Ls;
         private double m5Ls;
    /**
     * LiquidationUsd, LongLiquidationUsd and ShortLiquidationUsd exist only for h1, h4, h12 and
     * h24, with none for m5, m15 or m30. The total is a separate field from its long and short
     * parts, and no code here keeps it equal to their sum.
     */
    private double h12LiquidationUsd;
    private double h12LongLiquidationUsd;
    private double h12PriceChangePercent;
    private double h12ShortLiquidationUsd;
    private double h1LiquidationUsd;
    private double h1LongLiquidationUsd;
    /**
     * OiVolRadioChangePercent exists only for h1, h4 and h24, with the h24 field declared further
     * down; there is no h12 or minute-prefixed variant.
     */
    private double h1OiVolRadioChangePercent;
    private double h1PriceChangePercent;
    private double h1ShortLiquidationUsd;
    /**
     * VolChange with a matching VolChangePercent exists for h1, h4 and h24. The m5, m15 and m30
     * groups carry only VolChangePercent, and h12 has neither.
     */
    private double h1VolChange;
    private double h1VolChangePercent;
    private double h24LiquidationUsd;
    private double h24LongLiquidationUsd;
    /**
     * LongVolUsd and ShortVolUsd pairs exist for every prefix. The h1, h4 and h12 pairs are
     * declared near the top of the class, the minute-prefixed ones below, and the h24 pair here.
     */
    private double h24LongVolUsd;
    /**
     * OiChange and OiChangePercent exist for every prefix except h12. The h1 pair is declared at
     * the end of the field list rather than here.
     */
    private double h24OiChange;
    private double h24OiChangePercent;
    private double h24PriceChangePercent;
    private double h24ShortLiquidationUsd;
    private double h24ShortVolUsd;
    private double h24VolChange;
    private double h24VolChangePercent;
    private double h4LiquidationUsd;
    private double h4LongLiquidationUsd;
    private double h4OiChange;
    private double h4OiChangePercent;
    private double h4OiVolRadioChangePercent;
    private double h4PriceChangePercent;
    private double h4ShortLiquidationUsd;
    private double h4VolChange;
    private double h4VolChangePercent;
    /**
     * Each minute-prefixed group holds LongVolUsd, ShortVolUsd, OiChange, OiChangePercent,
     * PriceChangePercent and VolChangePercent, plus an Ls value declared above.
     */
    private double m15LongVolUsd;
    private double m15OiChange;
    private double m15OiChangePercent;
    private double m15PriceChangePercent;
    private double m15ShortVolUsd;
    private double m15VolChangePercent;
    private double m30LongVolUsd;
    private double m30OiChange;
    private double m30OiChangePercent;
    private double m30PriceChangePercent;
    private double m30ShortVolUsd;
    private double m30VolChangePercent;
    private double m5LongVolUsd;
    private double m5OiChange;
    private double m5OiChangePercent;
    private double m5PriceChangePercent;
    private double m5ShortVolUsd;
    private double m5VolChangePercent;
    /**
     * oiMarketCapRadio and oiVolRadio carry no prefix and are single stored values. Nothing here
     * computes them from openInterest, marketCap or any volume field, so they change only through
     * their own setters.
     */
    private double oiMarketCapRadio;
    private double oiVolRadio;
    /**
     * The three avgFundingRate fields are independent stored values. avgFundingRateByOiAPR is not
     * computed from avgFundingRateByOi, so setting one leaves the others unchanged.
     */
    private double avgFundingRateByVol;
    private double avgFundingRateByOi;
    private double avgFundingRateByOiAPR;
        /**
         * Separate from volUsd near the top of the class. Neither setter touches the other field,
         * so the two can hold different values and callers must pick the one they mean.
         */
        private double h24VolUsd; //24h
        private double h1OiChangePercent;
        private double h24OiVolRadioChangePercent;
        /**
         * openInterestAmount and openInterest are two distinct fields with separate getters and
         * setters, and updating one never changes the other.
         */
        private double openInterestAmount;//持仓总量
        private double openInterest;
        private double h1OiChange;//过去1小时内持仓变化

        /**
         * The accessors for openInterestAmount come first, ahead of symbol, while those for
         * openInterest, h24VolUsd and symbolLogo sit at the end of the class. Method order has no
         * effect on behaviour.
         */
        public double getOpenInterestAmount() {
            return openInterestAmount;
        }

        public void setOpenInterestAmount(double openInterestAmount) {
            this.openInterestAmount = openInterestAmount;
        }

        public String getSymbol() {
            return symbol;
        }

        public double getH1LongVolUsd() {
            return h1LongVolUsd;
        }

        public double getH1ShortVolUsd() {
            return h1ShortVolUsd;
        }


        public double getH4LongVolUsd() {
            return h4LongVolUsd;
        }

        public double getH4ShortVolUsd() {
            return h4ShortVolUsd;
        }


        public double getH12LongVolUsd() {
            return h12LongVolUsd;
        }

        public double getH12ShortVolUsd() {
            return h12ShortVolUsd;
        }


        public double getVolUsd() {
            return volUsd;
        }



        public double getPrice() {
            return price;
        }



        public double getMarketCap() {
            return marketCap;
        }


        /**
         * Accepts any String, including null or empty, and applies no trimming or case change.
         * Anything keyed on the symbol must therefore match it exactly as stored.
         */
        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * Like every double setter in this class, stores the argument unchanged. Negative values,
         * NaN and infinities are all accepted, so range checks belong to the caller or to whatever
         * produces the values.
         */
        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }



        public void setPrice(double price) {
            this.price = price;
        }

        public void setMarketCap(double marketCap) {
            this.marketCap = marketCap;
        }



        public void setH1LongVolUsd(double h1LongVolUsd) {
            this.h1LongVolUsd = h1LongVolUsd;
        }

        public void setH1ShortVolUsd(double h1ShortVolUsd) {
            this.h1ShortVolUsd = h1ShortVolUsd;
        }



        public void setH4LongVolUsd(double h4LongVolUsd) {
            this.h4LongVolUsd = h4LongVolUsd;
        }

        public void setH4ShortVolUsd(double h4ShortVolUsd) {
            this.h4ShortVolUsd = h4ShortVolUsd;
        }



        public void setH12LongVolUsd(double h12LongVolUsd) {
            this.h12LongVolUsd = h12LongVolUsd;
        }

        public void setH12ShortVolUsd(double h12ShortVolUsd) {
            this.h12ShortVolUsd = h12ShortVolUsd;
        }

        public double getH12Ls() {
            return h12Ls;
        }

        public double getH1Ls() {
            return h1Ls;
        }

        public double getH24Ls() {
            return h24Ls;
        }

        public double getH4Ls() {
            return h4Ls;
        }



        public double getM15Ls() {
            return m15Ls;
        }

        public double getM30Ls() {
            return m30Ls;
        }

        public double getM5Ls() {
            return m5Ls;
        }

        /**
         * Each Ls setter writes only its own prefix's field. Setting h12Ls leaves h1Ls, h24Ls and
         * the rest at whatever they held before.
         */
        public void setH12Ls(double h12Ls) {
            this.h12Ls = h12Ls;
        }

        public void setH1Ls(double h1Ls) {
            this.h1Ls = h1Ls;
        }

        public void setH24Ls(double h24Ls) {
            this.h24Ls = h24Ls;
        }

        public void setH4Ls(double h4Ls) {
            this.h4Ls = h4Ls;
        }

        public void setM15Ls(double m15Ls) {
            this.m15Ls = m15Ls;
        }

        public void setM30Ls(double m30Ls) {
            this.m30Ls = m30Ls;
        }

        public void setM5Ls(double m5Ls) {
            this.m5Ls = m5Ls;
        }

        /**
         * From here the getters run grouped by prefix in the order h12, h1, h24, h4, m15, m30, m5,
         * followed by the unprefixed ratio and funding getters. This differs from declaration
         * order, so a getter's position says little about where its field is declared.
         */
        public double getH12LiquidationUsd() {
            return h12LiquidationUsd;
        }

        public double getH12LongLiquidationUsd() {
            return h12LongLiquidationUsd;
        }

        public double getH12PriceChangePercent() {
            return h12PriceChangePercent;
        }

        public double getH12ShortLiquidationUsd() {
            return h12ShortLiquidationUsd;
        }

        public double getH1LiquidationUsd() {
            return h1LiquidationUsd;
        }

        public double getH1LongLiquidationUsd() {
            return h1LongLiquidationUsd;
        }

        public double getH1OiChange() {
            return h1OiChange;
        }

        public double getH1OiChangePercent() {
            return h1OiChangePercent;
        }

        public double getH1OiVolRadioChangePercent() {
            return h1OiVolRadioChangePercent;
        }

        public double getH1PriceChangePercent() {
            return h1PriceChangePercent;
        }

        public double getH1ShortLiquidationUsd() {
            return h1ShortLiquidationUsd;
        }

        public double getH1VolChange() {
            return h1VolChange;
        }

        public double getH1VolChangePercent() {
            return h1VolChangePercent;
        }

        public double getH24LiquidationUsd() {
            return h24LiquidationUsd;
        }

        public double getH24LongLiquidationUsd() {
            return h24LongLiquidationUsd;
        }

        public double getH24LongVolUsd() {
            return h24LongVolUsd;
        }

        public double getH24OiChange() {
            return h24OiChange;
        }

        public double getH24OiChangePercent() {
            return h24OiChangePercent;
        }

        public double getH24OiVolRadioChangePercent() {
            return h24OiVolRadioChangePercent;
        }

        public double getH24PriceChangePercent() {
            return h24PriceChangePercent;
        }

        public double getH24ShortLiquidationUsd() {
            return h24ShortLiquidationUsd;
        }

        public double getH24ShortVolUsd() {
            return h24ShortVolUsd;
        }

        public double getH24VolChange() {
            return h24VolChange;
        }

        public double getH24VolChangePercent() {
            return h24VolChangePercent;
        }

        public double getH4LiquidationUsd() {
            return h4LiquidationUsd;
        }

        public double getH4LongLiquidationUsd() {
            return h4LongLiquidationUsd;
        }

        public double getH4OiChange() {
            return h4OiChange;
        }

        public double getH4OiChangePercent() {
            return h4OiChangePercent;
        }

        public double getH4OiVolRadioChangePercent() {
            return h4OiVolRadioChangePercent;
        }

        public double getH4PriceChangePercent() {
            return h4PriceChangePercent;
        }

        public double getH4ShortLiquidationUsd() {
            return h4ShortLiquidationUsd;
        }

        public double getH4VolChange() {
            return h4VolChange;
        }

        public double getH4VolChangePercent() {
            return h4VolChangePercent;
        }

        public double getM15LongVolUsd() {
            return m15LongVolUsd;
        }

        public double getM15OiChange() {
            return m15OiChange;
        }

        public double getM15OiChangePercent() {
            return m15OiChangePercent;
        }

        public double getM15PriceChangePercent() {
            return m15PriceChangePercent;
        }

        public double getM15ShortVolUsd() {
            return m15ShortVolUsd;
        }

        public double getM15VolChangePercent() {
            return m15VolChangePercent;
        }

        public double getM30LongVolUsd() {
            return m30LongVolUsd;
        }

        public double getM30OiChange() {
            return m30OiChange;
        }

        public double getM30OiChangePercent() {
            return m30OiChangePercent;
        }

        public double getM30PriceChangePercent() {
            return m30PriceChangePercent;
        }

        public double getM30ShortVolUsd() {
            return m30ShortVolUsd;
        }

        public double getM30VolChangePercent() {
            return m30VolChangePercent;
        }

        public double getM5LongVolUsd() {
            return m5LongVolUsd;
        }

        public double getM5OiChange() {
            return m5OiChange;
        }

        public double getM5OiChangePercent() {
            return m5OiChangePercent;
        }

        public double getM5PriceChangePercent() {
            return m5PriceChangePercent;
        }

        public double getM5ShortVolUsd() {
            return m5ShortVolUsd;
        }

        public double getM5VolChangePercent() {
            return m5VolChangePercent;
        }

        public double getOiMarketCapRadio() {
            return oiMarketCapRadio;
        }

        public double getOiVolRadio() {
            return oiVolRadio;
        }

        public double getAvgFundingRateByVol() {
            return avgFundingRateByVol;
        }

        public double getAvgFundingRateByOi() {
            return avgFundingRateByOi;
        }

        public double getAvgFundingRateByOiAPR() {
            return avgFundingRateByOiAPR;
        }

        /**
         * The setters repeat the same prefix order as the getters above, and each assigns only its
         * own field.
         */
        public void setH12LiquidationUsd(double h12LiquidationUsd) {
            this.h12LiquidationUsd = h12LiquidationUsd;
        }

        public void setH12LongLiquidationUsd(double h12LongLiquidationUsd) {
            this.h12LongLiquidationUsd = h12LongLiquidationUsd;
        }

        public void setH12PriceChangePercent(double h12PriceChangePercent) {
            this.h12PriceChangePercent = h12PriceChangePercent;
        }

        public void setH12ShortLiquidationUsd(double h12ShortLiquidationUsd) {
            this.h12ShortLiquidationUsd = h12ShortLiquidationUsd;
        }

        public void setH1LiquidationUsd(double h1LiquidationUsd) {
            this.h1LiquidationUsd = h1LiquidationUsd;
        }

        public void setH1LongLiquidationUsd(double h1LongLiquidationUsd) {
            this.h1LongLiquidationUsd = h1LongLiquidationUsd;
        }

        public void setH1OiChange(double h1OiChange) {
            this.h1OiChange = h1OiChange;
        }

        public void setH1OiChangePercent(double h1OiChangePercent) {
            this.h1OiChangePercent = h1OiChangePercent;
        }

        public void setH1OiVolRadioChangePercent(double h1OiVolRadioChangePercent) {
            this.h1OiVolRadioChangePercent = h1OiVolRadioChangePercent;
        }

        public void setH1PriceChangePercent(double h1PriceChangePercent) {
            this.h1PriceChangePercent = h1PriceChangePercent;
        }

        public void setH1ShortLiquidationUsd(double h1ShortLiquidationUsd) {
            this.h1ShortLiquidationUsd = h1ShortLiquidationUsd;
        }

        public void setH1VolChange(double h1VolChange) {
            this.h1VolChange = h1VolChange;
        }

        public void setH1VolChangePercent(double h1VolChangePercent) {
            this.h1VolChangePercent = h1VolChangePercent;
        }

        public void setH24LiquidationUsd(double h24LiquidationUsd) {
            this.h24LiquidationUsd = h24LiquidationUsd;
        }

        public void setH24LongLiquidationUsd(double h24LongLiquidationUsd) {
            this.h24LongLiquidationUsd = h24LongLiquidationUsd;
        }

        public void setH24LongVolUsd(double h24LongVolUsd) {
            this.h24LongVolUsd = h24LongVolUsd;
        }

        public void setH24OiChange(double h24OiChange) {
            this.h24OiChange = h24OiChange;
        }

        public void setH24OiChangePercent(double h24OiChangePercent) {
            this.h24OiChangePercent = h24OiChangePercent;
        }

        public void setH24OiVolRadioChangePercent(double h24OiVolRadioChangePercent) {
            this.h24OiVolRadioChangePercent = h24OiVolRadioChangePercent;
        }

        public void setH24PriceChangePercent(double h24PriceChangePercent) {
            this.h24PriceChangePercent = h24PriceChangePercent;
        }

        public void setH24ShortLiquidationUsd(double h24ShortLiquidationUsd) {
            this.h24ShortLiquidationUsd = h24ShortLiquidationUsd;
        }

        public void setH24ShortVolUsd(double h24ShortVolUsd) {
            this.h24ShortVolUsd = h24ShortVolUsd;
        }

        public void setH24VolChange(double h24VolChange) {
            this.h24VolChange = h24VolChange;
        }

        public void setH24VolChangePercent(double h24VolChangePercent) {
            this.h24VolChangePercent = h24VolChangePercent;
        }

        public void setH4LiquidationUsd(double h4LiquidationUsd) {
            this.h4LiquidationUsd = h4LiquidationUsd;
        }

        public void setH4LongLiquidationUsd(double h4LongLiquidationUsd) {
            this.h4LongLiquidationUsd = h4LongLiquidationUsd;
        }

        public void setH4OiChange(double h4OiChange) {
            this.h4OiChange = h4OiChange;
        }

        public void setH4OiChangePercent(double h4OiChangePercent) {
            this.h4OiChangePercent = h4OiChangePercent;
        }

        public void setH4OiVolRadioChangePercent(double h4OiVolRadioChangePercent) {
            this.h4OiVolRadioChangePercent = h4OiVolRadioChangePercent;
        }

        public void setH4PriceChangePercent(double h4PriceChangePercent) {
            this.h4PriceChangePercent = h4PriceChangePercent;
        }

        public void setH4ShortLiquidationUsd(double h4ShortLiquidationUsd) {
            this.h4ShortLiquidationUsd = h4ShortLiquidationUsd;
        }

        public void setH4VolChange(double h4VolChange) {
            this.h4VolChange = h4VolChange;
        }

        public void setH4VolChangePercent(double h4VolChangePercent) {
            this.h4VolChangePercent = h4VolChangePercent;
        }

        public void setM15LongVolUsd(double m15LongVolUsd) {
            this.m15LongVolUsd = m15LongVolUsd;
        }

        public void setM15OiChange(double m15OiChange) {
            this.m15OiChange = m15OiChange;
        }

        public void setM15OiChangePercent(double m15OiChangePercent) {
            this.m15OiChangePercent = m15OiChangePercent;
        }

        public void setM15PriceChangePercent(double m15PriceChangePercent) {
            this.m15PriceChangePercent = m15PriceChangePercent;
        }

        public void setM15ShortVolUsd(double m15ShortVolUsd) {
            this.m15ShortVolUsd = m15ShortVolUsd;
        }

        public void setM15VolChangePercent(double m15VolChangePercent) {
            this.m15VolChangePercent = m15VolChangePercent;
        }

        public void setM30LongVolUsd(double m30LongVolUsd) {
            this.m30LongVolUsd = m30LongVolUsd;
        }

        public void setM30OiChange(double m30OiChange) {
            this.m30OiChange = m30OiChange;
        }

        public void setM30OiChangePercent(double m30OiChangePercent) {
            this.m30OiChangePercent = m30OiChangePercent;
        }

        public void setM30PriceChangePercent(double m30PriceChangePercent) {
            this.m30PriceChangePercent = m30PriceChangePercent;
        }

        public void setM30ShortVolUsd(double m30ShortVolUsd) {
            this.m30ShortVolUsd = m30ShortVolUsd;
        }

        public void setM30VolChangePercent(double m30VolChangePercent) {
            this.m30VolChangePercent = m30VolChangePercent;
        }

        public void setM5LongVolUsd(double m5LongVolUsd) {
            this.m5LongVolUsd = m5LongVolUsd;
        }

        public void setM5OiChange(double m5OiChange) {
            this.m5OiChange = m5OiChange;
        }

        public void setM5OiChangePercent(double m5OiChangePercent) {
            this.m5OiChangePercent = m5OiChangePercent;
        }

        public void setM5PriceChangePercent(double m5PriceChangePercent) {
            this.m5PriceChangePercent = m5PriceChangePercent;
        }

        public void setM5ShortVolUsd(double m5ShortVolUsd) {
            this.m5ShortVolUsd = m5ShortVolUsd;
        }

        public void setM5VolChangePercent(double m5VolChangePercent) {
            this.m5VolChangePercent = m5VolChangePercent;
        }

        public void setOiMarketCapRadio(double oiMarketCapRadio) {
            this.oiMarketCapRadio = oiMarketCapRadio;
        }

        public void setOiVolRadio(double oiVolRadio) {
            this.oiVolRadio = oiVolRadio;
        }

        public void setAvgFundingRateByVol(double avgFundingRateByVol) {
            this.avgFundingRateByVol = avgFundingRateByVol;
        }

        public void setAvgFundingRateByOi(double avgFundingRateByOi) {
            this.avgFundingRateByOi = avgFundingRateByOi;
        }

        public void setAvgFundingRateByOiAPR(double avgFundingRateByOiAPR) {
            this.avgFundingRateByOiAPR = avgFundingRateByOiAPR;
        }

        /**
         * Reads openInterest, not openInterestAmount. The two getters return independent values
         * and are easy to confuse.
         */
        public double getOpenInterest() {
            return openInterest;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        /**
         * Returns h24VolUsd, which is independent of getVolUsd(). A row can report different
         * numbers from the two.
         */
        public double getH24VolUsd() {
            return h24VolUsd;
        }

        public void setH24VolUsd(double h24VolUsd) {
            this.h24VolUsd = h24VolUsd;
        }

        /**
         * Returns the stored string unchanged, or null if setSymbolLogo was never called. Nothing
         * here checks its format.
         */
        public String getSymbolLogo() {
            return symbolLogo;
        }

        /**
         * Stores the reference as given, including null or an empty string, and replaces any
         * previous value.
         */
        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }
    }
}
