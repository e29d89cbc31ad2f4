/*
 * Binds HomeIndexModel rows into a draggable editing list, where each row shows the item's title
 * and a selected or unselected marker taken from isState. The row background, pin icon and drag
 * icon depend only on the day or night choice made once in the constructor. They are applied on
 * each bind after the base adapter has run convert.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.HomeIndexModel;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

import com.chad.library.adapter.base.module.DraggableModule;

public class EditHomeAdapter extends BaseQuickAdapter<HomeIndexModel, BaseViewHolder> implements DraggableModule {

    private Context context;

    private List<HomeIndexModel> models;


    private int unselectIcon;

    private int rowBackground;

    private int selectedIcon;
    private int topIcon;
    private int dragIcon;

    /**
     * isNight is read only here, so a later theme change needs a new adapter. Both modes share the
     * unselected icon and differ in background, selected icon, pin icon and drag icon.
     */
    public EditHomeAdapter(boolean isNight, Context context) {
        super(R.layout.item_indicator);

        this.context = context;
        if (isNight) {
            unselectIcon = R.mipmap.un_select;
            rowBackground = R.drawable.shape_custom_item_n;
            selectedIcon = R.mipmap.coin_re_select_n;
            topIcon = R.mipmap.top;
            dragIcon = R.mipmap.drag_w;
        } else {
            unselectIcon = R.mipmap.un_select;
            rowBackground = R.drawable.shape_custom_item;
            selectedIcon = R.mipmap.coin_re_select_w;
            topIcon = R.mipmap.top_w;
            dragIcon = R.mipmap.drag;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.ll_layout, rowBackground);
        holder.setImageResource(R.id.iv_Toppings, topIcon);
        holder.setImageResource(R.id.iv_drag, dragIcon);
    }

    /**
     * An exception thrown while binding is printed, and the row keeps whatever was set before it.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomeIndexModel homeIndexModel) {
        try {
            holder.setText(R.id.text, homeIndexModel.getTitle());
            if (homeIndexModel.isState()) {
                holder.setImageResource(R.id.iv_cancelOptional, selectedIcon);
            } else {
                holder.setImageResource(R.id.iv_cancelOptional, unselectIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the given list in models and hands it to setList, which replaces the rows the adapter
     * shows.
     */
    public void setModels(List<HomeIndexModel> homeIndexModels) {
        this.models = homeIndexModels;
        setList(homeIndexModels);
    }
}
