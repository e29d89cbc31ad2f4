/*
 * Builds one TextView tab per adapter page inside a horizontal strip and draws a bar under the tab
 * at index selected. setViewPager rebuilds the tabs and registers a wrapping page listener on the
 * pager. That wrapper updates selected, redraws the strip and forwards every callback to the
 * listener from setOnPageChangeListener. Tapping a tab sets the pager's current item, and the
 * change comes back through that wrapper.
 */
package com.fenlezo.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs for a ViewPager: one tab per page title, a tap selects its page, a bar in the
 * indicator colour marks the selected tab, and page changes are passed on to the listener set
 * with setOnPageChangeListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * This is the wrapper this view registers on the pager; it is kept so setViewPager can remove
     * it from the previous pager.
     */
    private ViewPager.OnPageChangeListener pagerListener;
    /**
     * Index of the underlined tab; the strip's dispatchDraw reads it, so every change needs
     * strip.invalidate().
     */
    private int selected;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Children draw first, so the indicator lies on top of the tabs; it is 6 px tall
                // at the strip's bottom and spans the selected tab's left to right edge.
                super.dispatchDraw(canvas);
                View tab = getChildAt(selected);
                if (tab != null) {
                    canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        addView(strip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        // Only the first colour is used, so at least one colour must be passed.
        indicatorPaint.setColor(colors[0]);
        strip.invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null && pagerListener != null) {
            // Without this removal, the old pager would keep moving this layout's indicator.
            viewPager.removeOnPageChangeListener(pagerListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        // The pager must already have its adapter; the tabs are built from it once here and are
        // not rebuilt when its pages change.
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so a tap targets the pager set last.
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab);
        }
        selected = pager.getCurrentItem();
        pagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // pageChangeListener is read at each callback, so it can be set before or after
                // setViewPager.
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selected = position;
                strip.invalidate();
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(pagerListener);
    }
}
