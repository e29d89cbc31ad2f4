/*
 * Receives the expanded flag forwarded by ListenerHub.notifyExpand to its listener.
 */
package app.callback;

public interface ExpandCallback {
    void onExpand(boolean isOpen);
}
