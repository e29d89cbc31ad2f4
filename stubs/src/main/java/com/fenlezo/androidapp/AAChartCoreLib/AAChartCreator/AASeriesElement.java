/*
 * Series settings kept as plain data: each setter stores its argument unchanged and returns this,
 * and because the stub AAChartView only keeps the options it is given, none of these values is
 * ever drawn.
 */
package com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator;

import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAStates;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel.AAZonesElement;

/**
 * Stand-in for AAChartCore's AASeriesElement (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AASeriesElement {

    public Boolean allowPointSelect;
    public Object borderColor;
    public Number borderWidth;
    public Object color;
    public Boolean connectNulls;
    public Object[] data;
    public AADataLabels dataLabels;
    public Object fillColor;
    public Number fillOpacity;
    public Number groupPadding;
    public Number lineWidth;
    public AAMarker marker;
    public String name;
    public Object negativeColor;
    public Object negativeFillColor;
    public Number pointPadding;
    public Boolean showInLegend;
    public AAStates states;
    public Number threshold;
    public AATooltip tooltip;
    public String type;
    public Number yAxis;
    public AAZonesElement[] zones;

    public AASeriesElement allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AASeriesElement borderColor(Object prop) {
        borderColor = prop;
        return this;
    }

    public AASeriesElement borderWidth(Number prop) {
        borderWidth = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement connectNulls(Boolean prop) {
        connectNulls = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AASeriesElement fillColor(Object prop) {
        fillColor = prop;
        return this;
    }

    public AASeriesElement fillOpacity(Number prop) {
        fillOpacity = prop;
        return this;
    }

    public AASeriesElement groupPadding(Number prop) {
        groupPadding = prop;
        return this;
    }

    public AASeriesElement lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement marker(AAMarker prop) {
        marker = prop;
        return this;
    }

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement negativeColor(Object prop) {
        negativeColor = prop;
        return this;
    }

    public AASeriesElement negativeFillColor(Object prop) {
        negativeFillColor = prop;
        return this;
    }

    public AASeriesElement pointPadding(Number prop) {
        pointPadding = prop;
        return this;
    }

    public AASeriesElement showInLegend(Boolean prop) {
        showInLegend = prop;
        return this;
    }

    public AASeriesElement states(AAStates prop) {
        states = prop;
        return this;
    }

    public AASeriesElement threshold(Number prop) {
        threshold = prop;
        return this;
    }

    public AASeriesElement tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    public AASeriesElement type(String prop) {
        type = prop;
        return this;
    }

    public AASeriesElement yAxis(Number prop) {
        yAxis = prop;
        return this;
    }

    public AASeriesElement zones(AAZonesElement[] prop) {
        zones = prop;
        return this;
    }

}
