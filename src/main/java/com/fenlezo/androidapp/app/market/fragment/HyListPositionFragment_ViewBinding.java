/*
 * Links HyListPositionFragment's four view fields to the views with matching ids, and sets them
 * back to null on unbind. A missing id or a view of the wrong type makes the lookup fail with an
 * error that names the field.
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

public class HyListPositionFragment_ViewBinding implements Unbinder {
  private HyListPositionFragment target;

  @UiThread
  public HyListPositionFragment_ViewBinding(HyListPositionFragment target, View source) {
    this.target = target;

    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is cleared before the fields, a repeated unbind meets the null check and
    // throws IllegalStateException.
    HyListPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_market = null;
  }
}
