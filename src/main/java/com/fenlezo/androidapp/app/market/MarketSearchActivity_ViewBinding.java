/*
 * Binds and clears the activity's optional fragmentContainer field. The constructor looks the view
 * up in source, and unbind sets the field back to null once.
 */
package com.fenlezo.androidapp.app.market;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
    private MarketSearchActivity target;

    @UiThread
    public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
        this.target = target;

        // The optional lookup leaves the field null instead of failing when the layout has no
        // fragment_container.
        target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSearchActivity target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
