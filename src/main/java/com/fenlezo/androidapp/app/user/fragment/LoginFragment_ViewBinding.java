/*
 * Connects LoginFragment to its layout. The constructor finds six views by id, casts them to the
 * fragment's field types and stores them. It sends clicks on the back icon, sign-up link,
 * forgot-password link and login button to onViewClicked. unbind clears those fields, detaches the
 * four click listeners and drops the link to the fragment, and it may run only once.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View ivReturnView;

  private View tvSignUpView;

  private View tvForgetThePasswordView;

  private View btnLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast and also kept in a field of this class so unbind can
    // detach its listener later. The description string names the field and method in the error
    // raised when the id is missing from the layout.
    target.ivReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'"), R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked. This
    // works on top of the ClickThrottle check inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSignUp = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_signUp, "field 'tvSignUp' and method 'onViewClicked'"), R.id.tv_signUp, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields take no clicks, so they are only found and cast.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    target.tvForgetThePassword = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_forgetThePassword, "field 'tvForgetThePassword' and method 'onViewClicked'"), R.id.tv_forgetThePassword, "field 'tvForgetThePassword'", TextView.class);
    tvForgetThePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLogin = Utils.castView(view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'"), R.id.btnLogin, "field 'btnLogin'", StateButton.class);
    btnLoginView = view;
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
    LoginFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvSignUp = null;
    target.etEmail = null;
    target.etPsd = null;
    target.tvForgetThePassword = null;
    target.btnLogin = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvForgetThePasswordView.setOnClickListener(null);
    tvForgetThePasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
