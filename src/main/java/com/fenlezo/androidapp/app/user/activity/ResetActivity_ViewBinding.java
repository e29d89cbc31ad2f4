/*
 * Connects ResetActivity to its layout: the constructor finds the fragment container by id and
 * stores it on the activity, and unbind later clears that field and the link to the activity.
 */
package com.fenlezo.androidapp.app.user.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  @UiThread
  public ResetActivity_ViewBinding(ResetActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
