/*
 * Binds the optional fragment_container FrameLayout into KlineSearchActivity and clears it again
 * on unbind, which may run once; a second call throws.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineSearchActivity_ViewBinding implements Unbinder {
  private KlineSearchActivity activity;

  @UiThread
  public KlineSearchActivity_ViewBinding(KlineSearchActivity activity, View source) {
    this.activity = activity;

    activity.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineSearchActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field reset, and that null marks the binding as already
    // used.
    this.activity = null;

    activity.fragmentContainer = null;
  }
}
