/*
 * Shows a full-height bottom dialog with two switches that turn the "Grayscale" and "WhaleAlert"
 * entries of the saved alert map on and off. showDialog builds and shows the window and then calls
 * bindSwitches, which loads the map and the preferences object that onClick later uses. Each
 * switch click writes the switch state into the map and, only while a network is connected, saves
 * the map and syncs it through AlertNotifier.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.xiandanxiaohai.AndroidBybt.R;

import app.common.net.NetworkUtils;

import app.settings.AppPreferences;

import push.AlertNotifier;

import java.util.Map;

public class MilestoneAlertsDialog extends DialogFragment implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private View rootView;
    private Map<String, Boolean> alertStates;
    private Switch largeTradesSwitch;
    private Switch grayscaleSwitch;
    private AppPreferences settings;

    /**
     * Loads the shared map and sets each switch from it; onClick relies on the settings and
     * alertStates fields set here.
     */
    private void bindSwitches() {
        try {
            settings = MyApplication.getInstance().getPreferences();
            alertStates = settings.getFinalsMap();
            largeTradesSwitch = rootView.findViewById(R.id.sw_LargeTrades);
            grayscaleSwitch = rootView.findViewById(R.id.sw_Grayscale);

            LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
            if (MyApplication.isNightMode) {
                llBg.setBackgroundResource(R.drawable.base_share_bg_n);
            } else {
                llBg.setBackgroundResource(R.drawable.base_share_bg_w);
            }
            grayscaleSwitch.setOnClickListener(this);
            largeTradesSwitch.setOnClickListener(this);

            // The map holds Boolean objects, so a missing key unboxes null and throws; the catch
            // then leaves that switch and any after it at their layout state, although the
            // listeners are already attached.
            grayscaleSwitch.setChecked(alertStates.get("Grayscale"));
            largeTradesSwitch.setChecked(alertStates.get("WhaleAlert"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Context context) {
        try {
            this.context = context;
            dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
            rootView = View.inflate(this.context, R.layout.dialog_milestone_alerts, null);
            dialog.setContentView(rootView);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);

            // 设置窗口宽高
            int height = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
            // Full display height, the same as the other bottom dialogs that fill the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height * 1);
            dialog.show();

            SwipeDismissHelper.attachSwipeDismiss(rootView, dialog);

            // Called after show() so the views exist in the attached content view.
            bindSwitches();
            dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            TextView tvGrayscaleInvestments = rootView.findViewById(R.id.tv_GrayscaleInvestments);
            TextView tvWhaleAlerts = rootView.findViewById(R.id.tv_WhaleAlerts);
            int textColor;
            if (MyApplication.isNightMode) {
                textColor = this.context.getResources().getColor(R.color.fff);
            } else {
                textColor = this.context.getResources().getColor(R.color.OOO);
            }
            tvWhaleAlerts.setTextColor(textColor);
            tvGrayscaleInvestments.setTextColor(textColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.sw_Grayscale) {
                // A Switch toggles itself before its click listener runs, so isChecked() already
                // gives the new state.
                alertStates.put("Grayscale", grayscaleSwitch.isChecked());
            } else if (id == R.id.sw_LargeTrades) {
                alertStates.put("WhaleAlert", largeTradesSwitch.isChecked());
            }
            // Offline, the map entry is changed but setFinalsMap and syncAlerts do not run for
            // that click.
            if (NetworkUtils.isNetworkConnected(context)) {
                settings.setFinalsMap(alertStates);
                // No single key is named here, so an empty key and false are passed with the whole
                // map.
                AlertNotifier.syncAlerts(context, alertStates, "", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
