package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's IScatterDataSet: what the scatter renderers read. */
public interface IScatterDataSet {
    boolean isHighlightEnabled();

    Entry getEntryForXValue(float xValue, float closestToY);

    Entry getEntryForIndex(int index);

    YAxis.AxisDependency getAxisDependency();

    float getScatterShapeSize();
}
