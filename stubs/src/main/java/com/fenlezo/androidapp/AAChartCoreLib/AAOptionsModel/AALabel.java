package com.fenlezo.androidapp.AAChartCoreLib.AAOptionsModel;


/**
 * Stand-in for AAChartCore's AALabel (chart library not served by Maven Central): a plain
 * options holder with the fluent setters the app calls; each setter stores its value in the
 * field of the same name.
 */
public class AALabel {

    public String align;
    public Number rotation;
    public AAStyle style;
    public String text;
    public String textAlign;
    public String verticalAlign;
    public Number x;
    public Number y;

    public AALabel align(String prop) {
        align = prop;
        return this;
    }

    public AALabel rotation(Number prop) {
        rotation = prop;
        return this;
    }

    public AALabel style(AAStyle prop) {
        style = prop;
        return this;
    }

    public AALabel text(String prop) {
        text = prop;
        return this;
    }

    public AALabel textAlign(String prop) {
        textAlign = prop;
        return this;
    }

    public AALabel verticalAlign(String prop) {
        verticalAlign = prop;
        return this;
    }

    public AALabel x(Number prop) {
        x = prop;
        return this;
    }

    public AALabel y(Number prop) {
        y = prop;
        return this;
    }

}
