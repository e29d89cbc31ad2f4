/*
 * Receives the alert flag that ListenerHub.notifyAlert forwards to its single listener.
 */
package app.callback;

public interface AlertCallback {
    void onAlertChanged(Boolean isAlert);

}
