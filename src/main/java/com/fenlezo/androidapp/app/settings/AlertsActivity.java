/*
 * Shows the alerts settings screen, where each row opens its own alert dialog or screen, and
 * prompts the user to enable notifications. AlertsActivity_ViewBinding finds the rows and routes
 * every tap to onViewClicked. That method first throttles the tap by view id, then clears
 * eventName, then picks a dialog, and finally reports eventName through appHelper when it is set.
 * Rows that need an account start UserActivity instead when the user is logged out. retryLoad
 * receives the presenter's result and flips the locally stored alert flag when the result reports
 * success.
 */
package com.fenlezo.androidapp.app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import api.ApiResult;
import app.callback.ListenerHub;
import app.callback.TickerCallback;
import app.presenter.PriceAlertPresenter;
import com.fenlezo.androidapp.app.settings.dialog.ExchangeAnnounmentDialog;
import com.fenlezo.androidapp.app.settings.dialog.ExchangeRateDialog;
import com.fenlezo.androidapp.app.settings.dialog.LongsShortsDialog;
import com.fenlezo.androidapp.app.settings.dialog.MilestoneAlertsDialog;
import com.fenlezo.androidapp.app.settings.dialog.OtherAlertsDialog;
import com.fenlezo.androidapp.app.settings.dialog.PriceFluctuationDialog;
import com.fenlezo.androidapp.app.settings.dialog.WholePriceAlertsDialog;
import com.fenlezo.androidapp.app.settings.fragment.MusicSettingActivity;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import app.util.ClickThrottle;
import app.util.NotificationUtils;
import app.view.RetryView;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.fenlezo.androidapp.view.ContentConfirmDialog;
import com.telbetra.common.widget.TitleView;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 警报
 * 预警
 */

public class AlertsActivity extends BaseActivity<PriceAlertPresenter> implements TickerCallback, RetryView {


    /**
     * The binding class fills these nullable row fields from the layout and clears them on unbind.
     * This class only declares them, and taps arrive by view id in onViewClicked.
     */
    @BindView(R.id.tv_RSI)
    @Nullable
    CommonValueItemView tv_RSI;
    @BindView(R.id.tv_ImportantPrice)
    @Nullable
    CommonValueItemView tv_ImportantPrice;
    @BindView(R.id.tv_TargetPrice)
    @Nullable
    CommonValueItemView tvTargetPrice;
    @BindView(R.id.tv_PriceRanges)
    @Nullable
    CommonValueItemView tvPriceRanges;
    @BindView(R.id.tv_FundingRates)
    @Nullable
    CommonValueItemView tvFundingRates;
    @BindView(R.id.tv_Position_change)
    @Nullable
    CommonValueItemView tv_PositionChange;
    @BindView(R.id.tv_ExchangeAnnounment)
    @Nullable
    CommonValueItemView tvExchangeAnnounment;
    @BindView(R.id.tv_OtherAlerts)
    @Nullable
    CommonValueItemView tvOtherAlerts;
    @BindView(R.id.tv_WholePrice)
    @Nullable
    CommonValueItemView tv_WholePrice;
    /**
     * The dialogs are created once per activity and reused on every tap. longsShortsDialog serves
     * three rows, told apart by the type string it receives: "rsi", "ls" and "largeLiq".
     */
    @Nullable
    private OtherAlertsDialog otherAlertsDialog = new OtherAlertsDialog();
    private MilestoneAlertsDialog milestoneAlertsDialog = new MilestoneAlertsDialog();
    private ExchangeAnnounmentDialog exchangeAnnounmentDialog = new ExchangeAnnounmentDialog();
    private PriceFluctuationDialog priceFluctuationDialog = new PriceFluctuationDialog();
    private ExchangeRateDialog exchangeRateDialog = new ExchangeRateDialog();
    private LongsShortsDialog longsShortsDialog = new LongsShortsDialog();
    private WholePriceAlertsDialog wholePriceAlertsDialog = new WholePriceAlertsDialog();


    /**
     * 检查推送权限
     */
    private void checkNotificationPermission() {
        try {
            if (!NotificationUtils.isNotificationEnabled(this)) {
                // This listener dismisses the prompt only after the user confirms.
                ContentConfirmDialog dialog = new ContentConfirmDialog(this, R.style.dialog, getString(R.string.me_notifications_on_hint), new ContentConfirmDialog.ConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean isOk) {
                        if (isOk) {
                            openAppSettings();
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

    /**
     * 打开系统设置页面
     */
    private void openAppSettings() {
        // Builds an app-details settings intent whose data is a "package" URI for this app's own
        // package. If starting it throws, for example because no activity handles the intent, the
        // error is only printed.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected PriceAlertPresenter createPresenter(PriceAlertPresenter presenter) {
        return new PriceAlertPresenter();
    }

    /**
     * Written only in retryLoad, and holds the stored flag as it was before the flip.
     */
    private boolean alertsEnabled;
    /**
     * Holds the tracking name of the tapped row. It is cleared before each tap, so rows that do not
     * assign it report nothing.
     */
    private String eventName;

    @Override
    public void retryLoad(ApiResult apiResult) {
        // Concatenating with "" turns a null msg into the text "null" rather than throwing.
        Toast.makeText(this, "" + apiResult.msg, Toast.LENGTH_LONG).show();
        if (apiResult.success) {
            // On success the stored flag is flipped: alertsEnabled takes the stored value and its
            // opposite is stored, not a value from the response.
            alertsEnabled = userInfo.getAlertFlag();
            userInfo.setAlertEnabled(!alertsEnabled);
            new StringBuilder().append("提醒页面本地:").append(userInfo.getAlertFlag()).append("   ").append(userInfo.getAlertInfo());
        }
    }

    @Override
    protected void initViews() {
        // Registers this activity as the ticker listener, then picks icons for night or day mode.
        // The title's right button opens MusicSettingActivity and tracks "me_alert_music".
        try {
            ListenerHub.setTickerListener(this);
            if (MyApplication.isNightMode) {
                titleView.setRightIco(R.mipmap.ringtone);
                titleView.setIvBackImg(R.mipmap.return_icon_n);
            } else {
                titleView.setRightIco(R.mipmap.ringtone_w);
                titleView.setIvBackImg(R.mipmap.return_icon);
            }
            titleView.setRightButton("", new TitleView.RightClickListener() {
                @Override
                public void onClick(View v) {
                    // A repeat tap on the same id within the throttle window is ignored, so it
                    // neither opens nor tracks.
                    if (ClickThrottle.isRepeatTimed(v.getId())) {
                        return;
                    }
                    openActivity(MusicSettingActivity.class);
                    if (appHelper != null) {
                        appHelper.trackPage("me_alert_music", false);
                    }
                }
            });
            checkNotificationPermission();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Optional
    @OnClick({R.id.tv_RSI, R.id.tv_ImportantPrice, R.id.tv_TargetPrice, R.id.tv_PriceRanges, R.id.tv_FundingRates, R.id.tv_Position_change, R.id.tv_ExchangeAnnounment, R.id.tv_OtherAlerts,
            R.id.tv_WholePrice, R.id.tv_LongsVSShorts, R.id.tv_LargeLiquidation})
    public void onViewClicked(View view) {
        try {
            // The throttle runs before eventName is reset, so a throttled tap leaves the previous
            // name in place but returns before tracking.
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            eventName = null;
            switch (view.getId()) {
                // RSI and ImportantPrice open dialogs but leave eventName null, so they are not
                // tracked.
                case R.id.tv_RSI:
                    longsShortsDialog.showDialog(this, "rsi");
                    break;
                case R.id.tv_ImportantPrice:
                    milestoneAlertsDialog.showDialog(this);
                    break;
                case R.id.tv_LongsVSShorts:
                    longsShortsDialog.showDialog(this, "ls");
                    eventName = "me_alert_longshort";
                    break;
                case R.id.tv_TargetPrice:
                    // When logged out, this opens UserActivity with request code 666. eventName
                    // stays null, so no event is tracked.
                    if (userInfo.isLoggedIn()) {
                        openActivity(NoticeActivity.class);
                        eventName = "me_alert_targetprice";
                    } else {
                        startActivityForResult(new Intent(this, UserActivity.class), 666);
                    }
                    break;
                case R.id.tv_PriceRanges:
                    priceFluctuationDialog.showDialog(this, "priceFluctuate");
                    eventName = "me_alert_spikeplunge";
                    break;
                case R.id.tv_FundingRates:
                    if (userInfo.isLoggedIn()) {
                        // Maps the account country to a language string, for example "TW" gives
                        // "zhjw" and "DE" falls to the default "en".
                        String countryCode = userInfo.getCountryCode();
                        String showCountry = null;
                        if (countryCode.equals("CN")) {
                            showCountry = "zh";
                        } else if (countryCode.equals("US")) {
                            showCountry = "en";
                        } else if (countryCode.equals("JP")) {
                            showCountry = "ja";
                        } else if (countryCode.equals("TW")) {
                            showCountry = "zhjw";
                        } else {
                            showCountry = "en";
                        }
                        // This dialog is opened with show, and the announcement dialog with
                        // present, rather than showDialog.
                        exchangeRateDialog.show(this, showCountry);
                        eventName = "me_alert_fundingrates";
                    } else {
                        startActivityForResult(new Intent(this, UserActivity.class), 666);
                    }

                    break;
                case R.id.tv_WholePrice:
                    wholePriceAlertsDialog.showDialog(this);
                    eventName = "me_alert_pricemilestone";
                    break;
                case R.id.tv_ExchangeAnnounment:
                    exchangeAnnounmentDialog.present(this);
                    eventName = "me_alert_announcement";
                    break;
                case R.id.tv_LargeLiquidation:
                    longsShortsDialog.showDialog(this, "largeLiq");
                    eventName = "me_alert_liquidation";
                    break;
                // This row opens nothing and tracks nothing.
                case R.id.tv_Position_change:
                    break;
                case R.id.tv_OtherAlerts:
                    otherAlertsDialog.showDialog(this);
                    eventName = "me_alert_otheralerts";
                    break;

            }
            // Tracking runs once after the switch for every row that passed the throttle and has
            // an event name.
            if (appHelper != null && eventName != null) {
                appHelper.trackPage(eventName, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The binding looks up rows in this layout. An id the layout lacks leaves that row without
        // a listener and its field null.
        setContentView(R.layout.activity_alerts);
    }
}
