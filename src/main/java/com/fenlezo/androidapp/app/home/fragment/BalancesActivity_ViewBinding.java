/*
 * Wires the views of a BalancesActivity layout into the activity's fields and attaches debounced
 * click handlers. tv_exchange_selet calls onViewClicked, tv_exchange_outIn_selet calls
 * onViewClicked2, and title_close calls onViewClose. Every lookup is optional, so a view missing
 * from the layout leaves its field null and no listener is attached. unbind reverses this by
 * nulling the fields, detaching the three listeners and dropping the target. It may run only once.
 */
package com.fenlezo.androidapp.app.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class BalancesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private BalancesActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners even after
   * the activity's fields are cleared.
   */
  private View exchangeSeletView;

  private View outInSeletView;

  private View titleCloseView;

  @UiThread
  public BalancesActivity_ViewBinding(BalancesActivity target, View source) {
    this.target = target;

    // A temporary reused for each of the three clickable lookups.
    View view;
    // Returns null instead of throwing when the id is not in source.
    target.nestedScrollView = Utils.findOptionalViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.balanceRecyclerView = Utils.findOptionalViewAsType(source, R.id.BalanceRecyclerView, "field 'balanceRecyclerView'", RecyclerView.class);
    target.tvBalances = Utils.findOptionalViewAsType(source, R.id.tv_balances, "field 'tvBalances'", TextView.class);
    target.tvBalances1 = Utils.findOptionalViewAsType(source, R.id.tv_balances1, "field 'tvBalances1'", TextView.class);
    target.tv_day = Utils.findOptionalViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The raw view is fetched first so the same instance can be cast into the field and also
    // receive the listener. The null check below skips the listener when the id is absent.
    view = source.findViewById(R.id.tv_exchange_selet);
    target.tvExchangeSelet = Utils.castView(view, R.id.tv_exchange_selet, "field 'tvExchangeSelet'", TimeSelectButton.class);
    if (view != null) {
      exchangeSeletView = view;
      // The debouncing listener ignores rapid repeat clicks, so the handler runs once per tap
      // burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked();
        }
      });
    }
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
    target.tvExchangeTitle = Utils.findOptionalViewAsType(source, R.id.tv_exchange_title, "field 'tvExchangeTitle'", TextView.class);
    // Follows the same fetch, cast and listen pattern as the exchange selector.
    view = source.findViewById(R.id.tv_exchange_outIn_selet);
    target.tv_exchange_outIn_selet = Utils.castView(view, R.id.tv_exchange_outIn_selet, "field 'tv_exchange_outIn_selet'", TimeSelectButton.class);
    if (view != null) {
      outInSeletView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked2();
        }
      });
    }
    target.outInAaChartView = Utils.findOptionalViewAsType(source, R.id.outInAaChartView, "field 'outInAaChartView'", AAChartView.class);
    target.tv_outIn_title = Utils.findOptionalViewAsType(source, R.id.tv_outIn_title, "field 'tv_outIn_title'", TextView.class);
    target.tvTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Follows the same pattern for the close button.
    view = source.findViewById(R.id.title_close);
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", TextView.class);
    if (view != null) {
      titleCloseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClose();
        }
      });
    }
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb_1d = Utils.findOptionalViewAsType(source, R.id.rb_1d, "field 'rb_1d'", RadioButton.class);
    target.rb_7d = Utils.findOptionalViewAsType(source, R.id.rb_7d, "field 'rb_7d'", RadioButton.class);
    target.rb_30d = Utils.findOptionalViewAsType(source, R.id.rb_30d, "field 'rb_30d'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancesActivity target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity.
    this.target = null;

    target.nestedScrollView = null;
    target.balanceRecyclerView = null;
    target.tvBalances = null;
    target.tvBalances1 = null;
    target.tv_day = null;
    target.tvExchangeSelet = null;
    target.aaChartView = null;
    target.tvExchangeTitle = null;
    target.tv_exchange_outIn_selet = null;
    target.outInAaChartView = null;
    target.tv_outIn_title = null;
    target.tvTitleText = null;
    target.titleClose = null;
    target.radioGroup = null;
    target.rb_1d = null;
    target.rb_7d = null;
    target.rb_30d = null;

    // Removing the listeners stops the views from holding click handlers that reference the
    // activity after unbinding.
    if (exchangeSeletView != null) {
      exchangeSeletView.setOnClickListener(null);
      exchangeSeletView = null;
    }
    if (outInSeletView != null) {
      outInSeletView.setOnClickListener(null);
      outInSeletView = null;
    }
    if (titleCloseView != null) {
      titleCloseView.setOnClickListener(null);
      titleCloseView = null;
    }
  }
}
