package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAPlotOptions (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAPlotOptions {

    public AABoxplot boxplot;
    public AAColumn column;
    public AAPie pie;
    public AASeries series;

    public AAPlotOptions boxplot(AABoxplot prop) {
        boxplot = prop;
        return this;
    }

    public AAPlotOptions column(AAColumn prop) {
        column = prop;
        return this;
    }

    public AAPlotOptions series(AASeries prop) {
        series = prop;
        return this;
    }

}
