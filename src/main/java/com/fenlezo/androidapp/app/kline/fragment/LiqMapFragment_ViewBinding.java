/*
 * Wires LiqMapFragment's layout into its fields and clicks. Six clickable views are required, and
 * all six send their clicks to one onViewClicked, passing the clicked view. The fragment must
 * branch on that view's id to know which control was tapped. The logos, titles, two charts,
 * refresh layout, progress bars and scroll view are optional and stay null when absent. unbind
 * nulls the fields and detaches all six listeners, and it may be called once.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class LiqMapFragment_ViewBinding implements Unbinder {
  private LiqMapFragment target;

  /**
   * Each of these six fields is set as soon as its required view is found, so after a successful
   * constructor none is null.
   */
  private View viewRefresh1;

  private View viewRefresh2;

  private View viewExchangeSelet;

  private View viewCoin;

  private View viewSearch1;

  private View viewSearch2;

  @UiThread
  public LiqMapFragment_ViewBinding(final LiqMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when iv_refresh1 is missing. Its error text names only the click
    // method, even though the view is then also cast into a field.
    view = Utils.findRequiredView(source, R.id.iv_refresh1, "method 'onViewClicked'");
    target.iv_refresh1 = Utils.castView(view, R.id.iv_refresh1, "field 'iv_refresh1'", ImageView.class);
    viewRefresh1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through so the single handler can tell iv_refresh1 from the other
        // five sources.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh2, "method 'onViewClicked'");
    target.iv_refresh2 = Utils.castView(view, R.id.iv_refresh2, "field 'iv_refresh2'", ImageView.class);
    viewRefresh2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These optional lookups leave the target fields null when a layout lacks the id. Fragment
    // code must check for null before using them.
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
    target.iv_logo2 = Utils.findOptionalViewAsType(source, R.id.iv_logo2, "field 'iv_logo2'", ImageView.class);
    target.tv_title1 = Utils.findOptionalViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findOptionalViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_selet, "method 'onViewClicked'");
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    viewExchangeSelet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin, "method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TimeSelectButton.class);
    viewCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The aaChartView field comes from the liqAaChartView id, while aaChartView2 uses a matching
    // id. Renaming either id changes which chart is bound.
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.liqAaChartView, "field 'aaChartView'", AAChartView.class);
    target.aaChartView2 = Utils.findOptionalViewAsType(source, R.id.aaChartView2, "field 'aaChartView2'", AAChartView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ProgressBar1 = Utils.findOptionalViewAsType(source, R.id.pb1, "field 'ProgressBar1'", ProgressBar.class);
    target.ProgressBar2 = Utils.findOptionalViewAsType(source, R.id.pb2, "field 'ProgressBar2'", ProgressBar.class);
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The search buttons are required and clickable, but no target field receives them. Only their
    // listeners link them to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search1, "method 'onViewClicked'");
    viewSearch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search2, "method 'onViewClicked'");
    viewSearch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiqMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the IllegalStateException above.
    this.target = null;

    target.iv_refresh1 = null;
    target.iv_refresh2 = null;
    target.iv_logo1 = null;
    target.iv_logo2 = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tvExchangeSelet = null;
    target.tvCoin = null;
    target.aaChartView = null;
    target.aaChartView2 = null;
    target.refreshLayout = null;
    target.ProgressBar1 = null;
    target.ProgressBar2 = null;
    target.nestedScrollView = null;

    // No null checks are needed because the constructor either found all six required views or
    // threw before completing.
    viewRefresh1.setOnClickListener(null);
    viewRefresh1 = null;
    viewRefresh2.setOnClickListener(null);
    viewRefresh2 = null;
    viewExchangeSelet.setOnClickListener(null);
    viewExchangeSelet = null;
    viewCoin.setOnClickListener(null);
    viewCoin = null;
    viewSearch1.setOnClickListener(null);
    viewSearch1 = null;
    viewSearch2.setOnClickListener(null);
    viewSearch2 = null;
  }
}
