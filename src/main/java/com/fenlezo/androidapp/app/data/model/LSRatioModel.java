/*
 * Keeps parallel series: a list of date strings and lists of ratio values, as separate fields with
 * plain getters and setters. Nothing checks that the lists have equal length or line up by index,
 * so callers pairing them by position must guard against mismatched sizes or nulls.
 */
package com.fenlezo.androidapp.app.data.model;

import java.io.Serializable;
import java.util.List;

public class LSRatioModel implements Serializable {

    private List<String> dateList;
    private List<Double> longShortRatioList;
    private List<Double> longRatioList;
    private List<Double> shortRatioList;
    /**
     * Typed List<?>, so reads yield only Object values, and the setter accepts a list of any
     * element type.
     */
    private List<?> lockedRatioList;

    public List<String> getDateList() {
        return dateList;
    }

    public List<Double> getLongShortRatioList() {
        return longShortRatioList;
    }

    public List<Double> getLongRatioList() {
        return longRatioList;
    }

    public List<Double> getShortRatioList() {
        return shortRatioList;
    }

    public List<?> getLockedRatioList() {
        return lockedRatioList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setLongShortRatioList(List<Double> longShortRatioList) {
        this.longShortRatioList = longShortRatioList;
    }

    public void setLongRatioList(List<Double> longRatioList) {
        this.longRatioList = longRatioList;
    }

    public void setShortRatioList(List<Double> shortRatioList) {
        this.shortRatioList = shortRatioList;
    }

    public void setLockedRatioList(List<?> lockedRatioList) {
        this.lockedRatioList = lockedRatioList;
    }
}
