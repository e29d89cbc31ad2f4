/*
 * Draws two adjacent rectangles filling the view: the left one ends at width times ratio and the
 * right one covers the rest. Each setter stores its value and calls invalidate, so the next draw
 * uses it.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal two-colour bar: the left part takes ratio (0..1) of the width in the left colour ("#rrggbb"),
 * the rest is drawn in the right colour.
 */
public class CustomColorBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftColor = Color.RED;
    private int rightColor = Color.GREEN;
    private float ratio = 0.5f;

    public CustomColorBar(Context context) {
        super(context);
    }

    public CustomColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        leftColor = Color.parseColor(color);
        invalidate();
    }

    public void setRightColor(String color) {
        rightColor = Color.parseColor(color);
        invalidate();
    }

    public void setRatio(float ratio) {
        // Clamped to 0..1: 1.3 becomes 1 (all left colour) and -0.2 becomes 0 (all right colour).
        this.ratio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a width of 200 and a ratio of 0.25 put the split at 50.
        float split = getWidth() * ratio;
        paint.setColor(leftColor);
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(rightColor);
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
    }
}
