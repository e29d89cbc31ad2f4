/*
 * Binds the views of PriceChangeHistoryActivity's layout to the activity's fields, sends taps back
 * to the activity, and undoes both in unbind. The constructor searches under the source view for
 * each id. Six ids use optional lookups that may leave a field null. Five ids are found, cast and,
 * when present, given a debouncing click listener that calls onViewClicked, onViewClicked(View) or
 * onOrientation. Views that received a listener are kept in their own fields so unbind can detach
 * them. Call unbind at most once: a second call throws.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class PriceChangeHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private PriceChangeHistoryActivity target;

    /**
     * Views that actually received a click listener, kept so unbind can remove it. Each stays null
     * when its id is absent from the layout.
     */
    private View titleCloseView;
    private View tvMonthView;
    private View tvTypeView;
    private View tvCoinView;
    private View ivOrientationView;

    /**
     * Must run on the main thread, because it reads the view tree and installs listeners.
     */
    @UiThread
    public PriceChangeHistoryActivity_ViewBinding(PriceChangeHistoryActivity target, View source) {
        this.target = target;

        // Optional lookup: if the layout has no tv_title_text, tvTitleText is left null instead of
        // failing, so the activity must null-check it.
        target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        View view;
        // findViewById may return null. castView checks the type, and the null check below skips
        // the listener when the view is missing.
        view = source.findViewById(R.id.title_close);
        target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
        if (view != null) {
            titleCloseView = view;
            // The debouncing listener ignores rapid repeat taps, so one quick double tap cannot
            // trigger the close action twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The close button calls the no-argument overload. The three selector buttons
                    // below all call onViewClicked(View), which must tell them apart by the view
                    // passed in.
                    target.onViewClicked();
                }
            });
        }
        target.recyclerViewLeft = Utils.findOptionalViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
        target.recyclerViewRight = Utils.findOptionalViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", RecyclerView.class);
        view = source.findViewById(R.id.tv_month);
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TimeSelectButton.class);
        if (view != null) {
            tvMonthView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_type);
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TimeSelectButton.class);
        if (view != null) {
            tvTypeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_coin);
        target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TimeSelectButton.class);
        if (view != null) {
            tvCoinView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        // Bound as a TextView, so the view with id view_lines in the layout must be a TextView or
        // a subclass.
        target.viewLine = Utils.findOptionalViewAsType(source, R.id.view_lines, "field 'viewLine'", TextView.class);
        view = source.findViewById(R.id.iv_orientation);
        target.ivOrientation = Utils.castView(view, R.id.iv_orientation, "field 'ivOrientation'", ImageView.class);
        if (view != null) {
            ivOrientationView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The orientation image calls onOrientation directly rather than the shared
                    // click handler.
                    target.onOrientation();
                }
            });
        }
        target.rlTitleLayout = Utils.findOptionalViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.tvHTitle = Utils.findOptionalViewAsType(source, R.id.tv_h_Title, "field 'tvHTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceChangeHistoryActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference releases the activity from this object and marks the binding as
        // used up.
        this.target = null;

        // Nulling every bound field lets the old views be collected, and any later use of them
        // fails at once with a NullPointerException.
        target.tvTitleText = null;
        target.titleClose = null;
        target.recyclerViewLeft = null;
        target.recyclerViewRight = null;
        target.tvMonth = null;
        target.tvType = null;
        target.tvCoin = null;
        target.viewLine = null;
        target.ivOrientation = null;
        target.rlTitleLayout = null;
        target.tvHTitle = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable. Views that were never found are skipped by the null
        // check.
        if (titleCloseView != null) {
            titleCloseView.setOnClickListener(null);
            titleCloseView = null;
        }

        if (tvMonthView != null) {
            tvMonthView.setOnClickListener(null);
            tvMonthView = null;
        }

        if (tvTypeView != null) {
            tvTypeView.setOnClickListener(null);
            tvTypeView = null;
        }

        if (tvCoinView != null) {
            tvCoinView.setOnClickListener(null);
            tvCoinView = null;
        }

        if (ivOrientationView != null) {
            ivOrientationView.setOnClickListener(null);
            ivOrientationView = null;
        }
    }
}
