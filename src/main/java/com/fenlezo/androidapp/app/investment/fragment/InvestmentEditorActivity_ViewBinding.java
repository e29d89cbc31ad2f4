/*
 * Binds InvestmentEditorActivity's list, add button and optional refresh layout, and sends
 * add-button clicks to onViewClicked. unbind() undoes all of it.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class InvestmentEditorActivity_ViewBinding implements Unbinder {
  private InvestmentEditorActivity target;

  private View addView;

  @UiThread
  public InvestmentEditorActivity_ViewBinding(InvestmentEditorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    // Kept so unbind() can remove the click listener set just below.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: refreshLayout is left null when the layout lacks that id.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestmentEditorActivity target = this.target;
    // A repeated unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_add = null;
    target.refreshLayout = null;

    // Detaching the listener stops later taps from calling into an unbound activity.
    addView.setOnClickListener(null);
    addView = null;
  }
}
