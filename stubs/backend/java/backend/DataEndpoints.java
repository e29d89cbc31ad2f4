/*
 * register wires each path to a lambda that reads the Call's parameters and returns either a Raw
 * body, a MockResponse, or a plain value or null. The portfolio routes all rest on trades, which
 * filters the user's Store transaction list, and on holdings, cost and value, which sum signed
 * amounts over that filtered list. Every read and write of a shared Store list synchronizes on the
 * list itself. Market prices and candles are read at call time, so the same request gives
 * different numbers as the clock moves.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * STAND-IN server side (see BackendServer): news articles and search (a plain PNG for the pictures they
 * name), price change history, grayscale histories, alert history, and the portfolio. A user's
 * portfolios ("portfolios") and transactions ("portfolio.transactions") live in the Store for the
 * run, so create/update/delete show on the next read; values use the data/common coin prices.
 * Sells and transfers out are kept with a negative amount. Portfolio id "0" is the all-portfolios
 * total that portfolio/list puts first.
 */
public class DataEndpoints {
    static final String[][] ARTICLES = {
            // id, type (1 flash, 2 news), title
            {"1", "1", "BTC funding turns positive on all major exchanges"},
            {"2", "1", "ETH open interest climbs to a monthly high"},
            {"3", "2", "Bitcoin ETF inflows extend their streak"},
            {"4", "2", "Why liquidations spiked overnight"},
            {"5", "2", "Solana fees reach a new record"},
            {"6", "2", "Stablecoin supply grows for a fifth week"},
            {"7", "2", "Miners sell less after the halving"},
            {"8", "2", "XRP volume doubles on spot exchanges"},
            {"9", "2", "DOGE holders move coins to cold wallets"},
            {"10", "2", "Options open interest nears its peak"},
            {"11", "2", "Layer-2 networks cut transaction costs"},
            {"12", "2", "Exchange reserves fall to a yearly low"},
            {"13", "2", "Funding rates cool after the rally"},
    };

    public static void register(BackendServer b) {
        // ---- news (plain bodies, no ApiResult envelope) ----
        b.route("articles", call -> {
            String type = call.param("filters[type][$eq]");
            JsonArray data = new JsonArray();
            for (String[] a : ARTICLES) {
                if (type == null || type.equals(a[1])) {
                    data.add(article(b, a));
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", BackendServer.page(data, pageCall(call)));
            return new BackendServer.Raw(body);
        });
        for (String[] a : ARTICLES) {
            b.route("articles/" + a[0], call -> {
                JsonObject body = new JsonObject();
                body.add("data", article(b, a));
                return new BackendServer.Raw(body);
            });
        }
        // the pictures the articles name (article_pic, the body's images, the source icon): one plain PNG
        byte[] png = png();
        b.route("logo/news.png", call -> image(png));
        for (String[] a : ARTICLES) {
            b.route("logo/article" + a[0] + ".png", call -> image(png));
            if (a[1].equals("2")) {
                b.route("logo/chart" + a[0] + ".png", call -> image(png));
            }
        }
        b.route("ms", call -> {
            String q = call.param("search") == null ? "" : call.param("search").toLowerCase(Locale.ROOT);
            String filter = call.param("filter") == null ? "" : call.param("filter");
            JsonArray hits = new JsonArray();
            for (String[] a : ARTICLES) {
                if (a[2].toLowerCase(Locale.ROOT).contains(q) && filter.contains("type = " + a[1])) {
                    JsonObject h = article(b, a).getAsJsonObject("attributes").deepCopy();
                    h.addProperty("id", Integer.parseInt(a[0]));
                    hits.add(h);
                }
            }
            // the hits from offset, at most limit of them
            int offset = call.param("offset") == null ? 0 : Integer.parseInt(call.param("offset"));
            int limit = call.param("limit") == null ? 20 : Integer.parseInt(call.param("limit"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < hits.size() && i < offset + limit; i++) {
                page.add(hits.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("query", q);
            body.addProperty("offset", offset);
            body.addProperty("limit", limit);
            body.addProperty("estimatedTotalHits", hits.size());
            body.add("hits", page);
            return new BackendServer.Raw(body);
        });
        b.route("api/hot/search/find", call -> {
            JsonObject body = new JsonObject();
            JsonArray words = new JsonArray();
            words.add("BTC");
            words.add("ETF");
            words.add("Liquidations");
            body.add("data", words);
            return new BackendServer.Raw(body);
        });

        // ---- price change history: per year of the last four, the change of the coin's daily candles over
        // each quarter (timeType 18), month (15), week (6) or day of "month" (5), up to today; no rows for no coin ----
        b.route("spot/priceChange/history", call -> {
            String type = String.valueOf(call.param("timeType"));
            JsonObject coin = Market.coin(b, call.param("symbol"));
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            JsonObject data = new JsonObject();
            for (int year = now.get(Calendar.YEAR) - 3; year <= now.get(Calendar.YEAR); year++) {
                JsonArray rows = new JsonArray();
                int n = coin == null ? 0 : type.equals("18") ? 4 : type.equals("15") ? 12 : type.equals("6") ? 53 : type.equals("5") ? 31 : 0;
                for (int i = 1; i <= n; i++) {
                    Calendar from = (Calendar) now.clone();
                    from.clear();
                    int unit = type.equals("18") || type.equals("15") ? Calendar.MONTH : Calendar.DAY_OF_YEAR;
                    int length = type.equals("18") ? 3 : type.equals("15") ? 1 : type.equals("6") ? 7 : 1;
                    int month = type.equals("5") ? Integer.parseInt(call.param("month")) - 1 : 0;
                    from.set(year, month, type.equals("5") ? i : 1);
                    if (!type.equals("5")) {
                        from.add(unit, (i - 1) * length);
                    }
                    if (from.after(now) || from.get(Calendar.YEAR) != year || type.equals("5") && from.get(Calendar.MONTH) != month) {
                        break;
                    }
                    Calendar to = (Calendar) from.clone();
                    to.add(unit, length);
                    long start = from.getTimeInMillis() / 1000;
                    long last = Math.min(to.getTimeInMillis(), now.getTimeInMillis()) / 1000 / 86400 * 86400 - (to.after(now) ? 0 : 86400);
                    double change = Market.candle(coin, 86400, last)[4] / Market.candle(coin, 86400, start)[1] * 100 - 100;
                    JsonObject row = new JsonObject();
                    row.addProperty("year", year);
                    row.addProperty("priceChangePercent", String.format(Locale.ROOT, "%.1f", change));
                    rows.add(row);
                }
                data.add(String.valueOf(year), rows);
            }
            JsonObject body = BackendServer.envelope("0", data, "", true);
            return new BackendServer.Raw(body);
        });

        // ---- grayscale: a trust's last 90 days from its row of grayscaleOpenInterest.json and its coin's
        // daily candles (holdings follow the price, so do the premium and the share price); empty lists
        // for a symbol with no trust ----
        b.route("grayscaleOpenInterest/history", call -> {
            // type "change": each day's change of the holdings (the unlock chart); none: holdings and price
            String type = call.param("type");
            JsonObject trust = trust(b, call.param("symbol"));
            JsonArray dates = new JsonArray();
            JsonArray held = new JsonArray();
            JsonArray prices = new JsonArray();
            if (trust != null && (empty(type) || type.equals("change"))) {
                double[][] days = Market.candles(b, trust.get("symbol").getAsString(), "1d", 91, 0);
                double last = days[90][4];
                double now = trust.get("openInterest").getAsDouble();
                for (int i = 1; i < days.length; i++) {
                    double h = now * (1 + 0.05 * (days[i][4] / last - 1));
                    dates.add((long) days[i][0] * 1000);
                    held.add(round2(empty(type) ? h : h - now * (1 + 0.05 * (days[i - 1][4] / last - 1))));
                    prices.add(days[i][4]);
                }
            }
            JsonObject o = new JsonObject();
            o.add("dateList", dates);
            o.add("opList", held);
            if (empty(type)) {
                o.add("priceList", prices);
            }
            return o;
        });
        // GBTC's figures: the coins in the trust and their changes are the BTC trust's (one set with its list row)
        b.route("grayscale/eft/gbtc", call -> {
            JsonObject o = b.data("data/grayscale/eft/gbtc.json").getAsJsonObject();
            JsonObject trust = trust(b, "BTC");
            o.add("totalBitcoinInTrust", trust.get("openInterest"));
            o.addProperty("totalBitcoinInTrustChange1d", trust.get("oIChange").getAsDouble());
            o.addProperty("totalBitcoinInTrustChange7d", trust.get("d7OIChange").getAsDouble());
            o.addProperty("totalBitcoinInTrustChange30d", trust.get("d30OIChange").getAsDouble());
            return o;
        });
        // holdings per share (the coin's close in the share), premium and market price per share
        b.route("grayscale/market/history", call -> {
            JsonObject trust = trust(b, call.param("symbol"));
            JsonArray dates = new JsonArray();
            JsonArray holdings = new JsonArray();
            JsonArray market = new JsonArray();
            JsonArray premiums = new JsonArray();
            if (trust != null) {
                double[][] days = Market.candles(b, trust.get("symbol").getAsString(), "1d", 90, 0);
                double last = days[89][4];
                for (double[] day : days) {
                    double nav = trust.get("holdings").getAsDouble() * day[4] / last;
                    double premium = trust.get("premiumRate").getAsDouble() + 20 * (day[4] / last - 1);
                    dates.add((long) day[0] * 1000);
                    holdings.add(round2(nav));
                    market.add(round2(nav * (1 + premium / 100)));
                    premiums.add(round2(premium));
                }
            }
            JsonObject o = new JsonObject();
            o.add("dateList", dates);
            o.add("holdingsList", holdings);
            o.add("markerPriceList", market);
            o.add("premiumRateList", premiums);
            return o;
        });

        // ---- alert history (marketHistory): one day of items, filtered by dataType and exName ----
        b.route("marketHistory", call -> {
            JsonArray items = new JsonArray();
            String[][] rows = {
                    // dataType (1 large order, 5 whale, 6 announcement), exchange, symbol, title
                    {"1", "Binance", "BTC", "Large buy order"},
                    {"5", "OKX", "ETH", "Whale transfer"},
                    {"6", "Binance", "SOL", "Binance will list SOL perpetual"},
            };
            for (String[] r : rows) {
                if ((empty(call.param("dataType")) || r[0].equals(call.param("dataType")))
                        && (empty(call.param("exName")) || r[1].equalsIgnoreCase(call.param("exName")))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", items.size() + 1);
                    o.addProperty("dataType", Integer.parseInt(r[0]));
                    o.addProperty("exchangeName", r[1]);
                    o.addProperty("symbol", r[2]);
                    o.addProperty("originalSymbol", r[2] + "USDT");
                    o.addProperty("quoteCurrency", "USDT");
                    o.addProperty("title", r[3]);
                    o.addProperty("price", Market.price(b, r[2]));
                    o.addProperty("volUsd", 2500000);
                    o.addProperty("side", 1);
                    o.addProperty("createTime", String.valueOf(yesterday()));
                    o.addProperty("url", r[0].equals("6") ? "https://example.org/announcement" : "");
                    o.addProperty("remark", "{\"from\":\"unknown\",\"to\":\"Binance\",\"from_address\":\"0xa1\",\"to_address\":\"0xb2\",\"hash\":\"0xc3\",\"web\":\"https://example.org/tx\"}");
                    items.add(o);
                }
            }
            JsonArray days = new JsonArray();
            if ("1".equals(call.param("pageNum")) && items.size() > 0) {
                JsonObject day = new JsonObject();
                day.addProperty("date", yesterday());
                day.add("list", items);
                days.add(day);
            }
            return days;
        });

        // ---- portfolio ----
        b.route("portfolio/list", call -> portfolioList(b, call.requireUser()));
        b.route("coin-community/api/portfolio/list", call -> portfolioList(b, call.requireUser()));
        b.route("portfolio/create", call -> {
            String user = call.requireUser();
            JsonObject p = new JsonObject();
            p.addProperty("portfolioId", b.store.newId());
            p.addProperty("portfolioName", call.param("portfolioName"));
            p.addProperty("emoji", "P");
            JsonArray list = b.store.list(user, "portfolios");
            synchronized (list) {
                list.add(p);
            }
            return p;
        });
        b.route("portfolio/update", call -> {
            JsonObject p = find(b.store.list(call.requireUser(), "portfolios"), "portfolioId", call.param("id"));
            p.addProperty("portfolioName", call.param("portfolioName"));
            return null;
        });
        b.route("portfolio/delete", call -> {
            String user = call.requireUser();
            String id = call.param("id");
            remove(b.store.list(user, "portfolios"), "portfolioId", id);
            JsonArray trades = b.store.list(user, "portfolio.transactions");
            synchronized (trades) {
                for (int i = trades.size() - 1; i >= 0; i--) {
                    if (id.equals(str(trades.get(i), "portfolioId"))) {
                        trades.remove(i);
                    }
                }
            }
            return null;
        });
        b.route("portfolio/transaction/create", call -> {
            JsonObject t = new JsonObject();
            t.addProperty("tradeId", b.store.newId());
            JsonArray trades = b.store.list(call.requireUser(), "portfolio.transactions");
            fillTrade(b, t, call);
            synchronized (trades) {
                trades.add(t);
            }
            return null;
        });
        b.route("portfolio/transaction/update", call -> {
            fillTrade(b, find(b.store.list(call.requireUser(), "portfolio.transactions"), "tradeId", call.param("id")), call);
            return null;
        });
        b.route("portfolio/transaction/delete", call -> {
            remove(b.store.list(call.requireUser(), "portfolio.transactions"), "tradeId", call.param("id"));
            return null;
        });
        b.route("portfolio/transaction/queryTransactionsBySymbol", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : trades(b, call.requireUser(), call.param("portfolioId"))) {
                String symbol = call.param("symbol");
                String type = call.param("transactionType");
                if ((empty(symbol) || symbol.equals(str(t, "symbol"))) && (empty(type) || type.equals(str(t, "transactionType")))) {
                    list.add(t);
                }
            }
            JsonObject page = new JsonObject();
            page.add("list", BackendServer.page(list, call));
            return page;
        });
        b.route("portfolio/transaction/queryTransactionsSymbolByPortfolioId", call -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Double> e : holdings(b, call.requireUser(), call.param("portfolioId")).entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("symbol", e.getKey());
                c.addProperty("symbolLogo", b.url() + "logo/" + e.getKey() + ".png");
                out.add(c);
            }
            return out;
        });
        b.route("portfolio/show/getUserAssetData", call -> asset(b, call.requireUser(), "0"));
        b.route("portfolio/show/getPortfolioAssetData", call -> asset(b, call.requireUser(), call.param("portfolioId")));
        b.route("portfolio/show/getPortfolioUserData", call -> holdingRows(b, call.requireUser(), "0"));
        b.route("portfolio/show/getPortfolioSingleData", call -> holdingRows(b, call.requireUser(), call.param("portfolioId")));
        b.route("portfolio/asset/getPortfolioUserAsset", call -> chart(b, call.requireUser(), "0", null));
        b.route("portfolio/asset/getPortfolioSingleAsset", call -> chart(b, call.requireUser(), call.param("portfolioId"), null));
        b.route("portfolio/profit/getPortfolioHistoryProfit", call -> chart(b, call.requireUser(), call.param("portfolioId"), null));
        // the price at a trade's date (epoch ms): the open of its hourly candle; without a date, now
        b.route("portfolio/price/get", call -> empty(call.param("date")) ? Market.price(b, call.param("symbol"))
                : Market.candles(b, call.param("symbol"), "1h", 1, Long.parseLong(call.param("date")) / 1000)[0][1]);
        // one holding of a portfolio: amount, value and average cost (symbol count) and its daily chart
        b.route("portfolio/profit/getProfitPortfolioSymbolCount", call -> {
            String user = call.requireUser();
            String symbol = call.param("symbol");
            double amount = 0;
            double cost = 0;
            for (JsonElement t : trades(b, user, call.param("portfolioId"))) {
                if (symbol.equals(str(t, "symbol"))) {
                    amount += t.getAsJsonObject().get("amount").getAsDouble();
                    cost += t.getAsJsonObject().get("amount").getAsDouble() * t.getAsJsonObject().get("price").getAsDouble();
                }
            }
            double price = Market.price(b, symbol);
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            o.addProperty("price", price);
            o.addProperty("amountUsd", amount * price);
            o.addProperty("costUsd", cost);
            o.addProperty("avgCost", amount == 0 ? 0 : cost / amount);
            o.addProperty("profit", amount * price - cost);
            o.addProperty("profitPercent", percent(amount * price, cost));
            // 1D and 30D: against the coin's course 24 hours ago or the price 30 days (daily candles) ago
            long dayBack = System.currentTimeMillis() / 1000 - 86400;
            double[] day = since(b, user, call.param("portfolioId"), symbol, new double[]{dayBack, Market.at(b, symbol, dayBack)});
            double[] month = since(b, user, call.param("portfolioId"), symbol, Market.candles(b, symbol, "1d", 31, 0)[0]);
            o.addProperty("todayProfit", round2(day[0] - day[1]));
            o.addProperty("todayProfitPercent", percent(day[0], day[1]));
            o.addProperty("profit30Day", round2(month[0] - month[1]));
            o.addProperty("profit30DayPercent", percent(month[0], month[1]));
            o.addProperty("highPrice", price);
            o.addProperty("lowPrice", price);
            return o;
        });
        b.route("portfolio/profit/getProfitPortfolioSymbolChart", call -> chart(b, call.requireUser(), call.param("portfolioId"), call.param("symbol")));
    }

    /** The start of yesterday (UTC, ms): the alert history's day and the articles' release times follow the clock. */
    static long yesterday() {
        return (System.currentTimeMillis() / 86_400_000L - 1) * 86_400_000L;
    }

    static JsonObject article(BackendServer b, String[] a) {
        JsonObject attr = new JsonObject();
        attr.addProperty("title", a[2]);
        attr.addProperty("description", a[2] + ".");
        // flash items (type 1) are text only; articles carry a picture and a chart
        attr.addProperty("content", "<p>" + a[2] + ".</p>" + (a[1].equals("1") ? "" : "<img src=\"" + b.url() + "logo/article" + a[0] + ".png\"><p>Chart:</p><img src=\""
                + b.url() + "logo/chart" + a[0] + ".png\">"));
        attr.addProperty("type", Integer.parseInt(a[1]));
        attr.addProperty("release_time", yesterday() + Integer.parseInt(a[0]) * 600_000L);
        attr.addProperty("source_name", "Stand-in News");
        attr.addProperty("source_website_icon", b.url() + "logo/news.png");
        attr.addProperty("article_pic", b.url() + "logo/article" + a[0] + ".png");
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(a[0]));
        o.add("attributes", attr);
        return o;
    }

    /** The articles call pages with pagination[page]/[pageSize]; BackendServer.page reads pageNum/pageSize. */
    static Call pageCall(Call call) {
        call.query.put("pageNum", call.param("pagination[page]"));
        call.query.put("pageSize", call.param("pagination[pageSize]"));
        return call;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String str(JsonElement e, String field) {
        JsonElement v = e.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonObject find(JsonArray list, String field, String value) {
        synchronized (list) {
            for (JsonElement e : list) {
                if (value != null && value.equals(str(e, field))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new BackendServer.Fail("1", "not found: " + value);
    }

    static void remove(JsonArray list, String field, String value) {
        list.remove(find(list, field, value));
    }

    static void fillTrade(BackendServer b, JsonObject t, Call call) {
        String type = call.param("transactionType");
        double amount = Math.abs(Double.parseDouble(call.param("amount")));
        long time = Long.parseLong(call.param("transactionTime"));
        String pid = call.param("portfolioId");
        t.addProperty("portfolioId", pid);
        t.addProperty("symbol", call.param("symbol"));
        t.addProperty("symbolLogo", b.url() + "logo/" + call.param("symbol") + ".png");
        t.addProperty("price", Double.parseDouble(call.param("price")));
        t.addProperty("amount", "sell".equals(type) || "transferOut".equals(type) ? -amount : amount);
        t.addProperty("transactionType", type);
        t.addProperty("transactionTimeStamp", time);
        t.addProperty("transactionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time)));
        for (JsonElement p : b.store.list(call.requireUser(), "portfolios")) {
            if (pid.equals(str(p, "portfolioId"))) {
                t.addProperty("portfolioName", str(p, "portfolioName"));
            }
        }
    }

    static JsonArray trades(BackendServer b, String user, String portfolioId) {
        JsonArray out = new JsonArray();
        JsonArray all = b.store.list(user, "portfolio.transactions");
        synchronized (all) {
            for (JsonElement t : all) {
                if (empty(portfolioId) || "0".equals(portfolioId) || portfolioId.equals(str(t, "portfolioId"))) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    static Map<String, Double> holdings(BackendServer b, String user, String portfolioId) {
        Map<String, Double> out = new LinkedHashMap<>();
        for (JsonElement t : trades(b, user, portfolioId)) {
            out.merge(str(t, "symbol"), t.getAsJsonObject().get("amount").getAsDouble(), Double::sum);
        }
        return out;
    }

    static double cost(BackendServer b, String user, String portfolioId) {
        double cost = 0;
        for (JsonElement t : trades(b, user, portfolioId)) {
            cost += t.getAsJsonObject().get("amount").getAsDouble() * t.getAsJsonObject().get("price").getAsDouble();
        }
        return cost;
    }

    static double value(BackendServer b, String user, String portfolioId) {
        double value = 0;
        for (Map.Entry<String, Double> e : holdings(b, user, portfolioId).entrySet()) {
            value += e.getValue() * Market.price(b, e.getKey());
        }
        return value;
    }

    static JsonObject summary(BackendServer b, String user, String id, String name, String emoji) {
        double value = value(b, user, id);
        double profit = value - cost(b, user, id);
        JsonObject o = new JsonObject();
        o.addProperty("portfolioId", id);
        o.addProperty("portfolioName", name);
        o.addProperty("emoji", emoji);
        o.addProperty("asset", value);
        o.addProperty("profit", profit);
        o.addProperty("profitPercent", value == 0 ? 0 : Math.round(profit * 10000 / (value - profit)) / 100.0);
        return o;
    }

    static JsonArray portfolioList(BackendServer b, String user) {
        JsonArray out = new JsonArray();
        out.add(summary(b, user, "0", "All", "A"));
        JsonArray list = b.store.list(user, "portfolios");
        synchronized (list) {
            for (JsonElement p : list) {
                out.add(summary(b, user, str(p, "portfolioId"), str(p, "portfolioName"), str(p, "emoji")));
            }
        }
        return out;
    }

    static JsonObject asset(BackendServer b, String user, String portfolioId) {
        double value = value(b, user, portfolioId);
        JsonObject o = new JsonObject();
        o.addProperty("portfolioName", "0".equals(portfolioId) ? "All" : null);
        for (JsonElement p : b.store.list(user, "portfolios")) {
            if (str(p, "portfolioId").equals(portfolioId)) {
                o.addProperty("portfolioName", str(p, "portfolioName"));
            }
        }
        // 24h ago: the holdings at each coin's price before its 24h change
        double before = 0;
        for (Map.Entry<String, Double> e : holdings(b, user, portfolioId).entrySet()) {
            before += e.getValue() * Market.price(b, e.getKey()) / (1 + change(b, e.getKey()) / 100);
        }
        o.addProperty("asset", value);
        o.addProperty("h24Asset", before);
        o.addProperty("h24AssetChange", round2(value - before));
        o.addProperty("h24AssetChangePercent", percent(value, before));
        return o;
    }

    static JsonArray holdingRows(BackendServer b, String user, String portfolioId) {
        JsonArray out = new JsonArray();
        double total = value(b, user, portfolioId);
        for (Map.Entry<String, Double> e : holdings(b, user, portfolioId).entrySet()) {
            double price = Market.price(b, e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("symbol", e.getKey());
            o.addProperty("symbolLogo", b.url() + "logo/" + e.getKey() + ".png");
            o.addProperty("amount", e.getValue());
            o.addProperty("price", price);
            o.addProperty("priceChange", round2(price - price / (1 + change(b, e.getKey()) / 100)));
            o.addProperty("priceChangePercent", change(b, e.getKey()));
            o.addProperty("amountUsd", e.getValue() * price);
            o.addProperty("assetPercent", total == 0 ? 0 : Math.round(e.getValue() * price * 10000 / total) / 100.0);
            // cost of the holding's trades (sells at their price subtract), profit against it
            double cost = 0;
            for (JsonElement t : trades(b, user, portfolioId)) {
                if (e.getKey().equals(str(t, "symbol"))) {
                    cost += t.getAsJsonObject().get("amount").getAsDouble() * t.getAsJsonObject().get("price").getAsDouble();
                }
            }
            o.addProperty("costUsd", cost);
            o.addProperty("profit", e.getValue() * price - cost);
            o.addProperty("profitPercent", percent(e.getValue() * price, cost));
            out.add(o);
        }
        return out;
    }

    /**
     * [value now, value then] of a symbol's trades: at the open of the given candle, or at the trade
     * price for the trades made since.
     */
    static double[] since(BackendServer b, String user, String portfolioId, String symbol, double[] candle) {
        double now = 0;
        double then = 0;
        for (JsonElement t : trades(b, user, portfolioId)) {
            JsonObject trade = t.getAsJsonObject();
            if (symbol.equals(str(t, "symbol"))) {
                now += trade.get("amount").getAsDouble() * Market.price(b, symbol);
                then += trade.get("amount").getAsDouble() * (trade.get("transactionTimeStamp").getAsLong() <= candle[0] * 1000
                        ? candle[1] : trade.get("price").getAsDouble());
            }
        }
        return new double[]{now, then};
    }

    /** The 24h price change (percent) of a coin of data/common, 0 for another. */
    static double change(BackendServer b, String symbol) {
        JsonObject coin = Market.coin(b, symbol);
        return coin == null ? 0 : coin.get("priceChangePercent").getAsDouble();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The grayscaleOpenInterest.json row of a symbol's trust, else null. */
    static JsonObject trust(BackendServer b, String symbol) {
        for (JsonElement t : b.data("data/grayscaleOpenInterest.json").getAsJsonArray()) {
            if (str(t, "symbol").equalsIgnoreCase(symbol)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** A small solid-colour PNG. */
    static byte[] png() {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x4A90D9));
        g.fillRect(0, 0, 64, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static MockResponse image(byte[] png) {
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
    }

    /** Profit against cost in percent, two decimals (0 without cost). */
    static double percent(double value, double cost) {
        return cost == 0 ? 0 : Math.round((value - cost) * 10000 / cost) / 100.0;
    }

    /**
     * Two points an hour apart ending now: the value (current prices) and cost of the trades made by
     * then, of one symbol or (null) all, and the profit against that cost.
     */
    static JsonArray chart(BackendServer b, String user, String portfolioId, String symbol) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (long time : new long[]{now - 3600_000L, now}) {
            double value = 0;
            double cost = 0;
            for (JsonElement t : trades(b, user, portfolioId)) {
                JsonObject trade = t.getAsJsonObject();
                if ((symbol == null || symbol.equals(str(t, "symbol"))) && trade.get("transactionTimeStamp").getAsLong() <= time) {
                    value += trade.get("amount").getAsDouble() * Market.price(b, str(t, "symbol"));
                    cost += trade.get("amount").getAsDouble() * trade.get("price").getAsDouble();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("time", String.valueOf(time));
            o.addProperty("asset", value);
            o.addProperty("costUsd", cost);
            o.addProperty("profitUsd", value - cost);
            o.addProperty("profitUsdPercent", percent(value, cost));
            o.addProperty("profitDayAll", value - cost);
            o.addProperty("profitDayAllPercent", percent(value, cost));
            out.add(o);
        }
        return out;
    }
}
