/*
 * Binds the right-hand columns of the spot table: thirteen signed OutIn USD volumes from 5 minutes
 * to 30 days, plus market cap. convert stores the holder in a field and then calls setOutInText
 * once per column, so setOutInText only works inside convert after that assignment.
 * onBindViewHolder then recolors the cap text for day or night.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.SpotOutInModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

public class SpotRightAdapter extends BaseQuickAdapter<SpotOutInModel.ListBean, BaseViewHolder> {

    /**
     * Holder of the row currently being bound. It is set at the start of convert and read by
     * setOutInText.
     */
    private BaseViewHolder holder;

    private int positiveColor; // 涨
    private int negativeColor; // 跌
    private int capColor;

    public SpotRightAdapter() {
        super(R.layout.item_spot_right);

        // themeMode 0 colors positive values base_text_green and negative values base_text_red;
        // any other value swaps them.
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.base_text_green;
            negativeColor = R.color.base_text_red;
        } else {
            positiveColor = R.color.base_text_red;
            negativeColor = R.color.base_text_green;
        }
        if (MyApplication.isNightMode){
            capColor = R.color.fff;
        }else {
            capColor = R.color.OOO;
        }
    }

    /**
     * Example: 1234567 shows "$" plus the localized form in positiveColor. -5000 shows "-$" plus
     * the form of 5000 in negativeColor. 0 writes an empty string and leaves the color unchanged.
     * A null vol throws on unboxing, which is caught, so the view keeps its earlier text.
     */
    private void setOutInText(int resId, Double vol) {
        try {
            String text = "";
            if (vol > 0) {
                text = "$" + NumberAbbreviator.formatLocalized(vol);
                holder.setTextColorRes(resId, positiveColor);
            } else if (vol < 0) {
                text = "-$" + NumberAbbreviator.formatLocalized(Math.abs(vol));
                holder.setTextColorRes(resId, negativeColor);
            }
            holder.setText(resId, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_cap,capColor);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SpotOutInModel.ListBean listBean) {
        this.holder = holder;
        setOutInText(R.id.tv_5m, listBean.getM5OutInVolUsd());
        setOutInText(R.id.tv_15m, listBean.getM15OutInVolUsd());
        setOutInText(R.id.tv_30m, listBean.getM30OutInVolUsd());
        setOutInText(R.id.tv_1h, listBean.getH1OutInVolUsd());
        setOutInText(R.id.tv_2h, listBean.getH2OutInVolUsd());
        setOutInText(R.id.tv_4h, listBean.getH4OutInVolUsd());
        setOutInText(R.id.tv_6h, listBean.getH6OutInVolUsd());
        setOutInText(R.id.tv_8h, listBean.getH8OutInVolUsd());
        setOutInText(R.id.tv_12h, listBean.getH12OutInVolUsd());
        setOutInText(R.id.tv_24h, listBean.getH24OutInVolUsd());
        setOutInText(R.id.tv_7d, listBean.getW1OutInVolUsd());
        setOutInText(R.id.tv_15d, listBean.getD15OutInVolUsd());
        setOutInText(R.id.tv_30d, listBean.getD30OutInVolUsd());

        holder.setText(R.id.tv_cap, "$"+NumberAbbreviator.formatLocalized(listBean.getMarketCap()));
    }

}
