/*
 * Connects ResetPasswordFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and wires the three clickable views to
 * onViewClicked. unbind reverses this by clearing the fragment's fields and the listeners, and it
 * can run only once per instance.
 */
package com.fenlezo.androidapp.app.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.xiandanxiaohai.AndroidBybt.R;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Keeps the clickable views so that unbind can remove the listeners it set. The edit texts get
   * no listener and so are not kept.
   */
  private View viewIvReturn;

  private View viewTvGetCode;

  private View viewBtnComplete;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, so a layout that drops one of these views fails here.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener filters quick repeat clicks before they reach onViewClicked, which
    // then applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", StateButton.class);
    viewBtnComplete = view;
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
    ResetPasswordFragment target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etEmail = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsd = null;
    target.btnComplete = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listener classes hold.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
