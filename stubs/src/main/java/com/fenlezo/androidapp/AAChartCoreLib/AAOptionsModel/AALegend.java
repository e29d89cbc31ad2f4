package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AALegend (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AALegend {

    public String align;
    public Boolean enabled;
    public Boolean floating;
    public Number itemMarginTop;
    public AAItemStyle itemStyle;
    public String layout;
    public Boolean reversed;
    public Number symbolPadding;
    public String verticalAlign;
    public Number x;
    public Number y;

    public AALegend align(String prop) {
        align = prop;
        return this;
    }

    public AALegend enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AALegend floating(Boolean prop) {
        floating = prop;
        return this;
    }

    public AALegend itemMarginTop(Number prop) {
        itemMarginTop = prop;
        return this;
    }

    public AALegend itemStyle(AAItemStyle prop) {
        itemStyle = prop;
        return this;
    }

    public AALegend layout(String prop) {
        layout = prop;
        return this;
    }

    public AALegend reversed(Boolean prop) {
        reversed = prop;
        return this;
    }

    public AALegend symbolPadding(Number prop) {
        symbolPadding = prop;
        return this;
    }

    public AALegend verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AALegend x(Number prop) {
        x = prop;
        return this;
    }

    public AALegend y(Number prop) {
        y = prop;
        return this;
    }

}
