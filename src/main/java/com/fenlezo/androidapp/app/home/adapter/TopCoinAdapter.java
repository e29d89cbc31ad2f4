/*
 * Binds MarketsModel.DataBean rows into item_top_coin: symbol, a price formatted in four magnitude
 * tiers, and a logo. The price briefly takes a rise or fall colour from getCompare, and a shared
 * Timer resets it to the plain colour one second later. The rise/fall pair and the plain colour
 * are read from MyApplication once, in the constructor. The Timer is created lazily on the first
 * bind and cancelled when the adapter leaves its RecyclerView.
 */
package com.fenlezo.androidapp.app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlezo.androidapp.app.home.model.MarketsModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.squareup.picasso.Picasso;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.NumberFormatUtils;

public class TopCoinAdapter extends BaseQuickAdapter<MarketsModel.DataBean, BaseViewHolder> {

    /**
     * Overwritten on each bind with the row's own context. It is used by the delayed UI-thread
     * cast and by Picasso.
     */
    private Context context;
    private int upColorRes;
    private int downColorRes;

    private Timer timer;
    /**
     * Captured once from isNightMode in the constructor. A later mode change is seen only by a new
     * adapter.
     */
    private boolean highlighted;

    @Override
    protected void convert(BaseViewHolder helper, MarketsModel.DataBean item) {
        try {
            context = helper.itemView.getContext();
            helper.setText(R.id.tv_name, item.getSymbol());
            // compare 1 uses the up colour and 2 uses the down colour. Any other value leaves the
            // current colour until the timer resets it.
            if (item.getCompare() == 1) {
                helper.setTextColorRes(R.id.tv_count, upColorRes);
            } else if (item.getCompare() == 2) {
                helper.setTextColorRes(R.id.tv_count, downColorRes);
            }

            // One Timer serves every row. Each bind schedules a one-shot task that, after 1000 ms,
            // recolours this row's tv_count on the UI thread with the plain text colour (white in
            // night mode, black by day). context must be an Activity for the cast.
            if (timer == null) timer = new Timer();
            // The task holds this helper. If the holder is rebound to another item within the
            // second, the reset still applies to that holder.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (highlighted) {
                                helper.setTextColorRes(R.id.tv_count, R.color.fff);
                            } else {
                                helper.setTextColorRes(R.id.tv_count, R.color.OOO);
                            }
                        }
                    });
                }
            }, 1000);

            // Tiers: 1000 and above goes to toIntegerString, [10, 1000) goes to formatUpTo2, below
            // 0.0001 goes to formatUpTo9, and everything in [0.0001, 10) goes to formatUpTo4. For
            // example, 0.5 falls through to formatUpTo4.
            if (item.getPrice() >= 1000) {
                helper.setText(R.id.tv_count, "$" + NumberFormatUtils.toIntegerString(item.getPrice()));
            } else if (item.getPrice() >= 10 && item.getPrice() < 1000) {
                helper.setText(R.id.tv_count, "$" + NumberFormatUtils.formatUpTo2(item.getPrice()));
            } else if (item.getPrice() < 0.0001) {
                helper.setText(R.id.tv_count, "$" + NumberFormatUtils.formatUpTo9(item.getPrice()));
            } else {
                helper.setText(R.id.tv_count, "$" + NumberFormatUtils.formatUpTo4(item.getPrice()));
            }

            // An empty or null logo URL clears the icon.
            Picasso.with(context).load(TextUtils.isEmpty(item.getSymbolLogo()) ? null : item.getSymbolLogo()).into((ImageView) helper.getView(R.id.iv_icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected, so only subclasses or classes in this package can create the adapter.
     */
    protected TopCoinAdapter() {
        super(R.layout.item_top_coin);
        highlighted = MyApplication.isNightMode;
        // themeMode 0 flashes a rise green and a fall red. Other modes swap them.
        if (MyApplication.themeMode == 0) {
            upColorRes = R.color.Greed;
            downColorRes = R.color.video_red;
        } else {
            upColorRes = R.color.video_red;
            downColorRes = R.color.Greed;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling drops any pending colour resets. A cancelled Timer cannot schedule again, so
        // the field is nulled to let the next convert create a fresh one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
