/*
 * Carries three strings (channel, interval and symbol) through plain getters and setters. Nothing
 * checks or combines them, and each is null until set.
 */
package com.fenlezo.androidapp.app.market.model;

public class NewSendModel {

    private String channel;
    private String interval;
    private String symbol;
    public String getChannel() {
        return channel;
    }

    public String getInterval() {
        return interval;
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

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


}
