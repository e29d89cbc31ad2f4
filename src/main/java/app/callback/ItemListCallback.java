/*
 * Receives a keyed string list, or a keyed index, from ListenerHub.
 */
package app.callback;

import java.util.List;

public interface ItemListCallback {
    void onItemList(String type, List<String> symbols);

    void onItemAt(String type, int indexOfLast);
}
