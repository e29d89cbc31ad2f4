/*
 * Lists exchanges, each with its name and a switch set from the item's boolean type. The text
 * color is chosen once from night mode when the adapter is built.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.PopExchangeModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.List;

public class PopExchangeAdapter extends BaseQuickAdapter<PopExchangeModel, BaseViewHolder> {
    private int textColor;

    public PopExchangeAdapter() {
        super(R.layout.item_exchange_pop);
        if (MyApplication.isNightMode) {
            textColor = R.color.fff;

        } else {
            textColor = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        helper.setTextColorRes(R.id.text, textColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopExchangeModel item) {
        helper.setText(R.id.text, item.getExchange());
        Switch switchID = helper.findView(R.id.switchID);
        switchID.setChecked(item.getType());
    }

}
