package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AALabels (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AALabels {

    public String align;
    public String formatter;
    public AAStyle style;
    public Number x;

    public AALabels align(String prop) {
        align = prop;
        return this;
    }

    public AALabels formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AALabels x(Number prop) {
        x = prop;
        return this;
    }

}
