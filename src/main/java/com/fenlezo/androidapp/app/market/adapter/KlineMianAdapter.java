package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.TextView;

import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Map;

public class KlineMianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedBackground;
    private int unselectedBackground;
    private Map<Integer, Boolean> selectionStates;

    private Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView textView = holder.findView(R.id.text);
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
     * Every bound position needs an entry. A missing key returns null, and unboxing it throws
     * NullPointerException.
     */
    public boolean isSelected(int position) {
        return selectionStates.get(position);
    }

    protected KlineMianAdapter() {
        super(0);
    }

}
