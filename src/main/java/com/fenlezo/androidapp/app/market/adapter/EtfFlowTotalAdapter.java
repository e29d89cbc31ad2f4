/*
 * Formats the per-coin totals row of the fund-flow table with the same sign-prefix and color rules
 * as the per-cell adapter. Up and down colors follow MyApplication.themeMode, and the neutral zero
 * color follows night mode.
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
 * 数据总和的适配器
 */
public class EtfFlowTotalAdapter extends BaseQuickAdapter<Double, BaseViewHolder> {
    private int positiveColorRes;  // 正值颜色
    private int negativeColorRes;  // 负值颜色
    private int zeroColorRes;      // 零值颜色

    public EtfFlowTotalAdapter() {
        super(R.layout.item_flow_total);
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
        // 根据总量值的正负显示不同的颜色和格式
        if (item > 0) {
            baseViewHolder.setText(R.id.tv_texts, "+" + NumberAbbreviator.formatLocalized(item));
            baseViewHolder.setTextColorRes(R.id.tv_texts, positiveColorRes);
        } else if (item < 0) {
            baseViewHolder.setText(R.id.tv_texts, NumberAbbreviator.formatSigned(item));
            baseViewHolder.setTextColorRes(R.id.tv_texts, negativeColorRes);
        } else  {
            baseViewHolder.setText(R.id.tv_texts, "0");
            baseViewHolder.setTextColorRes(R.id.tv_texts, zeroColorRes);
        }
    }

}
