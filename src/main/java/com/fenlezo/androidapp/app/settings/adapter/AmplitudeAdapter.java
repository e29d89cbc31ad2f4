/*
 * Lists plain text options with a check icon on one selected row, drawn in night or day colors
 * chosen at construction. The selected position lives only in this adapter and starts at the first
 * row.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class AmplitudeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0; // 当前选中项
    private final int selectedIconRes; // 当前主题选中图标
    private final int textColorRes;    // 文字颜色

    public AmplitudeAdapter() {
        super(R.layout.item_public_window);

        // 根据主题初始化资源
        if (MyApplication.isNightMode) {
            selectedIconRes = R.mipmap.coin_re_select_n;
            textColorRes = R.color.fff;
        } else {
            selectedIconRes = R.mipmap.coin_re_select_w;
            textColorRes = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base call runs convert to set the label; color and icon are applied after it, so
        // they override anything convert sets.
        super.onBindViewHolder(holder, position);

        // 设置文字颜色
        holder.setTextColorRes(R.id.tv_language, textColorRes);

        // 设置选中图标
        if (position == getSelectedPosition()) {
            holder.setImageResource(R.id.iv_select, selectedIconRes);
        } else {
            holder.setImageDrawable(R.id.iv_select, null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_language, item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the new check mark the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
