/*
 * A text view that paints a filled circle, light gray by default, centered behind its text. The
 * circle is drawn first in onDraw, so the text appears on top.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CircularTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int circleColor;
    private Paint circlePaint;

    public CircularTextView(Context context) {
        super(context);
        initPaint();
    }

    public CircularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleColor = 0xFFD3D3D3;
        circlePaint.setColor(circleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The diameter is the shorter side: a 200 by 80 view gets a radius of 40 centered at (100,
        // 40).
        int radius = Math.min(width, height) / 2;

        // 绘制圆形背景
        canvas.drawCircle(width / 2, height / 2, radius, circlePaint);

        // 绘制文本
        super.onDraw(canvas);
    }

    // 设置圆形背景颜色
    public void setCircleBackgroundColor(int color) {
        // Takes effect on the redraw that invalidate schedules.
        this.circleColor = color;
        circlePaint.setColor(circleColor);
        invalidate();
    }
}
