/*
 * Shows a draggable list of main-chart indicator names, each with a selection icon, a top icon and
 * a drag icon picked in the constructor for night or day mode. Selection lives in the isShow flags
 * of the items list, which the adapter keeps apart from the base adapter's data. Binding reads
 * those flags by position, toggleItem changes them, and getSelectedIndex reads the chosen index
 * back.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.MainModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import com.chad.library.adapter.base.module.DraggableModule;

public class IndicatorMianAdapters extends BaseQuickAdapter<MainModel, BaseViewHolder> implements DraggableModule {
    /**
     * Must line up by position with the data the adapter shows, because onBindViewHolder reads
     * isShow from it at the bound position.
     */
    private List<MainModel> items;
    private Context context;
    private int selectedIcon;
    /**
     * A color value applied with setTextColor, not a resource id like the icon and background
     * fields.
     */
    private int textColor;
    private final int itemBackground;
    private final int topIcon;
    private final int dragIcon;

    public IndicatorMianAdapters(Context context, List<MainModel> items, int textColor) {
        super(R.layout.item_indicator);
        this.context = context;
        this.items = items;
        this.textColor = textColor;

        if (MyApplication.isNightMode) {
            selectedIcon = R.mipmap.coin_re_select_n;
            itemBackground = R.drawable.shape_custom_item_n;
            topIcon = R.mipmap.top;
            dragIcon = R.mipmap.drag_w;
        } else {
            selectedIcon = R.mipmap.coin_re_select_w;
            itemBackground = R.drawable.shape_custom_item;
            topIcon = R.mipmap.top_w;
            dragIcon = R.mipmap.drag;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // convert runs inside the base call and sets the name; the styling below is applied after
        // it on every bind.
        super.onBindViewHolder(holder, position);
        holder.setTextColor(R.id.text, textColor);
        if (items.get(position).isShow()) {
            holder.setImageResource(R.id.iv_cancelOptional, selectedIcon);
        } else {
            holder.setImageResource(R.id.iv_cancelOptional, R.mipmap.un_select);
        }
        holder.setBackgroundResource(R.id.ll_layout, itemBackground);
        holder.setImageResource(R.id.iv_Toppings, topIcon);
        holder.setImageResource(R.id.iv_drag, dragIcon);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainModel item) {
        holder.setText(R.id.text, item.getIndex());
    }

    //获取主图index
    public String getSelectedIndex() {
        // Returned when no item is shown; if several are, the last one in list order wins.
        String index = "MAIN_NONE";
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isShow()) {
                index = items.get(i).getIndex();
            }
        }
        return index;
    }

    /**
     * Replaces the list used for selection and binding without notifying, so the caller must
     * refresh the view.
     */
    public void setItems(List<MainModel> items) {
        this.items = items;
    }

    //改变选中状态
    public void toggleItem(int position) {
        // Clears entries 0 to 2, then flips the chosen one, so at most one of the first three
        // stays selected: with entry 1 selected, toggleItem(1) leaves none and getSelectedIndex
        // returns MAIN_NONE, while toggleItem(2) moves the selection to 2. The list must hold at
        // least three entries.
        boolean selected = items.get(position).isShow();
        items.get(0).setShow(false);
        items.get(1).setShow(false);
        items.get(2).setShow(false);
        items.get(position).setShow(!selected);
        notifyDataSetChanged();
    }
}
