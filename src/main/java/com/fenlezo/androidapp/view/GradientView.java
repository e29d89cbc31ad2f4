package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import color.ColorScale;

/**
 * The colour legend of the liquidation heat map: the heat colours from low (left) to high.
 */
public class GradientView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = ColorScale.stops(true);

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: the palette of the "up" colour mode, false: the other one. */
    public void setColors(boolean up) {
        colors = ColorScale.stops(up);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
