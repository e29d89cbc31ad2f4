/*
 * Lists ETF tickers as text rows. The text color is picked once from the night-mode flag and
 * applied after convert fills each row.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.EtfModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class EtfCoinAdapter extends BaseQuickAdapter<EtfModel, BaseViewHolder> {
    /**
     * Fixed at construction; a theme change needs a new adapter.
     */
    private final int textColorRes;

    public EtfCoinAdapter() {
        super(R.layout.item_etf_left);
        if (MyApplication.isNightMode) {
            textColorRes = R.color.fff;
        } else {
            textColorRes = R.color.OOO;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 设置文本颜色
        holder.setTextColorRes(R.id.tv_ticker, textColorRes);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, EtfModel item) {
        // 设置ticker名称
        if (!TextUtils.isEmpty(item.getTicker())) {
            baseViewHolder.setText(R.id.tv_ticker, item.getTicker());
        } else {
            // Cleared explicitly so a reused row never keeps the ticker of the item it showed
            // before.
            baseViewHolder.setText(R.id.tv_ticker, "");
        }

    }
}
