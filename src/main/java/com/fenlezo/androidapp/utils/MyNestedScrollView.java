/*
 * Extends NestedScrollView so that it stops intercepting once a drag has moved sideways farther
 * than the system touch slop from its down point, which leaves horizontally scrolling children the
 * gesture. In every other case it intercepts as NestedScrollView normally does.
 */
package com.fenlezo.androidapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    /**
     * The system touch slop in pixels, scaled for the display, serves as the horizontal threshold
     * in onInterceptTouchEvent.
     */
    private int touchSlop;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;

    public MyNestedScrollView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                moveX = (int) ev.getRawX();
                // Leave horizontal moves beyond the touch slop to the children
                if(Math.abs(moveX - downX)>touchSlop){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);

    }
}
