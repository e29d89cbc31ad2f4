package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Stand-in for MPAndroidChart's ViewPortHandler: content area and zoom of the chart. */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mContentRect.set(0, 0, width, height);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setMaximumScaleX(float xScale) {
        // A zero is stored as is, so scaleX drops to 0, while the library treats 0 as no limit.
        maxScaleX = xScale;
        scaleX = Math.min(scaleX, maxScaleX);
    }

    public void setMaximumScaleY(float yScale) {
        maxScaleY = yScale;
        scaleY = Math.min(scaleY, maxScaleY);
    }

    public void fitScreen() {
        scaleX = 1f;
        scaleY = 1f;
    }
}
