package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAPlotLinesElement (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAPlotLinesElement {

    public Object color;
    public String dashStyle;
    public AALabel label;
    public Number value;
    public Number width;
    public Number zIndex;

    public AAPlotLinesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AAPlotLinesElement dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }

    public AAPlotLinesElement label(AALabel prop) {
        label = prop;
        return this;
    }

    public AAPlotLinesElement value(Number prop) {
        value = prop;
        return this;
    }

    public AAPlotLinesElement width(Number prop) {
        width = prop;
        return this;
    }

    public AAPlotLinesElement zIndex(Number prop) {
        zIndex = prop;
        return this;
    }

}
