/*
 * Carries a symbol string and a symbolLogo string on top of ApiResult, and stores and returns both
 * unchanged, null until set.
 */
package com.fenlezo.androidapp.app.investment.model;

import api.ApiResult;

public class CoinListModel extends ApiResult {
    private String symbol;
    private String symbolLogo;

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolLogo() {
        return symbolLogo;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }
}
