package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfTopModel;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * convert binds nothing from EtfTopModel. Every row only shows the sharesText passed to the
 * constructor, set on each bind.
 */
public class EtfTopAdapter extends BaseQuickAdapter<EtfTopModel, BaseViewHolder> {

    private String sharesText;

    public EtfTopAdapter(String sharesText) {
        super(R.layout.item_etf_top);
        this.sharesText = sharesText;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.setText(R.id.tv_shareClassSharesOutstanding, sharesText);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, EtfTopModel topModel) {

    }
}
