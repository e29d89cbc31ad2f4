/*
 * Receives the index that ListenerHub.jumpToIndex forwards to its listener.
 */
package app.callback;

public interface IndexJumpCallback {
    void onIndexChanged(int position);
}
