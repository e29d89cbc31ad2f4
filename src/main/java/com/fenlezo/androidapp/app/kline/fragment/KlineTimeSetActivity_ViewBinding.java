/*
 * Wires KlineTimeSetActivity's layout into its fields and clicks. The constructor looks up the
 * list and the count label, which may be absent, and the Reset and Confirm buttons, which are
 * required. Clicks on both buttons go to the same onViewClicked, which receives the clicked view
 * so it can tell them apart. unbind clears all of these and may run only once.
 */
package com.fenlezo.androidapp.app.kline.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiandanxiaohai.AndroidBybt.R;

public class KlineTimeSetActivity_ViewBinding implements Unbinder {
  private KlineTimeSetActivity target;

  /**
   * Holds the Reset view so unbind can detach its listener after the target's own field has been
   * nulled.
   */
  private View viewReset;

  private View viewConfirm;

  @UiThread
  public KlineTimeSetActivity_ViewBinding(final KlineTimeSetActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_number = Utils.findOptionalViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // findRequiredView throws if the layout has no Reset id, so a layout missing either button
    // fails while binding rather than on a later click.
    view = Utils.findRequiredView(source, R.id.Reset, "field 'Reset' and method 'onViewClicked'");
    target.Reset = Utils.castView(view, R.id.Reset, "field 'Reset'", TextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Confirm, "field 'Confirm' and method 'onViewClicked'");
    target.Confirm = Utils.castView(view, R.id.Confirm, "field 'Confirm'", TextView.class);
    viewConfirm = view;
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
    KlineTimeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup means a second unbind call reaches the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.tv_number = null;
    target.Reset = null;
    target.Confirm = null;

    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
