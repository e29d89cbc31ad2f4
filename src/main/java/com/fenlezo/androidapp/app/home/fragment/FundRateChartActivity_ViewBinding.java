/*
 * Binds the activity's views and click handlers. The constructor looks each id up in source and
 * assigns the result to the matching field. It also attaches debounced listeners that send taps on
 * the close and selector views to onClick and onViewClicked. Every view is optional: a missing one
 * leaves its field null and gets no listener. unbind nulls the fields and removes the listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class FundRateChartActivity_ViewBinding implements Unbinder {
  private FundRateChartActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View titleCloseView;

  private View exchangeSelectView;

  @UiThread
  public FundRateChartActivity_ViewBinding(final FundRateChartActivity target, View source) {
    this.target = target;

    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    View view;
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      // The debouncing listener ignores rapid repeat taps so the handler runs once per burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick();
        }
      });
    }
    view = source.findViewById(R.id.tv_exchange_selet);
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      exchangeSelectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    // These views get no listeners, only field assignment.
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.llTime = Utils.findOptionalViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlTitleLayout = Utils.findOptionalViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundRateChartActivity target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.titleClose = null;
    target.tvExchangeSelet = null;
    target.aaChartView = null;
    target.llTime = null;
    target.rlTitleLayout = null;

    // Removing listeners drops the views' references to the activity through the click callbacks.
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
    if (exchangeSelectView != null) {
      exchangeSelectView.setOnClickListener(null);
      exchangeSelectView = null;
    }
  }
}
