/*
 * Binds a list whose first two rows are labelled highest and lowest funding rate, with day or
 * night colors chosen from the isNight flag given at construction. Each row's interval text is
 * looked up in the caller's requestInterval map by the item's interval code. Exceptions during
 * binding are printed, and the row keeps whatever was set before the failure.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.settings.model.FrHighLowModel;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Map;

public class FrHighLowAdapter extends BaseQuickAdapter<FrHighLowModel.DataBean, BaseViewHolder> {

    /**
     * Maps an interval code to its display text; the key "0" gives the text for items whose status
     * is 0.
     */
    private Map<String, String> requestInterval;
    private int textColorRes;   // 文字颜色资源
    private int accentColorRes; // 强调色资源
    private int backgroundRes;  // 背景资源

    public FrHighLowAdapter(Map<String, String> requestInterval, boolean isNight) {
        super(R.layout.item_fr_high_low);
        this.requestInterval = requestInterval;

        if (isNight) {
            backgroundRes = R.drawable.shape_fr_rv_bg_n;
            textColorRes = R.color.base_text_unselect_n;
            accentColorRes = R.color.fff;  // 夜间强调色
        } else {
            backgroundRes = R.drawable.shape_fr_rv_bg;
            textColorRes = R.color.base_text_sub;
            accentColorRes = R.color.OOO;  // 白天强调色
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Runs convert first; the styles and titles below are applied on top of it.
        super.onBindViewHolder(holder, position);
        try {
            holder.setBackgroundResource(R.id.tv_screen, backgroundRes);
            holder.setTextColorRes(R.id.tv_screen, textColorRes);
            holder.setTextColorRes(R.id.tv_fr, accentColorRes);
            holder.setTextColorRes(R.id.tv_intervals, textColorRes);

            // 位置 0：最高资金费率
            if (position == 0) {
                holder.setBackgroundResource(R.id.spot, R.drawable.shape_spot_heatmap);
                holder.setText(R.id.tv_fr, R.string.HighestFundingRate);
            }
            // 位置 1：最低资金费率
            else if (position == 1) {
                holder.setBackgroundResource(R.id.spot, R.drawable.shape_spot_char_red);
                holder.setText(R.id.tv_fr, R.string.LowestFundingRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FrHighLowModel.DataBean item) {
        try {
            if (!TextUtils.isEmpty(item.getInterval())) {
                // 设置周期文字
                helper.setText(R.id.tv_intervals, requestInterval.get(item.getInterval()));
            }

            // status == 0 时显示 key "0" 对应的文字
            if (item.getStatus() == 0) {
                helper.setText(R.id.tv_intervals, requestInterval.get("0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
