/*
 * Binds per-exchange tickers for one coin into item_kline_exchange rows: logo, signed percent
 * change, pair name, contract type label, price and exchange name. Each row's price is tinted by
 * its compare value. On every bind, a shared Timer schedules a task one second later that puts the
 * price back to its default color on the UI thread. convert creates the timer lazily, and a
 * listener registered when the adapter attaches to a RecyclerView cancels it and drops it.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.market.model.KlineCoinTickersModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ContractTypeNames;
import app.util.NumberFormatUtils;

public class KlineCoinTickersAdapter extends BaseQuickAdapter<KlineCoinTickersModel, BaseViewHolder> {
    /**
     * When true, the pair name is painted white after all other styling.
     */
    private boolean whiteName;
    private int defaultPriceColor;
    /**
     * The new* colors tint the percent change and the plain high and low colors tint the price;
     * themeMode 0 gives rises NewGreed and Greed, other modes swap each pair.
     */
    private int newHighColor;
    private int newLowColor;
    private int highColor;
    private int lowColor;
    Context context;
    /**
     * One timer shared by all rows; null until the first bind and again after the listener cancels
     * it.
     */
    private Timer refreshTimer;

    final void resetPriceColor(BaseViewHolder holder) {
        holder.setTextColorRes(R.id.tv_Price, defaultPriceColor);
    }

    public KlineCoinTickersAdapter(Context context, boolean whiteName) {
        super(R.layout.item_kline_exchange);
        this.context = context;
        this.whiteName = whiteName;

        if (MyApplication.isNightMode) {
            defaultPriceColor = R.color.fff;
        } else {
            defaultPriceColor = R.color.OOO;
        }

        if (MyApplication.themeMode == 0) {
            newHighColor = R.color.NewGreed;
            newLowColor = R.color.NewFear;
            highColor = R.color.Greed;
            lowColor = R.color.video_red;
        } else {
            newHighColor = R.color.NewFear;
            newLowColor = R.color.NewGreed;
            highColor = R.color.video_red;
            lowColor = R.color.Greed;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Clearing the field after cancel makes the next convert build a new Timer; scheduling on
        // a cancelled one would throw IllegalStateException.
        recyclerView.addOnAttachStateChangeListener(new WindowDetachListener(() -> {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }));
    }

    @Override
    protected void convert(BaseViewHolder holder, KlineCoinTickersModel item) {
        try {
            Picasso.with(context)
                    .load(TextUtils.isEmpty(item.getExchangeLogo()) ? null : item.getExchangeLogo())
                    .into((ImageView) holder.getView(R.id.iv_icon));

            if (item.getPriceChangePercent() > 0) {
                // Only positives get an explicit "+"; negatives keep the minus sign of the number
                // itself, and zero shows no sign in the default color.
                holder.setText(R.id.tv_Upanddown, "+" + item.getPriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, newHighColor);
            } else if (item.getPriceChangePercent() < 0) {
                holder.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, newLowColor);
            } else {
                holder.setText(R.id.tv_Upanddown, item.getPriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, defaultPriceColor);
            }
            // The pair name is the two assets joined with no separator, e.g. BTC and USDT give
            // BTCUSDT.
            holder.setText(R.id.tv_icon_name, item.getkLink().getBaseAsset() + item.getkLink().getQuoteAsset());
            holder.setText(R.id.tv_type, ContractTypeNames.contractTypeLabel(context, item.getkLink().getType() + ""));
            TextView priceView = holder.findView(R.id.tv_Price);
            // Prices under 0.0001, negatives included, get formatUpTo9 and an 11dip font; all
            // others get formatUpTo4 at 12dip. The size is set in both branches because views are
            // recycled.
            if (item.getPrice() < 0.0001) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo9(item.getPrice()));
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(item.getPrice()));
            }

            holder.setText(R.id.tv_amount, item.getExchangeName());

            // compare 1 paints the price in highColor, 2 in lowColor, and any other value resets
            // it at once.
            if (item.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_Price, highColor);
            } else if (item.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_Price, lowColor);
            } else {
                resetPriceColor(holder);
            }
            if (refreshTimer == null) {
                refreshTimer = new Timer();
            }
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
                }
            }, 1000);

            if (whiteName) {
                holder.setTextColorRes(R.id.tv_icon_name, R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
