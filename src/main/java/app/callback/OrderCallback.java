/*
 * Receives a name, int and symbol from ListenerHub.notifyOrder.
 */
package app.callback;

public interface OrderCallback {
    void onOrder(String name, int type, String symbol);
}
