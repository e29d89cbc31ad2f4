/*
 * Sound settings screen with two rows: the price-fluctuation row opens MusicSettingDialog, and the
 * target-price row toggles sound. A toggle flips soundEnabled and the row icon at once and sends
 * the change through PriceAlertPresenter. retryLoad writes the flag to userInfo only when the call
 * succeeds, and shows the returned message in both cases. Both rows are throttled per view id and
 * need a network connection; the toggle also needs a login and otherwise opens UserActivity.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlezo.androidapp.app.settings.dialog.MusicSettingDialog;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

import api.ApiResult;

import app.common.net.NetworkUtils;

import app.presenter.PriceAlertPresenter;

import app.util.ClickThrottle;

import app.view.RetryView;

/**
 * 声音设置页面
 */
public class MusicSettingActivity extends BaseActivity<PriceAlertPresenter> implements RetryView {
    @BindView(R.id.tv_PriceFluctuation)
    CommonValueItemView tv_PriceFluctuation;
    @BindView(R.id.tv_TargetPrice)
    CommonValueItemView tv_TargetPrice;

    /**
     * A single dialog instance, reused for every tap on the fluctuation row.
     */
    private MusicSettingDialog settingDialog = new MusicSettingDialog();
    /**
     * Sound state last chosen on this screen. It is loaded from userInfo in initViews and flipped
     * before each presenter call, so each call sends its negation.
     */
    private boolean soundEnabled;
    /**
     * On and off icons, picked for night or day mode in initViews.
     */
    private Drawable soundOnDrawable, soundOffDrawable;

    /**
     * 开启或关闭声音
     */
    private void toggleSoundRemote() {
        // The server takes "mute": the opposite of the new state. toggleSoundLocal does the same.
        presenter.updateSound(!soundEnabled);
    }

    /**
     * 开启或关闭声音
     */
    private void toggleSoundLocal() {
        // Same call as toggleSoundRemote; since soundEnabled is already false when this runs, it
        // sends true.
        presenter.updateSound(!soundEnabled);
    }

    /**
     * Both branches show the message, but only success writes the flag, so after a failure
     * userInfo keeps its earlier value.
     */
    @Override
    public void retryLoad(ApiResult result) {
        if (result.success) {
            // Stores the state the tap chose, matching the icon.
            userInfo.setSoundEnabled(soundEnabled);
            Toast.makeText(this, "" + result.msg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "" + result.msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void initViews() {
        titleView.setTitle(getResources().getString(R.string.Sound));
        if (MyApplication.isNightMode){
            titleView.setIvBackImg(R.mipmap.return_icon_n);
            soundOnDrawable = getResources().getDrawable(R.mipmap.shengyinhei);
            soundOffDrawable = getResources().getDrawable(R.mipmap.jingyinhei);
        }else {
            titleView.setIvBackImg(R.mipmap.return_icon);
            soundOnDrawable = getResources().getDrawable(R.mipmap.shengyinbai);
            soundOffDrawable = getResources().getDrawable(R.mipmap.jingyinbai);
        }

        // The initial icon follows the stored flag.
        soundEnabled = userInfo.isSoundEnabled();
        if (soundEnabled) {
            tv_TargetPrice.setRigthImg(soundOnDrawable);
        } else {
            tv_TargetPrice.setRigthImg(soundOffDrawable);
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_music);
    }

    @Override
    protected PriceAlertPresenter createPresenter(PriceAlertPresenter presenter) {
        return new PriceAlertPresenter();
    }


    /**
     * The throttle and network checks run before the switch, so a dropped tap or an offline state
     * changes nothing. Example: with sound on and the user logged in, a tap sets soundEnabled to
     * false, shows the off icon and sends true to updateSound.
     */
    @OnClick({R.id.tv_PriceFluctuation, R.id.tv_TargetPrice})
    public void onViewClicked(View view) {
        try {
            if (ClickThrottle.isRepeatTimed(view.getId())) {
                return;
            }
            if (!NetworkUtils.isNetworkConnected(this)) {
                Toast.makeText(this, getResources().getString(R.string.network_unavailable), Toast.LENGTH_LONG).show();
                return;
            }
            switch (view.getId()) {
                case R.id.tv_PriceFluctuation:
                    settingDialog.showDialog(this, "other");
                    break;
                case R.id.tv_TargetPrice:
                    if (userInfo.isLoggedIn()) {
                        if (soundEnabled) {
                            soundEnabled = false;
                            tv_TargetPrice.setRigthImg(soundOffDrawable);
                            toggleSoundLocal();
                        } else {
                            soundEnabled = true;
                            toggleSoundRemote();
                            tv_TargetPrice.setRigthImg(soundOnDrawable);
                        }
                    } else {
                        // A user who is not logged in is sent to UserActivity, and the sound state
                        // is left unchanged.
                        startActivity(new Intent(this, UserActivity.class));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
