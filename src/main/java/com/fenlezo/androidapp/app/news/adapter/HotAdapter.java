/*
 * Shows plain strings as list items in the tv_hot view, each with a background chosen for day or
 * night mode.
 */
package com.fenlezo.androidapp.app.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class HotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Chosen once in the constructor and applied on every bind.
     */
    private int backgroundRes;

    public HotAdapter() {
        super(R.layout.item_search_hot);
        // The mode flag is read only here, so an adapter built before a mode switch keeps the old
        // background.
        if (MyApplication.isNightMode) {
            backgroundRes = R.drawable.shape_sort_item_n;
        } else {
            backgroundRes = R.drawable.shape_sort_item;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super on every bind, so each reused row gets this background whatever it
        // showed before.
        holder.setBackgroundResource(R.id.tv_hot, backgroundRes);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        // The string is the whole item; it is set as-is with no formatting.
        baseViewHolder.setText(R.id.tv_hot, s);
    }

}
