/*
 * Binds the activity's view fields to views found in a source view and hooks the close button's
 * click to the activity's onClick. Every lookup is optional, so a missing id leaves its field null
 * instead of failing. unbind undoes all of it and can run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xiandanxiaohai.AndroidBybt.R;

public class MarketCapRankActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind call detects this and fails.
     */
    private MarketCapRankActivity target;

    /**
     * Keeps the close view so unbind can remove the click listener from it.
     */
    private View titleCloseView;

    @UiThread
    public MarketCapRankActivity_ViewBinding(final MarketCapRankActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookup: gives null when the id is absent from the source view.
        target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Looked up directly rather than through the optional helper, so the same reference can be
        // checked and kept for adding the listener.
        view = source.findViewById(R.id.title_close);
        target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view != null) {
            titleCloseView = view;
            // ButterKnife's debouncing listener drops rapid repeated clicks, so finish is not
            // called many times at once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick();
                }
            });
        }
        target.tvText = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
        target.tvUsdt = Utils.findOptionalViewAsType(source, R.id.tv_usdt, "field 'tvUsdt'", TextView.class);
        target.usdtAaChartView = Utils.findOptionalViewAsType(source, R.id.usdtAaChartView, "field 'usdtAaChartView'", AAChartView.class);
        target.t1 = Utils.findOptionalViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findOptionalViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketCapRankActivity target = this.target;
        // The target is cleared before the fields, so a repeat call fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.titleClose = null;
        target.tvText = null;
        target.aaChartView = null;
        target.tvUsdt = null;
        target.usdtAaChartView = null;
        target.t1 = null;
        target.t2 = null;

        // Removing the listener stops the view from holding a reference to the activity through
        // the anonymous listener.
        if (titleCloseView != null) {
            titleCloseView.setOnClickListener(null);
            titleCloseView = null;
        }
    }
}
