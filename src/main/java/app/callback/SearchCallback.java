/*
 * Receives the keyword that ListenerHub.notifySearch forwards to its listener.
 */
package app.callback;

public interface SearchCallback {
    void onSearch(String keyword);
}
