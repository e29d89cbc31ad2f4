package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAPie (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAPie {

    public Boolean allowPointSelect;
    public Object[] data;
    public AADataLabels dataLabels;
    public String innerSize;
    public String name;
    public Number size;

    public AAPie allowPointSelect(Boolean prop) {
        allowPointSelect = prop;
        return this;
    }

    public AAPie data(Object[] prop) {
        data = prop;
        return this;
    }

    public AAPie dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }

    public AAPie innerSize(String prop) {
        innerSize = prop;
        return this;
    }

    public AAPie name(String prop) {
        name = prop;
        return this;
    }

    public AAPie size(Number prop) {
        size = prop;
        return this;
    }

}
