/*
 * Runs on the UI thread and sets the held row's price text back to the adapter's default color.
 */
package com.fenlezo.androidapp.app.market.adapter;

class CoinTickerUpdateRunnable implements Runnable {

    final CoinTickerRefreshTask task;

    CoinTickerUpdateRunnable(final CoinTickerRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.adapter.resetPriceColor(this.task.holder);
    }
}
