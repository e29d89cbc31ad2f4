package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AASelect (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AASelect {

    public Object color;
    public AAHalo halo;

    public AASelect color(Object prop) {
        color = prop;
        return this;
    }

    public AASelect halo(AAHalo prop) {
        halo = prop;
        return this;
    }

}
