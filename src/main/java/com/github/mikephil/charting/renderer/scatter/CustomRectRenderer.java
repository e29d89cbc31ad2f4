package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a fixed 40 by 20 px rectangle. The data set's shape size and the zoom have no effect on
 * it.
 */
public class CustomRectRenderer implements IShapeRenderer {

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {
        // Define the width and height of the rectangle
        float width = 40.0f;
        float height = 20.0f;

        // Draw the rectangle centered at (posX, posY)
        c.drawRect(posX - width / 2, posY - height / 2, posX + width / 2, posY + height / 2, renderPaint);
    }
}
