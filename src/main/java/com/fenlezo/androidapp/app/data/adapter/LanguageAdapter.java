/*
 * Lists language names with a tick image beside the selected one; the text colour and the tick
 * image follow the nightMode flag passed to the constructor, not the global setting.
 */
package com.fenlezo.androidapp.app.data.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class LanguageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int textColorRes;
    private final int imageRes;
    private int selectedPosition = 0;

    public LanguageAdapter(boolean nightMode) {
        super(R.layout.item_public_window);
        if (nightMode){
            textColorRes =R.color.fff;
            imageRes = R.mipmap.coin_re_select_n;
        }else {
            textColorRes =R.color.OOO;
            imageRes = R.mipmap.coin_re_select_w;
        }
    }

    /**
     * The text colour is applied on every bind; the tick is shown only at the selected position
     * and hidden on every other row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        helper.setTextColorRes(R.id.tv_language,textColorRes);
        if (position == getSelectedPosition()){
            helper.setImageResource(R.id.iv_select,imageRes);
            helper.setVisible(R.id.iv_select,true);
        }else {
            helper.setVisible(R.id.iv_select,false);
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
     * Only stores the index; the tick moves once the caller refreshes the affected rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
