/*
 * Binds portfolio coins as rows of symbol text and logo image, loading each logo from its URL with
 * Picasso.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class InvestmentCoinAdapter extends BaseQuickAdapter<PortfolioUserModel, BaseViewHolder> {
    private Context context;
    private int textColorRes;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 0 is not a valid resource id, so the symbol colour is set only once textColorRes holds a
        // real id.
        if (textColorRes != 0) {
            holder.setTextColorRes(R.id.tv_coins, textColorRes);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PortfolioUserModel item) {
        try {
            helper.setText(R.id.tv_coins, item.getSymbol());
            // Uses the row's own context for Picasso. An empty logo string is passed as null
            // because Picasso rejects an empty path.
            Picasso.with(helper.itemView.getContext()).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected InvestmentCoinAdapter() {
        super(0);
    }
}
