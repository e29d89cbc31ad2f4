/*
 * Fills HrAllFragment's three optional view fields from the fragment's root view and clears them
 * again in unbind; a missing id leaves its field null. ButterKnife.bind in the fragment's
 * onCreateView creates this binding, and onDestroyView calls unbind.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HrAllFragment_ViewBinding implements Unbinder {
    private HrAllFragment target;

    @UiThread
    public HrAllFragment_ViewBinding(HrAllFragment target, View source) {
        this.target = target;

        target.historyReminderListRecyclerView = Utils.findOptionalViewAsType(source, R.id.historyReminderListRecyclerView, "field 'historyReminderListRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvComplete = Utils.findOptionalViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HrAllFragment target = this.target;
        // A second unbind throws; the fragment avoids this by nulling its unbinder after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding on to views from a destroyed view
        // tree.
        target.historyReminderListRecyclerView = null;
        target.refreshLayout = null;
        target.tvComplete = null;
    }
}
