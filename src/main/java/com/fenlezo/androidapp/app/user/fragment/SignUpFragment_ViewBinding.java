/*
 * Connects SignUpFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and gives the six clickable views a listener that calls
 * onViewClicked. unbind clears those fields and listeners, and it can run only once per instance.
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

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * Keeps each clickable view so that unbind can detach the listener set on it. The edit texts
   * take no listener and are not kept.
   */
  private View viewIvReturn;

  private View viewTvLogin;

  private View viewTvGetCode;

  private View viewBtnSignUp;

  private View viewTvTermsOfService;

  private View viewTvPrivacy;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the layout lacks the
    // id, so every view listed here must exist in fragment_sign_up.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener filters quick repeat clicks before they reach onViewClicked, which
    // then runs its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login text shares onViewClicked with the back arrow, and both lead to the login screen
    // there.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit texts are only looked up and cast to ClearEditText; a view of another type fails
    // here.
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
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", StateButton.class);
    viewBtnSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The terms and privacy texts use the same handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_TermsOfService, "field 'tvTermsOfService' and method 'onViewClicked'");
    target.tvTermsOfService = Utils.castView(view, R.id.tv_TermsOfService, "field 'tvTermsOfService'", TextView.class);
    viewTvTermsOfService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_Privacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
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
    SignUpFragment target = this.target;
    // A second call throws, so the fragment nulls its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves them null, which the timer's onTick check and the try
    // in onFinish rely on.
    target.ivReturn = null;
    target.tvLogin = null;
    target.etEmail = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsd = null;
    target.btnSignUp = null;
    target.tvTermsOfService = null;
    target.tvPrivacy = null;

    // Removing the listeners drops each view's reference to the fragment, which the anonymous
    // listener classes hold.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnSignUp.setOnClickListener(null);
    viewBtnSignUp = null;
    viewTvTermsOfService.setOnClickListener(null);
    viewTvTermsOfService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
