/*
 * Sends HTTP calls through one shared OkHttp client. Generic GET and form POST calls return their
 * results through RequestCallback, and trackPage sends page-view events to the event endpoint.
 * getInstance hands out the single instance and re-reads the static version and language on each
 * call; it loads the device id from preferences while that id is still empty. The send methods
 * move the caller's host to the configured server with toBackend, while trackPage builds its
 * address from that server directly. All calls are enqueued, so results arrive later on OkHttp
 * worker threads.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.fenlezo.androidapp.base.MyApplication;

import analytics.AnalyticsInit;
import config.ApiConfig;
import config.StringKeys;
import app.settings.AppPreferences;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private static EventTracker instance = null;
    private static Context appContext = null;
    /**
     * Set only by getInstance while the device id is still empty; trackPage uses it to store the
     * last page on "app_exit".
     */
    private static AppPreferences configStore = null;
    private OkHttpClient httpClient;
    private String currentPage = "home_indic";
    private static String deviceId;
    private static String appVersion = "";
    private static String language = "en";
    public static EventTracker getInstance(Context appContext) {
        try {
            appVersion = AppInfo.getVersionName(appContext);
            language = StringKeys.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (TextUtils.isEmpty(deviceId)) {
                configStore = MyApplication.getInstance().getPreferences();
                deviceId = configStore.getEventId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == null) {
            // The constructor runs once, so later calls with another Context keep the first one,
            // though version and language are still re-read.
            instance = new EventTracker(appContext);
        }
        return instance;
    }

    private EventTracker(Context appContext) {
        this.appContext = appContext;
        this.httpClient = new OkHttpClient.Builder()
                .followRedirects(true)
                .addInterceptor(new DecryptInterceptor())
                .followSslRedirects(true)
                .build();
    }

    public void sendGetRequest(String tag,String url, HashMap<String, String> params, RequestCallback callback) {
        String token = AppPreferences.getInstance(AnalyticsInit.getContext()).getToken();
        String langType = String.valueOf(AppPreferences.getInstance(AnalyticsInit.getContext()).getLanguage());
        String str = "en";
        // Maps the stored language code to the header value; any other code sends "en".
        if (langType.equals("CN")) {
            str = "zh";
        } else if (langType.equals("US")) {
            str = "en";
        } else if (langType.equals("JP")) {
            str = "ja";
        }else if (langType.equals("TW")){
            str = "zhjw";
        }
        String language = str;
        // Writes into the caller's map, so the map is never empty after this and keeps "from"
        // afterwards.
        params.put("from", "android");
        if (!params.isEmpty()) {
            StringBuffer param = new StringBuffer(url);
            param.append('?');
            for (Map.Entry<String, String> entry : params.entrySet()) {
                param.append(entry.getKey());
                param.append('=');
                // Only values are percent-encoded; keys go in as given. For {from: android, q: "a
                // b"} the loop yields "url?from=android&q=a%20b&" with pairs in HashMap order, and
                // the trailing '&' is removed below.
                param.append(Uri.encode(entry.getValue()));
                param.append('&');
            }
            param.deleteCharAt(param.length() - 1);
            url = param.toString();
        }
        Request.Builder builder = new Request.Builder()
                .url(toBackend(url));
        builder.addHeader("User-Agent",Build.MANUFACTURER + "/" + Build.MODEL);
        builder.addHeader("obe", token);
        builder.addHeader("language",language);
        builder.addHeader("Connection", "keep-alive");
        builder.method("GET",null);
        builder.addHeader("process", "true");
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Both callbacks run on an OkHttp worker thread, not the main thread.
                callback.onFailure2(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse2(response,tag);
            }
        });
    }

    public void trackPage(String pageName, Boolean isActiveEnter) {
        String url = "";
        try {
            url = ApiConfig.BASE_URL + "api/event" + "?from=android&app_version=" + appVersion + "&device_id=" + deviceId + "&device_os=" + Build.VERSION.RELEASE + "&device_model=" + Build.MANUFACTURER + "/" + Build.MODEL + "&page_name=" + pageName;
            // A repeat of the current page is skipped unless it is an active entry, which is
            // always sent with active=1.
            if (!TextUtils.isEmpty(pageName) && pageName.equals(currentPage) && !isActiveEnter) {
                return;
            }
            if (!pageName.equals("app_exit")) {
                currentPage = pageName;
            } else {
                // "app_exit" saves the page the user was on and leaves currentPage unchanged, so
                // the exit is reported but not remembered as a page.
                configStore.setLastPageName(currentPage);
            }
            if (isActiveEnter) {
                url += "&active=1";
                currentPage = pageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder builder = new Request.Builder()
                .url(url);
        builder.addHeader("language",language);
        builder.addHeader("Connection", "keep-alive");
        builder.method("GET",null);
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failed page events are ignored
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and discarded; string() also closes the response.
                String responseData = response.body().string();
            }
        });
    }

    /**
     * Unlike sendGetRequest, the token and language header come from the caller instead of
     * preferences.
     */
    public void sendPostRequest(String tag,String token,String language, String url, HashMap<String, String> params, RequestCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        try {
            params.put("from", "android");
            if (!params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FormBody formBody = formBuilder.build();
        Request.Builder builder = new Request.Builder()
                .post(formBody)
                .url(toBackend(url));
        builder.addHeader("User-Agent",Build.MANUFACTURER + "/" + Build.MODEL);
        builder.addHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
        builder.addHeader("obe",token);
        builder.addHeader("language",language);
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("process", "true");
        Request request = builder.build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure2(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse2(response,tag);
            }
        });
    }

    /**
     * Callers name absolute addresses with placeholder hosts; the path is kept and sent to the
     * one server address of ApiConfig.
     */
    private static String toBackend(String url) {
        int scheme = url.indexOf("://");
        int slash = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        return slash < 0 ? url : ApiConfig.BASE_URL + url.substring(slash + 1);
    }

    /**
     * The tag given to a send call comes back in onResponse2 so that one callback can tell
     * requests apart; the callback receives the open Response and is where its body is read.
     */
    public interface RequestCallback {
        void onFailure2(IOException e);

        void onResponse2(Response response, String tag) throws IOException;
    }
}
