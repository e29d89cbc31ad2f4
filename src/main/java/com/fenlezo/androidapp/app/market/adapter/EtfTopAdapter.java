/*
 * Fills the item_etf_top row: convert copies each EtfTopModel getter straight into its TextView,
 * with no formatting or null handling, chaining the calls because each setText returns the holder.
 * onBindViewHolder runs convert through the base call first. It then writes the constructor's text
 * into the shares-outstanding column, which convert never sets.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfTopModel;
import com.xiandanxiaohai.AndroidBybt.R;

/**
 * convert shows the column titles the EtfTopModel carries; the holding column always shows the
 * sharesText passed to the constructor, set on each bind.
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
        // Written after convert on every bind, so all rows show the same text in this column.
        viewHolder.setText(R.id.tv_shareClassSharesOutstanding, sharesText);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, EtfTopModel topModel) {
        viewHolder.setText(R.id.tv_name, topModel.getName()).setText(R.id.tv_price, topModel.getClosePrice())
                .setText(R.id.tv_priceChange, topModel.getPriceChange()).setText(R.id.tv_vusd, topModel.getVusd())
                .setText(R.id.tv_v, topModel.getV()).setText(R.id.tv_marketCap, topModel.getMarketCap())
                .setText(R.id.tv_turnoverRate, topModel.getTurnoverRate()).setText(R.id.tv_aum, topModel.getAum())
                .setText(R.id.tv_fee, topModel.getFee()).setText(R.id.tv_type, topModel.getType());
    }
}
