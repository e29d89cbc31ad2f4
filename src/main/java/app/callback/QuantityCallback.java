/*
 * Receives a quantity string and position from ListenerHub.notifyQuantity.
 */
package app.callback;

public interface QuantityCallback {
    void onQuantityChanged(String quantity, int position);
}
