/*
 * Draws each scatter point as a rectangle of set size centered on its pixel position, ignoring
 * zoom and the data set. The size can be changed after construction and is read through the
 * getters, for instance by CustomScatterChartRenderer to size its highlight box.
 */
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomShapeRenderer implements IShapeRenderer {

    private float width;
    private float height;

    public CustomShapeRenderer(float width, float height) {
        this.width = width;
        this.height = height;
    }


    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * New values apply from the next draw pass, and a highlight sized from this renderer picks up
     * the same values.
     */
    public void setWidthHeight( float width, float height) {
        this.width = width;
        this.height = height;

    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                            float posX, float posY, Paint renderPaint) {

        // Draw the rectangle centered at (posX, posY)
        c.drawRect(posX - width / 2, posY - height / 2, posX + width / 2, posY + height / 2, renderPaint);
    }
}
