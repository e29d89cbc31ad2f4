/*
 * Keeps one lazily created shared instance and a list of PositionListener callbacks.
 * notifyPositionChanged passes a position to each listener in list order.
 */
package com.fenlezo.androidapp.view;

import java.util.ArrayList;
import java.util.List;

public class PositionBroadcaster {
    public static PositionBroadcaster instance;
    private List<PositionListener> listeners = new ArrayList<>();

    private PositionBroadcaster() {
    }

    public static PositionBroadcaster getInstance() {
        if (instance == null) {
            instance = new PositionBroadcaster();
        }
        return instance;
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }

    public void notifyPositionChanged(int position) {
        // Listeners run on the thread that calls this method.
        for (PositionListener listener : listeners) {
            listener.onPositionChanged(position);
        }
    }
}
