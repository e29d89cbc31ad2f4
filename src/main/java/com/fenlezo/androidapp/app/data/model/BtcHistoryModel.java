/*
 * Carries one period's price and trade summary: open, high, low and last prices, the price change,
 * buy and sell quantities, and the year, quarter, month and week the row belongs to. It is a plain
 * bean with no logic, and every getter returns its stored field unchanged.
 */
package com.fenlezo.androidapp.app.data.model;

/**
 * Not Serializable, unlike most models in this package, so it cannot be put into an Intent or
 * Bundle as a Serializable extra.
 */
public class BtcHistoryModel {

    //买入数量
    private int buyQty;
    //创建时间
    private long createTime;
    //最高价
    private double highPrice;
    //最后一次价格
    private double lastPrice;
    //最低价
    private double lowPrice;
    //月份
    private int month;
    //开盘价
    private double openPrice;
    //价格变动
    private double priceChange;
    //价格变动百分比
    private String priceChangePercent;
    //季度
    private int quarterly;
    //卖出数量
    private int sellQty;
    //标题
    private String title;
    //周
    private int week;
    //年份
    private int year;

    public int getBuyQty() {
        return buyQty;
    }

    /**
     * createTime is a long, unlike the String timestamps in the other models here, so callers must
     * format it themselves.
     */
    public long getCreateTime() {
        return createTime;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public int getMonth() {
        return month;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    /**
     * priceChange is a double, but getPriceChangePercent returns a String. The percentage
     * therefore arrives as text and is not recomputed from the prices here.
     */
    public double getPriceChange() {
        return priceChange;
    }

    public String getPriceChangePercent() {
        return priceChangePercent;
    }

    /**
     * The period fields are ints that default to 0 when no value is set, so a real 0 cannot be
     * told apart from a missing value.
     */
    public int getQuarterly() {
        return quarterly;
    }

    public int getSellQty() {
        return sellQty;
    }

    public String getTitle() {
        return title;
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    /**
     * Quantities are ints, so a value set here keeps no fractional part.
     */
    public void setBuyQty(int buyQty) {
        this.buyQty = buyQty;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public void setPriceChange(double priceChange) {
        this.priceChange = priceChange;
    }

    public void setPriceChangePercent(String priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setQuarterly(int quarterly) {
        this.quarterly = quarterly;
    }

    public void setSellQty(int sellQty) {
        this.sellQty = sellQty;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }


}
