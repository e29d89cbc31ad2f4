/*
 * Holds one instrument's quote row: a price, a value, a priceChangePercent and seven changePercent
 * fields suffixed 5m through 24h, plus the symbol, instrumentId and ex strings. It is a mutable
 * bean with no logic. Each setter stores its argument as given and each getter returns it
 * unchanged, so no field is checked, rounded or derived from another.
 */
package com.fenlezo.androidapp.app.home.model;

public class AccountModel {
    /**
     * The seven changePercent fields are independent of each other and of price, so a caller that
     * updates price must set them as well. An unset numeric field reads as 0.0, which looks the
     * same as a real zero change.
     */
    private double changePercent12h;
    private double changePercent15m;
    private double changePercent1h;
    private double changePercent24h;
    private double changePercent30m;
    private double changePercent4h;
    private double changePercent5m;
    /**
     * Unset String fields (ex, instrumentId, symbol) read as null, so code that formats them must
     * guard for that.
     */
    private String ex;
    private String instrumentId;
    private double price;
    private double priceChangePercent;
    private String symbol;
    private double value;

    public double getChangePercent12h() {
        return changePercent12h;
    }

    public double getChangePercent15m() {
        return changePercent15m;
    }

    public double getChangePercent1h() {
        return changePercent1h;
    }

    public double getChangePercent24h() {
        return changePercent24h;
    }

    public double getChangePercent30m() {
        return changePercent30m;
    }

    public double getChangePercent4h() {
        return changePercent4h;
    }

    public double getChangePercent5m() {
        return changePercent5m;
    }

    public String getEx() {
        return ex;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceChangePercent() {
        return priceChangePercent;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getValue() {
        return value;
    }

    public void setChangePercent12h(double changePercent12h) {
        this.changePercent12h = changePercent12h;
    }

    public void setChangePercent15m(double changePercent15m) {
        this.changePercent15m = changePercent15m;
    }

    public void setChangePercent1h(double changePercent1h) {
        this.changePercent1h = changePercent1h;
    }

    public void setChangePercent24h(double changePercent24h) {
        this.changePercent24h = changePercent24h;
    }

    public void setChangePercent30m(double changePercent30m) {
        this.changePercent30m = changePercent30m;
    }

    public void setChangePercent4h(double changePercent4h) {
        this.changePercent4h = changePercent4h;
    }

    public void setChangePercent5m(double changePercent5m) {
        this.changePercent5m = changePercent5m;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    /**
     * Accepts any double, including negative, NaN or infinite values; nothing here rejects them.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceChangePercent(double priceChangePercent) {
        this.priceChangePercent = priceChangePercent;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
