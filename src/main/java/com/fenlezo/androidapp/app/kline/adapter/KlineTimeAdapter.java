/*
 * Lists KlineTimeModel time labels in tv_time. The row at selectedPosition gets the ma5 colour and
 * every other row gets base_text_sub. convert writes the text, then onBindViewHolder applies the
 * colour, and setSelectedPosition stores the index and redraws every row.
 */
package com.fenlezo.androidapp.app.kline.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.kline.model.KlineTimeModel;
import com.xiandanxiaohai.AndroidBybt.R;

public class KlineTimeAdapter extends BaseQuickAdapter<KlineTimeModel, BaseViewHolder> {
    /**
     * -1 matches no row, so all rows start in the normal colour.
     */
    private int selectedPosition = -1;
    private int normalTextColor = R.color.base_text_sub;
    private int selectedTextColor = R.color.ma5;

    public KlineTimeAdapter() {
        super(R.layout.item_kline_time);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        // The base binding runs first, so the text is set before the colour choice below.
        super.onBindViewHolder(helper, position);
        if (selectedPosition == position) {
            helper.setTextColorRes(R.id.tv_time, selectedTextColor);
        } else {
            helper.setTextColorRes(R.id.tv_time, normalTextColor);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, KlineTimeModel item) {
        String time = item.getTime();
        helper.setText(R.id.tv_time, time);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
