/*
 * Receives the position that ListenerHub.notifyPageChanged forwards to its listener.
 */
package app.callback;

public interface PageCallback {
    void onPageChanged(int position);
}
