/*
 * Binds coin search rows: the 24h USD volume with a localized label, a signed 24h price change
 * colored by direction, the logo, the symbol and a price formatted by magnitude. Colors and the
 * volume label are resolved once in the constructor from the passed night-mode flag and
 * MyApplication.themeMode, and convert reads them for every row. Any exception while binding is
 * printed, and the rest of that row is left as it was.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.SpotCoinModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.module.DraggableModule;

import app.util.NumberFormatUtils;
import app.util.NumberAbbreviator;

public class SpotCoinSearchAdapter extends BaseQuickAdapter<SpotCoinModel.ListBean, BaseViewHolder> implements DraggableModule {
    private Context context;
    private int textColor;
    private String volumeLabel;
    private int gainColor;
    private int lossColor;

    /**
     * Night mode comes from the isNightMode argument here rather than from MyApplication, while
     * the gain/loss palette still reads MyApplication.themeMode.
     */
    public SpotCoinSearchAdapter(boolean isNightMode, Context context) {
        super(R.layout.item_search_liqmap_coin);
        this.context=context;
        if (isNightMode){
            textColor = R.color.fff;
        }else {
            textColor = R.color.OOO;
        }
        volumeLabel = context.getResources().getString(R.string.Vol);
        // themeMode 0 shows gains in NewGreed and losses in NewFear; any other value swaps them.
        if (MyApplication.themeMode == 0) {
            gainColor = R.color.NewGreed;
            lossColor = R.color.NewFear;
        } else {
            gainColor = R.color.NewFear;
            lossColor = R.color.NewGreed;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SpotCoinModel.ListBean listBean) {
        try {
            // 1. 格式化成交量（美元）
            String formattedVolume = NumberAbbreviator.formatLocalized(listBean.getH24VolUsd());
            holder.setText(R.id.tv_range, volumeLabel + " $" + formattedVolume);

            // 2. 格式化24小时涨跌幅（上涨/下跌）
            if (listBean.getH24PriceChangePercent() > 0) {
                holder.setText(R.id.tv_right, "+"+NumberAbbreviator.formatCompact(listBean.getH24PriceChangePercent())+"%");
                holder.setTextColorRes(R.id.tv_right, gainColor);
            }else if (listBean.getH24PriceChangePercent()<0){
                holder.setText(R.id.tv_right, NumberAbbreviator.formatCompact(listBean.getH24PriceChangePercent())+"%");
                holder.setTextColorRes(R.id.tv_right, lossColor);
            } else {
                holder.setText(R.id.tv_right, "0%");
                holder.setTextColorRes(R.id.tv_right, textColor);
            }

            String logo = listBean.getSymbolLogo();
            // A blank or whitespace-only logo URL becomes null so Picasso loads nothing.
            Picasso.with(context).load(logo == null || logo.trim().isEmpty() ? null : logo).into((ImageView) holder.getView(R.id.iv_coin));
            holder.setTextColorRes(R.id.tv_price,textColor);
            holder.setTextColorRes(R.id.tv_coin,textColor);

            holder.setText(R.id.tv_coin, listBean.getSymbol());
            holder.setText(R.id.tv_chain, "");
            // A price under 0.0001, such as 0.00003, uses formatPlain, while 0.0001 and above use
            // formatUpTo4. Negative prices also take the first branch.
            if (listBean.getPrice() < 0.0001) {
                String formattedPrice = NumberFormatUtils.formatPlain(listBean.getPrice());
                holder.setText(R.id.tv_price, formattedPrice);
            } else {
                String formattedPrice = NumberFormatUtils.formatUpTo4(listBean.getPrice());
                holder.setText(R.id.tv_price, formattedPrice);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
