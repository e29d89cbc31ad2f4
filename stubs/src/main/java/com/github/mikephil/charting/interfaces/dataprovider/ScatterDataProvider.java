package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

/** Stand-in for MPAndroidChart's ScatterDataProvider. */
public interface ScatterDataProvider {
    ScatterData getScatterData();

    Transformer getTransformer(YAxis.AxisDependency axis);
}
