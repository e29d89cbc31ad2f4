/*
 * Shows order book depth rows, each pairing a buy level on one side with a sell level on the
 * other, with a price, an amount and a depth bar for each side. The constructor resolves the
 * colors once: price colors as resource ids, bar and amount colors as color ints from the
 * context's resources, with buy and sell hues swapped when themeMode is not 0. convert builds new
 * bar drawables on every bind through setBarColor and fills both sides, showing placeholders where
 * a price is 0. onBindViewHolder then applies the amount text color.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.BaseOrderBookModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.VolumeFormatter;

public class KlineOrderBookAdapter extends BaseQuickAdapter<BaseOrderBookModel, BaseViewHolder> {

    private int buyBarColor;
    private int sellBarColor;
    private int clipGravity;
    private int buyPriceColor;
    private int sellPriceColor;
    /**
     * amountColor is a resolved color int, so it is applied with setTextColor, while the price
     * colors are resource ids and go through setTextColorRes.
     */
    private final int amountColor;
    private String priceUnit;

    public KlineOrderBookAdapter(Context context) {
        super(R.layout.item_kline_orderbook);

        Resources resources = context.getResources();

        if (MyApplication.themeMode == 0) {
            buyPriceColor = R.color.base_text_green;
            sellPriceColor = R.color.base_text_red;
            buyBarColor = resources.getColor(R.color.base_text_green_bg);
            sellBarColor = resources.getColor(R.color.base_text_red_bg);
        } else {
            buyPriceColor = R.color.base_text_red;
            sellPriceColor = R.color.base_text_green;
            sellBarColor = resources.getColor(R.color.base_text_green_bg);
            buyBarColor = resources.getColor(R.color.base_text_red_bg);
        }
        if (MyApplication.isNightMode) {
            amountColor = resources.getColor(R.color.fff);
        } else {
            amountColor = resources.getColor(R.color.base_text_main);
        }
    }

    /**
     * Wraps the color in a ClipDrawable that clips horizontally; positive anchors the kept part to
     * the right edge, otherwise to the left. clipGravity is overwritten on each call and used only
     * right away.
     */
    private void setBarColor(ProgressBar progressBar, int color, boolean positive) {
        if (positive) {
            clipGravity = Gravity.RIGHT;
        } else {
            clipGravity = Gravity.LEFT;
        }
        ClipDrawable layerDrawable = new ClipDrawable(new ColorDrawable(color), clipGravity, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(layerDrawable);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.setTextColor(R.id.tv_amount_buy, amountColor);
        holder.setTextColor(R.id.tv_amount_sell, amountColor);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseOrderBookModel item) {
        ProgressBar leftBar = holder.getView(R.id.leftOrderBookBar);
        ProgressBar rightBar = holder.getView(R.id.rightOrderBookBar);
        // The bar with the left id is clipped from its right edge and the bar with the right id
        // from its left edge.
        setBarColor(leftBar, buyBarColor, true);
        setBarColor(rightBar, sellBarColor, false);

        holder.setTextColorRes(R.id.tv_price_buy, buyPriceColor);
        holder.setTextColorRes(R.id.tv_price_sell, sellPriceColor);

        //买
        if (item.getBuyPrice() == 0) {
            holder.setText(R.id.tv_price_buy, "--");
            holder.setText(R.id.tv_amount_buy, "--");
            leftBar.setSecondaryProgress(0);
        } else {
            holder.setText(R.id.tv_price_buy, VolumeFormatter.formatDecimal(item.getBuyPrice(), priceUnit));
            double v = item.getBuyBar();
            // intValue truncates toward zero, so a bar value of 42.9 sets 42.
            leftBar.setSecondaryProgress(new Double(v).intValue());
            holder.setText(R.id.tv_amount_buy, VolumeFormatter.formatVolume(item.getBuyCount()));
        }
        //卖
        if (item.getSellPrice() == 0) {
            holder.setText(R.id.tv_price_sell, "--");
            holder.setText(R.id.tv_amount_sell, "--");
            rightBar.setSecondaryProgress(0);
        } else {
            holder.setText(R.id.tv_price_sell, VolumeFormatter.formatDecimal(item.getSellPrice(), priceUnit));
            double cent = item.getSellBar();
            rightBar.setSecondaryProgress(new Double(cent).intValue());
            holder.setText(R.id.tv_amount_sell, VolumeFormatter.formatVolume(item.getSellCount()));
        }
    }


    public void setPriceUnit(String priceUnits) {
        this.priceUnit = priceUnits;
    }
}
