/*
 * Binds HyListDepositFragment's recycler view and background layout by id, and clears them on
 * unbind. Both lookups are required, so a missing id throws while the binding is built.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class HyListDepositFragment_ViewBinding implements Unbinder {
  private HyListDepositFragment target;

  @UiThread
  public HyListDepositFragment_ViewBinding(HyListDepositFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HyListDepositFragment target = this.target;
    // unbind is allowed once. The nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linearLayout = null;
  }
}
