/*
 * Holds one instrument's descriptive strings (coin, contract type, exchange name and logo, ids,
 * price) together with a list of tick strings. Fields are set and read one by one with no parsing
 * or validation, and price stays as text.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;

public class OpenKlineModel {
    private String coin;
    /**
     * The field is capitalised but its accessors are getContractType and setContractType, so
     * bean-style tooling sees the property as contractType.
     */
    private String ContractType;
    private String contractValCurrency;
    private String exLogo;
    private String exName;
    private String instrumentId;
    private String optionalID;
    private String price;
    /**
     * Stored by reference: setTicks keeps the caller's list and getTicks hands that same list
     * back, so edits on either side are shared. It is null until set.
     */
    private List<String> ticks;

    public String getCoin() {
        return this.coin;
    }

    public String getContractType() {
        return this.ContractType;
    }

    public String getContractValCurrency() {
        return this.contractValCurrency;
    }

    public String getExLogo() {
        return this.exLogo;
    }

    public String getExName() {
        return this.exName;
    }

    public String getInstrumentId() {
        return this.instrumentId;
    }

    public String getOptionalID() {
        return this.optionalID;
    }

    public String getPrice() {
        return this.price;
    }

    public List<String> getTicks() {
        return this.ticks;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setContractType(String contractType) {
        this.ContractType = contractType;
    }

    public void setContractValCurrency(String contractValCurrency) {
        this.contractValCurrency = contractValCurrency;
    }

    public void setExLogo(String exLogo) {
        this.exLogo = exLogo;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public void setOptionalID(String optionalID) {
        this.optionalID = optionalID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTicks(List<String> ticks) {
        this.ticks = ticks;
    }
}
