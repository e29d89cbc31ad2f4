/*
 * Binds funding-rate alert rows, each with a coin logo, a threshold sentence and a switch tied to
 * a shared map of alert keys. Reading and writing follow the same key rule: BTC maps to
 * "FundingRates" and every other symbol to "FundingRates_" plus the symbol. A tap first updates
 * the map in place. Only when the network is connected does it then save the whole map to
 * preferences and sync that one key through AlertNotifier.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.SettingFundingRateModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import push.AlertNotifier;
import app.common.net.NetworkUtils;
import app.settings.AppPreferences;

import java.util.Map;

public class ExchangeRateAdapter extends BaseQuickAdapter<SettingFundingRateModel.DataBean, BaseViewHolder> {

    /**
     * The caller's map, held by reference, so changes made by taps are visible to whoever passed
     * it in.
     */
    private Map<String, Boolean> checkedMap;
    private boolean initialChecked;
    private Context context;
    private AppPreferences preferences;
    /**
     * A resolved color value, not a resource id; onBindViewHolder applies it with setTextColor.
     */
    private int textColor;
    private final int textColorRes;

    /**
     * @param context        上下文
     * @param initialChecked 初始默认勾选状态
     * @param checkedMap     开关状态 Map，value 为是否勾选
     */
    public ExchangeRateAdapter(Context context, Boolean initialChecked, Map<String, Boolean> checkedMap, AppPreferences preferences) {
        super(R.layout.item_remind_switchs);
        this.context = context;
        this.initialChecked = initialChecked;
        this.checkedMap = checkedMap;
        this.preferences = preferences;

        if (MyApplication.isNightMode) {
            textColorRes = R.color.base_text_unselect_n;
            textColor = this.context.getResources().getColor(R.color.fff);
        } else {
            textColorRes = R.color.base_text_sub;
            textColor = this.context.getResources().getColor(R.color.OOO);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super, so this color replaces whatever convert left on the coin text.
        TextView textView = (TextView) holder.findView(R.id.tv_coin);
        textView.setTextColor(textColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingFundingRateModel.DataBean item) {
        String symbol = item.getSymbol();
        Switch switchs = (Switch) helper.findView(R.id.switchs);

        helper.setText(R.id.tv_coin, symbol);
        helper.setTextColorRes(R.id.tv_text,textColorRes);
        // The rate is shown as both bounds; for example a rate of 0.1 reads "greater than 0.1% or
        // less than -0.1%".
        helper.setText(R.id.tv_text, context.getResources().getString(R.string.FundingRateGreaterThan) + item.getRate() + "% " + context.getResources().getString(R.string.orLessThan) + (-item.getRate()) + "%");


        ImageView imageView = helper.getView(R.id.iv_icon);
        Picasso.with(context)
                .load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                .into(imageView);

        // 设置开关状态
        // A coin without a stored key has no alert: only keys stored true are subscribed.
        switchs.setChecked(false);
        for (String key : checkedMap.keySet()) {
            // BTC's key has no suffix; continue skips the suffixed check for this key.
            if (key.equals("FundingRates") && symbol.equals("BTC")) {
                Boolean checked = checkedMap.get(key);
                switchs.setChecked(checked);
                continue;
            }
            if (key.equals("FundingRates_" + symbol)) {
                Boolean checked = checkedMap.get(key);
                switchs.setChecked(checked);
            }
        }

        // 开关切换监听
        switchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same key rule as the read loop above; for example ETH gives "FundingRates_ETH".
                String s = "FundingRates_" + symbol;
                if (symbol.equals("BTC")) {
                    s = "FundingRates";
                }
                // A Switch has already toggled when its click fires, so isChecked is the new
                // state.
                if (switchs.isChecked()) {
                    checkedMap.put(s, true);
                } else {
                    checkedMap.put(s, false);
                }
                // When offline, only the in-memory map changes; nothing is saved or sent.
                if (NetworkUtils.isNetworkConnected(context)) {

                    preferences.setFinalsMap(checkedMap);

                    // Passes the full map together with the changed key and its new value.
                    AlertNotifier.syncSwitch(context, checkedMap, s, checkedMap.get(s));
                }
            }
        });
    }
}
