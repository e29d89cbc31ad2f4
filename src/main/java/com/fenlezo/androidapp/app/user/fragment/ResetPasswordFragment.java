/*
 * Runs a password reset screen: the user enters an email, requests a code, then submits the code
 * with a new password through UserPresenter. Clicks on the back arrow, the get-code text and the
 * complete button all reach onViewClicked, which checks the input and calls sendCode or
 * updatePassword. After each code request, a 60-second CountDownTimer locks the get-code text. A
 * text watcher on the password field enables and colors the complete button. The presenter reports
 * back through loadSymbolDetail, which returns to the login screen on success and otherwise shows
 * the server message in a dialog.
 */
package com.fenlezo.androidapp.app.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.UserMessageDialog;
import com.telbetra.common.view.ToastUtil;
import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import app.presenter.UserPresenter;

import app.util.ClickThrottle;

import app.view.SymbolDetailView;
import app.view.ToastView;

/**
 * The presenter reaches this screen only through the two view interfaces, so results arrive in
 * loadSymbolDetail and showToast.
 */
public class ResetPasswordFragment extends BaseFragment<UserPresenter> implements SymbolDetailView, ToastView {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.btnComplete)
    StateButton btnComplete;
    /**
     * These colors are resolved once in initData according to the theme and reused by every
     * updateButtonState call; they stay 0 until initData has run.
     */
    private int enabledBackgroundColor;
    private int disabledBackgroundColor;
    private int enabledTextColor;
    private int disabledTextColor;

    /**
     * Attaches an empty argument Bundle, so no parameters reach the fragment this way.
     */
    public static ResetPasswordFragment newInstance() {
        Bundle args = new Bundle();
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Night mode swaps the enabled text and background colors relative to day mode and uses a
        // different back icon; the disabled colors are the same in both modes.
        if (MyApplication.isNightMode){
            enabledTextColor = getResources().getColor(R.color.OOO);
            enabledBackgroundColor = getResources().getColor(R.color.fff);
            disabledTextColor = getResources().getColor(R.color.base_user_text);
            disabledBackgroundColor = getResources().getColor(R.color.base_user_btn);
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        }else {
            enabledTextColor = getResources().getColor(R.color.fff);
            enabledBackgroundColor = getResources().getColor(R.color.OOO);
            disabledTextColor = getResources().getColor(R.color.base_user_text);
            disabledBackgroundColor = getResources().getColor(R.color.base_user_btn);
            ivReturn.setImageResource(R.mipmap.return_icon);
        }
        // Starting from "" gives the button its disabled look before any typing. From then on the
        // watcher keeps it in step with the password field only; email and code have no effect on
        // it.
        updateButtonState("");
        etPsd.addTextChangedListener(textWatcher);
    }

    @Override
    protected UserPresenter createPresenter(UserPresenter presenter) {
        return new UserPresenter();
    }

    /**
     * Holds the Unbinder from ButterKnife.bind so that onDestroyView can release the view
     * references exactly once.
     */
    Unbinder binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bind fills the @BindView fields and attaches the click listeners that route to
        // onViewClicked.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field after unbind keeps a later onDestroyView from calling unbind again,
        // which would throw IllegalStateException.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }


    /**
     * Runs for 60 s and ticks once per second. It is started from onViewClicked after a code
     * request and cancelled only in onDestroy, so callbacks can still arrive after onDestroyView
     * has cleared tvGetCode.
     */
    final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onFinish() {
            // The try stops a failure here from propagating out of the timer callback, for example
            // tvGetCode already nulled by unbind or getString called while the fragment is
            // detached.
            try {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(getString(R.string.resend));
                tvGetCode.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
            }
        };

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the tick once unbind has nulled tvGetCode.
            if (tvGetCode == null)
                return;
            // Shows whole seconds by integer division, so 45300 ms left shows "45S". Disabling the
            // text on every tick keeps it unclickable for the whole countdown.
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
            tvGetCode.setTextColor(getResources().getColor(R.color.btn_bg_color));
            tvGetCode.setEnabled(false);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no further tick or finish callback runs against this
        // destroyed fragment.
        countDownTimer.cancel();
    }

    /**
     * Replaces whatever sits in the host activity's fragment_container. It needs getActivity() to
     * be non-null, and commit applies the change asynchronously.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();// 开启一个事务
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            updateButtonState(text);
        }
    };

    /**
     * Only emptiness decides, so even one character enables the button. The same color goes into
     * all three state slots, so the button looks alike in every state.
     */
    private void updateButtonState(String text) {
        if (!TextUtils.isEmpty(text)) {
            btnComplete.setClickable(true);
            btnComplete.setStateBackgroundColor(enabledBackgroundColor, enabledBackgroundColor, enabledBackgroundColor);
            btnComplete.setStateTextColor(enabledTextColor, enabledTextColor, enabledTextColor);
        } else {
            btnComplete.setClickable(false);
            btnComplete.setStateBackgroundColor(disabledBackgroundColor, disabledBackgroundColor, disabledBackgroundColor);
            btnComplete.setStateTextColor(disabledTextColor, disabledTextColor, disabledTextColor);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code, R.id.btnComplete})
    public void onViewClicked(View v) {
        // Both fields are read before the throttle check, so they are read even for clicks that
        // are then dropped.
        String email = etEmail.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // A click that ClickThrottle reports as a repeat for this view id is dropped before any
        // action.
        if (ClickThrottle.isRepeatTimed(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_return:
                switchFragment(LoginFragment.newInstance());
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked. With an empty email no code is requested and the
                // timer does not start.
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(getResources().getString(R.string.the_format_is_incorrect));
                    return;
                }
                presenter.sendCode(email);
                // The countdown starts right after the request call, without waiting for any
                // result.
                countDownTimer.start();
                break;
            case R.id.btnComplete:
                String psd = etPsd.getText().toString().trim();
                // The checks run in the order email, code, password, and only the first failing
                // one is reported.
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.show(getResources().getString(R.string.the_format_is_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(getResources().getString(R.string.code_cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    ToastUtil.show(getResources().getString(R.string.pwd_cannot_be_empty));
                    return;
                }
                // The argument order here is email, code, password.
                presenter.updatePassword(email, code, psd);
                break;
        }
    }

    @Override
    public void loadSymbolDetail(ApiResult apiResult) {
        // On success the screen returns to login first and the server message is toasted after
        // that. "" + msg shows the text "null" when msg is null.
        if (apiResult.isSuccess()) {
            switchFragment(LoginFragment.newInstance());
            Toast.makeText(getActivity(), "" + apiResult.msg, Toast.LENGTH_LONG).show();
        } else {
            // On failure the message appears in a dialog. Confirming clears the password field,
            // which through the watcher also disables the complete button again.
            new UserMessageDialog(getActivity(), R.style.dialog, apiResult.msg, new UserMessageDialog.MessageListener() {
                @Override
                public void onResult(Dialog dia, boolean confirmed) {
                    if (confirmed) {
                        etPsd.setText("");
                        dia.dismiss();
                    }
                }
            }).show();
        }
    }

    @Override
    public void showToast(String msg) {
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // on.
        Toast.makeText(getActivity(), "" +msg, Toast.LENGTH_LONG).show();
    }
}
