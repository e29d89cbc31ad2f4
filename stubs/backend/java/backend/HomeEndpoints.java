package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN server side (see BackendServer): the home indicator data that follows the request's
 * selectors. The data files under data/home hold BTC (all coins where a file says so); another
 * coin's figures are the file's scaled by that coin's share in data/common (open interest, price)
 * or in the file's own coin list (liquidations), a period's by its hours; long/short rates, the
 * long/short kline and the funding chart are made from the coin's data/common figures. A coin or
 * exchange with no data gets an empty answer.
 */
public class HomeEndpoints {
    /** Hours of the timeType codes the app sends (1=4h, 2=1h, 3=5min, 4=12h, 5=24h, 7=2h, 8=6h, 10=15min, 11=30min). */
    static final double[] TIME_TYPE_HOURS = {24, 4, 1, 5 / 60.0, 12, 24, 24, 2, 6, 24, 0.25, 0.5};

    public static void register(BackendServer b) {
        b.route("api/openInterest/statistics", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            return coin == null ? new JsonObject() : scale(b.data("home/api/openInterest/statistics.json"),
                    ratio(b, coin, "openInterest"), ratio(b, coin, "price"), coin);
        });
        // gainers ("gains") have a rising open interest, largest first; losers ("loser") a falling one
        b.route("openInterest/change", call -> {
            boolean gains = "gains".equals(call.param("gains"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : b.data("home/openInterest/change.json").getAsJsonArray()) {
                if (r.getAsJsonObject().get("oiChangePercent").getAsDouble() > 0 == gains) {
                    rows.add(r.getAsJsonObject());
                }
            }
            rows.sort((x, y) -> (gains ? -1 : 1) * Double.compare(x.get("oiChangePercent").getAsDouble(), y.get("oiChangePercent").getAsDouble()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        // orders of a coin ("" all) on an exchange ("" all) of at least volUsd, newest first, paged
        b.route("futures/liquidation/order", call -> {
            String symbol = call.param("symbol") == null ? "" : call.param("symbol").toUpperCase(Locale.ROOT);
            String ex = call.param("exName") == null ? "" : call.param("exName");
            double min = call.param("volUsd") == null ? 0 : Double.parseDouble(call.param("volUsd"));
            JsonArray list = new JsonArray();
            for (JsonElement o : b.data("home/futures/liquidation/order.json").getAsJsonObject().getAsJsonArray("list")) {
                JsonObject row = o.getAsJsonObject();
                if (row.get("symbol").getAsString().startsWith(symbol) && (ex.isEmpty() || ex.equalsIgnoreCase(row.get("exchangeName").getAsString()))
                        && row.get("volUsd").getAsDouble() >= min) {
                    list.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", BackendServer.page(list, call));
            return out;
        });
        // all coins by timeType (the coin and exchange lists over that period), or one coin (symbol)
        b.route("futures/liquidation/info", call -> {
            JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
            if (call.param("symbol") == null) {
                JsonObject out = all.deepCopy();
                double share = hours(call.param("timeType")) / 24;
                out.add("coin", scale(all.get("coin"), share, 1, null));
                out.add("ex", scale(all.get("ex"), share, 1, null));
                return out;
            }
            JsonObject coin = liquidationCoin(b, all, call.param("symbol"));
            if (coin == null) {
                return new JsonObject();
            }
            double share = liquidationShare(all, coin);
            JsonObject out = new JsonObject();
            out.add("info", scale(all.get("info"), share, ratio(b, coin, "price"), coin));
            out.getAsJsonObject("info").addProperty("symbol", coin.get("symbol").getAsString());
            out.add("ex", scale(all.get("ex"), share, ratio(b, coin, "price"), coin));
            return out;
        });
        // per exchange over time h1/h4/h12/h24, of one coin or ("") of all
        b.route("futures/liquidation/ex/info", call -> {
            JsonElement rows = b.data("home/futures/liquidation/ex/info.json");
            double period = hours(call.param("time")) / 24;
            if (call.param("symbol") == null || call.param("symbol").isEmpty()) {
                return scale(rows, period, 1, null);
            }
            JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
            JsonObject coin = liquidationCoin(b, all, call.param("symbol"));
            return coin == null ? new JsonArray() : scale(rows, period * liquidationShare(all, coin), ratio(b, coin, "price"), coin);
        });
        // the long/short ratio kline of one exchange and pair: limit rows of the interval, ending now
        b.route("tradingData/kline", call -> {
            JsonObject coin = Market.coin(b, call.param("pair"));
            int ex = exchange(b, call.param("exName"));
            JsonArray out = new JsonArray();
            if (coin == null || ex < 0) {
                return out;
            }
            long step = Market.seconds(call.param("interval")) * 1000;
            int limit = call.param("limit") == null ? 24 : Integer.parseInt(call.param("limit"));
            long end = System.currentTimeMillis() / step * step;
            for (int i = limit - 1; i >= 0; i--) {
                long t = end - i * step;
                double longRatio = round(longRate(coin, 24) + 3 * Math.sin(t / (double) step / 3 + ex));
                JsonObject row = new JsonObject();
                row.addProperty("symbol", coin.get("symbol").getAsString());
                row.addProperty("exchangeName", call.param("exName"));
                row.addProperty("originalSymbol", call.param("pair"));
                row.addProperty("quoteCurrency", "USDT");
                row.addProperty("longRatio", longRatio);
                row.addProperty("shortRatio", round(100 - longRatio));
                row.addProperty("longShortRatio", round(longRatio / (100 - longRatio)));
                row.addProperty("createTime", String.valueOf(t));
                out.add(row);
            }
            return out;
        });
        // data file keyed by symbol (BTC dominance, USDT share as a fraction)
        b.route("marketCapRank/history", call -> {
            JsonElement one = b.data("home/marketCapRank/history.json").getAsJsonObject().get(String.valueOf(call.param("symbol")).toUpperCase(Locale.ROOT));
            return one == null ? new JsonObject() : one;
        });
        // the funding rate of every exchange for a coin, 24 points of the interval (m1, m5, h8):
        // dataMap USDT-margined (type "U"), frDataMap coin-margined
        b.route("fundingRate/v2/history/chart", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            if (coin == null) {
                return new JsonObject();
            }
            String interval = call.param("interval") == null ? "h8" : call.param("interval");
            long step = Market.seconds(interval.substring(1) + interval.charAt(0));
            double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), interval.substring(1) + interval.charAt(0), 24, 0);
            JsonArray dates = new JsonArray();
            JsonArray prices = new JsonArray();
            for (double[] c : candles) {
                dates.add(String.valueOf((long) c[0] * 1000));
                prices.add(round(c[4]));
            }
            JsonObject usdt = new JsonObject();
            JsonObject coinMargined = new JsonObject();
            JsonArray exchanges = Market.exchanges(b);
            for (int e = 0; e < exchanges.size(); e++) {
                JsonArray u = new JsonArray();
                JsonArray c = new JsonArray();
                for (double[] candle : candles) {
                    double rate = coin.get("fundingRate").getAsDouble() * (1 + 0.4 * Math.sin(candle[0] / step / 3.0 + e));
                    u.add(Math.round(rate * 1e6) / 1e6);
                    c.add(Math.round(rate * 0.8 * 1e6) / 1e6);
                }
                usdt.add(exchanges.get(e).getAsJsonObject().get("exName").getAsString(), u);
                coinMargined.add(exchanges.get(e).getAsJsonObject().get("exName").getAsString(), c);
            }
            JsonObject out = new JsonObject();
            out.add("dateList", dates);
            out.add("priceList", prices);
            out.add("dataMap", usdt);
            out.add("frDataMap", coinMargined);
            return out;
        });
        // the coin's long/short ratio over timeType, its exchanges' around it
        b.route("futures/longShortRate", call -> {
            JsonArray out = new JsonArray();
            JsonObject coin = Market.coin(b, call.param("symbol"));
            if (coin != null) {
                out.add(longShort(b, coin, hours(call.param("timeType"))));
            }
            return out;
        });
    }

    /** The long rate (percent) of a coin over some hours: 50 plus its 24h price change, less for shorter periods. */
    static double longRate(JsonObject coin, double hours) {
        return round(50 + coin.get("priceChangePercent").getAsDouble() * Math.sqrt(hours / 24));
    }

    /** The longShortRate row of a coin over some hours: the data file's BTC row scaled to the coin, rates from {@link #longRate}. */
    static JsonObject longShort(BackendServer b, JsonObject coin, double hours) {
        JsonObject row = scale(b.data("home/futures/longShortRate.json").getAsJsonArray().get(0), ratio(b, coin, "volUsd") * hours / 24, 1, coin).getAsJsonObject();
        row.addProperty("longRate", longRate(coin, hours));
        row.addProperty("shortRate", round(100 - longRate(coin, hours)));
        JsonArray list = row.getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getAsJsonObject().addProperty("longRate", round(longRate(coin, hours) + i - 1));
            list.get(i).getAsJsonObject().addProperty("shortRate", round(100 - longRate(coin, hours) - i + 1));
        }
        return row;
    }

    /** Hours of a period: a timeType code ("5" = 24h), or "h1"/"h4"/"h12"/"h24"; 24 when absent. */
    static double hours(String period) {
        if (period == null || period.isEmpty()) {
            return 24;
        }
        if (period.startsWith("h")) {
            return Double.parseDouble(period.substring(1));
        }
        int code = Integer.parseInt(period);
        return code < TIME_TYPE_HOURS.length ? TIME_TYPE_HOURS[code] : 24;
    }

    /** The index of an exchange in data/common, or -1. */
    static int exchange(BackendServer b, String name) {
        JsonArray exchanges = Market.exchanges(b);
        for (int i = 0; i < exchanges.size(); i++) {
            if (exchanges.get(i).getAsJsonObject().get("exName").getAsString().equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }

    /** A coin's figure against BTC's (the first coin of data/common). */
    static double ratio(BackendServer b, JsonObject coin, String field) {
        return coin.get(field).getAsDouble() / Market.coins(b).get(0).getAsJsonObject().get(field).getAsDouble();
    }

    /** The coin of a symbol if the liquidation file's coin list holds it, else null. */
    static JsonObject liquidationCoin(BackendServer b, JsonObject all, String symbol) {
        JsonObject coin = Market.coin(b, symbol);
        return coin == null || liquidationShare(all, coin) == 0 ? null : coin;
    }

    /** A coin's share of the 24h liquidations (its row of the file's coin list against the total). */
    static double liquidationShare(JsonObject all, JsonObject coin) {
        for (JsonElement c : all.getAsJsonArray("coin")) {
            if (c.getAsJsonObject().get("symbol").getAsString().equals(coin.get("symbol").getAsString())) {
                return c.getAsJsonObject().get("totalVolUsd").getAsDouble() / all.getAsJsonObject("info").get("h24TotalVolUsd").getAsDouble();
            }
        }
        return 0;
    }

    /**
     * A copy of data with its amounts (fields and lists named like volUsd, amount, number, openInterest,
     * marketCap) times ratio, its prices times priceRatio, and "BTC" in its symbols replaced by the
     * coin's (when coin is given); rates, percents, changes and times stay. Whole amounts stay whole.
     */
    static JsonElement scale(JsonElement data, double ratio, double priceRatio, JsonObject coin) {
        return scale(data, "", ratio, priceRatio, coin);
    }

    private static JsonElement scale(JsonElement data, String key, double ratio, double priceRatio, JsonObject coin) {
        String k = key.toLowerCase(Locale.ROOT);
        if (data.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), scale(e.getValue(), e.getKey(), ratio, priceRatio, coin));
            }
            return out;
        }
        if (data.isJsonArray()) {
            JsonArray out = new JsonArray();
            data.getAsJsonArray().forEach(e -> out.add(scale(e, key, ratio, priceRatio, coin)));
            return out;
        }
        if (!data.isJsonPrimitive()) {
            return data;
        }
        JsonPrimitive p = data.getAsJsonPrimitive();
        if (p.isString()) {
            return coin != null && k.contains("symbol") && !k.contains("logo") && p.getAsString().startsWith("BTC")
                    ? new JsonPrimitive(coin.get("symbol").getAsString() + p.getAsString().substring(3)) : p;
        }
        if (!p.isNumber() || k.equals("id") || k.matches(".*(percent|rate|ratio|change|chain|time|date|side|type).*")) {
            return p;
        }
        if (k.contains("price") || k.equals("avg")) {
            return new JsonPrimitive(Math.round(p.getAsDouble() * priceRatio * 1e6) / 1e6);
        }
        double v = p.getAsDouble() * (k.matches(".*(volusd|amount|number|openinterest|marketcap|qty|vol).*") ? ratio : 1);
        return p.getAsDouble() == Math.rint(p.getAsDouble()) ? new JsonPrimitive(Math.round(v)) : new JsonPrimitive(Math.round(v * 1e6) / 1e6);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private HomeEndpoints() {
    }
}
