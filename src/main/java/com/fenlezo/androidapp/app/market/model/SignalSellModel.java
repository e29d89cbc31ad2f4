package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * One bull-market peak indicator: current value, target, whether it is hit, its change and
 * when it was updated (epoch millis as text).
 */
public class SignalSellModel implements Serializable {
    private String name;
    private String name2;
    private String type;
    private String value;
    private String targetValue;
    private String change;
    private boolean hit;
    private String updateTime;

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

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isHit() {
        return hit;
    }
}
