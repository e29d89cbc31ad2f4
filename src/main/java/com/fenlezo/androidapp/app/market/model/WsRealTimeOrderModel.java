/*
 * Holds a topic string and a DataBean with buy and sell sides, each a map from a string key to a
 * list of numeric rows. Both classes implement Serializable, so the pair can be serialized
 * together.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class WsRealTimeOrderModel implements Serializable {

    private DataBean data;
    private String topic;

    public DataBean getData() {
        return data;
    }

    public String getTopic() {
        return topic;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public static class DataBean implements Serializable {

        /**
         * Each map value is a list of rows, and each row is a list of Doubles; nothing here fixes
         * the row length.
         */
        private HashMap<String, List<List<Double>>> buy;
        private HashMap<String, List<List<Double>>> sell;

        public HashMap<String, List<List<Double>>> getBuy() {
            return buy;
        }

        public HashMap<String, List<List<Double>>> getSell() {
            return sell;
        }

        public void setBuy(HashMap<String, List<List<Double>>> buy) {
            this.buy = buy;
        }

        public void setSell(HashMap<String, List<List<Double>>> sell) {
            this.sell = sell;
        }
    }
}
