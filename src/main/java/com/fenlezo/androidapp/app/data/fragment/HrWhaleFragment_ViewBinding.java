/*
 * Connects HrWhaleFragment's three view fields to the inflated layout and clears them again in
 * unbind. Each lookup is optional, so a missing id leaves the field null instead of failing
 * construction.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HrWhaleFragment_ViewBinding implements Unbinder {
  private HrWhaleFragment target;

  @UiThread
  public HrWhaleFragment_ViewBinding(HrWhaleFragment target, View source) {
    this.target = target;

    target.historyReminderListRecyclerView = Utils.findOptionalViewAsType(source, R.id.historyReminderListRecyclerView, "field 'historyReminderListRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvComplete = Utils.findOptionalViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrWhaleFragment target = this.target;
    // Nulling target first means a second unbind call fails fast instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyReminderListRecyclerView = null;
    target.refreshLayout = null;
    target.tvComplete = null;
  }
}
