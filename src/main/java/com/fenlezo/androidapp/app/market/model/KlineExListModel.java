/*
 * Holds one per-exchange summary row of open interest, volume and their 24-hour change figures. It
 * has plain getters and setters, no derived values, and, unlike most models in this package, it
 * does not implement Serializable.
 */
package com.fenlezo.androidapp.app.market.model;


public class KlineExListModel {

    private String exchangeName;
    private String logo;
    private double oiH24Chain;
    private double oirate;
    /**
     * openInterest and volUsd are longs here, so they hold whole numbers only, while the ticker
     * models keep both as doubles. A fractional value cannot be stored in this class without a
     * cast that drops the fraction.
     */
    private long openInterest;
    private int pair;
    private double volH24Chain;
    private long volUsd;

    public String getExchangeName() {
        return exchangeName;
    }

    public String getLogo() {
        return logo;
    }

    public double getOiH24Chain() {
        return oiH24Chain;
    }

    public double getOirate() {
        return oirate;
    }

    public long getOpenInterest() {
        return openInterest;
    }

    public int getPair() {
        return pair;
    }

    public double getVolH24Chain() {
        return volH24Chain;
    }

    public long getVolUsd() {
        return volUsd;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOiH24Chain(double oiH24Chain) {
        this.oiH24Chain = oiH24Chain;
    }

    public void setOirate(double oirate) {
        this.oirate = oirate;
    }

    public void setOpenInterest(long openInterest) {
        this.openInterest = openInterest;
    }

    public void setPair(int pair) {
        this.pair = pair;
    }

    public void setVolH24Chain(double volH24Chain) {
        this.volH24Chain = volH24Chain;
    }

    public void setVolUsd(long volUsd) {
        this.volUsd = volUsd;
    }
}
