/*
 * Binds index rows. Each row shows the date, the ahr999 value to two decimals, the value after a
 * dollar sign, and the average to one decimal.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.IndexAhrModel;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class AhrAdapter extends BaseQuickAdapter<IndexAhrModel,BaseViewHolder> {


    public AhrAdapter(Context context) {
        super(R.layout.item_ahr);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexAhrModel item) {
        helper.setText(R.id.tv_time,item.getDate());
        // Both numbers are joined to an empty string first because the format helpers are called
        // with text, not with a number.
        helper.setText(R.id.tv_ahr,""+ NumberFormatUtils.formatTwoDecimals(""+item.getAhr999()));
        helper.setText(R.id.tv_price,"$"+item.getValue());
        helper.setText(R.id.tv_cost, NumberFormatUtils.formatOneDecimal(""+item.getAvg()));
    }

}
