package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * STAND-IN server side (see BackendServer): shared market data for the routes and the socket:
 * the coins and exchanges of data/common, and one course of each coin in time (at) that its candles
 * of every interval, its ticker, books and trades read.
 */
public class Market {
    public static JsonArray coins(BackendServer b) {
        return b.data("common/coins.json").getAsJsonArray();
    }

    public static JsonArray exchanges(BackendServer b) {
        return b.data("common/exchanges.json").getAsJsonArray();
    }

    /** The data/common coin whose symbol the given pair names (e.g. "Binance_BTCUSDT" -> BTC), else null. */
    public static JsonObject coin(BackendServer b, String pair) {
        String upper = pair == null ? "" : pair.toUpperCase();
        for (JsonElement c : coins(b)) {
            if (upper.contains(c.getAsJsonObject().get("symbol").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of the coin the pair names, else of the first coin. */
    public static double price(BackendServer b, String pair) {
        JsonObject coin = coin(b, pair);
        return (coin != null ? coin : coins(b).get(0).getAsJsonObject()).get("price").getAsDouble();
    }

    /** Whether the exchange of data/common (its "coins") lists a perpetual of the coin. */
    public static boolean lists(JsonObject exchange, String symbol) {
        return exchange.getAsJsonArray("coins").contains(new JsonPrimitive(symbol));
    }

    /** Whether the exchange lists any perpetual (a spot exchange's "coins" is empty). */
    public static boolean perpetuals(JsonObject exchange) {
        return exchange.getAsJsonArray("coins").size() > 0;
    }

    /** The 24h ticker of the coin a pair names (exchangeName as given), from its coin data and course; empty for no coin. */
    public static JsonObject ticker(BackendServer b, String pair, String exName) {
        JsonObject coin = coin(b, pair);
        JsonObject t = new JsonObject();
        if (coin == null) {
            return t;
        }
        // the coin's course now and a day back
        double price = now(b, pair);
        double open = rounded(price, at(coin, System.currentTimeMillis() / 1000.0 - 86400));
        t.addProperty("symbol", coin.get("symbol").getAsString());
        t.addProperty("originalSymbol", pair);
        t.addProperty("exchangeName", exName);
        t.addProperty("price", price);
        t.addProperty("openPrice", open);
        // the 24h high and low of the coin's own course: its 15-minute candles (the chart's default period) and price
        double high = price;
        double low = price;
        for (double[] c : candles(b, pair, "15m", 96, 0)) {
            high = Math.max(high, c[2]);
            low = Math.min(low, c[3]);
        }
        t.addProperty("highPrice", high);
        t.addProperty("lowPrice", low);
        t.addProperty("priceChange", price - open);
        t.add("priceChangePercent", coin.get("priceChangePercent"));
        t.addProperty("totalVolUsd", String.format(java.util.Locale.ROOT, "%.2f", coin.get("volUsd").getAsDouble()));
        return t;
    }

    /**
     * The ticker row of a perpetual pair (base quoted in quote on an exchange of data/common) as the
     * pair lists read it, volume and open interest by the exchange's share; null when the exchange
     * does not list the coin.
     */
    public static JsonObject pair(BackendServer b, String base, String ex, String quote) {
        JsonObject coin = null;
        for (JsonElement c : coins(b)) {
            if (c.getAsJsonObject().get("symbol").getAsString().equalsIgnoreCase(base)) {
                coin = c.getAsJsonObject();
            }
        }
        JsonObject exchange = null;
        for (JsonElement e : exchanges(b)) {
            if (e.getAsJsonObject().get("exName").getAsString().equalsIgnoreCase(ex)) {
                exchange = e.getAsJsonObject();
            }
        }
        if (coin == null || exchange == null || !lists(exchange, coin.get("symbol").getAsString())) {
            return null;
        }
        String symbol = coin.get("symbol").getAsString();
        double price = coin.get("price").getAsDouble();
        double share = exchange.get("share").getAsDouble();
        ex = exchange.get("exName").getAsString();
        JsonObject link = new JsonObject();
        link.addProperty("instrumentId", symbol + quote);
        link.addProperty("name", symbol + quote);
        link.addProperty("exName", ex);
        link.addProperty("baseAsset", symbol);
        link.addProperty("quoteAsset", quote);
        link.addProperty("contractValCurrency", quote);
        link.addProperty("contractType", "PERPETUAL");
        link.addProperty("type", 1);
        JsonObject t = new JsonObject();
        t.addProperty("symbol", symbol);
        t.addProperty("originalSymbol", symbol + quote);
        t.addProperty("name", symbol);
        t.addProperty("exchangeName", ex);
        t.addProperty("exchangeLogo", MarketEndpoints.logo(ex));
        t.addProperty("quoteCurrency", quote);
        t.addProperty("price", price);
        t.add("priceChangePercent", coin.get("priceChangePercent"));
        t.add("fundingRate", coin.get("fundingRate"));
        t.addProperty("openInterest", coin.get("openInterest").getAsDouble() * share);
        // the same open interest in coins (the new-alert form prefills it)
        t.addProperty("openInterestAmount", Math.round(coin.get("openInterest").getAsDouble() * share / price * 100) / 100.0);
        t.addProperty("volUsd", coin.get("volUsd").getAsDouble() * share);
        t.addProperty("type", 1);
        JsonArray ticks = new JsonArray();
        ticks.add(price > 100 ? "0.1" : "0.001");
        ticks.add(price > 100 ? "1" : "0.01");
        t.add("ticks", ticks);
        t.add("kLink", link);
        return t;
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

    /**
     * The coin's course at a moment (unix seconds): its waves (a phase and swing from its figures) set so
     * that now it stands at its price but for its shortest wave (so it swings a little with the clock), and
     * a day back where its 24h change puts it; in between the rest of the difference runs evenly, before
     * that the waves go on from the day-back level.
     */
    public static double at(JsonObject coin, double seconds) {
        return at(coin, seconds, System.currentTimeMillis() / 1000.0);
    }

    /** The course at a moment as it stood by the clock at now: at(coin, t, t) is the course shown at t. */
    static double at(JsonObject coin, double seconds, double now) {
        double back = Math.max(0, Math.min(1, (now - seconds) / 86400));
        double log = waves(coin, seconds, 0) - (1 - back) * waves(coin, now, 1)
                - back * (Math.log(1 + coin.get("priceChangePercent").getAsDouble() / 100) + waves(coin, now - 86400, 0));
        return coin.get("price").getAsDouble() * Math.exp(log);
    }

    /**
     * The sum of the coin's waves from the first'th shortest on at a moment: ten waves of ten minutes up to
     * about two and a half years, each 3.7 times longer and 1.75 times higher than the last.
     */
    static double waves(JsonObject coin, double seconds, int first) {
        double change = coin.get("priceChangePercent").getAsDouble();
        double phase = change * 1.7 + Math.log(coin.get("volUsd").getAsDouble());
        double sum = 0;
        for (int k = first; k < 10; k++) {
            sum += (0.02 + Math.abs(change) / 200) / 50 * Math.pow(1.75, k) * Math.sin(2 * Math.PI * seconds / (600 * Math.pow(3.7, k)) + phase * (k + 1));
        }
        return sum;
    }

    /** The course of the coin the pair names (else of the first coin) at a moment. */
    public static double at(BackendServer b, String pair, double seconds) {
        JsonObject coin = coin(b, pair);
        return at(coin != null ? coin : coins(b).get(0).getAsJsonObject(), seconds);
    }

    /** The course of the coin the pair names (else of the first coin) now, rounded as candles are. */
    public static double now(BackendServer b, String pair) {
        return rounded(price(b, pair), at(b, pair, System.currentTimeMillis() / 1000.0));
    }

    /** A value of a coin of the given price to six significant digits of the price, two decimals at least. */
    static double rounded(double price, double v) {
        double scale = Math.pow(10, Math.max(2, 5 - (int) Math.floor(Math.log10(price))));
        return Math.round(v * scale) / scale;
    }

    /**
     * One candle [openTimeSeconds, open, high, low, close, volume] of the interval starting at time on
     * the coin's course (at): open at its start, close at its end (now for the open candle), high and low
     * of the course sampled over it, and its 24h volume shared over the interval (in coins), rounded as sent.
     */
    public static double[] candle(JsonObject coin, long step, long time) {
        double price = coin.get("price").getAsDouble();
        double phase = coin.get("priceChangePercent").getAsDouble() * 1.7 + Math.log(coin.get("volUsd").getAsDouble());
        double t = time / (double) step;
        double end = Math.min(time + step, System.currentTimeMillis() / 1000.0);
        double open = at(coin, time);
        double close = at(coin, end);
        double high = Math.max(open, close);
        double low = Math.min(open, close);
        for (int i = 1; i < 12 && time + i * step / 12.0 < end; i++) {
            double v = at(coin, time + i * step / 12.0);
            high = Math.max(high, v);
            low = Math.min(low, v);
        }
        double volume = coin.get("volUsd").getAsDouble() / price * step / 86400 * (0.5 + Math.abs(Math.sin(t + phase)));
        // volume two decimals
        return new double[]{time, rounded(price, open), rounded(price, high), rounded(price, low), rounded(price, close), Math.round(volume * 100) / 100.0};
    }

    /** The last count candles up to now (or up to endTime seconds when > 0), oldest first. */
    public static double[][] candles(BackendServer b, String pair, String interval, int count, long endTime) {
        long step = seconds(interval);
        long end = (endTime > 0 ? endTime : System.currentTimeMillis() / 1000) / step * step;
        JsonObject coin = coin(b, pair);
        coin = coin != null ? coin : coins(b).get(0).getAsJsonObject();
        double[][] rows = new double[count][];
        for (int i = 0; i < count; i++) {
            rows[i] = candle(coin, step, end - (long) (count - 1 - i) * step);
        }
        return rows;
    }
}
