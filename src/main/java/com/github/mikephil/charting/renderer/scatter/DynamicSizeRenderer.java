package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Circle marker that grows with zoom but stays round.
 */
public class DynamicSizeRenderer implements IShapeRenderer {

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {

        // Retrieve the shape size from the dataset
        final float shapeSize = dataSet.getScatterShapeSize();

        // Retrieve zoom factors from the viewPortHandler
        float scaleX = viewPortHandler.getScaleX();
        float scaleY = viewPortHandler.getScaleY();

        // Scale the shape size by the larger of the two zoom factors
        float scaledShapeSize = shapeSize * Math.max(scaleX, scaleY);

        // Draw a circle
        c.drawCircle(posX, posY, scaledShapeSize / 2, renderPaint);
    }
}
