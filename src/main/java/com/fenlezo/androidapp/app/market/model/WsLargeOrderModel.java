/*
 * Carries a topic string with a list of order records, each giving an exchange name, a market
 * flag, price, size, symbol and a time string. Both classes implement Serializable, so an instance
 * can be written with Java object serialization. This works only as long as the List stored in
 * data is itself serializable, such as an ArrayList.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;
import java.util.List;

public class WsLargeOrderModel implements Serializable {

    private String topic;
    /**
     * Null until setData is called, so an empty list and a missing list are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getTopic() {
        return topic;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public static class DataBean implements Serializable {
        private String exName;
        private boolean market;
        private double price;
        private double size;
        private String symbol;
        /**
         * Kept as text, so any date or number parsing falls to the caller.
         */
        private String time;

        public String getExName() {
            return exName;
        }

        public double getPrice() {
            return price;
        }

        public double getSize() {
            return size;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTime() {
            return time;
        }

        /**
         * This boolean getter uses the is-prefix bean naming instead of get.
         */
        public boolean isMarket() {
            return market;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }

        public void setMarket(boolean market) {
            this.market = market;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSize(double size) {
            this.size = size;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
