/*
 * Binds LiqMapSearchActivity's optional fragment container field and clears it on unbind.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class LiqMapSearchActivity_ViewBinding implements Unbinder {
  private LiqMapSearchActivity target;

  @UiThread
  public LiqMapSearchActivity_ViewBinding(LiqMapSearchActivity target, View source) {
    this.target = target;

    // An optional lookup leaves fragmentContainer null when the layout lacks fragment_container,
    // which matches the field's @Nullable marking.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiqMapSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.fragmentContainer = null;
  }
}
