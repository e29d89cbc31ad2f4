package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AADataLabels (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AADataLabels {

    public Number distance;
    public Boolean enabled;
    public String format;
    public String formatter;
    public AAStyle style;
    public Boolean useHTML;

    public AADataLabels distance(Number prop) {
        distance = prop;
        return this;
    }

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AADataLabels format(String prop) {
        format = prop;
        return this;
    }

    public AADataLabels formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AADataLabels style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AADataLabels useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

}
