package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AATooltip (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AATooltip {

    public Object backgroundColor;
    public Object backgroundColorLiq;
    public Number borderRadius;
    public Number borderWidth;
    public Boolean crosshairs;
    public Number distance;
    public String formatter;
    public String headerFormat;
    public String pointFormatter;
    public Boolean shadow;
    public Boolean shared;
    public AAStyle style;
    public Boolean useHTML;
    public Number valueDecimals;

    public AATooltip backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AATooltip backgroundColorLiq(Object prop) {
        backgroundColorLiq = prop;
        return this;
    }

    public AATooltip borderRadius(Number prop) {
        borderRadius = prop;
        return this;
    }

    public AATooltip borderWidth(Number prop) {
        borderWidth = prop;
        return this;
    }

    public AATooltip crosshairs(Boolean prop) {
        crosshairs = prop;
        return this;
    }

    public AATooltip distance(Number prop) {
        distance = prop;
        return this;
    }

    /**
     * This stub stores the function text unchanged, whereas AAChartCore wraps it in parentheses
     * and cleans the JavaScript string before storing it.
     */
    public AATooltip formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AATooltip headerFormat(String prop) {
        headerFormat = prop;
        return this;
    }

    public AATooltip pointFormatter(String prop) {
        pointFormatter = prop;
        return this;
    }

    public AATooltip shadow(Boolean prop) {
        shadow = prop;
        return this;
    }

    public AATooltip shared(Boolean prop) {
        shared = prop;
        return this;
    }

    public AATooltip style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AATooltip useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AATooltip valueDecimals(Number prop) {
        valueDecimals = prop;
        return this;
    }

}
