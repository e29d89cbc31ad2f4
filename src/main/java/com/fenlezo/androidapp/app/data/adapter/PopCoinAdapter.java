/*
 * Lists coin names as plain text, drawing the selected row in the main text colour and every other
 * row in the market unselected colour, which does not depend on night mode.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class PopCoinAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int textColorRes;
    private int unselectedTextColorRes;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public PopCoinAdapter() {
        super(R.layout.item_pop);

        if (MyApplication.isNightMode){
            textColorRes =R.color.fff;
        }else {
            textColorRes =R.color.OOO;
        }
        unselectedTextColorRes = R.color.market_tab_no_s;
    }

    /**
     * Overrides the payloads variant, so the colour is set on full and partial rebinds alike; the
     * unselected colour is applied first and then replaced for the selected row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        helper.setTextColorRes(R.id.text, unselectedTextColorRes);
        if (position == getSelectedPosition()){
            helper.setTextColorRes(R.id.text, textColorRes);
        }else {
            helper.setTextColorRes(R.id.text, unselectedTextColorRes);

        }

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text,item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Stores the index only; rows change colour once they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
