/*
 * Shows market search results as draggable rows with a coin logo, symbol, price, open interest,
 * signed percent change and a collect icon. The constructor fixes the neutral color and the
 * uncollected icon from its nightMode argument and reads the open interest label. The up and down
 * colors are set only by updateColors, which reads MyApplication.themeMode, so it must run before
 * rows bind. convert fills each row, and onBindViewHolder then hides the collect icon when the
 * adapter was built with collected set to false.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.module.DraggableModule;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class MarketSearchAdapter extends BaseQuickAdapter<AllMarketsModel, BaseViewHolder> implements DraggableModule {
    private Context context;
    private final String oiLabel;
    private int uncollectedIcon;
    private int neutralColor;
    /**
     * collected is unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean collected;
    private int upColor;
    private int downColor;

    public MarketSearchAdapter(boolean nightMode, Context context, Boolean collected) {
        super(R.layout.item_search_layout);
        this.context = context;
        this.collected = collected;

        if (nightMode) {
            neutralColor = R.color.fff;
            uncollectedIcon = R.mipmap.collection_coin_n_big;
        } else {
            neutralColor = R.color.OOO;
            uncollectedIcon = R.mipmap.collection_coin_black;
        }
        oiLabel = context.getResources().getString(R.string.oi);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!collected) {
            ImageView imageView = holder.getView(R.id.iv_collection);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMarketsModel item) {
        try {
            helper.setText(R.id.tv_range, oiLabel + " $" + NumberAbbreviator.formatLocalized(item.getOpenInterest()));

            // A positive change gets a leading "+", a negative one keeps the formatter's own sign,
            // and exactly 0 shows "0%" in the neutral color.
            if (item.getPriceChangePercent() > 0) {
                helper.setText(R.id.tv_right, "+" + NumberAbbreviator.formatCompact(item.getPriceChangePercent()) + "%");
                helper.setTextColorRes(R.id.tv_right, upColor);
            } else if (item.getPriceChangePercent() < 0) {
                helper.setText(R.id.tv_right, NumberAbbreviator.formatCompact(item.getPriceChangePercent()) + "%");
                helper.setTextColorRes(R.id.tv_right, downColor);
            } else {
                helper.setText(R.id.tv_right, "0%");
                helper.setTextColorRes(R.id.tv_right, neutralColor);
            }
            // An empty or null logo string is passed to Picasso as null rather than as an empty
            // string.
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                    .into((ImageView) helper.getView(R.id.iv_coin));
            helper.setTextColorRes(R.id.tv_price, neutralColor);
            helper.setTextColorRes(R.id.tv_coin, neutralColor);
            helper.setText(R.id.tv_coin, item.getSymbol());
            helper.setText(R.id.tv_chain, "");
            // Prices under 0.0001, such as 0.00005, go through formatPlain; prices of 0.0001 and
            // above use formatUpTo4.
            if (item.getPrice() < 0.0001) {
                helper.setText(R.id.tv_price, NumberFormatUtils.formatPlain(item.getPrice()));
            } else {
                helper.setText(R.id.tv_price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }
            // A true state shows the blue collected icon; otherwise the icon picked for the night
            // or day theme is shown.
            if (item.isState()) {
                helper.setImageResource(R.id.iv_collection, R.mipmap.collection_coin_blue);
            } else {
                helper.setImageResource(R.id.iv_collection, uncollectedIcon);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * themeMode 0 maps rises to NewGreed and falls to NewFear; any other value swaps them.
     */
    public void updateColors() {
        if (MyApplication.themeMode == 0) {
            upColor = R.color.NewGreed;
            downColor = R.color.NewFear;
        } else {
            upColor = R.color.NewFear;
            downColor = R.color.NewGreed;
        }
    }
}
