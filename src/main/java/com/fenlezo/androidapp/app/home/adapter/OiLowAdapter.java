/*
 * Binds open-interest rows like the gainers list, but labels each with exchange name and symbol
 * and shows no logo, so it needs no Context. Change colors use the market rise and fall colors
 * rather than the base text colors.
 */
package com.fenlezo.androidapp.app.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.OiGainsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

public class OiLowAdapter extends BaseQuickAdapter<OiGainsModel, BaseViewHolder> {

    private int positiveColor;
    private int negativeColor;

    public OiLowAdapter() {
        super(R.layout.item_rise_fall);
        refreshColors();
    }

    @Override
    protected void convert(BaseViewHolder holder, OiGainsModel item) {

        // Two spaces separate the exchange name from the symbol within one text view.
        holder.setText(R.id.tv_pairs, item.getExchangeName() + "  " + item.getSymbol());


        // As in the gainers rows, zero is not positive, so it shows without a plus sign in the
        // negative color.
        if (item.getOiChangePercent() > 0) {
            holder.setText(R.id.tv_change_oi, "+" + item.getOiChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_oi, positiveColor);

        } else {
            holder.setText(R.id.tv_change_oi, item.getOiChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_oi, negativeColor);
        }

        if (item.getPriceChangePercent() > 0) {
            holder.setText(R.id.tv_change_price, "+" + item.getPriceChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_price, positiveColor);
        } else {
            holder.setText(R.id.tv_change_price, item.getPriceChangePercent() + "%");
            holder.setTextColorRes(R.id.tv_change_price, negativeColor);
        }
    }

    /**
     * themeMode 0 gives positive values the rise color. Any other value swaps rise and fall.
     */
    public void refreshColors() {
        if (MyApplication.themeMode == 0) {
            positiveColor = R.color.market_rise;
            negativeColor = R.color.market_fall;
        } else {
            positiveColor = R.color.market_fall;
            negativeColor = R.color.market_rise;
        }
    }
}
