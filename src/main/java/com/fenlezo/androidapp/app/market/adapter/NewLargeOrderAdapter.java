/*
 * Shows large orders as rows with a colored whole-number price, a dollar volume, a time and an
 * exchange icon. convert colors the price by side, formats the values, maps the exchange name to
 * an icon file and loads it with Picasso from a fixed base path. The colors come from
 * updateColors, which the constructor calls and which reads MyApplication.themeMode at that
 * moment.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.NewWsLargeOrderModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.NumberAbbreviator;

public class NewLargeOrderAdapter extends BaseQuickAdapter<NewWsLargeOrderModel.DataBean, BaseViewHolder> {
    private Context context;
    private String iconBaseUrl = "https://cdn.example/static/exchanges/";
    /**
     * iconFileName is shared across binds and reassigned in every branch of the switch before it
     * is used.
     */
    private String iconFileName = "";
    private int riseColor;
    private int fallColor;

    public NewLargeOrderAdapter(Context context) {
        super(R.layout.item_large_order);
        this.context = context;
        updateColors();
    }

    @Override
    protected void convert(BaseViewHolder holder, NewWsLargeOrderModel.DataBean item) {
        try {
            //side 1、上升，其他、下降
            if (item.getSide() == 1) {
                holder.setTextColorRes(R.id.tv_price, riseColor);
            } else {
                holder.setTextColorRes(R.id.tv_price, fallColor);
            }

            // The cast drops the fraction toward zero, so 64321.87 shows as "64321".
            holder.setText(R.id.tv_price, "" + (int) item.getPrice());
            holder.setText(R.id.tv_size, "$" + NumberAbbreviator.formatLocalized(item.getVolUsd()));
            holder.setText(R.id.tv_time, DateFormats.formatClockTime(item.getCreateTime()));
            // Matching is exact and case-sensitive. A name not listed shows no icon.
            switch (item.getExchangeName()) {
                case "Binance":
                    iconFileName = "binance.png";
                    break;
                case "OKX":
                    iconFileName = "okx2.png";
                    break;
                case "Huobi":
                    iconFileName = "huobi.png";
                    break;
                case "Bybit":
                    iconFileName = "bybit2.png";
                    break;
                case "bitstamp":
                    iconFileName = "Bitstamp.png";
                    break;
                case "gemini":
                    iconFileName = "Gemini.png";
                    break;
                case "bitfinex":
                    iconFileName = "Bitfinex.png";
                    break;
                case "kraken":
                    iconFileName = "Kraken.png";
                    break;
                case "coinbase Pro":
                    iconFileName = "coinbasepro.png";
                    break;
                case "Bitmex":
                    iconFileName = "bitmex.png";
                    break;
                default:
                    iconFileName = null;
                    break;

            }
             // An unlisted name passes null to Picasso instead of the bare base path.
             Picasso.with(context).load(iconFileName == null ? null : iconBaseUrl + iconFileName)
                     .into((ImageView) holder.getView(R.id.iv_coin));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With themeMode 0, side 1 gets market_rise and other sides get market_fall; any other value
     * swaps them. Rows already shown keep their color until rebound.
     */
    public void updateColors() {
        if (MyApplication.themeMode == 0) {
            riseColor = R.color.market_rise;
            fallColor = R.color.market_fall;
        } else {
            riseColor = R.color.market_fall;
            fallColor = R.color.market_rise;
        }
    }
}
