/*
 * Binds FutureFragment's ten view fields (five icons and five tappable entries) to its layout and
 * sends taps on all five entries to the single onViewClicked(View) method. Every lookup is
 * required, so a layout missing any of these ids fails at bind time with an error naming the
 * field. The five entry views are also kept here, so unbind can strip their listeners after
 * clearing the fragment's fields.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class FutureFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private FutureFragment target;

    /**
     * These entry views are held only so unbind can remove their click listeners. The icons need
     * no such field because they get no listener.
     */
    private View viewOpenInterest;
    private View viewLiquidationData;
    private View viewLongsVSshorts;
    private View viewFundingRate;
    private View viewHistoryReminder;

    @UiThread
    public FutureFragment_ViewBinding(final FutureFragment target, View source) {
        this.target = target;

        View view;
        // Required lookup: it throws if the id is missing or the view is not an ImageView, using
        // the quoted string in the message.
        target.ivOpeninterest = Utils.findRequiredViewAsType(source, R.id.iv_openinterest, "field 'ivOpeninterest'", ImageView.class);
        // The description names both the field and the method, because this one view serves both.
        view = Utils.findRequiredView(source, R.id.tv_OpenInterest, "field 'tvOpenInterest' and method 'onViewClicked'");
        target.tvOpenInterest = Utils.castView(view, R.id.tv_OpenInterest, "field 'tvOpenInterest'", LinearLayout.class);
        viewOpenInterest = view;
        // The debouncing listener lets one click through and ignores further clicks until it
        // re-enables itself on a later main-thread pass. This is in addition to the fragment's own
        // ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can switch on its id; the other
                // four entries make the same call.
                target.onViewClicked(p0);
            }
        });
        target.ivLiquidationdata = Utils.findRequiredViewAsType(source, R.id.iv_liquidationdata, "field 'ivLiquidationdata'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_LiquidationData, "field 'tvLiquidationData' and method 'onViewClicked'");
        target.tvLiquidationData = Utils.castView(view, R.id.tv_LiquidationData, "field 'tvLiquidationData'", LinearLayout.class);
        viewLiquidationData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLongsshorts = Utils.findRequiredViewAsType(source, R.id.iv_longsshorts, "field 'ivLongsshorts'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_LongsVSshorts, "field 'tvLongsVSshorts' and method 'onViewClicked'");
        target.tvLongsVSshorts = Utils.castView(view, R.id.tv_LongsVSshorts, "field 'tvLongsVSshorts'", LinearLayout.class);
        viewLongsVSshorts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivExchangeRate = Utils.findRequiredViewAsType(source, R.id.iv_exchange_rate, "field 'ivExchangeRate'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_FundingRate, "field 'tvFundingRate' and method 'onViewClicked'");
        target.tvFundingRate = Utils.castView(view, R.id.tv_FundingRate, "field 'tvFundingRate'", LinearLayout.class);
        viewFundingRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHistoryreminder = Utils.findRequiredViewAsType(source, R.id.iv_historyreminder, "field 'ivHistoryreminder'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_HistoryReminder, "field 'tvHistoryReminder' and method 'onViewClicked'");
        target.tvHistoryReminder = Utils.castView(view, R.id.tv_HistoryReminder, "field 'tvHistoryReminder'", LinearLayout.class);
        viewHistoryReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FutureFragment target = this.target;
        // Guards against a second unbind, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOpeninterest = null;
        target.tvOpenInterest = null;
        target.ivLiquidationdata = null;
        target.tvLiquidationData = null;
        target.ivLongsshorts = null;
        target.tvLongsVSshorts = null;
        target.ivExchangeRate = null;
        target.tvFundingRate = null;
        target.ivHistoryreminder = null;
        target.tvHistoryReminder = null;

        // No null checks are needed here, because the constructor's required lookups either found
        // all five views or threw.
        viewOpenInterest.setOnClickListener(null);
        viewOpenInterest = null;
        viewLiquidationData.setOnClickListener(null);
        viewLiquidationData = null;
        viewLongsVSshorts.setOnClickListener(null);
        viewLongsVSshorts = null;
        viewFundingRate.setOnClickListener(null);
        viewFundingRate = null;
        viewHistoryReminder.setOnClickListener(null);
        viewHistoryReminder = null;
    }
}
