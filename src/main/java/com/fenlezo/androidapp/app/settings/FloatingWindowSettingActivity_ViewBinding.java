/*
 * Binds FloatingWindowSettingActivity's four setting rows and its seek bar to the views under
 * source and routes the rows' clicks. Each row that is found gets a DebouncingOnClickListener. The
 * type and font-size rows both call onViewClicked with the clicked view, and the floating-window
 * and lock rows call their own no-argument handlers. unbind clears the fields and listeners and
 * throws if called twice.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class FloatingWindowSettingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null marks the bindings as already released.
     */
    private FloatingWindowSettingActivity target;

    /**
     * Rows that received a listener, kept for unbind; each is null when its id is missing.
     */
    private View viewPopType;
    private View viewFloatingWindow;
    private View viewFontSize;
    private View viewFloatLock;

    @UiThread
    public FloatingWindowSettingActivity_ViewBinding(final FloatingWindowSettingActivity target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.tv_pop_type);
        // castView passes a missing view through as null and throws IllegalStateException if the
        // view is not a CommonValueItemView.
        target.tv_pop_type = Utils.castView(view, R.id.tv_pop_type, "field 'tv_pop_type'", CommonValueItemView.class);
        if (view != null) {
            viewPopType = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_FloatingWindow);
        target.tvFloatingWindow = Utils.castView(view, R.id.tv_FloatingWindow, "field 'tvFloatingWindow'", CommonValueItemView.class);
        if (view != null) {
            viewFloatingWindow = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFloatingWindow();
                }
            });
        }
        view = source.findViewById(R.id.tv_font_size);
        target.tvFontSize = Utils.castView(view, R.id.tv_font_size, "field 'tvFontSize'", CommonValueItemView.class);
        if (view != null) {
            viewFontSize = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_Float_lock);
        target.tvFloatLock = Utils.castView(view, R.id.tv_Float_lock, "field 'tvFloatLock'", CommonValueItemView.class);
        if (view != null) {
            viewFloatLock = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFloatLock();
                }
            });
        }
        // The seek bar has no click binding, so it is found as optional and not kept; its change
        // listener is set in initViews.
        target.seekbar = Utils.findOptionalViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatingWindowSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are removed, and each view is detached only if it
        // was stored.
        target.tv_pop_type = null;
target.tvFloatingWindow = null;
target.tvFontSize = null;
target.tvFloatLock = null;
target.seekbar = null;

        if (viewPopType != null) {
            viewPopType.setOnClickListener(null);
            viewPopType = null;
        }
        if (viewFloatingWindow != null) {
            viewFloatingWindow.setOnClickListener(null);
            viewFloatingWindow = null;
        }
        if (viewFontSize != null) {
            viewFontSize.setOnClickListener(null);
            viewFontSize = null;
        }
        if (viewFloatLock != null) {
            viewFloatLock.setOnClickListener(null);
            viewFloatLock = null;
        }
    }
}
