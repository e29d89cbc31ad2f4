/*
 * A ViewPager whose swiping can be turned off entirely or for chosen page indexes. Both touch
 * handlers return false before the base logic runs when swiping is off or the current item is
 * blocked. The setters only add indexes and never remove them.
 */
package com.telbetra.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.HashSet;
import java.util.Set;

public class HomeListViewPager extends ViewPager {

    private int pageIndex = -1;
    private boolean allSwipeEnabled = true;
    private Set<Integer> noSwipePages = new HashSet<>();

    public HomeListViewPager(Context context) {
        super(context);
    }


    /**
     * Checks the page shown now, so with page 2 blocked, swipes work on pages 0 and 1 but not from
     * 2.
     */
    private boolean isCurrentPageSwipable() {
        return !noSwipePages.contains(getCurrentItem());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!allSwipeEnabled) {
            return false;
        }
        if (event != null && event.getPointerCount() > 0 && isCurrentPageSwipable()) {
            try {
                // An IllegalArgumentException from the base handler is logged and treated as not
                // intercepting.
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allSwipeEnabled) {
            return false;
        }
        // Returning false means the pager does not consume the gesture, so a drag on a blocked
        // page never scrolls.
        if (event != null && event.getPointerCount() > 0 && isCurrentPageSwipable()) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }


    /**
     * Checked before the per-page set, so false blocks every page.
     */
    public void setAllSwipeEnabled(boolean allSwipeEnabled) {
        this.allSwipeEnabled = allSwipeEnabled;
    }

    public HomeListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoSwipePage(int page) {
        this.noSwipePages.add(page);
    }

    public void setNoSwipePages(Set<Integer> pages) {
        this.noSwipePages.addAll(pages);
    }
}
