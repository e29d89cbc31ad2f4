package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAOptions (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAOptions {

    public AAChart chart;
    public AALegend legend;
    public AAPlotOptions plotOptions;
    public Object[] series;
    public AATitle title;
    public AATooltip tooltip;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AAYAxis[] yAxisArray;

    public AAOptions chart(AAChart prop) {
        chart = prop;
        return this;
    }

    public AAOptions legend(AALegend prop) {
        legend = prop;
        return this;
    }

    public AAOptions plotOptions(AAPlotOptions prop) {
        plotOptions = prop;
        return this;
    }

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    public AAOptions xAxis(AAXAxis prop) {
        xAxis = prop;
        return this;
    }

    public AAOptions yAxis(AAYAxis prop) {
        yAxis = prop;
        return this;
    }

    public AAOptions yAxisArray(AAYAxis[] prop) {
        yAxisArray = prop;
        return this;
    }

}
