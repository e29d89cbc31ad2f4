package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * STAND-IN server side (see BackendServer): the "Me" tab's calls. Floating price window: the
 * signed-in user's window favourites (".../window/ticker/collect/list", filled from the favourites
 * that ".../symbol/collect" toggles) and long/short contracts (type "3", ".../ls/collect/list"),
 * the price/OI ranking ("api/ios/components/coins/priceChange"). Target-price alerts: list, set,
 * delete one/all, symbol info, (the coin list "coins/markets" is MarketEndpoints'). Alert settings: the funding-rate
 * alarms ("alarm/list|create|update") and the push topics of a token ("fcm/create|deleteTopicsByToken",
 * kept in {@link #topics}). The supported symbols of each alert type are the data files
 * data/settings/coin-community/api/sys/app/<type>/support/symbol.json.
 */
public class SettingsEndpoints {
    /** The push topics subscribed per token (fcm/createTopicsByToken adds, deleteTopicsByToken removes). */
    public static final java.util.Map<String, Set<String>> topics = new java.util.concurrent.ConcurrentHashMap<>();

    private static final java.util.concurrent.atomic.AtomicInteger nextId = new java.util.concurrent.atomic.AtomicInteger();

    public static void register(BackendServer b) {
        Store store = b.store;
        // favourites of the window (type 6, same list the chart tab toggles) and long/short contracts (type 3)
        b.route("coin-community/api/user/contract/symbol/collect", call -> {
            boolean contract = "3".equals(call.param("type"));
            // type "2" = the funding-rate favourites; a coin marked without instrumentId (types "1"/"2") is keyed by its symbol
            JsonArray list = store.list(call.requireUser(), contract ? "settings.contracts" : "2".equals(call.param("type")) ? "fr.favourites" : "kline.favourites");
            String id = call.param("instrumentId");
            synchronized (list) {
                for (int i = 0; i < list.size(); i++) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    String itemId = contract ? item.get("instrumentId").getAsString() : id == null ? (item.has("symbol") && !item.get("symbol").isJsonNull() ? item.get("symbol").getAsString() : "")
                            : item.getAsJsonObject("kLink").has("instrumentId") ? item.getAsJsonObject("kLink").get("instrumentId").getAsString() : "";
                    if (itemId.equals(id == null ? call.param("symbol") : id)) {
                        list.remove(i);
                        return null;
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("symbol", call.param("symbol"));
                if (contract) {
                    item.addProperty("instrumentId", id);
                    item.addProperty("timeType", id.substring(id.lastIndexOf('-') + 1));
                } else {
                    JsonObject link = new JsonObject();
                    if (id != null) {
                        link.addProperty("instrumentId", id);
                    }
                    item.add("kLink", link);
                }
                list.add(item);
            }
            return null;
        });
        b.route("coin-community/api/user/contract/window/ticker/collect/list", call -> {
            JsonArray favourites = store.list(call.requireUser(), "kline.favourites");
            JsonArray out = new JsonArray();
            synchronized (favourites) {
                for (JsonElement f : favourites) {
                    if (!f.getAsJsonObject().getAsJsonObject("kLink").has("instrumentId")) {
                        continue; // a market coin (type "1"), not a window pair
                    }
                    // instrumentId "BTC:Binance:1:USDT" = base:exchange:contract type:quote
                    String[] parts = f.getAsJsonObject().getAsJsonObject("kLink").get("instrumentId").getAsString().split(":");
                    JsonObject coin = coin(b, parts[0]);
                    JsonObject link = new JsonObject();
                    link.addProperty("instrumentId", String.join(":", parts));
                    link.addProperty("baseAsset", parts[0]);
                    link.addProperty("exName", parts.length > 1 ? parts[1] : "Binance");
                    link.addProperty("type", parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
                    link.addProperty("quoteAsset", parts.length > 3 ? parts[3] : "USDT");
                    JsonObject t = new JsonObject();
                    t.addProperty("symbol", parts[0]);
                    t.addProperty("originalSymbol", parts[0] + link.get("quoteAsset").getAsString());
                    t.addProperty("exchangeName", link.get("exName").getAsString());
                    t.addProperty("price", Market.now(b, parts[0]));
                    t.addProperty("priceChangePercent", coin.get("priceChangePercent").getAsDouble());
                    t.add("kLink", link);
                    out.add(t);
                }
            }
            return out;
        });
        b.route("coin-community/api/user/contract/ls/collect/list", call -> {
            JsonArray contracts = store.list(call.requireUser(), "settings.contracts");
            JsonArray out = new JsonArray();
            synchronized (contracts) {
                for (JsonElement c : contracts) {
                    JsonObject item = c.getAsJsonObject().deepCopy();
                    // the long/short rate of the coin over the contract's period, as futures/longShortRate gives it
                    JsonObject coin = Market.coin(b, item.get("symbol").getAsString());
                    double hours = HomeEndpoints.hours(item.get("timeType").getAsString());
                    item.addProperty("longRate", coin == null ? "" : String.valueOf(HomeEndpoints.longRate(coin, hours)));
                    item.addProperty("shortRate", coin == null ? "" : String.valueOf(HomeEndpoints.round(100 - HomeEndpoints.longRate(coin, hours))));
                    item.addProperty("symbolLogo", MarketEndpoints.logo(item.get("symbol").getAsString()));
                    out.add(item);
                }
            }
            return out;
        });
        // order desc/asc by 24h price change; type "oi" ranks by open interest
        b.route("api/ios/components/coins/priceChange", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("symbol", coin.get("symbol").getAsString());
                row.addProperty("name", coin.get("name").getAsString());
                row.addProperty("price", Market.now(b, coin.get("symbol").getAsString()));
                row.addProperty("h24PriceChangePercent", coin.get("priceChangePercent").getAsDouble());
                row.addProperty("openInterest", coin.get("openInterest").getAsDouble());
                row.addProperty("symbolLogo", MarketEndpoints.logo(coin.get("symbol").getAsString()));
                rows.add(row);
            }
            String key = "oi".equals(call.param("type")) ? "openInterest" : "h24PriceChangePercent";
            rows.sort((x, y) -> Double.compare(x.get(key).getAsDouble(), y.get(key).getAsDouble()));
            if (!"asc".equals(call.param("order"))) {
                Collections.reverse(rows);
            }
            JsonArray out = new JsonArray();
            rows.forEach(out::add);
            return out;
        });
        // PopCollectionExActivity: the exchanges with perpetuals, then the USDT perpetuals of one exchange
        b.route("api/exchange/futures/exInfo", call -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Market.exchanges(b)) {
                if (!Market.perpetuals(e.getAsJsonObject())) {
                    continue;
                }
                JsonObject ex = new JsonObject();
                ex.addProperty("exchangeName", e.getAsJsonObject().get("exName").getAsString());
                ex.addProperty("logo", MarketEndpoints.logo(ex.get("exchangeName").getAsString()));
                out.add(ex);
            }
            return out;
        });
        b.route("api/futures/select/coins/tickers", call -> {
            String ex = call.param("exName");
            JsonArray out = new JsonArray();
            for (JsonElement c : Market.coins(b)) {
                JsonObject coin = c.getAsJsonObject();
                String symbol = coin.get("symbol").getAsString();
                JsonObject link = new JsonObject();
                link.addProperty("baseAsset", symbol);
                link.addProperty("exName", ex);
                link.addProperty("type", 1);
                link.addProperty("quoteAsset", "USDT");
                link.addProperty("instrumentId", symbol + ":" + ex + ":1:USDT");
                JsonObject t = new JsonObject();
                t.addProperty("symbol", symbol);
                t.addProperty("originalSymbol", symbol + "USDT");
                t.addProperty("exchangeName", ex);
                t.addProperty("exchangeLogo", MarketEndpoints.logo(ex));
                t.addProperty("price", coin.get("price").getAsDouble());
                t.addProperty("priceChangePercent", coin.get("priceChangePercent").getAsDouble());
                t.add("kLink", link);
                out.add(t);
            }
            return out;
        });
        b.route("api/futures/symbol/info", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("price", Market.price(b, call.param("originalSymbol")));
            info.addProperty("symbol", call.param("originalSymbol"));
            return info;
        });
        // target-price alerts, grouped by symbol: [{symbol, symbolLogo, exchangeName, list:[{id, price, priceStr, status, type, ...}]}]
        b.route("coin-community/api/alarm/targetPrice/v2/list", call -> store.list(call.requireUser(), "settings.targets"));
        b.route("coin-community/api/alarm/setting/targetPrice", call -> {
            JsonArray groups = store.list(call.requireUser(), "settings.targets");
            String symbol = call.param("symbol");
            // the exchange sent (exchangeName or exName); AlarmSettingFragment sends none and prices from Binance
            String ex = call.param("exchangeName") != null ? call.param("exchangeName") : call.param("exName") != null ? call.param("exName") : "Binance";
            double target = Double.parseDouble(call.param("targetPrice"));
            synchronized (groups) {
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("symbol").getAsString().equals(symbol) && g.getAsJsonObject().get("exchangeName").getAsString().equals(ex)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("symbol", symbol);
                    group.addProperty("symbolLogo", MarketEndpoints.logo(symbol));
                    group.addProperty("exchangeName", ex);
                    group.add("list", new JsonArray());
                    groups.add(group);
                }
                JsonObject alert = new JsonObject();
                alert.addProperty("id", nextId.incrementAndGet());
                alert.addProperty("symbol", symbol);
                alert.addProperty("price", target);
                alert.addProperty("priceStr", call.param("targetPrice"));
                alert.addProperty("status", true);
                // type true = alert when the price falls to the target
                alert.addProperty("type", target < Double.parseDouble(call.param("price")));
                alert.addProperty("createTime", System.currentTimeMillis());
                group.getAsJsonArray("list").add(alert);
            }
            return new BackendServer.Raw(BackendServer.envelope("0", null, "Saved", true));
        });
        b.route("coin-community/api/alarm/delete/targetPrice", call -> {
            JsonArray groups = store.list(call.requireUser(), "settings.targets");
            synchronized (groups) {
                for (int g = groups.size() - 1; g >= 0; g--) {
                    JsonArray list = groups.get(g).getAsJsonObject().getAsJsonArray("list");
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (list.get(i).getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                            list.remove(i);
                        }
                    }
                    if (list.size() == 0) {
                        groups.remove(g);
                    }
                }
            }
            return null;
        });
        // the switch of one target-price alert turns it on/off
        b.route("coin-community/api/alarm/update/targetPrice", call -> {
            for (JsonElement g : store.list(call.requireUser(), "settings.targets")) {
                for (JsonElement a : g.getAsJsonObject().getAsJsonArray("list")) {
                    if (a.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                        a.getAsJsonObject().addProperty("status", !a.getAsJsonObject().get("status").getAsBoolean());
                    }
                }
            }
            return null;
        });
        b.route("coin-community/api/alarm/deleteAll/targetPrice", call -> {
            JsonArray groups = store.list(call.requireUser(), "settings.targets");
            synchronized (groups) {
                for (int g = groups.size() - 1; g >= 0; g--) {
                    if (groups.get(g).getAsJsonObject().get("symbol").getAsString().equals(call.param("symbol"))) {
                        groups.remove(g);
                    }
                }
            }
            return new BackendServer.Raw(BackendServer.envelope("0", null, "Deleted", true));
        });
        b.route("coin-community/api/user/update/sound", call -> null);
        // funding-rate high/low alarms (type 5, one per side) and the new alerts of NewAlarmActivity (types 1-4),
        // listed by alarmType; an alarm keeps every parameter sent, status 1 (on) unless sent
        b.route("coin-community/api/alarm/list", call -> {
            if ("6".equals(call.param("alarmType"))) {
                return MarketEndpoints.whaleAlarms(b, call, "list");
            }
            JsonArray alarms = store.list(call.requireUser(), "settings.alarms");
            JsonArray out = new JsonArray();
            synchronized (alarms) {
                for (JsonElement a : alarms) {
                    if (call.param("alarmType") == null || call.param("alarmType").equals(a.getAsJsonObject().get("type").getAsString())) {
                        out.add(a);
                    }
                }
            }
            return out;
        });
        BackendServer.Route save = call -> {
            JsonArray alarms = store.list(call.requireUser(), "settings.alarms");
            synchronized (alarms) {
                for (int i = alarms.size() - 1; i >= 0; i--) {
                    JsonObject a = alarms.get(i).getAsJsonObject();
                    if (a.get("id").getAsString().equals(call.param("id")) || "5".equals(call.param("type"))
                            && "5".equals(a.get("type").getAsString()) && a.get("side").getAsString().equals(call.param("side"))) {
                        alarms.remove(i);
                    }
                }
                JsonObject alarm = new JsonObject();
                call.form.forEach(alarm::addProperty);
                alarm.addProperty("id", call.param("id") != null ? call.param("id") : store.newId());
                alarm.addProperty("status", call.param("status") != null ? Integer.parseInt(call.param("status")) : 1);
                alarms.add(alarm);
            }
            return null;
        };
        // whale alarms (type "6") are the market tab's
        b.route("coin-community/api/alarm/create", call -> "6".equals(call.param("type")) ? MarketEndpoints.whaleAlarms(b, call, "create") : save.handle(call));
        b.route("coin-community/api/alarm/update", call -> "6".equals(call.param("type")) ? MarketEndpoints.whaleAlarms(b, call, "update") : save.handle(call));
        b.route("coin-community/api/fcm/createTopicsByToken", call -> {
            topics.computeIfAbsent(call.param("token"), t -> Collections.synchronizedSet(new LinkedHashSet<>()))
                    .addAll(java.util.Arrays.asList(call.param("topics").split(",")));
            return null;
        });
        b.route("coin-community/api/fcm/deleteTopicsByToken", call -> {
            Set<String> set = topics.get(call.param("token"));
            if (set != null) {
                set.removeAll(java.util.Arrays.asList(call.param("topics").split(",")));
            }
            return null;
        });
    }

    static JsonObject coin(BackendServer b, String symbol) {
        for (JsonElement c : Market.coins(b)) {
            if (c.getAsJsonObject().get("symbol").getAsString().equalsIgnoreCase(symbol)) {
                return c.getAsJsonObject();
            }
        }
        return Market.coins(b).get(0).getAsJsonObject();
    }
}
