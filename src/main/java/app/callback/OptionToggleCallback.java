/*
 * Receives the boolean that ListenerHub.notifyOptionToggle forwards to its listener.
 */
package app.callback;

public interface OptionToggleCallback {
    void onOptionToggle(boolean isOpen);
}
