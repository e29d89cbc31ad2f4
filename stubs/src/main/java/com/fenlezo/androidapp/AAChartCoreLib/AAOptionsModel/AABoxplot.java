package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AABoxplot (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AABoxplot {

    public String boxDashStyle;
    public Number medianWidth;
    public Number stemWidth;
    public Number whiskerWidth;

    public AABoxplot boxDashStyle(String prop) {
        boxDashStyle = prop;
        return this;
    }

    public AABoxplot medianWidth(Number prop) {
        medianWidth = prop;
        return this;
    }

    public AABoxplot stemWidth(Number prop) {
        stemWidth = prop;
        return this;
    }

    public AABoxplot whiskerWidth(Number prop) {
        whiskerWidth = prop;
        return this;
    }

}
