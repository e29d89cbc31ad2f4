/*
 * Holds one flow snapshot: top-level change figures and two date strings, plus a list of per-fund
 * ListBean rows. It extends ApiResult, so whatever that base carries travels alongside these
 * fields. No member computes anything. Each getter returns what its setter last stored, or the
 * field default if nothing was set.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

public class EtfFlowModel extends ApiResult {

    /**
     * Primitive, so an unset value reads as 0.0 and cannot be told apart from a real zero change.
     */
    private double change;
    private double changeUsd;
    private String date;
    private String lastDate;
    /**
     * Null when never set, and getList hands back this same reference rather than a copy, so
     * callers must null-check before iterating and any change they make to the list shows up here.
     */
    private List<ListBean> list;

    public double getChange() {
        return change;
    }

    public double getChangeUsd() {
        return changeUsd;
    }

    public String getDate() {
        return date;
    }

    public String getLastDate() {
        return lastDate;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setChangeUsd(double changeUsd) {
        this.changeUsd = changeUsd;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * change and changeUsd are boxed Double and may be null, unlike the primitive last and
         * total fields below, which default to 0.0. Unboxing a null, as in double d =
         * bean.getChange(), throws NullPointerException.
         */
        private Double change;
        private Double changeUsd;
        private double lastChange;
        private double lastChangeUsd;
        private String name;
        private String ticker;
        private double totalChange;
        private double totalChangeUsd;

        public Double getChange() {
            return change;
        }

        public Double getChangeUsd() {
            return changeUsd;
        }

        public double getLastChange() {
            return lastChange;
        }

        public double getLastChangeUsd() {
            return lastChangeUsd;
        }

        public String getName() {
            return name;
        }

        public String getTicker() {
            return ticker;
        }

        public double getTotalChange() {
            return totalChange;
        }

        public double getTotalChangeUsd() {
            return totalChangeUsd;
        }

        public void setChange(Double change) {
            this.change = change;
        }

        public void setChangeUsd(Double changeUsd) {
            this.changeUsd = changeUsd;
        }

        public void setLastChange(double lastChange) {
            this.lastChange = lastChange;
        }

        public void setLastChangeUsd(double lastChangeUsd) {
            this.lastChangeUsd = lastChangeUsd;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTotalChange(double totalChange) {
            this.totalChange = totalChange;
        }

        public void setTotalChangeUsd(double totalChangeUsd) {
            this.totalChangeUsd = totalChangeUsd;
        }
    }
}
