/*
 * Binds SignalSellModel rows into item_signal_sell_right: a display name, the current value, a
 * reference value with an optional type prefix, a hit/miss mark and a direction image chosen by
 * the sign of the change string. convert fills the text and icons for each item. onBindViewHolder
 * then recolors four text views with a day or night color fixed at construction.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.SignalSellModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class SignalSellRightAdapter extends BaseQuickAdapter<SignalSellModel, BaseViewHolder> {
    private int selectedPosition = -1;

    /**
     * Color resource chosen once from MyApplication.isNightMode in the constructor. An adapter
     * built before the mode changes keeps the old color.
     */
    private int textColor;
    private int hitColor = R.color.base_text_green;//命中率
    private int missColor = R.color.base_text_red;//命中率

    public SignalSellRightAdapter() {
        super(R.layout.item_signal_sell_right);
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
        } else {
            textColor = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base call binds the item through convert first, so the colors set below override
        // whatever the layout or convert applied.
        super.onBindViewHolder(holder, position);
        try {
            holder.setTextColorRes(R.id.tv_name,textColor);
            holder.setTextColorRes(R.id.tv_currentCalue,textColor);
            holder.setTextColorRes(R.id.tv_referenceValue,textColor);
            holder.setTextColorRes(R.id.tv_date,textColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SignalSellModel signalSellModel) {
        try {
            // name2 takes priority, and name is the fallback when name2 is null or empty.
            if(TextUtils.isEmpty(signalSellModel.getName2())){
                holder.setText(R.id.tv_name, signalSellModel.getName());
            }else{
                holder.setText(R.id.tv_name, signalSellModel.getName2());
            }
            holder.setText(R.id.tv_currentCalue, "" + signalSellModel.getValue());

            // Example: type "MA" with target 12.5 shows "MA 12.5"; with an empty type it shows
            // just "12.5".
            if(TextUtils.isEmpty(signalSellModel.getType())){
                holder.setText(R.id.tv_referenceValue, "" + signalSellModel.getTargetValue());
            }else{
                holder.setText(R.id.tv_referenceValue, signalSellModel.getType() + " " + signalSellModel.getTargetValue());
            }

            if (signalSellModel.isHit()) {
                holder.setText(R.id.tv_hit, "✔");
                holder.setTextColorRes(R.id.tv_hit, hitColor);
            } else {
                holder.setText(R.id.tv_hit, "✖");
                holder.setTextColorRes(R.id.tv_hit, missColor);
            }
            // change is parsed as a number. "1.5" shows top_sig, "-0.2" shows down_sig, and "0" or
            // an empty string shows null_bg. A non-numeric string throws NumberFormatException,
            // which is caught below and leaves the image unchanged.
            if(!TextUtils.isEmpty(signalSellModel.getChange())){
                if (Double.parseDouble(signalSellModel.getChange()) > 0) {
                    holder.setImageResource(R.id.img, R.drawable.top_sig);
                } else if (Double.parseDouble(signalSellModel.getChange()) < 0) {
                    holder.setImageResource(R.id.img, R.drawable.down_sig);
                } else {
                    holder.setImageResource(R.id.img, R.drawable.null_bg);
                }
            }else {
                holder.setImageResource(R.id.img, R.drawable.null_bg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
