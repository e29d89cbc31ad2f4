/*
 * Draws each point as a rectangle 40 pixels wide, centered on its pixel position, whose height is
 * an entry's y value divided by 1000.
 */
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class DynamicRectRenderer implements IShapeRenderer {

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        // Get the height from the data entry
        Entry entry = dataSet.getEntryForIndex((int) posX);
        // For example, a y value of 5000 gives a height of 5, spanning 2.5 above and below posY.
        float height = entry.getY() / 1000;
        float halfHeight = height / 2;
        c.drawRect(posX - 20, posY - halfHeight, posX + 20, posY + halfHeight, renderPaint);
    }
}
