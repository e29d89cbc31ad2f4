package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAZonesElement (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAZonesElement {

    public Object color;
    public Number value;

    public AAZonesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AAZonesElement value(Number prop) {
        value = prop;
        return this;
    }

}
