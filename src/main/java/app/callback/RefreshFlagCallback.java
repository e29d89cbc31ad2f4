/*
 * Receives the refresh flag from ListenerHub.notifyRefreshFlag, boxed from a primitive.
 */
package app.callback;

public interface RefreshFlagCallback {
    void onRefreshFlag(Boolean isRefresh);
}
