/*
 * Shows a list of coin names as text rows and highlights one row, chosen by index, with its own
 * text colour and background. The colour and background resources are picked once in the
 * constructor from the night-mode flag. The highlight is applied in onBindViewHolder after the
 * base class has filled the text through convert.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 币种
 */
public class CoinListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row; 0 means the first row starts highlighted.
     */
    private int selectedPosition = 0;
    private int normalTextColor;
    private int selectedTextColor;
    private final int selectedBackground;

    public CoinListAdapter() {
        super(R.layout.item_coin);

        if (MyApplication.isNightMode) {
            normalTextColor = R.color.base_user_text;
            selectedTextColor = R.color.fff;

            selectedBackground = R.drawable.shape_coin_bg_item_n;
        } else {
            normalTextColor = R.color.base_text_sub;
            selectedTextColor = R.color.base_text_main;
            selectedBackground = R.drawable.shape_coin_bg_item_w;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Both branches set text colour and background, so a recycled holder never keeps an
            // old highlight.
            if (position == getSelectedPosition()) {
                holder.setTextColorRes(R.id.tv_coin, selectedTextColor);
                holder.setBackgroundResource(R.id.tv_coin, selectedBackground);
            } else {
                holder.setTextColorRes(R.id.tv_coin, normalTextColor);
                holder.setBackgroundResource(R.id.tv_coin, R.drawable.shape_null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_coin, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the highlight moves when the affected rows are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
