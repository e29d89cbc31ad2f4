/*
 * Timer task that hops from the Timer thread to the UI thread, where a CoinTickerUpdateRunnable
 * resets the bound row's price color.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.TimerTask;

class CoinTickerRefreshTask extends TimerTask {
    final CoinTickersAdapter adapter;
    final BaseViewHolder holder;

    CoinTickerRefreshTask(final CoinTickersAdapter adapter, final BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Needs the adapter's context to be an Activity for the cast.
     */
    @Override
    public void run() {
        ((Activity) this.adapter.context).runOnUiThread(new CoinTickerUpdateRunnable(this));
    }
}
