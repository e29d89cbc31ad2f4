/*
 * Binds EditHomepageActivity's fragment container field to the matching view in the source view,
 * and unbind clears it again.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class EditHomepageActivity_ViewBinding implements Unbinder {
    private EditHomepageActivity target;

    @UiThread
    public EditHomepageActivity_ViewBinding(EditHomepageActivity target, View source) {
        this.target = target;

        // A missing fragment_container leaves the field null rather than throwing.
        target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditHomepageActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
