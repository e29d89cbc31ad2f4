/*
 * Binds SpotSearchActivity's optional container field from the given view and clears it on unbind,
 * which can be called only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class SpotSearchActivity_ViewBinding implements Unbinder {
  private SpotSearchActivity target;

  @UiThread
  public SpotSearchActivity_ViewBinding(SpotSearchActivity target, View source) {
    this.target = target;

    // Optional lookup that matches the field's @Nullable: a missing fragment_container leaves the
    // field null instead of throwing.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
