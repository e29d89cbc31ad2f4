/*
 * A ViewPager that sizes its own height to its tallest child and ignores all touch input.
 * onMeasure measures every child with no height limit, then hands the largest height to the
 * ViewPager as an exact height.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {
    private int lastMeasuredHeight = 0;
    private int pageCount = 0;
    private int currentPage = 0;
    private HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();
    private HashMap<Integer, Boolean> pageMeasured = new LinkedHashMap<>();

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
    /**
     * No touch is consumed, so swiping never changes pages; a page can only change from code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // With no children the pager is measured at exactly 0 height.
        if (getChildCount() > 0) {
            // A cached height is used only when currentPage is marked as measured.
            if (Boolean.TRUE.equals(pageMeasured.get(currentPage))) {
                height = pageHeights.get(currentPage);
            } else {
                // Takes the maximum over all attached children: for children of 120, 300 and 180
                // px the pager becomes 300 px tall.
                for (int i = 0; i < getChildCount(); i++) {
                    View childAt = getChildAt(i);
                    // UNSPECIFIED lets each child report its natural height instead of being
                    // capped by the height the parent offers.
                    childAt.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int childAtHeight = childAt.getMeasuredHeight();
                    if (childAtHeight > height) {
                        height = childAtHeight;
                    }
                }
                lastMeasuredHeight = height;
            }
        }
        // EXACTLY makes the ViewPager lay out its pages at precisely this height, whatever the
        // parent's spec allowed; with no children this is 0.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

}
