package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN server side (see BackendServer): what the app writes, kept in memory for the run:
 * accounts, verification codes, tokens, and per-account lists (portfolios, transactions, alerts,
 * favourites ...) under any name a route chooses.
 */
public class Store {
    /** The code that send/code "mails"; sign-up and password reset check it. */
    public static final String CODE = "123456";

    public static class Account {
        public final String mailAddress;
        public String password;
        public final String id;
        public String accessToken;
        public String refreshToken;

        Account(String mailAddress, String password, String id) {
            this.mailAddress = mailAddress;
            this.password = password;
            this.id = id;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonArray> lists = new HashMap<>();

    public synchronized void sendCode(String mail) {
        codes.put(mail, CODE);
    }

    public synchronized boolean checkCode(String mail, String code) {
        return code != null && code.equals(codes.get(mail));
    }

    public synchronized Account account(String mail) {
        return accounts.get(mail);
    }

    public synchronized Account signUp(String mail, String password) {
        Account account = new Account(mail, password, String.valueOf(10000 + accounts.size()));
        accounts.put(mail, account);
        return account;
    }

    /** New access and refresh tokens for the account; the old access token stops working. */
    public synchronized Account signIn(Account account) {
        tokens.remove(account.accessToken);
        account.accessToken = UUID.randomUUID().toString();
        account.refreshToken = UUID.randomUUID().toString();
        tokens.put(account.accessToken, account.mailAddress);
        return account;
    }

    /** Ends the account's session: its access token no longer signs it in. */
    public synchronized void expire(String mail) {
        tokens.values().remove(mail);
    }

    public synchronized void delete(String mail) {
        expire(mail);
        accounts.remove(mail);
    }

    public synchronized String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The account's list of that name (created empty); callers synchronize on it to change it. */
    public synchronized JsonArray list(String mail, String name) {
        return lists.computeIfAbsent(mail + "/" + name, k -> new JsonArray());
    }

    /** A new id for a stored item. */
    public synchronized String newId() {
        return String.valueOf(System.nanoTime());
    }

    static JsonObject user(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("mailAddress", a.mailAddress);
        o.addProperty("accessToken", a.accessToken);
        o.addProperty("refreshToken", a.refreshToken);
        o.addProperty("accessTokenExpireIn", "7200");
        o.addProperty("refreshTokenExpireIn", "2592000");
        o.addProperty("lang", "en");
        return o;
    }
}
