package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAXAxis (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAXAxis {

    public Object[] categories;
    public AACrosshair crosshair;
    public Number gridLineWidth;
    public AALabels labels;
    public Number lineWidth;
    public Number max;
    public Number min;
    public AAPlotLinesElement[] plotLines;
    public Number tickInterval;
    public Object[] tickPositions;
    public Boolean visible;

    public AAXAxis categories(Object[] prop) {
        categories = prop;
        return this;
    }

    public AAXAxis crosshair(AACrosshair prop) {
        crosshair = prop;
        return this;
    }

    public AAXAxis gridLineWidth(Number prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAXAxis lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AAXAxis max(Number prop) {
        max = prop;
        return this;
    }

    public AAXAxis min(Number prop) {
        min = prop;
        return this;
    }

    public AAXAxis plotLines(AAPlotLinesElement[] prop) {
        plotLines = prop;
        return this;
    }

    public AAXAxis tickInterval(Number prop) {
        tickInterval = prop;
        return this;
    }

    public AAXAxis tickPositions(Object[] prop) {
        tickPositions = prop;
        return this;
    }

    public AAXAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

}
