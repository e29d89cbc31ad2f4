/*
 * Fills the fragment's two optional view fields by id from the inflated view and clears them again
 * on unbind. The target reference is dropped first, so unbinding twice throws
 * IllegalStateException.
 */
package com.fenlezo.androidapp.app.news.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class FlashOtherFragment_ViewBinding implements Unbinder {
  private FlashOtherFragment target;

  @UiThread
  public FlashOtherFragment_ViewBinding(FlashOtherFragment target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no view with that id, which is
    // why the fragment checks ProgressBarnews before using it.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ProgressBarnews = Utils.findOptionalViewAsType(source, R.id.ProgressBarnews, "field 'ProgressBarnews'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ProgressBarnews = null;
  }
}
