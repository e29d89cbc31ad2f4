/*
 * Shows a list of plain strings, one per item_hy_top row, writing each into tv_texts with no
 * formatting or color handling.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class HyTopeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Only the layout is chosen here; the list stays empty until data is handed to the base
     * adapter.
     */
    public HyTopeAdapter(Context context) {
        super(R.layout.item_hy_top);
    }

    /**
     * Shows the String item as the column title.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_texts, item);
    }
}
