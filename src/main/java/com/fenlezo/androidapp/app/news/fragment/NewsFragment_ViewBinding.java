/*
 * Connects a NewsFragment to its views: the constructor assigns refreshLayout and ProgressBarnews
 * from the given source view by id, and unbind nulls both fields. Because the lookups are
 * optional, either field can be left null.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // An optional lookup: a missing id leaves the field null instead of failing, while a view
        // of the wrong type still fails.
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ProgressBarnews = Utils.findOptionalViewAsType(source, R.id.ProgressBarnews, "field 'ProgressBarnews'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // Only the first unbind succeeds, because this.target is cleared on it; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.ProgressBarnews = null;
    }
}
