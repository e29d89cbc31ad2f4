/*
 * One-shot timer task that posts a CurrencyColorRunnable to the UI thread, since views must only
 * be touched there.
 */
package com.fenlezo.androidapp.app.market.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.TimerTask;

class CurrencyRefreshTask extends TimerTask {
    final CurrencyAdapter adapter;
    final BaseViewHolder holder;

    CurrencyRefreshTask(final CurrencyAdapter adapter, final BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The cast in run requires the adapter's context to be an Activity.
     */
    @Override
    public void run() {
        ((Activity) this.adapter.context).runOnUiThread(new CurrencyColorRunnable(this));
    }
}
