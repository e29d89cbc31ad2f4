/*
 * Binds ExchangeFragment's list and refresh layout by id, and clears them on unbind. Both views
 * are required, so a layout missing either id throws during construction.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  @UiThread
  public ExchangeFragment_ViewBinding(ExchangeFragment target, View source) {
    this.target = target;

    target.exchangeRecyclerView = Utils.findRequiredViewAsType(source, R.id.exchangeRecyclerView, "field 'exchangeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeFragment target = this.target;
    // unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRecyclerView = null;
    target.refreshLayout = null;
  }
}
