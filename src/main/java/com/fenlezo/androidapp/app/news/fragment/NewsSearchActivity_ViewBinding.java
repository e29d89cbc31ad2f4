/*
 * Connects a NewsSearchActivity to its view: the constructor assigns fragmentContainer from the
 * source view, leaving it null if the id is absent. unbind clears it and can run only once.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
    private NewsSearchActivity target;

    @UiThread
    public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSearchActivity target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
