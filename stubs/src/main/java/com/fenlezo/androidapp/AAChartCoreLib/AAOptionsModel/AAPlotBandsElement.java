package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAPlotBandsElement (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAPlotBandsElement {

    public Object borderColor;
    public Number borderWidth;
    public Object color;
    public Number from;
    public AALabel label;
    public Number to;

    public AAPlotBandsElement borderColor(Object prop) {
        borderColor = prop;
        return this;
    }

    public AAPlotBandsElement borderWidth(Number prop) {
        borderWidth = prop;
        return this;
    }

    public AAPlotBandsElement color(Object prop) {
        color = prop;
        return this;
    }

    public AAPlotBandsElement from(Number prop) {
        from = prop;
        return this;
    }

    public AAPlotBandsElement label(AALabel prop) {
        label = prop;
        return this;
    }

    public AAPlotBandsElement to(Number prop) {
        to = prop;
        return this;
    }

}
