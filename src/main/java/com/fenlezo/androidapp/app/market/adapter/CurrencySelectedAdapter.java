/*
 * Binds plain strings to coin chips in a list that supports dragging through the library's
 * DraggableModule. Each chip gets a day or night background, chosen once when the adapter is
 * built, and a cancel icon that shows only when the action is "cancel".
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.module.DraggableModule;

/**
 * 币种选择适配器
 */
public class CurrencySelectedAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements DraggableModule {
    /**
     * Picked from MyApplication.isNightMode at construction, so a later mode switch needs a new
     * adapter.
     */
    private int backgroundRes;
    private String action;

    public CurrencySelectedAdapter(String action) {
        super(R.layout.item_currency_selected);
        this.action = action;
        if (MyApplication.isNightMode) {
            backgroundRes = R.drawable.time_selector_bg_n;
        } else {
            backgroundRes = R.drawable.time_selector_bg_w;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.tv_coin, backgroundRes);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_coin, item);
        // action must not be null, since equals is called on it; any value other than "cancel"
        // hides the icon.
        if (action.equals("cancel")) {
            baseViewHolder.setVisible(R.id.iv_cancelOptional,true);
        } else {
            baseViewHolder.setVisible(R.id.iv_cancelOptional,false);
        }
    }

}
