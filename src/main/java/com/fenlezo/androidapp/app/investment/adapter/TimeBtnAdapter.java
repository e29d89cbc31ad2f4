/*
 * Renders a row of time-range labels as buttons, with one position highlighted. The constructor
 * picks the text colours and the highlight background from night mode. onBindViewHolder, running
 * after convert has set the label, compares each position with selectedPosition.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class TimeBtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int unselectedTextColorRes;
    private int selectedTextColorRes;
    private final int selectedBackgroundRes;
    /**
     * Starts at 0, so the first label is highlighted until this is changed.
     */
    private int selectedPosition = 0;

    public TimeBtnAdapter() {
        super(R.layout.item_time_btn);
        if (MyApplication.isNightMode) {
            unselectedTextColorRes = R.color.base_user_text;
            selectedTextColorRes = R.color.fff;
            selectedBackgroundRes = R.drawable.shape_coin_bg_item_n;
        } else {
            unselectedTextColorRes = R.color.base_text_sub;
            selectedTextColorRes = R.color.base_text_main;
            selectedBackgroundRes = R.drawable.shape_coin_bg_item_w;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            // Rows that are not selected get shape_null as their background, which also clears the
            // highlight from a recycled view.
            if (position == getSelectedPosition()) {
                holder.setTextColorRes(R.id.tv_coin, selectedTextColorRes);
                holder.setBackgroundResource(R.id.tv_coin, selectedBackgroundRes);
            } else {
                holder.setTextColorRes(R.id.tv_coin, unselectedTextColorRes);
                holder.setBackgroundResource(R.id.tv_coin, R.drawable.shape_null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coin, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. The highlight moves only when the old and new positions are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
