/*
 * Settings screen with rows for the update check, contact, privacy, terms, password change, colour
 * preference, launch screen, sound, vibration, keep-screen-on and account deletion. Clicks come
 * through onViewClicked, which drops repeated clicks, runs the row's action and then sends the
 * row's page event. Presenter callbacks handle the rest. showAppConfig compares version numbers
 * and may show an update dialog. refreshData clears the login state on success. retryLoad flips
 * the stored music switch on success. The keep-screen-on window flag follows userInfo.isBright()
 * through updateKeepScreenOn, both on entry and after each toggle.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlezo.androidapp.app.settings.VibrateSettingActivity;
import com.fenlezo.androidapp.app.settings.dialog.ColorPreferenceDialog;
import com.fenlezo.androidapp.app.settings.dialog.DeleteAccountDialog;
import com.fenlezo.androidapp.app.settings.dialog.MusicSettingDialog;
import com.fenlezo.androidapp.app.settings.dialog.SettingLaunchDialog;
import com.fenlezo.androidapp.app.settings.model.AppConfigModel;
import com.fenlezo.androidapp.app.user.activity.ResetActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.fenlezo.androidapp.view.NightModeManager;
import com.fenlezo.androidapp.view.UpdateDialog;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import app.callback.ListenerHub;
import app.callback.ThemeView;

import app.presenter.OpenInterestPresenter;

import app.view.AppConfigView;
import app.view.RefreshView;
import app.view.RetryView;

import app.util.AppInfo;
import app.util.ClickThrottle;

//其他相关，如颜色，隐私等
public class OtherSettingActivity extends BaseActivity<OpenInterestPresenter> implements RefreshView, AppConfigView, RetryView, ThemeView {
    /**
     * Written only in retryLoad, where it holds the music switch value read just before the switch
     * is flipped.
     */
    private boolean soundEnabled = false;

    @BindView(R.id.tv_ChangePassword)
    CommonValueItemView tvChangePassword;
    @BindView(R.id.tv_ContactUs)
    CommonValueItemView tvContactUs;  //联系我们

    @BindView(R.id.tv_Privacy)
    CommonValueItemView tvPrivacy;  //隐私
    @BindView(R.id.tv_DeleteAccount)
    CommonValueItemView tv_DeleteAccount;
    @BindView(R.id.tv_clause)
    CommonValueItemView tvClause; //条款
    @BindView(R.id.tv_ColorPreference)
    CommonValueItemView tvColorPreference;
    @BindView(R.id.tv_Launch_Screen)
    CommonValueItemView tvLaunchScreen;
    @BindView(R.id.tv_update)
    CommonValueItemView tv_update;  //更新
    @BindView(R.id.tv_Music)
    CommonValueItemView tvMusic;  //声音
    @BindView(R.id.tv_bright)
    CommonValueItemView tv_bright;  //屏幕常亮
    @BindView(R.id.tv_vibrate)
    CommonValueItemView tv_vibrate; //震动

    /**
     * Singleton read in initViews to choose the row title colours.
     */
    private NightModeManager nightMode;
    /**
     * Page event sent after each click. It is cleared before each click, so rows whose case sets
     * no name send none.
     */
    private String moreSettingEvent;

    /**
     * Created once with the activity and reused on every click, so the listener set on each click
     * replaces the previous one.
     */
    private DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog();
    private MusicSettingDialog musicSettingDialog = new MusicSettingDialog();

    /**
     * Mirrors userInfo.isBright() on the switch icon and sets the keep-screen-on window flag when
     * it is on, clearing it when off; failures are only logged.
     */
    private void updateKeepScreenOn() {
        try {
            if (userInfo.isBright()) {
                tv_bright.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_on));
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                tv_bright.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_off));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected OpenInterestPresenter createPresenter(OpenInterestPresenter presenter) {
        return new OpenInterestPresenter();
    }


    @Override
    public void retryLoad(ApiResult result) {
        // Appending "" turns a null msg into the text "null" instead of throwing.
        Toast.makeText(this, result.msg + "", Toast.LENGTH_LONG).show();
        // On success the stored switch is flipped: soundEnabled takes the stored value first.
        if (result.success) {
            soundEnabled = userInfo.isMusicSwitch();
            userInfo.setMusicSwitch(!soundEnabled);
        }
    }


    @Override
    public void refreshData(ApiResult result) {
        Toast.makeText(this, result.getMessage() + "", Toast.LENGTH_SHORT).show();
        if (result.isSuccess()) {
            // Emptying both tokens and clearing the login flag logs the user out on this device.
            userInfo.setToken("");
            userInfo.setLogin(false);
            userInfo.setRefreshToken("");
        }
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.MoreSettings));
        tv_update.setValue("v " + AppInfo.getVersionName(OtherSettingActivity.this));
        // Title colours follow NightModeManager, while the back icon below follows
        // MyApplication.isNightMode; the two are read separately.
        int white = Color.parseColor("#FFFFFF");
        int black = Color.parseColor("#000000");
        nightMode = NightModeManager.getInstance();
        if (nightMode.isNightMode()) {
            tvContactUs.setTitleColor(white);
            tv_update.setValueColor(white);
            tv_update.setTitleColor(white);
            tvColorPreference.setTitleColor(white);
            tvChangePassword.setTitleColor(white);
            tv_bright.setTitleColor(white);
            tv_vibrate.setTitleColor(white);

        } else {
            tvContactUs.setTitleColor(black);
            tv_update.setValueColor(black);
            tv_update.setTitleColor(black);
            tvColorPreference.setTitleColor(black);
            tvChangePassword.setTitleColor(black);
            tv_bright.setTitleColor(black);
            tv_vibrate.setTitleColor(black);

        }
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        // The delete-account row is only made visible here and never hidden, so when the user is
        // logged out its visibility comes from the layout.
        if (userInfo.isLogin()) {
            tv_DeleteAccount.setVisibility(View.VISIBLE);
        }
        // Registers this activity with ListenerHub as its market listener.
        ListenerHub.setMarketListener(this);
        // Applies the stored keep-screen-on state when the screen opens, so the flag matches the
        // icon before any click.
        updateKeepScreenOn();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.tv_update, R.id.tv_ContactUs, R.id.tv_vibrate, R.id.tv_Privacy, R.id.tv_bright, R.id.tv_clause,
            R.id.tv_ChangePassword, R.id.tv_ColorPreference, R.id.tv_DeleteAccount, R.id.tv_Music, R.id.tv_Launch_Screen})
    public void onViewClicked(View view) {
        try {
            // A click that ClickThrottle reports as a repeat for the same view id returns at once,
            // and no event is sent.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            moreSettingEvent = null;
            switch (view.getId()) {
                case R.id.tv_update:
                    // Starts a system config load through the presenter; no dialog is shown from
                    // here.
                    presenter.loadSysConfig();
                    moreSettingEvent = "me_moresetting_checkversion";
                    break;

                case R.id.tv_DeleteAccount:
                    // Confirming asks the presenter to cancel the user. This row sets no page
                    // event.
                    deleteAccountDialog.setConfirmListener(new DeleteAccountDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            presenter.cancelUser();
                        }
                    });
                    deleteAccountDialog.present(this);
                    break;

                case R.id.tv_Launch_Screen:
                    // The dialog is given the stored home page so it can show the current choice.
                    settingLaunchDialog.showDialog(OtherSettingActivity.this, userInfo.getHomePage());
                    moreSettingEvent = "me_moresetting_launchscreen";
                    break;

                // 声音
                case R.id.tv_Music:
                    openActivity(MusicSettingActivity.class);
                    moreSettingEvent = "me_moresetting_sound";
                    break;
                case R.id.tv_Privacy:
                    // Privacy and terms both open BaseTextActivity and differ only in the title
                    // and type extras. Neither sends a page event.
                    Intent i = new Intent(OtherSettingActivity.this, BaseTextActivity.class);
                    i.putExtra("title", getResources().getString(R.string.privacy_policy));
                    i.putExtra("type", "privacy");
                    startActivity(i);
                    break;
                case R.id.tv_ContactUs:
                    openTwitter();
                    moreSettingEvent = "me_moresetting_contactus";
                    break;
                case R.id.tv_clause:
                    Intent j = new Intent(OtherSettingActivity.this, BaseTextActivity.class);
                    j.putExtra("title", getResources().getString(R.string.DisclaimerTitle));
                    j.putExtra("type", "Disclaimer");
                    startActivity(j);
                    break;

                case R.id.tv_ChangePassword:
                    this.openActivity(ResetActivity.class);
                    moreSettingEvent = "me_moresetting_password";
                    break;

                case R.id.tv_bright:
                    // Flips the stored value and reapplies it. For example, off becomes on, the on
                    // icon is shown and FLAG_KEEP_SCREEN_ON is added to the window.
                    userInfo.setBright(!userInfo.isBright());
                    updateKeepScreenOn();
                    break;
                case R.id.tv_vibrate:
                    openActivity(VibrateSettingActivity.class);
                    break;
                case R.id.tv_ColorPreference:
                    colorPreferenceDialog.present(this);
                    moreSettingEvent = "me_moresetting_color";
                    break;
                default:
            }
            // Sends this click's event, if its row set one.
            if (appHelper != null && moreSettingEvent != null) {
                appHelper.trackPage(moreSettingEvent, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the link held in the string resource with ACTION_VIEW. If no app can handle it,
     * startActivity throws and the error is only logged.
     */
    private void openTwitter() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.TwitterFenlezo)));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SettingLaunchDialog settingLaunchDialog = new SettingLaunchDialog();
    private ColorPreferenceDialog colorPreferenceDialog = new ColorPreferenceDialog();

    /**
     * Version names are compared as numbers made by AppInfo.versionNumber, so "1.10" is above "1.9"
     * and "1.2" equals "1.2.0". A value that fails to parse ends the check with only a log entry.
     */
    @Override
    public void showAppConfig(AppConfigModel appConfigModel) {
        try {
            // All three values are parsed before either branch runs, so a bad value in the field
            // not used also ends the check.
            double remoteVersion = Double.parseDouble(AppInfo.versionNumber(appConfigModel.getData().getAndroidVersion() + ""));
            double localVersion = Double.parseDouble(AppInfo.versionNumber(AppInfo.getVersionName(this) + ""));
            double googleVersion = Double.parseDouble(AppInfo.versionNumber(appConfigModel.getData().getGoogleAndroidVersion() + ""));
            // Outside test mode the main update fields are used; in test mode the Google fields
            // are used. Both are compared against the same local version name.
            if (!MyApplication.isTestMode) {
                // The dialog appears only when the alert flag is set and the remote version is
                // strictly higher. Equal versions, for example 1.2 and 1.2.0, get the no-update
                // toast.
                if (appConfigModel.getData().isAndroidAlert() && remoteVersion > localVersion) {//版本号大于当前版本才通知更新
                    // The config's force-update flag is passed as hideCancel.
                    showUpdateDialog(appConfigModel.getData().getAndroidDownloadURL(), appConfigModel.getData().isIsAndroidUpdate());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_update), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (appConfigModel.getData().isGoogleAndroidAlert() && googleVersion > localVersion) {//版本号大于当前版本才通知更新
                    showUpdateDialog(appConfigModel.getData().getGoogleAndroidDownloadURL(), appConfigModel.getData().isIsGoogleAndroidUpdate());
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_update), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the update prompt. When the user confirms, the download URL is opened and the dialog
     * closed. Any other answer does nothing here, and the dialog's own code decides what happens
     * to it.
     */
    private void showUpdateDialog(String androidDownloadURL, boolean hideCancel) {
        try {
            String updateInfo = getResources().getString(R.string.YourAppUpdateIt);
            UpdateDialog updateDialog = new UpdateDialog(OtherSettingActivity.this, R.style.dialog, updateInfo, hideCancel, new UpdateDialog.UpdateListener() {
                @Override
                public void onResult(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent();
                        // This string equals Intent.ACTION_VIEW.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(androidDownloadURL);
                        intent.setData(content_url);
                        startActivity(intent);

                        dialog.dismiss();

                    }
                }
            });
            updateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The layout is set here, in initData.
        setContentView(R.layout.activity_other_setting);
    }
}
