/*
 * Extends NestedScrollView so that, on every move, it asks its parent not to intercept the
 * gesture. In its own interception it leaves mostly horizontal drags to its children, so only
 * drags that are more vertical can scroll it. The last move coordinates carry over between events
 * in dispatchTouchEvent, while onInterceptTouchEvent compares raw screen positions against the
 * down point. scrollEnabled gates both interception and scrolling.
 */
package com.fenlezo.androidapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

public class MyChartScrollView extends NestedScrollView {

    private int touchSlop;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    /**
     * When this is false, the view neither intercepts nor scrolls.
     */
    private boolean scrollEnabled = true;
    /**记录上次滑动的坐标*/
    private float mLastX = 0;
    private float mLastY = 0;

    public MyChartScrollView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyChartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyChartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        switch (action){
            case MotionEvent.ACTION_MOVE:
                // mLastX and mLastY are updated only on moves, so the first move of a gesture is
                // measured from the last move of the previous gesture, or from 0 at the start.
                float deltaX = x - mLastX;//X轴距离
                float deltaY = y - mLastY;//y轴距离
                // Holds whenever x changed at all, or when y jumped more than 100. For example,
                // deltaX 0 with deltaY 50 leaves the parent free to intercept, while deltaX 0 with
                // deltaY 150 blocks it.
                if(0 < Math.abs(deltaX) || Math.abs(deltaX)> Math.abs(deltaY) || 100 <Math.abs(deltaY)){
                    ViewParent parent = getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mLastX = x;
                mLastY = y;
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
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the comparison below is unaffected by this
                // view's own scroll offset.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                // Leave mostly horizontal moves to the children
                if(Math.abs(moveY - downY)<Math.abs(moveX - downX)){
                    return false;
                }
        }

        // Any other case intercepts only when scrolling is enabled and NestedScrollView would
        // intercept anyway.
        return scrollEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }
}
