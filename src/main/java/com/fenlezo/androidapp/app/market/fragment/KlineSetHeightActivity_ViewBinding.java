/*
 * Sets up the views of KlineSetHeightActivity. Every lookup is required, so a missing id fails at
 * bind time with a message naming the field. The three labels and the Reset and Confirm buttons
 * each get a debouncing listener that calls onViewClicked, and the activity switches on the view
 * id. The three row layouts are bound only as fields. unbind may run once: it nulls every field
 * and detaches every listener, and a second call throws IllegalStateException.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineSetHeightActivity_ViewBinding implements Unbinder {
  private KlineSetHeightActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View tvMainView;

  private View tvSubView;

  private View tvRollView;

  private View resetView;

  private View confirmView;

  @UiThread
  public KlineSetHeightActivity_ViewBinding(final KlineSetHeightActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view points to both
    // in the error.
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'onViewClicked'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    tvMainView = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked runs, and
    // onViewClicked applies its own per-id throttle on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
    target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    tvRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts are bound but get no click listener.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.rlSub = Utils.findRequiredViewAsType(source, R.id.rl_sub, "field 'rlSub'", RelativeLayout.class);
    target.rlRoll = Utils.findRequiredViewAsType(source, R.id.rl_roll, "field 'rlRoll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.Reset, "field 'Reset' and method 'onViewClicked'");
    target.Reset = Utils.castView(view, R.id.Reset, "field 'Reset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "field 'Confirm' and method 'onViewClicked'");
    target.Confirm = Utils.castView(view, R.id.Confirm, "field 'Confirm'", TextView.class);
    confirmView = view;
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
    KlineSetHeightActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMain = null;
    target.tvSub = null;
    target.tvRoll = null;
    target.rlMain = null;
    target.rlSub = null;
    target.rlRoll = null;
    target.Reset = null;
    target.Confirm = null;

    // No null checks are needed, because required lookups ensure all five views were found when
    // binding.
    tvMainView.setOnClickListener(null);
    tvMainView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvRollView.setOnClickListener(null);
    tvRollView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
