/*
 * Shows time interval labels. The row at selectedPosition gets yellow text and the selected
 * background, and every other row gets the normal text color and background. The drawables and the
 * normal color are fixed in the constructor from night mode. convert sets the label text, and
 * onBindViewHolder applies the styling afterwards.
 */
package com.fenlezo.androidapp.app.market.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewPopKlineTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedBackground;
    private int normalBackground;

    /**
     * -1 matches no adapter position, so while it holds -1 every row is drawn in the normal style.
     */
    private int selectedPosition = -1;
    private int normalTextColor;

    public NewPopKlineTimeAdapter() {
        super(R.layout.item_time_pop);
        if (MyApplication.isNightMode) {
            selectedBackground = R.drawable.shape_kline_coin_item_n;
            normalBackground = R.drawable.shape_coin_item_n;
            normalTextColor = R.color.fff;
        } else {
            selectedBackground = R.drawable.shape_kline_coin_item;
            normalBackground = R.drawable.shape_coin_item;
            normalTextColor = R.color.OOO;
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getSelectedPosition()) {
            holder.setTextColorRes(R.id.text, R.color.minute_yellow);
            holder.setBackgroundResource(R.id.text, selectedBackground);
        } else {
            holder.setTextColorRes(R.id.text, normalTextColor);
            holder.setBackgroundResource(R.id.text, normalBackground);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
