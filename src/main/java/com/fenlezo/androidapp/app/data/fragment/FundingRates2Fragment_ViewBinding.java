/*
 * Wires FundingRates2Fragment's fields to the funding-rates layout: three RecyclerViews, text
 * labels, several CheckBoxes, a date RadioGroup with five RadioButtons, a SmartRefreshLayout and a
 * FrSelectButton. Six of these views send their clicks to the fragment's one onViewClicked, which
 * has to tell them apart by view id. Every lookup is required, so a layout missing any id, or with
 * an element of the wrong type, fails as soon as binding runs. unbind nulls every bound field and
 * detaches the six click listeners, and it can only be called once.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.xiandanxiaohai.AndroidBybt.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.FrSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FundingRates2Fragment_ViewBinding implements Unbinder {
  private FundingRates2Fragment target;

  /**
   * These six View fields each hold one clickable view, only so that unbind can remove its
   * listener.
   */
  private View collectionView;

  private View coinOrUsdtView;

  private View showOrHidePredictedView;

  private View addFavoritesView;

  private View interestArbitrageView;

  private View frSelectButtonView;

  @UiThread
  public FundingRates2Fragment_ViewBinding(final FundingRates2Fragment target, View source) {
    this.target = target;

    View view;
    // title is bound as a FrameLayout, so the layout's title element must be a FrameLayout or a
    // subclass of it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", FrameLayout.class);
    // The fully qualified R is the same class as the imported R, so both spellings name the same
    // ids.
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_l, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_t, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.recyclerView_r, "field 'recyclerViewRight'", RecyclerView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.tv_market, "field 'tvMarket'", TextView.class);
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked
    // already sees the new state of cbCollection.
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.cb_collection, "field 'cbCollection' and method 'onViewClicked'");
    target.cbCollection = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.cb_collection, "field 'cbCollection'", CheckBox.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // showOrHidePredicted is a CheckBox that gets the same click routing, so its new checked state
    // can be read inside onViewClicked.
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.showOrHidePredicted, "field 'showOrHidePredicted' and method 'onViewClicked'");
    target.showOrHidePredicted = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.showOrHidePredicted, "field 'showOrHidePredicted'", CheckBox.class);
    showOrHidePredictedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.cb_CoinOrUsdt, "field 'cbCoinOrUsdt' and method 'onViewClicked'");
    target.cbCoinOrUsdt = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.cb_CoinOrUsdt, "field 'cbCoinOrUsdt'", CheckBox.class);
    coinOrUsdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only tv_AddFavorite receives a click binding here; rl_AddFavorite below is bound without a
    // listener.
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.tv_AddFavorite, "field 'tvAddFavorites' and method 'onViewClicked'");
    target.tvAddFavorites = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.tv_AddFavorite, "field 'tvAddFavorites'", TextView.class);
    addFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAddFavorites = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rl_AddFavorite, "field 'rlAddFavorites'", RelativeLayout.class);
    // tvCoinLine is bound for display only and has no click listener in this binding.
    target.tvCoinLine = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.tv_coin_line, "field 'tvCoinLine'", TextView.class);
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.cb_InterestArbitrage, "field 'cbInterestArbitrage' and method 'onViewClicked'");
    target.cbInterestArbitrage = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.cb_InterestArbitrage, "field 'cbInterestArbitrage'", CheckBox.class);
    interestArbitrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // None of the five radio buttons or llDate gets a listener from this binding.
    target.rb0 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_7, "field 'rb7'", RadioButton.class);
    target.rb30 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_30, "field 'rb30'", RadioButton.class);
    target.rb365 = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.rb_365, "field 'rb365'", RadioButton.class);
    // Cast as a RadioGroup, so the layout element with this id must be a RadioGroup.
    target.llDate = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.ll_date, "field 'llDate'", RadioGroup.class);
    target.llCollection = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    // The refresh layout is only bound here; its refresh and load listeners are not set by this
    // class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.xiandanxiaohai.AndroidBybt.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.xiandanxiaohai.AndroidBybt.R.id.frSelectButton, "field 'frSelectButton' and method 'onViewClicked'");
    // castView requires the custom FrSelectButton type, so replacing it in the layout with another
    // widget fails at bind time.
    target.frSelectButton = Utils.castView(view, com.xiandanxiaohai.AndroidBybt.R.id.frSelectButton, "field 'frSelectButton'", FrSelectButton.class);
    frSelectButtonView = view;
    // This is the sixth view sharing onViewClicked; its debouncing listener also drops a second
    // click that comes before the first has been handled.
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
    FundingRates2Fragment target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind; code that reads them
    // after this point gets null.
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

    // Each listener is removed before its field is nulled, so the views no longer reach the
    // binding or the fragment.
    collectionView.setOnClickListener(null);
    collectionView = null;
    showOrHidePredictedView.setOnClickListener(null);
    showOrHidePredictedView = null;
    coinOrUsdtView.setOnClickListener(null);
    coinOrUsdtView = null;
    addFavoritesView.setOnClickListener(null);
    addFavoritesView = null;
    interestArbitrageView.setOnClickListener(null);
    interestArbitrageView = null;
    frSelectButtonView.setOnClickListener(null);
    frSelectButtonView = null;
  }
}
