/*
 * Shows one exchange icon per row. convert maps the exchange name to an image file name, appends
 * it to a fixed base address and has Picasso load the result into the row's ImageView.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

public class OrderDepthIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private String baseUrl = "https://cdn.example/static/exchanges/";
    /**
     * Scratch value that convert overwrites on every call before using it, so a name never leaks
     * from one row to the next.
     */
    private String iconFileName = "";

    public OrderDepthIconAdapter(Context context) {
        super(R.layout.item_order_depth_icon);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Matching is exact and case-sensitive. A null name throws here. A name not listed
        // shows no icon.
        switch (item) {
            case "Binance":
                iconFileName = "binance.png";
                break;
            case "Huobi":
                iconFileName = "huobi.png";
                break;
            case "OKX":
                iconFileName = "okx2.png";
                break;
            case "Bybit":
                iconFileName = "bybit2.png";
                break;
            case "Bitfinex":
                iconFileName = "bitfinex.png";
                break;
            case "Bitstamp":
                iconFileName = "bitstamp.png";
                break;
            case "Coinbase Pro":
                iconFileName = "coinbasepro.png";
                break;
            case "Kraken":
                iconFileName = "kraken.png";
                break;
            case "Bitmex":
                iconFileName = "bitmex.png";
                break;
            case "Gemini":
                iconFileName = "gemini.png";
                break;
            default:
                iconFileName = null;
                break;
        }
        // A null path still goes through Picasso, which then cancels any request pending on this
        // recycled ImageView, so an earlier row's icon cannot arrive late.
        Picasso.with(context).load(iconFileName == null ? null : baseUrl + iconFileName).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
