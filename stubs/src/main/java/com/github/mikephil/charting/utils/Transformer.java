package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's Transformer: maps values to pixels of the content area. */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    /**
     * Applies zoom but no pan offset, while the library's matrices also carry the drag
     * translation.
     */
    public void pointValuesToPixel(float[] pts) {
        float w = viewPortHandler.contentWidth() * viewPortHandler.getScaleX();
        float h = viewPortHandler.contentHeight() * viewPortHandler.getScaleY();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = viewPortHandler.getContentRect().left + (pts[i] - xMin) / xRange * w;
            pts[i + 1] = viewPortHandler.getContentRect().bottom - (pts[i + 1] - yMin) / yRange * h;
        }
    }
}
