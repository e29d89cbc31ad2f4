/*
 * Holds one dated point with a BTC price and a z-score, and keeps dateTime as an unparsed String.
 * The accessors for zScore are spelled getZscore and setZscore, with a lowercase s.
 */
package com.fenlezo.androidapp.app.market.model;

public class MarvListModel {
    private double btcPrice;
    private String dateTime;
    private double zScore;

    public double getBtcPrice() {
        return btcPrice;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getZscore() {
        return zScore;
    }

    public void setBtcPrice(double btcPrice) {
        this.btcPrice = btcPrice;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setZscore(double zScore) {
        this.zScore = zScore;
    }

}
