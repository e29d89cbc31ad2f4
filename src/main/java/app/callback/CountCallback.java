/*
 * Receives the int count forwarded by ListenerHub.notifyCount to its listener.
 */
package app.callback;

public interface CountCallback {
    void onCountChanged(int count);

}
