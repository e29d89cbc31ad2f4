/*
 * Receives a symbol and its price string from ListenerHub.notifyPairUpdate.
 */
package app.callback;

public interface PairUpdateCallback {
    void onPairUpdated(String symbol, String pairPrice);
}
