/*
 * Receives the string that ListenerHub.notifyTitle forwards to its listener.
 */
package app.callback;

public interface TitleCallback {
    void onTitleChanged(String type);
}
