/*
 * Lets a swipe-to-refresh container give up touch streams that move far enough sideways, so
 * horizontally scrolling children keep them.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX;
    private int touchSlop;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        // The platform's scaled distance, in pixels, before movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // lastX is set only on ACTION_DOWN, so horizontal travel is measured from where the
        // gesture began; past slop plus 60 px (over 84 px with a 24 px slop) interception is
        // refused.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = Math.abs(event.getX() - lastX);
                if (deltaX > touchSlop + 60) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
