package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * One bull-market peak indicator: current value, target, whether it is hit and its change.
 */
public class SignalSellModel implements Serializable {
    private String name;
    private String name2;
    private String type;
    private String value;
    private String targetValue;
    private String change;
    private boolean hit;

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public String getChange() {
        return change;
    }

    public boolean isHit() {
        return hit;
    }
}
