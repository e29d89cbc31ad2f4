/*
 * Binds KlineCoinTickersModel rows: exchange logo, pair name, contract type, price, signed change
 * percent and exchange name. A compare flag of 1 or 2 paints the price in a flash color, and each
 * completed bind schedules a CoinTickerRefreshTask on one shared Timer that resets the price to
 * the default color a second later through CoinTickerUpdateRunnable. The Timer is cancelled when
 * the adapter detaches and is recreated on the next bind.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

import app.util.ContractTypeNames;
import app.util.NumberFormatUtils;

public class CoinTickersAdapter extends BaseQuickAdapter<KlineCoinTickersModel, BaseViewHolder> {

    /**
     * Package-visible so CoinTickerRefreshTask can cast it to an Activity; it must be one.
     */
    Context context;
    private int defaultTextColor;
    private Timer timer;
    private int upColor;
    private int downColor;
    private int flashUpColor;
    private int flashDownColor;
    /**
     * Hands cancelTimer to a listener that is registered on the RecyclerView's attach-state
     * changes while the adapter is attached.
     */
    private final View.OnAttachStateChangeListener windowListener = new WindowDetachListener(this::cancelTimer);


    public CoinTickersAdapter(Context context, boolean flag) {
        super(R.layout.item_exchange_delet);
        this.context = context;
        if (MyApplication.isNightMode) {
            defaultTextColor = R.color.fff;
        } else {
            defaultTextColor = R.color.OOO;
        }
        // With themeMode 0 rises use market_rise and Greed for the flash; any other mode swaps the
        // rise and fall ids.
        if(MyApplication.themeMode == 0) {
            upColor = R.color.market_rise;
            downColor = R.color.market_fall;
            flashUpColor = R.color.Greed;
            flashDownColor = R.color.video_red;
        } else {
            upColor = R.color.market_fall;
            downColor = R.color.market_rise;
            flashUpColor = R.color.video_red;
            flashDownColor = R.color.Greed;
        }

    }

    /**
     * 更新颜色
     */
    final void resetPriceColor(BaseViewHolder holder) {
        holder.setTextColorRes(R.id.tv_Price, defaultTextColor);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        // Stops pending resets and clears the field so a later attach and bind starts a fresh
        // Timer; a cancelled Timer cannot take new tasks.
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, KlineCoinTickersModel klineCoinTickersModel) {
        try {
            Picasso.with(context).load(TextUtils.isEmpty(klineCoinTickersModel.getExchangeLogo()) ? null : klineCoinTickersModel.getExchangeLogo()).into((ImageView) holder.getView(R.id.iv_icon));
            // Only strictly positive changes get a plus sign and upColor; zero falls into the else
            // branch and shows without a sign in downColor.
            if (klineCoinTickersModel.getPriceChangePercent() > 0) {
                holder.setText(R.id.tv_Upanddown, "+" + klineCoinTickersModel.getPriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, upColor);
            } else{
                holder.setText(R.id.tv_Upanddown, klineCoinTickersModel.getPriceChangePercent() + "%");
                holder.setTextColorRes(R.id.tv_Upanddown, downColor);
            }
            holder.setText(R.id.tv_icon_name, klineCoinTickersModel.getKLink().getBaseAsset() + klineCoinTickersModel.getKLink().getQuoteAsset());
            holder.setText(R.id.tv_type, ContractTypeNames.contractTypeLabel(context, "" + klineCoinTickersModel.getKLink().getType()));
            TextView priceTextView = holder.findView(R.id.tv_Price);
            // Prices below 0.0001 get up to nine decimals at 11dip and the rest up to four
            // decimals at 12dip; e.g. 0.00005 takes the nine-decimal branch, 0.5 the four-decimal
            // one.
            if (klineCoinTickersModel.getPrice() < 0.0001) {
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo9(klineCoinTickersModel.getPrice()));
                priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                priceTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                holder.setText(R.id.tv_Price, NumberFormatUtils.formatUpTo4(klineCoinTickersModel.getPrice()));
            }
            holder.setText(R.id.tv_amount, klineCoinTickersModel.getExchangeName());
            if (klineCoinTickersModel.getCompare() == 1) {
                holder.setTextColorRes(R.id.tv_Price, flashUpColor);
            } else if (klineCoinTickersModel.getCompare() == 2) {
                holder.setTextColorRes(R.id.tv_Price, flashDownColor);
            } else {
                resetPriceColor(holder);
            }


            // One Timer is shared by every row and created on the first bind after it was cancelled.
            if (timer == null) {
                timer = new Timer();
            }
            // Runs once after 1000 ms; the task keeps this holder, so the reset lands on whatever
            // row the holder shows when it fires.
            timer.schedule(new CoinTickerRefreshTask(this, holder), 1000);
            holder.setTextColorRes(R.id.tv_icon_name, defaultTextColor);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
