/*
 * ButterKnife binding for KlineMarketTradesFragment. The constructor looks up the RecyclerView
 * with id recyclerView and assigns it to the fragment, and unbind clears the assignment.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineMarketTradesFragment_ViewBinding implements Unbinder {
  private KlineMarketTradesFragment target;

  @UiThread
  public KlineMarketTradesFragment_ViewBinding(KlineMarketTradesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another type, so the layout must
    // supply it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineMarketTradesFragment target = this.target;
    // A repeated unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
