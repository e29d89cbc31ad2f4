/*
 * Binds EditHomeTabActivity's recycler view field to the matching view in the source view, and
 * unbind clears that field again.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class EditHomeTabActivity_ViewBinding implements Unbinder {
    private EditHomeTabActivity target;

    @UiThread
    public EditHomeTabActivity_ViewBinding(EditHomeTabActivity target, View source) {
        this.target = target;

        // An optional lookup leaves the field null instead of throwing when the id is absent.
        target.recyclerViewSelected = Utils.findOptionalViewAsType(source, R.id.recyclerViewSelected, "field 'recyclerViewSelected'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditHomeTabActivity target = this.target;
        // Once target is cleared, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSelected = null;
    }
}
