/*
 * Connects IndicatorsSettingActivity's six indicator items and its llSub layout to an inflated
 * view tree, and later releases them. For each item found under the source root, the constructor
 * stores the cast view in the target's field. It then attaches a DebouncingOnClickListener that
 * passes the clicked view to the target's onViewClicked, which tells items apart by id. The same
 * view is kept here for cleanup. unbind nulls the target's fields and removes those listeners; a
 * second call throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class IndicatorsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private IndicatorsSettingActivity target;

  /**
   * Views that received a listener, kept so unbind can detach them; a field stays null if its id
   * was missing from the layout.
   */
  private View maView;
  private View emaView;
  private View bollView;
  private View macdView;
  private View rsiView;
  private View kdjView;


  /**
   * Must run on the UI thread. A missing item id leaves both its target field and its stored view
   * null instead of throwing.
   */
  @UiThread
  public IndicatorsSettingActivity_ViewBinding(IndicatorsSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each item is fetched with findViewById because the same View is needed for the field, the
    // listener and the stored reference.
    view = source.findViewById(R.id.tv_ma);
    target.tvMa = Utils.castView(view, R.id.tv_ma, "field 'tvMa'", CommonValueItemView.class);
    if (view != null) {
      maView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          // Unlike handlers that take no argument, this one receives the clicked view p0, so one
          // target method can serve all six items by checking its id.
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_ema);
    target.tvEma = Utils.castView(view, R.id.tv_ema, "field 'tvEma'", CommonValueItemView.class);
    if (view != null) {
      emaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_boll);
    target.tvBoll = Utils.castView(view, R.id.tv_boll, "field 'tvBoll'", CommonValueItemView.class);
    if (view != null) {
      bollView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_macd);
    target.tvMacd = Utils.castView(view, R.id.tv_macd, "field 'tvMacd'", CommonValueItemView.class);
    if (view != null) {
      macdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_rsi);
    target.tvRsi = Utils.castView(view, R.id.tv_rsi, "field 'tvRsi'", CommonValueItemView.class);
    if (view != null) {
      rsiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_kdj);
    target.tvKdj = Utils.castView(view, R.id.tv_kdj, "field 'tvKdj'", CommonValueItemView.class);
    if (view != null) {
      kdjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick (View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // llSub is only looked up, with no listener, and is null when the layout lacks ll_sub.
    target.llSub = Utils.findOptionalViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it so that the fields and listeners are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Taking target and nulling it before any cleanup makes a repeated call fail fast with
    // IllegalStateException.
    IndicatorsSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMa = null;
    target.tvEma = null;
    target.tvBoll = null;
    target.tvMacd = null;
    target.tvRsi = null;
    target.tvKdj = null;
    target.llSub = null;

    // Each listener is removed so the view no longer refers to the anonymous listener that
    // captures target; null views were never bound and are skipped.
    if (maView != null) {
      maView.setOnClickListener(null);
      maView = null;
    }
    if (emaView != null) {
      emaView.setOnClickListener(null);
      emaView = null;
    }
    if (bollView != null) {
      bollView.setOnClickListener(null);
      bollView = null;
    }
    if (macdView != null) {
      macdView.setOnClickListener(null);
      macdView = null;
    }
    if (rsiView != null) {
      rsiView.setOnClickListener(null);
      rsiView = null;
    }
    if (kdjView != null) {
      kdjView.setOnClickListener(null);
      kdjView = null;
    }
  }
}
