/*
 * Binds IndicatorFragment's five icons and five row containers to the inflated layout, sends
 * clicks on the rows to onViewClicked, and undoes both in unbind. Every lookup is required, so a
 * layout missing any id makes construction fail instead of leaving a null field. Each row is also
 * kept in its own field here so that unbind can detach the listener it attached.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class IndicatorFragment_ViewBinding implements Unbinder {
  private IndicatorFragment target;

  /**
   * Kept only to remove its click listener in unbind; the fragment holds its own reference to the
   * same view.
   */
  private View exBalanceView;

  private View greedFearView;

  private View ahr999View;

  private View grayscaleView;

  private View prcieChangeHistoryView;

  @UiThread
  public IndicatorFragment_ViewBinding(final IndicatorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description when the id
    // is missing or the view has another type.
    target.ivExBalance = Utils.findRequiredViewAsType(source, R.id.iv_exBalance, "field 'ivExBalance'", ImageView.class);
    // The row is looked up once and serves as both the field value and the click source. The
    // description names the method, so a missing id is also reported against the click handler.
    view = Utils.findRequiredView(source, R.id.tv_exBalance, "field 'tvExBalance' and method 'onViewClicked'");
    target.tvExBalance = Utils.castView(view, R.id.tv_exBalance, "field 'tvExBalance'", LinearLayout.class);
    exBalanceView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a double tap reaches onViewClicked once. The fragment's ClickThrottle
    // adds its own check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGreedFear = Utils.findRequiredViewAsType(source, R.id.iv_GreedFear, "field 'ivGreedFear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_GreedFear, "field 'tvGreedFear' and method 'onViewClicked'");
    target.tvGreedFear = Utils.castView(view, R.id.tv_GreedFear, "field 'tvGreedFear'", LinearLayout.class);
    greedFearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAhr999 = Utils.findRequiredViewAsType(source, R.id.iv_Ahr999, "field 'ivAhr999'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Ahr999, "field 'tvAhr999' and method 'onViewClicked'");
    target.tvAhr999 = Utils.castView(view, R.id.tv_Ahr999, "field 'tvAhr999'", LinearLayout.class);
    ahr999View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon id iv_exchange_rate fills ivExchangeRate, while the row container next to it is
    // bound by tv_Grayscale.
    target.ivExchangeRate = Utils.findRequiredViewAsType(source, R.id.iv_exchange_rate, "field 'ivExchangeRate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_Grayscale, "field 'tvGrayscale' and method 'onViewClicked'");
    target.tvGrayscale = Utils.castView(view, R.id.tv_Grayscale, "field 'tvGrayscale'", LinearLayout.class);
    grayscaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPrcieChangeHistory = Utils.findRequiredViewAsType(source, R.id.iv_prcieChangeHistory, "field 'ivPrcieChangeHistory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_prcieChangeHistory, "field 'tvPrcieChangeHistory' and method 'onViewClicked'");
    target.tvPrcieChangeHistory = Utils.castView(view, R.id.tv_prcieChangeHistory, "field 'tvPrcieChangeHistory'", LinearLayout.class);
    prcieChangeHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then detaches the five listeners, whose anonymous
   * classes hold the fragment. Nulling target up front makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndicatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExBalance = null;
    target.tvExBalance = null;
    target.ivGreedFear = null;
    target.tvGreedFear = null;
    target.ivAhr999 = null;
    target.tvAhr999 = null;
    target.ivExchangeRate = null;
    target.tvGrayscale = null;
    target.ivPrcieChangeHistory = null;
    target.tvPrcieChangeHistory = null;

    // Removing the listener drops the view's reference to the anonymous listener, and with it the
    // fragment captured inside.
    exBalanceView.setOnClickListener(null);
    exBalanceView = null;
    greedFearView.setOnClickListener(null);
    greedFearView = null;
    ahr999View.setOnClickListener(null);
    ahr999View = null;
    grayscaleView.setOnClickListener(null);
    grayscaleView = null;
    prcieChangeHistoryView.setOnClickListener(null);
    prcieChangeHistoryView = null;
  }
}
