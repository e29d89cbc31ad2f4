/*
 * Holds one market row of per-symbol figures as plain fields: a symbol, current price, market cap,
 * volume, open interest and funding averages, plus the same kinds of figures repeated for time
 * windows whose field names start with m5, m15, m30, h1, h4, h12 or h24. Each field has its own
 * getter and setter and nothing else. No method reads one field to compute another, so every
 * value, including totals that sit beside their long and short parts, is only what a caller last
 * set. Unset doubles read as 0.0 and an unset symbol reads as null. Extending ApiResult lets an
 * instance be passed wherever that type is expected.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

/**
 * Instances are mutable through every setter, so a row held by several lists or screens changes
 * for all of them at once when any one holder sets a field.
 */
public class CategoriesModel extends ApiResult {

    /**
     * The only non-numeric field; it stays null until setSymbol is called, so code that sorts,
     * groups or labels rows by it must handle null.
     */
    private String symbol;
    /**
     * A single volume figure with no window prefix; the windowed volume change fields beside it
     * are stored on their own and are never computed from it.
     */
    private double volUsd;
    /**
     * Volume change and its percent exist for h1, h4 and h24 only, with no h12 or minute entries,
     * so a window selector that offers h12 or m5 has no volume change field to read here.
     */
    private double h1VolChange;
    private double h1VolChangePercent;
    private double h4VolChange;
    private double h4VolChangePercent;
    private double h24VolChange;
    private double h24VolChangePercent;
    /**
     * Long volume, short volume and the Ls figure are kept for h1, h4, h12 and h24 here, and for
     * m5, m15 and m30 further down; each Ls is its own field and is never recomputed from the two
     * volume fields beside it.
     */
    private double h1LongVolUsd;
    private double h1ShortVolUsd;
    private double h1Ls;
    private double h4LongVolUsd;
    private double h4ShortVolUsd;
    private double h4Ls;
    private double h12LongVolUsd;
    private double h12ShortVolUsd;
    private double h12Ls;
    private double h24LongVolUsd;
    private double h24ShortVolUsd;
    private double h24Ls;
    /**
     * openInterest and openInterestAmount are two separate doubles with no link enforced between
     * them, as are the two Radio figures that follow; setting one leaves the other unchanged.
     */
    private double openInterest;
    private double openInterestAmount;
    private double oiVolRadio;
    private double oiMarketCapRadio;
    /**
     * Open interest change, its percent and the OiVolRadio change percent are held for h1, h4 and
     * h24; the minute-window open interest changes are declared later, and this group has no h12
     * entry.
     */
    private double h1OiChange;
    private double h1OiChangePercent;
    private double h1OiVolRadioChangePercent;
    private double h4OiChange;
    private double h4OiChangePercent;
    private double h4OiVolRadioChangePercent;
    private double h24OiChange;
    private double h24OiChangePercent;
    private double h24OiVolRadioChangePercent;
    /**
     * Liquidations come in long, short and total triples for h1, h12, h24 and, declared at the
     * end, h4. The total is its own field: setting h1 long to 300 and short to 200 leaves
     * h1LiquidationUsd at 0.0 if it was never set, not 500.
     */
    private double h1LongLiquidationUsd;
    private double h1ShortLiquidationUsd;
    private double h1LiquidationUsd;
    private double h12LongLiquidationUsd;
    private double h12ShortLiquidationUsd;
    private double h12LiquidationUsd;
    private double h24LongLiquidationUsd;
    private double h24ShortLiquidationUsd;
    private double h24LiquidationUsd;
    /**
     * Price change percents for h1, h12 and h24; the minute ones follow the minute block and h4 is
     * the last field, so all seven windows are covered but not in one place.
     */
    private double h1PriceChangePercent;
    private double h12PriceChangePercent;
    private double h24PriceChangePercent;
    /**
     * Top-level figures with no window prefix; avgFundingRateByOi and avgFundingRateByVol are two
     * independently set averages, and neither is derived here from the open interest or volume
     * fields.
     */
    private double price;
    private double avgFundingRateByOi;
    private double avgFundingRateByVol;
    private double marketCap;
    /**
     * Minute-window block mirroring the hour-window Ls and long/short volume fields, followed by
     * minute price change percents; each value still has to be set on its own.
     */
    private double m5Ls;
    private double m5LongVolUsd;
    private double m5ShortVolUsd;
    private double m15Ls;
    private double m15LongVolUsd;
    private double m15ShortVolUsd;
    private double m30Ls;
    private double m30LongVolUsd;
    private double m30ShortVolUsd;
    private double m5PriceChangePercent;
    private double m15PriceChangePercent;
    private double m30PriceChangePercent;
    /**
     * Minute-window open interest change and percent are stored as separate pairs, so a change of
     * 50 beside a percent of 2.5 is only as consistent as the two values a caller set.
     */
    private double m5OiChange;
    private double m15OiChange;
    private double m30OiChange;
    private double m5OiChangePercent;
    private double m15OiChangePercent;
    private double m30OiChangePercent;
    /**
     * The h4 liquidation triple and h4 price change percent are declared after the minute block,
     * away from the other h4 fields, but follow the same one-getter, one-setter pattern.
     */
    private double h4LongLiquidationUsd;
    private double h4ShortLiquidationUsd;
    private double h4LiquidationUsd;
    private double h4PriceChangePercent;

    /**
     * Getters return the stored double untouched; 0.0 can mean either a field never set or a real
     * zero, and the getter cannot tell the two apart.
     */
    public double getAvgFundingRateByOi() {
        return avgFundingRateByOi;
    }

    public double getAvgFundingRateByVol() {
        return avgFundingRateByVol;
    }

    /**
     * Returns the h12 total as set; it is not the sum of the h12 long and short liquidation
     * getters that follow, unless the caller set it that way.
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

    public double getH1PriceChangePercent() {
        return h1PriceChangePercent;
    }

    public double getH1ShortLiquidationUsd() {
        return h1ShortLiquidationUsd;
    }

    public double getH24LiquidationUsd() {
        return h24LiquidationUsd;
    }

    public double getH24LongLiquidationUsd() {
        return h24LongLiquidationUsd;
    }

    public double getH24PriceChangePercent() {
        return h24PriceChangePercent;
    }

    public double getH24ShortLiquidationUsd() {
        return h24ShortLiquidationUsd;
    }

    /**
     * The hour-window open interest getters return the plain change and its percent from separate
     * fields, so a display showing both reads two independent values.
     */
    public double getH1OiChange() {
        return h1OiChange;
    }

    public double getH1OiChangePercent() {
        return h1OiChangePercent;
    }

    public double getH4OiChange() {
        return h4OiChange;
    }

    public double getH4OiChangePercent() {
        return h4OiChangePercent;
    }

    public double getH24OiChange() {
        return h24OiChange;
    }

    public double getH24OiChangePercent() {
        return h24OiChangePercent;
    }

    /**
     * Setters store the argument as given, with no range or sign check, so negative changes, NaN
     * or infinity pass straight through to any later reader.
     */
    public void setH1OiChange(double h1OiChange) {
        this.h1OiChange = h1OiChange;
    }

    public void setH1OiChangePercent(double h1OiChangePercent) {
        this.h1OiChangePercent = h1OiChangePercent;
    }

    public void setH4OiChange(double h4OiChange) {
        this.h4OiChange = h4OiChange;
    }

    public void setH4OiChangePercent(double h4OiChangePercent) {
        this.h4OiChangePercent = h4OiChangePercent;
    }

    public void setH24OiChange(double h24OiChange) {
        this.h24OiChange = h24OiChange;
    }

    public void setH24OiChangePercent(double h24OiChangePercent) {
        this.h24OiChangePercent = h24OiChangePercent;
    }

    /**
     * Long volume getters for the hour windows; the matching short volume and Ls getters appear
     * further down rather than beside them.
     */
    public double getH1LongVolUsd() {
        return h1LongVolUsd;
    }

    public double getH4LongVolUsd() {
        return h4LongVolUsd;
    }

    public double getH12LongVolUsd() {
        return h12LongVolUsd;
    }

    public double getH24LongVolUsd() {
        return h24LongVolUsd;
    }

    /**
     * These three getters run h24, h4, h1, the reverse of the field order; they cover every window
     * that has an OiVolRadio change percent.
     */
    public double getH24OiVolRadioChangePercent() {
        return h24OiVolRadioChangePercent;
    }
    public double getH4OiVolRadioChangePercent() {
        return h4OiVolRadioChangePercent;
    }
    public double getH1OiVolRadioChangePercent() {
        return h1OiVolRadioChangePercent;
    }

    public void setH24OiVolRadioChangePercent(double h24OiVolRadioChangePercent) {
        this.h24OiVolRadioChangePercent = h24OiVolRadioChangePercent;
    }
    public void setH4OiVolRadioChangePercent(double h4OiVolRadioChangePercent) {
        this.h4OiVolRadioChangePercent = h4OiVolRadioChangePercent;
    }
    public void setH1OiVolRadioChangePercent(double h1OiVolRadioChangePercent) {
        this.h1OiVolRadioChangePercent = h1OiVolRadioChangePercent;
    }

    /**
     * Setting a long volume does not touch the matching short volume or Ls field; a caller
     * updating one side must set the others too if they need to agree.
     */
    public void setH1LongVolUsd(double h1LongVolUsd) {
        this.h1LongVolUsd = h1LongVolUsd;
    }

    public void setH4LongVolUsd(double h4LongVolUsd) {
        this.h4LongVolUsd = h4LongVolUsd;
    }

    public void setH12LongVolUsd(double h12LongVolUsd) {
        this.h12LongVolUsd = h12LongVolUsd;
    }

    public void setH24LongVolUsd(double h24LongVolUsd) {
        this.h24LongVolUsd = h24LongVolUsd;
    }

    /**
     * Minute-window volume getters; like the hour ones they only read back what the matching
     * setter stored.
     */
    public double getM15LongVolUsd() {
        return m15LongVolUsd;
    }

    public double getM15ShortVolUsd() {
        return m15ShortVolUsd;
    }

    public double getM30LongVolUsd() {
        return m30LongVolUsd;
    }

    public double getM30ShortVolUsd() {
        return m30ShortVolUsd;
    }

    public double getM5LongVolUsd() {
        return m5LongVolUsd;
    }

    public double getM5ShortVolUsd() {
        return m5ShortVolUsd;
    }

    /**
     * The minute Ls getters return their own stored values; none is worked out from the minute
     * long and short volumes.
     */
    public double getM15Ls() {
        return m15Ls;
    }

    public double getM15PriceChangePercent() {
        return m15PriceChangePercent;
    }

    public double getM30Ls() {
        return m30Ls;
    }

    public double getM30PriceChangePercent() {
        return m30PriceChangePercent;
    }

    public double getM5Ls() {
        return m5Ls;
    }

    public double getM5PriceChangePercent() {
        return m5PriceChangePercent;
    }

    /**
     * Minute-window setters for Ls, volumes and price change percents; each writes exactly one
     * field and leaves its siblings alone.
     */
    public void setM15Ls(double m15Ls) {
        this.m15Ls = m15Ls;
    }

    public void setM15LongVolUsd(double m15LongVolUsd) {
        this.m15LongVolUsd = m15LongVolUsd;
    }

    public void setM15ShortVolUsd(double m15ShortVolUsd) {
        this.m15ShortVolUsd = m15ShortVolUsd;
    }

    public void setM15PriceChangePercent(double m15PriceChangePercent) {
        this.m15PriceChangePercent = m15PriceChangePercent;
    }

    public void setM30Ls(double m30Ls) {
        this.m30Ls = m30Ls;
    }

    public void setM30LongVolUsd(double m30LongVolUsd) {
        this.m30LongVolUsd = m30LongVolUsd;
    }

    public void setM30ShortVolUsd(double m30ShortVolUsd) {
        this.m30ShortVolUsd = m30ShortVolUsd;
    }

    public void setM30PriceChangePercent(double m30PriceChangePercent) {
        this.m30PriceChangePercent = m30PriceChangePercent;
    }

    public void setM5Ls(double m5Ls) {
        this.m5Ls = m5Ls;
    }

    public void setM5LongVolUsd(double m5LongVolUsd) {
        this.m5LongVolUsd = m5LongVolUsd;
    }

    public void setM5ShortVolUsd(double m5ShortVolUsd) {
        this.m5ShortVolUsd = m5ShortVolUsd;
    }

    public void setM5PriceChangePercent(double m5PriceChangePercent) {
        this.m5PriceChangePercent = m5PriceChangePercent;
    }

    /**
     * Returns the same String reference that was stored, or null if setSymbol was never called.
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns the unprefixed volume, which is separate from every windowed long or short volume
     * field.
     */
    public double getVolUsd() {
        return volUsd;
    }

    public double getH1VolChange() {
        return h1VolChange;
    }

    public double getH1VolChangePercent() {
        return h1VolChangePercent;
    }

    public double getH4VolChange() {
        return h4VolChange;
    }

    public double getH4VolChangePercent() {
        return h4VolChangePercent;
    }

    public double getH24VolChange() {
        return h24VolChange;
    }

    public double getH24VolChangePercent() {
        return h24VolChangePercent;
    }

    /**
     * The short volume and Ls getters for h1, h4, h12 and h24 complete the long volume getters
     * declared earlier.
     */
    public double getH1ShortVolUsd() {
        return h1ShortVolUsd;
    }

    public double getH1Ls() {
        return h1Ls;
    }

    public double getH4ShortVolUsd() {
        return h4ShortVolUsd;
    }

    public double getH4Ls() {
        return h4Ls;
    }

    public double getH12ShortVolUsd() {
        return h12ShortVolUsd;
    }

    public double getH12Ls() {
        return h12Ls;
    }

    public double getH24ShortVolUsd() {
        return h24ShortVolUsd;
    }

    public double getH24Ls() {
        return h24Ls;
    }

    /**
     * Open interest getters read two independent fields; openInterestAmount is not derived from
     * openInterest and price here.
     */
    public double getOpenInterest() {
        return openInterest;
    }

    public double getOpenInterestAmount() {
        return openInterestAmount;
    }

    public double getOiVolRadio() {
        return oiVolRadio;
    }

    public double getOiMarketCapRadio() {
        return oiMarketCapRadio;
    }

    /**
     * price and marketCap are read as stored; no method relates them to each other or to the open
     * interest figures.
     */
    public double getPrice() {
        return price;
    }

    public double getMarketCap() {
        return marketCap;
    }

    /**
     * Stores the reference as given, null included, with no trimming or case change.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Setters for the unprefixed volume and the h1, h4 and h24 volume changes; a change and its
     * percent must be set with two separate calls.
     */
    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    public void setH1VolChange(double h1VolChange) {
        this.h1VolChange = h1VolChange;
    }

    public void setH1VolChangePercent(double h1VolChangePercent) {
        this.h1VolChangePercent = h1VolChangePercent;
    }

    public void setH4VolChange(double h4VolChange) {
        this.h4VolChange = h4VolChange;
    }

    public void setH4VolChangePercent(double h4VolChangePercent) {
        this.h4VolChangePercent = h4VolChangePercent;
    }

    public void setH24VolChange(double h24VolChange) {
        this.h24VolChange = h24VolChange;
    }

    public void setH24VolChangePercent(double h24VolChangePercent) {
        this.h24VolChangePercent = h24VolChangePercent;
    }

    public void setH1ShortVolUsd(double h1ShortVolUsd) {
        this.h1ShortVolUsd = h1ShortVolUsd;
    }

    public void setH1Ls(double h1Ls) {
        this.h1Ls = h1Ls;
    }

    public void setH4ShortVolUsd(double h4ShortVolUsd) {
        this.h4ShortVolUsd = h4ShortVolUsd;
    }

    public void setH4Ls(double h4Ls) {
        this.h4Ls = h4Ls;
    }

    public void setH12ShortVolUsd(double h12ShortVolUsd) {
        this.h12ShortVolUsd = h12ShortVolUsd;
    }

    public void setH12Ls(double h12Ls) {
        this.h12Ls = h12Ls;
    }

    public void setH24ShortVolUsd(double h24ShortVolUsd) {
        this.h24ShortVolUsd = h24ShortVolUsd;
    }

    public void setH24Ls(double h24Ls) {
        this.h24Ls = h24Ls;
    }

    /**
     * Sets open interest only; openInterestAmount and the Radio figures keep their earlier values
     * until their own setters run.
     */
    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOpenInterestAmount(double openInterestAmount) {
        this.openInterestAmount = openInterestAmount;
    }

    public void setOiVolRadio(double oiVolRadio) {
        this.oiVolRadio = oiVolRadio;
    }

    public void setOiMarketCapRadio(double oiMarketCapRadio) {
        this.oiMarketCapRadio = oiMarketCapRadio;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMarketCap(double marketCap) {
        this.marketCap = marketCap;
    }

    /**
     * The two funding averages are set independently; updating one never alters the other.
     */
    public void setAvgFundingRateByOi(double avgFundingRateByOi) {
        this.avgFundingRateByOi = avgFundingRateByOi;
    }

    public void setAvgFundingRateByVol(double avgFundingRateByVol) {
        this.avgFundingRateByVol = avgFundingRateByVol;
    }

    /**
     * Setting the h12 total does not change the long or short parts, and setting those parts does
     * not update the total.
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

    public void setH1PriceChangePercent(double h1PriceChangePercent) {
        this.h1PriceChangePercent = h1PriceChangePercent;
    }

    public void setH1ShortLiquidationUsd(double h1ShortLiquidationUsd) {
        this.h1ShortLiquidationUsd = h1ShortLiquidationUsd;
    }

    public void setH24LiquidationUsd(double h24LiquidationUsd) {
        this.h24LiquidationUsd = h24LiquidationUsd;
    }

    public void setH24LongLiquidationUsd(double h24LongLiquidationUsd) {
        this.h24LongLiquidationUsd = h24LongLiquidationUsd;
    }

    public void setH24PriceChangePercent(double h24PriceChangePercent) {
        this.h24PriceChangePercent = h24PriceChangePercent;
    }

    public void setH24ShortLiquidationUsd(double h24ShortLiquidationUsd) {
        this.h24ShortLiquidationUsd = h24ShortLiquidationUsd;
    }

    /**
     * Minute open interest setters; there is no h12 counterpart in this group, matching the
     * hour-window setters above.
     */
    public void setM5OiChange(double m5OiChange) {
        this.m5OiChange = m5OiChange;
    }

    public void setM15OiChange(double m15OiChange) {
        this.m15OiChange = m15OiChange;
    }

    public void setM30OiChange(double m30OiChange) {
        this.m30OiChange = m30OiChange;
    }

    public void setM5OiChangePercent(double m5OiChangePercent) {
        this.m5OiChangePercent = m5OiChangePercent;
    }

    public void setM15OiChangePercent(double m15OiChangePercent) {
        this.m15OiChangePercent = m15OiChangePercent;
    }

    public void setM30OiChangePercent(double m30OiChangePercent) {
        this.m30OiChangePercent = m30OiChangePercent;
    }

    /**
     * Minute open interest getters return the change and its percent from separate fields, read
     * back exactly as set.
     */
    public double getM5OiChange() {
        return m5OiChange;
    }

    public double getM15OiChange() {
        return m15OiChange;
    }

    public double getM30OiChange() {
        return m30OiChange;
    }
    public double getM5OiChangePercent() {
        return m5OiChangePercent;
    }

    public double getM15OiChangePercent() {
        return m15OiChangePercent;
    }

    public double getM30OiChangePercent() {
        return m30OiChangePercent;
    }
    /**
     * h4 liquidation getters, paired with the h1, h12 and h24 ones earlier; the total is read from
     * its own field, not summed.
     */
    public double getH4LongLiquidationUsd() {
        return h4LongLiquidationUsd;
    }

    public double getH4ShortLiquidationUsd() {
        return h4ShortLiquidationUsd;
    }

    public double getH4LiquidationUsd() {
        return h4LiquidationUsd;
    }

    public double getH4PriceChangePercent() {
        return h4PriceChangePercent;
    }

    /**
     * h4 setters, each writing exactly one field; keeping the long, short and total values
     * consistent is left to the caller.
     */
    public void setH4LongLiquidationUsd(double h4LongLiquidationUsd) {
        this.h4LongLiquidationUsd = h4LongLiquidationUsd;
    }

    public void setH4ShortLiquidationUsd(double h4ShortLiquidationUsd) {
        this.h4ShortLiquidationUsd = h4ShortLiquidationUsd;
    }

    public void setH4LiquidationUsd(double h4LiquidationUsd) {
        this.h4LiquidationUsd = h4LiquidationUsd;
    }

    public void setH4PriceChangePercent(double h4PriceChangePercent) {
        this.h4PriceChangePercent = h4PriceChangePercent;
    }
}
