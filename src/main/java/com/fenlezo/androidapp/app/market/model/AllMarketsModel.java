/*
 * Stores one market row as plain fields: a coin's price, open interest, funding rates and figures
 * for 5, 15 and 30 minutes and 1, 4, 12 and 24 hours, plus two nested descriptor beans. No method
 * computes, checks or converts anything. Every getter returns its field and every setter
 * overwrites it, so values are exactly what the filler put in. It extends ApiResult and implements
 * Serializable, as do both nested classes, so an instance can be written whole by Java
 * serialization provided the runtime class of the ticks list is serializable.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping any field, here or in the nested beans, changes that value, and copies serialized
 * earlier then fail to deserialize with InvalidClassException.
 */
public class AllMarketsModel extends ApiResult implements Serializable {

    /**
     * Carries no window prefix, unlike the h1 to h24 and m5 to m30 fields, and nothing here
     * relates it to them; it is not derived from, for example, h24PriceChangePercent.
     */
    private double priceChangePercent;// 价格涨幅 percentage  %
    /**
     * openInterestAmount and openInterest are set separately, and nothing keeps them consistent
     * with each other or with price; changing price never updates either.
     */
    private double openInterestAmount; // OI amount
    private double openInterest; // OI.
    /**
     * A plain double with no rounding applied; nothing here reads InstrumentBean, so formatting it
     * to a pricePrecision is left to callers.
     */
    private double price; // 实时价格

    //哪个交易所
    private String exchangeLogo;

    //=============币种信息==========
    private double h1Ls;       //多空比 1小时
    /**
     * The h1, h4 and h24 blocks each hold the same twelve kinds of value, while the h12 block
     * further down has only seven. The OI change and volume change figures therefore exist for 1,
     * 4 and 24 hours but not for 12.
     */
    private double h1LongVolUsd;       //做多交易量(U) 1小时
    /**
     * h1Ls is stored, not computed: with h1LongVolUsd at 600 and h1ShortVolUsd at 400, nothing
     * here produces 1.5. The ratio is whatever was last set, and the same holds in every window.
     */
    private double h1ShortVolUsd;       //做空交易量(U) 1小时
    private double h1PriceChangePercent;        //价格涨幅 1小时
    private double h1OiChangePercent;       //持仓量涨幅 1小时
    /**
     * The total and its short and long parts are three independent fields. A short part of 300 and
     * a long part of 200 do not make the total read 500 unless it was set that way, and the same
     * is true in the 4, 12 and 24 hour blocks.
     */
    private double h1LiquidationUsd;    //爆仓 1小时（单位是U）
    private double h1ShortLiquidationUsd;  //空单爆仓 1小时
    private double h1LongLiquidationUsd;  //多单爆仓 1小时
    /**
     * h1OiChange and h1OiChangePercent are separate fields with no link between them. A caller
     * that updates one must update the other itself if the two should agree.
     */
    private double h1OiChange;          //持仓量变化 1小时
    private double h1VolChange;         //交易量变化 1小时
    private double h1OiVolRadioChangePercent;         //持仓量/交易量 涨幅 1小时
    private double h1VolChangePercent;  //成交量涨跌 1小时

    private double h4Ls;       //多空比 4小时
    private double h4LongVolUsd;       //做多交易量(U) 4小时
    private double h4ShortVolUsd;       //做空交易量(U) 4小时
    private double h4PriceChangePercent;        //价格涨幅 4小时
    private double h4OiChangePercent;       //持仓量涨幅 4小时
    private double h4LiquidationUsd;    //爆仓 4小时（单位是U）
    private double h4ShortLiquidationUsd;  //空单爆仓 4小时
    private double h4LongLiquidationUsd;  //多单爆仓 4小时
    private double h4OiChange;          //持仓量变化 4小时
    private double h4VolChange;         //交易量变化 4小时
    private double h4OiVolRadioChangePercent;         //持仓量/交易量 涨幅 4小时
    private double h4VolChangePercent;  //成交量涨跌 4小时

    /**
     * Only seven 12-hour fields exist, with no 12-hour OI change, volume change or OI/volume
     * figures and no getters for them. Code that walks every window for those figures has to leave
     * 12 hours out.
     */
    private double h12Ls;       //多空比 12小时
    private double h12LongVolUsd;       //做多交易量(U) 12小时
    private double h12ShortVolUsd;       //做空交易量(U) 12小时
    private double h12PriceChangePercent;        //价格涨幅 12小时
    private double h12LiquidationUsd;    //爆仓 12小时（单位是U）
    private double h12ShortLiquidationUsd;  //空单爆仓 12小时
    private double h12LongLiquidationUsd;  //多单爆仓 12小时

    /**
     * The 24-hour block matches the 1-hour block field for field. Adding a figure to one window
     * means adding a field, getter and setter to each window if the blocks are to stay alike.
     */
    private double h24Ls;       //多空比 1天
    private double h24LongVolUsd;       //做多交易量(U) 1天
    private double h24ShortVolUsd;       //做空交易量(U) 1天
    private double h24PriceChangePercent;        //价格涨幅 1天
    private double h24OiChangePercent;       //持仓量涨幅 1天
    private double h24LiquidationUsd;    //爆仓 1天（单位是U）
    private double h24ShortLiquidationUsd;  //空单爆仓 1天
    private double h24LongLiquidationUsd;  //多单爆仓 1天
    private double h24OiChange;          //持仓量变化 1天
    private double h24VolChange;         //交易量变化 1天
    private double h24OiVolRadioChangePercent;         //持仓量/交易量 涨幅 1天
    private double h24VolChangePercent;  //成交量涨跌 1天
    /**
     * The sub-hour windows carry fewer figures: long and short volume here, plus the long/short
     * ratio, price change, OI change and OI change percent below, but no liquidation or volume
     * change fields.
     */
    private double m30ShortVolUsd;
    private double m30LongVolUsd;
    private double m15ShortVolUsd;
    private double m15LongVolUsd;
    private double m5ShortVolUsd;
    private double m5LongVolUsd;

    /**
     * symbol and symbolLogo start as null, as do exchangeLogo, instrument, kLink and ticks. A row
     * that was never filled returns null for these and 0.0, 0 or false for the primitive fields.
     */
    private String symbol;      //币种名称
    private String symbolLogo;      //币种 logo
    /**
     * marketCap sits beside oiMarketCapRadio and openInterestAmount, but nothing here divides one
     * by another; changing marketCap leaves the ratio as it was.
     */
    private double marketCap;
    private double m30Ls; //半小时多空比
    private double m15Ls; //15分钟多空比
    private double m5Ls; //5分多空比

    private double m30PriceChangePercent;
    private double m30OiChange;
    private double m30OiChangePercent;

    private double m15PriceChangePercent;
    private double m15OiChange;
    private double m15OiChangePercent;

    private double m5PriceChangePercent;
    private double m5OiChange;
    private double m5OiChangePercent;
    /**
     * volUsd and oiVolRadio are likewise independent. Setting volUsd to 2,000 with
     * openInterestAmount at 1,000 does not make oiVolRadio 0.5 or 2; it keeps its last set value,
     * 0.0 by default.
     */
    private double volUsd;
    private double oiVolRadio;
    private double oiMarketCapRadio;

    /**
     * Both averages are stored as received, and neither is recomputed from the OI or volume fields
     * of this object.
     */
    private double avgFundingRateByOi;   //资金费率 按持仓量
    private double avgFundingRateByVol; //资金费率 按交易量
    /**
     * instrument and kLink are separate nested beans whose exName, instrumentId, baseAsset,
     * quoteAsset and type fields are never kept in step with each other or with exchangeLogo.
     */
    private InstrumentBean instrument;
    private KLinkBean kLink;
    /**
     * state and compare are plain values stored as received. Their defaults are false and 0, so an
     * unset row cannot be told apart from one explicitly set to those values.
     */
    private boolean state;
    /**
     * Holds the list reference itself. Serializing the outer object works only if the list's
     * runtime class is serializable, and a null list is written as null.
     */
    private List<String> ticks;
    private int compare;


    /**
     * Each getter returns its field directly with no null or range handling. NaN, infinite or
     * negative doubles pass through unchanged, and an unset numeric field reads as 0.0.
     */
    public double getAvgFundingRateByOi() {
        return avgFundingRateByOi;
    }

    public double getAvgFundingRateByVol() {
        return avgFundingRateByVol;
    }

    public int getCompare() {
        return compare;
    }

    public String getExchangeLogo() {
        return exchangeLogo;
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

    public double getH1ShortVolUsd() {
        return h1ShortVolUsd;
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

    public double getH24Ls() {
        return h24Ls;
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

    public double getH4LongVolUsd() {
        return h4LongVolUsd;
    }

    public double getH4Ls() {
        return h4Ls;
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

    public double getH4ShortVolUsd() {
        return h4ShortVolUsd;
    }

    public double getH4VolChange() {
        return h4VolChange;
    }

    public double getH4VolChangePercent() {
        return h4VolChangePercent;
    }

    /**
     * Returns the stored bean or null, so callers must check for null before calling getExName or
     * getPricePrecision on the result.
     */
    public InstrumentBean getInstrument() {
        return instrument;
    }

    public double getM15LongVolUsd() {
        return m15LongVolUsd;
    }

    public double getM15Ls() {
        return m15Ls;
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

    public double getM30LongVolUsd() {
        return m30LongVolUsd;
    }

    public double getM30Ls() {
        return m30Ls;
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

    public double getM5LongVolUsd() {
        return m5LongVolUsd;
    }

    public double getM5Ls() {
        return m5Ls;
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

    public double getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    /**
     * Returns the stored list object, not a copy, so adding to or clearing the result changes this
     * model's ticks. It returns null if setTicks was never called.
     */
    public List<String> getTicks() {
        return ticks;
    }

    public double getVolUsd() {
        return volUsd;
    }

    /**
     * Returns null if no kLink was ever set, so callers must check before reading its fields.
     */
    public KLinkBean getkLink() {
        return kLink;
    }

    public boolean isState() {
        return state;
    }

    /**
     * Setters assign with no checks, so any double, NaN included, is accepted. No setter updates a
     * related field; setting a long volume, for example, leaves the matching long/short ratio
     * untouched.
     */
    public void setAvgFundingRateByOi(double avgFundingRateByOi) {
        this.avgFundingRateByOi = avgFundingRateByOi;
    }

    public void setAvgFundingRateByVol(double avgFundingRateByVol) {
        this.avgFundingRateByVol = avgFundingRateByVol;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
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

    public void setH1ShortVolUsd(double h1ShortVolUsd) {
        this.h1ShortVolUsd = h1ShortVolUsd;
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

    public void setH24Ls(double h24Ls) {
        this.h24Ls = h24Ls;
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

    public void setH4LongVolUsd(double h4LongVolUsd) {
        this.h4LongVolUsd = h4LongVolUsd;
    }

    public void setH4Ls(double h4Ls) {
        this.h4Ls = h4Ls;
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

    public void setH4ShortVolUsd(double h4ShortVolUsd) {
        this.h4ShortVolUsd = h4ShortVolUsd;
    }

    public void setH4VolChange(double h4VolChange) {
        this.h4VolChange = h4VolChange;
    }

    public void setH4VolChangePercent(double h4VolChangePercent) {
        this.h4VolChangePercent = h4VolChangePercent;
    }

    /**
     * Stores the caller's bean by reference, so later changes made through that reference are
     * visible from this model.
     */
    public void setInstrument(InstrumentBean instrument) {
        this.instrument = instrument;
    }

    public void setM15LongVolUsd(double m15LongVolUsd) {
        this.m15LongVolUsd = m15LongVolUsd;
    }

    public void setM15Ls(double m15Ls) {
        this.m15Ls = m15Ls;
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

    public void setM30LongVolUsd(double m30LongVolUsd) {
        this.m30LongVolUsd = m30LongVolUsd;
    }

    public void setM30Ls(double m30Ls) {
        this.m30Ls = m30Ls;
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

    public void setM5LongVolUsd(double m5LongVolUsd) {
        this.m5LongVolUsd = m5LongVolUsd;
    }

    public void setM5Ls(double m5Ls) {
        this.m5Ls = m5Ls;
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

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    /**
     * Keeps the caller's list by reference, so a later change to that list, or to the one returned
     * by getTicks, alters this model. Passing null clears it.
     */
    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    /**
     * Stores the reference as given; null is accepted and then returned by getkLink.
     */
    public void setkLink(KLinkBean kLink) {
        this.kLink = kLink;
    }

    /**
     * Being static, it holds no reference to an AllMarketsModel and can be created on its own. It
     * implements Serializable because the outer class keeps it in a non-transient field; otherwise
     * writing the outer object would throw NotSerializableException.
     */
    public static class InstrumentBean implements Serializable {

        private String instrumentId;
        /**
         * exLogo and exName here are separate from the outer exchangeLogo and from KLinkBean's
         * exName, and nothing copies values between them.
         */
        private String exLogo;
        private String exName;
        private String name;
        private String type;
        private String baseAsset;
        private String quoteAsset;
        /**
         * pricePrecision and priceTick are independent: a tick of 0.01 with a precision of 4 is
         * accepted, since nothing checks that they agree.
         */
        private int pricePrecision;
        private double priceTick;

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getExLogo() {
            return exLogo;
        }

        public String getExName() {
            return exName;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public String getName() {
            return name;
        }

        public int getPricePrecision() {
            return pricePrecision;
        }

        public double getPriceTick() {
            return priceTick;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }

        public String getType() {
            return type;
        }

        public void setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
        }

        public void setExLogo(String exLogo) {
            this.exLogo = exLogo;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPricePrecision(int pricePrecision) {
            this.pricePrecision = pricePrecision;
        }

        public void setPriceTick(double priceTick) {
            this.priceTick = priceTick;
        }

        public void setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static and Serializable for the same reason as InstrumentBean. It repeats five of that
     * class's field names but is a distinct type, so values are not shared between the two beans.
     */
    public static class KLinkBean implements Serializable {

        private String baseAsset;
        /**
         * Stored as given; nothing checks it against baseAsset or quoteAsset.
         */
        private String contractValCurrency;
        private String exName;
        private String instrumentId;
        private String quoteAsset;
        private String type;

        public String getBaseAsset() {
            return baseAsset;
        }

        public String getContractValCurrency() {
            return contractValCurrency;
        }

        public String getExName() {
            return exName;
        }

        public String getInstrumentId() {
            return instrumentId;
        }

        public String getQuoteAsset() {
            return quoteAsset;
        }

        public String getType() {
            return type;
        }

        public void setBaseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
        }

        public void setContractValCurrency(String contractValCurrency) {
            this.contractValCurrency = contractValCurrency;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }

        public void setQuoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
