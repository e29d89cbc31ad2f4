/*
 * Binds FundingRatesFragment's views by id and wires its clickable controls. Every lookup is
 * required, so a layout missing any listed id makes construction throw. Six views receive a
 * debounced click listener that forwards to the fragment's single onViewClicked(View) method,
 * which tells the sources apart by the view passed in. Each of these views is also kept in this
 * binding. unbind, allowed once, nulls every fragment field and then detaches those six listeners.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.FrSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiandanxiaohai.AndroidBybt.R;

public class FundingRatesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call detects this and throws.
   */
  private FundingRatesFragment target;

  /**
   * The six views kept from here down exist only so unbind can remove their click listeners. Each
   * is always set, because the constructor throws before finishing if any lookup fails.
   */
  private View cbCollectionView;

  private View showOrHidePredictedView;

  private View cbCoinOrUsdtView;

  private View tvAddFavoritesView;

  private View cbInterestArbitrageView;

  private View frSelectButtonView;

  @UiThread
  public FundingRatesFragment_ViewBinding(final FundingRatesFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is absent or the
    // view has the wrong type.
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.hScrollView, "field 'hScrollView'", HorizontalScrollView.class);
    // Uses the same R class as the import, written out in full.
    target.title = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.title, "field 'title'", FrameLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_l, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_t, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_r, "field 'recyclerViewRight'", RecyclerView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    View view;
    // Found first as a plain View so the same instance can be cast into the field, stored for
    // unbind and given a listener. The description string names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.cb_collection, "field 'cbCollection' and method 'onViewClicked'");
    target.cbCollection = Utils.castView(view, R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
    cbCollectionView = view;
    // All six click listeners call the same target.onViewClicked. That method has to branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showOrHidePredicted, "field 'showOrHidePredicted' and method 'onViewClicked'");
    target.showOrHidePredicted = Utils.castView(view, R.id.showOrHidePredicted, "field 'showOrHidePredicted'", CheckBox.class);
    showOrHidePredictedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_CoinOrUsdt, "field 'cbCoinOrUsdt' and method 'onViewClicked'");
    target.cbCoinOrUsdt = Utils.castView(view, R.id.cb_CoinOrUsdt, "field 'cbCoinOrUsdt'", CheckBox.class);
    cbCoinOrUsdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AddFavorite, "field 'tvAddFavorites' and method 'onViewClicked'");
    target.tvAddFavorites = Utils.castView(view, R.id.tv_AddFavorite, "field 'tvAddFavorites'", TextView.class);
    tvAddFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlAddFavorites and tvCoinLine are bound for display only, with no listener.
    target.rlAddFavorites = Utils.findRequiredViewAsType(source, R.id.rl_AddFavorite, "field 'rlAddFavorites'", RelativeLayout.class);
    target.tvCoinLine = Utils.findRequiredViewAsType(source, R.id.tv_coin_line, "field 'tvCoinLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_InterestArbitrage, "field 'cbInterestArbitrage' and method 'onViewClicked'");
    target.cbInterestArbitrage = Utils.castView(view, R.id.cb_InterestArbitrage, "field 'cbInterestArbitrage'", CheckBox.class);
    cbInterestArbitrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five radio buttons and the llDate RadioGroup are bound with no click listener here. Any
    // selection handling is set up by the fragment itself.
    target.rb0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb365 = Utils.findRequiredViewAsType(source, R.id.rb_365, "field 'rb365'", RadioButton.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", RadioGroup.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // frSelectButton is the sixth and last view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.frSelectButton, "field 'frSelectButton' and method 'onViewClicked'");
    target.frSelectButton = Utils.castView(view, R.id.frSelectButton, "field 'frSelectButton'", FrSelectButton.class);
    frSelectButtonView = view;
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
    FundingRatesFragment target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after its layout is released.
    target.hScrollView = null;
    target.title = null;
    target.recyclerViewLeft = null;
    target.recyclerViewTop = null;
    target.recyclerViewRight = null;
    target.tvMarket = null;
    target.cbCollection = null;
    target.showOrHidePredicted = null;
    target.cbCoinOrUsdt = null;
    target.tvAddFavorites = null;
    target.rlAddFavorites = null;
    target.tvCoinLine = null;
    target.cbInterestArbitrage = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb7 = null;
    target.rb30 = null;
    target.rb365 = null;
    target.llDate = null;
    target.llCollection = null;
    target.refreshLayout = null;
    target.frSelectButton = null;

    // Listeners are removed without null checks, because the constructor either set all six views
    // or threw.
    cbCollectionView.setOnClickListener(null);
    cbCollectionView = null;
    showOrHidePredictedView.setOnClickListener(null);
    showOrHidePredictedView = null;
    cbCoinOrUsdtView.setOnClickListener(null);
    cbCoinOrUsdtView = null;
    tvAddFavoritesView.setOnClickListener(null);
    tvAddFavoritesView = null;
    cbInterestArbitrageView.setOnClickListener(null);
    cbInterestArbitrageView = null;
    frSelectButtonView.setOnClickListener(null);
    frSelectButtonView = null;
  }
}
