/*
 * Extends NestedScrollView so that, during moves, it asks its parent not to intercept. It leaves
 * mostly horizontal drags and multi-finger gestures to its children and forwards its own touch
 * events to an optional TouchListener before scrolling. onInterceptTouchEvent sets singleTouch and
 * onTouchEvent reads it, so intercept and touch handling must agree on the pointer count.
 * activeDispatch switches its own touch handling off entirely, and attrEnabled is only passed
 * through to the listener.
 */
package com.fenlezo.androidapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import app.util.TouchListener;

public class MyKlineScrollView extends NestedScrollView {

    private int touchSlop;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    /**
     * Stays false unless the view is built through the three-argument constructor, the only one
     * that reads the attribute.
     */
    private boolean attrEnabled = false;
    /**
     * This is true when the last event seen by onInterceptTouchEvent had one pointer, and
     * scrolling happens only then.
     */
    private boolean singleTouch = true;
    private TouchListener touchListener = null;

    private boolean activeDispatch = true;// 主动dispatch事件
    /** 记录上次滑动的坐标 */
    private float lastX = 0;
    private float lastY = 0;

    public MyKlineScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyKlineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyKlineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The MyKlineScrollView styleable supplies the intercept flag, and the current value
        // serves as its default.
        TypedArray arr = getContext().obtainStyledAttributes(attrs, com.fenlezo.androidapp.R.styleable.MyKlineScrollView);
        attrEnabled = arr.getBoolean(com.fenlezo.androidapp.R.styleable.MyKlineScrollView_ks_b_interceptEnabled, attrEnabled);
        arr.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();

        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastX; // X轴距离
                float deltaY = y - lastY; // y轴距离
                // Holds whenever y changed at all. For example, deltaX 30 with deltaY 0 does not
                // block the parent, while any vertical change does.
                if ((0 < Math.abs(deltaY) || Math.abs(deltaX) < Math.abs(deltaY)) ) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_DOWN:

                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                // Leave mostly horizontal moves to the children
                if (Math.abs(moveY - downY) < Math.abs(moveX - downX)) {
                    return false;
                }
        }
        // A second finger sets singleTouch to false, so both this method and onTouchEvent decline
        // to scroll until an event arrives with one pointer.
        if (ev.getPointerCount() > 1) {
            singleTouch = false;
        } else {
            singleTouch = true;
        }

        return singleTouch && super.onInterceptTouchEvent(ev);
    }

    public boolean getActiveDispatch() {
        return activeDispatch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // With activeDispatch off, the event is declined, so neither the listener nor the
            // scroll sees it.
            if (!activeDispatch) {
                return false;
            } else {
                if (touchListener != null && activeDispatch) {
                    // The listener sees the event before the scroll handles it, and it receives
                    // attrEnabled along with this view.
                    touchListener.onKlineTouch(this, ev, attrEnabled);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        // Scrolling goes ahead only for single-finger gestures.
        return singleTouch && super.onTouchEvent(ev);
    }

    public void setActiveDispatch(boolean activeDispatch) {
        this.activeDispatch = activeDispatch;
    }

    public void setOnTouchEventListener(TouchListener listener) {
        this.touchListener = listener;
    }
}
