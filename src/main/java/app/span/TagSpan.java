/*
 * Draws text on a filled, rounded background as a tag, padded on both sides by the width of the
 * letter t. getSize measures the text and stores the padding and the total width, which draw then
 * reuses, so draw depends on getSize having run for the same text.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;

/**
 * TAG文本背景
 */
public class TagSpan extends ReplacementSpan {
    private int width; // 包裹宽度
    private Drawable background; // 文本背景
    private float pad;

    public TagSpan(@ColorInt int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(10);
        this.background = gradientDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 绘制背景
        background.setBounds((int) x, top, (int) x + width, bottom);
        background.draw(canvas);

        // 绘制文本
        canvas.drawText(text, start, end, x + pad, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40 px wide and a 5 px t give a 50 px span, with the text drawn 5 px in.
        pad = paint.measureText("t");
        width = (int) (paint.measureText(text, start, end) + pad * 2);
        return width;
    }

}
