package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * STAND-IN server side (see BackendServer): the chart tab's REST data. "kline" and "v2/kline" take
 * symbol "<pair>#<channel>": channel "kline" gives the price candles of backend.Market as string rows
 * [openTimeSeconds, open, high, low, close, volume]; every indicator channel (fr_kline, oi_kline,
 * net_positions, ...) gives rows at the same times [time, a, b, c, d] made from the same candles
 * (net_positions: [time, value, "1" or "2"]). Intervals are the app's keys (m15, h1, d1, 1w) or
 * the server's (15m, 1h); a socket subscribe of an indicator channel gets the newest such row.
 * "api/futures/ticker" gives the ticker head of a pair and ".../contract/ticker/collect/list" the
 * signed-in user's favourites (toggled in SettingsEndpoints).
 */
public class KlineEndpoints {
    public static void register(BackendServer b) {
        b.route("kline", call -> rows(b, call));
        b.route("v2/kline", call -> rows(b, call));
        // socket: an indicator channel's subscribe is answered with the newest of its REST rows
        for (String channel : INDICATOR_CHANNELS) {
            b.channel(channel, params -> rows(b, params.has("symbol") ? params.get("symbol").getAsString() : "",
                    params.has("interval") ? params.get("interval").getAsString() : "1h", 1, 0).get(0));
        }
        // the heat map's second and third models (home page liquidation heat map) ask these; same shape as v2 / aggregate
        b.route("index/v5/liqHeatMap", call -> b.data("kline/index/v2/liqHeatMap.json"));
        b.route("index/v3/aggregate/liqHeatMap", call -> b.data("kline/index/aggregate/liqHeatMap.json"));
        b.route("index/v4/aggregate/liqHeatMap", call -> b.data("kline/index/aggregate/liqHeatMap.json"));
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

    /** The chart's indicator channels (KlineFragment.onMessage), rows [time, a, b, c, d] as in REST. */
    static final String[] INDICATOR_CHANNELS = {"buy_sell_qty_kline", "fr_kline", "avg_fr_kline", "pfr_kline",
            "aggregated_liq_kline", "aggregated_buy_sell_coin", "aggregated_spot_buy_sell_coin", "aggregated_buy_sell_usd",
            "aggregated_spot_buy_sell_usd", "vol_compare", "top_position_kline", "top_account_kline",
            "global_account_kline", "fear_greed_kline", "oi_kline", "oi_um_kline", "oi_cm_kline", "buy_sell_number_kline",
            "net_positions", "liq_kline", "aggregated_oi_kline", "aggregated_ls_kline", "hundredth_depth",
            "aggregated_spot_hundredth_depth", "aggregated_contract_hundredth_depth"};

    static JsonArray rows(BackendServer b, Call call) {
        String symbol = call.param("symbol") == null ? "" : call.param("symbol");
        int limit = call.param("limit") == null ? 500 : Integer.parseInt(call.param("limit"));
        String end = call.param("endTime");
        long endTime = end == null || end.isEmpty() ? 0 : Long.parseLong(end);
        // a page of older bars ends before the oldest bar the app has
        if (endTime > 0) {
            endTime -= 1;
        }
        return rows(b, symbol, call.param("interval"), limit, endTime);
    }

    static JsonArray rows(BackendServer b, String symbol, String interval, int limit, long endTime) {
        String channel = symbol.contains("#") ? symbol.substring(symbol.lastIndexOf('#') + 1) : "kline";
        double[][] candles = Market.candles(b, symbol, interval(interval), Math.min(limit, 500), endTime);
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
