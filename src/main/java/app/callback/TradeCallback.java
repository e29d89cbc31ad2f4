/*
 * Receives an argument-free refresh and a three-value trade action through ListenerHub's trade
 * slot.
 */
package app.callback;

public interface TradeCallback {
    void onTradeRefresh();

    void onTradeAction(String type, int position, String symbol);
}
