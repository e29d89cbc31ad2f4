/*
 * Shows exchange names in a row with one position highlighted. The selected row gets 14 sp text in
 * the theme colour; the others get 11 sp in pop_ex. The selected index starts at 0, and
 * setSelectedPosition only stores it, so the caller must refresh the list to move the highlight.
 */
package com.fenlezo.androidapp.app.settings.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.KlineExListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class TopExAdapter extends BaseQuickAdapter<KlineExListModel, BaseViewHolder> {

    /**
     * Read once from the night-mode flag when the adapter is built.
     */
    private boolean darkMode;
    private int popExColor;
    private int selectedTextColor;
    private int normalTextColor;
    private int selectedPosition;
    private Context context;

    public TopExAdapter(Context context) {
        super(R.layout.item_pop_exs);
        selectedPosition = 0;
        this.context=context;
        this.darkMode= MyApplication.isNightMode;

        this.selectedTextColor = R.color.fff;
        this.normalTextColor = R.color.OOO;
        this.popExColor=R.color.pop_ex;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView textView = holder.findView(R.id.tv_texts);

        // Both branches set size and colour because a recycled row may still carry the other
        // style.
        if (position == getSelectedPosition()) {
            textView.setTextSize(14);
            if (darkMode){
                holder.setTextColorRes(R.id.tv_texts, selectedTextColor);
            }else {
                holder.setTextColorRes(R.id.tv_texts, normalTextColor);
            }

        } else {
            textView.setTextSize(11);
            holder.setTextColorRes(R.id.tv_texts, popExColor);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, KlineExListModel item) {
        holder.setText(R.id.tv_texts, item.getExchangeName());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
