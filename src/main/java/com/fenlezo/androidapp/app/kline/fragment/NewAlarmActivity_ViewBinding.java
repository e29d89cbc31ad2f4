/*
 * Fills the activity's container field from the given root view when binding, and unbind clears it
 * again so the view is no longer held.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class NewAlarmActivity_ViewBinding implements Unbinder {
  private NewAlarmActivity target;

  @UiThread
  public NewAlarmActivity_ViewBinding(NewAlarmActivity target, View source) {
    this.target = target;

    // An optional lookup, so a layout without fragment_container leaves the field null instead of
    // throwing.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlarmActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
