/*
 * Supplies rows for a RecyclerView from a list of strings, inflating item_add_coin for each row
 * and writing into its coin and name text views.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class AddCoinAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AddCoinAdapter() {
        super(R.layout.item_add_coin);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final String item) {
        helper.setText(R.id.tv_coin,"BTC");
        helper.setText(R.id.tv_name,"Bitcoin");

    }
}
