/*
 * Settings screen for the floating window managed through the FloatWindow library. It turns the
 * window on or off, locks its position, restores a seek bar value, and opens the type and
 * font-size screens. The on and lock states live in floatingWindowOn and floatLockOn, mirrored in
 * userInfo. They are changed by the click handlers and, for the on state, also by
 * onActivityResult. Turning the window on needs the overlay permission. onFloatingWindow first
 * calls requestOverlayPermission, which either marks the permission as held or opens the system
 * settings screen; that screen's result arrives in onActivityResult under request code 1573.
 */
package com.fenlezo.androidapp.app.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import app.callback.ListenerHub;
import com.fenlezo.androidapp.app.user.activity.UserActivity;
import app.util.ClickThrottle;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;

/**
 * 浮动窗口设置 Activity
 */
public class FloatingWindowSettingActivity extends BaseActivity {

    /**
     * Request code for the overlay permission screen; it is kept separate from the 666 used for
     * the login screen.
     */
    private int requestCode = 1573;
    /**
     * Set to true once canDrawOverlays succeeds and never reset to false in this class.
     */
    private boolean overlayPermitted = false;
    /**
     * Copy of userInfo.isFloatingWindowOn(), loaded in initViews.
     */
    private boolean floatingWindowOn;
    /**
     * Copy of userInfo.isFloatLocked(), loaded in initViews.
     */
    private boolean floatLockOn;

    private Drawable onIcon;
    private Drawable offIcon;

    @BindView(R.id.tv_pop_type)
    @Nullable
    CommonValueItemView tv_pop_type;

    @BindView(R.id.tv_FloatingWindow)
    @Nullable
    CommonValueItemView tvFloatingWindow;

    @BindView(R.id.tv_font_size)
    @Nullable
    CommonValueItemView tvFontSize;

    @BindView(R.id.tv_Float_lock)
    @Nullable
    CommonValueItemView tvFloatLock;

    @BindView(R.id.seekbar)
    @Nullable
    SeekBar seekbar;

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.Floating_Window_setting);
        floatingWindowOn = userInfo.isFloatingWindowOn();
        floatLockOn = userInfo.isFloatLocked();
        onIcon = getResources().getDrawable(R.mipmap.floating_window_on);
        offIcon = getResources().getDrawable(R.mipmap.floating_window_off);
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        if (floatingWindowOn) {
            tvFloatingWindow.setRigthImg(onIcon);
        } else {
            tvFloatingWindow.setRigthImg(offIcon);
        }
        if (floatLockOn) {
            tvFloatLock.setRigthImg(onIcon);
        } else {
            tvFloatLock.setRigthImg(offIcon);
        }
        // Progress is restored before the listener is attached, so the restore itself does not
        // reach ListenerHub.
        try {
            seekbar.setProgress(userInfo.getFloatingProgress());
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Every change is forwarded, whether it comes from the user or from code,
                    // because the fromUser flag b is not checked.
                    ListenerHub.updateSelectionIndex(i);

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }



    }


    /**
     * When the permission is missing, this only starts the settings screen and leaves
     * overlayPermitted as it was; the switch then happens in onActivityResult.
     */
    private void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, requestCode);
        } else {
            overlayPermitted = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the overlay permission request may switch the floating window
            if (requestCode == this.requestCode) {
                // Granted turns the window on and denied turns it off, whatever the state was
                // before. Both branches notify ListenerHub.
                if (Settings.canDrawOverlays(this)) {
                    floatingWindowOn = true;
                    userInfo.setFloatingWindowOn(true);
                    tvFloatingWindow.setRigthImg(onIcon);
                    FloatWindow.get().show();
                    ListenerHub.notifyExpand(floatingWindowOn);
                } else {
                    floatingWindowOn = false;
                    userInfo.setFloatingWindowOn(false);
                    tvFloatingWindow.setRigthImg(offIcon);
                    FloatWindow.get().hide();
                    ListenerHub.notifyExpand(floatingWindowOn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick(R.id.tv_FloatingWindow)
    public void onFloatingWindow() {
        // Must run before the check below, because it is what sets overlayPermitted. Worked case:
        // with no permission and the flag false, the block is skipped and only the settings screen
        // opens. With permission, a click while the window is on hides it and stores false.
        requestOverlayPermission();
        try {
            if (overlayPermitted) {
                if (floatingWindowOn) {
                    floatingWindowOn = false;
                    userInfo.setFloatingWindowOn(false);
                    tvFloatingWindow.setRigthImg(offIcon);
                    FloatWindow.get().hide();
                } else {
                    floatingWindowOn = true;
                    userInfo.setFloatingWindowOn(true);
                    tvFloatingWindow.setRigthImg(onIcon);
                    FloatWindow.get().show();
                }
                ListenerHub.notifyExpand(floatingWindowOn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Optional
    @OnClick(R.id.tv_Float_lock)
    public void onFloatLock() {
        try {
            // Locking sets MoveType.inactive and saves the window's current x and y. Unlocking
            // sets MoveType.slide and stores the fixed position 0, 300.
            if (!floatLockOn) {
                tvFloatLock.setRigthImg(onIcon);
                floatLockOn = true;
                FloatWindow.with(getApplicationContext()).setMoveType(MoveType.inactive);
                FloatWindow.get().getX();
                userInfo.setFloatX(FloatWindow.get().getX());
                userInfo.setFloatY(FloatWindow.get().getY());
            } else {
                tvFloatLock.setRigthImg(offIcon);
                floatLockOn = false;
                FloatWindow.with(getApplicationContext()).setMoveType(MoveType.slide);
                userInfo.setFloatX(0);
                userInfo.setFloatY(300);
            }
            // Stored and forwarded after either branch, so userInfo and ListenerHub both get the
            // new lock state.
            userInfo.setFloatLocked(floatLockOn);
            ListenerHub.updatePanelEnabled(floatLockOn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_floating_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @return void
     * @Title: onViewClicked
     * @Description: 点击事件
     * @Param: VIEW
     */
    @Optional
    @OnClick({R.id.tv_pop_type, R.id.tv_font_size})
    public void onViewClicked(final View view) {
        if (ClickThrottle.isRepeatTimed(view.getId())) {
            return;
        }
        // Logged-out users are sent to UserActivity under code 666 instead of either screen.
        if (userInfo.isLoggedIn()) {
            switch (view.getId()) {
                case R.id.tv_pop_type:
                    Intent intent = new Intent(this, FloatingTypeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_font_size:
                    openActivity(FontSizeActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            openActivityForResult(UserActivity.class);
        }
    }


    /**
     * Starts activityClass for a result under code 666, a code that onActivityResult here does not
     * act on.
     */
    private void openActivityForResult(Class activityClass) {
        Intent intent = new Intent(FloatingWindowSettingActivity.this, activityClass);
        startActivityForResult(intent, 666);
    }

}
