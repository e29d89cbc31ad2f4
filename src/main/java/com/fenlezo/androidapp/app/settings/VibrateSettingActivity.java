/*
 * Shows the haptic-feedback setting screen and picks its controls from what the device's vibrator
 * supports. Devices with amplitude control get a seek bar, and its level is saved when the user
 * lifts their finger. Other devices get an on/off row that flips and saves a boolean on each tap.
 * Both paths read and write through the shared prefs object. The amplitude capability is itself
 * written to prefs each time initViews runs.
 */
package com.fenlezo.androidapp.app.settings;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

public class VibrateSettingActivity extends BaseActivity {
    /**
     * Copy of prefs.isVibrateSwitch(), loaded in initViews and flipped by onClick; both the row
     * icon and the saved value come from it.
     */
    private boolean vibrateOn;
    @BindView(R.id.tv_Level)
    CommonValueItemView tv_Level;
    /**
     * Optional in the view binding, so it can be null; only the amplitude-control path uses it and
     * linearLayout.
     */
    @BindView(R.id.seekbar)
    @Nullable
    SeekBar seekbar;
    @BindView(R.id.linearLayout)
    @Nullable
    LinearLayout linearLayout;

    @Override
    protected void initViews() {
        titleView.setTitle(R.string.HapticFeedback);
        if (MyApplication.isNightMode) {
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
        }
        Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        boolean hasAmplitudeControl = vibrator.hasAmplitudeControl();//判断设备是否支持振动的强度控制
        // The capability is stored before the switch is read, so other readers of prefs see this
        // device's answer.
        prefs.setBaseVibrateSwitch(hasAmplitudeControl);
        vibrateOn = prefs.isVibrateSwitch();
        // Any exception thrown while setting up the views is printed and does not end initViews.
        try {
            if (hasAmplitudeControl) {
                tv_Level.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                // Restores the saved level; onStopTrackingTouch is the only writer, so positions
                // passed while dragging are never saved.
                seekbar.setProgress(prefs.getKlineVibrate());
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        prefs.setKlineVibrate(seekBar.getProgress());
                    }
                });
            } else {
                tv_Level.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                //偏好选中
                if (vibrateOn) {
                    tv_Level.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_on));
                } else {
                    tv_Level.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_off));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_Level})
    @Optional
    public void onClick() {
        // Flip first, then redraw the icon from the new value and persist it, so the row and prefs
        // hold the same state.
        vibrateOn = !vibrateOn;
        //偏好选中
        if (vibrateOn) {
            tv_Level.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_on));
        } else {
            tv_Level.setRigthImg(getResources().getDrawable(R.mipmap.floating_window_off));
        }
        prefs.setVibrateSwitch(vibrateOn);
    }

    @Override
    protected void initData() {
        // The layout must contain tv_Level; seekbar and linearLayout may be absent from it.
        setContentView(R.layout.activity_kline_vibrate);
    }
}
