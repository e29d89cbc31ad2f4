/*
 * Receives form submissions with three strings and a flag, plus enable toggles.
 */
package app.callback;

public interface FormCallback {
    void onFormSubmit(String exchange, String key, String sec, boolean isLocal);

    void onFormEnabled(boolean isEnable);
}
