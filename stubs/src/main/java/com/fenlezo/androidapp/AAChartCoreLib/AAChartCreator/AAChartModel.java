/*
 * Every field starts null here, whereas AAChartCore's AAChartModel constructor fills defaults (a
 * line chart type, for one), so a model built without chartType or other setters reaches
 * AAOptionsConstructor with nulls.
 */
package com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator;

import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;

/**
 * Stand-in for AAChartCore's AAChartModel (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAChartModel {

    public Number animationDuration;
    public String animationType;
    public Object axesTextColor;
    public Object backgroundColor;
    public Object[] categories;
    public String chartType;
    public Object colorsTheme;
    public Boolean dataLabelsEnabled;
    public Boolean legendEnabled;
    public Object[] margin;
    public Number markerRadius;
    public String markerSymbol;
    public Object series;
    public String stacking;
    public String subtitle;
    public String title;
    public Boolean tooltipEnabled;
    public Boolean touchEventEnabled;
    public Number xAxisGridLineWidth;
    public Boolean xAxisLabelsEnabled;
    public Number xAxisLineWidth;
    public Boolean xAxisReversed;
    public Number xAxisTickInterval;
    public Boolean xAxisVisible;
    public Number yAxisGridLineWidth;
    public Boolean yAxisLabelsEnabled;
    public Number yAxisLineWidth;
    public Number yAxisMax;
    public Number yAxisMin;
    public Boolean yAxisReversed;
    public String yAxisTitle;
    public Boolean yAxisVisible;
    public String zoomType;

    public AAChartModel animationDuration(Number prop) {
        animationDuration = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        animationType = prop;
        return this;
    }

    public AAChartModel axesTextColor(Object prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel categories(Object[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel margin(Object[] prop) {
        margin = prop;
        return this;
    }

    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel series(Object prop) {
        series = prop;
        return this;
    }

    public AAChartModel stacking(String prop) {
        stacking = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Number prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(Boolean prop) {
        xAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel xAxisLineWidth(Number prop) {
        xAxisLineWidth = prop;
        return this;
    }

    public AAChartModel xAxisReversed(Boolean prop) {
        xAxisReversed = prop;
        return this;
    }

    public AAChartModel xAxisTickInterval(Number prop) {
        xAxisTickInterval = prop;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean prop) {
        xAxisVisible = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean prop) {
        yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel yAxisLineWidth(Number prop) {
        yAxisLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisMax(Number prop) {
        yAxisMax = prop;
        return this;
    }

    public AAChartModel yAxisMin(Number prop) {
        yAxisMin = prop;
        return this;
    }

    public AAChartModel yAxisReversed(Boolean prop) {
        yAxisReversed = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel zoomType(String prop) {
        zoomType = prop;
        return this;
    }

    /** Turns this model into the options the chart view draws. */
    public AAOptions aa_toAAOptions() {
        return AAOptionsConstructor.configureChartOptions(this);
    }
}
