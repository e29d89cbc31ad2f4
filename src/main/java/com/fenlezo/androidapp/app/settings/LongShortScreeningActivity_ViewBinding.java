/*
 * Binds the screening activity's list, its coin and period buttons, and its add button into the
 * activity's fields, and sends clicks on the three buttons to onViewClicked. The list and the two
 * picker buttons are optional and may be missing from the layout. The add button is required, so
 * its listener is always set and unbind clears it without a null check. unbind may succeed only
 * once; a second call throws.
 */
package com.fenlezo.androidapp.app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.utils.TimeSelectButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class LongShortScreeningActivity_ViewBinding implements Unbinder {
  private LongShortScreeningActivity target;

  /**
   * Saved only when the view exists, so unbind knows whether there is a listener to remove.
   */
  private View tvCoinView;

  private View tvTimeView;

  private View tvAddFavoritesView;

  @UiThread
  public LongShortScreeningActivity_ViewBinding(final LongShortScreeningActivity target, View source
  ) {
    this.target = target;

    View view;
    // Optional lookup: recyclerView stays null when the layout has no such view.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = source.findViewById(R.id.tv_coin);
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TimeSelectButton.class);
    // Listener and saved reference are set only when the coin button was found.
    if (view != null) {
      tvCoinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_time);
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TimeSelectButton.class);
    if (view != null) {
      tvTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // findRequiredView throws when the view is missing, so this binding fails early if the layout
    // lacks the add button.
    view = Utils.findRequiredView(source, R.id.tv_AddFavorites, "field 'tvAddFavorites'");
    target.tvAddFavorites = Utils.castView(view, R.id.tv_AddFavorites, "field 'tvAddFavorites'", TextView.class);
    tvAddFavoritesView = view;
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
    LongShortScreeningActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCoin = null;
    target.tvTime = null;
    target.tvAddFavorites = null;

    // Removing the listeners drops their captured reference to the activity.
    if (tvCoinView != null) {
      tvCoinView.setOnClickListener(null);
      tvCoinView = null;
    }
    if (tvTimeView != null) {
      tvTimeView.setOnClickListener(null);
      tvTimeView = null;
    }
    // The constructor always assigns this view, so it needs no null check.
    tvAddFavoritesView.setOnClickListener(null);
    tvAddFavoritesView = null;
  }
}
