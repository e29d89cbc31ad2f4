/*
 * Binds ranked position records to item_hy_left rows, showing a name, the rank number and a coin
 * icon that can be highlighted. Highlighting is either forced for every row by the constructor
 * flag or looked up for each row in a list supplied later through setHighlightedUserIds.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class HyLeftAdapter extends BaseQuickAdapter<HyTopPositionModel, BaseViewHolder> {
    private List<String> highlightedUserIds;
    private int iconRes;
    private boolean highlightAll;


    /**
     * highlightAll is unboxed on assignment, so passing null throws here.
     */
    public HyLeftAdapter(Context mContext , Boolean highlightAll) {
        super(R.layout.item_hy_left);

        this.highlightAll = highlightAll;

        if (MyApplication.isNightMode) {
            iconRes = R.mipmap.collection_coin_n_big;
        }else {
            iconRes = R.mipmap.collection_coin_black;
        }

    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, HyTopPositionModel item) {
        // 显示 address：优先使用 remark，如果为空则使用 id
        if (!TextUtils.isEmpty(item.getRemark())) {
            holder.setText(R.id.tv_address, item.getRemark());
        } else {
            holder.setText(R.id.tv_address, item.getUserId());
        }

        // The number shown is the record's own position field, not the adapter row index.
        holder.setText(R.id.tv_Number, String.valueOf(item.getPosition()));

        // With highlightAll, every row gets the blue icon and the id list is ignored. Otherwise an
        // id found in the list gets blue, and a null list or a missing id falls back to the
        // night-mode icon.
        if (highlightAll) {
            holder.setImageResource(R.id.imgview, R.mipmap.collection_coin_blue);
        }else {
            if (highlightedUserIds != null && highlightedUserIds.contains(item.getUserId())) {
                holder.setImageResource(R.id.imgview, R.mipmap.collection_coin_blue);
            } else {
                holder.setImageResource(R.id.imgview, iconRes);
            }
        }


    }


    /**
     * Keeps the caller's list by reference and does not refresh, so the caller must notify the
     * adapter after setting or changing it.
     */
    public void setHighlightedUserIds(List<String> highlightedUserIds) {
        this.highlightedUserIds = highlightedUserIds;
    }
}
