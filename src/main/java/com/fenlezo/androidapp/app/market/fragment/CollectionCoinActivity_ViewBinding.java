/*
 * Connects CollectionCoinActivity's view fields to its layout. The constructor looks up each view
 * in the given root and stores it in the activity, and unbind clears them again. Every lookup is
 * optional, so a layout without a view leaves that field null instead of failing.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class CollectionCoinActivity_ViewBinding implements Unbinder {
    private CollectionCoinActivity target;

    private View viewIvSearch;

    @UiThread
    public CollectionCoinActivity_ViewBinding(final CollectionCoinActivity target, View source) {
        this.target = target;

        target.recyclerViewSelected = Utils.findOptionalViewAsType(source, R.id.recyclerViewSelected, "field 'recyclerViewSelected'", RecyclerView.class);
        target.text = Utils.findOptionalViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.text, "field 'text'", TextView.class);
        // The search row is looked up directly so that a debounced click listener, forwarding taps
        // to onViewClicked, is attached only when the row exists.
        View view = source.findViewById(R.id.iv_search);
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", LinearLayout.class);
        if (view != null) {
            viewIvSearch = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked();
                }
            });
        }
        target.recyclerViewNot = Utils.findOptionalViewAsType(source, R.id.recyclerViewNot, "field 'recyclerViewNot'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionCoinActivity target = this.target;
        // The first call clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSelected = null;
        target.text = null;
        target.ivSearch = null;
        target.recyclerViewNot = null;

        // The listener is detached so the released view no longer calls back into the activity.
        if (viewIvSearch != null) {
            viewIvSearch.setOnClickListener(null);
            viewIvSearch = null;
        }
    }
}
