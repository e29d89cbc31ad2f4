/*
 * Binds the activity's fragmentContainer to the fragment_container FrameLayout in the given view
 * and clears it again on unbind. The lookup is optional, so a layout without that id leaves the
 * field null.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class InterestArbitrageActivity_ViewBinding implements Unbinder {
  private InterestArbitrageActivity target;

  @UiThread
  public InterestArbitrageActivity_ViewBinding(InterestArbitrageActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestArbitrageActivity target = this.target;
    // Clearing target before touching the fields makes a second unbind call fail fast instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
