package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAInactive (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAInactive {

    public Boolean enabled;

    public AAInactive enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

}
