/*
 * Receives a key, symbol and position from ListenerHub.notifyScopedRequest.
 */
package app.callback;

public interface ScopedRequestCallback {
    void onScopedRequest(String type, String symbol, int position);
}
