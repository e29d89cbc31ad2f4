package app.callback;

/**
 * The ticker slot of ListenerHub (setTickerListener); AlertsActivity registers itself there.
 */
public interface TickerCallback {
}
