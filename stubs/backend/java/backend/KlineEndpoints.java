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
 * ...) gives rows at the same times of figures of its own kind for the coin (see {@link #indicator};
 * net_positions: [time, close - open, "1" or "2"]). Intervals are the app's keys (m15, h1, d1, 1w) or
 * the server's (15m, 1h); a socket subscribe of an indicator channel gets the newest such row.
 * "api/futures/ticker" gives the ticker head of a pair from its coin's data, "api/futures/trades" its
 * last 10 s of trades newest first (socket channel "futuresOrder": per subscription those made since its
 * previous frame, oldest first), "futures/orderbook" its book,
 * "futures/select/coins/tickers" the pairs of a keyword and ".../contract/ticker/collect/list"
 * the signed-in user's favourite pairs (toggled in SettingsEndpoints) as ticker rows. The liquidation
 * heat maps and maps, the funding heat map, the volatility map and the RSI map are made from the coins' data and
 * candles of backend.Market for the coin, pair and period asked.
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
        // liquidation heat maps (home page, LastLiqHeatMap2Fragment) of a pair "EX_PAIR" (v2, v5, v6) or a coin
        // (aggregate, v3, v4); the first two models send interval ("5" minutes, "h2" hours) and limit, the heat
        // map model a range ("24h", "7d"). "merge" (always "true") picks nothing.
        for (String path : new String[]{"index/v2/liqHeatMap", "index/v5/liqHeatMap", "index/aggregate/liqHeatMap", "index/v3/aggregate/liqHeatMap"}) {
            b.route(path, call -> {
                String interval = call.param("interval") == null ? "" : call.param("interval");
                return liqHeatMap(b, call.param("symbol"), interval.matches("\\d+") ? interval + "m" : interval(interval), count(call.param("limit")));
            });
        }
        for (String path : new String[]{"index/v6/liqHeatMap", "index/v4/aggregate/liqHeatMap"}) {
            b.route(path, call -> {
                String step = RANGE_STEPS.get(call.param("range"));
                return step == null ? null : liqHeatMap(b, call.param("symbol"), step, (int) (Market.seconds(call.param("range")) / Market.seconds(step)));
            });
        }
        // liquidation map of a pair "EX_PAIR" (index/5) or of a coin on each exchange that lists it (index/2) over a
        // window of days ("1d", "7d"; the app sends "30" for 30 days); "limit" cuts the price levels, "merge" picks nothing
        b.route("index/5/liqMap", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            String ex = exchange(b, call.param("symbol"));
            return coin == null ? null : liqMap(b, coin, ex, call.param("interval"), count(call.param("limit")));
        });
        b.route("index/2/exLiqMap", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            String symbol = call.param("symbol");
            String only = symbol != null && symbol.contains("_") ? symbol.substring(0, symbol.indexOf('_')) : null;
            JsonArray data = new JsonArray();
            for (JsonElement e : Market.exchanges(b)) {
                String ex = e.getAsJsonObject().get("exName").getAsString();
                JsonObject map = coin == null || (only != null && !only.equalsIgnoreCase(ex)) ? null : liqMap(b, coin, ex, call.param("interval"), count(call.param("limit")));
                if (map != null) {
                    data.add(map);
                }
            }
            if (data.size() == 0) {
                return null;
            }
            JsonObject out = data.get(0).getAsJsonObject().deepCopy();
            out.remove("liqMapV2");
            out.add("data", data);
            return out;
        });
        // funding heat map (FrHeatmapActivity): each coin's funding rate as APR % over "time" (1d, 1w, 2w, 30d,
        // 90d, 180d, 1y), coins ordered by "type" (openInterest or marketCap), and the candles of coin "price"
        b.route("fundingRate/heatmap", call -> {
            String time = "1y".equals(call.param("time")) ? "365d" : call.param("time");
            String step = FUNDING_STEPS.get(time);
            String type = call.param("type");
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            JsonArray price = new JsonArray();
            out.add("list", list);
            out.add("price", price);
            if (step == null || !("openInterest".equals(type) || "marketCap".equals(type))) {
                return out;
            }
            int count = (int) (Market.seconds(time) / Market.seconds(step));
            java.util.List<JsonObject> coins = new java.util.ArrayList<>();
            Market.coins(b).forEach(c -> coins.add(c.getAsJsonObject()));
            coins.sort((x, y) -> Double.compare(y.get(type).getAsDouble(), x.get(type).getAsDouble()));
            for (JsonObject c : coins) {
                double rate = c.get("fundingRate").getAsDouble();
                JsonArray rows = new JsonArray();
                for (double[] candle : Market.candles(b, c.get("symbol").getAsString(), step, count, 0)) {
                    JsonArray row = new JsonArray();
                    row.add((long) candle[0]);
                    // 3 fundings a day, 365 days: the rate swings around the coin's rate with its candles
                    row.add(round(rate * 1095 * (1 + (candle[4] / candle[1] - 1) * 100), 2));
                    rows.add(row);
                }
                JsonObject item = new JsonObject();
                item.addProperty("symbol", c.get("symbol").getAsString());
                item.add("list", rows);
                list.add(item);
            }
            JsonObject coin = Market.coin(b, call.param("price"));
            for (double[] candle : coin == null ? new double[0][] : Market.candles(b, coin.get("symbol").getAsString(), step, count, 0)) {
                price.add(candleRow(candle, decimals(coin.get("price").getAsDouble())));
            }
            return out;
        });
        // market volatility (VisualScreeneActivity, data tab): each coin's price, open interest and volume change over
        // "time" (15m, 1h, 4h, 24h): its 24h figures of data/common scaled to the period
        b.route("index/priceAndOiMap", call -> {
            String time = call.param("time") == null ? "" : call.param("time");
            JsonArray out = new JsonArray();
            double part = Market.seconds(time) / 86400.0;
            for (JsonElement e : time.matches("\\d+[mhd]") ? Market.coins(b) : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                double change = c.get("priceChangePercent").getAsDouble() * part;
                JsonObject row = new JsonObject();
                row.addProperty("symbol", c.get("symbol").getAsString());
                row.addProperty("priceChangePercent", round(change, 2));
                // open interest follows the price by the coin's funding (positive: longs add)
                row.addProperty("oiChangePercent", round(change * c.get("fundingRate").getAsDouble() * 100, 2));
                row.addProperty("volChangePercent", round(c.get("volUsd").getAsDouble() / c.get("marketCap").getAsDouble() * 100 * part, 2));
                out.add(row);
            }
            return out;
        });
        // order book of a perpetual ("symbol" BTCUSDT on "exName") around its coin's course now, "size" levels a side
        // at the "tick" step; an exchange that doesn't list the coin has an empty book
        b.route("futures/orderbook", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            JsonObject pair = coin == null ? null : Market.pair(b, coin.get("symbol").getAsString(), String.valueOf(call.param("exName")), "USDT");
            JsonObject book = new JsonObject();
            JsonArray buy = new JsonArray();
            JsonArray sell = new JsonArray();
            book.add("buy", buy);
            book.add("sell", sell);
            if (pair == null || call.param("tick") == null) {
                return book;
            }
            java.math.BigDecimal tick = new java.math.BigDecimal(call.param("tick"));
            java.math.BigDecimal bid = java.math.BigDecimal.valueOf(Market.now(b, call.param("symbol"))).divide(tick, 0, java.math.RoundingMode.FLOOR).multiply(tick);
            double lot = pair.get("openInterest").getAsDouble() / pair.get("price").getAsDouble() / 1e5;
            for (int i = 0; i < count(call.param("size")); i++) {
                buy.add(level(bid.subtract(tick.multiply(java.math.BigDecimal.valueOf(i))).doubleValue(), round(lot * (1.5 + Math.sin(i)), 3)));
                sell.add(level(bid.add(tick.multiply(java.math.BigDecimal.valueOf(i + 1))).doubleValue(), round(lot * (1.5 + Math.cos(i)), 3)));
            }
            return book;
        });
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
        // socket: a heatmap subscribe gets the newest row, its amounts of now
        b.channel("heatmap", params -> {
            JsonArray row = heatmap(b, params.get("symbol").getAsString(), params.get("interval").getAsString(), 1, 0).get(0).getAsJsonArray();
            for (int side = 1; side <= 2; side++) {
                JsonArray levels = row.get(side).getAsJsonArray();
                for (int i = 0; i < levels.size(); i++) {
                    JsonArray level = levels.get(i).getAsJsonArray();
                    level.set(1, new com.google.gson.JsonPrimitive(MarketEndpoints.amount(level.get(1).getAsDouble(), i)));
                }
            }
            return row;
        });
        b.route("api/futures/ticker", call -> Market.ticker(b, call.param("pair"), call.param("exName")));
        // RSI map: each coin of data/common (ranked in its order) at its price, with the RSI of its own candles of
        // each period and its change over the period (the 24h change scaled as futures/coins/priceChange)
        b.route("index/rsiMap", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(out.size() + 1));
                row.add("symbol", coin.get("symbol"));
                row.add("price", coin.get("price"));
                row.addProperty("rank", out.size() + 1);
                for (String period : new String[]{"15m", "1h", "4h", "12h", "24h", "1w"}) {
                    String interval = period.equals("24h") ? "1d" : period;
                    row.addProperty("rsi" + period, rsi(Market.candles(b, coin.get("symbol").getAsString(), interval, 100, 0)));
                    row.addProperty("priceChangePercent" + period, HomeEndpoints.round(HomeEndpoints.priceChange(coin, Market.seconds(interval) / 3600.0)));
                }
                out.add(row);
            }
            return out;
        });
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
        // recent trades of a pair ("pair" on "exName") around its coin's price: those of the last 10 s, newest first
        b.route("api/futures/trades", call -> {
            long now = System.currentTimeMillis() / 1000;
            return trades(b, call.param("pair"), call.param("exName"), now - 10, now);
        });
        // socket: live trades of the subscribed key "BASE:EXCHANGE:type:QUOTE" (the chart screens' trades list), oldest
        // first: the screens reverse a frame's trades before putting them on top, so the newest ends on top. A frame
        // carries the trades made since its subscription's previous frame, the first (at the subscribe) none; a
        // subscription is its params object, which the socket session hands in at each frame (a resubscribe makes another)
        java.util.Map<JsonObject, Long> sent = new com.google.common.collect.MapMaker().weakKeys().makeMap();
        b.channel("futuresOrder", params -> {
            String[] key = (params.has("key") ? params.get("key").getAsString() : "").split(":");
            long now = System.currentTimeMillis() / 1000;
            Long since = sent.put(params, now);
            JsonArray out = trades(b, key[0], key.length > 1 ? key[1] : null, since == null ? now : since, now);
            java.util.Collections.reverse(out.asList());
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

    /**
     * The trades of the coin a pair names on an exchange made after the unix second since up to until, one a second,
     * newest first; none for no coin. A trade is made of its second alone, so it is the same in every answer: its id,
     * its price (the coin's course as it stood at that second) and its amount and side.
     */
    static JsonArray trades(BackendServer b, String pair, String exName, long since, long until) {
        JsonObject ticker = Market.ticker(b, pair, exName);
        JsonArray out = new JsonArray();
        JsonObject coin = Market.coin(b, pair);
        for (long s = until; ticker.has("price") && s > since; s--) {
            int d = decimals(ticker.get("price").getAsDouble());
            double price = round(Market.at(coin, s, s), d);
            double qty = round((1 + s % 4) * 5000 / price, 4);
            JsonObject t = ticker.deepCopy();
            t.addProperty("tradeId", "t" + s * 1000);
            t.addProperty("quoteCurrency", "USDT");
            t.addProperty("price", price);
            t.addProperty("qty", qty);
            t.addProperty("volUsd", round(price * qty, 2));
            t.addProperty("side", s % 3 == 0 ? 2 : 1);
            t.addProperty("type", 1);
            t.addProperty("turnoverNumber", 1);
            t.addProperty("createTime", s * 1000);
            t.addProperty("turnoverTime", s * 1000);
            out.add(t);
        }
        return out;
    }

    /** Candle step of each heat map range (the steps the page pairs with them). */
    static final java.util.Map<String, String> RANGE_STEPS = java.util.Map.of("12h", "5m", "24h", "5m", "72h", "15m",
            "7d", "30m", "30d", "2h", "90d", "6h", "180d", "12h", "365d", "1d");
    /** Step of the funding heat map's points per period. */
    static final java.util.Map<String, String> FUNDING_STEPS = java.util.Map.of("1d", "1h", "1w", "4h", "2w", "8h",
            "30d", "8h", "90d", "1d", "180d", "1d", "365d", "1d");

    /** A count parameter (limit, size), 0 when absent. */
    static int count(String value) {
        return value == null || !value.matches("\\d+") ? 0 : Integer.parseInt(value);
    }

    /** Decimals a price is sent with: 1 from 1000, 2 from 10, 3 from 1, 4 below. */
    static int decimals(double price) {
        return price >= 1000 ? 1 : price >= 10 ? 2 : price >= 1 ? 3 : 4;
    }

    static double round(double v, int decimals) {
        return java.math.BigDecimal.valueOf(v).setScale(decimals, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    static JsonArray level(double price, double amount) {
        JsonArray level = new JsonArray();
        level.add(price);
        level.add(amount);
        return level;
    }

    /** [seconds, open, high, low, close] of a candle, prices rounded. */
    static JsonArray candleRow(double[] c, int decimals) {
        JsonArray row = new JsonArray();
        row.add((long) c[0]);
        for (int k = 1; k < 5; k++) {
            row.add(round(c[k], decimals));
        }
        return row;
    }

    /** The exchange of data/common a pair "EX_PAIR" names, else the first that lists the coin; null for none. */
    static String exchange(BackendServer b, String symbol) {
        JsonObject coin = Market.coin(b, symbol);
        String named = symbol != null && symbol.contains("_") ? symbol.substring(0, symbol.indexOf('_')) : null;
        for (JsonElement e : Market.exchanges(b)) {
            String ex = e.getAsJsonObject().get("exName").getAsString();
            if (coin != null && Market.lists(e.getAsJsonObject(), coin.get("symbol").getAsString()) && (named == null || named.equalsIgnoreCase(ex))) {
                return ex;
            }
        }
        return null;
    }

    /**
     * Liquidation heat map of a pair "EX_PAIR" (its exchange's open interest) or a coin (all exchanges'): count candles
     * of the step, 40 price levels over their span and, at each candle, the liquidation prices of the 25x, 50x and 100x
     * longs and shorts opened at its close, sized by the open interest and the candle's volume; null for no data.
     */
    static JsonObject liqHeatMap(BackendServer b, String symbol, String step, int count) {
        JsonObject coin = Market.coin(b, symbol);
        String ex = exchange(b, symbol);
        if (coin == null || ex == null || count <= 0 || step == null || !step.matches("\\d+[mhdw]")) {
            return null;
        }
        double oi = symbol.contains("_") ? Market.pair(b, coin.get("symbol").getAsString(), ex, "USDT").get("openInterest").getAsDouble()
                : coin.get("openInterest").getAsDouble();
        double[][] candles = Market.candles(b, symbol, step, Math.min(count, 1000), 0);
        int d = decimals(coin.get("price").getAsDouble());
        double low = Double.MAX_VALUE;
        double high = 0;
        JsonArray prices = new JsonArray();
        for (double[] c : candles) {
            low = Math.min(low, c[3] * 0.96);
            high = Math.max(high, c[2] * 1.04);
            prices.add(candleRow(c, d));
        }
        int levels = 40;
        double gap = (high - low) / (levels - 1);
        JsonArray y = new JsonArray();
        for (int k = 0; k < levels; k++) {
            y.add(round(low + k * gap, d));
        }
        JsonArray liq = new JsonArray();
        for (int i = 0; i < candles.length; i++) {
            for (int leverage : new int[]{25, 50, 100}) {
                for (int side = -1; side <= 1; side += 2) {
                    JsonArray cell = new JsonArray();
                    cell.add(i);
                    cell.add((int) Math.round((candles[i][4] * (1 + side / (double) leverage) - low) / gap));
                    cell.add(Math.round(oi / leverage / candles.length * candles[i][5] / 3000));
                    liq.add(cell);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("precision", String.valueOf(d));
        out.add("rangeLow", y.get(0));
        out.add("rangeHigh", y.get(levels - 1));
        out.add("prices", prices);
        out.add("liq", liq);
        out.add("y", y);
        return out;
    }

    /**
     * Liquidation map of a coin's perpetual on an exchange over a window of days: 41 levels within 4% times the
     * root of the days around the price, each with the rows [price, volume, leverage, exchange] of the 25x, 50x and
     * 100x positions that are liquidated near it (most at 1/leverage from the price); limit cuts the levels; null
     * when the exchange doesn't list the coin or the window is no count of days.
     */
    static JsonObject liqMap(BackendServer b, JsonObject coin, String ex, String window, int limit) {
        String symbol = coin.get("symbol").getAsString();
        JsonObject pair = ex == null ? null : Market.pair(b, symbol, ex, "USDT");
        if (pair == null || window == null || !window.matches("\\d+d?")) {
            return null;
        }
        double days = Double.parseDouble(window.replace("d", ""));
        double price = pair.get("price").getAsDouble();
        double oi = pair.get("openInterest").getAsDouble();
        int d = decimals(price);
        double span = 0.04 * Math.sqrt(days);
        JsonObject instrument = pair.getAsJsonObject("kLink").deepCopy();
        instrument.addProperty("maxLeverage", 100);
        instrument.add("priceTick", pair.getAsJsonArray("ticks").get(0));
        instrument.addProperty("pricePrecision", d);
        instrument.addProperty("settlementCurrency", "USDT");
        instrument.addProperty("contractSize", 1);
        JsonObject map = new JsonObject();
        for (int k = 0; k <= 40 && map.size() < limit; k++) {
            double level = round(price * (1 - span + k * span / 20), d);
            double distance = Math.abs(level / price - 1);
            JsonArray rows = new JsonArray();
            for (int leverage : new int[]{25, 50, 100}) {
                double weight = Math.exp(-Math.pow((distance - 1.0 / leverage) / (0.01 * Math.sqrt(days)), 2));
                if (weight > 0.05 && distance > 0.002) {
                    JsonArray row = new JsonArray();
                    row.add(String.valueOf(level));
                    row.add(String.valueOf(Math.round(oi * Math.sqrt(days) / leverage * weight / 20)));
                    row.add(String.valueOf(leverage));
                    row.add(pair.get("exchangeName").getAsString());
                    rows.add(row);
                }
            }
            if (rows.size() > 0) {
                map.add(String.valueOf(level), rows);
            }
        }
        JsonObject out = new JsonObject();
        out.add("instrument", instrument);
        out.addProperty("lastPrice", round(price, d));
        out.addProperty("rangeLow", round(price * (1 - span), d));
        out.addProperty("rangeHigh", round(price * (1 + span), d));
        out.add("liqMapV2", map);
        return out;
    }

    /** App period keys (m15, h4, d1) in the server's form (15m, 4h, 1d). */
    static String interval(String key) {
        if (key != null && key.length() > 1 && Character.isLetter(key.charAt(0)) && Character.isDigit(key.charAt(1))) {
            return key.substring(1) + key.charAt(0);
        }
        return key;
    }

    /** The chart's indicator channels (KlineFragment.onMessage), rows as in REST. */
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

    /** The 14-bar RSI (Wilder's smoothing) of the candles' closes, two decimals. */
    static double rsi(double[][] candles) {
        double gain = 0;
        double loss = 0;
        for (int i = 1; i < candles.length; i++) {
            double up = Math.max(0, candles[i][4] - candles[i - 1][4]);
            double down = Math.max(0, candles[i - 1][4] - candles[i][4]);
            gain = i <= 14 ? gain + up / 14 : (gain * 13 + up) / 14;
            loss = i <= 14 ? loss + down / 14 : (loss * 13 + down) / 14;
        }
        return HomeEndpoints.round(loss == 0 ? 100 : 100 - 100 / (1 + gain / loss));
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
        java.util.function.Function<double[], double[]> indicator = channel.equals("kline") || channel.equals("net_positions") ? null
                : indicator(b, channel, symbol, Market.seconds(interval(interval)));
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
                for (double v : indicator.apply(c)) {
                    row.add(java.math.BigDecimal.valueOf(v).round(new java.math.MathContext(8)).stripTrailingZeros().toPlainString());
                }
            }
            out.add(row);
        }
        return out;
    }

    /** The indicator channels of one exchange (the pair's); the others are of all exchanges (the spot ones of the spot exchanges). */
    static final java.util.List<String> ONE_EXCHANGE = java.util.Arrays.asList("fr_kline", "pfr_kline", "liq_kline", "oi_kline",
            "global_account_kline", "top_account_kline", "top_position_kline", "buy_sell_qty_kline", "buy_sell_number_kline", "hundredth_depth");

    /**
     * The columns after the time of an indicator channel's row at a candle of the coin the symbol names, from its figures
     * of data/common: a channel of one exchange by the exchange's share of the coin's open interest, volume and
     * liquidations (the share Market.pair takes) and its own course of rates and ratios (phase: its place in
     * data/common), the others by the coin's whole. Courses are [open, high, low, close] over the bar: funding rate (percent, as fundingRate; the
     * course of fundingRate/v2/history/chart; pfr: the next bar's; avg: the listing exchanges' by share), open interest
     * in coins (oi_cm a fifth, oi_um the rest), long/short ratio (longs over shorts, as the home page's charts of all
     * accounts, top accounts and positions), the fear and greed index of the bar's day (data file). Liquidations in USD
     * [shorts, longs] (the chart draws the first below its line); taker volume [buy, sell] of the candle's volume in coins (usd: in
     * USD; spot: by the spot exchanges' shares) and trade counts at 12,500 USD a trade (the trades route's mean);
     * vol_compare futures over spot volume; depth within 1% of the price [bids, asks in coins, bids, asks in USD], a
     * hundredth of the day's volume a side.
     */
    static java.util.function.Function<double[], double[]> indicator(BackendServer b, String channel, String symbol, long step) {
        JsonObject found = Market.coin(b, symbol);
        JsonObject coin = found != null ? found : Market.coins(b).get(0).getAsJsonObject();
        String ex = exchange(b, symbol.substring(0, Math.max(0, symbol.lastIndexOf('#'))));
        int e = HomeEndpoints.exchange(b, String.valueOf(ex));
        java.util.List<JsonObject> listing = HomeEndpoints.listing(b, coin);
        // the spot exchanges' shares: those that hold the coin in their wallets but list no perpetual of it
        double spot = HomeEndpoints.shares(HomeEndpoints.wallets(b, coin)) - HomeEndpoints.shares(listing);
        double share = channel.startsWith("aggregated_spot") ? spot : !ONE_EXCHANGE.contains(channel) ? 1
                : e < 0 ? 0 : Market.exchanges(b).get(e).getAsJsonObject().get("share").getAsDouble();
        double price = coin.get("price").getAsDouble();
        double rate = coin.get("fundingRate").getAsDouble();
        java.util.function.DoubleBinaryOperator funding = (t, phase) -> rate * (1 + 0.4 * HomeEndpoints.wave(t, step, phase));
        double oi = coin.get("openInterest").getAsDouble() / price * share * (channel.equals("oi_cm_kline") ? 0.2 : channel.equals("oi_um_kline") ? 0.8 : 1);
        double longs = HomeEndpoints.longRate(coin, channel.equals("global_account_kline") ? 24 : step / 3600.0) + (channel.startsWith("top_") ? e - 1 : 0);
        // long rate around longs: swing and phase of each chart
        double[] swing = channel.equals("top_position_kline") ? new double[]{1.5, e + 2} : channel.equals("aggregated_ls_kline") ? new double[]{2, 0} : new double[]{3, e};
        double base = channel.equals("top_position_kline") ? 50 + (longs - 50) * 0.6 : longs;
        double depth = coin.get("volUsd").getAsDouble() * share / 100;
        switch (channel) {
            case "fr_kline":
                return c -> course(t -> funding.applyAsDouble(t, e), c[0], step);
            case "pfr_kline":
                return c -> course(t -> funding.applyAsDouble(t, e), c[0] + step, step);
            case "avg_fr_kline":
                return c -> course(t -> listing.stream().mapToDouble(x -> x.get("share").getAsDouble()
                        * funding.applyAsDouble(t, HomeEndpoints.exchange(b, x.get("exName").getAsString()))).sum() / HomeEndpoints.shares(listing), c[0], step);
            case "oi_kline":
            case "aggregated_oi_kline":
            case "oi_cm_kline":
            case "oi_um_kline":
                return c -> course(t -> oi * (1 + 0.03 * HomeEndpoints.wave(t, step, e + 3)), c[0], step);
            case "global_account_kline":
            case "top_account_kline":
            case "top_position_kline":
            case "aggregated_ls_kline":
                return c -> course(t -> {
                    double r = base + swing[0] * HomeEndpoints.wave(t, step, swing[1]);
                    return r / (100 - r);
                }, c[0], step);
            case "fear_greed_kline": {
                JsonObject fearGreed = b.data("home/index/history.json").getAsJsonObject().getAsJsonObject("1");
                JsonArray days = fearGreed.getAsJsonArray("values");
                long first = fearGreed.getAsJsonArray("dates").get(0).getAsLong() / 86_400_000L;
                return c -> course(t -> days.get((int) Math.floorMod((long) t / 86400 - first, (long) days.size())).getAsDouble(), c[0], step);
            }
            case "liq_kline":
            case "aggregated_liq_kline": {
                JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
                double liquidations = all.getAsJsonObject("info").get("h24TotalVolUsd").getAsDouble() * HomeEndpoints.liquidationShare(all, coin) * share * step / 86400;
                return c -> {
                    double total = liquidations * (1 + 0.5 * HomeEndpoints.wave(c[0], step, 0));
                    double shorts = total * (0.5 + 0.2 * HomeEndpoints.wave(c[0], step, 2));
                    return new double[]{shorts, total - shorts};
                };
            }
            case "vol_compare":
                return c -> new double[]{1 / spot * (1 + 0.1 * HomeEndpoints.wave(c[0], step, 1))};
            case "hundredth_depth":
            case "aggregated_contract_hundredth_depth":
            case "aggregated_spot_hundredth_depth":
                return c -> {
                    double bids = depth * (1 + 0.2 * HomeEndpoints.wave(c[0], step, e + 4));
                    double asks = depth * (1 + 0.2 * HomeEndpoints.wave(c[0], step, e + 5));
                    return new double[]{bids / price, asks / price, bids, asks};
                };
            default:
                // taker buys and sells of the candle's volume
                boolean count = channel.equals("buy_sell_number_kline");
                double unit = channel.endsWith("_usd") ? price : count ? price / 12500 : 1;
                return c -> {
                    double volume = c[5] * share * unit;
                    double buy = volume * (0.5 + 0.05 * HomeEndpoints.wave(c[0], step, e + 1));
                    return count ? new double[]{Math.round(buy), Math.round(volume - buy)} : new double[]{buy, volume - buy};
                };
        }
    }

    /** [open, high, low, close] of a course over the bar from t: its value at t, halfway and at the next bar. */
    static double[] course(java.util.function.DoubleUnaryOperator f, double t, long step) {
        double open = f.applyAsDouble(t);
        double mid = f.applyAsDouble(t + step / 2.0);
        double close = f.applyAsDouble(t + step);
        return new double[]{open, Math.max(open, Math.max(mid, close)), Math.min(open, Math.min(mid, close)), close};
    }

    private KlineEndpoints() {
    }
}
