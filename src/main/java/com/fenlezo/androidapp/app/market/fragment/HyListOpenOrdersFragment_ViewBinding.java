/*
 * Connects HyListOpenOrdersFragment's four view fields to the views with matching ids, and clears
 * them again on unbind. Each lookup fails with an error that names the field if its id is missing
 * or the view has the wrong type.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class HyListOpenOrdersFragment_ViewBinding implements Unbinder {
  private HyListOpenOrdersFragment target;

  @UiThread
  public HyListOpenOrdersFragment_ViewBinding(HyListOpenOrdersFragment target, View source) {
    this.target = target;

    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind hit the null check and throw instead of clearing
    // twice.
    HyListOpenOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_market = null;
  }
}
