/*
 * Receives a period string and position from ListenerHub.notifyPeriodChanged.
 */
package app.callback;

public interface PeriodCallback {
    void onPeriodChanged(String period, int position);
}
