package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AASeries (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AASeries {

    public AAMarker marker;
    public AAStates states;

    public AASeries marker(AAMarker prop) {
        marker = prop;
        return this;
    }

    public AASeries states(AAStates prop) {
        states = prop;
        return this;
    }

}
