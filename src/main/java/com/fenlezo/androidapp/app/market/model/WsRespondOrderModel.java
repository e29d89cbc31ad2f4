/*
 * Has the same reply shape as WsRespondModel, except that data is a list of numbers rather than
 * strings. Channel, data and params are stored unchecked and stay null until set.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class WsRespondOrderModel {

    private String channel;
    /**
     * Elements may be any Number subtype, such as Integer or Double, so readers should convert
     * with doubleValue or longValue rather than cast.
     */
    private List<Number> data;
    private ParamsBean params;

    public String getChannel() {
        return channel;
    }

    public List<Number> getData() {
        return data;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(List<Number> data) {
        this.data = data;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Matches WsRespondModel.ParamsBean field for field, but it is a separate class; a change to
     * one is not reflected in the other.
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
