/*
 * ButterKnife binding for KlineMarketTradesFragmentF. The constructor finds the RecyclerView by id
 * in the inflated view and stores it in the fragment's field, and unbind sets that field back to
 * null.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineMarketTradesFragmentF_ViewBinding implements Unbinder {
  private KlineMarketTradesFragmentF target;

  @UiThread
  public KlineMarketTradesFragmentF_ViewBinding(KlineMarketTradesFragmentF target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineMarketTradesFragmentF target = this.target;
    // Only one unbind is allowed; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
