package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartEvents;

/**
 * Stand-in for AAChartCore's AAChart (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAChart {

    public AAChartEvents events;
    public String type;

    public AAChart events(AAChartEvents prop) {
        events = prop;
        return this;
    }

    public AAChart type(String prop) {
        type = prop;
        return this;
    }

}
