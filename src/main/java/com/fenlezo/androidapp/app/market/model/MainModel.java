/*
 * Pairs a string Index with a show flag. show defaults to false and Index to null until their
 * setters run.
 */
package com.fenlezo.androidapp.app.market.model;

public class MainModel {
    private String Index;

    private boolean show;



    public String getIndex() {
        return Index;
    }

    public boolean isShow() {
            return show;
    }


    public void setIndex(String index) {
        this.Index = index;
    }

    public void setShow(boolean show) {
        this.show = show;
    }


}
