package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for MPAndroidChart's ScatterChart (named by the app's shape renderers only). */
public class ScatterChart extends CombinedChart {
    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
