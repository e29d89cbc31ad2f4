/*
 * Carries one balance entry for a symbol at a named exchange: the current balance, its change and
 * change percent, the same pair over d7 and d30 windows, and an exLogo string. It implements
 * Serializable so whole instances can be passed wherever Java serialization is used. Every field
 * is a primitive or a String, so the default mechanism covers the full state.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized earlier fail to read back.
 */
public class BalanceListModel implements Serializable {
    private double balance;
    /**
     * Each change value and its percent are stored side by side with no link, so setting
     * balanceChange leaves balanceChangePercent as it was.
     */
    private double balanceChange;
    private double balanceChangePercent;
    private double d30BalanceChange;
    private double d30BalanceChangePercent;
    private double d7BalanceChange;
    private double d7BalanceChangePercent;
    private String exLogo;
    private String exchangeName;
    private String symbol;

    public double getBalance() {
        return balance;
    }

    public double getBalanceChange() {
        return balanceChange;
    }

    public double getBalanceChangePercent() {
        return balanceChangePercent;
    }

    public double getD30BalanceChange() {
        return d30BalanceChange;
    }

    public double getD30BalanceChangePercent() {
        return d30BalanceChangePercent;
    }

    public double getD7BalanceChange() {
        return d7BalanceChange;
    }

    public double getD7BalanceChangePercent() {
        return d7BalanceChangePercent;
    }

    public String getExLogo() {
        return exLogo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceChange(double balanceChange) {
        this.balanceChange = balanceChange;
    }

    public void setBalanceChangePercent(double balanceChangePercent) {
        this.balanceChangePercent = balanceChangePercent;
    }

    public void setD30BalanceChange(double d30BalanceChange) {
        this.d30BalanceChange = d30BalanceChange;
    }

    public void setD30BalanceChangePercent(double d30BalanceChangePercent) {
        this.d30BalanceChangePercent = d30BalanceChangePercent;
    }

    public void setD7BalanceChange(double d7BalanceChange) {
        this.d7BalanceChange = d7BalanceChange;
    }

    public void setD7BalanceChangePercent(double d7BalanceChangePercent) {
        this.d7BalanceChangePercent = d7BalanceChangePercent;
    }

    public void setExLogo(String exLogo) {
        this.exLogo = exLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
