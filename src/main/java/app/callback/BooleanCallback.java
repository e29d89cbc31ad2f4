/*
 * Receives the boxed flag from ListenerHub.notifyBoolean, which can pass null.
 */
package app.callback;

public interface BooleanCallback {
    void onBooleanChanged(Boolean value);
}
