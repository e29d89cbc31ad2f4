/*
 * Mutable row for the returns table: time labels the row and q1 to q4 each hold one quarter's
 * change as display text. The setters let a row be built field by field, and a quarter left unset
 * stays null.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * One row of the returns table: the period and its four quarterly changes.
 */
public class ReturnModel implements Serializable {
    private String time;
    private String q1;
    private String q2;
    private String q3;
    private String q4;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQ1() {
        return q1;
    }

    public void setQ1(String q1) {
        this.q1 = q1;
    }

    public String getQ2() {
        return q2;
    }

    public void setQ2(String q2) {
        this.q2 = q2;
    }

    public String getQ3() {
        return q3;
    }

    public void setQ3(String q3) {
        this.q3 = q3;
    }

    public String getQ4() {
        return q4;
    }

    public void setQ4(String q4) {
        this.q4 = q4;
    }
}
