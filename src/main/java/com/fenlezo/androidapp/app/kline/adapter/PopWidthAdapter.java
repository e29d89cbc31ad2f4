/*
 * Shows each Drawable in the list as the image of the iv view in a pop_width row, and holds no
 * state.
 */
package com.fenlezo.androidapp.app.kline.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiandanxiaohai.AndroidBybt.R;

public class PopWidthAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {

    public PopWidthAdapter() {
        super(R.layout.pop_width);
    }

    @Override
    protected void convert(BaseViewHolder helper, Drawable item) {
        helper.setImageDrawable(R.id.iv,item);
    }
}
