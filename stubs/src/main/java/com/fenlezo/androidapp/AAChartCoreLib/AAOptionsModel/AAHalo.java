package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAHalo (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAHalo {

    public Number opacity;
    public Number size;

    public AAHalo opacity(Number prop) {
        opacity = prop;
        return this;
    }

    public AAHalo size(Number prop) {
        size = prop;
        return this;
    }

}
