/*
 * Receives the two strings that ListenerHub.notifyPairValue forwards, in order.
 */
package app.callback;

public interface PairCallback {
    void onPairValue(String first, String second);
}
