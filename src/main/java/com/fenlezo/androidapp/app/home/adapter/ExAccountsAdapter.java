/*
 * Shows exchange names as toggleable chips and tracks the chosen ones by row position.
 * toggleSelection flips a position and redraws every row. onBindViewHolder paints each chip with
 * the selected or unselected background and text color. getSelectedItems maps the stored positions
 * back to names.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExAccountsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    private int unselectedBackground;
    private int selectedBackground;

    private final int unselectedTextColor;

    private int selectedTextColor;

    /**
     * Holds row indices, not names, so after the list is replaced the same indices point at
     * whatever items now sit there. Being a set, it keeps each index at most once.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    public ExAccountsAdapter(Context context) {
        super(R.layout.item_accounts_ex);
        this.context = context;
        selectedBackground = R.drawable.shape_web_select_on;
        // Only the unselected look follows night mode, and it is read once here. Selected chips
        // use one background and the fff color in both modes.
        if (MyApplication.isNightMode) {
            unselectedBackground = R.drawable.shape_web_select_off_n;
            unselectedTextColor = context.getResources().getColor(R.color.fff);
        } else {
            unselectedBackground = R.drawable.shape_web_select_off_w;
            unselectedTextColor = context.getResources().getColor(R.color.OOO);
        }
        selectedTextColor = this.context.getResources().getColor(R.color.fff);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (selectedPositions.contains(position)) {
            holder.setBackgroundResource(R.id.tv_ex, selectedBackground);
            holder.setTextColor(R.id.tv_ex, selectedTextColor);
        } else {
            holder.setBackgroundResource(R.id.tv_ex, unselectedBackground);
            holder.setTextColor(R.id.tv_ex, unselectedTextColor);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_ex, s);
    }

    public List<String> getSelectedItems() {
        List<String> exchanges = new ArrayList<>();
        // The result follows HashSet iteration order, not the order in which the user tapped.
        for (Integer selectedPosition : selectedPositions) {
            exchanges.add(getItem(selectedPosition));
        }
        return exchanges;
    }

    /**
     * Adds indices 0 to size minus 1 without refreshing, so rows repaint only on their next bind
     * or a later notify. For a list of 3 it stores 0, 1 and 2.
     */
    public void selectAll(List<String> exchanges) {
        for (int i = 0; i < exchanges.size(); i++) {
            selectedPositions.add(i);
        }
    }

    /**
     * Calling it twice with the same position restores the earlier selection: 2 is added, then
     * removed. Every row is redrawn because only the set changed.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }
}
