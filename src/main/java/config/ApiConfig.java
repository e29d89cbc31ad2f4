package config;

/**
 * Base addresses of the app's server. Every one comes from a single setting, the system property
 * "backend.url" (default http://127.0.0.1:8080/, this machine), so the code names no host; the
 * websocket addresses are the same server under ws://.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8080/");

    public static final String USER_API = BASE_URL;
    public static final String openInterest_API = BASE_URL;
    public static final String futures_API = BASE_URL;
    public static final String investment_API = BASE_URL;
    public static final String Kline_API = BASE_URL;
    public static final String Kline = BASE_URL;
    public static final String WINDOW_API = BASE_URL;
    public static final String news_API = BASE_URL;

    public static final String socketUrl = BASE_URL.replaceFirst("^http", "ws") + "ws";
    public static final String WS_URL = BASE_URL.replaceFirst("^http", "ws") + "ws";
}
