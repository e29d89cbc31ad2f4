/*
 * Receives the confirmation flag that ListenerHub.notifyConfirm boxes and forwards.
 */
package app.callback;

public interface ConfirmCallback {
    void onConfirm(Boolean isConfirmed);

}
