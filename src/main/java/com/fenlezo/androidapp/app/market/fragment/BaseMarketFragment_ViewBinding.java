/*
 * Wires a BaseMarketFragment to its views. The search icon and the tab layout are looked up by id
 * and must be present, and tapping the icon calls onIvSearch. unbind clears both fields and the
 * icon's click listener, and it may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseMarketFragment_ViewBinding implements Unbinder {
  private BaseMarketFragment target;

  private View ivSearchView;

  @UiThread
  public BaseMarketFragment_ViewBinding(final BaseMarketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onIvSearch'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // The debouncing base class drops repeated taps before onIvSearch applies its own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvSearch();
      }
    });
    target.tl_market = Utils.findRequiredViewAsType(source, R.id.tl_market, "field 'tl_market'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMarketFragment target = this.target;
    // Reached on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tl_market = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
