/*
 * Connects the fragment's view fields to the views in its layout by id and clears them again on
 * unbind. Every field except refreshLayout is looked up as required, so a layout missing one of
 * those ids fails at bind time. refreshLayout is optional and stays null when absent.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class LsAccountsFragment_ViewBinding implements Unbinder {
  private LsAccountsFragment target;

  @UiThread
  public LsAccountsFragment_ViewBinding(LsAccountsFragment target, View source) {
    this.target = target;

    target.exRecyclerView = Utils.findRequiredViewAsType(source, R.id.exRecyclerView, "field 'exRecyclerView'", RecyclerView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LsAccountsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws. The view fields are nulled
    // so the fragment no longer holds the views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exRecyclerView = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_market = null;
    target.refreshLayout = null;
  }
}
