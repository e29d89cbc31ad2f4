/*
 * Wires BaseSearchFragment's fields to views in its layout, and sends taps on btn_Cancel and
 * btn_Clear to onViewClicked. Every lookup is required, so a layout missing any of these ids fails
 * while binding rather than leaving a null field. The two clickable views are kept so that unbind
 * can remove their listeners after nulling every bound field.
 */
package com.fenlezo.androidapp.app.data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View btnCancelView;

  private View btnClearView;

  @UiThread
  public BaseSearchFragment_ViewBinding(final BaseSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", ClearEditText.class);
    // One lookup serves both the btnCancel field and the click binding; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_Cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_Cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener ignores a second click that comes before the first one has been
    // handled, so a double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_Clear, "field 'btnClear' and method 'onViewClicked'");
    // The layout's btn_Clear must be an ImageView or the cast fails at bind time.
    target.btnClear = Utils.castView(view, R.id.btn_Clear, "field 'btnClear'", ImageView.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchFragment target = this.target;
    // Makes unbind single-use; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.btnCancel = null;
    target.hotRecyclerView = null;
    target.btnClear = null;
    target.ll_search = null;
    target.historyRecyclerView = null;
    target.tvHot = null;
    target.rlHistory = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
