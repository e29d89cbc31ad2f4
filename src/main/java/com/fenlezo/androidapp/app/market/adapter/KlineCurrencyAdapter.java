/*
 * Binds AllMarketsModel entries into rows showing a symbol logo, 24h price change, price, 24h
 * open-interest change and open interest. A price is tinted by compare and reset to its default
 * color one second later. Here the Timer lives only while resets are pending: each bind adds one
 * to a counter, each finished task takes one off, and the task that brings it to zero cancels the
 * timer. The counter and the timer field are guarded by the adapter's own monitor, because tasks
 * finish on the timer thread while convert runs on the UI thread.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.AllMarketsModel;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.NumberAbbreviator;
import app.util.NumberFormatUtils;

public class KlineCurrencyAdapter extends BaseQuickAdapter<AllMarketsModel, BaseViewHolder> {
    private int defaultPriceColor;
    private int upColor;
    private int downColor;
    private int highColor;
    private int lowColor;
    private String unitLabel;
    Context context;
    private boolean whiteName;
    private Timer refreshTimer;
    /**
     * Number of tasks scheduled but not yet run; changed only together with refreshTimer, under
     * the adapter's lock.
     */
    private int pendingResets;

    /**
     * Called from each task on the timer thread. With three binds inside one second the count goes
     * 3, 2, 1, 0, and only the last task cancels the timer; Timer allows cancel from its own task,
     * and the next convert then creates a fresh one.
     */
    private synchronized void releaseTimerIfIdle() {
        if (--pendingResets == 0 && refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    final void resetPriceColor(BaseViewHolder holder) {
        holder.setTextColorRes(R.id.tv_Price, defaultPriceColor);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllMarketsModel item) {
        try {
            Picasso.with(context)
                    .load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo())
                    .into((ImageView) holder.getView(R.id.iv_icon));

            if (item.getH24PriceChangePercent() > 0) {
                holder.setText(R.id.tv_Upanddown, "+" + item.getH24PriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, upColor);
            } else {
                holder.setText(R.id.tv_Upanddown, item.getH24PriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, downColor);
            }
            holder.setText(R.id.tv_icon_name, item.getSymbol());

            // Prices below 0.0001 use formatUpTo9, e.g. 0.00005; all others use formatUpTo4.
            if (item.getPrice() < 0.0001) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo9(item.getPrice()));
            } else {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }

            // Zero counts as a fall here: no sign and downColor, as in the price-change view
            // above.
            if (item.getH24OiChangePercent() > 0) {
                holder.setText(R.id.tv_cc, "+" + NumberFormatUtils.formatUpTo1(item.getH24OiChangePercent()) + "%");
                holder.setTextColorRes(R.id.tv_cc, upColor);
            } else {
                holder.setText(R.id.tv_cc, NumberFormatUtils.formatUpTo1(item.getH24OiChangePercent()) + "%");
                holder.setTextColorRes(R.id.tv_cc, downColor);
            }

            // Built as unitLabel, a space, "$", then the abbreviated open interest.
            holder.setText(R.id.tv_amount, unitLabel + " $" + NumberAbbreviator.formatLocalized(item.getOpenInterest()));

            if (item.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_Price, highColor);
            } else if (item.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_Price, lowColor);
            } else {
                resetPriceColor(holder);
            }
            // Creating the timer, counting and scheduling happen under one lock, so
            // releaseTimerIfIdle cannot cancel the timer between the null check and schedule.
            synchronized (this) {
                if (refreshTimer == null) {
                    refreshTimer = new Timer();
                }
                pendingResets++;
                // restore the default price color one second after a highlight
                refreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resetPriceColor(holder);
                            }
                        });
                        // Runs right after the reset is posted, not after it has run on the UI
                        // thread.
                        releaseTimerIfIdle();
                    }
                }, 1000);
            }

            if (whiteName) {
                holder.setTextColorRes(R.id.tv_icon_name, R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected KlineCurrencyAdapter() {
        super(0);
    }
}
