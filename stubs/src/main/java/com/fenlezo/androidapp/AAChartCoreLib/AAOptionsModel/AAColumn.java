package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAColumn (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAColumn {

    public Number borderRadius;
    public Number borderWidth;
    public Boolean grouping;

    public AAColumn borderRadius(Number prop) {
        borderRadius = prop;
        return this;
    }

    public AAColumn borderWidth(Number prop) {
        borderWidth = prop;
        return this;
    }

    public AAColumn grouping(Boolean prop) {
        grouping = prop;
        return this;
    }

}
