/*
 * Binds HomeCustomFragment's RecyclerView and SmartRefreshLayout fields by view id, and clears
 * both fields when unbind is called.
 */
package com.fenlezo.androidapp.app.home.newview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HomeCustomFragment_ViewBinding implements Unbinder {
  private HomeCustomFragment target;

  @UiThread
  public HomeCustomFragment_ViewBinding(HomeCustomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view tree or the view has a
    // different type.
    target.homeTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeTabRecyclerView, "field 'homeTabRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCustomFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabRecyclerView = null;
    target.refreshLayout = null;
  }
}
