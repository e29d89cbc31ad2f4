/*
 * Fills the header row of the fund-flow table with one cell per coin. Each cell shows the ticker
 * and the name on two lines of the same text view, joined by a newline.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfFlowModel;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * 资金流向相关注释说明：
 * 表头适配器，显示每个币种的代码和名称
 */
public class EtfFlowTopAdapter extends BaseQuickAdapter<EtfFlowModel.ListBean, BaseViewHolder> {
    private String title;

    public EtfFlowTopAdapter(String title) {
        super(R.layout.item_flow_top);
        this.title = title;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EtfFlowModel.ListBean item) {
        // 设置ticker和name
        baseViewHolder.setText(R.id.tv_texts, item.getTicker() + "\n" + item.getName());
    }

}
