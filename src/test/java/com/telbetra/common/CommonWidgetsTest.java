/*
 * Robolectric tests of three shared widgets, driven by synthetic touch events and forced layout. A
 * NoScrollViewPager with a three-page adapter must ignore a long horizontal drag and still change
 * page when setCurrentItem is called. A ClearEditText must show its clear icon once it holds text
 * and must empty itself when tapped near its right edge. MyGridLayoutManager must report vertical
 * scrolling only while scrolling is enabled. The event helper builds one-point events stamped with
 * the current uptime. The layout helper sizes a view exactly so that touch coordinates fall inside
 * real bounds.
 */
package com.telbetra.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.view.NoScrollViewPager;
import com.telbetra.common.widget.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the common module's widgets that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonWidgetsTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and metaState is 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void layout(View view, int width, int height) {
        // EXACTLY specs make the view take width × height whatever its content wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void noScrollViewPagerIgnoresSwipesButFollowsTabs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key object, so identity is the match.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Without this measure and layout the pager would have zero width, and the drag below
        // would say nothing about swiping.
        layout(pager, 1000, 500);

        // Down at x 900 and then move to x 100 is an 800 px leftward drag across the 1000 px
        // pager. Both calls return false, and the page stays at 0.
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 900, 250)));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 250)));
        pager.onTouchEvent(event(MotionEvent.ACTION_UP, 100, 250));
        assertEquals(0, pager.getCurrentItem());

        // Selecting a page from code must still work while swipes are ignored.
        pager.setCurrentItem(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void clearEditTextButtonShowsWithTextAndEmptiesTheField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText field = new ClearEditText(activity);
        activity.setContentView(field);
        // The field is attached, focused and filled before layout, so it is in the state a typing
        // user leaves it in.
        field.requestFocus();
        field.setText("BTC");
        layout(field, 600, 120);
        assertTrue(field.isClearIconVisible());

        // The tap point is 2 px left of the right padding. For example, with a width of 600 and a
        // right padding of 40, x = 558.
        float x = field.getWidth() - field.getPaddingRight() - 2;
        // Both down and up are sent, so a clear that acts on either event is covered.
        field.onTouchEvent(event(MotionEvent.ACTION_DOWN, x, 60));
        field.onTouchEvent(event(MotionEvent.ACTION_UP, x, 60));

        assertEquals("", field.getText().toString());
        assertFalse(field.isClearIconVisible());
    }

    @Test
    public void gridLayoutManagerScrollsOnlyWhenEnabled() {
        // The activity is only built, not set up, because it serves just as a Context. The span
        // count is 1.
        MyGridLayoutManager manager = new MyGridLayoutManager(Robolectric.buildActivity(Activity.class).get(), 1);
        // Scrolling is enabled by default, before setScrollEnabled is called.
        assertTrue(manager.canScrollVertically());
        manager.setScrollEnabled(false);
        assertFalse(manager.canScrollVertically());
    }
}
