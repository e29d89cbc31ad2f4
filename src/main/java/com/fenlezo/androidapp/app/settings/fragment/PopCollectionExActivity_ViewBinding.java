/*
 * Binds PopCollectionExActivity's three required views from its layout and releases them again.
 * The constructor fills the fields, and unbind clears them and the stored target.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class PopCollectionExActivity_ViewBinding implements Unbinder {
    private PopCollectionExActivity target;

    @UiThread
    public PopCollectionExActivity_ViewBinding(PopCollectionExActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has a different type, so a layout
        // without these views fails at bind time.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
        target.recyclerViewExchange = Utils.findRequiredViewAsType(source, R.id.recyclerViewExchange, "field 'recyclerViewExchange'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopCollectionExActivity target = this.target;
        // A second unbind throws because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etText = null;
        target.recyclerViewExchange = null;
        target.recyclerView = null;
    }
}
