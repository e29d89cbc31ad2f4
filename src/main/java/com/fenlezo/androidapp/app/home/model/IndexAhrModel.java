/*
 * Holds one dated point with an avg, an ahr999 value and a value that may be null.
 */
package com.fenlezo.androidapp.app.home.model;

public class IndexAhrModel {

    /**
     * A boxed Double, so unlike avg and ahr999, which read 0.0 when unset, it can be null.
     * Unboxing a null getValue() into a double throws NullPointerException.
     */
    private Double value;
    private double avg;
    private String date;
    private double ahr999;

    public double getAhr999() {
        return ahr999;
    }

    public double getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
    }

    public Double getValue() {
        return value;
    }

    public void setAhr999(double ahr999) {
        this.ahr999 = ahr999;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
