/*
 * Formats one fund-flow value per cell in a coin's column, signing and coloring it by direction.
 * The up and down colors swap with MyApplication.themeMode. Zero and missing values use a neutral
 * color taken from the night-mode flag. All colors are chosen once in the constructor.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;

/**
 * 资金流向相关注释说明：
 * 每个币种 子Item的适配器
 */
public class EtfFlowRightAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {
    private int positiveColorRes;  // 正值颜色
    private int negativeColorRes;  // 负值颜色
    private int zeroColorRes;      // 零值颜色

    public EtfFlowRightAdapter() {
        super(R.layout.item_flow_right);
        // 根据设置决定涨跌颜色
        if (MyApplication.themeMode == 0) {
            positiveColorRes = R.color.base_text_green;
            negativeColorRes = R.color.base_text_red;
        } else {
            positiveColorRes = R.color.base_text_red;
            negativeColorRes = R.color.base_text_green;
        }
        if (MyApplication.isNightMode) {
            zeroColorRes = R.color.fff;
        } else {
            zeroColorRes = R.color.OOO;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Double item) {
        try {
            // 根据值的正负设置不同的显示格式和颜色
            if (item == null) {
                // A null entry is drawn as a horizontal bar in the neutral color, kept distinct
                // from a real zero.
                baseViewHolder.setText(R.id.tv_texts, "\u2015");
                baseViewHolder.setTextColorRes(R.id.tv_texts, zeroColorRes);
            } else if (item > 0) {
                // Positives get an explicit plus sign before the localized figure; negatives rely
                // on formatSigned for their sign.
                baseViewHolder.setText(R.id.tv_texts, "+" + NumberAbbreviator.formatLocalized(item));
                baseViewHolder.setTextColorRes(R.id.tv_texts, positiveColorRes);
            } else if (item < 0) {
                baseViewHolder.setText(R.id.tv_texts, NumberAbbreviator.formatSigned(item));
                baseViewHolder.setTextColorRes(R.id.tv_texts, negativeColorRes);
            } else if (item == 0) {
                baseViewHolder.setText(R.id.tv_texts, "0");
                baseViewHolder.setTextColorRes(R.id.tv_texts, zeroColorRes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
