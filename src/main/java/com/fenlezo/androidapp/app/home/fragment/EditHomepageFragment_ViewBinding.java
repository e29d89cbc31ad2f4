/*
 * Binds EditHomepageFragment's recycler view, close text and search field to views in the source
 * view, and unbind clears all three.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class EditHomepageFragment_ViewBinding implements Unbinder {
    private EditHomepageFragment target;

    @UiThread
    public EditHomepageFragment_ViewBinding(EditHomepageFragment target, View source) {
        this.target = target;

        target.recyclerViewSelected = Utils.findOptionalViewAsType(source, R.id.recyclerViewSelected, "field 'recyclerViewSelected'", RecyclerView.class);
        // The recycler view and close text use optional lookups and may stay null.
        target.tvClose = Utils.findOptionalViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        // The search field uses a required lookup, so binding fails if et_text is missing.
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditHomepageFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSelected = null;
        target.tvClose = null;
        target.etText = null;
    }
}
