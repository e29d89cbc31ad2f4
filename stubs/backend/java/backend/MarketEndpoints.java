package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * STAND-IN server side (see BackendServer): the market tab's REST data. One market row per coin of
 * data/common (perpetual on the first exchange that lists the coin, with its kLink and price ticks),
 * kept by the call's tags, ex and keyword; the paged
 * coin list sorts by the field named in "order" ("desc" unless sort=asc) and pages by
 * pageNum/pageSize; the favourites list is the signed-in user's "kline.favourites" (the list that
 * ".../symbol/collect" toggles) and answers "40000" when nobody is signed in. Other data (signals,
 * ETFs, hyperliquid, ...) lies in data/market; routes below pick a selector's rows of it.
 */
public class MarketEndpoints {
    public static void register(BackendServer b) {
        b.route("api/home/v2/coinMarkets", call -> page(rows(b, null, call), call.param("order"), call.param("sort"), call.param("pageNum"), call.param("pageSize")));
        b.route("coin-community/api/user/contract/v3/symbol/collect/list",
                call -> page(rows(b, favourites(b, call.requireUser()), call), call.param("order"), call.param("sort"), call.param("pageNum"), call.param("pageSize")));
        b.route("coin-community/api/user/contract/symbol/collect/list", call -> rows(b, favourites(b, call.requireUser())));
        b.route("coins/markets", call -> rows(b, null));
        // spot flows: each row with the buy, sell and net (OutIn) volume of every period, the coin's
        // volume over the period split by its price change
        b.route("spot/coin/outIn", call -> {
            JsonArray list = rows(b, null);
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                double k = r.get("priceChangePercent").getAsDouble() / 100;
                for (String p : new String[]{"m5", "m15", "m30", "h1", "h2", "h4", "h6", "h8", "h12", "h24", "d15", "d30", "w1"}) {
                    double vol = r.get("volUsd").getAsDouble() * Market.seconds(KlineEndpoints.interval(p)) / 86400;
                    r.addProperty(p + "BuyVolUsd", vol / 2 * (1 + k));
                    r.addProperty(p + "SellVolUsd", vol / 2 * (1 - k));
                    r.addProperty(p + "OutInVolUsd", vol * k);
                }
            }
            return page(list, call.param("sort"), call.param("order"), call.param("pageNum"), call.param("pageSize"));
        });
        // market-cap screener: the rows of the coins on the "ex" exchanges with the price and market
        // cap at the coin's all-time high and low (athPrice, atlPrice of data/common) and 24h open (from
        // its change), and the change from each (the same supply), kept by "filter"
        // ("field,min,max#field,min,max..."; a blank bound is open), sorted by "sort" in "order" and paged
        b.route("spot/marketCap/data", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : rows(b, null, call)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject c = Market.coin(b, r.get("symbol").getAsString());
                double price = r.get("price").getAsDouble();
                double supply = r.get("marketCap").getAsDouble() / price;
                for (String k : new String[]{"low", "high", "open"}) {
                    double at = k.equals("low") ? c.get("atlPrice").getAsDouble() : k.equals("high") ? c.get("athPrice").getAsDouble()
                            : price / (1 + c.get("priceChangePercent").getAsDouble() / 100);
                    double percent = Math.round((price / at - 1) * 10000) / 100.0;
                    r.addProperty(k + "Price", significant(at));
                    r.addProperty(k + "PriceChange", significant(price - at));
                    r.addProperty(k + "PriceChangePercent", percent);
                    r.addProperty(k + "MarketCap", Math.round(supply * at));
                    r.addProperty(k + "MarketCapChange", Math.round(supply * (price - at)));
                    r.addProperty(k + "MarketCapChangePercent", percent);
                }
                r.addProperty("circulatingSupply", Math.round(supply));
                if (within(r, call.param("filter"))) {
                    list.add(r);
                }
            }
            return page(list, call.param("sort"), call.param("order"), call.param("pageNum"), call.param("pageSize"));
        });
        b.route("v2/coins/markets", call -> rows(b, null));
        // open interest per exchange of a coin (the coin list's exchange sheet): the home tab's rows
        b.route("api/openInterest/ex/info", call -> BackendServer.filter(b.data("home/api/openInterest/info.json"), call));
        // funding-rate favourites: the rows of api/fundingRate/v2/home of the coins marked with type "2"
        b.route("coin-community/api/user/contract/fundingRate/collect/list", call -> {
            List<String> marked = new ArrayList<>();
            for (JsonElement e : b.store.list(call.requireUser(), "fr.favourites")) {
                marked.add(e.getAsJsonObject().get("symbol").getAsString());
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : b.data("data/api/fundingRate/v2/home.json").getAsJsonArray()) {
                if (marked.contains(e.getAsJsonObject().get("symbol").getAsString())) {
                    out.add(e);
                }
            }
            return out;
        });
        // collected whale addresses (type "7"): instrumentId = the address, symbol = its remark; the
        // list answers each as its top-position row (or just the address) with the remark
        b.route("user/contract/symbol/collect", call -> {
            JsonArray list = b.store.list(call.requireUser(), "hy.collected");
            synchronized (list) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAsJsonObject().get("userId").getAsString().equals(call.param("instrumentId"))) {
                        list.remove(i);
                        return null;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("userId", call.param("instrumentId"));
                item.addProperty("remark", call.param("symbol"));
                list.add(item);
            }
            return null;
        });
        b.route("user/collect/update/hy/remark", call -> {
            for (JsonElement e : b.store.list(call.requireUser(), "hy.collected")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("instrumentId"))) {
                    e.getAsJsonObject().addProperty("remark", call.param("symbol"));
                }
            }
            return null;
        });
        b.route("user/collect/hy/list", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.store.list(call.requireUser(), "hy.collected")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                for (JsonElement p : b.data("market/hyperliquid/topPosition.json").getAsJsonArray()) {
                    if (p.getAsJsonObject().get("userId").equals(row.get("userId"))) {
                        row = p.getAsJsonObject();
                        row.add("remark", e.getAsJsonObject().get("remark"));
                    }
                }
                out.add(row);
            }
            return out;
        });
        // socket: the order book around the pair's course now in steps of the subscribed tick (amounts of now), and its ticker
        b.channel("orderBook", params -> {
            double price = Market.now(b, params.has("key") ? params.get("key").getAsString() : "");
            double tick = params.has("tick") ? params.get("tick").getAsDouble() : 0.1;
            JsonObject book = new JsonObject();
            JsonArray buy = new JsonArray();
            JsonArray sell = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                buy.add(level(price - i * tick, amount(i, i)));
                sell.add(level(price + i * tick, amount(i, -i)));
            }
            book.add("buy", buy);
            book.add("sell", sell);
            return book;
        });
        // aggregated order book page: a snapshot of one exchange's book around the course now (amounts of now), key "EX:BASE:QUOTE:type"
        b.channel("orderBookV2", params -> {
            String key = params.has("key") ? params.get("key").getAsString() : "";
            double price = Market.now(b, key.replace(":", ""));
            double tick = params.has("tick") ? params.get("tick").getAsDouble() : 10;
            JsonObject book = new JsonObject();
            book.addProperty("action", "snapshot");
            book.addProperty("time", System.currentTimeMillis());
            JsonArray asks = new JsonArray();
            JsonArray bids = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                asks.add(level(price + i * tick, amount(i * 2, i)));
                bids.add(level(price - i * tick, amount(i * 2, -i)));
            }
            book.add("asks", asks);
            book.add("bids", bids);
            return book;
        });
        // the same page's large orders: the rows of data/market/ws/order.json of the subscribed "EX_PAIR" symbol
        b.channel("order", params -> {
            String symbol = params.has("symbol") ? params.get("symbol").getAsString() : "";
            JsonArray orders = new JsonArray();
            for (JsonElement e : b.data("market/ws/order.json").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (symbol.equals(o.get("exchangeName").getAsString() + "_" + o.get("symbol").getAsString())) {
                    orders.add(o);
                }
            }
            return orders;
        });
        // the ticker of the subscribed key "BASE:EXCHANGE:type:QUOTE"
        b.channel("symbolTicker", params -> {
            String[] key = (params.has("key") ? params.get("key").getAsString() : "").split(":");
            return Market.ticker(b, key[0], key.length > 1 ? key[1] : null);
        });
        // whale liquidation map of one coin: its positions of the data file around the coin's price (none: no map)
        b.route("hyperliquid/topPosition/liqMap", call -> {
            JsonArray list = where(b.data("market/hyperliquid/topPosition/liqMap.json").getAsJsonArray(), "coin", call.param("symbol"));
            if (list.size() == 0) {
                return null;
            }
            JsonObject map = new JsonObject();
            map.addProperty("price", Market.price(b, call.param("symbol")));
            map.add("list", list);
            return map;
        });
        // a wallet's ("userId") account state, open orders, fills and deposits/withdrawals: its entries
        // of the data files (a wallet of no data: none)
        b.route("hyperliquid/topPosition/clearinghouseState", call -> {
            JsonArray state = where(b.data("market/hyperliquid/topPosition/clearinghouseState.json").getAsJsonArray(), "userId", call.param("userId"));
            return state.size() == 0 ? null : state.get(0);
        });
        for (String page : new String[]{"frontendOpenOrders", "userFills", "userNonFundingLedgerUpdates"}) {
            b.route("hyperliquid/topPosition/" + page, call -> where(b.data("market/hyperliquid/topPosition/" + page + ".json").getAsJsonArray(), "userId", call.param("userId")));
        }
        // a wallet's balance history: each series' rows within "range" ("all", or a span such as 1d, 7d,
        // 30d before the newest row); a wallet of no data or another range: none
        b.route("hyperliquid/topPosition/balanceHistoryV2", call -> {
            JsonArray found = where(b.data("market/hyperliquid/topPosition/balanceHistoryV2.json").getAsJsonArray(), "userId", call.param("userId"));
            String range = call.param("range") == null ? "" : call.param("range");
            if (found.size() == 0 || !range.equals("all") && !range.matches("\\d+[hdw]")) {
                return null;
            }
            long span = range.equals("all") ? Long.MAX_VALUE / 2 : Market.seconds(range) * 1000;
            JsonObject history = found.get(0).getAsJsonObject();
            for (String series : new String[]{"accountValueHistory", "perpAccountValueHistory", "pnlHistory", "perpPnlHistory"}) {
                JsonArray rows = history.getAsJsonArray(series);
                long newest = rows.get(rows.size() - 1).getAsJsonArray().get(0).getAsLong();
                JsonArray kept = new JsonArray();
                for (JsonElement row : rows) {
                    if (row.getAsJsonArray().get(0).getAsLong() >= newest - span) {
                        kept.add(row);
                    }
                }
                history.add(series, kept);
            }
            return history;
        });
        // an exchange's ("exName") top perpetuals: each coin it lists with its ticker row's funding rate,
        // open interest and volume (Market.pair), largest first by "type" (vol, oi or fr); an exchange of no
        // data or another type: none
        b.route("derivative/exchange/futures/symbolRank", call -> {
            int type = Arrays.asList("vol", "oi", "fr").indexOf(call.param("type"));
            JsonArray rank = new JsonArray();
            for (JsonElement c : Market.coins(b)) {
                JsonObject pair = Market.pair(b, c.getAsJsonObject().get("symbol").getAsString(), call.param("exName"), "USDT");
                if (pair != null && type >= 0) {
                    JsonObject r = new JsonObject();
                    r.add("instrumentId", pair.get("originalSymbol"));
                    r.add("fundingRate", pair.get("fundingRate"));
                    r.addProperty("openInterest", Math.round(pair.get("openInterest").getAsDouble()));
                    r.addProperty("volUsd", Math.round(pair.get("volUsd").getAsDouble()));
                    rank.add(r);
                }
            }
            return page(rank, type < 0 ? null : new String[]{"volUsd", "openInterest", "fundingRate"}[type], "desc", null, null).get("list");
        });
        // the Exchanges page: every exchange with perpetuals (exchangeInfos), and their open interest and its change together;
        // from (the client, "Android") picks nothing
        b.route("derivative/exchange/app/card", call -> {
            JsonArray list = exchangeInfos(b);
            double oi = 0;
            double change = 0;
            for (JsonElement e : list) {
                oi += e.getAsJsonObject().get("openInterest").getAsDouble();
                change += e.getAsJsonObject().get("oiChangePercent").getAsDouble() * e.getAsJsonObject().get("openInterest").getAsDouble();
            }
            JsonObject card = new JsonObject();
            card.addProperty("openInterest", Math.round(oi));
            card.addProperty("oiChangePercent", HomeEndpoints.round(change / oi));
            card.add("list", list);
            return card;
        });
        // one exchange's ("exName") row of the Exchanges page; none for an exchange without perpetuals
        b.route("derivative/exchange/info", call -> {
            JsonArray info = where(exchangeInfos(b), "exchangeName", call.param("exName"));
            return info.size() == 0 ? null : info.get(0);
        });
        // cumulative funding over a period ("timeType" 19 = 1 day, 20 = 7, 15 = 30, 21 = 365): the
        // 30-day rates of the data file over the period's days
        b.route("api/fundingRate/cumulative", call -> {
            int period = Arrays.asList("19", "20", "15", "21").indexOf(call.param("timeType"));
            JsonArray rows = b.data("market/api/fundingRate/cumulative.json").getAsJsonArray();
            if (period < 0) {
                return new JsonArray();
            }
            for (JsonElement r : rows) {
                for (String margin : new String[]{"uMarginList", "cMarginList"}) {
                    for (JsonElement e : r.getAsJsonObject().getAsJsonArray(margin)) {
                        double rate = e.getAsJsonObject().get("rate").getAsDouble() * new int[]{1, 7, 30, 365}[period] / 30;
                        e.getAsJsonObject().addProperty("rate", String.format(java.util.Locale.ROOT, "%.4f", rate));
                    }
                }
            }
            return rows;
        });
        // an ETF's share candles ("ticker") over "range" (1d, 7d: the days before the newest; all)
        b.route("stock/history", call -> {
            JsonArray rows = where(b.data("market/stock/history.json").getAsJsonArray(), "ticker", call.param("ticker"));
            long days = "1d".equals(call.param("range")) ? 1 : "7d".equals(call.param("range")) ? 7 : Long.MAX_VALUE / 86_400_000L;
            JsonArray out = new JsonArray();
            for (JsonElement r : rows) {
                if (r.getAsJsonObject().get("t").getAsLong() >= rows.get(rows.size() - 1).getAsJsonObject().get("t").getAsLong() - days * 86_400_000L) {
                    out.add(r);
                }
            }
            return out;
        });
        // an ETF's ("ticker") detail and its news (none for a ticker of no data)
        b.route("stock/detail", call -> {
            JsonArray detail = where(b.data("market/stock/detail.json").getAsJsonArray(), "ticker", call.param("ticker"));
            return detail.size() == 0 ? null : detail.get(0);
        });
        b.route("stock/news", call -> where(b.data("market/stock/news.json").getAsJsonArray(), "stockTicker", call.param("ticker")));
        // spot ETF flows of one "ticker" (blank: all ETFs together)
        b.route("stock/spot/inFlow", call -> where(b.data("market/stock/spot/inFlow.json").getAsJsonArray(), "ticker", call.param("ticker")));
        b.route("stock/eth/spot/inFlow", call -> where(b.data("market/stock/eth/spot/inFlow.json").getAsJsonArray(), "ticker", call.param("ticker")));
        // coin markets (long/short coin tables, open-interest map, liquidation map's coin search): a row per coin
        // kept by "keyword", with each period's price change (the 24h change scaled as futures/coins/priceChange),
        // long and short volume (its futures/longShortRate total split by the long rate) and open-interest change
        // (as openInterest/change), paged by pageNum/pageSize
        b.route("home/coinMarkets", call -> {
            JsonArray list = rows(b, null, call);
            String[] periods = HomeEndpoints.PERIODS;
            double[] hours = HomeEndpoints.PERIOD_HOURS;
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                JsonObject coin = Market.coin(b, r.get("symbol").getAsString());
                for (int i = 0; i < periods.length; i++) {
                    double change = HomeEndpoints.priceChange(coin, hours[i]);
                    JsonObject ls = HomeEndpoints.longShort(b, coin, hours[i]);
                    long longs = Math.round(ls.get("totalVolUsd").getAsDouble() * ls.get("longRate").getAsDouble() / 100);
                    r.addProperty(periods[i] + "PriceChangePercent", HomeEndpoints.round(change));
                    r.addProperty(periods[i] + "LongVolUsd", longs);
                    r.addProperty(periods[i] + "ShortVolUsd", ls.get("totalVolUsd").getAsLong() - longs);
                    if (periods[i].equals("h1") || periods[i].equals("h4") || periods[i].equals("h24")) {
                        r.addProperty(periods[i] + "OiChangePercent", HomeEndpoints.round(change * 2.5));
                    }
                }
            }
            return page(list, null, null, call.param("pageNum"), call.param("pageSize"));
        });
        b.route("spot/coin/markets", call -> {
            JsonArray list = new JsonArray();
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").toUpperCase();
            for (JsonElement e : rows(b, null)) {
                if (e.getAsJsonObject().get("symbol").getAsString().contains(keyword)) {
                    list.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            page.add("list", list);
            return page;
        });
    }

    /**
     * The overview (ExchangeInfoModel) of each exchange of data/common with perpetuals, largest volume first:
     * open interest and volume of the coins it lists by its share, their 24h open-interest change as
     * api/openInterest/info has it for all coins, its part of the 24h liquidations of all coins (split by
     * share as futures/liquidation/chart splits them), a pair a coin, a rating of its open interest against
     * the largest's (out of 100) and, for an exchange of the options history files, its newest day of BTC
     * options open interest and volume in USD (as option/oi/history and option/vol/history give them).
     */
    static JsonArray exchangeInfos(BackendServer b) {
        JsonArray exchanges = Market.exchanges(b);
        double shares = HomeEndpoints.shares(HomeEndpoints.listing(b, null));
        double liquidations = b.data("home/futures/liquidation/info.json").getAsJsonObject().getAsJsonObject("info").get("h24TotalVolUsd").getAsDouble();
        JsonObject optionOi = b.data("home/option/oi/history.json").getAsJsonObject().getAsJsonObject("dataMap");
        JsonObject optionVol = b.data("home/option/vol/history.json").getAsJsonObject().getAsJsonObject("dataMap");
        double btcClose = Market.candles(b, "BTC", "1d", 1, 0)[0][4];
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < exchanges.size(); i++) {
            JsonObject e = exchanges.get(i).getAsJsonObject();
            String ex = e.get("exName").getAsString();
            double share = e.get("share").getAsDouble();
            double oi = 0;
            double vol = 0;
            double change = 0;
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                if (Market.lists(e, coin.get("symbol").getAsString())) {
                    oi += coin.get("openInterest").getAsDouble() * share;
                    vol += coin.get("volUsd").getAsDouble() * share;
                    change += coin.get("priceChangePercent").getAsDouble() * coin.get("openInterest").getAsDouble() * share;
                }
            }
            if (oi == 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("exchangeName", ex);
            row.addProperty("logo", logo(ex));
            row.addProperty("openInterest", Math.round(oi));
            row.addProperty("oiChangePercent", HomeEndpoints.round(change / oi * (0.6 + 0.2 * i)));
            row.addProperty("volUsd", Math.round(vol));
            row.addProperty("oiVolRadio", HomeEndpoints.round(oi / vol));
            row.addProperty("liquidationVolUsd", Math.round(liquidations * share / shares));
            row.addProperty("pair", e.getAsJsonArray("coins").size());
            if (optionOi.has(ex)) {
                JsonArray oiDays = optionOi.getAsJsonArray(ex);
                JsonArray volDays = optionVol.getAsJsonArray(ex);
                JsonObject option = new JsonObject();
                option.addProperty("openInterestUsd", Math.round(oiDays.get(oiDays.size() - 1).getAsDouble() * btcClose));
                option.addProperty("volUsd", Math.round(volDays.get(volDays.size() - 1).getAsDouble() * btcClose));
                row.add("optionInfo", option);
            }
            list.add(row);
        }
        double largest = list.stream().mapToDouble(r -> r.get("openInterest").getAsDouble()).max().orElse(1);
        list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("volUsd").getAsDouble()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : list) {
            r.addProperty("rating", String.valueOf(Math.round(r.get("openInterest").getAsDouble() / largest * 100)));
            out.add(r);
        }
        return out;
    }

    /** An image address on this server (it answers 404; the app shows no picture). */
    static String logo(String name) {
        return System.getProperty("backend.url", "http://127.0.0.1:8080/") + "logo/" + name + ".png";
    }

    /** A price or price change to 6 significant digits, as the server sends them. */
    static double significant(double v) {
        return new java.math.BigDecimal(v).round(new java.math.MathContext(6)).doubleValue();
    }

    /** A live book level's amount: about base, swinging with the clock's seconds (phase apart per level), so each frame differs. */
    static double amount(double base, int phase) {
        return KlineEndpoints.round(base * (1 + Math.sin(System.currentTimeMillis() / 1000.0 + phase) / 2), 3);
    }

    static JsonArray level(double price, double qty) {
        JsonArray l = new JsonArray();
        l.add(price);
        l.add(qty);
        return l;
    }

    /**
     * Whale alarms (type "6", sent through EventTracker; SettingsEndpoints' alarm routes hand these
     * on): the list, a create (threshold 0 = none chosen) and an update of one alarm's value.
     */
    static Object whaleAlarms(BackendServer b, Call call, String action) {
        JsonArray alarms = b.store.list(call.requireUser(), "hy.alarms");
        if (action.equals("create")) {
            JsonObject alarm = new JsonObject();
            alarm.addProperty("id", b.store.newId());
            alarm.addProperty("symbol", call.param("symbol") == null ? "-1" : call.param("symbol"));
            alarm.addProperty("value", 0);
            alarms.add(alarm);
            return null;
        }
        if (action.equals("update")) {
            for (JsonElement e : alarms) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    e.getAsJsonObject().addProperty("value", Integer.parseInt(call.param("value")));
                }
            }
            return null;
        }
        return alarms;
    }

    /** Symbols the user has marked (kline.favourites entries carry "symbol"). */
    static List<String> favourites(BackendServer b, String user) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : b.store.list(user, "kline.favourites")) {
            JsonElement s = e.getAsJsonObject().get("symbol");
            if (s != null && !s.isJsonNull()) {
                out.add(s.getAsString());
            }
        }
        return out;
    }

    /** One row per coin (only the given symbols when not null). */
    static JsonArray rows(BackendServer b, List<String> only) {
        return rows(b, only, null);
    }

    /**
     * One row per coin (only the given symbols when not null) of the call's category "tags" (its
     * "coins" in data/market/api/home/category.json), "keyword" (in symbol or name) and exchanges
     * "ex" (comma-separated; a row's exchange is the first of them, or of all, that lists the coin).
     */
    static JsonArray rows(BackendServer b, List<String> only, Call call) {
        JsonArray out = new JsonArray();
        String tags = call == null ? null : call.param("tags");
        String keyword = call == null || call.param("keyword") == null ? "" : call.param("keyword").toUpperCase();
        List<String> exes = new ArrayList<>();
        for (String x : (call == null || call.param("ex") == null ? "" : call.param("ex")).split(",")) {
            if (!x.trim().isEmpty()) {
                exes.add(x.trim());
            }
        }
        JsonArray tagged = new JsonArray();
        for (JsonElement t : b.data("market/api/home/category.json").getAsJsonArray()) {
            if (tags != null && t.getAsJsonObject().get("symbol").getAsString().equalsIgnoreCase(tags) && t.getAsJsonObject().has("coins")) {
                tagged = t.getAsJsonObject().getAsJsonArray("coins");
            }
        }
        int i = 0;
        for (JsonElement e : Market.coins(b)) {
            JsonObject c = e.getAsJsonObject();
            String symbol = c.get("symbol").getAsString();
            i++;
            String ex = null;
            for (JsonElement x : Market.exchanges(b)) {
                String name = x.getAsJsonObject().get("exName").getAsString();
                if (ex == null && Market.lists(x.getAsJsonObject(), symbol) && (exes.isEmpty() || exes.contains(name))) {
                    ex = name;
                }
            }
            if (only != null && !only.contains(symbol) || ex == null || tags != null && !tags.isEmpty() && !tagged.contains(e.getAsJsonObject().get("symbol"))
                    || !(symbol + " " + c.get("name").getAsString()).toUpperCase().contains(keyword)) {
                continue;
            }
            double price = c.get("price").getAsDouble();
            double change = c.get("priceChangePercent").getAsDouble();
            JsonObject r = new JsonObject();
            r.addProperty("symbol", symbol);
            r.addProperty("symbolLogo", logo(symbol));
            r.addProperty("exchangeLogo", logo(ex));
            r.addProperty("price", price);
            r.addProperty("priceChangePercent", change);
            r.addProperty("h24PriceChangePercent", change);
            r.addProperty("h1PriceChangePercent", change / 8);
            r.addProperty("h4PriceChangePercent", change / 3);
            r.addProperty("m5PriceChangePercent", change / 40);
            r.addProperty("m15PriceChangePercent", change / 20);
            r.addProperty("h24OiChangePercent", change / 2);
            r.addProperty("openInterest", c.get("openInterest").getAsDouble());
            r.addProperty("marketCap", c.get("marketCap").getAsDouble());
            r.addProperty("volUsd", c.get("volUsd").getAsDouble());
            r.addProperty("h24VolUsd", c.get("volUsd").getAsDouble());
            r.addProperty("state", only != null);
            JsonObject link = new JsonObject();
            link.addProperty("baseAsset", symbol);
            link.addProperty("quoteAsset", "USDT");
            link.addProperty("contractValCurrency", "USDT");
            link.addProperty("exName", ex);
            link.addProperty("instrumentId", symbol + "USDT");
            link.addProperty("type", "1");
            r.add("kLink", link);
            JsonArray ticks = new JsonArray();
            ticks.add(price > 100 ? "0.1" : "0.001");
            ticks.add(price > 100 ? "1" : "0.01");
            r.add("ticks", ticks);
            r.addProperty("rank", i);
            out.add(r);
        }
        return out;
    }

    /** The items whose field equals the value (a missing field or value counts as blank). */
    static JsonArray where(JsonArray items, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement f = e.getAsJsonObject().get(field);
            if ((f == null ? "" : f.getAsString()).equalsIgnoreCase(value == null ? "" : value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Whether the row's fields lie within the bounds of a screener filter "field,min,max#..." (null: no bounds). */
    static boolean within(JsonObject row, String filter) {
        for (String part : filter == null ? new String[0] : filter.split("#")) {
            String[] f = (part + ",,").split(",", -1);
            if (!row.has(f[0])) {
                continue;
            }
            double v = row.get(f[0]).getAsDouble();
            if (!f[1].isEmpty() && v < Double.parseDouble(f[1]) || !f[2].isEmpty() && v > Double.parseDouble(f[2])) {
                return false;
            }
        }
        return true;
    }

    /** Sorted by the named field (direction "asc" or else descending), then the pageNum/pageSize page with its total. */
    static JsonObject page(JsonArray rows, String field, String direction, String pageNum, String pageSize) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject());
        }
        if (field != null && !field.isEmpty()) {
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> o.has(field) ? o.get(field).getAsDouble() : 0);
            list.sort("asc".equals(direction) ? by : by.reversed());
        }
        int size = pageSize == null ? list.size() : Integer.parseInt(pageSize);
        int num = pageNum == null ? 1 : Integer.parseInt(pageNum);
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) {
            out.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.add("list", out);
        return page;
    }

    private MarketEndpoints() {
    }
}
