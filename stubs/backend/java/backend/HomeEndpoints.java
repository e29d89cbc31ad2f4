package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN server side (see BackendServer): the home indicator data that follows the request's
 * selectors. The data files under data/home hold BTC (all coins where a file says so); another
 * coin's figures are the file's scaled by that coin's share in data/common (open interest, price)
 * or in the file's own coin list (liquidations), a period's by its hours. Long/short rates and
 * charts, open interest, turnover, exchange balances, price changes and the funding chart are made
 * from the coin's data/common figures, its candles (Market.candles, bars of the period asked) and
 * the exchanges that list it (their share); the fear and greed and ahr999 histories are data files
 * keyed by their type and resolution. A coin, exchange or period with no data gets an empty answer.
 */
public class HomeEndpoints {
    /** Hours of the timeType codes the app sends (0=24h, 1=4h, 2=1h, 3=5min, 4=12h, 5=24h, 7=2h, 8=6h, 9=1min, 10=15min, 11=30min). */
    static final double[] TIME_TYPE_HOURS = {24, 4, 1, 5 / 60.0, 12, 24, 24, 2, 6, 1 / 60.0, 0.25, 0.5};
    /** Bar intervals of the liquidation chart's timeType codes (18=all: daily bars; the rest as in TIME_TYPE_HOURS: 9=1m, 3=5m, 10=15m, 11=30m, 2=1h, 1=4h, 4=12h). */
    static final Map<String, String> LIQ_CHART = new java.util.HashMap<>();
    /** The periods of the coin tables' fields (m5PriceChangePercent ...) and their hours. */
    static final String[] PERIODS = {"m5", "m15", "m30", "h1", "h4", "h12", "h24"};
    static final double[] PERIOD_HOURS = {5 / 60.0, 0.25, 0.5, 1, 4, 12, 24};

    static {
        String[][] codes = {{"18", "1d"}, {"9", "1m"}, {"3", "5m"}, {"10", "15m"}, {"11", "30m"}, {"2", "1h"}, {"1", "4h"}, {"4", "12h"}};
        for (String[] c : codes) {
            LIQ_CHART.put(c[0], c[1]);
        }
    }

    public static void register(BackendServer b) {
        b.route("api/openInterest/statistics", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            return coin == null ? new JsonObject() : scale(b.data("home/api/openInterest/statistics.json"),
                    ratio(b, coin, "openInterest"), ratio(b, coin, "price"), coin);
        });
        // orders (liquidationOrders) of a coin ("" all) on an exchange ("" all) of at least volUsd, newest first, paged
        b.route("futures/liquidation/order", call -> {
            String symbol = call.param("symbol") == null ? "" : call.param("symbol").toUpperCase(Locale.ROOT);
            String ex = call.param("exName") == null ? "" : call.param("exName");
            double min = call.param("volUsd") == null ? 0 : Double.parseDouble(call.param("volUsd"));
            JsonArray list = new JsonArray();
            for (JsonObject row : liquidationOrders(b, b.data("home/futures/liquidation/info.json").getAsJsonObject())) {
                if (row.get("symbol").getAsString().startsWith(symbol) && (ex.isEmpty() || ex.equalsIgnoreCase(row.get("exchangeName").getAsString()))
                        && row.get("volUsd").getAsDouble() >= min) {
                    list.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", BackendServer.page(list, call));
            return out;
        });
        // all coins by timeType (the coin and exchange lists over that period, the largest order of liquidationOrders),
        // or one coin (symbol; liquidationInfo, the exchanges that list it)
        b.route("futures/liquidation/info", call -> {
            JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
            if (call.param("symbol") == null) {
                JsonObject out = all.deepCopy();
                int hours = (int) hours(call.param("timeType"));
                // each coin's row over the period is its header's (liquidationInfo), its rate its part of the period's total;
                // the coin lists show a row's shortVolUsd as its longs and its longVolUsd as its shorts
                for (JsonElement c : out.getAsJsonArray("coin")) {
                    JsonObject info = liquidationInfo(b, all, Market.coin(b, c.getAsJsonObject().get("symbol").getAsString()));
                    c.getAsJsonObject().add("totalVolUsd", info.get("h" + hours + "TotalVolUsd"));
                    c.getAsJsonObject().add("longVolUsd", info.get("shortVolUsd" + hours + "h"));
                    c.getAsJsonObject().add("shortVolUsd", info.get("longVolUsd" + hours + "h"));
                    c.getAsJsonObject().add("amount", info.get("h" + hours + "Amount"));
                    c.getAsJsonObject().add("number", info.get("h" + hours + "Amount"));
                    c.getAsJsonObject().addProperty("rate", round(info.get("h" + hours + "TotalVolUsd").getAsDouble()
                            / all.getAsJsonObject("info").get("h" + hours + "TotalVolUsd").getAsDouble() * 100));
                }
                out.add("ex", liquidationEx(listing(b, null), all.getAsJsonObject("info"), hours, Market.price(b, "BTC")));
                out.getAsJsonArray("ex").remove(0);
                out.getAsJsonObject("info").add("maxLiquidationOrder", liquidationOrders(b, all).stream()
                        .max(java.util.Comparator.comparingDouble(o -> o.get("volUsd").getAsDouble())).get());
                return out;
            }
            JsonObject coin = liquidationCoin(b, all, call.param("symbol"));
            if (coin == null) {
                return new JsonObject();
            }
            JsonObject out = new JsonObject();
            out.add("info", liquidationInfo(b, all, coin));
            out.add("ex", liquidationEx(listing(b, coin), out.getAsJsonObject("info"), 24, coin.get("price").getAsDouble()));
            out.getAsJsonArray("ex").remove(0);
            return out;
        });
        // per exchange over time h1/h4/h12/h24 (liquidationEx), of one coin (the exchanges that list it) or ("") of all
        b.route("futures/liquidation/ex/info", call -> {
            JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
            int hours = (int) hours(call.param("time"));
            if (call.param("symbol") == null || call.param("symbol").isEmpty()) {
                return liquidationEx(listing(b, null), all.getAsJsonObject("info"), hours, Market.price(b, "BTC"));
            }
            JsonObject coin = liquidationCoin(b, all, call.param("symbol"));
            return coin == null ? new JsonArray() : liquidationEx(listing(b, coin), liquidationInfo(b, all, coin), hours, coin.get("price").getAsDouble());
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
        // the funding rate of every exchange with perpetuals for a coin, 24 points of the interval (m1, m5, h8):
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
                if (!Market.perpetuals(exchanges.get(e).getAsJsonObject())) {
                    continue;
                }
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
        registerIndicators(b);
    }

    /** The routes of the home indicator pages and screens and the market's categories and exchanges card. */
    static void registerIndicators(BackendServer b) {
        // buy/sell liquidations of a coin ("" all coins, with BTC's price), 24 bars of the chart's
        // period, from its share of the 24h liquidations; per exchange (those listing it; for all coins those with perpetuals) by share
        b.route("futures/liquidation/chart", call -> {
            JsonObject all = b.data("home/futures/liquidation/info.json").getAsJsonObject();
            String symbol = call.param("symbol") == null ? "" : call.param("symbol");
            JsonObject coin = symbol.isEmpty() ? Market.coins(b).get(0).getAsJsonObject() : liquidationCoin(b, all, symbol);
            String interval = LIQ_CHART.get(String.valueOf(call.param("timeType")));
            JsonArray out = new JsonArray();
            if (coin == null || interval == null) {
                return out;
            }
            double perHour = all.getAsJsonObject("info").get("h24TotalVolUsd").getAsDouble() * (symbol.isEmpty() ? 1 : liquidationShare(all, coin)) / 24;
            long step = Market.seconds(interval);
            List<JsonObject> exchanges = listing(b, symbol.isEmpty() ? null : coin);
            for (double[] c : Market.candles(b, coin.get("symbol").getAsString(), interval, 24, 0)) {
                double total = perHour * step / 3600 * (1 + 0.5 * wave(c[0], step, 0));
                double buy = total * (0.5 + 0.2 * wave(c[0], step, 2));
                JsonObject row = new JsonObject();
                row.addProperty("createTime", (long) c[0] * 1000);
                row.addProperty("price", price(c[4]));
                row.addProperty("buyVolUsd", Math.round(buy));
                row.addProperty("sellVolUsd", Math.round(total - buy));
                row.addProperty("turnoverNumber", Math.max(1, Math.round(total / 50000)));
                JsonArray list = new JsonArray();
                for (JsonObject e : exchanges) {
                    double share = e.get("share").getAsDouble() / shares(exchanges);
                    JsonObject ex = new JsonObject();
                    ex.add("exchangeName", e.get("exName"));
                    ex.addProperty("buyVolUsd", Math.round(buy * share));
                    ex.addProperty("sellVolUsd", Math.round((total - buy) * share));
                    ex.addProperty("turnoverNumber", Math.round(total / 50000 * share));
                    list.add(ex);
                }
                row.add("list", list);
                out.add(row);
            }
            return out;
        });
        // the coin's long/short rates of all exchanges, 24 bars of timeType, around its longRate over that period
        b.route("futures/longShortChart", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            if (coin == null) {
                return noRatios("longRateList", "shortsRateList", "longShortRateList");
            }
            double hours = hours(call.param("timeType"));
            JsonObject out = ratios(b, coin, hours, longRate(coin, hours), 2, 0, "longRateList", "shortsRateList", "longShortRateList");
            out.addProperty("symbol", coin.get("symbol").getAsString());
            out.addProperty("timeType", call.param("timeType"));
            return out;
        });
        // top traders' accounts and positions of one exchange that lists the coin, 24 bars of timeType;
        // type is the app's number of the same exchange (Binance 1, HTX 0, OKX -1) and picks nothing more
        b.route("tradingData/accountLSRatio", call -> traders(b, call, false));
        b.route("tradingData/positionLSRatio", call -> traders(b, call, true));
        // "All", then each exchange that lists the coin: figures from its share of the coin's open interest and
        // volume, and a chart of 10 bars of timeType; source (the client, "Android") picks nothing
        b.route("openInterest/statisticsAndChart", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            JsonObject out = new JsonObject();
            if (coin == null) {
                return out;
            }
            String symbol = coin.get("symbol").getAsString();
            String interval = interval(hours(call.param("timeType")));
            long step = Market.seconds(interval);
            double[][] candles = Market.candles(b, symbol, interval, 10, 0);
            JsonArray chart = new JsonArray();
            JsonArray info = new JsonArray();
            List<JsonObject> exchanges = listing(b, coin);
            for (int i = 0; i < exchanges.size(); i++) {
                String ex = exchanges.get(i).get("exName").getAsString();
                double share = exchanges.get(i).get("share").getAsDouble();
                double oi = coin.get("openInterest").getAsDouble() * share;
                JsonArray dates = new JsonArray();
                JsonArray prices = new JsonArray();
                JsonArray vols = new JsonArray();
                JsonArray ois = new JsonArray();
                for (double[] c : candles) {
                    dates.add(String.valueOf((long) c[0] * 1000));
                    prices.add(price(c[4]));
                    vols.add(String.valueOf(Math.round(coin.get("volUsd").getAsDouble() * share * step / 86400 * (1 + 0.2 * wave(c[0], step, i)))));
                    ois.add(Math.round(oi * c[4] / coin.get("price").getAsDouble()));
                }
                JsonObject op = new JsonObject();
                op.addProperty("exchangeName", ex);
                op.addProperty("exchangeLogo", MarketEndpoints.logo(ex));
                op.add("openInterestList", ois);
                JsonArray opList = new JsonArray();
                opList.add(op);
                JsonObject c = op.deepCopy();
                c.remove("openInterestList");
                c.addProperty("symbol", symbol);
                c.add("dateList", dates);
                c.add("priceList", prices);
                c.add("volUsdList", vols);
                c.add("opList", opList);
                chart.add(c);
                JsonObject row = c.deepCopy();
                for (String k : new String[]{"dateList", "priceList", "volUsdList", "opList"}) {
                    row.remove(k);
                }
                double change = round(coin.get("priceChangePercent").getAsDouble() * (0.6 + 0.2 * i));
                row.addProperty("openInterest", Math.round(oi));
                row.addProperty("openInterestAmount", round(oi / coin.get("price").getAsDouble()));
                row.addProperty("h24Change", change);
                row.addProperty("oichangePercent", change);
                row.add("price", coin.get("price"));
                row.addProperty("rate", round(share / shares(exchanges) * 100));
                row.addProperty("volChangePercent", round(change / 2));
                row.addProperty("volUsd", Math.round(coin.get("volUsd").getAsDouble() * share));
                info.add(row);
            }
            JsonObject sum = new JsonObject();   // the first row: all exchanges
            sum.addProperty("exchangeName", "All");
            sum.addProperty("symbol", symbol);
            for (String k : new String[]{"openInterest", "openInterestAmount", "volUsd", "rate"}) {
                double total = 0;
                for (JsonElement row : info) {
                    total += row.getAsJsonObject().get(k).getAsDouble();
                }
                sum.addProperty(k, k.equals("openInterestAmount") || k.equals("rate") ? round(total) : Math.round(total));
            }
            sum.addProperty("h24Change", round(coin.get("priceChangePercent").getAsDouble() * 0.8));
            sum.add("price", coin.get("price"));
            JsonArray rows = new JsonArray();
            rows.add(sum);
            rows.addAll(info);
            out.add("chart", chart);
            out.add("info", rows);
            return out;
        });
        // 30 bars of timeType: the coin's price and the open interest of each exchange that lists it
        // (exchangeName; "" all), in USD or (currency = the coin) in coins; type (the app sends "0",
        // one kind of contract) picks nothing
        b.route("openInterest/v3/chart", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            String currency = String.valueOf(call.param("currency"));
            String name = call.param("exchangeName") == null ? "" : call.param("exchangeName");
            if (coin == null || !currency.equals("USD") && !currency.equalsIgnoreCase(coin.get("symbol").getAsString())) {
                return new JsonObject();
            }
            String interval = interval(hours(call.param("timeType")));
            long step = Market.seconds(interval);
            double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), interval, 30, 0);
            return exchangeChart(listing(b, coin), candles, name.isEmpty() ? "all" : name, (ex, c, i) -> {
                double coins = coin.get("openInterest").getAsDouble() * ex.get("share").getAsDouble()
                        / coin.get("price").getAsDouble() * (1 + 0.03 * wave(c[0], step, i));
                return currency.equals("USD") ? Math.round(coins * c[4]) : round(coins);
            });
        });
        // open interest against the volume of timeType (h1, h24), 24 bars; from (the client) picks nothing
        b.route("derivative/chart/oiVolRate", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            JsonObject out = new JsonObject();
            if (coin == null) {
                return out;
            }
            double hours = hours(call.param("timeType"));
            String interval = interval(hours);
            long step = Market.seconds(interval);
            double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), interval, 24, 0);
            JsonArray values = new JsonArray();
            for (double[] c : candles) {
                values.add(round(coin.get("openInterest").getAsDouble() / (coin.get("volUsd").getAsDouble() * hours / 24) * (1 + 0.05 * wave(c[0], step, 1))));
            }
            out.add("timeList", dates(candles));
            out.add("valueList", values);
            out.add("priceList", closes(candles));
            return out;
        });
        // each coin's open interest and price change over time (h1, h4) on its first exchange (the largest):
        // gainers ("gains") have a rising open interest, largest first; losers ("loser") a falling one
        b.route("openInterest/change", call -> {
            boolean gains = "gains".equals(call.param("gains"));
            double period = Math.sqrt(hours(call.param("time")) / 24);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                double change = coin.get("priceChangePercent").getAsDouble() * period;
                List<JsonObject> exchanges = listing(b, coin);
                if (change != 0 && change > 0 == gains && !exchanges.isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.add("exchangeName", exchanges.get(0).get("exName"));
                    row.add("symbol", coin.get("symbol"));
                    row.addProperty("logo", MarketEndpoints.logo(coin.get("symbol").getAsString()));
                    row.addProperty("oiChangePercent", round(change * 2.5));
                    row.addProperty("priceChangePercent", round(change));
                    rows.add(row);
                }
            }
            rows.sort((x, y) -> (gains ? -1 : 1) * Double.compare(x.get("oiChangePercent").getAsDouble(), y.get("oiChangePercent").getAsDouble()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        // options: the data files hold BTC's (amounts in BTC or USD); another coin's are scaled by its
        // open interest against BTC's, in its own coins and at its own price
        b.route("option/statistics", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            return coin == null ? new JsonObject() : option(b, b.data("home/option/statistics.json"), coin, 1);
        });
        // the expiries' max pain and open interest of one options exchange (ex): the Fridays after today, named
        // as the contracts are ("18DEC26"), each with its notional (open interest at the coin's price)
        b.route("option/strike_pain", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            JsonObject file = b.data("home/option/strike_pain.json").getAsJsonObject();
            JsonElement share = file.getAsJsonObject("share").get(String.valueOf(call.param("ex")));
            if (coin == null || share == null) {
                return new JsonArray();
            }
            JsonArray rows = option(b, file.get("rows"), coin, share.getAsDouble()).getAsJsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                row.addProperty("time", expiry(i));
                row.addProperty("callOiByNotional", Math.round(row.get("callOi").getAsDouble() * coin.get("price").getAsDouble()));
                row.addProperty("putOiByNotional", Math.round(row.get("putOi").getAsDouble() * coin.get("price").getAsDouble()));
            }
            return rows;
        });
        // daily open interest (timeType "0": daily) and volume per options exchange, in USD or in the coin (currency)
        b.route("option/oi/history", call -> optionHistory(b, call, "home/option/oi/history.json", call.param("timeType")));
        b.route("option/vol/history", call -> optionHistory(b, call, "home/option/vol/history.json", null));
        // the coin's contracts by open interest or by 24h volume, largest first
        b.route("option/top/oi", call -> optionTop(b, call.param("symbol"), "openInterest"));
        b.route("option/top/vol", call -> optionTop(b, call.param("symbol"), "vol24h"));
        // open interest and volume per exchange of a coin (those listing it), or ("" all) of all coins
        b.route("api/openInterest/info", call -> {
            String symbol = call.param("symbol") == null ? "" : call.param("symbol");
            JsonObject only = Market.coin(b, symbol);
            JsonArray out = new JsonArray();
            if (!symbol.isEmpty() && only == null) {
                return out;
            }
            JsonArray exchanges = Market.exchanges(b);
            double total = 0;
            for (int i = 0; i < exchanges.size(); i++) {
                JsonObject e = exchanges.get(i).getAsJsonObject();
                double oi = 0;
                double vol = 0;
                double change = 0;
                for (JsonElement c : Market.coins(b)) {
                    JsonObject coin = c.getAsJsonObject();
                    if ((only == null || only.get("symbol").equals(coin.get("symbol"))) && Market.lists(e, coin.get("symbol").getAsString())) {
                        oi += coin.get("openInterest").getAsDouble() * e.get("share").getAsDouble();
                        vol += coin.get("volUsd").getAsDouble() * e.get("share").getAsDouble();
                        change += coin.get("priceChangePercent").getAsDouble() * coin.get("openInterest").getAsDouble() * e.get("share").getAsDouble();
                    }
                }
                if (oi == 0) {
                    continue;
                }
                total += oi;
                change = change / oi * (0.6 + 0.2 * i);
                JsonObject row = new JsonObject();
                row.add("exchangeName", e.get("exName"));
                row.addProperty("exchangeLogo", MarketEndpoints.logo(e.get("exName").getAsString()));
                row.addProperty("symbol", only == null ? "" : symbol.toUpperCase(Locale.ROOT));
                row.addProperty("openInterest", Math.round(oi));
                if (only != null) {
                    row.addProperty("openInterestAmount", round(oi / only.get("price").getAsDouble()));
                    row.add("price", only.get("price"));
                }
                row.addProperty("volUsd", Math.round(vol));
                row.addProperty("h1OIChangePercent", round(change * Math.sqrt(1 / 24.0)));
                row.addProperty("h4OIChangePercent", round(change * Math.sqrt(4 / 24.0)));
                row.addProperty("h24Change", round(change));
                out.add(row);
            }
            for (JsonElement row : out) {
                row.getAsJsonObject().addProperty("rate", round(row.getAsJsonObject().get("openInterest").getAsDouble() / total * 100));
            }
            return out;
        });
        // 30 daily balances (in coins) of the coin on each exchange that holds it (exName; "all" every
        // one): 7% of its supply (market cap / price) by the exchange's share, and the coin's prices
        b.route("exchange/chain/v3/balance", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            String name = String.valueOf(call.param("exName"));
            if (coin == null) {
                return new JsonObject();
            }
            double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), "1d", 30, 0);
            return exchangeChart(wallets(b, coin), candles, name, (ex, c, i) -> balance(coin, ex, c[0], i));
        });
        // each exchange that holds the coin (largest balance first): its balance of today in that chart and
        // the change from 1, 7 and 30 days before, so that the rows add up to the chart of all
        b.route("exchange/chain/v3/balance/list", call -> {
            JsonObject coin = Market.coin(b, call.param("symbol"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> wallets = coin == null ? new ArrayList<>() : wallets(b, coin);
            long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
            for (int i = 0; i < wallets.size(); i++) {
                String ex = wallets.get(i).get("exName").getAsString();
                double balance = balance(coin, wallets.get(i), today, i);
                JsonObject row = new JsonObject();
                row.addProperty("exchangeName", ex);
                row.addProperty("exLogo", MarketEndpoints.logo(ex));
                row.add("symbol", coin.get("symbol"));
                row.addProperty("balance", balance);
                for (int days : new int[]{1, 7, 30}) {
                    double before = balance(coin, wallets.get(i), today - days * 86400L, i);
                    String key = days == 1 ? "balanceChange" : "d" + days + "BalanceChange";
                    row.addProperty(key, round(balance - before));
                    row.addProperty(key + "Percent", round((balance - before) / before * 100));
                }
                rows.add(row);
            }
            rows.sort((x, y) -> Double.compare(y.get("balance").getAsDouble(), x.get("balance").getAsDouble()));
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        // a data file keyed by type (1: the fear and greed index with BTC's price); size keeps the newest days
        b.route("index/history", call -> {
            JsonElement one = b.data("home/index/history.json").getAsJsonObject().get(String.valueOf(call.param("type")));
            JsonArray out = new JsonArray();
            if (one != null) {
                JsonObject series = one.getAsJsonObject().deepCopy();
                for (String k : new String[]{"dates", "prices", "values"}) {
                    series.add(k, newest(series.getAsJsonArray(k), call.param("size")));
                }
                out.add(series);
            }
            return out;
        });
        // the daily rows (resolution 1, the default) of the data file; size keeps the newest
        b.route("index/ahr999", call -> {
            String resolution = call.param("resolution");
            return resolution == null || resolution.equals("1")
                    ? newest(b.data("home/index/ahr999.json").getAsJsonArray(), call.param("size")) : new JsonArray();
        });
        // the coins listed by the exchanges of ex ("all" or "" every one, or names joined by commas), their volume on
        // those exchanges and their price change over each period (the 24h change scaled by the hours)
        b.route("futures/coins/priceChange", call -> {
            List<String> names = java.util.Arrays.asList(String.valueOf(call.param("ex")).toLowerCase(Locale.ROOT).split(","));
            JsonArray out = new JsonArray();
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                double share = 0;
                for (JsonObject e : listing(b, coin)) {
                    share += names.contains("all") || names.contains("") || names.contains(e.get("exName").getAsString().toLowerCase(Locale.ROOT)) ? e.get("share").getAsDouble() : 0;
                }
                if (share == 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("symbol", coin.get("symbol"));
                row.addProperty("symbolLogo", MarketEndpoints.logo(coin.get("symbol").getAsString()));
                row.add("price", coin.get("price"));
                row.addProperty("volUsd", Math.round(coin.get("volUsd").getAsDouble() * share));
                for (int i = 0; i < PERIODS.length; i++) {
                    row.addProperty(PERIODS[i] + "PriceChangePercent", round(priceChange(coin, PERIOD_HOURS[i])));
                }
                out.add(row);
            }
            return out;
        });
        // the categories of data/market and the volume of their coins on ex ("All" every exchange);
        // sort names a field to order by, order "asc" or "desc"
        b.route("api/home/category", call -> {
            String ex = call.param("ex") == null || call.param("ex").equalsIgnoreCase("all") ? "" : call.param("ex");
            int e = ex.isEmpty() ? 0 : exchange(b, ex);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement r : b.data("market/api/home/category.json").getAsJsonArray()) {
                JsonObject row = r.getAsJsonObject().deepCopy();
                if (row.has("coins") && e >= 0) {
                    JsonArray coins = new JsonArray();
                    double vol = 0;
                    for (JsonElement s : row.getAsJsonArray("coins")) {
                        JsonObject exchange = ex.isEmpty() ? null : Market.exchanges(b).get(e).getAsJsonObject();
                        JsonObject coin = Market.coin(b, s.getAsString());
                        if (coin != null && (exchange == null || Market.lists(exchange, s.getAsString()))) {
                            coins.add(s);
                            vol += coin.get("volUsd").getAsDouble() * (exchange == null ? 1 : exchange.get("share").getAsDouble());
                        }
                    }
                    row.add("coins", coins);
                    row.addProperty("volUsd", Math.round(vol));
                }
                if (e >= 0 && (!row.has("coins") || row.getAsJsonArray("coins").size() > 0)) {
                    rows.add(row);
                }
            }
            String sort = call.param("sort");
            if (sort != null && !sort.isEmpty()) {
                int sign = "asc".equalsIgnoreCase(call.param("order")) ? 1 : -1;
                rows.sort((x, y) -> sign * Double.compare(x.has(sort) ? x.get(sort).getAsDouble() : 0, y.has(sort) ? y.get(sort).getAsDouble() : 0));
            }
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
    }

    /** accountLSRatio (accounts) or positionLSRatio (positions, a flatter course) of exName and symbol. */
    static JsonObject traders(BackendServer b, Call call, boolean positions) {
        JsonObject coin = Market.coin(b, call.param("symbol"));
        int e = exchange(b, call.param("exName"));
        if (coin == null || e < 0 || !Market.lists(Market.exchanges(b).get(e).getAsJsonObject(), coin.get("symbol").getAsString())) {
            JsonObject none = noRatios("longRatioList", "shortRatioList", "longShortRatioList");
            none.add("lockedRatioList", new JsonArray());
            return none;
        }
        double base = longRate(coin, hours(call.param("timeType"))) + e - 1;
        JsonObject out = positions
                ? ratios(b, coin, hours(call.param("timeType")), 50 + (base - 50) * 0.6, 1.5, e + 2, "longRatioList", "shortRatioList", "longShortRatioList")
                : ratios(b, coin, hours(call.param("timeType")), base, 3, e, "longRatioList", "shortRatioList", "longShortRatioList");
        out.add("lockedRatioList", new JsonArray());
        return out;
    }

    /** 24 bars of the period: dateList, the long rate around base (swing, phase), the short rate, their ratio, and priceList. */
    static JsonObject ratios(BackendServer b, JsonObject coin, double hours, double base, double swing, double phase, String longs, String shorts, String ratio) {
        String interval = interval(hours);
        long step = Market.seconds(interval);
        double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), interval, 24, 0);
        JsonArray l = new JsonArray();
        JsonArray s = new JsonArray();
        JsonArray r = new JsonArray();
        for (double[] c : candles) {
            double rate = round(base + swing * wave(c[0], step, phase));
            l.add(rate);
            s.add(round(100 - rate));
            r.add(round(rate / (100 - rate)));
        }
        JsonObject out = new JsonObject();
        out.add("dateList", dates(candles));
        out.add(longs, l);
        out.add(shorts, s);
        out.add(ratio, r);
        out.add("priceList", closes(candles));
        return out;
    }

    /** The answer of a chart with no data: its lists empty. */
    static JsonObject noRatios(String... lists) {
        JsonObject out = new JsonObject();
        out.add("dateList", new JsonArray());
        out.add("priceList", new JsonArray());
        for (String k : lists) {
            out.add(k, new JsonArray());
        }
        return out;
    }

    /**
     * An options file (BTC's) for a coin: USD amounts (names with Usd, ByMarket, ByNotional) times the
     * coin's open interest against BTC's and share, coin amounts (open interest, volume) the same in
     * the coin's units, max pain at the coin's price.
     */
    static JsonElement option(BackendServer b, JsonElement data, JsonObject coin, double share) {
        if (data.isJsonArray()) {
            JsonArray out = new JsonArray();
            data.getAsJsonArray().forEach(e -> out.add(option(b, e, coin, share)));
            return out;
        }
        JsonObject out = data.getAsJsonObject().deepCopy();
        double oi = ratio(b, coin, "openInterest") * share;
        double price = ratio(b, coin, "price");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
            String k = e.getKey();
            if (k.equals("maxPain")) {
                out.addProperty(k, strike(e.getValue().getAsDouble() * price));
            } else if (k.matches(".*(Usd|ByMarket|ByNotional).*")) {
                out.addProperty(k, Math.round(e.getValue().getAsDouble() * oi));
            } else if (k.matches("(?i).*(oi|openInterest|vol).*")) {
                out.addProperty(k, round(e.getValue().getAsDouble() * oi / price));
            }
        }
        return out;
    }

    /** option/oi/history and option/vol/history: the file's exchanges (BTC's, in BTC) for the coin, daily, in USD or the coin. */
    static JsonObject optionHistory(BackendServer b, Call call, String file, String timeType) {
        JsonObject coin = Market.coin(b, call.param("symbol"));
        String currency = String.valueOf(call.param("currency"));
        if (coin == null || timeType != null && hours(timeType) != 24
                || !currency.equals("USD") && !currency.equalsIgnoreCase(coin.get("symbol").getAsString())) {
            return new JsonObject();
        }
        JsonObject data = b.data(file).getAsJsonObject().getAsJsonObject("dataMap");
        double[][] candles = Market.candles(b, coin.get("symbol").getAsString(), "1d", 30, 0);
        double f = ratio(b, coin, "openInterest") / ratio(b, coin, "price");
        JsonObject map = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonArray values = new JsonArray();
            for (int i = 0; i < candles.length; i++) {
                double coins = e.getValue().getAsJsonArray().get(i).getAsDouble() * f;
                values.add(currency.equals("USD") ? Math.round(coins * candles[i][4]) : round(coins));
            }
            map.add(e.getKey(), values);
        }
        JsonArray dates = new JsonArray();
        for (double[] c : candles) {
            dates.add((long) c[0] * 1000);
        }
        JsonObject out = new JsonObject();
        out.add("dateList", dates);
        out.add("priceList", closes(candles));
        out.add("dataMap", map);
        return out;
    }

    /** The coin's top contracts from the file's (BTC's): strikes at the coin's price, expiries the Fridays after today, amounts in its coins, by field, largest first. */
    static JsonArray optionTop(BackendServer b, String symbol, String field) {
        JsonObject coin = Market.coin(b, symbol);
        JsonArray out = new JsonArray();
        if (coin == null) {
            return out;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement r : b.data("home/option/top/oi.json").getAsJsonArray()) {
            JsonObject row = option(b, r, coin, 1).getAsJsonObject();
            String[] name = r.getAsJsonObject().get("instrumentName").getAsString().split("-");
            double strike = strike(Double.parseDouble(name[2]) * ratio(b, coin, "price"));
            row.addProperty("instrumentName", coin.get("symbol").getAsString() + "-" + expiry(rows.size()) + "-"
                    + (strike == Math.rint(strike) ? String.valueOf((long) strike) : String.valueOf(strike)) + "-" + name[3]);
            row.add("exchangeName", r.getAsJsonObject().get("exchangeName"));
            row.add("symbol", coin.get("symbol"));
            rows.add(row);
        }
        rows.sort((x, y) -> Double.compare(y.get(field).getAsDouble(), x.get(field).getAsDouble()));
        rows.forEach(out::add);
        return out;
    }

    /** The expiry name ("18DEC26") of the i-th Friday after today (UTC). */
    static String expiry(int i) {
        LocalDate friday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.next(DayOfWeek.FRIDAY)).plusWeeks(i);
        return friday.format(DateTimeFormatter.ofPattern("dMMMyy", Locale.ENGLISH)).toUpperCase(Locale.ROOT);
    }

    /** A strike price: two significant digits (58000, 2800, 0.47). */
    static double strike(double price) {
        double unit = Math.pow(10, Math.floor(Math.log10(price)) - 1);
        return Math.round(Math.round(price / unit) * unit * 1e6) / 1e6;
    }

    /** A value of one exchange (the i-th listing the coin) at one candle. */
    interface ExchangeValue {
        Number at(JsonObject exchange, double[] candle, int i);
    }

    /**
     * dateList and priceList of the candles and, in dataMap, the values of each of the exchanges
     * (name; "all" every one); an empty object when none is left.
     */
    static JsonObject exchangeChart(List<JsonObject> exchanges, double[][] candles, String name, ExchangeValue value) {
        JsonObject out = new JsonObject();
        JsonObject map = new JsonObject();
        for (int i = 0; i < exchanges.size(); i++) {
            String ex = exchanges.get(i).get("exName").getAsString();
            if (name.equals("all") || name.equalsIgnoreCase(ex)) {
                JsonArray values = new JsonArray();
                for (double[] c : candles) {
                    values.add(value.at(exchanges.get(i), c, i));
                }
                map.add(ex, values);
            }
        }
        if (map.size() > 0) {
            out.add("dateList", dates(candles));
            out.add("priceList", closes(candles));
            out.add("dataMap", map);
        }
        return out;
    }

    /** The coin's balance on an exchange (the i-th holding it) on a day (seconds): 7% of its supply (market cap / price) by the exchange's share. */
    static double balance(JsonObject coin, JsonObject exchange, double day, int i) {
        double supply = coin.get("marketCap").getAsDouble() / coin.get("price").getAsDouble();
        return round(supply * 0.07 * exchange.get("share").getAsDouble() * (1 + 0.004 * wave(day, 86400, i)));
    }

    /** The exchanges of data/common that list the coin's perpetuals (coin null: every exchange with perpetuals). */
    static List<JsonObject> listing(BackendServer b, JsonObject coin) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Market.exchanges(b)) {
            if (coin == null ? Market.perpetuals(e.getAsJsonObject()) : Market.lists(e.getAsJsonObject(), coin.get("symbol").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The exchanges of data/common that hold the coin in their wallets: those that list it and every spot exchange. */
    static List<JsonObject> wallets(BackendServer b, JsonObject coin) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Market.exchanges(b)) {
            if (Market.lists(e.getAsJsonObject(), coin.get("symbol").getAsString()) || !Market.perpetuals(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static double shares(List<JsonObject> exchanges) {
        return exchanges.stream().mapToDouble(e -> e.get("share").getAsDouble()).sum();
    }

    /** The candle interval of some hours: "5m", "1h", "1d". */
    static String interval(double hours) {
        return hours < 1 ? Math.round(hours * 60) + "m" : hours < 24 ? Math.round(hours) + "h" : "1d";
    }

    /** A swing from -1 to 1 over the bars of a step, shifted by phase. */
    static double wave(double time, long step, double phase) {
        return Math.sin(time / step / 3.0 + phase);
    }

    static JsonArray dates(double[][] candles) {
        JsonArray out = new JsonArray();
        for (double[] c : candles) {
            out.add(String.valueOf((long) c[0] * 1000));
        }
        return out;
    }

    static JsonArray closes(double[][] candles) {
        JsonArray out = new JsonArray();
        for (double[] c : candles) {
            out.add(price(c[4]));
        }
        return out;
    }

    /** The last size items of a list (all when size is absent or empty). */
    static JsonArray newest(JsonArray list, String size) {
        if (size == null || size.isEmpty()) {
            return list;
        }
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, list.size() - Integer.parseInt(size)); i < list.size(); i++) {
            out.add(list.get(i));
        }
        return out;
    }


    /** The price change (percent) of a coin over some hours: its 24h change, less for shorter periods; unrounded. */
    static double priceChange(JsonObject coin, double hours) {
        return coin.get("priceChangePercent").getAsDouble() * Math.sqrt(hours / 24);
    }

    /** The long rate (percent) of a coin over some hours: 50 plus its price change over them. */
    static double longRate(JsonObject coin, double hours) {
        return round(50 + priceChange(coin, hours));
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

    /** A coin's row of the liquidation file's coin list, else null. */
    static JsonObject liquidationRow(JsonObject all, JsonObject coin) {
        for (JsonElement c : all.getAsJsonArray("coin")) {
            if (c.getAsJsonObject().get("symbol").getAsString().equals(coin.get("symbol").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A coin's share of the 24h liquidations (its row of the file's coin list against the total). */
    static double liquidationShare(JsonObject all, JsonObject coin) {
        JsonObject row = liquidationRow(all, coin);
        return row == null ? 0 : row.get("totalVolUsd").getAsDouble() / all.getAsJsonObject("info").get("h24TotalVolUsd").getAsDouble();
    }

    /** A coin's liquidation info: the file's totals and counts by its share, each period's longs and shorts split as its own row's. */
    static JsonObject liquidationInfo(BackendServer b, JsonObject all, JsonObject coin) {
        JsonObject row = liquidationRow(all, coin);
        JsonObject info = scale(all.get("info"), liquidationShare(all, coin), ratio(b, coin, "price"), coin).getAsJsonObject();
        for (int h : new int[]{1, 4, 12, 24}) {
            long total = info.get("h" + h + "TotalVolUsd").getAsLong();
            long longs = Math.round(total * row.get("longVolUsd").getAsDouble() / row.get("totalVolUsd").getAsDouble());
            info.addProperty("longVolUsd" + h + "h", longs);
            info.addProperty("shortVolUsd" + h + "h", total - longs);
        }
        info.addProperty("symbol", coin.get("symbol").getAsString());
        return info;
    }

    /**
     * The per-exchange rows of an info's liquidations over some hours (1, 4, 12 or 24): "All" with its totals,
     * then each exchange (largest share first) its share of them.
     */
    static JsonArray liquidationEx(List<JsonObject> exchanges, JsonObject info, int hours, double price) {
        exchanges.sort(java.util.Comparator.comparingDouble(e -> -e.get("share").getAsDouble()));
        double total = info.get("h" + hours + "TotalVolUsd").getAsDouble();
        double longs = info.get("longVolUsd" + hours + "h").getAsDouble();
        JsonArray out = new JsonArray();
        for (int i = -1; i < exchanges.size(); i++) {
            double share = i < 0 ? 1 : exchanges.get(i).get("share").getAsDouble() / shares(exchanges);
            String name = i < 0 ? "All" : exchanges.get(i).get("exName").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("exchangeName", name);
            row.addProperty("exchangeLogo", MarketEndpoints.logo(name));
            row.addProperty("amount", Math.round(info.get("h" + hours + "Amount").getAsDouble() * share));
            row.addProperty("number", Math.round(info.get("h" + hours + "Amount").getAsDouble() * share));
            row.addProperty("averagePrice", price);
            row.addProperty("longRate", round(longs / total * 100));
            row.addProperty("shortRate", round(100 - longs / total * 100));
            row.addProperty("longVolUsd", Math.round(longs * share));
            row.addProperty("shortVolUsd", Math.round((total - longs) * share));
            row.addProperty("totalVolUsd", Math.round(total * share));
            row.addProperty("rate", round(share * 100));
            out.add(row);
        }
        return out;
    }

    /**
     * The liquidation orders of the last 24 hours, newest first: for each coin of the file's list and each exchange
     * that lists it, a large and a small order of the coin's longs and of its shorts by the exchange's share,
     * spread over the day at the coin's price then.
     */
    static List<JsonObject> liquidationOrders(BackendServer b, JsonObject all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : all.getAsJsonArray("coin")) {
            JsonObject coin = Market.coin(b, c.getAsJsonObject().get("symbol").getAsString());
            List<JsonObject> exchanges = listing(b, coin);
            for (JsonObject e : exchanges) {
                for (int i = 0; i < 4; i++) {
                    JsonObject o = new JsonObject();
                    o.add("exchangeName", e.get("exName"));
                    o.addProperty("exchangeLogo", MarketEndpoints.logo(e.get("exName").getAsString()));
                    o.addProperty("symbol", coin.get("symbol").getAsString() + "USDT");
                    o.addProperty("volUsd", Math.round(c.getAsJsonObject().get(i % 2 == 0 ? "longVolUsd" : "shortVolUsd").getAsDouble()
                            * e.get("share").getAsDouble() / shares(exchanges) * (i < 2 ? 0.15 : 0.02)));
                    o.addProperty("side", 1 + i % 2);
                    out.add(o);
                }
            }
        }
        long end = System.currentTimeMillis() / 60000 * 60000;
        for (int k = 0; k < out.size(); k++) {
            JsonObject o = out.get(k);
            long time = end - k * 71L % out.size() * (1440 / out.size()) * 60000;
            double price = Market.candle(Market.coin(b, o.get("symbol").getAsString()), 60, time / 1000)[4];
            o.addProperty("createTime", String.valueOf(time));
            o.addProperty("price", price);
            o.addProperty("amount", Math.round(o.get("volUsd").getAsDouble() / price * 1e4) / 1e4);
        }
        out.sort(java.util.Comparator.comparingLong(o -> -Long.parseLong(o.get("createTime").getAsString())));
        return out;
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

    /** A price as sent: four decimals (0.5234, 64250.5). */
    static double price(double v) {
        return Math.round(v * 1e4) / 1e4;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private HomeEndpoints() {
    }
}
