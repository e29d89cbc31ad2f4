/*
 * Extends the library's scatter renderer so that a selection is drawn as a red outlined rectangle
 * around the highlighted entry. The rectangle's size comes from the CustomShapeRenderer passed in,
 * so it matches the rectangles that renderer draws, plus a fixed padding on each side. Paint and
 * padding are built once in the constructor and reused on every highlight pass.
 */
package com.github.mikephil.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomScatterChartRenderer extends ScatterChartRenderer {

    private float width;
    private float height;

    private CustomShapeRenderer mCustomShapeRenderer;
    private Paint mHighlightPaint;
    private float mHighlightPadding;


    public CustomScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator,
                                      ViewPortHandler viewPortHandler , CustomShapeRenderer customShapeRenderer) {
        super(chart, animator, viewPortHandler);
        this.mCustomShapeRenderer = customShapeRenderer;
        // Initialize the highlight paint
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        // Stroke width and padding are given in dp and converted to pixels once, so they look the
        // same across screen densities.
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(2f));
        mHighlightPaint.setColor(android.graphics.Color.RED);
        mHighlightPadding = Utils.convertDpToPixel(4f);
    }


    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ScatterData scatterData = mChart.getScatterData();

        // Each highlight names a data set by index plus an x and y value; missing sets or sets
        // with highlighting turned off are skipped.
        for (Highlight high : indices) {
            IScatterDataSet set = scatterData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }

            // When no entry is returned for the highlighted x and y, nothing is drawn for this
            // highlight.
            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (e != null) {
                float[] pts = new float[2];

                pts[0] = e.getX();
                // The y value is scaled by the animator's vertical phase so the outline follows
                // the point while an animation runs, e.g. y 100 at phase 0.5 is placed as 50.
                pts[1] = e.getY() * mAnimator.getPhaseY();

                // Transform the points to pixel coordinates
                mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);

                // Draw the highlight rectangle
                float width = mCustomShapeRenderer.getWidth();
                float height = mCustomShapeRenderer.getHeight();

                // The box spans half the shape size plus padding on each side; a 40 by 20 shape
                // with 4 pixels of padding gives a 48 by 28 outline.
                float left = pts[0] - width / 2 - mHighlightPadding;
                float top = pts[1] - height / 2 - mHighlightPadding;
                float right = pts[0] + width / 2 + mHighlightPadding;
                float bottom = pts[1] + height / 2 + mHighlightPadding;

                RectF rect = new RectF(left, top, right, bottom);

                c.drawRect(rect, mHighlightPaint);


            }
        }
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }


}
