/*
 * Lists a portfolio's transactions: signed coin amount, symbol, a localised buy/sell/transfer
 * label, coin logo, USD value and time. convert formats each TransactionModel.ListBean and colours
 * it by direction. onBindViewHolder runs after convert inside the base call. It applies the
 * neutral text colour and masks the amount and USD value when amounts are hidden. initResources
 * reads the labels and colours once, from the constructor's context and MyApplication's static
 * theme flags.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.TransactionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.NumberAbbreviator;
import app.util.PriceFormatter;

public class TransactionAdapter extends BaseQuickAdapter<TransactionModel.ListBean, BaseViewHolder> {

    private Context context;
    private int riseColorRes;
    private int fallColorRes;
    private int textColorRes;
    /**
     * Localised labels loaded by initResources and swapped in for the raw transaction type.
     */
    private String buyText;
    private String sellText;
    private String transferInText;
    private String transferOutText;
    /**
     * When false, tv_count and tv_usdt show asterisks; rows change only on their next bind.
     */
    private boolean amountVisible = true;

    public TransactionAdapter(Context context) {
        super(R.layout.item_transaction);
        this.context = context;
        initResources();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // convert runs inside the base call, so these colour and masking steps override what it
        // wrote.
        holder.setTextColorRes(R.id.tv_coin, textColorRes);
        holder.setTextColorRes(R.id.tv_usdt, textColorRes);

        // mask the figures when amounts are hidden
        if (!amountVisible) {
            holder.setText(R.id.tv_count, "******");
            holder.setText(R.id.tv_usdt, "******");
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final TransactionModel.ListBean item) {
        try {
            // Only negative amounts use the fall colour. Zero counts as positive and shows "+" in
            // the rise colour.
            if (item.getAmount() < 0) {
                helper.setText(R.id.tv_count, "-" + PriceFormatter.formatPriceLocalized(Math.abs(item.getAmount())));
                helper.setTextColorRes(R.id.tv_count, fallColorRes);
            } else {
                helper.setText(R.id.tv_count, "+" + PriceFormatter.formatPriceLocalized(item.getAmount()));
                helper.setTextColorRes(R.id.tv_count, riseColorRes);
            }
            helper.setText(R.id.tv_coin, item.getSymbol());
            helper.setText(R.id.tv_state, resolveTransactionText(item.getTransactionType(), helper));
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));

            TextView tv_time = helper.findView(R.id.tv_time);
            // Visibility depends on getNewTime, while the text set further down comes from
            // getTransactionTime.
            if (TextUtils.isEmpty(item.getNewTime())) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
            }
            // The USD value is price times the absolute amount, so buys and sells both give a
            // positive figure: price 2 and amount -8 give 16.
            double usdAmount = item.getPrice() * Math.abs(item.getAmount());

            // Values above 10 are abbreviated, while 10 and below keep full grouped digits. For
            // example, price 2 and amount 5 give exactly 10, which uses formatPriceGrouped.
            if (usdAmount > 10) {
                helper.setText(R.id.tv_usdt, "$" + NumberAbbreviator.formatLocalized(usdAmount));
            } else {
                helper.setText(R.id.tv_usdt, "$" + PriceFormatter.formatPriceGrouped(usdAmount));
            }
            helper.setText(R.id.tv_time, item.getTransactionTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs context to be set first, which the constructor does before calling it.
     */
    public void initResources() {
        if (MyApplication.themeMode == 0) {
            riseColorRes = R.color.market_rise;
            fallColorRes = R.color.market_fall;
        } else {
            riseColorRes = R.color.market_fall;
            fallColorRes = R.color.market_rise;
        }
        if (MyApplication.isNightMode) {
            textColorRes = R.color.fff;
        } else {
            textColorRes = R.color.OOO;
        }
        buyText = context.getResources().getString(R.string.buy);
        sellText = context.getResources().getString(R.string.sell);
        transferInText = context.getResources().getString(R.string.TransferIn);
        transferOutText = context.getResources().getString(R.string.TransferOut);

    }

    // maps the transaction type to its label and colours the state text
    private String resolveTransactionText(String text, BaseViewHolder holder) {
        // Unknown types are returned unchanged and leave the state colour as it was on the
        // recycled view. A null type makes the switch throw a NullPointerException. convert's
        // catch only prints it, so the label, logo, time and USD fields of that row are skipped.
        switch (text) {
            case "buy":
                text = buyText;
                holder.setTextColorRes(R.id.tv_state, riseColorRes);
                break;
            case "sell":
                text = sellText;
                holder.setTextColorRes(R.id.tv_state, fallColorRes);
                break;
            case "transferIn":
                text = transferInText;
                holder.setTextColorRes(R.id.tv_state, riseColorRes);
                break;
            case "transferOut":
                text = transferOutText;
                holder.setTextColorRes(R.id.tv_state, fallColorRes);
                break;
        }
        return text;
    }

    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
    }
}
