/*
 * Holds one websocket order-book message: a channel name, its parameters and an untyped list of
 * data entries.
 */
package com.fenlezo.androidapp.app.home.model;

import com.fenlezo.androidapp.app.market.model.WsRespondModel;

import java.util.List;

/**
 * 挂单 Data class
 */
public class WsOrderBookModel {

    private String channel;
    /**
     * The params field uses WsRespondModel.ParamsBean from the market package, so getParams and
     * setParams work with that class, not the ParamsBean nested below.
     */
    private WsRespondModel.ParamsBean params;
    /**
     * Entries are plain Object, so callers must check and cast each one themselves.
     */
    private List<Object> data;

    public String getChannel() {
        return channel;
    }

    public WsRespondModel.ParamsBean getParams() {
        return params;
    }

    /**
     * Carries channel, symbol and interval strings, each null until set.
     */
    public static class ParamsBean {

        private String channel;
        private String symbol;
        private String interval;

        public String getChannel() {
            return channel;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getInterval() {
            return interval;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setParams(WsRespondModel.ParamsBean params) {
        this.params = params;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public List<Object> getData() {
        return data;
    }
}
