/*
 * Fills each funding-arbitrage row with the symbol and exchange logos, long and short rates with
 * their exchanges, and fee and profit values. Each rate's text color comes from a band table whose
 * color resources are chosen once at construction from MyApplication.themeMode. All row work runs
 * inside one try, so an error stops the rest of that row's binding.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.widget.ImageView;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.InterestArbitrageModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberFormatUtils;

public class ArbitrageAdapter extends BaseQuickAdapter<InterestArbitrageModel.UBean, BaseViewHolder> {
    /**
     * The six fields hold color resource ids for setTextColorRes, not color values.
     */
    private final int colorNeutral;
    private final int colorPositiveLow;  // >0.01 - <0.1
    private final int colorPositiveMid;  // ≥0.1 - <0.2
    private final int colorPositiveHigh; // ≥0.2 - <1.0
    private final int colorNegativeSmall;// ≥-0.1 - <0
    private final int colorNegativeLarge;// ≥-1.0 - <-0.1
    /**
     * Used only for the Picasso image loads.
     */
    private Context context;

    public ArbitrageAdapter(Context context) {
        super(R.layout.item_interest_arbitrage);
        this.context = context;
        // Both branches use the same six colors but map them to ranges differently, depending on
        // MyApplication.themeMode.
        if (MyApplication.themeMode == 0) {
            colorNeutral = R.color.fundingRate_textd;
            colorPositiveLow = R.color.fundingRate_texta;
            colorNegativeSmall = R.color.fundingRate_texte;
            colorPositiveMid = R.color.fundingRate_textb;
            colorNegativeLarge = R.color.fundingRate_textf;
            colorPositiveHigh = R.color.fundingRate_textc;
        } else {
            // Any nonzero themeMode lands here. Compared with mode 0, the resources trade places
            // in pairs, a with d, b with e and c with f; for example, neutral becomes texta and
            // positive-low becomes textd.
            colorNeutral = R.color.fundingRate_texta;
            colorPositiveLow = R.color.fundingRate_textd;
            colorNegativeSmall = R.color.fundingRate_textb;
            colorPositiveMid = R.color.fundingRate_texte;
            colorNegativeLarge = R.color.fundingRate_textc;
            colorPositiveHigh = R.color.fundingRate_textf;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestArbitrageModel.UBean item) {
        try {
            //图标对应的交易所
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            // A null long or short funding object throws here and is caught, leaving the rest of
            // the row with its recycled content.
            Picasso.with(context).load(TextUtils.isEmpty(item.getLongFunding().getExchangeLogo()) ? null : item.getLongFunding().getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_long_icon));
            Picasso.with(context).load(TextUtils.isEmpty(item.getShortFunding().getExchangeLogo()) ? null : item.getShortFunding().getExchangeLogo()).into((ImageView) helper.getView(R.id.iv_Short_icon));
            //显示的内容对应的交易所
            helper.setText(R.id.tv_coin, item.getSymbol());
            // The rate is formatted by formatUpTo4 and then given a % suffix; the color bands
            // below compare the raw rate, not this text.
            helper.setText(R.id.tv_long, NumberFormatUtils.formatUpTo4(item.getLongFunding().getRate()) + "%");
            helper.setText(R.id.tv_Short, NumberFormatUtils.formatUpTo4(item.getShortFunding().getRate()) + "%");
            helper.setText(R.id.tv_long_exchange, item.getLongFunding().getExchangeName());
            helper.setText(R.id.tv_Short_exchange, item.getShortFunding().getExchangeName());

            // newFee wins unless it is exactly 0.0. For example, newFee 0.0 and fee 0.12 shows the
            // fee value, so a true zero newFee can't be shown.
            if (item.getNewFee() != 0.0) {
                helper.setText(R.id.tv_Fees, NumberFormatUtils.formatUpTo2(item.getNewFee()));
            } else {
                helper.setText(R.id.tv_Fees, NumberFormatUtils.formatUpTo2(item.getFee()));
            }

            // Same fallback rule as the fee: newProfit is used unless it is exactly 0.0, and then
            // profit is shown.
            if (item.getNewProfit() != 0.0) {
                helper.setText(R.id.tv_Profit, NumberFormatUtils.formatUpTo2(item.getNewProfit()));
            } else {
                helper.setText(R.id.tv_Profit, NumberFormatUtils.formatUpTo2(item.getProfit()));
            }

            // 颜色逻辑
            //做多颜色
            double longRate = item.getLongFunding().getRate();
            // Bands: 0.05 gives positive-low, 0.15 mid, 0.5 high, 0.01 neutral, -0.05
            // negative-small and -0.5 negative-large. Rates of 1 or above, below -1, or NaN match
            // no band, so the recycled view keeps its old color.
            if (longRate > 0.01 && longRate < 0.1) {
                helper.setTextColorRes(R.id.tv_long, colorPositiveLow);
            } else if (longRate >= 0.1 && longRate < 0.2) {
                helper.setTextColorRes(R.id.tv_long, colorPositiveMid);
            } else if (longRate >= 0.2 && longRate < 1) {
                helper.setTextColorRes(R.id.tv_long, colorPositiveHigh);
            } else if (longRate >= 0 && longRate <= 0.01) {
                helper.setTextColorRes(R.id.tv_long, colorNeutral);
            } else if (longRate >= -0.1 && longRate < 0) {
                helper.setTextColorRes(R.id.tv_long, colorNegativeSmall);
            } else if (longRate >= -1 && longRate < -0.1) {
                helper.setTextColorRes(R.id.tv_long, colorNegativeLarge);
            }

            //做空颜色
            double shortRate = item.getShortFunding().getRate();
            // Same band table as the long rate, applied to the short text view.
            if (shortRate > 0.01 && shortRate < 0.1) {
                helper.setTextColorRes(R.id.tv_Short, colorPositiveLow);
            } else if (shortRate >= 0.1 && shortRate < 0.2) {
                helper.setTextColorRes(R.id.tv_Short, colorPositiveMid);
            } else if (shortRate >= 0.2 && shortRate < 1) {
                helper.setTextColorRes(R.id.tv_Short, colorPositiveHigh);
            } else if (shortRate >= 0 && shortRate <= 0.01) {
                helper.setTextColorRes(R.id.tv_Short, colorNeutral);
            } else if (shortRate >= -0.1 && shortRate < 0) {
                helper.setTextColorRes(R.id.tv_Short, colorNegativeSmall);
            } else if (shortRate >= -1 && shortRate < -0.1) {
                helper.setTextColorRes(R.id.tv_Short, colorNegativeLarge);
            }
        } catch (Exception e) {
            // Printing and returning leaves any views not yet set with recycled content.
            e.printStackTrace();
        }
    }
}
