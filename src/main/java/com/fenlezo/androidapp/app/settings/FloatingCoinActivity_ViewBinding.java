/*
 * Binds FloatingCoinActivity's optional recyclerView from the source view and clears it on unbind.
 * A second unbind throws.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class FloatingCoinActivity_ViewBinding implements Unbinder {
    private FloatingCoinActivity target;

    @UiThread
    public FloatingCoinActivity_ViewBinding(FloatingCoinActivity target, View source) {
        this.target = target;

        // An optional lookup, so a layout without this id leaves recyclerView null instead of
        // failing.
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatingCoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
