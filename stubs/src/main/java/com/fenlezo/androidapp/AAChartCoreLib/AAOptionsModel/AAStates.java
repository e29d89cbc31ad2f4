package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AAStates (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AAStates {

    public AAHover hover;
    public AAInactive inactive;
    public AASelect select;

    public AAStates hover(AAHover prop) {
        hover = prop;
        return this;
    }

    public AAStates inactive(AAInactive prop) {
        inactive = prop;
        return this;
    }

    public AAStates select(AASelect prop) {
        select = prop;
        return this;
    }

}
