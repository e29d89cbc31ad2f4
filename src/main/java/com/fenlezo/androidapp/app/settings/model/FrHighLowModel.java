/*
 * Reply of the funding-rate high/low alarm list: a code and a list of DataBean alarms. Each alarm
 * keeps its id read-only, while side, interval, status and symbol have setters, so a screen can
 * change an alarm's fields in place.
 */
package com.fenlezo.androidapp.app.settings.model;

import java.util.List;

/**
 * The user's funding-rate high/low alarms (.../alarm/list?alarmType=5): one per side ("1" high,
 * "-1" low) with its interval, on/off status and comma-separated exchanges.
 */
public class FrHighLowModel {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String side;
        private String interval;
        /**
         * A primitive int, so an alarm without a status reads as 0.
         */
        private int status;
        /**
         * Exchanges are joined by commas in one string; splitting on ',' gives them one by one.
         */
        private String symbol;

        public String getId() {
            return id;
        }

        public String getSide() {
            return side;
        }

        public void setSide(String side) {
            this.side = side;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
