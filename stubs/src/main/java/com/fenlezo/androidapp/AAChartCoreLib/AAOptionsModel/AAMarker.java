package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAMarker (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAMarker {

    public Number radius;

    public AAMarker radius(Number prop) {
        radius = prop;
        return this;
    }

}
