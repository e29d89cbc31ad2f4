/*
 * Serializable bean for liquidation chart data. It holds a totals row (buy and sell USD volume,
 * price, turnover count, creation time) and a list of per-exchange breakdowns in the nested
 * ListBean. The top-level volumes are boxed Double and may be null, while the per-exchange volumes
 * are primitives that default to 0.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class DataLiquidationChartModel implements Serializable {

    /**
     * Boxed, so a missing value stays null. Unboxing it into a double, as in getBuyVolUsd() + 1,
     * throws a NullPointerException.
     */
    private Double buyVolUsd;
    private long createTime;
    private double price;

    private Double sellVolUsd;
    private int turnoverNumber;
    /**
     * The list may be null when no value was set, and the setter keeps the caller's list instance.
     */
    private List<ListBean> list;

    public Double getBuyVolUsd() {
        return buyVolUsd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public double getPrice() {
        return price;
    }

    public Double getSellVolUsd() {
        return sellVolUsd;
    }

    public int getTurnoverNumber() {
        return turnoverNumber;
    }

    public void setBuyVolUsd(Double buyVolUsd) {
        this.buyVolUsd = buyVolUsd;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSellVolUsd(Double sellVolUsd) {
        this.sellVolUsd = sellVolUsd;
    }

    public void setTurnoverNumber(int turnoverNumber) {
        this.turnoverNumber = turnoverNumber;
    }

    /**
     * One exchange's share of the totals, named by exchangeName. Its primitive fields read 0 when
     * missing, so a zero volume and a missing one look the same.
     */
    public static class ListBean implements Serializable {

        private double buyVolUsd;
        private String exchangeName;
        private double sellVolUsd;
        private int turnoverNumber;

        public double getBuyVolUsd() {
            return buyVolUsd;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getSellVolUsd() {
            return sellVolUsd;
        }

        public int getTurnoverNumber() {
            return turnoverNumber;
        }

        public void setBuyVolUsd(double buyVolUsd) {
            this.buyVolUsd = buyVolUsd;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setSellVolUsd(double sellVolUsd) {
            this.sellVolUsd = sellVolUsd;
        }

        public void setTurnoverNumber(int turnoverNumber) {
            this.turnoverNumber = turnoverNumber;
        }
    }
}
