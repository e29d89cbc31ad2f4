package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * STAND-IN server side (see BackendServer): shared market data for the routes and the socket:
 * the coins and exchanges of data/common, and candles made from a coin's price, the same for the
 * same symbol, interval and time.
 */
public class Market {
    public static JsonArray coins(BackendServer b) {
        return b.data("common/coins.json").getAsJsonArray();
    }

    public static JsonArray exchanges(BackendServer b) {
        return b.data("common/exchanges.json").getAsJsonArray();
    }

    /** The data/common coin whose symbol the given pair names (e.g. "Binance_BTCUSDT" -> BTC), else the first. */
    public static double price(BackendServer b, String pair) {
        JsonArray coins = coins(b);
        String upper = pair == null ? "" : pair.toUpperCase();
        for (JsonElement c : coins) {
            if (upper.contains(c.getAsJsonObject().get("symbol").getAsString())) {
                return c.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return coins.get(0).getAsJsonObject().get("price").getAsDouble();
    }

    /** Seconds of an interval such as "1m", "15m", "1h", "4h", "1d", "1w" (default 1h). */
    public static long seconds(String interval) {
        if (interval == null || interval.length() < 2) {
            return 3600;
        }
        long n;
        try {
            n = Long.parseLong(interval.substring(0, interval.length() - 1));
        } catch (NumberFormatException e) {
            return 3600;
        }
        switch (Character.toLowerCase(interval.charAt(interval.length() - 1))) {
            case 'm': return n * 60;
            case 'h': return n * 3600;
            case 'd': return n * 86400;
            case 'w': return n * 604800;
            default: return 3600;
        }
    }

    /** One candle [openTimeSeconds, open, high, low, close, volume] of the interval starting at time. */
    public static double[] candle(double price, long step, long time) {
        double wave = Math.sin(time / (double) step / 7.0) * 0.03 + Math.sin(time / (double) step / 2.3) * 0.01;
        double open = price * (1 + wave);
        double close = price * (1 + wave + Math.cos(time / (double) step) * 0.004);
        double high = Math.max(open, close) * 1.003;
        double low = Math.min(open, close) * 0.997;
        double volume = 1000 + Math.abs(Math.sin(time / (double) step)) * 5000;
        return new double[]{time, open, high, low, close, volume};
    }

    /** The last count candles up to now (or up to endTime seconds when > 0), oldest first. */
    public static double[][] candles(BackendServer b, String pair, String interval, int count, long endTime) {
        long step = seconds(interval);
        long end = (endTime > 0 ? endTime : System.currentTimeMillis() / 1000) / step * step;
        double price = price(b, pair);
        double[][] rows = new double[count][];
        for (int i = 0; i < count; i++) {
            rows[i] = candle(price, step, end - (long) (count - 1 - i) * step);
        }
        return rows;
    }
}
