/*
 * Runs the password reset screen, which has email, code and new-password fields. A click on the
 * code link checks the email, asks the presenter to send a code and starts a 60-second countdown
 * that disables the link until it ends. The complete button checks all three fields in order and
 * calls presenter.updatePassword. Results come back through loadSymbolDetail, which shows the
 * message and closes the activity on success, and through showToast. The timer is cancelled in
 * onDestroy, and its callbacks guard against views that are already unbound.
 */
package com.fenlezo.androidapp.app.user.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiResult;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.telbetra.common.view.ToastUtil;
import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.xiandanxiaohai.AndroidBybt.R;

import app.presenter.UserPresenter;

import app.util.ClickThrottle;

import app.view.SymbolDetailView;
import app.view.ToastView;

public class ResetFragment extends BaseFragment<UserPresenter> implements SymbolDetailView, ToastView {
    Unbinder unbinder;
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
     * Counts down 60000 ms in 1000 ms ticks. Each tick shows the remaining whole seconds and keeps
     * the link disabled. For example, 42000 ms left shows "42S".
     */
    final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // unbind in onDestroyView nulls the views while the timer may still be running, so a
            // tick after that does nothing.
            if (tvGetCode == null)
                return;
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
            tvGetCode.setTextColor(getResources().getColor(R.color.btn_bg_color));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the link with the resend text. getString and getResources throw once the
            // fragment is detached, and the catch keeps that from crashing.
            try {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(getString(R.string.resend));
                tvGetCode.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static ResetFragment newInstance() {
        Bundle args = new Bundle();
        ResetFragment fragment = new ResetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(String msg) {
        // Appending an empty string makes a null message show as the text "null".
        Toast.makeText(getActivity(), msg + "", Toast.LENGTH_LONG).show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Picks the back icon that matches night or day mode.
        if (MyApplication.isNightMode) {
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        } else {
            ivReturn.setImageResource(R.mipmap.return_icon);
        }
    }

    @Override
    protected UserPresenter createPresenter(UserPresenter presenter) {
        return new UserPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view inflated by the base class, so the @BindView fields are null
        // until this line has run.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks after the fragment is destroyed. onDestroyView alone leaves
        // the timer running.
        countDownTimer.cancel();
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code, R.id.btnComplete})
    public void onViewClicked(View view) {
        // The email and code are read on every click, before the repeat-click check. The password
        // is read only for the complete button.
        String emailString = etEmail.getText().toString().trim();
        String codeString = etCode.getText().toString().trim();
        if (ClickThrottle.isRepeatTimed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();

                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(emailString)) {
                    ToastUtil.show(getResources().getString(R.string.the_format_is_incorrect));
                    return;
                }
                // The countdown starts as soon as the request is made, not when a reply arrives.
                // Its ticks disable the link until onFinish re-enables it.
                presenter.sendCode(emailString);
                countDownTimer.start();
                break;
            case R.id.btnComplete:
                String passwordString = etPsd.getText().toString().trim();
                // The fields are checked in the order email, code, password, and the first empty
                // one shows its message and stops. Only emptiness after trimming is tested.
                if (TextUtils.isEmpty(emailString)) {
                    ToastUtil.show(getResources().getString(R.string.the_format_is_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(codeString)) {
                    ToastUtil.show(getResources().getString(R.string.code_cannot_be_empty));
                    return;
                }
                if (TextUtils.isEmpty(passwordString)) {
                    ToastUtil.show(getResources().getString(R.string.pwd_cannot_be_empty));
                    return;
                }
                presenter.updatePassword(emailString, codeString, passwordString);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSymbolDetail(ApiResult apiResult) {
        // Always shows the returned message but closes the screen only on success, so after a
        // failure the user stays to correct the input.
        Toast.makeText(getActivity(), apiResult.msg + "", Toast.LENGTH_LONG).show();
        if (apiResult.isSuccess())
            getActivity().finish();
    }
}
