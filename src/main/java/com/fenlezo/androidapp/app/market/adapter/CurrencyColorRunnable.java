/*
 * Runs on the UI thread and returns the held row's price text to the adapter's default color.
 */
package com.fenlezo.androidapp.app.market.adapter;

class CurrencyColorRunnable implements Runnable {

    final CurrencyRefreshTask task;

    CurrencyColorRunnable(final CurrencyRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.adapter.resetPriceColor(this.task.holder);
    }
}
