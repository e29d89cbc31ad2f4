/*
 * Bottom-sheet dialog with two switches for round-number price alerts on BTC and ETH. showDialog
 * loads the shared alert map from AppPreferences, sets each switch from its entry and registers
 * this object as their click listener. onClick writes the new state into that same map, and when
 * online it saves the map and passes the changed key to AlertNotifier. showDialog fills the
 * context, map and settings fields, so onClick depends on it having run first.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;

import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Map;

import app.common.net.NetworkUtils;
import app.settings.AppPreferences;
import push.AlertNotifier;

/**
 * 整数关口提醒: toggles "PriceMilestone_BTC" / "PriceMilestone_ETH" of the shared alert map and syncs
 * the push topics, like the other alert dialogs.
 */
public class WholePriceAlertsDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private Map<String, Boolean> alertStates;
    private AppPreferences settings;

    public void showDialog(Context context) {
        this.context = context;
        settings = MyApplication.getInstance().getPreferences();
        alertStates = settings.getFinalsMap();
        dialog = new Dialog(context, R.style.LanguageDialogTheme);
        View rootView = View.inflate(context, R.layout.dialog_whole_price, null);
        dialog.setContentView(rootView);
        // The background follows the night-mode flag at open time and does not change while the
        // dialog is shown.
        rootView.setBackgroundResource(MyApplication.isNightMode ? R.drawable.base_share_bg_n : R.drawable.base_share_bg_w);
        Switch btc = rootView.findViewById(R.id.sw_BTC);
        Switch eth = rootView.findViewById(R.id.sw_ETH);
        // Boolean.TRUE.equals treats a missing or null entry as off instead of unboxing null.
        btc.setChecked(Boolean.TRUE.equals(alertStates.get("PriceMilestone_BTC")));
        eth.setChecked(Boolean.TRUE.equals(alertStates.get("PriceMilestone_ETH")));
        btc.setOnClickListener(this);
        eth.setOnClickListener(this);
        rootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Like the other alert dialogs: offline taps change only the map in memory.
     */
    @Override
    public void onClick(View view) {
        // Only the two switches use this listener, so any view that is not sw_BTC is taken as the
        // ETH switch.
        String key = view.getId() == R.id.sw_BTC ? "PriceMilestone_BTC" : "PriceMilestone_ETH";
        boolean isOpen = ((Switch) view).isChecked();
        alertStates.put(key, isOpen);
        if (NetworkUtils.isNetworkConnected(context)) {
            settings.setFinalsMap(alertStates);
            AlertNotifier.syncAlertSettings(context, alertStates, key, isOpen);
        }
    }
}
