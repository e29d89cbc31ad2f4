/*
 * Runs the email and password login screen. A watcher on the password field switches the login
 * button between its enabled and disabled colors. Clicks go through a repeat-click check, then
 * either close the activity, swap to the sign-up or reset screen, or validate the fields and call
 * presenter.login. As the UserView callback, showUser handles the result. On success it stores the
 * tokens in ConfigStore, registers the push token, posts a language update, notifies ListenerHub,
 * marks the user logged in and closes the activity. On failure it shows the message and offers to
 * clear the password.
 */
package com.fenlezo.androidapp.app.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.ListenerHub;

import com.fenlezo.androidapp.app.settings.model.UserModel;
import com.fenlezo.androidapp.base.BaseFragment;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.config.ConfigStore;
import com.fenlezo.androidapp.view.UserMessageDialog;
import com.telbetra.common.view.ToastUtil;
import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.xiandanxiaohai.AndroidBybt.R;

import config.StringKeys;

import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.presenter.UserPresenter;

import app.push.PushManager;

import app.util.ClickThrottle;
import app.util.EventTracker;

import app.view.UserView;

public class LoginFragment extends BaseFragment<UserPresenter> implements UserView {

    /**
     * Set in onCreateView and released in onDestroyView, where it is nulled so a repeated
     * onDestroyView does not unbind twice.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_signUp)
    TextView tvSignUp;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.tv_forgetThePassword)
    TextView tvForgetThePassword;
    @BindView(R.id.btnLogin)
    StateButton btnLogin;
    /**
     * initData fills these colors according to night mode, and updateButtonState applies them.
     * Each color is used for all three button states.
     */
    private int enabledBackgroundColor;
    private int enabledTextColor;
    private int disabledBackgroundColor;
    private int disabledTextColor;
    /**
     * Only the password field is watched, so the button's look follows the password alone. The
     * email is checked only when the button is pressed.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState(s.toString());
        }
    };
    /**
     * Set in initData and used in showUser to post the language update after a successful login.
     */
    private EventTracker httpClient;

    /**
     * Replaces whatever is in the host activity's fragment_container and adds nothing to the back
     * stack, so Back does not return to the login screen.
     */
    private void replaceFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * TextUtils.isEmpty does not trim. A password of three spaces therefore enables the button,
     * yet onViewClicked trims it to empty and shows the empty-password message.
     */
    private void updateButtonState(String s) {
        if (!TextUtils.isEmpty(s)) {
            btnLogin.setClickable(true);
            btnLogin.setStateBackgroundColor(enabledBackgroundColor, enabledBackgroundColor, enabledBackgroundColor);
            btnLogin.setStateTextColor(enabledTextColor, enabledTextColor, enabledTextColor);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setStateBackgroundColor(disabledBackgroundColor, disabledBackgroundColor, disabledBackgroundColor);
            btnLogin.setStateTextColor(disabledTextColor, disabledTextColor, disabledTextColor);
        }
    }

    @Override
    public void clearUser() {

    }

    @Override
    public void showUser(UserModel userModel) {
        // Any exception in either branch is printed and swallowed. Steps that already ran, such as
        // saved tokens, stay in place.
        try {
            if (userModel.isSuccess()) {
                // The tokens are saved first because the language request below reads the access
                // token back from ConfigStore.
                ConfigStore.setMailAddress(userModel.getData().getMailAddress());
                ConfigStore.setRefreshToken(userModel.getData().getRefreshToken());
                ConfigStore.setAccessToken(userModel.getData().getAccessToken());
                Map<String, String> pushMap = new HashMap<>();
                pushMap.put("token", ConfigStore.getPushToken());
                pushMap.put("type", "2");
                presenter.registerToken(pushMap);
                // The user id and push alias are set only outside test mode. Appending an empty
                // string turns the numeric id into text.
                if (!MyApplication.isTestMode) {
                    ConfigStore.setUserId(userModel.getData().getId() + "");
                    PushManager.addAlias(getActivity(), userModel.getData().getId() + "");
                }
                HashMap<String, String> params = new HashMap<>();
                // Posts an empty parameter map with the saved access token and the current
                // language. Both callbacks are empty, so the reply and any failure are ignored and
                // do not delay the steps below.
                httpClient.sendPostRequest("", ConfigStore.getAccessToken(), StringKeys.getLanguage(), "https://api.app-service.example/app-community/api/user/update/language", params, new EventTracker.RequestCallback() {
                    @Override
                    public void onResponse2(Response response, String jsonString) throws IOException {

                    }

                    @Override
                    public void onFailure2(IOException e) {

                    }
                });
                // Listeners learn of the new user and the logged-in flag is set before the host
                // activity closes.
                ListenerHub.updateUser(userModel);
                ConfigStore.setLoggedIn(true);
                getActivity().finish();
            } else {
                // The server message is shown twice, once as a toast and once in the dialog.
                // Appending an empty string shows a null message as the text "null".
                Toast.makeText(getActivity(), userModel.getMsg() + "", Toast.LENGTH_LONG).show();
                UserMessageDialog dialog = new UserMessageDialog(getActivity(), R.style.dialog, userModel.getMsg(), new UserMessageDialog.MessageListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean isOk) {
                        // Only a positive answer clears the password and closes the dialog.
                        // Otherwise this listener leaves the dialog open.
                        if (isOk) {
                            etPsd.setText("");
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpClient = EventTracker.getInstance(getActivity());
        // Night mode swaps the enabled colors: OOO text on an fff background instead of fff text
        // on OOO. It also picks the matching back icon. The disabled colors are the same in both
        // modes.
        if (MyApplication.isNightMode) {
            enabledTextColor = getResources().getColor(R.color.OOO);
            enabledBackgroundColor = getResources().getColor(R.color.fff);
            disabledTextColor = getResources().getColor(R.color.base_user_text);
            disabledBackgroundColor = getResources().getColor(R.color.base_user_btn);
            ivReturn.setImageResource(R.mipmap.return_icon_n);
        } else {
            enabledTextColor = getResources().getColor(R.color.fff);
            enabledBackgroundColor = getResources().getColor(R.color.OOO);
            disabledTextColor = getResources().getColor(R.color.base_user_text);
            disabledBackgroundColor = getResources().getColor(R.color.base_user_btn);
            ivReturn.setImageResource(R.mipmap.return_icon);
        }

        // Puts the button in its disabled look before the watcher is attached, so it starts
        // disabled until something is typed.
        updateButtonState("");
        etPsd.addTextChangedListener(passwordWatcher);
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

    @OnClick({R.id.iv_return, R.id.tv_signUp, R.id.tv_forgetThePassword, R.id.btnLogin})
    public void onViewClicked(View view) {
        // Both fields are read for every click, including back and navigation clicks, before the
        // repeat-click check.
        String emailString = etEmail.getText().toString().trim();
        String passwordString = etPsd.getText().toString().trim();

        // If ClickThrottle.isRepeatTimed flags this view id, the click is dropped.
        if (ClickThrottle.isRepeatTimed(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.tv_signUp:
                replaceFragment(SignUpFragment.newInstance());
                break;
            case R.id.tv_forgetThePassword:
                replaceFragment(ResetPasswordFragment.newInstance());
                break;
            case R.id.btnLogin:
                // Only emptiness after trimming is checked, so any non-blank email passes. The
                // format message appears only for an empty field.
                if (TextUtils.isEmpty(emailString)) {
                    ToastUtil.show(getResources().getString(R.string.the_format_is_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(passwordString)) {
                    ToastUtil.show(getResources().getString(R.string.pwd_cannot_be_empty));
                    return;
                }
                presenter.login(emailString, passwordString);
                break;
            default:
                break;
        }

    }
}
