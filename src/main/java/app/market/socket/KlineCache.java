package app.market.socket;

import java.util.ArrayList;
import java.util.List;

/**
 * The websocket subscriptions in force, shared by the chart screens and SocketClient: each screen
 * stores its subscribe texts here, and SocketClient sends them all again whenever it (re)connects.
 */
public class KlineCache {
    /** Candles, ticker, order book and trades of the chart's pair. */
    public static String klineMessage;
    public static String tickerMessage;
    public static String orderBookMessage;
    public static String futuresOrderMessage;
    /** Order-book heat map of the home heat-map page. */
    public static String heatmapMessage;
    /** Order book at the chosen price step. */
    public static String orderBookSubscription;
    /** Indicator subscriptions of the chart; cleared when the chart is reset. */
    public static List<String> subscribedKeys = new ArrayList<>();
    /** Per-exchange order and order-book subscriptions of the aggregated order book. */
    public static List<String> subscribeMessages = new ArrayList<>();
    /** The last unsubscribe text sent for a stale candle interval (not resent). */
    public static String lastMessage;
}
