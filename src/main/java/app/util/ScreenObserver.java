/*
 * Wraps one receiver registered in code that forwards screen on and off broadcasts to a single
 * listener. setListener both installs and removes it, so passing null is how a caller stops
 * observing and releases the registration on the context.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the screen goes on or off (the floating window's poller pauses while
 * the screen is off).
 */
public class ScreenObserver {
    private final Context context;
    private ScreenListener listener;
    private BroadcastReceiver receiver;

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();
    }

    public ScreenObserver(Context context) {
        this.context = context;
    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
        // Drops any earlier receiver first, so repeated calls never leave two registered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (listener == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    // Reads the listener field when the broadcast arrives, not a value captured at
                    // registration.
                    ScreenObserver.this.listener.onScreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    ScreenObserver.this.listener.onScreenOff();
                }
            }
        };
        // These two actions reach only receivers registered in code, not ones declared in the
        // manifest.
        context.registerReceiver(receiver, filter);
    }
}
