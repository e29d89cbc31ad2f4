/*
 * Shows a row of text items where at most one is highlighted, with a single selected position that
 * toggleSelection flips. Each bind compares its position with that field to set the highlighted or
 * normal background and text color. Background drawables are picked once at construction from
 * MyApplication.isNightMode.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class BaseCryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no item is selected.
     */
    private int selectedPosition = -1;
    private int selectedBackground;
    private int normalBackground;
    /**
     * Both branches below assign the same color, so only the backgrounds differ by mode.
     */
    private final int unselectedTextColor;

    public BaseCryAdapter() {
        super(R.layout.item_cry_pop);

        // The background pair depends on MyApplication.isNightMode. It is read once at construction.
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
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);

        if (position == getSelectedPosition()) {
            // The item layout must use R.id.text as its text view id.
            helper.setBackgroundResource(R.id.text, selectedBackground);
            // The selected text color is ma5 in both modes.
            helper.setTextColorRes(R.id.text, R.color.ma5);
        } else {
            // Both states set color and background, so recycled rows never keep the other state's
            // look.
            helper.setTextColorRes(R.id.text, unselectedTextColor);
            helper.setBackgroundResource(R.id.text, normalBackground);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Tapping the selected position clears it; for example, from 3, toggle(3) gives -1, and
     * toggle(5) gives 5.
     */
    public void toggleSelection(int position) {
        selectedPosition = (selectedPosition == position) ? -1 : position;
        // A full refresh rebinds every row, which resets the previously selected one to its normal
        // look.
        notifyDataSetChanged();
    }
}
