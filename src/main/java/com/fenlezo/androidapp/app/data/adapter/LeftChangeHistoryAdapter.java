/*
 * Binds each string of the list, a time label, into tv_History_time of one row.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class LeftChangeHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LeftChangeHistoryAdapter() {
        super(R.layout.item_change_history_l);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_History_time,item);
    }
}
