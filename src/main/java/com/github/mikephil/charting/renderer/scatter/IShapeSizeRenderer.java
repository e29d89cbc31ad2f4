/*
 * Declares a shape drawing callback that is given the whole chart and a single entry, plus a pixel
 * position and paint.
 */
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface IShapeSizeRenderer {

    void renderShape(Canvas c, ScatterChart chart, Entry entry, float posX, float posY, Paint paint);
}
