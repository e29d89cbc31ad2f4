/*
 * Holds two positions from 0 to 1 and maps them to x inside a margin of half the height, so the
 * round thumbs stay inside the view. A touch down picks the nearer thumb, and moves drag it
 * through the setters, which keep leftPos at or below rightPos. Up or cancel reports both
 * positions to the stop listener.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range slider with two thumbs; positions are ratios 0..1 of the width, the left one never past
 * the right one. Listeners hear each move and the release.
 */
public class TwoWayRattingBar extends View {

    public interface ProgressChangeListener {
        void onLeftProgressChanged(float progress);

        void onRightProgressChanged(float progress);
    }

    public interface StopTrackingListener {
        void onStopTracking(float leftSliderPos, float rightSliderPos);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftPos = 0f;
    private float rightPos = 1f;
    /**
     * When false, onTouchEvent returns false at once, so touches fall through and no thumb moves.
     */
    private boolean slidingEnabled = true;
    private int dragging; // 0 none, 1 left, 2 right
    private ProgressChangeListener progressChangeListener;
    private StopTrackingListener stopTrackingListener;

    public TwoWayRattingBar(Context context) {
        this(context, null);
    }

    public TwoWayRattingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33888888);
        rangePaint.setColor(0xFFF8884A);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public void setOnProgressChangeListener(ProgressChangeListener l) {
        progressChangeListener = l;
    }

    public void setOnStopTrackingTouchListener(StopTrackingListener l) {
        stopTrackingListener = l;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public float getLeftSliderPosition() {
        return leftPos;
    }

    public float getRightSliderPosition() {
        return rightPos;
    }

    public void setLeftSliderPosition(float pos) {
        // Clamped to 0..rightPos: with rightPos 0.6, a request of 0.9 stores 0.6.
        leftPos = Math.max(0f, Math.min(pos, rightPos));
        invalidate();
    }

    public void setRightSliderPosition(float pos) {
        // Clamped to leftPos..1, mirroring setLeftSliderPosition.
        rightPos = Math.min(1f, Math.max(pos, leftPos));
        invalidate();
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float toX(float pos) {
        // Width 300 and height 30 give radius 15 and span 270, so pos 0.5 maps to x 15 + 135 =
        // 150.
        return radius() + pos * (getWidth() - 2 * radius());
    }

    private float toPos(float x) {
        float span = getWidth() - 2 * radius();
        // This is the inverse of toX, clamped to 0..1, so a finger past either end pins the thumb
        // there. A view no wider than its height has no span, and every x maps to 0.
        return span <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - radius()) / span));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The track is a third of the height tall, centred vertically.
        float h = getHeight() / 6f;
        canvas.drawRect(radius(), cy - h, getWidth() - radius(), cy + h, trackPaint);
        canvas.drawRect(toX(leftPos), cy - h, toX(rightPos), cy + h, rangePaint);
        canvas.drawCircle(toX(leftPos), cy, radius() * 0.8f, thumbPaint);
        canvas.drawCircle(toX(rightPos), cy, radius() * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        float pos = toPos(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins, and a tie goes to the left thumb. With left 0.2 and right
                // 0.8, a touch at 0.45 is 0.25 from left and 0.35 from right, so the left thumb
                // drags.
                dragging = Math.abs(pos - leftPos) <= Math.abs(pos - rightPos) ? 1 : 2;
                // Stops the parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    setLeftSliderPosition(pos);
                    // Listeners get the clamped value the setter stored, not the raw finger
                    // position.
                    if (progressChangeListener != null) progressChangeListener.onLeftProgressChanged(leftPos);
                } else if (dragging == 2) {
                    setRightSliderPosition(pos);
                    if (progressChangeListener != null) progressChangeListener.onRightProgressChanged(rightPos);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                if (stopTrackingListener != null) stopTrackingListener.onStopTracking(leftPos, rightPos);
                return true;
        }
        // Any other action goes to View's default handling.
        return super.onTouchEvent(event);
    }
}
