/*
 * Connects ResetFragment to its layout. The constructor finds six views by id, casts them to the
 * fragment's field types and stores them. It sends clicks on the back icon, code link and complete
 * button to onViewClicked. unbind clears those fields, detaches the three click listeners and
 * drops the link to the fragment, and it may run only once.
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

public class ResetFragment_ViewBinding implements Unbinder {
  private ResetFragment target;

  private View ivReturnView;

  private View tvGetCodeView;

  private View btnCompleteView;

  @UiThread
  public ResetFragment_ViewBinding(final ResetFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast and also kept in a field of this class so unbind can
    // detach its listener later. The description string names the field and method in the error
    // raised when the id is missing.
    target.ivReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'"), R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, in
    // addition to the ClickThrottle check there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email and code fields take no clicks, so they are only found and cast. The same holds
    // for the password field below.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    target.tvGetCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    target.btnComplete = Utils.castView(view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onViewClicked'"), R.id.btnComplete, "field 'btnComplete'", StateButton.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etEmail = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsd = null;
    target.btnComplete = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
