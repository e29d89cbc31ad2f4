package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the floating price window: takes every touch for itself (a tap opens the app, a drag
 * moves the window) except touches on the views registered with registerView, which keep their
 * own clicks (the hide/show arrows).
 */
public class MyLinearLayout extends LinearLayout {
    private final List<View> registeredViews = new ArrayList<>();

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerView(View view) {
        registeredViews.add(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : registeredViews) {
            if (view.getVisibility() == VISIBLE && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
        }
        return true;
    }
}
