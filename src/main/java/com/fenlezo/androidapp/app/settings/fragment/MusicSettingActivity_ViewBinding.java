/*
 * Binds the two price rows of a MusicSettingActivity to its fields and sends their clicks to its
 * onViewClicked, then undoes both in unbind. The constructor finds each view by id and casts it to
 * CommonValueItemView. It keeps the plain View so unbind can remove its listener later, and sets a
 * debouncing click listener on it. unbind works once: it nulls target, so a second call throws.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class MusicSettingActivity_ViewBinding implements Unbinder {
  private MusicSettingActivity target;

  /**
   * Held only so unbind can remove the listener set on this view, after the activity field that
   * points to the same view has been cleared.
   */
  private View viewTargetPrice;

  private View viewPriceFluctuation;

  @UiThread
  public MusicSettingActivity_ViewBinding(final MusicSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_TargetPrice, "field 'tv_TargetPrice' and method 'onViewClicked'");
    target.tv_TargetPrice = Utils.castView(view, R.id.tv_TargetPrice, "field 'tv_TargetPrice'", CommonValueItemView.class);
    viewTargetPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_PriceFluctuation, "field 'tv_PriceFluctuation' and method 'onViewClicked'");
    target.tv_PriceFluctuation = Utils.castView(view, R.id.tv_PriceFluctuation, "field 'tv_PriceFluctuation'", CommonValueItemView.class);
    viewPriceFluctuation = view;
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
    MusicSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later unbind call fails the null check above.
    this.target = null;

    target.tv_TargetPrice = null;
    target.tv_PriceFluctuation = null;

    // The anonymous listener holds the final target, so removing it drops the view's reference to
    // the activity.
    viewTargetPrice.setOnClickListener(null);
    viewTargetPrice = null;
    viewPriceFluctuation.setOnClickListener(null);
    viewPriceFluctuation = null;
  }
}
