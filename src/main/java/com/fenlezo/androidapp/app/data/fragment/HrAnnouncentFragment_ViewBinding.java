/*
 * Finds the four optional views in the inflated layout by id and assigns them to the fragment's
 * bound fields, and unbind later sets those fields back to null. unbind can succeed only once per
 * binding.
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

public class HrAnnouncentFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the fields; it becomes null after the first unbind.
   */
  private HrAnnouncentFragment target;

  @UiThread
  public HrAnnouncentFragment_ViewBinding(HrAnnouncentFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout lacks the id.
    target.historyReminderListRecyclerView = Utils.findOptionalViewAsType(source, R.id.historyReminderListRecyclerView, "field 'historyReminderListRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvComplete = Utils.findOptionalViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.exRecyclerView = Utils.findOptionalViewAsType(source, R.id.exRecyclerView, "field 'exRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrAnnouncentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected once the fragment's view is destroyed.
    target.historyReminderListRecyclerView = null;
    target.refreshLayout = null;
    target.tvComplete = null;
    target.exRecyclerView = null;
  }
}
