/*
 * Connects an OrderHeatmapKlineFragment to the views under a root view and later releases them.
 * Every lookup here is optional, so a layout may leave out any ID and the matching fragment field
 * stays null. Four views, when present, get debounced click listeners that call
 * onHorizontalClicked, onViewClicked, onViewTime and onivRefresh on the fragment. Those views are
 * remembered in this binder's fields so unbind can detach the listeners. The constructor runs on
 * the UI thread, and unbind is allowed once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.fenlezo.androidapp.view.TwoWayRattingBar;
import com.github.jalvitra.klinechart.KLineChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class OrderHeatmapKlineFragment_ViewBinding implements Unbinder {
    private OrderHeatmapKlineFragment target;

    /**
     * Each field stays null when its view was absent from the layout, which is why unbind checks
     * every one before removing a listener.
     */
    private View horizontalView;
    private View exchangeSeletView;
    private View timeView;
    private View refreshView;

    @UiThread
    public OrderHeatmapKlineFragment_ViewBinding(final OrderHeatmapKlineFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", LinearLayout.class);
        View view;
        // Plain findViewById is used here instead of a required lookup, so a missing iv_Horizontal
        // gives null rather than an exception, and the listener is attached only inside the null
        // check below.
        view = source.findViewById(R.id.iv_Horizontal);
        // When the view exists, castView still enforces the ImageView type; a different view class
        // at this ID fails the binding.
        target.ivHorizontal = Utils.castView(view, R.id.iv_Horizontal, "field 'ivHorizontal'", ImageView.class);
        if (null != view) {
            horizontalView = view;
            // Debounced like the other three listeners: taps that arrive before the main thread
            // re-enables debounced clicks are dropped, so a double tap calls onHorizontalClicked
            // once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onHorizontalClicked();
                }
            });
        }
        target.ll_top_button = Utils.findOptionalViewAsType(source, R.id.ll_top_button, "field 'll_top_button'", LinearLayout.class);
        target.fl = Utils.findOptionalViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // Same pattern as above: look up without requiring the view, cast it, and attach the
        // listener only if the view was found.
        view = source.findViewById(R.id.tv_exchange_selet);
        target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
        if (null != view) {
            exchangeSeletView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }
        view = source.findViewById(R.id.tv_time);
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TimeSelectButton.class);
        if (null != view) {
            timeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewTime();
                }
            });
        }
        // The field kLineChartView is bound from R.id.orderChartView, so the field name and the
        // resource ID differ; renaming either one must keep this mapping.
        target.kLineChartView = Utils.findOptionalViewAsType(source, R.id.orderChartView, "field 'kLineChartView'", KLineChartView.class);
        target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
        target.twoWayRattingBar = Utils.findOptionalViewAsType(source, R.id.twoWayRattingBar, "field 'twoWayRattingBar'", TwoWayRattingBar.class);
        target.tv_left = Utils.findOptionalViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_Perpetual = Utils.findOptionalViewAsType(source, R.id.rb_Perpetual, "field 'rb_Perpetual'", RadioButton.class);
        target.rb_SPOT = Utils.findOptionalViewAsType(source, R.id.rb_SPOT, "field 'rb_SPOT'", RadioButton.class);
        target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
        view = source.findViewById(R.id.iv_refresh);
        target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        if (null != view) {
            refreshView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onivRefresh();
                }
            });
        }
    }

    /**
     * Clears this.target first so a repeated call throws, then nulls every fragment field, then
     * removes listeners only from the views that were actually found during binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderHeatmapKlineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.ivHorizontal = null;
        target.ll_top_button = null;
        target.fl = null;
        target.tvExchangeSelet = null;
        target.tv_time = null;
        target.kLineChartView = null;
        target.ProgressBar1 = null;
        target.twoWayRattingBar = null;
        target.tv_left = null;
        target.tv_right = null;
        target.radioGroup = null;
        target.rb_Perpetual = null;
        target.rb_SPOT = null;
        target.iv_logo1 = null;
        target.ivRefresh = null;


        // Each clickable view is checked separately because any subset of the four may be missing
        // from the layout that was bound.
        if (null != horizontalView) {
            horizontalView.setOnClickListener(null);
            horizontalView = null;
        }
        if (null != exchangeSeletView) {
            exchangeSeletView.setOnClickListener(null);
            exchangeSeletView = null;
        }
        if (null != timeView) {
            timeView.setOnClickListener(null);
            timeView = null;
        }
        if (null != refreshView) {
            refreshView.setOnClickListener(null);
            refreshView = null;
        }
    }
}
