/*
 * Grid layout manager with a flag that, when false, makes both scroll checks report no scrolling.
 */
package com.fenlezo.androidapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager whose scrolling can be switched off, for lists shown inside another
 * scrolling container.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is ANDed with the parent's answer, so enabling it never adds scrolling in a
        // direction the grid's orientation does not allow.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
