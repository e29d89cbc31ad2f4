/*
 * Receives the keyword from ListenerHub.notifyQuery while registered in the query slot.
 */
package app.callback;

public interface QueryCallback {
    void onQuery(String keyword);
}
