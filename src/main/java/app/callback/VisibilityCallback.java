/*
 * Receives the visibility flag that ListenerHub.notifyVisibility forwards to its listener.
 */
package app.callback;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
