/*
 * Receives the candle visibility flag forwarded by ListenerHub.notifyCandleVisibility.
 */
package app.callback;

public interface CandleVisibilityCallback {
    void onCandleVisibility(boolean visible);
}
