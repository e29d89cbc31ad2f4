/*
 * Draws a horizontal progress bar as a grey rounded track with a rounded fill in the theme accent
 * colour. setProgress stores a value clamped to 0..100 and redraws, and onDraw sizes the fill to
 * that value.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress bar (0..100) drawn as a rounded track with a rounded fill; the fill uses the theme's
 * accent colour.
 */
public class RoundCornerProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Always within 0..100, because setProgress clamps before storing.
     */
    private int progress;

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33888888);
        android.util.TypedValue value = new android.util.TypedValue();
        // When the theme does not resolve colorAccent, the TypedValue data stays 0 and the next
        // line falls back to a fixed colour.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        fillPaint.setColor(value.data != 0 ? value.data : 0xFF02C076);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // The fill width is proportional to progress: width 200 at progress 40 gives 80.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, r, r, fillPaint);
    }
}
