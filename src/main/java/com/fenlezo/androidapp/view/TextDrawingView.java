/*
 * Draws one grey 12 sp caption horizontally centred on a stored point; setTextPosition replaces
 * the point and the text, then redraws.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A transparent overlay that draws one caption centred on a point (the quadrant captions over the
 * volatility scatter chart).
 */
public class TextDrawingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textX;
    private float textY;
    private String text = "";

    public TextDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // With centre alignment, textX is the middle of the caption and textY is its baseline.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextPosition(float x, float y, String text) {
        this.textX = x;
        this.textY = y;
        // Null becomes an empty string, so onDraw always has text to pass to drawText.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText(text, textX, textY, paint);
    }
}
