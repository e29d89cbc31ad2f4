/*
 * Connects FlashFragment to refreshLayout and ProgressBarnews. Both lookups are optional, so a
 * view missing from the layout leaves its field null instead of failing. unbind clears both fields
 * and throws if called a second time.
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

public class FlashFragment_ViewBinding implements Unbinder {
  private FlashFragment target;

  @UiThread
  public FlashFragment_ViewBinding(FlashFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ProgressBarnews = Utils.findOptionalViewAsType(source, R.id.ProgressBarnews, "field 'ProgressBarnews'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.ProgressBarnews = null;
  }
}
