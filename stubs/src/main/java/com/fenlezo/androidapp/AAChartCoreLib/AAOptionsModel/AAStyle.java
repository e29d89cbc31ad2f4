package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAStyle (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAStyle {

    public Object color;
    public Number fontSize;
    public String fontWeight;
    public Number padding;
    public String textOutline;

    public AAStyle color(Object prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(Number prop) {
        fontSize = prop;
        return this;
    }

    public AAStyle fontWeight(String prop) {
        fontWeight = prop;
        return this;
    }

    public AAStyle padding(Number prop) {
        padding = prop;
        return this;
    }

    public AAStyle textOutline(String prop) {
        textOutline = prop;
        return this;
    }

}
