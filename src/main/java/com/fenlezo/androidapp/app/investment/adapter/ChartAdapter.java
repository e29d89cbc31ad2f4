/*
 * Lists portfolio holdings as legend rows for a chart. Each row shows a symbol and its asset share
 * as a percentage, and a coloured dot marks the row's place in the list.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.xiandanxiaohai.AndroidBybt.R;

public class ChartAdapter extends BaseQuickAdapter<PortfolioUserModel, BaseViewHolder> {
    public ChartAdapter() {
        super(R.layout.item_asset);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only the first five positions get their own dot drawables; position 5, 6 and so on all
        // share shape_spot_char_other.
        if (position == 0) {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_one);
        } else if (position == 1) {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_two);
        } else if (position == 2) {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_three);
        } else if (position == 3) {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_four);
        } else if (position == 4) {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_five);
        } else {
            holder.setBackgroundResource(R.id.view_spot, R.drawable.shape_spot_char_other);
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PortfolioUserModel item) {
        // An exception while binding is only printed, and the row keeps whatever text it had
        // before.
        try {
            helper.setText(R.id.tv_name, item.getSymbol());
            // The share is concatenated as it is, so a value of 12.5 shows as "12.5%".
            helper.setText(R.id.tv_chg, item.getAssetPercent() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
