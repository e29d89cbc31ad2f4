/*
 * Binds LiqMapPoExModel rows for an exchange list: exchange logo, a change percent coloured by its
 * sign, the pair name, a contract type label, the price and the exchange name. The constructor
 * picks the neutral colour from isNightMode and the rise and fall colours from themeMode, so
 * convert only reads the item.
 */
package com.fenlezo.androidapp.app.kline.adapter;

import android.annotation.SuppressLint;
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
     * When true, convert paints tv_icon_name white as its last step, overriding any earlier colour
     * on that view.
     */
    private boolean mNeedWhiteText;
    private Context context;
    private int neutralTextColor;
    private int upColor;
    private int downColor;
    private int altUpColor;
    private int altDownColor;

    public LiqMapExAdapter(Context context, boolean needWhiteText) {
        super(R.layout.item_kline_exchange);
        this.context = context;
        this.mNeedWhiteText = needWhiteText;
        // neutralTextColor depends only on isNightMode, and the needWhiteText flag affects only
        // tv_icon_name.
        if (MyApplication.isNightMode) {
            neutralTextColor = R.color.fff;
        } else {
            neutralTextColor = R.color.OOO;
        }
        // With themeMode not 0 the rise and fall colours swap, so a rise shows NewFear and a fall
        // shows NewGreed.
        if (MyApplication.themeMode != 0) {
            upColor = R.color.NewFear;
            downColor = R.color.NewGreed;
            altUpColor = R.color.video_red;
            altDownColor = R.color.Greed;
        } else {
            upColor = R.color.NewGreed;
            downColor = R.color.NewFear;
            altUpColor = R.color.Greed;
            altDownColor = R.color.video_red;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, LiqMapPoExModel item) {
        // Any exception is printed and the row keeps what was bound before it. A null getKLink()
        // blanks the pair and type instead.
        try {
            Picasso.with(context).load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_icon));

            // The percent is joined to the text unformatted. A positive value gets a leading plus,
            // a negative one keeps its own minus, and zero prints as the raw value in the neutral
            // colour.
            if (item.getPriceChangePercent() > 0) {
                helper.setText(R.id.tv_Upanddown, "+" + item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown, upColor);
            } else if (item.getPriceChangePercent() < 0) {
                helper.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown, downColor);
            } else {
                helper.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                helper.setTextColorRes(R.id.tv_Upanddown, neutralTextColor);
            }

            if (item.getKLink() != null) {
            // Base and quote asset are joined with no separator, so BTC and USDT give BTCUSDT.
            helper.setText(R.id.tv_icon_name, item.getKLink().getBaseAsset() + item.getKLink().getQuoteAsset());

            // The type is turned into a string by prepending "" and is then mapped to a display
            // label by ContractTypeNames.contractTypeLabel.
            String type = ContractTypeNames.contractTypeLabel(context, "" + item.getKLink().getType());
            helper.setText(R.id.tv_type, type);
            } else {
                helper.setText(R.id.tv_icon_name, "");
                helper.setText(R.id.tv_type, "");
            }

            // Prices below 0.0001, including 0 and negatives, use formatPlain, and the rest use
            // formatUpTo4.
            if (item.getPrice() < 0.0001){
                helper.setText(R.id.tv_Price, NumberFormatUtils.formatPlain(item.getPrice()));
            }else {
                helper.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }
            // tv_amount shows the exchange name, not an amount.
            helper.setText(R.id.tv_amount, item.getExchangeName());
            if (mNeedWhiteText) {
                helper.setTextColorRes(R.id.tv_icon_name, R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
