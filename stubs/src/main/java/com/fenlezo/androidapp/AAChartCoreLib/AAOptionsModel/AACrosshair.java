package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AACrosshair (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AACrosshair {

    public Number width;

    public AACrosshair width(Number prop) {
        width = prop;
        return this;
    }

}
