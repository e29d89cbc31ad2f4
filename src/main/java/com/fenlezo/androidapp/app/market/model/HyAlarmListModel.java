package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the alarm list call: the user's whale alarms.
 */
public class HyAlarmListModel implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One alarm: id, symbol ("-1" = any) and threshold value (0 = none chosen).
     */
    public static class DataBean implements Serializable {
        private String id;
        private String symbol;
        private Integer value;

        public String getId() {
            return id;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }
    }
}
