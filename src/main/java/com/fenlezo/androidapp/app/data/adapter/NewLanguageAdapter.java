/*
 * Lists language names and shows a selection image only beside the selected row, using the night
 * or day image picked by the constructor flag.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class NewLanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int imageRes;
    /**
     * Starts at 0, so the first row is marked until another index is set.
     */
    private int selectedPosition = 0;

    public NewLanguageAdapter(boolean nightMode) {
        super(R.layout.item_language);
        if (nightMode){
            imageRes = R.mipmap.coin_re_select_n;
        }else {
            imageRes = R.mipmap.coin_re_select_w;
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        // The same drawable is set on every row and only its visibility changes per position.
        helper.setImageResource(R.id.iv_selection,imageRes);
        if (position == getSelectedPosition()){
            helper.setVisible(R.id.iv_selection,true);
        }else {
            helper.setVisible(R.id.iv_selection,false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_language,item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the caller must refresh the rows for the image to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
