package com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator;


/**
 * Stand-in for AAChartCore's AAChartEvents (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAChartEvents {

    public String load;

    public AAChartEvents load(String prop) {
        load = prop;
        return this;
    }

}
