/*
 * Holds one record of a price, a count, a creation time and an integer side, each stored and
 * returned unchanged; unlike AllMarketsModel, it is not Serializable.
 */
package com.fenlezo.androidapp.app.market.model;

public class BaseMarketModel {
    private double count;
    private long createTime;
    private double price;
    /**
     * An unset side reads as 0, the int default.
     */
    private int side;

    public double getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getPrice() {
        return price;
    }

    public int getSide() {
        return side;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSide(int side) {
        this.side = side;
    }
}
