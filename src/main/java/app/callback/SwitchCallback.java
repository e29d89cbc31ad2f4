/*
 * Receives the boolean that ListenerHub.notifySwitch forwards to its listener.
 */
package app.callback;

public interface SwitchCallback {
    void onSwitchChanged(boolean isSwitch);
}
