/*
 * Receives the boolean that ListenerHub.notifyToggle forwards to its listener.
 */
package app.callback;

public interface ToggleCallback {
    void onToggle(boolean isOpen);
}
