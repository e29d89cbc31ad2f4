/*
 * Binds six views from a CryptocurrencyFragment's inflated layout into its fields and clears them
 * on unbind, which may run only once per binding.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class CryptocurrencyFragment_ViewBinding implements Unbinder {
  private CryptocurrencyFragment fragment;

  @UiThread
  public CryptocurrencyFragment_ViewBinding(CryptocurrencyFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if source lacks the id or the view has another type, so layout changes
    // fail here rather than as later nulls.
    fragment.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    fragment.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    fragment.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.titlefl = Utils.findRequiredViewAsType(source, R.id.titlefl, "field 'titlefl'", FrameLayout.class);
    // The search icon field takes the view whose id is btn.
    fragment.ivSearch=Utils.findRequiredViewAsType(source, R.id.btn, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CryptocurrencyFragment fragment = this.fragment;
    // A second unbind throws, since the fragment reference is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling each view field means the fragment no longer holds references to these views.
    fragment.leftRecyclerView = null;
    fragment.rightRecyclerView = null;
    fragment.topRecyclerView = null;
    fragment.refreshLayout = null;
    fragment.titlefl = null;
    fragment.ivSearch = null;
  }
}
