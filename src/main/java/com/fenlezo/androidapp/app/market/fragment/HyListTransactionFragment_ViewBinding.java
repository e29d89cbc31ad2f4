/*
 * Wires the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fails through findRequiredViewAsType if a view is missing
 * or has the wrong type. unbind may run only once per binding.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class HyListTransactionFragment_ViewBinding implements Unbinder {
    private HyListTransactionFragment target;

    @UiThread
    public HyListTransactionFragment_ViewBinding(HyListTransactionFragment target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in source with the given class, otherwise it throws
        // and names the field in the message.
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
        target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HyListTransactionFragment target = this.target;
        // Nulling target below makes a second call fail here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftRecyclerView = null;
        target.rightRecyclerView = null;
        target.topRecyclerView = null;
        target.tv_market = null;
    }
}
