/*
 * Holds one page of per-symbol market rows together with the paging figures total, pageNum and
 * pageSize, as plain fields with getters and setters. No member computes anything: the page
 * figures are stored as given and never checked against the size of list, so a page with pageSize
 * 20 may hold any number of rows. Neither the outer class nor ListBean implements Serializable, so
 * ObjectOutputStream would reject an instance with NotSerializableException. Unset numbers read as
 * 0 and unset references as null.
 */
package com.fenlezo.androidapp.app.data.model;

import java.util.List;

/**
 * The class declares no constructor, so instances come from the implicit no-argument constructor
 * and are filled through the setters.
 */
public class HomeCoinMarketsModel {

    /**
     * The three paging ints default to 0; a caller deriving a page count must avoid dividing by a
     * pageSize of 0, and with total 45 and pageSize 20 the rounded-up count is (45 + 20 - 1) / 20
     * = 3.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Null until setList is called, and nothing here replaces null with an empty list, so
     * iterating getList() on an unfilled model throws NullPointerException.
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
     * Returns the stored reference itself, not a copy, so adding or removing rows through it
     * changes this model.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Setters for the paging ints store any int, including negatives or a pageNum beyond what
     * total allows, with no check.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the given list reference as is; later changes the caller makes to that list are seen
     * through getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row per symbol: two strings and a long run of double figures, each an independent field
     * with no relation enforced between them.
     */
    public static class ListBean {

        /**
         * These are the only reference fields in the row; both read null until set, unlike the
         * doubles, which read 0.0.
         */
        private String symbol;
        private String symbolLogo;
        /**
         * Every double in this class starts at 0.0 and carries no unset marker, so a missing
         * figure and a true zero read the same; a row on which only setPrice(1.5) was called
         * returns 0.0 from getMarketCap().
         */
        private double price;
        private double marketCap;
        /**
         * Liquidation figures come under four prefixes, h1, h4, h12 and h24, each as a combined
         * value followed further down by Long and Short variants. None of the three is summed from
         * the others here, so a combined 100.0 with Long 60.0 and Short 30.0 stays exactly as set.
         */
        private double h1LiquidationUsd;
        private double h4LiquidationUsd;
        private double h12LiquidationUsd;
        private double h24LiquidationUsd;
        private double h1LongLiquidationUsd;
        private double h4LongLiquidationUsd;
        private double h12LongLiquidationUsd;
        private double h24LongLiquidationUsd;
        private double h1ShortLiquidationUsd;
        private double h4ShortLiquidationUsd;
        private double h12ShortLiquidationUsd;
        private double h24ShortLiquidationUsd;
        /**
         * The Ls group uses the same four prefixes as the liquidation groups; the m5, m15 and m30
         * Ls fields sit further down rather than here.
         */
        private double h1Ls;
        private double h4Ls;
        private double h12Ls;
        private double h24Ls;
        /**
         * This change-percent group has only h1, h4 and h24 prefixes and no h12 field, as do the
         * OiChangePercent and OiVolRadioChangePercent groups below. Code looping over four
         * prefixes across every group must therefore skip h12 for these three.
         */
        private double h1VolChangePercent;
        private double h4VolChangePercent;
        private double h24VolChangePercent;
        /**
         * Price change percent has all four prefixes, h1, h4, h12 and h24, plus m5, m15 and m30
         * variants kept later in the class.
         */
        private double h1PriceChangePercent;
        private double h4PriceChangePercent;
        private double h12PriceChangePercent;
        private double h24PriceChangePercent;
        private double h1OiChangePercent;
        private double h4OiChangePercent;
        private double h24OiChangePercent;
        /**
         * Names spelled with Radio are used the same way across field, getter and setter; renaming
         * one side alone would break callers that use the accessor names.
         */
        private double h1OiVolRadioChangePercent;
        private double h4OiVolRadioChangePercent;
        private double h24OiVolRadioChangePercent;
        /**
         * volUsd has no time prefix and is a single figure, unlike the paired Long and Short
         * volume fields after it.
         */
        private double volUsd;
        /**
         * Long and Short volume fields pair up per prefix h1, h4, h12 and h24; no combined
         * per-prefix volume is kept, and volUsd is not derived from these pairs.
         */
        private double h1LongVolUsd;
        private double h1ShortVolUsd;
        private double h4LongVolUsd;
        private double h4ShortVolUsd;
        private double h12LongVolUsd;
        private double h12ShortVolUsd;
        private double h24LongVolUsd;
        private double h24ShortVolUsd;
        /**
         * openInterest and openInterestAmount near the end are two separate fields; neither is
         * computed from the other or from price.
         */
        private double openInterest;
        /**
         * These two averages sit side by side, with avgFundingRateByOiAPR further down; each is
         * set on its own, and the class does not convert one into another.
         */
        private double avgFundingRateByOi;
        private double avgFundingRateByVol;
        /**
         * The m5, m15 and m30 groups each hold only four figures, Ls, PriceChangePercent,
         * ShortVolUsd and LongVolUsd, in that order, with Short before Long, unlike the h groups.
         */
        private double m5Ls;
        private double m5PriceChangePercent;
        private double m5ShortVolUsd;
        private double m5LongVolUsd;
        private double m15Ls;
        private double m15PriceChangePercent;
        private double m15ShortVolUsd;
        private double m15LongVolUsd;
        private double m30Ls;
        private double m30PriceChangePercent;
        private double m30ShortVolUsd;
        private double m30LongVolUsd;
        /**
         * oiVolRadio and oiMarketCapRadio are stored values, not ratios worked out in this class
         * from openInterest, volUsd or marketCap.
         */
        private double oiVolRadio;
        private double avgFundingRateByOiAPR;
        private double oiMarketCapRadio;
        private double openInterestAmount;

        /**
         * Getters return the field as stored, with no rounding, formatting or null handling;
         * getSymbol and getSymbolLogo can return null.
         */
        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getPrice() {
            return price;
        }

        public double getMarketCap() {
            return marketCap;
        }

        /**
         * Each getter maps to exactly one field of the same name, so adding a figure means adding
         * its field, getter and setter together.
         */
        public double getH1LiquidationUsd() {
            return h1LiquidationUsd;
        }

        public double getH4LiquidationUsd() {
            return h4LiquidationUsd;
        }

        public double getH12LiquidationUsd() {
            return h12LiquidationUsd;
        }

        public double getH24LiquidationUsd() {
            return h24LiquidationUsd;
        }

        public double getH1LongLiquidationUsd() {
            return h1LongLiquidationUsd;
        }

        public double getH4LongLiquidationUsd() {
            return h4LongLiquidationUsd;
        }

        public double getH12LongLiquidationUsd() {
            return h12LongLiquidationUsd;
        }

        public double getH24LongLiquidationUsd() {
            return h24LongLiquidationUsd;
        }

        public double getH1ShortLiquidationUsd() {
            return h1ShortLiquidationUsd;
        }

        public double getH4ShortLiquidationUsd() {
            return h4ShortLiquidationUsd;
        }

        public double getH12ShortLiquidationUsd() {
            return h12ShortLiquidationUsd;
        }

        public double getH24ShortLiquidationUsd() {
            return h24ShortLiquidationUsd;
        }

        public double getH1Ls() {
            return h1Ls;
        }

        public double getH4Ls() {
            return h4Ls;
        }

        public double getH12Ls() {
            return h12Ls;
        }

        public double getH24Ls() {
            return h24Ls;
        }

        public double getH1VolChangePercent() {
            return h1VolChangePercent;
        }

        public double getH4VolChangePercent() {
            return h4VolChangePercent;
        }

        public double getH24VolChangePercent() {
            return h24VolChangePercent;
        }

        public double getH1PriceChangePercent() {
            return h1PriceChangePercent;
        }

        public double getH4PriceChangePercent() {
            return h4PriceChangePercent;
        }

        public double getH12PriceChangePercent() {
            return h12PriceChangePercent;
        }

        public double getH24PriceChangePercent() {
            return h24PriceChangePercent;
        }

        public double getH1OiChangePercent() {
            return h1OiChangePercent;
        }

        public double getH4OiChangePercent() {
            return h4OiChangePercent;
        }

        public double getH24OiChangePercent() {
            return h24OiChangePercent;
        }

        public double getH1OiVolRadioChangePercent() {
            return h1OiVolRadioChangePercent;
        }

        public double getH4OiVolRadioChangePercent() {
            return h4OiVolRadioChangePercent;
        }

        public double getH24OiVolRadioChangePercent() {
            return h24OiVolRadioChangePercent;
        }

        public double getVolUsd() {
            return volUsd;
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

        public double getH24LongVolUsd() {
            return h24LongVolUsd;
        }

        public double getH24ShortVolUsd() {
            return h24ShortVolUsd;
        }

        /**
         * Returns openInterest only; openInterestAmount has its own getter near the end.
         */
        public double getOpenInterest() {
            return openInterest;
        }

        public double getAvgFundingRateByOi() {
            return avgFundingRateByOi;
        }

        public double getAvgFundingRateByVol() {
            return avgFundingRateByVol;
        }

        public double getM5Ls() {
            return m5Ls;
        }

        public double getM5PriceChangePercent() {
            return m5PriceChangePercent;
        }

        public double getM5ShortVolUsd() {
            return m5ShortVolUsd;
        }

        public double getM5LongVolUsd() {
            return m5LongVolUsd;
        }

        public double getM15Ls() {
            return m15Ls;
        }

        public double getM15PriceChangePercent() {
            return m15PriceChangePercent;
        }

        public double getM15ShortVolUsd() {
            return m15ShortVolUsd;
        }

        public double getM15LongVolUsd() {
            return m15LongVolUsd;
        }

        public double getM30Ls() {
            return m30Ls;
        }

        public double getM30PriceChangePercent() {
            return m30PriceChangePercent;
        }

        public double getM30ShortVolUsd() {
            return m30ShortVolUsd;
        }

        public double getM30LongVolUsd() {
            return m30LongVolUsd;
        }

        public double getOiVolRadio() {
            return oiVolRadio;
        }

        public double getAvgFundingRateByOiAPR() {
            return avgFundingRateByOiAPR;
        }

        public double getOiMarketCapRadio() {
            return oiMarketCapRadio;
        }

        public double getOpenInterestAmount() {
            return openInterestAmount;
        }

        /**
         * Setters assign without validation, so negative values, NaN and infinities are kept as
         * given.
         */
        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        /**
         * Storing 0.0 through a setter leaves the row indistinguishable from one where the setter
         * was never called.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setMarketCap(double marketCap) {
            this.marketCap = marketCap;
        }

        public void setH1LiquidationUsd(double h1LiquidationUsd) {
            this.h1LiquidationUsd = h1LiquidationUsd;
        }

        public void setH4LiquidationUsd(double h4LiquidationUsd) {
            this.h4LiquidationUsd = h4LiquidationUsd;
        }

        public void setH12LiquidationUsd(double h12LiquidationUsd) {
            this.h12LiquidationUsd = h12LiquidationUsd;
        }

        public void setH24LiquidationUsd(double h24LiquidationUsd) {
            this.h24LiquidationUsd = h24LiquidationUsd;
        }

        public void setH1LongLiquidationUsd(double h1LongLiquidationUsd) {
            this.h1LongLiquidationUsd = h1LongLiquidationUsd;
        }

        public void setH4LongLiquidationUsd(double h4LongLiquidationUsd) {
            this.h4LongLiquidationUsd = h4LongLiquidationUsd;
        }

        public void setH12LongLiquidationUsd(double h12LongLiquidationUsd) {
            this.h12LongLiquidationUsd = h12LongLiquidationUsd;
        }

        public void setH24LongLiquidationUsd(double h24LongLiquidationUsd) {
            this.h24LongLiquidationUsd = h24LongLiquidationUsd;
        }

        public void setH1ShortLiquidationUsd(double h1ShortLiquidationUsd) {
            this.h1ShortLiquidationUsd = h1ShortLiquidationUsd;
        }

        public void setH4ShortLiquidationUsd(double h4ShortLiquidationUsd) {
            this.h4ShortLiquidationUsd = h4ShortLiquidationUsd;
        }

        public void setH12ShortLiquidationUsd(double h12ShortLiquidationUsd) {
            this.h12ShortLiquidationUsd = h12ShortLiquidationUsd;
        }

        public void setH24ShortLiquidationUsd(double h24ShortLiquidationUsd) {
            this.h24ShortLiquidationUsd = h24ShortLiquidationUsd;
        }

        public void setH1Ls(double h1Ls) {
            this.h1Ls = h1Ls;
        }

        public void setH4Ls(double h4Ls) {
            this.h4Ls = h4Ls;
        }

        public void setH12Ls(double h12Ls) {
            this.h12Ls = h12Ls;
        }

        public void setH24Ls(double h24Ls) {
            this.h24Ls = h24Ls;
        }

        public void setH1VolChangePercent(double h1VolChangePercent) {
            this.h1VolChangePercent = h1VolChangePercent;
        }

        public void setH4VolChangePercent(double h4VolChangePercent) {
            this.h4VolChangePercent = h4VolChangePercent;
        }

        public void setH24VolChangePercent(double h24VolChangePercent) {
            this.h24VolChangePercent = h24VolChangePercent;
        }

        public void setH1PriceChangePercent(double h1PriceChangePercent) {
            this.h1PriceChangePercent = h1PriceChangePercent;
        }

        public void setH4PriceChangePercent(double h4PriceChangePercent) {
            this.h4PriceChangePercent = h4PriceChangePercent;
        }

        public void setH12PriceChangePercent(double h12PriceChangePercent) {
            this.h12PriceChangePercent = h12PriceChangePercent;
        }

        public void setH24PriceChangePercent(double h24PriceChangePercent) {
            this.h24PriceChangePercent = h24PriceChangePercent;
        }

        public void setH1OiChangePercent(double h1OiChangePercent) {
            this.h1OiChangePercent = h1OiChangePercent;
        }

        public void setH4OiChangePercent(double h4OiChangePercent) {
            this.h4OiChangePercent = h4OiChangePercent;
        }

        public void setH24OiChangePercent(double h24OiChangePercent) {
            this.h24OiChangePercent = h24OiChangePercent;
        }

        public void setH1OiVolRadioChangePercent(double h1OiVolRadioChangePercent) {
            this.h1OiVolRadioChangePercent = h1OiVolRadioChangePercent;
        }

        public void setH4OiVolRadioChangePercent(double h4OiVolRadioChangePercent) {
            this.h4OiVolRadioChangePercent = h4OiVolRadioChangePercent;
        }

        public void setH24OiVolRadioChangePercent(double h24OiVolRadioChangePercent) {
            this.h24OiVolRadioChangePercent = h24OiVolRadioChangePercent;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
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

        public void setH24LongVolUsd(double h24LongVolUsd) {
            this.h24LongVolUsd = h24LongVolUsd;
        }

        public void setH24ShortVolUsd(double h24ShortVolUsd) {
            this.h24ShortVolUsd = h24ShortVolUsd;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        public void setAvgFundingRateByOi(double avgFundingRateByOi) {
            this.avgFundingRateByOi = avgFundingRateByOi;
        }

        public void setAvgFundingRateByVol(double avgFundingRateByVol) {
            this.avgFundingRateByVol = avgFundingRateByVol;
        }

        public void setM5Ls(double m5Ls) {
            this.m5Ls = m5Ls;
        }

        public void setM5PriceChangePercent(double m5PriceChangePercent) {
            this.m5PriceChangePercent = m5PriceChangePercent;
        }

        public void setM5ShortVolUsd(double m5ShortVolUsd) {
            this.m5ShortVolUsd = m5ShortVolUsd;
        }

        public void setM5LongVolUsd(double m5LongVolUsd) {
            this.m5LongVolUsd = m5LongVolUsd;
        }

        public void setM15Ls(double m15Ls) {
            this.m15Ls = m15Ls;
        }

        public void setM15PriceChangePercent(double m15PriceChangePercent) {
            this.m15PriceChangePercent = m15PriceChangePercent;
        }

        public void setM15ShortVolUsd(double m15ShortVolUsd) {
            this.m15ShortVolUsd = m15ShortVolUsd;
        }

        public void setM15LongVolUsd(double m15LongVolUsd) {
            this.m15LongVolUsd = m15LongVolUsd;
        }

        public void setM30Ls(double m30Ls) {
            this.m30Ls = m30Ls;
        }

        public void setM30PriceChangePercent(double m30PriceChangePercent) {
            this.m30PriceChangePercent = m30PriceChangePercent;
        }

        public void setM30ShortVolUsd(double m30ShortVolUsd) {
            this.m30ShortVolUsd = m30ShortVolUsd;
        }

        public void setM30LongVolUsd(double m30LongVolUsd) {
            this.m30LongVolUsd = m30LongVolUsd;
        }

        public void setOiVolRadio(double oiVolRadio) {
            this.oiVolRadio = oiVolRadio;
        }

        public void setAvgFundingRateByOiAPR(double avgFundingRateByOiAPR) {
            this.avgFundingRateByOiAPR = avgFundingRateByOiAPR;
        }

        public void setOiMarketCapRadio(double oiMarketCapRadio) {
            this.oiMarketCapRadio = oiMarketCapRadio;
        }

        /**
         * This is the last setter of the row; since no constructor is declared, each ListBean
         * starts from the implicit no-argument constructor and is filled only through these
         * setters.
         */
        public void setOpenInterestAmount(double openInterestAmount) {
            this.openInterestAmount = openInterestAmount;
        }
    }
}
