/*
 * Shows KlineTimeModel time labels. An item whose isStatus() is true gets the selected background
 * and ma5 text, and every other item gets the normal background and the unselected colour. The
 * backgrounds are chosen from isNightMode once in the constructor, so a later mode change takes a
 * new adapter.
 */
package com.fenlezo.androidapp.app.kline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class TimeSetAdapter extends BaseQuickAdapter<KlineTimeModel, BaseViewHolder> {
    private int selectedBackground;
    private int normalBackground;
    private int unselectedTextColor;

    public TimeSetAdapter() {
        super(R.layout.item_time_set);
        // Both branches set the same unselected text colour, so only the two backgrounds depend on
        // night mode.
        if (MyApplication.isNightMode) {
            selectedBackground = R.drawable.shape_kline_coin_item_n;
            normalBackground = R.drawable.shape_coin_item_n;
            unselectedTextColor = R.color.base_text_unselect_w;
        } else {
            selectedBackground = R.drawable.shape_kline_coin_item;
            normalBackground = R.drawable.shape_coin_item;
            unselectedTextColor = R.color.base_text_unselect_w;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KlineTimeModel item) {
        helper.setText(R.id.tv_time, item.getTime());
        // Selection is read from each item, so changing it means updating the item data and
        // rebinding the rows; the adapter keeps no selected index of its own.
        if (item.isStatus()) {
            helper.setBackgroundResource(R.id.tv_time, selectedBackground);
            helper.setTextColorRes(R.id.tv_time, R.color.ma5);
        } else {
            helper.setTextColorRes(R.id.tv_time, unselectedTextColor);
            helper.setBackgroundResource(R.id.tv_time, normalBackground);
        }
    }
}
