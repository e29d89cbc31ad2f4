/*
 * Connects TransactionFragment's list, refresh layout and two filter buttons to a layout in which
 * any of these views may be missing, and undoes that on unbind. Views are looked up optionally, so
 * an absent view leaves its field null. A debounced click listener that calls onViewClicked with
 * the clicked view is attached only to filter buttons that exist. unbind clears all four fields,
 * detaches only the listeners it set, and may run only once.
 */
package com.fenlezo.androidapp.app.investment.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  /**
   * Set only when the button exists, so unbind can detach its listener; it stays null otherwise.
   */
  private View typeClickView;

  private View coinClickView;

  @UiThread
  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.transactionRecyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = source.findViewById(R.id.tv_type);
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TimeSelectButton.class);
    if (view != null) {
      typeClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_coin);
    target.tv_coin = Utils.castView(view, R.id.tv_coin, "field 'tv_coin'", TimeSelectButton.class);
    if (view != null) {
      coinClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFragment target = this.target;
    if (target == null) {
      // A second call fails here; the fragment nulls its unbinder after the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tv_type = null;
    target.tv_coin = null;
    target.refreshLayout = null;

    // These null checks match the constructor, which skipped absent buttons.
    if (typeClickView != null) {
      typeClickView.setOnClickListener(null);
      typeClickView = null;
    }
    if (coinClickView != null) {
      coinClickView.setOnClickListener(null);
      coinClickView = null;
    }
  }
}
