/*
 * Binds one row per HyTopPositionModel into item_hy_right, turning a position's size, USD value,
 * PnL, leverage, liquidation price, margin, funding fee, price and creation time into labelled
 * text. Colors and labels are resolved once in the constructor from the theme flags and the
 * context, so a theme change needs a new adapter. convert fills every view and records the holder
 * in currentHolder so setPnlText can write into it. onBindViewHolder lets the base class run
 * convert, then repaints a fixed set of views in the neutral color. An exception in a row is
 * printed, and the views not yet filled keep their previous content.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.HyTopPositionModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.xiandanxiaohai.AndroidBybt.R;

import app.util.DateFormats;
import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class HyRightAdapter extends BaseQuickAdapter<HyTopPositionModel, BaseViewHolder> {
    /**
     * Holder of the row convert is filling; setPnlText writes into it, so it is only meaningful
     * after convert has set it and before the next row is bound.
     */
    private BaseViewHolder currentHolder;
    /**
     * These are color resource ids, not color ints: themeMode 0 gives a rise green and a fall red,
     * any other mode swaps them.
     */
    private int upColor;
    private int downColor;
    private int neutralColor;
    private final String longLabel;
    private final String shortLabel;
    private final String crossLabel;
    private final String isolatedLabel;

    public HyRightAdapter(Context context) {
        super(R.layout.item_hy_right);
        if (MyApplication.themeMode == 0) {
            upColor = R.color.base_text_green;
            downColor = R.color.base_text_red;
        } else {
            upColor = R.color.base_text_red;
            downColor = R.color.base_text_green;
        }
        if (MyApplication.isNightMode) {
            neutralColor = R.color.fff;
        } else {
            neutralColor = R.color.OOO;
        }
        // Labels are read once here, so they follow the locale of the context given at
        // construction.
        longLabel = context.getResources().getString(R.string.Longs);
        shortLabel = context.getResources().getString(R.string.Shorts);
        crossLabel = context.getResources().getString(R.string.Cross);
        isolatedLabel = context.getResources().getString(R.string.Isolated);
    }

    /**
     * Writes a signed dollar amount: 1500.0 gives "$" plus the abbreviated 1500 in upColor,
     * -1500.0 gives "-$" plus the abbreviated 1500 in downColor. Zero clears the text and leaves
     * the color as it was; a null value throws on unboxing and is only printed.
     */
    private void setPnlText(int viewId, Double value) {
        try {
            String text;
            if (value > 0) {
                text = "$" + NumberAbbreviator.formatLocalized(value);
                currentHolder.setTextColorRes(viewId, upColor);
            } else if (value < 0) {
                text = "-$" + NumberAbbreviator.formatLocalized(Math.abs(value));
                currentHolder.setTextColorRes(viewId, downColor);
            } else {
                text = "";
            }
            currentHolder.setText(viewId, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The base class runs convert inside this call, so the neutral color below overwrites
        // whatever color convert gave the listed views.
        super.onBindViewHolder(holder, position);
        // Only these views are reset; the side, PnL, PnL percent and funding fee views keep the
        // colors convert gave them.
        int ids[] = {R.id.tv_Symbol, R.id.tv_Position, R.id.tv_number, R.id.tv_EntryPrice, R.id.tv_leverage, R.id.tv_liqPrice, R.id.tv_Margin, R.id.tv_Price, R.id.tv_EntryTime2, R.id.tv_EntryTime};
        for (int i = 0; i < ids.length; i++) {
            holder.setTextColorRes(ids[i], neutralColor);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HyTopPositionModel item) {
        try {
            currentHolder = holder;
            String symbol = item.getCoin();
            holder.setText(R.id.tv_Symbol, symbol);

            // The sign of size gives the side: positive is long, negative is short, zero shows "-"
            // in the neutral color.
            if (item.getSize() > 0) {
                holder.setText(R.id.tv_side, longLabel);
                holder.setTextColorRes(R.id.tv_side, upColor);
            } else if (item.getSize() < 0) {
                holder.setText(R.id.tv_side, shortLabel);
                holder.setTextColorRes(R.id.tv_side, downColor);
            } else {
                holder.setText(R.id.tv_side, "-");
                holder.setTextColorRes(R.id.tv_side, neutralColor);
            }

            if (item.getPositionUsd() != 0) {
                holder.setText(R.id.tv_Position, "$" + NumberAbbreviator.formatLocalized(item.getPositionUsd()));
            } else {
                holder.setText(R.id.tv_Position, "-");
            }

            // Size is shown without its sign, since the side view carries it: -2.5 with coin BTC
            // gives the abbreviated 2.5 followed by " BTC".
            if (item.getSize() != 0) {
                holder.setText(R.id.tv_number, NumberAbbreviator.formatLocalized(Math.abs(item.getSize())) + " " + symbol);
            } else {
                holder.setText(R.id.tv_number, "-");
            }

            setPnlText(R.id.tv_UnrelisedPNL, item.getUnrealizedPnl());

            // PnL as a percent of position value: PnL 50 over a position of 1000 gives 5, shown as
            // "+" then 5 formatted by formatUpTo2 then "%" in upColor.
            double unrealizedPnlRatio = item.getUnrealizedPnl() / item.getPositionUsd() * 100;
            if (unrealizedPnlRatio > 0) {
                holder.setText(R.id.tv_UnrelisedPNL_chg, "+" + NumberFormatUtils.formatUpTo2(unrealizedPnlRatio) + "%");
                holder.setTextColorRes(R.id.tv_UnrelisedPNL_chg, upColor);
            } else if (unrealizedPnlRatio < 0) {
                holder.setText(R.id.tv_UnrelisedPNL_chg, "-" + NumberFormatUtils.formatUpTo2(Math.abs(unrealizedPnlRatio)) + "%");
                holder.setTextColorRes(R.id.tv_UnrelisedPNL_chg, downColor);
            } else {
                holder.setText(R.id.tv_UnrelisedPNL_chg, "-");
                holder.setTextColorRes(R.id.tv_UnrelisedPNL_chg, neutralColor);
            }

            if (item.getEntryPrice() != 0) {
                holder.setText(R.id.tv_EntryPrice, "$" + item.getEntryPrice());
            } else {
                holder.setText(R.id.tv_EntryPrice, "-");
            }

            // Only the exact string "cross" picks the cross label; any other value, null included,
            // shows the isolated label.
            if ("cross".equals(item.getPositionType())) {
                holder.setText(R.id.tv_leverage, item.getLeverage() + "X " + crossLabel);
            } else {
                holder.setText(R.id.tv_leverage, item.getLeverage() + "X " + isolatedLabel);
            }

            // Decimals grow as the price shrinks: above 1 uses formatUpTo2, e.g. 1234.5; from just
            // above 0.01 up to 1 uses formatUpTo4, e.g. 0.5; any other nonzero value, negatives
            // included, uses formatPlain.
            if (item.getLiquidationPrice() == 0) {
                holder.setText(R.id.tv_liqPrice, "-");
            } else if (item.getLiquidationPrice() > 1) {
                holder.setText(R.id.tv_liqPrice, "$" + NumberFormatUtils.formatUpTo2(item.getLiquidationPrice()));
            } else if (item.getLiquidationPrice() <= 1 && item.getLiquidationPrice() > 0.01) {
                holder.setText(R.id.tv_liqPrice, "$" + NumberFormatUtils.formatUpTo4(item.getLiquidationPrice()));
            } else if (item.getLiquidationPrice() != 0) {
                holder.setText(R.id.tv_liqPrice, "$" + NumberFormatUtils.formatPlain(item.getLiquidationPrice()));
            }

            if (item.getMargin() != 0) {
                holder.setText(R.id.tv_Margin, "$" + NumberAbbreviator.formatLocalized(item.getMargin()));
            } else {
                holder.setText(R.id.tv_Margin, "-");
            }

            // The fee is negated before display, so a fee of 3 shows as "-$" plus 3 in downColor
            // and a fee of -3 shows as "$" plus 3 in upColor.
            setPnlText(R.id.tv_FundingFee, -item.getFundingFee());

            if (item.getPrice() != 0) {
                holder.setText(R.id.tv_Price, "$" + item.getPrice());
            } else {
                holder.setText(R.id.tv_Price, "-");
            }

            // One timestamp feeds both views, the month-and-day helper and the hour-and-minute
            // helper from DateFormats; zero shows "-" in both.
            if (item.getCreateTime() != 0) {
                holder.setText(R.id.tv_EntryTime2, DateFormats.formatMonthDayMillis(item.getCreateTime()));
                holder.setText(R.id.tv_EntryTime, DateFormats.formatHourMinuteMillis(item.getCreateTime()));
            } else {
                holder.setText(R.id.tv_EntryTime2, "-");
                holder.setText(R.id.tv_EntryTime, "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
