/*
 * Y-axis settings kept as plain data: each setter stores its argument unchanged and returns this
 * for chaining, and the stub view never turns them into a drawn axis.
 */
package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAYAxis (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAYAxis {

    public Boolean allowDecimals;
    public Object[] categories;
    public Object gridLineColor;
    public String gridLineDashStyle;
    public Number gridLineWidth;
    public AALabels labels;
    public Object lineColor;
    public Number lineWidth;
    public Number max;
    public Number min;
    public Number offset;
    public Boolean opposite;
    public AAPlotBandsElement[] plotBands;
    public AAPlotLinesElement[] plotLines;
    public Number tickAmount;
    public Number tickLength;
    public String tickPosition;
    public Object[] tickPositions;
    public Number tickWidth;
    public AATitle title;
    public String type;
    public Boolean visible;

    public AAYAxis allowDecimals(Boolean prop) {
        allowDecimals = prop;
        return this;
    }

    public AAYAxis categories(Object[] prop) {
        categories = prop;
        return this;
    }

    public AAYAxis gridLineColor(Object prop) {
        gridLineColor = prop;
        return this;
    }

    public AAYAxis gridLineDashStyle(String prop) {
        gridLineDashStyle = prop;
        return this;
    }

    public AAYAxis gridLineWidth(Number prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAYAxis lineColor(Object prop) {
        lineColor = prop;
        return this;
    }

    public AAYAxis lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAYAxis max(Number prop) {
        max = prop;
        return this;
    }

    public AAYAxis min(Number prop) {
        min = prop;
        return this;
    }

    public AAYAxis offset(Number prop) {
        offset = prop;
        return this;
    }

    public AAYAxis opposite(Boolean prop) {
        opposite = prop;
        return this;
    }

    public AAYAxis plotBands(AAPlotBandsElement[] prop) {
        plotBands = prop;
        return this;
    }

    public AAYAxis plotLines(AAPlotLinesElement[] prop) {
        plotLines = prop;
        return this;
    }

    public AAYAxis tickAmount(Number prop) {
        tickAmount = prop;
        return this;
    }

    public AAYAxis tickLength(Number prop) {
        tickLength = prop;
        return this;
    }

    public AAYAxis tickPosition(String prop) {
        tickPosition = prop;
        return this;
    }

    public AAYAxis tickPositions(Object[] prop) {
        tickPositions = prop;
        return this;
    }

    public AAYAxis tickWidth(Number prop) {
        tickWidth = prop;
        return this;
    }

    public AAYAxis title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAYAxis type(String prop) {
        type = prop;
        return this;
    }

    public AAYAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

}
