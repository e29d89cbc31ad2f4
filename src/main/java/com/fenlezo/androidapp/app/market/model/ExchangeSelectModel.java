/*
 * Holds one selectable exchange entry: its name, an int position and a show flag, each stored and
 * returned unchanged. position reads 0 and show reads false until set.
 */
package com.fenlezo.androidapp.app.market.model;

public class ExchangeSelectModel {
    private String exchange;
    private int position;
    private boolean show;

    public String getExchange() {
        return exchange;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShow() {
        return show;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
