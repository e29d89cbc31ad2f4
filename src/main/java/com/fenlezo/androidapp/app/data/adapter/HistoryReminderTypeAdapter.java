/*
 * Shows type labels as text chips, styling the chip at the selected position differently from the
 * rest. Dark or light styling is read from MyApplication.isNightMode once in the constructor, so a
 * later mode change shows only in a newly created adapter.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class HistoryReminderTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final boolean darkMode;
    /**
     * Starts at 0, so the first chip is drawn as selected.
     */
    private int selectedPosition = 0;

    public HistoryReminderTypeAdapter() {
        super(R.layout.item_history_reminder_type);
        this.darkMode = MyApplication.isNightMode;
    }

    /**
     * After the base bind sets the text through convert, each chip gets either the selected or the
     * unselected colour and background; every branch sets both, so a recycled view keeps no stale
     * styling.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        if (darkMode) {
            if (position == getSelectedPosition()){
                helper.setTextColorRes(R.id.tv_type,R.color.black);
                helper.setBackgroundResource(R.id.tv_type,R.drawable.shape_history_type_item_select);
            }else {
                helper.setTextColorRes(R.id.tv_type,R.color.bybt_history_type);
                helper.setBackgroundResource(R.id.tv_type,R.drawable.shape_history_type_item_no);
            }
        }else {
            if (position == getSelectedPosition()){
                helper.setTextColorRes(R.id.tv_type,R.color.fff);
                helper.setBackgroundResource(R.id.tv_type,R.drawable.shape_history_type_item_select_w);
            }else {
                helper.setTextColorRes(R.id.tv_type,R.color.OOO);
                helper.setBackgroundResource(R.id.tv_type,R.drawable.shape_history_type_item_no_w);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type,item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
