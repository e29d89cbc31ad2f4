package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomSquareRenderer implements IShapeRenderer {

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {

        // Retrieve the shape size from the dataset
        final float shapeHalf = dataSet.getScatterShapeSize() / 2f;

        // Retrieve zoom factors from the viewPortHandler
        float scaleX = viewPortHandler.getScaleX();
        float scaleY = viewPortHandler.getScaleY();

        // Calculate the horizontal half size based on the horizontal zoom factor
        float scaledShapeHalf = shapeHalf * scaleX;

        // Draw a rectangle centered at (posX, posY) scaled by both zoom factors
        c.drawRect(posX - scaledShapeHalf, posY - (shapeHalf * scaleY),
                posX + scaledShapeHalf, posY + (shapeHalf * scaleY), renderPaint);
    }
}
