package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * STAND-IN server side (see BackendServer): the market tab's REST data. One market row per coin of
 * data/common (perpetual on the coin's first exchange, with its kLink and price ticks); the paged
 * coin list sorts by the field named in "order" ("desc" unless sort=asc) and pages by
 * pageNum/pageSize; the favourites list is the signed-in user's "kline.favourites" (the list that
 * ".../symbol/collect" toggles) and answers "40000" when nobody is signed in. Fixed data (signals,
 * ETFs, hyperliquid, ...) lies in data/market.
 */
public class MarketEndpoints {
    public static void register(BackendServer b) {
        b.route("api/home/v2/coinMarkets", call -> page(rows(b, null), call.param("order"), call.param("sort"), call.param("pageNum"), call.param("pageSize")));
        b.route("coin-community/api/user/contract/v3/symbol/collect/list",
                call -> page(rows(b, favourites(b, call.requireUser())), call.param("order"), call.param("sort"), call.param("pageNum"), call.param("pageSize")));
        b.route("coin-community/api/user/contract/symbol/collect/list", call -> rows(b, favourites(b, call.requireUser())));
        b.route("coins/markets", call -> rows(b, null));
        b.route("spot/coin/outIn", call -> page(rows(b, null), call.param("sort"), call.param("order"), call.param("pageNum"), call.param("pageSize")));
        // market-cap screener: the same rows, sorted by "sort" in "order" and paged
        b.route("spot/marketCap/data", call -> {
            JsonArray list = rows(b, null);
            for (JsonElement e : list) {
                JsonObject r = e.getAsJsonObject();
                double price = r.get("price").getAsDouble();
                double cap = r.get("marketCap").getAsDouble();
                for (String k : new String[]{"low", "high", "open"}) {
                    double f = k.equals("low") ? 0.9 : k.equals("high") ? 1.1 : 0.98;
                    r.addProperty(k + "Price", price * f);
                    r.addProperty(k + "PriceChange", price - price * f);
                    r.addProperty(k + "PriceChangePercent", (1 / f - 1) * 100);
                    r.addProperty(k + "MarketCap", cap * f);
                    r.addProperty(k + "MarketCapChange", cap - cap * f);
                    r.addProperty(k + "MarketCapChangePercent", (1 / f - 1) * 100);
                }
                r.addProperty("circulatingSupply", cap / price);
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
        // socket: the order book around the pair's price in steps of the subscribed tick, and its ticker
        b.channel("orderBook", params -> {
            double price = Market.price(b, params.has("key") ? params.get("key").getAsString() : "");
            double tick = params.has("tick") ? params.get("tick").getAsDouble() : 0.1;
            JsonObject book = new JsonObject();
            JsonArray buy = new JsonArray();
            JsonArray sell = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                buy.add(level(price - i * tick, i));
                sell.add(level(price + i * tick, i));
            }
            book.add("buy", buy);
            book.add("sell", sell);
            return book;
        });
        // aggregated order book page: a snapshot of one exchange's book, key "EX:BASE:QUOTE:type"
        b.channel("orderBookV2", params -> {
            String key = params.has("key") ? params.get("key").getAsString() : "";
            double price = Market.price(b, key.replace(":", ""));
            double tick = params.has("tick") ? params.get("tick").getAsDouble() : 10;
            JsonObject book = new JsonObject();
            book.addProperty("action", "snapshot");
            book.addProperty("time", System.currentTimeMillis());
            JsonArray asks = new JsonArray();
            JsonArray bids = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                asks.add(level(price + i * tick, i * 2));
                bids.add(level(price - i * tick, i * 2));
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
        b.channel("symbolTicker", params -> {
            double price = Market.price(b, params.has("key") ? params.get("key").getAsString() : "");
            JsonObject t = new JsonObject();
            t.addProperty("price", price);
            t.addProperty("highPrice", price * 1.02);
            t.addProperty("lowPrice", price * 0.97);
            t.addProperty("openPrice", price * 0.99);
            t.addProperty("priceChangePercent", 1.01);
            t.addProperty("totalVolUsd", "1234567.89");
            return t;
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

    /** An image address on this server (it answers 404; the app shows no picture). */
    static String logo(String name) {
        return System.getProperty("backend.url", "http://127.0.0.1:8080/") + "logo/" + name + ".png";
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
        JsonArray out = new JsonArray();
        String ex = Market.exchanges(b).get(0).getAsJsonObject().get("exName").getAsString();
        int i = 0;
        for (JsonElement e : Market.coins(b)) {
            JsonObject c = e.getAsJsonObject();
            String symbol = c.get("symbol").getAsString();
            i++;
            if (only != null && !only.contains(symbol)) {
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
