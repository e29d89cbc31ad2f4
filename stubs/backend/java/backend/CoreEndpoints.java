package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


/**
 * STAND-IN server side (see BackendServer): accounts (send code, sign up, sign in, silent refresh,
 * password reset, delete), push-token and language updates, and the page events of EventTracker.
 * The app config is the data file data/core/coin-community/api/sys/app/config.json; the socket's
 * kline channels answer with candles of backend.Market.
 */
public class CoreEndpoints {
    public static void register(BackendServer b) {
        Store store = b.store;
        b.route("coin-community/api/user/send/code", call -> {
            store.sendCode(call.param("email"));
            return null;
        });
        b.route("coin-community/api/user/register", call -> {
            String mail = call.param("mailAddress");
            if (!store.checkCode(mail, call.param("code"))) {
                throw new BackendServer.Fail("1", "Invalid verification code");
            }
            if (store.account(mail) != null) {
                throw new BackendServer.Fail("1", "This email is already registered");
            }
            store.signUp(mail, call.param("password"));
            return null;
        });
        // Sign in with mailAddress + password, or the silent refresh with mailAddress + refreshToken.
        b.route("coin-community/api/user/login", call -> {
            Store.Account account = store.account(call.param("mailAddress"));
            String refreshToken = call.param("refreshToken");
            if (refreshToken != null) {
                if (account == null || !refreshToken.equals(account.refreshToken)) {
                    throw new BackendServer.Fail("40001", "Please log in again");
                }
            } else if (account == null || !account.password.equals(call.param("password"))) {
                throw new BackendServer.Fail("1", "Wrong email or password");
            }
            return Store.user(store.signIn(account));
        });
        b.route("coin-community/api/user/update/password", call -> {
            String mail = call.param("mailAddress");
            Store.Account account = store.account(mail);
            if (account == null || !store.checkCode(mail, call.param("code"))) {
                throw new BackendServer.Fail("1", "Invalid verification code");
            }
            account.password = call.param("newPassword");
            return null;
        });
        b.route("coin-community/api/user/cancel", call -> {
            store.delete(call.requireUser());
            return null;
        });
        b.route("coin-community/api/user/register/token", call -> null);
        b.route("coin-community/api/user/update/language", call -> null);
        b.route("api/event", call -> null);
        // The chart socket: a kline subscribe is answered with the open candle of its symbol and interval, as of now.
        b.channel("kline", params -> openCandle(b, params));
        b.channel("spot_kline", params -> openCandle(b, params));
    }

    static JsonArray openCandle(BackendServer b, JsonObject params) {
        String symbol = params.has("symbol") ? params.get("symbol").getAsString() : "";
        String interval = KlineEndpoints.interval(params.has("interval") ? params.get("interval").getAsString() : "1h");
        JsonArray row = new JsonArray();
        // the candle is still open: its close is the coin's course now, which swings with the clock, so each frame moves it
        double[] candle = Market.candles(b, symbol, interval, 1, 0)[0];
        // the open time is a whole number of seconds, as in the REST rows
        row.add((long) candle[0]);
        for (int i = 1; i < candle.length; i++) {
            row.add(candle[i]);
        }
        return row;
    }

    private CoreEndpoints() {
    }
}
