/*
 * Holds one order book row that pairs a buy price and count with a sell price and count, plus two
 * depth bar values for each side. Every field is a double that defaults to 0.0 and is stored
 * without checks.
 */
package com.fenlezo.androidapp.app.market.model;

public class BaseOrderBookModel {
    /**
     * Background and bar values are stored as given with no scaling or bounding; a buyBar of 1.5
     * beside a buyBG of 1.0 is kept as is.
     */
    private double buyBG; //买深度进度条背景
    private double buyBar; //买深度进度条
    private double buyCount;
    private double buyPrice;

    private double sellBG;//卖深度进度条背景
    private double sellBar;//卖深度进度条
    private double sellCount;
    private double sellPrice;

    public double getBuyBG() {
        return buyBG;
    }

    public double getBuyBar() {
        return buyBar;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellBG() {
        return sellBG;
    }

    public double getSellBar() {
        return sellBar;
    }

    public double getSellCount() {
        return sellCount;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setBuyBG(double buyBG) {
        this.buyBG = buyBG;
    }

    public void setBuyBar(double buyBar) {
        this.buyBar = buyBar;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setSellBG(double sellBG) {
        this.sellBG = sellBG;
    }

    public void setSellBar(double sellBar) {
        this.sellBar = sellBar;
    }

    public void setSellCount(double sellCount) {
        this.sellCount = sellCount;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }
}
