/*
 * Shows a list of recent trades, each row with a time, price, amount and a buy or sell label.
 * convert formats the model values and colors the label by side. onBindViewHolder runs after it
 * and recolors the time, price and amount text for the current night mode. The colors are chosen
 * once in the constructor from MyApplication's theme and night flags. priceUnit is passed to the
 * price formatter as it stands and stays null until setPriceUnit is called.
 */
package com.fenlezo.androidapp.app.market.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.BaseMarketModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.VolumeFormatter;

public class KlineMarketAdapter extends BaseQuickAdapter<BaseMarketModel, BaseViewHolder> {

    private final int textColor;
    private int buyColor;
    private int sellColor;

    private String priceUnit;

    public KlineMarketAdapter() {
        super(R.layout.item_kline_market);

        // themeMode 0 shows buys in green and sells in red; any other value swaps the two.
        if (MyApplication.themeMode == 0) {
            buyColor = R.color.base_text_green;
            sellColor = R.color.base_text_red;
        } else {
            buyColor = R.color.base_text_red;
            sellColor = R.color.base_text_green;
        }

        if (MyApplication.isNightMode) {
            textColor = R.color.fff;
        } else {
            textColor = R.color.base_text_main;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_time, textColor);
        holder.setTextColorRes(R.id.tv_price, textColor);
        holder.setTextColorRes(R.id.tv_amount, textColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMarketModel item) {
        helper.setText(R.id.tv_amount, VolumeFormatter.formatVolume(item.getCount()));
        // createTime is turned into its decimal string form before it is formatted as a clock
        // time.
        helper.setText(R.id.tv_time, DateFormats.formatClockTime(String.valueOf(item.getCreateTime())));
        helper.setText(R.id.tv_price, VolumeFormatter.formatDecimal(item.getPrice(), priceUnit));
        /**
         * 1是卖
         * 其他是买
         */
        if (item.getSide() == 1) {
            helper.setTextColorRes(R.id.tv_type, sellColor);
            helper.setText(R.id.tv_type, R.string.sell);
        } else {
            helper.setTextColorRes(R.id.tv_type, buyColor);
            helper.setText(R.id.tv_type, R.string.buy);
        }

    }


    /**
     * Rows bound after this call use the new unit; rows already on screen keep their text until
     * they are rebound.
     */
    public void setPriceUnit(String priceUnits) {
        this.priceUnit = priceUnits;
    }
}
