/*
 * Holds a price snapshot for one symbol and extends ApiResult. It carries the name, the current
 * price, the 24-hour change percent, the open interest, a compare integer and a prices series. The
 * fields are private and are reached only through plain getters and setters.
 */
package com.fenlezo.androidapp.app.settings.model;

import api.ApiResult;

import java.util.List;

public class WindowPriceModel extends ApiResult {

    /**
     * compare, price, openInterest and h24PriceChangePercent are primitives, so a missing value
     * reads as 0 and looks the same as a real zero.
     */
    private int compare;
    private double h24PriceChangePercent;
    private String name;
    private double openInterest;
    private double price;
    /**
     * The inner lists hold untyped Number values, so readers must call intValue, longValue or
     * doubleValue themselves and check each inner list's size before indexing it.
     */
    private List<List<Number>> prices;
    private String symbol;
    private String symbolLogo;

    public int getCompare() {
        return compare;
    }

    public double getH24PriceChangePercent() {
        return h24PriceChangePercent;
    }

    public String getName() {
        return name;
    }

    public double getOpenInterest() {
        return openInterest;
    }

    public double getPrice() {
        return price;
    }

    public List<List<Number>> getPrices() {
        return prices;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setCompare(int compare) {
        this.compare = compare;
    }

    public void setH24PriceChangePercent(double h24PriceChangePercent) {
        this.h24PriceChangePercent = h24PriceChangePercent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrices(List<List<Number>> prices) {
        this.prices = prices;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }
}
