/*
 * Receives the item id and position when ListenerHub.notifyItemSelected finds it registered.
 */
package app.callback;

public interface ItemSelectCallback {
    void onItemSelected(String id, int position);
}
