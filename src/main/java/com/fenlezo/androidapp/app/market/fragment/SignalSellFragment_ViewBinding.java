/*
 * Binds SignalSellFragment's eight view fields from the layout and, when the layout has a share
 * icon, sends that icon's clicks to the fragment's onClick. unbind clears those fields and the
 * optional listener, and can run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class SignalSellFragment_ViewBinding implements Unbinder {
  private SignalSellFragment target;

  private View shareView;

  @UiThread
  public SignalSellFragment_ViewBinding(final SignalSellFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent or the view has a different type, and names
    // the field in the message.
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_UpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_UpdateTime, "field 'tv_UpdateTime'", TextView.class);
    target.tv_hitRate = Utils.findRequiredViewAsType(source, R.id.tv_hitRate, "field 'tv_hitRate'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.hold = Utils.findRequiredViewAsType(source, R.id.hold, "field 'hold'", TextView.class);
    target.sell = Utils.findRequiredViewAsType(source, R.id.sell, "field 'sell'", TextView.class);
    // Uses plain findViewById instead of a required lookup because the share binding is @Optional;
    // a layout without iv_share leaves shareView null.
    View view = source.findViewById(R.id.iv_share);
    if (view != null) {
      shareView = view;
      // Debounced, so a double tap reaches onClick once; the fragment's ClickThrottle adds its own
      // ID-based check on top.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SignalSellFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightRecyclerView = null;
    target.refreshLayout = null;
    target.linearLayout = null;
    target.tv_UpdateTime = null;
    target.tv_hitRate = null;
    target.seekBar = null;
    target.hold = null;
    target.sell = null;

    // The check is needed because shareView stays null when the layout has no share icon.
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
  }
}
