/*
 * Lists indicator entries as draggable rows, each showing the entry's path and a check icon taken
 * from its secure flag, which here acts as the selected state. The constructor picks night or day
 * resources once, from MyApplication.isNightMode. convert fills in the per-item text and icon, and
 * onBindViewHolder then lays the themed background, text color, top icon and drag icon over it.
 * toggleSelection changes flags in the items list held by this adapter and redraws every row, and
 * getSelectedIds reads the same list to report the ports of the selected entries.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.module.DraggableModule;
import app.settings.EndpointInfo;

public class KlineIndicAdapters extends BaseQuickAdapter<EndpointInfo, BaseViewHolder> implements DraggableModule {
    private Context context;

    private final int toppingsIcon;
    private int selectedIcon;
    private final int backgroundRes;
    private final int textColorRes;
    private final int dragIcon;

    private int type;
    private List<EndpointInfo> items;

    public KlineIndicAdapters(Context context, List<EndpointInfo> items, int type) {
        super(R.layout.item_indicator);
        this.context = context;

        this.items = items;
        this.type = type;

        // The theme is read only here, so the row resources stay as they were when the adapter was
        // built, even if night mode changes later.
        if (MyApplication.isNightMode) {
            selectedIcon = R.mipmap.coin_re_select_n;
            backgroundRes = R.drawable.shape_custom_item_n;
            textColorRes = R.color.fff;
            toppingsIcon = R.mipmap.top;
            dragIcon = R.mipmap.drag_w;
        } else {
            selectedIcon = R.mipmap.coin_re_select_w;
            backgroundRes = R.drawable.shape_custom_item;
            textColorRes = R.color.OOO;
            toppingsIcon = R.mipmap.top_w;
            dragIcon = R.mipmap.drag;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.ll_layout, backgroundRes);
        holder.setTextColorRes(R.id.text, textColorRes);
        holder.setImageResource(R.id.iv_Toppings, toppingsIcon);
        holder.setImageResource(R.id.iv_drag, dragIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, EndpointInfo item) {
        helper.setText(R.id.text, item.getPath());
        if (item.isSecure()) {
            helper.setImageResource(R.id.iv_cancelOptional, selectedIcon);
        } else {
            helper.setImageResource(R.id.iv_cancelOptional, R.mipmap.un_select);
        }
    }

    /**
     * Walks items in list order and collects getPort() for each entry whose flag is set; with none
     * set it returns an empty list.
     */
    public ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSecure()) {
                result.add(items.get(i).getPort());
            }
        }
        return result;
    }

    /**
     * When exactly one entry is selected, a tap can only add a selection, so the last selected
     * entry can't be cleared: tapping it leaves it set, and tapping another makes two. In every
     * other case, including when none are selected, the tap flips the flag.
     */
    public void toggleSelection(int position) {
        if (getSelectedIds().size() == 1) {
            if (items.get(position).isSecure() == false) {
                items.get(position).setSecure(true);
            }
        } else {
            items.get(position).setSecure(!items.get(position).isSecure());
        }
        // Redraws all rows because convert reads each row's check icon from its flag.
        notifyDataSetChanged();
    }
}
