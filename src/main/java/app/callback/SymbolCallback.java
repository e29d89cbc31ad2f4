/*
 * Receives the symbol string that ListenerHub.notifySymbol forwards to its listener.
 */
package app.callback;

public interface SymbolCallback {
    void onSymbolSelected(String symbol);
}
