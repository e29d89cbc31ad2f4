/*
 * Binds EditorNameActivity's optional fragment container and clears it again on unbind.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class EditorNameActivity_ViewBinding implements Unbinder {
  private EditorNameActivity target;

  @UiThread
  public EditorNameActivity_ViewBinding(EditorNameActivity target, View source) {
    this.target = target;

    // Optional lookup: fragmentContainer stays null if the layout has no fragment_container id.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorNameActivity target = this.target;
    // Calling unbind() twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
