/*
 * Receives an interval string and position from ListenerHub.notifyIntervalChanged.
 */
package app.callback;

public interface IntervalCallback {
    void onIntervalChanged(String interval, int position);
}
