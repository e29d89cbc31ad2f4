/*
 * Receives the tab name and int when ListenerHub.notifyTabSelected finds it registered.
 */
package app.callback;

public interface TabSelectCallback {
    void onTabSelected(String name, int id);
}
