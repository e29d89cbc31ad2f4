package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    /**
     * Stored but never read here; this stub lacks MPAndroidChart's getPosition.
     */
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
