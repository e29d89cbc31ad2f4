/*
 * Shows timeframe label strings and highlights the row whose position equals selectedIndex with
 * black text and one background, while every other row gets grey-bold text and another background.
 */
package com.fenlezo.androidapp.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is the highlighted one.
     */
    private int selectedIndex = 0;

    public TimeAdapter() {
        super(R.layout.item_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, String time) {
        helper.setText(R.id.tv_text, time);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This runs after super, so it overrides anything convert set. Both branches set both
        // colour and background so that a recycled holder never keeps a stale highlight.
        if (position == getSelectedIndex()) {
            holder.setTextColorRes(R.id.tv_text, R.color.black);
            holder.setBackgroundResource(R.id.tv_text, R.drawable.shape_item_time_bg_w);
        } else {
            holder.setTextColorRes(R.id.tv_text, R.color.shape_text_bold_color_light);
            holder.setBackgroundResource(R.id.tv_text, R.drawable.shape_item_time_bg_bf);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
