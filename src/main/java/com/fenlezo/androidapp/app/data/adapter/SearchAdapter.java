/*
 * Shows coin names as text cells for the search screen. The night or day background drawable is
 * picked once in the constructor from MyApplication.isNightMode; convert writes the name and
 * onBindViewHolder then applies that background.
 */
package com.fenlezo.androidapp.app.data.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.module.DraggableModule;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {

    /**
     * Fixed at construction, so a theme switch only shows up in adapters created after it.
     */
    private final int serachBg;

    public SearchAdapter() {
        super(R.layout.item_serach);
        if (MyApplication.isNightMode) {
            serachBg = R.drawable.time_selector_bg_n;
        } else {
            serachBg = R.drawable.time_selector_bg_w;
        }
    }

    @Override

    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coin, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Applied after the base bind, so every cell gets this background whatever the item layout
        // declares.
        holder.setBackgroundResource(R.id.tv_coin, serachBg);
    }
}
