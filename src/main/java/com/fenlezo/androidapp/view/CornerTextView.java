/*
 * A text view that paints a rounded rectangle behind its text. The rectangle is transparent until
 * setCornerColor sets the paint color.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CornerTextView extends androidx.appcompat.widget.AppCompatTextView {
    private int borderWidth = 1;//默认边框宽度为1
    private int cornerColor = Color.YELLOW;
    private int cornerRadius = 20;//默认圆角为20
    private Paint cornerPaint;
    /**
     * Starts fully transparent (alpha 0), so no shape shows by default.
     */
    private int fillColor;

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        // The cornerColor field's initial value is not put on the paint; only setCornerColor
        // changes the drawn color.
        fillColor = 0x00FFFFFF;  //透明
        cornerPaint = new Paint();  //创建Paint对象
        cornerPaint.setAntiAlias(true);  //设置为抗锯齿
        cornerPaint.setDither(true);
        cornerPaint.setStyle(Paint.Style.FILL_AND_STROKE);   //填充并描边
        cornerPaint.setColor(fillColor);
    }

    /**
     * Returns this so calls can be chained; the new color shows on the next draw.
     */
    public CornerTextView setCornerColor(int color) {
        this.cornerColor = color;
        cornerPaint.setColor(cornerColor);
        return this;
    }

    /**
     * Stores the radius without invalidating, so it appears only when the view next redraws.
     */
    public void setCornerSize(int size) {
        this.cornerRadius = size;
    }

    @Override
    public boolean removeCallbacks(Runnable action) {
        return super.removeCallbacks(action);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division makes borderWidth / 2 equal 0, so a 100 by 40 view gets the rectangle
        // (0, 0, 99, 39).
        RectF rectF1 = new RectF(borderWidth / 2, borderWidth / 2, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);  //设置个新的长方形
        canvas.drawRoundRect(rectF1, cornerRadius, cornerRadius, cornerPaint);  //画出矩形
        super.onDraw(canvas); //绘制文本
    }
}
