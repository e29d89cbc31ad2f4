package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;

    /**
     * The only constructor here; MPAndroidChart also has a no-argument one that defaults to LEFT.
     */
    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }
}
