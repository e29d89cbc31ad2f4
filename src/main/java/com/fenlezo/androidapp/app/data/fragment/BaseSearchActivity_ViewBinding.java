/*
 * Binds BaseSearchActivity's fragmentContainer through ButterKnife and clears it on unbind. The
 * lookup is optional, so a layout without fragment_container leaves the field null instead of
 * failing.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class BaseSearchActivity_ViewBinding implements Unbinder {
  private BaseSearchActivity target;

  @UiThread
  public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
