/*
 * Fills the single tv_address view of each row from a fill record, with the constructor's mode
 * choosing the field, using a layout the caller supplies.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.UserFillsModel;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;

public class HyDetailsLeftAdapter extends BaseQuickAdapter<UserFillsModel, BaseViewHolder> {
    /**
     * Fixed at construction, so one adapter instance serves one kind of table.
     */
    private int mode ;

    public HyDetailsLeftAdapter(Context mContext , int mode,int layoutResId) {
        super(layoutResId);
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserFillsModel item) {

        // Mode 0 shows the hash, 1 the coin and 2 the formatted time; any other mode writes
        // nothing, so the layout's own text stays.
        switch (mode) {
            case 0:         // fills
                    holder.setText(R.id.tv_address, item.getHash());
                break;

            case 1:      // positions
                    holder.setText(R.id.tv_address, item.getCoin());
                break;

            case 2: // orders
                    holder.setText(R.id.tv_address, DateFormats.formatMonthDayHourMinuteMillis(item.getTime()));
                break;
        }

    }
}
