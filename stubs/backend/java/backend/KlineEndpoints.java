package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * STAND-IN server side (see BackendServer): the chart tab's REST data. "kline" and "v2/kline" take
 * symbol "<pair>#<channel>": channel "kline" gives the price candles of backend.Market as string rows
 * [openTimeSeconds, open, high, low, close, volume]; every indicator channel (fr_kline, oi_kline,
 * net_positions, ...) gives rows at the same times [time, a, b, c, d] made from the same candles
 * (net_positions: [time, value, "1" or "2"]). Intervals are the app's keys (m15, h1, d1, 1w) or
 * the server's (15m, 1h). "api/futures/ticker" gives the ticker head of a pair and
 * ".../contract/ticker/collect/list" the signed-in user's favourites (toggled in SettingsEndpoints).
 */
public class KlineEndpoints {
    public static void register(BackendServer b) {
        b.route("kline", call -> rows(b, call));
        b.route("v2/kline", call -> rows(b, call));
        b.route("api/futures/ticker", call -> {
            double price = Market.price(b, call.param("exName"));
            JsonObject t = new JsonObject();
            t.addProperty("price", price);
            t.addProperty("highPrice", price * 1.02);
            t.addProperty("lowPrice", price * 0.97);
            t.addProperty("openPrice", price * 0.99);
            t.addProperty("priceChangePercent", 1.01);
            t.addProperty("totalVolUsd", "1234567.89");
            t.addProperty("symbol", call.param("exName"));
            t.addProperty("exchangeName", call.param("pair"));
            return t;
        });
        b.route("coin-community/api/user/contract/ticker/collect/list", call -> {
            String user = call.user();
            return user == null ? new JsonArray() : b.store.list(user, "kline.favourites");
        });
    }

    /** App period keys (m15, h4, d1) in the server's form (15m, 4h, 1d). */
    static String interval(String key) {
        if (key != null && key.length() > 1 && Character.isLetter(key.charAt(0)) && Character.isDigit(key.charAt(1))) {
            return key.substring(1) + key.charAt(0);
        }
        return key;
    }

    static JsonArray rows(BackendServer b, Call call) {
        String symbol = call.param("symbol") == null ? "" : call.param("symbol");
        String channel = symbol.contains("#") ? symbol.substring(symbol.lastIndexOf('#') + 1) : "kline";
        int limit = call.param("limit") == null ? 500 : Integer.parseInt(call.param("limit"));
        String end = call.param("endTime");
        long endTime = end == null || end.isEmpty() ? 0 : Long.parseLong(end);
        // a page of older bars ends before the oldest bar the app has
        if (endTime > 0) {
            endTime -= 1;
        }
        double[][] candles = Market.candles(b, symbol, interval(call.param("interval")), Math.min(limit, 500), endTime);
        JsonArray out = new JsonArray();
        for (int i = 0; i < candles.length; i++) {
            double[] c = candles[i];
            JsonArray row = new JsonArray();
            row.add(String.valueOf((long) c[0]));
            if (channel.equals("kline")) {
                for (int k = 1; k < 6; k++) {
                    row.add(String.valueOf(c[k]));
                }
            } else if (channel.equals("net_positions")) {
                row.add(String.valueOf(c[4] - c[1]));
                row.add(i % 2 == 0 ? "1" : "2");
            } else {
                // values of the size of an indicator: open/high/low/close over 1000
                for (int k = 1; k < 5; k++) {
                    row.add(String.valueOf(c[k] / 1000));
                }
            }
            out.add(row);
        }
        return out;
    }

    private KlineEndpoints() {
    }
}
