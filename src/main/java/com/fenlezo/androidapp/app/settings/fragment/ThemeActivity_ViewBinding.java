/*
 * Binds ThemeActivity's icons and rows, and routes clicks on either row to onViewClicked. The
 * click views are kept in fields so unbind can remove their listeners as well as clear the
 * activity's fields.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class ThemeActivity_ViewBinding implements Unbinder {
    private ThemeActivity target;

    /**
     * Kept so unbind can detach the click listener; it stays null if the layout has no light row.
     */
    private View lightView;

    private View darkView;

    @UiThread
    public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups return null instead of throwing when the id is absent.
        target.iv_Light = Utils.findOptionalViewAsType(source, R.id.iv_Light, "field 'iv_Light'", ImageView.class);
        target.iv_Dark = Utils.findOptionalViewAsType(source, R.id.iv_Dark, "field 'iv_Dark'", ImageView.class);
        // findViewById may return null; the listener is attached only when the view exists.
        view = source.findViewById(R.id.rl_Light);
        target.rlLight = Utils.castView(view, R.id.rl_Light, "field 'rlLight'", RelativeLayout.class);
        if (view != null) {
            lightView = view;
            // DebouncingOnClickListener ignores a rapid second click, so one tap cannot start the
            // theme switch twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
        view = source.findViewById(R.id.rl_Dark);
        target.rlDark = Utils.castView(view, R.id.rl_Dark, "field 'rlDark'", RelativeLayout.class);
        if (view != null) {
            darkView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeActivity target = this.target;
        // Calling unbind twice is an error; the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_Light = null;
        target.iv_Dark = null;
        target.rlLight = null;
        target.rlDark = null;

        // Null checks are needed because either row may never have been found during binding.
        if (lightView != null) {
            lightView.setOnClickListener(null);
            lightView = null;
        }
        if (darkView != null) {
            darkView.setOnClickListener(null);
            darkView = null;
        }
    }
}
