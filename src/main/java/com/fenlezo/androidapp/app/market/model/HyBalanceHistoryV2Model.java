/*
 * Holds four history series, each a list of rows where every row is itself a list of numbers; the
 * class only stores and returns them, and does no parsing, sorting or checking.
 */
package com.fenlezo.androidapp.app.market.model;

import java.util.List;


public class HyBalanceHistoryV2Model {

    /**
     * Row length and element order are not enforced here. Elements are typed as Number, so readers
     * should call doubleValue() or longValue() rather than cast to one subtype. Each getter
     * returns the stored list itself, not a copy.
     */
    private List<List<Number>> accountValueHistory;
    private List<List<Number>> perpAccountValueHistory;
    private List<List<Number>> perpPnlHistory;
    private List<List<Number>> pnlHistory;

    public List<List<Number>> getAccountValueHistory() {
        return accountValueHistory;
    }

    public List<List<Number>> getPerpAccountValueHistory() {
        return perpAccountValueHistory;
    }

    public List<List<Number>> getPerpPnlHistory() {
        return perpPnlHistory;
    }

    public List<List<Number>> getPnlHistory() {
        return pnlHistory;
    }

    public void setAccountValueHistory(List<List<Number>> accountValueHistory) {
        this.accountValueHistory = accountValueHistory;
    }

    public void setPerpAccountValueHistory(List<List<Number>> perpAccountValueHistory) {
        this.perpAccountValueHistory = perpAccountValueHistory;
    }

    public void setPerpPnlHistory(List<List<Number>> perpPnlHistory) {
        this.perpPnlHistory = perpPnlHistory;
    }

    public void setPnlHistory(List<List<Number>> pnlHistory) {
        this.pnlHistory = pnlHistory;
    }
}
