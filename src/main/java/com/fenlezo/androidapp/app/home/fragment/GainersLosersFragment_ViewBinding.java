/*
 * Connects GainersLosersFragment to its layout. The constructor looks up the five views by id,
 * stores them in the fragment's fields, and gives the two selector buttons click listeners that
 * call onViewEx and onViewTime. unbind undoes this by clearing the fields and removing the
 * listeners.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class GainersLosersFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the bindings as cleared.
     */
    private GainersLosersFragment target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View exchangeSelectView;

    private View timeSelectView;

    @UiThread
    public GainersLosersFragment_ViewBinding(final GainersLosersFragment target, View source) {
        this.target = target;

        // An optional lookup returns null when the id is missing instead of throwing.
        target.gainersRecyclerView = Utils.findOptionalViewAsType(source, R.id.gainersRecyclerView, "field 'gainersRecyclerView'", RecyclerView.class);
        target.losersRecyclerView = Utils.findOptionalViewAsType(source, R.id.losersRecyclerView, "field 'losersRecyclerView'", RecyclerView.class);
        View view;
        view = source.findViewById(R.id.tv_exchange_selet);
        target.tv_exchange_selet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tv_exchange_selet'", TimeSelectButton.class);
        // A listener is attached only when the view exists, which matches the @Optional handlers.
        if (view != null) {
            exchangeSelectView = view;
            // The debouncing listener ignores rapid repeat clicks, so a double tap does not open
            // two dialogs.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewEx();
                }
            });
        }
        view = source.findViewById(R.id.tv_selet_time);
        target.tv_selet_time = Utils.castView(view, R.id.tv_selet_time, "field 'tv_selet_time'", TimeSelectButton.class);
        if (view != null) {
            timeSelectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewTime();
                }
            });
        }
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GainersLosersFragment target = this.target;
        // A second call to unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gainersRecyclerView = null;
        target.losersRecyclerView = null;
        target.tv_exchange_selet = null;
        target.tv_selet_time = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        if (exchangeSelectView != null) {
            exchangeSelectView.setOnClickListener(null);
            exchangeSelectView = null;
        }
        if (timeSelectView != null) {
            timeSelectView.setOnClickListener(null);
            timeSelectView = null;
        }
    }
}
