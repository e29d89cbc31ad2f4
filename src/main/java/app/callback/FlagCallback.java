/*
 * Receives the boolean that ListenerHub.resetUserSettings sends before the settings reset.
 */
package app.callback;

public interface FlagCallback {
    void onFlagChanged(boolean enabled);
}
