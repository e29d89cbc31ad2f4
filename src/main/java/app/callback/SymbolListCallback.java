/*
 * Receives a key string and symbol list from ListenerHub.notifySymbolList.
 */
package app.callback;

import java.util.List;

public interface SymbolListCallback {
    void onSymbolList(String type, List<String> symbols);
}
