/*
 * Binds HomeTab entries into the same draggable editing row layout, showing each tab's code and a
 * selected marker. Two rows get extra decoration. The tab named orderHeatMap shows a spot view
 * when showSpotView is set. The tab whose code equals the localized indicator title shows an emoji
 * and a floating window switch, whose image follows floatingEnabled. Theme icons, the indicator
 * title and both switch images are resolved once in the constructor and reused on every bind.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

import app.settings.HomeTab;

import com.chad.library.adapter.base.module.DraggableModule;

public class EditHomeTabAdapter extends BaseQuickAdapter<HomeTab, BaseViewHolder> implements DraggableModule {

    private Context context;

    private boolean showSpotView;
    private boolean floatingEnabled;
    private int unselectIcon;
    private int rowBackground;
    private int selectedIcon;
    private int topIcon;
    private int dragIcon;
    private String indexTitle;
    private Drawable floatingOnDrawable;
    private Drawable floatingOffDrawable;

    public EditHomeTabAdapter(Context context, boolean isNight, boolean showSpotView, boolean floatingEnabled) {
        super(R.layout.item_indicator);

        this.context = context;
        this.showSpotView = showSpotView;
        this.floatingEnabled = floatingEnabled;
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
        // The indicator row is found by comparing each tab code with this localized string, so a
        // code that differs from it in any character, case included, gets no emoji or switch.
        this.indexTitle = context.getResources().getString(R.string.Indic);
        // Both switch images are loaded once here rather than on every bind.
        this.floatingOnDrawable = this.context.getResources().getDrawable(R.mipmap.floating_window_on);
        this.floatingOffDrawable = this.context.getResources().getDrawable(R.mipmap.floating_window_off);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setBackgroundResource(R.id.ll_layout, rowBackground);
        holder.setImageResource(R.id.iv_Toppings, topIcon);
        holder.setImageResource(R.id.iv_drag, dragIcon);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTab tab) {
        try {
            holder.setText(R.id.text, tab.getCode());
            if (tab.isSelected()) {
                holder.setImageResource(R.id.iv_cancelOptional, selectedIcon);
            } else {
                holder.setImageResource(R.id.iv_cancelOptional, unselectIcon);
            }
            // The spot needs both the constructor flag and a name of exactly orderHeatMap. A null
            // name throws here, and the catch block stops binding this row at that point.
            if (showSpotView && tab.getName().equals("orderHeatMap")) {
                holder.setVisible(R.id.view_spot, true);
            } else {
                holder.setVisible(R.id.view_spot, false);
            }

            // Only the indicator tab shows the emoji and the floating window switch
            TextView emoji = holder.getView(R.id.Emoji);
            ImageView switchView = holder.getView(R.id.iv_switch);
            if (tab.getCode().equals(indexTitle)) {
                emoji.setVisibility(View.VISIBLE);
                switchView.setVisibility(View.VISIBLE);
                if (floatingEnabled) {
                    switchView.setImageDrawable(floatingOnDrawable);
                } else {
                    switchView.setImageDrawable(floatingOffDrawable);
                }
            } else {
                emoji.setVisibility(View.GONE);
                switchView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only updates the flag. Rows show the new switch image on their next bind, so the caller must
     * refresh the adapter for the change to appear.
     */
    public void setFloatingEnabled(boolean enabled) {
        this.floatingEnabled = enabled;
    }
}
