/*
 * Receives the key and symbol forwarded by ListenerHub.notifyPrimaryPair.
 */
package app.callback;

public interface PrimaryPairCallback {
    void onPrimaryPair(String requestKey, String symbol);
}
