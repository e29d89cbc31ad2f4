/*
 * Wires TurnoverActivity's view fields to views found under a given root. Clicks on the close,
 * exchange-selector and coin-selector views are forwarded to onClick, onViewClicked and rlCoin.
 * Every lookup is optional, so a missing view leaves its field null and gets no listener. The
 * three clicked views are kept so that unbind can remove their listeners. unbind then clears every
 * field and may run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class TurnoverActivity_ViewBinding implements Unbinder {
  private TurnoverActivity target;

  /**
   * Held only so unbind can detach the close listener.
   */
  private View viewTitleClose;

  private View viewExchangeSelet;

  private View viewCoin;

  /**
   * Each click listener is a DebouncingOnClickListener, so rapid repeated taps trigger the action
   * once.
   */
  @UiThread
  public TurnoverActivity_ViewBinding(final TurnoverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.t1 = Utils.findOptionalViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findOptionalViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    // A click listener is attached only when the view exists in the layout.
    if (view != null) {
      viewTitleClose = view;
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
      viewExchangeSelet = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_coin);
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TimeSelectButton.class);
    if (view != null) {
      viewCoin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.rlCoin();
        }
      });
    }
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.OiAaChartView = Utils.findOptionalViewAsType(source, R.id.OiAaChartView, "field 'OiAaChartView'", AAChartView.class);
    target.iv_logo1 = Utils.findOptionalViewAsType(source, R.id.iv_logo1, "field 'iv_logo1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleText = null;
    target.t1 = null;
    target.t2 = null;
    target.titleClose = null;
    target.tvExchangeSelet = null;
    target.tvCoin = null;
    target.aaChartView = null;
    target.OiAaChartView = null;
    target.iv_logo1 = null;

    // Listeners are removed only from the views that actually received one during binding.
    if (viewTitleClose != null) {
      viewTitleClose.setOnClickListener(null);
      viewTitleClose = null;
    }
    if (viewExchangeSelet != null) {
      viewExchangeSelet.setOnClickListener(null);
      viewExchangeSelet = null;
    }
    if (viewCoin != null) {
      viewCoin.setOnClickListener(null);
      viewCoin = null;
    }
  }
}
