/*
 * Wires MainActivity's views when constructed and releases them in unbind. The constructor looks
 * up each view by id in source and casts it into the target's field. It also gives the five tab
 * rows one debounced click listener that calls onViewClicked. The tab rows are kept in tabViews so
 * unbind can clear their listeners; unbind then nulls every field it set, and a second unbind
 * throws.
 */
package com.fenlezo.androidapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Binds MainActivity's bottom tab bar: the five tab rows go to onViewClicked, their labels and
 * icons to the fields that updateTabUi switches.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Slot i holds the row for rows[i] found in the constructor, or null when that id is missing
     * from the layout.
     */
    private View[] tabViews = new View[5];

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.ll_main_tab = Utils.castView(source.findViewById(R.id.ll_main_tab), R.id.ll_main_tab, "field 'll_main_tab'", LinearLayout.class);
        // Order matters: indexes 0 to 4 here are the indexes read back below for ll_home, ll_news,
        // ll_market, ll_me and ll_chart.
        int[] rows = {R.id.ll_home, R.id.ll_news, R.id.ll_market, R.id.ll_me, R.id.ll_chart};
        for (int i = 0; i < rows.length; i++) {
            View view = source.findViewById(rows[i]);
            // A missing row is skipped rather than failing here, leaving its slot null and no
            // listener set.
            if (view != null) {
                tabViews[i] = view;
                // ButterKnife's debouncing listener ignores a click that arrives while an earlier
                // one is still being handled, so a quick double tap calls onViewClicked once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);
                    }
                });
            }
        }
        target.ll_home = Utils.castView(tabViews[0], R.id.ll_home, "field 'll_home'", LinearLayout.class);
        target.ll_news = Utils.castView(tabViews[1], R.id.ll_news, "field 'll_news'", LinearLayout.class);
        target.ll_market = Utils.castView(tabViews[2], R.id.ll_market, "field 'll_market'", LinearLayout.class);
        target.ll_me = Utils.castView(tabViews[3], R.id.ll_me, "field 'll_me'", LinearLayout.class);
        target.ll_chart = Utils.castView(tabViews[4], R.id.ll_chart, "field 'll_chart'", LinearLayout.class);
        target.tv_home = Utils.castView(source.findViewById(R.id.tv_home), R.id.tv_home, "field 'tv_home'", TextView.class);
        target.tv_news = Utils.castView(source.findViewById(R.id.tv_news), R.id.tv_news, "field 'tv_news'", TextView.class);
        target.tv_market = Utils.castView(source.findViewById(R.id.tv_market), R.id.tv_market, "field 'tv_market'", TextView.class);
        target.tv_me = Utils.castView(source.findViewById(R.id.tv_me), R.id.tv_me, "field 'tv_me'", TextView.class);
        target.tv_chart = Utils.castView(source.findViewById(R.id.tv_chart), R.id.tv_chart, "field 'tv_chart'", TextView.class);
        target.gif_home = Utils.castView(source.findViewById(R.id.gif_home), R.id.gif_home, "field 'gif_home'", ImageView.class);
        target.gif_news = Utils.castView(source.findViewById(R.id.gif_news), R.id.gif_news, "field 'gif_news'", ImageView.class);
        target.gif_market = Utils.castView(source.findViewById(R.id.gif_market), R.id.gif_market, "field 'gif_market'", ImageView.class);
        target.gif_me = Utils.castView(source.findViewById(R.id.gif_me), R.id.gif_me, "field 'gif_me'", ImageView.class);
        target.gif_chart = Utils.castView(source.findViewById(R.id.gif_chart), R.id.gif_chart, "field 'gif_chart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Marks the binding spent before clearing, so a second call fails here instead of touching
        // a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are cleared before tabViews is nulled, since this loop reads it.
        for (View view : tabViews) {
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
        tabViews = null;
        // Nulling each field drops the activity's references to the views.
        target.ll_main_tab = null;
        target.ll_home = null;
        target.ll_news = null;
        target.ll_market = null;
        target.ll_me = null;
        target.ll_chart = null;
        target.tv_home = null;
        target.tv_news = null;
        target.tv_market = null;
        target.tv_me = null;
        target.tv_chart = null;
        target.gif_home = null;
        target.gif_news = null;
        target.gif_market = null;
        target.gif_me = null;
        target.gif_chart = null;
    }
}
