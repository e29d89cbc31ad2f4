/*
 * Connects a HyperCollectListFragment to its inflated layout. The constructor looks up nine views
 * by resource ID and stores each in a fragment field. It also gives the four tv_selet buttons a
 * debounced click listener that forwards every click to the fragment's onViewClicked. unbind
 * reverses this by nulling the fragment fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class HyperCollectListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind, so a null here means the bindings were
   * already released.
   */
  private HyperCollectListFragment target;

  /**
   * Kept apart from target.tv_selet1 because unbind nulls that fragment field before it removes
   * the listener from this view; the other three selet fields follow the same pattern.
   */
  private View selet1View;

  private View selet2View;

  private View selet3View;

  private View selet4View;

  @UiThread
  public HyperCollectListFragment_ViewBinding(final HyperCollectListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.leftRecyclerView, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rightRecyclerView, "field 'rightRecyclerView'", RecyclerView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_selet1, "field 'tv_selet1' and method 'onViewClicked'");
    target.tv_selet1 = Utils.castView(view, R.id.tv_selet1, "field 'tv_selet1'", TimeSelectButton.class);
    selet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        // All four buttons share this one handler, so onViewClicked has to tell them apart from
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet2, "field 'tv_selet2' and method 'onViewClicked'");
    target.tv_selet2 = Utils.castView(view, R.id.tv_selet2, "field 'tv_selet2'", TimeSelectButton.class);
    selet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet3, "field 'tv_selet3' and method 'onViewClicked'");
    target.tv_selet3 = Utils.castView(view, R.id.tv_selet3, "field 'tv_selet3'", TimeSelectButton.class);
    selet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selet4, "field 'tv_selet4' and method 'onViewClicked'");
    target.tv_selet4 = Utils.castView(view, R.id.tv_selet4, "field 'tv_selet4'", TimeSelectButton.class);
    selet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HyperCollectListFragment target = this.target;
    // A second unbind finds this.target already null and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.topRecyclerView = null;
    target.tv_selet1 = null;
    target.tv_selet2 = null;
    target.tv_selet3 = null;
    target.tv_selet4 = null;
    target.tv_market = null;

    // Removing the listener lets the view drop the anonymous class, which still references the
    // fragment.
    selet1View.setOnClickListener(null);
    selet1View = null;
    selet2View.setOnClickListener(null);
    selet2View = null;
    selet3View.setOnClickListener(null);
    selet3View = null;
    selet4View.setOnClickListener(null);
    selet4View = null;
  }
}
