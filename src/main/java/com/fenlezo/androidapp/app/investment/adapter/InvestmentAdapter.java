/*
 * Shows one row per coin held in a portfolio: symbol, logo, price and its change percentage, held
 * amount, its USD value, and profit in dollars and percent. convert writes the figures with signs
 * and rise/fall colours. onBindViewHolder then runs after convert inside the base class call. It
 * applies the neutral text colour and, when amounts are hidden, overwrites the six figure fields
 * with asterisks. initResources fixes the colour resources at construction from MyApplication's
 * static theme flags.
 */
package com.fenlezo.androidapp.app.investment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.investment.model.PortfolioUserModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.PriceFormatter;

public class InvestmentAdapter extends BaseQuickAdapter<PortfolioUserModel, BaseViewHolder> {
    /**
     * Used for Picasso logo loads.
     */
    private Context context;
    /**
     * The rise and fall ids swap when themeMode is not 0, and textColorRes follows night mode; all
     * three are set by initResources.
     */
    private int riseColorRes;
    private int fallColorRes;
    private int textColorRes;
    /**
     * When false, price, change, amount, USD value, profit and profit percent are masked. The
     * setter only changes the flag, so visible rows update on their next bind.
     */
    private boolean amountVisible = true;

    public InvestmentAdapter(Context context) {
        super(R.layout.item_investment);
        this.context = context;
        initResources();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // convert runs inside this call, so everything below overrides it; the masking therefore
        // hides values convert has just written.
        super.onBindViewHolder(holder, position);
        holder.setTextColorRes(R.id.tv_coins, textColorRes);
        holder.setTextColorRes(R.id.tv_price, textColorRes);
        holder.setTextColorRes(R.id.tv_amount, textColorRes);
        holder.setTextColorRes(R.id.tv_amountUsd, textColorRes);
        // mask the figures when amounts are hidden
        if (!amountVisible) {
            holder.setText(R.id.tv_price, "******");
            holder.setText(R.id.tv_chg, "******");
            holder.setText(R.id.tv_amount, "******");
            holder.setText(R.id.tv_amountUsd, "******");

            holder.setText(R.id.tv_profit, "******");
            holder.setText(R.id.tv_profitPercent, "******");

        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PortfolioUserModel item) {
        try {
            helper.setText(R.id.tv_coins, item.getSymbol());
            // Empty logo strings become null because Picasso rejects an empty path but accepts
            // null and loads no image.
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_coin));
            helper.setText(R.id.tv_price, "$" + PriceFormatter.formatPriceGrouped(item.getPrice()));
            // A zero change uses the neutral text colour, so a recycled row does not keep an
            // earlier rise or fall colour. Negative values print their own minus.
            if (item.getPriceChangePercent() > 0) {
                helper.setTextColorRes(R.id.tv_chg, riseColorRes);
                helper.setText(R.id.tv_chg, "+" + item.getPriceChangePercent() + "%");

            } else if (item.getPriceChangePercent() < 0) {
                helper.setTextColorRes(R.id.tv_chg, fallColorRes);
                helper.setText(R.id.tv_chg, item.getPriceChangePercent() + "%");
            } else {
                helper.setTextColorRes(R.id.tv_chg, textColorRes);
                helper.setText(R.id.tv_chg, "0%");
            }
            // The amount is formatted as an absolute value with the sign put in front, so -0.5
            // becomes "-" followed by the formatted 0.5.
            if (item.getAmount() < 0) {
                helper.setText(R.id.tv_amount, "-" + PriceFormatter.formatPriceLocalized(Math.abs(item.getAmount())));
            } else {
                helper.setText(R.id.tv_amount, PriceFormatter.formatPriceLocalized(item.getAmount()));
            }
            // The USD value follows the same pattern, with the minus placed before the dollar sign
            // as "-$".
            if (item.getAmountUsd() < 0) {
                helper.setText(R.id.tv_amountUsd, "-$" + PriceFormatter.formatPriceLocalized(Math.abs(item.getAmountUsd())));
            } else {
                helper.setText(R.id.tv_amountUsd, "$" + PriceFormatter.formatPriceLocalized(item.getAmountUsd()));
            }
            // The profit's sign chooses both the "+$" or "-$" prefix and the colour; zero shows
            // "$0" in the neutral colour.
            if (item.getProfit() > 0) {
                helper.setTextColorRes(R.id.tv_profit, riseColorRes);
                helper.setText(R.id.tv_profit, "+$" + PriceFormatter.formatPriceLocalized(item.getProfit()));
            } else if (item.getProfit() < 0) {
                helper.setTextColorRes(R.id.tv_profit, fallColorRes);
                helper.setText(R.id.tv_profit, "-$" + PriceFormatter.formatPriceLocalized(Math.abs(item.getProfit())));
            } else {
                helper.setTextColorRes(R.id.tv_profit, textColorRes);
                helper.setText(R.id.tv_profit, "$0");
            }
            // As with the change, only positive percentages get an explicit "+", and zero is reset
            // to the neutral colour.
            if (item.getProfitPercent() > 0) {
                helper.setTextColorRes(R.id.tv_profitPercent, riseColorRes);
                helper.setText(R.id.tv_profitPercent, "+" + item.getProfitPercent() + "%");
            } else if (item.getProfitPercent() < 0) {
                helper.setTextColorRes(R.id.tv_profitPercent, fallColorRes);
                helper.setText(R.id.tv_profitPercent, item.getProfitPercent() + "%");
            } else {
                helper.setTextColorRes(R.id.tv_profitPercent, textColorRes);
                helper.setText(R.id.tv_profitPercent, "0%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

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
    }

    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
    }

}
