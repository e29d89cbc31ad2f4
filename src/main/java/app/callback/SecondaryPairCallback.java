/*
 * Receives the key and symbol forwarded by ListenerHub.notifySecondaryPair.
 */
package app.callback;

public interface SecondaryPairCallback {
    void onSecondaryPair(String requestKey, String symbol);
}
