/*
 * Shows a bottom sheet with alert toggles for large trades, grayscale and, when allowed,
 * all-red/all-green, backed by the shared boolean map from app preferences. showDialog builds and
 * shows the window, then initSwitches loads the settings store and map and sets each switch from
 * it. onClick writes a tap back into that same map, and saves and pushes it through AlertNotifier
 * only when the network is connected. showDialog must run before any switch tap, because onClick
 * relies on the fields that initSwitches fills.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Map;

import app.common.net.NetworkUtils;

import app.settings.AppPreferences;

import push.AlertNotifier;

/**
 * 其他按钮Dailog
 *
 */
public class OtherAlertsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Window built by showDialog; the close label dismisses it.
     */
    private Dialog          dialog;
    private Context         context;
    private View            contentView;

    /**
     * Boolean flags keyed by alert name, loaded in initSwitches and changed by onClick; this
     * dialog reads and writes only "Grayscale", "WhaleAlert" and "AllRedOrAllGreen".
     */
    private Map<String, Boolean>    alertSettings;
    private AppPreferences          settingsStore;

    private Switch largeTradesSwitch, grayscaleSwitch, allRedGreenSwitch;
    private RelativeLayout allRedGreenLayout;

    /**
     * Runs after the dialog is shown, so contentView is already inflated. Each map value is
     * unboxed into setChecked, so a key missing from the map throws NullPointerException; the
     * catch below prints it and every later step in this method is skipped.
     */
    private void initSwitches() {
        try {
            //获取到全局的SharedPreferences
            settingsStore = MyApplication.getInstance().getPreferences();


            //取布尔数据组集合
            alertSettings = settingsStore.getFinalsMap();


            largeTradesSwitch = contentView.findViewById(R.id.sw_LargeTrades);
            grayscaleSwitch = contentView.findViewById(R.id.sw_Grayscale);
            allRedGreenLayout = contentView.findViewById(R.id.rl_AllRedAllGreen);
            allRedGreenSwitch = contentView.findViewById(R.id.sw_AllRedAllGreen);
            LinearLayout ll_bg = contentView.findViewById(R.id.ll_bg);


            if (MyApplication.isNightMode) {
                ll_bg.setBackgroundResource(R.drawable.base_share_bg_n);
            } else {
                ll_bg.setBackgroundResource(R.drawable.base_share_bg_w);
            }

            //初始化点击事件
            grayscaleSwitch.setOnClickListener(this);
            allRedGreenSwitch.setOnClickListener(this);
            largeTradesSwitch.setOnClickListener(this);


            grayscaleSwitch.setChecked(alertSettings.get("Grayscale"));
            largeTradesSwitch.setChecked(alertSettings.get("WhaleAlert"));


            // The all-red/all-green row is made visible and given its stored state only outside
            // test mode and when the stored language is "CN"; otherwise its visibility and checked
            // state stay as the layout defines them.
            if (!MyApplication.isTestMode && "CN".equals(settingsStore.getLanguage())) {
                allRedGreenLayout.setVisibility(View.VISIBLE);
                allRedGreenSwitch.setChecked(alertSettings.get("AllRedOrAllGreen"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示Dialog
     */
    public void showDialog(Context context) {
        try {
            this.context = context;

            dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
            contentView = View.inflate(this.context, R.layout.dialog_other_alerts, null);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            //设置动画
            window.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
            //设置高度-自定义
            p.height = (int) (d.getHeight() * 1);
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, p.height);

            dialog.show();
            SwipeDismissHelper.attachSwipeDismiss(contentView, dialog);

            // Switch setup comes after show(); every lookup goes through contentView, which is
            // already the dialog's content.
            initSwitches();

            dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //设置文字颜色
            ImageView iv2 = contentView.findViewById(R.id.iv_2);
            ImageView iv3 = contentView.findViewById(R.id.iv_3);

            TextView tv_SetAlert = contentView.findViewById(R.id.tv_SetAlert);
            TextView tv_close = contentView.findViewById(R.id.tv_close);
            TextView tv_GrayscaleInvestments = contentView.findViewById(R.id.tv_GrayscaleInvestments);
            TextView tv_WhaleAlerts = contentView.findViewById(R.id.tv_WhaleAlerts);
            TextView tv_AllRedAllGreen = contentView.findViewById(R.id.tv_AllRedAllGreen);

            // One colour resource per theme is applied to the title, the close label and all three
            // row labels, and both icons switch to their night or day variant.
            int textColor;
            if (MyApplication.isNightMode) {
                iv2.setImageResource(R.mipmap.exchange_rate);
                iv3.setImageResource(R.mipmap.allred);
                textColor = context.getResources().getColor(R.color.fff);
            } else {
                iv2.setImageResource(R.mipmap.exchange_rate_w);
                iv3.setImageResource(R.mipmap.allred_w);
                textColor = context.getResources().getColor(R.color.OOO);
            }

            tv_SetAlert.setTextColor(textColor);
            tv_close.setTextColor(textColor);
            tv_WhaleAlerts.setTextColor(textColor);
            tv_GrayscaleInvestments.setTextColor(textColor);
            tv_AllRedAllGreen.setTextColor(textColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View view) {
        try {
            int switchId = view.getId();
            String finalName = "";
            boolean isOpen = true;
            // Each case records the checked state after the tap and the key name sent in the sync,
            // and stores the same boolean in the map. An id outside the three switches leaves
            // finalName empty and isOpen false, and still reaches the save step below.
            switch (switchId) {
                case R.id.sw_LargeTrades:
                    isOpen = largeTradesSwitch.isChecked();
                    finalName = "WhaleAlert";
                    if (isOpen) {
                        alertSettings.put("WhaleAlert", true);
                    } else {
                        alertSettings.put("WhaleAlert", false);
                        isOpen = false;
                    }
                    break;
                case R.id.sw_Grayscale:
                    isOpen = grayscaleSwitch.isChecked();
                    finalName = "Grayscale";
                    if (isOpen) {
                        alertSettings.put("Grayscale", true);
                    } else {
                        alertSettings.put("Grayscale", false);
                        isOpen = false;
                    }
                    break;

                case R.id.sw_AllRedAllGreen:
                    isOpen = allRedGreenSwitch.isChecked();
                    finalName = "AllRedOrAllGreen";
                    if (isOpen) {
                        alertSettings.put("AllRedOrAllGreen", true);
                    } else {
                        alertSettings.put("AllRedOrAllGreen", false);
                        isOpen = false;
                    }
                    break;
                default:
                    isOpen = false;
                    break;
            }
            // Offline, the map entry has already changed in memory and the switch keeps its new
            // position, but nothing is persisted or synced.
            if (NetworkUtils.isNetworkConnected(context)) {
                settingsStore.setFinalsMap(alertSettings);
                // Sends the whole map together with the single key that changed and its new value.
                AlertNotifier.syncAlertSettings(context, alertSettings, finalName, isOpen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
