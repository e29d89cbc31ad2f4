package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's ComponentBase: the enabled flag. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
