package backend;

import com.google.common.io.BaseEncoding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN server side (see BackendServer): the chart tab's REST data. "kline" and "v2/kline" take
 * symbol "<pair>#<channel>": channel "kline" gives the price candles of backend.Market as string rows
 * [openTimeSeconds, open, high, low, close, volume]; every indicator channel (fr_kline, oi_kline,
 * net_positions, ...) gives rows at the same times [time, a, b, c, d] made from the same candles
 * (net_positions: [time, value, "1" or "2"]). Intervals are the app's keys (m15, h1, d1, 1w) or
 * the server's (15m, 1h); a socket subscribe of an indicator channel gets the newest such row.
 * "api/futures/ticker" gives the ticker head of a pair from its coin's data, "api/futures/trades" its
 * trades, "futures/select/coins/tickers" the pairs of a keyword and ".../contract/ticker/collect/list"
 * the signed-in user's favourite pairs (toggled in SettingsEndpoints) as ticker rows.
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
        // the order-book heat map's history, signed in header "data" as "<unix seconds>,<TOTP code of those
        // seconds>" with the base32 secret of setting heatmap.totp (as the app); a wrong or stale code is refused
        b.route("liquidity-heatmap/api/liquidity/v2/heatmap", call -> {
            String[] token = String.valueOf(call.header("data")).split(",");
            long seconds = Long.parseLong(token[0]);
            if (token.length != 2 || Math.abs(System.currentTimeMillis() / 1000 - seconds) > 60 || !token[1].equals(totp(seconds))) {
                throw new BackendServer.Fail("401", "wrong TOTP code");
            }
            String end = call.param("endTime");
            return heatmap(b, call.param("symbol"), call.param("interval"), Integer.parseInt(call.param("limit")),
                    end == null || end.isEmpty() ? 0 : Long.parseLong(end) - 1);
        });
        // socket: a heatmap subscribe gets the newest row
        b.channel("heatmap", params -> heatmap(b, params.get("symbol").getAsString(), params.get("interval").getAsString(), 1, 0).get(0));
        b.route("api/futures/ticker", call -> Market.ticker(b, call.param("pair"), call.param("exName")));
        // pair search: the perpetuals (each exchange's that lists the coin) of the coins whose symbol holds "keyword"
        b.route("futures/select/coins/tickers", call -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").toUpperCase();
            JsonArray out = new JsonArray();
            for (JsonElement c : Market.coins(b)) {
                for (JsonElement e : Market.exchanges(b)) {
                    String symbol = c.getAsJsonObject().get("symbol").getAsString();
                    JsonObject pair = Market.pair(b, symbol, e.getAsJsonObject().get("exName").getAsString(), "USDT");
                    if (pair != null && symbol.contains(keyword)) {
                        out.add(pair);
                    }
                }
            }
            return out;
        });
        // recent trades of a pair ("pair" on "exName") around its coin's price, newest first
        b.route("api/futures/trades", call -> {
            JsonObject ticker = Market.ticker(b, call.param("pair"), call.param("exName"));
            JsonArray out = new JsonArray();
            long now = System.currentTimeMillis();
            for (int i = 0; ticker.has("price") && i < 10; i++) {
                double price = ticker.get("price").getAsDouble() * (1 + Math.sin(i) * 0.0005);
                double qty = (1 + i % 4) * 5000 / price;
                JsonObject t = ticker.deepCopy();
                t.addProperty("tradeId", "t" + (now - i * 1000));
                t.addProperty("quoteCurrency", "USDT");
                t.addProperty("price", price);
                t.addProperty("qty", qty);
                t.addProperty("volUsd", price * qty);
                t.addProperty("side", i % 3 == 0 ? 2 : 1);
                t.addProperty("type", 1);
                t.addProperty("turnoverNumber", 1);
                t.addProperty("createTime", now - i * 1000);
                t.addProperty("turnoverTime", now - i * 1000);
                out.add(t);
            }
            return out;
        });
        // the favourite pairs (stored ids "BASE:EXCHANGE:type:QUOTE") as ticker rows; coins marked without a pair are left out
        b.route("coin-community/api/user/contract/ticker/collect/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : b.store.list(call.requireUser(), "kline.favourites")) {
                JsonElement id = f.getAsJsonObject().getAsJsonObject("kLink").get("instrumentId");
                String[] parts = id == null ? new String[0] : (id.getAsString() + ":::").split(":");
                JsonObject pair = parts.length < 4 ? null : Market.pair(b, parts[0], parts[1], parts[3].isEmpty() ? "USDT" : parts[3]);
                if (pair != null) {
                    out.add(pair);
                }
            }
            return out;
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

    /** TOTP (RFC 6238: 30 s steps, HMAC-SHA1, 6 digits) of the given seconds with the secret of setting heatmap.totp. */
    static String totp(long seconds) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(BaseEncoding.base32().decode(System.getProperty("heatmap.totp", "YOUR_TOTP_SECRET")), "HmacSHA1"));
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(seconds / 30).array());
        return String.format("%06d", (ByteBuffer.wrap(h, h[19] & 15, 4).getInt() & 0x7fffffff) % 1_000_000);
    }

    /** Heat map rows [seconds, bids, asks] at the candle times; each side 5 levels [price, amount] 0.1% apart. */
    static JsonArray heatmap(BackendServer b, String symbol, String interval, int limit, long endTime) {
        JsonArray out = new JsonArray();
        for (double[] c : Market.candles(b, symbol, interval(interval), Math.min(limit, 500), endTime)) {
            JsonArray row = new JsonArray();
            row.add((long) c[0]);
            for (int side = -1; side <= 1; side += 2) {
                JsonArray levels = new JsonArray();
                for (int i = 1; i <= 5; i++) {
                    JsonArray level = new JsonArray();
                    level.add(Math.round((side < 0 ? c[3] : c[2]) * (1 + side * i * 0.001)));
                    level.add(Math.round(c[5] / i) / 10.0);
                    levels.add(level);
                }
                row.add(levels);
            }
            out.add(row);
        }
        return out;
    }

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
