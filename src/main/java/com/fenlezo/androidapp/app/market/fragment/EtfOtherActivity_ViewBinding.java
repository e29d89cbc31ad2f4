/*
 * Connects EtfOtherActivity's annotated fields to the views of its inflated layout. The
 * constructor finds each required view in source, casts it and assigns it to the matching field,
 * and it attaches a debouncing click listener to the close button that calls onViewClicked. unbind
 * reverses this by clearing every field and the click listener, and it may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class EtfOtherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private EtfOtherActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public EtfOtherActivity_ViewBinding(final EtfOtherActivity target, View source) {
    this.target = target;

    View view;
    target.titlefl = Utils.findRequiredViewAsType(source, R.id.titlefl, "field 'titlefl'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onViewClicked'");
    target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", TextView.class);
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_UpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_UpdateTime, "field 'tv_UpdateTime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_Vol = Utils.findRequiredViewAsType(source, R.id.tv_Vol, "field 'tv_Vol'", TextView.class);
    target.tv_MarketCap = Utils.findRequiredViewAsType(source, R.id.tv_MarketCap, "field 'tv_MarketCap'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EtfOtherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlefl = null;
    target.tv_title = null;
    target.tv_close = null;
    target.tv_UpdateTime = null;
    target.tv_state = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_Vol = null;
    target.tv_MarketCap = null;
    target.refreshLayout = null;

    // Removing the listener stops the close view from keeping a reference back to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
