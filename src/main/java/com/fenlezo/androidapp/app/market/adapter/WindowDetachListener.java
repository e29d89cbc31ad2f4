package com.fenlezo.androidapp.app.market.adapter;

import android.view.View;

/**
 * Runs its release when the list it is added to leaves the window, as it does when its screen
 * closes. The adapters use it to end their row timers; the next bind makes a new one.
 */
final class WindowDetachListener implements View.OnAttachStateChangeListener {
    private final Runnable release;

    WindowDetachListener(Runnable release) {
        this.release = release;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        release.run();
    }
}
