/*
 * Declares onMessage, a listener method that receives one string argument.
 */
package app.callback;

public interface MessageCallback {
    void onMessage(String symbol);
}
