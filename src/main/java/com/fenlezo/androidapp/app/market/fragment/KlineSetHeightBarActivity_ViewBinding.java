/*
 * Binds the settings activity's views to its fields with ButterKnife and routes clicks on the two
 * labels, the roll text, reset and confirm to its onViewClicked. The constructor looks up each
 * view in source, casts it to the field's type and keeps each clickable view so unbind can detach
 * its listener. unbind clears every field and may run only once.
 */
package com.fenlezo.androidapp.app.market.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineSetHeightBarActivity_ViewBinding implements Unbinder {
  private KlineSetHeightBarActivity target;

  private View mainView;
  private View subView;
  private View rollView;
  private View resetView;
  private View confirmView;

  @UiThread
  public KlineSetHeightBarActivity_ViewBinding(KlineSetHeightBarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // view bound this way. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_main, "field 'tvMain' and method 'onViewClicked'");
    target.tvMain = Utils.castView(view, R.id.tv_main, "field 'tvMain'", TextView.class);
    mainView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before onViewClicked applies its own
    // ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'tvRoll' and method 'onViewClicked'");
    target.tvRoll = Utils.castView(view, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    rollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlRoll is required but gets no click listener, so no reference to it is kept for unbind.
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
    // The seek bars are optional: when the layout lacks them the fields are set to null instead of
    // throwing.
    target.seekbarMain = Utils.findOptionalViewAsType(source, R.id.seekbarMain, "field 'seekbarMain'", SeekBar.class);
    target.seekbarSub = Utils.findOptionalViewAsType(source, R.id.seekbarSub, "field 'seekbarSub'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KlineSetHeightBarActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMain = null;
    target.tvSub = null;
    target.tvRoll = null;
    target.rlRoll = null;
    target.Reset = null;
    target.Confirm = null;
    target.seekbarMain = null;
    target.seekbarSub = null;

    // Removing each listener drops its reference to the activity.
    mainView.setOnClickListener(null);
    mainView = null;
    subView.setOnClickListener(null);
    subView = null;
    rollView.setOnClickListener(null);
    rollView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
