/*
 * Binds the settings activity's optional fragment container and clears it on unbind, which may run
 * only once.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class MaSettingActivity_ViewBinding implements Unbinder {
  private MaSettingActivity target;

  @UiThread
  public MaSettingActivity_ViewBinding(MaSettingActivity target, View source) {
    this.target = target;

    // The optional lookup yields null when the view is absent instead of throwing.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaSettingActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
