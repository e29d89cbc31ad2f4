/*
 * Lists time-interval options. The row at selectedPosition is highlighted in a fixed accent color
 * and the others get a shared unselected color; night mode only changes the row background.
 */
package com.fenlezo.androidapp.app.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class PopKlineTimeAdapter extends BaseQuickAdapter<KlineTimeModel, BaseViewHolder> {
    private final int backgroundRes;
    private final int unselectedTextColor;
    /**
     * -1 means nothing is selected, so no position matches in onBindViewHolder.
     */
    private int selectedPosition = -1;

    public PopKlineTimeAdapter() {
        super(R.layout.item_time_pop);
        if (MyApplication.isNightMode) {
            backgroundRes = R.drawable.shape_coin_item_n;
            unselectedTextColor = R.color.base_text_unselect_w;
        } else {
            backgroundRes = R.drawable.shape_coin_item;
            unselectedTextColor = R.color.base_text_unselect_w;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        if (position == getSelectedPosition()) {
            helper.setTextColorRes(R.id.text, R.color.ma5);
        } else {
            helper.setTextColorRes(R.id.text, unselectedTextColor);
        }
        // The background is set on every bind so rows look the same whatever state they were
        // recycled from.
        helper.setBackgroundResource(R.id.text, backgroundRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, KlineTimeModel item) {
        helper.setText(R.id.text, item.getTime());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Refreshes every row, not just the old and new ones, so the previous highlight is cleared in
     * the same pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
