/*
 * Binds the activity's optional fragment-container field to its view. It also lets unbind clear
 * that field once, and throws if unbind is called again.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class AddTransactionActivity_ViewBinding implements Unbinder {
  private AddTransactionActivity target;

  @UiThread
  public AddTransactionActivity_ViewBinding(AddTransactionActivity target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without the container leaves the field null instead of
    // failing.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTransactionActivity target = this.target;
    // Reaching this line a second time means the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
