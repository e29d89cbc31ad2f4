/*
 * Shows a list of label strings and styles each row as selected or not by its position. convert
 * sets the text; onBindViewHolder then sets the view's selected flag, a yellow or white text color
 * and a background, all chosen by isSelected. Selection is read from a map keyed by position, and
 * colors are resolved through the context given to the protected constructor.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class KlineMianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedBackground;
    private int unselectedBackground;
    private Map<Integer, Boolean> selectionStates = new HashMap<>();

    private Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView textView = holder.findView(R.id.text);
        // Selection is checked again on every bind, so a change in selection shows only on rows
        // that are rebound.
        textView.setSelected(isSelected(position)); // 设置布局选中状态
        if (isSelected(position)) {
            textView.setTextColor(context.getResources().getColor(R.color.minute_yellow));
            textView.setBackgroundResource(selectedBackground);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackgroundResource(unselectedBackground);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }

    /**
     * Positions missing from selectionStates read as false, so only positions stored as true
     * count as selected.
     */
    public boolean isSelected(int position) {
        return Boolean.TRUE.equals(selectionStates.get(position));
    }

    protected KlineMianAdapter(Context context) {
        super(R.layout.item_time_pop);
        this.context = context;
    }

}
