/*
 * Holds one page of rows: a page number, a page size, a total count and a list of ListBean
 * records, each a flat set of numbers for one symbol plus two text fields. Both classes are plain
 * mutable holders. Their getters return fields unchanged and their setters store the given value
 * without checks, copies or conversions. Nothing relates the three counters to the list or to each
 * other, so any paging arithmetic belongs to callers.
 */
package com.fenlezo.androidapp.app.home.model;

import java.util.List;

public class HomeCoinMarketsModel {
    /**
     * The int counters default to 0 when never set, and a caller cannot tell that apart from a
     * real zero.
     */
    private int pageNum;
    private int pageSize;
    /**
     * total is kept separately from the list, so a list of 20 rows may sit beside a total of 45 or
     * of 0; neither value is checked against the other.
     */
    private int total;
    /**
     * Stays null until setList runs. After that, getList hands back the very same reference.
     */
    private List<ListBean> list;

    /**
     * Can return null, so a caller must check before iterating or asking for its size.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns whatever was last set, with no lower bound enforced, so 0 or a negative number comes
     * back unchanged.
     */
    public int getPageNum() {
        return pageNum;
    }

    /**
     * A pageSize of 0 is stored as is, so any caller that divides total by it must guard against
     * that case itself.
     */
    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Keeps the caller's list object rather than a copy. Later changes made through either
     * reference are seen by both, and passing null clears the list.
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
     * One row keyed by symbol, with 61 fields: three funding-rate averages, 49 fields in seven
     * prefixed groups (m5, m15, m30, h1, h4, h12, h24) and nine unprefixed fields. Every number is
     * a primitive double, so a value never set reads as 0.0, and absence cannot be told from zero.
     * symbol and symbolLogo stay null until set.
     */
    public static class ListBean {

        private double avgFundingRateByOi;//一段时间内的平均融资费率/持仓量
        /**
         * Stored independently of avgFundingRateByOi. No formula links the two here, so each must
         * be set on its own; setting one leaves the other at its previous value.
         */
        private double avgFundingRateByOiAPR;
        /**
         * avgFundingRateByVol is likewise a separate value, not derived from avgFundingRateByOi or
         * from any volume field.
         */
        private double avgFundingRateByVol;
        /**
         * The h12 group has seven fields: LiquidationUsd, LongLiquidationUsd, LongVolUsd, Ls,
         * PriceChangePercent, ShortLiquidationUsd and ShortVolUsd. Unlike h1, h4 and h24 it has no
         * OiChangePercent, OiVolRadioChangePercent or VolChangePercent, so code that builds
         * accessor names per group must skip those three for h12.
         */
        private double h12LiquidationUsd;
        /**
         * No sum rule is kept between the liquidation fields. For example, long 300 and short 200
         * do not force h12LiquidationUsd to 500; it holds whatever was set, or 0.0.
         */
        private double h12LongLiquidationUsd;
        private double h12LongVolUsd;
        private double h12Ls;
        private double h12PriceChangePercent;
        private double h12ShortLiquidationUsd;
        private double h12ShortVolUsd;
        /**
         * h1, h4 and h24 each carry the same ten suffixes in the same order, from LiquidationUsd
         * through VolChangePercent. Keeping them in step means adding a field, getter and setter
         * in all three groups.
         */
        private double h1LiquidationUsd;
        private double h1LongLiquidationUsd;
        private double h1LongVolUsd;
        private double h1Ls;
        private double h1OiChangePercent;
        private double h1OiVolRadioChangePercent;
        /**
         * Percent fields are stored unscaled, so a stored 1.5 is returned as 1.5, and any
         * conversion to a percent string is left to the caller.
         */
        private double h1PriceChangePercent;
        private double h1ShortLiquidationUsd;
        private double h1ShortVolUsd;
        /**
         * Each change field is kept apart from the matching level field: volUsd is not recomputed
         * when h1VolChangePercent changes, and the reverse also holds.
         */
        private double h1VolChangePercent;
        private double h24LiquidationUsd;
        private double h24LongLiquidationUsd;
        private double h24LongVolUsd;
        private double h24Ls;
        private double h24OiChangePercent;
        private double h24OiVolRadioChangePercent;
        private double h24PriceChangePercent;
        private double h24ShortLiquidationUsd;
        private double h24ShortVolUsd;
        private double h24VolChangePercent;
        private double h4LiquidationUsd;
        private double h4LongLiquidationUsd;
        private double h4LongVolUsd;
        private double h4Ls;
        private double h4OiChangePercent;
        private double h4OiVolRadioChangePercent;
        private double h4PriceChangePercent;
        private double h4ShortLiquidationUsd;
        private double h4ShortVolUsd;
        private double h4VolChangePercent;
        /**
         * The m5, m15 and m30 groups are smaller, with four fields each: LongVolUsd, Ls,
         * PriceChangePercent and ShortVolUsd. They have no liquidation, open-interest or
         * volume-change fields.
         */
        private double m15LongVolUsd;
        /**
         * Each Ls value is stored directly and is not computed from the LongVolUsd and ShortVolUsd
         * of its group. For example, long 300 and short 100 leave m15Ls at 0.0 unless it is set.
         */
        private double m15Ls;
        private double m15PriceChangePercent;
        private double m15ShortVolUsd;
        private double m30LongVolUsd;
        private double m30Ls;
        private double m30PriceChangePercent;
        private double m30ShortVolUsd;
        private double m5LongVolUsd;
        private double m5Ls;
        private double m5PriceChangePercent;
        private double m5ShortVolUsd;
        /**
         * The nine unprefixed fields belong to no group. Two of them, symbol and symbolLogo, are
         * the only String fields in ListBean.
         */
        private double marketCap;
        /**
         * None of these ratio fields is recomputed from the others. For example, openInterest 50
         * and marketCap 100 do not make oiMarketCapRadio 0.5 unless it is set.
         */
        private double oiMarketCapRadio;
        private double oiVolRadio;//持仓量/交易量
        private double openInterest;
        /**
         * openInterest and openInterestAmount are two separate doubles. No conversion between
         * them, by price or otherwise, happens here.
         */
        private double openInterestAmount;
        private double price;
        /**
         * symbol is the only identifying field on a row, and nothing here makes it non-null or
         * unique within the list.
         */
        private String symbol;
        private String symbolLogo;
        private double volUsd;

        /**
         * Each getter returns the raw stored double with no rounding, defaulting or formatting, so
         * any rounding for display is the caller's.
         */
        public double getAvgFundingRateByOi() {
            return avgFundingRateByOi;
        }

        public double getAvgFundingRateByOiAPR() {
            return avgFundingRateByOiAPR;
        }

        public double getAvgFundingRateByVol() {
            return avgFundingRateByVol;
        }

        public double getH12LiquidationUsd() {
            return h12LiquidationUsd;
        }

        public double getH12LongLiquidationUsd() {
            return h12LongLiquidationUsd;
        }

        public double getH12LongVolUsd() {
            return h12LongVolUsd;
        }

        public double getH12Ls() {
            return h12Ls;
        }

        public double getH12PriceChangePercent() {
            return h12PriceChangePercent;
        }

        public double getH12ShortLiquidationUsd() {
            return h12ShortLiquidationUsd;
        }

        public double getH12ShortVolUsd() {
            return h12ShortVolUsd;
        }

        public double getH1LiquidationUsd() {
            return h1LiquidationUsd;
        }

        public double getH1LongLiquidationUsd() {
            return h1LongLiquidationUsd;
        }

        public double getH1LongVolUsd() {
            return h1LongVolUsd;
        }

        public double getH1Ls() {
            return h1Ls;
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

        public double getH1ShortVolUsd() {
            return h1ShortVolUsd;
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

        public double getH24Ls() {
            return h24Ls;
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

        public double getH24VolChangePercent() {
            return h24VolChangePercent;
        }

        public double getH4LiquidationUsd() {
            return h4LiquidationUsd;
        }

        public double getH4LongLiquidationUsd() {
            return h4LongLiquidationUsd;
        }

        public double getH4LongVolUsd() {
            return h4LongVolUsd;
        }

        public double getH4Ls() {
            return h4Ls;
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

        public double getH4ShortVolUsd() {
            return h4ShortVolUsd;
        }

        public double getH4VolChangePercent() {
            return h4VolChangePercent;
        }

        public double getM15LongVolUsd() {
            return m15LongVolUsd;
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

        public double getM30LongVolUsd() {
            return m30LongVolUsd;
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

        public double getM5LongVolUsd() {
            return m5LongVolUsd;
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

        public double getMarketCap() {
            return marketCap;
        }

        public double getOiMarketCapRadio() {
            return oiMarketCapRadio;
        }

        public double getOiVolRadio() {
            return oiVolRadio;
        }

        public double getOpenInterest() {
            return openInterest;
        }

        public double getOpenInterestAmount() {
            return openInterestAmount;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Returns null until setSymbol runs.
         */
        public String getSymbol() {
            return symbol;
        }

        /**
         * Returns null until setSymbolLogo runs. The string is stored exactly as given.
         */
        public String getSymbolLogo() {
            return symbolLogo;
        }

        public double getVolUsd() {
            return volUsd;
        }

        /**
         * Setters accept any double, including negatives, NaN and infinities. No range is enforced
         * for rates, percents or amounts.
         */
        public void setAvgFundingRateByOi(double avgFundingRateByOi) {
            this.avgFundingRateByOi = avgFundingRateByOi;
        }

        public void setAvgFundingRateByOiAPR(double avgFundingRateByOiAPR) {
            this.avgFundingRateByOiAPR = avgFundingRateByOiAPR;
        }

        public void setAvgFundingRateByVol(double avgFundingRateByVol) {
            this.avgFundingRateByVol = avgFundingRateByVol;
        }

        public void setH12LiquidationUsd(double h12LiquidationUsd) {
            this.h12LiquidationUsd = h12LiquidationUsd;
        }

        public void setH12LongLiquidationUsd(double h12LongLiquidationUsd) {
            this.h12LongLiquidationUsd = h12LongLiquidationUsd;
        }

        public void setH12LongVolUsd(double h12LongVolUsd) {
            this.h12LongVolUsd = h12LongVolUsd;
        }

        public void setH12Ls(double h12Ls) {
            this.h12Ls = h12Ls;
        }

        public void setH12PriceChangePercent(double h12PriceChangePercent) {
            this.h12PriceChangePercent = h12PriceChangePercent;
        }

        public void setH12ShortLiquidationUsd(double h12ShortLiquidationUsd) {
            this.h12ShortLiquidationUsd = h12ShortLiquidationUsd;
        }

        public void setH12ShortVolUsd(double h12ShortVolUsd) {
            this.h12ShortVolUsd = h12ShortVolUsd;
        }

        public void setH1LiquidationUsd(double h1LiquidationUsd) {
            this.h1LiquidationUsd = h1LiquidationUsd;
        }

        public void setH1LongLiquidationUsd(double h1LongLiquidationUsd) {
            this.h1LongLiquidationUsd = h1LongLiquidationUsd;
        }

        public void setH1LongVolUsd(double h1LongVolUsd) {
            this.h1LongVolUsd = h1LongVolUsd;
        }

        public void setH1Ls(double h1Ls) {
            this.h1Ls = h1Ls;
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

        public void setH1ShortVolUsd(double h1ShortVolUsd) {
            this.h1ShortVolUsd = h1ShortVolUsd;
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

        public void setH24Ls(double h24Ls) {
            this.h24Ls = h24Ls;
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

        public void setH24VolChangePercent(double h24VolChangePercent) {
            this.h24VolChangePercent = h24VolChangePercent;
        }

        public void setH4LiquidationUsd(double h4LiquidationUsd) {
            this.h4LiquidationUsd = h4LiquidationUsd;
        }

        public void setH4LongLiquidationUsd(double h4LongLiquidationUsd) {
            this.h4LongLiquidationUsd = h4LongLiquidationUsd;
        }

        public void setH4LongVolUsd(double h4LongVolUsd) {
            this.h4LongVolUsd = h4LongVolUsd;
        }

        public void setH4Ls(double h4Ls) {
            this.h4Ls = h4Ls;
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

        public void setH4ShortVolUsd(double h4ShortVolUsd) {
            this.h4ShortVolUsd = h4ShortVolUsd;
        }

        public void setH4VolChangePercent(double h4VolChangePercent) {
            this.h4VolChangePercent = h4VolChangePercent;
        }

        public void setM15LongVolUsd(double m15LongVolUsd) {
            this.m15LongVolUsd = m15LongVolUsd;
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

        public void setM30LongVolUsd(double m30LongVolUsd) {
            this.m30LongVolUsd = m30LongVolUsd;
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

        public void setM5LongVolUsd(double m5LongVolUsd) {
            this.m5LongVolUsd = m5LongVolUsd;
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

        public void setMarketCap(double marketCap) {
            this.marketCap = marketCap;
        }

        public void setOiMarketCapRadio(double oiMarketCapRadio) {
            this.oiMarketCapRadio = oiMarketCapRadio;
        }

        public void setOiVolRadio(double oiVolRadio) {
            this.oiVolRadio = oiVolRadio;
        }

        public void setOpenInterest(double openInterest) {
            this.openInterest = openInterest;
        }

        public void setOpenInterestAmount(double openInterestAmount) {
            this.openInterestAmount = openInterestAmount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Accepts null and empty strings alike, and overwrites any earlier value.
         */
        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setSymbolLogo(String symbolLogo) {
            this.symbolLogo = symbolLogo;
        }

        public void setVolUsd(double volUsd) {
            this.volUsd = volUsd;
        }
    }
}
