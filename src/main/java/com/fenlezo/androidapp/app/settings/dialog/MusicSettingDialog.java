/*
 * Shows a bottom dialog with the current ringtone for rising and for falling alerts and a mute
 * state, all read from preferences. Tapping either ringtone row opens SetRingtonePop with the tag
 * "up" or "low". The chosen item comes back through onScopedRequest, which bindViews registers
 * with ListenerHub. onScopedRequest marks exactly one of the four keys for that direction true in
 * the saved alert map, stores the chosen key as that direction's ringtone, then saves the map and
 * syncs it through AlertNotifier. showDialog must set the preferences field before bindViews runs.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.CommonValueItemView;
import com.xiandanxiaohai.AndroidBybt.R;

import app.callback.ListenerHub;
import app.callback.ScopedRequestCallback;

import app.settings.AppPreferences;

import push.AlertNotifier;

import app.util.ClickThrottle;

import java.util.Map;

public class MusicSettingDialog extends DialogFragment implements View.OnClickListener, ScopedRequestCallback {

    private Dialog dialog;
    private Context context;
    private View rootView;
    private int textColor;
    private CommonValueItemView upItem;
    private CommonValueItemView downItem;
    private CommonValueItemView muteItem;
    private String sourceTag;
    private Drawable soundOnIcon;
    private Drawable soundOffIcon;
    /**
     * Read once in bindViews; it picks the mute row's icon and title and decides whether
     * unsubscribeRingtone acts.
     */
    private boolean soundEnabled;
    private String muteText;
    private String unmuteText;
    private AppPreferences settings;
    private SetRingtonePop ringtonePop = new SetRingtonePop();

    private AlertNotifier alertStore = new AlertNotifier();

    /**
     * Needs settings and context set first; it also registers this object for ringtone results.
     */
    private void bindViews() {
        LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
        TextView tvClose = rootView.findViewById(R.id.tv_close);

        muteItem = rootView.findViewById(R.id.tv_MusicClose);
        upItem = rootView.findViewById(R.id.btn_up);
        downItem = rootView.findViewById(R.id.btn_low);

        soundEnabled = settings.isMusicSwitch();

        Resources res = context.getResources();
        String moren = res.getString(R.string.system);
        String s1 = res.getString(R.string.Ringtone_one);
        String s2 = res.getString(R.string.Ringtone_two);
        String s3 = res.getString(R.string.Ringtone_three);


        soundOnIcon = res.getDrawable(R.mipmap.floating_window_on);
        soundOffIcon = res.getDrawable(R.mipmap.floating_window_off);
        unmuteText = res.getString(R.string.UnMute);
        muteText = res.getString(R.string.Mute);

        if (MyApplication.isNightMode) {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_n);
            textColor = res.getColor(R.color.fff);
        } else {
            llBg.setBackgroundResource(R.drawable.language_pop_bg_w);
            textColor = res.getColor(R.color.OOO);
        }
        tvClose.setTextColor(textColor);
        muteItem.setTitleColor(textColor);
        downItem.setTitleColor(textColor);
        upItem.setTitleColor(textColor);
        downItem.setValueColor(textColor);
        upItem.setValueColor(textColor);


        String upMusic = settings.getMusicUp();
        String downMusic = settings.getMusicDown();
        // Stored key to label: "Normal" gives the system label, "SS" the first ringtone, "DD" the
        // second and "HR" the third; an unknown key leaves the row at its layout value, and a null
        // key throws.
        if (upMusic.equals("NormalMusicUp")) {
            upItem.setValue(moren);
        } else if (upMusic.equals("SSMusicUp")) {
            upItem.setValue(s1);
        } else if (upMusic.equals("DDMusicUp")) {
            upItem.setValue(s2);
        } else if (upMusic.equals("HRMusicUp")) {
            upItem.setValue(s3);
        }

        if (downMusic.equals("NormalMusicDown")) {
            downItem.setValue(moren);
        } else if (downMusic.equals("SSMusicDown")) {
            downItem.setValue(s1);
        } else if (downMusic.equals("DDMusicDown")) {
            downItem.setValue(s2);
        } else if (downMusic.equals("HRMusicDown")) {
            downItem.setValue(s3);
        }
        //显示开关
        if (soundEnabled) {
            muteItem.setRigthImg(soundOnIcon);
            muteItem.setTitle(unmuteText);
        } else {
            muteItem.setRigthImg(soundOffIcon);
            muteItem.setTitle(muteText);
        }

        StringBuilder json = new StringBuilder();
        json.append("获取到:").append(soundEnabled).append("   ").append(settings.getFinalsMap());

        tvClose.setOnClickListener(this);
        muteItem.setOnClickListener(this);
        upItem.setOnClickListener(this);
        downItem.setOnClickListener(this);

        ListenerHub.setScopedRequestListener(this);
    }

    /**
     * Unsubscribes only in test mode and only when sound was enabled at bind time.
     */
    private void unsubscribeRingtone(String key) {
        if (MyApplication.isTestMode) {
            if (soundEnabled) {
                AlertNotifier.unsubscribe(settings.getGoogleToken(), key, false);
            }
        }
    }

    //方法回调 value 值 index 第几项
    @Override
    public void onScopedRequest(String key, String value, int index) {
        //首先退订原来的提醒内容
        String currentKey = "";
        try {
            Map<String, Boolean> alertStates = settings.getFinalsMap();
            // Any key other than "up", including "low", updates the falling ringtone.
            if (key.equals("up")) {
                upItem.setValue(value);
                // All four keys are set false first, so after the switch at most one of them is
                // true.
                alertStates.put("NormalMusicUp", false);
                alertStates.put("DDMusicUp", false);
                alertStates.put("SSMusicUp", false);
                alertStates.put("HRMusicUp", false);

                unsubscribeRingtone("NormalMusicUp");
                unsubscribeRingtone("DDMusicUp");
                unsubscribeRingtone("SSMusicUp");
                unsubscribeRingtone("HRMusicUp");

                // Index order is Normal, SS, DD, HR, which differs from the order of the puts
                // above. Example: index 2 sets "DDMusicUp" true and stores "DDMusicUp" as the
                // rising ringtone.
                switch (index) {
                    case 0:
                        alertStates.put("NormalMusicUp", true);
                        currentKey = "NormalMusicUp";
                        break;
                    case 1:
                        alertStates.put("SSMusicUp", true);
                        currentKey = "SSMusicUp";
                        break;
                    case 2:
                        alertStates.put("DDMusicUp", true);
                        currentKey = "DDMusicUp";
                        break;
                    case 3:
                        alertStates.put("HRMusicUp", true);
                        currentKey = "HRMusicUp";
                        break;
                }
                // An index outside 0 to 3 leaves every key false and stores an empty key, so
                // bindViews later finds no match for this row.
                settings.setMusicUp(currentKey);
            } else {
                downItem.setValue(value);
                alertStates.put("NormalMusicDown", false);
                alertStates.put("DDMusicDown", false);
                alertStates.put("SSMusicDown", false);
                alertStates.put("HRMusicDown", false);
                unsubscribeRingtone("NormalMusicDown");
                unsubscribeRingtone("DDMusicDown");
                unsubscribeRingtone("SSMusicDown");
                unsubscribeRingtone("HRMusicDown");
                switch (index) {
                    case 0:
                        alertStates.put("NormalMusicDown", true);
                        currentKey = "NormalMusicDown";
                        break;
                    case 1:
                        alertStates.put("SSMusicDown", true);
                        currentKey = "SSMusicDown";
                        break;
                    case 2:
                        alertStates.put("DDMusicDown", true);
                        currentKey = "DDMusicDown";
                        break;
                    case 3:
                        alertStates.put("HRMusicDown", true);
                        currentKey = "HRMusicDown";
                        break;
                }
                settings.setMusicDown(currentKey);
            }
            settings.setFinalsMap(alertStates);
            // Unlike the other alert dialogs, this saves and syncs without a network check,
            // passing the chosen key as selected.
            AlertNotifier.syncAlerts(context, alertStates, currentKey, true);
            StringBuilder json = new StringBuilder();
            json.append("提醒页面本地:").append(soundEnabled).append("   ").append(settings.getFinalsMap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showDialog(Context context, String tag) {
        this.context = context;
        this.sourceTag = tag;
        settings = MyApplication.getInstance().getPreferences();

        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        rootView = View.inflate(this.context, R.layout.dialog_music_setting, null);
        // Binds before setContentView; all lookups go through rootView, so this order works.
        bindViews();

        dialog.setContentView(rootView);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        // 设置窗口宽高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        if (ClickThrottle.isRepeatTimed(v.getId())) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_close) {
            dialog.dismiss();
        } else if (id == R.id.btn_up) {
            ringtonePop.showDialog(context, "up");
        } else if (id == R.id.btn_low) {
            // The tag "low" reaches onScopedRequest as the key, where any value other than "up"
            // means the falling ringtone.
            ringtonePop.showDialog(context, "low");
        }
    }
}
