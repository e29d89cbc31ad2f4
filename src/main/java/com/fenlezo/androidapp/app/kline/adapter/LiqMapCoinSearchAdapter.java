/*
 * Binds HomeCoinMarketsModel.ListBean rows for a coin search list: logo, symbol, price, an
 * open-interest line and a change percent coloured by its sign. The constructor fixes the label
 * and every colour once, so convert only formats the item. Any exception in convert is printed and
 * swallowed, so views bound before the failing step keep their new values.
 */
package com.fenlezo.androidapp.app.kline.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.HomeCoinMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.module.DraggableModule;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class LiqMapCoinSearchAdapter extends BaseQuickAdapter<HomeCoinMarketsModel.ListBean, BaseViewHolder> implements DraggableModule {
    private String rangeLabel;
    private int neutralTextColor;
    private Context context;
    private int upColor;
    private int downColor;

    public LiqMapCoinSearchAdapter(boolean needWhiteTextColor, Context context) {
        super(R.layout.item_search_liqmap_coin);
        this.context = context;
        if (needWhiteTextColor){
            neutralTextColor = R.color.fff;
        }else {
            neutralTextColor = R.color.OOO;
        }
        rangeLabel = context.getResources().getString(R.string.oi);
        // When themeMode is not 0 the colours swap, so a rise shows NewFear and a fall shows
        // NewGreed. With 0, a rise shows NewGreed.
        if (MyApplication.themeMode != 0) {
            upColor = R.color.NewFear;
            downColor = R.color.NewGreed;
        } else {
            upColor = R.color.NewGreed;
            downColor = R.color.NewFear;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, HomeCoinMarketsModel.ListBean item) {
        try {
            // tv_range shows the label, a space, a dollar sign and the open interest as formatted
            // by NumberAbbreviator.formatLocalized.
            helper.setText(R.id.tv_range, rangeLabel + " $" + NumberAbbreviator.formatLocalized(item.getOpenInterest()));
            // The sign picks both text and colour. A positive value gets a leading plus and
            // upColor, a negative one keeps its own minus and gets downColor, and exactly 0 shows
            // a fixed "0%" in the neutral colour.
            if (item.getH24PriceChangePercent() > 0) {
                helper.setText(R.id.tv_right,"+" + NumberAbbreviator.formatCompact(item.getH24PriceChangePercent()) + "%");
                helper.setTextColorRes(R.id.tv_right, upColor);
            } else if (item.getH24PriceChangePercent() < 0) {
                helper.setText(R.id.tv_right,NumberAbbreviator.formatCompact(item.getH24PriceChangePercent()) + "%");
                helper.setTextColorRes(R.id.tv_right, downColor);
            } else {
                helper.setText(R.id.tv_right,"0%");
                helper.setTextColorRes(R.id.tv_right, neutralTextColor);
            }

            // An empty or null logo is passed to Picasso as null rather than as an empty string.
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            helper.setTextColorRes(R.id.tv_price, neutralTextColor);
            helper.setTextColorRes(R.id.tv_coin, neutralTextColor);
            helper.setText(R.id.tv_coin, item.getSymbol());
            helper.setText(R.id.tv_chain, "");

            // Prices under 0.0001 use formatPlain and all others use formatUpTo4, so 0 and
            // negative prices also take the formatPlain branch.
            if (item.getPrice() < 0.0001){
                helper.setText(R.id.tv_price, NumberFormatUtils.formatPlain(item.getPrice()));
            }else {
                helper.setText(R.id.tv_price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
