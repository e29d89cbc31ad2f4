/*
 * Binds exchange market rows: logo, signed price change, pair name, contract type label, price and
 * exchange name. The plain text colour comes from night mode and the rise and fall colours from
 * themeMode. Every field is set inside one try block, so an exception is printed and stops the
 * rest of that row's binding.
 */
package com.fenlezo.androidapp.app.data.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.kline.model.LiqMapPoExModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.ContractTypeNames;
import app.util.NumberFormatUtils;

public class LiqMapExAdapter extends BaseQuickAdapter<LiqMapPoExModel, BaseViewHolder> {
    /**
     * When true, the pair name is forced to white; when false its colour is not touched here.
     */
    private boolean isWhite;
    private Context context;
    private int textColorRes;
    private int positiveColorRes;
    private int negativeColorRes;
    private int altPositiveColorRes;
    private int altNegativeColorRes;

    public LiqMapExAdapter(Context context, boolean isWhite) {
        super(R.layout.item_kline_exchange);
        this.context = context;
        this.isWhite = isWhite;

        if (MyApplication.isNightMode){
            textColorRes =R.color.fff;
        }else {
            textColorRes =R.color.OOO;
        }
        // themeMode 0 gives rises NewGreed and falls NewFear; any other value swaps them.
        if (MyApplication.themeMode == 0) {
            positiveColorRes = R.color.NewGreed;
            negativeColorRes = R.color.NewFear;
            altPositiveColorRes = R.color.Greed;
            altNegativeColorRes = R.color.video_red;
        } else {
            positiveColorRes = R.color.NewFear;
            negativeColorRes = R.color.NewGreed;
            altPositiveColorRes = R.color.video_red;
            altNegativeColorRes = R.color.Greed;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LiqMapPoExModel item) {
        try {
            // An empty logo URL is turned into null so Picasso gets no path rather than an empty
            // string.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo())
                    .into((ImageView) helper.getView(R.id.iv_icon));
            // A change of exactly 0 is shown in the plain text colour.
            if (item.getPriceChangePercent() > 0) {
                // Only rises get a "+"; falls carry their own minus sign, e.g. 2.5 shows "+2.5%"
                // and -1.2 shows "-1.2%".
                helper.setText(R.id.tv_Upanddown, "+" + item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown,positiveColorRes);
            } else if (item.getPriceChangePercent() < 0) {
                helper.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown,negativeColorRes);
            } else {
                helper.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown,textColorRes);
            }
            // Base and quote assets are joined with no separator, e.g. BTC and USDT give
            // "BTCUSDT".
            helper.setText(R.id.tv_icon_name, item.getKLink().getBaseAsset() + item.getKLink().getQuoteAsset());
            // The numeric type is turned into a string with +"" before the label lookup.
            helper.setText(R.id.tv_type, ContractTypeNames.contractTypeLabel(context, item.getKLink().getType()+""));
            // Prices below 0.0001, e.g. 0.00005, take formatPlain; 0.0001 and above take
            // formatUpTo4.
            if (item.getPrice() < 0.0001){
                helper.setText(R.id.tv_Price, NumberFormatUtils.formatPlain(item.getPrice()));
            }else {
                helper.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }
            helper.setText(R.id.tv_amount, item.getExchangeName());
            if (isWhite){
                helper.setTextColorRes(R.id.tv_icon_name,R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
