/*
 * Shows string options in item_time_pop rows and styles each row by whether its position is marked
 * in selectedMap. Selected rows get yellow text and selectedBackground, and other rows get white
 * text and normalBackground.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class KlineIdexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by adapter position; SparseBooleanArray.get returns false for a missing key, so a
     * position never stored counts as not selected.
     */
    private SparseBooleanArray selectedMap = new SparseBooleanArray();
    private Context context;

    private int selectedBackground;
    private int normalBackground;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // convert sets the text inside the base call; the selection styling runs after it on every
        // bind, so a recycled view has both its color and its background set again.
        super.onBindViewHolder(holder, position);
        TextView view = holder.findView(R.id.text);
        view.setSelected(isSelected(position));
        if (isSelected(position)) {
            view.setTextColor(context.getResources().getColor(R.color.minute_yellow));
            view.setBackgroundResource(selectedBackground);
        } else {
            view.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackgroundResource(normalBackground);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }

    public boolean isSelected(int position) {
        return selectedMap.get(position);
    }

    protected KlineIdexAdapter(Context context) {
        super(R.layout.item_time_pop);
        this.context = context;
    }
}
