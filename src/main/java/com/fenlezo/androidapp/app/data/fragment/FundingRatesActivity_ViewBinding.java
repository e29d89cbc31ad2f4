/*
 * Connects FundingRatesActivity's view fields to its layout and routes taps on the close control
 * to onViewClicked. unbind reverses this, so the activity no longer holds the views or the
 * listener.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class FundingRatesActivity_ViewBinding implements Unbinder {
    private FundingRatesActivity target;

    private View viewTitleClose;

    @UiThread
    public FundingRatesActivity_ViewBinding(final FundingRatesActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups leave a field null when the layout lacks that id, instead of failing.
        target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // findViewById keeps the close control optional too. castView passes a null view through,
        // so the listener is attached only when the view exists.
        view = source.findViewById(R.id.title_close);
        target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view != null) {
            // Kept so unbind can detach the listener later.
            viewTitleClose = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
        }
        target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundingRatesActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleText = null;
        target.titleClose = null;
        target.fragmentContainer = null;

        // Null when the layout had no close control, so there is nothing to detach.
        if (viewTitleClose != null) {
            viewTitleClose.setOnClickListener(null);
            viewTitleClose = null;
        }
    }
}
