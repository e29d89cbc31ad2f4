/*
 * Replaces a run of text with a drawable painted as a bar on the bottom of the line, at its own
 * fixed width and height, while the span reserves the measured width of the text it covers.
 * chooseHeight shrinks the line's font metrics to a third, so a line holding this span is shorter.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

/**
 * Drawable
 */
public class DrawableSpan extends ReplacementSpan implements LineHeightSpan {
    private int barHeight;
    private int barWidth;
    private Drawable background;

    public DrawableSpan(Drawable drawable, int barWidth, int barHeight) {
        this.barHeight = barHeight;
        this.barWidth = barWidth;
        this.background = drawable;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Integer division truncates toward zero, so a top of -40 becomes -13.
        fm.top /= 3;
        fm.ascent /= 3;
        fm.bottom /= 3;
        fm.descent /= 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // 绘制背景
        this.background.setBounds((int) x, bottom - barHeight, (int) x + barWidth, bottom);
        this.background.draw(canvas);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }
}
