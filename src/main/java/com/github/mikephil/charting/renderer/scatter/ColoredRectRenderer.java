/*
 * Draws each scatter point as a rectangle centered on its pixel position. Its fixed base size is
 * multiplied by the viewport's current horizontal and vertical zoom, so markers grow as the chart
 * is zoomed in.
 */
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ColoredRectRenderer implements IShapeRenderer {

    private float rectHeight;
    private float rectWidth;

    /**
     * Note the argument order: height comes before width.
     */
    public ColoredRectRenderer(float rectHeight, float rectWidth) {
        this.rectHeight = rectHeight;
        this.rectWidth = rectWidth;
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {

        // Retrieve zoom factors from the viewPortHandler
        float scaleX = viewPortHandler.getScaleX();
        float scaleY = viewPortHandler.getScaleY();

        // Calculate scaled width and height based on zoom factors
        float scaledWidth = rectWidth * scaleX;
        // For example, a base width of 10 and height of 20 at zoom 2 on x and 1 on y is drawn 20
        // wide and 20 tall.
        float scaledHeight = rectHeight * scaleY;

        // Draw the rectangle with the scaled dimensions
        c.drawRect(posX - scaledWidth / 2, posY - scaledHeight / 2,
                posX + scaledWidth / 2, posY + scaledHeight / 2, renderPaint);
    }
}
