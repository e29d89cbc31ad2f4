package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAHover (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAHover {

    public AAHalo halo;

    public AAHover halo(AAHalo prop) {
        halo = prop;
        return this;
    }

}
