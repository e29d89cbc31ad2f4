/*
 * Receives the message string that ListenerHub.notifyNotice forwards to its listener.
 */
package app.callback;

public interface NoticeCallback {
    void onNotice(String msg);
}
