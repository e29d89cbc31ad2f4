/*
 * Holds a reply made of a channel, a list of string data items and a ParamsBean with channel,
 * interval, listener id and symbol. Every field is plain and unchecked, so any field that is not
 * set stays null.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsRespondModel {

    private String channel;
    /**
     * Items are kept as raw strings; any parsing of their content happens outside this class.
     */
    private List<String> data;
    private ParamsBean params;

    public String getChannel() {
        return channel;
    }

    public List<String> getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Has the same four fields as WsRespondOrderModel.ParamsBean but is a separate class, so an
     * instance of one cannot be assigned to the other.
     */
    public static class ParamsBean {

        private String channel;
        private String interval;
        private String listenerGuid;
        private String symbol;

        public String getChannel() {
            return channel;
        }

        public String getInterval() {
            return interval;
        }

        public String getListenerGuid() {
            return listenerGuid;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public void setListenerGuid(String listenerGuid) {
            this.listenerGuid = listenerGuid;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
