/*
 * Bundles a set of instrument-describing strings (coin, currency, exchange name, id, logo,
 * optional id and type) with a price and a tick list. It uses plain getters and setters with no
 * validation. Every field except price starts as null. price starts at 0.0, so an unset price and
 * a real zero look the same.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class KlineRequestModel {

    private String coin;
    private String contractValCurrency;
    private String exName;
    private String instrumentId;
    private String logo;
    private String optionalID;
    private double price;
    /**
     * Stored by reference: setTicks keeps the caller's list and getTicks returns it, so later
     * edits to that list show through here.
     */
    private List<String> ticks;
    /**
     * type is a String here, whereas several models in this package keep type as an int.
     */
    private String type;
    public String getCoin() {
        return coin;
    }

    public String getContractValCurrency() {
        return contractValCurrency;
    }

    public String getExName() {
        return exName;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public String getLogo() {
        return logo;
    }

    public String getOptionalID() {
        return optionalID;
    }

    public double getPrice() {
        return price;
    }

    public List<String> getTicks() {
        return ticks;
    }

    public String getType() {
        return type;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setContractValCurrency(String contractValCurrency) {
        this.contractValCurrency = contractValCurrency;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOptionalID(String optionalID) {
        this.optionalID = optionalID;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }

    public void setType(String type) {
        this.type = type;
    }

}
