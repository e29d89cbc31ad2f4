/*
 * Pairs an exchange string with a boxed Boolean flag.
 */
package com.fenlezo.androidapp.app.market.model;

public class PopExchangeModel {
    private String Exchange;
    /**
     * Boxed, so it can be null, and unboxing a null into boolean throws NullPointerException.
     */
    private Boolean type;

    public String getExchange() {
        return this.Exchange;
    }

    public Boolean getType() {
        return this.type;
    }

    public void setExchange(String exchange) {
        this.Exchange = exchange;
    }

    public void setType(Boolean type) {
        this.type = type;
    }
}
