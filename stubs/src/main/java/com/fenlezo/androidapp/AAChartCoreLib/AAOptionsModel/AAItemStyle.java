package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAItemStyle (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAItemStyle {

    public Object color;
    public Number fontSize;
    public String fontWeight;

    public AAItemStyle color(Object prop) {
        color = prop;
        return this;
    }

    public AAItemStyle fontSize(Number prop) {
        fontSize = prop;
        return this;
    }

    public AAItemStyle fontWeight(String prop) {
        fontWeight = prop;
        return this;
    }

}
