/*
 * Shows a full-height bottom sheet with five announcement switches and keeps a string-to-boolean
 * map of their states in step with the preferences. present shows the dialog before initView fills
 * it, then wires the close text and swipe dismissal. initView themes the text, loads the logos
 * with Picasso, makes this class the click listener of each switch, and checks the switches from
 * the stored map. onClick writes the clicked switch's new state into that same map. Only when the
 * network is connected does it save the map and pass it to AlertNotifier with the changed key.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Map;

import app.common.net.NetworkUtils;
import app.settings.AppPreferences;
import push.AlertNotifier;

/**
 * The class serves as the shared click handler for all five switches, telling them apart by view
 * ID.
 */
public class ExchangeAnnounmentDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    private View rootView;
    private AppPreferences settings;
    private Switch sw_binance;
    private Switch sw_coinbasePro;
    private Switch sw_okex;
    private Switch sw_bybit;
    private Switch sw_gate;
    /**
     * initView loads this map and onClick edits it in place, so switch clicks rely on initView
     * having run first.
     */
    private Map<String, Boolean> map;

    public void present(final Context context) {
        this.context = context;
        Dialog dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_exchange_announment, null);
        dialog.setContentView(this.rootView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The height is the full display height rather than wrapped to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight());
        dialog.show();
        // This runs after show, filling views that setContentView has already attached.
        initView();
        // The close text is found through the dialog, which works because rootView is its content
        // view.
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The helper gets both the root view and the dialog, so a swipe on the sheet can dismiss
        // that dialog.
        SwipeDismissHelper.attachSwipeDismiss(rootView, dialog);

    }

    private void initView() {
        this.settings = MyApplication.getInstance().getPreferences();
        this.sw_binance = this.rootView.findViewById(R.id.sw_Binance);
        this.sw_coinbasePro = this.rootView.findViewById(R.id.sw_CoinbasePro);
        this.sw_okex = this.rootView.findViewById(R.id.sw_Okex);
        this.sw_bybit = this.rootView.findViewById(R.id.sw_Bybit);
        this.sw_gate = this.rootView.findViewById(R.id.sw_Gate);
        ImageView iv_binance = this.rootView.findViewById(R.id.iv_Binance);
        ImageView iv_coinbasePro = this.rootView.findViewById(R.id.iv_Coinbase);
        ImageView iv_bybit = this.rootView.findViewById(R.id.iv_Bybit);
        ImageView iv_okx = this.rootView.findViewById(R.id.iv_OKX);
        ImageView iv_gate = this.rootView.findViewById(R.id.iv_Gate);
        TextView tv_binance = this.rootView.findViewById(R.id.tv_Binance);
        TextView tv_bybit = this.rootView.findViewById(R.id.tv_Bybit);
        TextView tv_coinbasePro = this.rootView.findViewById(R.id.tv_Coinbase);
        TextView tv_okx = this.rootView.findViewById(R.id.tv_OKX);
        TextView tv_gate = this.rootView.findViewById(R.id.tv_Gate);
        LinearLayout ll_bg = this.rootView.findViewById(R.id.ll_bg);
        TextView tv_setall = this.rootView.findViewById(R.id.tv_SetAlert);
        TextView tv_close = this.rootView.findViewById(R.id.tv_close);

        int nameColor;
        if (MyApplication.isNightMode) {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_n);
            nameColor = this.context.getResources().getColor(R.color.fff);
        } else {
            ll_bg.setBackgroundResource(R.drawable.base_share_bg_w);
            nameColor = this.context.getResources().getColor(R.color.OOO);
        }
        tv_setall.setTextColor(nameColor);
        tv_close.setTextColor(nameColor);
        tv_binance.setTextColor(nameColor);
        tv_bybit.setTextColor(nameColor);
        tv_coinbasePro.setTextColor(nameColor);
        tv_okx.setTextColor(nameColor);
        tv_gate.setTextColor(nameColor);

        // Picasso fetches each logo asynchronously into its ImageView, and no placeholder or error
        // image is set.
        Picasso.with(this.context).load("https://images.example/static/exchanges/270.png").into(iv_binance);
        Picasso.with(this.context).load("https://images.example/static/exchanges/coinbasepro.png").into(iv_coinbasePro);
        Picasso.with(this.context).load("https://images.example/static/exchanges/okx2.png").into(iv_okx);
        Picasso.with(this.context).load("https://images.example/static/exchanges/bybit2.png").into(iv_bybit);
        Picasso.with(this.context).load("https://images.example/static/exchanges/gate2.png").into(iv_gate);

        // Each switch reports to this class's onClick, which identifies the switch by its view ID.
        this.sw_coinbasePro.setOnClickListener(this);
        this.sw_binance.setOnClickListener(this);
        this.sw_okex.setOnClickListener(this);
        this.sw_bybit.setOnClickListener(this);
        this.sw_gate.setOnClickListener(this);

        // The map stays the same object that onClick later changes and passes back to the
        // preferences.
        this.map = this.settings.getFinalsMap();
        // Keys are read in this order. A missing key makes the unboxing throw, which is only
        // printed, and every switch after it keeps its layout state. A false value also leaves a
        // switch in its layout state.
        try {
            if (this.map.get("CoinbaseProAnnouncement").booleanValue()) {
                this.sw_coinbasePro.setChecked(true);
            }
            if (this.map.get("BinanceAnnouncement").booleanValue()) {
                this.sw_binance.setChecked(true);
            }
            if (this.map.get("OkexAnnouncement").booleanValue()) {
                this.sw_okex.setChecked(true);
            }
            if (this.map.get("BybitAnnouncement").booleanValue()) {
                this.sw_bybit.setChecked(true);
            }
            if (this.map.get("GateAnnouncement").booleanValue()) {
                this.sw_gate.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // key ends up as the map key of the clicked switch. enabled is true only when that switch
        // was just turned on.
        String key;
        Boolean enabled = false;
        switch (view.getId()) {
            case R.id.sw_Binance:
                // A Switch has already toggled when its click listener runs, so isChecked gives
                // the position the user just chose.
                if (this.sw_binance.isChecked()) {
                    this.map.put("BinanceAnnouncement", true);
                    enabled = true;
                    key = "BinanceAnnouncement";
                } else {
                    this.map.put("BinanceAnnouncement", false);
                    key = "BinanceAnnouncement";
                    break;
                }
                break;
            case R.id.sw_Bybit:
                if (this.sw_bybit.isChecked()) {
                    this.map.put("BybitAnnouncement", true);
                    enabled = true;
                    key = "BybitAnnouncement";
                } else {
                    this.map.put("BybitAnnouncement", false);
                    key = "BybitAnnouncement";
                    break;
                }
                break;
            case R.id.sw_CoinbasePro:
                if (this.sw_coinbasePro.isChecked()) {
                    this.map.put("CoinbaseProAnnouncement", true);
                    enabled = true;
                    key = "CoinbaseProAnnouncement";
                } else {
                    this.map.put("CoinbaseProAnnouncement", false);
                    key = "CoinbaseProAnnouncement";
                    break;
                }
                break;
            case R.id.sw_Gate:
                if (this.sw_gate.isChecked()) {
                    this.map.put("GateAnnouncement", true);
                    enabled = true;
                    key = "GateAnnouncement";
                } else {
                    this.map.put("GateAnnouncement", false);
                    key = "GateAnnouncement";
                    break;
                }
                break;
            case R.id.sw_Okex:
                if (this.sw_okex.isChecked()) {
                    this.map.put("OkexAnnouncement", true);
                    enabled = true;
                    key = "OkexAnnouncement";
                } else {
                    this.map.put("OkexAnnouncement", false);
                    key = "OkexAnnouncement";
                    break;
                }
                break;
            default:
                key = "";
                break;
        }
        // The new settings are only stored and sent while a connection is available
        if (NetworkUtils.isNetworkConnected(this.context)) {
            // The map was already changed above, so toggles made while offline stay in memory and
            // are saved with the next connected toggle, and the switch keeps its new look either
            // way. Example: turning one switch on offline and another on online saves both as
            // true, but notifies with only the second key and true.
            this.settings.setFinalsMap(this.map);
            // The notifier gets the whole map plus the single changed key and whether that key was
            // just enabled.
            AlertNotifier.update(this.context, this.map, key, enabled);
        }
    }
}
