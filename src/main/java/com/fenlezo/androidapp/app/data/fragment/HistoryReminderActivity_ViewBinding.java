/*
 * Wires HistoryReminderActivity's views and its close click: the constructor looks views up from
 * the given root and assigns them into the activity's fields, and unbind undoes every assignment.
 * Every lookup tolerates a missing id, so a field stays null when the layout lacks that view.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class HistoryReminderActivity_ViewBinding implements Unbinder {
    private HistoryReminderActivity target;

    private View titleCloseView;

    @UiThread
    public HistoryReminderActivity_ViewBinding(final HistoryReminderActivity target, View source) {
        this.target = target;

        View view;
        target.tvComplete = Utils.findOptionalViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.typeRecyclerView = Utils.findOptionalViewAsType(source, R.id.historyTypeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
        target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Fetched directly rather than only cast, so the same view can be both assigned to the
        // field and given a click listener.
        view = source.findViewById(R.id.title_close);
        target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view != null) {
            // Kept so unbind can detach the listener from this exact view.
            titleCloseView = view;
            // The debouncing listener drops a click that follows too closely on the previous one,
            // so onViewClicked and finish are not run twice for one double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryReminderActivity target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call finds no target and fails
        // fast.
        this.target = null;

        target.tvComplete = null;
        target.typeRecyclerView = null;
        target.tvTitleText = null;
        target.titleClose = null;

        if (titleCloseView != null) {
            titleCloseView.setOnClickListener(null);
            titleCloseView = null;
        }
    }
}
